// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material {
	IRON_SWORD(267), WOOD_SWORD(268), STONE_SWORD(272), DIAMOND_SWORD(276);
	private final int id;
	Material(int id) { this.id = id; }
	/**
	 * Any id but these four gives null here, unlike Bukkit, which knows every legacy id.
	 */
	public static Material getMaterial(int id) {
		for (Material m : values()) if (m.id == id) return m;
		return null;
	}
}
