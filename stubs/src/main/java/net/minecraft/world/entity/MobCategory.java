// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity;

/** The spawn group of an entity type. */
public enum MobCategory { MONSTER, CREATURE, AMBIENT, MISC }
