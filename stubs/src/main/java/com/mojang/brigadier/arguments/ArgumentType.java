package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** Stand-in for com.mojang.brigadier.arguments.ArgumentType (Brigadier); here an argument is one space-free word. */
public interface ArgumentType<T> {
    T parse(String word) throws CommandSyntaxException;
}
