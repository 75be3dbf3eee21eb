// Stand-in for the Bukkit server API: only the members HubNetwork calls.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;

/** An online player; each effect the plug-in has on it is printed, starting with its name. */
public class Player extends OfflinePlayer implements CommandSender, Entity {

	public final Set<String> permissions = new HashSet<>();
	public Location location = new Location(Bukkit.getServer().world, 0, 64, 0, 0, 0);
	public double health = 20;
	public int foodLevel = 20;
	public GameMode gameMode = GameMode.SURVIVAL;

	public Player(String name) { super(name); }

	private void print(String effect) { Bukkit.getServer().out.println(getName() + " " + effect); }

	public String getDisplayName() { return getName(); }

	/**
	 * Only names in the permissions set count here; Bukkit also grants permissions to operators by
	 * default.
	 */
	public boolean hasPermission(String permission) { return permissions.contains(permission); }

	public void sendMessage(String message) { print("<- " + message); }

	public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) { print("title: " + title + " / " + subtitle); }

	public void sendActionBar(String message) { print("action bar: " + message); }

	public void setPlayerListHeaderFooter(String header, String footer) { print("tab: " + header + " / " + footer); }

	public void hidePlayer(Player player) { print("hides " + player.getName()); }

	public void showPlayer(Player player) { print("shows " + player.getName()); }

	public Location getLocation() { return location; }

	public void teleport(Location location) {
		this.location = location;
		print("teleported to " + location);
	}

	public void kickPlayer(String message) {
		print("kicked: " + message);
		Bukkit.getServer().quit(this);
	}

	/**
	 * Any value is stored, negatives included; Bukkit throws when health falls outside zero to the
	 * maximum.
	 */
	public void setHealth(double health) {
		this.health = health;
		print("health: " + health);
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
		print("food: " + foodLevel);
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
		print("game mode: " + gameMode);
	}
}
