package agro.tasclient.hojaCampo.controller;

import agro.tasclient.constants.ConstantesEntorno;
import agro.tasclient.utils.FormatUtils;
import agro.tasclient.utils.Utils;
import es.agroseguro.tablet2020.model.tasacionhc.TasacionHC;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosplatano.inmediataunico.Estrato2424;

import java.lang.reflect.Field;
import javafx.fxml.Initializable;
import javafx.scene.control.Label;
import javafx.scene.layout.AnchorPane;
import org.apache.log4j.Logger;

/**
 * JavaFX controller that lays out the summary labels for a previous appraisal (tasacionAnterior)
 * and fills them from the selected banana-sampling stratum.
 */
public class HojaCampoInfAdicTasacAntController implements Initializable {
	private static final Logger LOGGER = Logger.getLogger( HojaCampoInfAdicTasacAntController.class );
	private TasacionHC tasacionAnterior=null;
	/**
	 * Index into the stratum list of MuestreoPlatanoInmediataUnico. It must be lower than the list
	 * size, or get() throws IndexOutOfBoundsException.
	 */
	private int estratoSeleccionadoPlatano=0;

	/**
	 * Builds the summary-2 labels. Each "dato"/"valor" entry becomes a value label whose id is the
	 * entry minus that prefix, e.g. "valorDanioCalidad" gets id "DanioCalidad". Other entries are
	 * caption labels.
	 */
	private void construirEtiquetasEstaticasResumen2(AnchorPane content){
		String[] etiquetas = {"Pérdida Calidad","datoPerdidasCalidad","Pérdida Cantidad Defoliación","datoPerdidasCantidadDefoliacion","Producción Potencial"
				,"datoProduccionPotencial","% Cantidad","valorDanioDefoliacionCantidad","% Calidad","valorDanioCalidad","% Caída","valorPorcentajePlantasCaidas"
				,"% Hija","valorDanioHijas"};
		String[] etiquetas2 = {"Pl. 1er. Stro.","valorPlantas1Siniestro","Pl. Actual","valorUnidades","Peso Piña","valorPesoPina"};
		int contadorTop = 30;
		int contadorLeft = 20;
		for (int i = 0; i < etiquetas.length; i++) {
			Label etiqueta = new Label();
			etiqueta.setFocusTraversable(false);
			etiqueta.getStyleClass().add("textoTam12");
			etiqueta.getStyleClass().add("textoColorGris");
			// A caption takes the current row, and the value label after it closes the row.
			// Captions and values must therefore stay paired, caption first, or they end up on
			// different rows.
			if (etiquetas[i].contains("dato") || etiquetas[i].contains("valor")){
				etiqueta.setText("0");
				etiqueta.setId(etiquetas[i].replace("dato", "").replace("valor", ""));
				etiqueta.getStyleClass().add("textoNegrita");
				
				// Rows fall at top 30, 60, 90 and so on. "dato" values sit at x=320 and "valor"
				// values at x=150, so "% Cantidad" lands on row 4, at top 120.
				int setEscala = (etiquetas[i].contains("dato")) ? 320 : 150;
				AnchorPane.setLeftAnchor(etiqueta, Double.valueOf(setEscala));
				AnchorPane.setTopAnchor(etiqueta, Double.valueOf(contadorTop));
				contadorTop+=30;
			}else{
				etiqueta.setText(etiquetas[i]);
				AnchorPane.setLeftAnchor(etiqueta, Double.valueOf(contadorLeft));
				AnchorPane.setTopAnchor(etiqueta, Double.valueOf(contadorTop));	
			}
			content.getChildren().add(etiqueta);
		}
		
		double px = 100;
		
		// These lookups find the label added by the first loop. They must run after that loop, or
		// lookup returns null and unboxing the anchor fails.
		double contadorLeft2 = AnchorPane.getTopAnchor(((Label)content.lookup("#DanioDefoliacionCantidad")))+px;
		double contadorTop2 = AnchorPane.getTopAnchor(((Label)content.lookup("#DanioDefoliacionCantidad")));
		// The second column starts on the "% Cantidad" row at top 120. Its rows are 120, 150 and
		// 180, with values at x=320.
		for (int i = 0; i < etiquetas2.length; i++) {
			Label etiqueta = new Label();
			etiqueta.setFocusTraversable(false);
			etiqueta.getStyleClass().add("textoTam12");
			etiqueta.getStyleClass().add("textoColorGris");
			
			if (etiquetas2[i].contains("valor")){
				etiqueta.setText("0");
				etiqueta.setId(etiquetas2[i].replace("valor", ""));
				etiqueta.getStyleClass().add("textoNegrita");
				AnchorPane.setLeftAnchor(etiqueta, Double.valueOf(320));
				AnchorPane.setTopAnchor(etiqueta, Double.valueOf(contadorTop2));
				contadorTop2+=30;
			}else{
				etiqueta.setText(etiquetas2[i]);
				AnchorPane.setLeftAnchor(etiqueta, Double.valueOf(contadorLeft2));
				AnchorPane.setTopAnchor(etiqueta, Double.valueOf(contadorTop2));
			}
			
			content.getChildren().add(etiqueta);
		}
	}
	
	/**
	 * Builds the summary-3 grid in three columns with 20-px rows from top 5. The stratum data is
	 * filled in only when the previous appraisal has strata.
	 */
	private void construirEtiquetasEstaticasResumen3(AnchorPane content){
		String[] etiquetas = {"Fuera de Muestreo","datoFueraMuestreo","Plantas Hijas","datoPlantasHijas","Platas Recolectadas","datoPlantasRecolectadas"};
		String[] etiquetas2 = {"Totales","datoTotales1","Tumbadas","datoTumbadas1","Caidas N.G.","datoPlantasNoGarantizadas"};
		String[] etiquetas3 = {"datoTotales2","datoTumbadas2"};
		int contadorTop = 5;
		int contadorLeft = 20;
		for (int i = 0; i < etiquetas.length; i++) {
			Label etiqueta = new Label();						
			etiqueta.setFocusTraversable(false);
			etiqueta.getStyleClass().add("textoTam12");
			etiqueta.getStyleClass().add("textoColorGris");
			
			if (etiquetas[i].contains("dato")){
				etiqueta.setText("0");
				etiqueta.setId(etiquetas[i].replace("dato", ""));
				etiqueta.getStyleClass().add("textoNegrita");
				AnchorPane.setLeftAnchor(etiqueta, Double.valueOf(150));
				AnchorPane.setTopAnchor(etiqueta, Double.valueOf(contadorTop));
				contadorTop+=20;
			}else{
				etiqueta.setText(etiquetas[i]);
				AnchorPane.setLeftAnchor(etiqueta, Double.valueOf(contadorLeft));
				AnchorPane.setTopAnchor(etiqueta, Double.valueOf(contadorTop));
			}
			content.getChildren().add(etiqueta);
		}
		
		double px = 100;
		
		// FueraMuestreo sits at left 150, so the captions of column two start at 250 and its
		// values at 350.
		double contadorLeft2 = AnchorPane.getLeftAnchor(((Label)content.lookup("#FueraMuestreo")))+px;
		double contadorTop2 = AnchorPane.getTopAnchor(((Label)content.lookup("#FueraMuestreo")));
		for (int i = 0; i < etiquetas2.length; i++) {
			Label etiqueta = new Label();
			etiqueta.setFocusTraversable(false);
			etiqueta.getStyleClass().add("textoTam12");
			etiqueta.getStyleClass().add("textoColorGris");
			
			if (etiquetas2[i].contains("dato")){
				etiqueta.setText("0");
				etiqueta.setId(etiquetas2[i].replace("dato", ""));
				etiqueta.getStyleClass().add("textoNegrita");
				AnchorPane.setLeftAnchor(etiqueta, Double.valueOf(contadorLeft2+100));
				AnchorPane.setTopAnchor(etiqueta, Double.valueOf(contadorTop2));
				contadorTop2+=20;
			}else{
				etiqueta.setText(etiquetas2[i]);
				AnchorPane.setLeftAnchor(etiqueta, Double.valueOf(contadorLeft2));
				AnchorPane.setTopAnchor(etiqueta, Double.valueOf(contadorTop2));
			}
			
			content.getChildren().add(etiqueta);
		}
		
		// Totales1 sits at left 350, so column three starts at 450, with rows at top 5 and 25.
		double contadorLeft3 = AnchorPane.getLeftAnchor(((Label)content.lookup("#Totales1")))+px;
		double contadorTop3 = AnchorPane.getTopAnchor(((Label)content.lookup("#Totales1")));
		// Every entry here is a "dato" entry, so each one gets its own row.
		for (int i = 0; i < etiquetas3.length; i++) {
			Label etiqueta = new Label();
			etiqueta.setFocusTraversable(false);
			etiqueta.getStyleClass().add("textoTam12");
			etiqueta.getStyleClass().add("textoColorGris");
			
			if (etiquetas3[i].contains("dato")){
				etiqueta.setText("0");
				etiqueta.setId(etiquetas3[i].replace("dato", ""));
				etiqueta.getStyleClass().add("textoNegrita");
				AnchorPane.setLeftAnchor(etiqueta, Double.valueOf(contadorLeft3));
				AnchorPane.setTopAnchor(etiqueta, Double.valueOf(contadorTop3));
				contadorTop3+=20;
			}else{
				etiqueta.setText(etiquetas3[i]);
				AnchorPane.setLeftAnchor(etiqueta, Double.valueOf(contadorLeft3));
				AnchorPane.setTopAnchor(etiqueta, Double.valueOf(contadorTop3));
			}
			
			content.getChildren().add(etiqueta);
		}
		
		// This requires tasacionAnterior, its muestreo and MuestreoPlatanoInmediataUnico to be
		// non-null. Only the stratum list is checked.
		if ((tasacionAnterior.getMuestreo().getMuestreoPlatanoInmediataUnico().getEstrato() != null) && (tasacionAnterior.getMuestreo().getMuestreoPlatanoInmediataUnico().getEstrato().size() > 0)) {
			
			
			Estrato2424 estrato = tasacionAnterior.getMuestreo().getMuestreoPlatanoInmediataUnico().getEstrato().get(estratoSeleccionadoPlatano);
			
			
			Label fueraMuestreo = ((Label)content.lookup("#FueraMuestreo"));
			if ((estrato.getFueraMuestrasMadreCaida() != null) && (estrato.getFueraMuestrasMadreCaida().value() != null)) {
				fueraMuestreo.setText(estrato.getFueraMuestrasMadreCaida().value());
			}
			if (estrato.getPlantasHijas() != null){
				Label plantasHijas = ((Label)content.lookup("#PlantasHijas"));
				plantasHijas.setText(FormatUtils.objectToString(estrato.getPlantasHijas()));
			}
			
			Label plantasRecol = ((Label)content.lookup("#PlantasRecolectadas"));
			
			plantasRecol.setText(FormatUtils.integerToStringFormatted(estrato.getPlantasRecolectadas()));


			// Labels keep their default "0" when the value is null or zero. Only non-zero values
			// overwrite them.
			if ((estrato.getPlantasMadreMuestreadas() != null) && (estrato.getPlantasMadreMuestreadas().intValue() != 0)){
				Label t1 = ((Label)content.lookup("#Totales1"));
				t1.setText(FormatUtils.integerToStringFormatted(estrato.getPlantasMadreMuestreadas()));				
			}
			
			if ((estrato.getPlantasMadreMuestreadasTumbadas() != null) && (estrato.getPlantasMadreMuestreadasTumbadas().intValue() != 0)) {
				Label v1 = ((Label)content.lookup("#Tumbadas1"));				
				v1.setText(FormatUtils.integerToStringFormatted(estrato.getPlantasMadreMuestreadasTumbadas()));
			}

			if ((estrato.getPlantasNoGarantizadas() != null) && (estrato.getPlantasNoGarantizadas().intValue() != 0)) {
				Label w1 = ((Label)content.lookup("#PlantasNoGarantizadas"));				
				w1.setText(FormatUtils.integerToStringFormatted(estrato.getPlantasNoGarantizadas()));
			}

			if ((estrato.getCoeficienteXiPlantasMadre() != null) && (estrato.getCoeficienteXiPlantasMadre().intValue() != 0)) {
				Label t2 = ((Label)content.lookup("#Totales2"));				
				t2.setText(FormatUtils.integerToStringFormatted(estrato.getCoeficienteXiPlantasMadre()));
			}

			if ((estrato.getCoeficienteXiPlantasMadreTumbadas() != null) && (estrato.getCoeficienteXiPlantasMadreTumbadas().intValue() != 0)) {
				Label v2 = ((Label)content.lookup("#Tumbadas2"));				
				v2.setText(FormatUtils.integerToStringFormatted(estrato.getCoeficienteXiPlantasMadreTumbadas()));
			} 
		}
	}
	
	// Deja a null los muestreos que no tienen ningún campo informado
	private void nullCheckMuestreos() {
		Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.DEBUG.getTipo(), "nullCheckMuestreos");
		try {
			Integer numCampos = 0;
			if( tasacionAnterior!=null && tasacionAnterior.getMuestreo()!=null && tasacionAnterior.getMuestreo().getMuestreoGenericaInmediata31()!=null) {
				// getDeclaredFields lists only the fields declared by the runtime class, not
				// inherited ones. It includes static fields, and Field.get never returns null for
				// a primitive field, so any such field counts as filled.
				Field[] camposMuestreo = tasacionAnterior.getMuestreo().getMuestreoGenericaInmediata31().getClass().getDeclaredFields();
				for (Field campoMuestreo: camposMuestreo) {
					campoMuestreo.setAccessible(true);
					if(campoMuestreo.get(tasacionAnterior.getMuestreo().getMuestreoGenericaInmediata31())!=null) {
						numCampos += 1;
					}
				}
				// The sampling is cleared only when every counted field is null.
				if(numCampos==0) {
					tasacionAnterior.getMuestreo().setMuestreoGenericaInmediata31(null);
				}
			}
			if( tasacionAnterior!=null && tasacionAnterior.getMuestreo()!=null && tasacionAnterior.getMuestreo().getMuestreoGenericaInmediata32()!=null) {
				numCampos = 0;
				Field[] camposMuestreo = tasacionAnterior.getMuestreo().getMuestreoGenericaInmediata32().getClass().getDeclaredFields();
				for (Field campoMuestreo: camposMuestreo) {
					campoMuestreo.setAccessible(true);
					if(campoMuestreo.get(tasacionAnterior.getMuestreo().getMuestreoGenericaInmediata32())!=null) {
						numCampos += 1;
					}
				}
				if(numCampos==0) {
					tasacionAnterior.getMuestreo().setMuestreoGenericaInmediata32(null);
				}
			}
			if( tasacionAnterior!=null && tasacionAnterior.getMuestreo()!=null && tasacionAnterior.getMuestreo().getMuestreoGenericaInmediata33()!=null) {
				numCampos = 0;
				Field[] camposMuestreo = tasacionAnterior.getMuestreo().getMuestreoGenericaInmediata33().getClass().getDeclaredFields();
				for (Field campoMuestreo: camposMuestreo) {
					campoMuestreo.setAccessible(true);
					if(campoMuestreo.get(tasacionAnterior.getMuestreo().getMuestreoGenericaInmediata33())!=null) {
						numCampos += 1;
					}
				}
				if(numCampos==0) {
					tasacionAnterior.getMuestreo().setMuestreoGenericaInmediata33(null);
				}
			}
			if( tasacionAnterior!=null && tasacionAnterior.getMuestreo()!=null && tasacionAnterior.getMuestreo().getMuestreoGenericaDefinitiva34()!=null) {
				numCampos = 0;
				Field[] camposMuestreo = tasacionAnterior.getMuestreo().getMuestreoGenericaDefinitiva34().getClass().getDeclaredFields();
				for (Field campoMuestreo: camposMuestreo) {
					campoMuestreo.setAccessible(true);
					if(campoMuestreo.get(tasacionAnterior.getMuestreo().getMuestreoGenericaDefinitiva34())!=null) {
						numCampos += 1;
					}
				}
				if(numCampos==0) {
					tasacionAnterior.getMuestreo().setMuestreoGenericaDefinitiva34(null);
				}
			}
			if( tasacionAnterior!=null && tasacionAnterior.getMuestreo()!=null && tasacionAnterior.getMuestreo().getMuestreoinstalaciones35()!=null) {
				numCampos = 0;
				Field[] camposMuestreo = tasacionAnterior.getMuestreo().getMuestreoinstalaciones35().getClass().getDeclaredFields();
				for (Field campoMuestreo: camposMuestreo) {
					campoMuestreo.setAccessible(true);
					if(campoMuestreo.get(tasacionAnterior.getMuestreo().getMuestreoinstalaciones35())!=null) {
						numCampos += 1;
					}
				}
				if(numCampos==0) {
					tasacionAnterior.getMuestreo().setMuestreoinstalaciones35(null);
				}
			}
			if( tasacionAnterior!=null && tasacionAnterior.getMuestreo()!=null && tasacionAnterior.getMuestreo().getMuestreoCerealDefinitiva2037()!=null) {
				numCampos = 0;
				Field[] camposMuestreo = tasacionAnterior.getMuestreo().getMuestreoCerealDefinitiva2037().getClass().getDeclaredFields();
				for (Field campoMuestreo: camposMuestreo) {
					campoMuestreo.setAccessible(true);
					if(campoMuestreo.get(tasacionAnterior.getMuestreo().getMuestreoCerealDefinitiva2037())!=null) {
						numCampos += 1;
					}
				}
				if(numCampos==0) {
					tasacionAnterior.getMuestreo().setMuestreoCerealDefinitiva2037(null);
				}
			}
		} catch (IllegalArgumentException | IllegalAccessException e) {
			e.printStackTrace();
		}
	}
}
