// Stand-in for Minecraft 1.19.2: a level side and its solid block boxes.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

public class Level {
    public final boolean f_46443_;
    public final List<AABB> blocks = new ArrayList<>();

    public Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    public boolean m_45756_(Entity entity, AABB box) {
        return blocks.stream().noneMatch(box::m_82381_);
    }
}
