package com.zenralia.maths2free.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenralia.maths2free.R;
import com.zenralia.maths2free.soporte.complementos.SlidingTabLayout;
import com.zenralia.maths2free.soporte.objetos.Temario;

/**
 * Pager of formula pages for one topic, with a tab strip. tabs and fragmentos come from the
 * Temario.Topic argument. getCount uses fragmentos while getPageTitle indexes tabs, so tabs needs
 * at least as many entries.
 */
public class Fragment_MatesSlidingTabs extends Main_Fragment {
    private static final String POSICION = "posicion";
    private int posicion;
    private ViewPager mViewPager;
    private SlidingTabLayout mSlidingTabLayout;
    private FrgSectionsPagerAdapter mFrgSectionsPagerAdapter;

    // a qué fragmentos puedo acceder. Datos obtenidos de Temario->Topic
    private int[] fragmentos;

    // a qué títulos de las pestañas puedo acceder
    private int[] tabs;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_slidingtab, container, false);

        // referencia a la sliding tab
        mViewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
        mSlidingTabLayout = (SlidingTabLayout) rootView.findViewById(R.id.sliding_tabs);


        // Datos necesarios a través del paso de parámetros
        Bundle datos = this.getArguments();

        // el tema es una cadena de TopicsTabs
        Temario.Topic topic = datos.getParcelable("topic");
        tabs = topic.getTabs();
        fragmentos = topic.getFragmentos();
        // The page the caller wants opened first.
        posicion = datos.getInt(POSICION);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Create the adapter that will return a fragment for each of the
        // sections of the app.
        mFrgSectionsPagerAdapter = new FrgSectionsPagerAdapter(getChildFragmentManager());

        // Set up the ViewPager with the sections adapter.
        mViewPager.setAdapter(mFrgSectionsPagerAdapter);


        // asignamos el viewpager a SlidingTabLayout a la sliding tab especificada
        // hasta que lo colgamos, no hay vínculo entre ambos. Después seleccionamos
        // el tab por defecto

        mSlidingTabLayout.setViewPager(mViewPager);
        // On first creation the requested page opens. After recreation, the position saved in
        // onSaveInstanceState is used instead.
        if (savedInstanceState == null) {
            mViewPager.setCurrentItem(posicion);
        }
        else {
            // si ha habido rotación de pantalla, entonces se crea todo de cero (mediante la llamada otri vez al onCreate) y se selecciona la última posición del fragmento.
            int anteriorPosicion = savedInstanceState.getInt(POSICION);
            mViewPager.setCurrentItem(anteriorPosicion);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // posicion holds the argument value until getItem overwrites it with the pager's current
        // item when a page is built.
        outState.putInt(POSICION, posicion);
    }

    /**
     * El adaptador de fragmentos asociado a cada una de las pestañas
     */

    private class FrgSectionsPagerAdapter extends FragmentStatePagerAdapter {


        public FrgSectionsPagerAdapter(FragmentManager fm) {

            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // genero el fragmento Fragment_MatesFormulas

            Bundle args = new Bundle();

            // Each entry of fragmentos is a layout resource id, read back by
            // Fragment_MatesFormulas under the "fragmento" key.
            args.putInt("fragmento", fragmentos[position]);
            posicion=mViewPager.getCurrentItem();

            Fragment fragment = new Fragment_MatesFormulas();
            fragment.setArguments(args);
            return fragment;
        }

        // el número de páginas
        @Override
        public int getCount() {
            return fragmentos.length;

        }

        // los títulos de las pestañas
        @Override
        public CharSequence getPageTitle(int position) {
            return getString(tabs[position]);
        }

    } // FrgSectionsPagerAdapter
}   // Fragment_MatesSlidingTabs
