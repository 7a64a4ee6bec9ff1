package com.zenralia.maths2free.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.zenralia.maths2free.R;

/**
 * Navigation drawer of the two-panel layout. It lists the same rows as the index (the topics, then
 * the companion app when one is installed) and passes the picked row to the host activity, which
 * must implement NavigationDrawerCallbacks.
 */
public class Fragment_NavigationDrawer extends Fragment_Indice {

    public interface NavigationDrawerCallbacks {
        // Especificación de métodos para la comunicación de vuelta con la actividad
        void onNavigationDrawerItemSelected(int position, int posicionPestanya);
    }

    // Lista vacía de callbacks. La lista apunta a esta cuando no hay actividad asociada.
    private static NavigationDrawerCallbacks CallbacksVacios = new NavigationDrawerCallbacks() {

        @Override
        public void onNavigationDrawerItemSelected(int position, int posicionPestanya) {
            //El método se queda en blanco a propósito
        }
    };

    private NavigationDrawerCallbacks mCallbacks = CallbacksVacios;

    private DrawerLayout          mDrawerLayout;
    private ActionBarDrawerToggle mDrawerToggle;
    private View                  mFragmentContainerView;

    @Override
    public void onAttach(@SuppressWarnings("NullableProblems") Activity activity) {
        super.onAttach(activity);
        if (!(activity instanceof NavigationDrawerCallbacks)) {
            throw new IllegalStateException("Error: La actividad debe implementar el callback del fragmento");
        }

        mCallbacks = (NavigationDrawerCallbacks) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mCallbacks = CallbacksVacios;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // el botón de inicio de la barra llega al fragmento por su menú
        setHasOptionsMenu(true);

        // On a fresh start the first topic opens, so the main panel is not empty. After
        // recreation the FragmentManager restores the topic that was shown.
        if (savedInstanceState == null) {
            mCallbacks.onNavigationDrawerItemSelected(0, 0);
        }
    }

    /**
     * Enlaza el fragmento con el DrawerLayout y con el botón de inicio de la barra.
     *
     * @param fragmentId   el id de este fragmento en la actividad
     * @param drawerLayout el DrawerLayout que lo contiene
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout) {
        mFragmentContainerView = getActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;

        ActionBar actionBar = ((ActionBarActivity) getActivity()).getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);

        mDrawerToggle = new ActionBarDrawerToggle(getActivity(), mDrawerLayout,
                R.string.abrirMenu, R.string.cerrarMenu) {

            // el menú de la actividad se oculta con el panel abierto
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                getActivity().supportInvalidateOptionsMenu();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                getActivity().supportInvalidateOptionsMenu();
            }
        };
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();
    }

    public boolean isDrawerOpen() {
        return mDrawerLayout.isDrawerOpen(mFragmentContainerView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // el botón de inicio abre y cierra el panel
        return mDrawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public void onListItemClick(ListView list, View view, int position, long id) {
        // The row goes to the drawer's callback, not to the index's: the topic opens in the main
        // panel with its first tab.
        mDrawerLayout.closeDrawer(mFragmentContainerView);
        mCallbacks.onNavigationDrawerItemSelected(position, 0);
    }

}   // class Fragment_NavigationDrawer
