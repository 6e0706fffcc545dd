package agro.tasclient.utils;

import agro.tasclient.MainApp;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Modality;
import javafx.stage.Stage;

import org.apache.commons.lang3.ClassUtils;
import org.apache.log4j.Logger;

/**
 * Ventanas emergentes cargadas de un FXML. El FXML no declara controlador: se le da el objeto
 * controlador recibido y, ya cargado, se llama a su método de inicio por su nombre.
 */
public final class PopupUtils {

	private static final Logger LOGGER = Logger.getLogger(PopupUtils.class);

	private PopupUtils() {
	}

	/**
	 * Abre la ventana y la ajusta para que no sea mayor que la principal, centrada sobre ella.
	 * Ver showPopUpGenericNoCorrectSize.
	 */
	public static Stage showPopUpGeneric(String fxml, Stage ventana, MainApp propietario, double ancho, double alto,
			Object llamador, Object controlador, Object datos, boolean redimensionable, String titulo, MainApp mainApp,
			String metodoInicio) {
		Stage abierta = showPopUpGenericNoCorrectSize(fxml, ventana, propietario, ancho, alto, llamador, controlador, datos,
				redimensionable, titulo, mainApp, metodoInicio);
		Stage principal = propietario == null ? null : propietario.getPrimaryStage();
		if (abierta != null && principal != null) {
			abierta.setWidth(Math.min(abierta.getWidth(), principal.getWidth()));
			abierta.setHeight(Math.min(abierta.getHeight(), principal.getHeight()));
			abierta.setX(principal.getX() + (principal.getWidth() - abierta.getWidth()) / 2);
			abierta.setY(principal.getY() + (principal.getHeight() - abierta.getHeight()) / 2);
		}
		return abierta;
	}

	/**
	 * Carga el FXML con el controlador dado en la ventana, modal sobre la principal del
	 * propietario, con el tamaño indicado (o el del FXML si es negativo), llama a
	 * controlador.metodoInicio(...) y la muestra. Los argumentos del método de inicio son el
	 * llamador, seguido de los datos y de mainApp cuando no son nulos; si el controlador no tiene
	 * esa forma, se prueba con solo el llamador y luego sin argumentos. Devuelve la ventana, o
	 * null si no se pudo abrir.
	 */
	public static Stage showPopUpGenericNoCorrectSize(String fxml, Stage ventana, MainApp propietario, double ancho,
			double alto, Object llamador, Object controlador, Object datos, boolean redimensionable, String titulo,
			MainApp mainApp, String metodoInicio) {
		try {
			FXMLLoader cargador = new FXMLLoader(MainApp.class.getResource(fxml));
			cargador.setController(controlador);
			Parent raiz = cargador.load();
			Scene escena = ancho > 0 && alto > 0 ? new Scene(raiz, ancho, alto) : new Scene(raiz);
			if (MainApp.rutaEstiloSeleccionado != null && MainApp.class.getResource(MainApp.rutaEstiloSeleccionado) != null) {
				escena.getStylesheets().add(MainApp.class.getResource(MainApp.rutaEstiloSeleccionado).toExternalForm());
			}
			ventana.setScene(escena);
			if (propietario != null && propietario.getPrimaryStage() != null) {
				ventana.initOwner(propietario.getPrimaryStage());
				ventana.initModality(Modality.WINDOW_MODAL);
			}
			ventana.setTitle(titulo);
			ventana.setResizable(redimensionable);
			iniciar(controlador, metodoInicio, llamador, datos, mainApp);
			ventana.show();
			return ventana;
		} catch (IOException | ReflectiveOperationException | RuntimeException e) {
			LOGGER.error("No se puede abrir la ventana " + fxml, e);
			return null;
		}
	}

	public static void hidePopUpGeneric(Stage ventana) {
		if (ventana != null) {
			ventana.close();
		}
	}

	private static void iniciar(Object controlador, String metodoInicio, Object llamador, Object datos, MainApp mainApp)
			throws ReflectiveOperationException {
		List<Object> completos = new ArrayList<>(Arrays.asList(llamador));
		if (datos != null) {
			completos.add(datos);
		}
		if (mainApp != null) {
			completos.add(mainApp);
		}
		for (List<Object> argumentos : Arrays.asList(completos, Arrays.asList(llamador), new ArrayList<>())) {
			for (Method metodo : controlador.getClass().getMethods()) {
				if (metodo.getName().equals(metodoInicio) && admite(metodo.getParameterTypes(), argumentos)) {
					metodo.invoke(controlador, argumentos.toArray());
					return;
				}
			}
		}
		throw new NoSuchMethodException(controlador.getClass().getName() + "." + metodoInicio);
	}

	private static boolean admite(Class<?>[] tipos, List<Object> argumentos) {
		if (tipos.length != argumentos.size()) {
			return false;
		}
		for (int i = 0; i < tipos.length; i++) {
			Object argumento = argumentos.get(i);
			if (argumento == null ? tipos[i].isPrimitive() : !ClassUtils.isAssignable(argumento.getClass(), tipos[i], true)) {
				return false;
			}
		}
		return true;
	}
}
