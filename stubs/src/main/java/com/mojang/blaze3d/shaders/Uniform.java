package com.mojang.blaze3d.shaders;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for com.mojang.blaze3d.shaders.Uniform (Mojang): records the values a shader uniform is set to. */
public class Uniform {
    private final String name;
    /** Every value set, in order. */
    public final List<Float> values = new ArrayList<>();

    public Uniform(String name) {
        this.name = name;
    }

    public void m_5985_(float value) {
        values.add(value);
    }

    @Override
    public String toString() {
        return name + values;
    }
}
