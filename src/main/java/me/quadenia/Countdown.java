/*
 * Runs a per-world start countdown as a repeating task once a second on the main thread. In a
 * world whose type is not NONE and whose state is STARTING, each run checks the minimum player
 * count and shows and announces the seconds left. At zero it switches the world to IN_GAME,
 * records each player as a survivor, and blinds and slows them. Three runs later it plays ambient
 * sounds and cancels itself.
 */
package me.quadenia;

import me.quadenia.Utilities.Chat;
import me.quadenia.Utilities.GameData;
import me.quadenia.Utilities.GameState;
import me.quadenia.Utilities.GameType;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Countdown implements Runnable {

	private Oblivion plugin;
	private World world;
	private int id;
	/**
	 * Holds the seconds left. It starts at 5, is reset to 30 when too few players are present,
	 * drops by one each run, and goes below zero after the start.
	 */
	private int time = 5;
	private int minimum = 0;
	/**
	 * Scheduling begins in the constructor, so creating a Countdown starts it.
	 */
	public Countdown(Oblivion plugin, World world) {
		this.plugin = plugin;
		this.world = world;
		start();
	}

	public void start() {
		// The first run comes after 20 ticks and then every 20 ticks after that. The id is kept so
		// that stop can cancel this task.
		id = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, this, 20, 20);
	}

	public void stop() {
		Bukkit.getScheduler().cancelTask(id);
	}

	public void restart() {
		stop();
		start();
	}

	public void run() {
		if (!GameType.getType(world).equals(GameType.NONE)) {

			if (GameState.isState(world, GameState.STARTING)) {

				if (GameType.getType(world).equals(GameType.NIGHTMARE)) {
					minimum = plugin.getMinNightmarePlayersFromConfig();
				}

				if (GameType.getType(world).equals(GameType.APOCALYPSE)) {
					minimum = plugin.getMinApocalypsePlayersFromConfig();
				}

				// Returning early skips the decrement, so a later restart counts down from 30.
				if (world.getPlayers().size() < minimum) {
					stop();
					time = 30;
					Chat.broadcast(world, ChatColor.RED + "There aren't enough players to start!");
					return;
				}

				if (plugin.getConfig().getBoolean("useEXPBar")) {
					if(time > -1) {
						for(Player player : world.getPlayers()) {
							player.setLevel(time);
						}
					}
				}

				if (time == 0) {
					Chat.broadcastStart(world);
					GameState.setState(world, GameState.IN_GAME);
					// Survivors of an earlier game in this world are dropped first.
					new GameData(world).clearSurvivors();
					for(Player p : world.getPlayers()) {
						world.playSound(p.getLocation(), Sound.AMBIENCE_THUNDER, 1.2F, 0.4F);
						world.playSound(p.getLocation(), Sound.WITHER_SPAWN, 1.0F, 0.1F);
						GameData gameData = new GameData(world);
						gameData.addSurvivor(p);
						PotionEffect blindness = new PotionEffect(PotionEffectType.BLINDNESS, 1000000, 1);
						PotionEffect slowness = new PotionEffect(PotionEffectType.SLOW, 1000000, 1);

						p.addPotionEffect(blindness);
						p.addPotionEffect(slowness);
					}
				}

				// Announces at 30 and 15 and at each second from 10 down to 1. The value 0 is left
				// to the start broadcast above.
				if (time == 30 || time == 15 || (time <= 10 && time != 0)) {
					Chat.broadcast(world, ChatColor.YELLOW + "The game will start in " + ChatColor.DARK_AQUA + time + ChatColor.YELLOW + " seconds!");
					for(Player player : world.getPlayers()) {
						world.playSound(player.getLocation(), Sound.CLICK, 1.0F, 1.0F);
					}
				}
			}

			// This is reached three runs after the start, once time has gone 0, -1, -2, -3.
			if (GameState.isState(world, GameState.IN_GAME) && time == -3) {
				for(Player p : world.getPlayers()) {
					world.playSound(p.getLocation(), Sound.AMBIENCE_CAVE, 2.0F, 0.73F);
					world.playSound(p.getLocation(), Sound.PORTAL, 1.5F, 0.01F);
				}
				stop();
			}
		}
		time--;
	}
}
