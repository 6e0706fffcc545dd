package agro.tasclient.utils;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import javafx.embed.swing.SwingFXUtils;
import javafx.scene.canvas.Canvas;
import javafx.scene.image.Image;
import javafx.scene.image.WritableImage;

import org.apache.log4j.Logger;

/**
 * Conversiones de imágenes (firmas y croquis) entre bytes y JavaFX.
 */
public final class ImagenUtils {

	private static final Logger LOGGER = Logger.getLogger(ImagenUtils.class);

	private ImagenUtils() {
	}

	/** Imagen de los bytes ajustada a ancho x alto; en blanco de ese tamaño si no hay bytes. */
	public static Image cargarImagen(byte[] datos, int ancho, int alto) {
		return datos == null || datos.length == 0 ? new WritableImage(ancho, alto) : new Image(new ByteArrayInputStream(datos), ancho, alto, false, true);
	}

	/** Lo dibujado en el lienzo, como PNG. */
	public static ByteArrayOutputStream transformarImagenCanvas(Canvas lienzo) {
		ByteArrayOutputStream salida = new ByteArrayOutputStream();
		try {
			ImageIO.write(SwingFXUtils.fromFXImage(lienzo.snapshot(null, null), null), "png", salida);
		} catch (IOException e) {
			LOGGER.error("No se puede convertir el lienzo en imagen", e);
		}
		return salida;
	}

	/** La imagen en PNG; si los bytes no son una imagen legible se devuelven tal cual. */
	public static byte[] obtenerImagenEnBytes(byte[] datos) {
		try {
			BufferedImage imagen = ImageIO.read(new ByteArrayInputStream(datos));
			if (imagen != null) {
				ByteArrayOutputStream salida = new ByteArrayOutputStream();
				ImageIO.write(imagen, "png", salida);
				return salida.toByteArray();
			}
		} catch (IOException e) {
			LOGGER.error("No se puede leer la imagen", e);
		}
		return datos;
	}
}
