/*
 * Looks up one configuration value by key, trying an external properties file first and a
 * classpath copy second. Nothing is cached, so each getPropiedad call reopens and rereads the
 * files.
 */
package agro.poliza.base.dao;

import agro.depuracion.AgroLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public final class DescripcionTrabajo {
	private static final AgroLogger logger = new AgroLogger(DescripcionTrabajo.class);

	private DescripcionTrabajo() {
	}

	public static final String BIB_PRODOBJ = "BIB_PRODOBJ";
	public static final String BIB_PLANDAT = "BIB_PLANDAT";

	public static String getPropiedad(String propiedad) {
		Properties propiedades = new Properties();
		Class<?> clase = DescripcionTrabajo.class;
		InputStream fichero = null;
		String valor = null;
		try {
			// For example, agro.entorno=/conf gives
			// /conf/agro/poliza/base/dao/DescripcionTrabajo.properties. Any failure here is
			// ignored so that the fallback can run.
			fichero = new FileInputStream(new File(System.getProperty("agro.entorno") + "/"
					+ clase.getName().replace('.', '/') + ".properties"));
			propiedades.load(fichero);
			valor = propiedades.getProperty(propiedad);
		} catch (Exception e) {
			
		}
		cerrar(fichero);
		// This branch is also taken when the file loaded but lacked the key; null is returned if
		// neither source has it.
		if (valor == null) {
			try {
				fichero = clase.getResourceAsStream(clase.getName().substring(
						clase.getName().lastIndexOf(".") + 1)
						+ ".properties");
				if (fichero != null) {
					propiedades.load(fichero);
					valor = propiedades.getProperty(propiedad);
				}
			} catch (IOException e) {
				logger.error(DescripcionTrabajo.class.getName(), e);
			} finally {
				cerrar(fichero);
			}
		}
		return valor;
	}

	/**
	 * Closes the stream if one was opened, and logs a close failure instead of rethrowing it.
	 */
	private static void cerrar(InputStream fichero) {
		if (fichero != null) {
			try {
				fichero.close();
			} catch (IOException e) {
				logger.error(DescripcionTrabajo.class.getName(), e);
			}
		}
	}

}
