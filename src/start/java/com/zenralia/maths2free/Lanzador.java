package com.zenralia.maths2free;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.zenralia.maths2free.activities.Activity_Principal;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.RunWith;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start, not a test: runs the app in Robolectric (Android on the JVM) from the launcher
 * intent, as the home screen does, prints the app bar's title and saves a picture of the screen
 * under target/. The property "qualifiers" picks the device, e.g. sw600dp-land for a tablet.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Lanzador {

    public static void main(String[] args) {
        Result resultado = new JUnitCore().run(Request.method(Lanzador.class, "abrir"));
        for (Failure fallo : resultado.getFailures()) {
            System.err.println(fallo.getTrace());
        }
        System.exit(resultado.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void abrir() throws Exception {
        String qualifiers = System.getProperty("qualifiers", "");
        if (!qualifiers.isEmpty()) {
            RuntimeEnvironment.setQualifiers("+" + qualifiers);
            // A smallest width above the default phone's screen gets a 16:10 screen of that size.
            Configuration pantalla = RuntimeEnvironment.getApplication().getResources().getConfiguration();
            int corto = pantalla.smallestScreenWidthDp, largo = corto * 16 / 10;
            if (Math.min(pantalla.screenWidthDp, pantalla.screenHeightDp) < corto) {
                boolean apaisada = pantalla.orientation == Configuration.ORIENTATION_LANDSCAPE;
                RuntimeEnvironment.setQualifiers("+w" + (apaisada ? largo : corto) + "dp-h"
                        + (apaisada ? corto : largo) + "dp");
            }
        }
        Intent intent = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), Activity_Principal.class);
        Activity_Principal activity = Robolectric.buildActivity(Activity_Principal.class, intent).setup().get();
        System.out.println("Title: " + activity.getSupportActionBar().getTitle());

        View decor = activity.getWindow().getDecorView();
        Bitmap imagen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(imagen));
        File fichero = new File("target", "pantalla" + (qualifiers.isEmpty() ? "" : "-" + qualifiers) + ".png");
        try (FileOutputStream salida = new FileOutputStream(fichero)) {
            imagen.compress(Bitmap.CompressFormat.PNG, 100, salida);
        }
        System.out.println("Screen: " + fichero.getAbsolutePath());
    }
}
