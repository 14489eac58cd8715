// Stand-in for Minecraft 1.19.2: an entity's pose.
package net.minecraft.world.entity;

public enum Pose {
    STANDING
}
