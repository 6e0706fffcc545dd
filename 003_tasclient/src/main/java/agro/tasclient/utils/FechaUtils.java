package agro.tasclient.utils;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

/**
 * Conversiones y cálculos con fechas.
 */
public final class FechaUtils {

	private static final Logger LOGGER = Logger.getLogger(FechaUtils.class);

	private FechaUtils() {
	}

	/** Fecha con el patrón indicado (p. ej. "dd/MM/yyyy"); null da "". */
	public static String DateToString(Date fecha, String patron) {
		return fecha == null ? "" : new SimpleDateFormat(patron).format(fecha);
	}

	public static String dateToStringFormatted(Date fecha, String patron) {
		return DateToString(fecha, patron);
	}

	public static String TimestampToString(Timestamp instante, String patron) {
		return DateToString(instante, patron);
	}

	/** Fecha del texto con el patrón indicado; null si está vacío o no encaja. */
	public static Date stringToDate(String texto, String patron) {
		if (StringUtils.isBlank(texto)) {
			return null;
		}
		SimpleDateFormat formato = new SimpleDateFormat(patron);
		formato.setLenient(false);
		try {
			return formato.parse(texto.trim());
		} catch (ParseException e) {
			LOGGER.error("Fecha incorrecta: " + texto + " (" + patron + ")");
			return null;
		}
	}

	/** Calendario del día de un texto dd/MM/yyyy; null si no es una fecha. */
	public static GregorianCalendar aGregorianCalendar(String fecha) {
		Date dia = stringToDate(fecha, "dd/MM/yyyy");
		if (dia == null) {
			return null;
		}
		GregorianCalendar calendario = new GregorianCalendar();
		calendario.setTime(dia);
		return calendario;
	}

	/** Días que van de la primera fecha a la segunda (negativo si la segunda es anterior). */
	public static long comparar(Calendar desde, Calendar hasta) {
		return ChronoUnit.DAYS.between(desde.toInstant().atZone(desde.getTimeZone().toZoneId()).toLocalDate(),
				hasta.toInstant().atZone(hasta.getTimeZone().toZoneId()).toLocalDate());
	}

	/** Hoy a las 00:00. */
	public static Date dateWithoutTime() {
		Calendar hoy = Calendar.getInstance();
		hoy.set(Calendar.HOUR_OF_DAY, 0);
		hoy.set(Calendar.MINUTE, 0);
		hoy.set(Calendar.SECOND, 0);
		hoy.set(Calendar.MILLISECOND, 0);
		return hoy.getTime();
	}
}
