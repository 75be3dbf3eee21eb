/*
 * Reloads config.yml from disk when a sender holding hn.reload runs hnreload, then confirms in
 * green. The plugin is passed into the constructor and kept in a static field.
 */
package fr.obtelin.hubnetwork.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public class HnReload_Command implements CommandExecutor {

	public static Plugin plugin;
	public HnReload_Command(Plugin plugin) {
		HnReload_Command.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(sender.hasPermission("hn.reload") && cmd.getName().equalsIgnoreCase("hnreload")){
			plugin.reloadConfig();
			sender.sendMessage(ChatColor.GREEN + "Configuration reloaded with succes");
		}
		// Returning false makes Bukkit also show the command's usage text, even after a successful
		// reload.
		return false;
	}

}
