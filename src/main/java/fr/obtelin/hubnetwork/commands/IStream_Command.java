/*
 * Broadcasts the configured Message.Stream text to the whole server, with & colour codes
 * translated, when a sender holding hn.istream runs istream.
 */
package fr.obtelin.hubnetwork.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public class IStream_Command implements CommandExecutor {

	public static Plugin plugin;
	public IStream_Command(Plugin plugin) {
		IStream_Command.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(sender.hasPermission("hn.istream") && cmd.getName().equalsIgnoreCase("istream")){
			// The config is read on each call, so a hnreload changes the text without a restart.
			Bukkit.getServer().broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Stream")));
		}
		
		// A false result makes Bukkit also print the usage line.
		return false;
	}

}
