/*
 * Defines the mod's common config and exposes each value through a static getter. The static block
 * defines every entry inside one named section and then builds SPEC. register() hands SPEC to
 * Forge under the file name tensurasmoothcraft.toml. Each getter calls get() on its value every
 * time it is called, so this class keeps no copy of its own. The mixins read these getters on each
 * call they handle.
 */
package com.github.dalreria.tensura_smoothcraft.config;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

public class OptimizationConfig {
    /**
     * All define calls happen inside the static initializer below, so the order of the statements
     * there sets the key order in the section.
     */
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.BooleanValue ENABLE_SKILL_SLOT_CACHE;
    public static final ForgeConfigSpec.BooleanValue ENABLE_SKILL_TOGGLE_CACHE;
    public static final ForgeConfigSpec.IntValue SKILL_TOGGLE_CACHE_DURATION;
    public static final ForgeConfigSpec.BooleanValue ENABLE_CLIENT_SKIP_NON_PLAYER;
    public static final ForgeConfigSpec.BooleanValue ENABLE_CLIENT_DISTANCE_OPTIMIZATION;
    public static final ForgeConfigSpec.DoubleValue CLIENT_SKIP_DISTANCE;
    public static final ForgeConfigSpec.DoubleValue CLIENT_SLOW_UPDATE_DISTANCE_FAR;
    public static final ForgeConfigSpec.DoubleValue CLIENT_SLOW_UPDATE_DISTANCE_MID;

    static {
        // Every key defined between this push and the matching pop sits under this section name.
        BUILDER.push("Tensura Smoothcraft Performance Optimizations");

        BUILDER.comment("Skill slot cache - Core optimization");
        ENABLE_SKILL_SLOT_CACHE = BUILDER
            .define("enableSkillSlotCache", true);

        BUILDER.comment("Skill toggle state cache");
        ENABLE_SKILL_TOGGLE_CACHE = BUILDER
            .define("enableSkillToggleCache", true);

        // Allowed range is 1 to 100. SkillUtilsMixin treats it as an exclusive limit on cache age,
        // so with 5 a result stored at tick 100 is reused through tick 104.
        BUILDER.comment("Cache duration in ticks (5 ticks = 0.25s)");
        SKILL_TOGGLE_CACHE_DURATION = BUILDER
            .defineInRange("skillToggleCacheDuration", 5, 1, 100);

        BUILDER.comment("Skip mob particle effects - Best FPS boost");
        ENABLE_CLIENT_SKIP_NON_PLAYER = BUILDER
            .define("enableClientSkipNonPlayer", true);

        BUILDER.comment("Distance-based update optimization");
        ENABLE_CLIENT_DISTANCE_OPTIMIZATION = BUILDER
            .define("enableClientDistanceOptimization", true);

        // ClientTickHandlerMixin squares this value before comparing it with a squared distance,
        // so the default 32 becomes 1024.
        BUILDER.comment("Skip distance in blocks");
        CLIENT_SKIP_DISTANCE = BUILDER
            .defineInRange("clientSkipDistance", 32.0, 8.0, 128.0);

        // ClientTickHandlerMixin checks this limit before the mid one, so an entity beyond both
        // limits is held to the every-4-ticks rule.
        BUILDER.comment("Slow update distance in blocks (every 4 ticks)");
        CLIENT_SLOW_UPDATE_DISTANCE_FAR = BUILDER
            .defineInRange("clientSlowUpdateDistanceFar", 16.0, 8.0, 64.0);

        BUILDER.comment("Medium update distance in blocks (every 2 ticks)");
        CLIENT_SLOW_UPDATE_DISTANCE_MID = BUILDER
            .defineInRange("clientSlowUpdateDistanceMid", 8.0, 4.0, 32.0);

        BUILDER.pop();
        // The spec is built only after pop, once the section is closed.
        SPEC = BUILDER.build();
    }

    /**
     * Called from the TensuraSmoothcraft constructor; the getters read values through this spec.
     */
    public static void register() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, SPEC, "tensurasmoothcraft.toml");
    }

    public static boolean isSkillSlotCacheEnabled() {
        return ENABLE_SKILL_SLOT_CACHE.get();
    }

    public static boolean isSkillToggleCacheEnabled() {
        return ENABLE_SKILL_TOGGLE_CACHE.get();
    }

    public static int getSkillToggleCacheDuration() {
        return SKILL_TOGGLE_CACHE_DURATION.get();
    }

    public static boolean isClientSkipNonPlayerEnabled() {
        return ENABLE_CLIENT_SKIP_NON_PLAYER.get();
    }

    public static boolean isClientDistanceOptimizationEnabled() {
        return ENABLE_CLIENT_DISTANCE_OPTIMIZATION.get();
    }

    public static double getClientSkipDistance() {
        return CLIENT_SKIP_DISTANCE.get();
    }

    public static double getClientSlowUpdateDistanceFar() {
        return CLIENT_SLOW_UPDATE_DISTANCE_FAR.get();
    }

    public static double getClientSlowUpdateDistanceMid() {
        return CLIENT_SLOW_UPDATE_DISTANCE_MID.get();
    }
}
