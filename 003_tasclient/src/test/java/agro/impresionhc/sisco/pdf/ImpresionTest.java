/*
 * Exercises the whole printing path end to end and checks the printed text by substring search.
 * Each case first seeds reference rows, then patches an XML template with the work type and an
 * optional sampling fragment, parses it, and stores the result in the static MainApp.tasacionHC.
 * It then builds the print data, prints, reads the PDF back with PDFBox and deletes it. The order
 * matters: the parse must run before getTasacionHC is read, and the static field is reset after
 * each case.
 */
package agro.impresionhc.sisco.pdf;

import static agro.tasclient.dao.mybatis.SentenciasPrueba.sql;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import agro.tasclient.MainApp;
import agro.tasclient.actualizador.ActualizacionMapper;
import agro.tasclient.dao.mybatis.DAOFactory;
import agro.tasclient.dao.mybatis.TransactionManager;
import agro.tasclient.entorno.service.EntornoService;
import agro.tasclient.hojaCampo.service.HojaCampoJAXBService;

/**
 * Una hoja de campo leída de su XML pasa por EntornoService a la plantilla y de la plantilla al
 * PDF, y el texto del PDF trae la identificación, el asegurado, la parcela, el riesgo, la firma y
 * el muestreo de cada tipo. Las descripciones del condicionado se leen de la base de datos local,
 * en una transacción que se deshace al acabar.
 */
class ImpresionTest {

	@BeforeEach
	void condicionado() throws Exception {
		TransactionManager.INSTANCE.begin();
		ActualizacionMapper actualizacion = DAOFactory.INSTANCE.createDAO(ActualizacionMapper.class);
		actualizacion.create_PCFM06();
		actualizacion.create_ECFM0138();
		actualizacion.create_PFFM08();
		sql("INSERT INTO PCFM06 VALUES (2099, 309, 20990101)", "INSERT INTO ECFM0138 VALUES ('2098-06-01')",
				"INSERT INTO PFFM08 VALUES (26, 1, 102, '', '102-LOGROÑO')", "INSERT INTO PROVINCIAS VALUES (26, '26-LA RIOJA')",
				"INSERT INTO LINEAS VALUES (2099, 309, 'VIÑEDO')", "INSERT INTO MODULOS VALUES (2099, 309, 'P', 'MODULO P')",
				"INSERT INTO TIPOS_CAPITAL VALUES (2099, 309, 'P', 0, 'PRODUCCION')", "INSERT INTO CULTIVOS VALUES (2099, 309, 1, 'UVA')",
				"INSERT INTO VARIEDADES VALUES (2099, 309, 1, 12, 'TEMPRANILLO')",
				"INSERT INTO DATOS_VARIABLES VALUES (2099, 309, 'P', 111, 0, 'Edad')");
	}

	/**
	 * The rollback discards the seeded rows, and clearing the static field keeps the next case
	 * from seeing the previous sheet.
	 */
	@AfterEach
	void deshacer() {
		TransactionManager.INSTANCE.rollback();
		MainApp.tasacionHC = null;
	}

	/**
	 * Los muestreos de tasación inmediata (31, 32, 33) van en la hoja como visita inmediata; la
	 * hoja sin muestreo y los demás, como definitiva.
	 */
	@ParameterizedTest
	@CsvSource(delimiter = '|', value = { "2||Tipo documento: DEFINITIVA;PRF: 7800;% daño cantidad: 35",
			"2|muestreoCereal20.xml|Pre: 9000;Kilos perdidos: 2900;Numero espigas media: 410;Nombre fila: Afección detectada;Celda0: 14",
			"1|muestreoGenerica31.xml|Tipo documento: INMEDIATA;Límite de pérdidas: 20;Unidades totales: 300;Unidades perdidas: 45",
			"1|muestreoGenerica32.xml|Cubierto: NO;Mes repercusion: junio;Gr planta perdidos: 350;Frutos totales: 64",
			"1|muestreoGenerica33.xml|Codigo: 01;Nombre mes: febrero;Kilos perdidos: 340",
			"2|muestreoGenerica34.xml|Kg perdidos cantidad: 4200;Prf: 7800",
			"2|muestreoInstalaciones.xml|Reconstruccion: SI;Metros abatimiento: 120;Valor total danios: 8450.5" })
	void elPdfDeLaHojaDeCampoLlevaSusDatos(int tipoTrabajo, String muestreo, String textosVisitaYMuestreo) throws Exception {
		// The search text includes the closing "<", so only an element whose content is exactly 2
		// is replaced. With tipoTrabajo 2 the replace changes nothing; with 1 the sheet becomes an
		// immediate visit.
		String xml = new String(getClass().getResourceAsStream("hojaCampo.xml").readAllBytes(), StandardCharsets.UTF_8)
				.replace("<tipoTrabajoServidor>2<", "<tipoTrabajoServidor>" + tipoTrabajo + "<");
		// JUnit turns an empty unquoted CSV column into null, so the first case runs without
		// sampling. Otherwise the fragment is spliced in just before the closing root tag and
		// becomes its last child. If the template lacked that tag, nothing would be inserted and
		// no error would be raised.
		if (muestreo != null) {
			xml = xml.replace("</TasacionHC>", new String(getClass().getResourceAsStream(muestreo).readAllBytes(), StandardCharsets.UTF_8) + "</TasacionHC>");
		}
		// The XML is read and written as UTF-8 throughout, so the accented expected strings only
		// match if neither step changes the charset.
		try (InputStream entrada = new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))) {
			HojaCampoJAXBService.INSTANCE.getTasacionDesdeTasacionXML(entrada);
		}
		// Relies on the singleton keeping what the parse above produced, so this read must follow
		// it.
		MainApp.tasacionHC = HojaCampoJAXBService.INSTANCE.getTasacionHC();

		// The print result is a loosely typed list: index 0 is the success flag and index 1 is the
		// path of the generated PDF.
		List<Object> resultado = new Impresion().imprimirTasacionHC(new EntornoService().cargarInformacionTasacionHC(MainApp.tasacionHC));

		assertEquals(Boolean.TRUE, resultado.get(0));
		File pdf = new File((String) resultado.get(1));
		// Try-with-resources closes the document before the finally block runs, so the file is
		// already closed when it is deleted, even if an assertion fails.
		try (PDDocument documento = Loader.loadPDF(pdf)) {
			String texto = new PDFTextStripper().getText(documento);
			// Wrapped in an ArrayList because List.of is immutable and the case-specific strings
			// are added next.
			List<String> esperados = new ArrayList<String>(List.of("Plan: 2099", "Linea: 309 - VIÑEDO", "Hoja campo: 17", "Modulo: P - MODULO P",
					"Referencia: K123456-5", "Nombre: JOSÉ PEÑA NÚÑEZ", "Nif: 12345678Z", "Termino municipal: 102 - LOGROÑO", "Provincia: 26 - LA RIOJA", "Hoja: 3", "Parcela: 45",
					"Cultivo: 1 - UVA", "Variedad: 12 - TEMPRANILLO", "Superficie asegurada: 2.50", "Siniestros: 24/7",
					"Riesgo: 01 - PEDRISCO", "Superficie real: 2.40", "Estado: 3 - CERRADA", "EDAD: 12", "MARCO DE PLANTACIÓN: 3 X 1.5",
					"Nombre: ANA RUIZ", "Fecha hc: LOGROÑO, 05 de mayo de 2024", "Conforme: SI",
					"Declaracion adicional: GRANIZO EN TODA LA PARCELA", "Imagen: imagen adjunta", "Firma: imagen adjunta",
					"Anula incluye hc: 12", "Codigo riesgo: 01"));
			// Each case packs its expected strings with ";" because "|" is the CSV delimiter. For
			// example, the cereal case splits into five checks, from "Pre: 9000" to "Celda0: 14".
			// An expected string therefore cannot contain ";".
			esperados.addAll(List.of(textosVisitaYMuestreo.split(";")));
			for (String esperado : esperados) {
				// A case-sensitive substring check: "Hoja: 3" would also pass if the PDF said
				// "Hoja: 30". The failure message includes the whole extracted text so the
				// mismatch can be seen.
				assertTrue(texto.contains(esperado), esperado + " no está en:\n" + texto);
			}
		} finally {
			pdf.delete();
		}
	}
}
