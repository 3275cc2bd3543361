package net.minecraft.world.entity.ai.attributes;

/** Stand-in for net.minecraft.world.entity.ai.attributes.RangedAttribute (Minecraft): an attribute clamped to a range. */
public class RangedAttribute extends Attribute {
    private final double minValue;
    private final double maxValue;

    /**
     * Unlike Minecraft, which throws, bad bounds or defaults are not rejected here.
     */
    public RangedAttribute(String descriptionId, double defaultValue, double min, double max) {
        super(descriptionId, defaultValue);
        this.minValue = min;
        this.maxValue = max;
    }

    public double getMinValue() {
        return minValue;
    }

    public double getMaxValue() {
        return maxValue;
    }

    @Override
    public double m_6740_(double value) {
        return Double.isNaN(value) ? getMinValue() : Math.max(getMinValue(), Math.min(getMaxValue(), value));
    }
}
