// Stand-in for Minecraft's NumericTag: an immutable number tag readable as any primitive.
package net.minecraft.nbt;

public abstract class NumericTag implements Tag {
    private final Number data;

    NumericTag(Number data) {
        this.data = data;
    }

    public Number getAsNumber() { return data; }

    public double getAsDouble() { return getAsNumber().doubleValue(); }

    public float getAsFloat() { return getAsNumber().floatValue(); }

    @Override public Tag copy() { return this; }

    /**
     * Bare number text, without the b, s, L, f or d suffix Minecraft prints.
     */
    @Override public String getAsString() { return getAsNumber().toString(); }

    @Override public boolean equals(Object o) { return o != null && o.getClass() == getClass() && getAsNumber().equals(((NumericTag) o).getAsNumber()); }

    @Override public int hashCode() { return getAsNumber().hashCode(); }

    @Override public String toString() { return getAsString(); }
}
