/*
 * Unmutes an online player by removing their name from the shared HubNetwork.muted list, then
 * tells both the sender and the player.
 */
package fr.obtelin.hubnetwork.commands;

import fr.obtelin.hubnetwork.HubNetwork;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Unmute_Command implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,String[] args) {

		// Only online players are found, so an offline player cannot be unmuted by name here.
		Player target = args.length > 0 ? Bukkit.getServer().getPlayer(args[0]) : null;

		//cmd.unmute
		if(cmd.getName().equalsIgnoreCase("hnunmute") && sender.hasPermission("hn.unmute")) {
			if(args.length == 0){
				sender.sendMessage("Please specify player");
			}else if(args.length == 1){
				if(target != null){
					if(HubNetwork.muted.contains(target.getName())){
						sender.sendMessage("The player " + target.getName() + " has been unmuted");
						target.sendMessage("You have been unmute");
						// The argument is a String, so List.remove(Object) removes the first
						// matching name rather than an element by index.
						HubNetwork.muted.remove(target.getName());
					}else sender.sendMessage("This player is not muted");
				}else sender.sendMessage("Please specify player");
			}
			//fin cmd.unmute
		}
		// false is returned on every path, so the usage line is also shown.
		return false;
	}

}
