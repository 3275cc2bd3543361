package net.minecraft.client;

/** Stand-in for net.minecraft.client.ToggleKeyMapping (Minecraft): a named key binding, held or toggled; no keyboard is read. */
public class ToggleKeyMapping {
    private final String name;
    private boolean isDown;

    public ToggleKeyMapping(String name) {
        this.name = name;
    }

    public String m_90860_() {
        return name;
    }

    public void setDown(boolean down) {
        isDown = down;
    }

    public boolean isDown() {
        return isDown;
    }
}
