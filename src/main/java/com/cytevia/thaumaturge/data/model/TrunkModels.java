/*
 * Writes the block models and blockstate files for a log and its matching wood block during data
 * generation. The log gets the usual vertical and horizontal column models plus one generated cube
 * model per trunk quarter. Its blockstate picks among these by axis and trunk value. The quarter
 * models cut each face's share out of the wide 2x2 textures, so four logs in a square show one
 * continuous large trunk. The wood block reuses the column template with bark on every face.
 */
package com.cytevia.thaumaturge.data.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.cytevia.thaumaturge.content.world.tree.TrunkCorner;

import java.util.EnumMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.core.Direction;
import net.minecraft.data.models.blockstates.BlockStateGenerator;
import net.minecraft.data.models.blockstates.MultiVariantGenerator;
import net.minecraft.data.models.blockstates.PropertyDispatch;
import net.minecraft.data.models.blockstates.Variant;
import net.minecraft.data.models.blockstates.VariantProperties;
import net.minecraft.data.models.model.ModelLocationUtils;
import net.minecraft.data.models.model.ModelTemplates;
import net.minecraft.data.models.model.TextureMapping;
import net.minecraft.data.models.model.TextureSlot;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public final class TrunkModels {
    /**
     * Model and texture coordinates run from 0 to 16 across one block. HALF is the share of a wide
     * texture that one block of the square covers along each axis.
     */
    private static final int FULL = 16;
    private static final int HALF = FULL / 2;
    private static final String SIDE = "#side";
    private static final String END = "#end";

    private TrunkModels() {
    }

    public static void register(Consumer<BlockStateGenerator> blockStateOutput,
                                BiConsumer<ResourceLocation, Supplier<JsonElement>> modelOutput,
                                Block log,
                                Block wood,
                                ResourceLocation wideSide,
                                ResourceLocation wideEnd) {
        TextureMapping logMapping = TextureMapping.logColumn(log);
        ResourceLocation vertical = ModelTemplates.CUBE_COLUMN.create(log, logMapping, modelOutput);
        ResourceLocation horizontal = ModelTemplates.CUBE_COLUMN_HORIZONTAL.create(log, logMapping, modelOutput);

        Map<TrunkCorner, ResourceLocation> cornerModels = new EnumMap<>(TrunkCorner.class);
        for (TrunkCorner corner : TrunkCorner.values()) {
            if (corner == TrunkCorner.NONE) {
                continue;
            }
            ResourceLocation model = ModelLocationUtils.getModelLocation(log, "_trunk_" + corner.getSerializedName());
            // The JSON is built lazily inside the supplier. The log's own side texture is used as
            // the particle texture.
            modelOutput.accept(model, () -> cornerModelJson(corner, wideSide, wideEnd, logMapping.get(TextureSlot.SIDE)));
            cornerModels.put(corner, model);
        }

        blockStateOutput.accept(MultiVariantGenerator.multiVariant(log)
                .with(PropertyDispatch.properties(BlockStateProperties.AXIS, TrunkCorner.PROPERTY)
                        .generate((axis, corner) -> switch (axis) {
                            case Y -> variant(corner == TrunkCorner.NONE ? vertical : cornerModels.get(corner));
                            // Z-axis logs tip the horizontal model 90 degrees about X. X-axis logs
                            // are then also turned 90 degrees about Y.
                            case Z -> variant(horizontal).with(VariantProperties.X_ROT, VariantProperties.Rotation.R90);
                            case X -> variant(horizontal).with(VariantProperties.X_ROT, VariantProperties.Rotation.R90)
                                    .with(VariantProperties.Y_ROT, VariantProperties.Rotation.R90);
                        })));

        // Wood shows bark on its ends too, so the end slot takes the side texture.
        TextureMapping woodMapping = logMapping.copyAndUpdate(TextureSlot.END, logMapping.get(TextureSlot.SIDE));
        ResourceLocation woodModel = ModelTemplates.CUBE_COLUMN.create(wood, woodMapping, modelOutput);
        blockStateOutput.accept(MultiVariantGenerator.multiVariant(wood)
                .with(PropertyDispatch.property(BlockStateProperties.AXIS)
                        .select(Direction.Axis.Y, variant(woodModel))
                        .select(Direction.Axis.Z, variant(woodModel).with(VariantProperties.X_ROT, VariantProperties.Rotation.R90))
                        .select(Direction.Axis.X, variant(woodModel).with(VariantProperties.X_ROT, VariantProperties.Rotation.R90)
                                .with(VariantProperties.Y_ROT, VariantProperties.Rotation.R90))));
    }

    private static Variant variant(ResourceLocation model) {
        return Variant.variant().with(VariantProperties.MODEL, model);
    }

    // Full cube whose faces each show this corner's quarter of the wide 2x2 trunk textures.
    private static JsonObject cornerModelJson(TrunkCorner corner,
                                              ResourceLocation wideSide,
                                              ResourceLocation wideEnd,
                                              ResourceLocation particle) {
        JsonObject root = new JsonObject();
        root.addProperty("parent", "minecraft:block/block");

        JsonObject textures = new JsonObject();
        textures.addProperty("particle", particle.toString());
        textures.addProperty("side", wideSide.toString());
        textures.addProperty("end", wideEnd.toString());
        root.add("textures", textures);

        JsonObject element = new JsonObject();
        element.add("from", triple(0, 0, 0));
        element.add("to", triple(FULL, FULL, FULL));

        int x = corner.offsetX();
        int z = corner.offsetZ();
        JsonObject faces = new JsonObject();
        // Each side face takes a half-width, full-height strip of the wide side texture, chosen by
        // which half of that face of the square the log occupies. For NORTH_EAST (x = 1, z = 0),
        // the north face uses u 0..8, because east is on the viewer's left when facing a north
        // face. Its south face uses u 8..16.
        faces.add("north", face(SIDE, (1 - x) * HALF, 0, HALF, FULL, Direction.NORTH));
        faces.add("south", face(SIDE, x * HALF, 0, HALF, FULL, Direction.SOUTH));
        faces.add("west", face(SIDE, z * HALF, 0, HALF, FULL, Direction.WEST));
        faces.add("east", face(SIDE, (1 - z) * HALF, 0, HALF, FULL, Direction.EAST));
        // Top and bottom each take an 8x8 quarter of the wide end texture, and the bottom takes v
        // from 1 - z. For NORTH_EAST, this gives uv [8, 0, 16, 8] on top and [8, 8, 16, 16]
        // underneath.
        faces.add("up", face(END, x * HALF, z * HALF, HALF, HALF, Direction.UP));
        faces.add("down", face(END, x * HALF, (1 - z) * HALF, HALF, HALF, Direction.DOWN));
        element.add("faces", faces);

        JsonArray elements = new JsonArray();
        elements.add(element);
        root.add("elements", elements);
        return root;
    }

    /**
     * uv is given as [u1, v1, u2, v2], so width and height are added to the start corner. cullface
     * lets a face be skipped when the neighbouring block on that side hides it, such as an inner
     * face between two logs of the square.
     */
    private static JsonObject face(String texture, int u, int v, int width, int height, Direction cull) {
        JsonObject face = new JsonObject();
        JsonArray uv = new JsonArray();
        uv.add(u);
        uv.add(v);
        uv.add(u + width);
        uv.add(v + height);
        face.add("uv", uv);
        face.addProperty("texture", texture);
        face.addProperty("cullface", cull.getSerializedName());
        return face;
    }

    private static JsonArray triple(int x, int y, int z) {
        JsonArray values = new JsonArray();
        values.add(x);
        values.add(y);
        values.add(z);
        return values;
    }
}
