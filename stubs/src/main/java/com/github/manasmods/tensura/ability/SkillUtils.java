// Stand-in for Tensura: skill helpers.
package com.github.manasmods.tensura.ability;

import com.github.manasmods.manascore.api.skills.ManasSkill;
import com.github.manasmods.manascore.api.skills.ManasSkillInstance;

import net.minecraft.resources.ResourceLocation;

public class SkillUtils {
    public static ResourceLocation getSkillId(ManasSkill skill) {
        return skill.getRegistryName();
    }

    public static boolean isSkillToggled(ManasSkillInstance instance) {
        return instance.isToggled();
    }
}
