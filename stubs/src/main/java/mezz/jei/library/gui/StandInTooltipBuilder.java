// Stand-in for JEI's tooltip builder: keeps the lines in order.
package mezz.jei.library.gui;

import java.util.*;
import mezz.jei.api.gui.builder.ITooltipBuilder;
import net.minecraft.network.chat.FormattedText;

public record StandInTooltipBuilder(List<FormattedText> lines) implements ITooltipBuilder {
    public StandInTooltipBuilder() { this(new ArrayList<>()); }

    @Override public void add(FormattedText line) { lines.add(line); }

    @Override public void addAll(Collection<? extends FormattedText> added) { lines.addAll(added); }
}
