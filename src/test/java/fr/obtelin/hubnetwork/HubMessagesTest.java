/*
 * Checks the hub's chat commands through lines run by Hub: /sethub and /hub, /broadcast, /msg,
 * vanishing, streaming, staff chat and /hnreload. JUnit builds a new instance for each test, so
 * each one gets its own folder and server. Players join with the permissions listed after their
 * name, comma separated.
 */
package fr.obtelin.hubnetwork;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.ChatColor;
import org.junit.jupiter.api.Test;

class HubMessagesTest {

	private final Hub hub = new Hub();

	HubMessagesTest() throws Exception {
	}

	@Test
	void setHubThenHubTeleports() {
		// Bob may set the hub and Alice holds no permission, yet /hub needs none, so she gets the
		// not-set reply.
		hub.run("join Bob hn.sethub", "join Alice");
		assertTrue(hub.run("Alice /hub").contains("Alice <- " + ChatColor.GRAY + ">> " + ChatColor.RED + "The hub is not set"));
		hub.run("move Bob 10 70 -5", "Bob /sethub");
		// Bob's spot at 10 70 -5 is saved and read back, so Alice lands on those coordinates.
		assertTrue(hub.run("Alice /hub").startsWith("Alice teleported to world 10.0 70.0 -5.0"));
	}

	@Test
	void broadcast() {
		hub.run("join Bob", "join Alice hn.broadcast");
		// The console sends it; "&a" in the words turns green, and the default prefix comes out
		// gold.
		assertTrue(hub.run("/broadcast Hello &aall").contains("Bob <- " + ChatColor.GOLD + "[Broadcast] Hello " + ChatColor.GREEN + "all\n"));
		// Alice holds hn.broadcast but gives no words, so only she gets the prompt and nothing is
		// broadcast.
		assertEquals("Alice <- " + ChatColor.GRAY + ">> " + ChatColor.RED + "Please specify a message.\n", hub.run("Alice /broadcast"));
	}

	@Test
	void privateMessage() {
		hub.run("join Bob hn.sendmessage", "join Alice");
		String sent = hub.run("Bob /msg Alice hi there");
		assertTrue(sent.contains("Alice <- " + ChatColor.DARK_GRAY + "[ " + ChatColor.GRAY + "Bob" + ChatColor.DARK_GRAY + " ] : hi there\n"));
		assertTrue(sent.contains("Bob <- " + ChatColor.BLACK + "[" + ChatColor.RED + "MSG" + ChatColor.BLACK + "] " + ChatColor.GREEN + "Alice " + ChatColor.GREEN + "received your message"));
		assertTrue(hub.run("Bob /msg Alice").contains("Please specify a player and/or a message."));
		assertTrue(hub.run("Bob /msg Nobody hi").contains("Nobody is offline"));
	}

	@Test
	void vanishAndUnvanish() {
		hub.run("join Bob hn.vanish,hn.unvanish", "join Alice");
		// Vanish hides each other player from Bob only; the second line is the server printing the
		// hide call.
		assertEquals("Bob <- " + ChatColor.GRAY + "The other players are now hidden\nBob hides Alice\n", hub.run("Bob /vanish"));
		assertEquals("Bob <- " + ChatColor.GRAY + "The other players are visible again\nBob shows Alice\n", hub.run("Bob /unvanish"));
	}

	@Test
	void streamMessages() {
		hub.run("join Bob hn.istream,hn.showstreamer", "join Alice");
		assertTrue(hub.run("Bob /istream").contains("Alice <- " + ChatColor.DARK_PURPLE + "I am streaming now"));
		// StreamerList still holds the default text, so Bob sees it with its & code turned into
		// dark purple.
		assertEquals("Bob <- " + ChatColor.DARK_PURPLE + "Streamers: none yet\n", hub.run("Bob /streamer"));
	}

	@Test
	void staffChat() {
		hub.run("join Bob hn.scchat", "join Staff hn.scsee", "join Alice");
		assertEquals("Staff <- " + ChatColor.GREEN + "[StaffChat] Bob: " + ChatColor.GOLD + "hello all\n", hub.run("Bob /staffchat hello all"));
		// Alice lacks hn.scchat, so she is refused.
		assertTrue(hub.run("Alice /staffchat hi").contains("You do not have permissions to use"));
		assertTrue(hub.run("Bob /staffchat").contains("Usage: /staffchat <message>"));
	}

	@Test
	void reloadReadsTheEditedConfig() throws Exception {
		hub.run("join Bob hn.reload,hn.showstreamer");
		Path config = new File(hub.folder, "HubNetwork/config.yml").toPath();
		// Only the file on disk changes here, so /streamer keeps the old text until /hnreload
		// runs.
		Files.writeString(config, Files.readString(config).replace("Streamers: none yet", "Streamers: Zoe"));
		assertFalse(hub.run("Bob /streamer").contains("Zoe"));
		hub.run("Bob /hnreload");
		assertTrue(hub.run("Bob /streamer").contains("Streamers: Zoe"));
		// The console may reload too, without any permission line.
		assertEquals("CONSOLE <- " + ChatColor.GREEN + "Configuration reloaded with succes\n", hub.run("/hnreload"));
	}
}
