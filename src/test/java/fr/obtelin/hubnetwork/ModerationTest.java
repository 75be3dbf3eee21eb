/*
 * Checks /hnban, /hnkick, /hnreport, /hnunban, /hnmute and /hnunmute, their replies to wrong
 * input, and the login checks for bans, maintenance and a full server. An Enforcements listener
 * registered on the plugin records every EnforcerListener event, so tests can assert their order
 * and type. Lines with no name before them run as the console.
 */
package fr.obtelin.hubnetwork;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.obtelin.hubnetwork.listener.EnforcerListener;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.junit.jupiter.api.Test;

public class ModerationTest {

	public static class Enforcements implements Listener {
		/**
		 * Events in the order they were fired, index 0 being the first.
		 */
		final List<EnforcerListener> seen = new ArrayList<>();

		@EventHandler
		public void on(EnforcerListener event) { seen.add(event); }
	}

	private final Hub hub = new Hub();
	private final Enforcements enforcements = new Enforcements();

	ModerationTest() throws Exception {
		// Registered anew for each test instance, so seen starts empty in every test.
		Bukkit.getPluginManager().registerEvents(enforcements, hub.plugin);
	}

	@Test
	void banKicksRecordsAndRefusesLogin() {
		hub.run("join Bob");
		// Bob is online, so the ban kicks him with the reason "spam".
		assertTrue(hub.run("/hnban Bob spam").contains("Bob kicked: You are banned for : spam\n"));
		assertTrue(Bukkit.getOfflinePlayer("Bob").isBanned());
		YamlConfiguration players = YamlConfiguration.loadConfiguration(HubNetwork.file);
		assertTrue(players.getBoolean("Bob.Banned.isBanned"));
		assertEquals("spam", players.getString("Bob.Banned.Reason"));
		// The BAN event is the first one recorded.
		assertEquals(Type.BAN, enforcements.seen.get(0).getType());
		String refused = hub.run("join Bob");
		// The login refusal quotes the reason stored with the ban.
		assertTrue(refused.startsWith("Bob login refused: KICK_BANNED: " + ChatColor.GRAY + "You are banned for : " + ChatColor.DARK_RED + "spam"));
		assertTrue(refused.contains("Think it is a mistake? Contact us."));

		// Carl never joined and no reason is given, so no Reason key is stored and the refusal
		// carries no reason.
		hub.run("/hnban Carl");
		assertNull(YamlConfiguration.loadConfiguration(HubNetwork.file).getString("Carl.Banned.Reason"));
		assertTrue(hub.run("join Carl").startsWith("Carl login refused: KICK_BANNED: " + ChatColor.GRAY + "You are banned !"));
	}

	@Test
	void kickAndReport() {
		hub.run("join Bob", "join Staff hn.seereport");
		String kicked = hub.run("/hnkick Bob afk");
		assertTrue(kicked.contains("Bob kicked: You have been kicked for : afk\n"));
		assertTrue(kicked.contains("Staff <- " + ChatColor.GRAY + ">> " + ChatColor.YELLOW + "Bob has been kicked !"));
		// The KICK event carries Bob, who was still online when it fired.
		assertEquals(Type.KICK, enforcements.seen.get(0).getType());
		assertEquals("Bob", enforcements.seen.get(0).getPlayer().getName());
		assertFalse(Bukkit.getOfflinePlayer("Bob").isOnline());

		hub.run("join Bob hn.report");
		String reported = hub.run("Bob /hnreport Staff spams the chat");
		assertTrue(reported.contains("Staff <- " + ChatColor.RED + "[Report] Bob reported Staff : spams the chat\n"));
		assertTrue(reported.contains("Bob <- " + ChatColor.GRAY + ">> " + ChatColor.GREEN + "Your report has been sent"));
		// The reporter holds no hn.seereport, so only Staff sees the report.
		assertFalse(reported.contains("Bob <- " + ChatColor.RED + "[Report]"));
	}

	@Test
	void unbanLetsThePlayerBackIn() {
		hub.run("join Bob", "/hnban Bob spam");
		assertTrue(hub.run("/hnunban Bob").contains("Bob has been unbanned !"));
		assertFalse(Bukkit.getOfflinePlayer("Bob").isBanned());
		assertFalse(YamlConfiguration.loadConfiguration(HubNetwork.file).getBoolean("Bob.Banned.isBanned"));
		// Index 1, because the BAN from the setup line is recorded first.
		assertEquals(Type.PARDON, enforcements.seen.get(1).getType());
		assertTrue(hub.run("join Bob").contains("Bob joined the game"));
	}

	@Test
	void muteAndUnmute() {
		hub.run("join Mod hn.mute,hn.unmute", "join Mia");
		hub.run("Mod /hnmute Mia flood");
		String muted = hub.run("chat Mia hello");
		// A muted player's chat reaches no one; only the muted reply is printed.
		assertEquals("Mia <- You can't talk here, you are muted\n", muted);
		hub.run("Mod /hnunmute Mia");
		assertTrue(hub.run("chat Mia hello").contains("Mod <- <Mia> hello"));
		hub.run("Mod /hnmute Mia flood");
		// The console can unmute as well, and the player is told.
		assertTrue(hub.run("/hnunmute Mia").contains("Mia <- You have been unmute"));
	}

	@Test
	void wrongInputReplies() {
		// Bob is banned here so that the later /hnban hits the already-banned reply.
		hub.run("join Bob", "join Mod hn.mute,hn.unmute", "/hnban Bob");
		String prompt = ChatColor.GRAY + ">> " + ChatColor.RED;
		assertEquals("CONSOLE <- " + prompt + "Please specify a player!\n", hub.run("/hnban"));
		assertEquals("CONSOLE <- " + prompt + "Player Bob is already banned!\n", hub.run("/hnban Bob"));
		assertEquals("CONSOLE <- " + prompt + "Please specify a player!\n", hub.run("/hnkick"));
		assertEquals("CONSOLE <- " + prompt + "Could not find player Nobody!\n", hub.run("/hnkick Nobody"));
		// Only one word is given, so the reason check fails before the name is looked up, though
		// Mod is online.
		assertEquals("CONSOLE <- " + prompt + "Please specify a player and a reason.\n", hub.run("/hnreport Mod"));
		assertEquals("CONSOLE <- " + prompt + "Nobody is offline\n", hub.run("/hnreport Nobody cheats"));
		assertEquals("CONSOLE <- " + prompt + "Player Dan are not banned player!\n", hub.run("/hnunban Dan"));
		assertEquals("Mod <- This player is not muted\n", hub.run("Mod /hnunmute Mod"));
		// Ghost is not online, so /hnmute asks for a player.
		assertEquals("Mod <- Please specify player\n", hub.run("Mod /hnmute Ghost spam"));
	}

	@Test
	void loginChecksMaintenanceAndFullServer() {
		hub.plugin.getConfig().set("Maintenance.Enable", true);
		// During maintenance a player without hn.maintenance is refused with the KICK_BANNED
		// result.
		assertEquals("Bob login refused: KICK_BANNED: " + ChatColor.RED + "The server is under maintenance\n", hub.run("join Bob"));
		assertTrue(hub.run("join Admin hn.maintenance").contains("Admin joined the game"));
		hub.plugin.getConfig().set("Maintenance.Enable", false);
		// With a limit of 1 and Admin still online, Bob is refused as full, while hn.joinfull lets
		// Vip in.
		hub.run("maxplayers 1");
		assertTrue(hub.run("join Bob").startsWith("Bob login refused: KICK_FULL"));
		assertTrue(hub.run("join Vip hn.joinfull").contains("Vip joined the game"));
	}
}
