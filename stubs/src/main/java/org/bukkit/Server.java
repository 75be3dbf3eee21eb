// Stand-in for the Bukkit server API: only the members HubNetwork calls.
package org.bukkit;

import java.io.PrintStream;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

/** Keeps the players, the ban list, the world and the scoreboard; every effect is printed to out. */
public class Server {

	public final PrintStream out;
	public final Set<String> banned = new HashSet<>();
	public final Set<String> played = new HashSet<>();
	public final Map<String, Player> online = new LinkedHashMap<>();
	public final Map<String, Player> known = new LinkedHashMap<>();
	public final World world = new World("world");
	public int maxPlayers = 20;
	private final PluginManager pluginManager = new PluginManager();
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final Thread mainThread = Thread.currentThread();

	public final CommandSender console = new CommandSender() {
		public String getName() { return "CONSOLE"; }
		public boolean hasPermission(String permission) { return true; }
		public void sendMessage(String message) { out.println("CONSOLE <- " + message); }
	};

	public Server(PrintStream out) { this.out = out; }

	public PluginManager getPluginManager() { return pluginManager; }

	public ScoreboardManager getScoreboardManager() { return scoreboardManager; }

	public BukkitScheduler getScheduler() { return scheduler; }

	public boolean isPrimaryThread() { return Thread.currentThread() == mainThread; }

	public Collection<Player> getOnlinePlayers() { return online.values(); }

	public Player getPlayerExact(String name) { return online.get(name.toLowerCase()); }

	/**
	 * Finds only the exact name, ignoring case; Bukkit's getPlayer also falls back to a player
	 * whose name starts with the given text.
	 */
	public Player getPlayer(String name) { return getPlayerExact(name); }

	public OfflinePlayer getOfflinePlayer(String name) {
		Player player = known.get(name.toLowerCase());
		return player != null ? player : new OfflinePlayer(name);
	}

	public World getWorld(String name) { return world.getName().equals(name) ? world : null; }

	/**
	 * Returns nothing here, while Bukkit's broadcastMessage returns how many recipients got the
	 * message.
	 */
	public void broadcastMessage(String message) {
		for (Player player : online.values()) player.sendMessage(message);
		console.sendMessage(message);
	}

	/** Fires PlayerQuitEvent while the player is still online, then removes them and shows the quit message. */
	public void quit(Player player) {
		PlayerQuitEvent event = new PlayerQuitEvent(player, ChatColor.YELLOW + player.getName() + " left the game");
		pluginManager.callEvent(event);
		online.remove(player.getName().toLowerCase());
		if (event.getQuitMessage() != null && !event.getQuitMessage().isEmpty()) broadcastMessage(event.getQuitMessage());
	}
}
