/*
 * Handles /hnban for senders holding hn.ban. The name is looked up as an offline player and
 * refused if already banned. The ban is then stored twice, in the server's ban state and in
 * player.yml, and the player is kicked if online. Last, an EnforcerListener event of type BAN is
 * fired and the ban is announced to everyone. The reason goes through the shared static
 * HubNetwork.reason, which Kick_Command also overwrites.
 */
package fr.obtelin.hubnetwork.commands;

import fr.obtelin.hubnetwork.HubNetwork;
import fr.obtelin.hubnetwork.Type;
import fr.obtelin.hubnetwork.listener.EnforcerListener;

import java.io.IOException;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Ban_Command implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if(sender.hasPermission("hn.ban") && cmd.getName().equalsIgnoreCase("hnban")){
			if(args.length == 0){
				sender.sendMessage(ChatColor.GRAY + ">> " + ChatColor.RED + "Please specify a player!");
				return true;
			}

			// This gives a player even for a name that never joined, so "/hnban Carl" still
			// records a ban, as ModerationTest checks.
			OfflinePlayer offline = Bukkit.getOfflinePlayer(args[0]);
			// Null when the player is not online; the kick is then skipped and the event carries
			// null.
			Player target = Bukkit.getServer().getPlayer(args[0]);

			if(offline.isBanned()){
				sender.sendMessage(ChatColor.GRAY + ">> " + ChatColor.RED + "Player " + args[0] + " is already banned!");
				return true;
			}

			// The words after the name form the reason: "/hnban Bob spam ads" gives "spam ads".
			HubNetwork.reason = String.join(" ", Arrays.copyOfRange(args, 1, args.length));
			offline.setBanned(true);
			// Mirrors the ban in player.yml. Without a reason the Reason key is removed, so
			// LoginListener shows its message without a reason.
			HubNetwork.playerfile.set(offline.getName() + ".Banned.isBanned", true);
			HubNetwork.playerfile.set(offline.getName() + ".Banned.Reason", HubNetwork.reason.isEmpty() ? null : HubNetwork.reason);
			try {
				// A failed save is only printed; the server ban set above still holds.
				HubNetwork.playerfile.save(HubNetwork.file);
			} catch (IOException e) {
				e.printStackTrace();
			}
			if(target != null){
				target.kickPlayer("You are banned for : " + HubNetwork.reason);
			}
			// Fired after the kick, so getPlayer() on the event is a player who has already left,
			// or null if the target was offline.
			Bukkit.getServer().getPluginManager().callEvent(new EnforcerListener(target, Type.BAN));
			Bukkit.getServer().broadcastMessage(ChatColor.GRAY + ">> " + ChatColor.YELLOW + offline.getName() + " has been banned !");
		}
		return false;
	}

}
