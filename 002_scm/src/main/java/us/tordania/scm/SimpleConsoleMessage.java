/*
 * A Bukkit plugin that writes a configurable message to the server log when enabled, and sends a
 * second configurable message to whoever runs the message command. Both paths share one YAML
 * configuration object backed by a file under the plugins folder. onEnable creates that file with
 * defaults when it is absent, and onCommand reloads it on each call, so edits take effect without
 * a restart.
 */
package us.tordania.scm;

import java.io.File;
import java.io.IOException;
import java.util.Random;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class SimpleConsoleMessage extends JavaPlugin {

	/**
	 * The relative path resolves against the server's working directory.
	 */
	File f = new File("plugins/SimpleConsoleMessage/config.yml");
	FileConfiguration fc = new YamlConfiguration();// Config to make console prints customizable.

	@Override public void onEnable() {// Enables plugin.

		// Defaults are written only on first run, and an existing file is never overwritten.
		if (!f.exists()) {

			fc.set("message.console.message", "This is a startup message, set it in the config.");
			fc.set("message.console.level", "info");
			fc.set("message.command", "&3[&bSCM&3]&r This is a message, set it in the config.");

			try {
				fc.save(f);
			} catch (IOException e) {
				e.printStackTrace();
			}

		}

		try {
			// Loading after saving means the logged message comes from the file on disk; if
			// loading fails, the stack trace is printed and startup carries on.
			fc.load(f);
		} catch (IOException | InvalidConfigurationException e) {
			e.printStackTrace();
		}

		// Level matching ignores case, so "WARNING" also selects the warning branch; a null level
		// matches none of the branches and reaches the info fallback.
		if ("info".equalsIgnoreCase(fc.getString("message.console.level"))) {
			Bukkit.getLogger().info("[SimpleConsoleMessage] " + fc.getString("message.console.message"));// Info level
																										// message.
		} else if ("warning".equalsIgnoreCase(fc.getString("message.console.level"))) {
			Bukkit.getLogger().warning("[SimpleConsoleMessage] " + fc.getString("message.console.message"));// Warning
																											// level
			// message.
		} else if ("severe".equalsIgnoreCase(fc.getString("message.console.level"))) {
			Bukkit.getLogger().severe("[SimpleConsoleMessage] " + fc.getString("message.console.message"));// Severe
																											// level
																											// message.
		} else if ("troll".equalsIgnoreCase(fc.getString("message.console.level"))) {
			// nextInt(99) + 1 gives a number from 1 to 99.
			Bukkit.getLogger().severe("[SimpleConsoleMessage] Packet " + (new Random().nextInt(99) + 1)
					+ " threw an illegal exception at line: " + fc.getString("message.console.message")
					+ "\n[SimpleConsoleMessage] Stopping plugin.");
			// This disables the plugin from within its own onEnable, right after logging.
			Bukkit.getPluginManager().disablePlugin(this);
		} else {
			// Any unrecognised or missing level falls back to info.
			Bukkit.getLogger().info("[SimpleConsoleMessage] " + fc.getString("message.console.message"));
		}

	}

	@Override public void onDisable() {
	}

	/*
	 * The following method is so that the plugin has a custom command to print a
	 * user defined message.
	 */

	@Override public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		try {
			fc.load(f);
		} catch (IOException | InvalidConfigurationException e) {
			e.printStackTrace();
		}

		if (command.getName().equalsIgnoreCase("message")) {
			// The '&' codes become chat colours, so "&3[&bSCM&3]" shows dark aqua brackets around
			// an aqua SCM.
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fc.getString("message.command")));
		}

		// Returning true for every command keeps Bukkit from replying with the command's usage
		// text.
		return true;
	}

}
