package com.zenralia.maths2free.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zenralia.maths2free.R;
import com.zenralia.maths2free.activities.Main_Activity;
import com.zenralia.maths2free.soporte.complementos.IndiceListAdapter;
import com.zenralia.maths2free.soporte.objetos.Temario;

import java.util.ArrayList;
import java.util.List;

/**
 * Index list of the topics. Each clicked row position is passed to the host activity, which must
 * implement Callbacks.
 */
public class Fragment_Indice extends ListFragment {
    private final IndiceListAdapter adapter = new IndiceListAdapter();
    public final String NOMBRE_FRAGMENTO = getClass().getSimpleName();

    public interface Callbacks {
        // Especificación de métodos para la comunicación de vuelta con la actividad
        void onFragmentIndiceClick(int posicion); //indicamos al Mainactivity
    }

    // Lista vacía de callbacks. La lista de listas apunta a esta cuando no hay actividad asociada.
    private static Callbacks CallbacksVacios = new Callbacks() {

        public void onFragmentIndiceClick(int posicion) {
            //El método se queda en blanco a propósito
        }
    };

    // atributos y listener para la inteface de la comunicación Activity <-> Fragment
    private Callbacks mCallbacks = CallbacksVacios;

    // métodos asociados a la comunicación con la actividad MainActivity.java
    // método onAttach. Referencia la lista a las callbacks de la actividad a la que se acopla.

    @Override
    public void onAttach(@SuppressWarnings("NullableProblems") Activity activity) {
        super.onAttach(activity);
        // Fails at attach time if the host activity cannot receive clicks, instead of failing on
        // the first click.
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
        View rootView = inflater.inflate(R.layout.fragment_list_alphabet_diario, container, false);

        List<IndiceListAdapter.Row> rows = new ArrayList<>();

        // cargamos directamente de los recursos.
        Temario temario = new Temario();
        List<Integer> titulos = temario.getTitulos();
        // One row is added per title, in Temario order, so list position i matches title i. When
        // present, the companion row comes last, at position titulos.size().
        for(int i=0; i< titulos.size(); i++){
            temario = new Temario();
            String string = getString(temario.getTitulos().get(i));
            rows.add(new IndiceListAdapter.Item(string));
        }

        // añadimos la entrada específica para la app derivada (gratuíta o pro), dependiendo de si hay
        // app instalada en el dispositivo, o no
        if (Main_Activity.installedAltFree || Main_Activity.installedAltPro){
            // TODO: Personalizar el texto de la App derivada
            String string = getString(R.string.app_derivada);
            rows.add(new IndiceListAdapter.Item(string));
        }

        // Rows are rebuilt every time the view is created, so the companion row follows the
        // current install flags.
        adapter.setRows(rows);
        setListAdapter(adapter);

        return rootView;
    }

    // Lo primero es llamar a onListItemClick en la clase padre y luego llamar al
    // callback del método ítem cliqueado.

    @Override
    public void onListItemClick(ListView list, View view, int position, long id) {
        super.onListItemClick(list, view, position, id);
        // The raw position is passed on. Hosts must treat position titulos.size() as the companion
        // entry when that row exists.
        mCallbacks.onFragmentIndiceClick(position);
    }


    /*****************SIDE INDEX**************************/


class SideIndexGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // onScroll reports the distance moved since the previous event as old minus new, so
            // subtracting it accumulates the finger's displacement.
            sideIndexX = sideIndexX - distanceX;
            sideIndexY = sideIndexY - distanceY;

            if (sideIndexX >= 0) {
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }
    private float sideIndexX;
    private float sideIndexY;

}
