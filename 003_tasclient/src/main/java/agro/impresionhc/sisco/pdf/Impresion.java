package agro.impresionhc.sisco.pdf;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

import agro.impresionhc.sisco.pdf.dto.PlantillaTasacionHC;

/**
 * Imprime la plantilla de una hoja de campo en un PDF temporal: cada dato de la plantilla es una
 * línea "Etiqueta: valor" (la etiqueta sale del nombre del campo), los bloques anidados van
 * sangrados y las páginas A4 se añaden según se llenan.
 */
public class Impresion {

	private static final Logger LOGGER = Logger.getLogger(Impresion.class);
	private static final float MARGEN = 50;
	private static final float TAMANO = 9;
	private static final float INTERLINEA = 12;
	private static final float ANCHO = PDRectangle.A4.getWidth() - 2 * MARGEN;
	private static final int LINEAS_POR_PAGINA = (int) ((PDRectangle.A4.getHeight() - 2 * MARGEN) / INTERLINEA);
	private static final String SANGRIA = "    ";

	/**
	 * Devuelve [0] true si el PDF se generó y [1] su ruta; [false, null] si no hay plantilla o
	 * falla la escritura.
	 */
	public List<Object> imprimirTasacionHC(PlantillaTasacionHC plantilla) {
		return imprimir("HOJA DE CAMPO DE TASACIÓN", "HojaCampo", plantilla);
	}

	/**
	 * Imprime así cualquier plantilla, bajo su título, en un PDF temporal que empieza por el prefijo;
	 * devuelve lo mismo que imprimirTasacionHC.
	 */
	public static List<Object> imprimir(String titulo, String prefijo, Object plantilla) {
		List<Object> resultado = new ArrayList<Object>();
		resultado.add(Boolean.FALSE);
		resultado.add(null);
		if (plantilla == null) {
			return resultado;
		}
		try {
			List<String> lineas = new ArrayList<String>();
			lineas.add(titulo);
			volcar(plantilla, "", lineas);
			File fichero = File.createTempFile(prefijo, ".pdf");
			escribir(lineas, fichero);
			resultado.set(0, Boolean.TRUE);
			resultado.set(1, fichero.getAbsolutePath());
		} catch (IOException | ReflectiveOperationException e) {
			LOGGER.error("Error al imprimir " + titulo, e);
		}
		return resultado;
	}

	/** Texto de un valor impreso: fechas dd/MM/yyyy, decimales sin notación científica; null sin texto. */
	public static String texto(Object valor) {
		if (valor == null) {
			return null;
		}
		if (valor instanceof Date) {
			return new SimpleDateFormat("dd/MM/yyyy").format((Date) valor);
		}
		if (valor instanceof BigDecimal) {
			return ((BigDecimal) valor).toPlainString();
		}
		return String.valueOf(valor);
	}

	private static void volcar(Object objeto, String sangria, List<String> lineas) throws IllegalAccessException {
		for (Class<?> clase = objeto.getClass(); clase != Object.class; clase = clase.getSuperclass()) {
			for (Field campo : clase.getDeclaredFields()) {
				if (!Modifier.isStatic(campo.getModifiers())) {
					campo.setAccessible(true);
					anadir(etiqueta(campo.getName()), campo.get(objeto), sangria, lineas);
				}
			}
		}
	}

	/** Una etiqueta nula marca un elemento de lista. Los valores nulos o vacíos y los bloques sin datos no se imprimen. */
	private static void anadir(String etiqueta, Object valor, String sangria, List<String> lineas) throws IllegalAccessException {
		if (valor == null || "".equals(valor) || valor instanceof Collection && ((Collection<?>) valor).isEmpty()) {
			return;
		}
		String inicio = sangria + (etiqueta == null ? "-" : etiqueta + ":");
		String paquete = valor.getClass().getName();
		if (valor instanceof byte[]) {
			lineas.add(inicio + " imagen adjunta");
		} else if (valor instanceof Collection) {
			lineas.add(inicio);
			for (Object elemento : (Collection<?>) valor) {
				anadir(null, elemento, sangria + SANGRIA, lineas);
			}
		} else if ((paquete.startsWith("agro.") || paquete.startsWith("es.")) && !(valor instanceof Enum)) {
			List<String> bloque = new ArrayList<String>();
			volcar(valor, sangria + SANGRIA, bloque);
			if (!bloque.isEmpty()) {
				lineas.add(inicio);
				lineas.addAll(bloque);
			}
		} else {
			for (String parte : texto(valor).split("\\r?\\n|\\r")) {
				lineas.add(inicio + " " + parte);
				inicio = sangria + SANGRIA;
			}
		}
	}

	private static String etiqueta(String nombreCampo) {
		String texto = nombreCampo.replaceAll("([a-z0-9])([A-Z])", "$1 $2").toLowerCase();
		return Character.toUpperCase(texto.charAt(0)) + texto.substring(1);
	}

	private static void escribir(List<String> lineas, File fichero) throws IOException {
		PDFont fuente = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
		try (PDDocument documento = new PDDocument()) {
			PDPageContentStream contenido = null;
			int enPagina = LINEAS_POR_PAGINA;
			for (String linea : ajustar(lineas, fuente)) {
				if (enPagina == LINEAS_POR_PAGINA) {
					cerrar(contenido);
					PDPage pagina = new PDPage(PDRectangle.A4);
					documento.addPage(pagina);
					contenido = new PDPageContentStream(documento, pagina);
					contenido.beginText();
					contenido.setFont(fuente, TAMANO);
					contenido.setLeading(INTERLINEA);
					contenido.newLineAtOffset(MARGEN, PDRectangle.A4.getHeight() - MARGEN);
					enPagina = 0;
				}
				contenido.showText(linea);
				contenido.newLine();
				enPagina++;
			}
			cerrar(contenido);
			documento.save(fichero);
		}
	}

	private static void cerrar(PDPageContentStream contenido) throws IOException {
		if (contenido != null) {
			contenido.endText();
			contenido.close();
		}
	}

	/**
	 * Cambia por '?' lo que la fuente no sabe escribir (WinAnsi) y parte las líneas que no caben
	 * en el ancho de la página, por el último espacio si lo hay.
	 */
	private static List<String> ajustar(List<String> lineas, PDFont fuente) throws IOException {
		List<String> ajustadas = new ArrayList<String>();
		for (String linea : lineas) {
			StringBuilder limpia = new StringBuilder();
			for (char caracter : linea.replace('\t', ' ').toCharArray()) {
				try {
					fuente.encode(String.valueOf(caracter));
					limpia.append(caracter);
				} catch (IllegalArgumentException e) {
					limpia.append('?');
				}
			}
			String resto = limpia.toString();
			while (true) {
				int corte = resto.length();
				while (corte > 1 && fuente.getStringWidth(resto.substring(0, corte)) / 1000 * TAMANO > ANCHO) {
					corte--;
				}
				if (corte < resto.length() && resto.lastIndexOf(' ', corte) > 0) {
					corte = resto.lastIndexOf(' ', corte);
				}
				ajustadas.add(resto.substring(0, corte));
				if (corte >= resto.length()) {
					break;
				}
				resto = resto.substring(corte).trim();
			}
		}
		return ajustadas;
	}
}
