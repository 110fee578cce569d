// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.*;

public class Inventory {
	public final String title;
	public final ItemStack[] items;
	public Inventory(int size, String title) {
		this.title = title;
		items = new ItemStack[size];
	}
	public int getSize() { return items.length; }
	public void setItem(int slot, ItemStack item) { items[slot] = item; }
	public void clear() { Arrays.fill(items, null); }
	/**
	 * Drops the item when full, unlike Bukkit, which returns leftovers.
	 */
	public void addItem(ItemStack item) {
		for (int i = 0; i < items.length; i++) if (items[i] == null) { items[i] = item; return; }
	}
	public String toString() {
		return "'" + title + "', " + items.length + " slots of " + new LinkedHashSet<>(Arrays.asList(items));
	}
}
