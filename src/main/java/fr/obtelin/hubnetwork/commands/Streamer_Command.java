/*
 * Shows the sender the StreamerList config text, with & colour codes translated, if they hold
 * hn.showstreamer.
 */
package fr.obtelin.hubnetwork.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public class Streamer_Command implements CommandExecutor {

	public static Plugin plugin;

	public Streamer_Command(Plugin plugin) {
		Streamer_Command.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(sender.hasPermission("hn.showstreamer") && cmd.getName().equalsIgnoreCase("streamer")){
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("StreamerList")));
		}
		
		// Always returns true, so Bukkit never adds the usage line, even when permission is
		// missing.
		return true;
	}

}
