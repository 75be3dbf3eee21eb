// Stand-in for the Bukkit server API: only the members HubNetwork calls.
package org.bukkit;

public enum GameMode {
	SURVIVAL, ADVENTURE
}
