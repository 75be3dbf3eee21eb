/*
 * Decides at login whether a player may enter. It lets permitted players past a full server, kicks
 * players banned both by the server and in HubNetwork.playerfile, and enforces maintenance mode
 * from the config. Later steps overwrite the result set by earlier ones, so their order decides
 * which kick message wins.
 */
package fr.obtelin.hubnetwork.listener;

import fr.obtelin.hubnetwork.HubNetwork;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerLoginEvent.Result;
import org.bukkit.plugin.Plugin;

public class LoginListener implements Listener{

	public static Plugin plugin;

	public LoginListener(Plugin plugin) {

		LoginListener.plugin = plugin;

	}

	@EventHandler
	public void onPlayerLogin(PlayerLoginEvent e) {

		Player p = e.getPlayer();

		if(e.getResult() == Result.KICK_FULL && e.getPlayer().hasPermission("hn.joinfull")) {

            e.allow();

        }
		// Both bans must hold; a ban recorded in only one of them leaves the login result
		// unchanged here.
		if(p.isBanned() && HubNetwork.playerfile.getBoolean(p.getName() + ".Banned.isBanned")) {

			e.disallow(Result.KICK_BANNED, ChatColor.GRAY + "You are banned for : " + ChatColor.DARK_RED + HubNetwork.playerfile.getString(p.getName() + ".Banned.Reason") + ChatColor.GRAY + " !" + "\n" + "\n" + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("PlayerLogin.BannedMessage.Message") + "\n" + ChatColor.GOLD + "Teamspeak " + ChatColor.GRAY + ": " + plugin.getConfig().getString("SocialNetwork.TeamSpeak") + "\n" + ChatColor.GOLD + "Forum " + ChatColor.GRAY + ": " + plugin.getConfig().getString("PlayerLogin.BannedMessage.ForumLink")));

			// With no stored reason the first message would read "null" as the reason, so the
			// generic text replaces it.
			if(HubNetwork.playerfile.getString(p.getName() + ".Banned.Reason") == null) {

				e.disallow(Result.KICK_BANNED, ChatColor.GRAY + "You are banned !" + "\n" + "\n" + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("PlayerLogin.BannedMessage.Message") + "\n" + ChatColor.GOLD + "Teamspeak " + ChatColor.GRAY + ": " + plugin.getConfig().getString("SocialNetwork.TeamSpeak") + "\n" + ChatColor.GOLD + "Forum " + ChatColor.GRAY + ": " + plugin.getConfig().getString("PlayerLogin.BannedMessage.ForumLink")));

			}
		}
		if(plugin.getConfig().getBoolean("Maintenance.Enable")) {

			if(!p.hasPermission("hn.maintenance")) {

				// Maintenance also uses the KICK_BANNED result and replaces any ban message set
				// above.
				e.disallow(Result.KICK_BANNED, ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Maintenance.Message")));

			}
		}
		else if(p.hasPermission("hn.maintenance")) {

			if(p.isBanned() || HubNetwork.playerfile.getBoolean(p.getName() + ".Banned.isBanned")) {

			}
			else {

				// With maintenance off, hn.maintenance holders who are banned by neither source
				// are let in, overriding a full server or any other earlier kick.
				e.allow();

			}
		}
	}
}
