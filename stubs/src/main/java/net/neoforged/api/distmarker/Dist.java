// Stand-in for NeoForge 21.1.
package net.neoforged.api.distmarker;

/** The physical side. */
public enum Dist { CLIENT, DEDICATED_SERVER }
