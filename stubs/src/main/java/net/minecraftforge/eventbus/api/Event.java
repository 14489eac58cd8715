// Stand-in for Forge 43: what a bus carries.
package net.minecraftforge.eventbus.api;

/**
 * No cancellation, unlike Forge's Event.
 */
public class Event {
}
