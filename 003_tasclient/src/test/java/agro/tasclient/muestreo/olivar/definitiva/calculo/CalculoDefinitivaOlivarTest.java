/*
 * Checks the olive-grove sampling calculation for the 46-25 visit end to end. Each test builds a
 * TasacionHC by hand and publishes it through the static MainApp.tasacionHC field. It then runs
 * the calculation that FactoriaCalculos returns for model 114 and reads the results the
 * calculation wrote back into the same objects. Every test runs inside a transaction opened in
 * abrir, where create_DEDUCCIONES is called, and rolled back in deshacer. Rows a test inserts into
 * DEDUCCIONES therefore reach only that test. The static sheet is cleared afterwards, so no test
 * sees the previous one's sheet.
 */
package agro.tasclient.muestreo.olivar.definitiva.calculo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import agro.tasclient.MainApp;
import agro.tasclient.actualizador.ActualizacionMapper;
import agro.tasclient.dao.mybatis.DAOFactory;
import agro.tasclient.dao.mybatis.TransactionManager;
import agro.tasclient.muestreo.calculo.FactoriaCalculos;

import es.agroseguro.tablet2020.model.datosperitacion.DatosPeritacion;
import es.agroseguro.tablet2020.model.datosperitacion.NumeroUnidades;
import es.agroseguro.tablet2020.model.datosvariables.DatosVariables;
import es.agroseguro.tablet2020.model.datosvariables.Destino;
import es.agroseguro.tablet2020.model.predocumento.CapitalAsegurado;
import es.agroseguro.tablet2020.model.predocumento.CapitalesAsegurados;
import es.agroseguro.tablet2020.model.predocumento.Cosecha;
import es.agroseguro.tablet2020.model.tasacionhc.Cabecera;
import es.agroseguro.tablet2020.model.tasacionhc.DatosTasacionRiesgos;
import es.agroseguro.tablet2020.model.tasacionhc.DatosTasacionRiesgosDefinitivaOlivar;
import es.agroseguro.tablet2020.model.tasacionhc.Identificador;
import es.agroseguro.tablet2020.model.tasacionhc.Parcela;
import es.agroseguro.tablet2020.model.tasacionhc.Peritacion;
import es.agroseguro.tablet2020.model.tasacionhc.RiesgoTasar;
import es.agroseguro.tablet2020.model.tasacionhc.RiesgosTasar;
import es.agroseguro.tablet2020.model.tasacionhc.TasacionHC;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.Muestreo;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosolivar.definitivaunico.DatosVisitasAnteriores;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosolivar.definitivaunico.Estrato4625;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosolivar.definitivaunico.MuestraAfeccion;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosolivar.definitivaunico.MuestraProduccion;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosolivar.definitivaunico.MuestreoOlivarDefinitivaUnico;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosolivar.definitivaunico.RendimientoAsegurado;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosolivar.definitivaunico.ResumenMuestreo;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosolivar.definitivaunico.TablaPorcentajesAfeccion;
import es.agroseguro.tipostablet2020.SiNo;

import java.math.BigDecimal;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Cálculo del muestreo de olivar de la visita definitiva (46-25) sobre una parcela de 100 olivos
 * en un estrato (de tres), con dos muestras de 20 y 30 kg en el olivo y 2 y 4 kg en el suelo
 * (200 frutos/kg), 6.000 kg asegurados a 0,50 €/kg y riesgo 01.
 */
class CalculoDefinitivaOlivarTest {

	/**
	 * Mapper created per test inside the open transaction; tests use it to insert DEDUCCIONES rows
	 * keyed by plan, line and variety.
	 */
	private ActualizacionMapper actualizacion;

	@BeforeEach
	void abrir() {
		// The transaction is opened before the mapper is created and create_DEDUCCIONES runs, so
		// the rollback in deshacer covers the table setup and any inserts.
		TransactionManager.INSTANCE.begin();
		actualizacion = DAOFactory.INSTANCE.createDAO(ActualizacionMapper.class);
		actualizacion.create_DEDUCCIONES();
	}

	@AfterEach
	void deshacer() {
		TransactionManager.INSTANCE.rollback();
		// The calculation reads its sheet from this static field, so it is reset here to keep one
		// test's sheet from leaking into the next.
		MainApp.tasacionHC = null;
	}

	/**
	 * Builds a stratum with the given tree count and nothing harvested; with zero trees it pads
	 * the three-stratum list without adding production.
	 */
	private static Estrato4625 estrato(int arboles) {
		Estrato4625 estrato = new Estrato4625();
		estrato.setNumeroArboles(arboles);
		estrato.setArbolesRecolectadosTotalmente(0);
		estrato.setProduccionRecolectada(BigDecimal.ZERO);
		return estrato;
	}

	private static MuestraProduccion muestra(int kilosOlivo, int kilosSuelo) {
		MuestraProduccion muestra = new MuestraProduccion();
		muestra.setKilosOlivo(BigDecimal.valueOf(kilosOlivo));
		muestra.setKilosSuelo(BigDecimal.valueOf(kilosSuelo));
		return muestra;
	}

	/** afectados1 y afectados2: frutos de la muestra de afección en las clases del 10 y del 50 %. */
	private static TasacionHC parcela(int afectados1, int afectados2) {
		TasacionHC tasacion = new TasacionHC();
		tasacion.setIdentificador(new Identificador());
		tasacion.getIdentificador().setPlan(2099);
		tasacion.setCabecera(new Cabecera());
		tasacion.getCabecera().setModelo(114);
		tasacion.getCabecera().setLinea(999);
		CapitalAsegurado capital = new CapitalAsegurado();
		// 6,000 kg insured at 0.50 €/kg; the price is what turns the kilos lost in quality into
		// importeCD.
		capital.setCantidadPrincipal(BigDecimal.valueOf(6000));
		capital.setPrecio(new BigDecimal("0.5"));
		capital.setDatosVariables(new DatosVariables());
		capital.getDatosVariables().setDest(new Destino());
		capital.getDatosVariables().getDest().setValor(20);
		tasacion.setParcelaReal(new Parcela());
		tasacion.getParcelaReal().setCosecha(new Cosecha());
		tasacion.getParcelaReal().getCosecha().setVariedad(7);
		tasacion.getParcelaReal().getCosecha().setCapitalesAsegurados(new CapitalesAsegurados());
		tasacion.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().add(capital);
		RiesgoTasar riesgo = new RiesgoTasar();
		riesgo.setCodigo("01");
		riesgo.setDatosTasacionRiesgos(new DatosTasacionRiesgos());
		riesgo.getDatosTasacionRiesgos().setDatosTasacionRiesgosDefinitivaOlivar(new DatosTasacionRiesgosDefinitivaOlivar());
		tasacion.setPeritacion(new Peritacion());
		tasacion.getPeritacion().setDatosVariablesPeritacion(new DatosPeritacion());
		// Las unidades reales sin valor, como en una hoja cargada.
		tasacion.getPeritacion().getDatosVariablesPeritacion().setNumUnidReales(new NumeroUnidades());
		tasacion.getPeritacion().setRiesgosPeritacion(new RiesgosTasar());
		tasacion.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().add(riesgo);

		// The results (PRE, PRF, kilos lost) start at zero and are overwritten by the calculation;
		// frutosKg and the 10 % and 50 % class percentages are inputs.
		ResumenMuestreo resumen = new ResumenMuestreo();
		resumen.setPre(0);
		resumen.setPrf(0);
		resumen.setKilosPerdidosCantidad(0);
		resumen.setKilosPerdidosCalidad(0);
		resumen.setUnidadesMuestreadas(1);
		resumen.setNumeroMuestrasAfeccion(0);
		resumen.setNumeroMuestrasProduccion(0);
		resumen.setTipoMuestra(1);
		resumen.setFrutosKg(BigDecimal.valueOf(200));
		resumen.setPerdidaActitudSN(SiNo.NO);
		resumen.setDatosVisitasAnteriores(new DatosVisitasAnteriores());
		resumen.setRendimientoAsegurado(new RendimientoAsegurado());
		resumen.setTablaPorcentajesAfeccion(new TablaPorcentajesAfeccion());
		resumen.getTablaPorcentajesAfeccion().setAfeccionCalidad1(BigDecimal.TEN);
		resumen.getTablaPorcentajesAfeccion().setAfeccionCalidad2(BigDecimal.valueOf(50));
		MuestreoOlivarDefinitivaUnico olivar = new MuestreoOlivarDefinitivaUnico();
		olivar.setResumenMuestreo(resumen);
		// Two samples average 25 kg on the tree and 3 kg on the ground, 28 kg per tree; over 100
		// trees that gives the PRE of 2,800 kg asserted below.
		Estrato4625 primero = estrato(100);
		primero.getMuestrasProduccion().add(muestra(20, 2));
		primero.getMuestrasProduccion().add(muestra(30, 4));
		MuestraAfeccion afeccion = new MuestraAfeccion();
		afeccion.setAfectados1(afectados1);
		afeccion.setAfectados2(afectados2);
		primero.getMuestrasAfeccion().add(afeccion);
		olivar.getEstrato().add(primero);
		olivar.getEstrato().add(estrato(0));
		olivar.getEstrato().add(estrato(0));
		tasacion.setMuestreo(new Muestreo());
		tasacion.getMuestreo().setMuestreoOlivarDefinitivaUnico(olivar);
		return tasacion;
	}

	/**
	 * MainApp.tasacionHC must be assigned before realizarCalculos, which works on that static
	 * sheet rather than on an argument.
	 */
	private static void calcular(TasacionHC tasacion) {
		MainApp.tasacionHC = tasacion;
		FactoriaCalculos.getInstance().obtenerCalculo(114, 46, 25).realizarCalculos();
	}

	/**
	 * Reads the amount from the first risk to value, the only one the built sheet has.
	 */
	private static BigDecimal importeCD(TasacionHC tasacion) {
		return tasacion.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(0).getDatosTasacionRiesgos()
				.getDatosTasacionRiesgosDefinitivaOlivar().getImporteCD();
	}

	/**
	 * 25 kg en el olivo y 3 en el suelo por árbol: PRE 2.800 kg; el suelo es un 10,71 % de daño
	 * en cantidad y la afección del 10 % sobre el resto un 8,93 % en calidad; por debajo del 15 %
	 * la deducción usa el 0,15 fijo.
	 */
	@Test
	void laParcelaDaPreDaniosPrfYDeduccion() {
		// Four fruits in the 10 % class and none in the 50 % class.
		TasacionHC tasacion = parcela(4, 0);

		calcular(tasacion);

		ResumenMuestreo resumen = tasacion.getMuestreo().getMuestreoOlivarDefinitivaUnico().getResumenMuestreo();
		// Kilos per tree for the stratum: 25 + 3 = 28.00.
		assertEquals(new BigDecimal("28.00"), tasacion.getMuestreo().getMuestreoOlivarDefinitivaUnico().getEstrato().get(0).getKilosTotal());
		assertEquals(2800, resumen.getPre());
		assertEquals(new BigDecimal("10.71"), resumen.getDanioCantidad2());
		assertEquals(new BigDecimal("8.93"), resumen.getDanioCalidad());
		// Total damage is the sum of quantity and quality damage: 10.71 + 8.93 = 19.64.
		assertEquals(new BigDecimal("19.64"), resumen.getDanio());
		// 3 kg on the ground per tree × 100 trees = 300 kg lost in quantity; 2,800 × 8.93 % ≈ 250
		// kg lost in quality.
		assertEquals(300, resumen.getKilosPerdidosCantidad());
		assertEquals(250, resumen.getKilosPerdidosCalidad());
		// PRF = 2,800 − 300 − 250 = 2,250.
		assertEquals(2250, resumen.getPrf());
		// 250 kg × 0.15 × 0.50 €/kg = 18.75.
		assertEquals(new BigDecimal("18.75"), importeCD(tasacion));
	}

	/**
	 * Con la relación de afección del estrato sobre el 15 % (3 frutos al 10 y 1 al 50: 20) el
	 * estrato cuenta afectado entero y el daño de calidad (89,29 %) toma la deducción de su
	 * variedad en DEDUCCIONES, no la de la variedad 0.
	 */
	@Test
	void porEncimaDelQuincePorCientoLaDeduccionEsLaDeLaVariedad() {
		// Rows for variety 0 (0.65) and variety 7 (0.4) under the same plan and line; the expected
		// amount only matches the 0.4 row.
		actualizacion.insertDEDUCCIONES(2099, 999, 0, 0.65);
		actualizacion.insertDEDUCCIONES(2099, 999, 7, 0.4);
		TasacionHC tasacion = parcela(3, 1);

		calcular(tasacion);

		// With the whole stratum affected, quality damage is 25 / 28 of the production: 89.29 %.
		assertEquals(new BigDecimal("89.29"), tasacion.getMuestreo().getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().getDanioCalidad());
		// 2,800 × 89.29 % = 2,500.12 kg; × 0.4 × 0.50 €/kg = 500.02.
		assertEquals(new BigDecimal("500.02"), importeCD(tasacion));
	}
}
