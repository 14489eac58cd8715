// Stand-in for ManasCore: the skills an entity has learnt, by registry name.
package com.github.manasmods.manascore.capability.skill;

import com.github.manasmods.manascore.api.skills.ManasSkill;
import com.github.manasmods.manascore.api.skills.ManasSkillInstance;

import java.util.HashMap;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

public class EntitySkillCapabilityStorage {
    private final HashMap<ResourceLocation, ManasSkillInstance> skillInstances = new HashMap<>();

    public void learnSkill(ManasSkillInstance instance) {
        skillInstances.put(instance.getSkill().getRegistryName(), instance);
    }

    public Optional<ManasSkillInstance> getSkill(ManasSkill skill) {
        return Optional.ofNullable(skillInstances.get(skill.getRegistryName()));
    }
}
