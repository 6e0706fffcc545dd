package agro.tasclient.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;

import javafx.event.Event;
import javafx.scene.control.ContextMenu;
import javafx.scene.control.MenuItem;
import javafx.scene.control.TextInputControl;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;

import org.apache.log4j.Logger;

/**
 * Lectura y escritura de propiedades de los objetos del modelo por su nombre.
 */
public final class ClaseObjetoUtils {

	private static final Logger LOGGER = Logger.getLogger(ClaseObjetoUtils.class);

	private ClaseObjetoUtils() {
	}

	/**
	 * Recorre desde el objeto la cadena de getters de la ruta, p. ej.
	 * "getPeritacion().getResultadoPeritacion()". Devuelve null si algún eslabón es null o no
	 * existe, o si es el "null" de un modelo aún sin escoger (sin entrada en ConstantesValidaciones).
	 */
	public static Object getValueFromNestedGetterMethod(Object objeto, String ruta) {
		Object valor = objeto;
		for (String eslabon : ruta.split("\\.")) {
			String metodo = eslabon.trim().replace("()", "");
			if (valor == null || metodo.equals("null")) {
				return null;
			}
			if (!metodo.isEmpty()) {
				valor = invocar(valor, metodo);
			}
		}
		return valor;
	}

	/**
	 * Valor de la propiedad (getPropiedad() o isPropiedad()); null si el objeto es null o no la
	 * tiene.
	 */
	public static Object getterMethodInvocation(Object objeto, String propiedad) {
		if (objeto == null) {
			return null;
		}
		String nombre = mayuscula(propiedad);
		for (Method metodo : objeto.getClass().getMethods()) {
			if (metodo.getParameterCount() == 0 && (metodo.getName().equals("get" + nombre) || metodo.getName().equals("is" + nombre))) {
				return invocar(objeto, metodo.getName());
			}
		}
		LOGGER.error("No existe la propiedad " + propiedad + " en " + objeto.getClass().getName());
		return null;
	}

	/**
	 * Asigna el valor con setPropiedad(valor). Un número se convierte al tipo numérico del setter.
	 * Con objeto null no hace nada.
	 */
	public static void setterMethodInvocation(Object objeto, String propiedad, Object valor) {
		if (objeto == null) {
			LOGGER.error("No se puede asignar " + propiedad + " sobre un objeto nulo");
			return;
		}
		String nombre = "set" + mayuscula(propiedad);
		for (Method metodo : objeto.getClass().getMethods()) {
			if (metodo.getName().equals(nombre) && metodo.getParameterCount() == 1) {
				try {
					metodo.invoke(objeto, convertir(valor, metodo.getParameterTypes()[0]));
				} catch (ReflectiveOperationException | IllegalArgumentException e) {
					LOGGER.error("Error al asignar " + propiedad + " en " + objeto.getClass().getName(), e);
				}
				return;
			}
		}
		LOGGER.error("No existe el setter " + nombre + " en " + objeto.getClass().getName());
	}

	/**
	 * Añade a los campos de texto del controlador un menú con Copiar y Pegar. Lo pegado pasa por
	 * el manejador de teclado del campo, que lo valida y lo guarda en el modelo.
	 */
	public static void camposCopiarPegar(Object controlador) {
		for (Field campo : controlador.getClass().getDeclaredFields()) {
			try {
				campo.setAccessible(true);
				if (campo.get(controlador) instanceof TextInputControl) {
					TextInputControl texto = (TextInputControl) campo.get(controlador);
					MenuItem copiar = new MenuItem("Copiar");
					copiar.setOnAction(e -> {
						if (texto.getSelectedText().isEmpty()) {
							texto.selectAll();
						}
						texto.copy();
					});
					MenuItem pegar = new MenuItem("Pegar");
					pegar.setOnAction(e -> {
						texto.paste();
						Event.fireEvent(texto, new KeyEvent(texto, texto, KeyEvent.KEY_TYPED, "", "", KeyCode.UNDEFINED, false, false, false, false));
					});
					texto.setContextMenu(new ContextMenu(copiar, pegar));
				}
			} catch (IllegalAccessException | RuntimeException e) {
				LOGGER.error("No se puede acceder al campo " + campo.getName(), e);
			}
		}
	}

	private static Object invocar(Object objeto, String metodo) {
		try {
			return objeto.getClass().getMethod(metodo).invoke(objeto);
		} catch (ReflectiveOperationException e) {
			LOGGER.error("Error al invocar " + metodo + " en " + objeto.getClass().getName(), e);
			return null;
		}
	}

	private static Object convertir(Object valor, Class<?> tipo) {
		if (!(valor instanceof Number) || tipo.isInstance(valor)) {
			return valor;
		}
		BigDecimal numero = new BigDecimal(valor.toString());
		if (tipo == BigDecimal.class) {
			return numero;
		} else if (tipo == Integer.class || tipo == int.class) {
			return numero.intValue();
		} else if (tipo == Long.class || tipo == long.class) {
			return numero.longValue();
		} else if (tipo == Double.class || tipo == double.class) {
			return numero.doubleValue();
		}
		return valor;
	}

	private static String mayuscula(String propiedad) {
		return propiedad.substring(0, 1).toUpperCase() + propiedad.substring(1);
	}
}
