package agro.tasclient.constants;

/**
 * Constantes y estado del entorno de trabajo.
 */
public final class ConstantesEntorno {

	/** Documento abierto en modo consulta: la hoja no se puede modificar. */
	public static boolean aperturaConsulta = false;

	/** Niveles de traza que entiende Utils.printTrace. */
	public enum Trazas {
		DEBUG("DEBUG"), INFO("INFO"), ERROR("ERROR");

		private final String tipo;

		Trazas(String tipo) {
			this.tipo = tipo;
		}

		public String getTipo() {
			return tipo;
		}
	}

	private ConstantesEntorno() {
	}
}
