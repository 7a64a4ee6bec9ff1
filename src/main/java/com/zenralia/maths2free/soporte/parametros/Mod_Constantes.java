/*
 * Collects string constants shared across the app, either as plain key names or as action names
 * prefixed with the app package. Any code that stores or matches one of these values must use the
 * same text, so editing a value here changes it for every user of the constant.
 */
package com.zenralia.maths2free.soporte.parametros;

public interface Mod_Constantes {

	/**
	 * Action names start with the application package, which keeps them distinct from actions
	 * defined by other apps.
	 */
	public static final String CLEAR_NOTIFICATION = "com.zenralia.maths2free.CLEAR_NOTIFICATION";
	public static final String NOTIFICATION = "com.zenralia.maths2free.NOTIFICATION";
	public static final String REGISTER = "com.zenralia.maths2free.REGISTER";
	public static final String UNREGISTER = "com.zenralia.maths2free.UNREGISTER";	
	public static final String ECHO = "com.zenralia.maths2free.ECHO";
	public static final String BROADCAST = "com.zenralia.maths2free.BROADCAST";
	public static final String ID = "_id";
	public static final String DIA = "dia";
	public static final String MES = "mes";
	public static final String IDIOMA = "idioma";
	public static final String SANTO = "santo";
	public static final String FRAGMENTO = "fragmento";
	public static final String ACTIVAR_PREMIUM = "com.zenralia.maths2free.ACTIVAR_PREMIUM";
	public static final String DESACTIVAR_PREMIUM = "com.zenralia.maths2free.DESACTIVAR_PREMIUM";	
	public static final String NOTIFICACION = "notificacion";
	public static final String OCULTACION = "ocultacion";
	public static final String CURRENT_ITEM = "currenItem";
	public static final String INTENT_ACCION = "accion";
	public static final String INDICE = "indice";
	public static final String BUSCADOR = "buscador";

	
	/**
	 * Plain keys without the package prefix, like the short keys above.
	 */
	public static final String PREFIJO = "prefijo";
	public static final String POSICION = "posicion";
	public static final String ORDEN = "orden";
	
	public static final String EXTRA_MESSAGE = "message";
    public static final String PREFS_PROPERTY_REG_ID = "registration_id";
    public static final String DISPLAY_MESSAGE_ACTION = "com.zenralia.maths2free.DISPLAY_MESSAGE";
	
    public static final String TOPIC = "topic";       
    
}
