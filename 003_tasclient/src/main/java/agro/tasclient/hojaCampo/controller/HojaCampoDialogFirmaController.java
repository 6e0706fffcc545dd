package agro.tasclient.hojaCampo.controller;

import agro.tasclient.MainApp;
import agro.tasclient.inspeccionSTC.controller.InspeccionSTCFirmaController;
import agro.tasclient.utils.ImagenUtils;

import javafx.fxml.FXML;
import javafx.scene.canvas.Canvas;
import javafx.scene.canvas.GraphicsContext;
import javafx.scene.image.Image;
import javafx.scene.paint.Color;

/**
 * Captura de una firma (dialog/HojaCampoDialog_Firma.fxml, con este controlador en el FXML).
 * Quien la abre llama a init(), le da la firma que ya había con su tipo ("principal",
 * "secundario" o "asegurado") y se pone como destino: la Firma de la hoja de campo o la de la
 * inspección STC. Al aceptar, lo dibujado vuelve al destino como PNG con el mismo tipo.
 */
public class HojaCampoDialogFirmaController {

	@FXML
	private Canvas canvasFirma;

	private GraphicsContext gc;

	private String tipo;

	private HojaCampoFirmaController hojaCampoFirmaController;

	private InspeccionSTCFirmaController inspeccionSTCFirmaController;

	private MainApp mainApp;

	/**
	 * Deja el lienzo en blanco y empieza a recoger los trazos. Sus eventos de ratón se consumen: no
	 * llegan a los manejadores que arrastran la ventana sin marco.
	 */
	public void init() {
		gc = canvasFirma.getGraphicsContext2D();
		gc.setStroke(Color.BLACK);
		gc.setLineWidth(2);
		borrarFirma();
		canvasFirma.setOnMousePressed(e -> {
			gc.beginPath();
			gc.moveTo(e.getX(), e.getY());
			e.consume();
		});
		canvasFirma.setOnMouseDragged(e -> {
			gc.lineTo(e.getX(), e.getY());
			gc.stroke();
			e.consume();
		});
	}

	/** Tipo de la firma que se edita y la firma que ya había (null si ninguna), sobre el lienzo. */
	public void setOutFirma(Image firma, String tipo) {
		this.tipo = tipo;
		if (firma != null) {
			gc.drawImage(firma, 0, 0, canvasFirma.getWidth(), canvasFirma.getHeight());
		}
	}

	@FXML
	public void borrarFirma() {
		gc.setFill(Color.WHITE);
		gc.fillRect(0, 0, canvasFirma.getWidth(), canvasFirma.getHeight());
	}

	@FXML
	public void aceptarFirma() {
		byte[] firma = ImagenUtils.transformarImagenCanvas(canvasFirma).toByteArray();
		if (hojaCampoFirmaController != null) {
			hojaCampoFirmaController.setOutFirma(firma, tipo);
		} else if (inspeccionSTCFirmaController != null) {
			inspeccionSTCFirmaController.setOutFirma(firma, tipo);
		}
		cancelarFirma();
	}

	@FXML
	public void cancelarFirma() {
		if (hojaCampoFirmaController != null) {
			hojaCampoFirmaController.hidePopUpFirma();
		} else if (inspeccionSTCFirmaController != null) {
			inspeccionSTCFirmaController.hidePopUpFirma();
		}
	}

	public void setHojaCampoFirmaController(HojaCampoFirmaController hojaCampoFirmaController) {
		this.hojaCampoFirmaController = hojaCampoFirmaController;
	}

	public void setInspeccionSTCFirmaController(InspeccionSTCFirmaController inspeccionSTCFirmaController) {
		this.inspeccionSTCFirmaController = inspeccionSTCFirmaController;
	}

	public void setMainApp(MainApp mainApp) {
		this.mainApp = mainApp;
	}
}
