// Stand-in for Tensura: its size attribute.
package com.github.manasmods.tensura.registry.attribute;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.registries.RegistryObject;

public class TensuraAttributeRegistry {
    public static final RegistryObject<Attribute> SIZE = new RegistryObject<>(new Attribute());
}
