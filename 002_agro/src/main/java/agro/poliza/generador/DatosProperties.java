package agro.poliza.generador;

import agro.depuracion.AgroLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Acceso ficheros properties.
 * Patrón 1: ${agro.entorno}/${package-clase}/${nombre_clase}.properties
 * Patrón 2: ${nombre_clase}.properties en el classpath
 */
public class DatosProperties {

	/**
	 * Logger para la clase
	 */
	private static AgroLogger logger =
		new AgroLogger(DatosProperties.class);
	private static final String PATRON1 = "%s/%s.properties";
	private static final String PATRON2 = "%s.properties";
	private static final String LOGGER_TRACE =
	"Propiedad recogida[%s][%s]";
	private static final String LOGGER_TRACE_EXT =
	"WARNING: Fichero externo no encontrado [%s]";
	private static final String LOGGER_ERROR =
	"ERROR: No se logr" + 
	"\u00f3" + 
	" leer fichero de propiedades: "+ DatosProperties.class.getName();
	private static final String STRING_BARRA = "/";
	private static final String STRING_PUNTO = ".";
	private static final String AGRO_ENTORNO = "agro.entorno";

	
	
	/**
	 * Constructor privado
	 */
	private DatosProperties() {
		super();
	}

	/**
	 * M&eacute;todo de lectura de propiedades de un fichero de propiedades
	 * basado en la instancia { Class }
	 * Busca primero utilizando el patr&oacute;n de localizaci&oacute;n de ficheros de propiedades.
	 * Si no existe, lo busca en el classpath
	 * {package-clase}/{nombre_clase}.properties (mismo nombre que la clase y extensi&oacute;n properties)
	 * @param propiedad nombre de la propiedad a leer
	 * @return String valor de la propiedad recibida como argumento
	 */
	public static String getPropiedad(String propiedad) {
		// Properties are read from an external file first and from the classpath second.
		Properties propiedades = new Properties();
		Class<DatosProperties> clase = DatosProperties.class;
		InputStream fichero = null;
		String valor = null;
		String ruta = null;
		try {
			// For example, agro.entorno=/env gives
			// "/env/agro/poliza/generador/DatosProperties.properties"; if the property is unset
			// the path starts with "null".
			ruta =
			String.format(PATRON1,System.getProperty(AGRO_ENTORNO),
							clase.getName().replace(
							STRING_PUNTO,STRING_BARRA));
			fichero = new FileInputStream(new File(ruta));
			propiedades.load(fichero);
			valor = propiedades.getProperty(propiedad);
		}
		catch(Exception e) {
			logger.info(
			String.format(LOGGER_TRACE_EXT,ruta));
		}
		// Also reached when the external file exists but lacks the key, so classpath values act as
		// defaults.
		if(valor == null) {
			try {
				// A relative name resolves against this class's package, so this looks for
				// DatosProperties.properties beside the class.
				fichero = clase.getResourceAsStream(
							String.format(PATRON2,
								clase.getName().substring(
									clase.getName().lastIndexOf(STRING_PUNTO) + 1)));

				if(fichero != null){
					propiedades.load(fichero);
					valor = propiedades.getProperty(propiedad);
				}
			}
			catch(IOException e) {
				logger.error(LOGGER_ERROR,e);
			}
		}

		logger.trace(
		String.format(LOGGER_TRACE,propiedad,valor));
		// Null when neither source defines the key.
		return valor;
	}
}
