package agro.poliza.util;

import agro.depuracion.AgroLogger;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>Utilidades para las clases de pruebas
 * <p>Controla la creacion de SUBdirectorios para el origen de datos
 * 		de pruebas
 * 
 */
public class JUnitUtilidades {

	/**
	 * Logger con el nombre de la clase.
	 */
	private static final AgroLogger logger = 
		new AgroLogger(JUnitUtilidades.class);
	
	public static final String INICIO_PRUEBA_JUNIT = "'%s': Inicio.";

	public static final String FIN_PRUEBA_JUNIT = "'%s': OK [%s].";

	public static final String ERROR_PRUEBA_JUNIT = "ERROR: No se completó la PU '%s': %s";
	
	private static final String VACIO = "";
	
	private static final String CERO = "0";

	private static final String BARRA = "/";
	
	/**
	 * Holds the directory, the name without extension, the zero-padded counter and the extension,
	 * e.g. dir/resp_007.xml.
	 */
	private static final String RUTA_PATRON_GUARDAR = "%s/%s_%s%s";
	
	/**
	 * Base folder for saved test output. The day subfolder comes from
	 * AuditorTiempo.obtenerDiaActual as yyyy-MM-dd.
	 */
	private static final String RUTA_BASE_FICHEROS = "Z:/PRUEBAS_JUNIT/";
	
	/**
	 * Abro el fichero en MODO BINARIO.
	 */
	static public byte[] abrirEntradaByte(String entrada) 
			throws Exception {

		byte[] fichero_bytes = new byte[0];
		BufferedInputStream bufferedInput = null;

		try {

			// Entrada fichero
			FileInputStream fis = new FileInputStream(new File(entrada));
			bufferedInput = new BufferedInputStream(fis);
			
			// Codifica fichero => bytes
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// Reads in 1000-byte chunks until read returns 0 or less, which ends the loop at end
			// of file.
			byte[] array = new byte[1000];
			int leidos = bufferedInput.read(array);
			while (leidos > 0) {
				baos.write(array, 0, leidos);
				leidos = bufferedInput.read(array);
			}

			baos.close();
			fichero_bytes = baos.toByteArray();
			
		} catch (Exception e) {
			throw e;
		} finally {
			// Closing the buffered stream also closes the underlying FileInputStream.
			if (bufferedInput != null)
				bufferedInput.close();
		}
		
		return fichero_bytes;
	}

	/**
	 * Abrir el fichero en linea como modo TEXTO.
	 * @param    ruta                  Ruta del fichero a abrir
	 */
	static public String abrirEntradaString(String ruta)
			throws FileNotFoundException, IOException {
		return abrirEntradaString(new File(ruta));
	}

	/**
	 * Abrir el fichero en línea como modo TEXTO.
	 * @param    archivo               Fichero a abrir
	 */
	static public String abrirEntradaString(File archivo)
			throws FileNotFoundException, IOException {
	   
		FileReader fr = null;
		BufferedReader br = null;
		String linea = null;
		String total = "";

		try {
			// apertura del fichero
			fr = new FileReader (archivo);
			br = new BufferedReader(fr);

			// lectura del fichero
			boolean seguir = true;
			while (seguir) {
				linea = br.readLine();

				if (linea == null) {
					seguir = false;
				} else {
					// Lines are joined with no separator, so a file with "a" and "b" on two lines
					// gives "ab".
					total = total + linea;
				}
			}
		} catch (Exception e) {
			logger.error("ERROR: No se logró abrir el fichero.", e);
		} finally {
			try {
				if (fr != null) fr.close();
			} catch (Exception e) { }
		}
		
		// An empty file and a read error both return null here. Read errors are logged, not
		// thrown.
		if (total.equalsIgnoreCase(""))
			return null;
		else
			return total;
	}
	
	
	/**
	 * Abrir el fichero y volcando sus <strong>lineas en una lista</strong>
	 * de String
	 * @param    entrada               Ruta del fichero a abrir
	 */
	static public List<String> abrirEntradaList(String entrada)
			throws FileNotFoundException, IOException {
	   
		File archivo = null;
		FileReader fr = null;
		BufferedReader br = null;
		String linea = null;
		ArrayList<String> total = new ArrayList<String>();

		try {
			// apertura del fichero
			archivo = new File (entrada);
			fr = new FileReader (archivo);
			br = new BufferedReader(fr);

			// lectura del fichero
			boolean seguir = true;
			while (seguir) {
				linea = br.readLine();
				if (linea == null) {
					seguir = false;
				} else {
					total.add(linea);
				}
			}
		} catch (Exception e) {
			// Errors are logged, not thrown. A missing file returns an empty list, and a failed
			// read returns the lines read so far.
			logger.error("ERROR: No se logró abrir el fichero.", e);
		} finally {
			try {
				if (fr != null) fr.close();
			} catch (Exception e) { }
		}
		
		return total;
	}
	
	
	
	/**
	 * Guarda el fichero resultado en la ruta <i>{Z:/PRUEBAS_JUNIT / paquete de la clase / dia}</i>.
	 * 
	 * @param contenido
	 *            contenido del fichero que se va a guardar.
	 * @param nombre
	 *            nombre con el que se QUIERE guardar el fichero SIN ruta por
	 *            delante; se le añade un identificador numerado DETRAS del
	 *            nombre, ANTES de la extension.
	 */
	public static void guardarFicheroPruebas(Class<?> clasePruebas,
			byte[] contenido, String nombre)
			throws Exception {
		// The test class's package name becomes the subdirectory.
		JUnitUtilidades.escribirSalidaNumerada(contenido,
				clasePruebas.getPackage().getName(), nombre);
	}
	
	/**
	 * Guarda en la ruta <i>{Z:/PRUEBAS_JUNIT / paquete / dia}</i>.
	 * 
	 * @param fichero
	 *            contenido del fichero que se va a guardar.
	 * @param nombre
	 *            nombre con el que se QUIERE guardar el fichero SIN ruta por
	 *            delante; se le añade un identificador numerado DETRAS del
	 *            nombre, ANTES de la extension.
	 */
	public static void escribirSalidaNumerada(byte[] fichero, String paquete,
			String nombre) throws FileNotFoundException, IOException {
		// The argument order swaps here: this overload takes paquete before nombre, while the
		// four-argument one takes nombre before paquete. Numbering starts at 1.
		escribirSalidaNumerada(fichero, nombre, paquete, Integer.valueOf(1));
	}
	
	/**
	 * Guarda en la ruta <i>{Z:/PRUEBAS_JUNIT / paquete / dia}</i>.
	 * 
	 * @param fichero
	 *            contenido del fichero que se va a guardar.
	 * @param nombre
	 *            nombre con el que se QUIERE guardar el fichero SIN ruta por
	 *            delante; se le añade un identificador numerado DETRAS del
	 *            nombre, ANTES de la extension.
	 */
	public static void escribirSalidaNumerada(byte[] fichero, String nombre,
			String paquete, Integer contadorIni)
			throws FileNotFoundException, IOException {
		Integer contador = contadorIni;
		boolean continuar = true;
		
		while (continuar) {
			
			// nombre must contain a '.', since the extension is split at its last dot. Without
			// one, substring throws.
			File directorio = new File(RUTA_BASE_FICHEROS + BARRA + paquete
					+ BARRA + AuditorTiempo.obtenerDiaActual());
			
			// crear el subdirectorio si no existe
			if (!directorio.exists()) {
				directorio.mkdirs();
			}
			
			// buscar el primer nombre numerado libre para no sobrescribir
			File existe = new File(String.format(RUTA_PATRON_GUARDAR,
					directorio.getAbsolutePath(),
					nombre.substring(0, nombre.lastIndexOf(".")),
					JUnitUtilidades.completarCeros(contador, 3),
					nombre.substring(nombre.lastIndexOf(".")) ));
			// The counter increments until a free name is found, so an earlier numbered file is
			// never overwritten.
			if (existe.exists()) {
				contador++;
				continue;
			}

			escribirSalida(fichero, existe);
			continuar = false;
		}
	}

	/**
	 * Guarda en la ruta indicada.
	 * 
	 * @param respuesta
	 *            contenido del fichero que se va a guardar.
	 * @param ruta
	 *            direccion con la que se QUIERE guardar el fichero.
	 */
	public static void escribirSalida(byte[] respuesta, String ruta)
			throws FileNotFoundException, IOException {
		escribirSalida(respuesta, new File(ruta));
	}

	/**
	 * Guarda en la ruta indicada.
	 * 
	 * @param respuesta
	 *            contenido del fichero que se va a guardar.
	 * @param file
	 *            fichero con la ruta.
	 */
	public static void escribirSalida(byte[] respuesta, File file)
			throws FileNotFoundException, IOException {
		// FileOutputStream truncates any existing file at this path.
		FileOutputStream fos = new FileOutputStream(file);
		try {
			fos.write(respuesta);
			fos.flush();
		} finally {
			fos.close();
		}

		logger.trace("Fichero guardado: " + file.getAbsolutePath());
	}
	
	
	/**
	 * Completa con 0's a la izquierda hasta tener los digitos indicados.
	 */
	public static String completarCeros(Integer numero, int digitos) {
		String salida = VACIO;
		String numeroS = Integer.toString(numero.intValue());
		
		// Pads only up to the given width: (7, 3) gives "007", while 1234 stays "1234".
		for (int i = numeroS.length(); i < digitos; i++) {
			salida += CERO;
		}
		salida += numeroS;
		
		return salida;
	}
	
	
	
	/**
	 * Cambia ASCII's a HEXADECIMALES. 
	 */
	public static String asciiToHex (String ascii) {
		char[] caracteres = ascii.toCharArray();
		StringBuilder builder = new StringBuilder();
		
		for (char c : caracteres) {
			int codigo = c;
			// There is no padding per character, so codes below 16 give one hex digit. For
			// example, a newline becomes "A" while 'A' becomes "41".
			builder.append(Integer.toHexString(codigo).toUpperCase());
		}
		
		return builder.toString();
	}
	
	
	
}
