/*
 * Carries the world and the proposed new GameState to listeners, along with a cancelled flag they
 * may set. A single static HandlerList is shared by every instance and is returned both by
 * getHandlers and by the static getHandlerList.
 */
package me.quadenia.Events;

import me.quadenia.Utilities.GameState;

import org.bukkit.World;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired by GameState.setState before the new state is saved. Cancelling it keeps the old state.
 */
public class GameStateChangeEvent extends Event implements Cancellable {

	private static final HandlerList handlers = new HandlerList();
	private World world;
	/**
	 * The state being switched to, not the one the world holds now.
	 */
	private GameState state;
	/**
	 * Starts false and turns true only when a listener calls setCancelled(true).
	 */
	private boolean cancelled;

	public GameStateChangeEvent(World world, GameState state) {
		this.world = world;
		this.state = state;
	}

	public World getWorld() {
		return world;
	}

	public GameState getState() {
		return state;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}

	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}
}
