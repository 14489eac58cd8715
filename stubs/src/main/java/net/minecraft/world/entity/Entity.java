// Stand-in for Minecraft 1.19.2: an entity's level, tick count, position and size.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class Entity {
    public Level f_19853_;
    public int f_19797_;
    private final EntityDimensions dimensions;
    private double x;
    private double y;
    private double z;

    public Entity(Level level, EntityDimensions dimensions) {
        this.f_19853_ = level;
        this.dimensions = dimensions;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double m_20280_(Entity other) {
        double dx = x - other.x;
        double dy = y - other.y;
        double dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public Pose m_20089_() {
        return Pose.STANDING;
    }

    public EntityDimensions m_6972_(Pose pose) {
        return dimensions;
    }
}
