// Stand-in for Tensura: a player's skill slots and presets, only named as a mixin target.
package com.github.manasmods.tensura.capability.skill;

public class TensuraSkillCapability {
}
