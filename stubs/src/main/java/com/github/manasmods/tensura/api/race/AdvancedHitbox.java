// Stand-in for Tensura: a race whose hitbox height is scaled.
package com.github.manasmods.tensura.api.race;

public interface AdvancedHitbox {
    float getHitboxHeightModifier();
}
