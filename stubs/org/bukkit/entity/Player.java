// Stand-in for the Minecraft server's players (see README): what reaches a player is printed as "[Name] text".
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;

public class Player implements CommandSender {

	private String name;
	private boolean op;
	private Location location;
	private Block target;
	private GameMode gameMode = GameMode.SURVIVAL;
	private int level;
	private int foodLevel = 20;
	private List<PotionEffect> effects = new ArrayList<>();
	private PlayerInventory inventory = new PlayerInventory();

	public Player(String name, Location location, boolean op) {
		this.name = name;
		this.location = location;
		this.op = op;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public boolean isOp() {
		return op;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + ChatColor.stripColor(message));
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		System.out.println("[" + name + "] (sound " + sound + ")");
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	/**
	 * Moving into another world fires PlayerChangedWorldEvent once the player is there.
	 */
	public void teleport(Location to) {
		World from = getWorld();
		location = to;
		target = null;
		// No PlayerTeleportEvent is fired in this stub, unlike Bukkit, so nothing can cancel the
		// move.
		if (from == to.getWorld()) return;
		from.getPlayers().remove(this);
		to.getWorld().getPlayers().add(this);
		Bukkit.getPluginManager().callEvent(new PlayerChangedWorldEvent(this));
	}

	/**
	 * The block looked at, or the air where the player stands.
	 */
	public Block getTargetBlock(HashSet<Byte> transparent, int maxDistance) {
		// Both arguments are ignored here: this gives the block set by setTarget at any distance,
		// or else the block at the feet, where Bukkit traces the line of sight up to maxDistance.
		if (target != null) return target;
		return getWorld().getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
	}

	public void setTarget(Block target) {
		this.target = target;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public List<PotionEffect> getActivePotionEffects() {
		return effects;
	}

	public void addPotionEffect(PotionEffect effect) {
		effects.add(effect);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}
}
