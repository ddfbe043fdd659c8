/*
 * Tests the golem part render hooks that GolemPartRenderHooks.forMesh picks by mesh path, the
 * poses they give to pieces, their arm aim angles, the basket decoration that draws an item, and
 * registration through RegisterGolemPartRenderHooksEvent. View is a record implementing
 * GolemPartRenderView, so every input can be set directly. VIEW is a fighting, swinging golem
 * holding a non-block emerald, and CALM is an idle golem whose second-hand item counts as a block.
 */
package com.cytevia.thaumaturge.client.golem;

import static com.cytevia.thaumaturge.api.golems.parts.GolemPartModel.LimbSide.*;
import static org.junit.jupiter.api.Assertions.*;

import com.cytevia.thaumaturge.TTIds;
import com.cytevia.thaumaturge.api.client.golems.*;
import com.cytevia.thaumaturge.api.golems.parts.GolemPartModel.LimbSide;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.world.item.*;
import net.neoforged.fml.loading.StandInLoader;
import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

class GolemPartRenderHooksTest {
    record View(float swingProgress, float ageInTicks, float headPitch, boolean fighting, float wheelRotation, int lightCoords,
                int outlineColor, boolean hasSecondHandItem, boolean secondHandItemIsBlock, ItemStack secondHandItem)
            implements GolemPartRenderView {}

    static final View VIEW = new View(0.5F, 20, 30, true, 90, 15, 0, true, false, new ItemStack(Items.EMERALD)),
            CALM = new View(0, 0, 30, false, 0, 7, 0, true, true, VIEW.secondHandItem);

    /**
     * Mesh paths follow the pattern models/mesh/golem_<name>.ttmesh.
     */
    static GolemPartRenderHook hook(String mesh) {
        return GolemPartRenderHooks.forMesh(TTIds.rl("models/mesh/golem_" + mesh + ".ttmesh"));
    }

    /**
     * Applies one piece's pose to a fresh stack and compares the resulting matrix within 1e-4,
     * naming the piece if the check fails.
     */
    static void assertPose(Matrix4f expected, String mesh, String piece, LimbSide side) {
        PoseStack pose = new PoseStack();
        hook(mesh).posePiece(piece, VIEW, pose, side);
        assertTrue(expected.equals(pose.last().pose(), 1e-4F), piece);
    }

    static Matrix4f rx(double degrees) {
        return new Matrix4f().rotateX((float) Math.toRadians(degrees));
    }

    @Test
    void hooksInstalledByMesh() {
        StandInLoader.load();
        assertEquals(List.of("ClawJaws", "GrinderSpin", "LauncherAim", "WheelRoll", "BasketCargo", "ShoulderMirror"),
                List.of("arms_claws", "arms_breakers", "arms_darter", "legs_wheel", "hauler", "armor_pauldrons").stream()
                        .map(mesh -> hook(mesh).getClass().getSimpleName()).toList());
        // A mesh without a hook leaves the given pitch unchanged.
        assertEquals(1.5F, hook("none").aimArmPitch(VIEW, LEFT, 1.5F));
        RegisterGolemPartRenderHooksEvent event = new RegisterGolemPartRenderHooksEvent();
        event.register(TTIds.rl("test"), hook("hauler"));
        // A second registration under the same id is rejected.
        assertThrows(IllegalArgumentException.class, () -> event.register(TTIds.rl("test"), hook("claws")));
        // forMesh returns the same hook instance on each call, so the registered hook is found by
        // identity.
        assertSame(hook("hauler"), event.hooks().get(TTIds.rl("test")));
    }

    @Test
    void hooksPoseAndDecorateTheirPieces() {
        // The jaw angle is 34 × sin(π/4), about 24.04 degrees.
        float jaw = (float) (34 * Math.sin(0.25 * Math.PI));
        // The claw turns about a pivot 0.01 up: move to the pivot, rotate, then move back.
        assertPose(new Matrix4f().translate(0, 0.01F, 0).mul(rx(jaw)).translate(0, -0.01F, 0), "arms_claws", "claw001", RIGHT);
        // Pieces that the hook does not handle keep the identity pose.
        assertPose(new Matrix4f(), "arms_claws", "claw003", RIGHT);
        assertPose(rx(680), "arms_breakers", "grinder", RIGHT);
        // The grinder spins in opposite directions, and by different amounts, on the right and on
        // the left.
        assertPose(rx(-705), "arms_breakers", "grinder", LEFT);
        // A wheel rotation of 90 gives a roll of -90 degrees.
        assertPose(rx(-90), "legs_wheel", "wheel", RIGHT);
        // On the left side, the pauldron hook turns every piece 180 degrees around Y.
        assertPose(new Matrix4f().rotateY((float) Math.PI), "armor_pauldrons", "any", LEFT);
        GolemPartRenderHook aim = hook("arms_darter");
        assertEquals(-Math.PI / 3, aim.aimArmPitch(VIEW, LEFT, 0), 1e-5);
        // Yaw and roll come out as 0.12 times the base value: 2 gives 0.24 and 0.5 gives 0.06.
        assertEquals(List.of(0.24F, 0.06F), List.of(aim.aimArmYaw(VIEW, LEFT, 2), aim.aimArmRoll(VIEW, RIGHT, 0.5F)));
        // When not fighting, the aim pitch is the base value unchanged.
        assertEquals(2F, aim.aimArmPitch(CALM, LEFT, 2));
        var calls = Minecraft.getInstance().getItemRenderer().calls();
        // The item renderer's recorded calls are cleared, so the two decorations below end up at
        // indices 0 and 1.
        calls.clear();
        PoseStack pose = new PoseStack();
        hook("hauler").decoratePiece("basket", VIEW, pose, null, RIGHT);
        hook("hauler").decoratePiece("basket", CALM, pose, null, LEFT);
        // The non-block item is drawn 0.07 up and 0.38 forward, turned 90 degrees on X and scaled
        // to 0.6; the block item sits 0.15 up without rotation, at 0.5.
        assertTrue(new Matrix4f().translate(0, 0.07F, 0.38F).mul(rx(90)).scale(0.6F).equals(calls.get(0).pose(), 1e-5F));
        assertTrue(new Matrix4f().translate(0, 0.15F, 0.38F).scale(0.5F).equals(calls.get(1).pose(), 1e-5F));
        // Each decoration pops what it pushed, so the stack ends with one identity entry.
        assertTrue(pose.clear() && new Matrix4f().equals(pose.last().pose(), 0));
    }
}
