/*
 * Writes config.yml with a console message and level, enables a new plugin through the stub
 * manager and sends it the message command; logger records and replies share one list, console
 * line first, reply second.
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

	static SimpleConsoleMessage start(String level) throws Exception {
		// setFilter replaces any earlier filter, and since add returns true each record is still
		// logged.
		Bukkit.getLogger().setFilter(record -> LOG.add(record.getLevel() + " " + record.getMessage()));
		LOG.clear();
		CONFIG.getParentFile().mkdirs();
		Files.write(CONFIG.toPath(), ("message:\n  console:\n    message: Hi\n    level: " + level).getBytes());
		SimpleConsoleMessage plugin = new SimpleConsoleMessage();
		Bukkit.getPluginManager().enablePlugin(plugin);
		plugin.onCommand(LOG::add, () -> "message", "message", new String[0]);
		return plugin;
	}

	@Test
	public void logsAtLevelAndWritesDefaultsBeside() throws Exception {
		for (String level : new String[] { "WARNING", "Severe", "loud" }) {
			start(level);
			// Traced: Severe becomes SEVERE, and loud becomes LOUD then INFO, so an unknown level
			// is expected at INFO.
			assertEquals(level.toUpperCase().replace("LOUD", "INFO") + " [SimpleConsoleMessage] Hi", LOG.get(0));
		}
		// After the last run the file must still hold level loud, with a command entry added after
		// it.
		assertTrue(new String(Files.readAllBytes(CONFIG.toPath())).contains("message: Hi\n    level: loud\n  command: '&3["));
	}

	@Test
	public void trollFakesAnErrorAndDisables() throws Exception {
		assertFalse(start("troll").isEnabled());
		assertTrue(LOG.get(0).matches("SEVERE \\[SimpleConsoleMessage] Packet \\d+ threw an illegal exception at line: Hi\n\\[SimpleConsoleMessage] Stopping plugin."));
	}

	@Test
	public void messageAnswersInColour() throws Exception {
		start("info");
		assertEquals("§3[§bSCM§3]§r This is a message, set it in the config.", LOG.get(1));
	}

}
