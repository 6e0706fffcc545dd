/*
 * Maps the XML strings SI and NO to enum constants and back.
 */
package es.agroseguro.tipostablet2020;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "")
@XmlEnum
public enum SiNo {

	@XmlEnumValue("SI")
	SI("SI"),
	@XmlEnumValue("NO")
	NO("NO");

	private final String value;

	SiNo(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * The comparison is exact and case-sensitive: "SI" gives SI, "si" throws
	 * IllegalArgumentException, and so does null, because equals(null) is false for both
	 * constants.
	 */
	public static SiNo fromValue(String v) {
		for (SiNo c : SiNo.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
