package com.github.dalreria.tensura_smoothcraft.util;

import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Helper class for safely changing entity sizes without getting stuck in walls
 */
public class SafeSizeChangeHelper {
    
    /**
     * Ensures the entity won't get stuck in walls by adjusting position if needed.
     *
     * @param player The player whose size is changing
     * @param newWidth The new width of the entity
     * @param newHeight The new height of the entity
     * @return true if a safe position was found, false if the entity might be stuck
     */
    public static boolean ensureSafePosition(Player player, float newWidth, float newHeight) {
        // Get the current bounding box with new dimensions
        AABB testBB = new AABB(
            player.m_20185_() - newWidth / 2.0,
            player.m_20186_(),
            player.m_20189_() - newWidth / 2.0,
            player.m_20185_() + newWidth / 2.0,
            player.m_20186_() + newHeight,
            player.m_20189_() + newWidth / 2.0
        );
        
        // Check for collisions at current position
        if (player.f_19853_.m_45756_(player, testBB)) {
            return true; // No collision, we're good
        }
        
        // Try to push the entity up if we're stuck (e.g., growing through floor)
        for (int i = 1; i <= 3; i++) {
            // Offsets of 0.5, 1.0 and 1.5 are tried in that order, so the smallest lift that
            // clears the box wins and the position changes at most once.
            AABB upBB = testBB.m_82386_(0, i * 0.5, 0);
            if (player.f_19853_.m_45756_(player, upBB)) {
                // Found a free space above, move up
                player.m_6034_(player.m_20185_(), player.m_20186_() + i * 0.5, player.m_20189_());
                return true;
            }
        }
        
        // Try to push the entity in various directions if up didn't work
        // Priority: cardinal directions first, then diagonals
        Vec3[] directions = {
            new Vec3(1, 0, 0),  // East
            new Vec3(-1, 0, 0), // West
            new Vec3(0, 0, 1),  // South
            new Vec3(0, 0, -1), // North
            new Vec3(0.707, 0, 0.707),   // SE
            new Vec3(-0.707, 0, 0.707),  // SW
            new Vec3(0.707, 0, -0.707),  // NE
            new Vec3(-0.707, 0, -0.707)  // NW
        };
        
        // Try moving horizontally
        for (Vec3 dir : directions) {
            for (int dist = 1; dist <= 2; dist++) {
                // Diagonal components of 0.707 make each step about 0.5 long, so diagonals reach
                // as far as cardinals. For example, dist 2 moves 0.707 on both axes.
                AABB moveBB = testBB.m_82386_(dir.f_82479_ * dist * 0.5, 0, dir.f_82481_ * dist * 0.5);
                if (player.f_19853_.m_45756_(player, moveBB)) {
                    player.m_6034_(
                        player.m_20185_() + dir.f_82479_ * dist * 0.5,
                        player.m_20186_(),
                        player.m_20189_() + dir.f_82481_ * dist * 0.5
                    );
                    return true;
                }
            }
        }
        
        // Try moving up and horizontally
        for (Vec3 dir : directions) {
            for (int dist = 1; dist <= 2; dist++) {
                // Only a single 0.5 lift is combined with the horizontal offsets; higher lifts are
                // not tried here.
                AABB moveBB = testBB.m_82386_(dir.f_82479_ * dist * 0.5, 0.5, dir.f_82481_ * dist * 0.5);
                if (player.f_19853_.m_45756_(player, moveBB)) {
                    player.m_6034_(
                        player.m_20185_() + dir.f_82479_ * dist * 0.5,
                        player.m_20186_() + 0.5,
                        player.m_20189_() + dir.f_82481_ * dist * 0.5
                    );
                    return true;
                }
            }
        }
        
        // If all else fails, return false but entity isn't necessarily stuck
        return false;
    }
    
    /**
     * Simplified version that just adjusts position based on size multiplier
     */
    public static boolean ensureSafePositionWithMultiplier(Player player, float sizeMultiplier) {
        // Get current dimensions and apply multiplier
        EntityDimensions currentDims = player.m_6972_(player.m_20089_());
        // The multiplier scales the dimensions returned for the current pose, not a fixed base
        // size.
        float newWidth = currentDims.f_20377_ * sizeMultiplier;
        float newHeight = currentDims.f_20378_ * sizeMultiplier;
        
        return ensureSafePosition(player, newWidth, newHeight);
    }
    
    /**
     * Check if a size change would cause the entity to be stuck
     */
    public static boolean wouldCollide(Player player, float width, float height) {
        // This is the same box as in ensureSafePosition: centred on the horizontal position and
        // rising height from the base. For example, width 0.6 spans 0.3 either side.
        AABB testBB = new AABB(
            player.m_20185_() - width / 2.0,
            player.m_20186_(),
            player.m_20189_() - width / 2.0,
            player.m_20185_() + width / 2.0,
            player.m_20186_() + height,
            player.m_20189_() + width / 2.0
        );
        
        // The result is negated, so true means the box is blocked.
        return !player.f_19853_.m_45756_(player, testBB);
    }
    
    /**
     * Get a safe size multiplier that won't cause collision
     * Steps from the target toward normal size and returns the first safe multiplier
     */
    public static float getSafeSizeMultiplier(Player player, float targetMultiplier) {
        EntityDimensions currentDims = player.m_6972_(player.m_20089_());
        float targetWidth = currentDims.f_20377_ * targetMultiplier;
        float targetHeight = currentDims.f_20378_ * targetMultiplier;
        
        if (!wouldCollide(player, targetWidth, targetHeight)) {
            return targetMultiplier; // Target size is safe
        }
        
        // Try sizes closer to normal
        float safeMultiplier = targetMultiplier;
        // A target of exactly 1 steps upward. Ten steps of 0.1 span 1.0, so a target of 2.0 tries
        // 1.9 down to about 1.0. Float sums drift, so the last value may not be exactly 1.0.
        float step = targetMultiplier > 1 ? -0.1f : 0.1f;
        
        for (int i = 0; i < 10; i++) {
            safeMultiplier += step;
            
            // Stop if we've gone too far in either direction
            if (safeMultiplier <= 0.1f || safeMultiplier >= 3.0f) {
                // A target of about 3.1 or more stops at the first step, for example 3.5 steps to
                // 3.4. The 1.0 returned after the loop is never checked for collision.
                break;
            }
            
            float testWidth = currentDims.f_20377_ * safeMultiplier;
            float testHeight = currentDims.f_20378_ * safeMultiplier;
            
            if (!wouldCollide(player, testWidth, testHeight)) {
                return safeMultiplier;
            }
        }
        
        // If we couldn't find a safe size, return 1.0 (normal size)
        return 1.0f;
    }
}
