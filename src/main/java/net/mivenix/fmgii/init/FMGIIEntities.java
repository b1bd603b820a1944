package net.mivenix.fmgii.init;

import net.mivenix.fmgii.entity.BulletEntity;
import net.mivenix.fmgii.entity.M2BEntity;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Entity type registry under the "fmgii" namespace.
 */
public class FMGIIEntities {
    /**
     * Ids register under "fmgii", so "m2" becomes fmgii:m2.
     */
    public static final DeferredRegister<EntityType<?>> REGISTRY =
            DeferredRegister.create(Registries.ENTITY_TYPE, "fmgii");

    /**
     * The placed M2 gun, id "m2". Its translated name ("M2 Browning") is what OnTakeGun matches
     * when the gun is packed up.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<M2BEntity>> M2B = REGISTRY.register("m2",
            () -> EntityType.Builder.of(M2BEntity::new, MobCategory.MISC).sized(1.5f, 1.2f).build("m2"));

    /**
     * A 0.25-block hitbox keeps hit checks tight; MISC keeps bullets out of mob spawn caps.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<BulletEntity>> BULLET_01 = REGISTRY.register("bullet_01",
            () -> EntityType.Builder.<BulletEntity>of(BulletEntity::new, MobCategory.MISC).sized(0.25f, 0.25f).build("bullet_01"));
}
