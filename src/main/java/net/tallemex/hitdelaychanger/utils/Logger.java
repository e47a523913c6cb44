/*
 * Writes a plain string to the server console through its command sender.
 */
package net.tallemex.hitdelaychanger.utils;

import org.bukkit.Bukkit;

public class Logger {
    public static void sendConsoleMsg(String msg) {
        Bukkit.getServer().getConsoleSender().sendMessage(msg);
    }
}
