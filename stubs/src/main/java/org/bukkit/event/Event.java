// Stand-in for the Bukkit server API: only the members HubNetwork calls.
package org.bukkit.event;

/** Base of every event; the cancel flag serves the events that implement Cancellable. */
public abstract class Event {

	private boolean cancelled;

	public boolean isCancelled() { return cancelled; }

	public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
