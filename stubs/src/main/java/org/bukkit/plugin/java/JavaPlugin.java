package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

import standin.ConsoleServer;

/** Stand-in for the Bukkit API's plug-in base class; the stand-in server sets it up through init. */
public abstract class JavaPlugin {
    private ConsoleServer server;
    private File dataFolder;
    private FileConfiguration config;

    public final void init(ConsoleServer server, File dataFolder) {
        this.server = server;
        this.dataFolder = dataFolder;
    }

    public abstract void onEnable();

    public abstract void onDisable();

    public ConsoleServer getServer() {
        return server;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public PluginCommand getCommand(String name) {
        return server.getCommand(name);
    }

    /** Read from config.yml in the data folder on first use, where that file exists. */
    public FileConfiguration getConfig() {
        if (config == null) {
            config = new FileConfiguration();
            File file = new File(dataFolder, "config.yml");
            try {
                if (file.exists()) {
                    // Bukkit also takes defaults from a config.yml inside the plug-in jar; this
                    // stub reads only the data folder's file.
                    config.load(file);
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return config;
    }

    public void saveConfig() {
        dataFolder.mkdirs();
        try {
            getConfig().save(new File(dataFolder, "config.yml"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
