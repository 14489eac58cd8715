// Stand-in for Minecraft 1.19.2: saved data.
package net.minecraft.nbt;

public class CompoundTag {
}
