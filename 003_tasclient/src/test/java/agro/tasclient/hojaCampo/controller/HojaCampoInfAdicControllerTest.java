/*
 * JavaFX UI tests for the additional-information windows that open from field sheet 951. Each test
 * builds a TasacionHC in memory and passes it to abrirHoja. That method seeds the database in one
 * committed transaction with catalogues, the policy XML, the parcel history, claims and sheet 950
 * marshalled as an earlier appraisal, then starts the application and opens the sheet. The tests
 * click a window's entry, read its controls through enFx, press Cerrar and use hay to check that
 * the control is gone. The robot and the started Application are per-test fields, and cerrar tears
 * the application down after each test.
 */
package agro.tasclient.hojaCampo.controller;

import static agro.tasclient.dao.mybatis.SentenciasPrueba.sql;
import static agro.tasclient.hojaCampo.HojasCampoPrueba.enFx;
import static agro.tasclient.hojaCampo.HojasCampoPrueba.hoja;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import agro.tasclient.dao.mybatis.TransactionManager;
import agro.tasclient.hojaCampo.HojasCampoPrueba;
import agro.tasclient.hojaCampo.model.TablaDefoliacionPlatano;
import agro.tasclient.hojaCampo.model.TablaFirma;
import agro.tasclient.hojaCampo.model.TablaInfAdicIncidencias;

import es.agroseguro.tablet2020.model.datosperitacion.DatosPeritacion;
import es.agroseguro.tablet2020.model.datosperitacion.ParcelaSuperficie;
import es.agroseguro.tablet2020.model.infoadicional.polizars.ParcelaRS;
import es.agroseguro.tablet2020.model.infoadicional.polizars.ParcelasRS;
import es.agroseguro.tablet2020.model.infoadicional.polizars.PolizaRS;
import es.agroseguro.tablet2020.model.infoadicional.polizars.TipoCapital;
import es.agroseguro.tablet2020.model.infoadicional.polizars.TiposCapital;
import es.agroseguro.tablet2020.model.predocumento.FechaOcurrencia;
import es.agroseguro.tablet2020.model.predocumento.FechasOcurrencia;
import es.agroseguro.tablet2020.model.predocumento.Incidencia;
import es.agroseguro.tablet2020.model.predocumento.Incidencias;
import es.agroseguro.tablet2020.model.predocumento.Siniestro;
import es.agroseguro.tablet2020.model.predocumento.TasacionAnterior;
import es.agroseguro.tablet2020.model.tasacionhc.DatosAforo;
import es.agroseguro.tablet2020.model.tasacionhc.ObjectFactory;
import es.agroseguro.tablet2020.model.tasacionhc.Perito;
import es.agroseguro.tablet2020.model.tasacionhc.Peritos;
import es.agroseguro.tablet2020.model.tasacionhc.ResultadoPeritacion;
import es.agroseguro.tablet2020.model.tasacionhc.RiesgoTasar;
import es.agroseguro.tablet2020.model.tasacionhc.RiesgosTasar;
import es.agroseguro.tablet2020.model.tasacionhc.Siniestros;
import es.agroseguro.tablet2020.model.tasacionhc.TasacionHC;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosplatano.inmediataunico.CoeficientesXiTotal;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosplatano.inmediataunico.DefCantidad;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosplatano.inmediataunico.DefTumbadas;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosplatano.inmediataunico.DetalleDef;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosplatano.inmediataunico.Estrato2424;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosplatano.inmediataunico.MuestreoPlatanoInmediataUnico;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosplatano.inmediataunico.ResumenMuestreo;
import es.agroseguro.tablet2020.model.tasacionhc.resultadosperitacion.ResultadoPeritacionDefinitiva;

import java.io.StringWriter;
import java.math.BigDecimal;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.stream.Collectors;

import javax.xml.bind.JAXBContext;

import javafx.application.Application;
import javafx.scene.control.Label;
import javafx.scene.control.TableView;
import javafx.scene.control.TextArea;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.testfx.api.FxRobot;
import org.testfx.api.FxToolkit;

/**
 * Las ventanas de información adicional que el perito abre desde la hoja de campo 951, cuyos datos
 * tienen aforo, póliza, historial, siniestros, incidencias y una tasación anterior (la hoja 950).
 */
class HojaCampoInfAdicControllerTest {

	/**
	 * Drives clicks and node lookups against whatever stage the started application shows.
	 */
	private final FxRobot robot = new FxRobot();
	/**
	 * Set by abrirHoja and read by cerrar; it stays null if a test fails before the application
	 * starts, which is why cerrar checks it.
	 */
	private Application app;

	/**
	 * Registers the primary stage once for the class so that each test's application can be
	 * started on it and cleaned up from it.
	 */
	@BeforeAll
	static void registrar() throws Exception {
		FxToolkit.registerPrimaryStage();
	}

	@AfterEach
	void cerrar() throws Exception {
		// Without this guard a test that failed before arrancar would pass null to
		// cleanupApplication.
		if (app != null) {
			FxToolkit.cleanupApplication(app);
		}
	}

	/** La hoja 951 de la línea 300 con aforo, un siniestro de la póliza y la hoja 950 como tasación anterior. */
	private static TasacionHC hojaCompleta() {
		TasacionHC hoja = hoja(951);
		hoja.getCabecera().setLinea(300);
		hoja.setDatosAforo(new DatosAforo());
		hoja.getDatosAforo().setPrf(80);
		hoja.getDatosAforo().setNumArboles(1200);
		hoja.getDatosAforo().setEdad(7);
		hoja.getDatosAforo().setSuperficie(new BigDecimal("2.5"));
		hoja.setSiniestros(new Siniestros());
		Siniestro siniestro = new Siniestro();
		// Year 2098 and number 4 match the SINIESTROS_POLIZA row seeded in abrirHoja and appear as
		// "2098-4" in the expected Siniestros text.
		siniestro.setAnioSiniestro(2098);
		siniestro.setNumeroSiniestro(4);
		siniestro.setRiesgoDeclarado("PEDRISCO");
		// GregorianCalendar counts months from zero, so month 5 is shown as 06 in the expected
		// Siniestros line.
		siniestro.setFechaDeclarada(new GregorianCalendar(2098, 5, 3).getTime());
		hoja.getSiniestros().getSiniestro().add(siniestro);
		TasacionAnterior anterior = new TasacionAnterior();
		// This number links the sheet to the TASACIONES_ANTERIORES row for hoja 950, whose XML
		// comes from tasacionAnteriorXml.
		anterior.setHojaCampo(950);
		hoja.getTasacionesanteriores().getTasacionAnterior().add(anterior);
		return hoja;
	}

	/**
	 * La hoja 950, tasada antes en la misma parcela: un perito, observaciones, el riesgo 12 de PEDRISCO y
	 * un muestreo de plátano con un estrato.
	 */
	private static String tasacionAnteriorXml() throws Exception {
		TasacionHC anterior = hoja(950);
		// The zero-based month 6 is shown as 07 in the #fechaTasacion label checked by the
		// earlier-appraisal test.
		anterior.getCabecera().setFechaTasacion(new GregorianCalendar(2098, 6, 1).getTime());
		anterior.getFirma().setObservaciones("GRANIZO EN LA PARTE ALTA");
		anterior.getPeritacion().setPeritos(new Peritos());
		Perito perito = new Perito();
		perito.setCodigo(4321);
		perito.setNombrePerito("PERITO PRUEBA");
		anterior.getPeritacion().getPeritos().getPerito().add(perito);
		anterior.getPeritacion().setDatosVariablesPeritacion(new DatosPeritacion());
		anterior.getPeritacion().getDatosVariablesPeritacion().setSuperficieReal(new ParcelaSuperficie());
		anterior.getPeritacion().getDatosVariablesPeritacion().getSuperficieReal().setValor(new BigDecimal("2.4"));
		anterior.getPeritacion().setResultadoPeritacion(new ResultadoPeritacion());
		anterior.getPeritacion().getResultadoPeritacion().setResultadoPeritacionDefinitiva(new ResultadoPeritacionDefinitiva());
		// This PRE of 1000 is the value the earlier-appraisal test reads back from #valor6 as
		// "1.000".
		anterior.getPeritacion().getResultadoPeritacion().getResultadoPeritacionDefinitiva().setPre(1000);
		anterior.getPeritacion().setRiesgosPeritacion(new RiesgosTasar());
		RiesgoTasar riesgo = new RiesgoTasar();
		// Code and descriptive are joined as "12-PEDRISCO" in the summary table row, and the
		// single occurrence date fills that row's second column.
		riesgo.setCodigo("12");
		riesgo.setDescriptivo("PEDRISCO");
		riesgo.setFechasOcurrencia(new FechasOcurrencia());
		FechaOcurrencia fecha = new FechaOcurrencia();
		fecha.setFecha(new GregorianCalendar(2098, 5, 2).getTime());
		riesgo.getFechasOcurrencia().getFechaOcurrencia().add(fecha);
		anterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().add(riesgo);
		anterior.getMuestreo().setMuestreoPlatanoInmediataUnico(new MuestreoPlatanoInmediataUnico());
		anterior.getMuestreo().getMuestreoPlatanoInmediataUnico().setResumenMuestreo(new ResumenMuestreo());
		Estrato2424 estrato = new Estrato2424();
		estrato.setUnidades(10);
		estrato.setNombreEstrato("ESTRATO NORTE");
		estrato.setDefCantidad(new DefCantidad());
		DetalleDef plantas = new DetalleDef();
		// The id MT_B with value 3 is what the muestreo table later exposes through getB on its
		// first row.
		plantas.setId("MT_B");
		plantas.setValor(3);
		estrato.getDefCantidad().getPlantas().add(plantas);
		estrato.setCoeficientesXiTotal(new CoeficientesXiTotal());
		estrato.setDefTumbadas(new DefTumbadas());
		anterior.getMuestreo().getMuestreoPlatanoInmediataUnico().getEstrato().add(estrato);
		StringWriter xml = new StringWriter();
		// The context is built from the generated package, and the sheet is wrapped by
		// ObjectFactory.createTasacionHC so the marshaller gets a JAXBElement carrying the root
		// element name.
		JAXBContext.newInstance(TasacionHC.class.getPackage().getName()).createMarshaller().marshal(new ObjectFactory().createTasacionHC(anterior), xml);
		// Doubling each single quote lets the XML sit inside the quoted SQL literal of the
		// TASACIONES_ANTERIORES insert without ending it early.
		return xml.toString().replace("'", "''");
	}

	/** La póliza R13: la parcela 3-12 con 2,5 ha del tipo de capital 1. */
	private static String polizaXml() throws Exception {
		PolizaRS poliza = new PolizaRS();
		poliza.setParcelasRS(new ParcelasRS());
		ParcelaRS parcela = new ParcelaRS();
		parcela.setHoja(3);
		parcela.setParcela(12);
		parcela.setProvincia(46);
		parcela.setCultivo(1);
		parcela.setTiposCapital(new TiposCapital());
		TipoCapital tipo = new TipoCapital();
		tipo.setId(1);
		tipo.setSuperficie(new BigDecimal("2.5"));
		parcela.getTiposCapital().getTipoCapital().add(tipo);
		poliza.getParcelasRS().getParcelaRS().add(parcela);
		StringWriter xml = new StringWriter();
		// Here the PolizaRS object is marshalled directly with a context for its class, and its
		// text is placed unchanged inside the quoted POLIZAS_XML literal.
		JAXBContext.newInstance(PolizaRS.class).createMarshaller().marshal(poliza, xml);
		return xml.toString();
	}

	/** El programa en Entornos con la hoja, su condicionado y su información adicional, y la hoja abierta. */
	private void abrirHoja(TasacionHC hoja) throws Exception {
		// The in-memory sheet is handed over before the application starts; the catalogue and
		// additional-information rows are only written after arrancar returns.
		HojasCampoPrueba.preparar(hoja);
		app = HojasCampoPrueba.arrancar(robot);
		// Every delete and insert below runs in this one transaction, and nothing is visible to
		// the application until the commit.
		TransactionManager.INSTANCE.begin();
		// Emptying all 15 tables first means rows left by an earlier test or run cannot duplicate
		// or change what each window lists.
		for (String tabla : List.of("ECFM0138", "PROVINCIAS", "COMARCAS", "PFFM04", "PFFM04S", "CULTIVOS", "VARIEDADES", "TIPOS_CAPITAL", "MODELOS_TASACION",
				"LINEAS", "POLIZAS_XML", "HISTORIAL_PARCELAS", "SINIESTROS_POLIZA", "TASACIONES_ANTERIORES", "INFO_ADICIONAL")) {
			sql("DELETE FROM " + tabla);
		}
		sql("INSERT INTO ECFM0138 VALUES ('2099-12-31')", "INSERT INTO PROVINCIAS VALUES (46, '46 - VALENCIA')",
				"INSERT INTO COMARCAS VALUES (46, 1, '1 - HUERTA')", "INSERT INTO PFFM04 VALUES (46, 1, 10, '', '10 - ALBORAYA')", "INSERT INTO PFFM04S VALUES (46, 1, 10, '', '')",
				"INSERT INTO CULTIVOS VALUES (2099, 309, 1, 'TRIGO'), (2099, 300, 1, 'NARANJO')",
				"INSERT INTO VARIEDADES VALUES (2099, 309, 1, 10, 'CANDEAL'), (2099, 300, 1, 10, 'NAVEL')",
				"INSERT INTO TIPOS_CAPITAL VALUES (2099, 309, 'P1', 1, 'PRODUCCION'), (2099, 300, 'P1', 1, 'PRODUCCION')",
				"INSERT INTO MODELOS_TASACION VALUES (2099, 309, 2, NULL, 104, 'CEREAL'), (2099, 300, 2, NULL, 104, 'CITRICOS')",
				"INSERT INTO LINEAS VALUES (2099, 309, 'HERBACEOS'), (2099, 300, 'CITRICOS')",
				"INSERT INTO POLIZAS_XML VALUES (2099, 'R13', 'N13', '" + polizaXml() + "')",
				"INSERT INTO HISTORIAL_PARCELAS VALUES (2099, 'R13', 3, 12, 1, '<historial><plan>2098</plan></historial>')",
				"INSERT INTO SINIESTROS_POLIZA VALUES (2099, 'R13', 2098, 4, NULL)",
				"INSERT INTO INFO_ADICIONAL VALUES (2099, 309, NULL, 104, 1, 1, 'Superficie real', 'SUPERFICIE_REAL', 'superficieReal')",
				"INSERT INTO TASACIONES_ANTERIORES VALUES (2099, 'R13', 'N13', 3, 12, 1, 950, '" + tasacionAnteriorXml() + "')");
		// The sheet is opened only after the commit, so the windows read the seeded rows.
		TransactionManager.INSTANCE.commit();
		// The first click selects the row labelled 951 and the second opens it.
		robot.clickOn("951").clickOn("Abrir");
	}

	/**
	 * Returns true only when the query matches a node, so after Cerrar a false result shows that
	 * the window's control was removed.
	 */
	private boolean hay(String consulta) throws Exception {
		return enFx(() -> robot.lookup(consulta).tryQuery().isPresent());
	}

	/**
	 * The pipe is the delimiter because the expected texts contain commas. The single quotes keep
	 * the trailing space after "renuncia" and the run of spaces inside the policy line.
	 */
	@ParameterizedTest
	@CsvSource(delimiter = '|', value = {
			"Aforo|#listaAforo|PRF: 80, Número de árboles: 1.200, Edad: 7, Superficie: 2,5 ha",
			"Póliza|#listaPoliza|'Hoja 3, parcela 12: provincia 46, comarca , término , cultivo 1, variedad ,     Tipo de capital 1: 2,5 ha, 0 kg'",
			"5 años|#listaHistorial|<historial><plan>2098</plan></historial>",
			"Siniestros|#listaSiniestros|'Siniestro 2098-4: riesgo PEDRISCO, declarado el 03/06/2098, renuncia '" })
	void cadaVentanaMuestraLosDatosDeLaHojaYSeCierra(String entrada, String lista, String lineas) throws Exception {
		// The sheet is opened again for each row of the CSV, because cerrar disposes of the
		// application after every invocation.
		abrirHoja(hojaCompleta());
		robot.clickOn(entrada);
		// The list items are joined with ", " so the whole window is compared as one string. The
		// expected Aforo text shows 1200 as "1.200" and 2.5 as "2,5 ha".
		assertEquals(lineas, enFx(() -> robot.lookup(lista).queryListView().getItems().stream().map(String::valueOf).collect(Collectors.joining(", "))));
		robot.clickOn("Cerrar");
		// The same lookup that just found the list must now find nothing, which proves that Cerrar
		// closed the window.
		assertFalse(hay(lista));
	}

	@Test
	void lasIncidenciasSeAbrenConLaHojaYLasDe999VanAlFinal() throws Exception {
		TasacionHC hoja = hojaCompleta();
		Siniestro siniestro = hoja.getSiniestros().getSiniestro().get(0);
		siniestro.setIncidencias(new Incidencias());
		// Code 999 is added before 15, so the expected order 15 then 999 shows that the window
		// reorders the incidences and does not keep insertion order.
		for (int codigo : new int[] {999, 15}) {
			Incidencia incidencia = new Incidencia();
			incidencia.setCodigo(codigo);
			incidencia.setDescriptivo("INCIDENCIA " + codigo);
			siniestro.getIncidencias().getIncidencia().add(incidencia);
		}
		abrirHoja(hoja);
		// No entry is clicked before this lookup, so the incidences table must already be showing
		// once the sheet opens.
		assertEquals(List.of("15", "999"), enFx(() -> robot.lookup("#tablaInfAdicIncidencias").<TablaInfAdicIncidencias>queryTableView()
				.getItems().stream().map(TablaInfAdicIncidencias::getCodigo).collect(Collectors.toList())));
		robot.clickOn("Cerrar");
		assertFalse(hay("#tablaInfAdicIncidencias"));
	}

	@Test
	void laTasacionAnteriorMuestraSuFichaSusPestanasYSusRiesgos() throws Exception {
		abrirHoja(hojaCompleta());
		robot.clickOn("Tasaciones anteriores");
		assertEquals("01-07-2098", enFx(() -> robot.lookup("#fechaTasacion").queryAs(Label.class).getText()));
		assertEquals("1.000", enFx(() -> robot.lookup("#valor6").queryAs(Label.class).getText()));
		assertEquals("4321 - PERITO PRUEBA", enFx(() -> robot.lookup("#peritos").queryComboBox().getValue()));
		// The table reference is looked up once and reused, while its cell reads go through enFx.
		TableView<TablaFirma> tabla = robot.lookup("#tablaResumen").queryTableView();
		assertEquals("12-PEDRISCO", enFx(() -> tabla.getItems().get(0).getRiesgo()));
		// Column 1 holds the occurrence date of the riesgo; the zero-based month 5 appears as 06.
		assertEquals("02-06-2098", enFx(() -> tabla.getColumns().get(1).getCellData(0)));

		robot.clickOn("Observaciones");
		assertEquals("GRANIZO EN LA PARTE ALTA", enFx(() -> robot.lookup("#observaciones").queryAs(TextArea.class).getText()));
		robot.clickOn("Muestreo");
		// The single stratum is offered in the combo as "1", not by its name, while the name
		// appears elsewhere in the view.
		assertEquals("1", enFx(() -> robot.lookup("#comboEstratos").queryComboBox().getValue()));
		assertTrue(hay("ESTRATO NORTE"));
		// The query is scoped to the table inside #vBoxMuestreoPlatano so that the stratum's
		// defoliation table is read and not another table-view.
		assertEquals(3, enFx(() -> robot.lookup("#vBoxMuestreoPlatano .table-view").<TablaDefoliacionPlatano>queryTableView().getItems().get(0).getB()));
		robot.clickOn("Croquis");
		// After switching to the Croquis tab, its first canvas is expected to be visible.
		assertTrue(enFx(() -> robot.lookup("#canvasCroquis1").query().isVisible()));
		robot.clickOn("Cerrar");
		// #tablaResumen belongs to the earlier-appraisal window, so its absence shows that the
		// whole window closed, not only the current tab.
		assertFalse(hay("#tablaResumen"));
	}
}
