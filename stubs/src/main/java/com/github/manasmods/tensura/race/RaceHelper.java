// Stand-in for Tensura: race helpers.
package com.github.manasmods.tensura.race;

public class RaceHelper {
    public static float getRaceSize(Race race) {
        return race.size;
    }
}
