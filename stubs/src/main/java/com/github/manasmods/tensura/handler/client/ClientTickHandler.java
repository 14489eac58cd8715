// Stand-in for Tensura: its client tick handler, only named as a mixin target.
package com.github.manasmods.tensura.handler.client;

public class ClientTickHandler {
}
