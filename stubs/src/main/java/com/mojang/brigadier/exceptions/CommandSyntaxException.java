package com.mojang.brigadier.exceptions;

/** Stand-in for com.mojang.brigadier.exceptions.CommandSyntaxException (Brigadier). */
public class CommandSyntaxException extends Exception {
    /**
     * Brigadier has no plain string constructor.
     */
    public CommandSyntaxException(String message) {
        super(message);
    }
}
