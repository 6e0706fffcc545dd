package agro.tasclient.entorno.service;
import agro.impresionhc.sisco.pdf.dto.muestreos.cerealdefinitiva20.Afeccion;
import agro.impresionhc.sisco.pdf.dto.muestreos.cerealdefinitiva20.Concepto;
import agro.impresionhc.sisco.pdf.dto.muestreos.cerealdefinitiva20.Espigas;
import agro.impresionhc.sisco.pdf.dto.muestreos.cerealdefinitiva20.Fila;
import agro.impresionhc.sisco.pdf.dto.muestreos.cerealdefinitiva20.Pesos;
import agro.tasclient.MainApp;
import agro.tasclient.clientestablet.parcelasActualizar.Parcelas;
import agro.tasclient.dao.mybatis.TransactionManager;
import agro.tasclient.inspeccionSTC.service.InspeccionSTCJAXBService;
import agro.tasclient.utils.ClaseObjetoUtils;
import es.agroseguro.tablet2020.comunicacion.responseenvio.DocumentosRP;
import es.agroseguro.tablet2020.comunicacion.responseenvio.IdDocumentoRP;
import es.agroseguro.tablet2020.model.inspeccionstc.InspeccionSTC;
import es.agroseguro.tablet2020.model.inspeccionstc.Parcela;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscereal.Danio;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscereal.MuestraDanio;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscereal.MuestraEspigas;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscereal.MuestraPesos;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import org.apache.log4j.Logger;

public class EntornoService {
	
	private Logger LOGGER = Logger.getLogger(EntornoService.class);
	
	private boolean produccionesIguales = false;
	
	private boolean sinMuestreo = false;
	
	private boolean riesgoUnicoNoNascencia = false;
	
	
	/**
	 * Copies the averages every time. Concepts and rows are built only when there is at least one
	 * sample; otherwise setConceptos is never called.
	 */
	private Espigas obtenerEspigas(es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscereal.Espigas esp) {
		Espigas espigas = new Espigas();
		espigas.setNumeroEspigasMedia(esp.getNumeroEspigasMedia());
		espigas.setNumeroGranosEspigaMedia(esp.getNumeroGranosEspigaMedia());
		espigas.setPeso1000GranosMedia(esp.getPeso1000GranosMedia());
		espigas.setSuperficieMuestraMedia(esp.getSuperficieMuestraMedia());
		if (esp.getMuestras() != null && esp.getMuestras().getMuestra() != null && esp.getMuestras().getMuestra().size()>0) {

           espigas.setConceptos(inicializarConceptos("E"));  
		   
    		// Filas de 9 celdas por concepto
    		int cont = 0;
    		Fila columna1 = new Fila(); // DATOS_EC_NUM_ESPIGAS_MEDIA
    		Fila columna2 = new Fila(); // DATOS_EC_NUM_GRANOS_ESPIGA_MEDIA
    		// Peso 1000 granos, concept index 2.
    		Fila columna3 = new Fila();
    		Fila columna4 = new Fila(); // DATOS_EC_SUP_MUESTRA_MEDIA
    		
    		for (int i = 0; i < esp.getMuestras().getMuestra().size(); i++) {
    			// A row is flushed only when the tenth sample arrives, so for 20 samples the rows
    			// hold 9, 9 and 2 cells. In the last row celda2 to celda8 are never set.
    			if (cont==9) {
    				cont = 0;
    				
    				// The index order must match inicializarConceptos("E"): 0 espigas, 1 granos
    				// por espiga, 2 peso 1000 granos, 3 superficie.
    				espigas.getConceptos().get(0).getValores().add(columna1);
    				espigas.getConceptos().get(1).getValores().add(columna2);
    				espigas.getConceptos().get(2).getValores().add(columna3);
    				espigas.getConceptos().get(3).getValores().add(columna4);
    				
    				columna1 = new Fila(); // DATOS_EC_NUM_ESPIGAS_MEDIA
    	    		columna2 = new Fila(); // DATOS_EC_NUM_GRANOS_ESPIGA_MEDIA
    	    		columna3 = new Fila();
    	    		columna4 = new Fila(); // DATOS_EC_SUP_MUESTRA_MEDIA
    			}
    			
    			// intValue() drops any fraction before the BigDecimal is built, so 12.7 prints as
    			// 12. A null sample value leaves its cell null rather than 0.
    			ClaseObjetoUtils.setterMethodInvocation(columna1, "celda" + cont,esp.getMuestras().getMuestra().get(i).getNumeroEspigas()==null?null:new BigDecimal(esp.getMuestras().getMuestra().get(i).getNumeroEspigas().intValue()));
    	    	ClaseObjetoUtils.setterMethodInvocation(columna2, "celda" + cont,esp.getMuestras().getMuestra().get(i).getNumeroGranosEspiga()==null?null:new BigDecimal(esp.getMuestras().getMuestra().get(i).getNumeroGranosEspiga().intValue()));
    	    	ClaseObjetoUtils.setterMethodInvocation(columna3, "celda" + cont,esp.getMuestras().getMuestra().get(i).getPeso1000Granos()==null?null:new BigDecimal(esp.getMuestras().getMuestra().get(i).getPeso1000Granos().intValue()));
    	    	ClaseObjetoUtils.setterMethodInvocation(columna4, "celda" + cont,esp.getMuestras().getMuestra().get(i).getSuperficieMuestra());
    	    	 
    			cont++;
     		}
    		
    		// This flush after the loop is required. Without it the last row, full or partial, is
    		// lost, because the in-loop flush only runs when another sample follows.
    		espigas.getConceptos().get(0).getValores().add(columna1);
			espigas.getConceptos().get(1).getValores().add(columna2);
			espigas.getConceptos().get(2).getValores().add(columna3);
			espigas.getConceptos().get(3).getValores().add(columna4);
			
    	}
		
		return espigas;
	}
	
	/**
	 * Same 9-cell layout as obtenerEspigas, with three concepts in the "P" order: peso gramos,
	 * coeficiente, superficie.
	 */
	private Pesos obtenerPesos(es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscereal.Pesos pes ) {
		Pesos pesos = new Pesos();
		pesos.setCoeficienteGranoPajaMedia(pes.getCoeficienteGranoPajaMedia());
		pesos.setPesoGramosMedia(pes.getPesoGramosMedia());
		pesos.setSuperficieMuestraMedia(pes.getSuperficieMuestraMedia());
		if (pes.getMuestras() != null && pes.getMuestras().getMuestra() != null && pes.getMuestras().getMuestra().size()>0) {

			pesos.setConceptos(inicializarConceptos("P")); 
		   
    		int cont = 0;
    		Fila columna1 = new Fila(); // DATOS_PE_PESO_GRAMOS
    		Fila columna2 = new Fila(); // DATOS_PE_COEF_GRANO_PAJA
    		Fila columna3 = new Fila(); // DATOS_PE_SUP_MUESTRA
    		
    		for (int i = 0; i < pes.getMuestras().getMuestra().size(); i++) {
    			if (cont==9) {
    				cont = 0;
    				
    				pesos.getConceptos().get(0).getValores().add(columna1);
    				pesos.getConceptos().get(1).getValores().add(columna2);
    				pesos.getConceptos().get(2).getValores().add(columna3);
    				
    				columna1 = new Fila(); // DATOS_PE_PESO_GRAMOS
    	    		columna2 = new Fila(); // DATOS_PE_COEF_GRANO_PAJA
    	    		columna3 = new Fila(); // DATOS_PE_SUP_MUESTRA
    			}
    			
    			ClaseObjetoUtils.setterMethodInvocation(columna1, "celda" + cont,pes.getMuestras().getMuestra().get(i).getPesoGramos()==null?null:new BigDecimal(pes.getMuestras().getMuestra().get(i).getPesoGramos().intValue()));
    	    	// Coefficient and surface are passed as received, without truncation, unlike the
    	    	// weight.
    	    	ClaseObjetoUtils.setterMethodInvocation(columna2, "celda" + cont,pes.getMuestras().getMuestra().get(i).getCoeficienteGranoPaja());
    	    	ClaseObjetoUtils.setterMethodInvocation(columna3, "celda" + cont,pes.getMuestras().getMuestra().get(i).getSuperficieMuestra());
    	    	 
    			cont++;
     		}
    		
    		pesos.getConceptos().get(0).getValores().add(columna1);
    		pesos.getConceptos().get(1).getValores().add(columna2);
    		pesos.getConceptos().get(2).getValores().add(columna3);
			
    	}
		
		return pesos;
	}
	
	/**
	 * Builds one Afeccion per Danio, keeping the input order. The two concepts are filled like the
	 * espigas rows, 9 cells per Fila.
	 */
	private List<Afeccion> obtenerListaAfecciones(List<Danio> dan) {
		List<Afeccion> listaAfecciones = new ArrayList<Afeccion>();
		
			for (int i = 0; i < dan.size(); i++) {
				
				Afeccion afeccion = new Afeccion();
				afeccion.setDanioCalculado(dan.get(i).getDanioCalculado());
				afeccion.setDanioPerito(dan.get(i).getDanioPerito());
				// Missing totals become 0 here, while a missing per-sample value below stays a
				// null cell.
				afeccion.setNumeroEspigasTotal(dan.get(i).getNumeroEspigasTotal()==null?0:dan.get(i).getNumeroEspigasTotal().intValue());
				afeccion.setPraCalculada(dan.get(i).getPraCalculada());
				afeccion.setPraPerito(dan.get(i).getPraPerito());
				// The riesgo is upper-cased, so a null riesgo throws here.
				afeccion.setRiesgo(dan.get(i).getRiesgo().toUpperCase());
				afeccion.setSumaAfeccionesTotal(dan.get(i).getSumaAfeccionesTotal()==null?0:dan.get(i).getSumaAfeccionesTotal().intValue());
				
				if (dan.get(i).getMuestras() != null && dan.get(i).getMuestras().getMuestra() != null && dan.get(i).getMuestras().getMuestra().size()>0) {

					afeccion.setConceptos(inicializarConceptos("A")); 
	    		   
		    		int cont = 0;
		    		Fila columna1 = new Fila();
		    		Fila columna2 = new Fila();
		    		
		    		for (int j = 0; j < dan.get(i).getMuestras().getMuestra().size(); j++) {
		    			if (cont==9) {
		    				cont = 0;
		    				
		    				afeccion.getConceptos().get(0).getValores().add(columna1);
		    				afeccion.getConceptos().get(1).getValores().add(columna2);
		    				
		    				columna1 = new Fila();
		    	    		columna2 = new Fila();
		    			}
		    			
		    			ClaseObjetoUtils.setterMethodInvocation(columna1, "celda" + cont,dan.get(i).getMuestras().getMuestra().get(j).getSumaAfecciones()==null?null:new BigDecimal(dan.get(i).getMuestras().getMuestra().get(j).getSumaAfecciones().intValue()));
		    	    	ClaseObjetoUtils.setterMethodInvocation(columna2, "celda" + cont,dan.get(i).getMuestras().getMuestra().get(j).getNumeroEspigas()==null?null:new BigDecimal(dan.get(i).getMuestras().getMuestra().get(j).getNumeroEspigas().intValue()));
		    	    	 
		    			cont++;
		     		}
		    		
		    		afeccion.getConceptos().get(0).getValores().add(columna1);
		    		afeccion.getConceptos().get(1).getValores().add(columna2);
	    	}
				
				listaAfecciones.add(afeccion);
			}
		
		return listaAfecciones;
	}
	
	/**
	 * The returned order fixes the concept indexes the callers write to. An unrecognised tipo
	 * yields an empty list.
	 */
	private List<Concepto> inicializarConceptos (String tipo) {
		
		List<Concepto> listaConceptos = new ArrayList<Concepto>();
		
		if ("C".equals(tipo)) {
			
			listaConceptos.add(crearConcepto("Longitud corte"));
			listaConceptos.add(crearConcepto("Producción obtenida"));
			listaConceptos.add(crearConcepto("Anchura corte"));
			
		} else if ("P".equals(tipo)) {
			
			listaConceptos.add(crearConcepto("Peso gramos"));
			listaConceptos.add(crearConcepto("Coef. Grano Paja Media"));
			listaConceptos.add(crearConcepto("Superficie"));
			
		} else if ("E".equals(tipo)) {
			
			listaConceptos.add(crearConcepto("Num. Espigas"));
			listaConceptos.add(crearConcepto("Num. Granos Espiga"));
			listaConceptos.add(crearConcepto("Peso 1000 granos"));
			listaConceptos.add(crearConcepto("Superficie"));
			
		} else if ("A".equals(tipo)) {
			
			listaConceptos.add(crearConcepto("Afección detectada"));
			listaConceptos.add(crearConcepto("Num. Unidades"));

		}
		
		return listaConceptos;
	}
	
	/**
	 * Every concept starts with an empty, mutable row list that the callers append to.
	 */
	private Concepto crearConcepto(String nombreFila) {
		Concepto concepto = new Concepto();
		concepto.setNombreFila(nombreFila);
		List<Fila> valores = new ArrayList<Fila>();
		
		concepto.setValores(valores);
		
		return concepto;
	}
	
	/**
	 * Records one envio per returned document inside a single transaction. Nothing happens for a
	 * null or empty list.
	 */
	public void registroTablaEnvios(DocumentosRP doc, Timestamp fechaEnvio){

		if (doc != null && doc.getLista().size() > 0) {

			TransactionManager.INSTANCE.begin();
			try {

				for (int i = 0; i < doc.getLista().size(); i++) {
					
					// Estado "C" maps to ENVIADA and any other value to RECHAZADA.
					// MainApp.tipoDocumento 1 means TASACION, anything else ISTC. The date is
					// Timestamp.toString(), for example "2021-03-05 10:15:30.0".
					crearEnvio(fechaEnvio.toString(), MainApp.tipoDocumento==1?"TASACION":"ISTC", doc.getLista().get(i).getPlan(),
							doc.getLista().get(i).getReferencia(),
							doc.getLista().get(i).getHojaCampo(),
							"C".equals(doc.getLista().get(i).getEstado()) ? "ENVIADA" : "RECHAZADA");

				}

				TransactionManager.INSTANCE.commit();

			} catch (Exception e) {

				// Any failure undoes every envio of this call. The error is only logged and is not
				// rethrown, so callers are not told.
				TransactionManager.INSTANCE.rollback();
				LOGGER.error("registroTablaEnvios: ", e);
			}

		}
	}
	
public boolean isProduccionesIguales() {
		return produccionesIguales;
	}

	public void setProduccionesIguales(boolean produccionesIguales) {
		this.produccionesIguales = produccionesIguales;
	}

	public boolean isSinMuestreo() {
		return sinMuestreo;
	}

	public void setSinMuestreo(boolean sinMuestreo) {
		this.sinMuestreo = sinMuestreo;
	}

	public boolean isRiesgoUnicoNoNascencia() {
		return riesgoUnicoNoNascencia;
	}

	public void setRiesgoUnicoNoNascencia(boolean riesgoUnicoNoNascencia) {
		this.riesgoUnicoNoNascencia = riesgoUnicoNoNascencia;
	}

	/**
	 * All parcels are inserted in one transaction. An exception from any insert propagates to the
	 * caller before the commit is reached.
	 */
	public void insertarParcelasPendientes(Parcelas listaParcelas) throws Exception {
		
		boolean insertFinal = false;
		
		if(listaParcelas != null && listaParcelas.size()>0) {
			
			TransactionManager.INSTANCE.begin();
			for (int i=0; i < listaParcelas.size(); i++) {
				getDao().insertarParcelasPendientes(listaParcelas.get(i).getPlan(),listaParcelas.get(i).getReferencia(),listaParcelas.get(i).getDni(),listaParcelas.get(i).getHojaCampo(),listaParcelas.get(i).getEstado(),listaParcelas.get(i).getPerito().toString());
				
				insertFinal = true;
			}
			
			// insertFinal becomes true on the first insert, and the loop always runs at least once
			// here.
			if (insertFinal) {
				TransactionManager.INSTANCE.commit();
			}
		}
		
	}
	
	public String obtenerEstadoPeritoParcelasPendientes(Integer plan, String ref, Integer hojaCampo) throws Exception {
		return getDao().obtenerEstadoPeritoParcelasPendientes(plan, ref, hojaCampo);
	}

	public void actualizarRevisarTasadoTasacionesDetalle(String dni, Integer plan, String ref, String perito,
			 Integer hc) throws Exception {
		getDaoDashboard().actualizarRevisarTasadoTasacionDetalle(dni, plan, ref, perito, hc);
		
	}

	public void eliminarTasacionesIncluidasEnISTC(Integer plan, Integer ref) {
		
			// The inspection must be loaded into the shared JAXB service before getInspeccionSTC()
			// is read. The returned object is whatever that load left there.
			InspeccionSTCJAXBService.INSTANCE.cargarInspeccionSTC(plan, ref);
			InspeccionSTC inspeccion = InspeccionSTCJAXBService.INSTANCE.getInspeccionSTC();
			
			for(int i=0; i<inspeccion.getListParcelas().size(); i++) {
				
				// Plan, referencia and NIF come from the loaded inspection's cabecera, not from
				// the method parameters. For each parcel's hoja de campo the XML row is deleted
				// before the detail row.
				getDao().deleteHCTasacionXML(inspeccion.getListParcelas().get(i).getHojaCampo(), 
						 inspeccion.getCabecera().getDatosSeguro().getPlan(), 
						 inspeccion.getCabecera().getDatosSeguro().getReferencia(),
						 inspeccion.getCabecera().getAsegurado().getNif());
				
				getDao().deleteHCTasacionDetalle(inspeccion.getListParcelas().get(i).getHojaCampo(), 
						 inspeccion.getCabecera().getDatosSeguro().getPlan(), 
						 inspeccion.getCabecera().getDatosSeguro().getReferencia(),
						 inspeccion.getCabecera().getAsegurado().getNif());
			}
	}
}
