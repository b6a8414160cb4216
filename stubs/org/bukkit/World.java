// Stand-in for the Minecraft server's worlds (see README): players, blocks, pvp and weather.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class World {

	private String name;
	private Location spawn = new Location(this, 0, 64, 0);
	private List<Player> players = new ArrayList<>();
	private Map<String, Block> blocks = new HashMap<>();
	private boolean pvp = true;
	private boolean storm;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public List<Player> getPlayers() {
		return players;
	}

	public Location getSpawnLocation() {
		return spawn;
	}

	public Block getBlockAt(int x, int y, int z) {
		String key = x + "," + y + "," + z;
		// Coordinates not yet asked for give a new air block, so every world starts empty, unlike
		// a server world with terrain.
		if (!blocks.containsKey(key)) blocks.put(key, new Block());
		return blocks.get(key);
	}

	public boolean getPVP() {
		return pvp;
	}

	public void setPVP(boolean pvp) {
		this.pvp = pvp;
	}

	public boolean hasStorm() {
		return storm;
	}

	public void setStorm(boolean storm) {
		this.storm = storm;
	}

	/**
	 * Heard by the players within 16 blocks.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		for (Player player : players) {
			if (player.getLocation().distanceSquared(location) <= 256) player.playSound(location, sound, volume, pitch);
		}
	}
}
