/*
 * Builds, once, the lookup tables that link each muestreo sheet to its view, its controller and
 * its data fields. A sheet label such as "20-UNICO" keys three parallel maps: LISTADO_FXML,
 * LISTADO_CONTROLADORES and LISTADO_OBJETOS. The object name found in LISTADO_OBJETOS then keys
 * LISTADO_TÍTULOS and LISTADOS_MUESTREOS, and the latter gives an ordered map of field keys to
 * display labels. LISTADO_SISTEMA_CALCULO reaches the same FXML files from numeric-string codes,
 * and the *_VALOR maps hold fixed coefficients. Every table is filled in the static block during
 * class initialisation. The maps are public, static and mutable, so a later change by one caller
 * is seen by all.
 */
package agro.tasclient.constants;

import agro.tasclient.muestreo.cereal.controller.HojaCampoMuestreo20Controller;
import agro.tasclient.muestreo.citricos.definitiva.controller.Muestreo2525CitricosDefinitivaController;
import agro.tasclient.muestreo.citricos.definitiva.controller.Muestreo2625CitricosDefinitivaController;
import agro.tasclient.muestreo.citricos.inmediata.controller.Muestreo2121CitricosInmediataController;
import agro.tasclient.muestreo.citricos.inmediata.controller.Muestreo2221CitricosInmediataController;
import agro.tasclient.muestreo.frutales.definitiva.controller.Muestreo1818FrutalesDefinitivaController;
import agro.tasclient.muestreo.frutales.definitiva.controller.Muestreo1918FrutalesDefinitivaController;
import agro.tasclient.muestreo.frutales.definitiva.controller.Muestreo3725FrutalesDefinitivaController;
import agro.tasclient.muestreo.frutales.inmediata.controller.HojaCampoMuestreo127Controller;
import agro.tasclient.muestreo.frutales.inmediata.controller.HojaCampoMuestreo45Controller;
import agro.tasclient.muestreo.frutales.inmediata.controller.HojaCampoMuestreo97Controller;
import agro.tasclient.muestreo.frutales.inmediata.controller.Muestreo86FrutalesInmediataController;
import agro.tasclient.muestreo.generico.controller.HojaCampoMuestreo31Controller;
import agro.tasclient.muestreo.generico.controller.HojaCampoMuestreo32Controller;
import agro.tasclient.muestreo.generico.controller.HojaCampoMuestreo33Controller;
import agro.tasclient.muestreo.generico.controller.HojaCampoMuestreo34Controller;
import agro.tasclient.muestreo.generico.controller.HojaCampoMuestreo35Controller;
import agro.tasclient.muestreo.olivar.definitiva.controller.Muestreo4625DefinitivaOlivarController;
import agro.tasclient.muestreo.platano.inmediata.controller.Muestreo2424InmediataPlatanoController;
import agro.tasclient.muestreo.vina.definitiva.controller.HojaCampoMuestreo4242Controller;
import agro.tasclient.muestreo.vina.definitiva.controller.HojaCampoMuestreo4343Controller;
import agro.tasclient.muestreo.vina.inmediata.controller.Muestreo4040VinaInmediataController;
import agro.tasclient.muestreo.vina.inmediata.controller.Muestreo4141VinaInmediataController;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Only static members are declared here, so callers go through the class name. Java runs static
 * field initializers and static blocks in textual order, and every map is declared above the
 * block, so each map already exists when the block starts filling it. The JVM runs class
 * initialisation once per class loader, and other threads that touch these fields wait until it
 * has finished, so they see the filled tables.
 */
public final class ConstantesMuestreos {

    /**
     * Ends with a slash, while the relative FXML paths below start without one, so concatenation
     * gives a full resource path. For "20-UNICO", URL_BASE plus its path is
     * "/agro/tasclient/muestreo/cereal/view/HojaCampo_Muestreo_20_Cereal.fxml". For
     * Class.getResource, a leading slash marks a path as absolute from the classpath root rather
     * than relative to a class's package.
     */
    public static final String URL_BASE = "/agro/tasclient/muestreo/";
    //Entidad + Línea + Modelo Referencia  , URL_FXML
    public static final HashMap<String, String> LISTADO_FXML = new HashMap<>();
    //Sistema de Calculo de una Hoja de Campo     URL_FXML
    public static final HashMap<String, String> LISTADO_SISTEMA_CALCULO = new HashMap<>();
    //Entidad + Línea + Modelo Referencia  , Controlador
    public static final HashMap<String, Object> LISTADO_CONTROLADORES = new HashMap<>();
    //Entidad + Línea + Modelo Referencia  , Objeto de la hoja de Campo
    public static final HashMap<String, String> LISTADO_OBJETOS = new HashMap<>();
    //Objeto de la hoja de Campo , Titulo
    public static final HashMap<String, String> LISTADO_TÍTULOS = new HashMap<>();
    //Objeto de la hoja de Campo , Listado de Keys Muestreo
    public static final LinkedHashMap<String, LinkedHashMap<String, String>> LISTADOS_MUESTREOS = new LinkedHashMap<>();

    /**
     * Each LISTADO_<n>_... map holds one sheet's fields as field key to display label. These are
     * LinkedHashMaps, so iteration follows the order of the put calls in the static block, and
     * moving a put moves that field in every iteration. The same instances are also stored as
     * values in LISTADOS_MUESTREOS, so a map can be reached both by field name and by object name.
     */
    public static final LinkedHashMap<String, String> LISTADO_9_FRUTALES_INMEDIATA = new LinkedHashMap<>();
    public static final LinkedHashMap<String, String> LISTADO_12_FRUTALES_INMEDIATA = new LinkedHashMap<>();
    public static final LinkedHashMap<String, String> LISTADO_45_FRUTALES_INMEDIATA = new LinkedHashMap<>();
    public static final LinkedHashMap<String, String> LISTADO_86_FRUTALES_INMEDIATA = new LinkedHashMap<>();
    /**
     * LISTADOS_MUESTREOS files this instance under two object names, "muestreoFrutales1817" and
     * "muestreoFrutaDefinitivaUnaAfeccion". Both entries refer to this one map, so a change made
     * through either is visible through the other and through this field.
     */
    public static final LinkedHashMap<String, String> LISTADO_18_FRUTALES_DEFINITIVA = new LinkedHashMap<>();
    public static final LinkedHashMap<String, String> LISTADO_19_FRUTALES_DEFINITIVA = new LinkedHashMap<>();
    /**
     * LISTADOS_MUESTREOS files this map under "muestreoCerealDefinitiva2037", which is the object
     * name LISTADO_OBJETOS gives for "20-UNICO". All of its keys are top-level: none carries a
     * prefix such as "estrato-".
     */
    public static final LinkedHashMap<String, String> LISTADO_20_UNICO = new LinkedHashMap<>();
    public static final LinkedHashMap<String, String> LISTADO_21_CITRICO = new LinkedHashMap<>();
    /**
     * LISTADO_42_VINA and LISTADO_42_DEFINITIVA_VINA are two separate maps with different keys.
     * The first is filed under "muestreoVina42" and the second under
     * "muestreoViniaDefinitivaUnica", so the number 42 alone does not pick one.
     */
    public static final LinkedHashMap<String, String> LISTADO_42_VINA = new LinkedHashMap<>();
    /**
     * This map is filed under two object names, "muestreoVina43" and "muestreoVisitaPosterior43".
     * Both resolve to this same instance.
     */
    public static final LinkedHashMap<String, String> LISTADO_43_VISITA_POSTERIOR = new LinkedHashMap<>();
    /**
     * The maps from LISTADO_31 through LISTADO_35 back the generic and instalaciones sheets.
     * LISTADOS_MUESTREOS files each of them under exactly one object name.
     */
    public static final LinkedHashMap<String, String> LISTADO_31_GENERICO = new LinkedHashMap<>();
    public static final LinkedHashMap<String, String> LISTADO_32_FRESON_RESTO_ADVERSIDADES = new LinkedHashMap<>();
    public static final LinkedHashMap<String, String> LISTADO_33_FRESON_RESTO_RIESGOS = new LinkedHashMap<>();
    public static final LinkedHashMap<String, String> LISTADO_34_GENERICO = new LinkedHashMap<>();
    public static final LinkedHashMap<String, String> LISTADO_35_INSTALACIONES = new LinkedHashMap<>();
    /**
     * LISTADOS_MUESTREOS files this map under both "muestreoFrutales3725" and
     * "muestreoFrutaDefinitivaFrutosSecos".
     */
    public static final LinkedHashMap<String, String> LISTADO_37_FRUTALES_DEFINITIVA = new LinkedHashMap<>();
    /**
     * The two vina inmediata lists begin with the same three keys and labels. They are still
     * separate maps, so a change to one does not reach the other.
     */
    public static final LinkedHashMap<String, String> LISTADO_40_INMEDIATA_VINA = new LinkedHashMap<>();
    public static final LinkedHashMap<String, String> LISTADO_41_INMEDIATA_VINA = new LinkedHashMap<>();
    public static final LinkedHashMap<String, String> LISTADO_42_DEFINITIVA_VINA = new LinkedHashMap<>();
    /**
     * LISTADOS_MUESTREOS gives this citrus list to both "muestreoCitrico21" and
     * "muestreoCitricosInmediataSiniestrosTempranos". LISTADO_21_CITRICO above is a different
     * instance.
     */
    public static final LinkedHashMap<String, String> LISTADO_21_INMEDIATA_CITRICOS = new LinkedHashMap<>();
    public static final LinkedHashMap<String, String> LISTADO_22_INMEDIATA_CITRICOS = new LinkedHashMap<>();
    public static final LinkedHashMap<String, String> LISTADO_26_DEFINITIVA_CITRICOS = new LinkedHashMap<>();
    public static final LinkedHashMap<String, String> LISTADO_25_DEFINITIVA_CITRICOS = new LinkedHashMap<>();
    /**
     * LISTADO_36 is filed under "muestreoOlivarDefinitivaTabletAnterior", and LISTADO_46 under
     * "muestreoOlivarDefinitivaUnico". Only the second name appears as a value in LISTADO_OBJETOS.
     */
    public static final LinkedHashMap<String, String> LISTADO_36_DEFINITIVA_OLIVAR = new LinkedHashMap<>();
    public static final LinkedHashMap<String, String> LISTADO_46_DEFINITIVA_OLIVAR = new LinkedHashMap<>();
    /**
     * Filed under "muestreoPlatanoInmediataUnico", which is the object name LISTADO_OBJETOS gives
     * for "24-PLATANO".
     */
    public static final LinkedHashMap<String, String> LISTADO_24_INMEDIATA_PLATANO = new LinkedHashMap<>();    
    /**
     * Keyed by an integer sheet number; each value is a getter chain held as plain text, for
     * example 18 to "getMuestreo().getMuestreoFrutaDefinitivaUnaAfeccion()". Nothing in this class
     * runs these strings, and the compiler does not check them, so renaming one of these getters
     * does not update the text.
     */
    public static final LinkedHashMap<Integer, String> LISTADO_METODOS_ACCESOS_MUESTREO_DEFINITIVA_FRUTALES = new LinkedHashMap<>();
    public static final LinkedHashMap<Integer, String> LISTADO_METODOS_ACCESOS_MUESTREO_DEFINITIVA_VINA = new LinkedHashMap<>();
    public static final LinkedHashMap<Integer, String> LISTADO_METODOS_ACCESOS_MUESTREO_DEFINITIVA_CITRICOS = new LinkedHashMap<>();
    public static final LinkedHashMap<Integer, String> LISTADO_METODOS_ACCESOS_MUESTREO_DEFINITIVA_OLIVAR = new LinkedHashMap<>();
    /**
     * Integer keys run from 1 to 5. For example, get(3) returns 0.75, while get(0) or get(6)
     * returns null. Unboxing that null into a primitive double throws NullPointerException, so any
     * key outside 1 to 5 fails at the point where it is used as a number.
     */
    public static final LinkedHashMap<Integer, Double> LISTADO_PIES_VALOR = new LinkedHashMap<>();

    /**
     * Keys are one-letter strings, and HashMap lookups are case-sensitive. So get("C") returns
     * 1.10, while get("c") finds nothing and returns null; any letter other than N, C or L also
     * returns null.
     */
    public static final LinkedHashMap<String, Double> LISTADO_PODA_VALOR = new LinkedHashMap<>();
    /**
     * Uses the letter N, as LISTADO_PODA_VALOR does, but it is a separate table with its own codes
     * N, B and M. A code only gives a result in the map it belongs to: "L" is a poda key and finds
     * nothing here.
     */
    public static final LinkedHashMap<String, Double> LISTADO_ESTADOFRUTO_VALOR = new LinkedHashMap<>();
    /**
     * Keys are boxed Double values, and a lookup matches only an equal Double. Calling get(2) with
     * an int literal boxes to Integer, which never equals a Double key, so it returns null;
     * get(2.0) returns 0.35. A computed index such as 2.25 is not a key either, so only the exact
     * listed values find an entry.
     */
    public static final LinkedHashMap<Double, Double> LISTADO_INDICEPRODUCTIVO_VALOR = new LinkedHashMap<>();
    public static final LinkedHashMap<Integer, String[]> LISTADO_SECUENCIAS_AFORO_OLIVAR_DEFINITIVA = new LinkedHashMap<>();
    //Contiene los distintos tipos de modelos de hojas de campo    
    public static final int MODELO_INMEDIATA_VINA = 101;
    /**
     * These are compile-time constants, so javac copies their values into every class that reads
     * them. Changing a value here has no effect on those classes until they are recompiled too.
     */
    public static final int MODELO_INMEDIATA_FRUTALES = 103;
    public static final int MODELO_DEFINITIVA_FRUTALES = 104;
    /**
     * By name, vina, frutales, citricos, generica and instalaciones each have both an inmediata
     * and a definitiva model. Cereales and olivar have only a definitiva model, and platano only
     * an inmediata one.
     */
    public static final int MODELO_DEFINITIVA_CEREALES = 105;
    public static final int MODELO_INMEDIATA_CITRICOS = 106;
    public static final int MODELO_DEFINITIVA_CITRICOS = 107;
    public static final int MODELO_DEFINITIVA_VINA = 109;
    public static final int MODELO_INMEDIATA_GENERICA = 110;
    public static final int MODELO_DEFINITIVA_GENERICA = 111;
    public static final int MODELO_DEFINITIVA_OLIVAR = 114;
    /**
     * Declared after 114, so the values are not in declaration order. All thirteen values are
     * distinct, so each can be told apart in a switch or an equality check.
     */
    public static final int MODELO_INMEDIATA_PLATANO = 108;
    public static final int MODELO_INMEDIATA_INSTALACIONES = 112;
    public static final int MODELO_DEFINITIVA_INSTALACIONES = 113;

    static {
        // Rellena Tabla Pies
        LISTADO_PIES_VALOR.put(1, 0.85);
        // Key 2 has the lowest factor, 0.70, below key 1 at 0.85, so the factors do not fall
        // steadily as the key rises. Keys 3, 4 and 5 share one value: get(4) and get(5) both
        // return 0.75.
        LISTADO_PIES_VALOR.put(2, 0.70);
        LISTADO_PIES_VALOR.put(3, 0.75);
        LISTADO_PIES_VALOR.put(4, 0.75);
        LISTADO_PIES_VALOR.put(5, 0.75);
        // Rellena Tabla Poda
        LISTADO_PODA_VALOR.put("N", 1.00);
        // "C" gives 1.10, the only poda factor above 1.00, and "L" gives 0.80, the only one below
        // it. "N" sits at exactly 1.00.
        LISTADO_PODA_VALOR.put("C", 1.10);
        LISTADO_PODA_VALOR.put("L", 0.80);
        // Rellena Tabla Estado Fruto
        LISTADO_ESTADOFRUTO_VALOR.put("N", 1.00);
        // "B" gives 1.10 and "M" gives 0.75. "N" gives 1.00, the same value as the N entry of
        // LISTADO_PODA_VALOR.
        LISTADO_ESTADOFRUTO_VALOR.put("B", 1.10);
        LISTADO_ESTADOFRUTO_VALOR.put("M", 0.75);
        // Rellena Tabla Indice Productivo
        LISTADO_INDICEPRODUCTIVO_VALOR.put(0.00, 0.00);
        // Keys go from 0.00 to 6.00 in steps of 0.50, except that 0.50 itself is absent, so
        // get(0.5) returns null. The values rise strictly with the key. The keys are inserted in
        // ascending order, so iterating this LinkedHashMap walks them from smallest to largest.
        LISTADO_INDICEPRODUCTIVO_VALOR.put(1.00, 0.15);
        LISTADO_INDICEPRODUCTIVO_VALOR.put(1.50, 0.25);
        LISTADO_INDICEPRODUCTIVO_VALOR.put(2.00, 0.35);
        // Example: an index of 2.50 gives 0.50, and 3.00 gives 0.65. A value in between, such as
        // 2.75, is not a key and returns null; no interpolation happens here.
        LISTADO_INDICEPRODUCTIVO_VALOR.put(2.50, 0.50);
        LISTADO_INDICEPRODUCTIVO_VALOR.put(3.00, 0.65);
        LISTADO_INDICEPRODUCTIVO_VALOR.put(3.50, 0.83);
        // 4.00 maps to exactly 1.00. Keys below it give factors under 1, and keys above it give
        // factors over 1, up to 1.35.
        LISTADO_INDICEPRODUCTIVO_VALOR.put(4.00, 1.00);
        LISTADO_INDICEPRODUCTIVO_VALOR.put(4.50, 1.10);
        LISTADO_INDICEPRODUCTIVO_VALOR.put(5.00, 1.20);
        LISTADO_INDICEPRODUCTIVO_VALOR.put(5.50, 1.28);
        // 6.00 is the highest key, so any larger index, such as 6.5, finds no entry.
        LISTADO_INDICEPRODUCTIVO_VALOR.put(6.00, 1.35);
        // Rellena las referencias a los ficheros FXML de cada modelo
        LISTADO_FXML.put("9-HELADA PEPITA (EST.DIRECTA)", "frutales/inmediata/view/Muestreo97Frutales_Inmediata.fxml");
        // Keys are the full sheet label, including the leading number, the hyphen, upper case and
        // any accent. The same strings key LISTADO_CONTROLADORES and LISTADO_OBJETOS, so a label
        // has to be spelled the same way in all three maps for each lookup to succeed.
        LISTADO_FXML.put("12-HUESO (EST.DIRECTA)", "frutales/inmediata/view/Muestreo127Frutales_Inmediata.fxml");
        LISTADO_FXML.put("45-HELADA HUESO", "frutales/inmediata/view/Muestreo45Frutales_Inmediata.fxml");
        // This label's view file carries the digits 1817, and LISTADO_SISTEMA_CALCULO sends both
        // "1817" and "1818" to that file. LISTADO_CONTROLADORES pairs the label with
        // Muestreo1818FrutalesDefinitivaController. The pairing goes by the label string, not by
        // the digits in file or class names.
        LISTADO_FXML.put("18-OTROS + PEDRISCO", "frutales/definitiva/view/Muestreo1817Frutales_Definitiva.fxml");
        // This key contains "Ó", while "26-DOBLE AFECCION" further down has no accent. Map keys
        // are compared character by character, so a lookup has to use the exact form of each
        // label.
        LISTADO_FXML.put("19-DOBLE AFECCIÓN", "frutales/definitiva/view/Muestreo1918Frutales_Definitiva.fxml");
        // The cereal view sits directly under cereal/view, with no inmediata or definitiva folder,
        // unlike the frutales, citricos and vina paths.
        LISTADO_FXML.put("20-UNICO", "cereal/view/HojaCampo_Muestreo_20_Cereal.fxml");
        // These citrus file names are lower case. Resource lookups inside a JAR are
        // case-sensitive, so the path has to keep this exact casing.
        LISTADO_FXML.put("21-SINIESTROS TEMPRANOS", "citricos/inmediata/view/muestreo2121citricos_inmediata.fxml");
        LISTADO_FXML.put("22-CUENTA FRUTOS SUELO", "citricos/inmediata/view/muestreo2221citricos_inmediata.fxml");
        LISTADO_FXML.put("25-UNA AFECCION", "citricos/definitiva/view/Muestreo2525Citricos_Definitiva.fxml");
        LISTADO_FXML.put("26-DOBLE AFECCION", "citricos/definitiva/view/Muestreo2625Citricos_Definitiva.fxml");
        // The key spells VIÑA with Ñ, while the folder is "vina". The key must match the label
        // string, and the path must match the resource folder.
        LISTADO_FXML.put("42-VIÑA", "vina/definitiva/view/Muestreo_4242_Vina_Definitiva.fxml");
        LISTADO_FXML.put("43-VISITA POSTERIOR A DEFINITIVA", "vina/definitiva/view/Muestreo_4343_Vina_Definitiva.fxml");
        LISTADO_FXML.put("31-GENERICO", "generico/view/HojaCampo_Muestreo_31_Generico.fxml");
        LISTADO_FXML.put("32-FRESON RESTO ADVERSIDADES", "generico/view/HojaCampo_Muestreo_32_FresonResAdv.fxml");
        LISTADO_FXML.put("33-FRESON RESTO RIESGOS", "generico/view/HojaCampo_Muestreo_33_FresonResRie.fxml");
        LISTADO_FXML.put("34-GENERICO", "generico/view/HojaCampo_Muestreo_34_Generico.fxml");
        LISTADO_FXML.put("35-INSTALACIONES", "generico/view/HojaCampo_Muestreo_35_Instalaciones.fxml");
        // This file name has no underscore between Frutales and Definitiva, unlike its
        // frutales/definitiva neighbours. A resource path has to match the file name exactly.
        LISTADO_FXML.put("37-FRUTOS SECOS", "frutales/definitiva/view/Muestreo3725FrutalesDefinitiva.fxml");
        LISTADO_FXML.put("40-YEMAS/BROTES", "vina/inmediata/view/Muestreo4040VinaInmediata.fxml");
        LISTADO_FXML.put("41-RACIMOS", "vina/inmediata/view/Muestreo4141VinaInmediata.fxml");
        // The label "8-PEDRISCO" opens the Muestreo86 view. LISTADO_SISTEMA_CALCULO also reaches
        // this same file through the code "86".
        LISTADO_FXML.put("8-PEDRISCO", "frutales/inmediata/view/Muestreo86Frutales_Inmediata.fxml");
        // The olivar view sits under definitiva and the platano view under inmediata. This matches
        // MODELO_DEFINITIVA_OLIVAR and MODELO_INMEDIATA_PLATANO by name only; no map here links
        // the MODELO numbers to these labels.
        LISTADO_FXML.put("46-OLIVAR", "olivar/definitiva/view/MuestreoOlivar_Definitiva.fxml");
        // LISTADO_FXML ends with 23 labels, and LISTADO_CONTROLADORES holds the same 23. It is a
        // HashMap, so iterating it does not follow the order of these puts; entries are meant to
        // be found by label.
        LISTADO_FXML.put("24-PLATANO", "platano/inmediata/view/MuestreoPlatanoInmediata.fxml");        
        // Rellena tabla de sistemas de cálculo por modelo referencia de Hoja de Campo
        LISTADO_SISTEMA_CALCULO.put("97", "frutales/inmediata/view/Muestreo97Frutales_Inmediata.fxml");
        // Keys are digit strings, not numbers, so a lookup with an int, such as get(127), boxes to
        // Integer and never matches. The caller must pass the code as a String, for example "127".
        LISTADO_SISTEMA_CALCULO.put("127", "frutales/inmediata/view/Muestreo127Frutales_Inmediata.fxml");
        // Two codes, "4512" and "4513", lead to the same Muestreo45 view. A reverse lookup from a
        // path to a code is therefore not unique.
        LISTADO_SISTEMA_CALCULO.put("4512", "frutales/inmediata/view/Muestreo45Frutales_Inmediata.fxml");
        LISTADO_SISTEMA_CALCULO.put("4513", "frutales/inmediata/view/Muestreo45Frutales_Inmediata.fxml");
        // "1817" and "1818" both open the 1817 view, and "1917" and "1918" below both open the
        // 1918 view. So four codes share two files.
        LISTADO_SISTEMA_CALCULO.put("1817", "frutales/definitiva/view/Muestreo1817Frutales_Definitiva.fxml");
        LISTADO_SISTEMA_CALCULO.put("1818", "frutales/definitiva/view/Muestreo1817Frutales_Definitiva.fxml");
        LISTADO_SISTEMA_CALCULO.put("1917", "frutales/definitiva/view/Muestreo1918Frutales_Definitiva.fxml");
        LISTADO_SISTEMA_CALCULO.put("1918", "frutales/definitiva/view/Muestreo1918Frutales_Definitiva.fxml");
        // "2037" opens the same cereal file that LISTADO_FXML gives for "20-UNICO". "2037" is also
        // the suffix of that sheet's object name, "muestreoCerealDefinitiva2037".
        LISTADO_SISTEMA_CALCULO.put("2037", "cereal/view/HojaCampo_Muestreo_20_Cereal.fxml");
        LISTADO_SISTEMA_CALCULO.put("2121", "citricos/inmediata/view/muestreo2121citricos_inmediata.fxml");
        LISTADO_SISTEMA_CALCULO.put("2221", "citricos/inmediata/view/muestreo2221citricos_inmediata.fxml");
        LISTADO_SISTEMA_CALCULO.put("2525", "citricos/definitiva/view/Muestreo2525Citricos_Definitiva.fxml");
        LISTADO_SISTEMA_CALCULO.put("2625", "citricos/definitiva/view/Muestreo2625Citricos_Definitiva.fxml");
        LISTADO_SISTEMA_CALCULO.put("4242", "vina/definitiva/view/Muestreo_4242_Vina_Definitiva.fxml");
        LISTADO_SISTEMA_CALCULO.put("4343", "vina/definitiva/view/Muestreo_4343_Vina_Definitiva.fxml");
        LISTADO_SISTEMA_CALCULO.put("3132", "generico/view/HojaCampo_Muestreo_31_Generico.fxml");
        LISTADO_SISTEMA_CALCULO.put("3232", "generico/view/HojaCampo_Muestreo_32_FresonResAdv.fxml");
        LISTADO_SISTEMA_CALCULO.put("3332", "generico/view/HojaCampo_Muestreo_33_FresonResRie.fxml");
        LISTADO_SISTEMA_CALCULO.put("3433", "generico/view/HojaCampo_Muestreo_34_Generico.fxml");
        LISTADO_SISTEMA_CALCULO.put("3534", "generico/view/HojaCampo_Muestreo_35_Instalaciones.fxml");
        LISTADO_SISTEMA_CALCULO.put("3725", "frutales/definitiva/view/Muestreo3725FrutalesDefinitiva.fxml");
        LISTADO_SISTEMA_CALCULO.put("4040", "vina/inmediata/view/Muestreo4040VinaInmediata.fxml");
        LISTADO_SISTEMA_CALCULO.put("4141", "vina/inmediata/view/Muestreo4141VinaInmediata.fxml");
        // The keys differ in length ("86", "127", "4625"), so they work only as whole-string keys.
        // Code that reads these keys by fixed character positions would misread the shorter ones.
        LISTADO_SISTEMA_CALCULO.put("86", "frutales/inmediata/view/Muestreo86Frutales_Inmediata.fxml");
        LISTADO_SISTEMA_CALCULO.put("4625", "olivar/definitiva/view/MuestreoOlivar_Definitiva.fxml");
        // With this entry the table holds 26 codes. They point to the same 23 files that
        // LISTADO_FXML uses; the Muestreo45, 1817 and 1918 files are each reached by two codes.
        LISTADO_SISTEMA_CALCULO.put("2424", "platano/inmediata/view/MuestreoPlatanoInmediata.fxml");        
        // Rellena tabla de controladores                                                                             
        LISTADO_CONTROLADORES.put("9-HELADA PEPITA (EST.DIRECTA)", HojaCampoMuestreo97Controller.class);
        // Values are Class objects stored as Object, so a caller must cast them back to Class<?>
        // before using them as classes. A class literal does not trigger the controller's static
        // initialisation, so filling this table runs no controller code.
        LISTADO_CONTROLADORES.put("12-HUESO (EST.DIRECTA)", HojaCampoMuestreo127Controller.class);
        LISTADO_CONTROLADORES.put("45-HELADA HUESO", HojaCampoMuestreo45Controller.class);
        LISTADO_CONTROLADORES.put("18-OTROS + PEDRISCO", Muestreo1818FrutalesDefinitivaController.class);
        LISTADO_CONTROLADORES.put("19-DOBLE AFECCIÓN", Muestreo1918FrutalesDefinitivaController.class);
        // Worked chain for one sheet: "20-UNICO" gives the cereal FXML here and
        // HojaCampoMuestreo20Controller in this map. LISTADO_OBJETOS gives
        // "muestreoCerealDefinitiva2037". That name then gives the title "20-ÚNICO,37-ÚNICO" and
        // the field list LISTADO_20_UNICO.
        LISTADO_CONTROLADORES.put("20-UNICO", HojaCampoMuestreo20Controller.class);
        LISTADO_CONTROLADORES.put("21-SINIESTROS TEMPRANOS", Muestreo2121CitricosInmediataController.class);
        LISTADO_CONTROLADORES.put("22-CUENTA FRUTOS SUELO", Muestreo2221CitricosInmediataController.class);
        LISTADO_CONTROLADORES.put("25-UNA AFECCION", Muestreo2525CitricosDefinitivaController.class);
        LISTADO_CONTROLADORES.put("26-DOBLE AFECCION", Muestreo2625CitricosDefinitivaController.class);
        LISTADO_CONTROLADORES.put("42-VIÑA", HojaCampoMuestreo4242Controller.class);
        LISTADO_CONTROLADORES.put("43-VISITA POSTERIOR A DEFINITIVA", HojaCampoMuestreo4343Controller.class);
        LISTADO_CONTROLADORES.put("31-GENERICO", HojaCampoMuestreo31Controller.class);
        LISTADO_CONTROLADORES.put("32-FRESON RESTO ADVERSIDADES", HojaCampoMuestreo32Controller.class);
        LISTADO_CONTROLADORES.put("33-FRESON RESTO RIESGOS", HojaCampoMuestreo33Controller.class);
        LISTADO_CONTROLADORES.put("34-GENERICO", HojaCampoMuestreo34Controller.class);
        LISTADO_CONTROLADORES.put("35-INSTALACIONES", HojaCampoMuestreo35Controller.class);
        // "37-FRUTOS SECOS" pairs with the 3725 controller and view. The code "3725" in
        // LISTADO_SISTEMA_CALCULO leads to the same view file.
        LISTADO_CONTROLADORES.put("37-FRUTOS SECOS", Muestreo3725FrutalesDefinitivaController.class);
        LISTADO_CONTROLADORES.put("40-YEMAS/BROTES", Muestreo4040VinaInmediataController.class);
        LISTADO_CONTROLADORES.put("41-RACIMOS", Muestreo4141VinaInmediataController.class);
        // The label "8-PEDRISCO" pairs with the 86 controller, matching the Muestreo86 view that
        // LISTADO_FXML gives for the same label.
        LISTADO_CONTROLADORES.put("8-PEDRISCO", Muestreo86FrutalesInmediataController.class);
        LISTADO_CONTROLADORES.put("46-OLIVAR", Muestreo4625DefinitivaOlivarController.class);
        // Like LISTADO_FXML, this is a HashMap with the same 23 labels, so its iteration order is
        // not defined. Look entries up by label rather than by position.
        LISTADO_CONTROLADORES.put("24-PLATANO", Muestreo2424InmediataPlatanoController.class);
        // Rellena tabla de objetos//
        LISTADO_OBJETOS.put("9-HELADA PEPITA (EST.DIRECTA)", "muestreoFrutales97");
        // Values here are object names. Each name then keys LISTADO_TÍTULOS and
        // LISTADOS_MUESTREOS, which make the second step of the lookup chain.
        LISTADO_OBJETOS.put("12-HUESO (EST.DIRECTA)", "muestreoFrutales127");
        LISTADO_OBJETOS.put("45-HELADA HUESO", "muestreoFrutales45");
        LISTADO_OBJETOS.put("18-OTROS + PEDRISCO", "muestreoFrutales1817");
        LISTADO_OBJETOS.put("19-DOBLE AFECCIÓN", "muestreoFrutales1918");
        // The cereal sheet's object name is "muestreoCerealDefinitiva2037". The title table also
        // holds a separate key, "muestreoCereal20", which is a different string and is not reached
        // from this label.
        LISTADO_OBJETOS.put("20-UNICO", "muestreoCerealDefinitiva2037");
        LISTADO_OBJETOS.put("21-SINIESTROS TEMPRANOS", "muestreoCitrico21");
        // The two citrus definitiva labels map to names that are keys in both LISTADO_TÍTULOS and
        // LISTADOS_MUESTREOS, so both steps of the chain resolve for them.
        LISTADO_OBJETOS.put("25-UNA AFECCION", "muestreoCitricosDefinitivaUnaAfeccion");
        LISTADO_OBJETOS.put("26-DOBLE AFECCION", "muestreoCitricosDefinitivaDobleAfeccion");
        LISTADO_OBJETOS.put("42-VIÑA", "muestreoVina42");
        // The visita posterior name resolves to LISTADO_43_VISITA_POSTERIOR in LISTADOS_MUESTREOS.
        // Its title entry is a single space.
        LISTADO_OBJETOS.put("43-VISITA POSTERIOR A DEFINITIVA", "muestreoVisitaPosterior43");
        LISTADO_OBJETOS.put("31-GENERICO", "muestreoGenericaInmediata31");
        LISTADO_OBJETOS.put("32-FRESON RESTO ADVERSIDADES", "muestreoGenericaInmediata32");
        LISTADO_OBJETOS.put("33-FRESON RESTO RIESGOS", "muestreoGenericaInmediata33");
        LISTADO_OBJETOS.put("34-GENERICO", "muestreoGenericaDefinitiva34");
        // This name starts "muestreoinstalaciones" with a lower-case i. The title and list tables
        // use the same spelling, and keys are case-sensitive, so all three must stay identical.
        LISTADO_OBJETOS.put("35-INSTALACIONES", "muestreoinstalaciones35");
        LISTADO_OBJETOS.put("37-FRUTOS SECOS", "muestreoFrutales3725");
        // The two vina inmediata object names use the spelling "Vinia". Their title and list
        // entries use it as well.
        LISTADO_OBJETOS.put("40-YEMAS/BROTES", "muestreoViniaInmediataYemasBrotes");
        LISTADO_OBJETOS.put("41-RACIMOS", "muestreoViniaInmediataRacimos");
        LISTADO_OBJETOS.put("8-PEDRISCO", "muestreoFrutales86");
        LISTADO_OBJETOS.put("46-OLIVAR", "muestreoOlivarDefinitivaUnico");
        // LISTADO_OBJETOS ends with 22 labels, one fewer than LISTADO_FXML and
        // LISTADO_CONTROLADORES. "22-CUENTA FRUTOS SUELO" has no entry here, so get returns null
        // for that label.
        LISTADO_OBJETOS.put("24-PLATANO", "muestreoPlatanoInmediataUnico");
        // Rellena tabla de títulos                                                                             
        LISTADO_TÍTULOS.put("muestreoFrutales97", "7-ESTIMACION DIRECTA");
        // Keyed by object name. Most values hold two labels joined by a comma, such as "17-RESTO
        // DE FRUTALES,18-CEREZA", so splitting on "," yields two parts. A few values hold only one
        // label.
        LISTADO_TÍTULOS.put("muestreoHeladaHueso14", "7-ESTIMACION DIRECTA");
        LISTADO_TÍTULOS.put("muestreoFrutales1817", "17-RESTO DE FRUTALES,18-CEREZA");
        LISTADO_TÍTULOS.put("muestreoFrutales1918", "17-RESTO DE FRUTALES,18-CEREZA");
        // The value is one space, not an empty string. isEmpty() returns false for it, while
        // trim() reduces it to an empty string; the same holds for the vina 42 and 43 titles.
        LISTADO_TÍTULOS.put("muestreoCereal20", " ");
        LISTADO_TÍTULOS.put("muestreoCitrico21", "21-ÚNICO");
        LISTADO_TÍTULOS.put("muestreoVina42", " ");
        LISTADO_TÍTULOS.put("muestreoVisitaPosterior43", " ");
        // The three inmediata generic titles all end with ",32-ÚNICO". Only the first part tells
        // them apart.
        LISTADO_TÍTULOS.put("muestreoGenericaInmediata31", "31-GENÉRICO,32-ÚNICO");
        LISTADO_TÍTULOS.put("muestreoGenericaInmediata32", "32-FRESÓN RESTO ADVERSIDADES,32-ÚNICO");
        LISTADO_TÍTULOS.put("muestreoGenericaInmediata33", "33-FRESÓN RESTO RIESGOS,32-ÚNICO");
        LISTADO_TÍTULOS.put("muestreoGenericaDefinitiva34", "34-GENÉRICO,33-ÚNICO");
        LISTADO_TÍTULOS.put("muestreoinstalaciones35", "35-INSTALACIONES,34-ÚNICO");
        LISTADO_TÍTULOS.put("muestreoFrutales3725", "25-ÚNICO");        
        // For the cereal sheet, splitting "20-ÚNICO,37-ÚNICO" on the comma gives "20-ÚNICO" and
        // "37-ÚNICO".
        LISTADO_TÍTULOS.put("muestreoCerealDefinitiva2037", "20-ÚNICO,37-ÚNICO");
        LISTADO_TÍTULOS.put("muestreoInmediataVina40", "40-UNICO");
        LISTADO_TÍTULOS.put("muestreoInmediataVina41", "41-UNICO");
        LISTADO_TÍTULOS.put("muestreoFrutales86", "6-UNICO");
        // Several titled names, such as this one, are not values in LISTADO_OBJETOS. Their titles
        // are reached only by a caller that already holds the name.
        LISTADO_TÍTULOS.put("muestreoFrutaInmediataPedrisco", "8-PEDRISCO,6-PEDRISCO");
        LISTADO_TÍTULOS.put("muestreoFrutaInmediataHeladaHueso", "45-HELADA HUESO,12-RAMOS PRODUCTIVOS");
        LISTADO_TÍTULOS.put("muestreoFrutaInmediataEstimacionDirectaHueso", "12-HUESO(EST.DIRECTA),7-EST.DIRECTA");
        LISTADO_TÍTULOS.put("muestreoFrutaInmediataEstimacionDirectaPepita", "9-PEPITA(EST.DIRECTA),7-EST.DIRECTA");
        LISTADO_TÍTULOS.put("muestreoFrutaDefinitivaUnaAfeccion", "18-UNA AFECCION,17-RESTO FRUTALES");
        LISTADO_TÍTULOS.put("muestreoFrutaDefinitivaDobleAfeccion", "19-DOBLE AFECCION,17-RESTO FRUTALES");
        LISTADO_TÍTULOS.put("muestreoFrutaDefinitivaFrutosSecos", "37-FRUTOS SECOS,25-UNICO");
        LISTADO_TÍTULOS.put("muestreoViniaInmediataYemasBrotes", "40-YEMAS/BROTES,40-UNICO");
        LISTADO_TÍTULOS.put("muestreoViniaInmediataRacimos", "41-RACIMOS,41-UNICO");
        // The vina definitiva title is keyed by "muestreoViniaDefinitivaUnica". That name also
        // keys LISTADO_42_DEFINITIVA_VINA in LISTADOS_MUESTREOS.
        LISTADO_TÍTULOS.put("muestreoViniaDefinitivaUnica", "42-DEFINITIVA UNICA,42-UNICO");
        LISTADO_TÍTULOS.put("muestreoCitricosInmediataSiniestrosTempranos", "21-SINIESTROS TEMPRANOS,21-UNICO");
        LISTADO_TÍTULOS.put("muestreoCitricosInmediataCuentaFrutosSuelo", "22-CUENTA FRUTOS SUELO,21-UNICO");
        LISTADO_TÍTULOS.put("muestreoCitricosDefinitivaUnaAfeccion", "25-UNA AFECCION,25-UNICO");
        LISTADO_TÍTULOS.put("muestreoCitricosDefinitivaDobleAfeccion", "26-DOBLE AFECCION,25-UNICO");
        LISTADO_TÍTULOS.put("muestreoOlivarDefinitivaUnico", "46-OLIVAR,25-UNICO");
        LISTADO_TÍTULOS.put("muestreoOlivarDefinitivaTabletAnterior", "36-OLIVAR,25-UNICO");
        // LISTADO_TÍTULOS is a HashMap, so its iteration order is not defined. The field name
        // contains "Í", which Java allows in identifiers, but the source must be compiled with the
        // encoding it was saved in, or the name and the accented strings change.
        LISTADO_TÍTULOS.put("muestreoPlatanoInmediataUnico", "24-PLATANO,24-UNICO");        
        // Rellena tabla obj/atributos                                                                             
        LISTADOS_MUESTREOS.put("muestreoFrutales97", LISTADO_9_FRUTALES_INMEDIATA);
        // Values are the list maps themselves, not copies. These puts run before the lists are
        // filled further down, and the entries added later are still visible here. This name and
        // "muestreoFrutales45" both lead to LISTADO_45_FRUTALES_INMEDIATA.
        LISTADOS_MUESTREOS.put("muestreoFrutales14", LISTADO_45_FRUTALES_INMEDIATA);
        LISTADOS_MUESTREOS.put("muestreoFrutales127", LISTADO_12_FRUTALES_INMEDIATA);
        // "muestreoFrutaInmediataHeladaHueso" further down also leads here, so three object names
        // share LISTADO_45.
        LISTADOS_MUESTREOS.put("muestreoFrutales45", LISTADO_45_FRUTALES_INMEDIATA);
        LISTADOS_MUESTREOS.put("muestreoFrutales1817", LISTADO_18_FRUTALES_DEFINITIVA);
        LISTADOS_MUESTREOS.put("muestreoFrutales1918", LISTADO_19_FRUTALES_DEFINITIVA);
        // The cereal list is reached only through this name.
        LISTADOS_MUESTREOS.put("muestreoCerealDefinitiva2037", LISTADO_20_UNICO);
        // Both citrus inmediata siniestros names lead to LISTADO_21_INMEDIATA_CITRICOS. The other
        // citrus inmediata name, "muestreoCitricosInmediataCuentaFrutosSuelo", gets LISTADO_22.
        LISTADOS_MUESTREOS.put("muestreoCitrico21", LISTADO_21_INMEDIATA_CITRICOS);
        LISTADOS_MUESTREOS.put("muestreoVina42", LISTADO_42_VINA);
        // "muestreoVina43" and "muestreoVisitaPosterior43" share one map, so a change to it shows
        // under both names.
        LISTADOS_MUESTREOS.put("muestreoVina43", LISTADO_43_VISITA_POSTERIOR);
        LISTADOS_MUESTREOS.put("muestreoVisitaPosterior43", LISTADO_43_VISITA_POSTERIOR);
        LISTADOS_MUESTREOS.put("muestreoGenericaInmediata31", LISTADO_31_GENERICO);
        LISTADOS_MUESTREOS.put("muestreoGenericaInmediata32", LISTADO_32_FRESON_RESTO_ADVERSIDADES);
        LISTADOS_MUESTREOS.put("muestreoGenericaInmediata33", LISTADO_33_FRESON_RESTO_RIESGOS);
        LISTADOS_MUESTREOS.put("muestreoGenericaDefinitiva34", LISTADO_34_GENERICO);
        LISTADOS_MUESTREOS.put("muestreoinstalaciones35", LISTADO_35_INSTALACIONES);
        LISTADOS_MUESTREOS.put("muestreoFrutales3725", LISTADO_37_FRUTALES_DEFINITIVA);
        LISTADOS_MUESTREOS.put("muestreoFrutales86", LISTADO_86_FRUTALES_INMEDIATA);
        // This second name for LISTADO_18 is also the one LISTADO_TÍTULOS labels "18-UNA
        // AFECCION,17-RESTO FRUTALES".
        LISTADOS_MUESTREOS.put("muestreoFrutaDefinitivaUnaAfeccion", LISTADO_18_FRUTALES_DEFINITIVA);
        LISTADOS_MUESTREOS.put("muestreoFrutaDefinitivaDobleAfeccion", LISTADO_19_FRUTALES_DEFINITIVA);
        LISTADOS_MUESTREOS.put("muestreoFrutaDefinitivaFrutosSecos", LISTADO_37_FRUTALES_DEFINITIVA);
        // The two estimacion directa names reuse LISTADO_9 and LISTADO_12. They are aliases of the
        // entries filed under "muestreoFrutales97" and "muestreoFrutales127".
        LISTADOS_MUESTREOS.put("muestreoFrutaInmediataEstimacionDirectaPepita", LISTADO_9_FRUTALES_INMEDIATA);
        LISTADOS_MUESTREOS.put("muestreoFrutaInmediataEstimacionDirectaHueso", LISTADO_12_FRUTALES_INMEDIATA);
        LISTADOS_MUESTREOS.put("muestreoFrutaInmediataHeladaHueso", LISTADO_45_FRUTALES_INMEDIATA);
        LISTADOS_MUESTREOS.put("muestreoFrutaInmediataPedrisco", LISTADO_86_FRUTALES_INMEDIATA);
        // The vina inmediata names each have their own list: yemas/brotes gets LISTADO_40 and
        // racimos gets LISTADO_41.
        LISTADOS_MUESTREOS.put("muestreoViniaInmediataYemasBrotes", LISTADO_40_INMEDIATA_VINA);
        LISTADOS_MUESTREOS.put("muestreoViniaInmediataRacimos", LISTADO_41_INMEDIATA_VINA);
        // LISTADO_42_DEFINITIVA_VINA is reached only through "muestreoViniaDefinitivaUnica";
        // "muestreoVina42" leads to the other 42 list.
        LISTADOS_MUESTREOS.put("muestreoViniaDefinitivaUnica", LISTADO_42_DEFINITIVA_VINA);
        LISTADOS_MUESTREOS.put("muestreoCitricosInmediataSiniestrosTempranos", LISTADO_21_INMEDIATA_CITRICOS);
        LISTADOS_MUESTREOS.put("muestreoCitricosInmediataCuentaFrutosSuelo", LISTADO_22_INMEDIATA_CITRICOS);
        LISTADOS_MUESTREOS.put("muestreoCitricosDefinitivaUnaAfeccion", LISTADO_25_DEFINITIVA_CITRICOS);
        LISTADOS_MUESTREOS.put("muestreoCitricosDefinitivaDobleAfeccion", LISTADO_26_DEFINITIVA_CITRICOS);
        // The two olivar names lead to two different maps, LISTADO_36 here and LISTADO_46 next.
        // They are not aliases of one instance.
        LISTADOS_MUESTREOS.put("muestreoOlivarDefinitivaTabletAnterior", LISTADO_36_DEFINITIVA_OLIVAR);
        LISTADOS_MUESTREOS.put("muestreoOlivarDefinitivaUnico", LISTADO_46_DEFINITIVA_OLIVAR);
        // This is the last of 35 entries. LISTADOS_MUESTREOS is a LinkedHashMap, so iterating it
        // lists object names in the order of these puts.
        LISTADOS_MUESTREOS.put("muestreoPlatanoInmediataUnico", LISTADO_24_INMEDIATA_PLATANO);        

        // This list is filled after LISTADOS_MUESTREOS already stores it. The entries still show
        // up through that table, because it holds this same instance.
        LISTADO_86_FRUTALES_INMEDIATA.put("mediaParcelaFrutosArbol", "Media Parcela FrutosArbol");
        LISTADO_86_FRUTALES_INMEDIATA.put("mediaParcelaFrutosSuelo", "Media Parcela FrutosSuelo");
        LISTADO_86_FRUTALES_INMEDIATA.put("numeroMuestras", "Numero Muestras");
        LISTADO_86_FRUTALES_INMEDIATA.put("numeroArbolesPorMuestra", "Numero Arboles PorMuestra");
        // Keys with the "estrato-" prefix sit beside top-level keys with the same stem. For
        // example, "numeroMuestras" and "estrato-numeroMuestras" are distinct keys, even though
        // both carry the label "Numero Muestras".
        LISTADO_86_FRUTALES_INMEDIATA.put("estrato-nombreEstrato", "Nombre Estrato");
        LISTADO_86_FRUTALES_INMEDIATA.put("estrato-numeroArboles", "Número de Árboles");
        LISTADO_86_FRUTALES_INMEDIATA.put("estrato-numeroMuestras", "Numero Muestras");
        // <!--MuestreoFrutales97Inmediata-->
        LISTADO_9_FRUTALES_INMEDIATA.put("capacidadProductiva", "Capacidad Productiva");
        // LISTADO_9 opens with parcel-level keys and then lists the "estrato-" keys. Insertion
        // order keeps that grouping when the map is iterated.
        LISTADO_9_FRUTALES_INMEDIATA.put("capacidadProductivaArbol", "Capacidad Productiva Árbol");
        LISTADO_9_FRUTALES_INMEDIATA.put("limiteMaximo", "Límite Máximo");
        // This key starts with a capital letter and contains accented characters, unlike its
        // neighbours. A lookup has to use exactly these characters.
        LISTADO_9_FRUTALES_INMEDIATA.put("CoefLimMáxPerd", "Coef.Lim.Máx.Perd.");
        LISTADO_9_FRUTALES_INMEDIATA.put("unidadesMuestreadas", "Unidades Muestreadas");
        LISTADO_9_FRUTALES_INMEDIATA.put("numMuestrasProduccion", "Num.Muestras Producción");
        LISTADO_9_FRUTALES_INMEDIATA.put("numMuestrasAfeccion", "Num.Muestras Afección");
        // The estrato section here has twelve keys, ending with four "organosSanos" totals that go
        // down from Mayor2 to 0.
        LISTADO_9_FRUTALES_INMEDIATA.put("estrato-nombreEstrato", "Nombre Estrato");
        LISTADO_9_FRUTALES_INMEDIATA.put("estrato-numeroArboles", "Número de Árboles");
        LISTADO_9_FRUTALES_INMEDIATA.put("estrato-porcentajeAfeccionTotal", "% Afección Total");
        LISTADO_9_FRUTALES_INMEDIATA.put("estrato-capacidadProductiva", "Capacidad Productiva");
        LISTADO_9_FRUTALES_INMEDIATA.put("estrato-capacidadProductivaArbol", "Capacidad Productiva Árbol");
        LISTADO_9_FRUTALES_INMEDIATA.put("estrato-numMuestrasProduccion", "Num.Muestras Producción");
        LISTADO_9_FRUTALES_INMEDIATA.put("estrato-numMuestrasAfeccion", "Num.Muestras Afección");
        LISTADO_9_FRUTALES_INMEDIATA.put("estrato-kilosArbolMedia", "Kilos Árbol Media");
        LISTADO_9_FRUTALES_INMEDIATA.put("estrato-organosSanosMayor2Total", "Órganos Sanos Mayor2 Total");
        LISTADO_9_FRUTALES_INMEDIATA.put("estrato-organosSanos2Total", "Órganos Sanos2 Total");
        LISTADO_9_FRUTALES_INMEDIATA.put("estrato-organosSanos1Total", "Órganos Sanos1 Total");
        LISTADO_9_FRUTALES_INMEDIATA.put("estrato-organosSanos0Total", "Órganos Sanos0 Total");
        // <!--MuestreoFrutales127Inmediata-->
        LISTADO_12_FRUTALES_INMEDIATA.put("capacidadProductiva", "Capacidad Productiva");
        // LISTADO_12 repeats LISTADO_9's opening keys except "CoefLimMáxPerd". Its estrato section
        // is shorter, with ten keys.
        LISTADO_12_FRUTALES_INMEDIATA.put("capacidadProductivaArbol", "Capacidad Productiva Árbol");
        LISTADO_12_FRUTALES_INMEDIATA.put("limiteMaximo", "Límite Máximo");
        LISTADO_12_FRUTALES_INMEDIATA.put("unidadesMuestreadas", "Unidades Muestreadas");
        LISTADO_12_FRUTALES_INMEDIATA.put("numMuestrasProduccion", "Num.Muestras Producción");
        LISTADO_12_FRUTALES_INMEDIATA.put("numMuestrasAfeccion", "Num.Muestras Afección");
        LISTADO_12_FRUTALES_INMEDIATA.put("estrato-nombreEstrato", "Nombre Estrato");
        LISTADO_12_FRUTALES_INMEDIATA.put("estrato-numeroArboles", "Número de Árboles");
        LISTADO_12_FRUTALES_INMEDIATA.put("estrato-porcentajeAfeccionTotal", "% Afección Total");
        LISTADO_12_FRUTALES_INMEDIATA.put("estrato-capacidadProductiva", "Capacidad Productiva");
        LISTADO_12_FRUTALES_INMEDIATA.put("estrato-capacidadProductivaArbol", "Capacidad Productiva Árbol");
        LISTADO_12_FRUTALES_INMEDIATA.put("estrato-numMuestrasProduccion", "Num.Muestras Producción");
        LISTADO_12_FRUTALES_INMEDIATA.put("estrato-numMuestrasAfeccion", "Num.Muestras Afección");
        // This list's kilos key is "estrato-frutosKilosArbolMedia", while LISTADO_9 uses
        // "estrato-kilosArbolMedia". Both carry the label "Kilos Árbol Media", so the label alone
        // does not tell which key is meant.
        LISTADO_12_FRUTALES_INMEDIATA.put("estrato-frutosKilosArbolMedia", "Kilos Árbol Media");
        LISTADO_12_FRUTALES_INMEDIATA.put("estrato-organosTotalesTotal", "Órganos Totales Total");
        LISTADO_12_FRUTALES_INMEDIATA.put("estrato-organosHeladosTotal", "Órganos Helados Total");
        // <!--MuestreoFrutales45Inmediata-->
        LISTADO_45_FRUTALES_INMEDIATA.put("capacidadProductiva", "Capacidad Productiva");
        // LISTADO_45 shares its first three keys with LISTADO_9 and LISTADO_12. It then adds
        // "frutosKg", "tipoRamo" and "diasFloracion" before the sample counts.
        LISTADO_45_FRUTALES_INMEDIATA.put("capacidadProductivaArbol", "Capacidad Productiva Árbol");
        LISTADO_45_FRUTALES_INMEDIATA.put("limiteMaximo", "Límite Máximo");
        LISTADO_45_FRUTALES_INMEDIATA.put("frutosKg", "Frutos Kg.");
        LISTADO_45_FRUTALES_INMEDIATA.put("tipoRamo", "Tipo Ramo");
        LISTADO_45_FRUTALES_INMEDIATA.put("diasFloracion", "Dias Floración");
        LISTADO_45_FRUTALES_INMEDIATA.put("unidadesMuestreadas", "Unidades Muestreadas");
        // With fifteen "estrato-" keys, this is the longest estrato section of the three inmediata
        // fruit lists that use the prefix.
        LISTADO_45_FRUTALES_INMEDIATA.put("estrato-nombreEstrato", "Nombre Estrato");
        LISTADO_45_FRUTALES_INMEDIATA.put("estrato-numeroArboles", "Número de Árboles");
        LISTADO_45_FRUTALES_INMEDIATA.put("estrato-porcentajeAfeccionTotal", "% Afección Total");
        LISTADO_45_FRUTALES_INMEDIATA.put("estrato-capacidadProductiva", "Capacidad Productiva");
        LISTADO_45_FRUTALES_INMEDIATA.put("estrato-capacidadProductivaArbol", "Capacidad Productiva Árbol");
        LISTADO_45_FRUTALES_INMEDIATA.put("estrato-perimetroTroncoMedia", "Périmetro Tronco Media");
        LISTADO_45_FRUTALES_INMEDIATA.put("estrato-numeroRamosMedia", "Num. Ramos Media");
        LISTADO_45_FRUTALES_INMEDIATA.put("estrato-longitudRamoMedia", "Longitud Ramos Media");
        LISTADO_45_FRUTALES_INMEDIATA.put("estrato-organosTotalesTotal", "Órganos Totales Total");
        LISTADO_45_FRUTALES_INMEDIATA.put("estrato-organosHeladosTotal", "Órganos Helados Total");
        LISTADO_45_FRUTALES_INMEDIATA.put("estrato-seccionTronco", "Sección Tronco");
        LISTADO_45_FRUTALES_INMEDIATA.put("estrato-frutosPorRamo", "Frutos por Ramo");
        LISTADO_45_FRUTALES_INMEDIATA.put("estrato-frutosPorRamoPerito", "Frutos Ramo Périto");
        LISTADO_45_FRUTALES_INMEDIATA.put("estrato-numeroFrutosCM2Tronco", "Número Frutos cm2 por Ramo");
        LISTADO_45_FRUTALES_INMEDIATA.put("estrato-pesoMedioFruto", "Peso Medio Fruto");
        // <!--MuestreoFrutales1817Definitiva-->
        LISTADO_18_FRUTALES_DEFINITIVA.put("numeroMuestrasProduccion", "Número Muestras Producción");
        LISTADO_18_FRUTALES_DEFINITIVA.put("numeroMuestrasAfeccion", "Número Muestras Afección");
        // The previous-visit keys here end in "Anterior". LISTADO_19 uses
        // "datosVisitasAnteriores-capacidadProductiva" for the same label, so each list matches
        // only its own spelling.
        LISTADO_18_FRUTALES_DEFINITIVA.put("datosVisitasAnteriores-capacidadProductivaAnterior", "Capacidad Productiva Ant.");
        LISTADO_18_FRUTALES_DEFINITIVA.put("datosVisitasAnteriores-limiteMaximoPerdidasAnterior", "Límite Máximo Pérdidas Ant.");
        LISTADO_18_FRUTALES_DEFINITIVA.put("datosVisitasAnteriores-danioCalidadAnteriorPerito", "Daño Calidad Ant.");
        LISTADO_18_FRUTALES_DEFINITIVA.put("datosVisitasAnteriores-danioCantidadAnterior", "Daño Cantidad Ant.Calc.");
        LISTADO_18_FRUTALES_DEFINITIVA.put("datosVisitasAnteriores-produccionRealEsperadaAnterior", "PRE Ant.");
        LISTADO_18_FRUTALES_DEFINITIVA.put("datosVisitasAnteriores-incrementoDaniosAnterior", "Inc.Daños Ant.");
        LISTADO_18_FRUTALES_DEFINITIVA.put("datosVisitasAnteriores-incrementoDaniosPREAnterior", "Inc.Daños PRE Ant.");
        LISTADO_18_FRUTALES_DEFINITIVA.put("produccionAseguradaAnioAnterior", "Producción Asegurada Año Anterior");
        LISTADO_18_FRUTALES_DEFINITIVA.put("tasadoSobreOpcionMejorada", "Tasado Sobre Opción Mejorada");
        LISTADO_18_FRUTALES_DEFINITIVA.put("frutosKg", "Frutos Kg");
        LISTADO_18_FRUTALES_DEFINITIVA.put("tipoMuestra", "Tipo Muestra");
        // The fruit definitiva lists carry four quality bands, numbered 1 to 4. The citrus
        // definitiva lists carry five, and the olivar lists carry two.
        LISTADO_18_FRUTALES_DEFINITIVA.put("tablaPorcentajesAfeccion-afeccionCalidad1", "P.Afección Calidad 1");
        LISTADO_18_FRUTALES_DEFINITIVA.put("tablaPorcentajesAfeccion-afeccionCalidad2", "P.Afección Calidad 2");
        LISTADO_18_FRUTALES_DEFINITIVA.put("tablaPorcentajesAfeccion-afeccionCalidad3", "P.Afección Calidad 3");
        LISTADO_18_FRUTALES_DEFINITIVA.put("tablaPorcentajesAfeccion-afeccionCalidad4", "P.Afección Calidad 4");
        LISTADO_18_FRUTALES_DEFINITIVA.put("produccionArbol", "Producción Árbol");
        LISTADO_18_FRUTALES_DEFINITIVA.put("produccionAfectadaArbolParcela", "Producción Afectada Árbol Parcela");
        LISTADO_18_FRUTALES_DEFINITIVA.put("produccionAfectadaSueloParcela", "Producción Afectada Suelo Parcela");
        LISTADO_18_FRUTALES_DEFINITIVA.put("produccionAfectadaTotalParcela", "Producción Afectada Total Parcela");
        LISTADO_18_FRUTALES_DEFINITIVA.put("produccionAfectadaHCParcela", "Producción AfectadaHC Parcela");
        LISTADO_18_FRUTALES_DEFINITIVA.put("afeccionAC", "Afección AC");
        LISTADO_18_FRUTALES_DEFINITIVA.put("afeccionCantidad", "Afección Cantidad");
        LISTADO_18_FRUTALES_DEFINITIVA.put("afeccionCalidad", "Afección Calidad");
        LISTADO_18_FRUTALES_DEFINITIVA.put("kilosPerdidosCalidad", "Kg.Perdidos Calidad");
        LISTADO_18_FRUTALES_DEFINITIVA.put("kilosPerdidosCantidad", "Kg.Perdidos Cantidad");
        // Here the keys "PREInicial" and "PRE" are upper case, while LISTADO_19, LISTADO_37 and
        // others use "pre". Keys are case-sensitive, so "PRE" and "pre" are different entries.
        LISTADO_18_FRUTALES_DEFINITIVA.put("PREInicial", "PRE Inicial");
        LISTADO_18_FRUTALES_DEFINITIVA.put("kilosPerdidos1", "Kg.Perdidos 1");
        LISTADO_18_FRUTALES_DEFINITIVA.put("PRE", "PRE");
        LISTADO_18_FRUTALES_DEFINITIVA.put("danioCantidad1", "Daño Cantidad 1");
        LISTADO_18_FRUTALES_DEFINITIVA.put("danioCantidad2", "Daño Cantidad 2");
        LISTADO_18_FRUTALES_DEFINITIVA.put("danioCalidad", "Daño Calidad");
        LISTADO_18_FRUTALES_DEFINITIVA.put("incrementoDaniosAltosSN", "Inc.Daños Altos SN");
        LISTADO_18_FRUTALES_DEFINITIVA.put("incrementoDaniosBajosSN", "Inc.Daños Bajos SN");
        LISTADO_18_FRUTALES_DEFINITIVA.put("incrementoDaniosBajos", "Inc.Daños Bajos");
        LISTADO_18_FRUTALES_DEFINITIVA.put("incrementoDaniosAltos", "Inc.Daños Altos");
        LISTADO_18_FRUTALES_DEFINITIVA.put("incrementoDaniosBajosPRE", "Inc.Daños Bajos PRE");
        LISTADO_18_FRUTALES_DEFINITIVA.put("incrementoDaniosAltosPRE", "Inc.Daños Altos PRE");
        LISTADO_18_FRUTALES_DEFINITIVA.put("prf", "PRF");
        LISTADO_18_FRUTALES_DEFINITIVA.put("coeficienteExtGarantias", "Coeficiente Ext.Garantias");
        // The estrato section of LISTADO_18 holds thirty keys, from "nombreEstrato" through
        // "produccionTotal".
        LISTADO_18_FRUTALES_DEFINITIVA.put("estrato-nombreEstrato", "Nombre Estrato");
        LISTADO_18_FRUTALES_DEFINITIVA.put("estrato-numeroArboles", "Nº Árboles");
        LISTADO_18_FRUTALES_DEFINITIVA.put("estrato-frutosSueloVisitasTardiasAnteriores", "Frutos Suelo Visitas Anteriores");
        LISTADO_18_FRUTALES_DEFINITIVA.put("estrato-afeccionCalidadAnt", "Afección Calidad Anterior");
        LISTADO_18_FRUTALES_DEFINITIVA.put("estrato-produccionRecolectada", "Producción Recolectada");
        LISTADO_18_FRUTALES_DEFINITIVA.put("estrato-arbolesRecolectadosTotalmente", "Árboles Recolectados Totalmente");
        LISTADO_18_FRUTALES_DEFINITIVA.put("estrato-kgArbolEnArbol", "Kg Árbol en Árbol");
        LISTADO_18_FRUTALES_DEFINITIVA.put("estrato-kgArbolEnSuelo", "Kg Árbol en Suelo");
        LISTADO_18_FRUTALES_DEFINITIVA.put("estrato-kgPorArbol", "Kg por Árbol");
        LISTADO_18_FRUTALES_DEFINITIVA.put("estrato-kilosArbol", "Kg Árbol");
        LISTADO_18_FRUTALES_DEFINITIVA.put("estrato-kilosSuelo", "Kg Suelo");
        LISTADO_18_FRUTALES_DEFINITIVA.put("estrato-kilosTotal", "Kg Total");
        LISTADO_18_FRUTALES_DEFINITIVA.put("estrato-produccionAfectadaArbol", "Producción Afectada Arbol");
        LISTADO_18_FRUTALES_DEFINITIVA.put("estrato-produccionAfectadaSuelo", "Producción Afectada Suelo");
        LISTADO_18_FRUTALES_DEFINITIVA.put("estrato-produccionAfectadaTotal", "Producción Afectada Total");
        LISTADO_18_FRUTALES_DEFINITIVA.put("estrato-produccionAfectadaHC", "Producción Afectada HC");
        LISTADO_18_FRUTALES_DEFINITIVA.put("estrato-produccionAfectadaTotalTotal", "Producción Afectada Total Total");
        LISTADO_18_FRUTALES_DEFINITIVA.put("estrato-frutosKgArbolMedia", "Frutos Kg Árbol Media");
        LISTADO_18_FRUTALES_DEFINITIVA.put("estrato-frutosSueloMedia", "Frutos Suelo Media");
        LISTADO_18_FRUTALES_DEFINITIVA.put("estrato-afectados1Total", "Afectados1 Total");
        LISTADO_18_FRUTALES_DEFINITIVA.put("estrato-afectados2Total", "Afectados2 Total");
        LISTADO_18_FRUTALES_DEFINITIVA.put("estrato-afectados3Total", "Afectados3 Total");
        LISTADO_18_FRUTALES_DEFINITIVA.put("estrato-afectados4Total", "Afectados4 Total");
        LISTADO_18_FRUTALES_DEFINITIVA.put("estrato-porcentajeAfeccionTotal", "% Afección Total");
        LISTADO_18_FRUTALES_DEFINITIVA.put("estrato-numeroMuestrasAfeccionEstrato", "Nº Muestras Afección");
        LISTADO_18_FRUTALES_DEFINITIVA.put("estrato-numeroMuestrasProduccionEstrato", "Nº Muestras Producción");
        LISTADO_18_FRUTALES_DEFINITIVA.put("estrato-afeccionCalidad", "Afección Calidad");
        LISTADO_18_FRUTALES_DEFINITIVA.put("estrato-produccionArbol", "Producción Arbol");
        LISTADO_18_FRUTALES_DEFINITIVA.put("estrato-produccionArbolEnArbol", "Producción Arbol Media");
        LISTADO_18_FRUTALES_DEFINITIVA.put("estrato-produccionTotal", "Producción Total");
        // <!--Muestreo1918FrutalesDefinitiva-->
        LISTADO_19_FRUTALES_DEFINITIVA.put("numeroMuestrasProduccionEstrato", "Número Muestras Producción");
        LISTADO_19_FRUTALES_DEFINITIVA.put("numeroMuestrasAfeccion1StroEstrato", "Número Muestras Afección 1Stro.");
        LISTADO_19_FRUTALES_DEFINITIVA.put("numeroMuestrasAfeccionTotalEstrato", "Número Muestras Afección Total");
        // Only two previous-visit keys appear in this list. They use stems without the "Anterior"
        // ending that LISTADO_18 has.
        LISTADO_19_FRUTALES_DEFINITIVA.put("datosVisitasAnteriores-capacidadProductiva", "Capacidad Productiva Ant.");
        LISTADO_19_FRUTALES_DEFINITIVA.put("datosVisitasAnteriores-limiteMaximoPerdidas", "Límite Máximo Pérdidas Ant.");
        LISTADO_19_FRUTALES_DEFINITIVA.put("produccionSeguradaAnioAnterior", "Producción Asegurada Año Anterior");
        LISTADO_19_FRUTALES_DEFINITIVA.put("incrementoDaniosAltos", "Inc.Daños Altos");
        LISTADO_19_FRUTALES_DEFINITIVA.put("incrementoDaniosBajos", "Inc.Daños Bajos");
        LISTADO_19_FRUTALES_DEFINITIVA.put("tsadoSobreOpcionMejorada", "Tasado Sobre Opción Mejorada");
        LISTADO_19_FRUTALES_DEFINITIVA.put("frutosKg", "Frutos Kg.");
        LISTADO_19_FRUTALES_DEFINITIVA.put("tipoMuestra", "Tipo Muestra");
        LISTADO_19_FRUTALES_DEFINITIVA.put("tablaPorcentajesAfeccion-afeccionCalidad1", "P.Afección Calidad 1");
        LISTADO_19_FRUTALES_DEFINITIVA.put("tablaPorcentajesAfeccion-afeccionCalidad2", "P.Afección Calidad 2");
        LISTADO_19_FRUTALES_DEFINITIVA.put("tablaPorcentajesAfeccion-afeccionCalidad3", "P.Afección Calidad 3");
        LISTADO_19_FRUTALES_DEFINITIVA.put("tablaPorcentajesAfeccion-afeccionCalidad4", "P.Afección Calidad 4");
        LISTADO_19_FRUTALES_DEFINITIVA.put("produccionAfectada ", "Producción Afectada");
        LISTADO_19_FRUTALES_DEFINITIVA.put("produccionAfectadaArbolParcela", "Producción Afectada Arbol Parcela");
        LISTADO_19_FRUTALES_DEFINITIVA.put("produccionAfectadaSueloParcela", "Producción Afectada Suelo Parcela");
        LISTADO_19_FRUTALES_DEFINITIVA.put("produccionAfectadaTotalParcela", "Producción Afectada Total Parcela");
        LISTADO_19_FRUTALES_DEFINITIVA.put("produccionAfectadaHCParcela", "Producción AfectadaHC Parcela");
        LISTADO_19_FRUTALES_DEFINITIVA.put("afeccionAC", "Afección AC");
        LISTADO_19_FRUTALES_DEFINITIVA.put("afeccionACTotal", "Afección AC Total");
        // Six keys carry the "datosIncrementos-" prefix. Their stems match the top-level
        // "incrementoDaniosAltos" and "incrementoDaniosBajos", but the full strings differ, so
        // they do not overwrite those entries.
        LISTADO_19_FRUTALES_DEFINITIVA.put("datosIncrementos-incrementoDaniosBajos", "Inc.Daños Bajos");
        LISTADO_19_FRUTALES_DEFINITIVA.put("datosIncrementos-incrementoDaniosBajosSiniestro1", "Inc.Daños Bajos Siniestro 1");
        LISTADO_19_FRUTALES_DEFINITIVA.put("datosIncrementos-incrementoDaniosBajosSiniestro2", "Inc.Daños Bajos Siniestro 2");
        LISTADO_19_FRUTALES_DEFINITIVA.put("datosIncrementos-incrementoDaniosAltos", "Inc.Daños Altos");
        LISTADO_19_FRUTALES_DEFINITIVA.put("datosIncrementos-incrementoDaniosAltosSiniestro1", "Inc.Daños Altos Siniestro 1");
        LISTADO_19_FRUTALES_DEFINITIVA.put("datosIncrementos-incrementoDaniosAltosSiniestro2", "Inc.Daños Altos Siniestro 2");
        LISTADO_19_FRUTALES_DEFINITIVA.put("afeccionCantidad", "Afección Cantidad");
        LISTADO_19_FRUTALES_DEFINITIVA.put("afeccionCalidadTotal", "Afección Calidad Total");
        LISTADO_19_FRUTALES_DEFINITIVA.put("afeccionCalidadSiniestro1", "Afección Calidad Siniestro 1");
        LISTADO_19_FRUTALES_DEFINITIVA.put("porcentajeAfeccionCalidad2Stro", "Porcentaje Afección Calidad 2Stro");
        LISTADO_19_FRUTALES_DEFINITIVA.put("kilosPerdidosCalidad", "Kg.Perdidos Calidad");
        LISTADO_19_FRUTALES_DEFINITIVA.put("kgPerdidosCalidadSiniestro1", "Kg.Perdidos Calidad Siniestro 1");
        LISTADO_19_FRUTALES_DEFINITIVA.put("kgPerdidosCalidadSiniestro2", "Kg.Perdidos Calidad Siniestro 2");
        LISTADO_19_FRUTALES_DEFINITIVA.put("kilosPerdidosCantidad", "Kg.Perdidos Cantidad");
        LISTADO_19_FRUTALES_DEFINITIVA.put("kgPerdidosCantidadSiniestro1", "Kg.Perdidos Cantidad Siniestro 1");
        LISTADO_19_FRUTALES_DEFINITIVA.put("kgPerdidosCantidadSiniestro2", "Kg.Perdidos Cantidad Siniestro 2");
        LISTADO_19_FRUTALES_DEFINITIVA.put("kilosPerdidos1", "Kg.Perdidos 1");
        LISTADO_19_FRUTALES_DEFINITIVA.put("danioCantidad1", "Daño Cantidad 1");
        LISTADO_19_FRUTALES_DEFINITIVA.put("pre", "PRE");
        LISTADO_19_FRUTALES_DEFINITIVA.put("danioCantidad2", "Daño Cantidad2");
        LISTADO_19_FRUTALES_DEFINITIVA.put("danioCantidad_2_Siniestro1", "Daño Cantidad 2 Siniestro 1");
        LISTADO_19_FRUTALES_DEFINITIVA.put("danioCantidad_2_Siniestro2", "Daño Cantidad 2 Siniestro 2");
        LISTADO_19_FRUTALES_DEFINITIVA.put("danioCantidad", "Daño Cantidad");
        LISTADO_19_FRUTALES_DEFINITIVA.put("danioCalidad", "Daño Calidad");
        LISTADO_19_FRUTALES_DEFINITIVA.put("danioCalidad_2_Siniestro1", "Daño Calidad 2 Siniestro1");
        LISTADO_19_FRUTALES_DEFINITIVA.put("danioCalidad_2_Siniestro2", "Daño Calidad 2 Siniestro2");
        LISTADO_19_FRUTALES_DEFINITIVA.put("incrementoDaniosBajosPRE     ", "Inc.Daños Bajos PRE     ");
        LISTADO_19_FRUTALES_DEFINITIVA.put("incrementoDaniosBajos1StroPRE", "Inc.Daños Bajos 1Stro PRE");
        LISTADO_19_FRUTALES_DEFINITIVA.put("incrementoDaniosBajos2StroPRE", "Inc.Daños Bajos 2Stro PRE");
        LISTADO_19_FRUTALES_DEFINITIVA.put("incrementoDaniosAltosPRE     ", "Inc.Daños Altos PRE     ");
        LISTADO_19_FRUTALES_DEFINITIVA.put("incrementoDaniosAltos1StroPRE", "Inc.Daños Altos 1Stro PRE");
        LISTADO_19_FRUTALES_DEFINITIVA.put("incrementoDaniosAltos2StroPRE", "Inc.Daños Altos 2Stro PRE");
        LISTADO_19_FRUTALES_DEFINITIVA.put("prf", "PRF");
        LISTADO_19_FRUTALES_DEFINITIVA.put("coeficienteExtGarantias", "Coeficiente Ext.Garantías");
        LISTADO_19_FRUTALES_DEFINITIVA.put("estrato-nombreEstrato", "Nombre Estrato");
        LISTADO_19_FRUTALES_DEFINITIVA.put("estrato-numeroArboles", "Numero Árboles");
        LISTADO_19_FRUTALES_DEFINITIVA.put("estrato-frutosSueloVisitasTardiasAnteriores", "Frutos Suelo Visitas Tardias Anteriores");
        LISTADO_19_FRUTALES_DEFINITIVA.put("estrato-produccionRecolectada", "Producción Recolectada");
        LISTADO_19_FRUTALES_DEFINITIVA.put("estrato-arbolesRecolectadosTotalmente", "Árboles Recolectados Totalmente");
        LISTADO_19_FRUTALES_DEFINITIVA.put("estrato-kilosArbol", "Kilos Árbol");
        LISTADO_19_FRUTALES_DEFINITIVA.put("estrato-kilosSuelo", "Kilos Suelo");
        LISTADO_19_FRUTALES_DEFINITIVA.put("estrato-kilosTotal", "Kilos Total");
        LISTADO_19_FRUTALES_DEFINITIVA.put("estrato-produccionAfectadaArbol", "Producción Afectada Arbol");
        LISTADO_19_FRUTALES_DEFINITIVA.put("estrato-produccionAfectadaSuelo", "Producción Afectada Suelo");
        LISTADO_19_FRUTALES_DEFINITIVA.put("estrato-produccionAfectadaTotal", "Producción Afectada Total");
        LISTADO_19_FRUTALES_DEFINITIVA.put("estrato-produccionAfectadaHC", "Producción Afectada HC");
        LISTADO_19_FRUTALES_DEFINITIVA.put("estrato-produccionAfectadaTotalTotal", "Producción Afectada Total Total");
        LISTADO_19_FRUTALES_DEFINITIVA.put("estrato-frutosKgArbolMedia", "Frutos Kg Arbol Media");
        LISTADO_19_FRUTALES_DEFINITIVA.put("estrato-frutosSueloMedia", "Frutos Suelo Media");
        // Affected-fruit counts come in two groups of four bands: "PrimerSiniTotal" and
        // "TotalTotal".
        LISTADO_19_FRUTALES_DEFINITIVA.put("estrato-afectados1PrimerSiniTotal", "Afectados1 Primer Sini Total");
        LISTADO_19_FRUTALES_DEFINITIVA.put("estrato-afectados2PrimerSiniTotal", "Afectados2 Primer Sini Total");
        LISTADO_19_FRUTALES_DEFINITIVA.put("estrato-afectados3PrimerSiniTotal", "Afectados3 Primer Sini Total");
        LISTADO_19_FRUTALES_DEFINITIVA.put("estrato-afectados4PrimerSiniTotal", "Afectados4 Primer Sini Total");
        LISTADO_19_FRUTALES_DEFINITIVA.put("estrato-afectados1TotalTotal", "Afectados1 Total Total");
        LISTADO_19_FRUTALES_DEFINITIVA.put("estrato-afectados2TotalTotal", "Afectados2 Total Total");
        LISTADO_19_FRUTALES_DEFINITIVA.put("estrato-afectados3TotalTotal", "Afectados3 Total Total");
        LISTADO_19_FRUTALES_DEFINITIVA.put("estrato-afectados4TotalTotal", "Afectados4 Total Total");
        LISTADO_19_FRUTALES_DEFINITIVA.put("estrato-porcentajeAfeccionSiniestro1", "% Afección Siniestro1");
        LISTADO_19_FRUTALES_DEFINITIVA.put("estrato-porcentajeAfeccionTotal", "% Afección Total");
        LISTADO_19_FRUTALES_DEFINITIVA.put("estrato-numeroMuestrasAfeccion1StroEstrato", "Número muestras Afección1 Stro");
        LISTADO_19_FRUTALES_DEFINITIVA.put("estrato-numeroMuestrasAfeccionTotalEstrato", "Número muestras Afección Total");
        LISTADO_19_FRUTALES_DEFINITIVA.put("estrato-numeroMuestrasProduccionEstrato", "Número muestras Producción Estrato");
        LISTADO_19_FRUTALES_DEFINITIVA.put("estrato-kilosArbolSuelo2Stro", "Kg Arbol Suelo 2 Stro");
        LISTADO_19_FRUTALES_DEFINITIVA.put("estrato-produccionAfectadaSuelo2Stro", "Producción Afecatada Suelo 2Stro");
        // <!--Muestreo3725FrutalesDefinitiva-->37-FRUTOS SECOS        
        LISTADO_37_FRUTALES_DEFINITIVA.put("numeroMuestrasProduccionParcela", "Número Muestras Producción Parcela");
        LISTADO_37_FRUTALES_DEFINITIVA.put("datosVisitasAnteriores-capacidadProductiva", "Capacidad Productiva Ant.");
        LISTADO_37_FRUTALES_DEFINITIVA.put("datosVisitasAnteriores-limiteMaximoPerdidasAnterior", "Límite Máximo Pérdidas Ant.");
        LISTADO_37_FRUTALES_DEFINITIVA.put("datosVisitasAnteriores-danioCantidadAnterior", "Daño Cantidad Ant.");
        LISTADO_37_FRUTALES_DEFINITIVA.put("datosVisitasAnteriores-produccionRealEsperadaAnterior", "PRE Ant.");
        // The field keys here repeat stems from LISTADO_18 ("frutosKg", "tipoMuestra", "prf") with
        // no quality bands between them.
        LISTADO_37_FRUTALES_DEFINITIVA.put("frutosKg", "Frutos Kg.");
        LISTADO_37_FRUTALES_DEFINITIVA.put("tipoMuestra", "Tipo Muestra");
        LISTADO_37_FRUTALES_DEFINITIVA.put("produccionArbolParcela", "Producción ArbolParcela");
        LISTADO_37_FRUTALES_DEFINITIVA.put("produccionAfectadaArbolParcela", "Producción Afectada Arbol Parcela");
        LISTADO_37_FRUTALES_DEFINITIVA.put("produccionAfectadaSueloParcela", "Producción Afectada Suelo Parcela");
        LISTADO_37_FRUTALES_DEFINITIVA.put("produccionTotalCalculadaParcela", "Producción Total Calculada Parcela");
        LISTADO_37_FRUTALES_DEFINITIVA.put("produccionAfectadaTotalParcela", "Producción Afectada Total Parcela");
        LISTADO_37_FRUTALES_DEFINITIVA.put("afeccionCantidad", "Afección Cantidad");
        LISTADO_37_FRUTALES_DEFINITIVA.put("kilosPerdidosCantidad", "Kg.Perdidos Cantidad");
        LISTADO_37_FRUTALES_DEFINITIVA.put("PREInicial", "PRE Inicial");
        LISTADO_37_FRUTALES_DEFINITIVA.put("kilosPerdidos1", "Kg.Perdidos 1");
        LISTADO_37_FRUTALES_DEFINITIVA.put("pre", "PRE");
        LISTADO_37_FRUTALES_DEFINITIVA.put("danioCantidad1", "Daño Cantidad 1");
        LISTADO_37_FRUTALES_DEFINITIVA.put("danioCantidad2", "Daño Cantidad 2");
        LISTADO_37_FRUTALES_DEFINITIVA.put("prf", "PRF");
        // Six "estrato-" keys follow, covering name, tree count, sample count and harvest data.
        LISTADO_37_FRUTALES_DEFINITIVA.put("estrato-nombreEstrato", "Nombre Estrato");
        LISTADO_37_FRUTALES_DEFINITIVA.put("estrato-numeroArboles", "Número Árboles");
        LISTADO_37_FRUTALES_DEFINITIVA.put("estrato-numeroMuestrasProduccionEstrato", "Número Muestras Producción");
        LISTADO_37_FRUTALES_DEFINITIVA.put("estrato-frutosSueloVisitasTardiasAnteriores", "Frutos Suelo Visitas Tardias Anteriores");
        LISTADO_37_FRUTALES_DEFINITIVA.put("estrato-produccionRecolectada", "Producción Recolectada");
        LISTADO_37_FRUTALES_DEFINITIVA.put("estrato-arbolesRecolectadosTotalmente", "Árboles Recolectados Totalmente");
        // <!--MuestreoCerealDefinitiva2037-->
        LISTADO_20_UNICO.put("numMuestrasAforo", "Número Muestras Aforo");
        LISTADO_20_UNICO.put("numMuestrasDanio", "Número Muestras Daño");
        LISTADO_20_UNICO.put("porcentajeNoNasc", "Porcentaje No Nascencia");
        LISTADO_20_UNICO.put("rendimientoAsegurado", "Rendimiento Asegurado");
        LISTADO_20_UNICO.put("hayPedriscoIncendio", "Hay Pedrisco/Incendio");
        LISTADO_20_UNICO.put("limiteProduccion", "Límite Producción");
        LISTADO_20_UNICO.put("pre", "PRE");
        LISTADO_20_UNICO.put("prf", "PRF");
        LISTADO_20_UNICO.put("kilosPerdidos", "Kilos Perdidos");
        LISTADO_20_UNICO.put("danioPedrisco", "Daño Pedrisco");
        LISTADO_20_UNICO.put("rendimientoAyuda", "Rendimiento Ayuda");
        LISTADO_19_FRUTALES_DEFINITIVA.put("pre", "PRE");
        // <!--MuestreoVina42-->
        LISTADO_42_VINA.put("pre", "PRE");
        LISTADO_42_VINA.put("prf", "PRF");
        LISTADO_42_VINA.put("danioCantidad", "% daño cantidad");
        LISTADO_42_VINA.put("danioCalidad", "% daño calidad");
        LISTADO_42_VINA.put("kgPerdidosCantidad", "Kg. perd. cantidad");
        LISTADO_42_VINA.put("kgPerdidosCalidad", "Kg. perd. calidad");
        LISTADO_42_VINA.put("produccionAfectada", "Prod. afectada");
        // <!--MuestreoVisitaPosterior43-->
        LISTADO_43_VISITA_POSTERIOR.put("pre", "PRE");
        LISTADO_43_VISITA_POSTERIOR.put("prf", "PRF");
        LISTADO_43_VISITA_POSTERIOR.put("danioCantidad", "% daño cantidad");
        LISTADO_43_VISITA_POSTERIOR.put("danioCalidad", "% daño calidad");
        LISTADO_43_VISITA_POSTERIOR.put("kgPerdidosCantidad", "Kg. perd. cantidad");
        LISTADO_43_VISITA_POSTERIOR.put("kgPerdidosCalidad", "Kg. perd. calidad");
        LISTADO_43_VISITA_POSTERIOR.put("produccionAfectada", "Prod. afectada");
        
        // <!--MuestreoGenericaInmediata31-->
        LISTADO_31_GENERICO.put("capacidadProductiva", "Capacidad productiva");
        // LISTADO_31 holds eight top-level keys, with no estrato or previous-visit groups.
        LISTADO_31_GENERICO.put("limiteMaximo", "Límite máximo de pérdidas");
        LISTADO_31_GENERICO.put("porcentajePerdidaSuperficieFoliar", "% pérdida sup. foliar");
        LISTADO_31_GENERICO.put("unidadesTotales", "Unidades totales");
        LISTADO_31_GENERICO.put("unidadesPerdidas", "Unidades perdidas");
        LISTADO_31_GENERICO.put("unidadesRecolectadas", "Unidades recolectadas");
        LISTADO_31_GENERICO.put("perdidasNoAmparadas", "Pérdidas no amparadas");
        LISTADO_31_GENERICO.put("frutosSueloUnidad", "Frutos Suelo Unidad");
        // <!--MuestreoGenericaInmediata32-->
        LISTADO_32_FRESON_RESTO_ADVERSIDADES.put("capacidadProductiva", "Capacidad productiva");
        LISTADO_32_FRESON_RESTO_ADVERSIDADES.put("pesoMedioFruto", "Peso medio fruto (gr)");
        LISTADO_32_FRESON_RESTO_ADVERSIDADES.put("plantasTotales", "Plantas totales");
        LISTADO_32_FRESON_RESTO_ADVERSIDADES.put("porcentajeMedioDestrio", "% Medio destrío");
        LISTADO_32_FRESON_RESTO_ADVERSIDADES.put("plantasMuestreo", "Nº de plantas de muestra");
        LISTADO_32_FRESON_RESTO_ADVERSIDADES.put("mesRepercusion", "Mes de repercusión");
        LISTADO_32_FRESON_RESTO_ADVERSIDADES.put("porcentajeAfeccion", "% de afección");
        // This key joins its parts with dots, while the prefixed keys elsewhere join them with a
        // hyphen. The two forms are different strings.
        LISTADO_32_FRESON_RESTO_ADVERSIDADES.put("muestras.muestra.cubierto", "Cubierto");
        // The label text includes ",00" literally, here and in the next entry.
        LISTADO_32_FRESON_RESTO_ADVERSIDADES.put("grPlantaRecolectados", "Gr/Planta recolectado,00");
        LISTADO_32_FRESON_RESTO_ADVERSIDADES.put("grPlantaPerdidos", "Gr/Planta perdidos,00");
        // </!--MuestreoGenericaInmediata32-->
        // <!--MuestreoGenericaInmediata33-->
        LISTADO_33_FRESON_RESTO_RIESGOS.put("capacidadProductiva", "Capacidad productiva");
        // </!--MuestreoGenericaInmediata33-->
        // <!--MuestreoGenericaDefinitiva34-->
        LISTADO_34_GENERICO.put("pre", "PRE");
        // Same seven keys and labels as the vina 42 and visita posterior lists.
        LISTADO_34_GENERICO.put("prf", "PRF");
        LISTADO_34_GENERICO.put("danioCantidad", "% daño cantidad");
        LISTADO_34_GENERICO.put("danioCalidad", "% daño calidad");
        LISTADO_34_GENERICO.put("kgPerdidosCantidad", "Kg. perd. cantidad");
        LISTADO_34_GENERICO.put("kgPerdidosCalidad", "Kg. perd. calidad");
        LISTADO_34_GENERICO.put("produccionAfectada", "Prod. afectada");
        // </!--MuestreoGenericaDefinitiva34-->
        // <!--Muestreoinstalaciones35-->
        LISTADO_35_INSTALACIONES.put("valorExtincionSalvamento", "Valor extinción/salvamento");
        LISTADO_35_INSTALACIONES.put("valorDepreciacionInstalacion", "Valor depreciación instalación");
        LISTADO_35_INSTALACIONES.put("reconstruccion", "Reconstrucción");
        LISTADO_35_INSTALACIONES.put("valorRealCubierta", "Valor real cubierta");
        LISTADO_35_INSTALACIONES.put("metrosAbatimiento", "M2 abatimiento");
        LISTADO_35_INSTALACIONES.put("valorRealInstalacion", "Valor real instalación");
        LISTADO_35_INSTALACIONES.put("metrosDestruidosCubiertaLaterales", "M2 destruidos cubierta/laterales");
        LISTADO_35_INSTALACIONES.put("valorDesescombro", "Valor desescombro");
        LISTADO_35_INSTALACIONES.put("metrosDestruidosEstructura", "M2 destruidos estructura");
        LISTADO_35_INSTALACIONES.put("valorRepNuevoInstalacion", "Valor rep. a nuevo instalación");
        LISTADO_35_INSTALACIONES.put("valorDepreciacionCubierta", "Valor depreciación cubierta");
        LISTADO_35_INSTALACIONES.put("valorTotalDanios", "Valor total daños");
        // </!--Muestreoinstalaciones35-->
        LISTADO_37_FRUTALES_DEFINITIVA.put("pre", "PRE");
        // Key 19 is inserted before 18, so iterating this LinkedHashMap yields 19, 18 and then 37,
        // not ascending order.
        LISTADO_METODOS_ACCESOS_MUESTREO_DEFINITIVA_FRUTALES.put(19, "getMuestreo().getMuestreoFrutaDefinitivaDobleAfeccion()");
        LISTADO_METODOS_ACCESOS_MUESTREO_DEFINITIVA_FRUTALES.put(18, "getMuestreo().getMuestreoFrutaDefinitivaUnaAfeccion()");
        LISTADO_METODOS_ACCESOS_MUESTREO_DEFINITIVA_FRUTALES.put(37, "getMuestreo().getMuestreoFrutaDefinitivaFrutosSecos()");
        // The vina accessor table has a single key, 42.
        LISTADO_METODOS_ACCESOS_MUESTREO_DEFINITIVA_VINA.put(42, "getMuestreo().getMuestreoViniaDefinitivaUnica()");
        // The citrus accessor table holds 25 and 26, inserted in ascending order.
        LISTADO_METODOS_ACCESOS_MUESTREO_DEFINITIVA_CITRICOS.put(25, "getMuestreo().getMuestreoCitricosDefinitivaUnaAfeccion()");
        LISTADO_METODOS_ACCESOS_MUESTREO_DEFINITIVA_CITRICOS.put(26, "getMuestreo().getMuestreoCitricosDefinitivaDobleAfeccion()");
        // The olivar accessor table has a single key, 46.
        LISTADO_METODOS_ACCESOS_MUESTREO_DEFINITIVA_OLIVAR.put(46, "getMuestreo().getMuestreoOlivarDefinitivaUnico()");
        // <!--MuestreoInmediataVina40-->
        LISTADO_40_INMEDIATA_VINA.put("indiceFertilidad", "Ind. Fertilidad");
        // LISTADO_40 and LISTADO_41 open with the same three keys and labels. After those,
        // LISTADO_40 counts yemas/brotes and LISTADO_41 counts racimos.
        LISTADO_40_INMEDIATA_VINA.put("pesoGramos", "Peso Medio Racimo(gr)");
        LISTADO_40_INMEDIATA_VINA.put("numeroMuestrasParcela", "Numero De Muestras");
        LISTADO_40_INMEDIATA_VINA.put("yemasBrotesPodaTotal", "Yemas/Brotes Poda Total");
        LISTADO_40_INMEDIATA_VINA.put("yemasBrotesTotalesTotal", "Yemas/Brotes Totales Total");
        LISTADO_40_INMEDIATA_VINA.put("yemasBrotesPerdidosTotal", "Yemas/Brotes Perdidos Total");
        LISTADO_40_INMEDIATA_VINA.put("yemasBrotesTotalesMedia", "Yemas/Brotes Totales Media");
        LISTADO_40_INMEDIATA_VINA.put("yemasBrotesPerdidosMedia", "Yemas/Brotes Perdidos Media");
         // </!--MuestreoInmediataVina40-->  
         // <!--MuestreoInmediataVina41-->
        LISTADO_41_INMEDIATA_VINA.put("indiceFertilidad", "Ind. Fertilidad");
        // The racimos keys come as totals followed by their means ("…Media"), three of each.
        LISTADO_41_INMEDIATA_VINA.put("pesoGramos", "Peso Medio Racimo(gr)");
        LISTADO_41_INMEDIATA_VINA.put("numeroMuestrasParcela", "Numero De Muestras");
        LISTADO_41_INMEDIATA_VINA.put("racimosTotal", "Racimos Total");
        LISTADO_41_INMEDIATA_VINA.put("racimosPerdidos", "Racimos Perdidos");
        LISTADO_41_INMEDIATA_VINA.put("racimosAfectados", "Racimos Afectados");
        LISTADO_41_INMEDIATA_VINA.put("racimosTotalMedia", "Racimos Total Media");
        LISTADO_41_INMEDIATA_VINA.put("racimosPerdidosMedia", "Racimos Perdidos Media");
        LISTADO_41_INMEDIATA_VINA.put("racimosAfectadosMedia", "Racimos Afectados Media");
         // </MuestreoInmediataVina41>
        LISTADO_42_DEFINITIVA_VINA.put("pre", "PRE");
        // LISTADO_42_DEFINITIVA_VINA opens with top-level keys and ends with an "estrato4242-"
        // group. That prefix is a different string from "estrato-", so the two do not collide.
        LISTADO_42_DEFINITIVA_VINA.put("prf", "PRF");
        LISTADO_42_DEFINITIVA_VINA.put("kilosPerdidos", "Kilos Perdidos");
        LISTADO_42_DEFINITIVA_VINA.put("danioCantidad", "% Daño Cantidad");
        LISTADO_42_DEFINITIVA_VINA.put("danioCalidad", "% Daño Calidad");
        LISTADO_42_DEFINITIVA_VINA.put("danio", "% Daño Total");
        LISTADO_42_DEFINITIVA_VINA.put("porcentajeProduccionFueraDeCarga", "% Prod. Fuera Carga");
        // "preCepa" and "prfCepa" are separate keys from "pre" and "prf" above, each with its own
        // label.
        LISTADO_42_DEFINITIVA_VINA.put("preCepa", "PRE Cepa");
        LISTADO_42_DEFINITIVA_VINA.put("prfCepa", "PRF Cepa");
        LISTADO_42_DEFINITIVA_VINA.put("pesoMdedioRacimo", "Peso Medio Racimo(gr)");
        LISTADO_42_DEFINITIVA_VINA.put("indiceFertilidad", "Ind. Fertilidad");
        LISTADO_42_DEFINITIVA_VINA.put("cepasPorMuestra", "Cepas Por Muestra");
        LISTADO_42_DEFINITIVA_VINA.put("porcentajeCompensacion", "% Daño Compensación");
        LISTADO_42_DEFINITIVA_VINA.put("kilosPerdidosCalidad", "Kg. Perdidos Calidad");
        LISTADO_42_DEFINITIVA_VINA.put("prfPesada", "PRF Pesada");
        LISTADO_42_DEFINITIVA_VINA.put("chkTasRestoAdv", "Tas. Resto Adv. Como Integral");
        LISTADO_42_DEFINITIVA_VINA.put("porcentajeDanioAdversidades", "% Daño Adversidades");
        LISTADO_42_DEFINITIVA_VINA.put("kilosPerdidosAdversidadesClimaticas", "Kgs.Perdidos Adv.Climáticas");
        // The "estrato4242-" group holds four "Media" keys followed by four matching "Total" keys.
        LISTADO_42_DEFINITIVA_VINA.put("estrato4242-numeroRacimosCargaMedia", "Num. Racimos Carga Media");
        LISTADO_42_DEFINITIVA_VINA.put("estrato4242-produccionDeCargaMedia", "Prod. Carga Media");
        LISTADO_42_DEFINITIVA_VINA.put("estrato4242-produccionFueraDeCargaMedia", "Prod. Fuera Carga Media");
        LISTADO_42_DEFINITIVA_VINA.put("estrato4242-produccionTotalMedia", "Prod. Total Media");
        LISTADO_42_DEFINITIVA_VINA.put("estrato4242-numeroRacimosCargaTotal", "Num. Racimos Carga Total");
        LISTADO_42_DEFINITIVA_VINA.put("estrato4242-produccionDeCargaTotal", "Prod. Carga Total");
        LISTADO_42_DEFINITIVA_VINA.put("estrato4242-produccionFueraDeCargaTotal", "Prod. Fuera Carga Total");
        LISTADO_42_DEFINITIVA_VINA.put("estrato4242-produccionTotalTotal", "Prod. Total Total");
        // <!muestreoCitricosDefinitivaDobleAfeccion-->
        LISTADO_26_DEFINITIVA_CITRICOS.put("afeccionCalidadTotal", "Afección Calidad Total");
        LISTADO_26_DEFINITIVA_CITRICOS.put("afeccionCalidadSiniestro1", "Afección Calidad Siniestro1");
        LISTADO_26_DEFINITIVA_CITRICOS.put("afeccionCantidad", "Afección Cantidad");
        LISTADO_26_DEFINITIVA_CITRICOS.put("produccionAfectada", "Producción Afectada");
        LISTADO_26_DEFINITIVA_CITRICOS.put("coeficienteExtGarantias", "Coeficiente ExtGarantias");
        LISTADO_26_DEFINITIVA_CITRICOS.put("pre", "PRE");
        LISTADO_26_DEFINITIVA_CITRICOS.put("prf", "PRF");
        LISTADO_26_DEFINITIVA_CITRICOS.put("kilosPerdidos", "Kilos Perdidos");
        LISTADO_26_DEFINITIVA_CITRICOS.put("danioCantidad", "% Daño Cantidad");
        // Cantidad damage comes in a "1" and a "2" key, and the "2" form is split again per
        // siniestro.
        LISTADO_26_DEFINITIVA_CITRICOS.put("danioCantidad1", "% Daño Cantidad 1");
        LISTADO_26_DEFINITIVA_CITRICOS.put("danioCantidad2", "% Daño Cantidad 2");
        LISTADO_26_DEFINITIVA_CITRICOS.put("danioCantidad_2_Siniestro1", "% Daño Cantidad 2 Siniestro 1");
        LISTADO_26_DEFINITIVA_CITRICOS.put("danioCantidad_2_Siniestro2", "% Daño Cantidad 2 Siniestro 2");
        LISTADO_26_DEFINITIVA_CITRICOS.put("danioCalidad_2_Siniestro1", "% Daño Calidad 2 Siniestro 1");
        LISTADO_26_DEFINITIVA_CITRICOS.put("danioCalidad_2_Siniestro2", "% Daño Calidad 2 Siniestro 2");
        LISTADO_26_DEFINITIVA_CITRICOS.put("danioCalidad", "% Daño Calidad");
        LISTADO_26_DEFINITIVA_CITRICOS.put("danio", "% Daño");
        LISTADO_26_DEFINITIVA_CITRICOS.put("kgPerdidosCalidadSiniestro1", "Kilos Perdidos Calidad Siniestro1");
        LISTADO_26_DEFINITIVA_CITRICOS.put("kgPerdidosCalidadSiniestro2", "Kilos Perdidos Calidad Siniestro2");
        LISTADO_26_DEFINITIVA_CITRICOS.put("kgPerdidosCantidadSiniestro1", "Kilos Perdidos Cantidad Siniestro1");
        LISTADO_26_DEFINITIVA_CITRICOS.put("kgPerdidosCantidadSiniestro2", "Kilos Perdidos Cantidad Siniestro2");
        LISTADO_26_DEFINITIVA_CITRICOS.put("produccionSeguradaAnioAnterior", "Producción Asegurada Año Anterior");
        LISTADO_26_DEFINITIVA_CITRICOS.put("tipoMuestra", "Tipo Muestra");
        LISTADO_26_DEFINITIVA_CITRICOS.put("frutosKg", "Frutos Kg");
        LISTADO_26_DEFINITIVA_CITRICOS.put("incrementoDaniosSN", "Incremento Daño");
        LISTADO_26_DEFINITIVA_CITRICOS.put("incrementoDanios", "% Incremento Daño");
        LISTADO_26_DEFINITIVA_CITRICOS.put("unidadesMuestreadas", "Unidades Muestreadas");
        LISTADO_26_DEFINITIVA_CITRICOS.put("numeroMuestrasAfeccion1StroEstrato", "Número Muestras Afección 1StroEstrato");
        LISTADO_26_DEFINITIVA_CITRICOS.put("numeroMuestrasAfeccionTotalEstrato", "Número Muestras Afección Total Estrato");
        LISTADO_26_DEFINITIVA_CITRICOS.put("numeroMuestrasProduccionEstrato", "Número Muestras Producción Estrato");
        LISTADO_26_DEFINITIVA_CITRICOS.put("produccionAfectadaArbolParcela", "Producción Afectada Arbol Parcela");
        LISTADO_26_DEFINITIVA_CITRICOS.put("produccionAfectadaSueloParcela", "Producción Afectada Suelo Parcela");
        LISTADO_26_DEFINITIVA_CITRICOS.put("produccionAfectadaTotalParcela", "Producción Afectada Total Parcela");
        LISTADO_26_DEFINITIVA_CITRICOS.put("produccionAfectadaHCParcela", "Producción Afectada HC Parcela");
        LISTADO_26_DEFINITIVA_CITRICOS.put("afeccionAC", "% Afectada AC");
        LISTADO_26_DEFINITIVA_CITRICOS.put("afeccionACTotal", "% Afección AC Total");
        LISTADO_26_DEFINITIVA_CITRICOS.put("porcentajeAfeccionCalidad2Stro", "% Afección Calidad2Stro ");
        LISTADO_26_DEFINITIVA_CITRICOS.put("kilosPerdidosCalidad", "Kilos Perdidos Calidad");
        LISTADO_26_DEFINITIVA_CITRICOS.put("kilosPerdidosCantidad", "Kilos Perdidos Cantidad");
        // "PREInicial" is upper case while "pre" above is lower case. Like "PRE" and "pre" in
        // other lists, they are separate keys.
        LISTADO_26_DEFINITIVA_CITRICOS.put("PREInicial", "PREInicial");
        LISTADO_26_DEFINITIVA_CITRICOS.put("daniosInicial1", "Daños Incial1");
        LISTADO_26_DEFINITIVA_CITRICOS.put("kilosPerdidos1", "Kilos Perdidos");
        // Citrus lists carry five quality bands, one more than the fruit definitiva lists.
        LISTADO_26_DEFINITIVA_CITRICOS.put("tablaPorcentajesAfeccion-afeccionCalidad1", "% Afección Calidad 1.");
        LISTADO_26_DEFINITIVA_CITRICOS.put("tablaPorcentajesAfeccion-afeccionCalidad2", "% Afección Calidad 2.");
        LISTADO_26_DEFINITIVA_CITRICOS.put("tablaPorcentajesAfeccion-afeccionCalidad3", "% Afección Calidad 3.");
        LISTADO_26_DEFINITIVA_CITRICOS.put("tablaPorcentajesAfeccion-afeccionCalidad4", "% Afección Calidad 4.");
        LISTADO_26_DEFINITIVA_CITRICOS.put("tablaPorcentajesAfeccion-afeccionCalidad5", "% Afección Calidad 5.");
        LISTADO_26_DEFINITIVA_CITRICOS.put("datosIncrementos-incrementoDaniosTotal", "% Incremento Daño Total");
        LISTADO_26_DEFINITIVA_CITRICOS.put("datosIncrementos-incrementoDaniosSiniestro1", "% Incremento Daño Siniestro1");
        LISTADO_26_DEFINITIVA_CITRICOS.put("datosIncrementos-incrementoDaniosSiniestro2", "% Incremento Daño Siniestro12");
        // The three "rendimientoAsegurado-" keys also appear in LISTADO_25, LISTADO_46 and
        // LISTADO_36. The pAsegSReal label differs between the citrus lists ("PasegSreal") and the
        // olivar lists ("Prod. Aseg. S. Real").
        LISTADO_26_DEFINITIVA_CITRICOS.put("rendimientoAsegurado-kgArbol", "Kg Arbol");
        LISTADO_26_DEFINITIVA_CITRICOS.put("rendimientoAsegurado-kgMarco", "Kg Marco");
        LISTADO_26_DEFINITIVA_CITRICOS.put("rendimientoAsegurado-pAsegSReal", "PasegSreal");
        LISTADO_26_DEFINITIVA_CITRICOS.put("datosVisitasAnteriores-capacidadProductiva", "Capacidad Productiva Ant.");
        // The estrato section of LISTADO_26 begins here and runs to the end of the list.
        LISTADO_26_DEFINITIVA_CITRICOS.put("estrato-nombreEstrato", "Nombre Estrato");
        LISTADO_26_DEFINITIVA_CITRICOS.put("estrato-numeroArboles", "Numero Árboles");
        LISTADO_26_DEFINITIVA_CITRICOS.put("estrato-frutosSueloVisitasTardiasAnteriores", "Frutos Suelo Visitas Anteriores");
        LISTADO_26_DEFINITIVA_CITRICOS.put("estrato-produccionRecolectada", "Prodcción Recolectada");
        LISTADO_26_DEFINITIVA_CITRICOS.put("estrato-arbolesRecolectadosTotalmente", "Arboles Recolectados Totalmente");
        LISTADO_26_DEFINITIVA_CITRICOS.put("estrato-kilosArbol", "Kilos Árbol");
        LISTADO_26_DEFINITIVA_CITRICOS.put("estrato-kilosSuelo", "Kilos Suelo");
        LISTADO_26_DEFINITIVA_CITRICOS.put("estrato-kilosTotal", "Kilos Total");
        LISTADO_26_DEFINITIVA_CITRICOS.put("estrato-produccionAfectadaArbol", "Producción Afectada Arbol");
        LISTADO_26_DEFINITIVA_CITRICOS.put("estrato-produccionAfectadaSuelo", "Producción Afectada Suelo");
        LISTADO_26_DEFINITIVA_CITRICOS.put("estrato-produccionAfectadaTotal", "Producción Afectada Total");
        LISTADO_26_DEFINITIVA_CITRICOS.put("estrato-produccionAfectadaHC", "Producción Afectada HC");
        LISTADO_26_DEFINITIVA_CITRICOS.put("estrato-produccionAfectadaTotalTotal", "Producción Afectada Total Total");
        LISTADO_26_DEFINITIVA_CITRICOS.put("estrato-frutosKgArbolMedia", "Frutos Kg Arbol Media");
        LISTADO_26_DEFINITIVA_CITRICOS.put("estrato-frutosSueloMedia", "Frutos Suelo Media");
        LISTADO_26_DEFINITIVA_CITRICOS.put("estrato-afectados1PrimerSiniTotal", "Afectados1 Primer Sini. Total");
        LISTADO_26_DEFINITIVA_CITRICOS.put("estrato-afectados2PrimerSiniTotal", "Afectados2 Primer Sini. Total");
        LISTADO_26_DEFINITIVA_CITRICOS.put("estrato-afectados3PrimerSiniTotal", "Afectados3 Primer Sini. Total");
        LISTADO_26_DEFINITIVA_CITRICOS.put("estrato-afectados4PrimerSiniTotal", "Afectados4 Primer Sini. Total");
        // Affected counts come in three groups of five bands: PrimerSiniTotal, TotalTotal and
        // Helada. An "afectadosHeladaTotal" key follows them.
        LISTADO_26_DEFINITIVA_CITRICOS.put("estrato-afectados5PrimerSiniTotal", "Afectados5 Primer Sini. Total");
        LISTADO_26_DEFINITIVA_CITRICOS.put("estrato-afectados1TotalTotal", "Afectados1 Total Total");
        LISTADO_26_DEFINITIVA_CITRICOS.put("estrato-afectados2TotalTotal", "Afectados2 Total Total");
        LISTADO_26_DEFINITIVA_CITRICOS.put("estrato-afectados3TotalTotal", "Afectados3 Total Total");
        LISTADO_26_DEFINITIVA_CITRICOS.put("estrato-afectados4TotalTotal", "Afectados4 Total Total");
        LISTADO_26_DEFINITIVA_CITRICOS.put("estrato-afectados5TotalTotal", "Afectados5 Total Total");
        LISTADO_26_DEFINITIVA_CITRICOS.put("estrato-afectados1Helada", "Afectados1 Helada Total");
        LISTADO_26_DEFINITIVA_CITRICOS.put("estrato-afectados2Helada", "Afectados2 Helada Total");
        LISTADO_26_DEFINITIVA_CITRICOS.put("estrato-afectados3Helada", "Afectados3 Helada Total");
        LISTADO_26_DEFINITIVA_CITRICOS.put("estrato-afectados4Helada", "Afectados4 Helada Total");
        LISTADO_26_DEFINITIVA_CITRICOS.put("estrato-afectados5Helada", "Afectados5 Helada Total");
        LISTADO_26_DEFINITIVA_CITRICOS.put("estrato-afectadosHeladaTotal", "Afectados Helada Total");
        LISTADO_26_DEFINITIVA_CITRICOS.put("estrato-porcentajeAfeccionSiniestro1", "% Afección Siniestro1");
        LISTADO_26_DEFINITIVA_CITRICOS.put("estrato-porcentajeAfeccionTotal", "% Afección Total");
        LISTADO_26_DEFINITIVA_CITRICOS.put("estrato-numeroMuestrasAfeccion1StroEstrato", "Número muestras Afección1 Stro");
        LISTADO_26_DEFINITIVA_CITRICOS.put("estrato-numeroMuestrasAfeccionTotalEstrato", "Número muestras Afección Total");
        LISTADO_26_DEFINITIVA_CITRICOS.put("estrato-numeroMuestrasProduccionEstrato", "Número muestras Producción Estrato");
        LISTADO_26_DEFINITIVA_CITRICOS.put("estrato-kilosArbolSuelo2Stro", "Kg Arbol Suelo 2 Stro");
        LISTADO_26_DEFINITIVA_CITRICOS.put("estrato-produccionAfectadaSuelo2Stro", "Producción Afectada Suelo 2Stro");
        // </!muestreoCitricosDefinitivaDobleAfeccion-->
        // <!muestreoCitricosDefinitivaUnaAfeccion-->
        LISTADO_25_DEFINITIVA_CITRICOS.put("afeccionCalidad", "Afección Calidad Total");
        // LISTADO_25 is keyed by the one-event stems ("afeccionCalidad", "numeroMuestrasAfeccion")
        // where LISTADO_26 uses total and per-event forms.
        LISTADO_25_DEFINITIVA_CITRICOS.put("afeccionCantidad", "Afección Cantidad");
        LISTADO_25_DEFINITIVA_CITRICOS.put("produccionAfectada", "Producción Afectada");
        LISTADO_25_DEFINITIVA_CITRICOS.put("coeficienteExtGarantias", "Coeficiente ExtGarantias");
        LISTADO_25_DEFINITIVA_CITRICOS.put("pre", "PRE");
        LISTADO_25_DEFINITIVA_CITRICOS.put("prf", "PRF");
        LISTADO_25_DEFINITIVA_CITRICOS.put("kilosPerdidos", "Kilos Perdidos");
        LISTADO_25_DEFINITIVA_CITRICOS.put("danioCantidad", "% Daño Cantidad");
        LISTADO_25_DEFINITIVA_CITRICOS.put("danioCantidad1", "% Daño Cantidad 1");
        LISTADO_25_DEFINITIVA_CITRICOS.put("danioCantidad2", "% Daño Cantidad 2");
        LISTADO_25_DEFINITIVA_CITRICOS.put("danioCalidad", "% Daño Calidad");
        LISTADO_25_DEFINITIVA_CITRICOS.put("danio", "% Daño");
        LISTADO_25_DEFINITIVA_CITRICOS.put("kilosPerdidos", "Kilos Perdidos");
        LISTADO_25_DEFINITIVA_CITRICOS.put("kilosPerdidos1", "Kilos Perdidos 1");
        // This key starts with a capital K. A lookup spelled "kilosPerdidosCalidadSinInc" does not
        // find it.
        LISTADO_25_DEFINITIVA_CITRICOS.put("KilosPerdidosCalidadSinInc", "Kilos Perdidos Calidad Sin Inc");
        LISTADO_25_DEFINITIVA_CITRICOS.put("tipoMuestra", "Tipo Muestra");
        LISTADO_25_DEFINITIVA_CITRICOS.put("frutosKg", "Frutos Kg");
        LISTADO_25_DEFINITIVA_CITRICOS.put("incrementoDaniosSN", "Incremento Daño");
        LISTADO_25_DEFINITIVA_CITRICOS.put("incrementoDanios", "% Incremento Daño");
        LISTADO_25_DEFINITIVA_CITRICOS.put("unidadesMuestreadas", "Unidades Muestreadas");
        LISTADO_25_DEFINITIVA_CITRICOS.put("numeroMuestrasAfeccion", "Número Muestras Afección Total Estrato");        
        LISTADO_25_DEFINITIVA_CITRICOS.put("numeroMuestrasProduccion", "Número Muestras Producción Estrato");
        LISTADO_25_DEFINITIVA_CITRICOS.put("produccionAfectadaArbolParcela", "Producción Afectada Arbol Parcela");
        LISTADO_25_DEFINITIVA_CITRICOS.put("produccionAfectadaSueloParcela", "Producción Afectada Suelo Parcela");
        LISTADO_25_DEFINITIVA_CITRICOS.put("produccionAfectadaTotalParcela", "Producción Afectada Total Parcela");
        LISTADO_25_DEFINITIVA_CITRICOS.put("produccionAfectadaHCParcela", "Producción Afectada HC Parcela");
        LISTADO_25_DEFINITIVA_CITRICOS.put("afeccionAC", "% Afectada AC");
        LISTADO_25_DEFINITIVA_CITRICOS.put("afeccionACTotal", "% Afección AC Total");
        LISTADO_25_DEFINITIVA_CITRICOS.put("porcentajeAfeccionCalidad2Stro", "% Afección Calidad2Stro ");
        LISTADO_25_DEFINITIVA_CITRICOS.put("kilosPerdidosCalidad", "Kilos Perdidos Calidad");
        LISTADO_25_DEFINITIVA_CITRICOS.put("kilosPerdidosCantidad", "Kilos Perdidos Cantidad");
        LISTADO_25_DEFINITIVA_CITRICOS.put("PREInicial", "PREInicial");
        LISTADO_25_DEFINITIVA_CITRICOS.put("daniosInicial1", "Daños Incial1");
        LISTADO_25_DEFINITIVA_CITRICOS.put("tablaPorcentajesAfeccion-afeccionCalidad1", "% Afección Calidad 1.");
        LISTADO_25_DEFINITIVA_CITRICOS.put("tablaPorcentajesAfeccion-afeccionCalidad2", "% Afección Calidad 2.");
        LISTADO_25_DEFINITIVA_CITRICOS.put("tablaPorcentajesAfeccion-afeccionCalidad3", "% Afección Calidad 3.");
        LISTADO_25_DEFINITIVA_CITRICOS.put("tablaPorcentajesAfeccion-afeccionCalidad4", "% Afección Calidad 4.");
        LISTADO_25_DEFINITIVA_CITRICOS.put("tablaPorcentajesAfeccion-afeccionCalidad5", "% Afección Calidad 5.");
        // Previous-visit data here keeps both entered and "Calculado" forms for calidad and
        // cantidad damage, plus "preAnterior".
        LISTADO_25_DEFINITIVA_CITRICOS.put("datosVisitasAnteriores-capacidadProductivaAnterior", "Capacidad Productiva Ant.");
        LISTADO_25_DEFINITIVA_CITRICOS.put("datosVisitasAnteriores-danioCalidad1", "% Daño Calidad1");
        LISTADO_25_DEFINITIVA_CITRICOS.put("datosVisitasAnteriores-danioCalidad2", "% Daño Calidad2");
        LISTADO_25_DEFINITIVA_CITRICOS.put("datosVisitasAnteriores-danioCalidadCalculado", "% Daño Calidad Calculado");
        LISTADO_25_DEFINITIVA_CITRICOS.put("datosVisitasAnteriores-danioCantidad1", "% Daño Cantidad 1");
        LISTADO_25_DEFINITIVA_CITRICOS.put("datosVisitasAnteriores-danioCantidad2", "% Daño Cantidad 2");
        LISTADO_25_DEFINITIVA_CITRICOS.put("datosVisitasAnteriores-danioCantidad1Calculado", "% Daño Cantidad 1 Calculado");
        LISTADO_25_DEFINITIVA_CITRICOS.put("datosVisitasAnteriores-danioCantidad2Calculado", "% Daño Cantidad 2 Calculado");
        LISTADO_25_DEFINITIVA_CITRICOS.put("datosVisitasAnteriores-preAnterior", "Pre. Anterior");
        LISTADO_25_DEFINITIVA_CITRICOS.put("rendimientoAsegurado-kgArbol", "Kg Arbol");
        LISTADO_25_DEFINITIVA_CITRICOS.put("rendimientoAsegurado-kgMarco", "Kg Marco");
        LISTADO_25_DEFINITIVA_CITRICOS.put("rendimientoAsegurado-pAsegSReal", "PasegSreal");
        // The estrato section of LISTADO_25 follows. It has five single-event affected bands and
        // five helada bands, without the per-event split LISTADO_26 uses.
        LISTADO_25_DEFINITIVA_CITRICOS.put("estrato-nombreEstrato", "Nombre Estrato");
        LISTADO_25_DEFINITIVA_CITRICOS.put("estrato-numeroArboles", "Numero Árboles");
        LISTADO_25_DEFINITIVA_CITRICOS.put("estrato-frutosSueloVisitasTardiasAnteriores", "Frutos Suelo Visitas Anteriores");
        LISTADO_25_DEFINITIVA_CITRICOS.put("estrato-afeccionCalidadAnt", "Afección Calidad Anterior");
        LISTADO_25_DEFINITIVA_CITRICOS.put("estrato-produccionRecolectada", "Producción Recolectada");
        LISTADO_25_DEFINITIVA_CITRICOS.put("estrato-arbolesRecolectadosTotalmente", "Árboles Recolectados Totalmente");
        LISTADO_25_DEFINITIVA_CITRICOS.put("estrato-kgArbolEnArbol", "Kg Árbol en Árbol");
        LISTADO_25_DEFINITIVA_CITRICOS.put("estrato-kgArbolEnSuelo", "Kg Árbol en Suelo");
        LISTADO_25_DEFINITIVA_CITRICOS.put("estrato-kgPorArbol", "Kg por Árbol");
        LISTADO_25_DEFINITIVA_CITRICOS.put("estrato-kilosArbol", "Kg Árbol");
        LISTADO_25_DEFINITIVA_CITRICOS.put("estrato-kilosSuelo", "Kg Suelo");
        LISTADO_25_DEFINITIVA_CITRICOS.put("estrato-kilosTotal", "Kg Total");
        LISTADO_25_DEFINITIVA_CITRICOS.put("estrato-produccionAfectadaArbol", "Producción Afectada Arbol");
        LISTADO_25_DEFINITIVA_CITRICOS.put("estrato-produccionAfectadaSuelo", "Producción Afectada Suelo");
        LISTADO_25_DEFINITIVA_CITRICOS.put("estrato-produccionAfectadaTotal", "Producción Afectada Total");
        LISTADO_25_DEFINITIVA_CITRICOS.put("estrato-produccionAfectadaHC", "Producción Afectada HC");
        LISTADO_25_DEFINITIVA_CITRICOS.put("estrato-produccionAfectadaTotalTotal", "Producción Afectada Total Total");
        LISTADO_25_DEFINITIVA_CITRICOS.put("estrato-frutosKgArbolMedia", "Frutos Kg Árbol Media");
        LISTADO_25_DEFINITIVA_CITRICOS.put("estrato-frutosSueloMedia", "Frutos Suelo Media");
        LISTADO_25_DEFINITIVA_CITRICOS.put("estrato-afectados1Total", "Afectados1 Total");
        LISTADO_25_DEFINITIVA_CITRICOS.put("estrato-afectados2Total", "Afectados2 Total");
        LISTADO_25_DEFINITIVA_CITRICOS.put("estrato-afectados3Total", "Afectados3 Total");
        LISTADO_25_DEFINITIVA_CITRICOS.put("estrato-afectados4Total", "Afectados4 Total");
        LISTADO_25_DEFINITIVA_CITRICOS.put("estrato-afectados5Total", "Afectados5 Total");
        LISTADO_25_DEFINITIVA_CITRICOS.put("estrato-afectados1Helada", "Afectados Helada1 Total");
        LISTADO_25_DEFINITIVA_CITRICOS.put("estrato-afectados2Helada", "Afectados Helada2 Total");
        LISTADO_25_DEFINITIVA_CITRICOS.put("estrato-afectados3Helada", "Afectados Helada3 Total");
        LISTADO_25_DEFINITIVA_CITRICOS.put("estrato-afectados4Helada", "Afectados Helada4 Total");
        LISTADO_25_DEFINITIVA_CITRICOS.put("estrato-afectados5Helada", "Afectados Helada5 Total");
        LISTADO_25_DEFINITIVA_CITRICOS.put("estrato-afectadosHeladaTotal", "Afectados Helada Total");
        LISTADO_25_DEFINITIVA_CITRICOS.put("estrato-porcentajeAfeccionTotal", "% Afección Total");
        LISTADO_25_DEFINITIVA_CITRICOS.put("estrato-numeroMuestrasAfeccionEstrato", "Nº Muestras Afección");
        LISTADO_25_DEFINITIVA_CITRICOS.put("estrato-numeroMuestrasProduccionEstrato", "Nº Muestaras Producción");
        LISTADO_25_DEFINITIVA_CITRICOS.put("estrato-afeccionCalidad", "Afección Calidad");
        LISTADO_25_DEFINITIVA_CITRICOS.put("estrato-produccionArbol", "Producción Arbol");
        LISTADO_25_DEFINITIVA_CITRICOS.put("estrato-produccionArbolEnArbol", "Producción Árbol en Árbol");
        LISTADO_25_DEFINITIVA_CITRICOS.put("estrato-produccionTotal", "Producción Total");
        // "estrato-relacion25" is the last key, so it comes last when this list is iterated.
        LISTADO_25_DEFINITIVA_CITRICOS.put("estrato-relacion25", "Relación 25");
        // <!muestreoCitricosInmediataSiniestrosTempranos-->
        LISTADO_21_INMEDIATA_CITRICOS.put("afeccionEnArbol", "Afección en Arbol");
        // LISTADO_21_INMEDIATA_CITRICOS opens with tree and fruit damage keys, then capacity and
        // sample keys.
        LISTADO_21_INMEDIATA_CITRICOS.put("pordentajeAfeccionEnArbol", "% Afección en Árbol");
        LISTADO_21_INMEDIATA_CITRICOS.put("afeccionEnFruto", "Afección en Fruto");
        LISTADO_21_INMEDIATA_CITRICOS.put("existeDanioCantidad", "Existe Daño Calidad");
        LISTADO_21_INMEDIATA_CITRICOS.put("kilosPorArbol", "Kilos por Árbol");
        LISTADO_21_INMEDIATA_CITRICOS.put("mediaArbolesMuestreados", "Media Arboles Muestreados");
        LISTADO_21_INMEDIATA_CITRICOS.put("capacidadProductiva", "Capacidad Productiva");
        LISTADO_21_INMEDIATA_CITRICOS.put("capacidadProductivaPerito", "Capacidad Productiva Périto");
        LISTADO_21_INMEDIATA_CITRICOS.put("numeroMuestras", "Numero Muestras");
        LISTADO_21_INMEDIATA_CITRICOS.put("extensionGarantias", "Extensión Garantias");
        // "extensionGarantias" appears both top-level and with the "datosVisitasAnteriores-"
        // prefix. These are two entries with different labels.
        LISTADO_21_INMEDIATA_CITRICOS.put("datosVisitasAnteriores-extensionGarantias", "Extensión Garantias Ant.");
        LISTADO_21_INMEDIATA_CITRICOS.put("datosVisitasAnteriores-capacidadProductiva", "Capacidad Productiva Ant.");
        LISTADO_21_INMEDIATA_CITRICOS.put("estrato-nombreEstrato", "Nombre Estrato");
        LISTADO_21_INMEDIATA_CITRICOS.put("estrato-numeroArboles", "Numero Árboles");
        LISTADO_21_INMEDIATA_CITRICOS.put("estrato-numeroMuestras", "Numero Muestras");
        LISTADO_21_INMEDIATA_CITRICOS.put("estrato-capacidadProductiva", "Capacidad Productiva");
        LISTADO_21_INMEDIATA_CITRICOS.put("estrato-kilosEnArbolMedia", "Kilos en Árbol Media");
        LISTADO_21_INMEDIATA_CITRICOS.put("estrato-numeroArbolesMuestreadosMedia", "Nº Árboles Muestreados Media");
        LISTADO_21_INMEDIATA_CITRICOS.put("estrato-kilosEnArbolTotal", "Kilos Árbol Total");
        LISTADO_21_INMEDIATA_CITRICOS.put("estrato-numeroArbolesMuestreadosTotal", "Nº Árboles Muestreados Total");
        // <!muestreoCitricosInmediataCuentaFrutosSuelo-->
        LISTADO_22_INMEDIATA_CITRICOS.put("riesgoA", "Riesgo A");
        // LISTADO_22 pairs each value for riesgo A with one for riesgo B: media, totales and
        // previous-visit counts.
        LISTADO_22_INMEDIATA_CITRICOS.put("riesgoB", "Riesgo B");
        LISTADO_22_INMEDIATA_CITRICOS.put("numeroFrutosMediaSueloRiesgoA", "Numero Frutos/Media Suelo Riesgo A");
        LISTADO_22_INMEDIATA_CITRICOS.put("numeroFrutosMediaSueloRiesgoB", "Numero Frutos/Media Suelo Riesgo B");
        LISTADO_22_INMEDIATA_CITRICOS.put("numeroFrutosTotalesSueloRiesgoA", "Numero Frutos/Totales Suelo Riesgo A");
        LISTADO_22_INMEDIATA_CITRICOS.put("numeroFrutosTotalesSueloRiesgoB", "Numero Frutos/Totales Suelo Riesgo B");
        LISTADO_22_INMEDIATA_CITRICOS.put("afeccionEnFruto", "Afección Fruto");
        LISTADO_22_INMEDIATA_CITRICOS.put("numeroMuestras", "Numero Muestras");
        // The previous-visit group here holds four keys. Two of them, extensionGarantias and
        // capacidadProductiva, use the same strings as in LISTADO_21.
        LISTADO_22_INMEDIATA_CITRICOS.put("datosVisitasAnteriores-numeroFrutosSueloRiesgoA", "Numero Frutos Suelo RiesgoA Ant.");
        LISTADO_22_INMEDIATA_CITRICOS.put("datosVisitasAnteriores-numeroFrutosSueloRiesgoB", "Numero Frutos Suelo RiesgoB Ant.");
        LISTADO_22_INMEDIATA_CITRICOS.put("datosVisitasAnteriores-extensionGarantias", "Extensión Garantias Ant.");
        LISTADO_22_INMEDIATA_CITRICOS.put("datosVisitasAnteriores-capacidadProductiva", "Capacidad Productiva Ant.");
        // The estrato section pairs A and B again, with "Media" keys before "Total" keys.
        LISTADO_22_INMEDIATA_CITRICOS.put("estrato-nombreEstrato", "Nombre Estrato");
        LISTADO_22_INMEDIATA_CITRICOS.put("estrato-numeroArboles", "Numero Árboles");
        LISTADO_22_INMEDIATA_CITRICOS.put("estrato-numeroMuestras", "Numero Muestras");
        LISTADO_22_INMEDIATA_CITRICOS.put("estrato-numeroFrutosSueloRiesgoAMedia", "Nº Frutos Suelo RiesgoA Media");
        LISTADO_22_INMEDIATA_CITRICOS.put("estrato-numeroFrutosSueloRiesgoBMedia", "Nº Frutos Suelo RiesgoB Media");
        LISTADO_22_INMEDIATA_CITRICOS.put("estrato-numeroArbolesMuestreadosMedia", "Nº Árboles Muestreados Media");
        LISTADO_22_INMEDIATA_CITRICOS.put("estrato-numeroFrutosSueloRiesgoATotal", "Nº Frutos Suelo RiesgoA Total");
        LISTADO_22_INMEDIATA_CITRICOS.put("estrato-numeroFrutosSueloRiesgoBTotal", "Nº Frutos Suelo RiesgoB Total");
        LISTADO_22_INMEDIATA_CITRICOS.put("estrato-numeroArbolesMuestreadosTotal", "Nº Árboles Muestreados Total");
        // <!--MuestreoOlivarDefinitiva46-->
        LISTADO_46_DEFINITIVA_OLIVAR.put("afeccionCalidad", "Afección Calidad Total");
        // LISTADO_46 follows the citrus definitiva pattern and adds olivar keys such as
        // "defoliacion", "indiceProductivoMedio" and "superficieBaseMedia".
        LISTADO_46_DEFINITIVA_OLIVAR.put("afeccionCantidad", "Afección Cantidad");
        LISTADO_46_DEFINITIVA_OLIVAR.put("produccionAfectada", "Producción Afectada");
        LISTADO_46_DEFINITIVA_OLIVAR.put("capacidadProductivaProyeccion", "Cap. Prod. Proyección");
        LISTADO_46_DEFINITIVA_OLIVAR.put("indiceCapacidadProductivaProyeccion", "Ind. Cap. Prod. Proyección");
        LISTADO_46_DEFINITIVA_OLIVAR.put("pre", "PRE");
        LISTADO_46_DEFINITIVA_OLIVAR.put("prf", "PRF");
        // This is the first put of "kilosPerdidosAptitud". The map keeps the key at this position
        // even when a later put reuses it.
        LISTADO_46_DEFINITIVA_OLIVAR.put("kilosPerdidosAptitud", "Kg. Perdidos  Aptitud");
        LISTADO_46_DEFINITIVA_OLIVAR.put("danioCantidad1", "% Daño Cantidad 1");
        LISTADO_46_DEFINITIVA_OLIVAR.put("danioCantidad2", "% Daño Cantidad 2");
        LISTADO_46_DEFINITIVA_OLIVAR.put("danioCalidad", "% Daño Calidad");
        LISTADO_46_DEFINITIVA_OLIVAR.put("danio", "% Daño");
        // This put reuses "kilosPerdidosAptitud". LinkedHashMap.put on an existing key replaces
        // the value but keeps the original position, so the label becomes "Kilos Perdidos Aptitud"
        // and the field still iterates where it was first added.
        LISTADO_46_DEFINITIVA_OLIVAR.put("kilosPerdidosAptitud", "Kilos Perdidos Aptitud");
        LISTADO_46_DEFINITIVA_OLIVAR.put("tipoMuestra", "Tipo Muestra");
        LISTADO_46_DEFINITIVA_OLIVAR.put("frutosKg", "Frutos Kg");
        LISTADO_46_DEFINITIVA_OLIVAR.put("incrementoDaniosSN", "Incremento Daño");
        LISTADO_46_DEFINITIVA_OLIVAR.put("incrementoDanios", "% Incremento Daño");
        LISTADO_46_DEFINITIVA_OLIVAR.put("unidadesMuestreadas", "Unidades Muestreadas");
        LISTADO_46_DEFINITIVA_OLIVAR.put("numeroMuestrasAfeccion", "Número Muestras Afección Total Estrato");
        LISTADO_46_DEFINITIVA_OLIVAR.put("numeroMuestrasProduccion", "Número Muestras Producción Estrato");
        LISTADO_46_DEFINITIVA_OLIVAR.put("produccionAfectada", "Producción Afectada");
        LISTADO_46_DEFINITIVA_OLIVAR.put("produccionAfectadaArbolParcela", "Producción Afectada Arbol Parcela");
        LISTADO_46_DEFINITIVA_OLIVAR.put("produccionAfectadaSueloParcela", "Producción Afectada Suelo Parcela");
        LISTADO_46_DEFINITIVA_OLIVAR.put("produccionAfectadaTotalParcela", "Producción Afectada Total Parcela");
        LISTADO_46_DEFINITIVA_OLIVAR.put("produccionAfectadaHCParcela", "Producción Afectada HC Parcela");
        LISTADO_46_DEFINITIVA_OLIVAR.put("afeccionAC", "% Afectada AC");
        LISTADO_46_DEFINITIVA_OLIVAR.put("afeccionACTotal", "% Afección AC Total");
        LISTADO_46_DEFINITIVA_OLIVAR.put("kilosPerdidosCalidad", "Kilos Perdidos Calidad");
        LISTADO_46_DEFINITIVA_OLIVAR.put("kilosPerdidosCantidad", "Kilos Perdidos Cantidad");
        LISTADO_46_DEFINITIVA_OLIVAR.put("deduccion", "Deducción");
        LISTADO_46_DEFINITIVA_OLIVAR.put("defoliacion", "% Defoliación");
        LISTADO_46_DEFINITIVA_OLIVAR.put("indiceProductivoMedio", "Ind. Productivo Medio");
        LISTADO_46_DEFINITIVA_OLIVAR.put("perdidaActitud", "Perdida Actitud");
        LISTADO_46_DEFINITIVA_OLIVAR.put("perdidaActitudSN", "Perdida Actitud S/N");
        LISTADO_46_DEFINITIVA_OLIVAR.put("produccionArbol", "Producción Arbol");
        LISTADO_46_DEFINITIVA_OLIVAR.put("superficieBaseMedia", "Superficie Base Media");
        // The olivar rendimiento asegurado keys use the same strings as the citrus lists, with a
        // different label for pAsegSReal.
        LISTADO_46_DEFINITIVA_OLIVAR.put("rendimientoAsegurado-kgArbol", "Kg Arbol");
        LISTADO_46_DEFINITIVA_OLIVAR.put("rendimientoAsegurado-kgMarco", "Kg Marco");
        LISTADO_46_DEFINITIVA_OLIVAR.put("rendimientoAsegurado-pAsegSReal", "Prod. Aseg. S. Real");
        LISTADO_46_DEFINITIVA_OLIVAR.put("tablaPorcentajesAfeccion-afeccionCalidad1", "% Afección Calidad 1.");
        LISTADO_46_DEFINITIVA_OLIVAR.put("tablaPorcentajesAfeccion-afeccionCalidad2", "% Afección Calidad 2.");
        // LISTADO_46 has five previous-visit keys, including "frutosSueloOlivo" and "preAnterior".
        LISTADO_46_DEFINITIVA_OLIVAR.put("datosVisitasAnteriores-capacidadProductiva", "Capacidad Productiva Ant.");
        LISTADO_46_DEFINITIVA_OLIVAR.put("datosVisitasAnteriores-danioCalidad", "% Daño Calidad1");
        LISTADO_46_DEFINITIVA_OLIVAR.put("datosVisitasAnteriores-danioCantidad", "% Daño Cantidad 1");
        LISTADO_46_DEFINITIVA_OLIVAR.put("datosVisitasAnteriores-frutosSueloOlivo", "Frutos Suelo");
        LISTADO_46_DEFINITIVA_OLIVAR.put("datosVisitasAnteriores-preAnterior", "Pre. Anterior");
        LISTADO_46_DEFINITIVA_OLIVAR.put("estrato-afeccionCalidad", "Afección Calidad");
        LISTADO_46_DEFINITIVA_OLIVAR.put("estrato-afeccionCalidadAnt", "Afección Calidad Anterior");
        LISTADO_46_DEFINITIVA_OLIVAR.put("estrato-produccionRecolectada", "Prod. Recolectada");
        // The olivar estrato section adds diameter, base-surface, productive-index and per-olive
        // kilo means before the keys shared with the citrus lists.
        LISTADO_46_DEFINITIVA_OLIVAR.put("estrato-diametro1Media", "Diametro 1 Media");
        LISTADO_46_DEFINITIVA_OLIVAR.put("estrato-diametro2Media", "Diametro 2 Media");
        LISTADO_46_DEFINITIVA_OLIVAR.put("estrato-superficieBaseMedia", "Superficie Base Media");
        LISTADO_46_DEFINITIVA_OLIVAR.put("estrato-superficieBaseCalculadaMedia", "Superficie Base Calc. Media");
        LISTADO_46_DEFINITIVA_OLIVAR.put("estrato-indiceProductivoMEdia", "Ind. Prod. Media");
        LISTADO_46_DEFINITIVA_OLIVAR.put("estrato-kilosOlivoMedia", "Kilos Olivo Media");
        LISTADO_46_DEFINITIVA_OLIVAR.put("estrato-kilosOlivoCalculadoMedia", "Kilos Olivo Calc. Media");
        LISTADO_46_DEFINITIVA_OLIVAR.put("estrato-kilosSueloMedia", "Kilos Suelo Media");
        LISTADO_46_DEFINITIVA_OLIVAR.put("estrato-afectados1Total", "Afectados 1 Total");
        LISTADO_46_DEFINITIVA_OLIVAR.put("estrato-afectados2Total", "Afectados 2 Total");
        LISTADO_46_DEFINITIVA_OLIVAR.put("estrato-capacidadProductivaProyeccionEstrato", "Cap. Prod. Proy. Estrato");
        LISTADO_46_DEFINITIVA_OLIVAR.put("estrato-arbolesRecolectadosTotalmente", "Árboles Recolectados Totalmente");
        LISTADO_46_DEFINITIVA_OLIVAR.put("estrato-frutosKgArbolMedia", "Frutos Kg Arbol Media");
        LISTADO_46_DEFINITIVA_OLIVAR.put("estrato-frutosSueloMedia", "Frutos Suelo Media");
        LISTADO_46_DEFINITIVA_OLIVAR.put("estrato-frutosSueloVisitasTardiasAnteriores", "Frutos Suelo Visitas Anteriores");
        LISTADO_46_DEFINITIVA_OLIVAR.put("estrato-kgArbolEnArbol", "Kilos Arbol en Arbol");
        LISTADO_46_DEFINITIVA_OLIVAR.put("estrato-kgArbolEnSuelo", "Kilos Arbol en Suelo");
        LISTADO_46_DEFINITIVA_OLIVAR.put("estrato-kgPorArbol", "Kilos por Arbol");
        LISTADO_46_DEFINITIVA_OLIVAR.put("estrato-kilosArbol", "Kilos Arbol");
        LISTADO_46_DEFINITIVA_OLIVAR.put("estrato-kilosSuelo", "Kilos Suelo");
        LISTADO_46_DEFINITIVA_OLIVAR.put("estrato-kilosTotal", "Kilos Total");
        LISTADO_46_DEFINITIVA_OLIVAR.put("estrato-nombreEstrato", "Nombre Estrato");
        LISTADO_46_DEFINITIVA_OLIVAR.put("estrato-numeroArboles", "Numero Árboles");
        LISTADO_46_DEFINITIVA_OLIVAR.put("estrato-numeroMuestrasAfeccionEstrato", "Nº Muestras Afección");
        LISTADO_46_DEFINITIVA_OLIVAR.put("estrato-numeroMuestrasProduccionEstrato", "Nº Muestaras Producción");
        LISTADO_46_DEFINITIVA_OLIVAR.put("estrato-porcentajeAfeccionTotal", "% Afección Total");
        LISTADO_46_DEFINITIVA_OLIVAR.put("estrato-produccionAfectadaArbol", "Producción Afectada Arbol");
        LISTADO_46_DEFINITIVA_OLIVAR.put("estrato-produccionAfectadaHC", "Producción AfectadaHC");
        LISTADO_46_DEFINITIVA_OLIVAR.put("estrato-produccionAfectadaSuelo", "Producción Afectada Suelo");
        LISTADO_46_DEFINITIVA_OLIVAR.put("estrato-produccionAfectadaTotal", "Producción Afectada Total");
        LISTADO_46_DEFINITIVA_OLIVAR.put("estrato-produccionAfectadaTotalTotal", "Producción Afectada Total Total");
        LISTADO_46_DEFINITIVA_OLIVAR.put("estrato-produccionArbol", "Producción Arbol");
        LISTADO_46_DEFINITIVA_OLIVAR.put("estrato-produccionArbolEnArbol", "Producción Arbol En Arbol");
        LISTADO_46_DEFINITIVA_OLIVAR.put("estrato-produccionTotal", "Producción Total");
        // <!--MuestreoOlivarDefinitiva36-->
        LISTADO_36_DEFINITIVA_OLIVAR.put("afeccionCalidad", "Afección Calidad Total");
        // LISTADO_36 repeats LISTADO_46's keys in the same order. It adds five keys after
        // "superficieBaseMedia" and before the "rendimientoAsegurado-" group.
        LISTADO_36_DEFINITIVA_OLIVAR.put("afeccionCantidad", "Afección Cantidad");
        LISTADO_36_DEFINITIVA_OLIVAR.put("produccionAfectada", "Producción Afectada");
        LISTADO_36_DEFINITIVA_OLIVAR.put("capacidadProductivaProyeccion", "Cap. Prod. Proyección");
        LISTADO_36_DEFINITIVA_OLIVAR.put("indiceCapacidadProductivaProyeccion", "Ind. Cap. Prod. Proyección");
        LISTADO_36_DEFINITIVA_OLIVAR.put("pre", "PRE");
        LISTADO_36_DEFINITIVA_OLIVAR.put("prf", "PRF");
        LISTADO_36_DEFINITIVA_OLIVAR.put("kilosPerdidosAptitud", "Kg. Perdidos  Aptitud");
        LISTADO_36_DEFINITIVA_OLIVAR.put("danioCantidad1", "% Daño Cantidad 1");
        LISTADO_36_DEFINITIVA_OLIVAR.put("danioCantidad2", "% Daño Cantidad 2");
        LISTADO_36_DEFINITIVA_OLIVAR.put("danioCalidad", "% Daño Calidad");
        LISTADO_36_DEFINITIVA_OLIVAR.put("danio", "% Daño");
        // This second put of "kilosPerdidosAptitud" replaces the label with "Kilos Perdidos
        // Aptitud". The key stays at the position of its first put.
        LISTADO_36_DEFINITIVA_OLIVAR.put("kilosPerdidosAptitud", "Kilos Perdidos Aptitud");
        LISTADO_36_DEFINITIVA_OLIVAR.put("tipoMuestra", "Tipo Muestra");
        LISTADO_36_DEFINITIVA_OLIVAR.put("frutosKg", "Frutos Kg");
        LISTADO_36_DEFINITIVA_OLIVAR.put("incrementoDaniosSN", "Incremento Daño");
        LISTADO_36_DEFINITIVA_OLIVAR.put("incrementoDanios", "% Incremento Daño");
        LISTADO_36_DEFINITIVA_OLIVAR.put("unidadesMuestreadas", "Unidades Muestreadas");
        LISTADO_36_DEFINITIVA_OLIVAR.put("numeroMuestrasAfeccion", "Número Muestras Afección Total Estrato");
        LISTADO_36_DEFINITIVA_OLIVAR.put("numeroMuestrasProduccion", "Número Muestras Producción Estrato");
        LISTADO_36_DEFINITIVA_OLIVAR.put("produccionAfectada", "Producción Afectada");
        LISTADO_36_DEFINITIVA_OLIVAR.put("produccionAfectadaArbolParcela", "Producción Afectada Arbol Parcela");
        LISTADO_36_DEFINITIVA_OLIVAR.put("produccionAfectadaSueloParcela", "Producción Afectada Suelo Parcela");
        LISTADO_36_DEFINITIVA_OLIVAR.put("produccionAfectadaTotalParcela", "Producción Afectada Total Parcela");
        LISTADO_36_DEFINITIVA_OLIVAR.put("produccionAfectadaHCParcela", "Producción Afectada HC Parcela");
        LISTADO_36_DEFINITIVA_OLIVAR.put("afeccionAC", "% Afectada AC");
        LISTADO_36_DEFINITIVA_OLIVAR.put("afeccionACTotal", "% Afección AC Total");
        LISTADO_36_DEFINITIVA_OLIVAR.put("kilosPerdidosCalidad", "Kilos Perdidos Calidad");
        LISTADO_36_DEFINITIVA_OLIVAR.put("kilosPerdidosCantidad", "Kilos Perdidos Cantidad");
        LISTADO_36_DEFINITIVA_OLIVAR.put("deduccion", "Deducción");
        LISTADO_36_DEFINITIVA_OLIVAR.put("defoliacion", "% Defoliación");
        LISTADO_36_DEFINITIVA_OLIVAR.put("indiceProductivoMedio", "Ind. Productivo Medio");
        LISTADO_36_DEFINITIVA_OLIVAR.put("perdidaActitud", "Perdida Actitud");
        LISTADO_36_DEFINITIVA_OLIVAR.put("perdidaActitudSN", "Perdida Actitud S/N");
        LISTADO_36_DEFINITIVA_OLIVAR.put("produccionArbol", "Producción Arbol");
        LISTADO_36_DEFINITIVA_OLIVAR.put("superficieBaseMedia", "Superficie Base Media");
        // From here to "incDanioSN", the keys found in LISTADO_36 but not in LISTADO_46 are added,
        // apart from the repeated "kilosPerdidosAptitud".
        LISTADO_36_DEFINITIVA_OLIVAR.put("capacidadProductiva", "Capacidad Productiva");
        LISTADO_36_DEFINITIVA_OLIVAR.put("danioCalidadDefinitivas", "Danio Calidad Definitiva Anterior");
        LISTADO_36_DEFINITIVA_OLIVAR.put("danioCantidadDefinitivas", "Danio Cantidad Definitiva Anterior");
        // This put reuses the key with the label it already holds. Content and order stay as they
        // were.
        LISTADO_36_DEFINITIVA_OLIVAR.put("kilosPerdidosAptitud", "Kilos Perdidos Aptitud");
        LISTADO_36_DEFINITIVA_OLIVAR.put("opcionPerdidaAptitud", "Perdidad Aptitud");
        LISTADO_36_DEFINITIVA_OLIVAR.put("incDanioSN", "Incremento Daños");
        LISTADO_36_DEFINITIVA_OLIVAR.put("rendimientoAsegurado-kgArbol", "Kg Arbol");
        LISTADO_36_DEFINITIVA_OLIVAR.put("rendimientoAsegurado-kgMarco", "Kg Marco");
        LISTADO_36_DEFINITIVA_OLIVAR.put("rendimientoAsegurado-pAsegSReal", "Prod. Aseg. S. Real");
        LISTADO_36_DEFINITIVA_OLIVAR.put("tablaPorcentajesAfeccion-afeccionCalidad1", "% Afección Calidad 1.");
        LISTADO_36_DEFINITIVA_OLIVAR.put("tablaPorcentajesAfeccion-afeccionCalidad2", "% Afección Calidad 2.");
        LISTADO_36_DEFINITIVA_OLIVAR.put("datosVisitasAnteriores-capacidadProductiva", "Capacidad Productiva Ant.");
        LISTADO_36_DEFINITIVA_OLIVAR.put("datosVisitasAnteriores-danioCalidad", "% Daño Calidad1");
        LISTADO_36_DEFINITIVA_OLIVAR.put("datosVisitasAnteriores-danioCantidad", "% Daño Cantidad 1");
        LISTADO_36_DEFINITIVA_OLIVAR.put("datosVisitasAnteriores-frutosSueloOlivo", "Frutos Suelo");
        LISTADO_36_DEFINITIVA_OLIVAR.put("datosVisitasAnteriores-preAnterior", "Pre. Anterior");
        LISTADO_36_DEFINITIVA_OLIVAR.put("estrato-afeccionCalidad", "Afección Calidad");
        LISTADO_36_DEFINITIVA_OLIVAR.put("estrato-afeccionCalidadAnt", "Afección Calidad Anterior");
        LISTADO_36_DEFINITIVA_OLIVAR.put("estrato-produccionRecolectada", "Prod. Recolectada");
        LISTADO_36_DEFINITIVA_OLIVAR.put("estrato-diametro1Media", "Diametro 1 Media");
        LISTADO_36_DEFINITIVA_OLIVAR.put("estrato-diametro2Media", "Diametro 2 Media");
        LISTADO_36_DEFINITIVA_OLIVAR.put("estrato-superficieBaseMedia", "Superficie Base Media");
        LISTADO_36_DEFINITIVA_OLIVAR.put("estrato-superficieBaseCalculadaMedia", "Superficie Base Calc. Media");
        LISTADO_36_DEFINITIVA_OLIVAR.put("estrato-indiceProductivoMEdia", "Ind. Prod. Media");
        LISTADO_36_DEFINITIVA_OLIVAR.put("estrato-kilosOlivoMedia", "Kilos Olivo Media");
        LISTADO_36_DEFINITIVA_OLIVAR.put("estrato-kilosOlivoCalculadoMedia", "Kilos Olivo Calc. Media");
        LISTADO_36_DEFINITIVA_OLIVAR.put("estrato-kilosSueloMedia", "Kilos Suelo Media");
        LISTADO_36_DEFINITIVA_OLIVAR.put("estrato-afectados1Total", "Afectados 1 Total");
        LISTADO_36_DEFINITIVA_OLIVAR.put("estrato-afectados2Total", "Afectados 2 Total");
        LISTADO_36_DEFINITIVA_OLIVAR.put("estrato-capacidadProductivaProyeccionEstrato", "Cap. Prod. Proy. Estrato");
        LISTADO_36_DEFINITIVA_OLIVAR.put("estrato-arbolesRecolectadosTotalmente", "Árboles Recolectados Totalmente");
        LISTADO_36_DEFINITIVA_OLIVAR.put("estrato-frutosKgArbolMedia", "Frutos Kg Arbol Media");
        LISTADO_36_DEFINITIVA_OLIVAR.put("estrato-frutosSueloMedia", "Frutos Suelo Media");
        LISTADO_36_DEFINITIVA_OLIVAR.put("estrato-frutosSueloVisitasTardiasAnteriores", "Frutos Suelo Visitas Anteriores");
        LISTADO_36_DEFINITIVA_OLIVAR.put("estrato-kgArbolEnArbol", "Kilos Arbol en Arbol");
        LISTADO_36_DEFINITIVA_OLIVAR.put("estrato-kgArbolEnSuelo", "Kilos Arbol en Suelo");
        LISTADO_36_DEFINITIVA_OLIVAR.put("estrato-kgPorArbol", "Kilos por Arbol");
        LISTADO_36_DEFINITIVA_OLIVAR.put("estrato-kilosArbol", "Kilos Arbol");
        LISTADO_36_DEFINITIVA_OLIVAR.put("estrato-kilosSuelo", "Kilos Suelo");
        LISTADO_36_DEFINITIVA_OLIVAR.put("estrato-kilosTotal", "Kilos Total");
        LISTADO_36_DEFINITIVA_OLIVAR.put("estrato-nombreEstrato", "Nombre Estrato");
        LISTADO_36_DEFINITIVA_OLIVAR.put("estrato-numeroArboles", "Numero Árboles");
        LISTADO_36_DEFINITIVA_OLIVAR.put("estrato-numeroMuestrasAfeccionEstrato", "Nº Muestras Afección");
        LISTADO_36_DEFINITIVA_OLIVAR.put("estrato-numeroMuestrasProduccionEstrato", "Nº Muestaras Producción");
        LISTADO_36_DEFINITIVA_OLIVAR.put("estrato-porcentajeAfeccionTotal", "% Afección Total");
        LISTADO_36_DEFINITIVA_OLIVAR.put("estrato-produccionAfectadaArbol", "Producción Afectada Arbol");
        LISTADO_36_DEFINITIVA_OLIVAR.put("estrato-produccionAfectadaHC", "Producción AfectadaHC");
        LISTADO_36_DEFINITIVA_OLIVAR.put("estrato-produccionAfectadaSuelo", "Producción Afectada Suelo");
        LISTADO_36_DEFINITIVA_OLIVAR.put("estrato-produccionAfectadaTotal", "Producción Afectada Total");
        LISTADO_36_DEFINITIVA_OLIVAR.put("estrato-produccionAfectadaTotalTotal", "Producción Afectada Total Total");
        LISTADO_36_DEFINITIVA_OLIVAR.put("estrato-produccionArbol", "Producción Arbol");
        LISTADO_36_DEFINITIVA_OLIVAR.put("estrato-produccionArbolEnArbol", "Producción Arbol En Arbol");
        LISTADO_36_DEFINITIVA_OLIVAR.put("estrato-produccionTotal", "Producción Total");
        // <!--MuestreoPlatanoInmediata24-->
        LISTADO_24_INMEDIATA_PLATANO.put("daniosCalidadManos-manosCalidad0", "");
        // Platano keys fall into two prefixed groups: six "daniosCalidadManos-" keys and ten
        // "resumenMuestreoProdPot-" keys. Every value in this list is the same literal.
        LISTADO_24_INMEDIATA_PLATANO.put("daniosCalidadManos-manosCalidad25", "");
        LISTADO_24_INMEDIATA_PLATANO.put("daniosCalidadManos-manosCalidad65", "");
        LISTADO_24_INMEDIATA_PLATANO.put("daniosCalidadManos-manosCalidad100", "");
        LISTADO_24_INMEDIATA_PLATANO.put("daniosCalidadManos-manosDaniadas", "");
        LISTADO_24_INMEDIATA_PLATANO.put("daniosCalidadManos-racimos", "");
        // The "resumenMuestreoProdPot-" group starts here. With insertion order kept, it iterates
        // after all six "daniosCalidadManos-" keys.
        LISTADO_24_INMEDIATA_PLATANO.put("resumenMuestreoProdPot-perdidasCalidad", "");
        LISTADO_24_INMEDIATA_PLATANO.put("resumenMuestreoProdPot-perdidasCantidadDefoliacion", "");
        LISTADO_24_INMEDIATA_PLATANO.put("resumenMuestreoProdPot-produccionPotencial", "");
        LISTADO_24_INMEDIATA_PLATANO.put("resumenMuestreoProdPot-danioDefoliacionCantidad", "");
        LISTADO_24_INMEDIATA_PLATANO.put("resumenMuestreoProdPot-danioCalidad", "");
        LISTADO_24_INMEDIATA_PLATANO.put("resumenMuestreoProdPot-porcentajePlantasCaidas", "");
        LISTADO_24_INMEDIATA_PLATANO.put("resumenMuestreoProdPot-danioHijas", "");
        LISTADO_24_INMEDIATA_PLATANO.put("resumenMuestreoProdPot-plantas1Siniestro", "");
        LISTADO_24_INMEDIATA_PLATANO.put("resumenMuestreoProdPot-unidades", "");
        // This is the last statement of the static block. Once it returns, class initialisation is
        // complete and the tables are exposed in this state.
        LISTADO_24_INMEDIATA_PLATANO.put("resumenMuestreoProdPot-pesoPina", "");
    }
}
