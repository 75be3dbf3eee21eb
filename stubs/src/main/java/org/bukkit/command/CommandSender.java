// Stand-in for the Bukkit server API: only the members HubNetwork calls.
package org.bukkit.command;

public interface CommandSender {

	String getName();

	boolean hasPermission(String permission);

	void sendMessage(String message);
}
