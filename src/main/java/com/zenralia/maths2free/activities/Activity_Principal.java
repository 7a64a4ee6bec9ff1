package com.zenralia.maths2free.activities;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenralia.maths2free.R;
import com.zenralia.maths2free.fragments.Fragment_Admob;
import com.zenralia.maths2free.fragments.Fragment_Indice;
import com.zenralia.maths2free.fragments.Fragment_MatesFormulas;
import com.zenralia.maths2free.fragments.Fragment_MatesTabs;
import com.zenralia.maths2free.fragments.Fragment_NavigationDrawer;
import com.zenralia.maths2free.soporte.notification.NotificationAlarmReceiver;
import com.zenralia.maths2free.soporte.objetos.TablaNotificaciones;
import com.zenralia.maths2free.soporte.objetos.Temario;
import com.zenralia.maths2free.soporte.parametros.Mod_Configuracion;
import com.zenralia.maths2free.soporte.parametros.Mod_Constantes;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Main screen. It arranges two or three panels depending on the layout found, and handles topic
 * selection from the drawer or the index, titles, ads and exit dialogs.
 */
public class Activity_Principal extends Main_Activity implements Mod_Constantes,
        Fragment_NavigationDrawer.NavigationDrawerCallbacks, Fragment_MatesTabs.Callbacks, View.OnClickListener,
        Fragment_Indice.Callbacks, Fragment_MatesFormulas.Callbacks {


    private       Fragment_NavigationDrawer mNavigationDrawerFragment;
    private       Fragment_Indice           fragmentIndice;
    private       Fragment_MatesTabs        fragmentMatesTabs;
    private       Fragment_Admob            fragmentAdmob;
    private       MenuItem                  actualizar_btn;
    private final NotificationAlarmReceiver alarm       = new NotificationAlarmReceiver();
    private       int                       formatoPantalla = NORMAL;
    private       LinearLayout              container;
    private       LayoutInflater            inflater;
    private       View                      buttonBanner;
    /**
     * These are static, so the titles outlive activity recreation. mTitleIzq belongs to the main
     * panel and mTitleDer to the secondary one.
     */
    private       static CharSequence       mTitleIzq,
                                            mTitleDer;
    public static List<Temario.Topic>       temario;
    private static boolean                  isFirstStart;

    /**
     * Values of formatoPantalla. NORMAL is the two-panel layout with a navigation drawer.
     */
    private static final int
            NORMAL    = 1,
            APAISADO  = 2,
            VERTICAL  = 3;


    // region  ┣  ----------  F U N C I O N E S  l o c a l e s  ----------

    /**
     * Método del ciclo de vida; se ejecuta nada más crearse la actividad.
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.principal);
        context = this;

        // Cargamos el temario
        temario = Temario.getTemario();

        /** Seteo los layouts por defecto */
        inflater = getLayoutInflater();
		/*se detecta si los paneles son de layout por programacion o fijo*/
        if (findViewById(R.id.container_land) != null) {
            /** Layout de 3 paneles en apaisado. */
            formatoPantalla = APAISADO;
            // Which container exists depends on the layout variant picked for the device
            // configuration. mNavigationDrawerFragment stays null in both three-panel modes, and
            // onCreateOptionsMenu relies on that.
            container = (LinearLayout) findViewById(R.id.container_land);
            inflater.inflate(R.layout.activity_trespaneles_land, container);
        } else if (findViewById(R.id.container_port) != null) {
            /** Layout de 3 paneles en vertical. */
            formatoPantalla = VERTICAL;
            container = (LinearLayout) findViewById(R.id.container_port);
            inflater.inflate(R.layout.activity_trespaneles_port, container);
        } else {
            /** Layout de 2 paneles; el izquierdo es el navigation drawer.
             * Seteo las opciones del Navigation Drawer */
            mNavigationDrawerFragment = (Fragment_NavigationDrawer)
                    getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
            mNavigationDrawerFragment.setUp(
                    R.id.navigation_drawer,
                    (DrawerLayout) findViewById(R.id.drawer_layout));

            container = (LinearLayout) findViewById(R.id.container);
            inflater.inflate(R.layout.activity_dospaneles, container);

        }

        /** compruebo que los complementarios no han sido instalados, para incluir la imagen del Banner */
        if(!installedAltFree && !installedAltPro) {
            ImageView miBanner = (ImageView)findViewById(R.id.miBanner);
            Drawable res = getResources().getDrawable(R.drawable.banner1);
            miBanner.setImageDrawable(res);
        }
        // identifico el banner y añado el escuchador para su gestión (en cada onCreate, también al recrearse)
        buttonBanner = findViewById(R.id.miBanner);
        buttonBanner.setOnClickListener(this);

        // creo un icono en el equipo la primera vez que se ejecuta
        isFirstStart = preferencias.getPrimeraEjecucion();
        // First-run steps: request a launcher shortcut, mark the first run as done, and turn the
        // default alarm on. The flag is saved right after the broadcast so the shortcut is only
        // requested once.
        if (isFirstStart) {

            Intent shortcutIntent = new Intent(getApplicationContext(),
                    Activity_Principal.class);

            shortcutIntent.setAction(Intent.ACTION_MAIN);

            Intent intent = new Intent();

            intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
            intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(getApplicationInfo().labelRes));
            Intent.ShortcutIconResource iconResource = Intent.ShortcutIconResource.fromContext(
                    getApplicationContext(), R.mipmap.ic_launcher);
            intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource);

            // Only launchers that listen for this action create the shortcut. Others ignore the
            // broadcast.
            intent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
            getApplicationContext().sendBroadcast(intent);


            preferencias.setPrimeraEjecucion();

            /** Si es la primera vez que se ejecuta, se activa la alarma por defecto */
            alarm.setAlarm(this);
            preferencias.setAlarma(true);
        }

        // A null bundle means a fresh start. On recreation the FragmentManager restores the
        // fragments itself, and adding them again would duplicate them.
        if(savedInstanceState == null) {

            // si estoy en formato de tres paneles, abro el Índice
            if((formatoPantalla == APAISADO) | (formatoPantalla == VERTICAL)) {
                // Non-short-circuit "|" evaluates both comparisons. With no side effects it gives
                // the same result as "||".
                abrirPantallaIndice();
                // simulo que se ha seleccionado el TEMA:0 y su pestanya POSICION:0
                onNavigationDrawerItemSelected(0,0);
            }

            // se lanza la presentación de la publicidad
            insertarPublicidad();
        } else {
            // recupero algunos elementos que no tenia sentido serializar:
            FragmentManager fm = getSupportFragmentManager();
            // This finds the fragment only if NOMBRE_FRAGMENTO, the tag used when adding it,
            // equals the class's simple name.
            fragmentIndice = (Fragment_Indice) fm.findFragmentByTag(Fragment_Indice.class.getSimpleName());

        }

        /**  Se comprueba si se está volviendo del lanzamiento de alguna notificacion pendiente
         *   para abrir el Tema correspondiente.    */
        Intent intent = getIntent();
        if(intent!=null) {
            // This runs on every onCreate, including recreation, whenever the launching intent
            // carries a "notificacion" extra. It opens that chapter and tab.
            // After the fresh-start block, so on a tablet it opens over topic 0, not under it.
            TablaNotificaciones.UnidadNotificacion aviso = intent.getParcelableExtra("notificacion");
            if (aviso != null) {
                /** Disparo el Tema que no se ha superado aún */
                onNavigationDrawerItemSelected(aviso.getCapitulo(), aviso.getPestanya());
            }
        }
    }





    /**
     * Organiza los paneles para presentar la pantalla de Índice de Fórmulas
     * y carga el fragmento con la información.
     */
    private void abrirPantallaIndice() {
        FragmentManager     fm  = getSupportFragmentManager();
        FragmentTransaction ft  = fm.beginTransaction();

        // Preparo el nuevo fragmento para mostrar las fórmulas
        fragmentIndice = new Fragment_Indice();

        // Lanzo la nueva Fragment
        ft.replace(R.id.framelayout_container1, fragmentIndice, fragmentIndice.NOMBRE_FRAGMENTO);
        ft.commit();
    }

    /**
     * Abre el Tema seleccionado en el Índice en el panel principal y pasa el Tema
     * que se mostraba antes al panel secundario.
     *
     * @param position
     */
    @Override
    public void onFragmentIndiceClick(int position) {
        // Positions 0 to 10 are topics and share one branch through fall-through. Position 11
        // opens the complementary app, and any other value does nothing.
        switch (position) {
            case 0:

            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:

                // recojo el Tema correspondiente de la clase Temario
                Temario.Topic topic = Temario.getTema(position);

                // The old main title must move to the right-hand title before the new one is read,
                // or the previous title is lost.
                if (mTitleIzq != null) mTitleDer = String.valueOf(mTitleIzq);
                mTitleIzq = getString(Temario.getTitulos().get(position));
                restoreActionBar();
                Bundle args = new Bundle();
                args.putInt("indice", position);
                args.putInt("posicion", 0);
                args.putParcelable("topic", topic);

                // El Panel de la derecha
                FragmentManager fm = getSupportFragmentManager();
                Fragment f1 = fm.findFragmentById(R.id.framelayout_container);
                // A fragment must already be in framelayout_container. Its arguments are copied to
                // the secondary panel, so that panel shows the topic that was open before.
                Bundle oldArgs = f1.getArguments();

                // abro las animaciones del cambio de fragment
                FragmentTransaction ft = fm.beginTransaction();
                Fragment_MatesTabs frag1 = new Fragment_MatesTabs();
                frag1.setArguments(args);
                // Utilizo las animaciones instaladas por defecto
                ft.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right,
                        android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                ft.replace(R.id.framelayout_container, frag1, "dos");

                // El Panel de la izquierda
                Fragment_MatesTabs frag2 = new Fragment_MatesTabs();
                frag2.setArguments(oldArgs);
                ft.replace(R.id.framelayout_containerX, frag2, "uno");

                // Both replacements share one back-stack entry, so a single Back restores both
                // panels together.
                ft.addToBackStack(null);
                ft.commit();
                break;
            case 11:
                // aquí gestiono la llamada a la app complementaria
                llamarAppComplementario();
                break;
            default:
                break;
        }
    }

    /**
     * Selecciona el Tema a través del navigation drawer.
     * Se carga el panel y se lanza el fragmento correspondiente.
     *
     * @param position
     * @param posicionPestanya
     */
    @Override
    public void onNavigationDrawerItemSelected(int position, int posicionPestanya) {
        // Same range as onFragmentIndiceClick, but only the main title changes here. The
        // right-hand title keeps its value.
        switch (position) {
            case 0:


            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:

                // recojo el Tema correspondiente de la clase Temario
                Temario.Topic topic = Temario.getTema(position);
                mTitleIzq = getString(Temario.getTitulos().get(position));
                restoreActionBar();
                abrirPantallaMatematicas( position, posicionPestanya, topic);
                break;
            case 11:
                // aquí gestiono la llamada a la app complementaria
                llamarAppComplementario();
                break;
            default:
                break;
        }
    }


    /**
     * Organiza los paneles para presentar la pestanya actual seleccionada.
     *
     * @param indice          el indice de Formulas ó Temario
     * @param posicionPestanya
     * @param topic
     */
    private void abrirPantallaMatematicas(int indice, int posicionPestanya, Temario.Topic topic) {

        FragmentManager     fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Bundle              args = new Bundle();

        args.putInt("indice", indice);
        args.putInt("posicion", posicionPestanya);
        args.putParcelable("topic", topic);

        fragmentMatesTabs = new Fragment_MatesTabs();
        fragmentMatesTabs.setArguments(args);

        /** Utilizo las animaciones instaladas por defecto */
        ft.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right,
                android.R.anim.slide_in_left,
                android.R.anim.slide_out_right);

        ft.replace(R.id.framelayout_container, fragmentMatesTabs, fragmentMatesTabs.NOMBRE_FRAGMENTO);
        // Every selection adds a back-stack entry, so Back walks through previously opened topics.
        ft.addToBackStack(null);
        ft.commit();
    }

    // endregion.

    // region  ----------  F U N C I O N E S  m i s c e l á n e a s  ----------




    /**
     * Se lanza la presentacion de la publicidad
     */
    private void insertarPublicidad() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        fragmentAdmob = new Fragment_Admob();
        ft.replace(R.id.framelayout_admob, fragmentAdmob, fragmentAdmob.NOMBRE_FRAGMENTO);
        ft.commit();

        // invoco al anuncio intersticial
        displayInterstitial();
    }


    public void setOcultaciones(int ocultacion) {
        View view = findViewById(R.id.framelayout_container1);
        // The argument is used as a View visibility value. 1 is skipped and leaves the visibility
        // unchanged. Layouts without framelayout_container1, such as the two-panel one, make this
        // a no-op.
        if (view != null)
            if (ocultacion != 1)
                view.setVisibility(ocultacion);
    }

    // endregion.

    // region  ┣  ----------  F U N C I O N E S  d e  t o o l b a r  d e l  a c t i o n b a r  ----------


    private void restoreActionBar() {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(true);
        // The combined title is used only in landscape three-panel mode with a right-hand title
        // set. For example, "A" and "B" give "A   ||   B".
        if (formatoPantalla == APAISADO && mTitleDer != null)
            actionBar.setTitle(mTitleIzq + "   ||   " + mTitleDer);
        else
            actionBar.setTitle(mTitleIzq);
    }



   // endregion.

    // region  ----------  F U N C I O N E S  d e  s o p o r t e  ----------


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // With a drawer, the menu and title are left out while the drawer is open.
        if (mNavigationDrawerFragment == null) {
            getMenuInflater().inflate(R.menu.main, menu);
            restoreActionBar();
        } else {
            if (!mNavigationDrawerFragment.isDrawerOpen()) {
                getMenuInflater().inflate(R.menu.main, menu);
                restoreActionBar();
            }
        }

        return true;
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        // fuerza la visibilidad de los iconos en el menú desplegable
        if (featureId == Window.FEATURE_ACTION_BAR && menu != null) {
            // Reflection turns on icons in the overflow menu. A missing method is only logged, but
            // any other reflection failure is rethrown and crashes the activity.
            if (menu.getClass().getSimpleName().equals("MenuBuilder")) {
                try {
                    Method m = menu.getClass().getDeclaredMethod(
                            "setOptionalIconsVisible", Boolean.TYPE);
                    m.setAccessible(true);
                    m.invoke(menu, true);
                } catch (NoSuchMethodException e) {
                    Log.e("Matematicas", "onMenuOpened", e);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return super.onMenuOpened(featureId, menu);
    }

    /**
     * Al pulsar el banner se llama a la app complementaria.
     */
    @Override
    public void onClick(View view) {
        llamarAppComplementario();
    }

    /**
     * Al volver atrás en la primera pantalla, cada cierto número de accesos se muestra
     * uno de los diálogos en rotación; si no toca, se cierra la actividad.
     */
    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Both titles are cleared on every Back, so the next fragment shown must set them again.
        mTitleIzq = null;
        mTitleDer = null;
        // A single remaining entry is not popped, so Back with one entry goes to the exit path. In
        // three-panel mode the fresh start already adds one entry through
        // onNavigationDrawerItemSelected(0,0).
        if (fragmentManager.getBackStackEntryCount() > 1) {
            fragmentManager.popBackStack();
        } else {
            // The access counter grows on every exit attempt. When it reaches getProximoAviso, a
            // dialog is shown instead of closing, and the next threshold is moved. Dialogs rotate
            // 1→2→3→1. Dialog 3 increments the vote counter, and once that counter reaches 2 only
            // 1 and 2 alternate. Example starting from 0: 1, 2, 3 (counter 1), 1, 2, 3 (counter
            // 2), then 1, 2, 1, 2.
            preferencias.setAccesosTotales();
            if (preferencias.getAccesosTotales() >= preferencias.getProximoAviso()) {
                preferencias.setProximoAviso();
                int ultimoDialogo = preferencias.getULtimoDialogo();
                if (preferencias.getContadorVoto() >= Mod_Configuracion.MAX_SOLICITUD_VOTO) {
                    // ya se ha pedido el voto suficientes veces: solo se alternan los diálogos 1 y 2
                    if (ultimoDialogo == 1) {
                        showDialogo(fragmentManager, 2);
                        preferencias.setULtimoDialogo(2);
                    } else {
                        showDialogo(fragmentManager, 1);
                        preferencias.setULtimoDialogo(1);
                    }
                } else if (ultimoDialogo == 1) {
                    showDialogo(fragmentManager, 2);
                    preferencias.setULtimoDialogo(2);
                } else if (ultimoDialogo == 2) {
                    showDialogo(fragmentManager, 3);
                    preferencias.setULtimoDialogo(3);
                    preferencias.setContadorVoto();
                } else {
                    showDialogo(fragmentManager, 1);
                    preferencias.setULtimoDialogo(1);
                }
            } else {
                // The activity only closes when no dialog is due.
                finish();
            }
        }
    }

    // endregion.

    // region  ----------  F U N C I O N E S  d e  d i á l o g o s  ----------

    @Override
    public void onFragmentMatesTabs_Titulo(int frameContenedor, int tituloId) {
        // framelayout_container sets the main title. Any other container id sets the right-hand
        // title.
        if (frameContenedor == R.id.framelayout_container)
            mTitleIzq = getString(tituloId);
        else
            mTitleDer = getString(tituloId);
        restoreActionBar();
    }


    /**
     * Gestion de las animaciones sobre las imagenes de las fórmulas.
     *
     * @param idAbuelo   es el id del fragmento contenedor en la actividad
     * @param idPadre    es el id del fragmento hijo dentro de idAbuelo
     * @param idFragment es el id del fragmento hijo dentro de idPadre
     * @param idAnimacion es el resId del elemento que va a dibujar la animacion
     */
    @Override
    public void onFragmentMatesFormulas(int idAbuelo, int idPadre, int idFragment, int idAnimacion) {
        // Each lookup in this chain must find a fragment, from the activity down through two child
        // managers.
        Fragment fragAbuelo = getSupportFragmentManager().findFragmentById(idAbuelo);
        Fragment fragPadre = fragAbuelo.getChildFragmentManager().findFragmentById(idPadre);
        Fragment fragHijo = fragPadre.getChildFragmentManager().findFragmentById(idFragment);

        final ImageView animImageView = (ImageView) fragHijo.getView().findViewById(idAnimacion);
        if (animImageView != null) {
            animImageView.setBackgroundResource(R.drawable.drawable);
            // Posting delays start() until the view is attached. An AnimationDrawable started
            // earlier does not run.
            animImageView.post(new Runnable() {
                @Override
                public void run() {
                    // The cast needs R.drawable.drawable to be a frame animation.
                    AnimationDrawable frameAnimation = (AnimationDrawable) animImageView.getBackground();
                    frameAnimation.start();
                }
            });
        }
    }

    // endregion.

}
