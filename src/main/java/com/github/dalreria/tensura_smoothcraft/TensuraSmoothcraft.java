/*
 * Mod entry point. The constructor registers the config spec, adds commonSetup as a listener on
 * the mod event bus, registers this instance on the Forge event bus and logs a line. commonSetup
 * only logs the current values of three config toggles.
 */
package com.github.dalreria.tensura_smoothcraft;

import com.github.dalreria.tensura_smoothcraft.config.OptimizationConfig;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(TensuraSmoothcraft.MOD_ID)
public class TensuraSmoothcraft {
    public TensuraSmoothcraft() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // The config is registered in the constructor, ahead of commonSetup, which reads three
        // values from this spec.
        OptimizationConfig.register();
        modEventBus.addListener(this::commonSetup);
        MinecraftForge.EVENT_BUS.register(this);

        LOGGER.info("Tensura Smoothcraft addon initialized!");
    }

    public static final String MOD_ID = "tensura_smoothcraft";
    private static final Logger LOGGER = LogManager.getLogger();

    private void commonSetup(final FMLCommonSetupEvent event) {
        LOGGER.info("Tensura Smoothcraft common setup");
        LOGGER.info("Skill Slot Cache: {}", OptimizationConfig.isSkillSlotCacheEnabled());
        LOGGER.info("Skill Toggle Cache: {}", OptimizationConfig.isSkillToggleCacheEnabled());
        LOGGER.info("Client Skip Non-Player: {}", OptimizationConfig.isClientSkipNonPlayerEnabled());
    }
}
