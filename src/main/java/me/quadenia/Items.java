package me.quadenia;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Builds the Book of Rituals item. Field initializers run before the constructor body, so
 * bookOfRituals already exists when its meta is edited.
 */
public class Items {

	public Items() {
		ItemMeta im = bookOfRituals.getItemMeta();
		im.setDisplayName(ChatColor.GOLD + "" + ChatColor.MAGIC + "K " + ChatColor.RED + "Book of Rituals" + ChatColor.GOLD + "" + ChatColor.MAGIC + " K");
		List<String> lore = new ArrayList<String>();
		lore.add("");
		lore.add(ChatColor.GRAY + "This book contains tasks sent");
		lore.add(ChatColor.GRAY + "to you from some evil spirit...");
		lore.add(ChatColor.WHITE + "Complete the tasks to survive.");
		im.setLore(lore);
		bookOfRituals.setItemMeta(im);
	}

	public ItemStack bookOfRituals = new ItemStack(Material.WRITTEN_BOOK, 1);
}
