package com.zenralia.maths2free.soporte.parametros;

public interface Mod_Configuracion {

	/**
	 * The package name is appended after "id=", e.g. LINK_GOOGLE + PACKAGE opens this app's store
	 * page.
	 */
	public static final String LINK_GOOGLE = "market://details?id=";
	public static final String LINK_MISAPPS = "market://search?q=pub:ExamplePublisher";
	public static final String PACK_PREMIUM = "com.zenralia.maths2pro";
	public static final String PACK_MATHS1PRO = "com.zenralia.maths";
	public static final String PACK_MATHS1FREE = "com.zenralia.maths1free";
	/** Indica el número máximo de accesos consecutivos parciales para el cuál se le solicita al usuario que vote la App. */
	public static final int MAX_SOLICITUD_VOTO = 2;

	/**
	 * This is the same prefix used by the intent action strings in Mod_Constantes.
	 */
	public static final String PACKAGE = "com.zenralia.maths2free";
	public static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
	
	public static final int ACCESOS_PARCIALES = 20;
	/** Indica si se activan los accesos premium. */
	public static final boolean PRUEBAS = false;
	/** Indica si la App es full o free. */
	public static final boolean PREMIUM = false;
	/**
	 * Language code used when no other language is chosen.
	 */
	public static final String IDIOMA_POR_DEFECTO = "en";
	public static final String MY_AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	public static final String MY_AD_UNIT_ID_INTERSTITIAL = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";
	public static final String EMAIL_1 = "contacto@mathsapp.example";
	public static final String EMAIL_2 = "webmaster@mathsapp.example";
	public static final String TEST_DEVICE = "TEST_DEVICE_ID";

}
