/*
 * Reads and writes the app's settings in the default SharedPreferences, one key constant per
 * setting. Several getters fill in a default the first time they find no value: install date,
 * device and preferred language, calendar position, text size and theme. They store that default
 * so later reads return it. Every setter goes through one editor held for the object's lifetime
 * and calls commit, so the value is on disk when the setter returns. Changing the preferred
 * language also rewrites the process default Locale and the resources configuration.
 */
package com.zenralia.maths2free.soporte.objetos;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import com.zenralia.maths2free.R;
import com.zenralia.maths2free.soporte.parametros.Mod_Configuracion;
import com.zenralia.maths2free.soporte.parametros.Mod_Constantes;

import java.util.Locale;

public class Preferencias implements Mod_Configuracion, Mod_Constantes {

    // Nombres de las preferencias
    public static final String PREFS_DIA_SEMANA = "diaSemana";
    public static final String PREFS_IDIOMA = "idioma";
    public static final String PREFS_NOMBRE = "nombre";
    public static final String PREFS_EMAIL = "email";
	public static final String PREFS_INSTALACION = "instalacion";
    public static final String PREFS_PRIMERA_EJECUCION = "primera";
    public static final String PREFS_LANG_DISPOSITIVO = "langDispositivo";
    public static final String PREFS_TEXT_SIZE = "textSize";
    public static final String PREFS_ALARMA = "alarma";   
    public static final String PREFS_DEVICE_REG_ID = "registration_id";
    public static final String PREFS_DEVICE_APP_VERSION = "appVersion";
    public static final String PREFS_PROYECTO_ID = "proyectoId";
    public static final String PREFS_PROYECTO_ID_DEF = "proyectoIdDefecto";
    public static final String PREFS_PREMIUM = "premium";
    public static final String PREFS_PROXIMO_AVISO = "aviso";
    public static final String PREFS_ACCESOS_TOTALES = "accesosTotales";
    public static final String PREFS_ULTIMO_DIALOGO = "ultimoDialogo";
    public static final String PREFS_TEMA = "tema";
    public static final String PREFS_CONTADOR_SOLIC_VOTO = "solicitudVoto";
    public static final String PREFS_TTS_CHECK = "ttsCheck";
    public static final String PREFS_TTS_OK = "ttsOK";
    public static final String PREFS_TTS_NO_MOSTRAR = "ttsNoMostrar";


    /**
     * Both are fetched once per instance; the shared editor is reused by every setter.
     */
    private final SharedPreferences settings;
    private final SharedPreferences.Editor editor;

    private final Context context;
    private final ContextWrapper contextWrapper;
    /**
     * The resources' live Configuration object, which actualizarLocale changes in place before
     * pushing it back.
     */
    private final Configuration config;


    public Preferencias(Context context) {

    	this.context = context;

        contextWrapper = new ContextWrapper(context);
        config = contextWrapper.getBaseContext().getResources().getConfiguration();

        settings = PreferenceManager.getDefaultSharedPreferences(context);
        editor = settings.edit();
        
        // Establecemos la fecha de instalacion por si acaso si no la tiene
        getFechaInstalacion();

        // Inicio del valor por defecto las preferencias de idioma
        getLangDispositivo();
        // When no language is stored, getLangPref picks one and calls setLangPref, so building a
        // Preferencias can change the app's locale.
        getLangPref();

        getTema();

    }

    public void actualizarLocale() {

		// Only the language code is used, so no country or variant is set on the new default
		// Locale.
		Locale locale = new Locale(getLangPref());
		Locale.setDefault(locale);

		config.locale = locale;
		// actualizar Locale con update
		contextWrapper.getBaseContext().getResources().updateConfiguration(config,
				contextWrapper.getBaseContext().getResources().getDisplayMetrics());

    }

    public long getAccesosTotales() {return settings.getLong(PREFS_ACCESOS_TOTALES, 0);}

	public boolean getAlarma() {
		return settings.getBoolean(PREFS_ALARMA, true);
	}


	// GET APP VERSION
	public int getAppVersion() {
		try {
			PackageInfo packageInfo = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0);
			// The versionCode from the manifest; 0 is returned if the package lookup fails.
			return packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return 0;
		}
	}

    public String getDeviceRegistrationId() {
    	return settings.getString(PREFS_DEVICE_REG_ID, "");
    }
    
    public String getEmail() {
    	
    	return settings.getString(PREFS_EMAIL, "");
    }
    
    public int getContadorVoto() {
    	
        return settings.getInt(PREFS_CONTADOR_SOLIC_VOTO, 0);
        
    }

	/**
	 * Increments the stored count by one on each call; the first call stores 1 because the default
	 * is 0.
	 */
	public void setContadorVoto() {

		int contador = getContadorVoto();
	
	    editor.putInt(PREFS_CONTADOR_SOLIC_VOTO, ++contador);
	    editor.commit();
	    
	}
    
	public String getFechaInstalacion() {

        String fechaInstalacion = settings.getString(PREFS_INSTALACION, "");

        // Cualquier cosa se establece un valor por defecto
        if (fechaInstalacion.equals("")) {
            // setFechaInstalacion stores today's non-empty date and commits at once, so the
            // recursive call finds it and returns.
            setFechaInstalacion();
            fechaInstalacion = getFechaInstalacion();
        }
        return fechaInstalacion;
    }

    public String getLangDispositivo() {

        String dispositivo = settings.getString(PREFS_LANG_DISPOSITIVO, "");

        // Cualquier cosa se establece un valor por defecto
        if (dispositivo.equals("")) {

            // Taken from the current resources configuration, so the value reflects any locale
            // already applied to this process.
            dispositivo = config.locale.getLanguage();
            setLangDispositivo(dispositivo);
        }
        return dispositivo;
    }

    public String getLangPref() {

        String langPref = settings.getString(PREFS_IDIOMA, "");

        // Cualquier cosa se establece un valor por defecto
        if (langPref.equals("")) {
        	
        	// "en" is the fallback when the device language is not listed in R.array.codigoidioma;
        	// a listed code is used as it is.
        	langPref="en";
        	String langDispositivo = getLangDispositivo();
        	
        	String[] idiomasTabla = context.getResources().getStringArray(R.array.codigoidioma);
        	
        	for (int i = 0; i < idiomasTabla.length; i++) {
				if (idiomasTabla[i].equals(langDispositivo)) {
					langPref = idiomasTabla[i];
					break;
				}
			}
        	
         	// Saving also runs actualizarLocale, so the chosen language takes effect at once.
         	setLangPref(langPref);

         	return langPref;
        }
        else return langPref;
        
    }

	public String getNombre() {
		
    	return settings.getString(PREFS_NOMBRE, "");
    	
    }

	// Posicion en la que aparece el calendario
    public int getPosicionCalendario() {
    	
    	// The position is stored as a string, and "99" marks that no value has been saved yet.
    	String prefPosicion = settings.getString(PREFS_DIA_SEMANA, "99");

        // A stored value that is not a whole number makes Integer.valueOf throw
        // NumberFormatException.
        int posicion = Integer.valueOf(prefPosicion);
    	
        // Cualquier cosa se establece un valor por defecto
        if (posicion == 99) {
        	// The first read saves 0, so later reads skip this branch.
        	posicion = 0;
            setPosicionCalendario(posicion);
            
        }
        
        return posicion;

    }

	// GET PREMIUM
	public boolean getPremium() {
		return settings.getBoolean(PREFS_PREMIUM, false);
	}
	// GET PRIMERA EJECUCION
	public boolean getPrimeraEjecucion() {
		return settings.getBoolean(PREFS_PRIMERA_EJECUCION, true);
	}

    // PROXIMO AVISO
    public long getProximoAviso() {return settings.getLong(PREFS_PROXIMO_AVISO, ACCESOS_PARCIALES);}

	// PROYECTO ID NOTIFICACION
	public String getProyectoId() {
		return settings.getString(PREFS_PROYECTO_ID, "");
	}
	
	// GET SHARED APP VERSION
	public int getSharedAppVersion() {
		return settings.getInt(PREFS_DEVICE_APP_VERSION, 0);
	}

	// ID INSTALACION APP
    public String getsID() {
		// Delegates entirely to Installation.id with this object's context.
		return (Installation.id(context));
	}
    
    public int getTamanyoTexto() {

    	// Stored as a string; "0" marks that no size has been saved, and the first read stores 15.
    	String tamanyo = settings.getString(PREFS_TEXT_SIZE, "0");

        int texto = Integer.valueOf(tamanyo);

        // Cualquier cosa se establece un valor por defecto
        if (texto == 0) {
            texto = 15;
            setTamanyoTexto(texto);
        }

        return texto;

    }

    public int getTema() {

        int temaApp = settings.getInt(PREFS_TEMA, 0);

        if (temaApp == 0) {
            // The theme resource id declared for the application in the manifest; if that is also
            // 0, this branch runs again on each call.
            temaApp = context.getApplicationInfo().theme;
            setTema(temaApp);
        }

        return temaApp;

    }

	public boolean getTTSCheck() {
	
		return settings.getBoolean(PREFS_TTS_CHECK, false);
		
	}

	public boolean getTTSNoMostrar() {
	
		return settings.getBoolean(PREFS_TTS_NO_MOSTRAR, false);
		
	}

	public boolean getTTSok() {
	
		return settings.getBoolean(PREFS_TTS_OK, false);
		
	}
	
    public int getULtimoDialogo() {
    	
        return settings.getInt(PREFS_ULTIMO_DIALOGO, 0);
        
    }

	public void removeDeviceRegistrationId() {

	    editor.remove(PREFS_DEVICE_REG_ID);
	    editor.commit();
	    
	}

    public void setAccesosTotales() {

        // Read, increment and write happen in one call, so each call adds exactly one access.
        long accesosTotales = getAccesosTotales();

        editor.putLong(PREFS_ACCESOS_TOTALES, ++accesosTotales);

        editor.commit();

    }

	public void setAlarma(boolean activar) {

        editor.putBoolean(PREFS_ALARMA, activar);

        editor.commit();
    }
    
	public void setDeviceRegistrationId(String regId) {

	    editor.putString(PREFS_DEVICE_REG_ID, regId);
	    editor.commit();
	    
	}
    
    public void setEmail(String email) {
    	
        editor.putString(PREFS_EMAIL, email);

        editor.commit();

    }

	private void setFechaInstalacion() {

		Fecha hoy = new Fecha();
		String fechaHoy = hoy.toString();

        editor.putString(PREFS_INSTALACION, fechaHoy);

        editor.commit();

    }

    private void setLangDispositivo(String langDispositivo) {

        editor.putString(PREFS_LANG_DISPOSITIVO, langDispositivo);

        editor.commit();

    }

    public void setLangPref(String langPref) {

        editor.putString(PREFS_IDIOMA, langPref);

        editor.commit();

        actualizarLocale();
       
    }
    
    public void setNombre(String nombre) {
    	
        editor.putString(PREFS_NOMBRE, nombre);

        editor.commit();

    }
    
    // POSICION CALENDARIO
    private void setPosicionCalendario(int posicion) {

        editor.putString(PREFS_DIA_SEMANA, String.valueOf(posicion));

        editor.commit();

    }

	// SET PREMIUM
	public void setPremium(boolean estado) {

		editor.putBoolean(PREFS_PREMIUM, estado);

		editor.commit();
		
	}	
	
	// SET PRIMERA EJECUCION
	public void setPrimeraEjecucion() {

		editor.putBoolean(PREFS_PRIMERA_EJECUCION, false);

		editor.commit();

	}

    // SET PROXIMO AVISO
    public void setProximoAviso() {

        // The interval lies from 10 up to but not including 20; with Math.random() = 0.37 it is
        // 13.7, and the cast to long truncates it to 13.
        double intervalo = 10 * (1 + Math.random());

        // For example, 50 total accesses and an interval of 13 store 63 as the next reminder
        // point.
        long proximoAviso = getAccesosTotales() + (long) intervalo;

        editor.putLong(PREFS_PROXIMO_AVISO, proximoAviso);

        editor.commit();

    }

	// SET APP VERSION
	public void setSharedAppVersion() {

		// Stores the current versionCode, so getSharedAppVersion later shows whether the version
		// changed since this call.
		editor.putInt(PREFS_DEVICE_APP_VERSION, getAppVersion());
		editor.commit();

	}
 
    private void setTamanyoTexto(int tamanyo) {

        editor.putString(PREFS_TEXT_SIZE, String.valueOf(tamanyo));

        editor.commit();

    }

    public void setTema(int tema) {

        editor.putInt(PREFS_TEMA, tema);

        editor.commit();

    }

	public void setTTSCheck(boolean ttsCheck) {

		editor.putBoolean(PREFS_TTS_CHECK, ttsCheck);
		editor.commit();

	}

	public void setTTSNoMostrar(boolean ttsNoMostrar) {

		editor.putBoolean(PREFS_TTS_NO_MOSTRAR, ttsNoMostrar);
		editor.commit();

	}

	public void setTTSok(boolean ttsOK) {

		editor.putBoolean(PREFS_TTS_OK, ttsOK);
		editor.commit();

	}

	public void setULtimoDialogo(int dialogo) {
    	
        editor.putInt(PREFS_ULTIMO_DIALOGO, dialogo);

        editor.commit();
        
    }

}
