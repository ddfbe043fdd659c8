// Stand-in for Minecraft's GuiGraphics: a GUI draw target that records each draw with a copy of the pose at that moment.
package net.minecraft.client.gui;

import java.util.*;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.tooltip.*;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import org.joml.Matrix4f;
import org.jspecify.annotations.Nullable;

public class GuiGraphics {
    private final MultiBufferSource bufferSource;
    private final PoseStack pose = new PoseStack();
    private final List<Draw> draws = new ArrayList<>();

    /**
     * The Minecraft argument is dropped in this stub, while Minecraft's GuiGraphics keeps it.
     */
    public GuiGraphics(Minecraft minecraft, MultiBufferSource bufferSource) { this.bufferSource = bufferSource; }

    /** One recorded draw: kind is "string" (subject Component or String), "item", "fill" or "tooltip"; color 0 where none applies. */
    public record Draw(String kind, @Nullable Object subject, int x, int y, int color, Matrix4f pose) {}

    public List<Draw> draws() { return draws; }

    public PoseStack pose() { return pose; }

    public MultiBufferSource bufferSource() { return bufferSource; }

    /**
     * Nothing is drawn in this stub: each call only appends a Draw, while Minecraft's GuiGraphics
     * writes vertices into its buffers.
     */
    private void record(String kind, @Nullable Object subject, int x, int y, int color) {
        draws.add(new Draw(kind, subject, x, y, color, new Matrix4f(pose.last().pose())));
    }

    public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        record("string", text, x, y, color);
        return x + font.width(text) + (dropShadow ? 1 : 0);
    }

    public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
        record("string", text, x, y, color);
        return x + font.width(text) + (dropShadow ? 1 : 0);
    }

    public void renderItem(ItemStack stack, int x, int y) { record("item", stack, x, y, 0); }

    public void fill(int minX, int minY, int maxX, int maxY, int color) {
        record("fill", new int[] {minX, minY, maxX, maxY}, minX, minY, color);
    }

    private void renderTooltipInternal(Font font, List<ClientTooltipComponent> components, int mouseX, int mouseY,
                                       ClientTooltipPositioner positioner) {
        record("tooltip", components, mouseX, mouseY, 0);
    }
}
