/*
 * Checks that building a Preferencias fills in the shared-preference defaults on first use, picks
 * the app language from the device locale, and keeps the installation id in a file. Each test
 * starts with no stored preferences.
 */
package com.zenralia.maths2free.soporte.objetos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zenralia.maths2free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PreferenciasTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    /**
     * German is not offered, so idioma falls back to "en" while langDispositivo keeps "de". The
     * app's own strings switch to English too, as the derivadas check shows.
     */
    @Test
    @Config(qualifiers = "de")
    public void firstReadWritesTheDefaultsAndFallsBackToEnglish() {
        assertFalse(prefs.contains("idioma"));

        Preferencias preferencias = new Preferencias(app);

        assertEquals("de", prefs.getString("langDispositivo", ""));
        assertEquals("en", prefs.getString("idioma", ""));
        assertEquals(new Fecha().toString(), prefs.getString("instalacion", ""));
        assertEquals(R.style.CompatLight, prefs.getInt("tema", 0));
        assertTrue(preferencias.getAlarma());
        assertEquals("Derivatives", app.getString(R.string.derivadas));
    }

    @Test
    @Config(qualifiers = "es")
    public void anOfferedDeviceLanguageIsKept() {
        new Preferencias(app);
        assertEquals("es", prefs.getString("idioma", ""));
    }

    @Test
    public void installationIdIsKeptInAFileOfTheApp() {
        String id = new Preferencias(app).getsID();

        assertEquals(36, id.length());
        // Deleting the INSTALLATION file makes Installation.id produce a different id, which shows
        // the value lives in that file.
        assertEquals(id, Installation.id(app));
        assertTrue(new File(app.getFilesDir(), "INSTALLATION").delete());
        assertFalse(id.equals(Installation.id(app)));
    }
}
