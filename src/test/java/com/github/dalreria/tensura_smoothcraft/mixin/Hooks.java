package com.github.dalreria.tensura_smoothcraft.mixin;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;

/** Plays the woven target's part: calls a mixin's handler and sets the target state its @Shadow fields hold. */
final class Hooks {
    static void call(Class<?> mixin, Object target, String handler, Object... args) throws Exception {
        Method method = Arrays.stream(mixin.getDeclaredMethods())
            .filter(m -> m.getName().equals(handler)).findFirst().orElseThrow();
        method.setAccessible(true);
        method.invoke(target, args);
    }

    static void set(Class<?> mixin, Object target, String field, Object value) throws Exception {
        Field shadow = mixin.getDeclaredField(field);
        shadow.setAccessible(true);
        shadow.set(target, value);
    }
}
