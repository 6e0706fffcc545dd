/*
 * Turns the common data of a field sheet, and its visit and appraisal results, into the blocks and
 * text rows of its print template. Each rellenar method reads from ComunHC, the visit lists or
 * PeritacionHC and returns one block or a list of lines, and none of them keeps state between
 * calls. Three private helpers shape the text: fila joins labelled values, codigoYDescripcion
 * joins a code with its description, and conDigito attaches a check digit. Blank values are
 * dropped by vacio, so absent data leaves no empty label behind.
 */
package agro.impresionhc.sisco.service;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import agro.impresionhc.sisco.modelos.ComunHC;
import agro.impresionhc.sisco.modelos.PeritacionHC;
import agro.impresionhc.sisco.modelos.VisitaDefinitivaHC;
import agro.impresionhc.sisco.modelos.VisitaInmediataHC;
import agro.impresionhc.sisco.pdf.Impresion;
import agro.impresionhc.sisco.pdf.dto.Asegurado;
import agro.impresionhc.sisco.pdf.dto.Cabecera;
import agro.impresionhc.sisco.pdf.dto.Croquis;
import agro.impresionhc.sisco.pdf.dto.DatosParcela;
import agro.impresionhc.sisco.pdf.dto.DatosSeguro;
import agro.impresionhc.sisco.pdf.dto.Expediente;
import agro.impresionhc.sisco.pdf.dto.Perito;
import agro.impresionhc.sisco.pdf.dto.SituacionRiesgo;

/**
 * Pasa los datos comunes y los resultados de una hoja de campo a los bloques de su plantilla de
 * impresión. Los códigos con descripción se imprimen como "código - descripción".
 */
public class InformacionHCService {

	public Cabecera rellenarCabecera(ComunHC comun) {
		// The document type maps as follows: null gives null, 1 gives "INMEDIATA" and 2 gives
		// "DEFINITIVA". Any other value prints as its own number, for example 3 gives "3".
		String tipoDocumento = comun.getTipoDocumento() == null ? null
				: comun.getTipoDocumento() == 1 ? "INMEDIATA" : comun.getTipoDocumento() == 2 ? "DEFINITIVA" : comun.getTipoDocumento().toString();
		return new Cabecera(comun.getPlanHC(), codigoYDescripcion(comun.getLinea(), comun.getLineaDes()),
				conDigito(comun.getNumHC(), comun.getDigitoHC()), tipoDocumento,
				codigoYDescripcion(comun.getModulo(), comun.getDescripcionModulo()), comun.getFechaTasacion());
	}

	public DatosSeguro rellenarDatosSeguro(ComunHC comun) {
		// The reference and the collective number each get their digit after a hyphen. For
		// example, 123456 with digit 7 gives "123456-7". The external reference and collective are
		// passed on unchanged.
		return new DatosSeguro(conDigito(comun.getSeguroRef(), comun.getDigitoSeguroRef()),
				conDigito(comun.getSeguroColectivo(), comun.getDigitoSeguroCol()), comun.getSeguroDni(), comun.getSeguroNombre(),
				comun.getSeguroFechaPago(), comun.getSeguroRefExt(), comun.getSeguroColectivoExt(), comun.getFechaEntradaVigorExt());
	}

	public SituacionRiesgo rellenarSituacionRiesgo(ComunHC comun) {
		// Province and municipal term are printed as code and description. Comarca, subterm and
		// SIGPAC are passed on raw.
		return new SituacionRiesgo(codigoYDescripcion(comun.getProvincia(), comun.getProvinciaDesc()), comun.getComarca(),
				codigoYDescripcion(comun.getTerminoMunicipal(), comun.getTermMunicipalDesc()), comun.getSubtermino(), comun.getSigPag());
	}

	public Expediente rellenarExpediente(ComunHC comun) {
		return new Expediente(comun.getExpedienteZona(), comun.getExpedienteAnio(), comun.getExpedienteNum());
	}

	public DatosParcela rellenarDatosParcela(ComunHC comun) {
		// Crop and variety are joined with their descriptions. The surface and production figures
		// go through untouched.
		return new DatosParcela(comun.getHoja(), comun.getParcela(), comun.getTipoCapital(),
				codigoYDescripcion(comun.getCultivo(), comun.getCultivoDes()), codigoYDescripcion(comun.getVariedad(), comun.getVariedadDes()),
				comun.getSuperficieAsegurada(), comun.getProdAseguradaPrincipal(), comun.getProdAseguradaComp(), comun.getPenalizacionSigpac());
	}

	public Perito rellenarPerito(ComunHC comun) {
		return new Perito(comun.getPeritoCodigo(), comun.getPeritoDni(), comun.getPeritoNombre(), comun.getFirmaPeritoPrincipal(),
				comun.getPeritoSecunCodigo(), comun.getPeritoSecunDni(), comun.getPeritoSecunNombre(), comun.getFirmaPeritoSecundario());
	}

	public Asegurado rellenarAsegurado(ComunHC comun) {
		return new Asegurado(comun.getDniAsegurado(), comun.getNombreAsegurado(), comun.getFirmante(), comun.getFirmaAsegurado());
	}

	/** Sin imagen de croquis no hay bloque de croquis. */
	public Croquis rellenarCroquis(ComunHC comun) {
		return comun.getCroquisParcela() == null ? null : new Croquis(comun.getCroquisParcela());
	}

	/** Una fila por riesgo tasado. */
	public List<String> rellenarResultadoVisitaDefinitiva(List<VisitaDefinitivaHC> visitas) {
		List<String> filas = new ArrayList<String>();
		for (VisitaDefinitivaHC visita : visitas) {
			// Visits are added to the list one row each, even when the row text comes out empty.
			// This keeps the row count equal to the visit count. Damage value and compensation
			// join a code with the amount's text instead of a description. For example, code 2
			// with amount text "150" gives "2 - 150".
			filas.add(fila("Riesgo", codigoYDescripcion(visita.getRiesgoId(), visita.getRiesgo()),
					"Fechas de ocurrencia", visita.getFechasOcurrencia(),
					"Superficie real", visita.getSuperficieReal(),
					"Superficie afectada", visita.getSuperficieAfectada(),
					"Producción afectada", visita.getProduccionAfectada(),
					"PRE", visita.getProduccionEsperada(),
					"PRF", visita.getProduccionFinal(),
					"% daño cantidad", visita.getPorcentajeDanoCantidad(),
					"% daño calidad", visita.getPorcentajeDanoCalidad(),
					"Datos de control", visita.getDatosControl(),
					"% penalización/bonificación", visita.getPorcentajePenalBonif(),
					"Penalización/bonificación", visita.getPenalBonif(),
					"Coef. extensión de garantías", visita.getCoefExtensionGarantias(),
					"Coef. extensión de recolección", visita.getCoefExtensionRecoleccion(),
					"Valor de daños", codigoYDescripcion(visita.getValorDanosCod(), Impresion.texto(visita.getValorDanosImporte())),
					"Compensación/deducción", codigoYDescripcion(visita.getComDeduccionCodigo(), Impresion.texto(visita.getComDeduccionImporte())),
					"Estado", codigoYDescripcion(visita.getEstadoTasacion(), visita.getEstadoTasacionDesc())));
		}
		return filas;
	}

	/** Una fila por riesgo tasado y, si la peritación trae estados o capacidad productiva, una fila más con ellos. */
	public List<String> rellenarResultadoVisitaInmediata(List<VisitaInmediataHC> visitas, PeritacionHC peritacion) {
		List<String> filas = new ArrayList<String>();
		for (VisitaInmediataHC visita : visitas) {
			filas.add(fila("Riesgo", codigoYDescripcion(visita.getRiesgoId(), visita.getRiesgo()),
					"Fechas de ocurrencia", visita.getFechasOcurrencia(),
					"Superficie real", visita.getSuperficieReal(),
					"Superficie afectada", visita.getSuperficieAfectada(),
					"Capacidad productiva", visita.getCapacidadProductiva(),
					"Producción potencial", visita.getProduccionPotencial(),
					"Límite de pérdidas", visita.getLimitePerdidas(),
					"% defoliación", visita.getPorcentajeDanoDefoliacion(),
					"% planta madre", visita.getPorcentajeDanoMadre(),
					"% hijas", visita.getPorcentajeDanoHijas(),
					"% daño calidad", visita.getPorcentajeDanoCalidad(),
					"% daño total", visita.getPorcentajeDanoTotal(),
					"Compensación/deducción", codigoYDescripcion(visita.getCompDeduccionCodigo(), Impresion.texto(visita.getCompDeduccionImporte())),
					"Estado", codigoYDescripcion(visita.getEstadoTasacion(), visita.getEstadoTasacionDesc())));
		}
		// The method reads peritacion directly, so it must not be null. When all three values are
		// blank, fila returns "" and the extra row is left out.
		String datosPeritacion = fila("Estado fenológico en el siniestro", peritacion.getEstadoSiniestro(),
				"Estado fenológico en la visita", peritacion.getEstadoVisita(),
				"Capacidad productiva", peritacion.getCapacidadProductiva());
		if (!datosPeritacion.isEmpty()) {
			filas.add(datosPeritacion);
		}
		return filas;
	}

	/**
	 * Datos estructurales de la parcela: las descripciones ya resueltas (etiqueta, "código-descripción"),
	 * los datos variables cuya etiqueta XML está entre los que se muestran (las de la parcela con
	 * mayúscula, como "TipPlant"; las de la peritación con minúscula, como "sistemaAlmacen") y el
	 * marco de plantación y el indicador de D.O. de la peritación.
	 */
	public List<String> rellenarDatosEstructuralesTasacionHC(ComunHC comun, PeritacionHC peritacion, Map<String, String> descripciones,
			List<String> datosAMostrar) {
		List<String> lineas = new ArrayList<String>();
		// The descriptions are copied into a TreeMap so that they print in key order, whatever map
		// the caller passes in. With natural ordering, a null key makes the copy throw.
		for (Map.Entry<String, String> descripcion : new TreeMap<String, String>(descripciones).entrySet()) {
			lineas.add(descripcion.getKey() + ": " + descripcion.getValue());
		}
		// The array is laid out in threes: XML tag, printed label, value. The loop below depends
		// on that layout, so a new datum must add all three entries.
		Object[] datos = { "NumUnid", "NÚMERO DE UNIDADES", comun.getNumeroUnidades(), "Edad", "EDAD", comun.getEdad(),
				"Dens", "DENSIDAD", comun.getDensidad(), "EdadCubi", "EDAD CUBIERTA", comun.getEdadCubierta(),
				"EdadEstr", "EDAD ESTRUCTURA", comun.getEdadEstructura(), "ValFij", "VALOR FIJO", comun.getValorFijo(),
				"fecSiemTrasp", "FECHA SIEMBRA/TRASPLANTE", comun.getFechaSiembra(), "fecRecol", "FECHA RECOLECCIÓN", comun.getFechaRecoleccion(),
				"numUnidM2", "UNIDADES POR M2", comun.getUnidadesM2(), "numUnidReales", "UNIDADES REALES", comun.getUnidadesReales(),
				"valorAsegurable", "VALOR ASEGURABLE", comun.getValorAsegurable(), "m2Reales", "METROS CUADRADOS", comun.getMetrosCuadrados(),
				"metReales", "METROS LINEALES", comun.getMetrosLineales(), "minimoIndemnizable", "MÍNIMO INDEMNIZABLE", comun.getMinimoIndemnizable(),
				"pMinIndAseg", "% MÍNIMO INDEMNIZABLE ASEGURADO", comun.getMinimoIndemnizableAseg(), "difDias", "DIFERENCIA DE DÍAS", comun.getDifDias(),
				"visitaAnterior", "VISITA ANTERIOR", comun.getVisitaAnterior(), "fechaAnterior", "FECHA ANTERIOR", comun.getFechaAnterior(),
				"nPlantas1Stro", "PLANTAS 1ER SINIESTRO", comun.getNPlantas1Stro(), "nPlantas2Stro", "PLANTAS 2º SINIESTRO", comun.getNPlantas2Stro(),
				"pesoPina", "PESO PIÑA", comun.getPesoPina(), "hojasEFB", "HOJAS EFB", comun.getHojasEFB(),
				"prodPotencial", "PRODUCCIÓN POTENCIAL", comun.getProdPotencial(), "parcelaRecolectada", "PARCELA RECOLECTADA", comun.getParcelaRecolectada() };
		// A datum is printed only when its value is not null and its tag is in datosAMostrar.
		// List.contains matches exact case, so "numUnidM2" does not match "NumUnidM2". Output
		// follows the order of this array, not the order of datosAMostrar.
		for (int i = 0; i < datos.length; i += 3) {
			if (datos[i + 2] != null && datosAMostrar.contains(datos[i])) {
				lineas.add(datos[i + 1] + ": " + Impresion.texto(datos[i + 2]));
			}
		}
		// Planting frame and the D.O. indicator always come last, and only when they are not
		// blank.
		if (!vacio(peritacion.getMarcoPlantacion())) {
			lineas.add("MARCO DE PLANTACIÓN: " + peritacion.getMarcoPlantacion());
		}
		if (!vacio(peritacion.getIndicadorDO())) {
			lineas.add("INDICADOR D.O.: " + peritacion.getIndicadorDO());
		}
		return lineas;
	}

	/** Pares etiqueta, valor unidos con "; "; los valores nulos o vacíos se omiten. */
	private static String fila(Object... pares) {
		StringBuilder fila = new StringBuilder();
		// Even positions hold labels and odd positions hold values, so pares must have an even
		// length. An odd count throws at pares[i + 1]. The separator is added only after the first
		// kept pair, so fila("A", "x", "C", "y") gives "A: x; C: y" with no leading "; ".
		for (int i = 0; i < pares.length; i += 2) {
			if (!vacio(Impresion.texto(pares[i + 1]))) {
				fila.append(fila.length() == 0 ? "" : "; ").append(pares[i]).append(": ").append(Impresion.texto(pares[i + 1]));
			}
		}
		return fila.toString();
	}

	private static String codigoYDescripcion(Object codigo, String descripcion) {
		// Without a code, the description alone is printed. If it is blank too, the result is
		// null, which fila then skips.
		if (codigo == null) {
			return vacio(descripcion) ? null : descripcion;
		}
		// For example, code 3 with "Trigo" gives "3 - Trigo", and code 3 with a blank description
		// gives "3".
		return vacio(descripcion) ? codigo.toString() : codigo + " - " + descripcion;
	}

	private static String conDigito(Object valor, Object digito) {
		// A null value gives null whatever the digit is. A null or blank digit leaves the value's
		// text alone.
		return valor == null ? null : digito == null || vacio(digito.toString()) ? valor.toString() : valor + "-" + digito;
	}

	private static boolean vacio(String texto) {
		// trim strips spaces and control characters, so a string holding only spaces counts as
		// empty.
		return texto == null || texto.trim().isEmpty();
	}
}
