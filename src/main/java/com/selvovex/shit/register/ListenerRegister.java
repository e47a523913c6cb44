/*
 * Registers a new DamageListener with the server's plugin manager under the plugin instance.
 * Main.instance must already be set when this runs.
 */
package com.selvovex.shit.register;

import com.selvovex.shit.Main;
import com.selvovex.shit.listeners.DamageListener;

import org.bukkit.plugin.PluginManager;

public class ListenerRegister {
    public ListenerRegister(){
        PluginManager pm = Main.instance.getServer().getPluginManager();
        pm.registerEvents(new DamageListener( Main.instance ), Main.instance );
    }
}
