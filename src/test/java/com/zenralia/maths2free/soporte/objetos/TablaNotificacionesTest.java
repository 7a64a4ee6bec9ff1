/*
 * Walks each entry of the private static table in TablaNotificaciones and checks it against
 * Temario and the app's resources. Each assertion message carries the entry index, so a bad entry
 * is reported by its position.
 */
package com.zenralia.maths2free.soporte.objetos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class TablaNotificacionesTest {

    @Test
    public void everyEntryNamesATopicTabAndResourcesThatExist() throws Exception {
        // The constructor runs before the field is read, and the field is read with get(null)
        // because it is static.
        new TablaNotificaciones();
        Field campo = TablaNotificaciones.class.getDeclaredField("tabla");
        campo.setAccessible(true);
        TablaNotificaciones.UnidadNotificacion[] tabla = (TablaNotificaciones.UnidadNotificacion[]) campo.get(null);
        Resources res = RuntimeEnvironment.getApplication().getResources();

        for (int i = 0; i < tabla.length; i++) {
            TablaNotificaciones.UnidadNotificacion unidad = tabla[i];
            String entrada = "entry " + i;
            Temario.Topic tema = Temario.getTema(unidad.getCapitulo());
            assertEquals(entrada, tema.getTitulo(), unidad.getEtiqCapitulo());
            // The tab index is bounds-checked before it is used to index the topic's tabs, so a
            // bad entry fails with its index and does not throw.
            assertTrue(entrada, unidad.getPestanya() < tema.getTabs().length);
            assertEquals(entrada, tema.getTabs()[unidad.getPestanya()], unidad.getEtiqPestanya());
            // The formula id must name a drawable resource.
            assertEquals(entrada, "drawable", res.getResourceTypeName(unidad.getFormula()));
            // A zero caption id means the entry has no caption. Any other id must resolve to a
            // non-empty string.
            assertTrue(entrada, unidad.getEtiqFormula() == 0 || res.getString(unidad.getEtiqFormula()).length() > 0);
        }
    }
}
