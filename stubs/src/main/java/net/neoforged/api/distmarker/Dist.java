// Stand-in for NeoForge 21.1's Dist: only the members FMGII calls.
package net.neoforged.api.distmarker;

/** The physical side. */
public enum Dist { CLIENT, DEDICATED_SERVER }
