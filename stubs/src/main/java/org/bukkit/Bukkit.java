// Stand-in for the Bukkit API: the server, its plugin manager and scheduler, with a console that plays players.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.block.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.java.*;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	static Bukkit server;
	public final JavaPlugin plugin;
	public final CommandSender console = new CommandSender("console");
	public Sign sign;
	private final Map<String, Player> players = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final Map<Integer, Runnable> tasks = new LinkedHashMap<>();
	private int lastTask;
	private long ticks;
	public Bukkit(File pluginsFolder) throws Exception {
		Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.dataFolder = new File(pluginsFolder, (String) description.get("name"));
		server = this;
		plugin.onEnable();
	}
	public static void main(String[] args) throws Exception {
		Bukkit server = new Bukkit(new File("plugins"));
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) server.line(in.nextLine());
		server.plugin.onDisable();
	}
	public Player player(String name) { return players.computeIfAbsent(name, Player::new); }
	public void line(String line) throws Exception {
		String[] words = line.trim().split(" ", 3);
		String rest = words.length > 2 ? words[2] : "";
		if (words[0].equals("op")) player(words[1]).op = true;
		else if (words[0].equals("wait")) for (int i = 0; i < Integer.parseInt(words[1]) * 20; i++) tick();
		else if (words[1].startsWith("/")) {
			CommandSender sender = words[0].equals("console") ? console : player(words[0]);
			plugin.onCommand(sender, new Command(), words[1].substring(1), rest.isEmpty() ? new String[0] : rest.split(" "));
		} else if (words[1].equals("sign")) {
			sign = new Sign(new String[] {rest, "", "", ""});
			callEvent(new SignChangeEvent(player(words[0]), sign.lines));
			System.out.println("The sign reads " + Arrays.toString(sign.lines));
		} else if (words[1].equals("click")) callEvent(new PlayerInteractEvent(player(words[0]), Action.RIGHT_CLICK_BLOCK, new Block(sign)));
	}
	public static Bukkit getServer() { return server; }
	public static Bukkit getScheduler() { return server; }
	public Bukkit getPluginManager() { return this; }
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
	public void callEvent(Object event) throws Exception {
		for (Listener listener : listeners) for (Method method : listener.getClass().getMethods())
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
	}
	/**
	 * The holder is ignored here, unlike Bukkit, which keeps it for getHolder.
	 */
	public static Inventory createInventory(Object holder, int size, String title) { return new Inventory(size, title); }
	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		long[] next = {ticks + delay};
		tasks.put(++lastTask, () -> {
			if (next[0] > ticks) return;
			next[0] = ticks + period;
			task.run();
		});
		return lastTask;
	}
	public void cancelTask(int id) { tasks.remove(id); }
	public void tick() {
		ticks++;
		for (Integer id : new ArrayList<>(tasks.keySet())) tasks.getOrDefault(id, () -> {}).run();
	}
}
