package agro.tasclient.hojaCampo.controller;

import agro.tasclient.MainApp;
import agro.tasclient.condicionado.service.CondicionadoService;
import agro.tasclient.constants.ConstantesEntorno;
import agro.tasclient.utils.FechaUtils;
import agro.tasclient.utils.FormatUtils;
import agro.tasclient.utils.Formatos;
import agro.tasclient.utils.Utils;

import com.jfoenix.controls.JFXComboBox;

import es.agroseguro.tablet2020.model.tasacionhc.TasacionHC;
import java.lang.reflect.Method;
import java.util.List;
import java.util.TreeMap;

import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Label;
import javafx.scene.layout.VBox;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

/**
 * Controlador de la información adicional de una tasación anterior de la hoja de campo.
 */
public class HojaCampoInfAdicTasacAntController implements Initializable {

	private static final Logger LOGGER = Logger.getLogger(HojaCampoInfAdicTasacAntController.class);

    // Combo Peritos
	@FXML
	private JFXComboBox<String> peritos= new JFXComboBox<String>();

	@FXML
	private Label tipoVisita;

	// Tipo de Informacion Adicional
	@FXML
	private VBox peritacionVBox;

	// Tipo de Informacion Adicional
	@FXML
	private VBox contratacion1VBox;

	// Tipo de Informacion Adicional
	@FXML
	private VBox contratacion2VBox;

	// Servicio del condicionado
    private CondicionadoService condicionadoService= new CondicionadoService();

	/**
	 * Must be set before any loader or textoAmbito runs, since every one of them dereferences it.
	 */
	private TasacionHC tasacionAnterior= null;

	/**
	 * Each entry is a hyphen-separated line whose layout is read in
	 * cargarListadoInformacionAdicional.
	 */
	private List<String> listadoInformacionAdicional= null;
    /**
     * Builds a "province/comarca/término[/subtérmino]" path for the location of the previous
     * assessment, mixing codes and names.
     */
    private String textoAmbito() {
        // Obtenemos el listado comarcas
        TreeMap<String, String> listadoComarcas= condicionadoService.getListadoComarcas(tasacionAnterior.getParcelaReal().getUbicacion().getProvincia());
        // Obtenemos el listado de terminos
        String codigoTerminos= condicionadoService.validarPlanLineaPCFM06S(MainApp.tasacionHC.getIdentificador().getPlan().intValue(), MainApp.tasacionHC.getCabecera().getLinea().intValue(), "T");
        TreeMap<String, String> listadoTerminos= condicionadoService.getListadoTerminos(tasacionAnterior.getParcelaReal().getUbicacion().getProvincia(), tasacionAnterior.getParcelaReal().getUbicacion().getComarca(), codigoTerminos);
        // Obtenemos el listado de subterminos
        String codigoSubterminos= condicionadoService.validarPlanLineaPCFM06S(MainApp.tasacionHC.getIdentificador().getPlan().intValue(), MainApp.tasacionHC.getCabecera().getLinea().intValue(), "S");
        TreeMap<String, String> listadoSubterminos= condicionadoService.getListadoSubterminos(tasacionAnterior.getParcelaReal().getUbicacion().getProvincia(), tasacionAnterior.getParcelaReal().getUbicacion().getComarca(), tasacionAnterior.getParcelaReal().getUbicacion().getTermino(), codigoSubterminos);
        // Creamos la ruta de busqueda
        String ruta= tasacionAnterior.getParcelaReal().getUbicacion().getProvincia().toString() + "/";
        // With no término, the comarca is written by its name from listadoComarcas. Otherwise its
        // code is written as it is.
        if (tasacionAnterior.getParcelaReal().getUbicacion().getTermino() == null) {
            ruta+= listadoComarcas.get(tasacionAnterior.getParcelaReal().getUbicacion().getComarca()) + "/";
        }
        else {
            ruta+= tasacionAnterior.getParcelaReal().getUbicacion().getComarca() + "/";
        }
        // A non-blank subtérmino adds the término code and the subtérmino name. Otherwise the path
        // ends in the término name, e.g. province 28 with a término and no subtérmino gives "28/"
        // + comarca + "/" + name of that término.
        if (tasacionAnterior.getParcelaReal().getUbicacion().getSubtermino() != null && !"".equals(tasacionAnterior.getParcelaReal().getUbicacion().getSubtermino())) {
            ruta+= tasacionAnterior.getParcelaReal().getUbicacion().getTermino() + "/";
            ruta+= listadoSubterminos.get(tasacionAnterior.getParcelaReal().getUbicacion().getSubtermino());
        }
        else {
            ruta+= listadoTerminos.get(tasacionAnterior.getParcelaReal().getUbicacion().getTermino());
        }
        return ruta;
    }

	/**
	 * Carga una lista desplegable con los códigos y nombres de los peritos que han participado en la peritación.
	 */
	private void cargarListaDesplegablePeritos() {

		Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.DEBUG.getTipo(), "cargarListaDesplegablePeritos");

		// Cleared first so a reload does not append the peritos twice.
		peritos.getItems().clear();

		// The get(0) below relies on this check passing only for a list with entries.
		if (Utils.collectionNullCheck(tasacionAnterior.getPeritacion().getPeritos().getPerito())) {
			tasacionAnterior.getPeritacion().getPeritos().getPerito().forEach(perito -> {
				// Each entry reads "codigo - nombre".
				peritos.getItems().add(perito.getCodigo() + " - " + perito.getNombrePerito());
			});
			peritos.setValue(peritos.getItems().get(0));
		}
	}

	/**
	 * Carga el tipo de visita en la etiqueta correspondiente
	 */
	private void cargarTipoVisita() {

		// Pads the code to two digits so 1 and 2 match "01" and "02". Any other code is shown
		// alone, e.g. 3 as "03".
		String texto= String.format("%02d", Utils.integerNullCheck(tasacionAnterior.getIdentificador().getTipoTrabajoServidor()));

		switch (texto) {
		case "01":
			texto= texto.concat(" - Tasación inmediata");
			break;
		case "02":
			texto= texto.concat(" - Tasación definitiva");
			break;
		default:
			break;
		}

		tipoVisita.setText(texto);

	}

	/**
	 * Carga el listado de información adicional de la peritación.
	 */
	private void cargarListadoInformacionAdicional() {

		Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.DEBUG.getTipo(), "cargarListadoInformacionAdicional");

		// The boxes are cleared only when the list passes this check, so a list that fails it
		// leaves earlier labels in place.
		if (Utils.collectionNullCheck(listadoInformacionAdicional)) {
			// Limpiamos los VboX
			peritacionVBox.getChildren().clear();
			contratacion1VBox.getChildren().clear();
			contratacion2VBox.getChildren().clear();

			// Cargamos el listado
			for (int i= 0; i < listadoInformacionAdicional.size(); i++){

				Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.DEBUG.getTipo(), listadoInformacionAdicional.get(i));
				// Each entry is split on "-". Field 0 is the group ("1" peritación, "2"
				// contratación), field 2 is the label text, field 3 is the code and field 6 is the
				// getter suffix. A hyphen inside any field shifts these positions.
				if (listadoInformacionAdicional.get(i).split("-")[0].trim().equals("1")) {

					// A code must match one of these names as the whole trimmed field to be drawn
					// by anadirEtiquetasEspeciales instead of the generic label.
					// MARCO_PLANTACION_2, EF_SINIESTRO_2 and EF_VISITA_2 have no case there.
					// Listing them here keeps them out of the generic label, since their values
					// are printed next to the matching _1 entry.
					if (!listadoInformacionAdicional.get(i).split("-")[3].trim().matches("SUPERFICIE_REAL|MARCO_PLANTACION_1|MARCO_PLANTACION_2|EF_SINIESTRO_1|EF_SINIESTRO_2|EF_VISITA_1|EF_VISITA_2|N_Unid_M2|PARCELA_RECOLECTADA|INDIC_DENO_ORIGEN|UNIDADESREALES|F_RECOLECCION|F_SIEMBRA_TRASPLANTE|P_OCUPACION|FLORACION|POLINIZADOR|VAR_POLINIZADOR")) {
						anadirEtiqueta(listadoInformacionAdicional.get(i), peritacionVBox, tasacionAnterior.getPeritacion().getDatosVariablesPeritacion());
					}
					else {
						anadirEtiquetasEspeciales(listadoInformacionAdicional.get(i));
					}
				}
				else if (listadoInformacionAdicional.get(i).split("-")[0].trim().equals("2")) {

					// The column depends on the position i in the whole list, not on how many
					// group "2" entries came before, so "1" entries in between change the split.
					// Values always come from the first insured capital.
					if (i%2 == 0) {
						anadirEtiqueta(listadoInformacionAdicional.get(i), contratacion1VBox, tasacionAnterior.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getDatosVariables());
					}
					else {
						anadirEtiqueta(listadoInformacionAdicional.get(i), contratacion2VBox, tasacionAnterior.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getDatosVariables());
					}
				}
			}
		}

	}

	/**
	 * Método comun que añade una etiqueta a un VBoX con el valor que coincida con
	 * el campo analizado en el objeto.
	 *
	 * @param linea
	 * @param box
	 * @param objeto
	 */
	private void anadirEtiqueta(String linea, VBox box, Object objeto) {

		Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.DEBUG.getTipo(), "anadirEtiqueta");
		// A blank line, a missing box or a null object adds nothing.
		if (StringUtils.isNotBlank(linea) && box != null && objeto != null) {

			try {
				String nombreCampo= linea.split("-")[6].trim();
				// Builds the getter name from field 6 with its first letter upper-cased, e.g.
				// "superficieReal" gives "getSuperficieReal".
				Method method= objeto.getClass().getMethod("get" + nombreCampo.replaceFirst(nombreCampo.substring(0, 1), nombreCampo.substring(0, 1).toUpperCase()));

				if (method.invoke(objeto) != null) {
					Object valorObjeto= method.invoke(objeto);
					// The object returned by that getter must itself expose getValor, and its
					// result is the text shown.
					String valor= FormatUtils.objectToString(valorObjeto.getClass().getMethod("getValor").invoke(valorObjeto));

					// Blank values and the exact string "0" produce no label.
					if (valor != null && !"".equals(valor.trim()) && !"0".equals(valor)) {
						Label label= new Label(linea.split("-")[2] + ": " + valor);
						label.setFocusTraversable(false);
						label.getStyleClass().add("textoTam12");
						label.getStyleClass().add("textoColorGris");
						label.getStyleClass().add("textoNegrita");
						box.getChildren().add(label);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Método que añade una etiqueta a un VBoX con los valores que le correspondan
	 * atendiendo a cada caso concreto.
	 *
	 * @param linea
	 */
	private void anadirEtiquetasEspeciales(String linea) {

		Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.DEBUG.getTipo(), "anadirEtiquetasEspeciales");

		// Stays null for unlisted codes and for absent or zero values, so no label is added below.
		String texto= null;
		if (StringUtils.isNotBlank(linea)) {

			switch (linea.split("-")[3].trim()) {
			case "SUPERFICIE_REAL":

				// A zero value counts as not recorded and is not shown. The same rule holds for
				// the other numeric cases.
				if (tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getSuperficieReal() != null
						&& tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getSuperficieReal().getValor() != null
						&& tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getSuperficieReal().getValor().doubleValue() != 0.0) {

					texto= " SUPERFICIE REAL: " + FormatUtils.objectToString(Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getSuperficieReal().getValor()));
				}
				break;
			case "MARCO_PLANTACION_1":

				if (tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getMarcoPlantacion1() != null
						&& tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getMarcoPlantacion1().getValor() != null
						&& tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getMarcoPlantacion1().getValor().doubleValue() != 0.0) {

					// The planting frame is shown as "first x second".
					texto= " MARCO PLANTACIÓN: " + FormatUtils.objectToString(Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getMarcoPlantacion1().getValor())) + " x " + FormatUtils.objectToString(Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getMarcoPlantacion2().getValor()));
				}
				break;
			case "EF_SINIESTRO_1":

				if (tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getEstadoFenologicoSiniestro1() != null
						&& tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getEstadoFenologicoSiniestro1().getValor() != null
						&& !"".equals(tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getEstadoFenologicoSiniestro1().getValor())) {

					// The phenological state at the claim is shown as "first x second".
					texto= " EF SINIESTRO: " + FormatUtils.objectToString(tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getEstadoFenologicoSiniestro1().getValor()) + " x " + FormatUtils.objectToString(tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getEstadoFenologicoSiniestro2().getValor());
				}
				break;
			case "EF_VISITA_1":

				if (tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getEstadoFenologicoVisita1() != null
						&& tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getEstadoFenologicoVisita1().getValor() != null
						&& !"".equals(tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getEstadoFenologicoVisita1().getValor())) {

					texto= " EF VISITA: " + FormatUtils.objectToString(tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getEstadoFenologicoVisita1().getValor()) + " x " + FormatUtils.objectToString(tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getEstadoFenologicoVisita2().getValor());
				}
				break;
			case "N_Unid_M2":

				if (tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getNumUnidM2() != null
						&& tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getNumUnidM2().getValor() != null
						&& tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getNumUnidM2().getValor().longValue() != 0L) {

					texto= " NUM UNID M2: " + FormatUtils.objectToString(Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getNumUnidM2().getValor()));
				}
				break;
			case "PARCELA_RECOLECTADA":

				if (tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getParcelaRecolectada() != null
						&& tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getParcelaRecolectada().getValor() != null
						&& !"".equals(tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getParcelaRecolectada().getValor())) {

					String prefijo= " PARCELA RECOLECTADA: ";
					if ("".equals(tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getParcelaRecolectada())) {
						texto= prefijo + "N";
					}
					else {
						texto= prefijo + tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getParcelaRecolectada().getValor();
					}
				}
				break;
			case "INDIC_DENO_ORIGEN":

				if (tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getIndicadorDO() != null
						&& tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getIndicadorDO().getValor() != null
						&& !"".equals(tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getIndicadorDO().getValor())) {

					String prefijo= " INDIC DENO ORIGEN: ";
					if ("".equals(tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getIndicadorDO())) {
						texto= prefijo + "N";
					}
					else {
						texto= prefijo + tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getIndicadorDO().getValor();
					}
				}
				break;
			case "UNIDADESREALES":

				if (tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getNumUnidReales() != null
						&& tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getNumUnidReales().getValor() != null
						&& tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getNumUnidReales().getValor().longValue() != 0L) {

					texto= " UNIDADES REALES: " + FormatUtils.objectToString(Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getNumUnidReales().getValor()));
				}
				break;
			case "F_RECOLECCION":

				if (tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getFecRecol() != null
						&& tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getFecRecol().getValor() != null) {

					// Dates are shown as day/month/four-digit year.
					texto= " F. RECOLECCION: " + FechaUtils.DateToString(tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getFecRecol().getValor(), "dd/MM/yyyy");
				}
				break;
			case "F_SIEMBRA_TRASPLANTE":

				if (tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getFecSiemTrasp() != null
						&& tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getFecSiemTrasp().getValor() != null) {

					texto= " F. SIEMBRA TRASPLANTE: " + FechaUtils.DateToString(tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getFecSiemTrasp().getValor(), "dd/MM/yyyy");
				}
				break;
			case "P_OCUPACION":

				if (tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getPOcupacion() != null
						&& tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getPOcupacion().getValor() != null
						&& tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getPOcupacion().getValor().doubleValue() != 0.0) {

					texto= " P. OCUPACION: " + FormatUtils.objectToString(Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getPOcupacion().getValor()));
				}
				break;
			case "FLORACION":

				if (tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getFloracion() != null
						&& !StringUtils.isBlank(tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getFloracion().getValor())) {

					texto= " FLORACION: " + FormatUtils.objectToString(tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getFloracion().getValor());
				}
				break;
			case "POLINIZADOR":

				if (tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getPolinizador() != null
						&& tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getPolinizador().getValor() != null
						&& tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getPolinizador().getValor().intValue() != 0) {

					texto= " POLINIZADOR: " + FormatUtils.objectToString(Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getPolinizador().getValor()));
				}
				break;
			case "VAR_POLINIZADOR":

				if (tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getVarPolinizador() != null
						&& !StringUtils.isBlank(tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getVarPolinizador().getValor())) {

					texto= " VAR. POLINIZADOR: " + FormatUtils.objectToString(tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getVarPolinizador().getValor());
				}
				break;

			default:
				break;
			}

			if (StringUtils.isNotBlank(texto)) {
				Label label= new Label(texto);
				label.setFocusTraversable(false);
				label.getStyleClass().add("textoTam12");
				label.getStyleClass().add("textoColorGris");
				label.getStyleClass().add("textoNegrita");
				// Special entries always go to the peritación box, with the same styles as
				// anadirEtiqueta.
				peritacionVBox.getChildren().add(label);
			}
		}
	}

}
