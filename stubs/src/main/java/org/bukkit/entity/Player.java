// Stand-in for the Bukkit API: an op has every permission, any other player none.
package org.bukkit.entity;

import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends CommandSender {
	public boolean op;
	public Inventory opened;
	public Sound heard;
	public Player(String name) { super(name); }
	public boolean hasPermission(String permission) { return op; }
	/**
	 * Returns null, unlike Bukkit, which gives the player's location.
	 */
	public Object getLocation() { return null; }
	public void openInventory(Inventory inventory) { System.out.println(name + " opens " + (opened = inventory)); }
	public void playSound(Object location, Sound sound, float volume, float pitch) { System.out.println(name + " hears " + (heard = sound)); }
}
