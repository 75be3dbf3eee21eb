// Stand-in for a Bukkit server: loads plug-in jars and plays players from console lines. Not a Minecraft server.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerLoginEvent.Result;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer extends Server {

	private final File pluginsFolder;
	private final Map<String, PluginCommand> commands = new LinkedHashMap<>();

	public StandInServer(PrintStream out, File pluginsFolder) {
		super(out);
		this.pluginsFolder = pluginsFolder;
		Bukkit.setServer(this);
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new PrintStream(System.out, true, StandardCharsets.UTF_8), new File("plugins"));
		for (String jar : args) server.load(new URLClassLoader(new URL[] { new File(jar).toURI().toURL() }, StandInServer.class.getClassLoader()));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			try {
				server.console(line.trim());
			} catch (RuntimeException e) {
				server.out.println("Bad line: " + line + " (" + e + ")");
			}
		}
	}

	/** Reads plugin.yml (name, main, commands) from the loader, creates the main class, binds its commands and enables it. */
	@SuppressWarnings("unchecked")
	public JavaPlugin load(ClassLoader loader) throws Exception {
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		Map<String, PluginCommand> declared = new LinkedHashMap<>();
		Object names = description.get("commands");
		if (names instanceof Map) for (Object name : ((Map<Object, Object>) names).keySet()) declared.put(name.toString().toLowerCase(), new PluginCommand(name.toString()));
		commands.putAll(declared);
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).getDeclaredConstructor().newInstance();
		plugin.init(new File(pluginsFolder, (String) description.get("name")), declared);
		plugin.onEnable();
		out.println("Enabled " + description.get("name"));
		return plugin;
	}

	/** Runs one console line; the README lists them. */
	public void console(String line) {
		String[] words = line.split(" ");
		if (line.isEmpty()) return;
		if (line.startsWith("/")) {
			dispatch(console, line.substring(1));
			return;
		}
		switch (words[0]) {
			case "join" -> join(words[1], words.length > 2 ? words[2].split(",") : new String[0]);
			case "weather" -> {
				WeatherChangeEvent event = fire(new WeatherChangeEvent(words[1].equals("rain")));
				if (event.isCancelled()) out.println("weather change cancelled");
				else out.println("weather: " + (event.toWeatherState() ? "rain" : "clear"));
			}
			case "ping" -> {
				ServerListPingEvent event = fire(new ServerListPingEvent("A Minecraft Server", maxPlayers));
				out.println("MOTD: " + event.getMotd());
				out.println("max players: " + event.getMaxPlayers());
			}
			case "maxplayers" -> maxPlayers = Integer.parseInt(words[1]);
			default -> playerLine(words, line);
		}
	}

	private void playerLine(String[] words, String line) {
		boolean command = words.length > 1 && words[1].startsWith("/");
		Player player = words.length > 1 ? getPlayerExact(command ? words[0] : words[1]) : null;
		if (player == null) {
			out.println("Unknown line, or player not online: " + line);
			return;
		}
		if (command) {
			PlayerCommandPreprocessEvent event = fire(new PlayerCommandPreprocessEvent(player, line.substring(line.indexOf('/'))));
			if (!event.isCancelled()) dispatch(player, event.getMessage().substring(1));
			return;
		}
		String rest = words.length > 2 ? line.split(" ", 3)[2] : "";
		switch (words[0]) {
			case "quit" -> quit(player);
			case "chat" -> {
				// A player's chat is handled off the main thread, which runs scheduled tasks meanwhile.
				Thread chat = new Thread(() -> {
					AsyncPlayerChatEvent event = fire(new AsyncPlayerChatEvent(player, rest));
					// The chat line goes to the online players only; a Bukkit server also logs it
					// to the console.
					if (!event.isCancelled()) broadcastToPlayers(String.format(event.getFormat(), player.getDisplayName(), event.getMessage()));
				});
				chat.start();
				getScheduler().runTasksUntilEnd(chat);
			}
			case "sign" -> {
				String[] lines = Arrays.copyOf(rest.split("\\|", 4), 4);
				Arrays.setAll(lines, i -> lines[i] == null ? "" : lines[i]);
				SignChangeEvent event = fire(new SignChangeEvent(lines));
				out.println(player.getName() + " sign: " + String.join(" | ", event.getLines()));
			}
			case "drop" -> cancelled(player, "drop", fire(new PlayerDropItemEvent(player)));
			case "break" -> cancelled(player, "break", fire(new BlockBreakEvent()));
			case "place" -> cancelled(player, "place", fire(new BlockPlaceEvent()));
			case "food" -> {
				FoodLevelChangeEvent event = fire(new FoodLevelChangeEvent(Integer.parseInt(words[2])));
				if (event.isCancelled()) out.println(player.getName() + " food change cancelled");
				else player.setFoodLevel(event.getFoodLevel());
			}
			case "damage" -> {
				EntityDamageEvent event = fire(new EntityDamageEvent(player, Double.parseDouble(words[2])));
				if (event.isCancelled()) out.println(player.getName() + " damage cancelled");
				else player.setHealth(player.health - event.getDamage());
			}
			case "move" -> player.teleport(new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]), 0, 0));
			default -> out.println("Unknown line: " + line);
		}
	}

	private void join(String name, String[] permissions) {
		Player player = known.computeIfAbsent(name.toLowerCase(), key -> new Player(name));
		player.permissions.clear();
		player.permissions.addAll(Arrays.asList(permissions));
		boolean full = online.size() >= maxPlayers;
		// The result starts as refused only when the server is full; a banned name logs in here,
		// where a Bukkit server starts it as KICK_BANNED.
		PlayerLoginEvent login = fire(new PlayerLoginEvent(player, full ? Result.KICK_FULL : Result.ALLOWED, full ? "The server is full!" : ""));
		if (login.getResult() != Result.ALLOWED) {
			out.println(name + " login refused: " + login.getResult() + ": " + login.getKickMessage());
			return;
		}
		online.put(name.toLowerCase(), player);
		PlayerJoinEvent event = fire(new PlayerJoinEvent(player, ChatColor.YELLOW + name + " joined the game"));
		played.add(name.toLowerCase());
		if (event.getJoinMessage() != null && !event.getJoinMessage().isEmpty()) broadcastMessage(event.getJoinMessage());
	}

	private void dispatch(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command");
			return;
		}
		try {
			// What the executor returns is not used; Bukkit sends the command's usage text when it
			// returns false.
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException e) {
			sender.sendMessage("An internal error occurred while attempting to perform this command: " + e);
		}
	}

	private void broadcastToPlayers(String message) {
		for (Player player : online.values()) player.sendMessage(message);
	}

	private void cancelled(Player player, String action, Event event) {
		out.println(player.getName() + " " + action + (event.isCancelled() ? " cancelled" : " done"));
	}

	private <E extends Event> E fire(E event) {
		getPluginManager().callEvent(event);
		return event;
	}
}
