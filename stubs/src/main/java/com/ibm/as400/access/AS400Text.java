// Stand-in for jt400's com.ibm.as400.access.AS400Text (fixed-length EBCDIC text of the IBM i host):
// only the members the library calls. Converts for real with code page 037, padding with EBCDIC
// blanks to the length.
package com.ibm.as400.access;

import java.nio.charset.Charset;
import java.util.Arrays;

public class AS400Text {

	private static final Charset EBCDIC = Charset.forName("IBM037");
	private static final byte BLANCO = 0x40;

	private final int longitud;

	public AS400Text(int longitud) {
		this.longitud = longitud;
	}

	public AS400Text(int longitud, AS400 sistema) {
		this(longitud);
	}

	public byte[] toBytes(Object valor) {
		byte[] texto = ((String) valor).getBytes(EBCDIC);
		if (texto.length > longitud) {
			throw new IllegalArgumentException("Length is not valid: '" + valor + "' in AS400Text(" + longitud + ")");
		}
		byte[] bytes = Arrays.copyOf(texto, longitud);
		Arrays.fill(bytes, texto.length, longitud, BLANCO);
		return bytes;
	}

	public Object toObject(byte[] datos) {
		return new String(datos, 0, longitud, EBCDIC);
	}
}
