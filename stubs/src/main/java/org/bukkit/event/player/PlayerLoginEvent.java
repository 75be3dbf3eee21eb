// Stand-in for the Bukkit server API: only the members HubNetwork calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerLoginEvent extends PlayerEvent {

	public enum Result { ALLOWED, KICK_FULL, KICK_BANNED }

	private Result result;
	private String kickMessage;

	public PlayerLoginEvent(Player player, Result result, String kickMessage) {
		super(player);
		this.result = result;
		this.kickMessage = kickMessage;
	}

	public Result getResult() { return result; }

	public String getKickMessage() { return kickMessage; }

	/**
	 * Keeps the old kick message; Bukkit's allow also clears it.
	 */
	public void allow() { result = Result.ALLOWED; }

	public void disallow(Result result, String message) {
		this.result = result;
		kickMessage = message;
	}
}
