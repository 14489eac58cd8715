/*
 * Replaces getSkill entirely with a lookup in the shadowed skillInstances map, keyed by the
 * skill's registry name. It returns empty for a null skill, a null registry name or a missing
 * entry. It also returns empty when the stored instance's own skill is null or not equal to the
 * requested one, so a matching key alone is not enough.
 */
package com.github.dalreria.tensura_smoothcraft.mixin;

import com.github.manasmods.manascore.api.skills.ManasSkill;
import com.github.manasmods.manascore.api.skills.ManasSkillInstance;
import com.github.manasmods.manascore.capability.skill.EntitySkillCapabilityStorage;

import java.util.HashMap;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(value = EntitySkillCapabilityStorage.class, remap = false)
public abstract class EntitySkillCapabilityStorageMixin {

    /**
     * Shadow of the target's own map; this mixin only reads from it.
     */
    @Shadow @Final
    private HashMap<ResourceLocation, ManasSkillInstance> skillInstances;

    @Overwrite(remap = false)
    public Optional<ManasSkillInstance> getSkill(ManasSkill skill) {
        if (skill == null) {
            return Optional.empty();
        }

        ResourceLocation skillId = skill.getRegistryName();
        if (skillId == null) {
            return Optional.empty();
        }

        ManasSkillInstance instance = skillInstances.get(skillId);

        if (instance != null) {
            ManasSkill instanceSkill = instance.getSkill();
            // Example: if an instance is stored under the requested id but its getSkill() returns
            // a skill that is not equal to the argument, the method returns empty.
            if (instanceSkill != null && instanceSkill.equals(skill)) {
                return Optional.of(instance);
            }
        }

        return Optional.empty();
    }
}
