/*
 * Lists a world's game phases. setState fires GameStateChangeEvent and saves the new state to
 * GameData only if no listener cancelled it. Every read goes back to the world's file.
 */
package me.quadenia.Utilities;

import me.quadenia.Events.GameStateChangeEvent;

import org.bukkit.Bukkit;
import org.bukkit.World;

public enum GameState {
	/**
	 * Of all the states, only IN_LOBBY reports that players can join.
	 */
	IN_LOBBY(true),
	STARTING(false),
	IN_GAME(false),
	POST_GAME(false),
	RESETTING(false);


	private boolean canJoin;

	GameState(boolean canJoin) {
		this.canJoin = canJoin;
	}

	public boolean canJoin() {
		return canJoin;
	}

	public static void setState(World world, GameState state) {
		GameStateChangeEvent event = new GameStateChangeEvent(world, state);
		Bukkit.getPluginManager().callEvent(event);
		if(event.isCancelled()) return;
		new GameData(world).setState(state);
	}

	public static boolean isState(World world, GameState state) {
		return getState(world).equals(state);
	}

	public static GameState getState(World world) {
		return new GameData(world).getState();
	}

}
