/*
 * Blocks weather from starting in any world, keeps every hunger change at full, and formats chat
 * by whether the sender is listed as a survivor in their world's game data. Each handler works on
 * its own. Only the chat handler reads shared state, through a new GameData for each message,
 * which reads that world's file.
 */
package me.quadenia.Events;

import me.quadenia.Oblivion;
import me.quadenia.Utilities.GameData;
import me.quadenia.Utilities.Groups;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.weather.WeatherChangeEvent;

public class GeneralEvents implements Listener {


	private Oblivion plugin;

	public GeneralEvents(Oblivion plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onWeatherChange(WeatherChangeEvent event) {
		// toWeatherState() is true only when rain is starting, so only that change is cancelled
		// and clearing weather still goes through.
		if (event.toWeatherState()) {
			event.setCancelled(true);
		}
	}

	@EventHandler
	public void onFoodLevelChange(FoodLevelChangeEvent event) {
		Player player = (Player) event.getEntity();
		// Cancelling the change and then setting the level to 20, the full value, keeps hunger
		// fixed whatever the event asked for.
		event.setCancelled(true);
		player.setFoodLevel(20);
	}

	@EventHandler
	public void onChat(AsyncPlayerChatEvent event) {
		Player p = event.getPlayer();
		GameData gameData = new GameData(p.getWorld());
		// Players missing from the world's Survivors list count as DEAD, so every sender gets one
		// of these two formats. The message is filled in as the format's second argument.
		if(gameData.getGroup(p).equals(Groups.SURVIVOR)) {
			Groups s = Groups.SURVIVOR;
			// The display name is written straight into the format in place of the %1$s argument,
			// so only the message is filled in by the server.
			event.setFormat(s.getPrefixColor() + "«Survivor» " + s.getNameColor() + p.getDisplayName() + ChatColor.WHITE + ": " + s.getChatColor() + "%2$s");
		} else if(gameData.getGroup(p).equals(Groups.DEAD)) {
			Groups d = Groups.DEAD;
			event.setFormat(d.getPrefixColor() + "«Dead» " + d.getNameColor() + p.getDisplayName() + ChatColor.WHITE + ": " + d.getChatColor() + "%2$s");
		}
	}

}
