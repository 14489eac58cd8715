// Stand-in for Minecraft 1.19.2: an entity with attributes.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    public final Map<Attribute, AttributeInstance> attributes = new HashMap<>();

    public LivingEntity(Level level, EntityDimensions dimensions) {
        super(level, dimensions);
    }

    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.get(attribute);
    }
}
