// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

	/**
	 * Bukkit's JavaPlugin throws when built outside its plugin class loader, while this stub lets
	 * tests call new directly.
	 */
	private final File configFile = new File("plugins/" + new Yaml().<Map<?, ?>>load(getClass().getClassLoader().getResourceAsStream("plugin.yml")).get("name"), "config.yml");
	private FileConfiguration config;
	private boolean enabled;

	public FileConfiguration getConfig() {
		if (config == null) {
			config = new YamlConfiguration();
			config.setDefaults(new Yaml().load(getClass().getClassLoader().getResourceAsStream("config.yml")));
			try {
				if (configFile.exists()) {
					config.load(configFile);
				}
			} catch (IOException | InvalidConfigurationException e) {
				e.printStackTrace();
			}
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		if (this.enabled != enabled) {
			this.enabled = enabled;
			if (enabled) {
				onEnable();
			} else {
				onDisable();
			}
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

}
