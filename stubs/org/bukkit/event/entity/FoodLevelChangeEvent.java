// Stand-in for the Bukkit API (see README): only what the plug-in calls.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/**
 * The level is fixed at construction here; Bukkit's event also has setFoodLevel to change it.
 */
public class FoodLevelChangeEvent extends Event implements Cancellable {

	private Player player;
	private int level;
	private boolean cancelled;

	public FoodLevelChangeEvent(Player player, int level) {
		this.player = player;
		this.level = level;
	}

	public Player getEntity() {
		return player;
	}

	public int getFoodLevel() {
		return level;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
