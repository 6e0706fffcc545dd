/*
 * Checks how HojaCampoConjuntaController.distribuirCalculos spreads the definitive PRE, PRF and
 * lost kilos of MainApp.tasacionHC over the included sheets of MainApp.tasacionHCConjunta. Each
 * test starts from three included sheets of insured value 100, built in those static fields before
 * it runs. It then may change the total or the sharing concept, runs the distribution and reads
 * the shares back from the same list the controller wrote into.
 */
package agro.tasclient.hojaCampo.conjunta.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;

import agro.tasclient.MainApp;

import es.agroseguro.tablet2020.model.tasacionhc.Cabecera;
import es.agroseguro.tablet2020.model.tasacionhc.Peritacion;
import es.agroseguro.tablet2020.model.tasacionhc.ResultadoPeritacion;
import es.agroseguro.tablet2020.model.tasacionhc.TasacionHC;
import es.agroseguro.tablet2020.model.tasacionhc.TasadasConjuntamente;
import es.agroseguro.tablet2020.model.tasacionhc.resultadosperitacion.ResultadoPeritacionDefinitiva;
import es.agroseguro.tablet2020.model.tasacionhc_conjunta.TasacionHCConjunta;
import es.agroseguro.tablet2020.model.tasacionhc_conjunta.TasacionIncluidasHC;
import es.agroseguro.tablet2020.model.tasacionhc_conjunta.TasacionesIncluidasHC;

import java.math.BigDecimal;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Distribución del resultado de la tasación conjunta entre sus hojas incluidas.
 */
class HojaCampoConjuntaControllerTest {

	/**
	 * The included-sheet list owned by MainApp.tasacionHCConjunta, kept so the asserts read
	 * exactly what the controller filled in.
	 */
	private List<TasacionIncluidasHC> hojas;

	@BeforeEach
	void conjuntaDeTresHojas() {
		// Totals to share out: PRE 1000, PRF 700 and 100 lost kilos, taken by the controller from
		// the definitive result of MainApp.tasacionHC.
		ResultadoPeritacionDefinitiva definitiva = new ResultadoPeritacionDefinitiva();
		definitiva.setPre(1000);
		definitiva.setPrf(700);
		definitiva.setKilosPerdidos(100);
		ResultadoPeritacion resultado = new ResultadoPeritacion();
		resultado.setResultadoPeritacionDefinitiva(definitiva);
		Peritacion peritacion = new Peritacion();
		peritacion.setResultadoPeritacion(resultado);
		Cabecera cabecera = new Cabecera();
		cabecera.setModelo(104);
		MainApp.tasacionHC = new TasacionHC();
		MainApp.tasacionHC.setCabecera(cabecera);
		MainApp.tasacionHC.setPeritacion(peritacion);
		MainApp.tasacionHCConjunta = new TasacionHCConjunta();
		MainApp.tasacionHCConjunta.setTasacionesIncluidasHC(new TasacionesIncluidasHC());
		hojas = MainApp.tasacionHCConjunta.getTasacionesIncluidasHC().getTasacionIncluidasHC();
		for (int i = 0; i < 3; i++) {
			TasacionIncluidasHC hoja = new TasacionIncluidasHC();
			hoja.setValorAsegurado(new BigDecimal(100));
			hojas.add(hoja);
		}
		// Set to "distribuir" so the first test can see distributing reset it to "".
		MainApp.TC_distribuir_cerrar = "distribuir";
	}

	@Test
	void repartePorValorAseguradoYElRestoVaALaUltima() {
		// With equal insured values each share is a third: 1000 / 3 gives 333 to the first sheets
		// and the last takes the rest, 1000 − 333 − 333 = 334; likewise PRF 700 − 233 − 233 = 234
		// and kilos 100 − 33 − 33 = 34.
		new HojaCampoConjuntaController().distribuirCalculos();
		assertEquals(333, hojas.get(0).getPre());
		assertEquals(334, hojas.get(2).getPre());
		assertEquals(234, hojas.get(2).getPrf());
		assertEquals(34, hojas.get(2).getKilosPerdidos());
		assertEquals("", MainApp.TC_distribuir_cerrar);
	}

	@Test
	void unTotalPequenoNoDejaNegativaLaUltimaHoja() {
		// A PRE of 2 over four sheets of 100 is 0.5 each; if each share were rounded up, the last
		// would get 2 − 1 − 1 − 1 = −1, and the test expects 0 there instead.
		MainApp.tasacionHC.getPeritacion().getResultadoPeritacion().getResultadoPeritacionDefinitiva().setPre(2);
		TasacionIncluidasHC cuarta = new TasacionIncluidasHC();
		cuarta.setValorAsegurado(new BigDecimal(100));
		hojas.add(cuarta);
		new HojaCampoConjuntaController().distribuirCalculos();
		assertEquals(1, hojas.get(1).getPre());
		assertEquals(0, hojas.get(2).getPre());
		assertEquals(0, hojas.get(3).getPre());
	}

	@Test
	void repartePorSuperficieYUnaHojaSinSuperficieNoRecibeNada() {
		MainApp.tasacionHCConjunta.setTasadasConjuntamente(new TasadasConjuntamente());
		MainApp.tasacionHCConjunta.getTasadasConjuntamente().setConceptoReparto(HojaCampoConjuntaController.SUPERFICIE);
		hojas.get(0).setSuperficieReal(new BigDecimal("1.5"));
		hojas.get(1).setSuperficieReal(new BigDecimal("0.5"));
		// By surface, 1.5 and 0.5 out of 2.0 give 1000 × 1.5 / 2 = 750 and 1000 × 0.5 / 2 = 250;
		// the third sheet has no surface set and gets 0.
		new HojaCampoConjuntaController().distribuirCalculos();
		assertEquals(750, hojas.get(0).getPre());
		assertEquals(250, hojas.get(1).getPre());
		assertEquals(0, hojas.get(2).getPre());
	}
}
