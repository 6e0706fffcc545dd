package agro.condicionado;

/**
 * Esta clase contiene todos los campos de un tipo de mediador
 */
public class TipoMediador extends CondicionadoBean
{	
        /**
         * clase starts as an empty string, not null, unless the three-argument constructor or
         * setClase replaces it.
         */
        private static final long serialVersionUID = -7852801771087605399L;

        /**
         * Clase del tipo del mediador.
         */
        private String clase = "";

        /**
         * Constructor.
         */
        public TipoMediador()
        {
            super();
        }
        
        /**
         * Constructor.
         * 
         * @param id Identificador
         * @param descriptivo Descriptivo
         */
        public TipoMediador(String id, String descriptivo)
        {
            // With this constructor clase keeps its empty-string default.
            this.id = id;
            this.descriptivo = descriptivo;
        }

        /**
         * Constructor.
         * 
         * @param id Identificador
         * @param descriptivo Descriptivo
         * @param clase Clase del tipo del mediador
         */
        public TipoMediador(String id, String descriptivo, String clase)
        {
            this.id = id;
            this.descriptivo = descriptivo;
            // A null clase passed here is stored as null and replaces the empty-string default.
            this.clase = clase;
        }

        public String getClase()
        {
            return clase;
        }
        public void setClase(String clase)
        {
            this.clase = clase;
        }

}
