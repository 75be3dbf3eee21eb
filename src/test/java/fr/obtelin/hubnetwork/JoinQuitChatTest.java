/*
 * Checks what joining, quitting and chatting do. A join sets health, food, game mode, team prefix,
 * title and tab list, then announces the arrival in chat or on the action bar as the config
 * switches say. Quits are announced the same way. Chat carries the group prefix, and black-listed
 * words are masked.
 */
package fr.obtelin.hubnetwork;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class JoinQuitChatTest {

	private final Hub hub = new Hub();

	JoinQuitChatTest() throws Exception {
	}

	@Test
	void joinSetsUpThePlayerAndAnnouncesIt() {
		String admin = ChatColor.DARK_RED + "[Admin]";
		// prefix.admin gives the [Admin] team prefix and join.admin the red join text; Bob, alone
		// online, sees his own announcement.
		String joined = hub.run("join Bob prefix.admin,join.admin");
		assertEquals("Bob health: 20.0\nBob food: 20\nBob game mode: ADVENTURE\nBob team prefix: " + admin + " \n"
				+ "Bob title: " + ChatColor.GOLD + "Welcome / " + ChatColor.GRAY + "to the hub\nBob tab: " + ChatColor.GOLD + "Hub / " + ChatColor.GRAY + "Have fun\n"
				+ "Bob <- " + admin + "Bob " + ChatColor.DARK_RED + "joined the hub\n" + "CONSOLE <- " + admin + "Bob " + ChatColor.DARK_RED + "joined the hub\n", joined);
		// A new player gets a player.yml entry marked not banned.
		assertEquals(false, YamlConfiguration.loadConfiguration(HubNetwork.file).get("Bob.Banned.isBanned"));

		// Switching the action bar on in the live config changes the very next join, and then no
		// chat line is sent.
		hub.plugin.getConfig().set("JoinMessage.ActionBar.Enable", true);
		String actionBar = hub.run("join Alice join.admin");
		assertTrue(actionBar.contains("Bob action bar: " + admin + " Alice " + ChatColor.DARK_RED + "joined the hub\n"));
		assertTrue(actionBar.contains("Alice action bar: "));
		assertFalse(actionBar.contains("<-"));

		// With both switches off, a join prints no message line at all.
		hub.plugin.getConfig().set("JoinMessage.Chat.Enable", false);
		hub.plugin.getConfig().set("JoinMessage.ActionBar.Enable", false);
		assertFalse(hub.run("join Carl").contains("<-"));
	}

	@Test
	void quitAnnouncesIt() {
		hub.run("join Bob quit.admin,join.admin", "join Alice");
		assertTrue(hub.run("quit Bob").contains("Alice <- Bob " + ChatColor.DARK_RED + "left the hub\n"));
		hub.plugin.getConfig().set("QuitMessage.ActionBar.Enable", true);
		hub.run("join Bob quit.admin,join.admin");
		String quit = hub.run("quit Bob");
		assertTrue(quit.contains("Alice action bar: " + ChatColor.DARK_RED + "[Admin] Bob " + ChatColor.DARK_RED + "left the hub\n"));
		assertFalse(quit.contains("<-"));
	}

	@Test
	void chatShowsTheGroupPrefix() {
		hub.run("join Bob prefix.vip", "join Alice");
		String vip = ChatColor.GREEN + "[Vip]";
		String chat = hub.run("chat Bob hello 100%");
		assertTrue(chat.startsWith("Bob team prefix: " + vip + " \n"));
		// "hello 100%" comes through intact, so the % in the words survives the chat format.
		assertTrue(chat.contains("Alice <- " + vip + ChatColor.GREEN + " Bob" + ChatColor.WHITE + " >> hello 100%\n"));
	}

	@Test
	void blackListedWordsAreCensored() {
		hub.run("join Bob", "join Alice");
		// Each letter of the matched word becomes "#", five for "idiot", and the writer is warned
		// first.
		assertEquals("Bob <- " + ChatColor.RED + "Please mind your language\nBob <- <Bob> you are a #####\nAlice <- <Bob> you are a #####\n", hub.run("chat Bob you are a idiot"));
		assertEquals("Bob <- <Bob> you are kind\nAlice <- <Bob> you are kind\n", hub.run("chat Bob you are kind"));
	}
}
