/*
 * Handles /broadcast for senders holding hn.broadcast: all arguments are joined behind the
 * configured prefix and sent to everyone. The plugin comes from a static field that the
 * constructor sets.
 */
package fr.obtelin.hubnetwork.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public class Broadcast_Command implements CommandExecutor {

	/**
	 * Static, so each new instance replaces the plugin that every instance reads.
	 */
	public static Plugin plugin;
	public Broadcast_Command(Plugin plugin) {
		Broadcast_Command.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if(sender.hasPermission("hn.broadcast") && cmd.getName().equalsIgnoreCase("broadcast")){
			// With no words only the sender is told, and nothing is broadcast.
			if(args.length == 0){
				sender.sendMessage(ChatColor.GRAY + ">> " + ChatColor.RED + "Please specify a message.");
			}else{
				// Message.BroadcastPrefix and the words go to every online player, with & codes
				// turned into colours.
				Bukkit.getServer().broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.BroadcastPrefix") + " " + String.join(" ", args)));
			}
		}
		return false;
	}

}
