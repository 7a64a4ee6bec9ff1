/*
 * Drives the daily-formula notification end to end under Robolectric: the alarm set on first run,
 * the alarm receiver starting NotificationAlarmService, the expanded view of the posted
 * notification, and the activity its tap opens on phone and tablet layouts. dispararAlarma chains
 * receiver, service and notification manager by hand, because a started service is only recorded
 * and not run. The payload is read back from the tap intent as a
 * TablaNotificaciones.UnidadNotificacion under the "notificacion" extra. Each check compares views
 * and screens against that unit's resource ids.
 */
package com.zenralia.maths2free.soporte.notification;

import static com.zenralia.maths2free.activities.Activity_PrincipalTest.iniciar;
import static com.zenralia.maths2free.activities.Activity_PrincipalTest.temaEnPanel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenralia.maths2free.R;
import com.zenralia.maths2free.activities.Activity_Principal;
import com.zenralia.maths2free.activities.Main_Activity;
import com.zenralia.maths2free.soporte.objetos.TablaNotificaciones;
import com.zenralia.maths2free.soporte.objetos.Temario;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class NotificacionDiariaTest {

    /**
     * The fields are built per test instance from the application Robolectric provides for that
     * test, so alarm and broadcast checks see only what this test caused.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final AlarmManager alarmas = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);

    /**
     * Counts the broadcasts asking the launcher to install a shortcut, so a test can prove the
     * request is made once across several starts.
     */
    private long atajosPedidos() {
        return shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> "com.android.launcher.action.INSTALL_SHORTCUT".equals(i.getAction())).count();
    }

    @Test
    public void firstRunSetsTheAlarmAndAsksForTheShortcutOnce() {
        iniciar();
        assertNotNull(shadowOf(alarmas).peekNextScheduledAlarm());
        assertFalse(Main_Activity.preferencias.getPrimeraEjecucion());
        assertEquals(1, atajosPedidos());

        // Once the alarm is cancelled, a second start must set no alarm and ask for no second
        // shortcut, because the first-run flag is already false.
        new NotificationAlarmReceiver().cancelAlarm(app);
        iniciar();
        assertNull(shadowOf(alarmas).peekNextScheduledAlarm());
        assertEquals(1, atajosPedidos());
    }

    /** Fires the alarm and runs the service it starts; returns the notification posted. */
    private Notification dispararAlarma() {
        new NotificationAlarmReceiver().onReceive(app, new Intent());
        Intent servicio = shadowOf(app).getNextStartedService();
        assertEquals(NotificationAlarmService.class.getName(), servicio.getComponent().getClassName());
        // The service is created and onHandleIntent is called directly with the recorded intent,
        // so the notification is posted before the next line reads it.
        Robolectric.buildIntentService(NotificationAlarmService.class, servicio).create().get().onHandleIntent(servicio);
        // The notification is read back under id 0.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
    }

    private static Intent intentAlPulsar(Notification notificacion) {
        // When the pending intent holds a stack of intents, the last one is the activity that ends
        // up on top, and that one carries the unit.
        Intent[] pila = shadowOf(notificacion.contentIntent).getSavedIntents();
        return pila[pila.length - 1];
    }

    private static String texto(View vista, int id) {
        return ((TextView) vista.findViewById(id)).getText().toString();
    }

    @Test
    public void alarmPostsAFormulaWithItsCaptionOrNone() {
        boolean conTexto = false, sinTexto = false;
        // The posted formula varies between firings, so up to 300 alarms are fired until both a
        // unit with a caption and one without have been seen. The assertion after the loop fails
        // if 300 tries never covered both cases.
        for (int i = 0; i < 300 && !(conTexto && sinTexto); i++) {
            Notification notificacion = dispararAlarma();
            TablaNotificaciones.UnidadNotificacion unidad = intentAlPulsar(notificacion).getParcelableExtra("notificacion");
            // The expanded RemoteViews are inflated into a throwaway parent so that their text
            // views can be read.
            View vista = notificacion.bigContentView.apply(app, new FrameLayout(app));

            assertEquals(app.getString(unidad.getEtiqCapitulo()), texto(vista, R.id.title));
            assertEquals(app.getString(unidad.getEtiqPestanya()), texto(vista, R.id.subtitle));
            // A zero etiqFormula means the unit has no caption, and the formula text view must
            // then be empty.
            assertEquals(unidad.getEtiqFormula() == 0 ? "" : app.getString(unidad.getEtiqFormula()),
                    texto(vista, R.id.textoformula));
            conTexto |= unidad.getEtiqFormula() != 0;
            sinTexto |= unidad.getEtiqFormula() == 0;
        }
        assertTrue(conTexto && sinTexto);
    }

    @Test
    public void tappingTheNotificationOpensItsTopicAtItsTab() {
        Intent alPulsar = intentAlPulsar(dispararAlarma());
        TablaNotificaciones.UnidadNotificacion unidad = alPulsar.getParcelableExtra("notificacion");

        // The activity is started with the tap intent itself, and it must open at the unit's
        // chapter and tab.
        Activity_Principal activity = Robolectric.buildActivity(Activity_Principal.class, alPulsar).setup().get();

        assertEquals(app.getString(unidad.getEtiqCapitulo()), activity.getSupportActionBar().getTitle());
        assertEquals(unidad.getPestanya(), ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
        // This ties the table's chapter label to the title that Temario gives that chapter.
        assertEquals(unidad.getEtiqCapitulo(), Temario.getTema(unidad.getCapitulo()).getTitulo());
    }

    /**
     * These qualifiers select a wide landscape tablet, where the chosen topic is shown in the
     * framelayout_container panel.
     */
    @Test
    @Config(qualifiers = "sw600dp-w960dp-h600dp-land")
    public void onATabletTheNotificationOpensItsTopicOverTheFirstOne() {
        Intent alPulsar;
        TablaNotificaciones.UnidadNotificacion unidad;
        // Units at chapter 0 or tab 0 are rejected because they match the panel's default of the
        // first topic and tab. Such a unit would pass even if the intent had no effect.
        do {
            alPulsar = intentAlPulsar(dispararAlarma());
            unidad = alPulsar.getParcelableExtra("notificacion");
        } while (unidad.getCapitulo() == 0 || unidad.getPestanya() == 0);

        Activity_Principal activity = Robolectric.buildActivity(Activity_Principal.class, alPulsar).setup().get();

        assertEquals(unidad.getCapitulo(), temaEnPanel(activity, R.id.framelayout_container));
        assertEquals(unidad.getPestanya(), ((ViewPager) activity.findViewById(R.id.framelayout_container)
                .findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void bootSetsTheAlarmAgain() {
        // A BOOT_COMPLETED broadcast must schedule the alarm again, starting from a fresh test
        // with none set.
        new NotificationBootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNotNull(shadowOf(alarmas).peekNextScheduledAlarm());
    }
}
