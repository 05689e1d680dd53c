/*
 * Starts the plugin without writing a config, so each test controls whether config.yml exists,
 * then compares the whole shared log and the file's bytes.
 */
package us.tordania.scm;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.junit.Test;

public class SimpleConsoleMessageTest {

	static final File CONFIG = new File("plugins/SimpleConsoleMessage/config.yml");
	static final List<String> LOG = new ArrayList<>();

	static SimpleConsoleMessage start() {
		Bukkit.getLogger().setFilter(record -> LOG.add(record.getLevel() + " " + record.getMessage()));
		LOG.clear();
		SimpleConsoleMessage plugin = new SimpleConsoleMessage();
		Bukkit.getPluginManager().enablePlugin(plugin);
		plugin.onCommand(LOG::add, () -> "message", "message", new String[0]);
		return plugin;
	}

	@Test
	public void writesDefaultsAndRereadsOnMessage() throws Exception {
		CONFIG.delete();
		SimpleConsoleMessage plugin = start();
		// Only command is left; the second reply must show §aEdited, so the file is expected to be
		// read again on each message command.
		Files.write(CONFIG.toPath(), "message:\n  command: '&aEdited'".getBytes());
		plugin.onCommand(LOG::add, () -> "message", "message", new String[0]);
		assertEquals("[INFO [SimpleConsoleMessage] This is a startup message, set it in the config., §3[§bSCM§3]§r This is a message, set it in the config., §aEdited]", LOG.toString());
	}

	@Test
	public void usesExistingFileAsItIsAtEachLevel() throws Exception {
		CONFIG.getParentFile().mkdirs();
		// Only SEVERE is expected to keep its level; loud and an empty level both log at INFO.
		for (String level : new String[] { "SEVERE", "loud", "" }) {
			String config = "message:\n  command: Yo\n  console:\n    message: Hi\n    level: " + level;
			Files.write(CONFIG.toPath(), config.getBytes());
			start();
			assertEquals("[" + ("SEVERE".equals(level) ? level : "INFO") + " [SimpleConsoleMessage] Hi, Yo]", LOG.toString());
			// The file must stay byte for byte as written, with no defaults merged in.
			assertEquals(config, new String(Files.readAllBytes(CONFIG.toPath())));
		}
	}

}
