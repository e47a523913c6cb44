/*
 * Binds the shit command to a MainCommand executor. If plugin.yml does not declare that command,
 * getCommand returns null.
 */
package net.tallemex.hitdelaychanger.register;

import net.tallemex.hitdelaychanger.Main;
import net.tallemex.hitdelaychanger.commands.MainCommand;

public class CommandRegister {
    public CommandRegister(){
        Main.instance.getCommand("shit").setExecutor(new MainCommand());
    }
}
