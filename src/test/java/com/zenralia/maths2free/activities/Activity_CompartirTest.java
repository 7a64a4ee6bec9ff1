/*
 * Robolectric tests of the share screen, reached as a user reaches it: the main screen's share
 * menu item records an intent, and the share screen is built from that intent. They check the
 * intent that each of the three buttons starts, and that the SMS button is gone on a device
 * without telephony.
 */
package com.zenralia.maths2free.activities;

import static com.zenralia.maths2free.activities.Activity_PrincipalTest.iniciar;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.zenralia.maths2free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Activity_CompartirTest {

    /**
     * Expected text of the mail and generic share intents, taken from the default English
     * resources.
     */
    private static final String MENSAJE = "I use this maths formulas app: derivatives, integrals, matrices and geometry at hand. Find it in the app store!";

    /** Opens the share screen from the main screen's menu, on a device with or without telephony. */
    private static Activity_Compartir abrir(boolean telefonia) {
        // The telephony feature is set before any activity is built, so the share screen sees it
        // when it sets up its buttons.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_TELEPHONY, telefonia);
        Activity_Principal principal = iniciar();
        shadowOf(principal).clickMenuItem(R.id.social);
        // Takes the intent that the menu click recorded, so the share screen gets the same
        // component and extras as it does in the app.
        Intent intent = shadowOf(principal).getNextStartedActivity();
        return Robolectric.buildActivity(Activity_Compartir.class, intent).setup().get();
    }

    private static Intent pulsar(Activity_Compartir activity, int boton) {
        activity.findViewById(boton).performClick();
        // Returns the intent that the click started. Each call consumes it from the shadow's
        // queue, so the next click's intent comes out next.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachButtonSendsTheAppsMessage() {
        Activity_Compartir activity = abrir(true);

        Intent sms = pulsar(activity, R.id.button1);
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("vnd.android-dir/mms-sms", sms.getType());
        assertEquals(activity.getString(R.string.mensajeSMS), sms.getStringExtra("sms_body"));

        // The mail button starts a wrapper, and its EXTRA_INTENT holds the mail intent, which is
        // what gets checked.
        Intent correo = pulsar(activity, R.id.button2).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", correo.getType());
        assertEquals(MENSAJE, correo.getStringExtra(Intent.EXTRA_TEXT));

        // The third button is checked to start a chooser that wraps a plain-text intent.
        Intent otras = pulsar(activity, R.id.button3);
        assertEquals(Intent.ACTION_CHOOSER, otras.getAction());
        Intent texto = otras.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", texto.getType());
        assertEquals(MENSAJE, texto.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void smsButtonIsHiddenWithoutTelephony() {
        assertEquals(View.VISIBLE, abrir(true).findViewById(R.id.button1).getVisibility());
        // Each abrir call sets the feature and builds new screens, so the two cases share no
        // screen state.
        assertEquals(View.GONE, abrir(false).findViewById(R.id.button1).getVisibility());
    }
}
