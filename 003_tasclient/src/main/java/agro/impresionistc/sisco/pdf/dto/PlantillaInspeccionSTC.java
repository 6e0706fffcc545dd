/*
 * Holds every part printed for an STC inspection: identifier, header, experts, included sheets,
 * plot summary, signature, plots, extra declaration and signing date. All nine fields are final
 * and set once in the constructor, in parameter order. The list references are kept as passed, so
 * later changes by the caller show through.
 */
package agro.impresionistc.sisco.pdf.dto;

import java.util.List;

import agro.impresionistc.sisco.pdf.dto.parcela.Parcela;
import es.agroseguro.tablet2020.model.inspeccionstc.Cabecera;
import es.agroseguro.tablet2020.model.inspeccionstc.Firma;
import es.agroseguro.tablet2020.model.inspeccionstc.Identificador;

/**
 * Todo lo que se imprime de una inspección STC.
 */
public class PlantillaInspeccionSTC {

	private final Identificador identificador;
	private final Cabecera cabecera;
	private final List<String> peritos;
	private final List<String> hojasIncluidas;
	private final List<String> resumenParcelas;
	private final Firma firma;
	private final List<Parcela> parcelas;
	private final String declaracionAdicional;
	private final String fechaFirma;

	public PlantillaInspeccionSTC(Identificador identificador, Cabecera cabecera, List<String> peritos, List<String> hojasIncluidas,
			List<String> resumenParcelas, Firma firma, List<Parcela> parcelas, String declaracionAdicional, String fechaFirma) {
		this.identificador = identificador;
		this.cabecera = cabecera;
		this.peritos = peritos;
		this.hojasIncluidas = hojasIncluidas;
		this.resumenParcelas = resumenParcelas;
		this.firma = firma;
		this.parcelas = parcelas;
		this.declaracionAdicional = declaracionAdicional;
		this.fechaFirma = fechaFirma;
	}
}
