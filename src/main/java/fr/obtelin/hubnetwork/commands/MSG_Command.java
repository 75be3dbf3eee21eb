/*
 * Sends a private message from one player to another online player. The first argument names the
 * recipient and the remaining arguments form the text. The sender gets a confirmation built from
 * two config messages, and the recipient sees the sender's name and the text.
 */
package fr.obtelin.hubnetwork.commands;

import fr.obtelin.hubnetwork.HubNetwork;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class MSG_Command implements CommandExecutor {
	

	public MSG_Command() {
		MSG_Command.plugin = HubNetwork.plugin;
	}
	
	public static Plugin plugin;
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// Only players can use this: the console gets no player here and fails the instanceof test below.
		Player player = sender instanceof Player ? (Player) sender : null;
		
		//cmd.msg
		if(sender.hasPermission("hn.sendmessage") && cmd.getName().equalsIgnoreCase("msg") && sender instanceof Player) {
			// Both a name and some text are needed, so zero and one argument get the same error.
			if(args.length == 0) 
				player.sendMessage(ChatColor.RED + "Please specify a player and/or a message.");
			else if(args.length == 1) 
				player.sendMessage(ChatColor.RED + "Please specify a player and/or a message.");
			else if(args.length > 1){
				
				StringBuilder message = new StringBuilder();
				
				// The words from index 1 on are joined, each followed by a space. For example,
				// args ["target","hi","there"] give "hi there ", and the trailing space is trimmed
				// when sent.
				for(int i = 1; i < args.length; i++){
					message.append(args[i] + " " );
				}
				// getPlayerExact needs the full name, not a prefix.
				Player targetplayer = Bukkit.getPlayerExact(args[0]);
				
				if(targetplayer != null && targetplayer.isOnline()){
					// The sender's line combines the Message.PrivateMsgPrefix and
					// Message.MsgReceived config entries with the recipient's display name.
					sender.sendMessage(ChatColor.BLACK + "[" + ChatColor.RED + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.PrivateMsgPrefix")) + ChatColor.BLACK + "]" + " " + ChatColor.GREEN + targetplayer.getDisplayName() + " " + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.MsgReceived")));
					targetplayer.sendMessage(ChatColor.DARK_GRAY + "[" + " " + ChatColor.GRAY + sender.getName() + ChatColor.DARK_GRAY + " ]" + " : " + message.toString().trim());
				}
				else 
					sender.sendMessage(ChatColor.RED + args[0] + " is offline");
				//fin cmd.msg
			}	
		}
		// false is returned on every path, so Bukkit also prints the usage line.
		return false;
	}

}
