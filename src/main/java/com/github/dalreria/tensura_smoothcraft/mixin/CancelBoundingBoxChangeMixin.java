/*
 * Injects at the head of getBoundingBoxForPose in MixinEntity and cancels every call for any pose,
 * so the target method's body never runs. Priority 2000 sets where this mixin is applied relative
 * to other mixins on the same class.
 */
package com.github.dalreria.tensura_smoothcraft.mixin;

import com.github.manasmods.tensura.core.MixinEntity;

import net.minecraft.world.entity.Pose;
import net.minecraft.world.phys.AABB;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = MixinEntity.class, priority = 2000, remap = false)
public abstract class CancelBoundingBoxChangeMixin {
    @Inject(method = "getBoundingBoxForPose", at = @At("HEAD"), cancellable = true, remap = false)
    public void cancelBoundingBoxChange(Pose pose, CallbackInfoReturnable<AABB> cir) {
        cir.cancel();
    }
}
