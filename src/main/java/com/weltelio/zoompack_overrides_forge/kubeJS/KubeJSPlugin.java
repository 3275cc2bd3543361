/*
 * Registers four custom item types with KubeJS. Each script-facing type name ("shield", "bow",
 * "crossbow", "gloves") is bound to its builder class and constructor reference.
 */
package com.weltelio.zoompack_overrides_forge.kubeJS;

import dev.latvian.mods.kubejs.registry.RegistryInfo;

public class KubeJSPlugin {
    public static void register() {
        //Custom Weapons Library
        RegistryInfo.ITEM.addType("shield", ShieldItemBuilder.class, ShieldItemBuilder::new);
        RegistryInfo.ITEM.addType("bow", BowItemBuilder.class, BowItemBuilder::new);
        RegistryInfo.ITEM.addType("crossbow", CrossbowItemBuilder.class, CrossbowItemBuilder::new);

        //Custom Gloves Library
        RegistryInfo.ITEM.addType("gloves", GlovesItemBuilder.class, GlovesItemBuilder::new);
    }
}
