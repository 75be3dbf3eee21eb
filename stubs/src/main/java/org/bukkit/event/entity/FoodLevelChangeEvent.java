// Stand-in for the Bukkit server API: only the members HubNetwork calls.
package org.bukkit.event.entity;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class FoodLevelChangeEvent extends Event implements Cancellable {

	private final int foodLevel;

	public FoodLevelChangeEvent(int foodLevel) { this.foodLevel = foodLevel; }

	public int getFoodLevel() { return foodLevel; }
}
