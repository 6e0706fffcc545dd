/*
 * Serves reference-data lookups through one singleton. Each delegating method gets the matching
 * DAO through its getInstance() at call time and returns that DAO's result unchanged. The only
 * state is the instance field. Callers obtain the service with getInstance(), and after that no
 * call order is required. Failures raised by a DAO propagate as the declared Exception, because
 * nothing here catches them. getSistemasAlmacen is the one method that builds its result locally
 * instead of asking a DAO.
 */
package agro.condicionado.service;

import agro.condicionado.AgrupacionFranquiciasElegibles;
import agro.condicionado.Ambito;
import agro.condicionado.CausaExclusionActa;
import agro.condicionado.CicloCultivo;
import agro.condicionado.CicloDeducible;
import agro.condicionado.CodigoFranquicia;
import agro.condicionado.CodigoManual;
import agro.condicionado.CodigoReaperturaSiniestro;
import agro.condicionado.Comarca;
import agro.condicionado.CompensacionDeduccion;
import agro.condicionado.Comunidad;
import agro.condicionado.ConceptoPrincipalDelModulo;
import agro.condicionado.Cosecha;
import agro.condicionado.Cultivo;
import agro.condicionado.CultivoDeducible;
import agro.condicionado.Destino;
import agro.condicionado.EspecieCausante;
import agro.condicionado.EspecieDeducible;
import agro.condicionado.EstadoTasacion;
import agro.condicionado.Familia;
import agro.condicionado.FiltroSectorGrupoLineaPlan;
import agro.condicionado.GrupoCultivo;
import agro.condicionado.GrupoLineas;
import agro.condicionado.GrupoMedida;
import agro.condicionado.GrupoNegocio;
import agro.condicionado.GrupoSeguro;
import agro.condicionado.Linea;
import agro.condicionado.Mediador;
import agro.condicionado.Modalidad;
import agro.condicionado.ModuloPlanLinea;
import agro.condicionado.Organismo;
import agro.condicionado.Perito;
import agro.condicionado.Plan;
import agro.condicionado.PlanLinea;
import agro.condicionado.PlanLineaCultivo;
import agro.condicionado.PlanLineaModulo;
import agro.condicionado.PlanLineaModulos;
import agro.condicionado.PlanLineas;
import agro.condicionado.Provincia;
import agro.condicionado.Reduccion;
import agro.condicionado.Riesgo;
import agro.condicionado.Sector;
import agro.condicionado.SistemaCultivo;
import agro.condicionado.Subtermino;
import agro.condicionado.Termino;
import agro.condicionado.TipoAcceso;
import agro.condicionado.TipoCapital;
import agro.condicionado.TipoComunicacion;
import agro.condicionado.TipoConcepto;
import agro.condicionado.TipoDocumentoTrabajo;
import agro.condicionado.TipoEncargoSeguimiento;
import agro.condicionado.TipoHojaCampo;
import agro.condicionado.TipoNaturaleza;
import agro.condicionado.TipoSeguro;
import agro.condicionado.TipoSubvencion;
import agro.condicionado.Utt;
import agro.condicionado.Variedad;
import agro.condicionado.Zona;
import agro.condicionado.dao.ActasDao;
import agro.condicionado.dao.AgrupacionFranquiciasElegiblesDao;
import agro.condicionado.dao.AmbitoDao;
import agro.condicionado.dao.CicloCultivoDao;
import agro.condicionado.dao.CicloDeducibleDao;
import agro.condicionado.dao.CodigoManualDao;
import agro.condicionado.dao.CodigoReaperturaSiniestroDao;
import agro.condicionado.dao.CodigosFranquiciaDao;
import agro.condicionado.dao.CompensacionDeduccionDao;
import agro.condicionado.dao.ConceptoPrincipalDelModuloDao;
import agro.condicionado.dao.CosechaDao;
import agro.condicionado.dao.CultivoDeducibleDao;
import agro.condicionado.dao.DestinoDao;
import agro.condicionado.dao.EspecieCausanteDao;
import agro.condicionado.dao.EspecieDeducibleDao;
import agro.condicionado.dao.EstadoTasacionDao;
import agro.condicionado.dao.FamiliaDao;
import agro.condicionado.dao.GrupoCultivoDao;
import agro.condicionado.dao.GrupoLineasDao;
import agro.condicionado.dao.GrupoMedidaDao;
import agro.condicionado.dao.GrupoNegocioDao;
import agro.condicionado.dao.GrupoSeguroDao;
import agro.condicionado.dao.LineaDao;
import agro.condicionado.dao.MediadorDao;
import agro.condicionado.dao.ModalidadDao;
import agro.condicionado.dao.ModuloDao;
import agro.condicionado.dao.OrganismoDao;
import agro.condicionado.dao.PeritoDao;
import agro.condicionado.dao.ReduccionDao;
import agro.condicionado.dao.RiesgoDao;
import agro.condicionado.dao.RiesgosCubiertosDao;
import agro.condicionado.dao.SectorDao;
import agro.condicionado.dao.SistemaCultivoDao;
import agro.condicionado.dao.SistemaProduccionDao;
import agro.condicionado.dao.SistemaProteccionDao;
import agro.condicionado.dao.TipoAccesoDao;
import agro.condicionado.dao.TipoCapitalDao;
import agro.condicionado.dao.TipoConceptoDao;
import agro.condicionado.dao.TipoDocumentoTrabajoDao;
import agro.condicionado.dao.TipoEncargoSeguimientoDao;
import agro.condicionado.dao.TipoHojaCampoDao;
import agro.condicionado.dao.TipoNaturalezaDao;
import agro.condicionado.dao.TipoSeguroDao;
import agro.condicionado.dao.TipoSubvencionDao;
import agro.condicionado.dao.TiposComunicacionDao;
import agro.scoi.diccionario.bean.ConceptoNegocio;
import agro.scoi.diccionario.bean.ValorDisponibleCondicionado;
import agro.scoi.diccionario.dao.ValoresDisponiblesCondicionadoDao;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Implements ICondicionadoService as a thin facade. Each method picks one DAO method and forwards
 * its own arguments to it, nearly always all of them and in the same order. There are no argument
 * checks, conversions or caching, so any null, empty or unknown value reaches the DAO exactly as
 * the caller gave it.
 */
public class CondicionadoService implements ICondicionadoService {
    
    /**
     * Holds the one shared instance. It stays null until the first getInstance() call and is only
     * ever assigned while null, so after that every caller gets the same object.
     */
    private static CondicionadoService INSTANCE = null;

    /**
     * Private, so instances can come only from createInstance(). The class has no fields of its
     * own to prepare, which is why the body is empty.
     */
    private CondicionadoService() {
    }

    //singleton
    private static synchronized void createInstance() {
        // The null test is repeated under the class lock because two threads can both see null in
        // getInstance() before either enters here. Whichever gets the lock second finds the field
        // already set and skips construction, so only one object is built.
        if (INSTANCE == null) {
            INSTANCE = new CondicionadoService();
        }
    }

    //singleton
    public static CondicionadoService getInstance() {
        // Fast path: once the field is set, callers return without taking the lock that the
        // synchronized createInstance() holds on the class.
        if (INSTANCE == null) {
            createInstance();
        }
        return INSTANCE;
    }

    /**
     * The PlanLineaModulo is handed to ModuloDao without any check. A null or partly filled key
     * therefore reaches the DAO as given, and whatever the DAO throws for it propagates to the
     * caller.
     */
    @Override
    public String getDescModulo(PlanLineaModulo plm) throws Exception {
        return ModuloDao.getInstance().getDescModulo(plm);
    }

    @Override
    public String getDescCultivo(int plan, int linea, int cultivo) throws Exception {
        // The empty string assigned here is always overwritten by the CosechaDao result on the
        // next line. The method therefore returns exactly what the DAO returns, null included.
        String desc = "";
        desc = CosechaDao.getInstance().getDescCultivo(plan, linea, cultivo);
        return desc;
    }

    /**
     * This lookup by numeric code, like the two below it, passes the int straight to its DAO with
     * no range check. An unknown code yields whatever the DAO returns for it.
     */
    @Override
    public String getDescTipoCapital(int tCapital) throws Exception {
        return TipoCapitalDao.getInstance().getDescTipoCapital(tCapital);
    }

    @Override
    public String getDescCicloCultivo(int ciclo) throws Exception {
        return CicloCultivoDao.getInstance().getDescCicloCultivo(ciclo);
    }

    @Override
    public String getDescSistemaCultivo(int sistema) throws Exception {
        return SistemaCultivoDao.getInstance().getDescSistemaCultivo(sistema);
    }

    /**
     * Getters without arguments, such as this one, return the list their DAO produces on that
     * call. The service keeps no copy, so whether data is re-read or cached is decided entirely by
     * the DAO.
     */
    @Override
    public ArrayList<TipoNaturaleza> getTiposNaturaleza() throws Exception {
        return TipoNaturalezaDao.getInstance().getTiposNaturaleza();
    }

    @Override
    public ArrayList<SistemaCultivo> getSistemasCultivo() throws Exception {
        return SistemaCultivoDao.getInstance().getSistemasCultivo();
    }

    /**
     * Filtered counterpart of getSistemasCultivo. Both use SistemaCultivoDao and differ only in
     * which DAO method is called, so any filtering by PlanLinea happens inside the DAO.
     */
    @Override
    public ArrayList<SistemaCultivo> getSistemasCultivoPlanLinea(PlanLinea pl) throws Exception {
        return SistemaCultivoDao.getInstance().getSistemasCultivoPlanLinea(pl);
    }

    @Override
    public ArrayList<CicloCultivo> getCiclosCultivo() throws Exception {
        return CicloCultivoDao.getInstance().getCiclosCultivo();
    }

    @Override
    public ArrayList<CicloCultivo> getCiclosCultivoPlanLinea(PlanLinea pl) throws Exception {
        return CicloCultivoDao.getInstance().getCiclosCultivoPlanLinea(pl);
    }

    @Override
    public ArrayList<CicloCultivo> getCiclosCultivoPlanLineaModulo(PlanLineaModulo plm) throws Exception {
        return CicloCultivoDao.getInstance().getCiclosCultivoPlanLineaModulo(plm);
    }

    @Override
    public ArrayList<TipoCapital> getTiposCapital() throws Exception {
        return TipoCapitalDao.getInstance().getTiposCapital();
    }

    /**
     * The single-module PlanLineaModulo form goes to a separate TipoCapitalDao method from the
     * PlanLineaModulos form below. The two types are distinct, so one overload cannot be called
     * with the other's argument.
     */
    @Override
    public ArrayList<TipoCapital> getTiposCapitalPlanLineaModulo(PlanLineaModulo plm) throws Exception {
        return TipoCapitalDao.getInstance().getTiposCapitalPlanLineaModulo(plm);
    }

    @Override
    public ArrayList<TipoCapital> getTiposCapitalPlanLineaModulos(PlanLineaModulos plm) throws Exception {
        return TipoCapitalDao.getInstance().getTiposCapitalPlanLineaModulos(plm);
    }

    @Override
    public ArrayList<TipoCapital> getTiposCapitalPlanLinea(PlanLinea pl) throws Exception {
        return TipoCapitalDao.getInstance().getTiposCapitalPlanLinea(pl);
    }

    @Override
    public ArrayList<TipoConcepto> getTiposConcepto() throws Exception {
        return TipoConceptoDao.getInstance().getTiposConcepto();
    }

    @Override
    public ArrayList<TipoAcceso> getTiposAcceso() throws Exception {
        return TipoAccesoDao.getInstance().getTiposAcceso();
    }

    /**
     * Takes a plan code and calls getGruposSeguro on the DAO. getTodosGruposSeguro, further down,
     * takes no plan and uses a different DAO method.
     */
    @Override
    public ArrayList<GrupoSeguro> getGruposSeguro(int plan) throws Exception {
        return GrupoSeguroDao.getInstance().getGruposSeguro(plan);
    }

    @Override
    public ArrayList<Familia> getFamilias(String grupo) throws Exception {
        return FamiliaDao.getInstance().getFamilias(grupo);
    }

    /**
     * FiltroSectorGrupoLineaPlan also drives getLineasSector further down, so one filter object
     * built by a caller can feed both lookups.
     */
    @Override
    public ArrayList<Sector> getSectores(FiltroSectorGrupoLineaPlan filtro) throws Exception {
        return SectorDao.getInstance().getSectores(filtro);
    }

    @Override
    public ArrayList<TipoSeguro> getTiposSeguro() throws Exception {
        return TipoSeguroDao.getInstance().getTiposSeguro();
    }

    @Override
    public ArrayList<Modalidad> getModalidades() throws Exception {
        return ModalidadDao.getInstance().getModalidades();
    }

    /**
     * Most lookups from here to getSubtermino go to AmbitoDao. The exception is
     * getTiposSeguimientosEncargos, which is served by TipoEncargoSeguimientoDao.
     */
    @Override
    public ArrayList<Zona> getZonas() throws Exception {
        return AmbitoDao.getInstance().getZonas();
    }

    @Override
    public ArrayList<Comunidad> getComunidadesZona(int zona) throws Exception {
        return AmbitoDao.getInstance().getComunidadesZona(zona);
    }

    @Override
    public ArrayList<Comunidad> getComunidades() throws Exception {
        return AmbitoDao.getInstance().getComunidades();
    }

    @Override
    public ArrayList<Provincia> getProvinciasComunidad(int comunidad) throws Exception {
        return AmbitoDao.getInstance().getProvinciasComunidad(comunidad);
    }

    @Override
    public ArrayList<Provincia> getProvinciasZonaPecuaria(int zona) throws Exception {
        return AmbitoDao.getInstance().getProvinciasZonaPecuaria(zona);
    }


    @Override
    public ArrayList<Utt> getUttsZona(int zona) throws Exception {
        return AmbitoDao.getInstance().getUttsZona(zona);
    }

    /**
     * Separate AmbitoDao method from getUttsZona. This service applies no filter of its own, so
     * whatever narrows the result is done in the DAO.
     */
    @Override
    public ArrayList<Utt> getUttsZonaActivas(int zona) throws Exception {
        return AmbitoDao.getInstance().getUttsZonaActivas(zona);
    }

    /**
     * The service name getTiposSeguimientosEncargos maps to the DAO method
     * getTiposEncargosSeguimiento, with the words reversed. Search for the DAO name when tracing
     * the call.
     */
    @Override
    public ArrayList<TipoEncargoSeguimiento> getTiposSeguimientosEncargos() throws Exception {
        return TipoEncargoSeguimientoDao.getInstance().getTiposEncargosSeguimiento();
    }

    @Override
    public Zona getZona(int zona) throws Exception {
        return AmbitoDao.getInstance().getZona(zona);
    }

    @Override
    public ArrayList<Provincia> getProvinciasZona(int zona) throws Exception {
        return AmbitoDao.getInstance().getProvinciasZona(zona);
    }

    /**
     * Zone codes arrive as a List of String and are passed by reference without a copy or check.
     * An empty or null list reaches AmbitoDao unchanged, and later changes to the caller's list
     * are visible to the DAO during the call.
     */
    @Override
    public ArrayList<Provincia> getProvinciasZonas(List<String> zonas) throws Exception {
        return AmbitoDao.getInstance().getProvinciasZonas(zonas);
    }

    @Override
    public ArrayList<Provincia> getProvincias() throws Exception {
        return AmbitoDao.getInstance().getProvincias();
    }

    /**
     * Same element type as getProvincias but a different AmbitoDao method. Neither method sorts
     * anything here, so any ordering comes from the DAO.
     */
    @Override
    public ArrayList<Provincia> getProvinciasOrdenadasPorCodigo() throws Exception {
        return AmbitoDao.getInstance().getProvinciasOrdenadasPorCodigo();
    }

    @Override
    public Provincia getProvincia(int provincia) throws Exception {
        return AmbitoDao.getInstance().getProvincia(provincia);
    }

    /**
     * These territorial lookups take plan and linea alongside the province and termino codes. The
     * INE group at the end of the class identifies the same kinds of units without plan and linea.
     */
    @Override
    public Comarca getComarcaProvinciaTermino(int plan, int linea, int provincia, int termino) throws Exception {
        return AmbitoDao.getInstance().getComarcaProvinciaTermino(plan, linea, provincia, termino);
    }

    @Override
    public ArrayList<Termino> getTerminos(int plan, int linea, int provincia) throws Exception {
        return AmbitoDao.getInstance().getTerminos(plan, linea, provincia);
    }

    /**
     * The first of two getTermino overloads, and the only one that includes comarca. Java picks
     * the overload by argument count, so getTermino(p, l, prov, t) with four ints reaches the next
     * method, which has no comarca.
     */
    @Override
    public Termino getTermino(int plan, int linea, int provincia, int comarca, int termino) throws Exception {
        return AmbitoDao.getInstance().getTermino(plan, linea, provincia, comarca, termino);
    }

    @Override
    public Termino getTermino(int plan, int linea, int provincia, int termino) throws Exception {
        return AmbitoDao.getInstance().getTermino(plan, linea, provincia, termino);
    }

    @Override
    public ArrayList<Termino> getTerminosComarcas(int plan, int linea, int provincia, int comarca) throws Exception {
        return AmbitoDao.getInstance().getTerminosComarcas(plan, linea, provincia, comarca);
    }

    @Override
    public ArrayList<Comarca> getComarcas(int provincia) throws Exception {
        return AmbitoDao.getInstance().getComarcas(provincia);
    }

    @Override
    public Comarca getComarca(int provincia, int comarca) throws Exception {
        return AmbitoDao.getInstance().getComarca(provincia, comarca);
    }

    @Override
    public ArrayList<Subtermino> getSubterminos(int plan, int linea, int provincia, int comarca, int termino) throws Exception {
        return AmbitoDao.getInstance().getSubterminos(plan, linea, provincia, comarca, termino);
    }

    /**
     * Subtermino is the only String key among the territorial codes. This six-argument form
     * includes comarca; the next overload, with four ints and a String, does not.
     */
    @Override
    public Subtermino getSubtermino(int plan, int linea, int provincia, int comarca, int termino, String subtermino) throws Exception {
        return AmbitoDao.getInstance().getSubtermino(plan, linea, provincia, comarca, termino, subtermino);
    }

    @Override
    public Subtermino getSubtermino(int plan, int linea, int provincia, int termino, String subtermino) throws Exception {
        return AmbitoDao.getInstance().getSubtermino(plan, linea, provincia, termino, subtermino);
    }

    @Override
    public ArrayList<Cultivo> getCultivos(PlanLinea pl) throws Exception {
        return CosechaDao.getInstance().getCultivos(pl);
    }

    @Override
    public ArrayList<Cultivo> getCultivosTarificados(PlanLinea pl) throws Exception {
        return CosechaDao.getInstance().getCultivosTarificados(pl);
    }

    @Override
    public Cultivo getCultivo(PlanLinea pl, int cultivo) throws Exception {
        return CosechaDao.getInstance().getCultivo(pl, cultivo);
    }

    @Override
    public ArrayList<Variedad> getVariedades(PlanLinea pl, int cultivo) throws Exception {
        return CosechaDao.getInstance().getVariedades(pl, cultivo);
    }

    /**
     * List<Object> overload of getVariedades. The element type is not checked here, so whatever
     * objects the caller puts in the list are handed to CosechaDao unchanged.
     */
    @Override
    public ArrayList<Variedad> getVariedades(PlanLinea pl, List<Object> cultivos) throws Exception {
        return CosechaDao.getInstance().getVariedades(pl, cultivos);
    }

    @Override
    public Variedad getVariedad(PlanLinea pl, int cultivo, int variedad) throws Exception {
        return CosechaDao.getInstance().getVariedad(pl, cultivo, variedad);
    }

    @Override
    public ArrayList<String> getDescVariedades(PlanLinea pl, int cultivo, int variedad, int zona) throws Exception {
        return CosechaDao.getInstance().getDescVariedades(pl, cultivo, variedad, zona);
    }

    /**
     * Plural counterpart of the single-code getDescVariedades above. The two lists are forwarded
     * separately; nothing here checks that they have matching sizes.
     */
    @Override
    public ArrayList<String> getDescVariedades(PlanLinea pl, List<Object> cultivos, List<Object> variedades, int zona) throws Exception {
        return CosechaDao.getInstance().getDescVariedades(pl, cultivos, variedades, zona);
    }

    @Override
    public ArrayList<String> getDescVariedadesCreciente(PlanLinea pl, List<Object> cultivos, List<Object> variedades, int zona) throws Exception {
        return CosechaDao.getInstance().getDescVariedadesCreciente(pl, cultivos, variedades, zona);
    }

    @Override
    public ArrayList<Linea> getLineasAgricola() throws Exception {
        return LineaDao.getInstance().getLineasAgricola();
    }

    @Override
    public ArrayList<Linea> getLineasCreciente() throws Exception {
        return LineaDao.getInstance().getLineasCreciente();
    }

    @Override
    public ArrayList<Linea> getLineasCrecienteTrazabilidad(String tipo) throws Exception {
        return LineaDao.getInstance().getLineasCrecienteTrazabilidad(tipo);
    }

    /**
     * Overloads getLineasCreciente() with a String tipo. A call with no argument and one with a
     * tipo reach different LineaDao methods.
     */
    @Override
    public ArrayList<Linea> getLineasCreciente(String tipo) throws Exception {
        return LineaDao.getInstance().getLineasCreciente(tipo);
    }

    @Override
    public Linea getLinea(int id) throws Exception {
        return LineaDao.getInstance().getLinea(id);
    }

    @Override
    public ArrayList<Linea> getLineasSector(FiltroSectorGrupoLineaPlan filtro) throws Exception {
        return LineaDao.getInstance().getLineasSector(filtro);
    }

    @Override
    public ArrayList<Linea> getLineasPlanCreciente(Plan plan) throws Exception {
        return LineaDao.getInstance().getLineasPlanCreciente(plan);
    }

    @Override
    public ArrayList<Linea> getLineasPlanCrecienteAgricola(Plan plan) throws Exception {
        return LineaDao.getInstance().getLineasPlanCrecienteAgricola(plan);
    }

    @Override
    public ArrayList<Linea> getLineasPlanCrecienteAprobadas(Plan plan) throws Exception {
        return LineaDao.getInstance().getLineasPlanCrecienteAprobadas(plan);
    }

    @Override
    public ArrayList<Linea> getLineasGanado() throws Exception {
        return LineaDao.getInstance().getLineasGanado();
    }

    @Override
    public boolean isLineaCreciente(Integer linea) throws Exception {
        return LineaDao.getInstance().isLineaCreciente(linea);
    }

    @Override
    public boolean isLineaGanado(Integer linea) throws Exception {
        return LineaDao.getInstance().isLineaGanado(linea);
    }

    /**
     * organismos is varargs. A caller who passes none sends an empty array to TipoSubvencionDao,
     * while getTiposSubvencion(p, l, m, "A", "B") forwards a two-element array. The return type is
     * List rather than ArrayList, unlike most methods here.
     */
    @Override
    public List<TipoSubvencion> getTiposSubvencion(Integer plan, Integer linea, String modulo, String...organismos) throws Exception {
        return TipoSubvencionDao.getInstance().getTiposSubvencion(plan,linea,modulo,organismos);
    }

    @Override
    public ArrayList<Organismo> getOrganismos() throws Exception {
        return OrganismoDao.getInstance().getOrganismos();
    }

    @Override
    public Organismo getOrganismo(String id) throws Exception {
        return OrganismoDao.getInstance().getOrganismo(id);
    }

    /**
     * Validation results are the DAO's boolean, returned directly. cosechaCorrecta calls
     * CosechaDao.especieCorrecta, so the service and DAO names differ.
     */
    @Override
    public boolean ambitoCorrecto(Ambito ambito) throws Exception {
        return AmbitoDao.getInstance().ambitoCorrecto(ambito);
    }

    @Override
    public boolean cosechaCorrecta(Cosecha cosecha) throws Exception {
        return CosechaDao.getInstance().especieCorrecta(cosecha);
    }

    @Override
    public ArrayList<ModuloPlanLinea> getModulosPlanLinea(PlanLinea pl) throws Exception {
        return ModuloDao.getInstance().getModulos(pl);
    }

    @Override
    public ArrayList<ModuloPlanLinea> getModulosPlanLineaPrincipal(PlanLinea pl) throws Exception {
        return ModuloDao.getInstance().getModulosPrincipal(pl);
    }

    @Override
    public ArrayList<ModuloPlanLinea> getModulosAprobados(PlanLinea pl) throws Exception {
        return ModuloDao.getInstance().getModulosAprobados(pl);
    }

    /**
     * The line codes are String varargs while plan is a boxed Integer. Passing no line codes
     * forwards an empty array to ModuloDao.getModulosPlanLineas.
     */
    @Override
    public ArrayList<ModuloPlanLinea> getModulosPlanLineas(Integer plan, String...linea) throws Exception {
        return ModuloDao.getInstance().getModulosPlanLineas(plan,linea);
    }

    /**
     * The service method name adds PlanLinea; the DAO method it calls is simply
     * getCodigosReduccion(pl).
     */
    @Override
    public ArrayList<Reduccion> getCodigosReduccionPlanLinea(PlanLinea pl) throws Exception {
        return ReduccionDao.getInstance().getCodigosReduccion(pl);
    }

    @Override
    public ArrayList<CodigoManual> getCodigosManuales(PlanLinea pl) throws Exception {
        return CodigoManualDao.getInstance().getCodigosManuales(pl);
    }

    @Override
    public ArrayList<Mediador> getMediadores() throws Exception {
        return MediadorDao.getInstance().getMediadores();
    }

    @Override
    public ArrayList<CompensacionDeduccion> getCompensacionDeduccionPlanLinea(PlanLinea pl) throws Exception {
        return CompensacionDeduccionDao.getInstance().getCompensacionDeduccion(pl);
    }

    @Override
    public ArrayList<EstadoTasacion> getEstadoTasacionPlanLinea(PlanLinea pl) throws Exception {
        return EstadoTasacionDao.getInstance().getEstadoTasacion(pl);
    }

    @Override
    public ArrayList<Riesgo> getTotalRiesgos(PlanLinea pl) throws Exception {
        return RiesgoDao.getInstance().getTotalRiesgos(pl);
    }

    /**
     * Takes the plural PlanLineas type and uses its own RiesgoDao method. It cannot be swapped for
     * getTotalRiesgos, which takes a single PlanLinea.
     */
    @Override
    public ArrayList<Riesgo> getTotalRiesgosLineas(PlanLineas pl) throws Exception {
        return RiesgoDao.getInstance().getTotalRiesgosLineas(pl);
    }

    @Override
    public ArrayList<Riesgo> getRiesgosPlanLineaModulo(PlanLineaModulo plm) throws Exception {
        return RiesgoDao.getInstance().getRiesgosPlanLineaModulo(plm);
    }

    @Override
    public ArrayList<Riesgo> getRiesgosPlanLineaModulos(PlanLineaModulos plm) throws Exception {
        return RiesgoDao.getInstance().getRiesgosPlanLineaModulos(plm);
    }

    @Override
    public ArrayList<Riesgo> getRiesgosAgricola() throws Exception {
        return RiesgoDao.getInstance().getRiesgosAgricola();
    }

    @Override
    public ArrayList<Riesgo> getTotalRiesgosModulo(PlanLineaModulo plm) throws Exception {
        return RiesgoDao.getInstance().getTotalRiesgosModulo(plm);
    }

    /**
     * The risk is identified by a String code and passed through as is.
     */
    @Override
    public Riesgo getRiesgo(String riesgo) throws Exception {
        return RiesgoDao.getInstance().getRiesgo(riesgo);
    }

    @Override
    public ArrayList<Destino> getDestinos() throws Exception {
        return DestinoDao.getInstance().getDestinos();
    }

    @Override
    public ArrayList<Destino> getDestinosPlanLineaModulos(PlanLineaModulos plm) throws Exception {
        return DestinoDao.getInstance().getDestinosPlanLineaModulos(plm);
    }

    /**
     * Data comes from SistemaProduccionDao, but the element type fixed by this signature is
     * Destino. The same holds for getSistemasProteccion below, which uses SistemaProteccionDao.
     */
    @Override
    public ArrayList<Destino> getSistemasProduccionPlanLineaModulos(PlanLineaModulos plm) throws Exception {
        return SistemaProduccionDao.getInstance().getSistemasProduccionPlanLineaModulos(plm);
    }

    @Override
    public ArrayList<Destino> getSistemasProteccion(PlanLinea pl) throws Exception {
        return SistemaProteccionDao.getInstance().getSistemasProteccion(pl);

    }

    @Override
    public ArrayList<EspecieCausante> getEspeciesCausantes() throws Exception {
        return EspecieCausanteDao.getInstance().getEspeciesCausantes();
    }

    @Override
    public ArrayList<GrupoSeguro> getTodosGruposSeguro() throws Exception {
        return GrupoSeguroDao.getInstance().getTodosGruposSeguro();
    }

    @Override
    public ArrayList<Perito> getPeritosGanado() throws Exception {
        return PeritoDao.getInstance().getPeritosGanado();
    }   

    @Override
	public ArrayList<Perito> getPeritosNoBaja() throws Exception {
		return PeritoDao.getInstance().getPeritosNoBaja();
	}

    /**
     * Overload of getPeritosNoBaja that takes a Zona object. The no-argument version above uses a
     * separate PeritoDao method.
     */
    @Override
	public ArrayList<Perito> getPeritosNoBaja(Zona zona) throws Exception {
		return PeritoDao.getInstance().getPeritosNoBaja(zona);
	}
	
    @Override
	public ArrayList<Perito> getPeritosNoBaja5digitos() throws Exception {
		return PeritoDao.getInstance().getPeritosNoBaja5digitos();
	}

    @Override
	public ArrayList<Perito> getPeritosNoBaja5digitos(Zona zona) throws Exception {

		return PeritoDao.getInstance().getPeritosNoBaja5digitos(zona);
	}

    /**
     * Zones arrive as List<Object>, whereas getPeritosGanadoProvincias below takes List<String>.
     * Each list type is fixed by its signature and forwarded without conversion.
     */
    @Override
	public ArrayList<Perito> getPeritosNoBaja5digitosZonas(List<Object> zonas) throws Exception {

		return PeritoDao.getInstance().getPeritosNoBaja5digitosZonas(zonas);
	}

    @Override
    public ArrayList<Perito> getPeritosGanadoProvincias(List<String> provincias) throws Exception {
        return PeritoDao.getInstance().getPeritosGanadoProvincias(provincias);
    }

    @Override
    public List<TipoHojaCampo> getTiposHojaCampoDefinitiva() throws Exception {
        return TipoHojaCampoDao.getInstance().getTiposHojaCampoDefinitiva();

    }

    @Override
    public List<TipoHojaCampo> getTiposHojaCampoInmediata() throws Exception {
        return TipoHojaCampoDao.getInstance().getTiposHojaCampoInmediata();

    }

    /**
     * The lookup needs two Integers, the document-type id first and then the sheet id, passed in
     * that order. Swapping them still compiles but sends different keys.
     */
    @Override
    public TipoHojaCampo getTipoHojaCampo(Integer tipoDocumentoTrabajo, Integer id) throws Exception {
        return TipoHojaCampoDao.getInstance().getTipoHojaCampo(tipoDocumentoTrabajo, id);

    }

    @Override
    public List<TipoDocumentoTrabajo> getTiposDocumentoTrabajo() throws Exception {
        return TipoDocumentoTrabajoDao.getInstance().getTiposDocumentoTrabajo();
    }

    @Override
    public TipoDocumentoTrabajo getTipoDocumentoTrabajo(Integer id) throws Exception {
        return TipoDocumentoTrabajoDao.getInstance().getTipoDocumentoTrabajo(id);

    }

    @Override
    public ArrayList<GrupoCultivo> getGruposCultivo(PlanLinea planLinea) throws Exception {
        return GrupoCultivoDao.getInstance().getGruposCultivo(planLinea);

    }

    @Override
    public ArrayList<GrupoCultivo> getComposicionGruposCultivo(PlanLinea planLinea) throws Exception {
        return GrupoCultivoDao.getInstance().getComposicionGruposCultivo(planLinea);

    }

    @Override
    public ArrayList<GrupoCultivo> getTodosGruposCultivo() throws Exception {
        return GrupoCultivoDao.getInstance().getTodosGruposCultivo();
    }

    @Override
    public ArrayList<CausaExclusionActa> getCausasExclusionActas() throws Exception {
        return ActasDao.getInstance().getCausasExclusionActas();
    }

    /**
     * A LinkedHashMap keeps keys in the order the DAO inserted them, so callers iterate in that
     * order. parametros and concepto are forwarded untouched.
     */
    @Override
    public LinkedHashMap <String,ValorDisponibleCondicionado> obtenerValoresDisponibles(ArrayList<String> parametros,ConceptoNegocio concepto) throws Exception {
        return ValoresDisponiblesCondicionadoDao.getInstance().obtenerValoresDisponibles(parametros,concepto);        
    }

    /**
     * Thirteen values are passed positionally, and most of them are ints. Swapping two in this
     * call, such as cultivo and variedad, would still compile but query different codes, so the
     * order must track the DAO signature exactly.
     */
    @Override
    public LinkedHashMap <String,ValorDisponibleCondicionado> obtenerValoresDisponiblesRGC0010(int plan, int linea, String modulo, int concepto, int valor, int cultivo, int variedad, int provincia, int comarca, int termino, String subtermino, int inout, int posicion) throws Exception {
        return ValoresDisponiblesCondicionadoDao.getInstance().obtenerValoresDisponiblesRGC0010(plan, linea, modulo, concepto, valor,cultivo,variedad,provincia,comarca,termino,subtermino, inout, posicion);            
    }
    
    @Override
    public ArrayList<Linea> getLineasPlanesCreciente(List<Object> planes) throws Exception {
        return LineaDao.getInstance().getLineasPlanesCreciente(planes);
    }

    /**
     * The planes and lineas lists are forwarded as two separate arguments. Nothing here pairs or
     * validates their elements, so any match between a plan and a line is done by CosechaDao.
     */
    @Override
    public ArrayList<Cultivo> getCultivosLineasPlanesCreciente(List<Object> planes, List<Object> lineas) throws Exception {
        return CosechaDao.getInstance().getCultivosLineasPlanesCreciente(planes, lineas);
    }

    @Override
    public ArrayList<ModuloPlanLinea> getModulosLineasPlanesCreciente(List<Object> planes, List<Object> lineas) throws Exception {
        return ModuloDao.getInstance().getModulosLineasPlanesCreciente(planes, lineas);
    }
    
    @Override
    public ArrayList<TipoCapital> getTiposCapitalLineasPlanesCreciente(List<Object> planes, List<Object> lineas) throws Exception {
        return TipoCapitalDao.getInstance().getTiposCapitalLineasPlanesCreciente(planes, lineas);
    }
    
    @Override
    public ArrayList<Riesgo> getRiesgosLineasPlanesCreciente(List<Object> planes, List<Object> lineas) throws Exception {
        return RiesgoDao.getInstance().getRiesgosLineasPlanesCreciente(planes, lineas);
    }

    /**
     * Overload of getRiesgosLineasPlanesCreciente that adds a String tipoSeguro. The two-argument
     * form above calls the DAO method without it.
     */
    @Override
    public ArrayList<Riesgo> getRiesgosLineasPlanesCreciente(List<Object> planes, List<Object> lineas, String tipoSeguro) throws Exception {
        return RiesgoDao.getInstance().getRiesgosLineasPlanesCreciente(planes, lineas, tipoSeguro);
    }
    
    /**
     * Served by TipoCapitalDao, whereas getEstadoTasacionPlanLinea uses EstadoTasacionDao. A
     * change to either DAO affects only its own method here.
     */
    @Override
    public ArrayList<EstadoTasacion> getEstadosTasacionLineasPlanesCreciente(List<Object> planes, List<Object> lineas) throws Exception {
        return TipoCapitalDao.getInstance().getEstadosTasacionLineasPlanesCreciente(planes, lineas);
    }

    @Override
    public ArrayList<Linea> getTodasLineasCrecientePlan(Integer plan) throws Exception {
        return LineaDao.getInstance().getTodasLineasCrecientePlan(plan);
    }
    
    @Override
    public ArrayList<Linea> getTodasLineasCrecienteDesdePlan(Integer plan) throws Exception {
        return LineaDao.getInstance().getTodasLineasCrecienteDesdePlan(plan);
    }
    
    @Override
    public ArrayList<Linea> getLineasGanadoPlan(Integer plan) throws Exception {
        return LineaDao.getInstance().getLineasGanadoPlan(plan);
    }

    /**
     * Calls the same LineaDao.getLineasGanado as getLineasGanado, so both service methods forward
     * to one DAO method.
     */
    @Override
    public ArrayList<Linea> getTodasLineasGanado() throws Exception {
        return LineaDao.getInstance().getLineasGanado();
    }
    
    public ArrayList<CultivoDeducible> getCultivosDeducibles() throws Exception {
        return CultivoDeducibleDao.getInstance().getCultivosDeducibles();
    }

    /**
     * Builds a new map on every call without touching any DAO, and declares no checked exception,
     * unlike the other methods. Because the map is fresh each time, a caller that modifies it does
     * not affect later calls.
     */
    @Override
    public LinkedHashMap<String, ValorDisponibleCondicionado> getSistemasAlmacen() {
        LinkedHashMap<String, ValorDisponibleCondicionado> valores = new LinkedHashMap<>();
        ValorDisponibleCondicionado nuevo = new ValorDisponibleCondicionado();;
        
        // Each entry uses the same string as both its map key and its id. For example,
        // valores.get("2") yields the entry whose descriptivo is GAVILLAS.
        nuevo.setId("0");
        nuevo.setDescriptivo("");
        // Entry "0" is inserted first, so under LinkedHashMap insertion order it is iterated ahead
        // of "1", "2" and "3".
        valores.put("0",nuevo);
        // A fresh object is created before each put. Reusing one instance would make every key
        // point at the same object, holding only the last id and descriptivo set.
        nuevo = new ValorDisponibleCondicionado();
        nuevo.setId("1");
        nuevo.setDescriptivo("ALMIAR");
        valores.put("1",nuevo);
        nuevo = new ValorDisponibleCondicionado();
        nuevo.setId("2");
        nuevo.setDescriptivo("GAVILLAS");
        valores.put("2",nuevo);
        nuevo = new ValorDisponibleCondicionado();
        nuevo.setId("3");
        nuevo.setDescriptivo("PIE");
        valores.put("3",nuevo);
        
        
        return valores;
    }

    @Override
    public ArrayList<Linea> getLineasPlanCrecienteW(Integer plan) throws Exception {
        return LineaDao.getInstance().getLineasPlanCrecienteW(plan);
    }

    @Override
    public ArrayList<Cultivo> getCultivosW(PlanLinea pl) throws Exception {
        return CosechaDao.getInstance().getCultivosW(pl);
    }

    /**
     * Calls the same CicloCultivoDao.getCiclosCultivoPlanLinea as getCiclosCultivoPlanLinea, so
     * these two service methods are interchangeable. The W methods that follow call
     * getCiclosCultivoPlanLineaW instead.
     */
    @Override
    public ArrayList<CicloCultivo> getCiclosCultivo(PlanLinea pl) throws Exception {
        return CicloCultivoDao.getInstance().getCiclosCultivoPlanLinea(pl);
    }

    @Override
    public ArrayList<CicloCultivo> getCiclosCultivoW(PlanLinea pl) throws Exception {
        return CicloCultivoDao.getInstance().getCiclosCultivoPlanLineaW(pl);
    }

    /**
     * The DAO method getCiclosCultivoPlanLineaW is itself overloaded. Passing a PlanLineaCultivo
     * rather than a PlanLinea selects the other DAO overload.
     */
    @Override
    public ArrayList<CicloCultivo> getCiclosCultivoW(PlanLineaCultivo plc) throws Exception {
        return CicloCultivoDao.getInstance().getCiclosCultivoPlanLineaW(plc);
    }

    @Override
    public ArrayList<CicloDeducible> getCiclosDeducibles() throws Exception {
        return CicloDeducibleDao.getInstance().getCiclosDeducibles();

    }

    /**
     * The plan, reference, sheet number and sheet type are forwarded positionally. hojaCampo and
     * tipoHoja are both ints, so their order in this call must match the DAO's.
     */
    @Override
    public ArrayList<TipoComunicacion> getTiposComunicacion(int plan, String referencia,int hojaCampo,int tipoHoja) throws Exception {

        return TiposComunicacionDao.getInstance().getTiposComunicacion(plan,referencia,hojaCampo,tipoHoja);

    }

    @Override
    public ArrayList<Linea> getLineasGrupo(Integer grupo) throws Exception {
        return GrupoLineasDao.getInstance().getLineasGrupo(grupo);
    }

    @Override
    public ArrayList<GrupoLineas> getTodosGruposLineas() throws Exception {
        return GrupoLineasDao.getInstance().getTodosGruposLineas();
    }

    @Override
    public ArrayList<GrupoNegocio> getTodosGruposNegocio() throws Exception {
        return GrupoNegocioDao.getInstance().getTodosGruposNegocio();
    }

    @Override
    public ArrayList<CodigoReaperturaSiniestro> getCodigosReaperturaSiniestro(String tipoLinea) throws Exception {
        return CodigoReaperturaSiniestroDao.getInstance().getCodigosReaperturaSiniestro(tipoLinea);
    }


    @Override
    public ArrayList<Linea> getLineasNuevoGanado() throws Exception {
        return LineaDao.getInstance().getLineasNuevoGanado();
    }
    
    @Override
    public ArrayList<Linea> getLineasNuevoGanadoTodosTipos() throws Exception {
        return LineaDao.getInstance().getLineasNuevoGanadoTodosTipos();
    }
    
    
    @Override
    public ArrayList<Linea> getTodasLineasGanadoDesdePlan(Integer plan) throws Exception {
        return LineaDao.getInstance().getTodasLineasGanadoDesdePlan(plan);
    }

    @Override
    public ArrayList<ConceptoPrincipalDelModulo> getConceptosPrincipalesDelModuloGanado(PlanLineaModulo plm) throws Exception {
        return ConceptoPrincipalDelModuloDao.getInstance().getConceptosPrincipalesDelModuloGanado(plm);
    }

    @Override
    public ArrayList<Riesgo> getRiesgosCubiertos(PlanLineaModulo plm) throws Exception {
        return RiesgosCubiertosDao.getInstance().getRiesgosCubiertos(plm);
    }

    @Override
    public ArrayList<EspecieDeducible> getEspeciesDeducibles(PlanLinea pl) throws Exception {
        return EspecieDeducibleDao.getInstance().getEspeciesDeducibles(pl);
    }

    @Override
    public ArrayList<GrupoMedida> getGruposMedida(PlanLinea pl) throws Exception {
        return GrupoMedidaDao.getInstance().getGruposMedida(pl);
    }

    @Override
    public ArrayList<AgrupacionFranquiciasElegibles> getAgrupacionesFranquiciasElegibles(PlanLinea pl) throws Exception {
        return AgrupacionFranquiciasElegiblesDao.getInstance().getAgrupacionesFranquiciasElegibles(pl);
    }

    /**
     * The parameter is named plan but its type is PlanLinea, like the other PlanLinea-based
     * lookups.
     */
    @Override
    public ArrayList<CodigoFranquicia> getCodigosFranquicia(PlanLinea plan) throws Exception {
        return CodigosFranquiciaDao.getInstance().getCodigosFranquicia(plan);
    }
    
    ////////////////////////////////////////////////////////////////////////////
    ////////////////////////////  INE  /////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////

    @Override
    public String recuperaTablaAmbito(int plan, int linea) throws Exception {        
        return AmbitoDao.getInstance().recuperaTablaAmbito(plan, linea);
    }

    @Override
    public Comarca getComarcaProvinciaTerminoINE(int provincia, int termino) throws Exception {        
        return AmbitoDao.getInstance().getComarcaProvinciaTerminoINE(provincia, termino);
    }

    @Override
    public ArrayList<Termino> getTerminosINE(int provincia) throws Exception {
        return AmbitoDao.getInstance().getTerminosINE(provincia);
    }

    @Override
    public Termino getTerminoINE(int provincia, int comarca, int termino) throws Exception {
        return AmbitoDao.getInstance().getTerminoINE(provincia,comarca,termino);
    }

    @Override
    public Termino getTerminoINE(int provincia, int termino) throws Exception {
        return AmbitoDao.getInstance().getTerminoINE(provincia,termino);
    }

    /**
     * plan and linea are accepted but only provincia and comarca reach
     * AmbitoDao.getTerminosComarcasINE. Two calls that differ only in plan or linea therefore make
     * the same DAO call.
     */
    @Override
    public ArrayList<Termino> getTerminosComarcasINE(int plan, int linea, int provincia, int comarca) throws Exception {
        return AmbitoDao.getInstance().getTerminosComarcasINE(provincia,comarca);
    }

    @Override
    public ArrayList<Subtermino> getSubterminosINE(int provincia,int comarca,int termino) throws Exception {
        return AmbitoDao.getInstance().getSubterminosINE(provincia,comarca,termino);
    }

    @Override
    public Subtermino getSubterminoINE(int provincia,int comarca,int termino, String subtermino) throws Exception {
        return AmbitoDao.getInstance().getSubterminoINE(provincia,comarca,termino,subtermino);
    }

    /**
     * This form omits comarca and is chosen by Java when two ints and a String are passed. The
     * overload above it takes three ints and a String.
     */
    @Override
    public Subtermino getSubterminoINE(int provincia,int termino, String subtermino) throws Exception {
        return AmbitoDao.getInstance().getSubterminoINE(provincia,termino,subtermino);
    }
    
    /**
     * Unlike most INE methods, this one takes a plan with a String referencia and returns the
     * String that AmbitoDao produces for that pair.
     */
    @Override
    public String getTablaByPlanReferencia(int plan, String referencia) throws Exception {
        return AmbitoDao.getInstance().getTablaByPlanReferencia(plan, referencia);
    }
    
}
