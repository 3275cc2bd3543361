package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

/** Stand-in for net.minecraft.commands.CommandSourceStack (Minecraft): who runs a command (an entity, or the console when null). */
public class CommandSourceStack {
    private final MinecraftServer server;
    private final Entity entity;

    public CommandSourceStack(MinecraftServer server, Entity entity) {
        this.server = server;
        this.entity = entity;
    }

    public MinecraftServer m_81377_() {
        return server;
    }

    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (entity instanceof ServerPlayer player) return player;
        throw new CommandSyntaxException("A player is required to run this command here");
    }

    /**
     * Any source other than a player prints to standard output here; in Minecraft, non-player
     * entities drop the message.
     */
    public void m_243053_(Component message) {
        if (entity instanceof ServerPlayer player) player.m_213846_(message);
        else System.out.println(message.getString());
    }
}
