// Stand-in for the Bukkit server API: only the members HubNetwork calls.
package org.bukkit.scoreboard;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;

/** A team's prefix shows before its players' names; each player added is printed with it. */
public class Team {

	private String prefix = "";

	public void setPrefix(String prefix) { this.prefix = prefix; }

	public void addPlayer(OfflinePlayer player) {
		if (!Bukkit.isPrimaryThread()) throw new IllegalStateException("Scoreboard changed off the main thread");
		Bukkit.getServer().out.println(player.getName() + " team prefix: " + prefix);
	}
}
