/*
 * Chat styles for the two player groups, each holding a prefix, name and message color that
 * GeneralEvents places around the sender's name and message. SURVIVOR uses a green prefix and dark
 * green name, DEAD uses a red prefix and gray name, and both write messages in gray.
 */
package me.quadenia.Utilities;

import org.bukkit.ChatColor;

public enum Groups {
	SURVIVOR("Survivor", ChatColor.GREEN, ChatColor.DARK_GREEN, ChatColor.GRAY),
	DEAD("Dead", ChatColor.RED, ChatColor.GRAY, ChatColor.GRAY);


	private String name;
	private ChatColor prefixColor;
	private ChatColor nameColor;
	private ChatColor chatColor;

	Groups(String name, ChatColor prefixColor, ChatColor nameColor, ChatColor chatColor) {
		this.name = name;
		this.prefixColor = prefixColor;
		this.nameColor = nameColor;
		this.chatColor = chatColor;
	}


	public String getName() {
		return name;
	}

	public ChatColor getPrefixColor() {
		return prefixColor;
	}

	public ChatColor getNameColor() {
		return nameColor;
	}

	public ChatColor getChatColor() {
		return chatColor;
	}



}
