/*
 * Stops every player from dropping items.
 */
package fr.obtelin.hubnetwork.listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.plugin.Plugin;

public class PlayerDropListener implements Listener{

	public static Plugin plugin;

	public PlayerDropListener(Plugin plugin) {

		PlayerDropListener.plugin = plugin;

	}

	@EventHandler
	public void onDrop(PlayerDropItemEvent e) {

		// The drop is cancelled with no permission or game-mode check, so the item stays in the
		// inventory.
		e.setCancelled(true);

	}

}
