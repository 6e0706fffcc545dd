package agro.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Crea un fichero zip y le añade ficheros, cada uno con su nombre y sin carpetas.
 */
public class ZipCompressor {

	private final ZipOutputStream zip;

	public ZipCompressor(String ruta) throws IOException {
		zip = new ZipOutputStream(new FileOutputStream(ruta));
	}

	/** Añade los ficheros (no las carpetas) al zip. */
	public void comprimir(File[] ficheros) throws IOException {
		for (File fichero : ficheros) {
			if (fichero.isFile()) {
				zip.putNextEntry(new ZipEntry(fichero.getName()));
				Files.copy(fichero.toPath(), zip);
				zip.closeEntry();
			}
		}
	}

	/** Termina y cierra el zip; hasta entonces el fichero no está completo. */
	public void cerrar() throws IOException {
		zip.close();
	}
}
