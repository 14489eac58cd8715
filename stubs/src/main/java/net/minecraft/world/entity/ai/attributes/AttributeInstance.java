// Stand-in for Minecraft 1.19.2: an entity's value of an attribute.
package net.minecraft.world.entity.ai.attributes;

public record AttributeInstance(double value) {
    public double m_22135_() {
        return value;
    }
}
