/*
 * Handles /hub for players: it rebuilds a location from the Hub keys of the plugin config and
 * teleports the sender there, or replies that the hub is not set. A sender that is not a player
 * gets no reply.
 */
package fr.obtelin.hubnetwork.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class Hub_Command implements CommandExecutor {

	public static Plugin plugin;
	public Hub_Command(Plugin plugin) {
		Hub_Command.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if(sender instanceof Player && cmd.getName().equalsIgnoreCase("hub")){
			Player p = (Player) sender;
			// Hub.World is written by SetHub_Command, so it is missing until /sethub has run.
			if(plugin.getConfig().getString("Hub.World") == null){
				p.sendMessage(ChatColor.GRAY + ">> " + ChatColor.RED + "The hub is not set");
				return true;
			}
			// Each value is read fresh from the config on every call, so a new /sethub counts at
			// once. Yaw and pitch come back as doubles and are narrowed to float. If the named
			// world is not loaded, getWorld gives null.
			p.teleport(new Location(Bukkit.getWorld(plugin.getConfig().getString("Hub.World")), plugin.getConfig().getDouble("Hub.X"), plugin.getConfig().getDouble("Hub.Y"), plugin.getConfig().getDouble("Hub.Z"), (float) plugin.getConfig().getDouble("Hub.Yaw"), (float) plugin.getConfig().getDouble("Hub.Pitch")));
			p.sendMessage(ChatColor.GRAY + ">> " + ChatColor.GREEN + "Teleported to the hub");
		}
		return false;
	}

}
