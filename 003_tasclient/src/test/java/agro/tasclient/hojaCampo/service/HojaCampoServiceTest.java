/*
 * Tests HojaCampoService against the local database by saving a field sheet, reading it back,
 * refusing to save while opened for consultation, and running validations loaded by class name.
 * The tests change shared static state: ConstantesEntorno.aperturaConsulta, MainApp.tasacionHC and
 * MainApp.oListErrores. limpiar resets that state after each test. It also deletes, in its own
 * committed transaction, the XML and detail rows for plan 2099, sheet 951, reference R95 and NIF
 * N95. Those are the keys that hoja builds and that the tests write, so cleanup matches whatever a
 * test leaves behind.
 */
package agro.tasclient.hojaCampo.service;

import static agro.tasclient.dao.mybatis.SentenciasPrueba.sql;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import agro.tasclient.MainApp;
import agro.tasclient.constants.ConstantesEntorno;
import agro.tasclient.dao.mybatis.TransactionManager;
import agro.tasclient.entorno.service.EntornoService;

import es.agroseguro.tablet2020.model.predocumento.CapitalAsegurado;
import es.agroseguro.tablet2020.model.predocumento.CapitalesAsegurados;
import es.agroseguro.tablet2020.model.predocumento.Cosecha;
import es.agroseguro.tablet2020.model.predocumento.Identificador;
import es.agroseguro.tablet2020.model.tasacionhc.Asegurado;
import es.agroseguro.tablet2020.model.tasacionhc.Cabecera;
import es.agroseguro.tablet2020.model.tasacionhc.Firma;
import es.agroseguro.tablet2020.model.tasacionhc.Parcela;
import es.agroseguro.tablet2020.model.tasacionhc.TasacionHC;

import java.math.BigDecimal;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * La hoja de campo se graba en la base de datos local y se vuelve a leer como TasacionHC; las
 * validaciones se cargan por el nombre de su clase.
 */
class HojaCampoServiceTest {

	/**
	 * JUnit creates a new test instance for each method by default, so each test gets its own
	 * service; the state the service reads and writes lives in statics and the database.
	 */
	private final HojaCampoService servicio = new HojaCampoService();
	/**
	 * Used both by the assertions, to read the sheet's state, and by limpiar, to delete the rows
	 * the tests write.
	 */
	private final EntornoService entorno = new EntornoService();

	@AfterEach
	void limpiar() {
		// unaHojaAbiertaEnConsultaNoSeGraba sets this flag to true. Without resetting it, a later
		// test would see grabarTasacionHC return 2 and save nothing.
		ConstantesEntorno.aperturaConsulta = false;
		MainApp.tasacionHC = null;
		MainApp.oListErrores.clear();
		// The deletes run in their own transaction and are committed, so rows saved by
		// grabarTasacionHC do not carry over into the next test.
		TransactionManager.INSTANCE.begin();
		entorno.deleteHCTasacionXML(2099, 951, "R95", "N95");
		entorno.deleteHCTasacionDetalle(2099, 951, "R95", "N95");
		TransactionManager.INSTANCE.commit();
	}

	/**
	 * Builds the smallest sheet the tests need, with the same plan, reference, sheet and NIF that
	 * limpiar deletes. Parcel hoja 3 and parcela 12 are set so that obtenerHojaParcela can produce
	 * "3-12-951". The observations contain ñ so the XML round trip also checks non-ASCII text.
	 */
	private static TasacionHC hoja() {
		TasacionHC tasacion = new TasacionHC();
		// Written with its full name because the predocumento Identificador is the one imported.
		tasacion.setIdentificador(new es.agroseguro.tablet2020.model.tasacionhc.Identificador());
		tasacion.getIdentificador().setPlan(2099);
		tasacion.getIdentificador().setReferencia("R95");
		tasacion.getIdentificador().setHojaCampo(951);
		tasacion.setCabecera(new Cabecera());
		tasacion.getCabecera().setModelo(114);
		tasacion.getCabecera().setLinea(309);
		tasacion.getCabecera().setAsegurado(new Asegurado());
		tasacion.getCabecera().getAsegurado().setNif("N95");
		tasacion.setParcelaReal(new Parcela());
		tasacion.getParcelaReal().setHoja(3);
		tasacion.getParcelaReal().setParcela(12);
		tasacion.getParcelaReal().setCosecha(new Cosecha());
		tasacion.getParcelaReal().getCosecha().setCapitalesAsegurados(new CapitalesAsegurados());
		CapitalAsegurado capital = new CapitalAsegurado();
		capital.setSuperficie(new BigDecimal("2.5"));
		capital.setCantidadPrincipal(new BigDecimal("1200"));
		tasacion.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().add(capital);
		tasacion.setFirma(new Firma());
		tasacion.getFirma().setObservaciones("Daños en la peña");
		return tasacion;
	}

	/**
	 * Una hoja nueva (estado 1, aún su predocumento) grabada queda abierta (2) con su XML, que se
	 * lee como tasación.
	 */
	@Test
	void laHojaGrabadaSeLeeComoTasacionYQuedaAbierta() throws Exception {
		TransactionManager.INSTANCE.begin();
		// The detail row with ESTADO_HC 1 must exist and be committed before saving; the test then
		// expects the state to read back as 2.
		sql("INSERT INTO TASACIONES_DETALLE (PLAN, REFERENCIA_POLIZA, NIF_ASEGURADO, HOJA_CAMPO, ESTADO_HC) VALUES (2099, 'R95', 'N95', 951, 1)");
		TransactionManager.INSTANCE.commit();

		assertEquals(1, servicio.grabarTasacionHC(hoja()));

		Identificador identificador = new Identificador();
		identificador.setPlan(2099);
		identificador.setReferencia("R95");
		identificador.setHojaCampo(951);
		// Reads the XML just saved, using a predocumento Identificador with the same plan,
		// reference and sheet number.
		HojaCampoJAXBService.INSTANCE.cargarTasacion(identificador, "2");
		TasacionHC leida = HojaCampoJAXBService.INSTANCE.getTasacionHC();
		assertEquals("Daños en la peña", leida.getFirma().getObservaciones());
		assertEquals(114, leida.getCabecera().getModelo());
		assertEquals(2, entorno.obtenerEstadoTasacion(2099, "R95", "N95", 951));
		// The result joins hoja, parcela and hojaCampo with dashes: 3, 12 and 951 give "3-12-951".
		assertEquals("3-12-951", servicio.obtenerHojaParcela(2099, "R95", 951));
	}

	@Test
	void unaHojaAbiertaEnConsultaNoSeGraba() {
		// With consultation on, grabarTasacionHC returns 2 instead of 1. No XML is written, so the
		// lookup below finds nothing.
		ConstantesEntorno.aperturaConsulta = true;

		assertEquals(2, servicio.grabarTasacionHC(hoja()));
		assertNull(servicio.consultarTasacionesXML(2099, "R95", 951));
	}

	/**
	 * La validación registrada con una clase que no existe se salta y la del correo se ejecuta al
	 * dejar el paso; corregido el correo, el error se quita.
	 */
	@Test
	void unaValidacionSinClaseNoImpideLasDemas() throws Exception {
		TransactionManager.INSTANCE.begin();
		// INSERT OR REPLACE lets the test run whether or not codes 00001 and 00128 already exist;
		// the rollback at the end undoes both rows. Row 00001 names a class that cannot be loaded
		// from that package, so it has to be skipped without stopping 00128.
		sql("INSERT OR REPLACE INTO VALIDACIONES (CODIGO, PAQUETE, CLASE, TIPO_ERROR, DESCRIPTIVO_ERROR, GEN_OBSERVACIONES) VALUES"
				+ " ('00001', 'agro.tasclient.hojaCampo.validaciones.clases', 'Validacion00001_NoExiste', 'E', 'No existe', 'N'),"
				+ " ('00128', 'agro.tasclient.hojaCampo.validaciones.clases', 'Validacion00128_Email', 'E', 'Correo no válido', 'N')");
		MainApp.tasacionHC = hoja();
		MainApp.tasacionHC.getFirma().setMailAsegurado("asegurado.sin.arroba");

		// Each error is stored as code, colon and description, for example "00128: Correo no
		// válido".
		servicio.iniciarValidaciones(1);
		assertEquals(List.of("00128: Correo no válido"), MainApp.oListErrores);

		MainApp.tasacionHC.getFirma().setMailAsegurado("asegurado@correo.es");
		// Running the validations again with a valid address must leave the list empty, so earlier
		// errors are removed, not just added to.
		servicio.iniciarValidaciones(1);
		// Undoes the inserted VALIDACIONES rows; the assertion that follows only reads the
		// in-memory list.
		TransactionManager.INSTANCE.rollback();
		assertEquals(List.of(), MainApp.oListErrores);
	}
}
