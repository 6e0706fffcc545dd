package agro.tasclient.hojaCampo.controller;

import agro.tasclient.MainApp;
import agro.tasclient.constants.ConstantesValidaciones;
import agro.tasclient.hojaCampo.model.TablaFirma;
import agro.tasclient.utils.Calculos;
import agro.tasclient.utils.ClaseObjetoUtils;
import agro.tasclient.utils.FechaUtils;
import agro.tasclient.utils.FormatUtils;
import agro.tasclient.utils.Formatos;
import agro.tasclient.utils.HojaCampoUtils;
import agro.tasclient.utils.Utils;

import es.agroseguro.tablet2020.model.tasacionhc.RiesgoTasar;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosgenerica.MuestreoGenericaDefinitiva3433;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.StringJoiner;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.fxml.Initializable;

import org.apache.commons.lang3.StringUtils;

/**
 * Controller of the field-sheet signature screen.
 */
public class HojaCampoFirmaController implements Initializable {

    boolean mostrarEspecieCausante = false;

    private Integer modelo;

    private List<String> listaRiesgosPenalizacionRecoleccion = null;

    ObservableList<String> optionsProdAfec = FXCollections.observableArrayList();

    ObservableList<String> optionsCantidad = FXCollections.observableArrayList();

    ObservableList<String> optionsCalidad = FXCollections.observableArrayList();

    ObservableList<String> optionsKgCantidad = FXCollections.observableArrayList();

    ObservableList<String> optionsKgCalidad = FXCollections.observableArrayList();

    ObservableList<String> optionsCodEstTas = FXCollections.observableArrayList();

    /**
     * Adds the sample's value to the option list chosen by tipo (1 production affected, 2 quantity
     * damage, 3 quality damage, 4 kg lost quantity, 5 kg lost quality). It adds nothing when tipo
     * is any other value or the matching field is null. Each list stays free of duplicates.
     */
    private void cargaOptions34(MuestreoGenericaDefinitiva3433 muestreo, int tipo) {
        boolean encontrado = false;
        if (tipo == 1 && muestreo.getProduccionAfectada() != null) {
            for (int i = 0; i < optionsProdAfec.size(); i++) {
                if (optionsProdAfec.get(i).equals(Utils.integerToString(muestreo.getProduccionAfectada()))) {
                    encontrado = true;
                    break;
                }
            }

            if (false == encontrado) {
                optionsProdAfec.add(Utils.integerToString(muestreo.getProduccionAfectada()));
            }
        } else if (tipo == 2 && muestreo.getDanioCantidad() != null) {
            for (int i = 0; i < optionsCantidad.size(); i++) {
                // The value is compared in the same rounded, formatted and trimmed form it is
                // stored in, so duplicates are detected after formatting. For example 12.341 and
                // 12.344 both round to 12.34 and give a single entry.
                if (optionsCantidad.get(i).equals(FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(muestreo.getDanioCantidad().doubleValue(), 2), false).trim())) {
                    encontrado = true;
                    break;
                }
            }

            if (false == encontrado) {
                optionsCantidad.add(FormatUtils.doubleToLocalCurrencyStringFormatted(Double.valueOf(Calculos.redondear(muestreo.getDanioCantidad().doubleValue(), 2)), Boolean.valueOf(false)).trim());
            }
        } else if (tipo == 3 && muestreo.getDanioCalidad() != null) {
            for (int i = 0; i < optionsCalidad.size(); i++) {
                if (optionsCalidad.get(i).equals(FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(muestreo.getDanioCalidad().doubleValue(), 2), false).trim())) {
                    encontrado = true;
                    break;
                }
            }

            if (false == encontrado) {
                optionsCalidad.add(FormatUtils.doubleToLocalCurrencyStringFormatted(Double.valueOf(Calculos.redondear(muestreo.getDanioCalidad().doubleValue(), 2)), Boolean.valueOf(false)).trim());
            }
        } else if (tipo == 4 && muestreo.getKgPerdidosCantidad() != null) {
            for (int i = 0; i < optionsKgCantidad.size(); i++) {
                if (optionsKgCantidad.get(i).equals(Utils.integerToString(muestreo.getKgPerdidosCantidad()))) {
                    encontrado = true;
                    break;
                }
            }

            if (false == encontrado) {
                optionsKgCantidad.add(Utils.integerToString(muestreo.getKgPerdidosCantidad()));
            }
        } else if (tipo == 5 && muestreo.getKgPerdidosCalidad() != null) {
            for (int i = 0; i < optionsKgCalidad.size(); i++) {
                if (optionsKgCalidad.get(i).equals(Utils.integerToString(muestreo.getKgPerdidosCalidad()))) {
                    encontrado = true;
                    break;
                }
            }

            if (false == encontrado) {
                optionsKgCalidad.add(Utils.integerToString(muestreo.getKgPerdidosCalidad()));
            }
        }
    }

    /**
     * Sorts the code options by the digits each entry contains, ignoring every other character.
     * For example "B9" sorts before "A10" (9 < 10). An entry with no digits counts as 0, and
     * entries with equal numbers keep their relative order because Collections.sort is stable.
     */
    private void ordenarItems() {
        Collections.sort(this.optionsCodEstTas, new Comparator<String>() {

            public int compare(String a, String b) {
                return this.extractInt(a) - this.extractInt(b);
            }

            int extractInt(String str) {
                String num = str.replaceAll("\\D", "");
                return num.isEmpty() ? 0 : Integer.parseInt(num);
            }
        });
    }

    /**
     * Builds the signature row for a definitive appraisal. The first argument is used as the
     * position in riesgos, and idMuestreo selects the sampling type. If any argument is null or
     * the list check fails, the row comes back empty.
     */
    private TablaFirma cargarDatosTablaDefinitiva(Integer modelo, List<RiesgoTasar> riesgos, Integer idMuestreo) {
        TablaFirma oTabla = new TablaFirma();
        if (modelo != null && Utils.collectionNullCheck(riesgos) && idMuestreo != null) {
            // ruta de getters hasta los datos de tasacion del tipo de muestreo
            StringJoiner rutaGetter = new StringJoiner(".");
            rutaGetter.add("getDatosTasacionRiesgos()");
            rutaGetter.add(Utils.stringNullCheck(ConstantesValidaciones.LISTADO_METODOS_ACCESO_TASACION.get(idMuestreo)));
            oTabla.setRiesgo(((RiesgoTasar)riesgos.get(modelo)).getCodigo() + "-" + ((RiesgoTasar)riesgos.get(modelo)).getDescriptivo());
            StringJoiner fechas = new StringJoiner(";");
            ((RiesgoTasar)riesgos.get(modelo)).getFechasOcurrencia().getFechaOcurrencia().forEach((f) -> {
                fechas.add(FechaUtils.DateToString(f.getFecha(), "dd/MM/yyyy"));
            });
            oTabla.setFechaOcurrencia(fechas.toString());
            // Affected surface is rounded to 2 decimals and written with a comma separator.
            oTabla.setSupAfec(FormatUtils.bigDecimalToString(Calculos.redondearBigdecimal((BigDecimal)ClaseObjetoUtils.getValueFromNestedGetterMethod((RiesgoTasar)riesgos.get(modelo), rutaGetter.toString().concat(".getSuperficieAfectada()")), 2), ","));
            // Sampling type 109 leaves the affected production column unset.
            if (!idMuestreo.equals(109)) {
                oTabla.setProdAfec(Utils.integerToString((Integer)ClaseObjetoUtils.getValueFromNestedGetterMethod((RiesgoTasar)riesgos.get(modelo), rutaGetter.toString().concat(".getProduccionAfectada()"))));
            }

            // Type 105 shows damage and control data instead of the quantity and quality columns.
            if (idMuestreo.equals(105)) {
                oTabla.setDanio(FormatUtils.bigDecimalToString((BigDecimal)ClaseObjetoUtils.getValueFromNestedGetterMethod((RiesgoTasar)riesgos.get(modelo), rutaGetter.toString().concat(".getDanio()")), ","));
                oTabla.setDatosControl(Utils.integerToString((Integer)ClaseObjetoUtils.getValueFromNestedGetterMethod((RiesgoTasar)riesgos.get(modelo), rutaGetter.toString().concat(".getDatosControl()"))));
            } else {
                // Types 104, 107 and 114 show affections, increment and a coefficient. Type 114
                // takes the mean production coefficient, and the others take the guarantee
                // extension coefficient.
                if (idMuestreo.equals(104) || idMuestreo.equals(107) || idMuestreo.equals(114)) {
                    oTabla.setAfeccionCantidad(FormatUtils.bigDecimalToString((BigDecimal)ClaseObjetoUtils.getValueFromNestedGetterMethod((RiesgoTasar)riesgos.get(modelo), rutaGetter.toString().concat(".getAfeccionCantidad()")), ","));
                    oTabla.setAfeccionCalidad(FormatUtils.bigDecimalToString((BigDecimal)ClaseObjetoUtils.getValueFromNestedGetterMethod((RiesgoTasar)riesgos.get(modelo), rutaGetter.toString().concat(".getAfeccionCalidad()")), ","));
                    oTabla.setIncremento(FormatUtils.bigDecimalToString((BigDecimal)ClaseObjetoUtils.getValueFromNestedGetterMethod((RiesgoTasar)riesgos.get(modelo), rutaGetter.toString().concat(".getIncremento()")), ","));
                    if (idMuestreo.equals(114)) {
                        oTabla.setCoeficiente(FormatUtils.bigDecimalToString((BigDecimal)ClaseObjetoUtils.getValueFromNestedGetterMethod((RiesgoTasar)riesgos.get(modelo), rutaGetter.toString().concat(".getCoeficienteMedioProduccion()")), ","));
                    } else {
                        oTabla.setCoeficiente(FormatUtils.bigDecimalToString((BigDecimal)ClaseObjetoUtils.getValueFromNestedGetterMethod((RiesgoTasar)riesgos.get(modelo), rutaGetter.toString().concat(".getCoeficienteExtGarantias()")), ","));
                    }

                    // This must run after the coefficient above, because for type 107 it
                    // overwrites that value with the harvest coefficient when the risk code is in
                    // the penalty list.
                    if (idMuestreo.equals(107) && this.listaRiesgosPenalizacionRecoleccion.contains(((RiesgoTasar)riesgos.get(modelo)).getCodigo())) {
                        oTabla.setCoeficiente(FormatUtils.bigDecimalToString((BigDecimal)ClaseObjetoUtils.getValueFromNestedGetterMethod((RiesgoTasar)riesgos.get(modelo), rutaGetter.toString().concat(".getCoeficienteRecoleccion()")), ","));
                    }
                } else {
                    // The remaining types, except 109, show kilos lost by quantity and quality.
                    if (!idMuestreo.equals(109)) {
                        oTabla.setKgCantidad(Utils.integerToString((Integer)ClaseObjetoUtils.getValueFromNestedGetterMethod((RiesgoTasar)riesgos.get(modelo), rutaGetter.toString().concat(".getKilosPerdidosCantidad()"))));
                        oTabla.setKgCalidad(Utils.integerToString((Integer)ClaseObjetoUtils.getValueFromNestedGetterMethod((RiesgoTasar)riesgos.get(modelo), rutaGetter.toString().concat(".getKilosPerdidosCalidad()"))));
                    }
                }

                // Every type except 105 fills quantity and quality damage.
                oTabla.setCantidad(FormatUtils.bigDecimalToString((BigDecimal)ClaseObjetoUtils.getValueFromNestedGetterMethod((RiesgoTasar)riesgos.get(modelo), rutaGetter.toString().concat(".getDanioCantidad()")), ","));
                oTabla.setCalidad(FormatUtils.bigDecimalToString((BigDecimal)ClaseObjetoUtils.getValueFromNestedGetterMethod((RiesgoTasar)riesgos.get(modelo), rutaGetter.toString().concat(".getDanioCalidad()")), ","));
            }

            // Appraisal state, compensation code and compensation amount are set for every
            // sampling type.
            oTabla.setCodEstTas(Utils.nullCheck(ClaseObjetoUtils.getValueFromNestedGetterMethod((RiesgoTasar)riesgos.get(modelo), rutaGetter.toString().concat(".getEstadoTasacion()"))));
            oTabla.setCompen_deduc2(Utils.nullCheck(ClaseObjetoUtils.getValueFromNestedGetterMethod((RiesgoTasar)riesgos.get(modelo), rutaGetter.toString().concat(".getCodCompensacionDecuccion()"))));
            oTabla.setCompen_deduc1(FormatUtils.bigDecimalToString((BigDecimal)ClaseObjetoUtils.getValueFromNestedGetterMethod((RiesgoTasar)riesgos.get(modelo), rutaGetter.toString().concat(".getImporteCD()")), ","));
        }

        return oTabla;
    }

    /**
     * Builds the signature row for an immediate appraisal. It follows the same argument rules and
     * getter path as the definitive version and returns an empty row on null input.
     */
    private TablaFirma cargarDatosTablaInmediata(Integer modelo, List<RiesgoTasar> riesgos, Integer idMuestreo) {
        TablaFirma oTabla = new TablaFirma();
        if (modelo != null && Utils.collectionNullCheck(riesgos) && idMuestreo != null) {
            StringJoiner rutaGetter = new StringJoiner(".");
            rutaGetter.add("getDatosTasacionRiesgos()");
            rutaGetter.add(Utils.stringNullCheck(ConstantesValidaciones.LISTADO_METODOS_ACCESO_TASACION.get(idMuestreo)));
            oTabla.setRiesgo(((RiesgoTasar)riesgos.get(modelo)).getCodigo() + "-" + ((RiesgoTasar)riesgos.get(modelo)).getDescriptivo());
            StringJoiner fechas = new StringJoiner(";");
            ((RiesgoTasar)riesgos.get(modelo)).getFechasOcurrencia().getFechaOcurrencia().forEach((f) -> {
                fechas.add(FechaUtils.DateToString(f.getFecha(), "dd/MM/yyyy"));
            });
            oTabla.setFechaOcurrencia(fechas.toString());
            oTabla.setSupAfec(FormatUtils.bigDecimalToString(Calculos.redondearBigdecimal((BigDecimal)ClaseObjetoUtils.getValueFromNestedGetterMethod((RiesgoTasar)riesgos.get(modelo), rutaGetter.toString().concat(".getSuperficieAfectada()")), 2), ","));
            // Type 108 shows defoliation, fallen mother plant, quality and daughter plant
            // percentages instead of the maximum loss limit. All of these are rounded to 2
            // decimals.
            if (!idMuestreo.equals(108)) {
                oTabla.setLMP(FormatUtils.bigDecimalToString(Calculos.redondearBigdecimal((BigDecimal)ClaseObjetoUtils.getValueFromNestedGetterMethod((RiesgoTasar)riesgos.get(modelo), rutaGetter.toString().concat(".getLimiteMaxPerdidas()")), 2), ","));
            } else {
                oTabla.setDefoliacionCantidadCalidad(FormatUtils.bigDecimalToString(Calculos.redondearBigdecimal((BigDecimal)ClaseObjetoUtils.getValueFromNestedGetterMethod((RiesgoTasar)riesgos.get(modelo), rutaGetter.toString().concat(".getPorcentajeDefoliacion()")), 2), ","));
                oTabla.setPlantaMadreCaida(FormatUtils.bigDecimalToString(Calculos.redondearBigdecimal((BigDecimal)ClaseObjetoUtils.getValueFromNestedGetterMethod((RiesgoTasar)riesgos.get(modelo), rutaGetter.toString().concat(".getPorcentajePMCaidaCantidad()")), 2), ","));
                oTabla.setCalidad(FormatUtils.bigDecimalToString(Calculos.redondearBigdecimal((BigDecimal)ClaseObjetoUtils.getValueFromNestedGetterMethod((RiesgoTasar)riesgos.get(modelo), rutaGetter.toString().concat(".getDanioCalidad()")), 2), ","));
                oTabla.setDanioPlantasHijas(FormatUtils.bigDecimalToString(Calculos.redondearBigdecimal((BigDecimal)ClaseObjetoUtils.getValueFromNestedGetterMethod((RiesgoTasar)riesgos.get(modelo), rutaGetter.toString().concat(".getPorcentajeHijas()")), 2), ","));
            }

            // Types 101, 103 and 106 leave the compensation/deduction columns unset.
            if (!idMuestreo.equals(103) && !idMuestreo.equals(101) && !idMuestreo.equals(106)) {
                oTabla.setCompen_deduc1(FormatUtils.bigDecimalToString((BigDecimal)ClaseObjetoUtils.getValueFromNestedGetterMethod((RiesgoTasar)riesgos.get(modelo), rutaGetter.toString().concat(".getImporteCD()")), ","));
                oTabla.setCompen_deduc2(Utils.nullCheck(ClaseObjetoUtils.getValueFromNestedGetterMethod((RiesgoTasar)riesgos.get(modelo), rutaGetter.toString().concat(".getCodCompensacionDecuccion()"))));
            }

            oTabla.setCodEstTas(Utils.nullCheck(ClaseObjetoUtils.getValueFromNestedGetterMethod((RiesgoTasar)riesgos.get(modelo), rutaGetter.toString().concat(".getEstadoTasacion()"))));
        }

        return oTabla;
    }

    /**
     * Rebuilds MainApp.oListRiesgosFirma with one row per risk, in list order. The list is cleared
     * first so repeated loads do not duplicate rows. With no risks the table ends up empty.
     */
    public void loadDatosTabla() {
        MainApp.oListRiesgosFirma.clear();
        List<RiesgoTasar> listaRiesgos = HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC);
        if (!Utils.collectionNullCheck(listaRiesgos))
            listaRiesgos = new ArrayList<RiesgoTasar>();

        // i is the position of the current risk. It is passed to the row builders and also used to
        // index the appraisal's risk list, so rows line up with both lists by position.
        int i = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        for (RiesgoTasar item : listaRiesgos) {
            TablaFirma oTabla = new TablaFirma();
            // con esto obtengo el riesgo con el formato Ej. 20-FRIO LIMA
            oTabla.setRiesgo(item.getCodigo() + "-" + item.getDescriptivo());
            // Codes 17 and 92 turn on the causing species flag. Nothing here sets it back to
            // false, so once set it stays on across reloads.
            if (StringUtils.isNotBlank(item.getCodigo())
                    && ("17".equals(item.getCodigo()) || "92".equals(item.getCodigo())))
                mostrarEspecieCausante = true;

            // obtenemos las fechas de ocurrencia y las recorremos, formateando cada
            // elemento y obteniendo la fecha con el formato dd/MM/yyyy
            String fechasOcurrencias = "";
            // Occurrence dates are joined as "dd/MM/yyyy;dd/MM/yyyy" with no trailing separator,
            // and an empty date list gives "".
            for (int j = 0; j < item.getFechasOcurrencia().getFechaOcurrencia().size(); j++) {
                String fechaOcurrencia = sdf
                        .format(item.getFechasOcurrencia().getFechaOcurrencia().get(j).getFecha());
                if (j > 0)
                    fechasOcurrencias = fechasOcurrencias + ";" + fechaOcurrencia;
                else
                    fechasOcurrencias = fechaOcurrencia;
            }
            oTabla.setFechaOcurrencia(fechasOcurrencias);

            // si el tipo seguro es menor a 100 es parcela si no instalaciones
            if (MainApp.tasacionHC.getParcelaReal().getCosecha() != null) {
                // Only the first insured capital's type decides the branch: below 100 is a parcel,
                // otherwise an installation.
                if (MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado()
                        .get(0).getTipo() < 100) {
                    // obtenemos el tipo de trabajo para saber si es definitivo o
                    // inmediato
                    if (MainApp.tasacionHC.getIdentificador().getTipoTrabajoServidor() != null) {
                        // Server work type 1 loads the immediate layout, and any other non-null
                        // value loads the definitive one. When it is null the row keeps only the
                        // risk and dates.
                        if (MainApp.tasacionHC.getIdentificador().getTipoTrabajoServidor() == 1) {
                            NumberFormat format2 = NumberFormat.getNumberInstance(Locale.FRANCE);
                            try {
                                format2.parse("265,858");
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // These builders replace oTabla entirely, so the risk and dates set
                            // above survive only because the builders set them again. this.modelo
                            // is the sampling type, and if it is null the row comes back empty.
                            oTabla = cargarDatosTablaInmediata(i, listaRiesgos, this.modelo);
                        } else {
                            oTabla = cargarDatosTablaDefinitiva(i, listaRiesgos, this.modelo);
                        }
                    }
                } else {
                    // cargamos el valor total de la instalacion
                    if (MainApp.tasacionHC.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i)
                            .getDatosTasacionRiesgos().getDatosTasacionRiesgosInstalaciones().getImporteVT() != null) {
                        // In the installation branch every missing value is shown as "0" rather
                        // than left blank.
                        oTabla.setValorTotalDan1(Formatos.formatearSalidaNumero(MainApp.tasacionHC.getPeritacion()
                                .getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos()
                                .getDatosTasacionRiesgosInstalaciones().getImporteVT()));
                    } else
                        oTabla.setValorTotalDan1("0");
                    // cargamos el codigo del valor total de la instalacion
                    if (MainApp.tasacionHC.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i)
                            .getDatosTasacionRiesgos().getDatosTasacionRiesgosInstalaciones().getCodValorTotal() != null) {
                        oTabla.setValorTotalDan2(MainApp.tasacionHC.getPeritacion().getRiesgosPeritacion()
                                .getRiesgoTasar().get(i).getDatosTasacionRiesgos()
                                .getDatosTasacionRiesgosInstalaciones().getCodValorTotal());
                    } else
                        oTabla.setValorTotalDan2("0");
                    // cargamos el importe de compensacion/deduccion de la instalacion
                    if (MainApp.tasacionHC.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i)
                            .getDatosTasacionRiesgos().getDatosTasacionRiesgosInstalaciones().getImporteCD() != null) {
                        oTabla.setCompen_deduc1(Formatos.formatearSalidaNumero(MainApp.tasacionHC.getPeritacion()
                                .getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos()
                                .getDatosTasacionRiesgosInstalaciones().getImporteCD()));
                    } else
                        oTabla.setCompen_deduc1("0");
                    // cargamos el codigo de compensacion/deduccion
                    if (MainApp.tasacionHC.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i)
                            .getDatosTasacionRiesgos().getDatosTasacionRiesgosInstalaciones()
                            .getCodCompensacionDecuccion() != null) {
                        oTabla.setCompen_deduc2(MainApp.tasacionHC.getPeritacion().getRiesgosPeritacion()
                                .getRiesgoTasar().get(i).getDatosTasacionRiesgos()
                                .getDatosTasacionRiesgosInstalaciones().getCodCompensacionDecuccion());
                    } else
                        oTabla.setCompen_deduc2("0");
                    // cargamos el estado de tasacion
                    if (MainApp.tasacionHC.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i)
                            .getDatosTasacionRiesgos().getDatosTasacionRiesgosInstalaciones()
                            .getEstadoTasacion() != null) {
                        oTabla.setCodEstTas(MainApp.tasacionHC.getPeritacion().getRiesgosPeritacion().getRiesgoTasar()
                                .get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosInstalaciones()
                                .getEstadoTasacion());
                    } else
                        oTabla.setCodEstTas("0");
                }
            }
            // The row is added even when no branch filled it, so the table always has one row per
            // risk.
            MainApp.oListRiesgosFirma.add(oTabla);
            i++;
        }
    }

}
