/*
 * Cancels every food level change, so hunger neither drops nor rises in the hub.
 */
package fr.obtelin.hubnetwork.listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.plugin.Plugin;

public class FoodListener implements Listener{

	public static Plugin plugin;

	public FoodListener(Plugin plugin) {

		FoodListener.plugin = plugin;

	}

	@EventHandler
	public void onFoodChange(FoodLevelChangeEvent e) {

		// The food level set on join stays.
		e.setCancelled(true);

	}

}
