package agro.tasclient.utils;

import javafx.event.EventHandler;
import javafx.scene.control.ComboBox;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;

/**
 * Autocompletado de un combo. Si es editable, al soltar cada tecla escrita se completa el texto
 * con la primera opción que empieza por lo escrito (sin distinguir mayúsculas), dejando
 * seleccionada la parte añadida para que se pueda seguir escribiendo. Si no es editable, las
 * teclas escritas seguidas eligen la primera opción que empieza por ellas. Las opciones se leen
 * al teclear, así que el combo puede cargarse después.
 */
public class AutoCompleteComboBoxListener<T> implements EventHandler<KeyEvent> {

	private static final long PAUSA_MS = 1000;

	private final ComboBox<T> comboBox;
	private final StringBuilder tecleado = new StringBuilder();
	private long ultimaTecla;

	public AutoCompleteComboBoxListener(ComboBox<T> comboBox) {
		this.comboBox = comboBox;
		comboBox.addEventHandler(KeyEvent.KEY_TYPED, this);
		comboBox.getEditor().addEventHandler(KeyEvent.KEY_RELEASED, this);
	}

	@Override
	public void handle(KeyEvent evento) {
		if (evento.getEventType() == KeyEvent.KEY_RELEASED) {
			KeyCode tecla = evento.getCode();
			if (comboBox.isEditable() && !evento.getText().isEmpty() && !tecla.isArrowKey() && !tecla.isNavigationKey()
					&& tecla != KeyCode.BACK_SPACE && tecla != KeyCode.DELETE && tecla != KeyCode.ENTER && tecla != KeyCode.TAB
					&& tecla != KeyCode.ESCAPE) {
				completar();
			}
		} else if (!comboBox.isEditable() && !evento.getCharacter().isEmpty() && !Character.isISOControl(evento.getCharacter().charAt(0))) {
			if (System.currentTimeMillis() - ultimaTecla > PAUSA_MS) {
				tecleado.setLength(0);
			}
			ultimaTecla = System.currentTimeMillis();
			T opcion = buscar(tecleado.append(evento.getCharacter()).toString());
			if (opcion != null) {
				comboBox.getSelectionModel().select(opcion);
			}
		}
	}

	private void completar() {
		TextField editor = comboBox.getEditor();
		String escrito = editor.getText().substring(0, editor.getCaretPosition());
		T opcion = escrito.isEmpty() ? null : buscar(escrito);
		if (opcion != null) {
			String completo = texto(opcion);
			editor.setText(escrito + completo.substring(escrito.length()));
			editor.selectRange(completo.length(), escrito.length());
		}
	}

	private T buscar(String prefijo) {
		for (T opcion : comboBox.getItems()) {
			if (texto(opcion).toLowerCase().startsWith(prefijo.toLowerCase())) {
				return opcion;
			}
		}
		return null;
	}

	private String texto(T opcion) {
		return comboBox.getConverter() != null ? comboBox.getConverter().toString(opcion) : String.valueOf(opcion);
	}
}
