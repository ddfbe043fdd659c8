// Stand-in for Minecraft's ListTag: an NBT list whose first element fixes the element type.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public final class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();
    private byte type;

    private Tag checked(Tag tag) {
        if (list.isEmpty()) type = tag.getId();
        if (tag.getId() != type || type == TAG_END) throw new UnsupportedOperationException("Trying to add tag of type " + tag.getId() + " to list of " + type);
        return tag;
    }

    @Override public Tag get(int index) { return list.get(index); }

    @Override public Tag set(int index, Tag tag) { return list.set(index, checked(tag)); }

    @Override public void add(int index, Tag tag) { list.add(index, checked(tag)); }

    @Override public Tag remove(int index) { return list.remove(index); }

    @Override public int size() { return list.size(); }

    @Override public byte getId() { return TAG_LIST; }

    @Override
    public ListTag copy() {
        ListTag copy = new ListTag();
        list.forEach(tag -> copy.add(tag.copy()));
        return copy;
    }

    /**
     * Items are joined with a comma and space here, whereas Minecraft's SNBT uses a bare comma.
     */
    @Override public String getAsString() { return list.toString(); }
}
