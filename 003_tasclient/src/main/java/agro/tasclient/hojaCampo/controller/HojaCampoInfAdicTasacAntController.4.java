package agro.tasclient.hojaCampo.controller;

import agro.tasclient.constants.ConstantesEntorno;
import agro.tasclient.muestreo.platano.inmediata.controller.ConstantesPlatano;
import agro.tasclient.utils.ClaseObjetoUtils;
import agro.tasclient.utils.FormatUtils;
import agro.tasclient.utils.Utils;
import es.agroseguro.tablet2020.model.tasacionhc.TasacionHC;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscereal.MuestreoCerealDefinitiva2037;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscereal.ResumenMuestreo2037;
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
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosgenerica.Muestra3232;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosgenerica.MuestreoGenericaDefinitiva3433;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosgenerica.MuestreoGenericaInmediata3132;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosgenerica.MuestreoGenericaInmediata3232;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosgenerica.MuestreoGenericaInmediata3332;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosinstalaciones.Muestreoinstalaciones3534;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosolivar.MuestreoOlivarDefinitivaTabletAnterior;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosolivar.MuestreoOlivarDefinitivaUnico;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosplatano.MuestreoPlatanoInmediataUnico;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosvinia.MuestreoViniaDefinitivaUnica;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosvinia.MuestreoViniaInmediataRacimos;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosvinia.MuestreoViniaInmediataYemasBrotes;

import java.lang.reflect.Field;
import javafx.fxml.Initializable;
import javafx.scene.control.Label;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.VBox;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

/**
 * Shows the values of a previous appraisal (tasacionAnterior) as labelled rows or table labels
 * inside a questionnaire VBox. Each value is found by reflecting on a field of the appraisal's
 * muestreo and then reading a property path ("ruta") from it.
 */
public class HojaCampoInfAdicTasacAntController implements Initializable {
    
    private static final Logger LOGGER = Logger.getLogger(HojaCampoInfAdicTasacAntController.class);
        
    /**
     * This must be non-null before anadirEtiquetaMuestreo runs. The guard there checks only its
     * arguments, so a null here ends in a NullPointerException that the catch does not handle.
     */
    private TasacionHC tasacionAnterior = null;
    
    /**
     * Index of the plantain stratum whose values fill the estrato labels. It must be a valid index
     * into getEstrato(); only an empty or null list is handled, and that case shows "0".
     */
    private int estratoSeleccionadoPlatano = 0;
    
    /**
     * Adds or fills the display for one muestreo value. "field" is a field of
     * tasacionAnterior.getMuestreo(), and "ruta" is either a property of the muestreo summary or
     * "prefix-property" for a nested block. Only the two reflection exceptions are caught. Index,
     * number-format and null-pointer failures reach the caller.
     */
    private void anadirEtiquetaMuestreo(String ruta, Field field, VBox vBoxCuestionarios) {
        
        Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.DEBUG.getTipo(), "anadirEtiquetaMuestreo");
        
        // A blank route, a null field or a null container adds nothing and logs nothing beyond the
        // trace.
        if(StringUtils.isNotBlank(ruta) && field != null && vBoxCuestionarios != null) {
            
            try {

                // Traducimos la ruta a su respectiva etiqueta
                String etiqueta = Utils.stringNullCheck(Utils.etiquetaMuestreo(field.getName(), ruta));
               
                AnchorPane pane = null;

                // This lets field.get read the value even when the field is not public. Without
                // it, that case throws the IllegalAccessException caught below.
                field.setAccessible(true);

                // isAssignableFrom is true when the field's declared type is the listed class or
                // one of its supertypes. The checks are separate ifs, not else-ifs, so a field
                // declared with a broad common type would enter every block and cast to each class
                // in turn. Each block expects the field to hold exactly the class it names.
                if(field.getType().isAssignableFrom(MuestreoGenericaInmediata3132.class)) {
                                
                    pintarValoresMuestreo(FormatUtils.objectToString(
                        ClaseObjetoUtils.getterMethodInvocation((MuestreoGenericaInmediata3132) field.get(tasacionAnterior.getMuestreo()),ruta)), etiqueta, vBoxCuestionarios);
                                        
                }
                if(field.getType().isAssignableFrom(MuestreoGenericaInmediata3232.class)) {
                                
                    MuestreoGenericaInmediata3232 muestreo32 = (MuestreoGenericaInmediata3232) field.get(tasacionAnterior.getMuestreo());
                                
                    // "cubierto" is read from the first sample of
                    // getMuestreoGenericaInmediata32(), not from the value read through the field.
                    // An empty sample list throws IndexOutOfBoundsException here.
                    if(ruta.equals("muestras.muestra.cubierto")){

                        pintarValoresMuestreo(Utils.stringNullCheck(
                            ((Muestra3232) tasacionAnterior.getMuestreo().getMuestreoGenericaInmediata32().getMuestras().getMuestra().get(0)).getCubierto()), etiqueta, vBoxCuestionarios);

                    } else  {

                        pintarValoresMuestreo(FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(muestreo32,ruta)), etiqueta, vBoxCuestionarios);
                    }
                                        
                }
                if(field.getType().isAssignableFrom(MuestreoGenericaInmediata3332.class)) {
                                
                    pintarValoresMuestreo(FormatUtils.objectToString(
                        ClaseObjetoUtils.getterMethodInvocation((MuestreoGenericaInmediata3332) field.get(tasacionAnterior.getMuestreo()),ruta)), etiqueta, vBoxCuestionarios);
                                        
                }
                if(field.getType().isAssignableFrom(MuestreoGenericaDefinitiva3433.class)) {
                    
                    pintarValoresMuestreo(FormatUtils.objectToString(
                        ClaseObjetoUtils.getterMethodInvocation((MuestreoGenericaDefinitiva3433) field.get(tasacionAnterior.getMuestreo()),ruta)), etiqueta, vBoxCuestionarios);
                    
                } if(field.getType().isAssignableFrom(Muestreoinstalaciones3534.class)) {
                    
                    pintarValoresMuestreo(FormatUtils.objectToString(
                        ClaseObjetoUtils.getterMethodInvocation((Muestreoinstalaciones3534) field.get(tasacionAnterior.getMuestreo()),ruta)), etiqueta, vBoxCuestionarios);

                }
                if(field.getType().isAssignableFrom(MuestreoCerealDefinitiva2037.class)) {
                                
                    // The summary is read without a null check. A muestreo or summary without data
                    // stops the whole call with a NullPointerException.
                    MuestreoCerealDefinitiva2037 muestreo20 = (MuestreoCerealDefinitiva2037) field.get(tasacionAnterior.getMuestreo());   
                    ResumenMuestreo2037 resumen20 = muestreo20.getResumenMuestreo();
                    
                    // "pre" and "prf" are read through getPRE and getPRF directly, because their
                    // getter names are upper case while the routes are lower case. Every other
                    // route for this type goes through the reflective getter on the summary.
                    if(ruta.equals("pre")){
                        
                        pintarValoresMuestreo(FormatUtils.objectToString(resumen20.getPRE()), etiqueta, vBoxCuestionarios);
                        
                    } else if(ruta.equals("prf")){
                        
                        pintarValoresMuestreo(FormatUtils.objectToString(resumen20.getPRF()), etiqueta, vBoxCuestionarios);
                    } else {
                    
                        pintarValoresMuestreo(FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(resumen20,ruta)), etiqueta, vBoxCuestionarios);    
                    }  
                 }
                 if(field.getType().isAssignableFrom(MuestreoFrutaInmediataPedrisco.class)) {
                                
                    MuestreoFrutaInmediataPedrisco inmediata = (MuestreoFrutaInmediataPedrisco) field.get(tasacionAnterior.getMuestreo());

                    pintarValoresMuestreo(FormatUtils.objectToString(
                        ClaseObjetoUtils.getterMethodInvocation(inmediata.getResumenMuestreo(),ruta)), etiqueta, vBoxCuestionarios);
                                        
                 }
                 if(field.getType().isAssignableFrom(MuestreoFrutaInmediataHeladaHueso.class)) {
                                
                    MuestreoFrutaInmediataHeladaHueso inmediata = (MuestreoFrutaInmediataHeladaHueso) field.get(tasacionAnterior.getMuestreo());

                    pintarValoresMuestreo(FormatUtils.objectToString(
                        ClaseObjetoUtils.getterMethodInvocation(inmediata.getResumenMuestreo(),ruta)), etiqueta, vBoxCuestionarios);
                                        
                 }
                 if(field.getType().isAssignableFrom(MuestreoFrutaInmediataEstimacionDirectaHueso.class)) {
                                
                    MuestreoFrutaInmediataEstimacionDirectaHueso inmediata = (MuestreoFrutaInmediataEstimacionDirectaHueso) field.get(tasacionAnterior.getMuestreo());

                    pintarValoresMuestreo(FormatUtils.objectToString(
                        ClaseObjetoUtils.getterMethodInvocation(inmediata.getResumenMuestreo(),ruta)), etiqueta, vBoxCuestionarios);
                                        
                }
                if(field.getType().isAssignableFrom(MuestreoFrutaInmediataEstimacionDirectaPepita.class)) {
                                
                    MuestreoFrutaInmediataEstimacionDirectaPepita inmediata = (MuestreoFrutaInmediataEstimacionDirectaPepita) field.get(tasacionAnterior.getMuestreo());

                    pintarValoresMuestreo(FormatUtils.objectToString(
                        ClaseObjetoUtils.getterMethodInvocation(inmediata.getResumenMuestreo(),ruta)), etiqueta, vBoxCuestionarios);
                                        
                 }
                 if(field.getType().isAssignableFrom(MuestreoFrutaDefinitivaUnaAfeccion.class)) {
                                
                    MuestreoFrutaDefinitivaUnaAfeccion definitiva = (MuestreoFrutaDefinitivaUnaAfeccion) field.get(tasacionAnterior.getMuestreo());
                                
                    // contains, not startsWith, decides the branch, and split("-")[1] keeps only
                    // the second segment. For example, "tablaPorcentajesAfeccion-porcentaje" reads
                    // "porcentaje" from the table object. With "a-b-c", the "c" part is ignored.
                    if(ruta.contains("tablaPorcentajesAfeccion-")){

                        pintarValoresMuestreo(
                            FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(definitiva.getResumenMuestreo().getTablaPorcentajesAfeccion(), ruta.split("-")[1])), etiqueta, vBoxCuestionarios);            

                    } else if(ruta.contains("datosVisitasAnteriores-")){

                        pintarValoresMuestreo(
                            FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(definitiva.getResumenMuestreo().getDatosVisitasAnteriores(), ruta.split("-")[1])), etiqueta, vBoxCuestionarios);            

                    } else {

                        pintarValoresMuestreo(
                            FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(definitiva.getResumenMuestreo(), ruta)), etiqueta, vBoxCuestionarios);
                        }
                                        
                 }
                 if(field.getType().isAssignableFrom(MuestreoFrutaDefinitivaDobleAfeccion.class)) {
                                
                    MuestreoFrutaDefinitivaDobleAfeccion definitiva = (MuestreoFrutaDefinitivaDobleAfeccion) field.get(tasacionAnterior.getMuestreo());

                    // The order of these tests matters only if a route holds more than one prefix.
                    // The first match wins, and anything without a known prefix is read from the
                    // summary itself.
                    if(ruta.contains("tablaPorcentajesAfeccion-")){

                        pintarValoresMuestreo(
                            FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(definitiva.getResumenMuestreo().getTablaPorcentajesAfeccion(), ruta.split("-")[1])), etiqueta, vBoxCuestionarios);            

                    } else if(ruta.contains("datosVisitasAnteriores-")){

                        pintarValoresMuestreo(
                            FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(definitiva.getResumenMuestreo().getDatosVisitasAnteriores(), ruta.split("-")[1])), etiqueta, vBoxCuestionarios);            

                    } else if(ruta.contains("datosIncrementos-")){

                        pintarValoresMuestreo(
                            FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(definitiva.getResumenMuestreo().getDatosIncrementos(), ruta.split("-")[1])), etiqueta, vBoxCuestionarios);            

                    } else {

                        pintarValoresMuestreo(
                            FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(definitiva.getResumenMuestreo(), ruta)), etiqueta, vBoxCuestionarios);
                        }
                                        
                 }
                 if(field.getType().isAssignableFrom(MuestreoFrutaDefinitivaFrutosSecos.class)) {
                                
                    MuestreoFrutaDefinitivaFrutosSecos definitiva = (MuestreoFrutaDefinitivaFrutosSecos) field.get(tasacionAnterior.getMuestreo());

                    if(ruta.contains("datosVisitasAnteriores-")){

                          pintarValoresMuestreo(
                            FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(definitiva.getResumenMuestreo().getDatosVisitasAnteriores(), ruta.split("-")[1])), etiqueta, vBoxCuestionarios);            

                    } else {

                         pintarValoresMuestreo(
                            FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(definitiva.getResumenMuestreo(), ruta)), etiqueta, vBoxCuestionarios);
                        }
                                        
                 }
                 if(field.getType().isAssignableFrom(MuestreoViniaInmediataYemasBrotes.class)) {
                    
                    MuestreoViniaInmediataYemasBrotes yemasbrotes = (MuestreoViniaInmediataYemasBrotes) field.get(tasacionAnterior.getMuestreo());
                    
                    pintarValoresMuestreo(FormatUtils.objectToString(
                        ClaseObjetoUtils.getterMethodInvocation(yemasbrotes.getResumenMuestreo(), ruta)), etiqueta, vBoxCuestionarios);
                    
                 }
                  if(field.getType().isAssignableFrom(MuestreoViniaInmediataRacimos.class)) {
                    
                    MuestreoViniaInmediataRacimos racimos = (MuestreoViniaInmediataRacimos) field.get(tasacionAnterior.getMuestreo());

                    // Any route containing "indiceFertilidad" always shows "1". The racimos data
                    // is not consulted for it.
                    if(ruta.contains("indiceFertilidad")){
                        
                        pintarValoresMuestreo("1", etiqueta, vBoxCuestionarios);
                                                    
                    } else {

                        pintarValoresMuestreo(FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(racimos.getResumenMuestreo(), ruta)), etiqueta, vBoxCuestionarios);
                    }

                 }
                 if(field.getType().isAssignableFrom(MuestreoViniaDefinitivaUnica.class)) {
                    
                    MuestreoViniaDefinitivaUnica unica = (MuestreoViniaDefinitivaUnica) field.get(tasacionAnterior.getMuestreo());
                    
                    // Routes containing "estrato4242" must also contain a dash. Without one,
                    // split("-")[1] throws ArrayIndexOutOfBoundsException, which is not caught.
                    if(ruta.contains("estrato4242")){

                        pintarValoresMuestreo(FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(unica.getEstrato(), ruta.split("-")[1])), etiqueta, vBoxCuestionarios);

                    } else {

                        pintarValoresMuestreo(FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(unica.getResumenMuestreo(), ruta)), etiqueta, vBoxCuestionarios);
                    }
                 }
                 if (field.getType().isAssignableFrom(MuestreoCitricosInmediataSiniestrosTempranos.class)) {
                    
                    MuestreoCitricosInmediataSiniestrosTempranos siniestros = (MuestreoCitricosInmediataSiniestrosTempranos) field.get(tasacionAnterior.getMuestreo());
                    
                    if(ruta.contains("datosVisitasAnteriores-")){

                         pintarValoresMuestreo(
                            FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(siniestros.getResumenMuestreo().getDatosVisitasAnteriores(), ruta.split("-")[1])), etiqueta, vBoxCuestionarios);            

                    } else {

                        pintarValoresMuestreo(FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(siniestros.getResumenMuestreo(), ruta)), etiqueta, vBoxCuestionarios);
                    }                    
                }
                if (field.getType().isAssignableFrom(MuestreoCitricosInmediataCuentaFrutosSuelo.class)) {
                    
                    MuestreoCitricosInmediataCuentaFrutosSuelo fruto = (MuestreoCitricosInmediataCuentaFrutosSuelo) field.get(tasacionAnterior.getMuestreo());
                    
                    if(ruta.contains("datosVisitasAnteriores-")){

                         pintarValoresMuestreo(
                            FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(fruto.getResumenMuestreo().getDatosVisitasAnteriores(), ruta.split("-")[1])), etiqueta, vBoxCuestionarios);            

                    } else {

                        pintarValoresMuestreo(FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(fruto.getResumenMuestreo(), ruta)), etiqueta, vBoxCuestionarios);
                    }                    
                }
                if (field.getType().isAssignableFrom(MuestreoCitricosDefinitivaUnaAfeccion.class)) {
                    
                    MuestreoCitricosDefinitivaUnaAfeccion definitiva = (MuestreoCitricosDefinitivaUnaAfeccion) field.get(tasacionAnterior.getMuestreo());

                    if(ruta.contains("tablaPorcentajesAfeccion-")){

                        pintarValoresMuestreo(
                            FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(definitiva.getResumenMuestreo().getTablaPorcentajesAfeccion(), ruta.split("-")[1])), etiqueta, vBoxCuestionarios);            

                    } else if(ruta.contains("datosVisitasAnteriores-")){

                        pintarValoresMuestreo(
                            FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(definitiva.getResumenMuestreo().getDatosVisitasAnteriores(), ruta.split("-")[1])), etiqueta, vBoxCuestionarios);            

                    } else if(ruta.contains("rendimientoAsegurado-")){

                        pintarValoresMuestreo(
                            FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(definitiva.getResumenMuestreo().getRendimientoAsegurado(), ruta.split("-")[1])), etiqueta, vBoxCuestionarios);            

                    } else {

                        pintarValoresMuestreo(
                            FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(definitiva.getResumenMuestreo(), ruta)), etiqueta, vBoxCuestionarios);
                    }                    
                }
                if (field.getType().isAssignableFrom(MuestreoCitricosDefinitivaDobleAfeccion.class)) {
                    
                    MuestreoCitricosDefinitivaDobleAfeccion definitiva = (MuestreoCitricosDefinitivaDobleAfeccion) field.get(tasacionAnterior.getMuestreo());
                    
                    if(ruta.contains("tablaPorcentajesAfeccion-")){

                        pintarValoresMuestreo(
                            FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(definitiva.getResumenMuestreo().getTablaPorcentajesAfeccion(), ruta.split("-")[1])), etiqueta, vBoxCuestionarios);            

                    } else if(ruta.contains("datosVisitasAnteriores-")){

                        pintarValoresMuestreo(
                            FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(definitiva.getResumenMuestreo().getDatosVisitasAnteriores(), ruta.split("-")[1])), etiqueta, vBoxCuestionarios);            

                    } else if(ruta.contains("datosIncrementos-")){

                        pintarValoresMuestreo(
                            FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(definitiva.getResumenMuestreo().getDatosIncrementos(), ruta.split("-")[1])), etiqueta, vBoxCuestionarios);            

                    } else if(ruta.contains("rendimientoAsegurado-")){

                        pintarValoresMuestreo(
                            FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(definitiva.getResumenMuestreo().getRendimientoAsegurado(), ruta.split("-")[1])), etiqueta, vBoxCuestionarios);            

                    } else {

                        pintarValoresMuestreo(
                            FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(definitiva.getResumenMuestreo(), ruta)), etiqueta, vBoxCuestionarios);
                    }                    
                }
                if (field.getType().isAssignableFrom(MuestreoOlivarDefinitivaUnico.class)) {
                    
                    MuestreoOlivarDefinitivaUnico definitiva = (MuestreoOlivarDefinitivaUnico) field.get(tasacionAnterior.getMuestreo());
                    
                    if(ruta.contains("tablaPorcentajesAfeccion-")){

                        pintarValoresMuestreo(
                            FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(definitiva.getResumenMuestreo().getTablaPorcentajesAfeccion(), ruta.split("-")[1])), etiqueta, vBoxCuestionarios);            

                    } else if(ruta.contains("datosVisitasAnteriores-")){

                        pintarValoresMuestreo(
                            FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(definitiva.getResumenMuestreo().getDatosVisitasAnteriores(), ruta.split("-")[1])), etiqueta, vBoxCuestionarios);            

                    } else if(ruta.contains("rendimientoAsegurado-")){

                        pintarValoresMuestreo(
                            FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(definitiva.getResumenMuestreo().getRendimientoAsegurado(), ruta.split("-")[1])), etiqueta, vBoxCuestionarios);            

                    } else {

                        pintarValoresMuestreo(
                            FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(definitiva.getResumenMuestreo(), ruta)), etiqueta, vBoxCuestionarios);
                    }
                }
                if (field.getType().isAssignableFrom(MuestreoOlivarDefinitivaTabletAnterior.class)) {
                    
                    MuestreoOlivarDefinitivaTabletAnterior definitiva = (MuestreoOlivarDefinitivaTabletAnterior) field.get(tasacionAnterior.getMuestreo());
                    
                    if(ruta.contains("tablaPorcentajesAfeccion-")){

                        pintarValoresMuestreo(
                            FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(definitiva.getResumenMuestreo().getTablaPorcentajesAfeccion(), ruta.split("-")[1])), etiqueta, vBoxCuestionarios);            

                    } else if(ruta.contains("datosVisitasAnteriores-")){

                        pintarValoresMuestreo(
                            FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(definitiva.getResumenMuestreo().getDatosVisitasAnteriores(), ruta.split("-")[1])), etiqueta, vBoxCuestionarios);            

                    } else if(ruta.contains("rendimientoAsegurado-")){

                        pintarValoresMuestreo(
                            FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(definitiva.getResumenMuestreo().getRendimientoAsegurado(), ruta.split("-")[1])), etiqueta, vBoxCuestionarios);            

                    } else {

                        pintarValoresMuestreo(
                            FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(definitiva.getResumenMuestreo(), ruta)), etiqueta, vBoxCuestionarios);
                    }
                }
                if(field.getType().isAssignableFrom(MuestreoPlatanoInmediataUnico.class)) {
                        
                    MuestreoPlatanoInmediataUnico muestreoPlatano = (MuestreoPlatanoInmediataUnico) field.get(tasacionAnterior.getMuestreo());
                    
                    // Plantain routes without a dash are summary values drawn into the
                    // "#panelTabla1" pane. Routes with a dash fill an existing Label in the
                    // container instead of adding a row.
                    if(!ruta.contains("-")){
                    
                        pintarValoresPlatano(etiqueta, FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(muestreoPlatano.getResumenMuestreo(), ruta)), (AnchorPane) vBoxCuestionarios.lookup("#panelTabla1")); // Resumen
                   
                    } else {
                        
                        String rutaEstrato = ruta.split("-")[1];
                        
                        // The label id is the property name with its first letter upper-cased. For
                        // example, "estrato-manosCalidad25" gives "ManosCalidad25". replaceFirst
                        // takes that first letter as a regular expression, and it matches at
                        // position 0 for letters.
                        String idLabel = rutaEstrato.replaceFirst(rutaEstrato.substring(0, 1), rutaEstrato.substring(0, 1).toUpperCase());
                        
                        String valorEstrato;
                        
                        // Values come only from the stratum at estratoSeleccionadoPlatano. When
                        // there are no strata, the label shows "0", which keeps the later parseInt
                        // valid.
                        if(muestreoPlatano.getEstrato() != null && muestreoPlatano.getEstrato().size() > 0){
                        
                            valorEstrato = FormatUtils.objectToString(
                                ClaseObjetoUtils.getterMethodInvocation(muestreoPlatano.getEstrato().get(estratoSeleccionadoPlatano), ruta.split("-")[1])); // Estratos

                        } else {
                            
                            valorEstrato = "0";
                        }
                        
                        // A missing node makes lookup return null, so the setText that follows
                        // throws. Every dashed plantain route needs a matching "#Id" label in the
                        // container.
                        Label label = (Label) vBoxCuestionarios.lookup("#" + idLabel);
                        
                        label.setText(valorEstrato);
                        
                        if(ruta.contains("daniosCalidadManos-")) {
                            
                            // Promedio xi

                            int calculoDanio = 1;

                            // Only the four quality classes get a weighted "Xi" value. Other
                            // "daniosCalidadManos-" routes fill just their own label, except
                            // ManosDaniadas, which triggers the total.
                            if(idLabel.equals("ManosCalidad0") || idLabel.equals("ManosCalidad25") || idLabel.equals("ManosCalidad65") || idLabel.equals("ManosCalidad100")) {
                                
                                switch(idLabel){
                                    
                                    case "ManosCalidad0":
                                        
                                        // The weights come from ConstantesPlatano.porcentajesDanio
                                        // under these four keys. A missing key returns null, and
                                        // intValue then throws.
                                        calculoDanio = ConstantesPlatano.porcentajesDanio.get("SIN_DANIO").intValue();
                                        break;
                                        
                                    case "ManosCalidad25":
                                        
                                        calculoDanio = ConstantesPlatano.porcentajesDanio.get("LEVE").intValue();
                                        break;
                                        
                                    case "ManosCalidad65":
                                        
                                        calculoDanio = ConstantesPlatano.porcentajesDanio.get("MEDIO").intValue();
                                        break;
                                        
                                    case "ManosCalidad100":
                                        
                                        calculoDanio = ConstantesPlatano.porcentajesDanio.get("GRAVE").intValue();
                                        break;
                                }
                                
                                // Xi is the hand count times the class weight. For example, a
                                // count of 12 and a weight of 3 show 36. valorEstrato must be
                                // plain digits, because any other text throws
                                // NumberFormatException, which is not caught.
                                Integer promedioXi = Integer.parseInt(valorEstrato) * calculoDanio;
                                
                                Label labelXi = (Label) vBoxCuestionarios.lookup("#" + idLabel + "Xi");
                                
                                // This text is written with grouping separators, and the total
                                // below strips "." before parsing it back. For example, "1.250" is
                                // read as 1250.
                                labelXi.setText(FormatUtils.integerToStringFormatted(promedioXi));
                                
                            } else if(idLabel.equals("ManosDaniadas")){
                                
                                // The total reads the current text of the four Xi labels. The
                                // ManosDaniadas route must therefore come after all four
                                // quality-class routes. Otherwise it sums stale values or fails to
                                // parse an empty label.
                                Label totalXi = (Label) vBoxCuestionarios.lookup("#ManosCalidad0Xi");

                                Integer integerTotalXi = Integer.parseInt(totalXi.getText().replace(".", ""));

                                totalXi = (Label) vBoxCuestionarios.lookup("#ManosCalidad25Xi");

                                integerTotalXi += Integer.parseInt(totalXi.getText().replace(".", ""));

                                totalXi = (Label) vBoxCuestionarios.lookup("#ManosCalidad65Xi");

                                integerTotalXi += Integer.parseInt(totalXi.getText().replace(".", ""));

                                totalXi = (Label) vBoxCuestionarios.lookup("#ManosCalidad100Xi");

                                integerTotalXi += Integer.parseInt(totalXi.getText().replace(".", ""));

                                totalXi = (Label) vBoxCuestionarios.lookup("#ManosTotalXi");

                                // The sum is stored in "#ManosTotalXi", and that label must exist
                                // in the container.
                                totalXi.setText(FormatUtils.objectToString(integerTotalXi));
                            }
                        }
                    }                
                }
            } catch (IllegalArgumentException | IllegalAccessException e) {
                // Only the two reflection exceptions end here. The trace is printed and nothing is
                // added for this route.
                e.printStackTrace();
            }
        }        
    }

}
