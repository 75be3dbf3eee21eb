/*
 * Handles /hnkick for senders holding hn.kick. An online target is looked up by name, and the
 * remaining words become the reason in the shared static HubNetwork.reason. An EnforcerListener
 * event of type KICK is fired, the player is kicked with that reason and the kick is announced to
 * all.
 */
package fr.obtelin.hubnetwork.commands;

import fr.obtelin.hubnetwork.HubNetwork;
import fr.obtelin.hubnetwork.Type;
import fr.obtelin.hubnetwork.listener.EnforcerListener;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Kick_Command implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if(sender.hasPermission("hn.kick") && cmd.getName().equalsIgnoreCase("hnkick")){
			if(args.length == 0){
				sender.sendMessage(ChatColor.GRAY + ">> " + ChatColor.RED + "Please specify a player!");
				return true;
			}

			// Only online players are searched; a name that matches no one gives null.
			Player target = Bukkit.getServer().getPlayer(args[0]);

			if(target == null){
				sender.sendMessage(ChatColor.GRAY + ">> " + ChatColor.RED + "Could not find player " + args[0] + "!");
				return true;
			}

			// "/hnkick Bob afk" gives "afk"; a name alone gives an empty reason, and the kick text
			// ends in "for : ".
			HubNetwork.reason = String.join(" ", Arrays.copyOfRange(args, 1, args.length));
			// Fired while the target is still online.
			Bukkit.getServer().getPluginManager().callEvent(new EnforcerListener(target, Type.KICK));
			target.kickPlayer("You have been kicked for : " + HubNetwork.reason);
			Bukkit.getServer().broadcastMessage(ChatColor.GRAY + ">> " + ChatColor.YELLOW + target.getName() + " has been kicked !");
		}
		return false;
	}

}
