package agro.scabr.basico;

/**
 * Propiedades de la descripción de trabajo (usuario, bibliotecas, conexión). Son las mismas que
 * lee agro.poliza.base.dao.DescripcionTrabajo, de su fichero DescripcionTrabajo.properties.
 */
public final class DescripcionTrabajo {

	private DescripcionTrabajo() {
	}

	public static String getPropiedad(String propiedad) {
		return agro.poliza.base.dao.DescripcionTrabajo.getPropiedad(propiedad);
	}
}
