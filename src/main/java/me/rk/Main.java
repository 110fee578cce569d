/*
 * Adds a sword menu to a Bukkit server. On enable it stores itself in the static instance,
 * registers the Placa sign listener and writes the default config. The /espada command, for
 * players only, checks the permission and any running cooldown, then checks the configured item
 * id. If all pass, it fills a 54-slot view with the named item, plays a sound and starts a
 * cooldown. A repeating scheduler task counts that cooldown down each second in the shared
 * cooldown map.
 */
package me.rk;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{

	/**
	 * Set in onEnable and read by Placa to reach the config, so it is null until the plugin is
	 * enabled.
	 */
	public static Main instance;
	/**
	 * Seconds left per player. An entry is put when the menu opens, lowered by the countdown task
	 * and removed once it reaches zero; while it exists the command is refused.
	 */
	public Map<Player, Integer> cooldown = new HashMap<Player, Integer>();
    /**
     * Holds only the id of the most recently scheduled countdown; each task cancels itself through
     * its own copy of the id.
     */
    public Integer task;
    public void onEnable(){
        instance = this;
        task = 0;
        getLogger().info("kSword Ativado");
        // Placa reads config only when its events fire, so saving the default config after
        // registering it is fine.
        Bukkit.getServer().getPluginManager().registerEvents(new Placa(), this);
        saveDefaultConfig();
      
    }
    public void onDisable(){
        getLogger().info("&4kSword Desativado");
    }
    /**
     * Any command sent to this plugin arrives here, but only the label espada does anything; other
     * labels fall through to return true.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
        if(!(sender instanceof Player)){
            sender.sendMessage(ChatColor.RED + "Esse comando nao pode ser executado pelo console!");
            return true;
        }
        final Player p = (Player) sender;
        if(commandLabel.equalsIgnoreCase("espada")){
            if(!p.hasPermission("ksword.usar")){
                // Config text uses & for colour codes, which are swapped for the section sign.
                // Returning false makes Bukkit also show the command's usage text.
                p.sendMessage(getConfig().getString("Permissao").replace("&", "§"));
                return false;
            }      
            if(cooldown.containsKey(p)){
                p.sendMessage("§cAguarde " + cooldown.get(p).intValue() + " segundos.");
                return false;
            }
            Inventory inv = Bukkit.getServer().createInventory(p, 54, "§6§lEspadas");
            
            // Only four item ids are accepted; any other id is refused before an item is built.
            // Placa makes the same check.
            if(getConfig().getInt("IDEspada") != 267 && getConfig().getInt("IDEspada") != 268 && getConfig().getInt("IDEspada") != 272 && getConfig().getInt("IDEspada") != 276){
                p.sendMessage("§cO ID escolhido nao e uma espada!");
                return false;
            }
            // Looks up the material by its numeric item id.
            ItemStack espada = new ItemStack(Material.getMaterial(getConfig().getInt("IDEspada")));
            ItemMeta meta = espada.getItemMeta();
            meta.setDisplayName(getConfig().getString("Nome").replace("&", "§"));
            espada.setItemMeta(meta);
   
            inv.clear();
            // Puts the same item in all 54 slots, 0 to 53, nine to a row.
            inv.setItem(0, espada); inv.setItem(1, espada); inv.setItem(2, espada); inv.setItem(3, espada); inv.setItem(4, espada); inv.setItem(5, espada); inv.setItem(6, espada); inv.setItem(7, espada); inv.setItem(8, espada);
            inv.setItem(9, espada); inv.setItem(10, espada); inv.setItem(11, espada); inv.setItem(12, espada); inv.setItem(13, espada); inv.setItem(14, espada); inv.setItem(15, espada); inv.setItem(16, espada); inv.setItem(17, espada);
            inv.setItem(18, espada); inv.setItem(19, espada); inv.setItem(20, espada); inv.setItem(21, espada); inv.setItem(22, espada); inv.setItem(23, espada); inv.setItem(24, espada); inv.setItem(25, espada); inv.setItem(26, espada);
            inv.setItem(27, espada); inv.setItem(28, espada); inv.setItem(29, espada); inv.setItem(30, espada); inv.setItem(31, espada); inv.setItem(32, espada); inv.setItem(33, espada); inv.setItem(34, espada); inv.setItem(35, espada);
            inv.setItem(36, espada); inv.setItem(37, espada); inv.setItem(38, espada); inv.setItem(39, espada); inv.setItem(40, espada); inv.setItem(41, espada); inv.setItem(42, espada); inv.setItem(43, espada); inv.setItem(44, espada);
            inv.setItem(45, espada); inv.setItem(46, espada); inv.setItem(47, espada); inv.setItem(48, espada); inv.setItem(49, espada); inv.setItem(50, espada); inv.setItem(51, espada); inv.setItem(52, espada); inv.setItem(53, espada);

            p.openInventory(inv);
            p.playSound(p.getLocation(), Sound.NOTE_PLING, 5.0F, 5.0F);
            // The cooldown starts only once the menu has opened, with its length taken from
            // Tempo_Comando.
            cooldown.put(p, getConfig().getInt("Tempo_Comando"));
            // counts the player's cooldown down once per second
            final int[] own = new int[1];
            // No delay, then every 20 ticks, which is one second at the normal 20 ticks per
            // second.
            task = own[0] = Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable(){
            
            @Override
            public void run() {

                // If the entry is already gone, this task has nothing to count, so it stops.
                if (!cooldown.containsKey(p)) {
                    Bukkit.getScheduler().cancelTask(own[0]);
                    return;
                }
                int c =  cooldown.get(p).intValue();
                // With Tempo_Comando 3, runs go 3 to 2, 2 to 1 and 1 to 0; the fourth run sees 0,
                // removes the entry and cancels.
                if (c <= 0) {
                    cooldown.remove(p);
                    Bukkit.getScheduler().cancelTask(own[0]);
                } else {
                    cooldown.remove(p);
                    cooldown.put(p, c - 1);
                }
            }
        }, 0L, 20L); 
        }
        return true;
    
       
    }


}
