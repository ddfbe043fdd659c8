// Stand-in for Minecraft's TreeConfiguration: the trunk's block provider and height.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;

/**
 * Minecraft's TreeConfiguration also holds trunk and foliage placers and decorators; this stub has
 * only a trunk provider and a height.
 */
public class TreeConfiguration implements FeatureConfiguration {
    public static final Codec<TreeConfiguration> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            BlockStateProvider.CODEC.fieldOf("trunk_provider").forGetter(c -> c.trunkProvider),
            Codec.INT.fieldOf("height").forGetter(c -> c.height)
    ).apply(instance, TreeConfiguration::new));

    public final BlockStateProvider trunkProvider;
    public final int height;

    public TreeConfiguration(BlockStateProvider trunkProvider, int height) {
        this.trunkProvider = trunkProvider;
        this.height = height;
    }
}
