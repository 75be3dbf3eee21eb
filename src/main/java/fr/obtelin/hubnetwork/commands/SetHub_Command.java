/*
 * Handles /sethub for players holding hn.sethub. The sender's world name, coordinates, yaw and
 * pitch are written under the Hub keys of the plugin config and saved to disk at once. The config
 * is reached through the static HubNetwork.plugin, not a constructor argument.
 */
package fr.obtelin.hubnetwork.commands;

import fr.obtelin.hubnetwork.HubNetwork;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetHub_Command implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if(sender instanceof Player && sender.hasPermission("hn.sethub") && cmd.getName().equalsIgnoreCase("sethub")){
			// Where the player stands is saved in config.yml and read back by Hub_Command.
			Location loc = ((Player) sender).getLocation();
			HubNetwork.plugin.getConfig().set("Hub.World", loc.getWorld().getName());
			HubNetwork.plugin.getConfig().set("Hub.X", loc.getX());
			HubNetwork.plugin.getConfig().set("Hub.Y", loc.getY());
			HubNetwork.plugin.getConfig().set("Hub.Z", loc.getZ());
			HubNetwork.plugin.getConfig().set("Hub.Yaw", loc.getYaw());
			HubNetwork.plugin.getConfig().set("Hub.Pitch", loc.getPitch());
			// Writes the new Hub keys to config.yml now, so a restart keeps them.
			HubNetwork.plugin.saveConfig();
			sender.sendMessage(ChatColor.GRAY + ">> " + ChatColor.GREEN + "Hub set");
		}
		return false;
	}

}
