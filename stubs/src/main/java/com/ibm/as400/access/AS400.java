// Stand-in for jt400's com.ibm.as400.access.AS400 (a connection to the IBM i host, which cannot be
// had): only the members the library calls. It connects to nothing; programs "run" in ProgramCall.
package com.ibm.as400.access;

public class AS400 {

	private final String sistema;
	private final String usuario;

	public AS400(String sistema, String usuario, String contraseña) {
		this.sistema = sistema;
		this.usuario = usuario;
	}

	@Override
	public String toString() {
		return "AS400 (system name: '" + sistema + "' user ID: '" + usuario + "')";
	}
}
