// Stand-in for Tensura: a race and its size; a race may also be an AdvancedHitbox.
package com.github.manasmods.tensura.race;

public class Race {
    final float size;

    public Race(float size) {
        this.size = size;
    }
}
