/*
 * Starts the game as a separate JVM from the compiled classes in an empty temporary folder,
 * passing the Site address as anvador.url. The test waits until the data files and the images they
 * name are served, then destroys the process.
 */
package org.raldadex.java.anvador;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NetworkModeTest {

	@Test
	void startedWithoutDataTheGameFetchesItFromTheAddressInTheSetting(@TempDir Path folder) throws Exception {
		try (Site site = new Site()) {
			Process game = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
					"-Danvador.url=" + site.url(),
					"-cp", Site.ROOT.resolve("target/classes").toString(), Anvador.class.getName())
					.directory(folder.toFile()).inheritIO().start();
			try {
				site.awaitGameData();
			} finally {
				game.destroy();
			}
		}
	}
}
