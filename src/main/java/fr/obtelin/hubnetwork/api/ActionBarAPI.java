/*
 * Static wrapper that hands a message straight to the player's action bar.
 */
package fr.obtelin.hubnetwork.api;

import org.bukkit.entity.Player;

public class ActionBarAPI {

	public static void sendActionBar(Player player, String message) {
		player.sendActionBar(message);
	}
}
