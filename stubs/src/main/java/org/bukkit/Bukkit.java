// Bukkit API stand-in.
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.plugin.PluginManager;

public final class Bukkit {

	public static Logger getLogger() {
		return Logger.getGlobal();
	}

	public static PluginManager getPluginManager() {
		// A new manager per call, unlike Bukkit's one server-wide manager.
		return new PluginManager();
	}

}
