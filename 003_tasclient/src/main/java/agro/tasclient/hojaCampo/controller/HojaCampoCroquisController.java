package agro.tasclient.hojaCampo.controller;

import agro.tasclient.MainApp;
import agro.tasclient.utils.ImagenUtils;

import javafx.fxml.FXML;
import javafx.scene.canvas.Canvas;
import javafx.scene.canvas.GraphicsContext;
import javafx.scene.image.Image;
import javafx.scene.image.WritableImage;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;

/**
 * Paso Croquis de la hoja de campo (HojaCampo_Croquis.fxml): un lienzo con el croquis guardado
 * en la tasación sobre el que se dibuja a mano alzada. HojaCampoController guarda el lienzo en
 * la tasación (guardarCroquis) mientras getGuardarCroquis() diga que hay cambios, y al cambiar
 * de paso quita los manejadores y suelta lienzos e imagen.
 */
public class HojaCampoCroquisController {

	private static final int ANCHO = 800;
	private static final int ALTO = 500;

	@FXML
	private VBox vBoxPaint;

	@FXML
	private VBox vBoxAchorPane;

	private Canvas canvas;
	private GraphicsContext canvasGraphicsContext;
	private Canvas canvasPegado;
	private GraphicsContext canvasGraphicsContextPegado;
	private WritableImage writableImage;

	/** Hay trazos sin guardar en la tasación. */
	private boolean guardarCroquis = false;

	private HojaCampoController hojaCampoController;

	/**
	 * Crea el lienzo en blanco, pinta el croquis de la tasación si lo tiene y empieza a recoger
	 * los trazos del ratón.
	 */
	public void init(HojaCampoController hojaCampoController) {
		this.hojaCampoController = hojaCampoController;
		canvas = new Canvas(ANCHO, ALTO);
		canvasGraphicsContext = canvas.getGraphicsContext2D();
		canvasGraphicsContext.setFill(Color.WHITE);
		canvasGraphicsContext.fillRect(0, 0, ANCHO, ALTO);
		if (MainApp.tasacionHC != null && MainApp.tasacionHC.getCroquisParcela() != null) {
			Image croquis = ImagenUtils.cargarImagen(MainApp.tasacionHC.getCroquisParcela().getFile(), ANCHO, ALTO);
			if (croquis != null) {
				canvasGraphicsContext.drawImage(croquis, 0, 0);
			}
		}
		canvasGraphicsContext.setStroke(Color.BLACK);
		canvasGraphicsContext.setLineWidth(2);
		canvas.setOnMousePressed(e -> {
			canvasGraphicsContext.beginPath();
			canvasGraphicsContext.moveTo(e.getX(), e.getY());
		});
		canvas.setOnMouseDragged(e -> {
			canvasGraphicsContext.lineTo(e.getX(), e.getY());
			canvasGraphicsContext.stroke();
			guardarCroquis = true;
		});
		vBoxPaint.getChildren().setAll(canvas);
	}

	/** Deja de recoger trazos en el lienzo. */
	public void eliminarListeners() {
		if (canvas != null) {
			canvas.setOnMousePressed(null);
			canvas.setOnMouseDragged(null);
		}
	}

	public void setHojaCampoController(HojaCampoController hojaCampoController) {
		this.hojaCampoController = hojaCampoController;
	}

	public Canvas getCanvas() {
		return canvas;
	}

	public void setCanvas(Canvas canvas) {
		this.canvas = canvas;
	}

	public void setCanvasGraphicsContext(GraphicsContext canvasGraphicsContext) {
		this.canvasGraphicsContext = canvasGraphicsContext;
	}

	public void setCanvasPegado(Canvas canvasPegado) {
		this.canvasPegado = canvasPegado;
	}

	public void setCanvasGraphicsContextPegado(GraphicsContext canvasGraphicsContextPegado) {
		this.canvasGraphicsContextPegado = canvasGraphicsContextPegado;
	}

	public void setWritableImage(WritableImage writableImage) {
		this.writableImage = writableImage;
	}

	public VBox getvBoxPaint() {
		return vBoxPaint;
	}

	public VBox getvBoxAchorPane() {
		return vBoxAchorPane;
	}

	public boolean getGuardarCroquis() {
		return guardarCroquis;
	}

	public void setGuardarCroquis(boolean guardarCroquis) {
		this.guardarCroquis = guardarCroquis;
	}
}
