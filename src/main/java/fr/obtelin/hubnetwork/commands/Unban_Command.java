/*
 * Lifts a server ban on an offline player named in the first argument. It records the pardon in
 * player.yml, fires an EnforcerListener event with Type.PARDON, and announces the unban to
 * everyone. A player who is online, or who is not banned, gets only a "not banned" reply. Nothing
 * happens for senders without hn.unban.
 */
package fr.obtelin.hubnetwork.commands;

import fr.obtelin.hubnetwork.HubNetwork;
import fr.obtelin.hubnetwork.Type;
import fr.obtelin.hubnetwork.listener.EnforcerListener;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Unban_Command implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if(sender.hasPermission("hn.unban") && cmd.getName().equalsIgnoreCase("hnunban")){
		// Bukkit's getOfflinePlayer(String) returns an object even for a name that never joined,
		// so an unknown name goes on to the ban checks.
		OfflinePlayer offline = args.length > 0 ? Bukkit.getOfflinePlayer(args[0]) : null;
		
		if(args.length == 0){
			sender.sendMessage(ChatColor.GRAY + ">> " + ChatColor.RED + "Please specify a player!");
			return true;
			}
		
		// getPlayer searches online players only. The pardon branch below requires the named
		// player to be offline.
		Player target = Bukkit.getServer().getPlayer(args[0]);
		
		if (offline == null){
			sender.sendMessage(ChatColor.GRAY + ">> " + ChatColor.RED + "Could not find player " + args[0] + "!");
			return true;
			}
		
		// The ban is lifted only when it is active and the player is offline. An online player
		// gets the same reply as an unbanned one.
		if (offline.isBanned() == true && offline.isOnline() == false){
			offline.setBanned(false);
			// Stored under the player's name. For example, a player named Foo gets the key
			// Foo.Banned.isBanned set to false.
			HubNetwork.playerfile.set(offline.getName() + ".Banned.isBanned", false);
			try {
				// The whole player.yml is rewritten. If saving fails, the error is only printed,
				// and the server ban has already been lifted.
				HubNetwork.playerfile.save(HubNetwork.file);
			} catch (IOException e) {
				e.printStackTrace();
			}
			// The event is fired only after the file has been saved.
			Bukkit.getServer().getPluginManager().callEvent(new EnforcerListener(target, Type.PARDON));
			Bukkit.getServer().broadcastMessage(ChatColor.GRAY + ">> " + ChatColor.YELLOW + offline.getName() + " has been unbanned !");
		}else 
			if (offline.isBanned() == false){
				 sender.sendMessage(ChatColor.GRAY + ">> " + ChatColor.RED + "Player " + args[0] + " are not banned player!");	
				 }else
					 if (offline.isOnline() == true) {
						 sender.sendMessage(ChatColor.GRAY + ">> " + ChatColor.RED + "Player " + args[0] + " are not banned player!");
						 }
		}
		// true is returned on every path, so the usage line is never added.
		return true;
	}

}
