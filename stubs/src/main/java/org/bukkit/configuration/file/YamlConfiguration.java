// Stand-in for the Bukkit server API: only the members HubNetwork calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	/** Reads YAML text; an empty or missing stream gives an empty configuration. */
	@SuppressWarnings("unchecked")
	public static YamlConfiguration loadConfiguration(InputStream in) throws IOException {
		YamlConfiguration config = new YamlConfiguration();
		if (in != null) try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			Object values = new Yaml().load(reader);
			if (values instanceof Map) config.root = (Map<String, Object>) values;
		}
		return config;
	}

	public static YamlConfiguration loadConfiguration(File file) {
		try {
			return loadConfiguration(file.exists() ? new FileInputStream(file) : null);
		} catch (IOException e) {
			e.printStackTrace();
			return new YamlConfiguration();
		}
	}
}
