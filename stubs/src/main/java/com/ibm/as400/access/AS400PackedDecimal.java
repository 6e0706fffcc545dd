// Stand-in for jt400's com.ibm.as400.access.AS400PackedDecimal (packed decimal numbers of the IBM i
// host): only the members the library calls. Converts for real: one digit per half byte, the last
// half byte the sign (F positive, D negative), digits/2+1 bytes.
package com.ibm.as400.access;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

public class AS400PackedDecimal {

	private final int digitos;
	private final int decimales;

	public AS400PackedDecimal(int digitos, int decimales) {
		this.digitos = digitos;
		this.decimales = decimales;
	}

	public byte[] toBytes(double valor) {
		return toBytes(BigDecimal.valueOf(valor));
	}

	/** The value must be a BigDecimal; it is rounded to the decimals. */
	public byte[] toBytes(Object valor) {
		BigDecimal numero = ((BigDecimal) valor).setScale(decimales, RoundingMode.HALF_UP);
		String cifras = numero.unscaledValue().abs().toString();
		if (cifras.length() > digitos) {
			throw new IllegalArgumentException("Value is not valid: " + valor + " in AS400PackedDecimal(" + digitos + "," + decimales + ")");
		}
		byte[] bytes = new byte[digitos / 2 + 1];
		int mitad = bytes.length * 2 - 1;
		ponerMitad(bytes, mitad, numero.signum() < 0 ? 0xD : 0xF);
		for (int i = cifras.length() - 1; i >= 0; i--) {
			ponerMitad(bytes, --mitad, cifras.charAt(i) - '0');
		}
		return bytes;
	}

	/** A BigDecimal with the decimals as its scale. */
	public Object toObject(byte[] datos) {
		int mitades = (digitos / 2 + 1) * 2 - 1;
		StringBuilder cifras = new StringBuilder();
		for (int i = 0; i < mitades; i++) {
			int cifra = (datos[i / 2] >> (i % 2 == 0 ? 4 : 0)) & 0x0F;
			if (cifra > 9) {
				throw new NumberFormatException("Packed decimal data is not valid at half byte " + i);
			}
			cifras.append(cifra);
		}
		BigDecimal numero = new BigDecimal(new BigInteger(cifras.toString()), decimales);
		int signo = datos[mitades / 2] & 0x0F;
		return signo == 0xD || signo == 0xB ? numero.negate() : numero;
	}

	private static void ponerMitad(byte[] bytes, int mitad, int valor) {
		bytes[mitad / 2] |= (byte) (mitad % 2 == 0 ? valor << 4 : valor);
	}
}
