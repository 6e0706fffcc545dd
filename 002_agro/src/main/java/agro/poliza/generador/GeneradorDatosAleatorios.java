package agro.poliza.generador;

import java.util.ArrayList;

/**
 * DENOMINACION:<BR/>
 *  GeneradorDatosAleatorios.java<BR/>
 * DESCRIPCION:<BR/>
 *  Clase que contiene lo necesario para generar datos aleatorios.<BR/>
 */
public class GeneradorDatosAleatorios {

	/**
	 * METODO:<BR/>
	 *  main<BR/>
	 * DESCRIPCION:<BR/>
	 *  Metodo main<BR/>
	 * 
	 * @param args <BR/>
	 */
	public static void main(String[] args){
		try {
			System.out.println(getNumber(0,7));
			System.out.println(getNumberString(78,78));
			System.out.println(getNumberPattern("20[0-1][7-9]-0[1-9]-[0-2][1-9]"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * METODO:<BR/>
	 *  getNumberPattern<BR/>
	 * DESCRIPCION:<BR/>
	 *  Obtiene un string aleatorio a partir de un patron<BR/>
	 * 
	 * @param pattern Patron a usar para generar el string<BR/>
	 * @return String generado a partir del patron<BR/>
	 */
	public static String getNumberPattern(String pattern) throws Exception{
		//Sacar numeros a generar.
		ArrayList<String> numerosAGenerar = new ArrayList<String>();
		String patronGuia = pattern;
		// Collects each "[a-b]" group left to right; "20[0-1][7-9]" gives "[0-1]" and "[7-9]".
		while (patronGuia.indexOf("[")!=-1){
			patronGuia = patronGuia.substring(patronGuia.indexOf("["));
			numerosAGenerar.add(patronGuia.substring(0,patronGuia.indexOf("]")+1));
			patronGuia = patronGuia.substring(patronGuia.indexOf("]")+1);
		}
		
		for (String n:numerosAGenerar){
			Integer rango[] = getLimitRange(n);
			// Brackets are escaped so the group matches literally; replaceFirst hits the leftmost
			// remaining copy, matching the collection order.
			pattern = pattern.replaceFirst((n.replace("[", "\\[")).replace("]", "\\]"), getNumberInRange(rango[0],rango[1]));
		}
		return pattern;
	}
	/**
	 * METODO:<BR/>
	 *  getLimitRange<BR/>
	 * DESCRIPCION:<BR/>
	 *  Obtiene los limites del rango recibido<BR/>
	 * 
	 * @param rango Rango a partir del cual concoer los limites<BR/>
	 * @return Integer[] Rango<BR/>
	 */
	public static Integer[] getLimitRange(String rango){
		// "[0-2]" splits into "[0" and "2]", giving limits 0 and 2; a minus sign in either limit
		// would break the split.
		String split[] = rango.split("-");
		Integer rangoSalida[] = new Integer[2];
		rangoSalida[0] = Integer.parseInt(split[0].substring(1));
		rangoSalida[1] = Integer.parseInt(split[1].substring(0, split[1].length()-1));
		return rangoSalida;
	}
	
	/**
	 * METODO:<BR/>
	 *  getNumber<BR/>
	 * DESCRIPCION:<BR/>
	 *  Obtiene un numero aleatorio entero formado por las cifras entre las posiciones recibidas.<BR/>
	 * 
	 * @param min Posici&oacute;n inicial<BR/>
	 * @param max Posici&oacute;n final<BR/>
	 * @return Integer n&uacute;mero aleatorio<BR/>
	 */
	public static Integer getNumber(Integer min, Integer max) throws Exception {
		return Integer.parseInt(getNumberString(min, max));
	}
	
	/**
	 * METODO:<BR/>
	 *  getNumberString<BR/>
	 * DESCRIPCION:<BR/>
	 *  Obtiene un String aleatorio cuya longitud se puede acotar.<BR/>
	 * 
	 * @param min M&iacute;nimo del rango<BR/>
	 * @param max M&aacute;ximo del rango<BR/>
	 * @return String String con el n&uacute;mero aleatorio<BR/>
	 */
	public static String getNumberString(Integer min, Integer max) throws Exception {
		if (min == null || min < 0){
			throw new Exception("ERROR: Valor min  no permitido: " + min);
		}
		if (max == null){
			throw new Exception("ERROR: Valor max  no permitido: " + max);
		}		
		String salida = "";
		while (salida.length()<max){
			// The value lies in [0,10), so dropping the first two characters removes the leading
			// digit and the dot; 3.14159 adds "14159".
			salida = salida + Double.toString(Math.random()*10).substring(2).replaceAll("[^0-9]", "");	
		}
		
		// Requires min <= max, otherwise substring throws.
		return salida.substring(min, max);
	}
	
	/**
	 * METODO:<BR/>
	 *  getNumberInRange<BR/>
	 * DESCRIPCION:<BR/>
	 *  Obtiene un numero aleatorio entre los l&iacute;mites recibidos.<BR/>
	 * 
	 * @param min Valor m&iacute;nimo del rango<BR/>
	 * @param max Valor m&aacute;ximo del rango<BR/>
	 * @return String N&uacute;mero aleatorio entre el rango<BR/>
	 */
	public static String getNumberInRange(Integer min, Integer max) throws Exception{
		// Nine digits always fit in an int, up to 999999999.
		Integer numero = getNumber(0,9);
		// Maps to [min,max]; with [7-9] this is 7 + numero % 3.
		numero = min+(numero%(max+1-min));
		return Integer.toString(numero);
	}
}
