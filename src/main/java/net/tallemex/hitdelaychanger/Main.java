/*
 * Starts the plugin. On enable it sets the static instance that the other classes read, copies the
 * bundled config.yml into the data folder if it is missing, then registers the damage listener and
 * the command handler. On disable it only logs.
 */
package net.tallemex.hitdelaychanger;

import java.io.File;

import net.tallemex.hitdelaychanger.register.CommandRegister;
import net.tallemex.hitdelaychanger.register.ListenerRegister;
import net.tallemex.hitdelaychanger.utils.Logger;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin {
    public File cfile = new File(getDataFolder(), "config.yml");
    /**
     * Field initializers run when the object is built, before onEnable, so this field holds
     * whatever the file contained then, before any default copy.
     */
    public YamlConfiguration config = YamlConfiguration.loadConfiguration(cfile);
    public static Main instance;

    public static String colorize(String str){
        return ChatColor.translateAlternateColorCodes('&', str);
    }

    @Override
    public void onEnable() {
        instance = this;
        Logger.sendConsoleMsg("[HitDelayChanger] Plugin successfully enabled!");

        if (!cfile.exists()) {
            // Passing false leaves an existing file alone, although the check above already
            // ensures the file is missing here.
            saveResource("config.yml", false);
        }

        new ListenerRegister();
        new CommandRegister();
    }

    @Override
    public void onDisable() {
        // Plugin shutdown logic
        Logger.sendConsoleMsg("[HitDelayChanger] Plugin successfully disabled!");
    }
}
