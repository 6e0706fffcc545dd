package agro.tasclient.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Escritura de ficheros de trabajo.
 */
public final class FilesUtils {

	private static final int BLOQUE = 100;

	private FilesUtils() {
	}

	/**
	 * Graba el texto (UTF-8) en carpeta/nombre, de 100 en 100 bytes. Crea la carpeta si no existe
	 * y sustituye el fichero si ya estaba.
	 */
	public static void grabarAFicheroDe100En100Bytes(String contenido, String carpeta, String nombre) throws IOException {
		File directorio = new File(carpeta);
		if (!directorio.isDirectory() && !directorio.mkdirs()) {
			throw new IOException("No se puede crear la carpeta " + directorio.getAbsolutePath());
		}
		byte[] datos = contenido.getBytes(StandardCharsets.UTF_8);
		try (OutputStream salida = new FileOutputStream(new File(directorio, nombre))) {
			for (int inicio = 0; inicio < datos.length; inicio += BLOQUE) {
				salida.write(datos, inicio, Math.min(BLOQUE, datos.length - inicio));
			}
		}
	}
}
