// Stand-in for Mojang's Minecraft libraries.
package com.mojang.logging;

import org.slf4j.*;

/** Gives the calling class's logger. */
public final class LogUtils {
    private LogUtils() {
    }

    public static Logger getLogger() {
        return LoggerFactory.getLogger(StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass());
    }
}
