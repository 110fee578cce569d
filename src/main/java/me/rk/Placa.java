/*
 * Turns signs into sword dispensers. A sign whose first line is [Espadas] is rewritten with a
 * coloured header if the placer has the ksword.placa permission. Right-clicking a sign that
 * carries that header checks the configured item id and opens a 54-slot view filled with the named
 * item. Config comes through Main.instance, and no cooldown applies here.
 */
package me.rk;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Sign;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Placa implements Listener{

@EventHandler
public void onSignChange(SignChangeEvent e){
    if(!e.getLine(0).equalsIgnoreCase("[Espadas]")) return;
    if(!e.getPlayer().hasPermission("ksword.placa")){
        // Without permission the player is told so, and the sign keeps the text they typed.
        e.getPlayer().sendMessage(Main.instance.getConfig().getString("Permissao1").replace("&", "§"));
        return;
    }else{
    e.setLine(0, "§4[kSword]");
    e.setLine(1, "§3Clique");
    e.setLine(2, "§3Para");
    e.setLine(3, "§3Pegar");
    }
    }

@EventHandler
public void onPlayerInteract(PlayerInteractEvent e){
   if(e.getAction() != Action.RIGHT_CLICK_BLOCK) return;
    // For a right-click on a block there is always a clicked block; only sign blocks go on.
    if(!(e.getClickedBlock().getState() instanceof Sign)) return;
    Sign s = (Sign) e.getClickedBlock().getState();
    if(!s.getLine(0).equalsIgnoreCase("§4[kSword]")) return;
    if(Main.instance.getConfig().getInt("IDEspada") != 267 && Main.instance.getConfig().getInt("IDEspada") != 268 && Main.instance.getConfig().getInt("IDEspada") != 272 && Main.instance.getConfig().getInt("IDEspada") != 276){
        e.getPlayer().sendMessage("§cO ID escolhido nao e uma espada!");
        return;
    }
        Inventory inv = Bukkit.createInventory(null, 54, "§0§lEspadas");
        
        ItemStack is = new ItemStack(Material.getMaterial(Main.instance.getConfig().getInt("IDEspada")));
        ItemMeta m = is.getItemMeta();
        m.setDisplayName(Main.instance.getConfig().getString("Nome").replace("&", "§"));
        is.setItemMeta(m);
  
        // addItem puts each copy into the first slot that can take it, so the calls fill the view
        // from slot 0 onward.
        for(int i=0; i<=inv.getSize(); i++){
        inv.addItem(is);
        }
        e.getPlayer().openInventory(inv);
        e.getPlayer().playSound(e.getPlayer().getLocation(), Sound.NOTE_PLING, 5.0F, 5.0F);
    
}

}
