package org.bukkit.command;

/** Stand-in for the Bukkit API's command sender: whoever typed the command, shown each message. */
public interface CommandSender {
    void sendMessage(String message);
}
