/*
 * Relays a staff chat line to every online player holding hn.scsee. Each line is prefixed with a
 * green [StaffChat] tag and the sender's name. Senders without hn.scchat are refused. The console
 * can send as well, and it appears under its own name.
 */
package fr.obtelin.hubnetwork.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class StaffChat_Command implements CommandExecutor {
	
	public String pseudo;
	public String ROUGE = ChatColor.RED + "";
	public String BLEU = ChatColor.BLUE + "";
	public static String VERT = ChatColor.GREEN + "";
	public String GRIS = ChatColor.GRAY + "";
	public String BLANC = ChatColor.WHITE + "";
	public String NOIR = ChatColor.BLACK + "";
	public String ORANGE = ChatColor.GOLD + "";
	
	/**
	 * Static fields are initialised in the order they are written. VERT must stay above this line,
	 * or prefix would begin with "null".
	 */
	public static String prefix = VERT + "[StaffChat] ";
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,String[] args) {  		

		if(cmd.getName().equalsIgnoreCase("staffchat")){
			if (!sender.hasPermission("hn.scchat")) { 
				sender.sendMessage(prefix + ROUGE + "You do not have permissions to use " + VERT + "Staff Chat.");
				// Returning true here keeps Bukkit from adding the usage line to the refusal.
				return true;
			}

			if (args.length >= 1) {
				String msg = "";
				// skip starts at 1 and the loop only ever increases it, so every argument is kept.
				// For example, ["hello","all"] gives " hello all", which is trimmed to "hello
				// all".
				int skip = 1;

				for (String word : args) {
					if (skip == 0) {
						skip++;
					}else msg = msg + " " + word;
				}  
				msg = msg.trim();


				if(sender instanceof Player){
					for (Player p: Bukkit.getServer().getOnlinePlayers()) { 
						if(p.hasPermission("hn.scsee")) {        				
							// & codes in the message are translated, so staff can colour their
							// text.
							p.sendMessage(prefix + sender.getName() + ": " + ORANGE + ChatColor.translateAlternateColorCodes('&', msg));
						}
					}
				}
				
				// Console senders get the same broadcast as players.
				if(!(sender instanceof Player)){
					for (Player p: Bukkit.getServer().getOnlinePlayers()) { 
						if(p.hasPermission("hn.scsee")) {        				
							p.sendMessage(prefix + sender.getName() + ": " + ORANGE + ChatColor.translateAlternateColorCodes('&', msg));

						}
					}
				}
				
			}

			else {
				sender.sendMessage(prefix + "Usage: /staffchat <message>");
			}

		}
		// Returns false after a sent message as well, so the usage line also appears.
		return false;
	}

}
