// Stand-in for Tensura: each player's race.
package com.github.manasmods.tensura.capability.race;

import com.github.manasmods.tensura.race.Race;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.player.Player;

public class TensuraPlayerCapability {
    private static final Map<Player, Race> RACES = new WeakHashMap<>();

    public static Race getRace(Player player) {
        return RACES.get(player);
    }

    public static void setRace(Player player, Race race) {
        RACES.put(player, race);
    }
}
