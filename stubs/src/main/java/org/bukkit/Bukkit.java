package org.bukkit;

import java.util.logging.Logger;

/** Stand-in for the Bukkit API's static entry point: the server's logger. */
public final class Bukkit {
    private static final Logger LOGGER = Logger.getLogger("Server");

    public static Logger getLogger() {
        return LOGGER;
    }
}
