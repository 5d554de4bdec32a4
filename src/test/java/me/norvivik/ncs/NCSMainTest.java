/*
 * Drives the NCS plug-in through the Server stub. Each test writes an admin config.yml into a
 * temporary plugins folder and starts a server that enables the plug-in. It then checks either the
 * saved config or the messages that join and quit lines return.
 */
package me.norvivik.ncs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class NCSMainTest {
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();

	private Server start(String config) throws Exception {
		// The NCS folder must match the plug-in name in plugin.yml, since Server reads config.yml
		// from pluginsFolder/name.
		File file = new File(plugins.getRoot(), "NCS/config.yml");
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), config.getBytes());
		return new Server(plugins.getRoot());
	}

	@Test
	public void enableWritesDefaultsAndKeepsAdminValues() throws Exception {
		start("Enabler: {Messages: {join: {owner: false}}}");
		String config = new String(Files.readAllBytes(plugins.getRoot().toPath().resolve("NCS/config.yml")));
		assertTrue(config.startsWith("# Only the Enabler.Messages"));
		assertTrue(config.contains("Enabler:\n  Messages:\n    join:\n      owner: false\n      tech: true\n"));
		assertTrue(config.contains("    default: ''\n"));
	}

	@Test
	public void joinMessageTakesHighestEnabledTier() throws Exception {
		Server server = start("{}");
		assertEquals("§5Alice§e has joined the server", server.command("join Alice op"));
		assertEquals("§6Bob§e has joined the server", server.command("join Bob NCS.PlayerNotifier.builder"));
		assertEquals("§eCarol has joined the server", server.command("join Carol"));
		// With owner and default off, op Alice gets §1 instead of §5, and Carol's message stays
		// the one Server built.
		server = start("Enabler: {Messages: {join: {owner: false, default: false}}}");
		assertEquals("§1Alice§e has joined the server", server.command("join Alice op"));
		assertEquals("§eCarol joined the game", server.command("join Carol"));
	}

	@Test
	public void quitMessageFallsThroughDisabledTier() throws Exception {
		Server server = start("{}");
		server.command("join Dan NCS.PlayerNotifier.mod");
		assertEquals("§2Dan§e has left the server", server.command("quit Dan"));
		// With the mod tier off, Dan gets the default quit message even though he still holds the
		// mod permission.
		server = start("Enabler: {Messages: {quit: {mod: false}}}");
		server.command("join Dan NCS.PlayerNotifier.mod");
		assertEquals("§eDan has left the server", server.command("quit Dan"));
	}
}
