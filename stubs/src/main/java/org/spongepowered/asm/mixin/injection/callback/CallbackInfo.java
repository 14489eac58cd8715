// Stand-in for Mixin: handed to a handler; a cancelled call leaves the target's method.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfo {
    private boolean cancelled;

    public void cancel() {
        // No cancellable check, unlike Mixin.
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
