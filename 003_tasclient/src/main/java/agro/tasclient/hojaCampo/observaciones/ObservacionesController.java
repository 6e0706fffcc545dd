package agro.tasclient.hojaCampo.observaciones;

import agro.tasclient.MainApp;
import agro.tasclient.hojaCampo.model.TablaFirma;
import agro.tasclient.properties.PropertiesController;

import java.util.Properties;

import org.apache.commons.lang3.StringUtils;

/**
 * Mantiene en las observaciones de la firma las líneas que corresponden a lo elegido en la
 * hoja (penalización, revisiones, reducción de la PRE, perito del Consorcio, estados de
 * tasación y compensaciones). Los textos están en observaciones.properties. Se trabaja sobre la
 * firma de la hoja de campo abierta, o sobre la de la inspección STC si es el documento abierto.
 */
public class ObservacionesController {

	private static final Properties TEXTOS = new PropertiesController(
			ObservacionesController.class.getResourceAsStream("observaciones.properties")).loadProperties();

	/** "añadir" pone la línea de póliza penalizada; cualquier otro valor la quita. */
	public void observacionesPenalizar(String accion) {
		marcar("penalizar", accion);
	}

	public void observacionesRevisionFoto(String accion) {
		marcar("revisionFoto", accion);
	}

	public void observacionesRevisionMetAlternativo(String accion) {
		marcar("revisionMetAlternativo", accion);
	}

	/** Cambia la línea de la reducción anterior ("código-descripción") por la de la nueva. */
	public void observacionesReduccionPRE(String anterior, String nueva) {
		quitar(linea("reduccionPRE", descripcion(anterior)));
		anadir(linea("reduccionPRE", descripcion(nueva)));
	}

	/** Deja una sola línea de perito del Consorcio, la del elegido ("código-nombre"). */
	public void observacionesPeritoConsorcio(String perito) {
		String prefijo = TEXTOS.getProperty("peritoConsorcio").split("%s")[0];
		StringBuilder resto = new StringBuilder();
		for (String linea : leer().split("\n")) {
			if (!linea.isEmpty() && !linea.startsWith(prefijo)) {
				resto.append(linea).append("\n");
			}
		}
		escribir(resto.toString());
		anadir(linea("peritoConsorcio", descripcion(perito)));
	}

	/**
	 * Quita la línea del estado anterior (su descripción) y pone las de los estados de las filas
	 * de la tabla de la firma.
	 */
	public void observacionesEstadoTasacion(String anterior) {
		quitar(linea("estadoTasacion", anterior));
		for (TablaFirma fila : MainApp.oListRiesgosFirma) {
			anadir(linea("estadoTasacion", descripcion(fila.getCodEstTas())));
		}
	}

	/** Como observacionesEstadoTasacion, con la compensación anterior ("código-descripción"). */
	public void observacionesCompensacionDeduccion(String anterior) {
		quitar(linea("compensacionDeduccion", descripcion(anterior)));
		for (TablaFirma fila : MainApp.oListRiesgosFirma) {
			anadir(linea("compensacionDeduccion", descripcion(fila.getCompen_deduc2())));
		}
	}

	private void marcar(String clave, String accion) {
		if ("añadir".equals(accion)) {
			anadir(linea(clave, null));
		} else {
			quitar(linea(clave, null));
		}
	}

	private static String linea(String clave, String valor) {
		String texto = TEXTOS.getProperty(clave);
		return texto.contains("%s") ? (valor == null ? null : String.format(texto, valor)) : texto;
	}

	/** Texto tras el primer guion ("3-Mala nascencia" da "Mala nascencia"); null si está vacío. */
	private static String descripcion(String valor) {
		if (StringUtils.isBlank(valor)) {
			return null;
		}
		return valor.contains("-") ? valor.substring(valor.indexOf('-') + 1).trim() : valor.trim();
	}

	private void anadir(String linea) {
		if (linea != null && !leer().contains(linea + "\n")) {
			escribir(leer() + linea + "\n");
		}
	}

	private void quitar(String linea) {
		if (linea != null) {
			escribir(leer().replace(linea + "\n", ""));
		}
	}

	private static boolean esInspeccion() {
		return MainApp.tipoDocumento != 1 && MainApp.inspeccionSTC != null;
	}

	private static String leer() {
		String texto = esInspeccion() ? MainApp.inspeccionSTC.getFirma().getObservaciones()
				: MainApp.tasacionHC.getFirma().getObservaciones();
		return texto == null ? "" : texto;
	}

	private static void escribir(String texto) {
		if (esInspeccion()) {
			MainApp.inspeccionSTC.getFirma().setObservaciones(texto);
		} else {
			MainApp.tasacionHC.getFirma().setObservaciones(texto);
		}
	}
}
