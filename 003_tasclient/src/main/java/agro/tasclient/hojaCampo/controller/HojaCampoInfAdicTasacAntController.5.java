package agro.tasclient.hojaCampo.controller;

import agro.tasclient.MainApp;
import agro.tasclient.constants.ConstantesEntorno;
import agro.tasclient.utils.AlertUtils;
import agro.tasclient.utils.ClaseObjetoUtils;
import agro.tasclient.utils.FormatUtils;
import agro.tasclient.utils.ImagenUtils;
import agro.tasclient.utils.Utils;
import es.agroseguro.tablet2020.model.tasacionhc.TasacionHC;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscitricos.MuestreoCitricosDefinitivaDobleAfeccion;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscitricos.MuestreoCitricosDefinitivaUnaAfeccion;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscitricos.MuestreoCitricosInmediataCuentaFrutosSuelo;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscitricos.MuestreoCitricosInmediataSiniestrosTempranos;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosfruta.MuestreoFrutaDefinitivaDobleAfeccion;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosfruta.MuestreoFrutaDefinitivaFrutosSecos;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosfruta.MuestreoFrutaDefinitivaUnaAfeccion;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosfruta.MuestreoFrutaInmediataEstimacionDirectaHueso;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosfruta.MuestreoFrutaInmediataEstimacionDirectaPepita;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosfruta.MuestreoFrutaInmediataHeladaHueso;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosfruta.MuestreoFrutaInmediataPedrisco;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosolivar.MuestreoOlivarDefinitivaTabletAnterior;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosolivar.MuestreoOlivarDefinitivaUnico;
import es.agroseguro.tipostablet2020.Croquis;

import java.lang.reflect.Field;
import java.util.StringJoiner;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.canvas.Canvas;
import javafx.scene.canvas.GraphicsContext;
import javafx.scene.control.Alert;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

/**
 * Shows the extra sampling data and parcel croquis of a previous valuation (tasacionAnterior) on
 * the field sheet.
 */
public class HojaCampoInfAdicTasacAntController implements Initializable {
    private static final Logger LOGGER = Logger.getLogger(HojaCampoInfAdicTasacAntController.class);
    private TasacionHC tasacionAnterior = null;
    /**
     * Running layout cursor for pintarValoresPlatano, kept across calls on this controller.
     * Nothing shown resets it, so each call continues where the previous one stopped.
     */
    private double margenIzquierda = 10;
    private double margenTop = 50;
    private GraphicsContext gc1;

    /**
     * Injected from FXML. It is used as the drawing surface for the croquis and sets the size the
     * image is loaded and drawn at.
     */
    @FXML
    private Canvas canvasCroquis1;

    /**
     * Adds the label and value of one property of one sampling stratum to recuadro. campo is a
     * field of tasacionAnterior.getMuestreo(), read by reflection, so tasacionAnterior must be set
     * first. Blank clave, or null campo or recuadro, adds nothing.
     */
    private void anadirEtiquetaEstrato(final String clave, final Field campo, VBox recuadro, int estrato) {
        Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.DEBUG.getTipo(), "anadirEtiquetaMuestreo");

        if (StringUtils.isNotBlank(clave) && campo != null && recuadro != null) {
            try {
                MuestreoCitricosDefinitivaDobleAfeccion unstrucDefAf2 = null;
                MuestreoCitricosDefinitivaUnaAfeccion unstrucFirong = null;
                MuestreoCitricosInmediataCuentaFrutosSuelo unstrucCaida = null;
                MuestreoCitricosInmediataSiniestrosTempranos unstrucCuaj = null;
                MuestreoFrutaDefinitivaFrutosSecos unstrucDefFrutSec = null;
                MuestreoFrutaDefinitivaDobleAfeccion unstrucFruteros = null;
                MuestreoFrutaDefinitivaUnaAfeccion unstrucFrutQuemadura = null;
                MuestreoFrutaInmediataEstimacionDirectaPepita unstrucEstDir = null;
                MuestreoFrutaInmediataEstimacionDirectaHueso unstrucEstDirHueso = null;
                MuestreoFrutaInmediataHeladaHueso unstrucHela = null;
                MuestreoFrutaInmediataPedrisco unstrucPed = null;
                MuestreoOlivarDefinitivaUnico unstrucOlivar = null;
                MuestreoOlivarDefinitivaTabletAnterior unstrucOlivar2020 = null;

                // The label text is built from the field name and clave before the type is known,
                // and is used by every branch.
                String label = Utils.stringNullCheck(Utils.etiquetaMuestreo(campo.getName(), clave));
                String nombreCampo = null;
                // Needed so that get() can read the field even when it is not public.
                campo.setAccessible(true);

                // These checks are independent ifs, not else-ifs. isAssignableFrom is true when
                // the field's declared type is this class or a supertype of it, so one field can
                // match more than one block.
                if ((campo).getType().isAssignableFrom(MuestreoCitricosDefinitivaDobleAfeccion.class)) {
                    unstrucDefAf2 = (MuestreoCitricosDefinitivaDobleAfeccion) campo
                            .get(tasacionAnterior.getMuestreo());

                    if (clave.contains("estrato") && unstrucDefAf2.getEstrato().size() > 0) {
                        for (int i = 0; i < unstrucDefAf2.getEstrato().size(); i++) {
                            // Only the stratum whose index equals estrato is shown. An estrato
                            // that is negative or past the end of the list adds nothing.
                            if (i == estrato) {
                                nombreCampo = FormatUtils.objectToString(ClaseObjetoUtils
                                        .getterMethodInvocation(unstrucDefAf2.getEstrato().get(i), clave.split("-")[1]));
                                pintarValoresMuestreo(nombreCampo, label, recuadro);
                            }
                        }
                    }
                }

                if ((campo).getType().isAssignableFrom(MuestreoCitricosDefinitivaUnaAfeccion.class)) {
                    unstrucFirong = (MuestreoCitricosDefinitivaUnaAfeccion) campo
                            .get(tasacionAnterior.getMuestreo());

                    if (clave.contains("estrato") && unstrucFirong.getEstrato().size() > 0) {
                        for (int i = 0; i < unstrucFirong.getEstrato().size(); i++) {
                            if (i == estrato) {
                                nombreCampo = FormatUtils.objectToString(ClaseObjetoUtils
                                        .getterMethodInvocation(unstrucFirong.getEstrato().get(i), clave.split("-")[1]));
                                pintarValoresMuestreo(nombreCampo, label, recuadro);
                            }
                        }
                    }
                }

                if ((campo).getType().isAssignableFrom(MuestreoCitricosInmediataCuentaFrutosSuelo.class)) {
                    unstrucCaida = (MuestreoCitricosInmediataCuentaFrutosSuelo) campo
                            .get(tasacionAnterior.getMuestreo());

                    if (clave.contains("estrato") && unstrucCaida.getEstrato().size() > 0) {
                        for (int i = 0; i < unstrucCaida.getEstrato().size(); i++) {
                            if (i == estrato) {
                                nombreCampo = FormatUtils.objectToString(ClaseObjetoUtils
                                        .getterMethodInvocation(unstrucCaida.getEstrato().get(i), clave.split("-")[1]));
                                pintarValoresMuestreo(nombreCampo, label, recuadro);
                            }
                        }
                    }
                }

                if ((campo).getType()
                        .isAssignableFrom(MuestreoCitricosInmediataSiniestrosTempranos.class)) {
                    unstrucCuaj = (MuestreoCitricosInmediataSiniestrosTempranos) campo
                            .get(tasacionAnterior.getMuestreo());

                    if (clave.contains("estrato") && unstrucCuaj.getEstrato().size() > 0) {
                        for (int i = 0; i < unstrucCuaj.getEstrato().size(); i++) {
                            if (i == estrato) {
                                nombreCampo = FormatUtils.objectToString(ClaseObjetoUtils
                                        .getterMethodInvocation(unstrucCuaj.getEstrato().get(i), clave.split("-")[1]));
                                pintarValoresMuestreo(nombreCampo, label, recuadro);
                            }
                        }
                    }
                }

                if ((campo).getType().isAssignableFrom(MuestreoFrutaDefinitivaFrutosSecos.class)) {
                    unstrucDefFrutSec = (MuestreoFrutaDefinitivaFrutosSecos) campo
                            .get(tasacionAnterior.getMuestreo());

                    if (clave.contains("estrato") && unstrucDefFrutSec.getEstrato().size() > 0) {
                        for (int i = 0; i < unstrucDefFrutSec.getEstrato().size(); i++) {
                            if (i == estrato) {
                                nombreCampo = FormatUtils.objectToString(ClaseObjetoUtils.getterMethodInvocation(
                                        unstrucDefFrutSec.getEstrato().get(i), clave.split("-")[1]));
                                pintarValoresMuestreo(nombreCampo, label, recuadro);
                            }
                        }
                    }
                }

                if ((campo).getType().isAssignableFrom(MuestreoFrutaDefinitivaDobleAfeccion.class)) {
                    unstrucFruteros = (MuestreoFrutaDefinitivaDobleAfeccion) campo
                            .get(tasacionAnterior.getMuestreo());

                    if (clave.contains("estrato") && unstrucFruteros.getEstrato().size() > 0) {
                        for (int i = 0; i < unstrucFruteros.getEstrato().size(); i++) {
                            if (i == estrato) {
                                nombreCampo = FormatUtils.objectToString(ClaseObjetoUtils.getterMethodInvocation(
                                        unstrucFruteros.getEstrato().get(i), clave.split("-")[1]));
                                pintarValoresMuestreo(nombreCampo, label, recuadro);
                            }
                        }
                    }
                }

                if ((campo).getType().isAssignableFrom(MuestreoFrutaDefinitivaUnaAfeccion.class)) {
                    unstrucFrutQuemadura = (MuestreoFrutaDefinitivaUnaAfeccion) campo
                            .get(tasacionAnterior.getMuestreo());

                    if (clave.contains("estrato") && unstrucFrutQuemadura.getEstrato().size() > 0) {
                        for (int i = 0; i < unstrucFrutQuemadura.getEstrato().size(); i++) {
                            if (i == estrato) {
                                nombreCampo = FormatUtils.objectToString(ClaseObjetoUtils.getterMethodInvocation(
                                        unstrucFrutQuemadura.getEstrato().get(i), clave.split("-")[1]));
                                pintarValoresMuestreo(nombreCampo, label, recuadro);
                            }
                        }
                    }
                }

                if ((campo).getType().isAssignableFrom(MuestreoFrutaInmediataEstimacionDirectaPepita.class)) {
                    unstrucEstDir = (MuestreoFrutaInmediataEstimacionDirectaPepita) campo
                            .get(tasacionAnterior.getMuestreo());

                    if (clave.contains("estrato") && unstrucEstDir.getEstrato().size() > 0) {
                        for (int i = 0; i < unstrucEstDir.getEstrato().size(); i++) {
                            if (i == estrato) {
                                nombreCampo = FormatUtils.objectToString(ClaseObjetoUtils
                                        .getterMethodInvocation(unstrucEstDir.getEstrato().get(i), clave.split("-")[1]));
                                pintarValoresMuestreo(nombreCampo, label, recuadro);
                            }
                        }
                    }
                }

                if ((campo).getType().isAssignableFrom(MuestreoFrutaInmediataEstimacionDirectaHueso.class)) {
                    unstrucEstDirHueso = (MuestreoFrutaInmediataEstimacionDirectaHueso) campo
                            .get(tasacionAnterior.getMuestreo());

                    if (clave.contains("estrato") && unstrucEstDirHueso.getEstrato().size() > 0) {
                        for (int i = 0; i < unstrucEstDirHueso.getEstrato().size(); i++) {
                            if (i == estrato) {
                                nombreCampo = FormatUtils.objectToString(ClaseObjetoUtils.getterMethodInvocation(
                                        unstrucEstDirHueso.getEstrato().get(i), clave.split("-")[1]));
                                pintarValoresMuestreo(nombreCampo, label, recuadro);
                            }
                        }
                    }
                }

                if ((campo).getType().isAssignableFrom(MuestreoFrutaInmediataHeladaHueso.class)) {
                    unstrucHela = (MuestreoFrutaInmediataHeladaHueso) campo
                            .get(tasacionAnterior.getMuestreo());

                    if (clave.contains("estrato") && unstrucHela.getEstrato().size() > 0) {
                        for (int i = 0; i < unstrucHela.getEstrato().size(); i++) {
                            if (i == estrato) {
                                nombreCampo = FormatUtils.objectToString(ClaseObjetoUtils
                                        .getterMethodInvocation(unstrucHela.getEstrato().get(i), clave.split("-")[1]));
                                pintarValoresMuestreo(nombreCampo, label, recuadro);
                            }
                        }
                    }
                }

                if ((campo).getType().isAssignableFrom(MuestreoFrutaInmediataPedrisco.class)) {
                    unstrucPed = (MuestreoFrutaInmediataPedrisco) campo
                            .get(tasacionAnterior.getMuestreo());

                    if (clave.contains("estrato") && unstrucPed.getEstrato().size() > 0) {
                        for (int i = 0; i < unstrucPed.getEstrato().size(); i++) {
                            if (i == estrato) {
                                nombreCampo = FormatUtils.objectToString(ClaseObjetoUtils
                                        .getterMethodInvocation(unstrucPed.getEstrato().get(i), clave.split("-")[1]));
                                pintarValoresMuestreo(nombreCampo, label, recuadro);
                            }
                        }
                    }
                }

                if ((campo).getType().isAssignableFrom(MuestreoOlivarDefinitivaUnico.class)) {
                    unstrucOlivar = (MuestreoOlivarDefinitivaUnico) campo
                            .get(tasacionAnterior.getMuestreo());

                    if (clave.contains("estrato") && unstrucOlivar.getEstrato().size() > 0) {
                        for (int i = 0; i < unstrucOlivar.getEstrato().size(); i++) {
                            if (i == estrato) {
                                nombreCampo = FormatUtils.objectToString(ClaseObjetoUtils
                                        .getterMethodInvocation(unstrucOlivar.getEstrato().get(i), clave.split("-")[1]));
                                pintarValoresMuestreo(nombreCampo, label, recuadro);
                            }
                        }
                    }
                }

                if ((campo).getType().isAssignableFrom(MuestreoOlivarDefinitivaTabletAnterior.class)) {
                    unstrucOlivar2020 = (MuestreoOlivarDefinitivaTabletAnterior) campo
                            .get(tasacionAnterior.getMuestreo());

                    if (clave.contains("estrato") && unstrucOlivar2020.getEstrato().size() > 0) {
                        for (int i = 0; i < unstrucOlivar2020.getEstrato().size(); i++) {
                            if (i == estrato) {
                                nombreCampo = FormatUtils.objectToString(ClaseObjetoUtils.getterMethodInvocation(
                                        unstrucOlivar2020.getEstrato().get(i), clave.split("-")[1]));
                                pintarValoresMuestreo(nombreCampo, label, recuadro);
                            }
                        }
                    }
                }
            } catch (IllegalArgumentException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    private void pintarValoresMuestreo(final String nombreCampo, final String label, VBox recuadro) {
        // A null value adds neither label nor value, so the two always appear together in
        // recuadro.
        if (nombreCampo != null) {
            pintarLabel(label, recuadro);
            pintarValor(nombreCampo, recuadro);
        }
    }

    /**
     * Grey 12-size label for the property name, added to the end of recuadro. Call it before
     * pintarValor so the name sits above its value.
     */
    private void pintarLabel(final String label, VBox recuadro) {
        Label label1;
        label1 = new Label(label);
        label1.setFocusTraversable(false);
        label1.getStyleClass().add("textoTam12");
        label1.getStyleClass().add("textoColorGris");
        recuadro.getChildren().add(label1);
    }

    /**
     * Adds a name label and, 20 px below it, a bold value label to infAdicMuestreo at the current
     * cursor, then moves the cursor. It is 170 px to the right, or to a new row when the row is
     * full.
     */
    private void pintarValoresPlatano(final String nombre, final String valor, AnchorPane infAdicMuestreo) {
        Label label = new Label(nombre);
        label.setFocusTraversable(false);
        label.getStyleClass().add("textoTam12");
        label.getStyleClass().add("textoColorGris");

        AnchorPane.setLeftAnchor(label, margenIzquierda);
        AnchorPane.setTopAnchor(label, margenTop);

        Label etiqueta = new Label(valor);
        etiqueta.setFocusTraversable(false);
        etiqueta.getStyleClass().add("textoTam12");
        etiqueta.getStyleClass().add("textoColorGris");
        etiqueta.getStyleClass().add("textoNegrita");

        AnchorPane.setLeftAnchor(etiqueta, margenIzquierda);
        // The value sits 20 px under its name. Rows are 40 px apart, which leaves room for both.
        AnchorPane.setTopAnchor(etiqueta, margenTop + 20);

        // Grid cursor for the name/value pairs. Anchors were set above from the values before this
        // update, so the pair just added keeps its spot and only the next one moves. With
        // prefWidth 600 the limit is 400: columns land at 10, 180, 350 and 520. After 520, 560 >
        // 400, so the next pair goes back to 10 and 40 lower.
        if ((margenIzquierda + 40) > infAdicMuestreo.getPrefWidth() - 200) {
            margenIzquierda = 10;
            margenTop = margenTop + 40;
        } else {
            margenIzquierda = margenIzquierda + 170;
        }

        infAdicMuestreo.getChildren().add(label);
        infAdicMuestreo.getChildren().add(etiqueta);
    }

    /**
     * Same style as the name label plus bold, appended after it in recuadro.
     */
    private void pintarValor(final String nombreCampo, VBox recuadro) {
        Label etiqueta = new Label(nombreCampo);
        etiqueta.setFocusTraversable(false);
        etiqueta.getStyleClass().add("textoTam12");
        etiqueta.getStyleClass().add("textoColorGris");
        etiqueta.getStyleClass().add("textoNegrita");
        recuadro.getChildren().add(etiqueta);
    }

    /**
     * Draws the parcel croquis of tasacionAnterior on canvasCroquis1. If there is no croquis, or
     * the file does not load, it leaves an empty Croquis in its place.
     */
    private void cargarCroquis() {

        Image imagenCroquis1;
        StringJoiner mensajesError = new StringJoiner(" y ");
        Image imagen;
        String error;
        try {
            Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.DEBUG.getTipo(), "cargarCroquis");
            gc1 = canvasCroquis1.getGraphicsContext2D();
            gc1.setFill(Color.WHITE);

            // Paints the whole canvas white before any image, so a missing or failed croquis
            // leaves a blank background.
            gc1.fillRect(0, 0, canvasCroquis1.getWidth(), canvasCroquis1.getHeight());

            // si hay croquis.. mostrarlo
            if (tasacionAnterior.getCroquisParcela() != null && tasacionAnterior.getCroquisParcela().getFile() != null) {
                // Loads the image at the canvas size, with width and height truncated to int.
                imagen = ImagenUtils.cargarImagen(tasacionAnterior.getCroquisParcela().getFile(),
                        (int) canvasCroquis1.getWidth(), (int) canvasCroquis1.getHeight());

                if (imagen != null && !imagen.isError()) {
                    imagenCroquis1 = imagen;
                    // Draws the whole source image stretched to the full canvas.
                    gc1.drawImage(imagenCroquis1, 0, 0, imagenCroquis1.getWidth(), imagenCroquis1.getHeight(), 0, 0,
                            (int) canvasCroquis1.getWidth(), (int) canvasCroquis1.getHeight());
                } else {
                    // Replaces a croquis that failed to load with an empty one whose file is null,
                    // so later reads of getCroquisParcela() get an object, not the broken file.
                    tasacionAnterior.setCroquisParcela(new Croquis());
                    tasacionAnterior.getCroquisParcela().setFile(null);
                    mensajesError.add("de la parcela");
                }
            }

            else {
                // No croquis is not treated as an error: an empty Croquis is set and no message is
                // added.
                tasacionAnterior.setCroquisParcela(new Croquis());
                tasacionAnterior.getCroquisParcela().setFile(null);
            }

            // Only a failed image load adds to mensajesError, so the alert appears only then.
            if (mensajesError != null && mensajesError.length() > 0) {
                // plural only when more than one error was joined
                error = (mensajesError.toString().contains(" y ") ? "Se han producido errores al cargar el croquis "
                        : "Se ha producido un error al cargar el croquis ");
                // The alert is styled with the stylesheet at MainApp.rutaEstiloSeleccionado.
                AlertUtils.generarVentanaEmergente(Alert.AlertType.ERROR, "ERROR EN LA CARGA DE CROQUIS",
                        "ERROR EN LA CARGA DE CROQUIS", error.concat(mensajesError.toString().concat(".")), true,
                        null, getClass().getResource(MainApp.rutaEstiloSeleccionado).toExternalForm(), "alert");
            }
        } catch (Exception e) {
            LOGGER.error(
                    "Error al cargar el croquis hoja " + tasacionAnterior.getIdentificador().getHojaCampo());
        }

    }
}
