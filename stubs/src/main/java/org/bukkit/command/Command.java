package org.bukkit.command;

/** Stand-in for the Bukkit API's command: one that plugin.yml declares. */
public class Command {
}
