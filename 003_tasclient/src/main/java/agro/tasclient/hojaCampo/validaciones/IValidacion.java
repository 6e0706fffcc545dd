package agro.tasclient.hojaCampo.validaciones;

/**
 * Regla de validación de la hoja de campo. Validador la crea por el nombre de su clase y la
 * ejecuta con su código de error.
 */
public interface IValidacion {

	void ejecutar(String codigoError);
}
