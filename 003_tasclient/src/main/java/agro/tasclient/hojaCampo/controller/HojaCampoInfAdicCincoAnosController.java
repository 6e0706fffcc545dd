/*
 * Fills a list with the history lines that HojaCampoService.obtenerHistorial returns for the
 * parcel of the open tasación. Closing hands control back to the field-sheet controller stored by
 * init.
 */
package agro.tasclient.hojaCampo.controller;

import agro.tasclient.MainApp;
import agro.tasclient.hojaCampo.service.HojaCampoService;

import es.agroseguro.tablet2020.model.tasacionhc.Parcela;

import javafx.fxml.FXML;
import javafx.scene.control.ListView;

/**
 * Información adicional: Historial de cinco años de la parcela (HojaCampo_InfAdic_CincoAnos.fxml),
 * tal como llegó con el encargo.
 */
public class HojaCampoInfAdicCincoAnosController {

	@FXML
	private ListView<String> listaHistorial;

	private HojaCampoController hojaCampoController;

	public HojaCampoInfAdicCincoAnosController() {
	}

	public void init(HojaCampoController hojaCampoController) {
		this.hojaCampoController = hojaCampoController;
		Parcela parcela = MainApp.tasacionHC.getParcelaReal();
		// The query key is the plan and reference of the open sheet, the real parcel's sheet and
		// parcel numbers, and the type of its first insured capital. So the real parcel needs at
		// least one capital.
		listaHistorial.getItems().addAll(new HojaCampoService().obtenerHistorial(MainApp.tasacionHC.getIdentificador().getPlan(),
				MainApp.tasacionHC.getIdentificador().getReferencia(), parcela.getHoja(), parcela.getParcela(),
				parcela.getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getTipo()));
	}

	@FXML
	public void cerrar() {
		hojaCampoController.cerrarCincoAnos();
	}
}
