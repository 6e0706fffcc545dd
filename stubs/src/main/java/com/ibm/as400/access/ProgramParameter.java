// Stand-in for jt400's com.ibm.as400.access.ProgramParameter (a parameter of an IBM i program call):
// only the members the library calls. After ProgramCall.run() its output data is its input data,
// cut or filled with zero bytes to the output length.
package com.ibm.as400.access;

import java.util.Arrays;

public class ProgramParameter {

	private final byte[] entrada;
	private final int longitudSalida;
	private byte[] salida;

	public ProgramParameter(byte[] entrada, int longitudSalida) {
		this.entrada = entrada;
		this.longitudSalida = longitudSalida;
	}

	/** Null until the program has run. */
	public byte[] getOutputData() {
		return salida;
	}

	void devolverEntrada() {
		salida = Arrays.copyOf(entrada, longitudSalida);
	}
}
