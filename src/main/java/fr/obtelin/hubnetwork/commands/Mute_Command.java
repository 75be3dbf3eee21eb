/*
 * Mutes an online player by adding their name to the shared HubNetwork.muted list. It needs a
 * player name and at least one word of reason. The player is told they are muted, and the sender
 * sees the reason.
 */
package fr.obtelin.hubnetwork.commands;

import fr.obtelin.hubnetwork.HubNetwork;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Mute_Command implements CommandExecutor {
	
	public static String reason;

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// The lookup runs before the permission check. Bukkit's getPlayer can match an online
		// player by the start of their name.
		Player target = args.length > 0 ? Bukkit.getServer().getPlayer(args[0]) : null;
		
		//cmd.mute
		if(cmd.getName().equalsIgnoreCase("hnmute") && sender.hasPermission("hn.mute")) {
			// With only a name and no reason, nothing is added. The sender is only told if the
			// player is already muted.
			if(args.length == 0){
				sender.sendMessage("Please specify player");
			}else if(args.length == 1){
				if(target != null){
					if(HubNetwork.muted.contains(target.getName())){
						sender.sendMessage("This player is already muted");
					}
				}else 
					sender.sendMessage("Please specify player");
			}else if(target == null){
				sender.sendMessage("Please specify player");
			}else if(args.length >= 1){
				// reason is static, so it is rebuilt from scratch on each call. For example, args
				// ["name","spam","flood"] give "spam flood ".
				reason = "";
				for(int i = 1; i < args.length; i++){
					reason = reason + args[i] + " ";
				}
				sender.sendMessage("The player " + target.getName() + " has been muted for : " + reason);
				target.sendMessage("You have been mute");
				// The name string is stored, not the Player, so the entry survives the player
				// reconnecting.
				HubNetwork.muted.add(target.getName());
			}//fin cmd.mute
		}
		return false;
	}

}
