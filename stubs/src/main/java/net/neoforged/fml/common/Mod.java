// Stand-in for NeoForge 21.1.
package net.neoforged.fml.common;

import java.lang.annotation.*;

/** Marks a mod's main class; the loader constructs it with the mod bus. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {
    String value();
}
