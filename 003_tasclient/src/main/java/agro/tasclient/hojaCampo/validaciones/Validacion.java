/*
 * Base for the field-sheet validations: each subclass fills its input maps in its constructor and
 * implements ejecutar, which calls notificarError to raise a notice and quitarError to withdraw
 * it. Both methods get the code's description and type from ValidacionesService. They then update
 * the error or warning list in MainApp and the matching ActivacionError or ActivacionAlert
 * display. For some codes they also edit the observations text on the tasacionHC firma, and the
 * description is kept in a static field shared by every validation.
 */
package agro.tasclient.hojaCampo.validaciones;

import agro.tasclient.MainApp;
import agro.tasclient.constants.ConstantesMuestreos;
import agro.tasclient.hojaCampo.errores.ActivacionAlert;
import agro.tasclient.hojaCampo.errores.ActivacionError;
import agro.tasclient.hojaCampo.observaciones.ObservacionesController;
import agro.tasclient.hojaCampo.validaciones.service.ValidacionesService;
import agro.tasclient.properties.PropertiesController;

import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

public abstract class Validacion implements IValidacion {

    private static final Logger LOGGER = Logger.getLogger(Validacion.class);

    /**
     * Input values that each subclass constructor loads from its DAO; datosParcela holds the
     * second map read by the compensation checks.
     */
    protected HashMap datos;
    protected HashMap datosParcela;
    /**
     * Static, so all instances share it; notificarError and quitarError overwrite it, and getError
     * returns whatever the last call wrote, which may be observation text rather than the
     * description.
     */
    protected static String error;

    protected ValidacionesService objValidacionesService = new ValidacionesService();

    @Override
    public abstract void ejecutar(String codigoError);

    public String getError() {
        return error;
    }

    public static void setError(String error) {
        Validacion.error = error;
    }

    /**
     * Adds the code's notice unless it is already listed. The type from datosError is split on
     * '-': a first part of "E" goes to oListErrores and the error display, anything else to
     * oListAvisos and the alert display; list entries are stored as "code: description".
     */
    public void notificarError(String codigoError) {
        int modelo;

        error = objValidacionesService.descriptivoError(codigoError);
        String tipoError = objValidacionesService.datosError(codigoError);

        if(tipoError.split("-")[0].equals("E")) {
            //Notificacion de error.
            if(yaExisteErrorEnLista(codigoError, MainApp.oListErrores)) {
                // Returning here also skips the observation step below, so observations are only
                // touched when the code was not yet listed.
                return;
            }
            ActivacionError.getInstance().notificacionError(codigoError + ": " + error);
            MainApp.oListErrores.add(codigoError + ": " + error);
        }else{
            //Notificacion de aviso.
            if(yaExisteErrorEnLista(codigoError, MainApp.oListAvisos)) {
                return;
            }
            ActivacionAlert.getInstance().notificacionAlert(error);
            MainApp.oListAvisos.add(codigoError + ": " + error);
        }

        // A null model is read as 0.
        modelo = MainApp.tasacionHC.getCabecera().getModelo() == null ? 0 : MainApp.tasacionHC.getCabecera().getModelo();
        // For code 00117 on the citrus models the observation is a fixed sentence; the contains
        // check keeps it from being appended twice.
        if (codigoError.equals("00117") && (modelo == ConstantesMuestreos.MODELO_INMEDIATA_CITRICOS || modelo == ConstantesMuestreos.MODELO_DEFINITIVA_CITRICOS)) {
            error = "Capacidad productiva es igual o superior a la asegurada";
            if (!MainApp.tasacionHC.getFirma().getObservaciones().contains(error)) {
                MainApp.tasacionHC.getFirma().setObservaciones(MainApp.tasacionHC.getFirma().getObservaciones() + error + "\n");
            }
        } else {
            // A second type part of "S" marks codes that also go into the observations, so the
            // type string needs a '-' here or this index throws; the text is the code's entry in
            // observaciones.properties when not blank, otherwise the description.
            if (tipoError.split("-")[1].equals("S")) {
                String textoProperties = null;
				Properties properties = new PropertiesController(ObservacionesController.class.getResourceAsStream("observaciones.properties")).loadProperties();
				if (properties.containsKey(codigoError)) {
					textoProperties = properties.get(codigoError).toString();
				}
				if(StringUtils.isNotBlank(textoProperties)) {
                    error = textoProperties;
                }
                if (!MainApp.tasacionHC.getFirma().getObservaciones().contains(error)) {
                    MainApp.tasacionHC.getFirma().setObservaciones(MainApp.tasacionHC.getFirma().getObservaciones() + error + "\n");
                }
            }
        }
    }

    /**
     * Matches by substring, so any entry whose text contains the code counts as present, not only
     * one that starts with it.
     */
    private boolean yaExisteErrorEnLista(String error, List<String> lista) {
        for (String s : lista) {
            if (s.contains(error)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reverse of notificarError: the list removal needs exactly "code: description", so the
     * description returned now must equal the one stored when the notice was added; the alert is
     * removed by description alone.
     */
    public void quitarError(String codigoError) {
        int modelo;

        error = objValidacionesService.descriptivoError(codigoError);
        String tipoError = objValidacionesService.datosError(codigoError);

        if(tipoError.split("-")[0].equals("E")) {
            //Notificacion de error.
            ActivacionError.getInstance().quitarNotificacionError(codigoError + ": " + error);
            MainApp.oListErrores.remove(codigoError + ": " + error);
        }else {
            //Notificacion de aviso.
            ActivacionAlert.getInstance().quitarNotificacionAlert(error);
            MainApp.oListAvisos.remove(codigoError + ": " + error);
        }

        modelo = MainApp.tasacionHC.getCabecera().getModelo() == null ? 0 : MainApp.tasacionHC.getCabecera().getModelo();
        if (codigoError.equals("00117") && (modelo == ConstantesMuestreos.MODELO_INMEDIATA_CITRICOS || modelo == ConstantesMuestreos.MODELO_DEFINITIVA_CITRICOS)) {
            error = "Capacidad productiva es igual o superior a la asegurada";
            // Removes the same sentence plus newline that notificarError appended.
            if (MainApp.tasacionHC.getFirma().getObservaciones().contains(error)) {
                MainApp.tasacionHC.getFirma().setObservaciones(MainApp.tasacionHC.getFirma().getObservaciones().replace(error + "\n", ""));
            }
        } else {
            // Chooses the observation text the same way as notificarError; replace leaves the
            // observations unchanged when that text is absent.
            if (tipoError.split("-")[1].equals("S")) {
                String textoProperties = null;
                Properties properties = new PropertiesController(ObservacionesController.class.getResourceAsStream("observaciones.properties")).loadProperties();
                if (properties.containsKey(codigoError)) {
                    textoProperties = properties.get(codigoError).toString();
                }
                if(StringUtils.isNotBlank(textoProperties)) {
                    error = textoProperties;
                }
                //Quitar el error de las observaciones.
                MainApp.tasacionHC.getFirma().setObservaciones(MainApp.tasacionHC.getFirma().getObservaciones().replace(error + "\n", ""));
            }
        }
    }

}
