/*
 * Holds a world's state, game type, numbered spawn points and survivor list as keys in a YAML
 * file. GameState, GameType and the listeners each build a fresh instance for every call. The
 * getters for State, Type and Spawns.Total write a default when the key is missing, so a read can
 * also write the file. Survivors are stored and matched by display name.
 */
package me.quadenia.Utilities;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Stores per-world game data in <worldName>/GameData.yml, relative to the working directory. Each
 * instance reads the file when it is created and again on every set, which saves straight away, so
 * a new instance sees what earlier ones wrote and a kept one doesn't write back an old copy.
 */
public class GameData {

	private World world;
	private File file;
	/**
	 * get reads this in-memory copy without reloading, so reads see only what this instance loaded
	 * or last set.
	 */
	private FileConfiguration config;

	public GameData(World world) {
		this.world = world;
		file = new File(world.getName() + File.separator + "GameData.yml");
		if(!file.exists()) {
			// If the file cannot be created, the stack trace is printed and construction goes on
			// to load it anyway.
			file.getParentFile().mkdirs();
			try {
				file.createNewFile();
			} catch(IOException e) {
				e.printStackTrace();
			}
		}
		config = YamlConfiguration.loadConfiguration(file);
	}

	private void set(String path, Object object) {
		// Reloading before setting adds this change to whatever other instances saved since, so
		// one save does not erase their keys.
		config = YamlConfiguration.loadConfiguration(file);
		config.set(path, object);
		try {
			config.save(file);
		} catch(IOException e) {
			e.printStackTrace();
		}
	}

	private Object get(String path) {
		return config.get(path);
	}

	public void setState(GameState state) {
		set("State", state.toString());
	}

	public void setType(GameType type) {
		set("Type", type.toString());
	}

	public GameState getState() {
		// A missing State key is saved as IN_LOBBY, so a world with no data starts in the lobby.
		if(get("State") == null) {
			set("State", GameState.IN_LOBBY.toString());
			return GameState.IN_LOBBY;
		} else {
			// valueOf throws IllegalArgumentException if the file holds a name that matches no
			// constant.
			return GameState.valueOf((String) get("State"));
		}
	}

	public GameType getType() {
		if(get("Type") == null) {
			set("Type", GameType.NONE.toString());
			return GameType.NONE;
		} else {
			return GameType.valueOf((String) get("Type"));
		}
	}

	public World getWorld() {
		return world;
	}

	/**
	 * Only block coordinates are kept, so fractions, yaw and pitch are dropped; for example, x of
	 * 10.7 is saved as 10 and -0.5 as -1.
	 */
	public void setSpawn(int spawn, Location location) {
		// Moving a spawn that exists keeps the total.
		if(!spawnExists(spawn)) set("Spawns.Total", getTotalSpawns() + 1);
		set("Spawns." + spawn + ".X", location.getBlockX());
		set("Spawns." + spawn + ".Y", location.getBlockY());
		set("Spawns." + spawn + ".Z", location.getBlockZ());
	}

	public void removeSpawn(int spawn) {
		// A missing spawn returns early, so removing it twice does not lower the total twice.
		if(get("Spawns." + spawn) == null) return;
		set("Spawns." + spawn, null);
		set("Spawns.Total", getTotalSpawns() - 1);
	}

	public Location getSpawn(int spawn) {
		// getInt reads a missing key as 0, so an unknown spawn number gives the point 0, 0, 0 in
		// this world.
		return new Location(world, config.getInt("Spawns." + spawn + ".X"), config.getInt("Spawns." + spawn + ".Y"), config.getInt("Spawns." + spawn + ".Z"));
	}

	public boolean spawnExists(int spawn) {
		if(config.contains("Spawns." + spawn)) return true;
		return false;
	}

	public int getTotalSpawns() {
		if(get("Spawns.Total") == null) {
			set("Spawns.Total", 0);
			return 0;
		} else {
			return config.getInt("Spawns.Total");
		}
	}

	public ArrayList<String> getSurvivors() {
		return (ArrayList<String>) get("Survivors");
	}

	public void addSurvivor(Player p) {
		ArrayList<String> list = getSurvivors();
		if(list == null) list = new ArrayList<>();
		// A name already listed is added again, and removeSurvivor takes out only one copy per
		// call.
		list.add(p.getDisplayName());
		set("Survivors", list);
	}

	public void removeSurvivor(Player p) {
		ArrayList<String> list = getSurvivors();
		if(list == null) return;
		list.remove(p.getDisplayName());
		set("Survivors", list);
	}

	/**
	 * Setting null deletes the key, so getSurvivors returns null afterwards and every player
	 * counts as DEAD.
	 */
	public void clearSurvivors() {
		set("Survivors", null);
	}

	public boolean isSurvivor(Player p) {
		ArrayList<String> list = getSurvivors();
		if(list != null && list.contains(p.getDisplayName())) return true;
		return false;
	}

	public Groups getGroup(Player p) {
		if(!isSurvivor(p)) {
			return Groups.DEAD;
		} else {
			return Groups.SURVIVOR;
		}
	}

}
