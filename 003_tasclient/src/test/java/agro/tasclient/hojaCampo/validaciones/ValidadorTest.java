/*
 * Runs the validation rules registered in VALIDACIONES against sheets built in memory, then checks
 * which error codes end up in MainApp.oListErrores. Each test calls begin before touching the
 * database, and limpiar rolls back afterwards. That removes any filter rows or deactivations a
 * test added and also clears the shared sheet and error list. hoja sets the four amounts that the
 * rules check, riesgo builds each risk, and codigos reduces the errors to sorted five-character
 * codes so the order in which rules run does not matter.
 */
package agro.tasclient.hojaCampo.validaciones;

import static agro.tasclient.dao.mybatis.SentenciasPrueba.sql;
import static org.junit.jupiter.api.Assertions.assertEquals;

import agro.tasclient.MainApp;
import agro.tasclient.dao.mybatis.TransactionManager;
import agro.tasclient.hojaCampo.service.HojaCampoService;

import es.agroseguro.tablet2020.model.datosvariables.DatosVariables;
import es.agroseguro.tablet2020.model.datosvariables.SistemaCultivo;
import es.agroseguro.tablet2020.model.predocumento.CapitalAsegurado;
import es.agroseguro.tablet2020.model.predocumento.CapitalesAsegurados;
import es.agroseguro.tablet2020.model.predocumento.Cosecha;
import es.agroseguro.tablet2020.model.predocumento.FechasOcurrencia;
import es.agroseguro.tablet2020.model.tasacionhc.Cabecera;
import es.agroseguro.tablet2020.model.tasacionhc.CondicionadoRiesgos;
import es.agroseguro.tablet2020.model.tasacionhc.DatosTasacionRiesgos;
import es.agroseguro.tablet2020.model.tasacionhc.DatosTasacionRiesgosDefinitivaGenerica;
import es.agroseguro.tablet2020.model.tasacionhc.Firma;
import es.agroseguro.tablet2020.model.tasacionhc.Identificador;
import es.agroseguro.tablet2020.model.tasacionhc.Parcela;
import es.agroseguro.tablet2020.model.tasacionhc.Peritacion;
import es.agroseguro.tablet2020.model.tasacionhc.RiesgoTasar;
import es.agroseguro.tablet2020.model.tasacionhc.RiesgosTasar;
import es.agroseguro.tablet2020.model.tasacionhc.TasacionHC;

import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Las validaciones de la hoja abierta, ejecutadas como lo hace HojaCampoController al dejar un paso
 * o al validar todo, con las filas de VALIDACIONES del esquema base.
 */
class ValidadorTest {

	/**
	 * The service reads the sheet from MainApp.tasacionHC and writes errors to
	 * MainApp.oListErrores, both set and cleared by the tests.
	 */
	private final HojaCampoService servicio = new HojaCampoService();

	@AfterEach
	void limpiar() {
		// Every test opens a transaction first, so this undoes the SQL from the test that just
		// ran.
		TransactionManager.INSTANCE.rollback();
		MainApp.tasacionHC = null;
		MainApp.oListErrores.clear();
	}

	/**
	 * Hoja de la línea 306 (modelo 111) con cuatro riesgos: poda (01, CP), sustratos (08, CR),
	 * limpieza (08, CL) y olivar (60); valor asegurado 10000, superficie afectada 2.
	 */
	private static TasacionHC hoja(String poda, String sustratos, String limpieza, String calidadOlivar) {
		// Header, capital type, insured value and cultivation system are the same in every call.
		// Only the four amounts passed in change between sheets.
		TasacionHC tasacion = new TasacionHC();
		tasacion.setIdentificador(new Identificador());
		tasacion.getIdentificador().setPlan(2099);
		tasacion.setCabecera(new Cabecera());
		tasacion.getCabecera().setLinea(306);
		tasacion.getCabecera().setModelo(111);
		CapitalAsegurado capital = new CapitalAsegurado();
		capital.setTipo(2);
		capital.setValorAsegurado(new BigDecimal("10000"));
		capital.setDatosVariables(new DatosVariables());
		capital.getDatosVariables().setSisCult(new SistemaCultivo());
		capital.getDatosVariables().getSisCult().setValor(12);
		tasacion.setParcelaReal(new Parcela());
		tasacion.getParcelaReal().setCosecha(new Cosecha());
		tasacion.getParcelaReal().getCosecha().setCapitalesAsegurados(new CapitalesAsegurados());
		tasacion.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().add(capital);
		tasacion.setCondicionadoRiesgos(new CondicionadoRiesgos());
		tasacion.setPeritacion(new Peritacion());
		tasacion.getPeritacion().setRiesgosPeritacion(new RiesgosTasar());
		List<RiesgoTasar> riesgos = tasacion.getPeritacion().getRiesgosPeritacion().getRiesgoTasar();
		// The pruning amount goes into importeCD under code CP1, with a quantity damage of 90.
		riesgos.add(riesgo("01", "CP1", poda, "90", null));
		riesgos.add(riesgo("08", "CR1", sustratos, null, null));
		riesgos.add(riesgo("08", "CL1", limpieza, null, null));
		// The olive risk has no compensation. Its quantity damage is fixed at 100 and its quality
		// damage is the argument, so 170 gives 270 and 160 gives 260.
		riesgos.add(riesgo("60", null, null, "100", calidadOlivar));
		tasacion.setFirma(new Firma());
		tasacion.getFirma().setMailAsegurado("");
		return tasacion;
	}

	/**
	 * Every risk gets an affected area of 2. A null string leaves the matching BigDecimal null,
	 * which is how a risk is built without a compensation amount or a quality damage.
	 */
	private static RiesgoTasar riesgo(String codigo, String compensacion, String importe, String cantidad, String calidad) {
		DatosTasacionRiesgosDefinitivaGenerica datos = new DatosTasacionRiesgosDefinitivaGenerica();
		datos.setSuperficieAfectada(new BigDecimal("2"));
		datos.setCodCompensacionDecuccion(compensacion);
		// new BigDecimal(null) would throw NullPointerException, hence the check before each
		// conversion.
		datos.setImporteCD(importe == null ? null : new BigDecimal(importe));
		datos.setDanioCantidad(cantidad == null ? null : new BigDecimal(cantidad));
		datos.setDanioCalidad(calidad == null ? null : new BigDecimal(calidad));
		RiesgoTasar riesgo = new RiesgoTasar();
		riesgo.setCodigo(codigo);
		riesgo.setFechasOcurrencia(new FechasOcurrencia());
		riesgo.setDatosTasacionRiesgos(new DatosTasacionRiesgos());
		riesgo.getDatosTasacionRiesgos().setDatosTasacionRiesgosDefinitivaGenerica(datos);
		return riesgo;
	}

	private static List<String> codigos() {
		// Takes the code at the start of each message, for example "00215" from "00215: ...". It
		// then sorts the codes so the comparison does not depend on the order the rules run in.
		return MainApp.oListErrores.stream().map(e -> e.substring(0, 5)).sorted().collect(Collectors.toList());
	}

	/**
	 * Fuera de rango: poda 700 (debe ser 500), sustratos 400 (600 a 3000), limpieza 1200 (300 a
	 * 1000) y olivar 100 + 170 (máximo 260). Una hoja en rango quita los cuatro errores.
	 */
	@Test
	void lasCompensacionesYLosDaniosDelOlivarAvisanSoloFueraDeSuRegla() {
		TransactionManager.INSTANCE.begin();
		MainApp.tasacionHC = hoja("700", "400", "1200", "170");
		// Step 6 is the step whose departure these rules check.
		servicio.iniciarValidaciones(6);
		assertEquals(List.of("00215", "00216", "00217", "00218"), codigos());

		// Every amount is inside its range: pruning 500, substrates 1000 between 600 and 3000,
		// cleaning 500 between 300 and 1000, and olive 100 plus 160 equals 260. The 260 case shows
		// the olive maximum is inclusive, and the empty result shows the errors from the first run
		// were cleared.
		MainApp.tasacionHC = hoja("500", "1000", "500", "160");
		servicio.iniciarValidaciones(6);
		assertEquals(List.of(), codigos());
	}

	/** Quitar la compensación de limpieza que estaba fuera de rango quita también su aviso. */
	@Test
	void sinCompensacionDeLimpiezaSeQuitaSuAviso() {
		TransactionManager.INSTANCE.begin();
		MainApp.tasacionHC = hoja("500", "1000", "1200", "160");
		servicio.iniciarValidaciones(6);
		assertEquals(List.of("00217"), codigos());

		MainApp.tasacionHC.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(2).getDatosTasacionRiesgos()
				.getDatosTasacionRiesgosDefinitivaGenerica().setCodCompensacionDecuccion("0");
		servicio.iniciarValidaciones(6);
		assertEquals(List.of(), codigos());
	}

	/**
	 * La del correo solo aplica al paso 6 y la del olivar está desactivada: dejar el paso 1 no
	 * valida el correo, validar todo sí, y la del olivar no se ejecuta nunca.
	 */
	@Test
	void validarTodoEjecutaLasDeCadaPasoMenosLasDesactivadas() throws Exception {
		TransactionManager.INSTANCE.begin();
		// Both changes happen inside the test's transaction and are rolled back by limpiar. The
		// filter ties 00128 to step 6, and ACTIVA 'N' switches 00218 off.
		sql("INSERT INTO VALIDACIONES_FILTROS (CODIGO, PASO) VALUES ('00128', 6)",
				"UPDATE VALIDACIONES SET ACTIVA = 'N' WHERE CODIGO = '00218'");
		MainApp.tasacionHC = hoja("700", "400", "1200", "170");
		MainApp.tasacionHC.getFirma().setMailAsegurado("asegurado.sin.arroba");

		// Leaving step 1 skips 00128, because of its step-6 filter, and 00218, because it is
		// inactive. The three compensation rules have no filter and still report.
		servicio.iniciarValidaciones(1);
		assertEquals(List.of("00215", "00216", "00217"), codigos());

		// Step 0 runs the rules of every step, so 00128 now reports the address without "@". 00218
		// is still missing because it is inactive.
		servicio.iniciarValidaciones(0);
		assertEquals(List.of("00128", "00215", "00216", "00217"), codigos());
	}
}
