// Stand-in for jt400's com.ibm.as400.access.QSYSObjectPathName (the integrated file system path of
// an object in an IBM i library): only the members the library calls.
package com.ibm.as400.access;

public class QSYSObjectPathName {

	private final String ruta;

	/** Por ejemplo ("PRODOBJ", "PGP1090W", "PGM") da "/QSYS.LIB/PRODOBJ.LIB/PGP1090W.PGM". */
	public QSYSObjectPathName(String biblioteca, String objeto, String tipo) {
		ruta = "/QSYS.LIB/" + biblioteca + ".LIB/" + objeto + "." + tipo;
	}

	public String getPath() {
		return ruta;
	}
}
