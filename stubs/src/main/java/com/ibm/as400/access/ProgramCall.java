// Stand-in for jt400's com.ibm.as400.access.ProgramCall (runs a program on the IBM i host, which is
// not rebuilt): only the members the library calls. run() always succeeds, sends no messages and
// hands each parameter's input data back as its output data.
package com.ibm.as400.access;

public class ProgramCall {

	private final AS400 sistema;
	private final String programa;
	private final ProgramParameter[] parametros;

	public ProgramCall(AS400 sistema, String programa, ProgramParameter[] parametros) {
		this.sistema = sistema;
		this.programa = programa;
		this.parametros = parametros;
	}

	public boolean run() {
		for (ProgramParameter parametro : parametros) {
			parametro.devolverEntrada();
		}
		return true;
	}

	public AS400Message[] getMessageList() {
		return new AS400Message[0];
	}

	public String getProgram() {
		return programa;
	}

	public AS400 getSystem() {
		return sistema;
	}

	public ProgramParameter[] getParameterList() {
		return parametros;
	}
}
