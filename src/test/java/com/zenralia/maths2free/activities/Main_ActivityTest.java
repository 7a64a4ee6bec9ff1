/*
 * Checks, under Robolectric, what each options-menu item, the header banner and the navigation
 * drawer of Activity_Principal start. Each test boots the activity through the shared iniciar
 * helper, triggers a menu item or a click, then reads the next intent that the activity's shadow
 * recorded. For the companion app, the shadow package manager is first seeded with zero, one or
 * two launchable packages. That lets the tests tell whether the store page or the installed app is
 * opened, and which installed package wins.
 */
package com.zenralia.maths2free.activities;

import static com.zenralia.maths2free.activities.Activity_PrincipalTest.iniciar;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.ImageView;
import android.widget.ListView;

import com.zenralia.maths2free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class Main_ActivityTest {

    /**
     * Clicks the menu item by id and returns the intent the activity started in response.
     * getNextStartedActivity consumes that intent, so each later call sees only later starts.
     */
    private static Intent pulsar(Activity_Principal activity, int item) {
        shadowOf(activity).clickMenuItem(item);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void menuItemsStartTheirScreensAndLinks() {
        Activity_Principal activity = iniciar();

        // Screens inside the app are identified by component class name, while store links are
        // identified by their data URI.
        assertEquals(Activity_Preferencias.class.getName(), pulsar(activity, R.id.settings).getComponent().getClassName());
        assertEquals(Activity_Compartir.class.getName(), pulsar(activity, R.id.social).getComponent().getClassName());
        assertEquals("market://details?id=com.zenralia.maths2pro", pulsar(activity, R.id.upgradePro).getDataString());
        assertEquals("market://search?q=pub:EditorEjemplo", pulsar(activity, R.id.misapps).getDataString());
        assertEquals("market://details?id=com.zenralia.maths2free", pulsar(activity, R.id.votanos).getDataString());

        // Feedback mail goes out through a chooser, so the real mail intent is unwrapped from
        // EXTRA_INTENT before its type, subject and recipients are checked.
        Intent chooser = pulsar(activity, R.id.mail);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent correo = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", correo.getType());
        assertEquals("Feedback: Maths Formulas", correo.getStringExtra(Intent.EXTRA_SUBJECT));
        assertArrayEquals(new String[]{"soporte@correo.example", "webmaster@correo.example"},
                correo.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    /** Installs a companion app with a launcher activity. */
    private static void instalar(String paquete) {
        // Registering the component alone does not make the package launchable. The MAIN/LAUNCHER
        // filter added below does that, as the test with no launcher activity relies on.
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName principal = new ComponentName(paquete, paquete + ".Principal");
        pm.addActivityIfNotPresent(principal);
        IntentFilter filtro = new IntentFilter(Intent.ACTION_MAIN);
        filtro.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(principal, filtro);
    }

    /** What the companion item, the banner and the drawer's last row start; null where there is no such row. */
    private static void comprobarComplementario(String paqueteLanzado, String tienda) {
        // When tienda is non-null, no companion is launchable. When it is null, paqueteLanzado is
        // the package that all three entry points must start.
        Activity_Principal activity = iniciar();
        ImageView banner = (ImageView) activity.findViewById(R.id.miBanner);
        ListView drawer = (ListView) activity.findViewById(R.id.navigation_drawer);

        // The menu intent is taken before the banner click, so the two starts come off the queue
        // in order.
        Intent menu = pulsar(activity, R.id.appderivada);
        banner.performClick();
        Intent pulsado = shadowOf(activity).getNextStartedActivity();
        // With no companion, menu and banner both open the store page, the banner shows an image
        // and the drawer has 11 rows. Otherwise the drawer gains a 12th row, at position 11.
        if (tienda != null) {
            assertEquals(tienda, menu.getDataString());
            assertEquals(tienda, pulsado.getDataString());
            assertNotNull(banner.getDrawable());
            assertEquals(11, drawer.getAdapter().getCount());
        } else {
            assertEquals(paqueteLanzado, menu.getComponent().getPackageName());
            assertEquals(paqueteLanzado, pulsado.getComponent().getPackageName());
            assertNull(banner.getDrawable());
            // The click uses a null view, with both position and id set to 11, the extra row for
            // the companion.
            drawer.performItemClick(null, 11, 11);
            assertEquals(paqueteLanzado, shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
        }
    }

    @Test
    public void companionWithNeitherInstalledOpensTheStorePage() {
        comprobarComplementario(null, "market://details?id=com.zenralia.maths1free");
    }

    @Test
    public void bannerStillOpensTheStorePageAfterARecreation() {
        // recreate() puts the activity through a configuration change before the banner is
        // clicked. The new instance must therefore set up the banner's click handling again.
        Activity_Principal activity = Robolectric.buildActivity(Activity_Principal.class).setup().recreate().get();

        activity.findViewById(R.id.miBanner).performClick();
        assertEquals("market://details?id=com.zenralia.maths1free",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void companionWithNoLauncherActivityOpensTheStorePage() {
        // Only the component is registered, with no launcher filter, so the companion still counts
        // as absent.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addActivityIfNotPresent(new ComponentName("com.zenralia.maths", "com.zenralia.maths.Principal"));
        assertEquals("market://details?id=com.zenralia.maths1free", pulsar(iniciar(), R.id.appderivada).getDataString());
    }

    @Test
    public void companionFreeInstalledIsLaunched() {
        instalar("com.zenralia.maths1free");
        comprobarComplementario("com.zenralia.maths1free", null);
    }

    @Test
    public void companionPaidIsPreferredOverTheFreeOne() {
        // With both the free and the paid companion installed, the paid package must be the one
        // started.
        instalar("com.zenralia.maths1free");
        instalar("com.zenralia.maths");
        comprobarComplementario("com.zenralia.maths", null);
    }
}
