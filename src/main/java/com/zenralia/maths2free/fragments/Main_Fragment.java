package com.zenralia.maths2free.fragments;

import android.support.v4.app.Fragment;

/**
 * Base of the app's fragments. NOMBRE_FRAGMENTO, the class's simple name, is the tag a fragment is
 * added under, so it can be found again by that name after recreation.
 */
public class Main_Fragment extends Fragment {

    public final String NOMBRE_FRAGMENTO = getClass().getSimpleName();

}   // class Main_Fragment
