package com.zenralia.maths2free.soporte.objetos;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

/**
 * Identificador de la instalación: se crea la primera vez y se guarda en un fichero de la app,
 * así que es el mismo en cada llamada hasta que la app se desinstala.
 */
public class Installation {

    private static final String FICHERO = "INSTALLATION";

    public static synchronized String id(Context context) {
        File fichero = new File(context.getFilesDir(), FICHERO);
        try {
            if (!fichero.exists()) {
                FileOutputStream salida = new FileOutputStream(fichero);
                salida.write(UUID.randomUUID().toString().getBytes("UTF-8"));
                salida.close();
            }
            RandomAccessFile entrada = new RandomAccessFile(fichero, "r");
            byte[] id = new byte[(int) entrada.length()];
            entrada.readFully(id);
            entrada.close();
            return new String(id, "UTF-8");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

}   // class Installation
