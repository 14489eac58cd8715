/*
 * Keeps a per-capability set of the skill ids in the active preset's slots, and answers
 * isSkillInSlots from that set while the slot cache is on. The set is rebuilt at the end of
 * setInstanceInSlot, setActivePreset, deserializeNBT and setInstanceInPresetSlot, the last only
 * when the edited preset is the active one. A constructor hook replaces every preset list when the
 * first two presets are one shared object.
 */
package com.github.dalreria.tensura_smoothcraft.mixin;

import com.github.dalreria.tensura_smoothcraft.config.OptimizationConfig;
import com.github.manasmods.manascore.api.skills.ManasSkill;
import com.github.manasmods.manascore.api.skills.ManasSkillInstance;
import com.github.manasmods.tensura.ability.SkillUtils;
import com.github.manasmods.tensura.capability.skill.TensuraSkillCapability;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = TensuraSkillCapability.class, remap = false)
public abstract class TensuraSkillCapabilityMixin {

    @Shadow
    private int activePreset;

    @Shadow
    private NonNullList<NonNullList<ResourceLocation>> presets;

    @Unique
    private final Set<ResourceLocation> tensura_smoothcraft$activeSlotSkillsCache = new HashSet<>();

    @Inject(method = "<init>", at = @At("TAIL"), remap = false)
    private void fixPresetSharedReference(CallbackInfo ci) {
        // This is a reference comparison, not equals, so it fires only when index 0 and index 1
        // hold the same list object. Each preset then gets its own new three-entry list of
        // tensura:none, and whatever the shared list held is discarded.
        if (this.presets.size() >= 2 && this.presets.get(0) == this.presets.get(1)) {
            for (int i = 0; i < this.presets.size(); i++) {
                this.presets.set(i, NonNullList.m_122780_(3, new ResourceLocation("tensura:none")));
            }
        }
    }

    @Inject(method = "isSkillInSlots", at = @At("HEAD"), cancellable = true, remap = false)
    private void useSkillCache(ManasSkill skill, CallbackInfoReturnable<Boolean> cir) {
        // With the cache on, the original body is skipped entirely. Answers are only as current as
        // the last rebuild, including after the toggle is switched on at runtime.
        if (OptimizationConfig.isSkillSlotCacheEnabled()) {
            cir.setReturnValue(tensura_smoothcraft$activeSlotSkillsCache.contains(SkillUtils.getSkillId(skill)));
        }
    }

    @Inject(method = "setInstanceInSlot", at = @At("TAIL"), remap = false)
    private void rebuildCacheOnSet(ManasSkillInstance instance, int slot, CallbackInfo ci) {
        if (OptimizationConfig.isSkillSlotCacheEnabled()) {
            tensura_smoothcraft$rebuildSlotCache();
        }
    }

    @Inject(method = "setInstanceInPresetSlot", at = @At("TAIL"), remap = false)
    private void rebuildCacheOnPresetSlotSet(ManasSkillInstance instance, int preset, int slot, CallbackInfo ci) {
        // Edits to an inactive preset do not change the active slots, so the set needs no rebuild.
        if (OptimizationConfig.isSkillSlotCacheEnabled() && preset == this.activePreset) {
            tensura_smoothcraft$rebuildSlotCache();
        }
    }

    @Inject(method = "setActivePreset", at = @At("TAIL"), remap = false)
    private void rebuildCacheOnPresetChange(int activePreset, CallbackInfo ci) {
        if (OptimizationConfig.isSkillSlotCacheEnabled()) {
            tensura_smoothcraft$rebuildSlotCache();
        }
    }

    @Inject(method = "deserializeNBT", at = @At("TAIL"), remap = false)
    private void rebuildCacheOnDeserialize(CompoundTag nbt, CallbackInfo ci) {
        if (OptimizationConfig.isSkillSlotCacheEnabled()) {
            tensura_smoothcraft$rebuildSlotCache();
        }
    }

    @Unique
    private void tensura_smoothcraft$rebuildSlotCache() {
        // Clearing and then refilling drops replaced skills, and duplicate slots collapse into one
        // entry. Example: active slots [a, tensura:none, a] yield the set {a}.
        this.tensura_smoothcraft$activeSlotSkillsCache.clear();
        NonNullList<ResourceLocation> activeSlots = this.presets.get(this.activePreset);
        for (ResourceLocation skillId : activeSlots) {
            if (!skillId.equals(new ResourceLocation("tensura:none"))) {
                this.tensura_smoothcraft$activeSlotSkillsCache.add(skillId);
            }
        }
    }
}
