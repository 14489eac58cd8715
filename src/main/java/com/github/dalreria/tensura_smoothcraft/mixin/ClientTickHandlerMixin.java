/*
 * Runs at the head of ClientTickHandler.onLivingTick and cancels the handler for entities other
 * than the local player, according to the config. When the skip toggle is on, non-player entities
 * are dropped outright. Other players, or every other entity when that toggle is off, go on to the
 * distance rule. That rule drops entities past the skip distance and thins the rest by their
 * f_19797_ counter.
 */
package com.github.dalreria.tensura_smoothcraft.mixin;

import com.github.dalreria.tensura_smoothcraft.config.OptimizationConfig;
import com.github.manasmods.tensura.handler.client.ClientTickHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = ClientTickHandler.class, remap = false)
public class ClientTickHandlerMixin {

    @Inject(method = "onLivingTick", at = @At("HEAD"), cancellable = true)
    private static void optimizeParticleRendering(LivingEvent.LivingTickEvent event, CallbackInfo ci) {
        LivingEntity entity = event.getEntity();

        // The handler runs unfiltered unless entity.f_19853_.f_46443_ is true.
        if (!entity.f_19853_.f_46443_) return;

        LocalPlayer localPlayer = Minecraft.m_91087_().f_91074_;
        // Without a local player there is nothing to measure distance from, so the handler runs
        // unfiltered.
        if (localPlayer == null) return;

        // The local player is never filtered.
        if (entity == localPlayer) return;

        // This check comes before the distance rule, so with the toggle on, only other players
        // reach the distance checks.
        if (OptimizationConfig.isClientSkipNonPlayerEnabled() && !(entity instanceof Player)) {
            ci.cancel();
            return;
        }

        if (OptimizationConfig.isClientDistanceOptimizationEnabled()) {
            // The m_20280_ result is compared with squared limits below, so each configured
            // distance is squared rather than taking a root.
            double distanceSq = entity.m_20280_(localPlayer);
            double skipDistance = OptimizationConfig.getClientSkipDistance();
            double farDistance = OptimizationConfig.getClientSlowUpdateDistanceFar();
            double midDistance = OptimizationConfig.getClientSlowUpdateDistanceMid();

            // With the defaults 32, 16 and 8: at 20 blocks distanceSq is 400. That is under 1024
            // but over 256, so the handler runs only when f_19797_ % 4 == 0. At 10 blocks (100) it
            // runs on even counts, and at 5 blocks it runs every tick.
            if (distanceSq > skipDistance * skipDistance) {
                ci.cancel();
                return;
            }

            if (distanceSq > farDistance * farDistance && entity.f_19797_ % 4 != 0) {
                ci.cancel();
                return;
            }

            if (distanceSq > midDistance * midDistance && entity.f_19797_ % 2 != 0) {
                ci.cancel();
                return;
            }
        }
    }
}
