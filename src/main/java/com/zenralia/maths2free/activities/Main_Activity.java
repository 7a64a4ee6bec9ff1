package com.zenralia.maths2free.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.ViewConfiguration;
import android.widget.ListView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.zenralia.maths2free.R;
import com.zenralia.maths2free.soporte.complementos.DrawerItem;
import com.zenralia.maths2free.soporte.objetos.Dialogos;
import com.zenralia.maths2free.soporte.objetos.Preferencias;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Base class for the app's activities. Subclasses inherit locale and theme setup, analytics
 * tracking, the theme-change listener, the options menu, the companion-app launcher and the
 * interstitial ad.
 */
public abstract class Main_Activity extends ActionBarActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

    protected final String NOMBRE_ACTIVITY = getClass().getSimpleName();
    protected Context context;
    public ActionBar actionBar;
    /**
     * This is static so that other classes can reach the preferences through Main_Activity without
     * an activity reference. Each onCreate replaces it with an instance built on the newest
     * activity.
     */
    public static Preferencias preferencias;
    private static SharedPreferences prefs;

    private InterstitialAd mInterstitial;   // un solo ad
    protected String langPagina;
    ViewPager mViewPager;

    // VARIABLES PARA LA APP COMPLEMENTARIA
    private String versionAlternativaFree;  // Aplicación complementaria a la gratuita
    private String versionAlternativaPro;   // Aplicación complementaria a la pro
    /**
     * These are static so Fragment_Indice can decide whether to add the companion row. They are
     * refreshed on every onCreate, so installing a companion app is only seen after the activity
     * is recreated. Removing one is also seen when the companion is launched.
     */
    public static boolean installedAltFree;
    public static boolean installedAltPro;


    // Declaracion para la lista de D&D (drawerList)
    protected DrawerLayout drawerLayout;
    protected ListView drawerList;
    protected List<DrawerItem> dataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Locale and theme must be applied before super.onCreate and before any layout is
        // inflated. Views created before setTheme keep the old style.
        preferencias = new Preferencias(this);
        // This is kept so that onRestart can tell whether the language preference changed while
        // the activity was in the background.
        langPagina = preferencias.getLangPref();  // permite recargar el idioma si no has entrado en el mismo a través de MainActivity

        preferencias.actualizarLocale();
        int tema = preferencias.getTema();
        setTheme(tema);     // el tema se establece antes de layout
        super.onCreate(savedInstanceState);

        // variables para la compatibilidad con la versión pro (de evaluación y de pago)
        versionAlternativaFree = "com.zenralia.maths1free";
        versionAlternativaPro = "com.zenralia.maths";
        installedAltFree = appInstalada(versionAlternativaFree);
        installedAltPro = appInstalada(versionAlternativaPro);

        dataList = new ArrayList<>();   // TODO: (1) Prueba!!!! Aprender a compartir el array list entre actividad y fragmentos

        //------------------MUESTRA ACTIONBAR CONTROLADO--------------------///

        try {
            // This makes the platform report no permanent menu key, so the overflow menu appears
            // in the action bar even on devices with a hardware menu button. The field is private
            // and is reached by reflection. Any failure is only logged, and the default menu
            // behaviour stays.
            ViewConfiguration config = ViewConfiguration.get(this);
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            if (menuKeyField != null) {
                menuKeyField.setAccessible(true);
                menuKeyField.setBoolean(config, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // para Google analytics
        EasyTracker.getInstance(this).activityStart(this);
        // prefs is assigned here because onStart always runs before onResume, which registers the
        // listener on it.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
    }


    @Override
    public void onRestart(){
        // Refresco la actividad en caso de que haya habido cambio de idioma
        super.onRestart();
        // When the language changed, finishing and relaunching with the same intent reloads every
        // resource in the new locale.
        String langDefecto = preferencias.getLangPref();
        if (!langPagina.equals(langDefecto)) {
            Intent intent = getIntent();
            finish();
            startActivity(intent);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EasyTracker.getInstance(this).activityStop(this);
    }

    @Override
    protected void onResume(){
        super.onResume();
        // The listener is registered only while the activity is in the foreground and is removed
        // in onPause. A theme change therefore recreates only the visible activity.
        prefs.registerOnSharedPreferenceChangeListener(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        prefs.unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
    }

    // esta rutina es llamada después que la actividad esté iniciada por completo
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    // ------------------------MUESTRA MENU ------------//

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Se consume la pulsación del botón físico de menú del dispositivo
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(@SuppressWarnings("NullableProblems") MenuItem item){
        boolean respuesta = true;
        switch (item.getItemId()){
            case R.id.cambiar_tema:
                int temaNuevo;
                // This toggles between the two themes. Any stored theme other than CompatDark
                // switches to CompatDark.
                if (Main_Activity.preferencias.getTema() == R.style.CompatDark){
                    temaNuevo = R.style.CompatLight;
                } else {
                    temaNuevo = R.style.CompatDark;
                }
                preferencias.setTema(temaNuevo);
                break;
            case R.id.settings:
                startActivity(new Intent(this, Activity_Preferencias.class));
                prefs.registerOnSharedPreferenceChangeListener(this);
                break;
            case R.id.social:
                startActivity(new Intent(this, Activity_Compartir.class));
                break;
            case R.id.mail:
                Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                emailIntent.setType("message/rfc822");
                // The subject is the feedback title followed directly by the app name, with no
                // separator.
                String subject = getString(R.string.feedbackTitle)+ getString(R.string.app_name);
                String[] aEmailList = {"soporte@correo.example", "webmaster@correo.example"};
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, aEmailList);
                String titulo = getString(R.string.feedbackbutton);
                // The chooser lets the user pick the mail client. The "message/rfc822" type limits
                // the choice to apps that handle email.
                startActivity(Intent.createChooser(emailIntent, titulo));
                break;
            case R.id.upgradePro:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=com.zenralia.maths2pro"));
                startActivity(intent);
                break;
            case R.id.appderivada:
                llamarAppComplementario();
                break;
            case R.id.misapps:
                Intent misAppsIntent = new Intent(Intent.ACTION_VIEW);
                misAppsIntent.setData(Uri.parse("market://search?q=pub:EditorEjemplo"));
                startActivity(misAppsIntent);
                break;
            case R.id.votanos:
                Intent votarIntent = new Intent(Intent.ACTION_VIEW);
                votarIntent.setData(Uri.parse("market://details?id=com.zenralia.maths2free"));
                startActivity(votarIntent);
                break;
            default:
                respuesta = super.onOptionsItemSelected(item);
                break;
        }
        return respuesta;
    }   // OnOptionsItemSelected



    // -------------------COMPRUEBA APP INSTALADA-------------------------
    // método para comprobar si una app está instalada                      //
    // -------------------------------------------------------------------//

    public boolean appInstalada(String packageName) {
        // Returns true only when the package manager knows the package. NameNotFoundException
        // means it is not installed.
        PackageManager packageManager = getPackageManager();
        boolean app_installed;
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    // -------------------------------------------------------------------//
    // método para llamar a la App complementaria                        //
    //--------------------------------------------------------------------+//

    public void llamarAppComplementario(){
        // The paid companion is preferred, then the free one, each only while it can still be
        // launched. The store page of the free companion opens when neither can.
        if (installedAltPro && getPackageManager().getLaunchIntentForPackage(versionAlternativaPro) != null) {
            Intent LaunchIntent = getPackageManager().getLaunchIntentForPackage(versionAlternativaPro);
            startActivity(LaunchIntent);
        } else {
            if (installedAltFree && getPackageManager().getLaunchIntentForPackage(versionAlternativaFree) != null) {
                Intent LaunchIntent = getPackageManager().getLaunchIntentForPackage(versionAlternativaFree);
                startActivity(LaunchIntent);
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=" + versionAlternativaFree));
                startActivity(intent);
            }
        }
    }

    // -------------------INSERTA ADS INTERSTITIAL-------------------------
    // método para cargar el anuncio Interstitial y mostrarlo en cuanto esté cargado


    public void insertAdInterstitial(){
        mInterstitial = new InterstitialAd(context);
        mInterstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        AdRequest adRequest = new AdRequest.Builder().build();


        mInterstitial.loadAd(adRequest);
        // The ad is shown as soon as it finishes loading. A failed load is passed to the
        // superclass and nothing is shown.
        mInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (mInterstitial.isLoaded()) {
                    mInterstitial.show();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }
        });
    }

    public void displayInterstitial() {
        // The first call only creates and loads the ad, and the listener shows it once loaded.
        // Later calls show it again only if it is loaded.
        if (mInterstitial == null) {
            insertAdInterstitial();
        } else if (mInterstitial.isLoaded()) {
            mInterstitial.show();
        }
    }


    // -------------------ESTE ES EL LISTENER DE LAS PREFERENCIAS -------------------------
    // El listener está registrado en onResume y unregister en onPause()                  //
    // lo dejé en las activities y no en los fragmentos.                                  //
    // ---------------------------------------------------------------------------------//


    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // si cambia Tema
        if (key.equals("tema")) {
            // Only the "tema" key triggers recreate(), which runs onCreate again so the new theme
            // is applied. Other keys are ignored here.
            recreate();
        }
    }


    //-------------------ESTE ES EL CONTROLADOR PARA LOS DIALOGOS -------------------------
    //                                                                                   //
    // ---------------------------------------------------------------------------------//

    public void showDialogo(FragmentManager fragmentManager, int codigoDialogo){
        // Lanza el diálogo indicado por codigoDialogo

        switch (codigoDialogo){
            // Codes 1, 2 and 3 each show one dialog from Dialogos, tagged with its class name. Any
            // other code shows nothing.
            case 1: new Dialogos.DialogoInvitame().show(fragmentManager,"DialogoInvitame"); break;
            case 2: new Dialogos.DialogoDivulgacion().show(fragmentManager,"DialogoDivulgacion"); break;
            case 3: new Dialogos.DialogoVotame().show(fragmentManager,"DialogoVotame"); break;

        }
    }






}   //Main_Activity
