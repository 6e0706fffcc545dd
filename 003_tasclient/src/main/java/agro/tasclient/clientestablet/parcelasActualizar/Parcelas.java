package agro.tasclient.clientestablet.parcelasActualizar;

import java.util.ArrayList;

/**
 * Lista de estados de hojas de campo que devuelve el servidor.
 */
public class Parcelas extends ArrayList<Parcela> {

	private static final long serialVersionUID = 1L;
}
