/*
 * Checks that enabling the plugin in a fresh folder writes config.yml with its default
 * StreamerList and creates player.yml under HubNetwork, and that /streamer answers.
 */
package fr.obtelin.hubnetwork;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class EnableTest {

	@Test
	void enableWritesConfigAndPlayerFileAndBindsCommands() throws Exception {
		Hub hub = new Hub();
		File data = new File(hub.folder, "HubNetwork");
		assertEquals("&5Streamers: none yet", YamlConfiguration.loadConfiguration(new File(data, "config.yml")).getString("StreamerList"));
		assertTrue(new File(data, "player.yml").exists());
		// The & code in the stored text comes back as dark purple, and a line with no name runs as
		// CONSOLE.
		assertEquals("CONSOLE <- " + ChatColor.DARK_PURPLE + "Streamers: none yet\n", hub.run("/streamer"));
	}
}
