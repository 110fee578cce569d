/*
 * Drives the plugin through the stub server: each test builds a fresh server over a temporary
 * plugins folder, with Ana as op and Bia without permissions. It then feeds script lines such as
 * "Ana /espada", "wait 1", "Ana sign [Espadas]" and "Ana click", and checks what each player was
 * told, opened or heard.
 */
package me.rk;

import static org.junit.Assert.*;

import java.nio.file.*;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class KSwordTest {
	@Rule public TemporaryFolder plugins = new TemporaryFolder();
	Bukkit server;
	Player ana, bia;

	@Before public void start() throws Exception {
		server = new Bukkit(plugins.getRoot());
		ana = server.player("Ana");
		bia = server.player("Bia");
		ana.op = true;
	}

	/**
	 * Relies on the first start having saved kSword/config.yml. start then builds a new server and
	 * plugin that read the edited file, and it replaces ana and bia, so older player objects go
	 * stale.
	 */
	void restartWith(String from, String to) throws Exception {
		Path config = plugins.getRoot().toPath().resolve("kSword/config.yml");
		Files.write(config, new String(Files.readAllBytes(config)).replace(from, to).getBytes());
		start();
	}

	Inventory opens(Player p, String line) throws Exception {
		// Cleared first so that a refused command returns null instead of an inventory left from
		// an earlier call.
		p.opened = null;
		server.line(p.name + line);
		return p.opened;
	}

	static void assertMenu(Inventory menu, String title) {
		assertEquals(title, menu.title);
		assertEquals(54, menu.getSize());
		// Every one of the 54 slots must hold the sword, because an empty slot is null and fails
		// on toString.
		for (ItemStack sword : menu.items) assertEquals("DIAMOND_SWORD '§b§lEspada'", sword.toString());
	}

	@Test public void enableKeepsAndReadsTheConfig() throws Exception {
		restartWith("&b&l", "&a");
		assertEquals("§aEspada", opens(ana, " /espada").items[0].getItemMeta().name);
	}

	@Test public void espadaOpensTheMenu() throws Exception {
		assertMenu(opens(ana, " /espada"), "§6§lEspadas");
		assertEquals(Sound.NOTE_PLING, ana.heard);
	}

	@Test public void cooldownFreesEachPlayer() throws Exception {
		bia.op = true;
		opens(ana, " /espada");
		server.line("wait 1");
		opens(bia, " /espada");
		assertNull(opens(ana, " /espada"));
		// Ana used the command one second earlier, so 9 seconds remain, and Bia's use in between
		// left Ana's timer alone.
		assertEquals("§cAguarde 9 segundos.", ana.told);
		server.line("wait 12");
		assertNotNull(opens(ana, " /espada"));
		assertNotNull(opens(bia, " /espada"));
	}

	@Test public void signBecomesThePluginsSign() throws Exception {
		server.line("Ana sign [eSPADAS]");
		assertArrayEquals(new String[] {"§4[kSword]", "§3Clique", "§3Para", "§3Pegar"}, server.sign.lines);
	}

	@Test public void clickOnThePluginsSignOpensTheMenu() throws Exception {
		server.line("Ana sign [Espadas]");
		assertMenu(opens(ana, " click"), "§0§lEspadas");
	}

	@Test public void refusals() throws Exception {
		server.line("console /espada");
		assertEquals("§cEsse comando nao pode ser executado pelo console!", server.console.told);
		assertNull(opens(bia, " /espada"));
		assertEquals("§cSem permissao.", bia.told);
		server.line("Bia sign [Espadas]");
		assertEquals("§cSem permissao para placas.", bia.told);
		assertEquals("[Espadas]", server.sign.lines[0]);
		// Swaps the sword id for one the stub Material lacks, so getMaterial gives null and both
		// the command and the sign click are refused.
		restartWith("276", "279");
		assertNull(opens(ana, " /espada"));
		server.line("Ana sign [Espadas]");
		assertNull(opens(ana, " click"));
		assertEquals("§cO ID escolhido nao e uma espada!", ana.told);
	}

	@Test public void otherSignsAndClicksAreLeftAlone() throws Exception {
		server.line("Ana sign Loja");
		assertEquals("Loja", server.sign.lines[0]);
		assertNull(opens(ana, " click"));
		server.line("Ana sign [Espadas]");
		// A left click on the same sign must not open the menu.
		server.callEvent(new PlayerInteractEvent(ana, Action.LEFT_CLICK_BLOCK, new Block(server.sign)));
		assertNull(ana.opened);
	}
}
