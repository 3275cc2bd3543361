package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.UUID;

/** Stand-in for net.minecraft.commands.arguments.UuidArgument (Minecraft). */
public class UuidArgument implements ArgumentType<UUID> {
    public static UuidArgument m_113850_() {
        return new UuidArgument();
    }

    @Override
    public UUID parse(String word) throws CommandSyntaxException {
        try {
            return UUID.fromString(word);
        } catch (IllegalArgumentException e) {
            throw new CommandSyntaxException("Invalid UUID: " + word);
        }
    }
}
