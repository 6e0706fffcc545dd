/*
 * Loads a hoja de campo as a TasacionHC object graph through JAXB, either by unmarshalling a
 * stored tasacion XML directly or by unmarshalling a predocumento and mapping it field by field
 * into a new tasacion. cargarTasacion is the entry point: it fetches the XML text through
 * HojaCampoService, picks the predocumento or tasacion schema by modelo, and for modelos 1 and 9
 * runs the mapper chain in inicializarTasacionHC. The single enum instance keeps the parsed
 * predocumentoHC, the resulting tasacionHC and two flags that one mapper sets and a later one
 * reads, so the mapper order matters.
 */
package agro.tasclient.hojaCampo.service;

import agro.tasclient.MainApp;
import agro.tasclient.condicionado.service.CondicionadoService;
import agro.tasclient.hojaCampo.conjunta.GeneracionTasacionConjunta;
import agro.tasclient.hojaCampo.model.CboCotos;
import agro.tasclient.utils.HojaCampoUtils;
import agro.tasclient.utils.FechaUtils;
import agro.tasclient.utils.Utils;

import es.agroseguro.tablet2020.model.datosperitacion.CapacidadProductiva;
import es.agroseguro.tablet2020.model.datosperitacion.CodReduccion;
import es.agroseguro.tablet2020.model.datosperitacion.DatosPeritacion;
import es.agroseguro.tablet2020.model.datosperitacion.DifDias;
import es.agroseguro.tablet2020.model.datosperitacion.EstadoFenologico;
import es.agroseguro.tablet2020.model.datosperitacion.FechaAnterior;
import es.agroseguro.tablet2020.model.datosperitacion.FechaRecoleccion;
import es.agroseguro.tablet2020.model.datosperitacion.FechaSiembraTrasplante;
import es.agroseguro.tablet2020.model.datosperitacion.Floracion;
import es.agroseguro.tablet2020.model.datosperitacion.HojasEFB;
import es.agroseguro.tablet2020.model.datosperitacion.IndicadorDO;
import es.agroseguro.tablet2020.model.datosperitacion.Marco;
import es.agroseguro.tablet2020.model.datosperitacion.MinIndem;
import es.agroseguro.tablet2020.model.datosperitacion.NPlantas1Stro;
import es.agroseguro.tablet2020.model.datosperitacion.NPlantas2Stro;
import es.agroseguro.tablet2020.model.datosperitacion.NumeroUnidadesM2;
import es.agroseguro.tablet2020.model.datosperitacion.POcupacion;
import es.agroseguro.tablet2020.model.datosperitacion.ParcelaRecolectada;
import es.agroseguro.tablet2020.model.datosperitacion.ParcelaSuperficie;
import es.agroseguro.tablet2020.model.datosperitacion.PesoPina;
import es.agroseguro.tablet2020.model.datosperitacion.Polinizador;
import es.agroseguro.tablet2020.model.datosperitacion.PorcentajeMinIndem;
import es.agroseguro.tablet2020.model.datosperitacion.ProdPotencial;
import es.agroseguro.tablet2020.model.datosperitacion.SistemaAlmacen;
import es.agroseguro.tablet2020.model.datosperitacion.ValorAsegurable;
import es.agroseguro.tablet2020.model.datosperitacion.VarPolinizador;
import es.agroseguro.tablet2020.model.datosperitacion.VisitaAnterior;
import es.agroseguro.tablet2020.model.datosvariables.CaracteristicasExplotacion;
import es.agroseguro.tablet2020.model.datosvariables.CicloCultivo;
import es.agroseguro.tablet2020.model.datosvariables.CodigoCertificado;
import es.agroseguro.tablet2020.model.datosvariables.CodigoReduccionRdtos;
import es.agroseguro.tablet2020.model.datosvariables.DatosVariables;
import es.agroseguro.tablet2020.model.datosvariables.DenominacionOrigen;
import es.agroseguro.tablet2020.model.datosvariables.Densidad;
import es.agroseguro.tablet2020.model.datosvariables.Destino;
import es.agroseguro.tablet2020.model.datosvariables.Edad;
import es.agroseguro.tablet2020.model.datosvariables.EdadCubierta;
import es.agroseguro.tablet2020.model.datosvariables.EdadEstructura;
import es.agroseguro.tablet2020.model.datosvariables.MaterialCubierta;
import es.agroseguro.tablet2020.model.datosvariables.MaterialEstructura;
import es.agroseguro.tablet2020.model.datosvariables.MedidaPreventiva;
import es.agroseguro.tablet2020.model.datosvariables.MetrosCuadrados;
import es.agroseguro.tablet2020.model.datosvariables.MetrosLineales;
import es.agroseguro.tablet2020.model.datosvariables.NumeroAniosDesdeDescorche;
import es.agroseguro.tablet2020.model.datosvariables.NumeroAniosDesdePoda;
import es.agroseguro.tablet2020.model.datosvariables.NumeroUnidades;
import es.agroseguro.tablet2020.model.datosvariables.Pendiente;
import es.agroseguro.tablet2020.model.datosvariables.PracticaCultural;
import es.agroseguro.tablet2020.model.datosvariables.Rotacion;
import es.agroseguro.tablet2020.model.datosvariables.SistemaConduccion;
import es.agroseguro.tablet2020.model.datosvariables.SistemaCultivo;
import es.agroseguro.tablet2020.model.datosvariables.SistemaProduccion;
import es.agroseguro.tablet2020.model.datosvariables.SistemaProteccion;
import es.agroseguro.tablet2020.model.datosvariables.TipoInstalacion;
import es.agroseguro.tablet2020.model.datosvariables.TipoMarcoPlantacion;
import es.agroseguro.tablet2020.model.datosvariables.TipoMasa;
import es.agroseguro.tablet2020.model.datosvariables.TipoPlantacion;
import es.agroseguro.tablet2020.model.datosvariables.TipoSubvencionDeclaradaParcela;
import es.agroseguro.tablet2020.model.datosvariables.TipoTerreno;
import es.agroseguro.tablet2020.model.datosvariables.ValorFijo;
import es.agroseguro.tablet2020.model.infoadicional.polizars.ParcelaRS;
import es.agroseguro.tablet2020.model.predocumento.CapitalAsegurado;
import es.agroseguro.tablet2020.model.predocumento.CapitalesAsegurados;
import es.agroseguro.tablet2020.model.predocumento.CondicionadoRiesgo;
import es.agroseguro.tablet2020.model.predocumento.Cosecha;
import es.agroseguro.tablet2020.model.predocumento.Encargo;
import es.agroseguro.tablet2020.model.predocumento.Identificador;
import es.agroseguro.tablet2020.model.predocumento.Incidencia;
import es.agroseguro.tablet2020.model.predocumento.Incidencias;
import es.agroseguro.tablet2020.model.predocumento.Predocumento;
import es.agroseguro.tablet2020.model.predocumento.RiesgoTasar;
import es.agroseguro.tablet2020.model.predocumento.Siniestro;
import es.agroseguro.tablet2020.model.predocumento.TasacionAnterior;
import es.agroseguro.tablet2020.model.tasacionhc.Cabecera;
import es.agroseguro.tablet2020.model.tasacionhc.CondicionadoRiesgos;
import es.agroseguro.tablet2020.model.tasacionhc.DatosAdicionales;
import es.agroseguro.tablet2020.model.tasacionhc.DatosAdicionalesExcel;
import es.agroseguro.tablet2020.model.tasacionhc.DatosAforo;
import es.agroseguro.tablet2020.model.tasacionhc.DatosTasacionRiesgos;
import es.agroseguro.tablet2020.model.tasacionhc.DocumentosAdjuntos;
import es.agroseguro.tablet2020.model.tasacionhc.Encargos;
import es.agroseguro.tablet2020.model.tasacionhc.Firma;
import es.agroseguro.tablet2020.model.tasacionhc.ObjectFactory;
import es.agroseguro.tablet2020.model.tasacionhc.Parcela;
import es.agroseguro.tablet2020.model.tasacionhc.Peritacion;
import es.agroseguro.tablet2020.model.tasacionhc.ResultadoPeritacion;
import es.agroseguro.tablet2020.model.tasacionhc.RiesgosTasar;
import es.agroseguro.tablet2020.model.tasacionhc.Siniestros;
import es.agroseguro.tablet2020.model.tasacionhc.TasacionHC;
import es.agroseguro.tablet2020.model.tasacionhc.TasacionesAnteriores;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.Muestreo;
import es.agroseguro.tipostablet2020.Ambito;
import es.agroseguro.tipostablet2020.DatoAdicionalAlfaNumerico;
import es.agroseguro.tipostablet2020.DatoAdicionalNumerico;
import es.agroseguro.tipostablet2020.SIGPAC;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.ValidationEvent;
import javax.xml.bind.ValidationEventHandler;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.apache.log4j.Logger;
import org.xml.sax.SAXException;

import static javax.xml.XMLConstants.W3C_XML_SCHEMA_NS_URI;

/**
 * Holds a single constant, so every caller shares the fields below; each load replaces
 * predocumentoHC, tasacionHC, the JAXB context and the unmarshaller, and nothing here keeps the
 * state of one hoja de campo apart from the next.
 */
public enum HojaCampoJAXBService {

	//solo aqui creamos una instancia
    INSTANCE;

    public final static int MODELO_X = 1;
	   
    /**
     * Last predocumento parsed by getTasacionDesdePredocumentoXML; every mapper reads from it, so
     * it must be loaded before inicializarTasacionHC runs. For modelos other than 1 and 9 it is
     * not touched and keeps whatever an earlier load left in it.
     */
    public Predocumento predocumentoHC;	 
	/**
	 * Tasacion being edited: set by the tasacion-XML path, rebuilt from scratch by
	 * inicializarTasacionHC, set to null when getTasacionHCDB fails, or replaced directly through
	 * setTasacionHC.
	 */
	private TasacionHC tasacionHC;	
	
	public HojaCampoUtils hojaCampoXML;
	public byte [] xml;
	
	/**
	 * contexto and unmarshaller are rebuilt by each parse method for the package held in
	 * contextPath; both unmarshaller getters call contexto.createUnmarshaller, so contexto must be
	 * assigned before either getter runs.
	 */
	private JAXBContext contexto = null;  
	/**
	 * The ObjectFactory class and instance are loaded reflectively from contextPath at the start
	 * of each parse method, before the JAXBContext is created.
	 */
	private Class objectFactoryClass = null;
	private Object objectFactory = null; 
	private Marshaller marshaller = null;	
	private Unmarshaller unmarshaller = null;

	/**
	 * Package of the JAXB model currently being read, either the tasacionhc or the predocumento
	 * package; the JAXBContext is created from this name.
	 */
	private String contextPath = null;
	
	
	//Añadidos temporales para incidencias que se crearan dependiendo si la parcela tiene una 
	//medida preventiva variedad
	private boolean existenMedidasPreventivas=false;	
	
	//Añadidos temporales para incidencias que se crearan dependiendo si la parcela tiene destino
	//Semilla certificada
	private boolean existeDestinoSemillaCertificada=false;
	
	private final static Logger LOGGER = Logger.getLogger(HojaCampoJAXBService.class);

	//nos cargamos el modelo y la tasacionHC
	public void cargarTasacion(Identificador identificador,String modelo) {
        try {

			// Both flags belong to a single load: they are cleared here, may be raised while the
			// policy capital is mapped in mapperParcelaContratacionDesdePoliza, and are read when
			// mapperSiniestros appends the extra siniestros. Clearing them first keeps a previous
			// hoja de campo from adding its incidencias to this one.
			existenMedidasPreventivas=false;
			existeDestinoSemillaCertificada=false;

			// A failure inside has already set tasacionHC to null and comes back as a
			// RuntimeException, so the mapping below is skipped and the catch prints it.
			getTasacionHCDB(identificador,modelo);

        	// Solo inicializamos la tasacion a partir del predocumento para los modelos 1 y 9
        	if ("1".equals(modelo) || "9".equals(modelo)) {
				// The fresh TasacionHC built here replaces whatever getTasacionHCDB left in
				// tasacionHC; for the other modelos the unmarshalled tasacion is used exactly as
				// stored.
				inicializarTasacionHC();
			}
        } catch (Exception e) {
            // Failures are printed. A document that cannot be read leaves tasacionHC null (see
            // getTasacionHCDB); a failing mapping step leaves the tasacion as far as it was built.
            e.printStackTrace();
        }
    }
	
	
	
	//Construye la tasacionHC a partir de los datos del predocumento
	private void inicializarTasacionHC(){
		// The order below matters: mapperCabecera must come before
		// mapperParcelaContratacionDesdePoliza, whose destino check reads the cabecera linea; that
		// policy mapper must come before mapperSiniestros, which turns its flags into siniestros;
		// duplicarParcelaContratacionEnParcelaReal and mapperPeritacion must come before
		// mapperDatosVariablesPeritacion, which reads the parcela real superficie and the
		// peritacion; mapperPeritacion must also come before mapperResultadoPeritacion and
		// mapperDatosTasacionRiesgos; mapperDatosFirma needs the identificador, the cabecera and
		// the parcela real.
		tasacionHC = new TasacionHC();
		// Static flag on GeneracionTasacionConjunta, cleared before every build from a
		// predocumento.
		GeneracionTasacionConjunta.nuevaTC=false;
		mapperIdentificador();
		mapperCabecera();
		// The parcela de contratacion filled here is replaced two steps later, because
		// mapperParcelaContratacionDesdePoliza starts again from a new Parcela.
		mapperParcelaContratacion();
		duplicarParcelaContratacionEnParcelaReal();
		mapperParcelaContratacionDesdePoliza();
		mapperEncargos();
		mapperSiniestros();
		mapperTasacionesAnteriores();
		mapperPeritacion();
		mapperDatosAdicionalesExcel();
		mapperDatosAdicionales();
		mapperDatosVariablesPeritacion();
		inicializarMuestreos();
		mapperResultadoPeritacion();
		mapperDatosTasacionRiesgos();
		mapperDatosCondicionadoRiesgos();
		mapperDatosFirma();
		mapperDatosAforo();
	}
	
	/**
	 * Returns the current tasacion, which is null after a failed load.
	 */
	public TasacionHC getTasacionHC(){
		return tasacionHC;
	}	

	/**
	 * Fetches the stored XML for the identifier's plan, referencia and hoja de campo, and
	 * unmarshals it according to modelo. Every failure is printed, clears tasacionHC and is
	 * rethrown unchecked.
	 */
	private void getTasacionHCDB(Identificador identificador,String modelo){
		InputStream file=null;

		try {
		
			// The stored XML is looked up by the plan, referencia and hoja de campo of the
			// identificador. The text is then encoded as UTF-8 bytes, so the first of the two
			// decodings tried by the parse methods, UTF-8, reads it in the encoding it was just
			// written in.
			String textoXML = new HojaCampoService().consultarTasacionesXML(identificador.getPlan(),identificador.getReferencia(),identificador.getHojaCampo());
			file = new ByteArrayInputStream(textoXML.getBytes("UTF-8"));

			// Modelos 1 and 9 are read against the predocumento schema; every other modelo string,
			// null included since "1".equals(null) is false, is read as an already built
			// TasacionHC.
			if ("1".equals(modelo) || "9".equals(modelo)) {
				getTasacionDesdePredocumentoXML(file);

			}else{
				getTasacionDesdeTasacionXML(file);

			}
		} catch (Exception e) {
			e.printStackTrace();
			// Setting tasacionHC to null means getTasacionHC returns null after a failed load
			// instead of the previous hoja de campo.
			tasacionHC = null;
			throw new RuntimeException(e);
		}

	}		


	/**
	 * Unmarshals a complete TasacionHC from the stream into tasacionHC. It points contextPath at
	 * the tasacionhc model package, builds a JAXBContext for it, then reads the stream fully into
	 * memory so the same bytes can be decoded twice: first as UTF-8 and, if that unmarshal throws,
	 * as ISO-8859-1. The stream is read to its end but not closed here, and any exception is
	 * printed and rethrown.
	 */
	public void getTasacionDesdeTasacionXML(InputStream file)
			throws ClassNotFoundException, NoSuchFieldException, IllegalAccessException, InstantiationException, Exception {
		contextPath="es.agroseguro.tablet2020.model.tasacionhc";
		// A missing ObjectFactory class throws ClassNotFoundException here, before any context is
		// built or any byte is read.
		objectFactoryClass = Class.forName(contextPath+".ObjectFactory");
		objectFactory = objectFactoryClass.newInstance();
		try					
		{
			List<Object> errors = new ArrayList<Object>();
			// JAXBContext.newInstance with a package name finds the model classes of that package,
			// so contextPath decides which schema's classes the unmarshaller can produce.
			contexto = JAXBContext.newInstance(this.contextPath);

			// Obtener el unmarshaller
			unmarshaller = getUnmarshallerTasacionDesdeTasacionHC();
			
			// Buffering the whole document lets two independent readers start from the first byte,
			// since an InputStream can be consumed only once. An empty stream gives a zero-length
			// array, on which both attempts fail.
			byte[] contenido = leerBytes(file);
	        Reader reader = new InputStreamReader(new ByteArrayInputStream(contenido), "UTF-8");
	        // ISO-8859-1 maps every single byte to a character, so this second reader never hits a
	        // decoding error on input that is not valid UTF-8; for example the byte 0xF1 is ñ here
	        // but malformed as UTF-8.
	        Reader reader2 = new InputStreamReader(new ByteArrayInputStream(contenido), "ISO-8859-1");
	 
	        if(errors.size() == 0){
				JAXBElement<?> element = null;
				
				try
				{
					// The unmarshaller reads from the StAX reader built by crearLectorSeguro
					// rather than from the Reader itself, so the DTD and external-entity settings
					// of that factory apply to the parse. The result is cast to JAXBElement, and
					// its value is cast to TasacionHC below.
					element = (JAXBElement<?>) unmarshaller.unmarshal(crearLectorSeguro(reader));
				}
				catch (Exception ex) {						
					try
					{
						// Reached only when the UTF-8 attempt throws, for whatever reason,
						// decoding or XML structure; the retry reuses the same unmarshaller and
						// schema.
						element = (JAXBElement<?>) unmarshaller.unmarshal(crearLectorSeguro(reader2));
					}
					catch (Exception ex2) {
						ex2.printStackTrace();
					}finally{
						reader2.close();
						reader.close();
					}
				}

				// If both attempts fail, element is still null. The resulting exception is printed
				// below and passed on to the caller.
				tasacionHC = (TasacionHC) element.getValue();
	        }
		}catch(Exception ex){
			ex.printStackTrace();
			throw ex;
		}
	}


	/**
	 * Unmarshals a Predocumento into predocumentoHC, following the same steps as
	 * getTasacionDesdeTasacionXML but with the predocumento package and schema. When the caller
	 * passes null, the document is read from the file named by MainApp.hojaCampo inside
	 * MainApp.pathContenedorXMLs; getTasacionHCDB always passes a stream. Decoding is tried as
	 * UTF-8 and then as ISO-8859-1, and any exception is printed and rethrown.
	 */
	public void getTasacionDesdePredocumentoXML(InputStream file)
			throws ClassNotFoundException, NoSuchFieldException, IllegalAccessException, InstantiationException, Exception {
		contextPath="es.agroseguro.tablet2020.model.predocumento";
		objectFactoryClass = Class.forName(contextPath+".ObjectFactory");
		objectFactory = objectFactoryClass.newInstance();
		try					
		{
			// The file path is built whether or not a stream was supplied; the file is opened only
			// when file is null.
			File pathXML = new File(MainApp.pathContenedorXMLs);
			File archivoXML = null;
			try {

				archivoXML = new File(pathXML.getAbsolutePath()
						+ "/" + MainApp.hojaCampo);

			} catch (Exception e) {
				archivoXML = new File(pathXML.getAbsolutePath() + "/P_2018_J175305_55270440.xml");
				e.getMessage();
			}


			List<Object> errors = new ArrayList<Object>();
			contexto = JAXBContext.newInstance(this.contextPath);

			// Obtener el unmarshaller
			unmarshaller = getUnmarshallerTasacionDesdePredocumento();

			if (file == null) {
				// The FileInputStream opened here is read to its end by leerBytes and is not
				// closed in this method.
				file = new FileInputStream(archivoXML);
			}
			byte[] contenido = leerBytes(file);
	        Reader reader = new InputStreamReader(new ByteArrayInputStream(contenido), "UTF-8");
	        Reader reader2 = new InputStreamReader(new ByteArrayInputStream(contenido), "ISO-8859-1");

			if (errors.size() == 0) {
				JAXBElement<?> element = null;

				try {
					// Same two-step decoding as for the tasacion: UTF-8 first, ISO-8859-1 only
					// when this attempt throws.
					element = (JAXBElement<?>) unmarshaller.unmarshal(crearLectorSeguro(reader));
				} catch (Exception ex) {
					try {
						element = (JAXBElement<?>) unmarshaller.unmarshal(crearLectorSeguro(reader2));
					} catch (Exception ex2) {
						ex2.printStackTrace();
					} finally {
						reader2.close();
						reader.close();
					}
				}

				// If both decodings fail, the same applies to predocumentoHC: the exception is
				// printed and passed on to the caller.
				predocumentoHC = (Predocumento) element.getValue();
	        }
		}catch(Exception ex){
			ex.printStackTrace();
			throw ex;
		}
	}

	/**
	 * Copies the stream into memory in chunks of up to 4096 bytes until read returns -1, so the
	 * array holds exactly the bytes read; a 10000-byte input, for instance, typically arrives as
	 * 4096, 4096 and 1808. The stream is left open for the caller.
	 */
	private byte[] leerBytes(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = in.read(buffer)) != -1) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	//Lector StAX que no procesa DTD ni entidades externas
	private XMLStreamReader crearLectorSeguro(Reader reader) throws XMLStreamException {
		// Each call builds its own factory, so the two settings do not depend on any other code
		// using XMLInputFactory. The reader wraps the caller's Reader, which has already chosen
		// the character decoding, UTF-8 or ISO-8859-1; the parser receives characters, not bytes,
		// so an encoding declared in the XML prolog does not change how the text is decoded.
		XMLInputFactory factory = XMLInputFactory.newInstance();
		factory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
		factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
		return factory.createXMLStreamReader(reader);
	}

    /**
     * Builds an unmarshaller from contexto, which must already hold the predocumento context, and
     * attaches the Predocumento.xsd schema, loaded as a resource of Tasacion_mok. If newSchema
     * throws SAXException, the catch returns the unmarshaller with neither the schema nor the
     * event handler set.
     */
    private Unmarshaller getUnmarshallerTasacionDesdePredocumento() throws JAXBException { 
    	Unmarshaller unmarshaller=null;
        try {
            unmarshaller = contexto.createUnmarshaller();        
            File xsdPath = new File("resources/xsd");
            Schema schema = null;
            schema = SchemaFactory.newInstance(W3C_XML_SCHEMA_NS_URI).newSchema(new StreamSource(Tasacion_mok.class.getResourceAsStream(xsdPath.getAbsolutePath()+"Predocumento.xsd")));
            unmarshaller.setSchema(schema);
             
            //Se ignoran los errores de validacion
            ValidationEventHandler eventHandler = new ValidationEventHandler() {
                // Returning true tells JAXB to continue, so a document that breaks the schema
                // still unmarshals as far as the model allows, and only errors JAXB cannot carry
                // on from reach the caller's ISO-8859-1 retry.
                public boolean handleEvent(ValidationEvent event) {
                    return true;
                }

            };
            unmarshaller.setEventHandler(eventHandler);
        } catch (SAXException ex) {
        }
        return unmarshaller;
    }   


	/**
	 * Same construction as the predocumento variant but with TasacionHC.xsd; contexto must hold
	 * the tasacionhc context when this is called, and a SAXException likewise leaves the
	 * unmarshaller without schema or handler.
	 */
	private Unmarshaller getUnmarshallerTasacionDesdeTasacionHC() throws JAXBException {
		Unmarshaller unmarshaller = null;
		try {
			unmarshaller = contexto.createUnmarshaller();
			File xsdPath = new File("resources/xsd");
			Schema schema = null;
			schema = SchemaFactory.newInstance(W3C_XML_SCHEMA_NS_URI).newSchema(new StreamSource(Tasacion_mok.class.getResourceAsStream(xsdPath.getAbsolutePath() + "TasacionHC.xsd")));
			unmarshaller.setSchema(schema);

			ValidationEventHandler eventHandler = new ValidationEventHandler() {
				// Same continue-on-every-event handler as the predocumento unmarshaller.
				public boolean handleEvent(ValidationEvent event) {
					return true;
				}

			};
			unmarshaller.setEventHandler(eventHandler);
		} catch (SAXException ex) {

		}
		return unmarshaller;
	}


    
    /**
     * Serialises a TasacionHC to formatted UTF-8 XML bytes. The object is wrapped through
     * ObjectFactory.createTasacionHC because the marshaller needs a root element name, which the
     * JAXBElement carries. The context is supplied by the caller and must know the tasacionhc
     * classes; the contexto field is not used. Any failure is printed and null is returned, so
     * callers need to check for null before writing the bytes anywhere.
     */
    public byte[] TasacionHCToXML(TasacionHC tasacion,JAXBContext context){
        byte[] array = null;
        try{
	    	ObjectFactory of = new ObjectFactory();
	    	JAXBElement<TasacionHC> elements = of.createTasacionHC(tasacion);
	        Marshaller marshaller = context.createMarshaller();
	        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
	        // The string "jaxb.encoding" is the value of Marshaller.JAXB_ENCODING, so both the
	        // output bytes and the XML declaration use UTF-8.
	        marshaller.setProperty("jaxb.encoding", "UTF-8");
	        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();	        
	        marshaller.marshal(elements, outputStream);
	        array = outputStream.toByteArray();
	          
        }catch(Exception ex){
        	ex.printStackTrace();
        }
        return array;
    }
	
	
	/**
	 * Replaces the current tasacion without any parsing or mapping; predocumentoHC and the two
	 * flags are left as they are.
	 */
	public void setTasacionHC(TasacionHC tasacion){
		tasacionHC=tasacion;
	}

	/**
	 * Reads the cotos list from resources/xml/codigoCotos.xml, resolved against the process
	 * working directory because getAbsolutePath prefixes a relative path with it. A new
	 * JAXBContext for CboCotos is built on every call. Any failure, a missing file or malformed
	 * XML alike, gives null rather than an exception, so callers must handle null.
	 */
	public CboCotos obtenerListadoCotos() {
		CboCotos cotos;
		try {
			File pathXML = new File("resources/xml");
			File archivoXML = new File(pathXML.getAbsolutePath() + "/codigoCotos.xml");

			JAXBContext jaxbContext = JAXBContext.newInstance(CboCotos.class);
			Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();				
			cotos = (CboCotos) unmarshaller.unmarshal(archivoXML);
		} catch (Exception e) {
			cotos = null;
		}

		return cotos;
	}



	/**
	 * Copies plan, hoja de campo and referencia from the predocumento into a new tasacionhc
	 * Identificador and starts tipoTrabajoServidor at 0; mapperDatosFirma later reads the plan
	 * from this identificador.
	 */
	private void mapperIdentificador(){
		tasacionHC.setIdentificador(new es.agroseguro.tablet2020.model.tasacionhc.Identificador());

		tasacionHC.getIdentificador().setPlan(predocumentoHC.getIdentificador().getPlan());
		tasacionHC.getIdentificador().setHojaCampo(predocumentoHC.getIdentificador().getHojaCampo());
		tasacionHC.getIdentificador().setReferencia(predocumentoHC.getIdentificador().getReferencia());
		tasacionHC.getIdentificador().setTipoTrabajoServidor(0);
		
	}

	private void mapperCabecera() {
		tasacionHC.setCabecera(new Cabecera());
		tasacionHC.getCabecera().setReferContratacion(predocumentoHC.getCabecera().getReferContratacion());
		tasacionHC.getCabecera().setAsegurado(predocumentoHC.getCabecera().getAsegurado());
		tasacionHC.getCabecera().setExpedienteArchivo(predocumentoHC.getCabecera().getExpedienteArchivo());
		tasacionHC.getCabecera().setVersion(predocumentoHC.getCabecera().getVersion());
		tasacionHC.getCabecera().setLinea(predocumentoHC.getCabecera().getLinea());
		tasacionHC.getCabecera().setTipodocumento(predocumentoHC.getCabecera().getTipodocumento());
		tasacionHC.getCabecera().setNumeroVisita(predocumentoHC.getCabecera().getNumeroVisita());
		tasacionHC.getCabecera().setEsHojaCampoCopiaCrear("N");
		tasacionHC.getCabecera().setFechaTasacion(new Date());

		//Por defecto el modelo 0, se sustituye por el de la tasacion auxiliar si existe
		tasacionHC.getCabecera().setModelo(0);
		tasacionHC.getCabecera().setPredocumentoModificado("N");
		//Predocumento: I(INICIAL)
		tasacionHC.getCabecera().setModoPeritacion("I");

		// All three levels are null-checked, so an aux tasacion without a cabecera or modelo
		// leaves the 0 in place instead of failing; with an aux modelo of 9, for example, the new
		// tasacion gets 9.
		if (MainApp.tasacionHC_aux != null && MainApp.tasacionHC_aux.getCabecera() != null
				&& MainApp.tasacionHC_aux.getCabecera().getModelo() != null) {
			tasacionHC.getCabecera().setModelo(MainApp.tasacionHC_aux.getCabecera().getModelo());
		}
	}

	
	
	/**
	 * Copies cosecha, hoja, nombre, parcela, SIGPAC, penalizar and ubicacion straight from the
	 * predocumento parcela de contratacion, without building new wrapper objects as the parcela
	 * real mapping does.
	 */
	private void mapperParcelaContratacion(){
		tasacionHC.setParcelaContratacion(new Parcela());

		
		tasacionHC.getParcelaContratacion().setCosecha(predocumentoHC.getParcelaContratacion().getCosecha());
		tasacionHC.getParcelaContratacion().setHoja(predocumentoHC.getParcelaContratacion().getHoja());
		tasacionHC.getParcelaContratacion().setNombreParcela(predocumentoHC.getParcelaContratacion().getNombreParcela());
		tasacionHC.getParcelaContratacion().setParcela(predocumentoHC.getParcelaContratacion().getParcela());
		tasacionHC.getParcelaContratacion().setSIGPAC(predocumentoHC.getParcelaContratacion().getSIGPAC());
		tasacionHC.getParcelaContratacion().setPenalizar(predocumentoHC.getParcelaContratacion().getPenalizar());
		tasacionHC.getParcelaContratacion().setUbicacion(predocumentoHC.getParcelaContratacion().getUbicacion());
		
		
	}
	
	
	/**
	 * Rebuilds the parcela de contratacion from the policy that HojaCampoService.obtenerPolizas
	 * returns for the predocumento plan, referencia and asegurado NIF. Only policy parcelas whose
	 * hoja and parcela both equal the predocumento's are used; if several match, each overwrites
	 * the previous and the last wins; if none match, the parcela de contratacion stays an empty
	 * Parcela. Identification and capital figures come from the policy, while nombre, penalizar,
	 * grupo varietal and part of the datos variables come from the predocumento.
	 */
	private void mapperParcelaContratacionDesdePoliza(){
		
		          
		tasacionHC.setParcelaContratacion(new Parcela());
		
		// Each step of this chain is dereferenced directly, so a policy response without
		// parcelasRS throws NullPointerException, which ends the whole initialisation and is
		// printed by cargarTasacion.
		List<ParcelaRS> parcelasRS = new HojaCampoService().obtenerPolizas(predocumentoHC.getIdentificador().getPlan(),predocumentoHC.getIdentificador().getReferencia(),predocumentoHC.getCabecera().getAsegurado().getNif()).getParcelasRS().getParcelaRS();
	
		
		for(ParcelaRS parcelaRS: parcelasRS){
			// Both hoja and parcela must match; a policy parcela matching only one of them is
			// skipped. For example, hoja 3 parcela 5 in the predocumento accepts the policy
			// parcela 3/5 but not 3/6 or 4/5.
			if(!parcelaRS.getHoja().equals(predocumentoHC.getParcelaContratacion().getHoja()) || !parcelaRS.getParcela().equals(predocumentoHC.getParcelaContratacion().getParcela()))
				continue;
			
			tasacionHC.getParcelaContratacion().setHoja(parcelaRS.getHoja());

			tasacionHC.getParcelaContratacion().setNombreParcela(predocumentoHC.getParcelaContratacion().getNombreParcela());
			tasacionHC.getParcelaContratacion().setParcela(parcelaRS.getParcela());
			
			// SIGPAC and ubicacion are rebuilt field by field from the policy reference and ambito
			// rather than taken from the predocumento.
			es.agroseguro.tipostablet2020.SIGPAC parceSIGPAC = new es.agroseguro.tipostablet2020.SIGPAC();
			parceSIGPAC.setAgregado(parcelaRS.getReferenciaSigpac().getAgregado());
			parceSIGPAC.setParcela(parcelaRS.getReferenciaSigpac().getParcela());
			parceSIGPAC.setPoligono(parcelaRS.getReferenciaSigpac().getPoligono());
			parceSIGPAC.setProvincia(parcelaRS.getReferenciaSigpac().getProvincia());
			parceSIGPAC.setRecinto(parcelaRS.getReferenciaSigpac().getRecinto());
			parceSIGPAC.setTermino(parcelaRS.getReferenciaSigpac().getTermino());
			parceSIGPAC.setZona(parcelaRS.getReferenciaSigpac().getZona());
			tasacionHC.getParcelaContratacion().setSIGPAC(parceSIGPAC);
			tasacionHC.getParcelaContratacion().setPenalizar(predocumentoHC.getParcelaContratacion().getPenalizar());			


			Ambito ambito=new Ambito();
			ambito.setComarca(parcelaRS.getComarca());
			ambito.setProvincia(parcelaRS.getProvincia());
			ambito.setSubtermino(parcelaRS.getSubtermino());
			ambito.setTermino(parcelaRS.getTermino());
			tasacionHC.getParcelaContratacion().setUbicacion(ambito);
			
			// The cosecha takes variedad, descriptivo and cultivo from the policy but keeps the
			// grupo varietal of the predocumento.
			Cosecha cosecha=new Cosecha();
			cosecha.setVariedadDescriptivo(parcelaRS.getVariedadDescriptivo());
			cosecha.setCultivo(parcelaRS.getCultivo());
			cosecha.setGrupoVarietal(predocumentoHC.getParcelaContratacion().getCosecha().getGrupoVarietal());
			cosecha.setVariedad(parcelaRS.getVariedad());

			//Creamos un CapitalesAsegurado para cada parcelaContratacion
			CapitalesAsegurados capitalesAsegurados = new CapitalesAsegurados();
			
			//Solo se tiene en cuenta el primer tipo de capital de la poliza
			int j=0;
			// When the policy parcela has no tipo de capital, the cosecha is never set, so the
			// parcela de contratacion ends without one; when it has one whose id differs from the
			// tipo of the predocumento's first capital, the cosecha is set with an empty
			// CapitalesAsegurados.
			if(j<parcelaRS.getTiposCapital().getTipoCapital().size()){

				//Comprobamos que el tipo coincide con el del primer capital del predocumento
				if(parcelaRS.getTiposCapital().getTipoCapital().get(j).getId().intValue() ==
				 predocumentoHC.getParcelaContratacion().getCosecha().getCapitalesAsegurados().getCapitalAsegurado()
				.get(0).getTipo()){

					//Asignamos todos los valores
					CapitalAsegurado capitalAsegurado = new CapitalAsegurado();
									
					// The tipo comes from the predocumento and equals the policy id just compared.
					// Coordinates, dnoid, unidad de medida and valor asegurado also come from the
					// predocumento's first capital, while precio, superficie and the two
					// cantidades come from the policy.
					capitalAsegurado.setTipo(predocumentoHC.getParcelaContratacion().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getTipo());
					
					//Relleno campos
					if(parcelaRS.getTiposCapital().getTipoCapital().get(j).getProdComplementaria() !=null )
						capitalAsegurado.setCantidadComplementaria(new BigDecimal(parcelaRS.getTiposCapital().getTipoCapital().get(j).getProdComplementaria().intValue()));
					else{
						// A missing complementary production becomes 0 instead of leaving the
						// field null.
						capitalAsegurado.setCantidadComplementaria(new BigDecimal(0));
					}
					// The principal production has no null check and goes through intValue(),
					// which drops any fractional part, so a value such as 1250.7 would be stored
					// as a whole-number BigDecimal of 1250.
					capitalAsegurado.setCantidadPrincipal(new BigDecimal(parcelaRS.getTiposCapital().getTipoCapital().get(j).getProdPrincipal().intValue()));
					
									
					capitalAsegurado
							.setCoordenadaX(predocumentoHC.getParcelaContratacion().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getCoordenadaX());
					
					capitalAsegurado
							.setCoordenadaY(predocumentoHC.getParcelaContratacion().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getCoordenadaY());
					
					capitalAsegurado
							.setDnoid(predocumentoHC.getParcelaContratacion().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getDnoid());
					
					capitalAsegurado.setPrecio(parcelaRS.getTiposCapital().getTipoCapital().get(j).getPrecioKG());						
					capitalAsegurado.setSuperficie(parcelaRS.getTiposCapital().getTipoCapital().get(j).getSuperficie());
					capitalAsegurado
							.setUnidadMedida(predocumentoHC.getParcelaContratacion().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getUnidadMedida());
					capitalAsegurado.setValorAsegurado(predocumentoHC.getParcelaContratacion().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getValorAsegurado());

					//Datos Variables
					DatosVariables datosVariables = new DatosVariables();

					CaracteristicasExplotacion caractExplotac = new CaracteristicasExplotacion();
					// CarExpl is copied from the predocumento's first capital, not from the
					// policy; that capital's DatosVariables and CarExpl must be present, or a
					// NullPointerException ends the mapping.
					caractExplotac.setValor(predocumentoHC.getParcelaContratacion().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getDatosVariables().getCarExpl().getValor());
					datosVariables.setCarExpl(caractExplotac);
									
					CicloCultivo cicCultivo = new CicloCultivo();
					// From here the datos variables alternate in source: single-valued items such
					// as ciclo de cultivo, certificado, DO, IGP, densidad, destino and the ages
					// and materials are read from the policy tipo de capital, while the
					// list-valued codigos de reduccion, medidas preventivas and subvenciones
					// declaradas are copied from the predocumento.
					cicCultivo.setValor(parcelaRS.getTiposCapital().getTipoCapital().get(j).getCicloCultivo());
					datosVariables.setCiCul(cicCultivo);
					
					//Datos Variables Codigo Certificado
					CodigoCertificado codigoCert = new CodigoCertificado();
					codigoCert.setValor(parcelaRS.getTiposCapital().getTipoCapital().get(j).getCodigoCertificado());
					datosVariables.setCodCert(codigoCert);
					
					//Datos Variables DenominacionOrigen
					DenominacionOrigen deno = new DenominacionOrigen();				
					deno.setValor(parcelaRS.getTiposCapital().getTipoCapital().get(j).getCodigoDenominacionOrigen());
					datosVariables.setCodDO(deno);
					
					//Indicar IGP
					DenominacionOrigen denoIGP = new DenominacionOrigen();
					// The IGP code is held in a second DenominacionOrigen instance stored under
					// CodIGP, separate from the CodDO set just before.
					denoIGP.setValor(parcelaRS.getTiposCapital().getTipoCapital().get(j).getCodigoIGP());
					datosVariables.setCodIGP(denoIGP);
					
									
					//CodigoReduccionRdtos
					CodigoReduccionRdtos codigoReduccionRdtos = new CodigoReduccionRdtos();
					// Copies the list element by element into the new holder's own list, keeping
					// the order; an empty list in the predocumento gives an empty list here, while
					// a missing CodRedRdto throws.
					for(int k=0;k<predocumentoHC.getParcelaContratacion().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getDatosVariables().getCodRedRdto().getValor().size();k++){
						codigoReduccionRdtos.getValor().add(predocumentoHC.getParcelaContratacion().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getDatosVariables().getCodRedRdto().getValor().get(k));
					}
					datosVariables.setCodRedRdto(codigoReduccionRdtos);

					//Densidad
					Densidad densidad = new Densidad();
					
					densidad.setValor(parcelaRS.getTiposCapital().getTipoCapital().get(j).getDensidad());
					datosVariables.setDens(densidad);
					
					//Destino
					Destino destino = new Destino();
					destino.setValor(parcelaRS.getTiposCapital().getTipoCapital().get(j).getDestino());
					datosVariables.setDest(destino);

					//Edad
					Edad edad = new Edad();
					edad.setValor(parcelaRS.getTiposCapital().getTipoCapital().get(j).getEdad());
					datosVariables.setEdad(edad);
					
					//edad cubierta
					EdadCubierta edadCubierta = new EdadCubierta();
					edadCubierta.setValor(parcelaRS.getTiposCapital().getTipoCapital().get(j).getEdadCubierta());
					datosVariables.setEdadCubi(edadCubierta);
					
					//edad estructura
					EdadEstructura edadEstructura = new EdadEstructura();
					edadEstructura.setValor(parcelaRS.getTiposCapital().getTipoCapital().get(j).getEdadEstructura());
					datosVariables.setEdadEstr(edadEstructura);
					
					//Material Cubierta
					MaterialCubierta materialCubierta = new MaterialCubierta();
					materialCubierta.setValor(parcelaRS.getTiposCapital().getTipoCapital().get(j).getMaterialCubierta());
					datosVariables.setMatCubi(materialCubierta);
					
					//Material Estructura
					MaterialEstructura materialEstructura = new MaterialEstructura();
					materialEstructura.setValor(parcelaRS.getTiposCapital().getTipoCapital().get(j).getMaterialEstructura());
					datosVariables.setMatEstr(materialEstructura);

					//Medida Preventiva
					MedidaPreventiva medidaPreventiva = new MedidaPreventiva();
					
					// The medidas preventivas written to the tasacion come from the predocumento;
					// the policy's own MedPrev list is consulted only further down, to raise
					// existenMedidasPreventivas.
					for(int k=0;k<predocumentoHC.getParcelaContratacion().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getDatosVariables().getMedPrev().getValor().size();k++){
						medidaPreventiva.getValor().add(predocumentoHC.getParcelaContratacion().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getDatosVariables().getMedPrev().getValor().get(k));
					}
					
					datosVariables.setMedPrev(medidaPreventiva);
					
					//MetrosLineales
					MetrosLineales metLineales = new MetrosLineales();
					metLineales.setValor(parcelaRS.getTiposCapital().getTipoCapital().get(j).getMetrosLineales());
					datosVariables.setMet(metLineales);
					
					//MetrosCuadrados
					MetrosCuadrados metCuadrados = new MetrosCuadrados();
					metCuadrados.setValor(parcelaRS.getTiposCapital().getTipoCapital().get(j).getMetrosCuadrados());
					datosVariables.setMet2(metCuadrados);
					
					//NumeroAniosDesdeDescorche
					NumeroAniosDesdeDescorche nAniosDescorche = new NumeroAniosDesdeDescorche();
					nAniosDescorche.setValor(parcelaRS.getTiposCapital().getTipoCapital().get(j).getAnosDescorche());
					datosVariables.setNadd(nAniosDescorche);
					
					
					//NumeroAniosDesdePoda
					NumeroAniosDesdePoda nAniosPoda = new NumeroAniosDesdePoda();
					nAniosPoda.setValor(parcelaRS.getTiposCapital().getTipoCapital().get(j).getAnosPoda());				
					datosVariables.setNadp(nAniosPoda);
					
					//NumeroUnidades
					NumeroUnidades numUnidades = new NumeroUnidades();
					numUnidades.setValor(parcelaRS.getTiposCapital().getTipoCapital().get(j).getUnidades());
					datosVariables.setNumUnid(numUnidades);
					
					//Pendiente
					Pendiente pendiente = new Pendiente();
					pendiente.setValor(parcelaRS.getTiposCapital().getTipoCapital().get(j).getPendiente());
					datosVariables.setPend(pendiente);
					
					//PracticaCultural
					PracticaCultural practicaCultural= new PracticaCultural();
					practicaCultural.setValor(parcelaRS.getTiposCapital().getTipoCapital().get(j).getPracticaCultural());
					datosVariables.setPraCult(practicaCultural);
					
					//Rotacion
					Rotacion rotacion =new Rotacion();
					rotacion.setValor(parcelaRS.getTiposCapital().getTipoCapital().get(j).getRotacion());
					datosVariables.setRot(rotacion);
					
					//SistemaConduccion
					SistemaConduccion sistmConduccion = new SistemaConduccion();
					sistmConduccion.setValor(parcelaRS.getTiposCapital().getTipoCapital().get(j).getSistemaConduccion());
					datosVariables.setSisCond(sistmConduccion);

					//Sistema Cultivo
					SistemaCultivo sistemaCultivo = new SistemaCultivo();
					sistemaCultivo.setValor(parcelaRS.getTiposCapital().getTipoCapital().get(j).getSistemaCultivo());
					datosVariables.setSisCult(sistemaCultivo);
					
					//sistema Produccion
					SistemaProduccion sistemaProduccion = new SistemaProduccion();
					sistemaProduccion.setValor(parcelaRS.getTiposCapital().getTipoCapital().get(j).getSistemaProduccion());
					datosVariables.setSisProd(sistemaProduccion);
					
					//Sistema Proteccion
					SistemaProteccion sistemaProteccion = new SistemaProteccion();
					sistemaProteccion.setValor(parcelaRS.getTiposCapital().getTipoCapital().get(j).getSistemaProteccion());
					datosVariables.setSisProt(sistemaProteccion);
					
					//Tipo Instalacion
					TipoInstalacion tipoInstalacion = new TipoInstalacion();				
					tipoInstalacion.setValor(parcelaRS.getTiposCapital().getTipoCapital().get(j).getTipoInstalacion());
					datosVariables.setTipInst(tipoInstalacion);
					
					//Tipo Masa
					TipoMasa tipoMasa = new TipoMasa();
					tipoMasa.setValor(parcelaRS.getTiposCapital().getTipoCapital().get(j).getTipoMasa());
					datosVariables.setTipMas(tipoMasa);
					
					//Tipo Marco Plantacion
					TipoMarcoPlantacion tipoMarcoPlanta = new TipoMarcoPlantacion(); 				
					tipoMarcoPlanta.setValor(parcelaRS.getTiposCapital().getTipoCapital().get(j).getMarcoPlantacion());
					datosVariables.setTipMcoPlant(tipoMarcoPlanta);
					
					//Tipo Plantacion
					TipoPlantacion tipoPlantacion = new TipoPlantacion();
					tipoPlantacion.setValor(parcelaRS.getTiposCapital().getTipoCapital().get(j).getTipoPlantacion());
					datosVariables.setTipPlant(tipoPlantacion);
					
					//Tipo Subvencion Declarada Parcela
					TipoSubvencionDeclaradaParcela tipoSubvDecl = new TipoSubvencionDeclaradaParcela();
					// Same element-by-element list copy from the predocumento for the subvenciones
					// declaradas de parcela.
					for(int k=0;k<predocumentoHC.getParcelaContratacion().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getDatosVariables().getTipSubDecPar().getValor().size();k++){
						tipoSubvDecl.getValor().add(predocumentoHC.getParcelaContratacion().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getDatosVariables().getTipSubDecPar().getValor().get(k));	
					}
					datosVariables.setTipSubDecPar(tipoSubvDecl);
					
					//Tipo Terreno
					TipoTerreno tipoTerreno = new TipoTerreno();
					tipoTerreno.setValor(parcelaRS.getTiposCapital().getTipoCapital().get(j).getTipoTerreno());
					datosVariables.setTipTer(tipoTerreno);
									
					//Indicar ValorFijo
					ValorFijo valorFijo = new ValorFijo();
					valorFijo.setValor(parcelaRS.getTiposCapital().getTipoCapital().get(j).getValorFijo());
					datosVariables.setValFij(valorFijo);
					
					//Asocio datosVariables a capitalAsegurado.
					capitalAsegurado.setDatosVariables(datosVariables);
					//Asocio capitalAsegurado a capitalesAsegurados
					capitalesAsegurados.getCapitalAsegurado().add(capitalAsegurado);
					
					//Comprobamos y lanzamos las incidencias , que afecten a parcela en el caso de las medidas preventivas de variedad.
					if(Utils.collectionNullCheck(parcelaRS.getTiposCapital().getTipoCapital().get(j).getMedPrev()) && !existenMedidasPreventivas){
						// The flag is raised when Utils.collectionNullCheck accepts the policy's
						// MedPrev collection and at least one entry has a non-null codigo; once
						// true it is not evaluated again for later matching parcelas, so it stays
						// raised until mapperSiniestros reads it.
						existenMedidasPreventivas=parcelaRS.getTiposCapital().getTipoCapital().get(j).getMedPrev()
							.stream()
							.anyMatch(p -> p.getCodigo()!=null); 
					}
					
					//Comprobamos y lanzamos las incidencias , que afecten a parcela en el caso de destino semilla certificada
					if(parcelaRS.getTiposCapital().getTipoCapital().get(j).getDestino()!=null  && !existeDestinoSemillaCertificada && verificaExisteDestinoSemillaCertificada(parcelaRS.getTiposCapital().getTipoCapital().get(j).getDestino())){
						// Raised when the policy destino is present and
						// verificaExisteDestinoSemillaCertificada accepts it; like the other flag
						// it is never lowered during the rest of the build.
						existeDestinoSemillaCertificada=true;					
					}
				}
				
				//Modificamos el Capital Asegurado				
				cosecha.setCapitalesAsegurados(capitalesAsegurados);
				
				// Hoja, nombre, parcela, SIGPAC, penalizar and ubicacion are already set at this
				// point, so they are kept even on the path where no cosecha gets attached.
				tasacionHC.getParcelaContratacion().setCosecha(cosecha);
			}

		}//end-for

	}


	
	/**
	 * Reports whether a policy destino should add the semilla certificada siniestro: true only
	 * when destino is one of 10, 14, 15 or 18 and the tasacion cabecera linea equals 309. For
	 * example destino 14 on linea 309 gives true, while destino 14 on another linea or destino 11
	 * on linea 309 gives false. The cabecera must already be mapped; an exception such as a
	 * missing cabecera is printed and treated as false.
	 */
	boolean verificaExisteDestinoSemillaCertificada(Integer destino){		
		List<Integer> listaDestinos=new ArrayList<Integer>();
		listaDestinos.add(10);
		listaDestinos.add(14);
		listaDestinos.add(15);
		listaDestinos.add(18);
		try{
			
			if(listaDestinos.contains(destino) && tasacionHC.getCabecera().getLinea().equals(309))	
				return true;
			else
				return false;
		}catch(Exception ex){
			ex.printStackTrace();
			return false;
		}
		
	}
	
	/**
	 * Builds the parcela real as a copy of the predocumento parcela de contratacion in which every
	 * container, SIGPAC, Ambito, Cosecha, each CapitalAsegurado and each datos-variables holder,
	 * is a new object, so replacing a value in them leaves the predocumento's containers as they
	 * were. Unlike the contratacion side, it copies every capital asegurado rather than only the
	 * first, and it also carries the porcentaje de reduccion por fauna.
	 */
	private void duplicarParcelaContratacionEnParcelaReal(){
		tasacionHC.setParcelaReal(new Parcela());
				
		//Duplicamos los datos de parcelaContratacion del predocumento en la parcela real
		tasacionHC.getParcelaReal().setHoja(predocumentoHC.getParcelaContratacion().getHoja());
	
		tasacionHC.getParcelaReal().setNombreParcela(predocumentoHC.getParcelaContratacion().getNombreParcela());
		tasacionHC.getParcelaReal().setParcela(predocumentoHC.getParcelaContratacion().getParcela());
		
		es.agroseguro.tipostablet2020.SIGPAC parceSIGPAC = new es.agroseguro.tipostablet2020.SIGPAC();
		// The predocumento's SIGPAC, ubicacion and cosecha must all be present; a missing one
		// throws NullPointerException and stops the build.
		parceSIGPAC.setAgregado(predocumentoHC.getParcelaContratacion().getSIGPAC().getAgregado());
		parceSIGPAC.setParcela(predocumentoHC.getParcelaContratacion().getSIGPAC().getParcela());
		parceSIGPAC.setPoligono(predocumentoHC.getParcelaContratacion().getSIGPAC().getPoligono());
		parceSIGPAC.setProvincia(predocumentoHC.getParcelaContratacion().getSIGPAC().getProvincia());
		parceSIGPAC.setRecinto(predocumentoHC.getParcelaContratacion().getSIGPAC().getRecinto());
		parceSIGPAC.setTermino(predocumentoHC.getParcelaContratacion().getSIGPAC().getTermino());
		parceSIGPAC.setZona(predocumentoHC.getParcelaContratacion().getSIGPAC().getZona());
		
		tasacionHC.getParcelaReal().setSIGPAC(parceSIGPAC);
		tasacionHC.getParcelaReal().setPenalizar(predocumentoHC.getParcelaContratacion().getPenalizar());			
		
		//Aqui damos valor a Campo porcentaje reduccion fauna Salvaje ...
		tasacionHC.getParcelaReal().setPorcentajeReduccionFauna(predocumentoHC.getParcelaContratacion().getPorcentajeReduccionFauna());
				
		Ambito ambito=new Ambito();
		ambito.setComarca(predocumentoHC.getParcelaContratacion().getUbicacion().getComarca());
		ambito.setProvincia(predocumentoHC.getParcelaContratacion().getUbicacion().getProvincia());
		ambito.setSubtermino(predocumentoHC.getParcelaContratacion().getUbicacion().getSubtermino());
		ambito.setTermino(predocumentoHC.getParcelaContratacion().getUbicacion().getTermino());
		
		tasacionHC.getParcelaReal().setUbicacion(ambito);
		
		
		Cosecha cosecha=new Cosecha();
		cosecha.setVariedadDescriptivo(predocumentoHC.getParcelaContratacion().getCosecha().getVariedadDescriptivo());
		cosecha.setCultivo(predocumentoHC.getParcelaContratacion().getCosecha().getCultivo());
		cosecha.setGrupoVarietal(predocumentoHC.getParcelaContratacion().getCosecha().getGrupoVarietal());
		cosecha.setVariedad(predocumentoHC.getParcelaContratacion().getCosecha().getVariedad());

		//Creamos un CapitalesAsegurado para cada parcelaReal
		CapitalesAsegurados capitalesAsegurados = new CapitalesAsegurados();		
		
		// One CapitalAsegurado per predocumento capital, in the same order; a predocumento with
		// two capitals yields positions 0 and 1 here, and mapperDatosVariablesPeritacion later
		// reads the superficie at position 0.
		for(int j=0;j<predocumentoHC.getParcelaContratacion().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().size();j++){		
		
			//Asignamos todos los valores
			CapitalAsegurado capitalAsegurado = new CapitalAsegurado();

			capitalAsegurado
					.setTipo(predocumentoHC.getParcelaContratacion().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(j).getTipo());
			
			//Relleno campos
			capitalAsegurado
					.setCantidadComplementaria(predocumentoHC.getParcelaContratacion().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(j).getCantidadComplementaria());
			capitalAsegurado
					.setCantidadPrincipal(predocumentoHC.getParcelaContratacion().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(j).getCantidadPrincipal());
			
			capitalAsegurado
					.setSuperficie(predocumentoHC.getParcelaContratacion().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(j).getSuperficie());
			capitalAsegurado
					.setCoordenadaX(predocumentoHC.getParcelaContratacion().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(j).getCoordenadaX());
			capitalAsegurado
					.setCoordenadaY(predocumentoHC.getParcelaContratacion().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(j).getCoordenadaY());
			capitalAsegurado
					.setDnoid(predocumentoHC.getParcelaContratacion().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(j).getDnoid());
			capitalAsegurado
					.setPrecio(predocumentoHC.getParcelaContratacion().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(j).getPrecio());						
			
			capitalAsegurado
					.setUnidadMedida(predocumentoHC.getParcelaContratacion().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(j).getUnidadMedida());
			capitalAsegurado
				.setValorAsegurado(predocumentoHC.getParcelaContratacion().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(j).getValorAsegurado());

			//Datos Variables
			DatosVariables datosVariables = new DatosVariables();

			CaracteristicasExplotacion caractExplotac = new CaracteristicasExplotacion();
			// Every data variable here comes from the same predocumento capital j, and each holder
			// from CarExpl to ValFij must be present: a null holder throws NullPointerException at
			// its getValor().
			caractExplotac.setValor(predocumentoHC.getParcelaContratacion().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(j).getDatosVariables().getCarExpl().getValor());
			datosVariables.setCarExpl(caractExplotac);
							
			CicloCultivo cicCultivo = new CicloCultivo();
			cicCultivo.setValor(predocumentoHC.getParcelaContratacion().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(j).getDatosVariables().getCiCul().getValor());
			datosVariables.setCiCul(cicCultivo);
			
			//Datos Variables Codigo Certificado
			CodigoCertificado codigoCert = new CodigoCertificado();
			codigoCert.setValor(predocumentoHC.getParcelaContratacion().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(j).getDatosVariables().getCodCert().getValor());
			datosVariables.setCodCert(codigoCert);
			
			//Datos Variables DenominacionOrigen
			DenominacionOrigen deno = new DenominacionOrigen();				
			deno.setValor(predocumentoHC.getParcelaContratacion().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(j).getDatosVariables().getCodDO().getValor());
			datosVariables.setCodDO(deno);
			
			
			//Indicar IGP
			DenominacionOrigen denoIGP = new DenominacionOrigen();
			denoIGP.setValor(predocumentoHC.getParcelaContratacion().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(j).getDatosVariables().getCodIGP().getValor());
			datosVariables.setCodIGP(denoIGP);
							
			//CodigoReduccionRdtos
			CodigoReduccionRdtos codigoReduccionRdtos = new CodigoReduccionRdtos();
			// List values are copied element by element into fresh lists, so adding or removing
			// items on the parcela real does not change the predocumento's lists.
			for(int i=0;i<predocumentoHC.getParcelaContratacion().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(j).getDatosVariables().getCodRedRdto().getValor().size();i++){
				codigoReduccionRdtos.getValor().add(predocumentoHC.getParcelaContratacion().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(j).getDatosVariables().getCodRedRdto().getValor().get(i));
			}
			datosVariables.setCodRedRdto(codigoReduccionRdtos);
			
			//Densidad
			Densidad densidad = new Densidad();
			densidad.setValor(predocumentoHC.getParcelaContratacion().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(j).getDatosVariables().getDens().getValor());
			datosVariables.setDens(densidad);
			
			//Destino
			Destino destino = new Destino();
			destino.setValor(predocumentoHC.getParcelaContratacion().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(j).getDatosVariables().getDest().getValor());
			datosVariables.setDest(destino);

			//Edad
			Edad edad = new Edad();
			edad.setValor(predocumentoHC.getParcelaContratacion().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(j).getDatosVariables().getEdad().getValor());
			datosVariables.setEdad(edad);
			
			//edad cubierta
			EdadCubierta edadCubierta = new EdadCubierta();
			edadCubierta.setValor(predocumentoHC.getParcelaContratacion().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(j).getDatosVariables().getEdadCubi().getValor());
			datosVariables.setEdadCubi(edadCubierta);
			
			//edad estructura
			EdadEstructura edadEstructura = new EdadEstructura();
			edadEstructura.setValor(predocumentoHC.getParcelaContratacion().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(j).getDatosVariables().getEdadEstr().getValor());
			datosVariables.setEdadEstr(edadEstructura);
			
			//Material Cubierta
			MaterialCubierta materialCubierta = new MaterialCubierta();
			materialCubierta.setValor(predocumentoHC.getParcelaContratacion().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(j).getDatosVariables().getMatCubi().getValor());
			datosVariables.setMatCubi(materialCubierta);
			
			//Material Estructura
			MaterialEstructura materialEstructura = new MaterialEstructura();
			materialEstructura.setValor(predocumentoHC.getParcelaContratacion().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(j).getDatosVariables().getMatEstr().getValor());
			datosVariables.setMatEstr(materialEstructura);

			//Medida Preventiva
			MedidaPreventiva medidaPreventiva = new MedidaPreventiva();
			
			for(int k=0;k<predocumentoHC.getParcelaContratacion().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(j).getDatosVariables().getMedPrev().getValor().size();k++){
				medidaPreventiva.getValor().add(predocumentoHC.getParcelaContratacion().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(j).getDatosVariables().getMedPrev().getValor().get(k));
			}
			
			datosVariables.setMedPrev(medidaPreventiva);
			
			//MetrosLineales
			MetrosLineales metLineales = new MetrosLineales();
			metLineales.setValor(predocumentoHC.getParcelaContratacion().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(j).getDatosVariables().getMet().getValor());						
			datosVariables.setMet(metLineales);
			
			//MetrosCuadrados
			MetrosCuadrados metCuadrados = new MetrosCuadrados();
			metCuadrados.setValor(predocumentoHC.getParcelaContratacion().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(j).getDatosVariables().getMet2().getValor());
			datosVariables.setMet2(metCuadrados);
			
			//NumeroAniosDesdeDescorche
			NumeroAniosDesdeDescorche nAniosDescorche = new NumeroAniosDesdeDescorche();
			nAniosDescorche.setValor(predocumentoHC.getParcelaContratacion().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(j).getDatosVariables().getNadd().getValor());
			datosVariables.setNadd(nAniosDescorche);
					
			//NumeroAniosDesdePoda
			NumeroAniosDesdePoda nAniosPoda = new NumeroAniosDesdePoda();
			nAniosPoda.setValor(predocumentoHC.getParcelaContratacion().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(j).getDatosVariables().getNadp().getValor());				
			datosVariables.setNadp(nAniosPoda);
			
			//NumeroUnidades
			NumeroUnidades numUnidades = new NumeroUnidades();
			numUnidades.setValor(predocumentoHC.getParcelaContratacion().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(j).getDatosVariables().getNumUnid().getValor());
			datosVariables.setNumUnid(numUnidades);
			
			//Pendiente
			Pendiente pendiente = new Pendiente();
			pendiente.setValor(predocumentoHC.getParcelaContratacion().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(j).getDatosVariables().getPend().getValor());
			datosVariables.setPend(pendiente);
			
			//PracticaCultural
			PracticaCultural practicaCultural= new PracticaCultural();
			practicaCultural.setValor(predocumentoHC.getParcelaContratacion().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(j).getDatosVariables().getPraCult().getValor());
			datosVariables.setPraCult(practicaCultural);
			
			//Rotacion
			Rotacion rotacion =new Rotacion();
			rotacion.setValor(predocumentoHC.getParcelaContratacion().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(j).getDatosVariables().getRot().getValor());
			datosVariables.setRot(rotacion);
			
			//SistemaConduccion
			SistemaConduccion sistmConduccion = new SistemaConduccion();
			sistmConduccion.setValor(predocumentoHC.getParcelaContratacion().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(j).getDatosVariables().getSisCond().getValor());
			datosVariables.setSisCond(sistmConduccion);

			//Sistema Cultivo
			SistemaCultivo sistemaCultivo = new SistemaCultivo();
			sistemaCultivo.setValor(predocumentoHC.getParcelaContratacion().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(j).getDatosVariables().getSisCult().getValor());
			datosVariables.setSisCult(sistemaCultivo);
			
			//sistema Produccion
			SistemaProduccion sistemaProduccion = new SistemaProduccion();
			sistemaProduccion.setValor(predocumentoHC.getParcelaContratacion().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(j).getDatosVariables().getSisProd().getValor());
			datosVariables.setSisProd(sistemaProduccion);
			
			//Sistema Proteccion
			SistemaProteccion sistemaProteccion = new SistemaProteccion();
			sistemaProteccion.setValor(predocumentoHC.getParcelaContratacion().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(j).getDatosVariables().getSisProt().getValor());
			datosVariables.setSisProt(sistemaProteccion);
			
			//Tipo Instalacion
			TipoInstalacion tipoInstalacion = new TipoInstalacion();				
			tipoInstalacion.setValor(predocumentoHC.getParcelaContratacion().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(j).getDatosVariables().getTipInst().getValor());
			datosVariables.setTipInst(tipoInstalacion);
			
			//Tipo Masa
			TipoMasa tipoMasa = new TipoMasa();
			tipoMasa.setValor(predocumentoHC.getParcelaContratacion().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(j).getDatosVariables().getTipMas().getValor());
			datosVariables.setTipMas(tipoMasa);
			
			//Tipo Marco Plantacion
			TipoMarcoPlantacion tipoMarcoPlanta = new TipoMarcoPlantacion(); 				
			tipoMarcoPlanta.setValor(predocumentoHC.getParcelaContratacion().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(j).getDatosVariables().getTipMcoPlant().getValor());
			datosVariables.setTipMcoPlant(tipoMarcoPlanta);
			
			//Tipo Plantacion
			TipoPlantacion tipoPlantacion = new TipoPlantacion();
			tipoPlantacion.setValor(predocumentoHC.getParcelaContratacion().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(j).getDatosVariables().getTipPlant().getValor());
			datosVariables.setTipPlant(tipoPlantacion);
			
			//Tipo Subvencion Declarada Parcela
			TipoSubvencionDeclaradaParcela tipoSubvDecl = new TipoSubvencionDeclaradaParcela();
			for(int k=0;k<predocumentoHC.getParcelaContratacion().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(j).getDatosVariables().getTipSubDecPar().getValor().size();k++){
				tipoSubvDecl.getValor().add(predocumentoHC.getParcelaContratacion().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(j).getDatosVariables().getTipSubDecPar().getValor().get(k));	
			}
			datosVariables.setTipSubDecPar(tipoSubvDecl);
			
			//Tipo Terreno
			TipoTerreno tipoTerreno = new TipoTerreno();
			tipoTerreno.setValor(predocumentoHC.getParcelaContratacion().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(j).getDatosVariables().getTipTer().getValor());
			datosVariables.setTipTer(tipoTerreno);
							
			//Indicar ValorFijo
			ValorFijo valorFijo = new ValorFijo();
			valorFijo.setValor(predocumentoHC.getParcelaContratacion().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(j).getDatosVariables().getValFij().getValor());
			datosVariables.setValFij(valorFijo);
			
			//Asocio datosVariables a capitalAsegurado.
			capitalAsegurado.setDatosVariables(datosVariables);
			
			//Asocio capitalAsegurado a capitalesAsegurados
			capitalesAsegurados.getCapitalAsegurado().add(capitalAsegurado);
			
		}//end-for

		//Modificamos el Capital Asegurado				
		cosecha.setCapitalesAsegurados(capitalesAsegurados);

		// The parcela real now carries the full capital list, the source
		// mapperDatosVariablesPeritacion uses when it defaults the superficie real.
		tasacionHC.getParcelaReal().setCosecha(cosecha);
				
	}
	
	
	
	/**
	 * Adds every predocumento encargo, in order, to a fresh Encargos list; the Encargo objects are
	 * added as they are, without building new ones, and a predocumento without Encargos throws
	 * NullPointerException.
	 */
	private void mapperEncargos(){
		
		tasacionHC.setEncargos(new Encargos());
		for (Encargo encargo : predocumentoHC.getEncargos().getEncargo()) {
			tasacionHC.getEncargos().getEncargo().add(encargo);
		}
		
	}
	
	/**
	 * Copies the predocumento siniestros and then appends one extra siniestro for each raised
	 * flag. These extra entries use year 0, number 0, the date 01-01-0001 and empty renuncia and
	 * riesgo, and each carries a single incidencia: 999 for medidas preventivas, 998 for semilla
	 * certificada. With both flags raised, the 999 entry comes first and both follow the copied
	 * siniestros.
	 */
	private void mapperSiniestros() {
		tasacionHC.setSiniestros(new Siniestros());

		//Añadimos los siniestros del predocumento
		for (Siniestro siniestro : predocumentoHC.getSiniestros().getSiniestro()) {
			tasacionHC.getSiniestros().getSiniestro().add(siniestro);
		}
		//Añadir - Parcelas con medida preventiva variedad
		if(existenMedidasPreventivas){
			Siniestro agregaSiniestroTemporal=new Siniestro();
			agregaSiniestroTemporal.setAnioSiniestro(0);
			agregaSiniestroTemporal.setFechaDeclarada(FechaUtils.stringToDate("01-01-0001", "dd-MM-yyyy"));
			agregaSiniestroTemporal.setNumeroSiniestro(0);
			agregaSiniestroTemporal.setRenuncia("");
			agregaSiniestroTemporal.setRiesgoDeclarado("");			
			agregaSiniestroTemporal.setIncidencias(new Incidencias());
			Incidencia incidenciaTemporal=new Incidencia();
			incidenciaTemporal.setCodigo(999);
			incidenciaTemporal.setDescriptivo("PARCELA CONTRATADA CON MEDIDAS PREVENTIVAS");
			agregaSiniestroTemporal.getIncidencias().getIncidencia().add(incidenciaTemporal);
			tasacionHC.getSiniestros().getSiniestro().add(agregaSiniestroTemporal);
		}

		//Seteamos la variable a false para que deje de crear el SINIESTRO inferior al volver 
		existenMedidasPreventivas=false;
 		// The semilla certificada flag is not lowered in this method; it stays raised until
 		// cargarTasacion clears it at the start of the next load.
 		if(existeDestinoSemillaCertificada){
			Siniestro agregaSiniestroTemporal=new Siniestro();
			agregaSiniestroTemporal.setAnioSiniestro(0);
			agregaSiniestroTemporal.setFechaDeclarada(FechaUtils.stringToDate("01-01-0001", "dd-MM-yyyy"));
			agregaSiniestroTemporal.setNumeroSiniestro(0);
			agregaSiniestroTemporal.setRenuncia("");
			agregaSiniestroTemporal.setRiesgoDeclarado("");			
			agregaSiniestroTemporal.setIncidencias(new Incidencias());
			Incidencia incidenciaTemporal=new Incidencia();
			incidenciaTemporal.setCodigo(998);
			incidenciaTemporal.setDescriptivo("PARCELA CON DESTINO SEMILLA CERTIFICADA");
			agregaSiniestroTemporal.getIncidencias().getIncidencia().add(incidenciaTemporal);
			tasacionHC.getSiniestros().getSiniestro().add(agregaSiniestroTemporal);
		}

		existenMedidasPreventivas=false;
		
	}
	
	/**
	 * Copies every tasacion anterior of the predocumento in order, adding the entries as they are,
	 * as with the encargos.
	 */
	private void mapperTasacionesAnteriores(){
		
		tasacionHC.setTasacionesanteriores(new TasacionesAnteriores());

		//Añadimos las tasaciones anteriores del predocumento
		for (TasacionAnterior tasacionAnterior : predocumentoHC.getTasacionesanteriores().getTasacionAnterior()) {
			tasacionHC.getTasacionesanteriores().getTasacionAnterior().add(tasacionAnterior);
		}		
		
	}
	
	/**
	 * Starts the peritacion with the predocumento's datos variables de peritacion, which
	 * mapperDatosVariablesPeritacion later completes, and with an empty riesgos list filled below.
	 */
	private void mapperPeritacion(){

		tasacionHC.setPeritacion(new Peritacion());
		tasacionHC.getPeritacion().setDatosVariablesPeritacion(predocumentoHC.getPeritacion().getDatosVariablesPeritacion());
		tasacionHC.getPeritacion().setRiesgosPeritacion(new RiesgosTasar());
		

		//Anadimos los riesgos
		for (RiesgoTasar riesgo : predocumentoHC.getPeritacion().getRiesgosTasar().getRiesgoTasar()) {
			es.agroseguro.tablet2020.model.tasacionhc.RiesgoTasar tmp = new es.agroseguro.tablet2020.model.tasacionhc.RiesgoTasar();

			tmp.setCodigo(riesgo.getCodigo());
			tmp.setDescriptivo(riesgo.getDescriptivo());
			tmp.setOrden(riesgo.getOrden());
			tmp.setFechasOcurrencia(riesgo.getFechasOcurrencia());
			tasacionHC.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().add(tmp);
		}
		
	}
	
	/**
	 * Copies the sixteen Excel-sourced fields one to one; there is no null check, so the
	 * predocumento must carry DatosAdicionalesExcel.
	 */
	private void mapperDatosAdicionalesExcel() {
		tasacionHC.setDatosAdicionalesExcel(new DatosAdicionalesExcel());

		tasacionHC.getDatosAdicionalesExcel().setCompartido(predocumentoHC.getDatosAdicionalesExcel().getCompartido());
		tasacionHC.getDatosAdicionalesExcel().setDesUtt(predocumentoHC.getDatosAdicionalesExcel().getDesUtt());
		tasacionHC.getDatosAdicionalesExcel().setFechaFinGarantias(predocumentoHC.getDatosAdicionalesExcel().getFechaFinGarantias());
		tasacionHC.getDatosAdicionalesExcel().setFechaRecepcionParcela(predocumentoHC.getDatosAdicionalesExcel().getFechaRecepcionParcela());
		tasacionHC.getDatosAdicionalesExcel().setFechaRecepcionSini(predocumentoHC.getDatosAdicionalesExcel().getFechaRecepcionSini());
		tasacionHC.getDatosAdicionalesExcel().setFrutosCaidos(predocumentoHC.getDatosAdicionalesExcel().getFrutosCaidos());
		tasacionHC.getDatosAdicionalesExcel().setNombreMediador(predocumentoHC.getDatosAdicionalesExcel().getNombreMediador());
		tasacionHC.getDatosAdicionalesExcel().setNombresPeritosAsignados(predocumentoHC.getDatosAdicionalesExcel().getNombresPeritosAsignados());
		tasacionHC.getDatosAdicionalesExcel().setNombreTomador(predocumentoHC.getDatosAdicionalesExcel().getNombreTomador());
		tasacionHC.getDatosAdicionalesExcel().setOpcionHelada(predocumentoHC.getDatosAdicionalesExcel().getOpcionHelada());
		tasacionHC.getDatosAdicionalesExcel().setOpfh(predocumentoHC.getDatosAdicionalesExcel().getOpfh());
		tasacionHC.getDatosAdicionalesExcel().setPersonasContacto(predocumentoHC.getDatosAdicionalesExcel().getPersonasContacto());
		tasacionHC.getDatosAdicionalesExcel().setRendimientoMaxLimitado(predocumentoHC.getDatosAdicionalesExcel().getRendimientoMaxLimitado());
		tasacionHC.getDatosAdicionalesExcel().setSiniestrosAnteriores(predocumentoHC.getDatosAdicionalesExcel().getSiniestrosAnteriores());
		tasacionHC.getDatosAdicionalesExcel().setTelefonosContacto(predocumentoHC.getDatosAdicionalesExcel().getTelefonosContacto());
		tasacionHC.getDatosAdicionalesExcel().setUtt(predocumentoHC.getDatosAdicionalesExcel().getUtt());

	}

	/**
	 * Always creates the four datos adicionales, the first two numeric and the last two
	 * alphanumeric, so they exist even when the predocumento has none. Their informacion and dato
	 * a recoger are filled only when the predocumento has DatosAdicionales, and in that case all
	 * four of its datos must be present.
	 */
	private void mapperDatosAdicionales() {
		tasacionHC.setDatosAdicionales(new DatosAdicionales());
		tasacionHC.getDatosAdicionales().setDato1(new DatoAdicionalNumerico());
		tasacionHC.getDatosAdicionales().setDato2(new DatoAdicionalNumerico());
		tasacionHC.getDatosAdicionales().setDato3(new DatoAdicionalAlfaNumerico());
		tasacionHC.getDatosAdicionales().setDato4(new DatoAdicionalAlfaNumerico());

		if(predocumentoHC.getDatosAdicionales()!=null)
		{
			tasacionHC.getDatosAdicionales().getDato1().setInformacionARecoger(predocumentoHC.getDatosAdicionales().getDato1().getInformacionARecoger());
			tasacionHC.getDatosAdicionales().getDato2().setInformacionARecoger(predocumentoHC.getDatosAdicionales().getDato2().getInformacionARecoger());
			tasacionHC.getDatosAdicionales().getDato3().setInformacionARecoger(predocumentoHC.getDatosAdicionales().getDato3().getInformacionARecoger());
			tasacionHC.getDatosAdicionales().getDato4().setInformacionARecoger(predocumentoHC.getDatosAdicionales().getDato4().getInformacionARecoger());

			tasacionHC.getDatosAdicionales().getDato1().setDatoARecoger(predocumentoHC.getDatosAdicionales().getDato1().getDatoARecoger());
			tasacionHC.getDatosAdicionales().getDato2().setDatoARecoger(predocumentoHC.getDatosAdicionales().getDato2().getDatoARecoger());
			tasacionHC.getDatosAdicionales().getDato3().setDatoARecoger(predocumentoHC.getDatosAdicionales().getDato3().getDatoARecoger());
			tasacionHC.getDatosAdicionales().getDato4().setDatoARecoger(predocumentoHC.getDatosAdicionales().getDato4().getDatoARecoger());
		}
	}
	
	/**
	 * Makes sure every datos-variables-de-peritacion holder exists, creating an empty one where
	 * missing and keeping any value the predocumento supplied. A few also get defaults: superficie
	 * real 0 takes the parcela real's first capital superficie, a blank parcela recolectada
	 * becomes N, a new m2 reales starts at 0, hojas EFB null or 0 becomes 14, and a visita
	 * anterior with a value triggers the days difference. It ends by recording the indicador DO as
	 * the original one.
	 */
	private void mapperDatosVariablesPeritacion() {
		if (tasacionHC.getPeritacion().getDatosVariablesPeritacion() == null) {
			tasacionHC.getPeritacion().setDatosVariablesPeritacion(new DatosPeritacion());
		}
		if (tasacionHC.getPeritacion().getDatosVariablesPeritacion().getSuperficieReal() == null) {
			tasacionHC.getPeritacion().getDatosVariablesPeritacion().setSuperficieReal(new ParcelaSuperficie());
		}
		
		// The superficie real value must be non-null here, since compareTo is called on it.
		// compareTo ignores scale, so 0 and 0.00 both count as zero and take the parcela real's
		// first capital superficie, for example 2.75; any other value, such as 1.5, is kept.
		if(tasacionHC.getPeritacion().getDatosVariablesPeritacion().getSuperficieReal().getValor().compareTo(BigDecimal.ZERO)==0){
			try {
				tasacionHC.getPeritacion().getDatosVariablesPeritacion().getSuperficieReal().setValor(
									tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getSuperficie()
									);
			} catch (Exception e) {
				// A parcela real without cosecha or without capitals is only logged, leaving the
				// superficie real at zero.
				LOGGER.error("Error al inicializar superficie Real :" + e.getMessage());
			}
		}
		//Estado Fenologico
		if (tasacionHC.getPeritacion().getDatosVariablesPeritacion().getEstadoFenologicoVisita1() == null) {
			tasacionHC.getPeritacion().getDatosVariablesPeritacion().setEstadoFenologicoVisita1(new EstadoFenologico());
		}
		if (tasacionHC.getPeritacion().getDatosVariablesPeritacion().getEstadoFenologicoVisita2() == null) {
			tasacionHC.getPeritacion().getDatosVariablesPeritacion().setEstadoFenologicoVisita2(new EstadoFenologico());
		}
		if (tasacionHC.getPeritacion().getDatosVariablesPeritacion().getEstadoFenologicoSiniestro1() == null) {
			tasacionHC.getPeritacion().getDatosVariablesPeritacion().setEstadoFenologicoSiniestro1(new EstadoFenologico());
		}
		if (tasacionHC.getPeritacion().getDatosVariablesPeritacion().getEstadoFenologicoSiniestro2() == null) {
			tasacionHC.getPeritacion().getDatosVariablesPeritacion().setEstadoFenologicoSiniestro2(new EstadoFenologico());
		}
		//Marco Plantacion
		if (tasacionHC.getPeritacion().getDatosVariablesPeritacion().getMarcoPlantacion1() == null) {
			tasacionHC.getPeritacion().getDatosVariablesPeritacion().setMarcoPlantacion1(new Marco());
		}
		if (tasacionHC.getPeritacion().getDatosVariablesPeritacion().getMarcoPlantacion2() == null) {
			tasacionHC.getPeritacion().getDatosVariablesPeritacion().setMarcoPlantacion2(new Marco());
		}
		//Capacidad Productiva
		if (tasacionHC.getPeritacion().getDatosVariablesPeritacion().getCapacidadProductiva() == null) {
			tasacionHC.getPeritacion().getDatosVariablesPeritacion().setCapacidadProductiva(new CapacidadProductiva());
		}
		//Cod. Reduccion
		if (tasacionHC.getPeritacion().getDatosVariablesPeritacion().getCodReduccion() == null) {
			tasacionHC.getPeritacion().getDatosVariablesPeritacion().setCodReduccion(new CodReduccion());
		}
		
		
		if (tasacionHC.getPeritacion().getDatosVariablesPeritacion().getMinimoIndemnizable() == null) {
			tasacionHC.getPeritacion().getDatosVariablesPeritacion().setMinimoIndemnizable(new MinIndem());
		}
		if (tasacionHC.getPeritacion().getDatosVariablesPeritacion().getNumUnidM2() == null) {
			tasacionHC.getPeritacion().getDatosVariablesPeritacion().setNumUnidM2(new NumeroUnidadesM2());
		}
		if (tasacionHC.getPeritacion().getDatosVariablesPeritacion().getNumUnidReales() == null) {
			tasacionHC.getPeritacion().getDatosVariablesPeritacion().setNumUnidReales(new es.agroseguro.tablet2020.model.datosperitacion.NumeroUnidades());
		}
		if (tasacionHC.getPeritacion().getDatosVariablesPeritacion().getMetReales() == null) {
			tasacionHC.getPeritacion().getDatosVariablesPeritacion().setMetReales(new es.agroseguro.tablet2020.model.datosperitacion.MetrosLineales());
		}
		if (tasacionHC.getPeritacion().getDatosVariablesPeritacion().getM2Reales() == null) {
			tasacionHC.getPeritacion().getDatosVariablesPeritacion().setM2Reales(new es.agroseguro.tablet2020.model.datosperitacion.MetrosCuadrados());
			// Only a newly created M2Reales is set to 0; an existing one keeps its value.
			tasacionHC.getPeritacion().getDatosVariablesPeritacion().getM2Reales().setValor(0);
		}
		if (tasacionHC.getPeritacion().getDatosVariablesPeritacion().getParcelaRecolectada() == null) {
			ParcelaRecolectada tmp = new ParcelaRecolectada();
			tasacionHC.getPeritacion().getDatosVariablesPeritacion().setParcelaRecolectada(tmp);
		}
		// The value is trimmed and compared with the empty string, so an all-blank value such as
		// two spaces becomes N; the value must not be null at this point.
		if (tasacionHC.getPeritacion().getDatosVariablesPeritacion().getParcelaRecolectada().getValor().trim().equals("")){
			tasacionHC.getPeritacion().getDatosVariablesPeritacion().getParcelaRecolectada().setValor("N");
		}
		if (tasacionHC.getPeritacion().getDatosVariablesPeritacion().getPMinIndAseg() == null) {
			tasacionHC.getPeritacion().getDatosVariablesPeritacion().setPMinIndAseg(new PorcentajeMinIndem());
		}
		if (tasacionHC.getPeritacion().getDatosVariablesPeritacion().getValorAsegurable() == null) {
			tasacionHC.getPeritacion().getDatosVariablesPeritacion().setValorAsegurable(new ValorAsegurable());
		}
		if (tasacionHC.getPeritacion().getDatosVariablesPeritacion().getIndicadorDO() == null) {
			tasacionHC.getPeritacion().getDatosVariablesPeritacion().setIndicadorDO(new IndicadorDO());
		}
		if (tasacionHC.getPeritacion().getDatosVariablesPeritacion().getFecRecol() == null) {
			tasacionHC.getPeritacion().getDatosVariablesPeritacion().setFecRecol(new FechaRecoleccion());
		}
		if (tasacionHC.getPeritacion().getDatosVariablesPeritacion().getFecSiemTrasp() == null) {
			tasacionHC.getPeritacion().getDatosVariablesPeritacion().setFecSiemTrasp(new FechaSiembraTrasplante());
		}
		if (tasacionHC.getPeritacion().getDatosVariablesPeritacion().getFloracion() == null) {
			tasacionHC.getPeritacion().getDatosVariablesPeritacion().setFloracion(new Floracion());
		}
		if (tasacionHC.getPeritacion().getDatosVariablesPeritacion().getPolinizador() == null) {
			tasacionHC.getPeritacion().getDatosVariablesPeritacion().setPolinizador(new Polinizador());
		}
		if (tasacionHC.getPeritacion().getDatosVariablesPeritacion().getVarPolinizador() == null) {
			tasacionHC.getPeritacion().getDatosVariablesPeritacion().setVarPolinizador(new VarPolinizador());
		}
		if (tasacionHC.getPeritacion().getDatosVariablesPeritacion().getPOcupacion() == null) {
			tasacionHC.getPeritacion().getDatosVariablesPeritacion().setPOcupacion(new POcupacion());
		}
		if (tasacionHC.getPeritacion().getDatosVariablesPeritacion().getSistemaAlmacen() == null) {
			tasacionHC.getPeritacion().getDatosVariablesPeritacion().setSistemaAlmacen(new SistemaAlmacen());
		}
		// DifDias and FechaAnterior are guaranteed to exist before the visita anterior check
		// below, which writes into DifDias through establecerDiferenciaDias.
		if (tasacionHC.getPeritacion().getDatosVariablesPeritacion().getDifDias() == null) {
			tasacionHC.getPeritacion().getDatosVariablesPeritacion().setDifDias(new DifDias());
		}
		if (tasacionHC.getPeritacion().getDatosVariablesPeritacion().getFechaAnterior() == null) {
			tasacionHC.getPeritacion().getDatosVariablesPeritacion().setFechaAnterior(new FechaAnterior());
		}
		// The difference is computed only when a visita anterior value exists; otherwise the
		// visita anterior is replaced by an empty one, which also covers an existing holder whose
		// value is null.
		if (tasacionHC.getPeritacion().getDatosVariablesPeritacion().getVisitaAnterior() != null
				&& tasacionHC.getPeritacion().getDatosVariablesPeritacion().getVisitaAnterior().getValor() != null) {
			establecerDiferenciaDias();
		} else {
			tasacionHC.getPeritacion().getDatosVariablesPeritacion().setVisitaAnterior(new VisitaAnterior());
		}
		if (tasacionHC.getPeritacion().getDatosVariablesPeritacion().getNPlantas1Stro() == null) {
			tasacionHC.getPeritacion().getDatosVariablesPeritacion().setNPlantas1Stro(new NPlantas1Stro());
		}
		if (tasacionHC.getPeritacion().getDatosVariablesPeritacion().getNPlantas2Stro() == null) {
			tasacionHC.getPeritacion().getDatosVariablesPeritacion().setNPlantas2Stro(new NPlantas2Stro());
		}
		if (tasacionHC.getPeritacion().getDatosVariablesPeritacion().getPesoPina() == null) {
			tasacionHC.getPeritacion().getDatosVariablesPeritacion().setPesoPina(new PesoPina());
		}
		if (tasacionHC.getPeritacion().getDatosVariablesPeritacion().getHojasEFB() == null) {
			tasacionHC.getPeritacion().getDatosVariablesPeritacion().setHojasEFB(new HojasEFB());
			// Fourteen is applied both to a new holder and to an existing one holding 0; any other
			// value is kept, so 12 stays 12.
			tasacionHC.getPeritacion().getDatosVariablesPeritacion().getHojasEFB().setValor(14);
		}else if (tasacionHC.getPeritacion().getDatosVariablesPeritacion().getHojasEFB().getValor()==0){
			tasacionHC.getPeritacion().getDatosVariablesPeritacion().getHojasEFB().setValor(14);
		}

		if (tasacionHC.getPeritacion().getDatosVariablesPeritacion().getProdPotencial() == null) {
			tasacionHC.getPeritacion().getDatosVariablesPeritacion().setProdPotencial(new ProdPotencial());
		}
		
		
		
		// The original indicador DO is set from the indicador DO as it stands after the default
		// above, so it is not null when set.
		tasacionHC.getPeritacion().getDatosVariablesPeritacion().setIndicadorDOOriginal(tasacionHC.getPeritacion().getDatosVariablesPeritacion().getIndicadorDO());
	}
	
	
	
	private void inicializarMuestreos() {
		// Every tasacion built from a predocumento starts with an empty Muestreo.
		tasacionHC.setMuestreo(new Muestreo());
	}
	
	private void inicializarDocumentosAdjuntos() {
		tasacionHC.setDocumentosAdjuntos(new DocumentosAdjuntos());
	}

	
	private void mapperResultadoPeritacion(){
		
		// Needs the peritacion created by mapperPeritacion; the resultado starts empty.
		tasacionHC.getPeritacion().setResultadoPeritacion(new ResultadoPeritacion());
	}
	

	//Por cada riesgo anadimos DatosTasacionRiesgos
	private void mapperDatosTasacionRiesgos(){
		
		// Gives each riesgo de peritacion its own empty DatosTasacionRiesgos, so a predocumento
		// with three riesgos ends with three separate holders.
		for(int j=0;j<tasacionHC.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().size();j++){
			tasacionHC.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).setDatosTasacionRiesgos(new DatosTasacionRiesgos());
		}
				
	}
	
	private void mapperDatosCondicionadoRiesgos() {
		// Always sets a CondicionadoRiesgos, which stays empty when the predocumento has none or
		// Utils.collectionNullCheck rejects its list; otherwise the condicionados are added in
		// order, as they are.
		tasacionHC.setCondicionadoRiesgos(new CondicionadoRiesgos());

		//Anadimos los condicionados de riesgo
		if (predocumentoHC.getCondicionadoRiesgos() != null && Utils.collectionNullCheck(predocumentoHC.getCondicionadoRiesgos().getCondicionadoRiesgo())) {
			for (CondicionadoRiesgo condicionadoPredoc : predocumentoHC.getCondicionadoRiesgos().getCondicionadoRiesgo()) {
				tasacionHC.getCondicionadoRiesgos().getCondicionadoRiesgo().add(condicionadoPredoc);
			}
		}
	}
	
	/**
	 * Prefills the firma from the tasacion's asegurado: nombre and NIF, mobile and email from its
	 * datos de contacto, fecha de firma from FechaUtils.dateWithoutTime, firmante Asegurado, and
	 * the confirmation fields as 0 and empty. The lugar comes from the condicionado terms list, so
	 * identificador, cabecera and parcela real must already be mapped.
	 */
	private void mapperDatosFirma() {
		tasacionHC.setFirma(new Firma());

		// The asegurado and its datos de contacto must be present in the cabecera; a missing one
		// throws NullPointerException and ends the build.
		tasacionHC.getFirma().setNombreFirmante(tasacionHC.getCabecera().getAsegurado().getNombreAsegurado());
		tasacionHC.getFirma().setNifFirma(tasacionHC.getCabecera().getAsegurado().getNif());
		tasacionHC.getFirma().setMovilAsegurado(tasacionHC.getCabecera().getAsegurado().getDatosContacto().getTelefonoMovil());
		tasacionHC.getFirma().setMailAsegurado(tasacionHC.getCabecera().getAsegurado().getDatosContacto().getEmail());
		tasacionHC.getFirma().setFechaFirma(FechaUtils.dateWithoutTime());

		tasacionHC.getFirma().setFirmante("Asegurado");
		tasacionHC.getFirma().setMovilAseguradoConfirmacion(0);
		tasacionHC.getFirma().setMailAseguradoConfirmacion("");

		// CondicionadoService.validarPlanLineaPCFM06S is called with the plan, the cabecera linea
		// and "T", and the string it returns is the linea passed to the terms lookup below.
		String linea = new CondicionadoService().validarPlanLineaPCFM06S(tasacionHC.getIdentificador().getPlan(), tasacionHC.getCabecera().getLinea(), "T");

		// The terms for the parcela real's provincia and comarca are looked up with get on the
		// parcela real's termino; a null result leaves the lugar empty below.
		String nombreLugar = new CondicionadoService().getListadoTerminos(tasacionHC.getParcelaReal().getUbicacion().getProvincia(), tasacionHC.getParcelaReal().getUbicacion().getComarca(), linea).get(getTasacionHC().getParcelaReal().getUbicacion().getTermino());

		if (nombreLugar != null) {
			// The entry text must contain a dash with the name after it; the piece after the first
			// dash is trimmed, so "12 - NOMBRE" gives "NOMBRE", and anything after a second dash
			// is dropped.
			tasacionHC.getFirma().setLugar(nombreLugar.split("-")[1].trim());
		} else {
			tasacionHC.getFirma().setLugar("");
		}
	}

	/**
	 * Datos de aforo are created only when the predocumento has them; otherwise this method does
	 * not set them at all. When present, prf, number of trees, edad and superficie are copied one
	 * to one.
	 */
	private void mapperDatosAforo() {
		if (predocumentoHC.getDatosAforo() != null) {
			tasacionHC.setDatosAforo(new DatosAforo());
			tasacionHC.getDatosAforo().setPrf(predocumentoHC.getDatosAforo().getPrf());
			tasacionHC.getDatosAforo().setNumArboles(predocumentoHC.getDatosAforo().getNumArboles());
			tasacionHC.getDatosAforo().setEdad(predocumentoHC.getDatosAforo().getEdad());
			tasacionHC.getDatosAforo().setSuperficie(predocumentoHC.getDatosAforo().getSuperficie());
		}
	}
	
	/**
	 * Writes into DifDias the value FechaUtils.comparar returns for the fecha anterior and the
	 * fecha de tasacion, but only when the fecha anterior has a value; otherwise DifDias keeps
	 * what it had. Both dates are first formatted as dd/MM/yyyy and turned back into calendars, so
	 * the time of day is dropped and a late-evening fecha anterior compares with a next-morning
	 * tasacion as whole dates. The long result is narrowed to int.
	 */
	private void establecerDiferenciaDias() {
		long diferencia = 0;
		if (tasacionHC.getPeritacion().getDatosVariablesPeritacion().getFechaAnterior() != null
				&& tasacionHC.getPeritacion().getDatosVariablesPeritacion().getFechaAnterior().getValor() != null) {
			diferencia = FechaUtils.comparar(
					FechaUtils.aGregorianCalendar(FechaUtils.DateToString(tasacionHC.getPeritacion().getDatosVariablesPeritacion().getFechaAnterior().getValor(), "dd/MM/yyyy")),
					FechaUtils.aGregorianCalendar(FechaUtils.DateToString(tasacionHC.getCabecera().getFechaTasacion(), "dd/MM/yyyy")));
			tasacionHC.getPeritacion().getDatosVariablesPeritacion().getDifDias().setValor((int) diferencia);
		}
	}

}
