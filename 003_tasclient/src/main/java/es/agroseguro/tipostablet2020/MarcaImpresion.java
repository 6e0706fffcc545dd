package es.agroseguro.tipostablet2020;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "")
@XmlEnum
public enum MarcaImpresion {

	@XmlEnumValue("R")
	R("R"),
	@XmlEnumValue("I")
	I("I"),
	@XmlEnumValue("N")
	N("N");

	private final String value;

	MarcaImpresion(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Matches by exact, case-sensitive equality on the stored letter: "R" gives R, while "r", an
	 * empty string or null each throw IllegalArgumentException.
	 */
	public static MarcaImpresion fromValue(String v) {
		for (MarcaImpresion c : MarcaImpresion.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
