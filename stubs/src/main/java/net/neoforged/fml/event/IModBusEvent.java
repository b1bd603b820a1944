// Stand-in for NeoForge 21.1's IModBusEvent: only the members FMGII calls.
package net.neoforged.fml.event;

/** Marks events that are posted on a mod's own bus. */
public interface IModBusEvent {
}
