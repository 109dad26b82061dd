/*
 * Answers the five rank info commands. It picks a branch by the label the sender typed, reads that
 * rank's Subs count and message lines from the plugin configuration, and sends a framed block of
 * chat lines. Values are read on every call, so changes to the in-memory config show on the next
 * command. Because branches match on label rather than on the Command object, an alias typed for
 * one of these commands would match no branch and send nothing.
 */
package com.peltavia;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class commands implements CommandExecutor {
    private final YTUtilities plugin;

    public commands(YTUtilities instance) {
        this.plugin = instance;
    }
    /**
     * Returns true in every case, so Bukkit never shows the command's usage text, even when no
     * branch matched.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
        if (label.equalsIgnoreCase("myt")) {
            // When a key is absent and has no default, getInt yields 0 and getString yields null,
            // which string concatenation prints as the text null.
            int subs = plugin.getConfig().getInt("Messages.myt.Subs");
            String msg = plugin.getConfig().getString("Messages.myt.Msg");
            String msg2 = plugin.getConfig().getString("Messages.myt.Msg2");
            String msg3 = plugin.getConfig().getString("Messages.myt.Msg3");

            sender.sendMessage(ChatColor.DARK_PURPLE + "________________________________");
            // The count follows the message text directly with only a color code between them, so
            // a Msg ending in a colon with Subs 50 shows the text and then 50 in dark red.
            sender.sendMessage(ChatColor.GREEN + msg + ChatColor.DARK_RED + subs);
            sender.sendMessage(ChatColor.GRAY + msg3);
            sender.sendMessage(ChatColor.DARK_PURPLE + "________________________________");

        }
        // These are separate if statements rather than else-if, but the labels differ even
        // ignoring case, so at most one branch runs per call.
        if (label.equalsIgnoreCase("yt")) {
            int subs = plugin.getConfig().getInt("Messages.yt.Subs");
            String msg = plugin.getConfig().getString("Messages.yt.Msg");
            String msg3 = plugin.getConfig().getString("Messages.yt.Msg3");

            sender.sendMessage(ChatColor.DARK_PURPLE + "________________________________");
            sender.sendMessage(ChatColor.GREEN + msg + ChatColor.RED + subs);
            sender.sendMessage(ChatColor.GRAY + msg3);
            sender.sendMessage(ChatColor.DARK_PURPLE + "________________________________");
        }
        if (label.equalsIgnoreCase("twitch")) {
            int subs = plugin.getConfig().getInt("Messages.twitch.Subs");
            String msg = plugin.getConfig().getString("Messages.twitch.Msg");
            String msg3 = plugin.getConfig().getString("Messages.twitch.Msg3");

            sender.sendMessage(ChatColor.DARK_PURPLE + "________________________________");
            sender.sendMessage(ChatColor.GREEN + msg + ChatColor.RED + subs);
            sender.sendMessage(ChatColor.GREEN + msg3);
            sender.sendMessage(ChatColor.DARK_PURPLE + "________________________________");
        }
        if (label.equalsIgnoreCase("famous")) {
            int subs = plugin.getConfig().getInt("Messages.famous.Subs");
            String msg = plugin.getConfig().getString("Messages.famous.Msg");
            String msg3 = plugin.getConfig().getString("Messages.famous.Msg3");

            sender.sendMessage(ChatColor.DARK_PURPLE + "________________________________");
            sender.sendMessage(ChatColor.GREEN + msg + ChatColor.RED + subs);
            sender.sendMessage(ChatColor.GRAY + msg3);
            sender.sendMessage(ChatColor.GRAY + "________________________________");
        }
        // The label famous+ maps to the config section famousplus, and this pairing must stay in
        // step with the defaults written by the config task.
        if (label.equalsIgnoreCase("famous+")) {
            int subs = plugin.getConfig().getInt("Messages.famousplus.Subs");
            String msg = plugin.getConfig().getString("Messages.famousplus.Msg");
            String msg3 = plugin.getConfig().getString("Messages.famousplus.Msg3");

            sender.sendMessage(ChatColor.DARK_PURPLE + "________________________________");
            sender.sendMessage(ChatColor.GREEN + msg + ChatColor.RED + subs);
            sender.sendMessage(ChatColor.GRAY + msg3);
            sender.sendMessage(ChatColor.DARK_PURPLE + "________________________________");
        }
        return true;
    }
}
