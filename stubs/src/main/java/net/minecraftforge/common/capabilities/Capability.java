package net.minecraftforge.common.capabilities;

/** Stand-in for net.minecraftforge.common.capabilities.Capability (Forge): one per capability type name. */
public class Capability<T> {
    final String name;
    boolean registered;

    Capability(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "Capability[" + name + (registered ? "" : ", unregistered") + "]";
    }
}
