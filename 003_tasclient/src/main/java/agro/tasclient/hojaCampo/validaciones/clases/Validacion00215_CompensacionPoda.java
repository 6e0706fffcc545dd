/*
 * Checks pruning compensation (codes starting "CP") on each damage risk of the plot. For each such
 * risk, importeCD must lie within 1 of the lower of 250 per unit of affected surface and 10% of a
 * base quantity. The quantity damage must also exceed 80. The first failing risk raises notice
 * codigoError and stops the loop, while passing or non-CP risks clear it.
 */
package agro.tasclient.hojaCampo.validaciones.clases;

import agro.tasclient.hojaCampo.validaciones.Validacion;
import agro.tasclient.hojaCampo.validaciones.dao.Validacion00215_CompensacionPodaDAO;
import agro.tasclient.hojaCampo.validaciones.dao.ValidacionCompensacionesDAO;

import es.agroseguro.tablet2020.model.predocumento.CondicionadoRiesgo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;

public class Validacion00215_CompensacionPoda extends Validacion {
	private static final Logger LOGGER = Logger.getLogger(Validacion00215_CompensacionPoda.class);

	/**
	 * datos supplies valorAsegurado; datosParcela supplies riesgos, condicionados, precio and the
	 * main quantity.
	 */
	public Validacion00215_CompensacionPoda() {
		Validacion00215_CompensacionPodaDAO obj = new Validacion00215_CompensacionPodaDAO();
		this.datos = (HashMap) obj.getDatos();

		ValidacionCompensacionesDAO obj2 = new ValidacionCompensacionesDAO();
		this.datosParcela = (HashMap) obj2.getDatos();
	}//constructor.

	@Override
	public void ejecutar(String codigoError) {
		try {
			BigDecimal valorAsegurado = (BigDecimal) this.datos.get("valorAsegurado");
			List riesgos = (List) this.datosParcela.get("riesgos");
			List condicionados = (List) this.datosParcela.get("condicionados");
			BigDecimal precio = (BigDecimal) this.datosParcela.get("precio");
			BigDecimal cantidadPrincipal = (BigDecimal) this.datosParcela.get("cantidadPrincipal");
			BigDecimal cantidadComplementaria = (BigDecimal) this.datosParcela.get("cantidadComplementaria");
			BigDecimal supAfectada;
			BigDecimal importeCD;
			BigDecimal danioCantidad;
			String codigoRiesgo;
			String codCompensacion;
			BigDecimal umbral;
			BigDecimal porcentaje = BigDecimal.valueOf(0.1);
			BigDecimal cantidad;
			// This int hides the inherited static String error inside the method; 0 means the
			// amount is out of range, 1 that it matches.
			int error = 0;

			for (int i = 0; i < riesgos.size(); i++) {
				supAfectada = (BigDecimal) ((HashMap) riesgos.get(i)).get("supAfectada");
				codigoRiesgo = (String) ((HashMap) riesgos.get(i)).get("codigoRiesgo");
				codCompensacion = (String) ((HashMap) riesgos.get(i)).get("codCompensacion");
				danioCantidad = (BigDecimal) ((HashMap) riesgos.get(i)).get("danioCantidad");

				umbral = supAfectada.multiply(BigDecimal.valueOf(250));
				cantidad = valorAsegurado;

				// "0" means no compensation. A one-character code other than "0" is not "CP" and
				// clears the notice.
				if (!codCompensacion.equals("0") && codCompensacion.startsWith("CP")) {
					// A CP compensation is only accepted on risk "01".
					if (!codigoRiesgo.equals("01")) {
						notificarError(codigoError);
						return;
					}

					List fechasRiesgos = (List)((HashMap) riesgos.get(i)).get("fechasRiesgos");
					// The base starts as valorAsegurado and becomes cantidadPrincipal times precio
					// when a condicionado for the same risk has no complementary guarantee end
					// date, or a risk date falls after that date; with no risk dates it stays
					// valorAsegurado.
					for (int j = 0; j < fechasRiesgos.size(); j++) {
						for (int c = 0; c < condicionados.size(); c++) {
							if (((CondicionadoRiesgo)condicionados.get(c)).getCodigoRiesgo().equals(codigoRiesgo) && (((CondicionadoRiesgo)condicionados.get(c)).getFFinGarantiasComplementaria() == null || ((Date)fechasRiesgos.get(j)).after(((CondicionadoRiesgo)condicionados.get(c)).getFFinGarantiasComplementaria()))) {
								cantidad = cantidadPrincipal.multiply(precio);
							}
						}
					}

					importeCD = (BigDecimal) ((HashMap) riesgos.get(i)).get("importeCD");

					// El importe debe coincidir (+-1) con el menor entre el umbral y el porcentaje de la cantidad
					if(umbral.compareTo(cantidad.multiply(porcentaje)) == -1){
						// Worked case: supAfectada 2 gives umbral 500 and a base of 10000 gives
						// 1000, so the target is 500 and importeCD from 499 to 501 inclusive sets
						// error to 1.
						if (!((importeCD.compareTo(umbral.subtract(BigDecimal.valueOf(1))) == 1 && importeCD.compareTo(umbral.add(BigDecimal.valueOf(1))) == -1) || importeCD.compareTo(umbral.subtract(BigDecimal.valueOf(1))) == 0 || importeCD.compareTo(umbral.add(BigDecimal.valueOf(1))) == 0 )) {
							error = 0;
						}else{
							error = 1;
						}
					}else{
						if (!((importeCD.compareTo(cantidad.multiply(porcentaje).subtract(BigDecimal.valueOf(1))) == 1 && importeCD.compareTo(cantidad.multiply(porcentaje).add(BigDecimal.valueOf(1))) == -1) || importeCD.compareTo(cantidad.multiply(porcentaje).subtract(BigDecimal.valueOf(1))) == 0 || importeCD.compareTo(cantidad.multiply(porcentaje).add(BigDecimal.valueOf(1))) == 0 )) {
							error = 0;
						}else{
							error = 1;
						}
					}

					// Damage of exactly 80 still raises the notice; it must be strictly above 80.
					if (error == 0 || danioCantidad.compareTo(BigDecimal.valueOf(80)) != 1) {
						notificarError(codigoError);
						return;
					} else {
						quitarError(codigoError);
					}
				} else {
					quitarError(codigoError);
				}
			}
		}catch (Exception ex) {
			LOGGER.error("******************************************* Error al realizar la validacion: " + getClass().getSimpleName() + " " + ex.toString());
			// Here a failure such as a missing map entry also raises the notice, not only a log
			// line.
			notificarError(codigoError);
		}
	}

}
