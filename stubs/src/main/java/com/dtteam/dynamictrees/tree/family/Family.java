// Stand-in for Dynamic Trees' Family: a tree family and the branch block its species grow.
package com.dtteam.dynamictrees.tree.family;

import com.dtteam.dynamictrees.block.branch.BranchBlock;
import java.util.Optional;
import net.minecraft.resources.ResourceLocation;
import org.jspecify.annotations.Nullable;

public class Family {
    public static final Family NULL_FAMILY = new Family(ResourceLocation.fromNamespaceAndPath("dynamictrees", "null"));

    private final ResourceLocation name;
    private @Nullable BranchBlock branch;

    public Family(ResourceLocation name) { this.name = name; }

    public Optional<BranchBlock> getBranch() { return Optional.ofNullable(branch); }

    public void setBranch(BranchBlock branch) { this.branch = branch; }
}
