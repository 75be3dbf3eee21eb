/*
 * Starts the hub plugin. On enable it stores itself in static fields, writes config.yml with its
 * defaults, and creates and loads the player.yml store. It then registers the event listeners and
 * binds each command name to its executor. The static fields are the state the command classes
 * share: muted is read and changed by the mute commands, and file with playerfile is written by
 * the unban command. Executors built with no argument read HubNetwork.plugin in their
 * constructors, so plugin must be set before any of them is created.
 */
package fr.obtelin.hubnetwork;

import fr.obtelin.hubnetwork.commands.Ban_Command;
import fr.obtelin.hubnetwork.commands.Broadcast_Command;
import fr.obtelin.hubnetwork.commands.HnReload_Command;
import fr.obtelin.hubnetwork.commands.Hub_Command;
import fr.obtelin.hubnetwork.commands.IStream_Command;
import fr.obtelin.hubnetwork.commands.Kick_Command;
import fr.obtelin.hubnetwork.commands.MSG_Command;
import fr.obtelin.hubnetwork.commands.Mute_Command;
import fr.obtelin.hubnetwork.commands.Report_Command;
import fr.obtelin.hubnetwork.commands.SetHub_Command;
import fr.obtelin.hubnetwork.commands.StaffChat_Command;
import fr.obtelin.hubnetwork.commands.Streamer_Command;
import fr.obtelin.hubnetwork.commands.Unban_Command;
import fr.obtelin.hubnetwork.commands.Unmute_Command;
import fr.obtelin.hubnetwork.commands.Vanish_Command;
import fr.obtelin.hubnetwork.listener.BlockListener;
import fr.obtelin.hubnetwork.listener.ChatListener;
import fr.obtelin.hubnetwork.listener.CommandListener;
import fr.obtelin.hubnetwork.listener.FoodListener;
import fr.obtelin.hubnetwork.listener.JoinQuitListener;
import fr.obtelin.hubnetwork.listener.LoginListener;
import fr.obtelin.hubnetwork.listener.PingListener;
import fr.obtelin.hubnetwork.listener.PlayerDropListener;
import fr.obtelin.hubnetwork.listener.PlayerListener;
import fr.obtelin.hubnetwork.listener.SignListener;
import fr.obtelin.hubnetwork.listener.WeatherChangeListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandExecutor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class HubNetwork extends JavaPlugin {

	public static String reason;
	public static Plugin plugin;
	/**
	 * Names of muted players, kept only in memory by the shown code. Mute_Command adds to it and
	 * Unmute_Command removes from it, both keyed by player name.
	 */
	public static ArrayList<String> muted = new ArrayList<String>();
	/**
	 * Location of player.yml, set in onEnable. Unban_Command saves playerfile back to it.
	 */
	public static File file;
	/**
	 * In-memory YAML view of player.yml. Unban_Command writes "<name>.Banned.isBanned" into it
	 * before saving.
	 */
	public static FileConfiguration playerfile;

	public void onEnable() {

		// Set first: the commands and listeners created below read it.
		plugin = this;

		//config.yml
		this.getConfig().options().copyDefaults(true);
		// copyDefaults(true) merges the default values into the loaded config, and saveConfig
		// writes the merged result to config.yml on disk.
		saveConfig();


		//creation du fichier player.yml si il n'existe pas
		if(!getDataFolder().getPath().contains("player.yml") == true){
			// The file sits directly in the plugin's data folder.
			file = new File(getDataFolder().getPath(), "player.yml");
			// The whole file is loaded into memory. Later writes go to this object and reach disk
			// only on save.
			playerfile = YamlConfiguration.loadConfiguration(file);
			try {
				// Saving right after loading puts the file on disk even if it did not exist
				// before.
				playerfile.save(file);
			} catch (IOException e) {
				// A failed save is only printed. Enabling goes on, and playerfile stays usable in
				// memory.
				e.printStackTrace();
			}

		}
		//EVENT ENREGISTREMENT

		//JOIN_QUIT_LISTENER
		Bukkit.getPluginManager().registerEvents(new JoinQuitListener(this), this);
		//SIGN_LISTENER
		Bukkit.getPluginManager().registerEvents(new SignListener(this), this);
		//CHAT_LISTENER
		Bukkit.getPluginManager().registerEvents(new ChatListener(this), this);
		//COMMAND_LISTENER
		Bukkit.getPluginManager().registerEvents(new CommandListener(this), this);
		//LOGIN_LISTENER
		Bukkit.getPluginManager().registerEvents(new LoginListener(this), this);
		//BLOCK_LISTENER
		Bukkit.getPluginManager().registerEvents(new BlockListener(this), this);
		//PLAYER_LISTENER
		Bukkit.getPluginManager().registerEvents(new PlayerListener(this), this);
		//FOOD_LISTENER
		Bukkit.getPluginManager().registerEvents(new FoodListener(this), this);
		//PLAYERDROP_LISTENER
		Bukkit.getPluginManager().registerEvents(new PlayerDropListener(this), this);
		//WETHERCHANGE_LISTENER
		Bukkit.getPluginManager().registerEvents(new WeatherChangeListener(this), this);
		//PING_LISTENER
		Bukkit.getPluginManager().registerEvents(new PingListener(this), this);

		//COMMAND EXECUTOR
		
		//COMMANDE BROADCAST
		CommandExecutor broadcast_command = new Broadcast_Command(this);
		// Each name must be declared in the plugin's command list. getCommand returns null for an
		// undeclared name, and setExecutor would then throw and abort the rest of onEnable.
		this.getCommand("broadcast").setExecutor(broadcast_command);
		
		//COMMANDE VANISH
		CommandExecutor vanish_command = new Vanish_Command();
		// One executor instance serves both vanish and unvanish. Its list of vanished players is
		// therefore shared between the two commands.
		this.getCommand("vanish").setExecutor(vanish_command);
		this.getCommand("unvanish").setExecutor(vanish_command);

		//COMMANDE ISTREAM
		CommandExecutor istream_command = new IStream_Command(this);
		this.getCommand("istream").setExecutor(istream_command);

		//COMMANDE LIST STREAM
		CommandExecutor streamer_command = new Streamer_Command(this);
		this.getCommand("streamer").setExecutor(streamer_command);

		//COMMANDE HNBAN
		CommandExecutor ban_command = new Ban_Command();
		// No-argument executors like this one take whatever they need from the static fields set
		// above.
		this.getCommand("hnban").setExecutor(ban_command);

		//COMMANDE HNKICK
		CommandExecutor kick_command = new Kick_Command();
		this.getCommand("hnkick").setExecutor(kick_command);

		//COMMANDE HNUNBAN
		CommandExecutor unban_command = new Unban_Command();
		this.getCommand("hnunban").setExecutor(unban_command);

		//COMMANDE HNREPORT
		CommandExecutor report_command = new Report_Command();
		this.getCommand("hnreport").setExecutor(report_command);

		//COMMANDE HUB
		CommandExecutor hub_command = new Hub_Command(this);
		this.getCommand("hub").setExecutor(hub_command);

		//COMMANDE SETHUB
		CommandExecutor sethub_command = new SetHub_Command();
		this.getCommand("sethub").setExecutor(sethub_command);
		
		//COMMANDE MSG
		CommandExecutor msg_command = new MSG_Command();
		this.getCommand("msg").setExecutor(msg_command);
		
		//COMMANDE STAFFCHAT
		CommandExecutor staffchat_command = new StaffChat_Command();
		this.getCommand("staffchat").setExecutor(staffchat_command);

		//COMMANDE HNMUTE
		CommandExecutor mute_command = new Mute_Command();
		this.getCommand("hnmute").setExecutor(mute_command);

		//COMMANDE HNUNMUTE
		CommandExecutor unmute_command = new Unmute_Command();
		this.getCommand("hnunmute").setExecutor(unmute_command);

		//COMMANDE HNRELOAD
		CommandExecutor hnreload_command = new HnReload_Command(this);
		// The reload command gets this plugin directly, so it reloads the same config the other
		// commands read.
		this.getCommand("hnreload").setExecutor(hnreload_command);


	}
}
