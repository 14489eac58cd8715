// Stand-in for Mixin.
package org.spongepowered.asm.mixin;

public @interface Overwrite {
    boolean remap() default true;
}
