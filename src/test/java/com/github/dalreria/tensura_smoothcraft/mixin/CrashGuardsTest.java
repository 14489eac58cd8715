package com.github.dalreria.tensura_smoothcraft.mixin;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.manasmods.tensura.entity.SupermassiveSlimeEntity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

class CrashGuardsTest {
    private final ServerLevel level = new ServerLevel();

    @Test
    void dungeonGenerationWithNoDestinationReturnsFalse() throws Exception {
        CallbackInfoReturnable<Boolean> cir = new CallbackInfoReturnable<>();
        Hooks.call(DungeonWorldNullFixMixin.class, null, "checkDestinationWorldNotNull", level, null, cir);
        assertTrue(cir.isCancelled());
        assertFalse(cir.getReturnValue());

        CallbackInfoReturnable<Boolean> real = new CallbackInfoReturnable<>();
        Hooks.call(DungeonWorldNullFixMixin.class, null, "checkDestinationWorldNotNull", level, new ServerLevel(), real);
        assertFalse(real.isCancelled());
    }

    private static boolean deathCancelled(LivingEntity entity, Entity killer) throws Exception {
        CallbackInfo ci = new CallbackInfo();
        Hooks.call(SupermassiveSlimeDeathFixMixin.class, null, "checkDamageSourceEntity",
            new LivingDeathEvent(entity, new DamageSource(killer)), ci);
        return ci.isCancelled();
    }

    @Test
    void supermassiveSlimeDeathWithABrokenSourceIsCancelled() throws Exception {
        SupermassiveSlimeEntity slime = new SupermassiveSlimeEntity(level);
        assertTrue(deathCancelled(slime, null));
        assertTrue(deathCancelled(slime, new Entity(null, new EntityDimensions(1, 1))));
        assertFalse(deathCancelled(slime, new Entity(level, new EntityDimensions(1, 1))));
        assertFalse(deathCancelled(new LivingEntity(level, new EntityDimensions(1, 1)), null));
    }

    @Test
    void poseBoundingBoxChangeIsCancelled() {
        CallbackInfoReturnable<AABB> cir = new CallbackInfoReturnable<>();
        new CancelBoundingBoxChangeMixin() { }.cancelBoundingBoxChange(Pose.STANDING, cir);
        assertTrue(cir.isCancelled());
    }
}
