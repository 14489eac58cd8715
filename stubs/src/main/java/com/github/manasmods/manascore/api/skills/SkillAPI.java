// Stand-in for ManasCore: each entity's skill storage.
package com.github.manasmods.manascore.api.skills;

import com.github.manasmods.manascore.capability.skill.EntitySkillCapabilityStorage;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.Entity;

public class SkillAPI {
    private static final Map<Entity, EntitySkillCapabilityStorage> STORAGES = new WeakHashMap<>();

    public static EntitySkillCapabilityStorage getSkillsFrom(Entity entity) {
        return STORAGES.computeIfAbsent(entity, e -> new EntitySkillCapabilityStorage());
    }
}
