package net.minecraftforge.common.capabilities;

import java.lang.reflect.ParameterizedType;

/** Stand-in for net.minecraftforge.common.capabilities.CapabilityToken (Forge): an anonymous subclass names the type. */
public abstract class CapabilityToken<T> {
    String type() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0].getTypeName();
    }
}
