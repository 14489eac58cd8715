/*
 * Guards generateDungeon in a class named only by string. @Pseudo lets the mixin apply without
 * that class on the compile path. When destinationWorld is null, it prints four lines to standard
 * output and returns false before the original body runs. Otherwise the original method runs
 * unchanged.
 */
package com.github.dalreria.tensura_smoothcraft.mixin;

import net.minecraft.server.level.ServerLevel;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(targets = "io.github.Memoires.trbeyond.network.worldgen.portal.BeyondTeleporterUpdated", remap = false)
public class DungeonWorldNullFixMixin {

    @Inject(method = "generateDungeon", at = @At("HEAD"), cancellable = true, remap = false)
    private static void checkDestinationWorldNotNull(ServerLevel currentWorld, ServerLevel destinationWorld, CallbackInfoReturnable<Boolean> cir) {
        if (destinationWorld == null) {
            System.out.println("[Tensura Smoothcraft] Dungeon destination world is null!");
            System.out.println("[Tensura Smoothcraft] This usually happens on first world creation.");
            System.out.println("[Tensura Smoothcraft] Please try entering the portal again, or rejoin the world.");
            System.out.println("[Tensura Smoothcraft] The dungeon dimension will be loaded after rejoining.");

            // Setting the return value on this cancellable callback ends generateDungeon at once
            // with false, so nothing is generated on that call.
            cir.setReturnValue(false);
        }
    }
}
