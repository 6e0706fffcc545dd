package agro.tasclient.hojaCampo.conjunta.controller;

import agro.tasclient.MainApp;
import agro.tasclient.constants.ConstantesValidaciones;
import agro.tasclient.hojaCampo.conjunta.service.TasacionConjuntaService;
import agro.tasclient.hojaCampo.controller.HojaCampoController;
import agro.tasclient.hojaCampo.controller.HojaCampoFirmaController;
import agro.tasclient.utils.AlertUtils;
import agro.tasclient.utils.ClaseObjetoUtils;
import agro.tasclient.utils.PopupUtils;

import es.agroseguro.tablet2020.model.tasacionhc_conjunta.TasacionIncluidasHC;

import java.util.List;

import javafx.fxml.FXML;
import javafx.scene.control.Alert;
import javafx.scene.control.Label;

/**
 * Confirmación de las acciones de la tasación conjunta (conjunta/view/HojaCampo_Cierre_Confirmacion.fxml
 * y Distribuir_Aceptar_Cancelar.fxml); MainApp.TC_distribuir_cerrar dice cuál es: "cerrar" (desde
 * HojaCampoController) o "distribuir" (desde la Firma). La Firma también distribuye sin ventana
 * al cambiar los datos de reparto (init(firma, mainApp) y aceptar()).
 */
public class HojaCampoConjuntaController {

	/** Conceptos de reparto: valor asegurado (el de por defecto), superficie, unidades, unidades por m2. */
	static final int VALOR_ASEGURADO = 582, SUPERFICIE = 337, UNIDADES = 5098, UNIDADES_M2 = 5096;

	@FXML
	private Label mensaje;

	private HojaCampoController hojaCampoController;

	private HojaCampoFirmaController hojaCampoFirmaController;

	private MainApp mainApp;

	private boolean mostrarAvisoDistribucionCorrecta = true;

	/** Abierta como ventana: tras distribuir se recarga la Firma para ver el reparto. */
	private boolean desdeVentana = false;

	public HojaCampoConjuntaController() {
	}

	public void init(HojaCampoController hojaCampoController, String texto, MainApp mainApp) {
		this.hojaCampoController = hojaCampoController;
		this.mainApp = mainApp;
		mensaje.setText(texto);
		desdeVentana = true;
	}

	public void init(HojaCampoFirmaController hojaCampoFirmaController, String texto, MainApp mainApp) {
		init(hojaCampoFirmaController, mainApp);
		mensaje.setText(texto);
		desdeVentana = true;
	}

	public void init(HojaCampoFirmaController hojaCampoFirmaController, MainApp mainApp) {
		this.hojaCampoFirmaController = hojaCampoFirmaController;
		this.mainApp = mainApp;
	}

	public void setMostrarAvisoDistribucionCorrecta(boolean mostrarAvisoDistribucionCorrecta) {
		this.mostrarAvisoDistribucionCorrecta = mostrarAvisoDistribucionCorrecta;
	}

	/**
	 * Cerrar: reparte, graba la tasación conjunta y cierra la ventana con un mensaje del resultado.
	 * Distribuir: reparte y, si se pidió, avisa de que se ha hecho.
	 */
	@FXML
	public void aceptar() {
		if ("cerrar".equals(MainApp.TC_distribuir_cerrar)) {
			distribuirCalculos();
			int grabado = new TasacionConjuntaService().grabarTasacionConjunta(MainApp.tasacionHCConjunta, true);
			hojaCampoController.aceptarCerrarTC();
			hojaCampoController.showPopupMensajeHojaCampo(grabado == 1 ? "Tasación conjunta cerrada correctamente"
					: "Error en el cierre de la TC");
			return;
		}
		distribuirCalculos();
		if (desdeVentana && hojaCampoFirmaController != null && hojaCampoFirmaController.getHojaCampoController() != null) {
			hojaCampoFirmaController.getHojaCampoController().recargarFirma();
		}
		if (mostrarAvisoDistribucionCorrecta) {
			AlertUtils.generarVentanaEmergente(Alert.AlertType.INFORMATION, "DISTRIBUCIÓN", null,
					"Muestreo distribuido correctamente", true, null,
					MainApp.class.getResource(MainApp.rutaEstiloSeleccionado).toExternalForm(), "alert");
		}
	}

	@FXML
	public void cancelar() {
		if (hojaCampoFirmaController != null) {
			hojaCampoFirmaController.cancelarTCDistribuir();
		} else if (hojaCampoController != null) {
			hojaCampoController.cancelarCerrarTC();
		} else {
			PopupUtils.hidePopUpGeneric(MainApp.popupStage);
		}
		MainApp.TC_distribuir_cerrar = "";
	}

	/**
	 * Reparte entre las hojas incluidas el PRE, el PRF y los kilos perdidos del resultado de la
	 * hoja conjunta (MainApp.tasacionHC), en proporción al factor de cada hoja según el concepto
	 * de reparto. Cierra la ventana de la conjunta.
	 */
	public void distribuirCalculos() {
		PopupUtils.hidePopUpGeneric(MainApp.popupStage);
		MainApp.TC_distribuir_cerrar = "";
		if (MainApp.tasacionHCConjunta == null || MainApp.tasacionHCConjunta.getTasacionesIncluidasHC() == null) {
			return;
		}
		List<TasacionIncluidasHC> hojas = MainApp.tasacionHCConjunta.getTasacionesIncluidasHC().getTasacionIncluidasHC();
		int concepto = MainApp.tasacionHCConjunta.getTasadasConjuntamente() == null
				|| MainApp.tasacionHCConjunta.getTasadasConjuntamente().getConceptoReparto() == null ? VALOR_ASEGURADO
				: MainApp.tasacionHCConjunta.getTasadasConjuntamente().getConceptoReparto();
		double[] factores = new double[hojas.size()];
		for (int i = 0; i < factores.length; i++) {
			factores[i] = factor(hojas.get(i), concepto);
		}
		String resultado = "getPeritacion().getResultadoPeritacion()."
				+ ConstantesValidaciones.LISTADO_METODOS_ACCESO_RESULTADO.get(MainApp.tasacionHC.getCabecera().getModelo());
		int[] pre = repartir(entero(resultado + ".getPre()"), factores);
		int[] prf = repartir(entero(resultado + ".getPrf()"), factores);
		int[] kilos = repartir(entero(resultado + ".getKilosPerdidos()"), factores);
		for (int i = 0; i < factores.length; i++) {
			hojas.get(i).setPre(pre[i]);
			hojas.get(i).setPrf(prf[i]);
			hojas.get(i).setKilosPerdidos(kilos[i]);
		}
	}

	/** Factor de reparto de la hoja para el concepto (valor asegurado si no es otro conocido); 0 si falta. */
	static double factor(TasacionIncluidasHC hoja, int concepto) {
		Number valor;
		switch (concepto) {
			case SUPERFICIE:
				valor = hoja.getSuperficieReal();
				break;
			case UNIDADES:
				valor = hoja.getNumeroUnidades();
				break;
			case UNIDADES_M2:
				valor = hoja.getNumeroUnidadesM2();
				break;
			default:
				valor = hoja.getValorAsegurado();
		}
		return valor == null ? 0 : valor.doubleValue();
	}

	/**
	 * El total en partes enteras proporcionales a los factores; la última hoja con factor se lleva
	 * el resto del redondeo, así que las partes suman el total. Sin factores, todo queda a 0.
	 */
	static int[] repartir(int total, double[] factores) {
		int[] partes = new int[factores.length];
		double suma = 0;
		for (double f : factores) {
			suma += f;
		}
		if (suma <= 0) {
			return partes;
		}
		int asignado = 0, ultima = 0;
		for (int i = 0; i < factores.length; i++) {
			if (factores[i] > 0) {
				partes[i] = Math.min((int) Math.round(total * factores[i] / suma), total - asignado);
				asignado += partes[i];
				ultima = i;
			}
		}
		partes[ultima] += total - asignado;
		return partes;
	}

	private static int entero(String ruta) {
		Object valor = ClaseObjetoUtils.getValueFromNestedGetterMethod(MainApp.tasacionHC, ruta);
		return valor instanceof Number ? ((Number) valor).intValue() : 0;
	}
}
