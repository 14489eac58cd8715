// Stand-in for Minecraft 1.19.2: an attribute such as size.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
}
