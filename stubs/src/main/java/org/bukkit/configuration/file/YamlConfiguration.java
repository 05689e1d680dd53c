// Bukkit API stand-in; FileConfiguration reads and writes the YAML.
package org.bukkit.configuration.file;

public class YamlConfiguration extends FileConfiguration {
}
