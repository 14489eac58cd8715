package com.github.dalreria.tensura_smoothcraft.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.dalreria.tensura_smoothcraft.config.OptimizationConfig;
import com.github.manasmods.manascore.api.skills.ManasSkill;
import com.github.manasmods.manascore.api.skills.ManasSkillInstance;
import com.github.manasmods.manascore.api.skills.SkillAPI;

import java.util.HashMap;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

class SkillCachesTest {
    private static final ResourceLocation NONE = new ResourceLocation("tensura:none");
    private final ManasSkill fire = new ManasSkill(new ResourceLocation("tensura:fire"));
    private final ManasSkill water = new ManasSkill(new ResourceLocation("tensura:water"));
    private final ManasSkill none = new ManasSkill(NONE);

    @AfterEach
    void restore() {
        OptimizationConfig.ENABLE_SKILL_SLOT_CACHE.set(true);
        OptimizationConfig.ENABLE_SKILL_TOGGLE_CACHE.set(true);
    }

    private static Boolean inSlots(TensuraSkillCapabilityMixin capability, ManasSkill skill) throws Exception {
        CallbackInfoReturnable<Boolean> cir = new CallbackInfoReturnable<>();
        Hooks.call(TensuraSkillCapabilityMixin.class, capability, "useSkillCache", skill, cir);
        return cir.getReturnValue();
    }

    @Test
    void slotCacheAnswersFromTheActivePreset() throws Exception {
        Class<?> mixin = TensuraSkillCapabilityMixin.class;
        TensuraSkillCapabilityMixin capability = new TensuraSkillCapabilityMixin() { };
        NonNullList<NonNullList<ResourceLocation>> presets = NonNullList.m_122780_(2, NonNullList.m_122780_(3, NONE));
        Hooks.set(mixin, capability, "presets", presets);
        Hooks.call(mixin, capability, "fixPresetSharedReference", new CallbackInfo());
        assertNotSame(presets.get(0), presets.get(1));
        assertEquals(List.of(NONE, NONE, NONE), presets.get(1));

        presets.get(0).set(0, fire.getRegistryName());
        Hooks.call(mixin, capability, "rebuildCacheOnSet", new ManasSkillInstance(fire), 0, new CallbackInfo());
        assertTrue(inSlots(capability, fire));
        assertFalse(inSlots(capability, none));

        presets.get(0).set(0, NONE);
        presets.get(1).set(2, water.getRegistryName());
        Hooks.call(mixin, capability, "rebuildCacheOnPresetSlotSet", new ManasSkillInstance(water), 1, 2, new CallbackInfo());
        assertTrue(inSlots(capability, fire));

        Hooks.set(mixin, capability, "activePreset", 1);
        Hooks.call(mixin, capability, "rebuildCacheOnPresetChange", 1, new CallbackInfo());
        assertTrue(inSlots(capability, water));
        assertFalse(inSlots(capability, fire));

        presets.get(1).set(0, fire.getRegistryName());
        Hooks.call(mixin, capability, "rebuildCacheOnDeserialize", new CompoundTag(), new CallbackInfo());
        assertTrue(inSlots(capability, fire));

        OptimizationConfig.ENABLE_SKILL_SLOT_CACHE.set(false);
        assertNull(inSlots(capability, fire));
    }

    private static CallbackInfoReturnable<Boolean> toggled(Entity entity, ManasSkill skill) throws Exception {
        CallbackInfoReturnable<Boolean> cir = new CallbackInfoReturnable<>();
        Hooks.call(SkillUtilsMixin.class, null, "useCachedToggleState", entity, skill, cir);
        return cir;
    }

    @Test
    void toggleCacheKeepsTheClientStateForItsDurationAndLeavesOtherCallsToTensura() throws Exception {
        LivingEntity entity = new LivingEntity(new Level(true), new EntityDimensions(1, 1));
        ManasSkillInstance instance = new ManasSkillInstance(fire);
        instance.setToggled(true);
        SkillAPI.getSkillsFrom(entity).learnSkill(instance);
        assertTrue(toggled(entity, fire).getReturnValue());

        instance.setToggled(false);
        entity.f_19797_ = 4;
        assertTrue(toggled(entity, fire).getReturnValue());
        entity.f_19797_ = 5;
        assertFalse(toggled(entity, fire).getReturnValue());
        assertFalse(toggled(entity, water).getReturnValue());

        OptimizationConfig.ENABLE_SKILL_TOGGLE_CACHE.set(false);
        assertFalse(toggled(entity, fire).isCancelled());
        OptimizationConfig.ENABLE_SKILL_TOGGLE_CACHE.set(true);
        assertFalse(toggled(new LivingEntity(new Level(false), new EntityDimensions(1, 1)), fire).isCancelled());
    }

    @Test
    void skillLookupReturnsOnlyTheStoredInstanceOfThatSkill() throws Exception {
        EntitySkillCapabilityStorageMixin storage = new EntitySkillCapabilityStorageMixin() { };
        HashMap<ResourceLocation, ManasSkillInstance> skillInstances = new HashMap<>();
        Hooks.set(EntitySkillCapabilityStorageMixin.class, storage, "skillInstances", skillInstances);
        ManasSkillInstance instance = new ManasSkillInstance(fire);
        skillInstances.put(fire.getRegistryName(), instance);

        assertEquals(Optional.of(instance), storage.getSkill(fire));
        assertEquals(Optional.empty(), storage.getSkill(null));
        assertEquals(Optional.empty(), storage.getSkill(new ManasSkill(null)));
        assertEquals(Optional.empty(), storage.getSkill(new ManasSkill(fire.getRegistryName())));
    }
}
