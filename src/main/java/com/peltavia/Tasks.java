/*
 * Makes sure the plugin has a config file on disk. run checks the data folder for config.yml, and
 * only when it is absent does createConfig register default entries for five ranks, copy them into
 * the live configuration and save it. The defaults must be registered before copyDefaults and
 * saveConfig, or the saved file would not contain them. Each rank section holds a Subs count and
 * three message lines, which the command executor reads back by the same key paths.
 */
package com.peltavia;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Scheduled once from onEnable to write the default config if the plugin has no config file yet.
 */
public class Tasks extends BukkitRunnable {
    /**
     * Plugin whose configuration, data folder and logger this task uses.
     */
    private final YTUtilities plugin;
    public Tasks(YTUtilities instance){
        this.plugin = instance;
    }
    /**
     * Registers defaults in memory only and never writes the file. The key paths must match the
     * ones the command executor reads; for example, the famous+ command reads the famousplus
     * section.
     */
    public void addDefaultConfig() {
        plugin.getConfig().addDefault("Messages.myt.Subs", 50);
        plugin.getConfig().addDefault("Messages.myt.Msg", "To apply for MYT rank you need:");
        plugin.getConfig().addDefault("Messages.myt.Msg2", "You Can apply in: http://myserverweb.com");
        plugin.getConfig().addDefault("Messages.myt.Msg3", "With MYT rank you have acces to: /fly, /add /more /commands /here");

        plugin.getConfig().addDefault("Messages.yt.Subs", 100);
        plugin.getConfig().addDefault("Messages.yt.Msg", "To apply for YT rank you need:");
        plugin.getConfig().addDefault("Messages.yt.Msg2", "You Can apply in: http://myserverweb.com");
        plugin.getConfig().addDefault("Messages.yt.Msg3", "With YT rank you have acces to: /fly, /add /more /commands /here");

        plugin.getConfig().addDefault("Messages.twitch.Subs", 100);
        plugin.getConfig().addDefault("Messages.twitch.Msg", "To apply for TWITCH rank you need:");
        plugin.getConfig().addDefault("Messages.twitch.Msg2", "You Can apply in: http://myserverweb.com");
        plugin.getConfig().addDefault("Messages.twitch.Msg3", "With TWITCH rank you have acces to: /fly, /add /more /commands /here");

        plugin.getConfig().addDefault("Messages.famous.Subs", 1000);
        plugin.getConfig().addDefault("Messages.famous.Msg", "To apply for FAMOUS rank you need:");
        plugin.getConfig().addDefault("Messages.famous.Msg2", "You Can apply in: http://myserverweb.com");
        plugin.getConfig().addDefault("Messages.famous.Msg3", "With FAMOUS rank you have acces to: /fly, /add /more /commands /here");

        plugin.getConfig().addDefault("Messages.famousplus.Subs", 5000);
        plugin.getConfig().addDefault("Messages.famousplus.Msg", "To apply for FAMOUS+ rank you need:");
        plugin.getConfig().addDefault("Messages.famousplus.Msg2", "You Can apply in: http://myserverweb.com");
        plugin.getConfig().addDefault("Messages.famousplus.Msg3", "With FAMOUS+ rank you have acces to: /fly, /add /more /commands /here");
    }

    public void createConfig() {
        this.addDefaultConfig();
        // Without copyDefaults(true), saveConfig writes only values that were set explicitly, so
        // the defaults registered above would not reach the file.
        plugin.getConfig().options().copyDefaults(true);
        plugin.saveConfig();
        plugin.log.info(ChatColor.GREEN + "Config: New Config File Created Successfully!");
    }

    @Override
    public void run(){
        // Only a missing file triggers creation. An existing config.yml, even one that lacks some
        // keys, is left untouched.
        if (new File(plugin.getDataFolder(), "config.yml").exists() != true) {
            plugin.log.info(ChatColor.RED + "Error: Config dont found! building a new config file for you!...");
            createConfig();
        }
    }
}
