/*
 * Checks the hub's protections for an online Bob. Block break, place, item drop, hunger, damage
 * and rain are all cancelled, and listed commands are blocked. Social-network signs are rewritten,
 * and the server list ping shows the configured message and player limit unless that is switched
 * off.
 */
package fr.obtelin.hubnetwork;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.ChatColor;
import org.junit.jupiter.api.Test;

class ProtectionTest {

	private final Hub hub = new Hub();

	ProtectionTest() throws Exception {
		// Runs before each test, since JUnit builds a new instance for every test.
		hub.run("join Bob hn.sendmessage", "join Alice");
	}

	@Test
	void blocksAndDropsAreCancelled() {
		assertEquals("Bob break cancelled\nBob place cancelled\nBob drop cancelled\n", hub.run("break Bob", "place Bob", "drop Bob"));
	}

	@Test
	void hungerDamageAndRainAreCancelled() {
		assertEquals("Bob food change cancelled\nBob damage cancelled\n", hub.run("food Bob 5", "damage Bob 4"));
		// Rain is cancelled, while clearing goes through and is printed.
		assertEquals("weather change cancelled\nweather: clear\n", hub.run("weather rain", "weather clear"));
	}

	@Test
	void blockedCommandsAreNotRun() {
		String blocked = "Bob <- " + ChatColor.RED + "This command is blocked\n";
		// "/pl" and "/PLUGINS" both match the block list, whatever their case.
		assertEquals(blocked + blocked, hub.run("Bob /pl", "Bob /PLUGINS"));
		// /msg is not on the list, so it still runs.
		assertTrue(hub.run("Bob /msg Alice hi").contains(" ] : hi\n"));
	}

	@Test
	void socialNetworkSigns() {
		// A sign with [RS] on the first line and a network name on the second is rewritten as a
		// coloured title and a link.
		assertEquals("Bob sign: " + ChatColor.DARK_BLUE + "[Facebook] | --------- | " + ChatColor.DARK_BLUE + "facebook.com/yourserver | ---------\n", hub.run("sign Bob [RS]|Facebook||"));
		String[][] signs = { { "Twitter", "[Twitter]", "@yourserver" }, { "Youtube", "[YouTube]", "youtube.com/yourserver" },
				{ "Website", "[Website]", "http://localhost" }, { "ServerIp", "[IpAdress]", "localhost" }, { "TeamSpeakIp", "[TeamSpeak]", "localhost" },
				{ "MumbleIp", "[Mumble]", "localhost" }, { "DiscordIp", "[Discord]", "http://localhost/discord" } };
		for (String[] sign : signs) {
			String out = hub.run("sign Bob [RS]|" + sign[0] + "||");
			// Each colour code is matched as any one character, so only the texts are checked.
			assertTrue(out.matches("Bob sign: §.\\Q" + sign[1] + " | --------- | \\E§.\\Q" + sign[2] + " | ---------\n\\E"), out);
		}
		// Without [RS] the sign is left as written.
		assertEquals("Bob sign: hello | world |  | \n", hub.run("sign Bob hello|world||"));
	}

	@Test
	void serverListPing() {
		assertEquals("MOTD: " + ChatColor.GOLD + "Hub\n" + ChatColor.GRAY + "Welcome\nmax players: 100\n", hub.run("ping"));
		hub.plugin.getConfig().set("ServerListMessage.Enable", false);
		// With the switch off, the ping keeps the server's own MOTD and limit of 20.
		assertEquals("MOTD: A Minecraft Server\nmax players: 20\n", hub.run("ping"));
	}
}
