/*
 * Immutable pair holding a toggle result and the tick value it was recorded at, used as a cache
 * entry by SkillUtilsMixin.
 */
package com.github.dalreria.tensura_smoothcraft.capability;

public class CachedToggleState {
    public final boolean toggled;
    public final int tick;

    public CachedToggleState(boolean toggled, int tick) {
        this.toggled = toggled;
        this.tick = tick;
    }
}
