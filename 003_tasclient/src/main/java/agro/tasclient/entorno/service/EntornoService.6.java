package agro.tasclient.entorno.service;
import agro.impresionhc.sisco.modelos.PeritacionHC;
import agro.impresionhc.sisco.modelos.VisitaInmediataHC;
import agro.tasclient.utils.Formatos;
import es.agroseguro.tablet2020.model.tasacionhc.TasacionHC;
import es.agroseguro.tablet2020.model.tasacionhc.datostasacionriesgos.DatosTasacionRiesgosInmediataPlatano;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class EntornoService {

	/**
	 * Only ever assigned true in this class and never set back to false, so once one tasacion sets
	 * it, it stays true for every later call on the same instance.
	 */
	private boolean sinMuestreo = false;

	/**
	 * Builds one visit per riesgo a tasar, in list order. The result is an empty list when the
	 * peritación, its riesgos or the riesgo list is null.
	 */
	private List<VisitaInmediataHC> crearResultadoVisitaInmediata(TasacionHC tasacion) {

		List<VisitaInmediataHC> visitas = new ArrayList<VisitaInmediataHC>();

		VisitaInmediataHC visita = null;
		List fechasOcurrencia = null;

		if (tasacion.getPeritacion() != null
				&& tasacion.getPeritacion().getRiesgosPeritacion() != null
				&& tasacion.getPeritacion().getRiesgosPeritacion()
						.getRiesgoTasar() != null) {

			for (int i = 0; i < tasacion.getPeritacion()
					.getRiesgosPeritacion().getRiesgoTasar().size(); i++) {

				visita = new VisitaInmediataHC();
				visita.setRiesgoId(tasacion.getPeritacion()
						.getRiesgosPeritacion().getRiesgoTasar().get(i)
						.getCodigo());
				visita.setRiesgo(tasacion.getPeritacion()
						.getRiesgosPeritacion().getRiesgoTasar().get(i)
						.getDescriptivo());
				// The superficie real comes from the peritación, not from the riesgo, so every
				// visit in the list gets the same value. getDatosVariablesPeritacion() must be
				// non-null here.
				visita.setSuperficieReal(tasacion.getPeritacion()
						.getDatosVariablesPeritacion().getSuperficieReal() == null ? null
						: tasacion.getPeritacion()
								.getDatosVariablesPeritacion()
								.getSuperficieReal().getValor());

				// A fresh list is made for each riesgo so that dates from earlier riesgos do not
				// build up. The dates are joined with "; ". getFechasOcurrencia() must be
				// non-null.
				fechasOcurrencia = new ArrayList();
				// Formatear fechas
				for (int f = 0; f < tasacion.getPeritacion()
						.getRiesgosPeritacion().getRiesgoTasar().get(i)
						.getFechasOcurrencia().getFechaOcurrencia().size(); f++) {

					fechasOcurrencia.add(tasacion.getPeritacion()
							.getRiesgosPeritacion().getRiesgoTasar().get(i)
							.getFechasOcurrencia().getFechaOcurrencia().get(f)
							.getFecha());
				}
				visita.setFechasOcurrencia(Formatos.formatearFechas(
						fechasOcurrencia, "; "));

				// The datos branches are tried in order, and only the first one that is non-null
				// is used. If none matches, the visit is still added with only the riesgo,
				// superficie real and fechas filled in. getDatosTasacionRiesgos() is dereferenced
				// without a null check.
				if (tasacion.getPeritacion().getRiesgosPeritacion()
						.getRiesgoTasar().get(i).getDatosTasacionRiesgos()
						.getDatosTasacionRiesgosInmediataGenerica() != null) {

					visita.setSuperficieAfectada(tasacion.getPeritacion()
							.getRiesgosPeritacion().getRiesgoTasar().get(i)
							.getDatosTasacionRiesgos()
							.getDatosTasacionRiesgosInmediataGenerica()
							.getSuperficieAfectada());

					// Keeps only the part before the first "-", trimmed, so "12 - Texto" gives
					// "12". A value without "-" is kept whole, trimmed. A null code stays null.
					visita.setCompDeduccionCodigo(tasacion.getPeritacion()
							.getRiesgosPeritacion()
							.getRiesgoTasar()
							.get(i)
							.getDatosTasacionRiesgos()
							.getDatosTasacionRiesgosInmediataGenerica()
							.getCodCompensacionDecuccion() == null ? null
							: tasacion.getPeritacion().getRiesgosPeritacion()
									.getRiesgoTasar().get(i)
									.getDatosTasacionRiesgos()
									.getDatosTasacionRiesgosInmediataGenerica()
									.getCodCompensacionDecuccion()
									.split("-")[0].trim());

					visita.setCompDeduccionImporte(tasacion.getPeritacion()
							.getRiesgosPeritacion().getRiesgoTasar().get(i)
							.getDatosTasacionRiesgos()
							.getDatosTasacionRiesgosInmediataGenerica()
							.getImporteCD());

					visita.setLimitePerdidas(tasacion.getPeritacion()
							.getRiesgosPeritacion().getRiesgoTasar().get(i)
							.getDatosTasacionRiesgos()
							.getDatosTasacionRiesgosInmediataGenerica()
							.getLimiteMaxPerdidas());

					// Unlike crearPeritacionHC, this does not check the
					// ResultadoPeritacionInmediataGenerica chain for null before reading it.
					visita.setCapacidadProductiva(tasacion.getPeritacion()
							.getResultadoPeritacion()
							.getResultadoPeritacionInmediataGenerica()
							.getCapacidadProductiva());

					if (tasacion.getPeritacion().getRiesgosPeritacion()
							.getRiesgoTasar().get(i).getDatosTasacionRiesgos()
							.getDatosTasacionRiesgosInmediataGenerica()
							.getEstadoTasacion() != null
							&& !"".equals(tasacion.getPeritacion()
									.getRiesgosPeritacion()
									.getRiesgoTasar()
									.get(i)
									.getDatosTasacionRiesgos()
									.getDatosTasacionRiesgosInmediataGenerica()
									.getEstadoTasacion())) {
						String[] partes = tasacion
								.getPeritacion()
								.getRiesgosPeritacion()
								.getRiesgoTasar()
								.get(i)
								.getDatosTasacionRiesgos()
								.getDatosTasacionRiesgosInmediataGenerica()
								.getEstadoTasacion().split("-");
						// Splits on every "-" and keeps just the first two pieces, so "3 - En
						// curso" gives 3 and "EN CURSO", while "3 - a-b" gives a description of
						// "A". With no "-", the whole value must parse as an integer, or
						// Integer.valueOf throws NumberFormatException.
						if (partes.length > 1) {
							visita.setEstadoTasacion(Integer
									.valueOf(partes[0].trim()));
							visita.setEstadoTasacionDesc(partes[1].trim()
									.toUpperCase());
						} else {
							visita.setEstadoTasacion(Integer
									.valueOf(partes[0].trim()));
							visita.setEstadoTasacionDesc("");
						}

					}

				} else if (tasacion.getPeritacion().getRiesgosPeritacion()
						.getRiesgoTasar().get(i).getDatosTasacionRiesgos()
						.getDatosTasacionRiesgosInstalaciones() != null) {

					// The instalaciones branch fills only the compensación/deducción and estado
					// fields. Superficie afectada, límite de pérdidas and capacidad stay unset.
					visita.setCompDeduccionImporte(tasacion.getPeritacion()
							.getRiesgosPeritacion().getRiesgoTasar().get(i)
							.getDatosTasacionRiesgos()
							.getDatosTasacionRiesgosInstalaciones()
							.getImporteCD());

					visita.setCompDeduccionCodigo(tasacion.getPeritacion()
							.getRiesgosPeritacion()
							.getRiesgoTasar()
							.get(i)
							.getDatosTasacionRiesgos()
							.getDatosTasacionRiesgosInstalaciones()
							.getCodCompensacionDecuccion() == null ? null
							: tasacion.getPeritacion().getRiesgosPeritacion()
									.getRiesgoTasar().get(i)
									.getDatosTasacionRiesgos()
									.getDatosTasacionRiesgosInstalaciones()
									.getCodCompensacionDecuccion()
									.split("-")[0].trim());

					if (tasacion.getPeritacion().getRiesgosPeritacion()
							.getRiesgoTasar().get(i).getDatosTasacionRiesgos()
							.getDatosTasacionRiesgosInstalaciones()
							.getEstadoTasacion() != null
							&& !"".equals(tasacion.getPeritacion()
									.getRiesgosPeritacion()
									.getRiesgoTasar()
									.get(i)
									.getDatosTasacionRiesgos()
									.getDatosTasacionRiesgosInstalaciones()
									.getEstadoTasacion())) {
						String[] partes = tasacion
								.getPeritacion()
								.getRiesgosPeritacion()
								.getRiesgoTasar()
								.get(i)
								.getDatosTasacionRiesgos()
								.getDatosTasacionRiesgosInstalaciones()
								.getEstadoTasacion().split("-");
						if (partes.length > 1) {
							visita.setEstadoTasacion(Integer
									.valueOf(partes[0].trim()));
							visita.setEstadoTasacionDesc(partes[1].trim()
									.toUpperCase());
						} else {
							visita.setEstadoTasacion(Integer
									.valueOf(partes[0].trim()));
							visita.setEstadoTasacionDesc("");
						}

					}

				} else if (tasacion.getPeritacion().getRiesgosPeritacion()
						.getRiesgoTasar().get(i).getDatosTasacionRiesgos()
						.getDatosTasacionRiesgosInmediataPlatano() != null) {
					// The producción potencial is read from the peritación result without a null
					// check and is the same for every plátano riesgo.
					visita.setProduccionPotencial(tasacion.getPeritacion()
							.getResultadoPeritacion()
							.getResultadoPeritacionInmediataPlatano()
							.getProduccionPotencial());

					DatosTasacionRiesgosInmediataPlatano datosTasacionRiesgosInmediataPlatano = tasacion
							.getPeritacion().getRiesgosPeritacion()
							.getRiesgoTasar().get(i).getDatosTasacionRiesgos()
							.getDatosTasacionRiesgosInmediataPlatano();

					// The datos are read once into a local variable here, so the fields below do
					// not repeat the long getter chain.
					visita.setSuperficieAfectada(datosTasacionRiesgosInmediataPlatano
							.getSuperficieAfectada());
					visita.setPorcentajeDanoDefoliacion(datosTasacionRiesgosInmediataPlatano
							.getPorcentajeDefoliacion());

					visita.setPorcentajeDanoMadre(datosTasacionRiesgosInmediataPlatano
							.getPorcentajePMCaidaCantidad());

					visita.setPorcentajeDanoCalidad(datosTasacionRiesgosInmediataPlatano
							.getDanioCalidad());

					visita.setPorcentajeDanoHijas(datosTasacionRiesgosInmediataPlatano
							.getPorcentajeHijas());

					// The total adds defoliación, planta madre caída and calidad but leaves out
					// hijas. For example, 10 + 5 + 2.5 gives 17.5. If any of the three is null,
					// add throws a NullPointerException.
					visita.setPorcentajeDanoTotal(datosTasacionRiesgosInmediataPlatano
							.getPorcentajeDefoliacion()
							.add(datosTasacionRiesgosInmediataPlatano
									.getPorcentajePMCaidaCantidad())
							.add(datosTasacionRiesgosInmediataPlatano
									.getDanioCalidad()));

					visita.setCompDeduccionImporte(datosTasacionRiesgosInmediataPlatano
							.getImporteCD());
					visita.setCompDeduccionCodigo(datosTasacionRiesgosInmediataPlatano
							.getCodCompensacionDecuccion() == null ? null
							: datosTasacionRiesgosInmediataPlatano
									.getCodCompensacionDecuccion().split("-")[0]
									.trim());

					// An empty estado is treated like a missing one, and the estado fields are
					// left unset.
					if (datosTasacionRiesgosInmediataPlatano.getEstadoTasacion() != null
							&& !""
									.equals(datosTasacionRiesgosInmediataPlatano
											.getEstadoTasacion())) {
						String[] partes = datosTasacionRiesgosInmediataPlatano
								.getEstadoTasacion().split("-");
						if (partes.length > 1) {
							visita.setEstadoTasacion(Integer
									.valueOf(partes[0].trim()));
							visita.setEstadoTasacionDesc(partes[1].trim()
									.toUpperCase());
						} else {
							visita.setEstadoTasacion(Integer
									.valueOf(partes[0].trim()));
							visita.setEstadoTasacionDesc("");
						}
					}

				} else if (tasacion.getPeritacion().getRiesgosPeritacion()
						.getRiesgoTasar().get(i).getDatosTasacionRiesgos()
						.getDatosTasacionRiesgosInmediata() != null) {

					visita.setSuperficieAfectada(tasacion.getPeritacion()
							.getRiesgosPeritacion().getRiesgoTasar().get(i)
							.getDatosTasacionRiesgos()
							.getDatosTasacionRiesgosInmediata()
							.getSuperficieAfectada());
					visita.setLimitePerdidas(tasacion.getPeritacion()
							.getRiesgosPeritacion().getRiesgoTasar().get(i)
							.getDatosTasacionRiesgos()
							.getDatosTasacionRiesgosInmediata()
							.getLimiteMaxPerdidas());

					// Capacidad productiva comes from the first source present: the siniestros
					// tempranos sample, then the cuenta de frutos en suelo sample, and otherwise
					// the peritación result. intValue() drops the decimals from the sample values,
					// so 1234.9 becomes 1234. getMuestreo() itself is not null-checked.
					if (tasacion.getMuestreo()
							.getMuestreoCitricosInmediataSiniestrosTempranos() != null) {
						visita.setCapacidadProductiva(new BigDecimal(tasacion
								.getMuestreo()
								.getMuestreoCitricosInmediataSiniestrosTempranos()
								.getResumenMuestreo()
								.getCapacidadProductivaPerito().intValue()));
					} else if (tasacion.getMuestreo()
							.getMuestreoCitricosInmediataCuentaFrutosSuelo() != null) {
						visita.setCapacidadProductiva(new BigDecimal(tasacion
								.getMuestreo()
								.getMuestreoCitricosInmediataCuentaFrutosSuelo()
								.getResumenMuestreo()
								.getDatosVisitasAnteriores()
								.getCapacidadProductiva().intValue()));
					} else {
						visita.setCapacidadProductiva(tasacion
								.getPeritacion().getResultadoPeritacion()
								.getResultadoPeritacionInmediata()
								.getCapacidadProductiva());
					}

					if (tasacion.getPeritacion().getRiesgosPeritacion()
							.getRiesgoTasar().get(i).getDatosTasacionRiesgos()
							.getDatosTasacionRiesgosInmediata()
							.getEstadoTasacion() != null
							&& !""
									.equals(tasacion.getPeritacion()
											.getRiesgosPeritacion()
											.getRiesgoTasar()
											.get(i)
											.getDatosTasacionRiesgos()
											.getDatosTasacionRiesgosInmediata()
											.getEstadoTasacion())) {
						String[] partes = tasacion
								.getPeritacion()
								.getRiesgosPeritacion()
								.getRiesgoTasar()
								.get(i)
								.getDatosTasacionRiesgos()
								.getDatosTasacionRiesgosInmediata()
								.getEstadoTasacion().split("-");
						if (partes.length > 1) {
							visita.setEstadoTasacion(Integer
									.valueOf(partes[0].trim()));
							visita.setEstadoTasacionDesc(partes[1].trim()
									.toUpperCase());
						} else {
							visita.setEstadoTasacion(Integer
									.valueOf(partes[0].trim()));
							visita.setEstadoTasacionDesc("");
						}
					}

				}

				visitas.add(visita);
			}
		}

		return visitas;
	}

	/**
	 * Every text field starts as "" so that the setters below never receive null when the
	 * peritación or its datos variables are absent.
	 */
	private PeritacionHC crearPeritacionHC(TasacionHC tasacion) {

		PeritacionHC peritacionHc = new PeritacionHC();
		String estadoSiniestro = "";
		String estadoVisita = "";
		String marcoPlantacion = "";
		String indicadorDO = "";

		// Matches any getConMuestreo value that contains "N" anywhere, not only one equal to "N".
		if (tasacion.getPeritacion() != null
				&& tasacion.getPeritacion().getMuestroElegido() != null
				&& tasacion.getPeritacion().getMuestroElegido()
						.getConMuestreo() != null
				&& tasacion.getPeritacion().getMuestroElegido()
						.getConMuestreo().contains("N"))
			sinMuestreo = true;

		// Every step below depends on the datos variables. Without them, only the "" defaults and
		// the sinMuestreo check apply.
		if (tasacion.getPeritacion() != null
				&& tasacion.getPeritacion().getDatosVariablesPeritacion() != null) {

			// Estado Fenologico del siniestro
			if (tasacion.getPeritacion().getDatosVariablesPeritacion()
					.getEstadoFenologicoSiniestro1() != null
					&& !""
							.equals(tasacion.getPeritacion()
									.getDatosVariablesPeritacion()
									.getEstadoFenologicoSiniestro1()
									.getValor())
					&& tasacion.getPeritacion().getDatosVariablesPeritacion()
							.getEstadoFenologicoSiniestro2() != null
					&& !""
							.equals(tasacion.getPeritacion()
									.getDatosVariablesPeritacion()
									.getEstadoFenologicoSiniestro2()
									.getValor())) {

				// With both fenological states present and non-empty, they are joined as "A - B".
				// With only one present, that one is used alone. With neither, the value stays "".
				// An empty valor counts as absent.
				estadoSiniestro = tasacion.getPeritacion()
						.getDatosVariablesPeritacion()
						.getEstadoFenologicoSiniestro1().getValor()
						+ " - "
						+ tasacion.getPeritacion()
								.getDatosVariablesPeritacion()
								.getEstadoFenologicoSiniestro2().getValor();
			} else if (tasacion.getPeritacion().getDatosVariablesPeritacion()
					.getEstadoFenologicoSiniestro1() != null
					&& !""
							.equals(tasacion.getPeritacion()
									.getDatosVariablesPeritacion()
									.getEstadoFenologicoSiniestro1()
									.getValor())
					&& (tasacion.getPeritacion()
							.getDatosVariablesPeritacion()
							.getEstadoFenologicoSiniestro2() == null || ""
							.equals(tasacion.getPeritacion()
									.getDatosVariablesPeritacion()
									.getEstadoFenologicoSiniestro2()
									.getValor()))) {

				estadoSiniestro = tasacion.getPeritacion()
						.getDatosVariablesPeritacion()
						.getEstadoFenologicoSiniestro1().getValor();

			} else if ((tasacion.getPeritacion()
					.getDatosVariablesPeritacion()
					.getEstadoFenologicoSiniestro1() == null || ""
					.equals(tasacion.getPeritacion()
							.getDatosVariablesPeritacion()
							.getEstadoFenologicoSiniestro1().getValor()))
					&& tasacion.getPeritacion().getDatosVariablesPeritacion()
							.getEstadoFenologicoSiniestro2() != null
					&& !""
							.equals(tasacion.getPeritacion()
									.getDatosVariablesPeritacion()
									.getEstadoFenologicoSiniestro2().getValor())) {
				estadoSiniestro = tasacion.getPeritacion()
						.getDatosVariablesPeritacion()
						.getEstadoFenologicoSiniestro2().getValor();
			}

			// Estado Fenologico de la visita
			if (tasacion.getPeritacion().getDatosVariablesPeritacion()
					.getEstadoFenologicoVisita1() != null
					&& !""
							.equals(tasacion.getPeritacion()
									.getDatosVariablesPeritacion()
									.getEstadoFenologicoVisita1().getValor())
					&& tasacion.getPeritacion().getDatosVariablesPeritacion()
							.getEstadoFenologicoVisita2() != null
					&& !""
							.equals(tasacion.getPeritacion()
									.getDatosVariablesPeritacion()
									.getEstadoFenologicoVisita2().getValor())) {

				// This follows the same pairing rule as the siniestro state: "A - B", then the
				// single value present, then "".
				estadoVisita = tasacion.getPeritacion()
						.getDatosVariablesPeritacion()
						.getEstadoFenologicoVisita1().getValor()
						+ " - "
						+ tasacion.getPeritacion()
								.getDatosVariablesPeritacion()
								.getEstadoFenologicoVisita2().getValor();

			} else if (tasacion.getPeritacion().getDatosVariablesPeritacion()
					.getEstadoFenologicoVisita1() != null
					&& !""
							.equals(tasacion.getPeritacion()
									.getDatosVariablesPeritacion()
									.getEstadoFenologicoVisita1().getValor())
					&& (tasacion.getPeritacion()
							.getDatosVariablesPeritacion()
							.getEstadoFenologicoVisita2() == null || ""
							.equals(tasacion.getPeritacion()
									.getDatosVariablesPeritacion()
									.getEstadoFenologicoVisita2().getValor()))) {

				estadoVisita = tasacion.getPeritacion()
						.getDatosVariablesPeritacion()
						.getEstadoFenologicoVisita1().getValor();

			} else if ((tasacion.getPeritacion()
					.getDatosVariablesPeritacion()
					.getEstadoFenologicoVisita1() == null || ""
					.equals(tasacion.getPeritacion()
							.getDatosVariablesPeritacion()
							.getEstadoFenologicoVisita1().getValor()))
					&& tasacion.getPeritacion().getDatosVariablesPeritacion()
							.getEstadoFenologicoVisita2() != null
					&& !""
							.equals(tasacion.getPeritacion()
									.getDatosVariablesPeritacion()
									.getEstadoFenologicoVisita2().getValor())) {

				estadoVisita = tasacion.getPeritacion()
						.getDatosVariablesPeritacion()
						.getEstadoFenologicoVisita2().getValor();
			}

			// Marco plantación
			if (tasacion.getPeritacion().getDatosVariablesPeritacion()
					.getMarcoPlantacion1() != null
					&& tasacion.getPeritacion().getDatosVariablesPeritacion()
							.getMarcoPlantacion1().getValor() != null
					&& tasacion.getPeritacion().getDatosVariablesPeritacion()
							.getMarcoPlantacion2() != null
					&& tasacion.getPeritacion().getDatosVariablesPeritacion()
							.getMarcoPlantacion2().getValor() != null) {
				// The marco parts are joined as "6 X 4". Unlike the fenological states, a part
				// only needs a non-null valor here, so an empty value still counts as present.
				marcoPlantacion = tasacion.getPeritacion()
						.getDatosVariablesPeritacion().getMarcoPlantacion1()
						.getValor()
						+ " X "
						+ tasacion.getPeritacion()
								.getDatosVariablesPeritacion()
								.getMarcoPlantacion2().getValor();
			} else if (tasacion.getPeritacion().getDatosVariablesPeritacion()
					.getMarcoPlantacion1() != null
					&& tasacion.getPeritacion().getDatosVariablesPeritacion()
							.getMarcoPlantacion1().getValor() != null
					&& (tasacion.getPeritacion()
							.getDatosVariablesPeritacion()
							.getMarcoPlantacion2() == null || tasacion
							.getPeritacion().getDatosVariablesPeritacion()
							.getMarcoPlantacion2().getValor() == null)) {
				// toString() is used because the valor may be a non-String value.
				marcoPlantacion = tasacion.getPeritacion()
						.getDatosVariablesPeritacion().getMarcoPlantacion1()
						.getValor().toString();
			} else if ((tasacion.getPeritacion()
					.getDatosVariablesPeritacion().getMarcoPlantacion1() == null || tasacion
					.getPeritacion().getDatosVariablesPeritacion()
					.getMarcoPlantacion1().getValor() == null)
					&& tasacion.getPeritacion()
							.getDatosVariablesPeritacion().getMarcoPlantacion2() != null
					&& tasacion.getPeritacion()
							.getDatosVariablesPeritacion().getMarcoPlantacion2()
							.getValor() != null) {
				marcoPlantacion = tasacion.getPeritacion()
						.getDatosVariablesPeritacion().getMarcoPlantacion2()
						.getValor().toString();
			}

			// Capacidad productiva
			if (tasacion.getPeritacion().getResultadoPeritacion() != null
					&& tasacion.getPeritacion().getResultadoPeritacion()
							.getResultadoPeritacionInmediataGenerica() != null
					&& tasacion.getPeritacion().getResultadoPeritacion()
							.getResultadoPeritacionInmediataGenerica()
							.getCapacidadProductiva() != null) {
				// The capacidad productiva is set only when the whole generic result chain is
				// non-null. Otherwise PeritacionHC keeps whatever its constructor gives.
				peritacionHc
						.setCapacidadProductiva(tasacion
								.getPeritacion()
								.getResultadoPeritacion()
								.getResultadoPeritacionInmediataGenerica()
								.getCapacidadProductiva());
			}

			// Indicador DO
			if (tasacion.getPeritacion().getDatosVariablesPeritacion()
					.getIndicadorDO() != null
					&& tasacion.getPeritacion().getDatosVariablesPeritacion()
							.getIndicadorDO().getValor() != null) {
				// Only a trimmed copy is stored, so surrounding blanks never reach the report.
				indicadorDO = tasacion.getPeritacion()
						.getDatosVariablesPeritacion().getIndicadorDO()
						.getValor().trim();
			}
		}

		// These four setters always run, so callers get "" rather than null for any part that
		// could not be built.
		peritacionHc.setEstadoSiniestro(estadoSiniestro);
		peritacionHc.setEstadoVisita(estadoVisita);
		peritacionHc.setMarcoPlantacion(marcoPlantacion);
		peritacionHc.setIndicadorDO(indicadorDO);

		return peritacionHc;
	}

}
