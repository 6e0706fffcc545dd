/*
 * Checks a full submission zip: documents are written to a temporary folder, every file in it is
 * compressed, and the zip read back must hold each file under its own name with the same UTF-8
 * content and nothing else.
 */
package agro.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import agro.tasclient.utils.FilesUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * El zip de un envío: los documentos se graban en la carpeta temporal y se comprimen todos.
 */
class ZipCompressorTest {

	@TempDir
	File trabajo;

	@Test
	void elZipLeidoDevuelveLosDocumentos() throws Exception {
		// Repeated five times so the text spans several 100-byte writes, with multibyte characters
		// that can fall on a boundary.
		String hoja = "<TasacionHC plan=\"2024\">Daños en año de helada</TasacionHC>".repeat(5);
		File carpeta = new File(trabajo, "tmpEnvios/tmpFicheros");
		FilesUtils.grabarAFicheroDe100En100Bytes(hoja, carpeta.getPath(), "2024_REF_1.xml");
		FilesUtils.grabarAFicheroDe100En100Bytes("<RequestEnvio/>", carpeta.getPath(), "RequestEnvio.xml");
		// A subfolder is passed to the compressor too; the expected map has only the two files, so
		// directories add no entries.
		new File(carpeta, "subcarpeta").mkdir();

		File zip = new File(trabajo, "envio.zip");
		ZipCompressor compresor = new ZipCompressor(zip.getPath());
		compresor.comprimir(carpeta.listFiles());
		// The zip is closed before it is read so its contents are complete.
		compresor.cerrar();

		Map<String, String> leidos = new HashMap<>();
		try (ZipFile leido = new ZipFile(zip)) {
			for (ZipEntry entrada : leido.stream().toList()) {
				leidos.put(entrada.getName(), new String(leido.getInputStream(entrada).readAllBytes(), StandardCharsets.UTF_8));
			}
		}
		assertEquals(Map.of("2024_REF_1.xml", hoja, "RequestEnvio.xml", "<RequestEnvio/>"), leidos);
	}
}
