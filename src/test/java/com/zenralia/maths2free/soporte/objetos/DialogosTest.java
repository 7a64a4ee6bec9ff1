/*
 * Tests the dialogs that Activity_Principal shows on back press, and the buttons of each one. The
 * dialogs are found by fragment tag through their code from 1 to 3. esperar runs after each show
 * and dismiss so that pending fragment transactions have completed before anything is looked up.
 * The next-notice value in Main_Activity.preferencias decides when a back press shows a dialog
 * instead of closing the activity.
 */
package com.zenralia.maths2free.soporte.objetos;

import static com.zenralia.maths2free.activities.Activity_PrincipalTest.esperar;
import static com.zenralia.maths2free.activities.Activity_PrincipalTest.iniciar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.zenralia.maths2free.activities.Activity_Compartir;
import com.zenralia.maths2free.activities.Activity_Principal;
import com.zenralia.maths2free.activities.Main_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogosTest {

    /**
     * The index is the dialog code passed to showDialogo. Slot 0 is null because no dialog uses
     * code 0.
     */
    private static final String[] DIALOGOS = {null, "DialogoInvitame", "DialogoDivulgacion", "DialogoVotame"};

    private static DialogFragment dialogo(Activity_Principal activity, int codigo) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(DIALOGOS[codigo]);
    }

    @Test
    public void backShowsTheDueDialogsInRotationElseCloses() {
        Activity_Principal activity = iniciar();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);

        // The expected codes rotate 1, 2, 3 for three rounds. After that, only 1 and 2 alternate
        // in this sequence.
        for (int esperado : new int[]{1, 2, 3, 1, 2, 3, 1, 2, 1, 2}) {
            long aviso = Main_Activity.preferencias.getProximoAviso();
            // Setting accesosTotales just under the next notice value makes this back press the
            // one that is due to show a dialog.
            prefs.edit().putLong("accesosTotales", aviso - 1).commit();

            activity.onBackPressed();
            esperar();

            DialogFragment mostrado = dialogo(activity, esperado);
            assertNotNull("dialog " + esperado, mostrado);
            long siguiente = Main_Activity.preferencias.getProximoAviso();
            // After each dialog the next notice moves forward by 10 to 19. For example, a notice
            // at 30 becomes some value from 40 to 49.
            assertTrue(siguiente >= aviso + 10 && siguiente <= aviso + 19);
            assertFalse(activity.isFinishing());
            mostrado.dismiss();
            esperar();
        }

        // The count was not raised to the new notice value, so this back press shows no dialog and
        // finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * Shows a dialog directly by code, bypassing the back-press counter, and returns its
     * AlertDialog so the buttons can be clicked.
     */
    private static AlertDialog mostrar(Activity_Principal activity, int codigo) {
        activity.showDialogo(activity.getSupportFragmentManager(), codigo);
        esperar();
        return (AlertDialog) dialogo(activity, codigo).getDialog();
    }

    @Test
    public void eachDialogsActionDoesItsPartAndItsOtherButtonCloses() {
        // These are the expected targets per code: the share screen's class for code 1 and store
        // URIs for codes 2 and 3.
        String[] acciones = {null, Activity_Compartir.class.getName(), "market://search?q=pub:ExamplePublisher",
                "market://details?id=com.zenralia.maths2free"};
        for (int codigo = 1; codigo <= 3; codigo++) {
            // A fresh activity is started for each code because the negative button finishes it.
            Activity_Principal activity = iniciar();

            mostrar(activity, codigo).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            esperar();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(acciones[codigo], codigo == 1 ? intent.getComponent().getClassName() : intent.getDataString());
            assertFalse(activity.isFinishing());

            // The dialog is shown a second time because the positive click has already dismissed
            // the first one.
            mostrar(activity, codigo).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            esperar();
            assertTrue(activity.isFinishing());
        }
    }
}
