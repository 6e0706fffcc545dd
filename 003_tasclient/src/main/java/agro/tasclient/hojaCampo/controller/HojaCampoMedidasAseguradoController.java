/*
 * Lists the tipos de capital that the policy declares for the parcel of the shared tasación, one
 * text line each. It closes through the InformacionSeguro controller given to init, so init must
 * run first.
 */
package agro.tasclient.hojaCampo.controller;

import agro.tasclient.MainApp;
import agro.tasclient.hojaCampo.service.HojaCampoService;
import agro.tasclient.utils.Formatos;

import es.agroseguro.tablet2020.model.infoadicional.polizars.MedPrev;
import es.agroseguro.tablet2020.model.infoadicional.polizars.ParcelaRS;
import es.agroseguro.tablet2020.model.infoadicional.polizars.TipoCapital;
import es.agroseguro.tablet2020.model.tasacionhc.TasacionHC;

import java.util.Objects;
import java.util.stream.Collectors;

import javafx.fxml.FXML;
import javafx.scene.control.ListView;

/**
 * Medidas del asegurado (dialog/HojaCampoDialog_MedidasAsegurado.fxml), abierta desde
 * Información › Seguro: lo que la póliza declara de la parcela de la hoja, por tipo de capital
 * (superficie, producción principal y medidas preventivas).
 */
public class HojaCampoMedidasAseguradoController {

	@FXML
	private ListView<String> listaMedidas;

	private HojaCampoInformacionSeguroController informacionSeguroController;

	public HojaCampoMedidasAseguradoController() {
	}

	public void init(HojaCampoInformacionSeguroController informacionSeguroController) {
		this.informacionSeguroController = informacionSeguroController;
		TasacionHC tasacion = MainApp.tasacionHC;
		// The policy is fetched once, keyed by plan, referencia and the insured's NIF from the
		// tasación, and every parcel in its list is then checked.
		for (ParcelaRS parcela : new HojaCampoService().obtenerPolizas(tasacion.getIdentificador().getPlan(),
				tasacion.getIdentificador().getReferencia(), tasacion.getCabecera().getAsegurado().getNif()).getParcelasRS().getParcelaRS()) {
			// A parcel matches only when both hoja and parcela equal those of the real parcel.
			// Objects.equals lets two nulls match, and parcels with no tiposCapital are skipped.
			if (Objects.equals(parcela.getHoja(), tasacion.getParcelaReal().getHoja())
					&& Objects.equals(parcela.getParcela(), tasacion.getParcelaReal().getParcela()) && parcela.getTiposCapital() != null) {
				for (TipoCapital tipo : parcela.getTiposCapital().getTipoCapital()) {
					// Preventive measure codes are joined with ", ", so a tipo with none ends its
					// line with nothing after the label.
					listaMedidas.getItems().add("Tipo de capital " + tipo.getId() + ": " + Formatos.comprobarNumericos(tipo.getSuperficie()) + " ha, "
							+ Formatos.comprobarNumericos(tipo.getProdPrincipal()) + " kg, medidas preventivas "
							+ tipo.getMedPrev().stream().map(MedPrev::getCodigo).map(String::valueOf).collect(Collectors.joining(", ")));
				}
			}
		}
	}

	@FXML
	public void cerrar() {
		informacionSeguroController.cerrarMedidasAsegurado();
	}
}
