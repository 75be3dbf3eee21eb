package fr.obtelin.hubnetwork;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.StandInServer;

/** The stand-in server with HubNetwork enabled from the test classpath in a new folder. */
class Hub {

	final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	final File folder;
	final StandInServer server;
	final HubNetwork plugin;

	Hub() throws Exception {
		folder = Files.createTempDirectory("hub").toFile();
		server = new StandInServer(new PrintStream(printed, true, StandardCharsets.UTF_8), folder);
		plugin = (HubNetwork) server.load(getClass().getClassLoader());
	}

	/** Runs console lines and returns what they printed. */
	String run(String... lines) {
		printed.reset();
		for (String line : lines) server.console(line);
		return printed.toString(StandardCharsets.UTF_8);
	}
}
