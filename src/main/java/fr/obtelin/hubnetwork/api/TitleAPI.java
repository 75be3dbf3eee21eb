/*
 * Static wrappers that forward a title pair or a tab-list header and footer to one player.
 */
package fr.obtelin.hubnetwork.api;

import org.bukkit.entity.Player;

public class TitleAPI {

	public static void sendFullTitle(Player player, int fadeIn, int stay, int fadeOut, String title, String subtitle) {
		// Bukkit takes the two texts first and the three tick timings after, so the arguments are
		// reordered here.
		player.sendTitle(title, subtitle, fadeIn, stay, fadeOut);
	}

	public static void sendTabTitle(Player player, String header, String footer) {
		player.setPlayerListHeaderFooter(header, footer);
	}
}
