/*
 * Prepares players on join and announces joins and quits. onJoin records a not-banned flag for
 * first-time players in HubNetwork.playerfile and saves it to HubNetwork.file, then resets health,
 * food and game mode. It sets the same per-player team prefix as ChatListener, then sends the
 * configured title, the tab header and footer, and the join announcement. onQuit only announces.
 * Announcements go to chat, to every online player's action bar, or both, with the text picked by
 * permission and read from the config through the static plugin field set by the constructor.
 */
package fr.obtelin.hubnetwork.listener;

import fr.obtelin.hubnetwork.HubNetwork;
import fr.obtelin.hubnetwork.api.ActionBarAPI;
import fr.obtelin.hubnetwork.api.TitleAPI;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class JoinQuitListener implements Listener{

	/**
	 * Shared by every instance and read by both handlers; it stays null until a listener has been
	 * constructed.
	 */
	public static Plugin plugin;

	public JoinQuitListener(Plugin plugin) {

		JoinQuitListener.plugin = plugin;

	}

	@EventHandler
	@SuppressWarnings("deprecation")
	public void onJoin(PlayerJoinEvent event) {

		Player player = event.getPlayer();

		// Only first-time players get the flag, so an existing ban entry is never reset here;
		// LoginListener reads this same key.
		if(!event.getPlayer().hasPlayedBefore()) {

			HubNetwork.playerfile.set(player.getName() + ".Banned.isBanned", false);

		}

		try {

			// The file is written on every join, whether or not anything changed, and a failed
			// save is only printed.
			HubNetwork.playerfile.save(HubNetwork.file);

		} catch (IOException e) {
			e.printStackTrace();
		}

		// Every join, returning players included, starts at full health and food in adventure
		// mode.
		player.setHealth(20);
		player.setFoodLevel(20);
		player.setGameMode(GameMode.ADVENTURE);

		Scoreboard board = Bukkit.getScoreboardManager().getMainScoreboard();
		Team team = null;

		// As in ChatListener, these checks are not exclusive and run in the order admin, modo,
		// player, vip, youtuber. The last matching group sets the prefix of the team named after
		// the player.
		if(player.hasPermission("prefix.admin")) {

			if(board.getTeam(player.getName()) == null) {

				team = board.registerNewTeam(player.getName());

			}
			else {

				team = board.getTeam(player.getName());

			}
			// The space is appended before translation, so the name tag reads prefix, space, name.
			team.setPrefix( ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GroupPrefix.Admin") + " "));
			team.addPlayer(player);

		}
		if(player.hasPermission("prefix.modo")) {

			if(board.getTeam(player.getName()) == null) {

				team = board.registerNewTeam(player.getName());

			}
			else {

				team = board.getTeam(player.getName());

			}
			team.setPrefix( ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GroupPrefix.Modo") + " "));
			team.addPlayer(player);

		}
		if(player.hasPermission("prefix.player")) {

			if(board.getTeam(player.getName()) == null) {

				team = board.registerNewTeam(player.getName());

			}
			else {

				team = board.getTeam(player.getName());

			}
			team.setPrefix( ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GroupPrefix.Player") + " "));
			team.addPlayer(player);

		}
		if(player.hasPermission("prefix.vip")) {

			if(board.getTeam(player.getName()) == null) {

				team = board.registerNewTeam(player.getName());

			}
			else {

				team = board.getTeam(player.getName());

			}
			team.setPrefix( ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GroupPrefix.Vip") + " "));
			team.addPlayer(player);

		}
		if(player.hasPermission("prefix.youtuber")) {

			if(board.getTeam(player.getName()) == null) {

				team = board.registerNewTeam(player.getName());

			}
			else {

				team = board.getTeam(player.getName());

			}
			team.setPrefix( ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GroupPrefix.Youtuber") + " "));
			team.addPlayer(player);

		}
		if(plugin.getConfig().getBoolean("Title.Enable")) {

			TitleAPI.sendFullTitle(player, 30, 30, 30, ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Title.Title")), ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Title.SubTitle")));

		}
		if(plugin.getConfig().getBoolean("TabList.Enable")) {

			TitleAPI.sendTabTitle(player, ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("TabList.Header")), ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("TabList.Footer")));

		}
		// The join checks run in a different order from the prefix checks: vip, admin, modo,
		// youtuber. The last match sets the message, so a player with both admin and youtuber
		// shows the Youtuber text. A player with none of these permissions keeps the server's
		// default join message.
		if(plugin.getConfig().getBoolean("JoinMessage.Chat.Enable")) {

			if(player.hasPermission("join.vip")) {

				// The group prefix is joined to the name with no space, unlike the action-bar text
				// below, which adds one.
				event.setJoinMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GroupPrefix.Vip") + player.getName() + " " + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("JoinMessage.Chat.Vip"))));

			}
			if(player.hasPermission("join.admin")) {

				event.setJoinMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GroupPrefix.Admin") + player.getName() + " " + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("JoinMessage.Chat.Admin"))));

			}
			if(player.hasPermission("join.modo")) {

				event.setJoinMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GroupPrefix.Modo") + player.getName() + " " + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("JoinMessage.Chat.Modo"))));

			}
			if(player.hasPermission("join.youtuber")) {

				event.setJoinMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GroupPrefix.Youtuber") + player.getName() + " " + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("JoinMessage.Chat.Youtuber"))));

			}
		}
		else  {

			event.setJoinMessage("");

		}
		// The action bar does not depend on the chat setting. With both enabled, any matching join
		// permission blanks the chat message set above, so such players are announced only on the
		// action bar.
		if(plugin.getConfig().getBoolean("JoinMessage.ActionBar.Enable")) {

			// Each online player gets one action bar per matching permission, checked in the same
			// order as the chat checks. A player with two join permissions therefore sends two
			// bars to everyone.
			for(Player opl : Bukkit.getOnlinePlayers()) {

				if(player.hasPermission("join.vip")) {

					event.setJoinMessage("");

					ActionBarAPI.sendActionBar(opl, ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GroupPrefix.Vip") + " " + player.getName() + " " + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("JoinMessage.ActionBar.Vip"))));

				}
				if(player.hasPermission("join.admin")) {

					event.setJoinMessage("");

					ActionBarAPI.sendActionBar(opl, ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GroupPrefix.Admin") + " " + player.getName() + " " + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("JoinMessage.ActionBar.Admin"))));

				}
				if(player.hasPermission("join.modo")) {

					event.setJoinMessage("");

					ActionBarAPI.sendActionBar(opl, ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GroupPrefix.Modo") + " " + player.getName() + " " + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("JoinMessage.ActionBar.Modo"))));

				}
				if(player.hasPermission("join.youtuber")) {

					event.setJoinMessage("");

					ActionBarAPI.sendActionBar(opl, ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GroupPrefix.Youtuber") + " " + player.getName() + " " + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("JoinMessage.ActionBar.Youtuber"))));

				}
			}
		}
	}

	@EventHandler
	public void onQuit(PlayerQuitEvent event) {

		Player player = event.getPlayer();

		// The quit text is the player name, a space and the configured group text, with no group
		// prefix. The last matching quit permission in the order vip, admin, modo, youtuber wins,
		// and a player with none keeps the default quit message.
		if(plugin.getConfig().getBoolean("QuitMessage.Chat.Enable")) {

			if(player.hasPermission("quit.vip")) {

				event.setQuitMessage(player.getName() + " " + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("QuitMessage.Chat.Vip")));

			}
			if(player.hasPermission("quit.admin")) {

				event.setQuitMessage(player.getName() + " " + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("QuitMessage.Chat.Admin")));

			}
			if(player.hasPermission("quit.modo")) {

				event.setQuitMessage(player.getName() + " " + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("QuitMessage.Chat.Modo")));

			}
			if(player.hasPermission("quit.youtuber")) {

				event.setQuitMessage(player.getName() + " " + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("QuitMessage.Chat.Youtuber")));

			}
		}
		else  {

			event.setQuitMessage("");

		}
		// This branch picks its group by the join.* permissions rather than the quit.* ones above.
		// For any player holding one, it blanks the chat quit message.
		if(plugin.getConfig().getBoolean("QuitMessage.ActionBar.Enable")) {

			for(Player opl : Bukkit.getOnlinePlayers()) {

				if(player.hasPermission("join.vip")) {

					event.setQuitMessage("");

					ActionBarAPI.sendActionBar(opl, ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GroupPrefix.Vip") + " " + player.getName() + " " + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("QuitMessage.ActionBar.Vip"))));

				}
				if(player.hasPermission("join.admin")) {

					event.setQuitMessage("");

					ActionBarAPI.sendActionBar(opl, ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GroupPrefix.Admin") + " " + player.getName() + " " + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("QuitMessage.ActionBar.Admin"))));

				}
				if(player.hasPermission("join.modo")) {

					event.setQuitMessage("");

					ActionBarAPI.sendActionBar(opl, ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GroupPrefix.Modo") + " " + player.getName() + " " + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("QuitMessage.ActionBar.Modo"))));

				}
				if(player.hasPermission("join.youtuber")) {

					event.setQuitMessage("");

					ActionBarAPI.sendActionBar(opl, ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GroupPrefix.Youtuber") + " " + player.getName() + " " + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("QuitMessage.ActionBar.Youtuber"))));

				}
			}
		}
	}
}
