/*
 * Static date helpers that convert among Date, "yyyy-MM-dd" and "dd-MM-yyyy" strings, integer
 * yyyymmdd or yymmdd values and GregorianCalendar. Building and comparing calendars is handed to
 * agro.util.Fechas. Several methods catch failures, log them through the shared logger and return
 * an empty string, zero, false or null instead of throwing.
 */
package agro.poliza.util;

import agro.depuracion.AgroLogger;
import agro.util.Fechas;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;

/**
 * Funciones relacionadas con las fechas.
 */
public class FechasJSF {
	
	private static final AgroLogger logger = new AgroLogger(FechasJSF.class);

	 /**
	  * <strong>Tipo:</strong> Metodo(String)
	  * <p><strong>Nombre:</strong> FechaIsoAString
	  * <p><strong>Input:</strong> java.util.Date date
	  * <p><strong>Output:</strong> Fecha (devuelve en el formato 19-08-2003)
	  * <p><strong>Contenido de datos:</strong> Fecha
	  * <p><strong>Descripcion:</strong> Devuelve la fecha en formato indicado.
	  *
	 */
	public static String FechaIsoAString (Date date) {
		String fecha = "";
		GregorianCalendar grego = Fechas.aGregorianCalendar(date);
		// Elements 0, 1 and 2 of Fechas.aArrayList are joined with hyphens in that order, and
		// aArrayList is called once per element.
		String dia = Fechas.aArrayList(grego).get(0);
		String mes = Fechas.aArrayList(grego).get(1);
		String ano = Fechas.aArrayList(grego).get(2);
		
		fecha = dia+"-"+mes+"-"+ano;
		  
		// The value "01-01-0001" is mapped to an empty string, so that date is shown as blank.
		if (fecha.equalsIgnoreCase("01-01-0001")) {
			fecha = "";
		}
		  return fecha;
	}
	

	/**
	 * Convierto una fecha "yyyy-MM-dd" -> "yyyymmdd" (formato 8) o "yymmdd" numerica
	 */
	public static int fecha_dateAnumerico(String fecha, int formato) {
		int fechaSalida = 0;
		try {
			// Null or one-character input returns 0. Other input shorter than ten characters
			// throws inside the try, is logged and also yields 0.
			if (fecha != null && fecha.length() > 1) {
				// yyyy-MM-dd
				String dia = fecha.substring(8, 10);
				String mes = fecha.substring(5, 7);
				String ano = fecha.substring(0, 4);
				String fechaNumerica = ano + mes + dia;
				if (formato == 8) {
					fechaSalida = Integer.parseInt(fechaNumerica); // yyyymmdd
				} else {
					// Example: "2003-08-19" gives 20030819 in format 8. Otherwise it gives
					// "030819", which parses to 30819 because the leading zero is lost.
					fechaSalida = Integer.parseInt(fechaNumerica.substring(2, 8)); // yymmdd
				}
			}
		} catch (Exception exception) {
			logger.error(
					"Error en agro.scmc.util.FechasJSF.fecha_dateAnumerico(). \nFecha: '"
							+ fecha + "'",
					exception);
		}
		return fechaSalida;
	}

	/**
	 * Convierto una fecha "yyyy-MM-dd" -> "dd-MM-yyyy"
	 */
	public static String daVueltaFecha(String fechaEntrada) {
		String fechaSalida = "";
		try {
			// yyyy-MM-dd
			String dia = fechaEntrada.substring(8, 10);
			String mes = fechaEntrada.substring(5, 7);
			String ano = fechaEntrada.substring(0, 4);
			// Example: "2003-08-19" becomes "19-08-2003". Null or short input is logged and
			// returns an empty string.
			fechaSalida = dia + "-" + mes + "-" + ano; // dd-MM-yyyy
		} catch (Exception exception) {
			logger.error(
					"Error en agro.scmc.util.FechasJSF.daVueltaFecha(). \nFecha: '"
							+ fechaEntrada + "'",
					exception);
		}
		return fechaSalida;
	}

	/**
	 * Convierto una fecha "yyyy-MM-dd" (o con '/') a GregorianCalendar
	 */
	public static GregorianCalendar aGregorianCalendar (String fech) {
		String dia = null;
		String mes = null;
		String anno = null;
		GregorianCalendar fecha;
		
		StringTokenizer st = new StringTokenizer(fech, "-/");
		while (st.hasMoreTokens()) {
			// Each pass takes three tokens split on '-' or '/'. Later groups of three overwrite
			// earlier ones, and a token count not divisible by three throws a
			// NoSuchElementException that is not caught.
			anno = (String)st.nextElement();
			mes = (String)st.nextElement();
			dia = (String)st.nextElement();
		}
		
		try {
			
			// These parses only check that the parts are numeric and their results are discarded.
			// A failure is logged, and the same strings still go to Fechas afterwards.
			Integer.parseInt(dia);
			Integer.parseInt(mes);
			Integer.parseInt(anno);
			
		} catch (Exception e) {
			logger.error("No se logró transformar a número, los valores de la fecha.", e);
		}
		
		fecha = Fechas.aGregorianCalendar(dia, mes,	anno);
		
		return fecha;
	}
	
	
	/**
	 * Valido el rango de fechas
	 */
	public static boolean validarRangoFechas (String fechaD, String fechaH) {
	
		try {
		GregorianCalendar fechaDesdeGrego = new GregorianCalendar();
		GregorianCalendar fechaHastaGrego = new GregorianCalendar();
		Date fechaDesde = new Date();
		Date fechaHasta = new Date();
		
		SimpleDateFormat formato = new SimpleDateFormat("yyyy-MM-dd");
		try {
			// Parsing is lenient by default, and if either string fails to parse the method
			// returns false.
			fechaDesde = formato.parse(fechaD);
			fechaHasta = formato.parse(fechaH);
		} catch (ParseException ex) {
			return false;
		}
		fechaDesdeGrego.setTime(fechaDesde);
		fechaHastaGrego.setTime(fechaHasta);

		long dias = Fechas.comparar(fechaDesdeGrego, fechaHastaGrego);
		
		// The range counts as valid whenever Fechas.comparar returns zero or more.
		if (dias >= 0) {
			return true;
		} else {
			return false;
		}
		} catch (Exception e) {
			logger.error("No se logró validar el rango de fechas.", e);
		return false;
		}
		
	}
	
	
	/**
	 * Convierto de string a formato Date y analizo si es correcta
	 */
	public static Date stringADate(String fecha) {
	Date fechaDate = null;
	try {
		fechaDate = new Date();
		
		SimpleDateFormat formato = new SimpleDateFormat("dd-MM-yyyy");
		// Non-lenient parsing rejects out-of-range fields such as "31-02-2003" rather than rolling
		// them into the next month, so such input returns null.
		formato.setLenient(false);
		try {
			fechaDate = formato.parse(fecha);
		} catch (ParseException ex) {
			fechaDate = null;
		}
	} catch (Exception e) {
		logger.error("No se logró transformar la fecha a Date.", e);
		fechaDate = null;
	}
		return fechaDate;
	}
	
	
}
