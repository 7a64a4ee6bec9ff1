package com.zenralia.maths2free.soporte.objetos;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.zenralia.maths2free.R;
import com.zenralia.maths2free.activities.Activity_Compartir;
import com.zenralia.maths2free.soporte.parametros.Mod_Configuracion;

/**
 * Diálogos que se muestran al salir de la primera pantalla (Main_Activity.showDialogo).
 */
public class Dialogos implements Mod_Configuracion {

    /**
     * Diálogo de salida: el botón de acción lanza su Intent y el otro cierra la app.
     */
    private abstract static class DialogoSalida extends DialogFragment {
        private final int mensaje;
        private final int botonAccion;

        DialogoSalida(int mensaje, int botonAccion) {
            this.mensaje = mensaje;
            this.botonAccion = botonAccion;
        }

        abstract Intent getAccion();

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return new AlertDialog.Builder(getActivity())
                    .setMessage(mensaje)
                    .setPositiveButton(botonAccion, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(getAccion());
                        }
                    })
                    .setNegativeButton(R.string.salir, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getActivity().finish();
                        }
                    })
                    .create();
        }
    }

    /**
     * Invita a los amigos: abre la pantalla de compartir.
     */
    public static class DialogoInvitame extends DialogoSalida {
        public DialogoInvitame() {
            super(R.string.invitame, R.string.invitar);
        }

        @Override
        Intent getAccion() {
            return new Intent(getActivity(), Activity_Compartir.class);
        }
    }

    /**
     * Da a conocer nuestras otras apps en la tienda.
     */
    public static class DialogoDivulgacion extends DialogoSalida {
        public DialogoDivulgacion() {
            super(R.string.divulgacion, R.string.verApps);
        }

        @Override
        Intent getAccion() {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(LINK_MISAPPS));
        }
    }

    /**
     * Pide el voto de la app en la tienda.
     */
    public static class DialogoVotame extends DialogoSalida {
        public DialogoVotame() {
            super(R.string.votame, R.string.votar);
        }

        @Override
        Intent getAccion() {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(LINK_GOOGLE + PACKAGE));
        }
    }

}   // class Dialogos
