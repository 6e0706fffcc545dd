package agro.tasclient.clientestablet.aceptarRechazarEncargo;

import java.math.BigDecimal;

/**
 * Encargo por aceptar: su código, sus documentos (hojas de campo) y su superficie.
 */
public class EncargoPendiente {

	private String encargo;
	private Integer documentos;
	private BigDecimal superficie;

	public String getEncargo() {
		return encargo;
	}

	public Integer getDocumentos() {
		return documentos;
	}

	public BigDecimal getSuperficie() {
		return superficie;
	}
}
