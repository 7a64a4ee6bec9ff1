package com.zenralia.maths2free.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenralia.maths2free.R;
import com.zenralia.maths2free.soporte.parametros.Mod_Constantes;

/**
 * A single formula page. The layout it shows comes from the "fragmento" argument.
 */
public class Fragment_MatesFormulas extends Main_Fragment implements Mod_Constantes{


    int refTitulo;
    ImageView animImageView;

    // Listener necesario para la llamada a las animaciones

    public interface Callbacks {
        // Especificación de métodos para la comunicación de vuelta (Fragment -> MainActivity)
        public void onFragmentMatesFormulas (int idAbuelo, int idPadre, int idFragment, int idAnimacion);

    }



    // creamos una lista vacía de Callbacks. La lista de listas apunta a esta cuando no hay actividad asociada
    private static Callbacks CallbacksVacios = new Callbacks() {

        @Override
        public void onFragmentMatesFormulas(int idAbuelo, int idPadre, int idFragment, int idAnimacion) {
            //Como se queda vacío a propósito
        }
    };

    // atributos y listener para la comunicación Activity <-> Fragment

    private Callbacks mCallbacks = CallbacksVacios;

    // métodos asociados a la comunicación con la actividad MainActivity.java
    // método onAttach. Referencia la lista a las callbacks de la actividad a la que se acopla

    @Override
    public void onAttach(@SuppressWarnings("NullableProblems") Activity activity) {
        super.onAttach(activity);
        if (!(activity instanceof Callbacks)) {
            throw new IllegalStateException("Error: La actividad debe implementar el callback del fragmento");
        }

        mCallbacks = (Callbacks) activity;
    }

    // método para borrar la referencia a las callbacks de la actividad y situarlas vacías.

    @Override
    public void onDetach() {
        super.onDetach();
        mCallbacks = CallbacksVacios;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // "fragmento" holds a layout resource id, set by the pager adapter in
        // Fragment_MatesSlidingTabs.
        int layout = getArguments().getInt("fragmento");
        View rootView = inflater.inflate(layout, container, false);
        animImageView = (ImageView) rootView.findViewById(R.id.imagenAnimada);
        return rootView;
    }

    @Override
    public void onResume(){
        super.onResume();

        // Only layouts that contain R.id.imagenAnimada request an animation.
        if (animImageView != null){
            // Passes the grandparent, parent and own container ids so the activity can find this
            // page's image. This requires the fragment to sit two levels deep in parent fragments,
            // Fragment_MatesTabs above Fragment_MatesSlidingTabs.
            mCallbacks.onFragmentMatesFormulas(getParentFragment().getParentFragment().getId(),getParentFragment().getId(),getId(),R.id.imagenAnimada);

        }

    }



}   // class Fragment_MatesFormulas
