/*
 * Robolectric tests of the settings screen, opened from the main screen's menu while the main
 * screen is stopped behind it. They check that a language change makes the main screen finish and
 * relaunch, that returning with the same language keeps it, and that the notification switch turns
 * the alarm, the boot receiver and the stored flag off and on together.
 */
package com.zenralia.maths2free.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.preference.ListPreference;
import android.widget.ListView;

import com.zenralia.maths2free.R;
import com.zenralia.maths2free.soporte.notification.NotificationBootReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class Activity_PreferenciasTest {

    /** Opens the settings from the main screen's menu, leaving the main screen stopped behind it. */
    private static Activity_Preferencias abrirAjustes(ActivityController<Activity_Principal> principal) {
        shadowOf(principal.get()).clickMenuItem(R.id.settings);
        Intent intent = shadowOf(principal.get()).getNextStartedActivity();
        // Pausing and stopping the main screen lets the later restart() take it through the
        // restart path, as happens when the user returns from settings.
        principal.pause().stop();
        return Robolectric.buildActivity(Activity_Preferencias.class, intent).setup().get();
    }

    @Test
    public void choosingSpanishBringsTheMainScreenBackInSpanish() {
        ActivityController<Activity_Principal> principal = Robolectric.buildActivity(Activity_Principal.class).setup();
        Activity_Preferencias ajustes = abrirAjustes(principal);

        ((ListPreference) ajustes.findPreference("idioma")).setValue("es");
        ajustes.finish();
        principal.restart();

        // A changed language is expected to finish the main screen and start it again. The
        // relaunch intent is then built into a new screen, which must show the first topic's
        // Spanish title.
        assertTrue(principal.get().isFinishing());
        Intent relanzada = shadowOf(principal.get()).getNextStartedActivity();
        Activity_Principal nueva = Robolectric.buildActivity(Activity_Principal.class, relanzada).setup().get();
        assertEquals("Derivadas", nueva.getSupportActionBar().getTitle());
    }

    @Test
    public void returningWithTheSameLanguageKeepsTheMainScreen() {
        ActivityController<Activity_Principal> principal = Robolectric.buildActivity(Activity_Principal.class).setup();
        abrirAjustes(principal).finish();
        principal.restart();

        // With no change, the same instance stays and nothing is started.
        assertFalse(principal.get().isFinishing());
        assertNull(shadowOf(principal.get()).getNextStartedActivity());
    }

    @Test
    public void notificationSwitchCancelsAndSetsTheAlarm() {
        ActivityController<Activity_Principal> principal = Robolectric.buildActivity(Activity_Principal.class).setup();
        Activity_Preferencias ajustes = abrirAjustes(principal);
        AlarmManager alarmas = (AlarmManager) ajustes.getSystemService(Context.ALARM_SERVICE);
        PackageManager pm = ajustes.getPackageManager();
        ComponentName boot = new ComponentName(ajustes, NotificationBootReceiver.class);
        ListView lista = ajustes.getListView();
        // The alarm is already scheduled when settings open, so the test expects the notification
        // to be on from the start.
        assertNotNull(shadowOf(alarmas).peekNextScheduledAlarm());

        // Position 1 of the settings list is the notification switch. A click flips it and runs
        // onPreferenceChange, so the first click turns off the alarm, the boot receiver and the
        // stored flag.
        lista.performItemClick(null, 1, 1);
        assertNull(shadowOf(alarmas).peekNextScheduledAlarm());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(boot));
        assertFalse(Main_Activity.preferencias.getAlarma());

        // The second click flips the switch back, and all three must be on again.
        lista.performItemClick(null, 1, 1);
        assertNotNull(shadowOf(alarmas).peekNextScheduledAlarm());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(boot));
        assertTrue(Main_Activity.preferencias.getAlarma());
    }
}
