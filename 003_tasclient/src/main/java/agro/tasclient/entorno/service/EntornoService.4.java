package agro.tasclient.entorno.service;

import agro.impresionhc.sisco.modelos.ComunHC;
import agro.tasclient.condicionado.service.CondicionadoService;
import agro.tasclient.utils.FechaUtils;
import agro.tasclient.utils.ImagenUtils;
import agro.tasclient.utils.Utils;
import es.agroseguro.tablet2020.model.tasacionhc.TasacionHC;
import java.math.BigDecimal;

/**
 * Builds printable field-sheet data from a tasacion.
 */
public class EntornoService {

	/*
	 * Vuelca los datos de la tasacion en el modelo comun usado para
	 * imprimir la hoja de campo.
	 */
	private ComunHC crearComunHC(TasacionHC hc) {
		// Nested parts such as cabecera, parcelaReal, peritacion and their sub-objects are
		// dereferenced without checks and must be present.
		ComunHC comunHC = new ComunHC();
		comunHC.setNumHC(hc.getIdentificador().getHojaCampo());
		comunHC.setTipoDocumento(hc.getIdentificador().getTipoTrabajoServidor());
		comunHC.setDigitoHC(null);
		comunHC.setPlanHC(hc.getIdentificador().getPlan());
		comunHC.setLinea(hc.getCabecera().getLinea());
		comunHC.setLineaDes(getDaoCondicionado().obtenerDescripcionLinea(
				hc.getCabecera().getLinea()));
		comunHC.setModulo(hc.getCabecera().getReferContratacion().getModulo());
		comunHC.setDescripcionModulo(getDaoCondicionado()
				.obtenerDescripcionModulo(
						hc.getCabecera().getReferContratacion().getModulo(),
						hc.getIdentificador().getPlan(),
						hc.getCabecera().getLinea()));
		comunHC.setSeguroRef(hc.getIdentificador().getReferencia());
		comunHC.setDigitoSeguroRef(hc.getCabecera().getReferContratacion()
				.getDigitoControlReferencia());
		comunHC.setSeguroColectivo(hc.getCabecera().getReferContratacion()
				.getReferenciaColectivo());
		comunHC.setDigitoSeguroCol(hc.getCabecera().getReferContratacion()
				.getDigitoControlColectivo());
		comunHC.setSeguroDni(hc.getCabecera().getAsegurado().getNif());
		comunHC.setSeguroNombre(hc.getCabecera().getAsegurado()
				.getNombreAsegurado());
		comunHC.setSeguroFechaPago(hc.getCabecera().getReferContratacion()
				.getFechaEntradaVigorP());
		// The province description below is looked up only when a province code exists. The lookup
		// result must contain a hyphen or index 1 fails, and only the piece between the first and
		// second hyphen is kept. For example, "A-B" gives "B" and "A-B-C" also gives "B".
		comunHC.setProvincia(hc.getParcelaReal().getUbicacion().getProvincia());
		// La descripcion viene como "codigo-nombre"; se queda solo el nombre
		comunHC.setProvinciaDesc(hc.getParcelaReal().getUbicacion()
				.getProvincia() == null ? null : getDaoCondicionado()
				.obtenerDescripcionProvincia(
						hc.getParcelaReal().getUbicacion().getProvincia())
				.split("-")[1]);
		comunHC.setComarca(hc.getParcelaReal().getUbicacion().getComarca());
		comunHC.setTerminoMunicipal(hc.getParcelaReal().getUbicacion()
				.getTermino());
		comunHC.setSubtermino(hc.getParcelaReal().getUbicacion()
				.getSubtermino());

		// Extension data is copied only when the extension reference is non-null and not empty.
		// Otherwise the three extension fields are left unset. Unlike the subtermino test, a
		// reference made only of spaces counts as present.
		if (hc.getCabecera().getReferContratacion().getReferenciaExtension() != null
				&& !hc.getCabecera().getReferContratacion()
						.getReferenciaExtension().equals("")) {
			comunHC.setSeguroRefExt(hc.getCabecera().getReferContratacion()
					.getReferenciaExtension());
			comunHC.setSeguroColectivoExt(hc.getCabecera()
					.getReferContratacion().getReferenciaColectivoExtension());
			comunHC.setFechaEntradaVigorExt(hc.getCabecera()
					.getReferContratacion().getFechaEntradaVigorE());
		}

		// A subtermino that is null, empty or only spaces takes the termino branch. The trim is
		// used only for this test; the untrimmed value is what goes to the lookup.
		if (hc.getParcelaReal().getUbicacion().getSubtermino() != null
				&& !"".equals(hc.getParcelaReal().getUbicacion()
						.getSubtermino().trim())) {
			// The validation code must be obtained first because the description lookup takes it
			// as an argument. This branch passes "S" and the termino branch passes "T".
			String codigoValidacion = new CondicionadoService()
					.validarPlanLineaPCFM06S(hc.getIdentificador().getPlan(),
							hc.getCabecera().getLinea(), "S");
			String descripcionTermino = getDaoCondicionado()
					.obtenerDescripcionSubtermino(
							hc.getParcelaReal().getUbicacion().getProvincia(),
							hc.getParcelaReal().getUbicacion().getComarca(),
							hc.getParcelaReal().getUbicacion().getTermino(),
							hc.getParcelaReal().getUbicacion().getSubtermino(),
							codigoValidacion);
			// Keeps everything after the first hyphen. With no hyphen, indexOf returns -1, so the
			// substring starts at 0 and the whole text is kept. For example, "12-Name" gives
			// "Name" and "Name" stays "Name".
			comunHC.setTermMunicipalDesc(descripcionTermino
					.substring(descripcionTermino.indexOf("-") + 1));
		} else {
			String codigoValidacion = new CondicionadoService()
					.validarPlanLineaPCFM06S(hc.getIdentificador().getPlan(),
							hc.getCabecera().getLinea(), "T");
			String descripcionTermino = getDaoCondicionado()
					.obtenerDescripcionTermino(
							hc.getParcelaReal().getUbicacion().getProvincia(),
							hc.getParcelaReal().getUbicacion().getComarca(),
							hc.getParcelaReal().getUbicacion().getTermino(),
							codigoValidacion);
			comunHC.setTermMunicipalDesc(descripcionTermino
					.substring(descripcionTermino.indexOf("-") + 1));
		}

		// The archive file number is optional. When it is absent, zone, year and number are left
		// unset.
		if (hc.getCabecera().getExpedienteArchivo() != null) {
			comunHC.setExpedienteZona(hc.getCabecera().getExpedienteArchivo()
					.getZonaExpedienteArchivo());
			comunHC.setExpedienteAnio(hc.getCabecera().getExpedienteArchivo()
					.getAnioExpedienteArchivo());
			comunHC.setExpedienteNum(hc.getCabecera().getExpedienteArchivo()
					.getNumeroExpedienteArchivo());
		}

		comunHC.setHoja(hc.getParcelaReal().getHoja());
		comunHC.setParcela(hc.getParcelaReal().getParcela());
		// Only the first insured capital is printed. From here on every get(0) requires that list
		// to be non-empty, or an IndexOutOfBoundsException ends the whole conversion.
		comunHC.setTipoCapital(getDaoCondicionado()
				.obtenerDescripcionTipoCapital(
						hc.getIdentificador().getPlan(),
						hc.getCabecera().getLinea(),
						hc.getCabecera().getReferContratacion().getModulo(),
						hc.getParcelaReal().getCosecha()
								.getCapitalesAsegurados().getCapitalAsegurado()
								.get(0).getTipo()));
		comunHC.setSuperficieAsegurada(hc.getParcelaReal().getCosecha()
				.getCapitalesAsegurados().getCapitalAsegurado().get(0)
				.getSuperficie());
		comunHC.setProdAseguradaPrincipal(hc.getParcelaReal().getCosecha()
				.getCapitalesAsegurados().getCapitalAsegurado().get(0)
				.getCantidadPrincipal());
		comunHC.setProdAseguradaComp(hc.getParcelaReal().getCosecha()
				.getCapitalesAsegurados().getCapitalAsegurado().get(0)
				.getCantidadComplementaria());
		// The seven SIGPAC parts are joined with single spaces in a fixed order. Any part that is
		// a null object appears as the text "null".
		comunHC.setSigPag(hc.getParcelaReal().getSIGPAC().getProvincia() + " "
				+ hc.getParcelaReal().getSIGPAC().getTermino() + " "
				+ hc.getParcelaReal().getSIGPAC().getAgregado() + " "
				+ hc.getParcelaReal().getSIGPAC().getZona() + " "
				+ hc.getParcelaReal().getSIGPAC().getPoligono() + " "
				+ hc.getParcelaReal().getSIGPAC().getParcela() + " "
				+ hc.getParcelaReal().getSIGPAC().getRecinto());
		comunHC.setCultivo(hc.getParcelaReal().getCosecha().getCultivo());
		// Cultivo and variedad descriptions are looked up only when the code exists. The variedad
		// lookup also receives the cultivo, which may be null.
		comunHC.setCultivoDes(hc.getParcelaReal().getCosecha().getCultivo() == null ? null
				: getDaoCondicionado().obtenerDescripcionCultivo(
						hc.getIdentificador().getPlan(),
						hc.getCabecera().getLinea(),
						hc.getParcelaReal().getCosecha().getCultivo()));
		comunHC.setVariedad(hc.getParcelaReal().getCosecha().getVariedad());
		comunHC.setVariedadDes(hc.getParcelaReal().getCosecha().getVariedad() == null ? null
				: getDaoCondicionado().obtenerVariedadDesc(
						hc.getIdentificador().getPlan(),
						hc.getCabecera().getLinea(),
						hc.getParcelaReal().getCosecha().getCultivo(),
						hc.getParcelaReal().getCosecha().getVariedad()));
		// Only the wrapper is checked for null; a wrapper with a null value still throws.
		// longValue drops any fraction, so 12.7 becomes 12 before it is wrapped in a BigDecimal.
		// The density and units per square metre follow the same rule.
		comunHC.setNumeroUnidades(hc.getParcelaReal().getCosecha()
				.getCapitalesAsegurados().getCapitalAsegurado().get(0)
				.getDatosVariables().getNumUnid() == null ? null
				: new BigDecimal(hc.getParcelaReal().getCosecha()
						.getCapitalesAsegurados().getCapitalAsegurado().get(0)
						.getDatosVariables().getNumUnid().getValor()
						.longValue()));
		// Optional fields follow one pattern: an absent wrapper gives null, otherwise its value is
		// copied as is.
		comunHC.setFechaSiembra(hc.getPeritacion().getDatosVariablesPeritacion()
				.getFecSiemTrasp() == null ? null : hc.getPeritacion()
				.getDatosVariablesPeritacion().getFecSiemTrasp().getValor());
		comunHC.setFechaRecoleccion(hc.getPeritacion()
				.getDatosVariablesPeritacion().getFecRecol() == null ? null
				: hc.getPeritacion().getDatosVariablesPeritacion()
						.getFecRecol().getValor());
		comunHC.setTipoPlantacion(hc.getParcelaReal().getCosecha()
				.getCapitalesAsegurados().getCapitalAsegurado().get(0)
				.getDatosVariables().getTipPlant() == null ? null
				: hc.getParcelaReal().getCosecha().getCapitalesAsegurados()
						.getCapitalAsegurado().get(0).getDatosVariables()
						.getTipPlant().getValor());
		comunHC.setPracCultural(hc.getParcelaReal().getCosecha()
				.getCapitalesAsegurados().getCapitalAsegurado().get(0)
				.getDatosVariables().getPraCult() == null ? null
				: hc.getParcelaReal().getCosecha().getCapitalesAsegurados()
						.getCapitalAsegurado().get(0).getDatosVariables()
						.getPraCult().getValor());
		comunHC.setCicloCultivo(hc.getParcelaReal().getCosecha()
				.getCapitalesAsegurados().getCapitalAsegurado().get(0)
				.getDatosVariables().getCiCul() == null ? null
				: hc.getParcelaReal().getCosecha().getCapitalesAsegurados()
						.getCapitalAsegurado().get(0).getDatosVariables()
						.getCiCul().getValor());
		comunHC.setSistemaConduccion(hc.getParcelaReal().getCosecha()
				.getCapitalesAsegurados().getCapitalAsegurado().get(0)
				.getDatosVariables().getSisCond() == null ? null
				: hc.getParcelaReal().getCosecha().getCapitalesAsegurados()
						.getCapitalAsegurado().get(0).getDatosVariables()
						.getSisCond().getValor());
		comunHC.setSistemaCultivo(hc.getParcelaReal().getCosecha()
				.getCapitalesAsegurados().getCapitalAsegurado().get(0)
				.getDatosVariables().getSisCult() == null ? null
				: hc.getParcelaReal().getCosecha().getCapitalesAsegurados()
						.getCapitalAsegurado().get(0).getDatosVariables()
						.getSisCult().getValor());
		comunHC.setSistemaProduccion(hc.getParcelaReal().getCosecha()
				.getCapitalesAsegurados().getCapitalAsegurado().get(0)
				.getDatosVariables().getSisProd() == null ? null
				: hc.getParcelaReal().getCosecha().getCapitalesAsegurados()
						.getCapitalAsegurado().get(0).getDatosVariables()
						.getSisProd().getValor());
		comunHC.setSistemaProteccion(hc.getParcelaReal().getCosecha()
				.getCapitalesAsegurados().getCapitalAsegurado().get(0)
				.getDatosVariables().getSisProt() == null ? null
				: hc.getParcelaReal().getCosecha().getCapitalesAsegurados()
						.getCapitalAsegurado().get(0).getDatosVariables()
						.getSisProt().getValor());
		comunHC.setEdad(hc.getParcelaReal().getCosecha()
				.getCapitalesAsegurados().getCapitalAsegurado().get(0)
				.getDatosVariables().getEdad() == null ? null
				: hc.getParcelaReal().getCosecha().getCapitalesAsegurados()
						.getCapitalAsegurado().get(0).getDatosVariables()
						.getEdad().getValor());
		comunHC.setDestino(hc.getParcelaReal().getCosecha()
				.getCapitalesAsegurados().getCapitalAsegurado().get(0)
				.getDatosVariables().getDest() == null ? null
				: hc.getParcelaReal().getCosecha().getCapitalesAsegurados()
						.getCapitalAsegurado().get(0).getDatosVariables()
						.getDest().getValor());
		comunHC.setDensidad(hc.getParcelaReal().getCosecha()
				.getCapitalesAsegurados().getCapitalAsegurado().get(0)
				.getDatosVariables().getDens() == null ? null
				: new BigDecimal(hc.getParcelaReal().getCosecha()
						.getCapitalesAsegurados().getCapitalAsegurado().get(0)
						.getDatosVariables().getDens().getValor().longValue()));
		comunHC.setUnidadesM2(hc.getPeritacion().getDatosVariablesPeritacion()
				.getNumUnidM2() == null ? null : new BigDecimal(hc
				.getPeritacion().getDatosVariablesPeritacion().getNumUnidM2()
				.getValor().longValue()));
		comunHC.setUnidadesReales(hc.getPeritacion()
				.getDatosVariablesPeritacion().getNumUnidReales() == null ? null
				: hc.getPeritacion().getDatosVariablesPeritacion()
						.getNumUnidReales().getValor());
		comunHC.setValorAsegurable(hc.getPeritacion()
				.getDatosVariablesPeritacion().getValorAsegurable() == null ? null
				: hc.getPeritacion().getDatosVariablesPeritacion()
						.getValorAsegurable().getValor());
		comunHC.setTipoInstalacion(hc.getParcelaReal().getCosecha()
				.getCapitalesAsegurados().getCapitalAsegurado().get(0)
				.getDatosVariables().getTipInst() == null ? null
				: hc.getParcelaReal().getCosecha().getCapitalesAsegurados()
						.getCapitalAsegurado().get(0).getDatosVariables()
						.getTipInst().getValor());
		comunHC.setEdadCubierta(hc.getParcelaReal().getCosecha()
				.getCapitalesAsegurados().getCapitalAsegurado().get(0)
				.getDatosVariables().getEdadCubi() == null ? null
				: hc.getParcelaReal().getCosecha().getCapitalesAsegurados()
						.getCapitalAsegurado().get(0).getDatosVariables()
						.getEdadCubi().getValor());
		comunHC.setMaterialCubierta(hc.getParcelaReal().getCosecha()
				.getCapitalesAsegurados().getCapitalAsegurado().get(0)
				.getDatosVariables().getMatCubi() == null ? null
				: hc.getParcelaReal().getCosecha().getCapitalesAsegurados()
						.getCapitalAsegurado().get(0).getDatosVariables()
						.getMatCubi().getValor());
		comunHC.setMaterialEstructura(hc.getParcelaReal().getCosecha()
				.getCapitalesAsegurados().getCapitalAsegurado().get(0)
				.getDatosVariables().getMatEstr() == null ? null
				: hc.getParcelaReal().getCosecha().getCapitalesAsegurados()
						.getCapitalAsegurado().get(0).getDatosVariables()
						.getMatEstr().getValor());
		comunHC.setEdadEstructura(hc.getParcelaReal().getCosecha()
				.getCapitalesAsegurados().getCapitalAsegurado().get(0)
				.getDatosVariables().getEdadEstr() == null ? null
				: hc.getParcelaReal().getCosecha().getCapitalesAsegurados()
						.getCapitalAsegurado().get(0).getDatosVariables()
						.getEdadEstr().getValor());
		comunHC.setMetrosCuadrados(hc.getPeritacion()
				.getDatosVariablesPeritacion().getM2Reales() == null ? null
				: hc.getPeritacion().getDatosVariablesPeritacion()
						.getM2Reales().getValor());
		comunHC.setMetrosLineales(hc.getPeritacion()
				.getDatosVariablesPeritacion().getMetReales() == null ? null
				: hc.getPeritacion().getDatosVariablesPeritacion()
						.getMetReales().getValor());
		comunHC.setPenalizacionSigpac(hc.getParcelaReal().getPenalizar());
		comunHC.setDenominacionOrigen(hc.getParcelaReal().getCosecha()
				.getCapitalesAsegurados().getCapitalAsegurado().get(0)
				.getDatosVariables().getCodDO() == null ? null
				: hc.getParcelaReal().getCosecha().getCapitalesAsegurados()
						.getCapitalAsegurado().get(0).getDatosVariables()
						.getCodDO().getValor());
		comunHC.setParcelaRecolectada(hc.getPeritacion()
				.getDatosVariablesPeritacion().getParcelaRecolectada() == null ? null
				: hc.getPeritacion().getDatosVariablesPeritacion()
						.getParcelaRecolectada().getValor());
		// The annulment flag is stored as text, or null when absent.
		comunHC.setAnulaIncluyeHC(hc.getCabecera().getHojaCampoAnulada() == null ? null
				: hc.getCabecera().getHojaCampoAnulada().toString());

		// El primer perito de la lista es el principal
		comunHC.setPeritoNombre(hc.getPeritacion().getPeritos().getPerito()
				.get(0).getNombrePerito());
		// The list needs at least one perito, or get(0) throws.
		comunHC.setPeritoDni(hc.getPeritacion().getPeritos().getPerito().get(0)
				.getNif());
		comunHC.setPeritoCodigo(hc.getPeritacion().getPeritos().getPerito()
				.get(0).getCodigo());
		comunHC.setFirmaPeritoPrincipal(hc.getPeritacion().getPeritos()
				.getPerito().get(0).getFirma());
		// The secondary perito is optional. With a single perito, all four secondary fields are
		// explicitly null.
		if (hc.getPeritacion().getPeritos().getPerito().size() > 1) {
			comunHC.setPeritoSecunNombre(hc.getPeritacion().getPeritos()
					.getPerito().get(1).getNombrePerito());
			comunHC.setPeritoSecunDni(hc.getPeritacion().getPeritos()
					.getPerito().get(1).getNif());
			comunHC.setPeritoSecunCodigo(hc.getPeritacion().getPeritos()
					.getPerito().get(1).getCodigo());
			comunHC.setFirmaPeritoSecundario(hc.getPeritacion().getPeritos()
					.getPerito().get(1).getFirma());
		} else {
			comunHC.setPeritoSecunNombre(null);
			comunHC.setPeritoSecunDni(null);
			comunHC.setPeritoSecunCodigo(null);
			comunHC.setFirmaPeritoSecundario(null);
		}

		// A missing insured name is printed as "" rather than null. The DNI has no such default.
		comunHC.setNombreAsegurado(hc.getCabecera().getAsegurado()
				.getNombreAsegurado() != null ? hc.getCabecera().getAsegurado()
				.getNombreAsegurado() : "");
		comunHC.setDniAsegurado(hc.getCabecera().getAsegurado().getNif());

		// Si hay firma, los datos del firmante sustituyen a los del asegurado
		if (hc.getFirma() != null) {
			// A signature must carry a signer, since toUpperCase is called without a null check.
			// The signer's name and DNI replace the insured's. A null signer name becomes "", but
			// a null DNI is copied as null.
			comunHC.setFirmante(hc.getFirma().getFirmante().toUpperCase());
			comunHC.setNombreAsegurado(hc.getFirma().getNombreFirmante() != null ? hc
					.getFirma().getNombreFirmante() : "");
			comunHC.setDniAsegurado(hc.getFirma().getNifFirma());
			comunHC.setConforme(hc.getFirma().getConforme());
			comunHC.setLugarFirma(hc.getFirma().getLugar());
			// With the date formatted as dd/MM/yyyy, the pieces split on "/" are the day (leading
			// zero kept), the month number passed to Utils.obtenerMes and the year. The place read
			// back from comunHC is the one set just above, so it must be set first. A null place
			// prints as "null".
			if (hc.getFirma().getFechaFirma() != null) {
				String fechaFirma = FechaUtils.DateToString(hc.getFirma()
						.getFechaFirma(), "dd/MM/yyyy");
				comunHC.setFechaHC(comunHC.getLugarFirma() + ", "
						+ fechaFirma.split("/")[0] + " de "
						+ Utils.obtenerMes(Integer.parseInt(fechaFirma.split("/")[1]))
						+ " de " + fechaFirma.split("/")[2]);
			}
			comunHC.setFirmaAsegurado(hc.getFirma().getFirmaAsegurado());
		}

		comunHC.setFechaTasacion(hc.getCabecera().getFechaTasacion());
		// The sketch is converted only when both the wrapper and its file exist; otherwise it is
		// null.
		comunHC.setCroquisParcela(hc.getCroquisParcela() != null
				&& hc.getCroquisParcela().getFile() != null ? ImagenUtils
				.obtenerImagenEnBytes(hc.getCroquisParcela().getFile()) : null);
		// Unlike the other optional fields, both the wrapper and its value are checked here, so a
		// present wrapper with no value also gives null.
		comunHC.setRotacion(hc.getParcelaReal().getCosecha()
				.getCapitalesAsegurados().getCapitalAsegurado().get(0)
				.getDatosVariables().getRot() != null
				&& hc.getParcelaReal().getCosecha().getCapitalesAsegurados()
						.getCapitalAsegurado().get(0).getDatosVariables()
						.getRot().getValor() != null ? hc.getParcelaReal()
				.getCosecha().getCapitalesAsegurados().getCapitalAsegurado()
				.get(0).getDatosVariables().getRot().getValor() : null);
		comunHC.setMinimoIndemnizable(hc.getPeritacion()
				.getDatosVariablesPeritacion().getMinimoIndemnizable() == null ? null
				: hc.getPeritacion().getDatosVariablesPeritacion()
						.getMinimoIndemnizable().getValor());
		comunHC.setMinimoIndemnizableAseg(hc.getPeritacion()
				.getDatosVariablesPeritacion().getPMinIndAseg() == null ? null
				: hc.getPeritacion().getDatosVariablesPeritacion()
						.getPMinIndAseg().getValor());
		comunHC.setValorFijo(hc.getParcelaReal().getCosecha()
				.getCapitalesAsegurados().getCapitalAsegurado().get(0)
				.getDatosVariables().getValFij() == null ? null
				: hc.getParcelaReal().getCosecha().getCapitalesAsegurados()
						.getCapitalAsegurado().get(0).getDatosVariables()
						.getValFij().getValor());
		comunHC.setSistemaAlmacen(hc.getPeritacion()
				.getDatosVariablesPeritacion().getSistemaAlmacen() == null ? null
				: hc.getPeritacion().getDatosVariablesPeritacion()
						.getSistemaAlmacen().getValor());
		comunHC.setDifDias(hc.getPeritacion().getDatosVariablesPeritacion()
				.getDifDias() == null ? null : hc.getPeritacion()
				.getDatosVariablesPeritacion().getDifDias().getValor());
		comunHC.setVisitaAnterior(hc.getPeritacion()
				.getDatosVariablesPeritacion().getVisitaAnterior() == null ? null
				: hc.getPeritacion().getDatosVariablesPeritacion()
						.getVisitaAnterior().getValor());
		comunHC.setFechaAnterior(hc.getPeritacion()
				.getDatosVariablesPeritacion().getFechaAnterior() == null ? null
				: hc.getPeritacion().getDatosVariablesPeritacion()
						.getFechaAnterior().getValor());
		comunHC.setNPlantas1Stro(hc.getPeritacion()
				.getDatosVariablesPeritacion().getNPlantas1Stro() == null ? null
				: hc.getPeritacion().getDatosVariablesPeritacion()
						.getNPlantas1Stro().getValor());
		comunHC.setNPlantas2Stro(hc.getPeritacion()
				.getDatosVariablesPeritacion().getNPlantas2Stro() == null ? null
				: hc.getPeritacion().getDatosVariablesPeritacion()
						.getNPlantas2Stro().getValor());
		comunHC.setPesoPina(hc.getPeritacion().getDatosVariablesPeritacion()
				.getPesoPina() == null ? null : hc.getPeritacion()
				.getDatosVariablesPeritacion().getPesoPina().getValor());
		comunHC.setHojasEFB(hc.getPeritacion().getDatosVariablesPeritacion()
				.getHojasEFB() == null ? null : hc.getPeritacion()
				.getDatosVariablesPeritacion().getHojasEFB().getValor());
		comunHC.setProdPotencial(hc.getPeritacion()
				.getDatosVariablesPeritacion().getProdPotencial() == null ? null
				: hc.getPeritacion().getDatosVariablesPeritacion()
						.getProdPotencial().getValor());
		return comunHC;
	}

}
