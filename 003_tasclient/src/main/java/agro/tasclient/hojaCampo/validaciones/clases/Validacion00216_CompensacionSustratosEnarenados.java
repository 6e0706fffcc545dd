/*
 * Checks compensation for substrates or sanded soils (codes starting "CR") on each risk of the
 * plot. Such a risk must be risk "08" with a first insured capital of type 2 or 0. Its importeCD
 * must lie between a fixed floor and a share of the base quantity, both set by the line and crop
 * system. The first failing risk raises notice codigoError and returns; passing and non-CR risks
 * clear it, and exceptions are only logged.
 */
package agro.tasclient.hojaCampo.validaciones.clases;

import agro.tasclient.MainApp;
import agro.tasclient.hojaCampo.validaciones.Validacion;
import agro.tasclient.hojaCampo.validaciones.dao.Validacion00216_CompensacionSustratosEnarenadosDAO;
import agro.tasclient.hojaCampo.validaciones.dao.ValidacionCompensacionesDAO;

import es.agroseguro.tablet2020.model.predocumento.CondicionadoRiesgo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;

public class Validacion00216_CompensacionSustratosEnarenados extends Validacion {
	private static final Logger LOGGER = Logger.getLogger(Validacion00216_CompensacionSustratosEnarenados.class);

	public Validacion00216_CompensacionSustratosEnarenados() {
		Validacion00216_CompensacionSustratosEnarenadosDAO obj = new Validacion00216_CompensacionSustratosEnarenadosDAO();
		this.datos = (HashMap) obj.getDatos();

		ValidacionCompensacionesDAO obj2 = new ValidacionCompensacionesDAO();
		this.datosParcela = (HashMap) obj2.getDatos();
	}//constructor.

	@Override
	public void ejecutar(String codigoError) {
		try {
			BigDecimal valorAsegurado = (BigDecimal) this.datos.get("valorAsegurado");
			// Unboxed, so a missing sisCult throws into the catch.
			int sisCult = (Integer) this.datos.get("sisCult");
			List riesgos = (List) this.datosParcela.get("riesgos");
			List condicionados = (List) this.datosParcela.get("condicionados");
			BigDecimal precio = (BigDecimal) this.datosParcela.get("precio");
			BigDecimal cantidadPrincipal = (BigDecimal) this.datosParcela.get("cantidadPrincipal");
			String codigoRiesgo;
			String codCompensacion;
			BigDecimal cantidad;
			BigDecimal importeCD;
			int tipoCosecha;

			for (int i = 0; i < riesgos.size(); i++) {
				codigoRiesgo = (String) ((HashMap) riesgos.get(i)).get("codigoRiesgo");
				codCompensacion = (String) ((HashMap) riesgos.get(i)).get("codCompensacion");
				importeCD = (BigDecimal) ((HashMap) riesgos.get(i)).get("importeCD");
				cantidad = valorAsegurado;
				// Read from the first insured capital of tasacionHC; it is re-read on every pass
				// although it does not depend on the risk.
				tipoCosecha = MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getTipo();
				// Starts at 0, the failing value, so a line other than 306 or 328 leaves it there
				// and raises the notice.
				int error = 0;

				if (!codCompensacion.equals("0") && codCompensacion.startsWith("CR")) {
					if (!codigoRiesgo.equals("08")) {
						notificarError(codigoError);
						return;
					}
					if (tipoCosecha != 2 && tipoCosecha != 0) {
						notificarError(codigoError);
						return;
					}

					List fechasRiesgos = (List)((HashMap) riesgos.get(i)).get("fechasRiesgos");
					// The base switches to cantidadPrincipal times precio when a matching
					// condicionado has no complementary guarantee end date or a risk date is after
					// it.
					for (int j = 0; j < fechasRiesgos.size(); j++) {
						for (int c = 0; c < condicionados.size(); c++) {
							if ((((CondicionadoRiesgo)condicionados.get(c)).getCodigoRiesgo().equals(codigoRiesgo)) && (((CondicionadoRiesgo)condicionados.get(c)).getFFinGarantiasComplementaria() == null || ((Date)fechasRiesgos.get(j)).after(((CondicionadoRiesgo)condicionados.get(c)).getFFinGarantiasComplementaria()))) {
								cantidad = cantidadPrincipal.multiply(precio);
							}
						}
					}

					if (MainApp.tasacionHC.getCabecera().getLinea() == 306) {
						if (sisCult == 12 || sisCult == 14) {
							if (!((importeCD.compareTo(BigDecimal.valueOf(600)) == 1 && importeCD.compareTo(cantidad.multiply(BigDecimal.valueOf(0.3))) == -1) || importeCD.compareTo(BigDecimal.valueOf(600)) == 0 || importeCD.compareTo(cantidad.multiply(BigDecimal.valueOf(0.3))) == 0)) {
								error = 0;
							}else{
								error = 1;
							}
						}else{
							if (sisCult == 13 || sisCult == 15) {
								if (!((importeCD.compareTo(BigDecimal.valueOf(600)) == 1 && importeCD.compareTo(cantidad.multiply(BigDecimal.valueOf(0.2))) == -1) || importeCD.compareTo(BigDecimal.valueOf(600)) == 0 || importeCD.compareTo(cantidad.multiply(BigDecimal.valueOf(0.2))) == 0)) {
									error = 0;
								}else{
									error = 1;
								}
							}else{
								notificarError(codigoError);
								return;
							}
						}
					}else if (MainApp.tasacionHC.getCabecera().getLinea() == 328) {
						if (!((importeCD.compareTo(BigDecimal.valueOf(500)) == 1 && importeCD.compareTo(cantidad.multiply(BigDecimal.valueOf(0.15))) == -1) || importeCD.compareTo(BigDecimal.valueOf(500)) == 0 || importeCD.compareTo(cantidad.multiply(BigDecimal.valueOf(0.15))) == 0)) {
							error = 0;
						}else{
							error = 1;
						}
					}

					if (error == 0) {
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
			// Errors are only logged, leaving the notice as the last call set it.
			LOGGER.error("******************************************* Error al realizar la validacion: " + getClass().getSimpleName() + " " + ex.toString());
		}
	}

}
