// Stand-in for Tensura: its entity patches, only named as a mixin target.
package com.github.manasmods.tensura.core;

public class MixinEntity {
}
