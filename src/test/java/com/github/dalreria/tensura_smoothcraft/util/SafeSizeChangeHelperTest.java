package com.github.dalreria.tensura_smoothcraft.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

class SafeSizeChangeHelperTest {
    private final Level level = new Level(false);
    private final Player player = new Player(level);

    private double[] position() {
        return new double[] {player.m_20185_(), player.m_20186_(), player.m_20189_()};
    }

    @Test
    void playerIsMovedToTheFirstFreePlace() {
        assertTrue(SafeSizeChangeHelper.ensureSafePosition(player, 1, 2));
        assertArrayEquals(new double[] {0, 0, 0}, position());

        level.blocks.add(new AABB(-5, -1, -5, 5, 0.3, 5));
        assertTrue(SafeSizeChangeHelper.ensureSafePosition(player, 1, 2));
        assertArrayEquals(new double[] {0, 0.5, 0}, position());

        level.blocks.add(new AABB(-1, -10, -1, 0.2, 10, 1));
        assertTrue(SafeSizeChangeHelper.ensureSafePosition(player, 1, 2));
        assertArrayEquals(new double[] {1, 0.5, 0}, position());
    }

    @Test
    void boxedInPlayerStaysAndIsNotSafe() {
        level.blocks.add(new AABB(-10, -10, -10, 10, 10, 10));
        assertFalse(SafeSizeChangeHelper.ensureSafePosition(player, 1, 2));
        assertArrayEquals(new double[] {0, 0, 0}, position());
    }

    @Test
    void safeMultiplierStepsTowardNormalSize() {
        assertEquals(2.0F, SafeSizeChangeHelper.getSafeSizeMultiplier(player, 2.0F));

        level.blocks.add(new AABB(-5, 3.0, -5, 5, 4, 5));
        assertEquals(1.6F, SafeSizeChangeHelper.getSafeSizeMultiplier(player, 2.0F), 1e-4);

        level.blocks.add(new AABB(-5, -1, -5, 5, 0.1, 5));
        assertEquals(1.0F, SafeSizeChangeHelper.getSafeSizeMultiplier(player, 2.0F));
    }

    @Test
    void multiplierScalesThePlayersOwnDimensions() {
        level.blocks.add(new AABB(-10, 2.0, -10, 10, 3, 10));
        assertTrue(SafeSizeChangeHelper.ensureSafePositionWithMultiplier(player, 1.0F));
        assertFalse(SafeSizeChangeHelper.ensureSafePositionWithMultiplier(player, 1.5F));
    }
}
