// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> values;
	public FileConfiguration(InputStream in) { values = new Yaml().load(in); }
	/**
	 * Only top-level keys are found, while Bukkit splits dotted paths into sections.
	 */
	public String getString(String path) { return Objects.toString(values.get(path), null); }
	public int getInt(String path) { return values.get(path) instanceof Number ? ((Number) values.get(path)).intValue() : 0; }
}
