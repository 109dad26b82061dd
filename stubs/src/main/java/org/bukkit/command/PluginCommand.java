package org.bukkit.command;

/** Stand-in for the Bukkit API's plug-in command: hands each use to the executor set on it. */
public class PluginCommand extends Command {
    private CommandExecutor executor;

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public boolean execute(CommandSender sender, String label, String[] args) {
        // With no executor set this stub returns false; Bukkit would use the owning plug-in as
        // executor.
        return executor != null && executor.onCommand(sender, this, label, args);
    }
}
