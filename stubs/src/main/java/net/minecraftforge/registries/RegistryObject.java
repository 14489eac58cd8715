// Stand-in for Forge 43: a registered object.
package net.minecraftforge.registries;

public record RegistryObject<T>(T value) {
    public T get() {
        // Returns null; Forge throws when absent.
        return value;
    }
}
