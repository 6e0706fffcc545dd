package agro.tasclient.muestreo.controller;

import agro.tasclient.MainApp;
import agro.tasclient.constants.ConstantesMuestreos;
import agro.tasclient.muestreo.calculo.CalculoDefinitiva;
import agro.tasclient.muestreo.calculo.FactoriaCalculos;
import agro.tasclient.muestreo.olivar.definitiva.calculo.CalculoDefinitivaOlivar;
import agro.tasclient.utils.Utils;

import es.agroseguro.tablet2020.model.tasacionhc.Peritacion;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javafx.fxml.FXML;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;

import org.apache.log4j.Logger;

/**
 * Vista de un muestreo de la hoja (MainApp.tasacionHC.getMuestreo()): un campo por cada clave de
 * su listado de ConstantesMuestreos.LISTADOS_MUESTREOS, con su etiqueta. Una clave sin "-" es una
 * propiedad del resumen del muestreo (o del muestreo, si no tiene resumen); "prefijo-propiedad" es
 * una propiedad del objeto del resumen con ese nombre o, si no lo hay, de cada estrato. Lo escrito
 * se guarda en la hoja y, si el sistema de cálculo de la hoja tiene cálculo, se recalcula.
 */
public abstract class MuestreoController {

	private static final Logger LOGGER = Logger.getLogger(MuestreoController.class);

	@FXML
	private Label titulo;

	@FXML
	private VBox campos;

	/** Propiedad de Muestreo que edita la vista. */
	private final String objeto;

	/** Clave de LISTADOS_MUESTREOS y LISTADO_TÍTULOS. */
	private final String listado;

	/** Campo de texto → { objeto dueño, setter, getter }. */
	private final Map<TextField, Object[]> valores = new LinkedHashMap<>();

	private boolean cargando;

	protected MuestreoController(String objeto) {
		this(objeto, objeto);
	}

	protected MuestreoController(String objeto, String listado) {
		this.objeto = objeto;
		this.listado = listado;
	}

	/**
	 * Crea en la hoja el muestreo que falte y un campo por cada clave que llega a una propiedad
	 * con setter; las demás claves se saltan. El muestreo queda calculado aunque no se escriba nada.
	 */
	@FXML
	private void initialize() {
		Object muestreo = crear(crear(MainApp.tasacionHC, "muestreo"), objeto);
		Object resumen = metodo(muestreo, "get", "resumenMuestreo") == null ? muestreo : crear(muestreo, "resumenMuestreo");
		titulo.setText(String.join(" / ", Utils.stringNullCheck(ConstantesMuestreos.LISTADO_TÍTULOS.get(listado)).split(",")));
		Utils.listadoEtiquetasMuestreo(listado).forEach((clave, etiqueta) -> {
			int guion = clave.indexOf('-');
			String propiedad = clave.substring(guion + 1);
			Object dueno = resumen;
			if (guion > 0) {
				String prefijo = clave.substring(0, guion);
				dueno = metodo(resumen, "get", prefijo) != null ? crear(resumen, prefijo) : crear(muestreo, "estrato");
			}
			HBox fila = new HBox(10, new Label(etiqueta.isBlank() ? clave : etiqueta));
			List<?> duenos = dueno instanceof List ? (List<?>) dueno : dueno == null ? List.of() : List.of(dueno);
			for (int i = 0; i < duenos.size(); i++) {
				Method setter = metodo(duenos.get(i), "set", propiedad);
				Method getter = metodo(duenos.get(i), "get", propiedad);
				if (setter != null && getter != null) {
					TextField campo = new TextField();
					campo.setId(duenos.size() > 1 ? clave + "-" + i : clave);
					valores.put(campo, new Object[] {duenos.get(i), setter, getter});
					campo.textProperty().addListener((observable, antes, ahora) -> escribir(campo, ahora));
					fila.getChildren().add(campo);
				}
			}
			if (fila.getChildren().size() > 1) {
				campos.getChildren().add(fila);
			}
		});
		calcular();
		mostrar(null);
	}

	/**
	 * Guarda el texto en su propiedad (vacío: null; si no se lee como su tipo, nada), recalcula y
	 * muestra lo calculado.
	 */
	private void escribir(TextField campo, String texto) {
		if (cargando) {
			return;
		}
		Object[] valor = valores.get(campo);
		Method setter = (Method) valor[1];
		try {
			setter.invoke(valor[0], convertir(texto, setter.getParameterTypes()[0]));
		} catch (ReflectiveOperationException | IllegalArgumentException e) {
			LOGGER.debug("Valor no válido para " + campo.getId() + ": " + texto);
			return;
		}
		calcular();
		mostrar(campo);
	}

	/** Los cálculos del modelo, muestreo y sistema de cálculo de la hoja. */
	private void calcular() {
		Peritacion peritacion = MainApp.tasacionHC.getPeritacion();
		CalculoDefinitiva calculo = peritacion == null ? null : FactoriaCalculos.getInstance()
				.obtenerCalculo(MainApp.tasacionHC.getCabecera().getModelo(), peritacion.getTipoMuestreo(), peritacion.getTipoCalculo());
		if (calculo != null) {
			try {
				calculo.realizarCalculos();
			} catch (RuntimeException e) {
				LOGGER.warn("El muestreo aún no tiene los datos del cálculo: " + e);
			}
		}
	}

	/** Pone en cada campo, salvo en el que se escribe, el valor de la hoja. */
	private void mostrar(TextField escribiendo) {
		cargando = true;
		valores.forEach((campo, valor) -> {
			if (campo != escribiendo) {
				try {
					Object dato = ((Method) valor[2]).invoke(valor[0]);
					campo.setText(dato == null ? "" : dato instanceof BigDecimal ? ((BigDecimal) dato).toPlainString()
							: dato instanceof Enum ? ((Enum<?>) dato).name() : dato.toString());
				} catch (ReflectiveOperationException e) {
					LOGGER.error("No se puede leer " + campo.getId(), e);
				}
			}
		});
		cargando = false;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static Object convertir(String texto, Class<?> tipo) {
		String numero = texto.trim().replace(',', '.');
		if (numero.isEmpty()) {
			return null;
		} else if (tipo == Integer.class) {
			return Integer.valueOf(numero);
		} else if (tipo == BigDecimal.class) {
			return new BigDecimal(numero);
		} else if (tipo.isEnum()) {
			return Enum.valueOf((Class<Enum>) tipo, numero.toUpperCase());
		}
		return texto;
	}

	/**
	 * Valor de la propiedad; si es null, uno nuevo de su tipo que queda puesto. Una lista de
	 * estratos vacía se llena con los estratos del cálculo. null si el objeto no tiene la
	 * propiedad.
	 */
	@SuppressWarnings("unchecked")
	private static Object crear(Object padre, String propiedad) {
		Method getter = metodo(padre, "get", propiedad);
		if (getter == null) {
			return null;
		}
		try {
			Object valor = getter.invoke(padre);
			if (valor instanceof List && ((List<?>) valor).isEmpty()) {
				Class<?> tipo = (Class<?>) ((ParameterizedType) getter.getGenericReturnType()).getActualTypeArguments()[0];
				for (int i = 0; i < CalculoDefinitivaOlivar.NUM_ESTRATOS; i++) {
					((List<Object>) valor).add(tipo.getDeclaredConstructor().newInstance());
				}
			} else if (valor == null) {
				valor = getter.getReturnType().getDeclaredConstructor().newInstance();
				metodo(padre, "set", propiedad).invoke(padre, valor);
			}
			return valor;
		} catch (ReflectiveOperationException e) {
			LOGGER.error("No se puede crear " + propiedad + " en " + padre.getClass().getName(), e);
			return null;
		}
	}

	/** get/set de la propiedad, sin distinguir mayúsculas ("pre" es getPRE en el cereal). */
	private static Method metodo(Object objeto, String prefijo, String propiedad) {
		for (Method metodo : objeto == null ? new Method[0] : objeto.getClass().getMethods()) {
			if (metodo.getName().equalsIgnoreCase(prefijo + propiedad) && metodo.getParameterCount() == ("set".equals(prefijo) ? 1 : 0)) {
				return metodo;
			}
		}
		return null;
	}
}
