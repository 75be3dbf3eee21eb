// Stand-in for the Bukkit server API: only the members HubNetwork calls.
package org.bukkit.scoreboard;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;

public class Scoreboard {

	private final Map<String, Team> teams = new HashMap<>();

	/**
	 * A null name gives null here; Bukkit rejects it with an IllegalArgumentException.
	 */
	public Team getTeam(String name) { return teams.get(name); }

	public Team registerNewTeam(String name) {
		if (!Bukkit.isPrimaryThread()) throw new IllegalStateException("Scoreboard changed off the main thread");
		if (teams.containsKey(name)) throw new IllegalArgumentException("Team name '" + name + "' is already in use");
		Team team = new Team();
		teams.put(name, team);
		return team;
	}
}
