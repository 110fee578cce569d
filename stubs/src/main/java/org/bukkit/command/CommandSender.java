// Stand-in for the Bukkit API.
package org.bukkit.command;

/**
 * Prints messages to standard output and keeps the last one in told.
 */
public class CommandSender {
	public final String name;
	public String told;
	public CommandSender(String name) { this.name = name; }
	public void sendMessage(String message) { System.out.println(name + " is told: " + (told = message)); }
}
