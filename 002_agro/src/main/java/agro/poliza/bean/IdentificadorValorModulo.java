package agro.poliza.bean;

/**
 * Identifica un valor elegido en una columna y fila del modulo.
 */
public class IdentificadorValorModulo extends IdentificadorModuloConcepto {

	private static final long serialVersionUID = -8333258127720958649L;

	private String valor;

	public IdentificadorValorModulo(int plan, int linea, String modulo, int columna, int fila) {
		super(plan, linea, modulo, columna, fila);
	}

	public String getValor() {
		return valor;
	}

	public void setValor(String valor) {
		this.valor = valor;
	}
}
