/*
 * Caches SkillUtils.isSkillToggled(Entity, ManasSkill) results per entity and skill for the
 * configured number of ticks. It acts only when the cache is enabled and entity.f_19853_.f_46443_
 * is true; otherwise the original method runs. On a miss it reads the skill through SkillAPI, asks
 * the instance overload of isSkillToggled, and stores the answer with the entity's f_19797_ value.
 */
package com.github.dalreria.tensura_smoothcraft.mixin;

import com.github.dalreria.tensura_smoothcraft.capability.CachedToggleState;
import com.github.dalreria.tensura_smoothcraft.config.OptimizationConfig;
import com.github.manasmods.manascore.api.skills.ManasSkill;
import com.github.manasmods.manascore.api.skills.ManasSkillInstance;
import com.github.manasmods.manascore.api.skills.SkillAPI;
import com.github.manasmods.tensura.ability.SkillUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;

import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = SkillUtils.class, remap = false)
public class SkillUtilsMixin {

    @Unique
    private static final WeakHashMap<Entity, Map<ManasSkill, CachedToggleState>> tensura_smoothcraft$toggleCache = new WeakHashMap<>();

    @Inject(
        method = "isSkillToggled(Lnet/minecraft/world/entity/Entity;Lcom/github/manasmods/manascore/api/skills/ManasSkill;)Z",
        at = @At("HEAD"),
        cancellable = true,
        remap = false
    )
    private static void useCachedToggleState(Entity entity, ManasSkill skill, CallbackInfoReturnable<Boolean> cir) {
        if (!OptimizationConfig.isSkillToggleCacheEnabled()) {
            return;
        }

        if (entity.f_19853_.f_46443_) {
            Map<ManasSkill, CachedToggleState> entityCache = tensura_smoothcraft$toggleCache.computeIfAbsent(
                entity,
                k -> new HashMap<>()
            );

            CachedToggleState cached = entityCache.get(skill);
            int currentTick = entity.f_19797_;
            int cacheDuration = OptimizationConfig.getSkillToggleCacheDuration();

            // Example with a duration of 5: a value stored at tick 100 is returned for ticks 100
            // to 104 and recomputed at tick 105.
            if (cached != null && (currentTick - cached.tick) < cacheDuration) {
                cir.setReturnValue(cached.toggled);
                return;
            }

            Optional<ManasSkillInstance> optional = SkillAPI.getSkillsFrom(entity).getSkill(skill);
            // The method reference resolves to the ManasSkillInstance overload, so this does not
            // re-enter this injection. A skill the entity lacks counts as not toggled, and that
            // false is cached too.
            boolean toggled = optional.map(SkillUtils::isSkillToggled).orElse(false);

            entityCache.put(skill, new CachedToggleState(toggled, currentTick));
            // Setting the return value ends the original method, so its body is skipped on this
            // side for both hits and misses.
            cir.setReturnValue(toggled);
        }
    }
}
