// Stand-in for Minecraft 1.21.1's MobCategory: only the members FMGII calls.
package net.minecraft.world.entity;

/** The spawn group of an entity type. */
public enum MobCategory { MONSTER, CREATURE, AMBIENT, MISC }
