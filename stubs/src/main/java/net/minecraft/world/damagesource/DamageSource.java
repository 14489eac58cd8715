// Stand-in for Minecraft 1.19.2: a damage source and the entity behind it, if any.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public record DamageSource(Entity entity) {
    public Entity m_7639_() {
        return entity;
    }
}
