// Stand-in for a Bukkit server: loads the plug-in that plugin.yml names and drives it from console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> online = new HashMap<>();
	private final JavaPlugin plugin;

	/**
	 * Bukkit's Server is an interface; this class loads and enables just the one plug-in that
	 * plugin.yml names.
	 */
	public Server(File pluginsFolder) throws Exception {
		Map<String, String> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.get("main")).newInstance();
		plugin.init(this, new File(pluginsFolder, description.get("name")));
		plugin.onEnable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Bukkit's dispatchCommand returns a boolean; here a line fires a join or quit event and
	 * returns its final message.
	 */
	public String command(String line) throws Exception {
		String[] words = line.trim().split(" +");
		if (words[0].equals("join") && words.length > 1) {
			List<String> rest = Arrays.asList(words).subList(2, words.length);
			Player player = new Player(words[1], rest.contains("op"), rest);
			online.put(words[1], player);
			PlayerJoinEvent event = new PlayerJoinEvent(player, ChatColor.YELLOW + words[1] + " joined the game");
			pluginManager.callEvent(event);
			return event.getJoinMessage();
		}
		if (words[0].equals("quit") && words.length == 2 && online.containsKey(words[1])) {
			PlayerQuitEvent event = new PlayerQuitEvent(online.remove(words[1]), ChatColor.YELLOW + words[1] + " left the game");
			pluginManager.callEvent(event);
			return event.getQuitMessage();
		}
		return "Usage: join NAME [op] [PERMISSION...], quit NAME or stop";
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = console.readLine()) != null && !line.trim().equals("stop");) {
			System.out.println(server.command(line));
		}
		server.plugin.onDisable();
	}
}
