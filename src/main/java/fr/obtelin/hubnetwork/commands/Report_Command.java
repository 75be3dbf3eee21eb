/*
 * Handles /hnreport for senders holding hn.report. The target must be online, and the words after
 * its name form the reason. The report line then goes to online holders of hn.seereport, and the
 * sender gets a confirmation. Nothing is stored, and the reason stays local rather than going into
 * HubNetwork.reason.
 */
package fr.obtelin.hubnetwork.commands;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Report_Command implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if(sender.hasPermission("hn.report") && cmd.getName().equalsIgnoreCase("hnreport")){
			// A target name and at least one word of reason are both needed.
			if(args.length < 2){
				sender.sendMessage(ChatColor.GRAY + ">> " + ChatColor.RED + "Please specify a player and a reason.");
				return true;
			}

			Player target = Bukkit.getServer().getPlayer(args[0]);

			if(target == null){
				sender.sendMessage(ChatColor.GRAY + ">> " + ChatColor.RED + args[0] + " is offline");
				return true;
			}

			// "/hnreport Staff spams the chat" gives "spams the chat".
			String reason = String.join(" ", Arrays.copyOfRange(args, 1, args.length));
			// Only online players holding hn.seereport get the report.
			for(Player staff : Bukkit.getOnlinePlayers()){
				if(staff.hasPermission("hn.seereport")){
					staff.sendMessage(ChatColor.RED + "[Report] " + sender.getName() + " reported " + target.getName() + " : " + reason);
				}
			}
			// The reporter is confirmed even when no online player holds hn.seereport, in which
			// case the report reaches no one.
			sender.sendMessage(ChatColor.GRAY + ">> " + ChatColor.GREEN + "Your report has been sent");
		}
		return false;
	}

}
