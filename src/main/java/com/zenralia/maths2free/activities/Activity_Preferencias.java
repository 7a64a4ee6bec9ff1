package com.zenralia.maths2free.activities;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import com.zenralia.maths2free.R;
import com.zenralia.maths2free.soporte.notification.NotificationAlarmReceiver;
import com.zenralia.maths2free.soporte.objetos.Preferencias;

/**
 * Pantalla de ajustes: el idioma (clave "idioma") y la notificación de la fórmula del día (clave
 * "alarma"). Al volver, Main_Activity.onRestart recarga la pantalla si el idioma ha cambiado.
 */
public class Activity_Preferencias extends PreferenceActivity implements Preference.OnPreferenceChangeListener {

    private final NotificationAlarmReceiver alarm = new NotificationAlarmReceiver();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        /** seteo las preferencias de visualizacion */
        setTheme(Main_Activity.preferencias.getTema());
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferencias);
        findPreference(Preferencias.PREFS_ALARMA).setOnPreferenceChangeListener(this);
    }

    /**
     * Al cambiar el interruptor de la notificación se programa o se cancela la alarma.
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        if ((Boolean) newValue) {
            alarm.setAlarm(this);
        } else {
            alarm.cancelAlarm(this);
        }
        return true;
    }

}   // class Activity_Preferencias
