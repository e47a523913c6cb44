// Stand-in for a Bukkit server: loads the plugin and runs console lines.
package org.bukkit;

import java.io.PrintStream;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public final class StandInServer implements Server, ConsoleCommandSender, PluginManager, BukkitScheduler {
    private final PrintStream out;
    private final Map<Method, Listener> handlers = new LinkedHashMap<>();
    private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
    private final JavaPlugin plugin;
    private long tick;

    public StandInServer(PrintStream out) throws ReflectiveOperationException {
        this.out = out;
        Bukkit.setServer(this);
        Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(System.out);
        Scanner in = new Scanner(System.in);
        while (server.console(in.hasNextLine() ? in.nextLine() : "stop")) { }
    }

    public boolean console(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            if (words[0].equals("stop")) plugin.onDisable();
            else if (words[0].equals("hit")) hit(EntityType.valueOf(words[1]), EntityType.valueOf(words[2]));
            else if (plugin.getCommand(words[0]) != null) plugin.getCommand(words[0]).execute(this, words[0], Arrays.copyOfRange(words, 1, words.length));
            else out.println("Unknown command: " + words[0]);
        } catch (Exception e) {
            out.println("Error: " + e);
        }
        return !words[0].equals("stop");
    }

    private void hit(EntityType damager, EntityType target) throws ReflectiveOperationException {
        EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(entity(damager), entity(target));
        for (Map.Entry<Method, Listener> handler : handlers.entrySet()) handler.getKey().invoke(handler.getValue(), event);
        // Time advances only inside a hit, running due tasks for at most 101 ticks, unlike a
        // Bukkit server, whose scheduler ticks on its own.
        for (int i = 0; i <= 100 && !tasks.isEmpty(); i++, tick++) {
            for (Runnable task : new ArrayList<>(tasks.keySet())) if (tasks.get(task) <= tick && tasks.remove(task) != null) task.run();
        }
    }

    private Entity entity(EntityType type) {
        long hitTick = tick;
        Class<?> kind = type == EntityType.PLAYER ? Player.class : type == EntityType.ARROW ? Entity.class : LivingEntity.class;
        return (Entity) Proxy.newProxyInstance(kind.getClassLoader(), new Class<?>[] {kind}, (proxy, method, args) -> {
            if (method.getName().equals("setNoDamageTicks")) out.println(type + " no-damage ticks set to " + args[0] + ", " + (tick - hitTick) + " ticks after the hit");
            return method.getName().equals("getType") ? type : null;
        });
    }

    @Override
    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        tasks.put(task, tick + delay);
        // Returns the pending-task count as the id, unlike Bukkit, whose ids differ for each task.
        return tasks.size();
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // Ignores priority and parameter type, so every annotated declared method gets each hit
        // event in registration order, unlike Bukkit, which orders handlers by priority, matches
        // event types and also scans inherited public methods.
        for (Method method : listener.getClass().getDeclaredMethods()) if (method.isAnnotationPresent(EventHandler.class)) {
            method.setAccessible(true);
            handlers.put(method, listener);
        }
    }

    @Override public void sendMessage(String message) { out.println(message); }
    @Override public ConsoleCommandSender getConsoleSender() { return this; }
    @Override public PluginManager getPluginManager() { return this; }
    @Override public BukkitScheduler getScheduler() { return this; }
}
