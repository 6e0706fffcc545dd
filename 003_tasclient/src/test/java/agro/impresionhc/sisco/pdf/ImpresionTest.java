package agro.impresionhc.sisco.pdf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.Test;

import agro.impresionhc.sisco.modelos.ComunHC;
import agro.impresionhc.sisco.modelos.PeritacionHC;
import agro.impresionhc.sisco.modelos.VisitaDefinitivaHC;
import agro.impresionhc.sisco.pdf.dto.PlantillaTasacionHC;
import agro.impresionhc.sisco.service.InformacionHCService;

/**
 * Una hoja de campo pasa de sus datos comunes a la plantilla y de la plantilla al PDF, y el texto
 * del PDF trae la identificación, el asegurado, la parcela y el riesgo.
 */
class ImpresionTest {

	@Test
	void elPdfDeLaHojaDeCampoLlevaSusDatos() throws Exception {
		ComunHC comun = new ComunHC();
		comun.setPlanHC(2024);
		comun.setLinea(309);
		comun.setLineaDes("VIÑEDO");
		comun.setNumHC(17);
		comun.setSeguroRef("K123456");
		comun.setDniAsegurado("12345678Z");
		comun.setNombreAsegurado("JOSÉ PEÑA NÚÑEZ");
		comun.setHoja(3);
		comun.setParcela(45);
		comun.setSuperficieAsegurada(new BigDecimal("2.50"));
		comun.setEdad(12);
		comun.setCroquisParcela(new byte[] { 1, 2, 3 });
		VisitaDefinitivaHC visita = new VisitaDefinitivaHC();
		visita.setRiesgoId("01");
		visita.setRiesgo("PEDRISCO");
		visita.setPorcentajeDanoCantidad(new BigDecimal("35"));
		InformacionHCService servicio = new InformacionHCService();
		PlantillaTasacionHC plantilla = new PlantillaTasacionHC(servicio.rellenarCabecera(comun), servicio.rellenarDatosSeguro(comun),
				servicio.rellenarSituacionRiesgo(comun), servicio.rellenarExpediente(comun), servicio.rellenarDatosParcela(comun),
				servicio.rellenarResultadoVisitaDefinitiva(List.of(visita)), "24/7",
				servicio.rellenarDatosEstructuralesTasacionHC(comun, new PeritacionHC(), Map.of(), List.of("Edad")), null,
				servicio.rellenarPerito(comun), servicio.rellenarAsegurado(comun), "Logroño, 5 de mayo de 2024", "SI", null,
				servicio.rellenarCroquis(comun), null, null, null, null);

		List<Object> resultado = new Impresion().imprimirTasacionHC(plantilla);

		assertEquals(Boolean.TRUE, resultado.get(0));
		File pdf = new File((String) resultado.get(1));
		try (PDDocument documento = Loader.loadPDF(pdf)) {
			String texto = new PDFTextStripper().getText(documento);
			for (String esperado : new String[] { "Plan: 2024", "Linea: 309 - VIÑEDO", "Hoja campo: 17", "Referencia: K123456",
					"Nombre: JOSÉ PEÑA NÚÑEZ", "Nif: 12345678Z", "Hoja: 3", "Parcela: 45", "Superficie asegurada: 2.50",
					"Riesgo: 01 - PEDRISCO; % daño cantidad: 35", "Siniestros: 24/7", "EDAD: 12", "Imagen: imagen adjunta" }) {
				assertTrue(texto.contains(esperado), esperado + " no está en:\n" + texto);
			}
		} finally {
			pdf.delete();
		}
	}
}
