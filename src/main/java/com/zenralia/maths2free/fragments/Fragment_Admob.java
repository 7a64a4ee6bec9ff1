package com.zenralia.maths2free.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.zenralia.maths2free.soporte.parametros.Mod_Configuracion;

/**
 * Banner de publicidad que se muestra bajo los paneles de la pantalla principal.
 */
public class Fragment_Admob extends Main_Fragment implements Mod_Configuracion {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // el banner se crea con su unidad de anuncio y se le pide el primer anuncio
        AdView adView = new AdView(getActivity());
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(MY_AD_UNIT_ID);
        adView.loadAd(new AdRequest.Builder().build());
        return adView;
    }

}   // class Fragment_Admob
