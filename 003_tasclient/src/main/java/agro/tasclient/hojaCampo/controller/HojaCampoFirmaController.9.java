package agro.tasclient.hojaCampo.controller;

import agro.tasclient.MainApp;
import agro.tasclient.condicionado.model.TasacionHCPropiedades;
import agro.tasclient.hojaCampo.model.TablaFirma;
import agro.tasclient.root.controller.RootController;
import agro.tasclient.utils.ComboBoxTableCellCoeficienteCitricos;
import agro.tasclient.utils.HojaCampoUtils;
import agro.tasclient.utils.ImagenUtils;
import agro.tasclient.utils.LiveTextFieldTableCell_HojaCampoFirma;
import agro.tasclient.utils.PopupUtils;
import agro.tasclient.utils.Utils;
import com.jfoenix.controls.JFXTextField;
import es.agroseguro.tablet2020.model.tasacionhc.Perito;
import javafx.beans.property.StringProperty;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.canvas.Canvas;
import javafx.scene.canvas.GraphicsContext;
import javafx.scene.control.Button;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Label;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.Pane;
import javafx.stage.Stage;
import javafx.util.Callback;

import org.apache.commons.lang3.StringUtils;

public class HojaCampoFirmaController implements Initializable {

	/**
	 * This reference is handed to every table cell and to the coefficient combo. It must be set
	 * before those cells are built, or they receive null.
	 */
	HojaCampoFirmaController objHojaCampoFirmaController;
	private Integer modelo;
	@FXML
	private JFXTextField nombreApellidos;
	@FXML
	private TextField nombreApellidosAsegurado;
	@FXML
	private JFXTextField nif;
	@FXML
	private JFXTextField telefono;
	@FXML
	private JFXTextField confirmacionTelefono;
	@FXML
	private JFXTextField email;
	@FXML
	private JFXTextField confirmacionEmail;
	@FXML
	private DatePicker fechaTasacion;
	@FXML
	private JFXTextField localidad;
	@FXML
	private TextField nombrePeritoPpal;
	@FXML
	private TextField nombrePeritoSecun;
	@FXML
	private TextField nifPeritoPpal;
	@FXML
	private TextField nifPeritoSecun;
	@FXML
	private TextField codigoPeritoPpal;
	@FXML
	private TextField codigoPeritoSecun;
	private GraphicsContext gc1;
	private GraphicsContext gc2;
	private GraphicsContext gcAsegurado;
	@FXML
	private Canvas canvasFirmaPpal;
	@FXML
	private Canvas canvasFirmaAsegurado;
	@FXML
	private Canvas canvasFirmaSecun;
	@FXML
	private ImageView firmaPeritoSecun;
	TableColumn<TablaFirma, Number> valorTotalDan1;
	TableColumn<TablaFirma, StringProperty> valorTotalDan2;
	TableColumn<TablaFirma, StringProperty> incremento;
	TableColumn<TablaFirma, StringProperty> coeficiente;
	TableColumn<TablaFirma, StringProperty> afeccionCantidad;
	TableColumn<TablaFirma, StringProperty> afeccionCalidad;
	TableColumn<TablaFirma, StringProperty> defoliacionCantidadCalidad;
	TableColumn<TablaFirma, StringProperty> plantaMadreCaida;
	TableColumn<TablaFirma, StringProperty> danioPlantasHijas;
	@FXML
	Pane sinFirmar = new Pane();
	@FXML
	Pane firmado = new Pane();
	@FXML
	private Label lblTelefono;
	@FXML
	private Label lblConfirmarTelefono;
	@FXML
	private Label lblEmail;
	private Image imagenFirmaSecun;
	private Image imagenFirmaPpal;
	private Image imagenFirmaAsegurado;
	private Stage popUpStageEspecieCausante;
	@FXML
	private Button labelEspecieCausante;
	@FXML
	private TextArea observacionesFirma;

	private void addColumnvalorTotalDan1() {
		valorTotalDan1 = new TableColumn<>("");
		valorTotalDan1.setPrefWidth(150);

		valorTotalDan1.setId("valorTotalDan1");
		valorTotalDan1.setSortable(false);
		valorTotalDan1.setEditable(false);
		valorTotalDan1.setStyle("-fx-pref-height: 0;");
		valorTotalDan1.setCellValueFactory(new PropertyValueFactory<TablaFirma, Number>("valorTotalDan1"));
		// Each new cell takes the controller reference, the risk list and modelo as they are at
		// that moment. objHojaCampoFirmaController and modelo must be set before the table creates
		// cells, and later changes reach only cells created afterwards.
		valorTotalDan1.setCellFactory(
				new Callback<TableColumn<TablaFirma, Number>, TableCell<TablaFirma, Number>>() {

					@Override
					public TableCell<TablaFirma, Number> call(TableColumn<TablaFirma, Number> column) {
						column.setEditable(false);
						LiveTextFieldTableCell_HojaCampoFirma firma = new LiveTextFieldTableCell_HojaCampoFirma<TablaFirma, Number>();
						firma.setHojaCampoFirmaController(objHojaCampoFirmaController);
						// The risk list is computed again from MainApp.tasacionHC for every cell
						// the table creates.
						firma.setListadoRiesgos(HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC));
						firma.setModelo(modelo);
						firma.tipo("valorTotalDan");
						return firma;
					}
				});
	}

	private void addColumnvalorTotalDan2() {
		valorTotalDan2 = new TableColumn<>("");
		valorTotalDan2.setSortable(false);
		valorTotalDan2.setPrefWidth(250);
		valorTotalDan2.setId("valorTotalDan2");
		valorTotalDan2.setStyle("-fx-pref-height: 0;");
		// This column has no cell value factory, so its cells get no row value from the column.
		valorTotalDan2.setCellFactory(column -> _lambda$addColumnvalorTotalDan2$59((TableColumn) column));

	}

	private void addColumnAfeccionCantidad() {
		afeccionCantidad = new TableColumn<>("% AFEC.CANT");
		afeccionCantidad.setPrefWidth(100);
		afeccionCantidad.setId("afeccionCantidad");
		afeccionCantidad.setSortable(false);
		afeccionCantidad.setEditable(false);
		afeccionCantidad.setCellValueFactory(
				features -> _lambda$addColumnAfeccionCantidad$61((TableColumn.CellDataFeatures) features));
		afeccionCantidad.setCellFactory(column -> _lambda$addColumnAfeccionCantidad$64((TableColumn) column));

	}

	private void addColumnAfeccionCalidad() {
		afeccionCalidad = new TableColumn<>("% AFEC.CAL");
		afeccionCalidad.setPrefWidth(100);
		afeccionCalidad.setId("afeccionCalidad");
		afeccionCalidad.setSortable(false);
		afeccionCalidad.setEditable(false);
		afeccionCalidad.setCellValueFactory(
				features -> _lambda$addColumnAfeccionCalidad$66((TableColumn.CellDataFeatures) features));
		afeccionCalidad.setCellFactory(column -> _lambda$addColumnAfeccionCalidad$69((TableColumn) column));

	}

	private void addColumnIncremento() {
		incremento = new TableColumn<>("% INC");
		incremento.setPrefWidth(100);
		incremento.setId("incremento");
		incremento.setSortable(false);
		incremento.setEditable(false);
		incremento.setCellValueFactory(
				features -> _lambda$addColumnIncremento$71((TableColumn.CellDataFeatures) features));
		incremento.setCellFactory(column -> _lambda$addColumnIncremento$74((TableColumn) column));

	}

	private void addColumnCoeficiente() {
		coeficiente = new TableColumn<>("COEF.");
		coeficiente.setPrefWidth(100);
		coeficiente.setId("coeficiente");
		coeficiente.setSortable(false);
		coeficiente.setEditable(false);
		coeficiente.setCellValueFactory(
				features -> _lambda$addColumnCoeficiente$76((TableColumn.CellDataFeatures) features));
		coeficiente.setCellFactory(column -> _lambda$addColumnCoeficiente$79((TableColumn) column));

	}

	/**
	 * The generic, citrus and olive variants all assign the same "coeficiente" field and id. Only
	 * the last one called stays referenced.
	 */
	private void addColumnCoeficienteCitricos() {
		coeficiente = new TableColumn<>("COEF.");
		coeficiente.setPrefWidth(100);
		coeficiente.setId("coeficiente");
		coeficiente.setSortable(false);
		coeficiente.setEditable(false);

		coeficiente.setCellValueFactory(new PropertyValueFactory<TablaFirma, StringProperty>("coeficiente"));

		coeficiente.setCellFactory(new Callback<TableColumn<TablaFirma, StringProperty>, TableCell<TablaFirma, StringProperty>>() {

			@Override
			public TableCell<TablaFirma, StringProperty> call(TableColumn<TablaFirma, StringProperty> column) {
				// Each combo cell receives this controller so it can read or update the form when
				// its value changes.
				ComboBoxTableCellCoeficienteCitricos combo = new ComboBoxTableCellCoeficienteCitricos<TablaFirma, StringProperty>(
						objHojaCampoFirmaController);
				return combo;
			}

		});
	}

	private void addColumnCoeficienteOlivar() {
		coeficiente = new TableColumn<>("COEF.");
		coeficiente.setPrefWidth(100);
		coeficiente.setId("coeficiente");
		coeficiente.setSortable(false);
		coeficiente.setEditable(false);
		coeficiente.setCellValueFactory(
				features -> _lambda$addColumnCoeficienteOlivar$81((TableColumn.CellDataFeatures) features));
		coeficiente.setCellFactory(column -> _lambda$addColumnCoeficienteOlivar$84((TableColumn) column));
	}

	private void addColumnDefoliacionCantidadCalidad() {
		defoliacionCantidadCalidad = new TableColumn<>("% DEFOL. CN/CL");
		defoliacionCantidadCalidad.setPrefWidth(140);
		defoliacionCantidadCalidad.setId("defoliacionCantidadCalidad");
		defoliacionCantidadCalidad.setSortable(false);
		defoliacionCantidadCalidad.setEditable(false);
		defoliacionCantidadCalidad.setCellValueFactory(
				features -> _lambda$addColumnDefoliacionCantidadCalidad$86((TableColumn.CellDataFeatures) features));
		defoliacionCantidadCalidad
				.setCellFactory(column -> _lambda$addColumnDefoliacionCantidadCalidad$89((TableColumn) column));

	}

	private void addColumnPlantaMadreCaida() {
		plantaMadreCaida = new TableColumn<>("% PM.CAIDA CANT");
		plantaMadreCaida.setPrefWidth(150);
		plantaMadreCaida.setId("plantaMadreCaida");
		plantaMadreCaida.setSortable(false);
		plantaMadreCaida.setEditable(false);
		plantaMadreCaida.setCellValueFactory(
				features -> _lambda$addColumnPlantaMadreCaida$91((TableColumn.CellDataFeatures) features));
		plantaMadreCaida.setCellFactory(column -> _lambda$addColumnPlantaMadreCaida$94((TableColumn) column));

	}

	private void addColumnDanioPlantasHijas() {
		danioPlantasHijas = new TableColumn<>("% HIJAS.");
		danioPlantasHijas.setPrefWidth(100);
		danioPlantasHijas.setId("danioPlantasHijas");
		danioPlantasHijas.setSortable(false);
		danioPlantasHijas.setEditable(false);
		danioPlantasHijas.setCellValueFactory(
				features -> _lambda$addColumnDanioPlantasHijas$96((TableColumn.CellDataFeatures) features));
		danioPlantasHijas.setCellFactory(column -> _lambda$addColumnDanioPlantasHijas$99((TableColumn) column));

	}

	@FXML
	public void abrirEspecieCausante() {
		System.out.println("abrirEspecieCausante");

		// This controller is passed to the popup as its parent, which lets the dialog call back
		// into it, for example to close itself.
		popUpStageEspecieCausante = PopupUtils.showPopUpGeneric(
				"/agro/tasclient/hojaCampo/view/dialog/HojaCampoDialog_EspecieCausante.fxml", new Stage(),
				RootController.mainApp, -1.0, -1.0, this, new HojaCampoEspecieCausanteController(), null, false,
				"Especie causante", null, "init");
	
	}

	/**
	 * Each stage is hidden before its static reference is cleared. Clearing the loader and
	 * background references as well means the next popup starts from fresh objects.
	 */
	public void cerrarEspecieCausante() {
		PopupUtils.hidePopUpGeneric(popUpStageEspecieCausante);
		popUpStageEspecieCausante = null;
		PopupUtils.hidePopUpGeneric(MainApp.fondoStage);
		MainApp.fondoStage = null;
		MainApp.loader_dialog = null;
		MainApp.fondo_dialog = null;
	}

	/**
	 * Each field's user data holds the maximum length configured under its key. A key missing from
	 * the map throws NullPointerException here. The signer name and the policyholder name both use
	 * the "nombreAsegurado" length.
	 */
	private void validacionCampos() {
		TasacionHCPropiedades propiedadesNombre = HojaCampoController.mapTasacionHCPropiedades.get("nombreAsegurado");
		nombreApellidos.setUserData(propiedadesNombre.getLongitud());

		TasacionHCPropiedades propiedadesNif = HojaCampoController.mapTasacionHCPropiedades.get("nif");
		nif.setUserData(propiedadesNif.getLongitud());

		TasacionHCPropiedades propiedadesEmail = HojaCampoController.mapTasacionHCPropiedades.get("email");
		email.setUserData(propiedadesEmail.getLongitud());
		confirmacionEmail.setUserData(propiedadesEmail.getLongitud());

		TasacionHCPropiedades propiedadesTelefono = HojaCampoController.mapTasacionHCPropiedades.get("telefonoMovil");
		telefono.setUserData(propiedadesTelefono.getLongitud());
		confirmacionTelefono.setUserData(propiedadesTelefono.getLongitud());

		TasacionHCPropiedades propiedadesLocalidad = HojaCampoController.mapTasacionHCPropiedades.get("localidad");
		localidad.setUserData(propiedadesLocalidad.getLongitud());

		TasacionHCPropiedades propiedadesNombreAsegurado = HojaCampoController.mapTasacionHCPropiedades
				.get("nombreAsegurado");
		nombreApellidosAsegurado.setUserData(propiedadesNombreAsegurado.getLongitud());

		// Unlike the other fields, this limit is a fixed String rather than a value from the
		// property map.
		observacionesFirma.setUserData("1000");
	}

	public Button getLabelEspecieCausante() {
		return labelEspecieCausante;
	}

	public void setLabelEspecieCausante(Button labelEspecieCausante) {
		this.labelEspecieCausante = labelEspecieCausante;
	}

	/**
	 * A blank String becomes "", any other non-null object becomes its toString(), and null
	 * becomes "".
	 */
	private String nullCheck(Object o) {
		if (o instanceof String) {
			return StringUtils.isNotBlank((String) o) ? (String) o : "";
		}
		return o != null ? o.toString() : "";
	}

	private void cargarFormularioFirma() {
		
		String nombreFirmante = "";
		String nifFirmante = "";
		Integer movilFirmante = 0;
		String emailFirmante = "";

		// Switching on a null String throws NullPointerException, so a firmante must be set before
		// the form loads. Any value other than the three cases leaves every signer field blank,
		// and a phone of 0 shows as blank too.
		switch (MainApp.tasacionHC.getFirma().getFirmante()) {
		case "Asegurado":
			nombreFirmante = MainApp.tasacionHC.getCabecera().getAsegurado().getNombreAsegurado();
			nifFirmante = MainApp.tasacionHC.getCabecera().getAsegurado().getNif();
			// The policyholder's phone decides where both values come from. If it is null, phone
			// and email are read from the header contact data. Otherwise both are read from the
			// signature, even when the signature email is null.
			if (MainApp.tasacionHC.getFirma().getMovilAsegurado() == null) {
				movilFirmante = MainApp.tasacionHC.getCabecera().getAsegurado().getDatosContacto()
						.getTelefonoMovil();
				emailFirmante = MainApp.tasacionHC.getCabecera().getAsegurado().getDatosContacto().getEmail();
			} else {
				movilFirmante = MainApp.tasacionHC.getFirma().getMovilAsegurado();
				emailFirmante = MainApp.tasacionHC.getFirma().getMailAsegurado();
			}

			enableFields("disabled", false);
			break;
		case "Representante":
			// These fields stay hidden afterwards. Only the "Representante" branch changes
			// visibility in this method, so nothing here shows them again.
			telefono.setVisible(false);
			confirmacionTelefono.setVisible(false);
			email.setVisible(false);
			confirmacionEmail.setVisible(false);
			lblTelefono.setVisible(false);
			lblConfirmarTelefono.setVisible(false);
			lblEmail.setVisible(false);
			// falls through: the representative is loaded like the policyholder
		case "Tomador":
			nombreFirmante = MainApp.tasacionHC.getFirma().getNombreFirmante();
			nifFirmante = MainApp.tasacionHC.getFirma().getNifFirma();
			movilFirmante = MainApp.tasacionHC.getFirma().getMovilAsegurado();
			emailFirmante = MainApp.tasacionHC.getFirma().getMailAsegurado();
			enableFields("enabled", true);
			break;
		default:
			break;
		}
		
		nombreApellidos.setText(nombreFirmante);
		nif.setText(nifFirmante);
		// Both null and 0 mean no phone and display as an empty field.
		telefono.setText(movilFirmante == null || movilFirmante == 0 ? "" : movilFirmante.toString());
		email.setText(emailFirmante);
		localidad.setText(MainApp.tasacionHC.getFirma().getLugar());
		fechaTasacion.setValue(
				Utils.dateNullCheckWithoutTimeToLocalDate(MainApp.tasacionHC.getFirma().getFechaFirma()));
		confirmacionEmail.setText(MainApp.tasacionHC.getFirma().getMailAseguradoConfirmacion());
		confirmacionTelefono.setText(Utils.integerToString(MainApp.tasacionHC.getFirma().getMovilAseguradoConfirmacion()));
		
	}

	/**
	 * Both state classes are removed first, so a field never carries "enabled" and "disabled"
	 * together. The tipo argument must be "enabled" or "disabled" to match one of them.
	 */
	private void enableFields(String tipo, boolean editable) {
		nombreApellidos.getStyleClass().remove("jfx-text-field-enabled");
		nif.getStyleClass().remove("jfx-text-field-enabled");
		nombreApellidos.getStyleClass().remove("jfx-text-field-disabled");
		nif.getStyleClass().remove("jfx-text-field-disabled");
		nombreApellidos.getStyleClass().add("jfx-text-field-" + tipo);
		nif.getStyleClass().add("jfx-text-field-" + tipo);
		nombreApellidos.setEditable(editable);
		nif.setEditable(editable);

	}

	/**
	 * This overwrites the signer name, NIF, phone and email on the signature with the header
	 * policyholder data, including null values.
	 */
	private void mapperAseguradoObjFirma() {
		MainApp.tasacionHC.getFirma().setNombreFirmante(MainApp.tasacionHC.getCabecera().getAsegurado().getNombreAsegurado());
		MainApp.tasacionHC.getFirma().setNifFirma(MainApp.tasacionHC.getCabecera().getAsegurado().getNif());
		MainApp.tasacionHC.getFirma().setMovilAsegurado(MainApp.tasacionHC.getCabecera().getAsegurado().getDatosContacto()
				.getTelefonoMovil());
		MainApp.tasacionHC.getFirma()
				.setMailAsegurado(MainApp.tasacionHC.getCabecera().getAsegurado().getDatosContacto().getEmail());
	}

	public TextArea getObservacionesFirma() {
		return observacionesFirma;
	}

	public void setObservacionesFirma(TextArea observacionesFirma) {
		this.observacionesFirma = observacionesFirma;
	}

	private void loadValuesPeritos() {
		// Index 0 is read with no size check, so an empty perito list throws
		// IndexOutOfBoundsException before any field is filled.
		nombrePeritoPpal.setText(nullCheck(((Perito) MainApp.tasacionHC.getPeritacion().getPeritos().getPerito().get(0)).getNombrePerito()));
		nifPeritoPpal.setText(nullCheck(((Perito) MainApp.tasacionHC.getPeritacion().getPeritos().getPerito().get(0)).getNif()));
		// The code and digit are joined with a space. When both are null or blank the field shows
		// a single space.
		codigoPeritoPpal.setText(nullCheck(((Perito) MainApp.tasacionHC.getPeritacion().getPeritos().getPerito().get(0)).getCodigo()) + " " + nullCheck(((Perito) MainApp.tasacionHC.getPeritacion().getPeritos().getPerito().get(0)).getDigito()));
		imagenFirmaPpal=ImagenUtils.cargarImagen(((Perito) MainApp.tasacionHC.getPeritacion().getPeritos().getPerito().get(0)).getFirma(), (int) canvasFirmaPpal.getWidth(), (int) canvasFirmaPpal.getHeight());
		// The whole source image is scaled to the canvas size, with the canvas width and height
		// truncated to int. For example, a 300.7 x 120.2 canvas draws the signature at 300 x 120.
		gc1.drawImage(imagenFirmaPpal, 0, 0, imagenFirmaPpal.getWidth(), imagenFirmaPpal.getHeight(), 0, 0, (int) canvasFirmaPpal.getWidth(), (int) canvasFirmaPpal.getHeight());
		
		// Only the first two peritos are shown, and any beyond index 1 are ignored.
		if(MainApp.tasacionHC.getPeritacion().getPeritos().getPerito().size()>1) {
			Perito perito = (Perito) MainApp.tasacionHC.getPeritacion().getPeritos().getPerito().get(1);
			nombrePeritoSecun.setText(nullCheck(perito.getNombrePerito()));
			nifPeritoSecun.setText(nullCheck(perito.getNif()));
			codigoPeritoSecun.setText(nullCheck(perito.getCodigo()) + " " + nullCheck(perito.getDigito()));
			firmaPeritoSecun.setVisible(true);
			imagenFirmaSecun=ImagenUtils.cargarImagen(((Perito) MainApp.tasacionHC.getPeritacion().getPeritos().getPerito().get(1)).getFirma(), (int) canvasFirmaSecun.getWidth(), (int) canvasFirmaSecun.getHeight());
			gc2.drawImage(imagenFirmaSecun, 0, 0, imagenFirmaSecun.getWidth(), imagenFirmaSecun.getHeight(), 0, 0, (int) canvasFirmaSecun.getWidth(), (int) canvasFirmaSecun.getHeight());
		}
	}

	private void loadFirmaAsegurado() {
		
		// This runs before the try block, so a failure in initDraw is not caught by the handler
		// below.
		initDraw();
		
		try {
			
			// A null signature shows the "sinFirmar" pane. Any image is drawn onto the canvas and
			// the "firmado" pane is shown.
			if(MainApp.tasacionHC.getFirma().getFirmaAsegurado() != null) {
				sinFirmar.setVisible(false);
				firmado.setVisible(true);
				imagenFirmaAsegurado = ImagenUtils.cargarImagen(MainApp.tasacionHC.getFirma().getFirmaAsegurado(), (int) canvasFirmaAsegurado.getWidth(), (int) canvasFirmaAsegurado.getHeight());
				gcAsegurado.drawImage(imagenFirmaAsegurado, 0, 0, imagenFirmaAsegurado.getWidth(), imagenFirmaAsegurado.getHeight(), 0, 0, (int) canvasFirmaAsegurado.getWidth(), (int) canvasFirmaAsegurado.getHeight());
			} else {
				sinFirmar.setVisible(true);
				firmado.setVisible(false);
			}
		
		} catch (Exception e) {
			e.printStackTrace();
		}
	
	}

}
