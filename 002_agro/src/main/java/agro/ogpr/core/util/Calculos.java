package agro.ogpr.core.util;

import agro.depuracion.AgroLogger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * Clase con metodos utiles para todo el proyecto
 * 
 */
public class Calculos 
{
	private static AgroLogger logger = new AgroLogger(Calculos.class);
	
	/**
	 * Metodo para calcular la media
	 * @param valores
	 * @return
	 */
	public static double media(StringTokenizer valores, int decimales)
	{
		double total = 0;
		// The tokens are counted before any are consumed. A token that doble cannot parse adds 0
		// but still counts in the divisor, so the tokens 2, x and 4 give 2.0.
		int numeroValores = valores.countTokens();
		
		try
		{
			// With no tokens the method returns 0 and never divides.
			if (numeroValores == 0) return 0d;
			while (valores.hasMoreTokens()){
				total += doble(valores.nextToken());
			}
			
			
		} catch (Exception e){
			logger.trace("No se logró terminar la petición correctamente.", e); 
		}
		
		return redondear(calcular(total/numeroValores), decimales);
	}	
	
	/**
	 * Metodo para calcular la media ponderada
	 * @param valores
	 * @return
	 */
	public static double mediaPonderada(ArrayList<String> valores, ArrayList<String> pesos, int decimales)
	{
		//variables
		double totalDividendo = 0;
		double totalDivisor = 0;
		
		try {
			// pesos needs at least as many entries as valores, or the exception makes the method
			// return 0. A total weight of 0 gives NaN or an infinity, which calcular turns into 0.
			// For example, values 10 and 20 with weights 1 and 3 give 70/4 = 17.5.
			for (int i = 0; i < valores.size(); i++){
				totalDividendo += doble(valores.get(i)) * doble(pesos.get(i));
				totalDivisor += doble(pesos.get(i));
			}
		} catch (Exception e){
			logger.trace("No se logró terminar la petición correctamente.", e); 
			return 0d;
		}

		return redondear(calcular(totalDividendo/totalDivisor), decimales);
	}	
	
	/**
	 * Two decimals by default.
	 */
	public static double media(StringTokenizer valores)
	{
		return media(valores, 2);
	}		

	
	/**
	 * Metodo que suma todos los valores contenidos en un arreglo
	 * 
	 * @return
	 */
	public static double sumatorio(ArrayList<String> valores, int decimales)
	{
		double total = 0d;
		
		//obtenemos el resultado
		try {
			// The sum goes through calcular, so a negative total is returned as 0.
			for (int i = 0; i < valores.size(); i++ ){
				total += doble(valores.get(i));
			}
		} catch (Exception e){
			logger.trace("No se logró terminar la petición correctamente.", e); 
			return 0d;
		}
		
		return redondear(calcular(total), decimales);
	}	
	
	/**
	 * Metodo que suma todos los valores contenidos en un arreglo
	 * 
	 * @return
	 */
	public static double sumatorio(ArrayList<String> valores)
	{
		double total = 0d;
		
		//obtenemos el resultado
		try {
			// Unlike the other overloads, this one returns the raw sum with no rounding, and the
			// sum may be negative.
			for (int i = 0; i < valores.size(); i++ ){
				total += doble(valores.get(i));
			}
			return total;
		} catch (Exception e){
			logger.trace("No se logró terminar la petición correctamente.", e); 
			return 0d;
		}
	}	
	
	
	/**
	 * Metodo que suma todos los valores contenidos en un arreglo
	 * 
	 * @return
	 */
	public static double sumatorio(double[] valores, int decimales)
	{
		double total = 0d;
		
		//obtenemos el resultado
		try {
			for (int i = 0; i < valores.length; i++ ){
				total += valores[i];
			}
		} catch (Exception e){
			logger.trace("No se logró terminar la petición correctamente.", e); 
			return 0d;
		}
		
		return redondear(calcular(total), decimales);
	}	
	
	
	/**
	 * Metodo que suma todos los valores contenidos en un arreglo
	 * 
	 * @return
	 */
	public static double sumatorio(String[] valores, int decimales)
	{
		double total = 0d;
		
		//obtenemos el resultado
		try {
			for (int i = 0; i < valores.length; i++ ){
				total += doble(valores[i]);
			}
		} catch (Exception e){
			logger.trace("No se logró terminar la petición correctamente.", e); 
			return 0d;
		}
		
		return redondear(calcular(total), decimales);
	}	
	
	/**
	 * Metodo que suma todos los valores contenidos en un arreglo
	 * 
	 * @return
	 */
	public static double sumatorio(StringTokenizer valores)
	{
		double total = 0d;
		
		//obtenemos el resultado
		try {
			// Tokens read before a failure are kept in the total. Rounding to 2 decimals still
			// turns a negative total into 0.
			while (valores.hasMoreTokens()){
				total += doble(valores.nextToken());
			}
		} catch (Exception e){
			logger.trace("No se logró terminar la petición correctamente.", e); 
		}
		
		return redondear(total, 2);
	}	
	
	 /*
	   *	Función que redondea un double de acuerdo al número de decimales especificados.
	   *	
	   *	@param valor a redondear.
	   *	@param decimales los decimales del valor redondeado.
	   *	@return devuelve el valor redondado novamente copmo double
	   *	
	   *  Nota: si el resultado queda en notacion exponencial o es negativo se sustituye
	   *  por un cero
	   */
	 public static double redondear(double valor, int decimales){
	  int 	cantidad	=	1;
	  double resultado	= 	0;	  
	  
	  try {
		  // cantidad is 10 raised to decimales. Zero or negative decimales round to a whole
		  // number. For example, 1.236 with 2 decimals becomes round(123.6)/100 = 1.24.
		  for(int i=1; i<=decimales;i++)
		  {
			  cantidad	*=	10;
		  }
		  
		  resultado	=	(double)Math.round(valor*cantidad)/cantidad;
		  
		  //si es infinito o NaN mandamos un cero
		  if (new Double(resultado).isNaN()) resultado = 0d;
		  if (new Double(resultado).isInfinite()) resultado = 0d;
		  
	  } catch (Exception e){
		  logger.trace("No se logró terminar la petición correctamente.", e); 
		  resultado = 0d;
	  }
	  
	  //obtenemos el resultado
	  if (String.valueOf(resultado).indexOf('E') > 0){
		  resultado = 0d;
	  }		 
	  
	  if (resultado < 0) resultado = 0;
	  
	  return resultado; 
	 }
	 
	 /**
	  * Función que redondea un double al número de decimales especificados sin
	  * anular la notacion exponencial; los negativos se sustituyen por un cero.
	  * @param valor
	  * @param decimales
	  * @return
	  */
	 public static double redondearIntermedio(double valor, int decimales){
		  int 	cantidad	=	1;
		  double resultado	= 	0;
		  
		  try {
			  
			  for(int i=1; i<=decimales;i++)
			  {
				  cantidad	*=	10;
			  }
			  
			  // The rounding is the same as in redondear, but without the exponent check, so
			  // 12345678.0 is kept.
			  resultado	=	(double)Math.round(valor*cantidad)/cantidad;
			  
			  //si es infinito o NaN mandamos un cero
			  if (new Double(resultado).isNaN()) resultado = 0d;
			  if (new Double(resultado).isInfinite()) resultado = 0d;
			  
		  } catch (Exception e){
			  logger.trace("No se logró terminar la petición correctamente.", e); 
			  resultado = 0d;
		  }
		  
		  if (resultado < 0) resultado = 0;

		  return resultado; 
		 }
	 
	 /*
	   *	Función que redondea un double hacia arriba a la decena siguiente,
	   *	con un máximo de 100.
	   *	
	   *	@param valor a redondear.
	   *	@param decimales los decimales del valor redondeado.
	   *	@return devuelve el valor redondado novamente copmo double
	   *	
	   *  Nota: si el resultado queda en notacion exponencial o es negativo se sustituye
	   *  por un cero
	   */
	 public static double redondearDecena(double valor, int decimales){
	  int 	cantidad	=	1;
	  double resultado	= 	0;
	  
	  try {
		  for(int i=1; i<=decimales;i++)
		  {
			  cantidad	*=	10;
		  }
		  
		  // calcular sets negative values to 0 before rounding up. For example, 23 becomes 30, 95
		  // becomes 100, and 101 becomes 110, which is then capped at 100. A value of 100,000,000
		  // or more puts valor/10 in exponent form, so the result is 0, not 100.
		  double aux1 = calcular((valor/10));
		  aux1 = Math.ceil(aux1);
		  aux1 = aux1 * 10;
		  
		  resultado	=	(double)Math.round(aux1*cantidad)/cantidad;
		  
		  if (resultado > 100) resultado = 100d;
		  
		  //si es infinito o NaN mandamos un cero
		  if (new Double(resultado).isNaN()) resultado = 0d;
		  if (new Double(resultado).isInfinite()) resultado = 0d;
		  
	  } catch (Exception e){
		  logger.trace("No se logró terminar la petición correctamente.", e); 
		  resultado = 0d;
	  }
	  
	  //obtenemos el resultado
	  if (String.valueOf(resultado).indexOf('E') > 0){
		  resultado = 0d;
	  }		 
	  
	  if (resultado < 0) resultado = 0;
	  
	  return resultado; 
	 }
	 
	 /**
	  * Funcion que redondea un porcentaje a los decimales indicados, limitado entre 0 y 100
	  * @param valor
	  * @param decimales
	  * @return
	  */
	 public static double redondearPorcentaje(double valor, int decimales){
		  int 	cantidad	=	1;
		  double resultado	= 	0;
		  
		  try {
			  for(int i=1; i<=decimales;i++)
			  {
				  cantidad	*=	10;
			  }
			  
			  resultado	=	(double)Math.round(valor*cantidad)/cantidad;
			  
			  //si es infinito o NaN mandamos un cero
			  if (new Double(resultado).isNaN()) resultado = 0d;
			  if (new Double(resultado).isInfinite()) resultado = 0d;
			  
		  } catch (Exception e){
			  logger.trace("No se logró terminar la petición correctamente.", e); 
			  resultado = 0d;
		  }
		  
		  //obtenemos el resultado
		  if (String.valueOf(resultado).indexOf('E') > 0){
			  resultado = 0d;
		  }
		  
		  // The value is limited after rounding: 150 becomes 100, and -3 becomes 0.
		  if (resultado < 0) resultado = 0;
		  if (resultado > 100) resultado = 100d;		 
		  
		  return resultado; 
		 }
	 
	 /**
	   * Regresa un double pero evita regresar un valor en notacion cientifica
	   * y regresa un 0
	   * @param expresion
	   * @return
	   */
	  public static double calcular(double expresion){
	   double resultado = 0d;
	   
	   try {
		   
		   //si es infinito o NaN mandamos un cero
		   if (new Double(expresion).isNaN()) expresion = 0d;
		   if (new Double(expresion).isInfinite()) expresion = 0d;
		   
		   //obtenemos el resultado
		   resultado	= expresion;
		   if (String.valueOf(resultado).indexOf('E') > 0) resultado = 0d;
		   
		   //si es negativo mandamos 0
		   if (resultado < 0) resultado = 0d;
		   
	   } catch (Exception e){
		   logger.trace("No se logró terminar la petición correctamente.", e); 
		   return 0d;
	   }
	   
	   return resultado;
	  }
	  
	  /**
	   * Regresa un double pero evita regresar un valor en notacion cientifica
	   * y regresa un 0
	   * @param expresion
	   * @return
	   */
	  public static double calcularAbsoluto(double expresion){
	   double resultado = 0d;
	   
	   try {
		   
		   //si es infinito o NaN mandamos un cero
		   if (new Double(expresion).isNaN()) expresion = 0d;
		   if (new Double(expresion).isInfinite()) expresion = 0d;
		   
		   //obtenemos el resultado
		   resultado	= expresion;
		   if (String.valueOf(resultado).indexOf('E') > 0) resultado = 0d;
		   
		   //si es negativo mandamos su valor absoluto
		   if (resultado < 0) resultado = Math.abs(resultado);
		   
	   } catch (Exception e){
		   logger.trace("No se logró terminar la petición correctamente.", e); 
		   return 0d;
	   }
	   
	   return resultado;
	  }
	  
	  /**
	   * Regresa un double pero evita regresar un valor en notacion cientifica
	   * y regresa un 0
	   * @param expresion
	   * @return
	   */
	  public static double calcularPorcentaje(double expresion){
	   double resultado = 0d;
	   
	   try {
		   
		   //si es infinito o NaN mandamos un cero
		   if (new Double(expresion).isNaN()) expresion = 0d;
		   if (new Double(expresion).isInfinite()) expresion = 0d;
		   
		   //obtenemos el resultado
		   resultado	= expresion;
		   if (String.valueOf(resultado).indexOf('E') > 0) resultado = 0d;
		   
		   //si es mayor de 100 mandamos 0
		   if (resultado > 100) resultado = 0d;
		   
	   } catch (Exception e){
		   logger.trace("No se logró terminar la petición correctamente.", e); 
		   return 0d;
	   }
	   
	   return resultado;
	  }
	  
	  /**
	   * Regresa un long pero evita regresar un valor en notacion cientifica
	   * y regresa un 0
	   * @param expresion
	   * @return
	   */
	  public static long calcular(long expresion){
	   long resultado = 0l;
	   
	   try {
		   
		   //si es infinito o NaN mandamos un cero
		   if (new Double(expresion).isNaN()) expresion = 0l;
		   if (new Double(expresion).isInfinite()) expresion = 0l;
		   
		   //obtenemos el resultado
		   resultado	= expresion;
		   if (String.valueOf(resultado).indexOf('E') > 0) resultado = 0;
		   
		   //si es negativo mandamos 0
		   if (resultado < 0) resultado = 0l;
		   
	   } catch (Exception e){
		   logger.trace("No se logró terminar la petición correctamente.", e); 
		   return 0l;
	   }
	   
	   return resultado;
	  }

	/**
	 * Metodo para convertir un string a double para evitar multiples problemas
	 * Evitar las excepciones al llamar esto
	 * @param valor
	 * @return
	 */
	 public static double doble(String valor)
	 {
	  try
	  {
	   //si es un vacio regresa un 0
	   if (valor.equals(""))
	   {
		   return 0d;
	   }
	   	
	   //primero cambiamos la coma por punto; si falla quitamos los puntos y cambiamos la coma por punto
	   try {
		  return  new Double(Formatos.sustituir(valor,",", "."));
	   } catch (Exception e){
		   
		   try{
			   return  new Double(Formatos.sustituir(Formatos.sustituir(valor,".",""),",","."));
		   } catch (Exception ee){
			   
		   }
	   }
	  }catch (Exception e)
	  { 
		  logger.trace("No se logró terminar la petición correctamente.", e); 
	  }//Cierre catch
	  
	  //en caso de error mandamos el cero
	  return 0d;
	 }//Cierre doble
	 

	 /**
	 * Convierte numero de parametro a long
	 */
	 public static long entero(String valor){
	  try{
	   //si es un vacio regresa un 0
	   if(valor.equals("")){
	    return 0l;
	   }

	   //convertimos a Long
	   try{
		   return new Long(valor);
	   } catch (Exception e){
		   return new Long(0);
	   }
	   
	  }catch (Exception e){
		  logger.trace("No se logró terminar la petición correctamente.", e); 
		  return new Long(0);
	  }//Cierre catch
	 }//Cierre Entero

	 /**
	  * Convierte una cadena numerica a entero y la devuelve como cadena
	  * @param valor
	  * @return
	  */
	 public static String numeroAString(String valor){
	  String salida = "";
	  
	  try{
	   // This removes leading zeros and turns non-numeric text into "0". For example, "007" gives
	   // "7".
	   salida	=	String.valueOf(entero(valor));
	  }catch (Exception e){ 
		  logger.trace("No se logró terminar la petición correctamente.", e); 
	  }//Cierre catch
	  
	  return salida;
	 }//Cierre numeroAString
	 
	 /**
	  * Recogemos una cadena correcta
	  * @param s
	  * @return
	  */
	 public static String evitaNull(String s) {
	  return s==null?"":s;
	 }
	 
	 public static String evitaNull(Object s) {
		  // A non-null argument must be a String; anything else throws ClassCastException to the
		  // caller.
		  return s==null?"":(String)s;
	 }
	 
	 public static Double evitaNull(Double d) {
		  return d==null?new Double(0):d;
	 }
	 
	 public static Long evitaNull(Long l) {
		  return l==null?new Long(0):l;
	 }
	 
	 public static Integer evitaNull(Integer i) {
		  return i==null?new Integer(0):i;
	 }
	 
	 
	 /**
	  *	Obtenemos un valor de entero con un double
	  *	
	  *	@param valor
	  */
	 public static String enteroAString(double valor){
	  StringTokenizer strValor = null;
	  
	  try {
		  // The integer part comes from the text, not from arithmetic. 12.9 gives "12" and -3.7
		  // gives "-3"; exponent form is written out in full first, so 12345678.0 gives "12345678".
		  strValor 	= new StringTokenizer(String.valueOf(valor).indexOf('E') > 0 ? BigDecimal.valueOf(valor).toPlainString() : String.valueOf(valor), ".");
		  return strValor.nextToken();
	  } catch (Exception e){
		  logger.trace("No se logró terminar la petición correctamente.", e); 
	  }
	  
	  return "";
	 }
	 
	 
	/**
	  * Convertir de doble a string y sustituye punto por coma
	  * @param valor
	  * @return
	*/
	 public static String dobleAString2(String valor)
	 {
		 try
		 {
			 // Double.toString always includes a dot, so "3" gives "3,0" and "1.234,5" gives
			 // "1234,5".
			 return Formatos.sustituir(String.valueOf(doble(valor)), ".", ",");
		 }
		 catch (Exception e)
		 {
				 logger.trace("No se logró terminar la petición correctamente.", e);
		 }
		 return "";
	 }//Cierre dobleString2
	 


	 /**
	  * Convertir de doble a string
	  * @param valor
	  * @return
	 */
	 public static String dobleAString(String valor){
		 try
		 {
		  // Text that cannot be parsed gives "0.0", and "1,5" gives "1.5".
		  return String.valueOf(doble(valor));
		 }//Cierre try
		 catch (Exception e){
		  logger.trace("No se logró terminar la petición correctamente.", e); 
		 }//Cierre catch
		 return "";
	 }//Cierre dobleString
	
	/**
	  * Convertir de doble a string y sustituye punto por coma
	  * @param valor
	  * @return
	*/
	 public static String dobleAString2(double valor){
		 try
		 {
			 return Formatos.sustituir(String.valueOf(valor), ".", ",");
		 }//Cierre try
		 catch (Exception e){
			logger.trace("No se logró terminar la petición correctamente.", e); 
		 }//Cierre catch
		 return "";
	 }//Cierre dobleString2
	 
	/**
	  * Sustituir muestreo
	  * @param parciales
	  * @param valor
	  * @param muestra
	  * @return
	  */
	 public static String modificarMuestreo(String parciales, String valor, int muestra)
	 {
		 try
	  	{
			 String valores = "";
			 StringTokenizer tokens = new StringTokenizer(parciales, "|");
	  	
			 // Positions count from 1, and the empty pieces between "||" are skipped. The output
			 // always starts with "|". For example, ("4|5|6", "9", 2) gives "|4|9|6", and a blank
			 // valor is stored as "0". A position out of range copies the values unchanged.
			 int i = 1;
	   	
			 //copiamos todos los valores sustituyendo el indicado
			 while (tokens.hasMoreTokens())
			 {
				 if (i == muestra)
				 {
					 valores += "|" + (valor.trim().equals("") ? "0" : valor.trim());
					 tokens.nextToken();
				 }
				 else{
					 valores += "|" + tokens.nextToken();
				 }
				 i ++;
			 }//Cierre while
			 return valores;
	  	}
	  	catch (Exception e)
	  	{
	  		logger.trace("No se logró terminar la petición correctamente.", e); 
	  	}
	  
	  	return "";
	 }//Cierre modificarMuestreo
	

	 /**
	  * Sustituir muestreo incluyendo el borrado de la cepa
	  * @param parciales
	  * @param muestra
	  * @return
	  */
	 public static String borrarMuestreo(String parciales, int muestra)
	 {
		 try
	  	{
			 String valores = "";
			 StringTokenizer tokens = new StringTokenizer(parciales, "|");
	  	
			 // ("4|5|6", 2) gives "|4|6". A position out of range only adds the leading "|".
			 int i = 1;
	   	
			 //obtenemos todos los valores menos el indicado
			 while (tokens.hasMoreTokens())
			 {
				 if (i == muestra)
				 {
					 tokens.nextToken();
				 }
				 else
				 { 
					 valores += "|" + tokens.nextToken();
				 }
				 
				 i ++;
			 }//Cierre while
			 
			 return valores;
			 
	  	} catch (Exception e) {
	  		logger.trace("No se logró terminar la petición correctamente.", e); 
	  	}
	  
	  	return "";
	 }//Cierre borrarMuestreo
	 

	 /**
	  * Obtenemos las cepas a eliminar de acuerdo al muestreo
	  * @param parciales
	  * @param muestra
	  * @return
	  */
	 public static String obtenerMuestrasAEliminar(String parciales, int muestra)
	 {
		 try
	  	{
			 // The default of "0" is returned when muestra is out of range. For example, ("4|5|6",
			 // 3) gives "6".
			 String cepas = "0";
			 StringTokenizer tokens = new StringTokenizer(parciales, "|");
	  	
			 int i = 1;
		     	
			 //buscamos el valor de la muestra indicada
			 while (tokens.hasMoreTokens())
			 {
				 if (i == muestra) cepas = tokens.nextToken();
				 else tokens.nextToken();
				 i++;
			 }//Cierre while
			 
			 return cepas;
			 
	  	}
	  	catch (Exception e)
	  	{
	  		logger.trace("No se logró terminar la petición correctamente.", e); 
	  	}
	  
	  	return "";
	 }//Cierre obtenerMuestrasAEliminar
}
