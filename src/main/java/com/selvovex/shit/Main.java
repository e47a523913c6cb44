/*
 * Starts the plugin. On enable it first publishes itself as the static instance, then copies the
 * bundled config.yml into the data folder if none exists, then builds the registrar objects, whose
 * constructors wire up listeners and commands. On disable it only logs.
 */
package com.selvovex.shit;

import net.tallemex.hitdelaychanger.register.CommandRegister;
import com.selvovex.shit.register.ListenerRegister;
import com.selvovex.shit.utils.Logger;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin {
    public File cfile = new File(getDataFolder(), "config.yml");
    public YamlConfiguration config = YamlConfiguration.loadConfiguration(cfile);
    public static Main instance;

    public static String colorize(String str){
        return ChatColor.translateAlternateColorCodes('&', str);
    }

    @Override
    public void onEnable() {
        // This must run first, because the registrar constructors below read Main.instance.
        instance = this;
        Logger.sendConsoleMsg("[SHit] Plugin aktif edildi!");

        if (!cfile.exists()) {
            saveResource("config.yml", false);
        }

        new ListenerRegister();
        new CommandRegister();
    }

    @Override
    public void onDisable() {
        // Plugin shutdown logic
        Logger.sendConsoleMsg("[SHit] Plugin deaktif edildi!");
    }
}
