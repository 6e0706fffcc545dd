package agro.tasclient.hojaCampo.controller;
import agro.tasclient.utils.Calculos;
import agro.tasclient.utils.ClaseObjetoUtils;
import agro.tasclient.utils.FormatUtils;
import agro.tasclient.utils.Utils;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscitricos.definitivadobleafeccion.MuestreoCitricosDefinitivaDobleAfeccion;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscitricos.definitivadobleafeccion.ResumenMuestreo26X;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscitricos.definitivaunaafeccion.MuestreoCitricosDefinitivaUnaAfeccion;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosfruta.definitivadobleafeccion.MuestreoFrutaDefinitivaDobleAfeccion;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosfruta.definitivafrutossecos.MuestreoFrutaDefinitivaFrutosSecos;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosfruta.definitivaunaafeccion.MuestreoFrutaDefinitivaUnaAfeccion;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosolivar.definitivaunico.MuestreoOlivarDefinitivaUnico;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosplatano.inmediataunico.MuestreoPlatanoInmediataUnico;
import java.text.DecimalFormat;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.fxml.Initializable;

/**
 * Collects summary values from a sampling's result into option lists, one list per field. Each
 * list holds distinct display strings, in the order the values were first met.
 */
public class HojaCampoFirmaController implements Initializable {

	/**
	 * The loaders below only append to these lists, skipping a string already present, so values
	 * from several calls build up here.
	 */
	ObservableList<String> optionsProdAfec = FXCollections.observableArrayList();
	ObservableList<String> optionsCantidad = FXCollections.observableArrayList();
	ObservableList<String> optionsCalidad = FXCollections.observableArrayList();
	ObservableList<String> optionsIncremento = FXCollections.observableArrayList();
	ObservableList<String> optionsCoeficiente = FXCollections.observableArrayList();
	ObservableList<String> optionsAfeccionCantidad = FXCollections.observableArrayList();
	ObservableList<String> optionsAfeccionCalidad = FXCollections.observableArrayList();
	ObservableList<String> optionsDefoliacionCantidadCalidad = FXCollections.observableArrayList();
	ObservableList<String> optionsPlantaMadreCaida = FXCollections.observableArrayList();
	ObservableList<String> optionsDanioPlantasHijas = FXCollections.observableArrayList();

	/**
	 * Reads the result fields for each supported sampling type, then adds them to the option lists
	 * in a fixed order of seven steps. Reading happens before the try block, so a failure there,
	 * such as the cast for double-affection citrus, reaches the caller. A failure while formatting
	 * is printed, and every step after it is skipped. Lists filled by earlier steps keep their
	 * values.
	 */
	private void cargaOptionsDefinitivaFrutales(Object muestreo) {
		Object resumen = null;
		Object incrementoTotal = null;
		Object incremento1 = null;
		Object incremento2 = null;
		Object indiceProductivoMedio = null;
		Object datosIncrementos = null;
		Object afeccionCantidad = null;
		Object afeccionCalidad1 = null;
		Object afeccionCalidad2 = null;
		Object danioCantidad1 = null;
		Object danioCantidad2 = null;
		Object danioCantidad2Siniestro1 = null;
		Object danioCantidad2Siniestro2 = null;
		Object danioCalidad1 = null;
		Object danioCalidad2 = null;
		Object perdidaActitud = null;
		Double sumaDanios = null;
		Object produccionAfectada = null;
		Object coeficienteExtGarantias = null;

		// Single-affection fruit, single-affection citrus and olive share the same field names for
		// production, quality and the two quantity damages. They differ only in their increment
		// fields.
		if (muestreo instanceof MuestreoFrutaDefinitivaUnaAfeccion || muestreo instanceof MuestreoCitricosDefinitivaUnaAfeccion
				|| muestreo instanceof MuestreoOlivarDefinitivaUnico) {

			if (muestreo instanceof MuestreoFrutaDefinitivaUnaAfeccion) {
				resumen =  ((MuestreoFrutaDefinitivaUnaAfeccion) muestreo).getResumenMuestreo();
				// Fruit records high and low damage increments separately and has no total, so
				// incrementoTotal stays null for it.
				incremento1 = ClaseObjetoUtils.getterMethodInvocation(resumen, "incrementoDaniosAltos");
				incremento2 = ClaseObjetoUtils.getterMethodInvocation(resumen, "incrementoDaniosBajos");
				
			} else if (muestreo instanceof MuestreoCitricosDefinitivaUnaAfeccion) {
				resumen =  ((MuestreoCitricosDefinitivaUnaAfeccion) muestreo).getResumenMuestreo();
				incrementoTotal = ClaseObjetoUtils.getterMethodInvocation(resumen, "incrementoDanios");
				
			} else {
				resumen =  ((MuestreoOlivarDefinitivaUnico) muestreo).getResumenMuestreo();
				// Olive also carries a mean productive index, which step 7 uses when there is no
				// guarantee coefficient.
				incrementoTotal = ClaseObjetoUtils.getterMethodInvocation(resumen, "incrementoDanios");
				indiceProductivoMedio = ClaseObjetoUtils.getterMethodInvocation(resumen, "indiceProductivoMedio");
			}
			
			produccionAfectada = ClaseObjetoUtils.getterMethodInvocation(resumen, "produccionAfectadaHCParcela");
			afeccionCalidad1 = ClaseObjetoUtils.getterMethodInvocation(resumen, "afeccionCalidad");
			danioCalidad1 = ClaseObjetoUtils.getterMethodInvocation(resumen, "danioCalidad");
			danioCantidad1 = ClaseObjetoUtils.getterMethodInvocation(resumen, "danioCantidad1");
			danioCantidad2 = ClaseObjetoUtils.getterMethodInvocation(resumen, "danioCantidad2");
			// Only olive records a loss of aptitude. Its total damage is the sum of the two
			// quantity damages and that loss, e.g. 10.5 + 3 + 1.25 = 14.75.
			if(muestreo instanceof MuestreoOlivarDefinitivaUnico) {
				perdidaActitud = ClaseObjetoUtils.getterMethodInvocation(resumen, "perdidaActitud");
				sumaDanios = Utils.stringToBigDecimal(String.valueOf(danioCantidad1)).doubleValue()
						+ Utils.stringToBigDecimal(String.valueOf(danioCantidad2)).doubleValue()
						+ Utils.stringToBigDecimal(String.valueOf(perdidaActitud)).doubleValue();
			}
		} else if (muestreo instanceof MuestreoFrutaDefinitivaDobleAfeccion || muestreo instanceof MuestreoCitricosDefinitivaDobleAfeccion) {

			if (muestreo instanceof MuestreoFrutaDefinitivaDobleAfeccion) {
				resumen =  ((MuestreoFrutaDefinitivaDobleAfeccion) muestreo).getResumenMuestreo();
				incremento1 = ClaseObjetoUtils.getterMethodInvocation(datosIncrementos, "incrementoDaniosAltos");
				incremento2 = ClaseObjetoUtils.getterMethodInvocation(datosIncrementos, "incrementoDaniosBajos");
			} else {
				resumen =  ((MuestreoCitricosDefinitivaDobleAfeccion) muestreo).getResumenMuestreo();
				// Double-affection citrus keeps its increments in a nested block, with a total and
				// one value for each claim.
				incrementoTotal = ClaseObjetoUtils.getterMethodInvocation(((ResumenMuestreo26X) resumen).getDatosIncrementos(), "incrementoDaniosTotal");
				incremento1 = ClaseObjetoUtils.getterMethodInvocation(((ResumenMuestreo26X) resumen).getDatosIncrementos(), "incrementoDaniosSiniestro1");
				incremento2 = ClaseObjetoUtils.getterMethodInvocation(((ResumenMuestreo26X) resumen).getDatosIncrementos(), "incrementoDaniosSiniestro2");
			}
			
			produccionAfectada = ClaseObjetoUtils.getterMethodInvocation(resumen, "produccionAfectadaHCParcela");
			datosIncrementos = ClaseObjetoUtils.getterMethodInvocation(resumen, "datosIncrementos");
			afeccionCalidad1 = ClaseObjetoUtils.getterMethodInvocation(resumen, "afeccionCalidadSiniestro1");
			// The second quality affection is read under a different field name from the first.
			afeccionCalidad2 = ClaseObjetoUtils.getterMethodInvocation(resumen, "porcentajeAfeccionCalidad2Stro");
			danioCantidad2Siniestro1 = ClaseObjetoUtils.getterMethodInvocation(resumen, "danioCantidad2Siniestro1");
			danioCantidad2Siniestro2 = ClaseObjetoUtils.getterMethodInvocation(resumen, "danioCantidad2Siniestro2");
			danioCalidad1 = ClaseObjetoUtils.getterMethodInvocation(resumen, "danioCalidad2Siniestro1");
			danioCalidad2 = ClaseObjetoUtils.getterMethodInvocation(resumen, "danioCalidad2Siniestro2");
			danioCantidad1 = ClaseObjetoUtils.getterMethodInvocation(resumen, "danioCantidad1");
			danioCantidad2 = ClaseObjetoUtils.getterMethodInvocation(resumen, "danioCantidad2");
		} else if (muestreo instanceof MuestreoFrutaDefinitivaFrutosSecos) {
			// Nuts use the whole-parcel affected production and a single damage value, which is
			// placed in the quantity list. No increments or quality values are set.
			resumen = ((MuestreoFrutaDefinitivaFrutosSecos) muestreo).getResumenMuestreo();
			produccionAfectada = ClaseObjetoUtils.getterMethodInvocation(resumen, "produccionAfectadaTotalParcela");
			danioCantidad1 = ClaseObjetoUtils.getterMethodInvocation(resumen, "danio");
		}
		
		//comunes
		afeccionCantidad = ClaseObjetoUtils.getterMethodInvocation(resumen, "afeccionCantidad");
		
		//no olivar
		if(!(muestreo instanceof MuestreoOlivarDefinitivaUnico)) {
			// Olive skips the coefficient, so in step 7 it always falls through to the mean
			// productive index.
			coeficienteExtGarantias = ClaseObjetoUtils.getterMethodInvocation(resumen, "coeficienteExtGarantias");
		}
		
		try {
			
			Object obj = null;
			// The step number chooses the target list. The order only affects where each value
			// lands within its list.
			for (int i = 1; i <= 7; i++) {
				if (i == 1) {

					obj = produccionAfectada;
					if (obj != null) {
						// The value must parse as a whole number. Text such as "12.5" throws here,
						// and since this is step 1, no list gets anything from this call.
						String optionsStr = Utils.integerToString(Integer.parseInt(String.valueOf(obj)));
						boolean existe = false;
						for (int j = 0; j < optionsProdAfec.size(); j++) {
							if (optionsProdAfec.get(j).equals(optionsStr)) {
								existe = true;
								break;
							}
						}
						if (!existe) {
							optionsProdAfec.add(Utils.integerToString(Integer.parseInt(String.valueOf(obj))));
						}
					}
				} else if (i == 2) {

					obj = afeccionCantidad;
					if (obj != null) {
						// Rounded to two decimals and trimmed before comparing, so values that
						// match after rounding count as one option. The same expression builds the
						// stored string, so the comparison matches what is added.
						String optionsStr = FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(Utils.stringToBigDecimal(String.valueOf(obj)).doubleValue(), 2), false).trim();
						boolean existe = false;
						for (int j = 0; j < optionsAfeccionCantidad.size(); j++) {
							if (optionsAfeccionCantidad.get(j).equals(optionsStr)) {
								existe = true;
								break;
							}
						}
						if (!existe) {
							optionsAfeccionCantidad.add(FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(Utils.stringToBigDecimal(String.valueOf(obj)).doubleValue(), 2), false).trim());
						}
					}
				} else if (i == 3) {

					obj = afeccionCalidad1;
					if (obj != null) {
						String optionsStr = FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(Utils.stringToBigDecimal(String.valueOf(obj)).doubleValue(), 2), false).trim();
						boolean existe = false;
						for (int j = 0; j < optionsAfeccionCalidad.size(); j++) {
							if (optionsAfeccionCalidad.get(j).equals(optionsStr)) {
								existe = true;
								break;
							}
						}
						if (!existe) {
							optionsAfeccionCalidad.add(FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(Utils.stringToBigDecimal(String.valueOf(obj)).doubleValue(), 2), false).trim());
						}
					}

					// The second quality affection goes into the same list as the first, so an
					// equal value shows only once.
					if (muestreo instanceof MuestreoFrutaDefinitivaDobleAfeccion
							|| muestreo instanceof MuestreoCitricosDefinitivaDobleAfeccion) {
						obj = afeccionCalidad2;
						if (obj != null) {
							String optionsStr = FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(Utils.stringToBigDecimal(String.valueOf(obj)).doubleValue(), 2), false).trim();
							boolean existe = false;
							for (int j = 0; j < optionsAfeccionCalidad.size(); j++) {
								if (optionsAfeccionCalidad.get(j).equals(optionsStr)) {
									existe = true;
									break;
								}
							}
							if (!existe) {
								optionsAfeccionCalidad.add(FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(Utils.stringToBigDecimal(String.valueOf(obj)).doubleValue(), 2), false).trim());
							}
						}
					}
				} else if (i == 4) {
					
					// Total, first and second increments share one list. Which of them are set
					// depends on the sampling type chosen above.
					obj = incrementoTotal;
					if (obj != null) {
						String optionsStr = FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(Utils.stringToBigDecimal(String.valueOf(obj)).doubleValue(), 2), false).trim();
						boolean existe = false;
						for (int j = 0; j < optionsIncremento.size(); j++) {
							if (optionsIncremento.get(j).equals(optionsStr)) {
								existe = true;
								break;
							}
						}
						if (!existe) {
							optionsIncremento.add(FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(Utils.stringToBigDecimal(String.valueOf(obj)).doubleValue(), 2), false).trim());
						}
					}
					
					obj = incremento1;
					if (obj != null) {
						String optionsStr = FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(Utils.stringToBigDecimal(String.valueOf(obj)).doubleValue(), 2), false).trim();
						boolean existe = false;
						for (int j = 0; j < optionsIncremento.size(); j++) {
							if (optionsIncremento.get(j).equals(optionsStr)) {
								existe = true;
								break;
							}
						}
						if (!existe) {
							optionsIncremento.add(FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(Utils.stringToBigDecimal(String.valueOf(obj)).doubleValue(), 2), false).trim());
						}
					}
					
					obj = incremento2;
					if (obj != null) {
						String optionsStr = FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(Utils.stringToBigDecimal(String.valueOf(obj)).doubleValue(), 2), false).trim();
						boolean existe = false;
						for (int j = 0; j < optionsIncremento.size(); j++) {
							if (optionsIncremento.get(j).equals(optionsStr)) {
								existe = true;
								break;
							}
						}
						if (!existe) {
							optionsIncremento.add(FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(Utils.stringToBigDecimal(String.valueOf(obj)).doubleValue(), 2), false).trim());
						}
					}
				} else if (i == 5) {

					obj = danioCantidad1;
					if (obj != null) {
						String optionsStr = FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(Utils.stringToBigDecimal(String.valueOf(obj)).doubleValue(), 2), false).trim();
						boolean existe = false;
						for (int j = 0; j < optionsCantidad.size(); j++) {
							if (optionsCantidad.get(j).equals(optionsStr)) {
								existe = true;
								break;
							}
						}
						if (!existe) {
							optionsCantidad.add(FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(Utils.stringToBigDecimal(String.valueOf(obj)).doubleValue(), 2), false).trim());
						}
					}

					obj = danioCantidad2;
					if (obj != null) {
						String optionsStr = FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(Utils.stringToBigDecimal(String.valueOf(obj)).doubleValue(), 2), false).trim();
						boolean existe = false;
						for (int j = 0; j < optionsCantidad.size(); j++) {
							if (optionsCantidad.get(j).equals(optionsStr)) {
								existe = true;
								break;
							}
						}
						if (!existe) {
							optionsCantidad.add(FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(Utils.stringToBigDecimal(String.valueOf(obj)).doubleValue(), 2), false).trim());
						}
					}

					// For olive, the quantity list gets both damages, then the loss of aptitude,
					// then their sum. A sum equal to a value already listed adds nothing new. For
					// example, damages of 5 and 0 with a loss of 0 give a sum of 5, which is
					// already there.
					if(muestreo instanceof MuestreoOlivarDefinitivaUnico) {
						obj = perdidaActitud;
						if (obj != null) {
							String optionsStr = FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(Utils.stringToBigDecimal(String.valueOf(obj)).doubleValue(), 2), false).trim();
							boolean existe = false;
							for (int j = 0; j < optionsCantidad.size(); j++) {
								if (optionsCantidad.get(j).equals(optionsStr)) {
									existe = true;
									break;
								}
							}
							if (!existe) {
								optionsCantidad.add(FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(Utils.stringToBigDecimal(String.valueOf(obj)).doubleValue(), 2), false).trim());
							}
						}
						
						if(sumaDanios!=null) {
							// The sum is turned back into text and reparsed, so it goes through
							// the same rounding and formatting as the other entries.
							String optionsStr = FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(Utils.stringToBigDecimal(String.valueOf(sumaDanios)).doubleValue(), 2), false).trim();
							boolean existe = false;
							for (int j = 0; j < optionsCantidad.size(); j++) {
								if (optionsCantidad.get(j).equals(optionsStr)) {
									existe = true;
									break;
								}
							}
							if (!existe) {
								optionsCantidad.add(FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(Utils.stringToBigDecimal(String.valueOf(sumaDanios)).doubleValue(), 2), false).trim());
							}
						}
					}
					
					// The per-claim second quantity damages exist only for double-affection types.
					// They share the quantity list with the totals.
					if (muestreo instanceof MuestreoFrutaDefinitivaDobleAfeccion
							|| muestreo instanceof MuestreoCitricosDefinitivaDobleAfeccion) {

						obj = danioCantidad2Siniestro1;
						if (obj != null) {
							String optionsStr = FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(Utils.stringToBigDecimal(String.valueOf(obj)).doubleValue(), 2), false).trim();
							boolean existe = false;
							for (int j = 0; j < optionsCantidad.size(); j++) {
								if (optionsCantidad.get(j).equals(optionsStr)) {
									existe = true;
									break;
								}
							}
							if (!existe) {
								optionsCantidad.add(FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(Utils.stringToBigDecimal(String.valueOf(obj)).doubleValue(), 2), false).trim());
							}
						}

						obj = danioCantidad2Siniestro2;
						if (obj != null) {
							String optionsStr = FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(Utils.stringToBigDecimal(String.valueOf(obj)).doubleValue(), 2), false).trim();
							boolean existe = false;
							for (int j = 0; j < optionsCantidad.size(); j++) {
								if (optionsCantidad.get(j).equals(optionsStr)) {
									existe = true;
									break;
								}
							}
							if (!existe) {
								optionsCantidad.add(FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(Utils.stringToBigDecimal(String.valueOf(obj)).doubleValue(), 2), false).trim());
							}
						}
					}
				} else if (i == 6) {

					// For double-affection types this holds the first claim's second quality
					// damage, not a single quality damage.
					obj = danioCalidad1;
					if (obj != null) {
						String optionsStr = FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(Utils.stringToBigDecimal(String.valueOf(obj)).doubleValue(), 2), false).trim();
						boolean existe = false;
						for (int j = 0; j < optionsCalidad.size(); j++) {
							if (optionsCalidad.get(j).equals(optionsStr)) {
								existe = true;
								break;
							}
						}
						if (!existe) {
							optionsCalidad.add(FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(Utils.stringToBigDecimal(String.valueOf(obj)).doubleValue(), 2), false).trim());
						}
					}

					if (muestreo instanceof MuestreoFrutaDefinitivaDobleAfeccion
							|| muestreo instanceof MuestreoCitricosDefinitivaDobleAfeccion) {

						obj = danioCalidad2;
						if (obj != null) {
							String optionsStr = FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(Utils.stringToBigDecimal(String.valueOf(obj)).doubleValue(), 2), false).trim();
							boolean existe = false;
							for (int j = 0; j < optionsCalidad.size(); j++) {
								if (optionsCalidad.get(j).equals(optionsStr)) {
									existe = true;
									break;
								}
							}
							if (!existe) {
								optionsCalidad.add(FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(Utils.stringToBigDecimal(String.valueOf(obj)).doubleValue(), 2), false).trim());
							}
						}
					}
				} else if (i == 7) {// CEG
					
					if(coeficienteExtGarantias!= null) {
						obj = coeficienteExtGarantias;
						if (obj != null) {
							// Always two decimals with the default locale's separator, e.g. 0.5
							// becomes "0.50". This differs from the formatter used for the other
							// lists.
							String optionsStr = new DecimalFormat("0.00").format(Calculos.redondear(Utils.stringToBigDecimal(String.valueOf(obj)).doubleValue(), 2)).trim();
							boolean existe = false;
							for (int j = 0; j < optionsCoeficiente.size(); j++) {
								if (optionsCoeficiente.get(j).equals(optionsStr)) {
									existe = true;
									break;
								}
							}
							if (!existe) {
								optionsCoeficiente.add(new DecimalFormat("0.00").format(Calculos.redondear(Utils.stringToBigDecimal(String.valueOf(obj)).doubleValue(), 2)).trim());
							}
						}
					}else if(indiceProductivoMedio!= null) {
						obj = indiceProductivoMedio;
						if (obj != null) {
							String optionsStr = new DecimalFormat("0.00").format(Calculos.redondear(Utils.stringToBigDecimal(String.valueOf(obj)).doubleValue(), 2)).trim();
							boolean existe = false;
							for (int j = 0; j < optionsCoeficiente.size(); j++) {
								if (optionsCoeficiente.get(j).equals(optionsStr)) {
									existe = true;
									break;
								}
							}
							if (!existe) {
								optionsCoeficiente.add(new DecimalFormat("0.00").format(Calculos.redondear(Utils.stringToBigDecimal(String.valueOf(obj)).doubleValue(), 2)).trim());
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adds the banana summary values to their lists, one value per step, skipping any step whose
	 * value is null. The quality damage goes into the same list as the fruit quality damages. Any
	 * failure, such as a missing summary, is printed and ends the remaining steps.
	 */
	private void cargaOptionsDefinitivaPlatano(MuestreoPlatanoInmediataUnico unico) {
		try {
			for (int i = 1; i <= 4; i++) {
				// The null check is part of each step's condition, so a null value skips only its
				// own step.
				if (i == 1 && unico.getResumenMuestreo().getDanioDefoliacionCantidad() != null) {
					String optionsStr = FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(unico.getResumenMuestreo().getDanioDefoliacionCantidad()
							.doubleValue(), 2), false).trim();
					boolean existe = false;
					for (int j = 0; j < optionsDefoliacionCantidadCalidad.size(); j++) {
						if (optionsDefoliacionCantidadCalidad.get(j).equals(optionsStr)) {
							existe = true;
							break;
						}
					}
					if (!existe) {
						optionsDefoliacionCantidadCalidad.add(FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(unico.getResumenMuestreo()
								.getDanioDefoliacionCantidad().doubleValue(), 2), false).trim());
					}
				} else if (i == 2 && unico.getResumenMuestreo().getPorcentajePlantasCaidas() != null) {
					String optionsStr = FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(unico.getResumenMuestreo().getPorcentajePlantasCaidas().doubleValue(),
							2), false).trim();
					boolean existe = false;
					for (int j = 0; j < optionsPlantaMadreCaida.size(); j++) {
						if (optionsPlantaMadreCaida.get(j).equals(optionsStr)) {
							existe = true;
							break;
						}
					}
					if (!existe) {
						optionsPlantaMadreCaida.add(FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(unico.getResumenMuestreo().getPorcentajePlantasCaidas()
								.doubleValue(), 2), false).trim());
					}
				} else if (i == 3 && unico.getResumenMuestreo().getDanioCalidad() != null) {
					String optionsStr = FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(unico.getResumenMuestreo().getDanioCalidad().doubleValue(), 2),
							false).trim();
					boolean existe = false;
					for (int j = 0; j < optionsCalidad.size(); j++) {
						if (optionsCalidad.get(j).equals(optionsStr)) {
							existe = true;
							break;
						}
					}
					if (!existe) {
						optionsCalidad.add(FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(unico.getResumenMuestreo().getDanioCalidad().doubleValue(),
								2), false).trim());
					}
				} else if (i == 4 && unico.getResumenMuestreo().getDanioHijas() != null) {
					String optionsStr = FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(unico.getResumenMuestreo().getDanioHijas().doubleValue(), 2),
							false).trim();
					boolean existe = false;
					for (int j = 0; j < optionsDanioPlantasHijas.size(); j++) {
						if (optionsDanioPlantasHijas.get(j).equals(optionsStr)) {
							existe = true;
							break;
						}
					}
					if (!existe) {
						optionsDanioPlantasHijas.add(FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(unico.getResumenMuestreo().getDanioHijas().doubleValue(),
								2), false).trim());
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
