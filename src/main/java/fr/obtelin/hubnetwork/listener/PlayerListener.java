package fr.obtelin.hubnetwork.listener;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.plugin.Plugin;

public class PlayerListener implements Listener{

	public static Plugin plugin;

	public PlayerListener(Plugin plugin) {

		PlayerListener.plugin = plugin;

	}

	@EventHandler
	public void onDamage(EntityDamageEvent e) {

		// Players take no damage, so the health set on join stays.
		if(e.getEntity() instanceof Player) {

			e.setCancelled(true);

		}
	}

}
