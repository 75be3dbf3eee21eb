// Stand-in for the Bukkit server API: only the members HubNetwork calls.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {

	private static Server server;

	public static Server getServer() { return server; }

	/**
	 * Replaces any server already set, unlike Bukkit, which throws when the server is set twice.
	 */
	public static void setServer(Server server) { Bukkit.server = server; }

	public static PluginManager getPluginManager() { return server.getPluginManager(); }

	public static ScoreboardManager getScoreboardManager() { return server.getScoreboardManager(); }

	public static BukkitScheduler getScheduler() { return server.getScheduler(); }

	public static boolean isPrimaryThread() { return server.isPrimaryThread(); }

	public static Collection<Player> getOnlinePlayers() { return server.getOnlinePlayers(); }

	public static Player getPlayerExact(String name) { return server.getPlayerExact(name); }

	public static OfflinePlayer getOfflinePlayer(String name) { return server.getOfflinePlayer(name); }

	public static World getWorld(String name) { return server.getWorld(name); }
}
