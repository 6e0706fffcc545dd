package agro.poliza.generador;

import java.lang.reflect.Method;
import java.util.Map;

public class ObjectToString {

	@SuppressWarnings("unchecked")
	public static String formatMap(Map<?, ?> mapa) throws Exception {
		if (mapa == null) {
			return "null";
		}
		String salida = "";
		// If iterating or reading a value throws, the map's own toString is returned instead.
		try {
			for (Object s : mapa.keySet()) {
				salida += "[" + s + ": " + mapa.get(s) + "]";
			}
		} catch (Exception e) {
			return mapa.toString();
		}
		return salida;
	}

	public static String formatObject(Object o) throws Exception {
		if (o == null) {
			return "null";
		}
		String salida = "";
		// Every public no-argument method containing "get" is invoked, getClass included; one that
		// throws is skipped; getMethods gives no fixed order.
		for (Method m : o.getClass().getMethods()) {
			if (m.getName().contains("get") && m.getParameterTypes().length == 0) {
				try {
					salida += "[" + m.getName() + ": " + m.invoke(o) + "]";
				} catch (Exception e) {
					// skip this method
				}
			}
		}
		return salida;
	}

}
