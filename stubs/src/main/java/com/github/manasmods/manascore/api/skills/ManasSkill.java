// Stand-in for ManasCore: a skill and its registry name, null while unregistered.
package com.github.manasmods.manascore.api.skills;

import net.minecraft.resources.ResourceLocation;

public class ManasSkill {
    private final ResourceLocation registryName;

    public ManasSkill(ResourceLocation registryName) {
        this.registryName = registryName;
    }

    public ResourceLocation getRegistryName() {
        return registryName;
    }
}
