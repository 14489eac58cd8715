package com.github.dalreria.tensura_smoothcraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.dalreria.tensura_smoothcraft.config.OptimizationConfig;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;
import org.junit.jupiter.api.Test;

class LoadingTest {
    @Test
    void constructionRegistersTheConfigAndSetupRunsOnTheModBus() {
        List<String> lines = new ArrayList<>();
        AbstractAppender appender = new AbstractAppender("lines", null, null, true, Property.EMPTY_ARRAY) {
            @Override
            public void append(LogEvent event) {
                lines.add(event.getMessage().getFormattedMessage());
            }
        };
        appender.start();
        Logger logger = (Logger) LogManager.getLogger(TensuraSmoothcraft.class);
        logger.addAppender(appender);
        logger.setLevel(Level.INFO);

        new TensuraSmoothcraft();
        assertTrue(ModLoadingContext.get().configs.contains(
            new ModConfig(ModConfig.Type.COMMON, OptimizationConfig.SPEC, "tensurasmoothcraft.toml")));
        assertFalse(lines.contains("Tensura Smoothcraft common setup"));

        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLCommonSetupEvent());
        assertTrue(lines.contains("Tensura Smoothcraft common setup"));
    }

    @Test
    void mixinConfigListsEveryMixinClassWithTheClientOneUnderClient() throws Exception {
        String json = new String(getClass().getResourceAsStream("/tensura_smoothcraft.mixins.json").readAllBytes());
        List<String> listed = Pattern.compile("\"(\\w+Mixin)\"").matcher(json).results()
            .map(name -> name.group(1)).sorted().toList();
        Path mixinPackage = Path.of("target/classes/com/github/dalreria/tensura_smoothcraft/mixin");
        try (Stream<Path> classes = Files.list(mixinPackage)) {
            assertEquals(classes.map(file -> file.getFileName().toString().replace(".class", ""))
                .sorted().toList(), listed);
        }
        assertTrue(json.replaceAll("\\s", "").contains("\"client\":[\"ClientTickHandlerMixin\"]"));
    }
}
