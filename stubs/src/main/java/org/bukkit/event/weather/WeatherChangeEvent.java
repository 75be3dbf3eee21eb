// Stand-in for the Bukkit server API: only the members HubNetwork calls.
package org.bukkit.event.weather;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class WeatherChangeEvent extends Event implements Cancellable {

	private final boolean to;

	public WeatherChangeEvent(boolean to) { this.to = to; }

	/** True when the change starts rain. */
	public boolean toWeatherState() { return to; }
}
