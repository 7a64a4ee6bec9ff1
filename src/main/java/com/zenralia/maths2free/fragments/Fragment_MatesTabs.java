package com.zenralia.maths2free.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenralia.maths2free.R;
import com.zenralia.maths2free.soporte.objetos.Temario;
import com.zenralia.maths2free.soporte.parametros.Mod_Constantes;

/**
 * Container for one topic. It adds Fragment_MatesSlidingTabs as a child and reports its own
 * container id and the topic title to the host activity.
 */
public class Fragment_MatesTabs extends Main_Fragment implements Mod_Constantes{


    int refTitulo;


    // Contracto de método para presentar los titulos en base a un tema.

    public interface Callbacks {

        public void onFragmentMatesTabs_Titulo ( int contenedor, int refTitulo);
    }



    // creamos una lista vacía de Callbacks. La lista de listas apunta a esta cuando no hay actividad asociada
    private static Callbacks CallbacksVacios = new Callbacks() {

        @Override
        public void onFragmentMatesTabs_Titulo(int contenedor, int refTitulo) {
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
        // esto no se hace a través de una base de datos, sino de una array de recursos
        View rootView = inflater.inflate(R.layout.fragment_tabs, container, false);

        FragmentManager fm = getChildFragmentManager();

        // Datos necesarios para la selección del topic a través del paso de parámetros
        Bundle datos = this.getArguments();

        // The "topic" argument must be present, because its title and tab data are read without a
        // check.
        Temario.Topic topic = datos.getParcelable("topic");
        refTitulo = topic.getTitulo();

        Fragment_MatesSlidingTabs fragmentMatesSlidingTabs = null;

        FragmentTransaction ft = fm.beginTransaction();
        // The child is added only on first creation. After recreation the child fragment manager
        // restores it, and adding it again would create a duplicate.
        if (savedInstanceState == null) {
                 fragmentMatesSlidingTabs =  new Fragment_MatesSlidingTabs();

            // se pasan los mismos argumentos (topic y posición) al fragmento de pestañas
                 fragmentMatesSlidingTabs.setArguments(getArguments());

                 // NOMBRE_FRAGMENTO is the simple class name, which is the tag looked up after
                 // recreation.
                 ft.replace(R.id.sample_content_fragment, fragmentMatesSlidingTabs, fragmentMatesSlidingTabs.NOMBRE_FRAGMENTO);

                 // cargamos los children fragment de animación
                 ft.commit();
        } else {
                 fragmentMatesSlidingTabs = (Fragment_MatesSlidingTabs) fm.findFragmentByTag(Fragment_MatesSlidingTabs.class.getSimpleName());

             }

        return rootView;
    }


    @Override
    public void onResume(){
        super.onResume();
        // The view must be attached to a parent that has an id, because that id is reported as the
        // container along with the title. This runs on every resume, so the title is set again
        // when the user returns.
        ViewGroup parent = (ViewGroup) getView().getParent();
        int contenedor = parent.getId();

        mCallbacks.onFragmentMatesTabs_Titulo(contenedor, refTitulo);
    }


}   // class Fragment_MatesTabs
