// Stand-in for the Bukkit server API: only the members HubNetwork calls.
package org.bukkit;

/** A player known by name, online or not. Ban list and play history are the server's. */
public class OfflinePlayer {

	private final String name;

	public OfflinePlayer(String name) { this.name = name; }

	public String getName() { return name; }

	public boolean isOnline() { return Bukkit.getServer().getPlayerExact(name) != null; }

	public boolean isBanned() { return Bukkit.getServer().banned.contains(name.toLowerCase()); }

	public void setBanned(boolean banned) {
		if (banned) Bukkit.getServer().banned.add(name.toLowerCase());
		else Bukkit.getServer().banned.remove(name.toLowerCase());
	}

	public boolean hasPlayedBefore() { return Bukkit.getServer().played.contains(name.toLowerCase()); }
}
