package fr.obtelin.hubnetwork.listener;

import fr.obtelin.hubnetwork.Type;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired on each kick, ban and pardon, for other plugins to listen to. The player is null when the
 * target is offline.
 */
public class EnforcerListener extends Event {

	private static final HandlerList handlers = new HandlerList();
	private final Player player;
	private final Type type;

	public EnforcerListener(Player player, Type type) {

		this.player = player;
		this.type = type;

	}

	public Player getPlayer() {
		return player;
	}

	public Type getType() {
		return type;
	}

	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}
}
