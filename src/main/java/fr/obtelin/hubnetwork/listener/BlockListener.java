/*
 * Cancels every block break and place event, whatever the player or their permissions, so the
 * hub's blocks cannot be changed.
 */
package fr.obtelin.hubnetwork.listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.plugin.Plugin;

public class BlockListener implements Listener{

	public static Plugin plugin;

	public BlockListener(Plugin plugin) {

		BlockListener.plugin = plugin;

	}

	@EventHandler
	public void onBreak(BlockBreakEvent e) {

		// Breaking and placing blocks is blocked for every player.
		e.setCancelled(true);

	}

	@EventHandler
	public void onPlace(BlockPlaceEvent e) {

		e.setCancelled(true);

	}

}
