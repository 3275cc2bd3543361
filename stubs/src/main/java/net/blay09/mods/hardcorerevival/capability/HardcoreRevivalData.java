package net.blay09.mods.hardcorerevival.capability;

/** Stand-in for net.blay09.mods.hardcorerevival.capability.HardcoreRevivalData (Hardcore Revival): a player's knocked-out state. */
public interface HardcoreRevivalData {
    boolean isKnockedOut();

    void setKnockedOut(boolean knockedOut);
}
