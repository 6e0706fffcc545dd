package agro.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Funciones de fechas. Las fechas en texto van en el formato de la vista, "dd-MM-yyyy".
 */
public class Fechas {

	private static final String FORMATO_FECHA = "dd-MM-yyyy";

	/**
	 * Fecha de hoy, "dd-MM-yyyy".
	 */
	public static String getFechaActual() {
		return aStringFecha(new Date());
	}

	/**
	 * Hora actual, "HH:mm:ss".
	 */
	public static String getHoraActual() {
		return new SimpleDateFormat("HH:mm:ss").format(new Date());
	}

	/**
	 * La fecha en "dd-MM-yyyy"; "" si es nula.
	 */
	public static String aStringFecha(Date fecha) {
		return fecha == null ? "" : new SimpleDateFormat(FORMATO_FECHA).format(fecha);
	}

	/**
	 * Indica si la cadena es una fecha "dd-MM-yyyy" que existe (no vale el 31-02-2020).
	 */
	public static boolean isCorrecta(String fecha) {
		if (fecha == null || !fecha.matches("\\d{2}-\\d{2}-\\d{4}")) {
			return false;
		}
		SimpleDateFormat formato = new SimpleDateFormat(FORMATO_FECHA);
		formato.setLenient(false);
		try {
			formato.parse(fecha);
			return true;
		} catch (ParseException e) {
			return false;
		}
	}

	public static GregorianCalendar aGregorianCalendar(Date fecha) {
		GregorianCalendar calendario = new GregorianCalendar();
		calendario.setTime(fecha);
		return calendario;
	}

	public static GregorianCalendar aGregorianCalendar(String dia, String mes, String año) {
		return new GregorianCalendar(Integer.parseInt(año), Integer.parseInt(mes) - 1, Integer.parseInt(dia));
	}

	/**
	 * Las partes de la fecha como cadenas [dd, mm, yyyy], con ceros a la izquierda.
	 */
	public static ArrayList<String> aArrayList(GregorianCalendar fecha) {
		ArrayList<String> partes = new ArrayList<String>();
		partes.add(String.format("%02d", fecha.get(GregorianCalendar.DAY_OF_MONTH)));
		partes.add(String.format("%02d", fecha.get(GregorianCalendar.MONTH) + 1));
		partes.add(String.format("%04d", fecha.get(GregorianCalendar.YEAR)));
		return partes;
	}

	/**
	 * Días que van de la fecha desde a la fecha hasta: cero o más si están en orden, negativo si
	 * hasta es anterior a desde.
	 */
	public static long comparar(GregorianCalendar desde, GregorianCalendar hasta) {
		return ChronoUnit.DAYS.between(desde.toZonedDateTime().toLocalDate(), hasta.toZonedDateTime().toLocalDate());
	}
}
