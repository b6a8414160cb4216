// Stand-in for the Minecraft server's console (see README): loads the plug-in and plays the server's part, line by line.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.yaml.snakeyaml.Yaml;

public class Console {

	private static final String USAGE = "Lines: join <player> <world> [op] | <player> /<command> [args] | <player> say <text>"
			+ " | <player> sign|look <x> <y> <z> | <player> click left|right | <player> gamemode creative|survival"
			+ " | <player> tp <world> | <player> hunger <level> | <player> die | <player> status"
			+ " | rain|clear <world> | wait <seconds> | stop";

	private static JavaPlugin plugin;

	/**
	 * Takes the names of the worlds to create.
	 */
	public static void main(String[] worlds) throws Exception {
		start(worlds);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			handle(line);
		}
		plugin.onDisable();
	}

	public static void start(String... worlds) throws Exception {
		Server server = new Server();
		for (String name : worlds) {
			server.getWorlds().add(new World(name));
		}
		Bukkit.setServer(server);
		Map<String, Object> description = new Yaml().load(Console.class.getClassLoader().getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		System.out.println("Enabled " + description.get("name") + " " + description.get("version") + " with the worlds " + Arrays.toString(worlds));
	}

	public static void handle(String line) {
		String[] words = line.trim().split("\\s+");
		Server server = Bukkit.getServer();
		try {
			if (words[0].equals("join")) {
				World world = server.getWorld(words[2]);
				// No PlayerJoinEvent is fired here, unlike on a server, so the player is simply
				// added to the lists.
				Player player = new Player(words[1], world.getSpawnLocation(), words.length > 3 && words[3].equals("op"));
				server.players.add(player);
				world.getPlayers().add(player);
				System.out.println(words[1] + " joined " + world.getName());
			} else if (words[0].equals("wait")) {
				// Scheduled tasks run only during wait, twenty ticks per second, whereas a server
				// ticks on its own.
				for (int i = Integer.parseInt(words[1]) * 20; i > 0; i--) {
					server.getScheduler().tick();
				}
			} else if (words[0].equals("rain") || words[0].equals("clear")) {
				World world = server.getWorld(words[1]);
				WeatherChangeEvent event = new WeatherChangeEvent(world, words[0].equals("rain"));
				server.getPluginManager().callEvent(event);
				if (!event.isCancelled()) world.setStorm(event.toWeatherState());
				System.out.println("Weather in " + world.getName() + ": " + (world.hasStorm() ? "rain" : "clear"));
			} else {
				handle(player(server, words[0]), words, line.trim());
			}
		} catch (RuntimeException e) {
			System.out.println(USAGE);
		}
	}

	private static Player player(Server server, String name) {
		for (Player player : server.getOnlinePlayers()) {
			if (player.getName().equals(name)) return player;
		}
		throw new IllegalArgumentException(name + " isn't online");
	}

	private static void handle(Player player, String[] words, String line) {
		Server server = Bukkit.getServer();
		if (words[1].startsWith("/")) {
			PluginCommand command = plugin.getCommand(words[1].substring(1));
			if (command == null) player.sendMessage("Unknown command.");
			else command.execute(player, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
		} else if (words[1].equals("say")) {
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, line.split("\\s+", 3)[2]);
			server.getPluginManager().callEvent(event);
			// The formatted line is printed once, with colours stripped, instead of being sent to
			// each recipient as a server does.
			System.out.println(ChatColor.stripColor(String.format(event.getFormat(), player.getDisplayName(), event.getMessage())));
		} else if (words[1].equals("sign") || words[1].equals("look")) {
			player.setTarget(player.getWorld().getBlockAt(Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4])));
			if (words[1].equals("sign")) player.getTargetBlock(null, 5).setType(Material.SIGN_POST);
		} else if (words[1].equals("click")) {
			Action action = Action.valueOf(words[2].toUpperCase() + "_CLICK_BLOCK");
			server.getPluginManager().callEvent(new PlayerInteractEvent(player, action, player.getTargetBlock(null, 5)));
		} else if (words[1].equals("gamemode")) {
			player.setGameMode(GameMode.valueOf(words[2].toUpperCase()));
		} else if (words[1].equals("tp")) {
			player.teleport(server.getWorld(words[2]).getSpawnLocation());
		} else if (words[1].equals("hunger")) {
			FoodLevelChangeEvent event = new FoodLevelChangeEvent(player, Integer.parseInt(words[2]));
			server.getPluginManager().callEvent(event);
			if (!event.isCancelled()) player.setFoodLevel(event.getFoodLevel());
		} else if (words[1].equals("die")) {
			// Only the event is fired: the player keeps their world, place and state, unlike on a
			// server, where dying also leads to a respawn.
			server.getPluginManager().callEvent(new PlayerDeathEvent(player));
		} else if (words[1].equals("status")) {
			List<String> effects = new ArrayList<>();
			for (PotionEffect effect : player.getActivePotionEffects()) {
				effects.add(effect.getType().name());
			}
			Location at = player.getLocation();
			ItemStack hand = player.getInventory().getItemInHand();
			System.out.println("[" + player.getName() + "] world " + player.getWorld().getName() + " (pvp " + player.getWorld().getPVP() + "), at "
					+ at.getBlockX() + " " + at.getBlockY() + " " + at.getBlockZ() + ", level " + player.getLevel() + ", food " + player.getFoodLevel()
					+ ", " + player.getGameMode() + ", effects " + effects + ", holding " + (hand == null ? "nothing" : ChatColor.stripColor(hand.getItemMeta().getDisplayName())));
		} else {
			throw new IllegalArgumentException(line);
		}
	}
}
