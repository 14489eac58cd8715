// Stand-in for Minecraft 1.19.2: a player, 0.6 wide and 1.8 high.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public Player(Level level) {
        super(level, new EntityDimensions(0.6F, 1.8F));
    }
}
