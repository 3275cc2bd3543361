/*
 * Holds one entity's aura id, starting as "none", and passes it into and out of a CompoundTag
 * under the key "zof_aura".
 */
package com.weltelio.zoompack_overrides_forge.aura;

import net.minecraft.nbt.CompoundTag;

public class AuraCapability {
    private String auraId = "none";

    public String getAuraId() {
        return auraId;
    }

    public void setAuraId(String auraId) {
        this.auraId = auraId;
    }

    public void saveNbtData(CompoundTag tag) {
        tag.m_128359_("zof_aura", auraId);
    }

    public void loadNbtData(CompoundTag tag) {
        auraId = tag.m_128461_("zof_aura");
    }
}
