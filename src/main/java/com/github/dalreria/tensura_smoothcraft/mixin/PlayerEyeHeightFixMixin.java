/*
 * Multiplies the eye height returned by Player.getStandingEyeHeight by a factor built from three
 * sources: the player's race size, the value of the SIZE attribute and, for AdvancedHitbox races,
 * the hitbox height modifier. A player with no race keeps the original value. Each source that is
 * absent leaves the factor unchanged.
 */
package com.github.dalreria.tensura_smoothcraft.mixin;

import com.github.manasmods.tensura.api.race.AdvancedHitbox;
import com.github.manasmods.tensura.capability.race.TensuraPlayerCapability;
import com.github.manasmods.tensura.race.Race;
import com.github.manasmods.tensura.race.RaceHelper;
import com.github.manasmods.tensura.registry.attribute.TensuraAttributeRegistry;

import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = Player.class, priority = 1500)
public abstract class PlayerEyeHeightFixMixin {

    @Inject(method = "getStandingEyeHeight", at = @At("RETURN"), cancellable = true)
    private void adjustEyeHeightForSize(Pose pForPose, EntityDimensions pForSize, CallbackInfoReturnable<Float> cir) {
        Player player = (Player) (Object) this;
        Race playerRace = TensuraPlayerCapability.getRace(player);

        if (playerRace != null) {
            float normalSize = 1.0F;
            float originalEyeHeight = cir.getReturnValue();
            float raceSizeModifier = 1.0F;
            // Skipping the multiply when the size is 1.0 gives the same result either way.
            // Example: race size 2.0, SIZE value 0.5 and hitbox modifier 1.5 give a factor of 1.5,
            // so an original height of 1.62 becomes 2.43.
            if (RaceHelper.getRaceSize(playerRace) != normalSize) {
                raceSizeModifier *= RaceHelper.getRaceSize(playerRace);
            }

            // If m_21051_ returns no instance for SIZE, the factor is left as it is rather than
            // failing.
            AttributeInstance sizeAttribute = player.m_21051_(TensuraAttributeRegistry.SIZE.get());
            if (sizeAttribute != null) {
                raceSizeModifier *= (float)sizeAttribute.m_22135_();
            }

            if (playerRace instanceof AdvancedHitbox advancedHitbox) {
                raceSizeModifier *= advancedHitbox.getHitboxHeightModifier();
            }

            // Injected at RETURN, so this scales the value the method already computed instead of
            // replacing the calculation.
            cir.setReturnValue(originalEyeHeight * raceSizeModifier);
        }
    }
}
