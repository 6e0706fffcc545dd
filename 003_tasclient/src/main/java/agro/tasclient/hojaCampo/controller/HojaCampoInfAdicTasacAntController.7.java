package agro.tasclient.hojaCampo.controller;

import agro.tasclient.MainApp;
import agro.tasclient.constants.ConstantesEntorno;
import agro.tasclient.hojaCampo.model.TablaFirma;
import agro.tasclient.utils.Formatos;
import agro.tasclient.utils.Utils;
import es.agroseguro.tablet2020.model.tasacionhc.RiesgoTasar;
import es.agroseguro.tablet2020.model.tasacionhc.TasacionHC;
import java.util.ArrayList;
import java.util.List;
import javafx.fxml.Initializable;
import org.apache.log4j.Logger;

/**
 * Controller that turns the previous appraisal held in tasacionAnterior into summary rows in
 * MainApp.oListTasacionAnterior. That list is a static field of MainApp, so whatever reads it sees
 * exactly the rows written here.
 */
public class HojaCampoInfAdicTasacAntController implements Initializable {

    /*****************************************************
     * **************ATRIBUTOS DE LA CLASE***************
     *****************************************************/
 	// Declaracion de los Log
 	private static final Logger LOGGER = Logger.getLogger(HojaCampoInfAdicTasacAntController.class);
 	 	
 	// Objetos
 	private TasacionHC tasacionAnterior = null;

	/*****************************************************
	 * **************METODOS DE LA CLASE***************
	 *****************************************************/

	  // Fills the summary rows of the previous appraisal, one row per risk, choosing the
	  // figures to show according to the appraisal model
	  private void addResumenRows() {
	    	  	
	    	Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.DEBUG.getTipo(), "addResumenRows");
	    	
	    	// The shared list is emptied before any check. A call with no previous appraisal
	    	// therefore leaves the table empty rather than keeping rows from an earlier call, and
	    	// a repeated call replaces the rows instead of appending duplicates.
	    	MainApp.oListTasacionAnterior.clear();
	    	TablaFirma row = null;
	    	List<RiesgoTasar> listadoRiesgos = new ArrayList<RiesgoTasar>(); 
	        // If there is no previous appraisal, no risk container, or the risk list fails
	        // Utils.collectionNullCheck, the list stays the empty ArrayList built above and the
	        // loop adds nothing.
	        if (tasacionAnterior != null && tasacionAnterior.getPeritacion().getRiesgosPeritacion()!=null && Utils.collectionNullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar())){	
	         	// Rows are filled by index j both from this list and from getRiesgoTasar() read
	         	// again through tasacionAnterior, so both must be the same sequence. Sorting or
	         	// filtering this list on its own would mix fields of different risks in one row.
	         	listadoRiesgos = tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar();
	         	Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.DEBUG.getTipo(), "listadoRiesgos: "+listadoRiesgos.size());
	        } 
	        // The body only runs when the guard above replaced the empty list, so tasacionAnterior
	        // is non-null everywhere inside the loop and is dereferenced without a further check.
	        for (int j=0;j<listadoRiesgos.size();j++) {
		    	Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.DEBUG.getTipo(), "listadoRiesgos: "+Utils.stringNullCheck(listadoRiesgos.get(j).getCodigo())+"-"+Utils.stringNullCheck(listadoRiesgos.get(j).getDescriptivo()));
		        row = new TablaFirma();
		        // The risk label is the code and the description joined by a hyphen; code 12 and
		        // description X give "12-X". Line 45 logs the same string.
		        row.setRiesgo(Utils.stringNullCheck(listadoRiesgos.get(j).getCodigo())+"-"+Utils.stringNullCheck(listadoRiesgos.get(j).getDescriptivo()));
		        // Occurrence dates are set before the model branch, so every row has them whatever
		        // the model.
		        row.setFechaOcurrencia(dateListToString(listadoRiesgos.get(j).getFechasOcurrencia().getFechaOcurrencia()));

                // Seleccion del registro correspondiente
		        if (tasacionAnterior.getCabecera().getModelo().intValue() == 110){
		        	// Model 110 reads the InmediataGenerica block. When a risk has no
		        	// DatosTasacionRiesgos each column here becomes an empty string. The check is
		        	// repeated per column, so a new column needs its own guard.
		        	row.setSupAfec((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosInmediataGenerica().getSuperficieAfectada())));
		        	row.setLMP((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosInmediataGenerica().getLimiteMaxPerdidas())));
		        	// The compensation/deduction column is the amount and its code joined by one
		        	// space. For example, an amount rendered as 150 and a code D give "150 D".
		        	// Every branch that fills this column builds it the same way.
		        	row.setCompen_deduc1((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosInmediataGenerica().getImporteCD())+" "+Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosInmediataGenerica().getCodCompensacionDecuccion())));	
		        	row.setCodEstTas((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosInmediataGenerica().getEstadoTasacion())));

		        } else {
		        	// The model is read from the header for every risk, so all rows of one
		        	// appraisal follow the same branch. A model not listed below, for example 102,
		        	// gets no figures, only the risk label and the dates.
		        	if (tasacionAnterior.getCabecera().getModelo().intValue()==111){
		        		// Model 111 reads the DefinitivaGenerica block and is the only branch that
		        		// sets KgCantidad and KgCalidad.
		        		row.setProdAfec((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaGenerica().getProduccionAfectada())));
			        	row.setSupAfec((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaGenerica().getSuperficieAfectada())));
			        	row.setCantidad((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaGenerica().getDanioCantidad())));
			        	row.setCalidad((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaGenerica().getDanioCalidad())));
			        	row.setKgCantidad((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaGenerica().getKilosPerdidosCantidad())));
			        	row.setKgCalidad((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaGenerica().getKilosPerdidosCalidad())));
			        	row.setCompen_deduc1((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaGenerica().getImporteCD())+" "+Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaGenerica().getCodCompensacionDecuccion())));	
			        	row.setCodEstTas((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaGenerica().getEstadoTasacion())));

			        	
					} else if (tasacionAnterior.getCabecera().getModelo().intValue()==112){
						// Models 112 and 113 fill the same three columns from
						// DatosTasacionRiesgosInstalaciones with identical code, so a change to
						// one branch must be repeated in the other. The total value column uses
						// the same amount, space, code pattern.
						row.setValorTotalDan1((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosInstalaciones().getImporteVT())+" "+Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosInstalaciones().getCodValorTotal())));
						row.setCompen_deduc1((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosInstalaciones().getImporteCD())+" "+Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosInstalaciones().getCodCompensacionDecuccion())));
						row.setCodEstTas((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosInstalaciones().getEstadoTasacion())));
			        } else if (tasacionAnterior.getCabecera().getModelo().intValue()==113){
						row.setValorTotalDan1((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosInstalaciones().getImporteVT())+" "+Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosInstalaciones().getCodValorTotal())));					
						row.setCompen_deduc1((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosInstalaciones().getImporteCD())+" "+Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosInstalaciones().getCodCompensacionDecuccion())));
						row.setCodEstTas((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosInstalaciones().getEstadoTasacion())));
						
					} else if (tasacionAnterior.getCabecera().getModelo().intValue()==105){
						// From model 105 onwards, columns are written only when both
						// DatosTasacionRiesgos and the model's own block are present. Otherwise
						// the columns keep whatever TablaFirma holds, unlike models 110 to 113,
						// which write an empty string when DatosTasacionRiesgos is missing.
						if ((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()!=null) && (tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCereales()!=null)){
				        	// Model 105 reads DefinitivaCereales and is the only branch that sets
				        	// Danio and DatosControl.
				        	row.setProdAfec(Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCereales().getProduccionAfectada()));
				        	row.setSupAfec(Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCereales().getSuperficieAfectada()));
				        	row.setDanio(Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCereales().getDanio()));
				        	row.setDatosControl(Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCereales().getDatosControl()));
				        	row.setCompen_deduc1((Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCereales().getImporteCD())+" "+Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCereales().getCodCompensacionDecuccion())));
				        	row.setCodEstTas((Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCereales().getEstadoTasacion())));
						}
					} else if ((tasacionAnterior.getCabecera().getModelo().intValue()==103) || (tasacionAnterior.getCabecera().getModelo().intValue()==101) || (tasacionAnterior.getCabecera().getModelo().intValue()==106)){
						if ((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()!=null) && (tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosInmediata()!=null)){
				     		row.setSupAfec((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosInmediata().getSuperficieAfectada())));
				        	row.setLMP((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosInmediata().getLimiteMaxPerdidas())));
				        	row.setCodEstTas((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosInmediata().getEstadoTasacion())));	
						}
					} else if (tasacionAnterior.getCabecera().getModelo().intValue()==104){
						if ((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()!=null) && (tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaFrutales()!=null)){
				        	row.setProdAfec((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaFrutales().getProduccionAfectada())));
				        	row.setSupAfec((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaFrutales().getSuperficieAfectada())));
				        	row.setAfeccionCantidad((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaFrutales().getAfeccionCantidad())));
				        	row.setAfeccionCalidad((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaFrutales().getAfeccionCalidad())));
				        	row.setIncremento((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaFrutales().getIncremento())));
				        	row.setCantidad((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaFrutales().getDanioCantidad())));
				        	row.setCalidad((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaFrutales().getDanioCalidad())));
				        	row.setCompen_deduc1((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaFrutales().getImporteCD())+" "+Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaFrutales().getCodCompensacionDecuccion())));	
				        	row.setCodEstTas((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaFrutales().getEstadoTasacion())));	
				    	    // Model 104 always shows CoeficienteExtGarantias with no positivity
				    	    // check, whereas model 114 chooses between two coefficients and falls
				    	    // back to "0,00".
				    	    row.setCoeficiente((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaFrutales().getCoeficienteExtGarantias())));	

						}
					} else if (tasacionAnterior.getCabecera().getModelo().intValue()==109){
						if ((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()!=null) && (tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaVinia()!=null)){
				        	// Model 109 reads DefinitivaVinia and sets no ProdAfec, Afeccion or
				        	// Incremento columns, so those stay as TablaFirma holds them.
				        	row.setSupAfec((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaVinia().getSuperficieAfectada())));
				        	row.setCantidad((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaVinia().getDanioCantidad())));
				        	row.setCalidad((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaVinia().getDanioCalidad())));
				        	row.setCompen_deduc1((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaVinia().getImporteCD())+" "+Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaVinia().getCodCompensacionDecuccion())));	
				        	row.setCodEstTas((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaVinia().getEstadoTasacion())));	

						}
					} else if (tasacionAnterior.getCabecera().getModelo().intValue()==107){
						// Model 107 fills the same columns as model 104 except Coeficiente, which
						// this branch never sets.
						if ((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()!=null) && (tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCitricos()!=null)){
				        	row.setProdAfec((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCitricos().getProduccionAfectada())));
				        	row.setSupAfec((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCitricos().getSuperficieAfectada())));
				        	row.setAfeccionCalidad((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCitricos().getAfeccionCalidad())));
				        	row.setAfeccionCantidad((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCitricos().getAfeccionCantidad())));
				        	row.setIncremento((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCitricos().getIncremento())));
				        	row.setCantidad((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCitricos().getDanioCantidad())));
				        	row.setCalidad((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCitricos().getDanioCalidad())));
				        	row.setCompen_deduc1((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCitricos().getImporteCD())+" "+Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCitricos().getCodCompensacionDecuccion())));	
				        	row.setCodEstTas((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCitricos().getEstadoTasacion())));	

						}
					} else if (tasacionAnterior.getCabecera().getModelo().intValue()==114){
						if ((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()!=null) && (tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaOlivar()!=null)){
				        	row.setProdAfec((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaOlivar().getProduccionAfectada())));
				        	row.setSupAfec((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaOlivar().getSuperficieAfectada())));
				        	row.setAfeccionCalidad((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaOlivar().getAfeccionCalidad())));
				        	row.setAfeccionCantidad((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaOlivar().getAfeccionCantidad())));
				        	row.setIncremento((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaOlivar().getIncremento())));
				        	row.setCantidad((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaOlivar().getDanioCantidad())));
				        	row.setCalidad((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaOlivar().getDanioCalidad())));
				        	row.setCompen_deduc1((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaOlivar().getImporteCD())+" "+Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaOlivar().getCodCompensacionDecuccion())));	
				        	row.setCodEstTas((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaOlivar().getEstadoTasacion())));	
				    	    
				        	// Coeficiente: medio de produccion si es positivo, si no el de extension de garantias
				        	row.setCoeficiente("0,00");
				        	// The order of these checks matters. A positive
				        	// CoeficienteMedioProduccion wins even when CoeficienteExtGarantias is
				        	// also set. With medio 0 and ext 1.2 the row shows the ext value; with
				        	// both null, zero or negative the preset "0,00" stays.
				        	if((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaOlivar().getCoeficienteMedioProduccion() != null) && (tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaOlivar().getCoeficienteMedioProduccion().doubleValue()>0) ){ 
				        		row.setCoeficiente((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaOlivar().getCoeficienteMedioProduccion())));	
				        	} else if((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaOlivar().getCoeficienteExtGarantias() != null) && (tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaOlivar().getCoeficienteExtGarantias().doubleValue()>0)){
				        		row.setCoeficiente((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaOlivar().getCoeficienteExtGarantias())));	
				        	}
						}		        	

					} else if (tasacionAnterior.getCabecera().getModelo().intValue()==108){
						// Model 108 reads InmediataPlatano and is the only branch that sets
						// DefoliacionCantidadCalidad, PlantaMadreCaida and DanioPlantasHijas.
						if ((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()!=null) && (tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosInmediataPlatano()!=null)){
				        	row.setSupAfec((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosInmediataPlatano().getSuperficieAfectada())));
				        	row.setDefoliacionCantidadCalidad((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosInmediataPlatano().getPorcentajeDefoliacion())));
				        	row.setPlantaMadreCaida((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosInmediataPlatano().getPorcentajePMCaidaCantidad())));
				        	row.setCalidad((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosInmediataPlatano().getDanioCalidad())));
				        	row.setDanioPlantasHijas((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosInmediataPlatano().getPorcentajeHijas())));
				        	row.setCompen_deduc1((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosInmediataPlatano().getImporteCD())+" "+Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosInmediataPlatano().getCodCompensacionDecuccion())));	
				        	row.setCodEstTas((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosInmediataPlatano().getEstadoTasacion())));	
						}
					} 
		        	
				}
		        // Every risk adds exactly one row, in list order, even when the model matches no
		        // branch or the model's data block is missing. Such a row has only the risk label
		        // and occurrence dates set, so row j always lines up with risk j.
		        MainApp.oListTasacionAnterior.add(row);	
	        }
	    }

}
