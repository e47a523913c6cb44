/*
 * Shortens the invulnerability a living entity gets after a player hits it. Each qualifying hit
 * schedules a task that sets the victim's no-damage ticks to zero after a configured delay, so the
 * next hit can land sooner.
 */
package com.selvovex.shit.listeners;

import com.selvovex.shit.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class DamageListener implements Listener {

    public DamageListener(Main instance) {

    }

    @EventHandler(priority=EventPriority.MONITOR)
    private void entityDamageByEntityEvent(EntityDamageByEntityEvent e){
        if(!(e.getDamager() instanceof Player)) return;

        Entity damagedEntity = e.getEntity();

        // Skips non-living targets and any type whose name, such as ZOMBIE, is listed in
        // disabledMobs.
        if(Main.instance.getConfig().getStringList("disabledMobs").contains(damagedEntity.getType().toString()) || !(damagedEntity instanceof LivingEntity)) return;
        boolean isPlayer = damagedEntity instanceof Player;
        // Because && binds tighter than ||, this exits for a mob when enableMobs is false, or for
        // a player when enablePlayers is false.
        if(!isPlayer && !Main.instance.getConfig().getBoolean("enableMobs") || isPlayer && !Main.instance.getConfig().getBoolean("enablePlayers")) return;

        LivingEntity le = (LivingEntity) damagedEntity;

        // The delay is counted in server ticks, so a playerDelay of 5 clears a player's
        // invulnerability a quarter second after the hit, at 20 ticks per second.
        Bukkit.getScheduler().scheduleSyncDelayedTask(Main.instance, new Runnable() {
            @Override
            public void run() {
                le.setNoDamageTicks(0);
            }
        }, isPlayer ? Main.instance.getConfig().getLong("playerDelay") : Main.instance.getConfig().getLong("mobDelay"));
    }
}
