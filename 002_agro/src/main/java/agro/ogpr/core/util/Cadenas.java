package agro.ogpr.core.util;

import agro.depuracion.AgroLogger;

import java.util.StringTokenizer;

/**
 * Clase con metodos acerca de cadenas.
 * 
 */
public class Cadenas 
{
	private static AgroLogger logger = new AgroLogger(Cadenas.class);
	
	/**
	 * Metodo que recibe una cadena, una subcadena a buscar y una subcadena de
	 * sustitucion. Sustituye todas las apariciones de la subcadena buscada por
	 * la de sustitucion. Si la cadena es nula devuelve null.
	 * 
	 * str_cadena 		- Cadena que se evaluara.
	 * str_buscar 		- Cadena que se buscara.
	 * str_sust 		- Cadena que se pondra en su lugar.
	 * 
	 * @return La cadena. 
	 */	
	public static String sustituir(String str_cadena, String str_buscar, String str_sust)
	{
		String str_cadRet = null;
		
		if (str_cadena != null)
		{
			try
			{
				str_cadRet = str_cadena;
				
				// The search resumes after the inserted text (i+lensus), so a replacement that
				// contains the searched text is not replaced again. For example, "a" becomes "aa"
				// when "a" is replaced with "aa". If the search or replacement text is null, the
				// exception is logged and the input comes back unchanged.
				int i = str_cadRet.indexOf(str_buscar);
				
				if (i >= 0)
				{
					int lenbus = str_buscar.length();
					int lensus = str_sust.length();
					String antes_cad = "";		
					while(i != -1)
					{
						antes_cad = str_cadRet.substring(0, i);			
						str_cadRet = antes_cad + str_sust + str_cadRet.substring(i+lenbus);
						i = str_cadRet.indexOf(str_buscar, i+lensus);
					}
				}								 
				
			} catch (Exception e){
				logger.warn(e.getMessage());
			}
		}
		return str_cadRet;
	}
	
	
	/**
	 * El numero de muestreo no es matematico, por lo tanto no puede regresarse un registro sino mas bien
	 * tienen que mostrarse los checks de hasta 5 registros, por lo tanto se estara conservando ese nombre
	 * pero el codigo sera unicamente el formato del string que sera mostrado
	 * 
	 * @param valor
	 * @return
	 */
	public static String formatearMuestreoVista(String valor)
	{
		String resultado = "";
		
		try {
			// A null value gives "" through the catch. The last five tokens are returned newest
			// first, each followed by ";". For example, "1|2|3|4|5|6|7" gives "7;6;5;4;3;".
			StringTokenizer tokens = new StringTokenizer(valor, "|");
			int numero = tokens.countTokens();
			int contador = 0;
			int diferencia = 0;
			//guardamos todos los tokens en el array
			String[] muestreos = new String[numero];
			for (int i = 0; i < numero; i++)
			{
				muestreos[i] = tokens.nextToken();
			}
			
			//comenzamos desde el ultimo
			contador = muestreos.length - 1;
			
			//si hay mas de 5 limitamos el recorrido a los ultimos 5
			if (muestreos.length > 5){
				contador = muestreos.length - 1;
				diferencia = contador - 4;
			}
			
			//recorremos y solo nos quedamos con los ultimos 5
			for (; contador >= diferencia; contador--){
				resultado += muestreos[contador] + ";";
			}
		} catch (Exception e){
			logger.warn(e.getMessage());
			return "";
		}
		return resultado;
	}
	
	/**
	 * Obtiene observaciones para reduccion PRE
	 * @param valor
	 * @return
	 */
	public static String obtenerObsReduccionPRE(String valor)
	{
		String desValor = null;
		try
		{
			if (valor == null)							return "";
			if (valor.trim().equalsIgnoreCase(""))		return "";
			desValor = " - Ajuste de PRE " + valor;
		} catch (Exception e){
			logger.trace("No se logró terminar la petición correctamente.", e); 
		}
		
		// The trim removes the leading space, so "5" gives "- Ajuste de PRE 5".
		return ( desValor != null  ? desValor.trim() : "");
	}
	
	/**
	 * Obtiene observaciones para el estado de tasacion
	 * @param valor
	 * @return
	 */
	public static String obtenerObsEstadoTasacion(String valor)
	{
		String desValor = null;
		try
		{
			if (valor == null)							return "";
			if (valor.trim().equalsIgnoreCase(""))		return "";
			desValor = " - C. Estado de Tasación " + valor;			
		} catch (Exception e){
			logger.trace("No se logró terminar la petición correctamente.", e); 
		}
		
		return ( desValor != null  ? desValor.trim() : "");
	}
	
	/**
	 * Obtiene observaciones para el codigo de compensacion o deduccion
	 * @param valor
	 * @return
	 */
	public static String obtenerObsCodigoCompensacion(String valor)
	{
		String desValor = null;
		try
		{
			if (valor == null)							return "";
			if (valor.trim().equalsIgnoreCase(""))		return "";
			
			desValor = "";
			// Only a first letter of C or D, in either case, produces text; any other code gives
			// "".
			if (valor.substring(0,1).equalsIgnoreCase("C")) desValor = " - Compensación " + valor;
			
			if (valor.substring(0,1).equalsIgnoreCase("D")) desValor = " - Deducción " + valor;
			
		} catch (Exception e){
			logger.trace("No se logró terminar la petición correctamente.", e); 
		}
		
		return ( desValor != null  ? desValor.trim() : "");
	}
	

	/**
	 * Obtiene el codigo
	 * @param motivo
	 * @return
	 */
	public static String obtenerCodigo(String motivo)
	{
		String codigo 	= "";
		try
		{
			if (motivo != null )
			{
				if (motivo.indexOf("-") != -1 )
				{
					// The text before the first "-" is returned trimmed, and only when there are
					// at least two non-empty pieces. "12 - Granizo" gives "12", while "12-" and
					// "-12" give "".
					StringTokenizer stk = new StringTokenizer(motivo, "-");
		
					if (stk != null && stk.countTokens() > 1)
					{
						codigo = stk.nextToken();
					}	
				}				 
			}	
		} catch (Exception e){
			logger.trace("No se logró terminar la petición correctamente.", e); 
		}

		return codigo.trim();
	}
}
