package agro.tasclient.utils;

import agro.tasclient.constants.ConstantesMuestreos;

import es.agroseguro.tipostablet2020.SIGPAC;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAccessor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import javafx.scene.control.Control;
import javafx.scene.control.Label;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

/**
 * Utilidades generales: comprobación de nulos, conversiones, trazas y copias de objetos.
 */
public final class Utils {

	private static final Logger LOGGER = Logger.getLogger(Utils.class);

	private static final String[] MESES = { "enero", "febrero", "marzo", "abril", "mayo", "junio", "julio", "agosto",
			"septiembre", "octubre", "noviembre", "diciembre" };

	private Utils() {
	}

	/** Texto del valor; "" si es null. */
	public static String nullCheck(Object valor) {
		return valor == null ? "" : valor.toString();
	}

	public static String nullCheckWithDefaultValue(Object valor, String porDefecto) {
		return valor == null ? porDefecto : valor.toString();
	}

	public static String stringNullCheck(String valor) {
		return valor == null ? "" : valor;
	}

	/** El valor, o el indicado si está vacío. */
	public static String stringNullCheckWithDefaultValue(String valor, String porDefecto) {
		return StringUtils.isBlank(valor) ? porDefecto : valor;
	}

	/** El entero, o 0 si es null. */
	public static Integer integerNullCheck(Integer valor) {
		return valor == null ? 0 : valor;
	}

	public static Integer integerNullCheckToZero(Integer valor) {
		return integerNullCheck(valor);
	}

	public static BigDecimal bigDecimalNullCheck(BigDecimal valor) {
		return valor == null ? BigDecimal.ZERO : valor;
	}

	public static boolean booleanNullCheck(Boolean valor) {
		return valor != null && valor;
	}

	public static boolean collectionNullCheck(Collection<?> coleccion) {
		return coleccion != null && !coleccion.isEmpty();
	}

	public static String integerToString(Integer valor) {
		return valor == null ? "" : valor.toString();
	}

	public static String bigDecimalToString(BigDecimal valor) {
		return valor == null ? "" : valor.toPlainString();
	}

	/**
	 * Número escrito con punto decimal ("12.5"), o con coma si no lleva punto ("12,5"); null si
	 * está vacío o no es un número.
	 */
	public static BigDecimal stringToBigDecimal(String valor) {
		try {
			return StringUtils.isBlank(valor) ? null
					: new BigDecimal(valor.contains(".") ? valor.trim() : valor.trim().replace(',', '.'));
		} catch (NumberFormatException e) {
			LOGGER.error("No es un número: " + valor);
			return null;
		}
	}

	public static Integer stringToInteger(String valor) {
		BigDecimal numero = stringToBigDecimal(valor);
		return numero == null ? null : numero.intValue();
	}

	public static Long stringToLong(String valor) {
		BigDecimal numero = stringToBigDecimal(valor);
		return numero == null ? null : numero.longValue();
	}

	/** Fecha sin hora, en la zona del equipo; null si no hay fecha. */
	public static LocalDate dateNullCheckWithoutTimeToLocalDate(Date fecha) {
		return fecha == null ? null : Instant.ofEpochMilli(fecha.getTime()).atZone(ZoneId.systemDefault()).toLocalDate();
	}

	/** Nombre del mes (1 = enero); "" fuera de rango. */
	public static String obtenerMes(Integer mes) {
		return mes == null || mes < 1 || mes > 12 ? "" : MESES[mes - 1];
	}

	/** Provincia, término, agregado, zona, polígono, parcela y recinto unidos por el separador. */
	public static String sigpacToString(SIGPAC sigpac, String separador) {
		if (sigpac == null) {
			return "";
		}
		return String.join(separador, nullCheck(sigpac.getProvincia()), nullCheck(sigpac.getTermino()),
				nullCheck(sigpac.getAgregado()), nullCheck(sigpac.getZona()), nullCheck(sigpac.getPoligono()),
				nullCheck(sigpac.getParcela()), nullCheck(sigpac.getRecinto()));
	}

	/** Claves y etiquetas del muestreo con ese nombre de objeto; vacío si no tiene. */
	public static LinkedHashMap<String, String> listadoEtiquetasMuestreo(String objetoMuestreo) {
		LinkedHashMap<String, String> etiquetas = ConstantesMuestreos.LISTADOS_MUESTREOS.get(objetoMuestreo);
		return etiquetas == null ? new LinkedHashMap<>() : etiquetas;
	}

	public static String etiquetaMuestreo(String objetoMuestreo, String clave) {
		return listadoEtiquetasMuestreo(objetoMuestreo).get(clave);
	}

	/** Nombre del método que llama. */
	public static String getNombreMetodo() {
		return StackWalker.getInstance().walk(pila -> pila.skip(1).findFirst()).map(StackWalker.StackFrame::getMethodName).orElse("");
	}

	/** Escribe el mensaje con el nivel de ConstantesEntorno.Trazas indicado. */
	public static void printTrace(Logger logger, String tipo, String mensaje) {
		if ("ERROR".equals(tipo)) {
			logger.error(mensaje);
		} else if ("INFO".equals(tipo)) {
			logger.info(mensaje);
		} else {
			logger.debug(mensaje);
		}
	}

	/** Deshabilita todos los controles del controlador, salvo las etiquetas. */
	public static void disableAll(Object controlador) {
		for (Field campo : controlador.getClass().getDeclaredFields()) {
			try {
				campo.setAccessible(true);
				Object valor = campo.get(controlador);
				if (valor instanceof Control && !(valor instanceof Label)) {
					((Control) valor).setDisable(true);
				}
			} catch (IllegalAccessException | RuntimeException e) {
				LOGGER.error("No se puede acceder al campo " + campo.getName(), e);
			}
		}
	}

	/**
	 * Copia profunda: se crea otro objeto de la misma clase y se copian sus campos; las listas,
	 * arrays, fechas y objetos anidados se copian también. Textos, números y enumerados se
	 * comparten, porque no cambian.
	 */
	public static Object clone(Object origen) {
		try {
			return copiar(origen);
		} catch (ReflectiveOperationException e) {
			LOGGER.error("No se puede copiar " + origen.getClass().getName(), e);
			return null;
		}
	}

	private static Object copiar(Object origen) throws ReflectiveOperationException {
		if (origen == null || origen instanceof String || origen instanceof Number || origen instanceof Boolean
				|| origen instanceof Character || origen instanceof Enum || origen instanceof TemporalAccessor) {
			return origen;
		}
		if (origen instanceof Date) {
			return ((Date) origen).clone();
		}
		if (origen instanceof List) {
			List<Object> copia = new ArrayList<>();
			for (Object elemento : (List<?>) origen) {
				copia.add(copiar(elemento));
			}
			return copia;
		}
		Class<?> clase = origen.getClass();
		if (clase.isArray()) {
			Object copia = Array.newInstance(clase.getComponentType(), Array.getLength(origen));
			for (int i = 0; i < Array.getLength(origen); i++) {
				Array.set(copia, i, copiar(Array.get(origen, i)));
			}
			return copia;
		}
		Constructor<?> constructor = clase.getDeclaredConstructor();
		constructor.setAccessible(true);
		Object copia = constructor.newInstance();
		for (Class<?> c = clase; c != Object.class; c = c.getSuperclass()) {
			for (Field campo : c.getDeclaredFields()) {
				if (!Modifier.isStatic(campo.getModifiers())) {
					campo.setAccessible(true);
					campo.set(copia, copiar(campo.get(origen)));
				}
			}
		}
		return copia;
	}
}
