/*
 * Builds populated test instances of bean classes by reflection. generarObjeto and
 * generarObjetoLowVal each create an instance through a public no-argument constructor and cache
 * it by class name. They then call every public method whose name contains "set", passing one
 * generated value per parameter type. getValueType draws values from DatosProperties patterns fed
 * to GeneradorDatosAleatorios, while getValueTypeLowVal uses fixed zero-like values. Nested bean
 * types and list elements recurse back into the matching generator, so repeated requests for a
 * class return the same shared instance.
 */
package agro.poliza.generador;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GeneradorObjectosPrueba {

	/**
	 * Keyed by class name; holds the instances built by generarObjeto.
	 */
	private static HashMap<String, Object> cache = new HashMap<>();

	/**
	 * Keyed by class name; holds the instances built by generarObjetoLowVal.
	 */
	private static HashMap<String, Object> cacheLowVal = new HashMap<>();

	/**
	 * Shared by both value builders to turn yyyy-MM-dd strings into Date values.
	 */
	private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

	public static void main(String[] args) {
		/* VACIO */
	}

	public static Object generarObjeto(Class<?> clase) {
		Object salida = null;
		Class<?> cAud = null;
		Method mAud = null;
		// A hit returns the cached instance as it stands, without running its setters again.
		salida = cache.get(clase.getName());
		if (salida != null) {
			return salida;
		}
		System.out.println(clase);
		try {
			for (Constructor<?> c : clase.getConstructors()) {
				if (c.getParameterTypes().length <= 0) {
					salida = c.newInstance();
				}
			}
			// This exception is caught below, so a class without a public no-argument constructor
			// makes the method log and return null.
			if (salida == null) {
				throw new Exception("ERROR: Constructor por defecto no encontrado.");
			}
			// The instance is cached before its setters run. A type that holds a field of its own
			// type therefore gets the cached, partly filled instance back from the recursion
			// instead of recursing without end.
			cache.put(clase.getName(), salida);
			for (Method m : salida.getClass().getMethods()) {
				// The match is by substring, so any public method with "set" anywhere in its name
				// is invoked here.
				if (m.getName().contains("set")) {
					mAud = m;
					for (Class<?> c : m.getParameterTypes()) {
						cAud = c;
						m.invoke(salida, getValueType(clase, m, c));
					}
				}
			}

		} catch (Exception e) {
			// Logs the last method and parameter type reached. Any failure stops the remaining
			// setters, leaving the cached instance only partly filled.
			System.out.println(clase + " " + mAud + " " + cAud);
			e.printStackTrace();
		}
		return salida;
	}

	/**
	 * Same flow as generarObjeto, but it uses its own cache and low values, so one class can have
	 * both a random and a low-value instance.
	 */
	public static Object generarObjetoLowVal(Class<?> clase) {
		Object salida = null;
		Class<?> cAud = null;
		Method mAud = null;
		salida = cacheLowVal.get(clase.getName());
		if (salida != null) {
			return salida;
		}
		System.out.println(clase);
		try {
			for (Constructor<?> c : clase.getConstructors()) {
				if (c.getParameterTypes().length <= 0) {
					salida = c.newInstance();
				}
			}
			if (salida == null) {
				throw new Exception("ERROR: Constructor por defecto no encontrado.");
			}
			cacheLowVal.put(clase.getName(), salida);
			for (Method m : salida.getClass().getMethods()) {
				if (m.getName().contains("set")) {
					mAud = m;
					for (Class<?> c : m.getParameterTypes()) {
						cAud = c;
						m.invoke(salida, getValueTypeLowVal(clase, m, c));
					}
				}
			}

		} catch (Exception e) {
			System.out.println(clase + " " + mAud + " " + cAud);
			e.printStackTrace();
		}
		return salida;
	}

	@SuppressWarnings("unchecked")
	private static Object getValueType(Class<?> clasePadre, Method m, Class<?> clase) throws Exception {
		// Takes the simple name after the last dot. For example, "java.lang.String" gives
		// "String", the array name "[Ljava.lang.String;" gives "String;", and a primitive such as
		// "int", which has no dot, gives "int".
		Integer posicionCorte = clase.getName().lastIndexOf(".") + 1;
		posicionCorte = posicionCorte < 0 ? 0 : posicionCorte;
		String claseString = clase.getName().substring(posicionCorte);
		posicionCorte = clasePadre.getName().lastIndexOf(".") + 1;
		posicionCorte = posicionCorte < 0 ? 0 : posicionCorte;
		String claseStringPadre = clasePadre.getName().substring(posicionCorte).toLowerCase();
		// Every "set" in the lowercased method name is removed; for example, "setFechaAlta"
		// becomes "fechaalta".
		String attr = m.getName().toLowerCase().replace("set", "");
		String propertie = null;
		Object salida = null;
		String valor = null;

		try {
			// Pattern lookup order, e.g. for parent Poliza: "poliza.fechaalta", then "fechaalta",
			// then the name heuristics of getPatronTipoDato.
			propertie = DatosProperties.getPropiedad(claseStringPadre + "." + attr);
			propertie = propertie == null ? DatosProperties.getPropiedad(attr) : propertie;
			propertie = propertie == null ? getPatronTipoDato(attr, claseString) : propertie;

			if (propertie != null) {
				// When no pattern is found, valor stays null and each branch below uses its own
				// fallback.
				valor = GeneradorDatosAleatorios.getNumberPattern(propertie);
			}
			if (clase.isEnum()) {
				// A random index from 0 to the number of constants minus one selects the enum
				// constant.
				salida = clase.getEnumConstants()[Integer
						.parseInt(GeneradorDatosAleatorios.getNumberInRange(0, (clase.getEnumConstants().length - 1)))];
			} else if (claseString.equalsIgnoreCase("JRDataSource")) {
				salida = null;
			} else if (claseString.equalsIgnoreCase("String")) {
				salida = valor != null ? valor
						: "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Cras et mauris augue.";
			} else if (claseString.equalsIgnoreCase("String;")) {
				salida = new String[] { valor != null ? valor
						: "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Cras et mauris augue." };
			} else if (claseString.equalsIgnoreCase("Integer") || claseString.equalsIgnoreCase("int")) {
				salida = Integer.parseInt(valor != null ? valor : GeneradorDatosAleatorios.getNumberString(0, 3));
			} else if (claseString.equalsIgnoreCase("Long") || claseString.equalsIgnoreCase("long")) {
				salida = new Long(valor != null ? valor : GeneradorDatosAleatorios.getNumberString(0, 3));
			} else if (claseString.equalsIgnoreCase("Double") || claseString.equalsIgnoreCase("double")) {
				salida = new Double(valor != null ? valor : GeneradorDatosAleatorios.getNumberString(0, 3));
			} else if (claseString.equalsIgnoreCase("Short") || claseString.equalsIgnoreCase("short")) {
				salida = new Short(valor != null ? valor : GeneradorDatosAleatorios.getNumberString(0, 3));
			} else if (claseString.equalsIgnoreCase("Float") || claseString.equalsIgnoreCase("float")) {
				salida = new Float(valor != null ? valor : GeneradorDatosAleatorios.getNumberString(0, 3));
			} else if (claseString.equalsIgnoreCase("Date")) {
				// With no pattern, the date comes from a fixed pattern, which sdf must then be
				// able to parse.
				salida = sdf.parse(
						valor != null ? valor : GeneradorDatosAleatorios.getNumberPattern("20[0-1][7-9]-0[1-9]-[0-2][1-9]"));
			} else if (claseString.equalsIgnoreCase("BigDecimal")) {
				salida = new BigDecimal(valor != null ? valor : GeneradorDatosAleatorios.getNumberString(0, 3));
			} else if (claseString.equalsIgnoreCase("boolean")) {
				salida = valor != null ? Boolean.parseBoolean(valor) : true;
			} else if (claseString.equalsIgnoreCase("Boolean")) {
				salida = new Boolean(valor != null ? Boolean.parseBoolean(valor) : true);
			} else if (claseString.equalsIgnoreCase("List") || claseString.equalsIgnoreCase("ArrayList")) {
				List<Object> lista = new ArrayList<>();
				// The getter name comes from replacing "set" with "get". Its generic signature,
				// e.g. "public java.util.List<agro.X> agro.Y.getItems()", is cut between the first
				// "<" and ">" to get "agro.X". The recursive call passes the getter, so that
				// element's property key is built from the getter's name.
				Method met = clasePadre.getMethod(m.getName().replace("set", "get"));
				String claseHija = met.toGenericString().substring(met.toGenericString().indexOf("<") + 1,
						met.toGenericString().indexOf(">"));
				Class<?> claseHijaFinal = Class.forName(claseHija);
				lista.add(getValueType(clasePadre, met, claseHijaFinal));
				salida = lista;
			} else if (claseString.equalsIgnoreCase("char")) {
				salida = 'C';
			} else {
				// Any other type is treated as a bean and generated recursively, which shares the
				// cache of generarObjeto.
				salida = generarObjeto(clase);
			}
			return salida;
		} catch (Throwable e) {
			throw new Exception("ERROR: No se logró generar el dato para el atributo: " + claseStringPadre + "." + attr
					+ " / " + valor, e);
		}

	}

	@SuppressWarnings("unchecked")
	private static Object getValueTypeLowVal(Class<?> clasePadre, Method m, Class<?> clase) throws Exception {
		// The names are trimmed and the attribute derived as in getValueType, but they are used
		// only in the error message.
		Integer posicionCorte = clase.getName().lastIndexOf(".") + 1;
		posicionCorte = posicionCorte < 0 ? 0 : posicionCorte;
		String claseString = clase.getName().substring(posicionCorte);
		posicionCorte = clasePadre.getName().lastIndexOf(".") + 1;
		posicionCorte = posicionCorte < 0 ? 0 : posicionCorte;
		String claseStringPadre = clasePadre.getName().substring(posicionCorte).toLowerCase();
		String attr = m.getName().toLowerCase().replace("set", "");
		Object salida = null;
		String valor = null;

		try {
			// Each branch returns a fixed minimal value instead of one drawn from a pattern: zero,
			// "0", true, or the date 0001-01-01.
			if (clase.isEnum()) {
				salida = clase.getEnumConstants()[Integer
						.parseInt(GeneradorDatosAleatorios.getNumberInRange(0, (clase.getEnumConstants().length - 1)))];
			} else if (claseString.equalsIgnoreCase("JRDataSource")) {
				salida = null;
			} else if (claseString.equalsIgnoreCase("String")) {
				salida = "0";
			} else if (claseString.equalsIgnoreCase("String;")) {
				salida = new String[] { "0" };
			} else if (claseString.equalsIgnoreCase("Integer") || claseString.equalsIgnoreCase("int")) {
				salida = 0;
			} else if (claseString.equalsIgnoreCase("Long") || claseString.equalsIgnoreCase("long")) {
				salida = new Long(0);
			} else if (claseString.equalsIgnoreCase("Double") || claseString.equalsIgnoreCase("double")) {
				salida = new Double(0);
			} else if (claseString.equalsIgnoreCase("Short") || claseString.equalsIgnoreCase("short")) {
				salida = new Short("0");
			} else if (claseString.equalsIgnoreCase("Float") || claseString.equalsIgnoreCase("float")) {
				salida = new Float(0);
			} else if (claseString.equalsIgnoreCase("Date")) {
				salida = sdf.parse("0001-01-01");
			} else if (claseString.equalsIgnoreCase("BigDecimal")) {
				salida = new BigDecimal("0");
			} else if (claseString.equalsIgnoreCase("boolean")) {
				salida = true;
			} else if (claseString.equalsIgnoreCase("Boolean")) {
				salida = new Boolean(true);
			} else if (claseString.equalsIgnoreCase("List") || claseString.equalsIgnoreCase("ArrayList")) {
				List<Object> lista = new ArrayList<>();
				// Builds a one-element list the same way as getValueType, with the element itself
				// generated at low values.
				Method met = clasePadre.getMethod(m.getName().replace("set", "get"));
				String claseHija = met.toGenericString().substring(met.toGenericString().indexOf("<") + 1,
						met.toGenericString().indexOf(">"));
				Class<?> claseHijaFinal = Class.forName(claseHija);
				lista.add(getValueTypeLowVal(clasePadre, met, claseHijaFinal));
				salida = lista;
			} else if (claseString.equalsIgnoreCase("char")) {
				salida = '0';
			} else {
				// Nested beans recurse through generarObjetoLowVal and its separate cache.
				salida = generarObjetoLowVal(clase);
			}
			return salida;
		} catch (Throwable e) {
			throw new Exception("ERROR: No se logró generar el dato para el atributo: " + claseStringPadre + "." + attr
					+ " / " + valor, e);
		}

	}

	/**
	 * The checks run in order, and the first substring match wins. For example, "numid" hits "num"
	 * and maps to "importe" before "id" is tested, and "bonificacion" is kept out of "nif" by the
	 * "bonif" check. Date-typed "fech"/"fch" attributes get the "fecha" pattern, and other types
	 * get "fechanumerica". When nothing matches, the result is null, so the caller falls back to
	 * its default value.
	 */
	private static String getPatronTipoDato(String atributo, String clase) {
		String attr = atributo.toLowerCase();
		if (attr.contains("fech") || attr.contains("fch")) {
			if (clase.toLowerCase().contains("date")) {
				return DatosProperties.getPropiedad("fecha");
			}
			return DatosProperties.getPropiedad("fechanumerica");
		} else if (attr.contains("imp") || attr.contains("num") || attr.contains("directorio") || attr.contains("cod")
				|| attr.contains("piso")) {
			return DatosProperties.getPropiedad("importe");
		} else if (attr.contains("id")) {
			return DatosProperties.getPropiedad("id");
		} else if (attr.contains("tlf") || attr.contains("telef")) {
			return DatosProperties.getPropiedad("telefono");
		} else if ((attr.contains("nif") && !attr.contains("bonif")) || attr.contains("cif") || attr.contains("dni")) {
			return DatosProperties.getPropiedad("nif");
		} else {
			return null;
		}

	}

}
