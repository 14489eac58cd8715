// Stand-in for Forge 43: a registered config and the file it is kept in.
package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;

public record ModConfig(Type type, ForgeConfigSpec spec, String fileName) {
    public enum Type {
        CLIENT, COMMON, SERVER
    }
}
