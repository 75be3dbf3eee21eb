/*
 * Styles chat by permission group, masks listed words and silences muted players, all on the same
 * chat event. onChat moves itself onto the main thread, then sets the chat format and a per-player
 * team prefix from the GroupPrefix config entries. onPlayerChat rewrites the message from the
 * BlackList list, and onMuted cancels it for names in HubNetwork.muted. Every handler reads the
 * config through the static plugin field, so the constructor must run before any event arrives.
 */
package fr.obtelin.hubnetwork.listener;

import fr.obtelin.hubnetwork.HubNetwork;

import java.util.concurrent.ExecutionException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class ChatListener implements Listener{

	/**
	 * Shared by every instance, so the plugin passed to the most recently constructed listener is
	 * the one all handlers use.
	 */
	public static Plugin plugin;

	public ChatListener(Plugin plugin) {

		ChatListener.plugin = plugin;

	}

	@EventHandler
	public void onChat(AsyncPlayerChatEvent event) {

		// Teams may only change on the main thread. A chat that arrives off it runs this handler
		// there and waits, so the format is still set before the message goes out.
		if(!Bukkit.isPrimaryThread()) {
			try {
				// get() blocks the chat thread until the main-thread run of this same handler
				// returns. A failure inside that run arrives as ExecutionException and is only
				// printed.
				Bukkit.getScheduler().callSyncMethod(plugin, () -> { onChat(event); return null; }).get();
			} catch (InterruptedException | ExecutionException e) {
				e.printStackTrace();
			}
			return;
		}

		Player p = event.getPlayer();

		Scoreboard board = Bukkit.getScoreboardManager().getMainScoreboard();
		// The five checks below are not exclusive: each matching block runs in the order admin,
		// modo, player, vip, youtuber, and the last one wins. A player with both admin and vip
		// therefore ends with the Vip prefix and a green name.
		Team team = null;

		// The message is referenced as %2$s so that '%' typed by players is not parsed as a format specifier
		if(p.hasPermission("prefix.admin")) {

			event.setFormat(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GroupPrefix.Admin")) + ChatColor.DARK_PURPLE + " " + p.getName() + ChatColor.WHITE + " >> " + "%2$s");

			// The team is named after the player, created on first use and reused afterwards, so
			// its prefix is rewritten on every message.
			if(board.getTeam(p.getName()) == null) {

				team = board.registerNewTeam(p.getName());

			}
			else {

				team = board.getTeam(p.getName());

			}
			team.setPrefix( ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GroupPrefix.Admin") + " "));
			team.addPlayer(p);

		}
		if(p.hasPermission("prefix.modo")) {

			event.setFormat(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GroupPrefix.Modo")) + ChatColor.BLUE + " " + p.getName() + ChatColor.WHITE + " >> " + "%2$s");

			if(board.getTeam(p.getName()) == null) {

				team = board.registerNewTeam(p.getName());

			}
			else {

				team = board.getTeam(p.getName());

			}
			team.setPrefix( ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GroupPrefix.Modo") + " "));
			team.addPlayer(p);

		}
		if(p.hasPermission("prefix.player")) {

			event.setFormat(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GroupPrefix.Player")) + ChatColor.YELLOW + " " + p.getName() + ChatColor.WHITE + " >> " + "%2$s");

			if(board.getTeam(p.getName()) == null) {

				team = board.registerNewTeam(p.getName());

			}
			else {

				team = board.getTeam(p.getName());

			}
			team.setPrefix( ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GroupPrefix.Player") + " "));
			team.addPlayer(p);

		}
		if(p.hasPermission("prefix.vip")) {

			event.setFormat(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GroupPrefix.Vip")) + ChatColor.GREEN + " " + p.getName() + ChatColor.WHITE + " >> " + "%2$s");

			if(board.getTeam(p.getName()) == null) {

				team = board.registerNewTeam(p.getName());

			}
			else {

				team = board.getTeam(p.getName());

			}
			team.setPrefix( ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GroupPrefix.Vip") + " "));
			team.addPlayer(p);

		}
		if(p.hasPermission("prefix.youtuber")) {

			event.setFormat(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GroupPrefix.Youtuber")) + ChatColor.RED + " " + p.getName() + ChatColor.WHITE + " >> " + "%2$s");

			if(board.getTeam(p.getName()) == null) {

				team = board.registerNewTeam(p.getName());

			}
			else {

				team = board.getTeam(p.getName());

			}
			team.setPrefix( ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GroupPrefix.Youtuber") + " "));
			team.addPlayer(p);

		}
	}

	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent e) {

		Player p = e.getPlayer();

		String msg = e.getMessage();

		// Words come from the original message split on spaces, and each must equal a BlackList
		// entry exactly, case included.
		for(String block : e.getMessage().split(" ")) {

			if(plugin.getConfig().getStringList("BlackList").contains(block)) {

				String replace = "";

				for(int i = 0; i < block.length(); i++) {

					replace = replace + "#";

				}

				// replace masks every occurrence as a substring, so "bad" also masks the start of
				// "badge", for example. msg carries earlier masks forward, so each match adds to
				// the same text, and "abc" becomes "###".
				String newMessage = msg.replace(block, replace);

				msg = newMessage;

				e.setMessage(newMessage);

				// The notice is sent once per matching word, so a listed word typed twice sends it
				// twice.
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Censored")));

			}
		}
	}

	@EventHandler
	public void onMuted(AsyncPlayerChatEvent e) {

		Player p = e.getPlayer();

		if(HubNetwork.muted.contains(p.getName())) {

			e.setCancelled(true);

			p.sendMessage("You can't talk here, you are muted");

		}
	}
}
