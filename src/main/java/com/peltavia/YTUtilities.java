/*
 * Plugin entry point. On enable it stores itself in a static field, gives each of the five rank
 * commands its own executor instance, and schedules the config-creation task to run 20 server
 * ticks later.
 */
package com.peltavia;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public final class YTUtilities extends JavaPlugin {

    Logger log = Bukkit.getLogger();
    public static YTUtilities instance;


    @Override
    public void onEnable() {
        instance = this;

       getCommand("myt").setExecutor(new commands(this));
       getCommand("yt").setExecutor(new commands(this));
       getCommand("twitch").setExecutor(new commands(this));
       getCommand("famous").setExecutor(new commands(this));
       getCommand("famous+").setExecutor(new commands(this));

       new Tasks(this).runTaskLater(this,20);

        log.info(ChatColor.GREEN + "YTUtilites loaded Succesfuli");
    }

    @Override
    public void onDisable() {

    }
}
