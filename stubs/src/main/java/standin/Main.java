package standin;

import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;

/** Starts the mod in the stand-in host (a client with its integrated server) and prints what it registered. */
public class Main {
    public static void main(String[] args) throws Exception {
        Loader.boot();
        System.out.println("Mixin errors: " + Agent.ERRORS.size());
        System.out.println("Attributes: " + ForgeRegistries.ATTRIBUTES.getValues().stream().map(ForgeRegistries.ATTRIBUTES::getKey).toList());
        System.out.println("Effects: " + ForgeRegistries.MOB_EFFECTS.getValues().stream().map(ForgeRegistries.MOB_EFFECTS::getKey).toList());
        NetworkRegistry.CHANNELS.forEach(channel -> System.out.println("Channel: " + channel));
        System.out.println("Capabilities: " + CapabilityManager.registered());
        System.out.println("Commands: " + Loader.COMMANDS.getRoot().getChildren().stream().map(node -> node.getName()).toList());
        System.out.println("Shaders: " + Loader.shaders.shaders);
    }
}
