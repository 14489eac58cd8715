package com.github.dalreria.tensura_smoothcraft.mixin;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.dalreria.tensura_smoothcraft.config.OptimizationConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

class ClientTickHandlerMixinTest {
    private final Level client = new Level(true);
    private final LocalPlayer localPlayer = new LocalPlayer(client);

    @BeforeEach
    void joinWorld() {
        Minecraft.m_91087_().f_91074_ = localPlayer;
    }

    @AfterEach
    void restore() {
        Minecraft.m_91087_().f_91074_ = null;
        OptimizationConfig.ENABLE_CLIENT_SKIP_NON_PLAYER.set(true);
        OptimizationConfig.ENABLE_CLIENT_DISTANCE_OPTIMIZATION.set(true);
    }

    private static boolean cancelled(LivingEntity entity) throws Exception {
        CallbackInfo ci = new CallbackInfo();
        Hooks.call(ClientTickHandlerMixin.class, null, "optimizeParticleRendering", new LivingEvent.LivingTickEvent(entity), ci);
        return ci.isCancelled();
    }

    private Player playerAt(double distance, int tickCount) {
        Player player = new Player(client);
        player.m_6034_(distance, 0, 0);
        player.f_19797_ = tickCount;
        return player;
    }

    @Test
    void mobTicksAreSkippedOnTheClientWhileTheOptionIsOn() throws Exception {
        LivingEntity mob = new LivingEntity(client, new EntityDimensions(1, 1));
        assertTrue(cancelled(mob));

        OptimizationConfig.ENABLE_CLIENT_SKIP_NON_PLAYER.set(false);
        assertFalse(cancelled(mob));
    }

    @Test
    void otherPlayersTickLessOftenTheFartherTheyAre() throws Exception {
        assertTrue(cancelled(playerAt(40, 4)));
        assertFalse(cancelled(playerAt(20, 4)));
        assertTrue(cancelled(playerAt(20, 2)));
        assertFalse(cancelled(playerAt(10, 2)));
        assertTrue(cancelled(playerAt(10, 1)));
        assertFalse(cancelled(playerAt(5, 1)));

        OptimizationConfig.ENABLE_CLIENT_DISTANCE_OPTIMIZATION.set(false);
        assertFalse(cancelled(playerAt(40, 1)));
    }

    @Test
    void localPlayerServerSideAndNoWorldAreNeverSkipped() throws Exception {
        localPlayer.f_19797_ = 1;
        assertFalse(cancelled(localPlayer));
        assertFalse(cancelled(new LivingEntity(new Level(false), new EntityDimensions(1, 1))));

        Minecraft.m_91087_().f_91074_ = null;
        assertFalse(cancelled(new LivingEntity(client, new EntityDimensions(1, 1))));
    }
}
