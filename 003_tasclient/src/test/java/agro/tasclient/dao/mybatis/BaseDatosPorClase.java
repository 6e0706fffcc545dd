package agro.tasclient.dao.mybatis;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/**
 * Cada clase de prueba corre en su propia JVM (surefire, reuseForks=false): esta sesión le da una base
 * de datos local nueva, para que ninguna dependa de lo que otra dejó.
 */
public class BaseDatosPorClase implements LauncherSessionListener {

	@Override
	public void launcherSessionOpened(LauncherSession session) {
		try {
			Path fichero = Files.createTempDirectory("tasclient").resolve("tasclient.db");
			System.setProperty("tasclient.db", fichero.toString());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
