// Bukkit API stand-in: YAML by SnakeYAML, dotted paths into nested sections.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.Yaml;

public abstract class FileConfiguration {

	private Map<String, Object> data = new LinkedHashMap<>();
	private Map<String, Object> defaults;
	private boolean copyDefaults;

	public void load(File file) throws IOException, InvalidConfigurationException {
		try {
			data = new Yaml().load(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
		} catch (RuntimeException e) {
			throw new InvalidConfigurationException();
		}
	}

	public void save(File file) throws IOException {
		if (copyDefaults) {
			merge(data, defaults);
		}
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), new Yaml().dumpAsMap(data).getBytes("UTF-8"));
	}

	/**
	 * Reads only loaded data, so a missing path gives null in this stub, while Bukkit's getString
	 * falls back to the default for that path.
	 */
	public String getString(String path) {
		Object value = data;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value == null ? null : value.toString();
	}

	public void set(String path, Object value) {
		Map<String, Object> section = data;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
		}
		section.put(keys[keys.length - 1], value);
	}

	public void setDefaults(Map<String, Object> defaults) {
		this.defaults = defaults;
	}

	public FileConfiguration options() {
		return this;
	}

	public void copyDefaults(boolean value) {
		copyDefaults = value;
	}

	private static void merge(Map<String, Object> into, Map<String, Object> from) {
		from.forEach((key, value) -> {
			if (value instanceof Map && into.get(key) instanceof Map) {
				merge((Map<String, Object>) into.get(key), (Map<String, Object>) value);
			} else {
				into.putIfAbsent(key, value);
			}
		});
	}

}
