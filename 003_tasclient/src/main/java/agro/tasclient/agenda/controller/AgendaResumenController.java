/*
 * Fills the labels of today's agenda summary once, when init is called, from EntornoService counts
 * dated LocalDate.now(). The parcel, reference, surface and production figures each add the
 * individual count to the TC count, while new, open and pending use one count each. Nothing
 * refreshes the labels afterwards, so the popup keeps the figures from when it opened.
 */
package agro.tasclient.agenda.controller;

import java.time.LocalDate;

import agro.tasclient.dashboard.controller.DashboardController;
import agro.tasclient.entorno.service.EntornoService;
import agro.tasclient.utils.Formatos;
import javafx.fxml.FXML;
import javafx.scene.control.Label;

/**
 * Resumen de la agenda de hoy: parcelas, referencias, superficie y producción de las hojas citadas
 * (individuales y conjuntas) y cuántas están nuevas, abiertas y pendientes de envío.
 */
public class AgendaResumenController {

	@FXML
	private Label parcelas;
	@FXML
	private Label referencias;
	@FXML
	private Label superficie;
	@FXML
	private Label produccion;
	@FXML
	private Label nuevas;
	@FXML
	private Label abiertas;
	@FXML
	private Label pendientes;

	private DashboardController dashboardController;

	public void init(DashboardController dashboardController) {
		this.dashboardController = dashboardController;
		EntornoService entorno = new EntornoService();
		LocalDate hoy = LocalDate.now();
		// Every count here gets null as its second argument; for example, 3 individual parcels and
		// 2 TC parcels show as 5.
		parcelas.setText(String.valueOf(entorno.contarEntornoAgendaParcelas(hoy, null) + entorno.contarEntornoAgendaParcelasTC(hoy, null)));
		referencias.setText(String.valueOf(entorno.contarEntornoAgendaReferencias(hoy, null) + entorno.contarEntornoAgendaReferenciasTC(hoy, null)));
		// Only the surface total goes through Formatos.formatearSalidaNumero; the other totals
		// print with String.valueOf.
		superficie.setText(Formatos.formatearSalidaNumero(entorno.contarEntornoAgendaSuperficie(hoy, null) + entorno.contarEntornoAgendaSuperficieTC(hoy, null)));
		produccion.setText(String.valueOf(entorno.contarEntornoAgendaProduccion(hoy, null) + entorno.contarEntornoAgendaProduccionTC(hoy, null)));
		nuevas.setText(String.valueOf(entorno.contarEntornoAgendaNuevas(hoy, null)));
		abiertas.setText(String.valueOf(entorno.contarEntornoAgendaAbiertas(hoy, null)));
		pendientes.setText(String.valueOf(entorno.contarEntornoAgendaPendientes(hoy, null)));
	}

	@FXML
	public void cerrar() {
		dashboardController.hidePopupResumen();
	}
}
