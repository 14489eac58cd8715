package com.github.dalreria.tensura_smoothcraft;

import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/** Does Forge's part at start: constructs the @Mod class, then posts common setup on the mod event bus. */
public class StartExample {
    public static void main(String[] args) {
        new TensuraSmoothcraft();
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLCommonSetupEvent());
    }
}
