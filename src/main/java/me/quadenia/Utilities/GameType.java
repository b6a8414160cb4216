/*
 * Names a world's game mode, with the display name and description shown in chat headers. getType
 * reads the mode from the world's GameData, which records a world with no Type key as NONE.
 */
package me.quadenia.Utilities;

import org.bukkit.World;

public enum GameType {
	NIGHTMARE("Nightmare", "Complete the tasks listed in the Book of Rituals to win."),
	APOCALYPSE("Apocalypse", "Survive as long as you can. Good luck."),
	NONE("None", "Default Lobby");

	private String name;
	String description;

	GameType(String name, String description) {
		this.name = name;
		this.description = description;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public static GameType getType(World world) {
		GameData gameData = new GameData(world);
		return gameData.getType();
	}

	public static boolean isType(World world, GameType type) {
		return getType(world).equals(type);
	}


}
