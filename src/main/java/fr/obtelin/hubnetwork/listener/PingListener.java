/*
 * Rewrites the server-list entry when ServerListMessage.Enable is true: it sets a two-line MOTD
 * joined by a newline, with & colour codes translated, and shows the player limit from
 * ServerListMessage.MaxPlayer.
 */
package fr.obtelin.hubnetwork.listener;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.Plugin;

public class PingListener implements Listener{

	public static Plugin plugin;
	
	public PingListener(Plugin plugin) {
		
		PingListener.plugin = plugin;
		
	}
	
	@EventHandler
	public void onServerListPing(ServerListPingEvent e) {
		
		if(plugin.getConfig().getBoolean("ServerListMessage.Enable")) {

			e.setMotd(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("ServerListMessage.Message.line1") + "\n" + plugin.getConfig().getString("ServerListMessage.Message.line2")));
			e.setMaxPlayers(plugin.getConfig().getInt("ServerListMessage.MaxPlayer"));
				
			}
		}
}
