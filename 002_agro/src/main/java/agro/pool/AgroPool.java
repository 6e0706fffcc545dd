package agro.pool;

import agro.poliza.base.dao.DescripcionTrabajo;

import com.ibm.as400.access.AS400;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * Pools de conexiones con el sistema IBM i, uno por nombre. Las conexiones se abren con el
 * sistema (AS400_SISTEMA) y el usuario (USR_ID, USR_PASSWORD) de la descripción de trabajo, y las
 * devueltas se vuelven a dar.
 */
public class AgroPool {

	/** Servicio del sistema para el que se pide la conexión. */
	public enum Servicio {
		COMMAND
	}

	private static final HashMap<String, AgroPool> pools = new HashMap<String, AgroPool>();

	private final LinkedList<AS400> libres = new LinkedList<AS400>();

	private AgroPool() {
	}

	public static synchronized AgroPool getInstance(String nombre) {
		return pools.computeIfAbsent(nombre, n -> new AgroPool());
	}

	public synchronized AS400 obtenerConexion(Servicio servicio) throws AgroPoolException {
		if (!libres.isEmpty()) {
			return libres.removeFirst();
		}
		String usuario = DescripcionTrabajo.getPropiedad("USR_ID");
		if (usuario == null) {
			throw new AgroPoolException("Sin usuario (USR_ID) para conectar con el sistema.");
		}
		return new AS400(DescripcionTrabajo.getPropiedad("AS400_SISTEMA"), usuario,
				DescripcionTrabajo.getPropiedad("USR_PASSWORD"));
	}

	public synchronized void devolverConexion(AS400 sistema) {
		if (sistema != null) {
			libres.add(sistema);
		}
	}
}
