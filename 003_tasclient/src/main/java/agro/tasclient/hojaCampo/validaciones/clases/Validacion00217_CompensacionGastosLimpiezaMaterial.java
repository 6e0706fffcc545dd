package agro.tasclient.hojaCampo.validaciones.clases;

import agro.tasclient.MainApp;
import agro.tasclient.hojaCampo.validaciones.Validacion;
import agro.tasclient.hojaCampo.validaciones.dao.Validacion00217_CompensacionGastosLimpiezaMaterialDAO;
import agro.tasclient.hojaCampo.validaciones.dao.ValidacionCompensacionesDAO;

import es.agroseguro.tablet2020.model.predocumento.CondicionadoRiesgo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;

public class Validacion00217_CompensacionGastosLimpiezaMaterial extends Validacion {
	private static final Logger LOGGER = Logger.getLogger(Validacion00217_CompensacionGastosLimpiezaMaterial.class);

	public Validacion00217_CompensacionGastosLimpiezaMaterial() {
		Validacion00217_CompensacionGastosLimpiezaMaterialDAO obj = new Validacion00217_CompensacionGastosLimpiezaMaterialDAO();
		this.datos = (HashMap) obj.getDatos();

		ValidacionCompensacionesDAO obj2 = new ValidacionCompensacionesDAO();
		this.datosParcela = (HashMap) obj2.getDatos();
	}//constructor.

	@Override
	public void ejecutar(String codigoError) {
		try {
			BigDecimal valorAsegurado = (BigDecimal) this.datos.get("valorAsegurado");
			// Unboxed here, so a missing sisCult throws into the catch.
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
				tipoCosecha = MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getTipo();
				// Starts at 0, the failing value; only the range check below sets it to 1.
				int error = 0;

				if (!codCompensacion.equals("0") && codCompensacion.startsWith("CL")) {
					if (!codigoRiesgo.equals("08")) {
						notificarError(codigoError);
						return;
					}
					// Accepts types 2 and 4, whereas the substrate check accepts 2 and 0.
					if (tipoCosecha != 2 && tipoCosecha != 4) {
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

					// Solo lineas 306 y 328
					if (MainApp.tasacionHC.getCabecera().getLinea() == 306 || MainApp.tasacionHC.getCabecera().getLinea() == 328) {
						// With base 5000 the cap is 500, so 300 to 500 inclusive passes; with base
						// 2000 the cap of 200 is below 300 and no amount passes.
						if (!((importeCD.compareTo(BigDecimal.valueOf(300)) == 1 && importeCD.compareTo(cantidad.multiply(BigDecimal.valueOf(0.1))) == -1) || importeCD.compareTo(BigDecimal.valueOf(300)) == 0 || importeCD.compareTo(cantidad.multiply(BigDecimal.valueOf(0.1))) == 0)) {
							error = 0;
						}else{
							error = 1;
						}
					}else{
						notificarError(codigoError);
						return;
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
