// Stand-in for Tensura: the Supermassive Slime.
package com.github.manasmods.tensura.entity;

import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class SupermassiveSlimeEntity extends LivingEntity {
    public SupermassiveSlimeEntity(Level level) {
        super(level, new EntityDimensions(4.0F, 4.0F));
    }
}
