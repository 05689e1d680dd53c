/*
 * A Bukkit plugin that writes a configured message to the server log when enabled and answers the
 * "message" command with configured text. On enable it first fills the config with defaults, then
 * picks the log level from the config. The "troll" level logs a fake error report and then
 * disables the plugin.
 */
package us.tordania.scm;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class SimpleConsoleMessage extends JavaPlugin {

    /**
     * Taken when the plugin object is built, before onEnable runs.
     */
    FileConfiguration config = this.getConfig(); //get config

    @Override
    public void onEnable() {

        // Runs before the level checks, so keys missing from the saved file get their default
        // values first.
        this.registerConfig(); //register config

        //logger stuff
        if (config.getString("message.console.level").equalsIgnoreCase("info")) {
            // Matching ignores case, so "INFO" or "Info" also pick this branch.
            Bukkit.getLogger().info("[SimpleConsoleMessage] " + config.getString("message.console.message"));
        } else if (config.getString("message.console.level").equalsIgnoreCase("warning")) {
            Bukkit.getLogger().warning("[SimpleConsoleMessage] " + config.getString("message.console.message"));
        } else if (config.getString("message.console.level").equalsIgnoreCase("severe")) {
            Bukkit.getLogger().severe("[SimpleConsoleMessage] " + config.getString("message.console.message"));
        } else if (config.getString("message.console.level").equalsIgnoreCase("troll")) {
            // nextInt(99)+1 gives a number from 1 to 99. The logged text is made to look like an
            // error report.
            Bukkit.getLogger().severe("[SimpleConsoleMessage] " + "Packet " + (new Random().nextInt(99)+1) + " threw an illegal exception at line: " + config.getString("message.console.message") + "\n[SimpleConsoleMessage] " + "Stopping plugin.");
            // Disabling right after the report makes the logged "Stopping plugin." line true.
            Bukkit.getPluginManager().disablePlugin(this);
        } else {
            // Any other level word falls back to info.
            Bukkit.getLogger().info("[SimpleConsoleMessage] " + config.getString("message.console.message"));
        }
    }

    @Override
    public void onDisable() {
    }

    //register config
    public void registerConfig() {
        // With copyDefaults on, the defaults bundled with the plugin fill keys the loaded config
        // lacks, and saveConfig writes the merged result to disk.
        this.getConfig().options().copyDefaults(true);
        saveConfig();
    }

    //find and parse command to be handled
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Any other command name still returns true, so Bukkit shows no usage text.
        if (cmd.getName().equalsIgnoreCase("message")) {
            // Codes written with '&' become colors, so "&aHi" shows a green "Hi".
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("message.command")));
        }
        return true;
    }
}
