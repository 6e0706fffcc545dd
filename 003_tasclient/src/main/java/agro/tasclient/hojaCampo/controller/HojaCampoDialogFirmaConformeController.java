package agro.tasclient.hojaCampo.controller;

import agro.tasclient.MainApp;
import agro.tasclient.inspeccionSTC.controller.InspeccionSTCFirmaController;
import agro.tasclient.utils.Utils;

import javafx.fxml.FXML;
import javafx.scene.control.TextArea;

/**
 * Motivo de la no conformidad del firmante (dialog/HojaCampoDialog_FirmaConforme.fxml), abierta
 * desde la Firma de la hoja de campo o de la inspección STC con el motivo guardado. Al aceptar,
 * el motivo se guarda en la firma y sustituye al anterior dentro de las observaciones de la
 * firma (al volver a "Si", la Firma lo quita de ellas).
 */
public class HojaCampoDialogFirmaConformeController {

	@FXML
	private TextArea observacionesNoConforme;

	private HojaCampoFirmaController hojaCampoFirmaController;

	private InspeccionSTCFirmaController inspeccionSTCFirmaController;

	public HojaCampoDialogFirmaConformeController() {
	}

	public void init(HojaCampoFirmaController hojaCampoFirmaController, String observaciones) {
		this.hojaCampoFirmaController = hojaCampoFirmaController;
		observacionesNoConforme.setText(observaciones);
	}

	public void init(HojaCampoFirmaController hojaCampoFirmaController) {
		init(hojaCampoFirmaController, "");
	}

	public void init(InspeccionSTCFirmaController inspeccionSTCFirmaController, String observaciones) {
		this.inspeccionSTCFirmaController = inspeccionSTCFirmaController;
		observacionesNoConforme.setText(observaciones);
	}

	public void init(InspeccionSTCFirmaController inspeccionSTCFirmaController) {
		init(inspeccionSTCFirmaController, "");
	}

	@FXML
	public void aceptar() {
		String motivo = Utils.stringNullCheck(observacionesNoConforme.getText()).trim();
		if (hojaCampoFirmaController != null) {
			TextArea observaciones = hojaCampoFirmaController.getFirmaObservaciones();
			observaciones.setText(sustituir(observaciones.getText(), MainApp.tasacionHC.getFirma().getObservacionesNoconforme(), motivo));
			MainApp.tasacionHC.getFirma().setObservacionesNoconforme(motivo);
			MainApp.tasacionHC.getFirma().setObservaciones(observaciones.getText());
		} else {
			TextArea observaciones = inspeccionSTCFirmaController.getFirmaObservaciones();
			observaciones.setText(sustituir(observaciones.getText(), MainApp.inspeccionSTC.getFirma().getObservacionesNoconforme(), motivo));
			MainApp.inspeccionSTC.getFirma().setObservacionesNoconforme(motivo);
			MainApp.inspeccionSTC.getFirma().setObservaciones(observaciones.getText());
		}
		cancelar();
	}

	@FXML
	public void cancelar() {
		if (hojaCampoFirmaController != null) {
			hojaCampoFirmaController.hidePopUpFirma();
		} else {
			inspeccionSTCFirmaController.hidePopUpFirma();
		}
	}

	/** Las observaciones sin el motivo anterior y con el nuevo al final. */
	static String sustituir(String observaciones, String anterior, String motivo) {
		String texto = Utils.stringNullCheck(observaciones);
		if (!Utils.stringNullCheck(anterior).isEmpty()) {
			texto = texto.replace(anterior, "");
		}
		texto = texto.trim();
		return motivo.isEmpty() ? texto : texto.isEmpty() ? motivo : texto + " " + motivo;
	}
}
