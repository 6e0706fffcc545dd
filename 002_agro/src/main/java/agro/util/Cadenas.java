package agro.util;

/**
 * Métodos acerca de cadenas: los de agro.ogpr.core.util.Cadenas.
 */
public class Cadenas extends agro.ogpr.core.util.Cadenas {
}
