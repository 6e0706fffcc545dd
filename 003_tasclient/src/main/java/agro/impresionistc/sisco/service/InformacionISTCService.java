package agro.impresionistc.sisco.service;

import java.util.ArrayList;
import java.util.List;

import es.agroseguro.tablet2020.model.inspeccionstc.Cabecera;
import es.agroseguro.tablet2020.model.inspeccionstc.Firma;
import es.agroseguro.tablet2020.model.inspeccionstc.Identificador;
import es.agroseguro.tablet2020.model.inspeccionstc.InspeccionSTC;
import es.agroseguro.tablet2020.model.inspeccionstc.Parcela;
import es.agroseguro.tablet2020.model.inspeccionstc.Perito;

/**
 * Pasa una inspección STC a los bloques de su plantilla de impresión.
 */
public class InformacionISTCService {

	/** El año y el número de la inspección. */
	public Identificador rellenarIndentificador(InspeccionSTC inspeccion) {
		return inspeccion.getIdentificador();
	}

	public Cabecera rellenarCabecera(InspeccionSTC inspeccion) {
		return inspeccion.getCabecera();
	}

	/** Un texto por perito: "código-dígito nombre (NIF)". */
	public List<String> rellenalistPeritos(List<Perito> peritos) {
		List<String> lista = new ArrayList<String>();
		for (Perito perito : peritos) {
			lista.add(perito.getCodigo() + "-" + perito.getDigito() + " " + perito.getNombrePerito() + " (" + perito.getNif() + ")");
		}
		return lista;
	}

	public List<String> rellenarHojasIncluidas(List<Integer> hojas) {
		List<String> lista = new ArrayList<String>();
		if (hojas != null) {
			for (Integer hoja : hojas) {
				lista.add(String.valueOf(hoja));
			}
		}
		return lista;
	}

	/** Un texto por parcela: "hoja - parcela: estado de tasación". */
	public List<String> rellenarParcelas(List<Parcela> parcelas) {
		List<String> lista = new ArrayList<String>();
		for (Parcela parcela : parcelas) {
			lista.add(parcela.getHoja() + " - " + parcela.getParcela() + ": " + parcela.getEstadoTasacion());
		}
		return lista;
	}

	/** Los datos de la firma que se imprimen, con la conformidad como SI o NO y la firma del asegurado. */
	public Firma rellenarFirma(InspeccionSTC inspeccion) {
		Firma origen = inspeccion.getFirma();
		Firma firma = new Firma();
		firma.setLugar(origen.getLugar());
		firma.setFechaFirma(origen.getFechaFirma());
		firma.setNombreFirmante(origen.getNombreFirmante());
		firma.setNifFirma(origen.getNifFirma());
		firma.setConforme("S".equals(origen.getConforme()) ? "SI" : "NO");
		firma.setObservaciones(origen.getObservaciones());
		firma.setObservacionesNoconforme(origen.getObservacionesNoconforme());
		firma.setFirmaAsegurado(origen.getFirmaAsegurado());
		return firma;
	}
}
