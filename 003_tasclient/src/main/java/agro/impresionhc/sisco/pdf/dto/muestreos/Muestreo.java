package agro.impresionhc.sisco.pdf.dto.muestreos;

/**
 * Muestreo de la hoja de campo preparado para imprimir; cada tipo de muestreo lo extiende.
 */
public abstract class Muestreo {
}
