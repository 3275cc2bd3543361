package net.minecraft.network.chat;

/** Stand-in for net.minecraft.network.chat.MutableComponent (Minecraft). */
public class MutableComponent implements Component {
    /**
     * Holds plain text only; Minecraft's component can also have siblings, which getString
     * appends.
     */
    private final String text;
    private Style style = Style.f_131099_;

    public MutableComponent(String text) {
        this.text = text;
    }

    @Override
    public String getString() {
        return text;
    }

    @Override
    public Style m_7383_() {
        return style;
    }

    public MutableComponent m_6270_(Style style) {
        this.style = style;
        return this;
    }
}
