package agro.tasclient.entorno.service;

import static agro.tasclient.dao.mybatis.SentenciasPrueba.sql;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import agro.stwa.ticket.model.ResumenImpresionDataBean;
import agro.tasclient.dao.mybatis.TransactionManager;
import agro.tasclient.hojaCampo.service.HojaCampoJAXBService;

import com.google.gson.Gson;

import es.agroseguro.tablet2020.model.inspeccionstc.InspeccionSTC;
import es.agroseguro.tablet2020.model.tasacionhc.TasacionHC;
import es.agroseguro.tipostablet2020.MarcaImpresion;

import java.io.InputStream;
import java.util.List;

import javax.xml.bind.JAXBContext;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * La plantilla de impresión de una inspección STC, y las marcas de impresión de las hojas de campo
 * con el ticket resumen de las que se imprimen, sobre la base de datos local. Las plantillas y el
 * ticket se leen en JSON, que trae todos sus campos.
 */
class EntornoServiceImpresionTest {

	private final EntornoService servicio = new EntornoService();

	@AfterEach
	void limpiar() throws Exception {
		// Discards the uncommitted CULTIVOS and TIPOS_CAPITAL rows of the inspection test; the
		// committed rows of the print tests are deleted below.
		TransactionManager.INSTANCE.rollback();
		TransactionManager.INSTANCE.begin();
		sql("DELETE FROM TASACIONES_DETALLE WHERE PLAN = 2099 AND REFERENCIA_POLIZA = 'K123456'",
				"DELETE FROM TASACIONES_XML WHERE PLAN = 2099 AND REFERENCIA_POLIZA = 'K123456'", "DELETE FROM LINEAS WHERE PLAN = 2099 AND LIN117 = 309");
		TransactionManager.INSTANCE.commit();
	}

	/** Hoja de campo 17 (definitiva genérica, un riesgo) leída de su XML, con el número de hoja dado. */
	private static TasacionHC hoja(int hojaCampo) throws Exception {
		// Parsing fills the service's held tasación; the number is set afterwards so it overrides
		// the XML's.
		try (InputStream xml = EntornoServiceImpresionTest.class.getResourceAsStream("/agro/impresionhc/sisco/pdf/hojaCampo.xml")) {
			HojaCampoJAXBService.INSTANCE.getTasacionDesdeTasacionXML(xml);
		}
		TasacionHC tasacion = HojaCampoJAXBService.INSTANCE.getTasacionHC();
		tasacion.getIdentificador().setHojaCampo(hojaCampo);
		return tasacion;
	}

	private static void contiene(Object objeto, String... esperados) {
		// Gson writes every field, so one check covers nested values; each fragment is tested
		// alone, and the message shows the whole JSON.
		String json = new Gson().toJson(objeto);
		for (String esperado : esperados) {
			assertTrue(json.contains(esperado), esperado + " no está en " + json);
		}
	}

	@Test
	void laPlantillaDeLaInspeccionLlevaSusParcelasSiniestrosYFirma() throws Exception {
		TransactionManager.INSTANCE.begin();
		// Left uncommitted; "1 - UVA" and "0-PRODUCCION" in the expected JSON come from these two
		// rows.
		sql("INSERT INTO CULTIVOS VALUES (2099, 309, 1, 'UVA')", "INSERT INTO TIPOS_CAPITAL VALUES (2099, 309, 'P', 0, 'PRODUCCION')");
		// getResource without a leading slash resolves next to this class, in
		// agro/tasclient/entorno/service.
		InspeccionSTC inspeccion = (InspeccionSTC) JAXBContext.newInstance(InspeccionSTC.class).createUnmarshaller()
				.unmarshal(getClass().getResource("inspeccionSTC.xml"));

		contiene(servicio.cargarInformacionISTC(inspeccion), "\"referencia\":\"K123456\"", "\"peritos\":[\"456-2 ANA RUIZ (11111111H)\"]",
				"\"hojasIncluidas\":[\"17\"]", "\"resumenParcelas\":[\"3 - 45: PENDIENTE\"]", "\"nombreFirmante\":\"JOSÉ PEÑA NÚÑEZ\"",
				"\"conforme\":\"SI\"", "\"cultivoInforme\":\"1 - UVA\"", "\"tipo\":\"0-PRODUCCION\"", "\"variedad\":\"12-TEMPRANILLO\"",
				"\"ubicacion\":\"26 - 1 - 102 - A\"", "\"observaciones\":\"CEPAS ARRANCADAS\"",
				"\"filas\":[{\"campo1\":\"24-7\",\"campo2\":\"PEDRISCO\",\"campo3\":\"21/04/2024\"}]");
	}

	/** La hoja en estado 7 lo conserva; la otra pasa a 6. Cada riesgo de cada hoja es una fila del ticket. */
	@Test
	void lasHojasMarcadasParaImprimirPasanAlTicket() throws Exception {
		TransactionManager.INSTANCE.begin();
		// One INSERT with two rows: sheet 17 in state 2, sheet 18 in state 7.
		sql("INSERT INTO TASACIONES_DETALLE (PLAN, REFERENCIA_POLIZA, NIF_ASEGURADO, HOJA_CAMPO, ESTADO_HC) VALUES"
				+ " (2099, 'K123456', '12345678Z', 17, 2), (2099, 'K123456', '12345678Z', 18, 7)", "INSERT INTO LINEAS VALUES (2099, 309, 'VIÑEDO')");
		TransactionManager.INSTANCE.commit();
		List<TasacionHC> hojas = List.of(hoja(17), hoja(18));
		ResumenImpresionDataBean ticket = new ResumenImpresionDataBean();

		// With action 1 and false, both sheets are counted.
		assertEquals(2, servicio.marcarDocumentos(hojas, 1, false, ticket));

		// The marks are set on the TasacionHC objects passed in, so the list itself shows them.
		assertEquals(MarcaImpresion.I, hojas.get(1).getFirma().getMarcaImpresion());
		assertEquals(6, servicio.obtenerEstadoTasacion(2099, "K123456", "12345678Z", 17));
		assertEquals(7, servicio.obtenerEstadoTasacion(2099, "K123456", "12345678Z", 18));
		// The mark is also written into the stored XML.
		assertTrue(servicio.obtenerXMLTasacion(2099, "K123456", "12345678Z", 18).contains("<marcaImpresion>I</marcaImpresion>"));
		// Two rows, one per sheet, since each sheet has one risk.
		assertEquals(2, ticket.getDetalle().size());
		// Several fields in one fragment must be adjacent and in this order in Gson's output.
		contiene(ticket, "\"modeloId\":\"4\",\"modeloDes\":\"TASACIÓN DEFINITIVA\"", "\"peritoId\":\"456\"", "\"referenciaSeguro\":\"K123456\"",
				"\"lineaId\":\"309\",\"lineaDes\":\"VIÑEDO\"", "\"aseguradoNombre\":\"JOSÉ PEÑA NÚÑEZ\"", "\"hojaCampo\":\"18\"",
				"\"riesgoId\":\"01\",\"riesgoDes\":\"PEDRISCO\",\"hojaCampo\":\"17\",\"fechaTasacion\":\"05-05-2024\",\"conforme\":\"SI\"",
				"\"superficieAfectada\":\"2,50\",\"superficieReal\":\"2,40\"", "\"estadoTasacionId\":\"3\"", "\"pre\":\"12.000\",\"prf\":\"7.800\"",
				"\"porcentajeDanioCantidad\":\"35 %\"", "\"limiteMaximoPerdidas\":\"15,00 %\"");
	}

	/**
	 * JUnit converts "R" and "N" to MarcaImpresion by name: action 2 gives R, action 3 gives N.
	 */
	@ParameterizedTest
	@CsvSource({ "2, R", "3, N" })
	void lasHojasMarcadasParaReimprimirONoImprimirNoPasanAlTicket(int accion, MarcaImpresion marca) throws Exception {
		TransactionManager.INSTANCE.begin();
		sql("INSERT INTO TASACIONES_DETALLE (PLAN, REFERENCIA_POLIZA, NIF_ASEGURADO, HOJA_CAMPO, ESTADO_HC) VALUES (2099, 'K123456', '12345678Z', 17, 2)");
		TransactionManager.INSTANCE.commit();
		TasacionHC hoja = hoja(17);
		ResumenImpresionDataBean ticket = new ResumenImpresionDataBean();

		// Counts the sheet although nothing reaches the ticket; the true flag shows up as
		// envioPorCorreo S.
		assertEquals(1, servicio.marcarDocumentos(List.of(hoja), accion, true, ticket));

		assertEquals(marca, hoja.getFirma().getMarcaImpresion());
		// State 2 becomes 6, as in the printing case.
		assertEquals(6, servicio.obtenerEstadoTasacion(2099, "K123456", "12345678Z", 17));
		String xml = servicio.obtenerXMLTasacion(2099, "K123456", "12345678Z", 17);
		assertTrue(xml.contains("<marcaImpresion>" + marca + "</marcaImpresion>") && xml.contains("<envioPorCorreo>S</envioPorCorreo>"), xml);
		assertTrue(ticket.getDetalle().isEmpty());
	}
}
