// Stand-in for Dynamic Trees' JoCode: a tree shape as moves (U D N S E W, "(" fork, ")" back), grown as branches.
package com.dtteam.dynamictrees.worldgen;

import com.dtteam.dynamictrees.block.branch.BranchBlock;
import com.dtteam.dynamictrees.worldgen.feature.DynamicTreeFeature;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.LevelAccessor;

public class JoCode {
    private final String code;
    private boolean careful;

    public JoCode(String code) {
        for (char c : code.toCharArray()) {
            if ("UDNSEW()".indexOf(c) < 0) {
                throw new IllegalArgumentException("Bad JoCode instruction '" + c + "' in " + code);
            }
        }
        this.code = code;
    }

    // A careful code grows only into empty space and drops the rest of a blocked limb.
    public JoCode setCareful(boolean careful) { this.careful = careful; return this; }

    // Moves are written facing north and turned to the context's facing; the trunk starts at the context's
    // radius, each fork one thinner. Returns whether any branch was placed.
    public boolean generate(DynamicTreeGenerationContext context) {
        BranchBlock branch = context.species().getFamily().getBranch().orElse(null);
        if (branch == null) {
            return false;
        }
        LevelAccessor level = context.levelContext().access();
        int turns = 0;
        for (Direction d = Direction.NORTH; d != context.facing(); d = d.getClockWise()) {
            turns++;
        }
        Deque<Fork> forks = new ArrayDeque<>();
        BlockPos pos = context.rootPos().immutable();
        int radius = Math.clamp(context.radius(), 1, BranchBlock.MAX_RADIUS);
        int blockedDepth = -1;
        boolean placed = false;
        for (char c : code.toCharArray()) {
            if (c == '(') {
                forks.push(new Fork(pos, radius));
                radius = Math.max(1, radius - 1);
            } else if (c == ')') {
                Fork fork = forks.pop();
                pos = fork.pos();
                radius = fork.radius();
                if (forks.size() < blockedDepth) {
                    blockedDepth = -1;
                }
            } else if (blockedDepth < 0) {
                pos = pos.relative(turn(direction(c), turns));
                if (careful && !DynamicTreeFeature.validTreePos(level, pos)) {
                    blockedDepth = forks.size();
                } else {
                    level.setBlock(pos, branch.getStateForRadius(radius), 3);
                    placed = true;
                }
            }
        }
        return placed;
    }

    private static Direction direction(char c) {
        return switch (c) {
            case 'U' -> Direction.UP;
            case 'D' -> Direction.DOWN;
            case 'N' -> Direction.NORTH;
            case 'S' -> Direction.SOUTH;
            case 'E' -> Direction.EAST;
            default -> Direction.WEST;
        };
    }

    private static Direction turn(Direction dir, int turns) {
        for (int i = 0; i < turns && dir.getAxis().isHorizontal(); i++) {
            dir = dir.getClockWise();
        }
        return dir;
    }

    private record Fork(BlockPos pos, int radius) {}

    @Override public String toString() { return code; }
}
