/*
 * Cancels any player command whose name is in the config's BlockedCommands list and sends the
 * Message.BlockedCommand text instead, with & colour codes translated. The list is read anew for
 * each command.
 */
package fr.obtelin.hubnetwork.listener;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.Plugin;

public class CommandListener implements Listener{

	public static Plugin plugin;

	public CommandListener(Plugin plugin) {

		CommandListener.plugin = plugin;

	}

	@EventHandler
	public void onCommand(PlayerCommandPreprocessEvent e) {

		// The command name is the first word without its '/', matched in any case.
		String command = e.getMessage().substring(1).split(" ")[0];

		for(String blocked : plugin.getConfig().getStringList("BlockedCommands")) {

			// A list entry "plugins" matches "/PLUGINS extra", since only the name is compared. A
			// name listed twice cancels again and sends the message twice.
			if(blocked.equalsIgnoreCase(command)) {

				e.setCancelled(true);

				e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.BlockedCommand")));

			}
		}
	}

}
