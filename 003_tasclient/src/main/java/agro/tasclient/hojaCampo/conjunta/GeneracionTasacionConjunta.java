package agro.tasclient.hojaCampo.conjunta;

/**
 * Estado de la generación de una tasación conjunta.
 */
public final class GeneracionTasacionConjunta {

	/**
	 * La tasación conjunta abierta se acaba de generar y aún no se ha grabado; cargar una hoja
	 * desde su predocumento lo quita.
	 */
	public static boolean nuevaTC = false;

	private GeneracionTasacionConjunta() {
	}
}
