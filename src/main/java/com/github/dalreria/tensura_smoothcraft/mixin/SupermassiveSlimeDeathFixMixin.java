/*
 * Runs at the head of onLivingDeathSupermassiveSlime in a handler class named only by string
 * (@Pseudo). It acts only when the dying entity is an instance of a slime class looked up by name.
 * It cancels the handler, printing one line, when the damage source's m_7639_ entity is null or
 * that entity's f_19853_ is null. Any other exception during these checks is printed and also
 * cancels the handler.
 */
package com.github.dalreria.tensura_smoothcraft.mixin;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(targets = "io.github.Memoires.trbeyond.handlers.ServerEventHandler", remap = false)
public class SupermassiveSlimeDeathFixMixin {

    @Inject(
        method = "onLivingDeathSupermassiveSlime",
        at = @At("HEAD"),
        cancellable = true,
        remap = false
    )
    private static void checkDamageSourceEntity(LivingDeathEvent event, CallbackInfo ci) {
        try {
            LivingEntity entity = event.getEntity();

            // The class is looked up by name on every call. If it is absent, the
            // ClassNotFoundException branch below swallows the error and the handler runs as
            // normal.
            Class<?> supermassiveSlimeClass = Class.forName("com.github.manasmods.tensura.entity.SupermassiveSlimeEntity");
            if (!supermassiveSlimeClass.isInstance(entity)) {
                return;
            }

            Entity source = event.getSource().m_7639_();

            if (source == null) {
                System.out.println("[Tensura Smoothcraft] Prevented Supermassive Slime death crash: damage source entity is null");
                ci.cancel();
                return;
            }

            if (source.f_19853_ == null) {
                System.out.println("[Tensura Smoothcraft] Prevented Supermassive Slime death crash: damage source entity level is null");
                ci.cancel();
                return;
            }
        } catch (ClassNotFoundException e) {
            // Slime class missing: let the original handler run
        } catch (Exception e) {
            System.err.println("[Tensura Smoothcraft] Error in SupermassiveSlimeDeathFixMixin: " + e.getMessage());
            e.printStackTrace();
            // Cancelling here means any unexpected failure in the checks skips the original
            // handler instead of letting it run.
            ci.cancel();
        }
    }
}
