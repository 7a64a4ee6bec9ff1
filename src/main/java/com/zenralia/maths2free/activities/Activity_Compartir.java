package com.zenralia.maths2free.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;

import com.zenralia.maths2free.R;

/**
 * Pantalla que permite compartir la aplicación por SMS, correo electrónico u otras aplicaciones.
 */
public class Activity_Compartir extends FragmentActivity {

    //region │  ·   ·  ·   EVENTOS DE LA ACTIVIDAD ·   ·  ·


    /**
     * Método del ciclo de vida; se ejecuta nada más crearse la actividad.
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        /** seteo las preferencias de visualizacion */
        setTheme(Main_Activity.preferencias.getTema());
        // The theme is applied just above, before this call and before setContentView, because
        // views take the theme that is active when they are inflated. Moving setTheme lower would
        // leave this screen in the default theme.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compartir);

        // En caso de que el telefono no tenga soporte para sms, se oculta el boton del mismo.
        PackageManager pm = getPackageManager();
        // button1 is the SMS button. It is hidden on devices without telephony so the SMS branch
        // of onBtnClicked cannot be reached there.
        if (!pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            Button button = (Button) findViewById(R.id.button1);
            button.setVisibility(View.GONE);
        }
    }

    // endregion.

    public void onBtnClicked(View v) {
        switch (v.getId()) {
            case R.id.button1:
                Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                String body = getString(R.string.mensajeSMS);
                sendIntent.putExtra("sms_body", body);
                // The "sms_body" extra and this MIME type are what messaging apps read to open
                // with the text already filled in.
                sendIntent.setType("vnd.android-dir/mms-sms");
                startActivity(sendIntent);
                break;
            case R.id.button2:
                Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                // "message/rfc822" limits the chooser to apps that handle email messages. button3
                // uses "text/plain" instead, so any app that shares text is offered.
                emailIntent.setType("message/rfc822");
                String mensajeBody = getString(R.string.mensajeBody);
                String shareVia = getString(R.string.shareVia);

                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT ,mensajeBody);
                startActivity(Intent.createChooser(emailIntent, shareVia));
                break;
            case R.id.button3:
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                // These reuse the variables declared in the button2 case, because all cases of a
                // switch share one scope.
                mensajeBody = getString(R.string.mensajeBody);
                shareVia = getString(R.string.shareVia);
                intent.putExtra(android.content.Intent.EXTRA_TEXT, mensajeBody);
                startActivity(Intent.createChooser(intent, shareVia));
                break;
            default:
                break;
        }
    }

}
