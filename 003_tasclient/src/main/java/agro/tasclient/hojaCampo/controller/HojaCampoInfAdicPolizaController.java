/*
 * Builds a text list from the policy that HojaCampoService.obtenerPolizas returns for the open
 * sheet's plan, reference and the insured party's NIF. It writes one line per parcel, followed by
 * one indented line per capital type. Closing hands control back to the field-sheet controller
 * stored by init.
 */
package agro.tasclient.hojaCampo.controller;

import agro.tasclient.MainApp;
import agro.tasclient.hojaCampo.service.HojaCampoService;
import agro.tasclient.utils.Formatos;
import agro.tasclient.utils.Utils;

import es.agroseguro.tablet2020.model.infoadicional.polizars.ParcelaRS;
import es.agroseguro.tablet2020.model.infoadicional.polizars.TipoCapital;
import es.agroseguro.tablet2020.model.tasacionhc.TasacionHC;

import javafx.fxml.FXML;
import javafx.scene.control.ListView;

/**
 * Información adicional: Póliza del asegurado (HojaCampo_InfAdic_Poliza.fxml), una línea por
 * parcela de la póliza y otra por cada uno de sus tipos de capital.
 */
public class HojaCampoInfAdicPolizaController {

	@FXML
	private ListView<String> listaPoliza;

	private HojaCampoController hojaCampoController;

	public HojaCampoInfAdicPolizaController() {
	}

	public void init(HojaCampoController hojaCampoController) {
		this.hojaCampoController = hojaCampoController;
		TasacionHC tasacion = MainApp.tasacionHC;
		for (ParcelaRS parcela : new HojaCampoService().obtenerPolizas(tasacion.getIdentificador().getPlan(),
				tasacion.getIdentificador().getReferencia(), tasacion.getCabecera().getAsegurado().getNif()).getParcelasRS().getParcelaRS()) {
			// Null location, crop and variety values go through Utils.nullCheck, while the sheet
			// and parcel numbers are concatenated as they are. For example, hoja 3 and parcela 12
			// give a line starting "Hoja 3, parcela 12: provincia".
			listaPoliza.getItems().add("Hoja " + parcela.getHoja() + ", parcela " + parcela.getParcela() + ": provincia "
					+ Utils.nullCheck(parcela.getProvincia()) + ", comarca " + Utils.nullCheck(parcela.getComarca())
					+ ", término " + Utils.nullCheck(parcela.getTermino()) + ", cultivo " + Utils.nullCheck(parcela.getCultivo())
					+ ", variedad " + Utils.nullCheck(parcela.getVariedad()));
			// A parcel without capital types keeps only its header line.
			if (parcela.getTiposCapital() != null) {
				for (TipoCapital tipo : parcela.getTiposCapital().getTipoCapital()) {
					// The leading spaces set these lines apart under their parcel. Surface is
					// shown in hectares and main production in kilograms, as labelled.
					listaPoliza.getItems().add("    Tipo de capital " + tipo.getId() + ": " + Formatos.comprobarNumericos(tipo.getSuperficie())
							+ " ha, " + Formatos.comprobarNumericos(tipo.getProdPrincipal()) + " kg");
				}
			}
		}
	}

	@FXML
	public void cerrar() {
		hojaCampoController.cerrarPoliza();
	}
}
