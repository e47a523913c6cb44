/*
 * Handles the /shit command: a first argument equal to reload, in any case, rereads the config,
 * and any other input, including none, only replies with the usage line.
 */
package net.tallemex.hitdelaychanger.commands;

import net.tallemex.hitdelaychanger.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class MainCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length > 0 && args[0].equalsIgnoreCase("reload")) {
            Main.instance.reloadConfig();
            sender.sendMessage(Main.colorize("&a[HitDelayChanger] Config reloaded!"));
        } else {
            sender.sendMessage(Main.colorize("&cUsage: /shit reload"));
        }
        // Returning true keeps Bukkit from also printing the plugin.yml usage text.
        return true;
    }
}
