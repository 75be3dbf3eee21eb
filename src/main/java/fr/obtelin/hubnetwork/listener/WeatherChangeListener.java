/*
 * Keeps weather dry by cancelling every change toward rain, while changes to clear weather go
 * through.
 */
package fr.obtelin.hubnetwork.listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.plugin.Plugin;

public class WeatherChangeListener implements Listener{

	public static Plugin plugin;

	public WeatherChangeListener(Plugin plugin) {

		WeatherChangeListener.plugin = plugin;

	}

	@EventHandler
	public void onWeatherChange(WeatherChangeEvent e) {

		// Rain never starts; clearing goes through.
		if(e.toWeatherState()) {

			e.setCancelled(true);

		}
	}

}
