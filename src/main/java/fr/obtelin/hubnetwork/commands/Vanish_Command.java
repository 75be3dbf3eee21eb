package fr.obtelin.hubnetwork.commands;

import fr.obtelin.hubnetwork.HubNetwork;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class Vanish_Command implements CommandExecutor {

	/**
	 * Holds the Player objects of everyone who used /vanish. HubNetwork gives both commands one
	 * instance, so they share this list.
	 */
	ArrayList<Player> areMasking = new ArrayList<Player>();
	
	public static Plugin plugin;
	public Vanish_Command() {
		Vanish_Command.plugin = HubNetwork.plugin;
	}

	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(!(sender instanceof Player)) return false;
		Player player = (Player) sender;
		
		//unvanish 
		if(sender.hasPermission("hn.unvanish") && cmd.getName().equalsIgnoreCase("unvanish") && areMasking.contains(player)){  // /unvanish
			areMasking.remove(player); // enlever le joueur de l'arraylist
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.PlayerUnVanish")));
			//chaque autre joueur connecte redevient visible pour l'envoyeur de la commande
			for(Player pls : Bukkit.getOnlinePlayers()){      
				if(pls != player){
					// These calls change only what the sender sees. Other players' view of the
					// sender is untouched.
					player.showPlayer(pls);
				}
			}
		}//fin unvanish
			
			//vanish
			if(sender.hasPermission("hn.vanish") && cmd.getName().equalsIgnoreCase("vanish")){ // /vanish
				areMasking.add(player); // ajouter le joueur dans l'arraylist
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.PlayerVanish")));
			//chaque autre joueur connecte est cache pour l'envoyeur de la commande
			for(Player pls : Bukkit.getOnlinePlayers()){          
				if(pls != player){
					// Only players online right now are hidden. Anyone joining later stays visible
					// to the sender.
					player.hidePlayer(pls);
				}
			}
		} //fin vanish
		return false;
	}
}
