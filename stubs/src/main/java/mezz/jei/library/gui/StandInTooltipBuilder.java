// Stand-in for JEI's tooltip builder: keeps the lines in order.
package mezz.jei.library.gui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import mezz.jei.api.gui.builder.ITooltipBuilder;

import net.minecraft.network.chat.FormattedText;

public final class StandInTooltipBuilder implements ITooltipBuilder {
    private final List<FormattedText> lines = new ArrayList<>();

    @Override
    public void add(FormattedText line) {
        lines.add(line);
    }

    @Override
    public void addAll(Collection<? extends FormattedText> added) {
        lines.addAll(added);
    }

    public List<FormattedText> lines() {
        return lines;
    }
}
