/*
 * Shows a taxon's sheet as two fragments side by side. The data fragment gets the taxon code and
 * name from the starting intent's extras as its arguments. The images fragment is kept in a field
 * so that responImatges can pass it the image URLs.
 */
package com.miviza.floracat.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.miviza.floracat.R;
import com.miviza.floracat.activities.fragments.FitxaBioDades;
import com.miviza.floracat.activities.fragments.FitxaBioImages;

import java.util.ArrayList;

/**
 * A taxon's sheet: its data and its photos. Started with the extras "codeTaxon" and "nomTaxon".
 */
public class FitxaBio extends FragmentActivity implements ComunicacioFitxaBio {

    /**
     * Set only in onCreate, so responImatges needs onCreate to have run first; before that the
     * field is null.
     */
    private FitxaBioImages fitxaImatges;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fitxa_bio);

        // An extra missing from the intent is passed on as a null argument.
        Bundle args = new Bundle();
        args.putString("codeTaxon", getIntent().getStringExtra("codeTaxon"));
        args.putString("nomTaxon", getIntent().getStringExtra("nomTaxon"));
        FitxaBioDades fitxaDades = new FitxaBioDades();
        fitxaDades.setArguments(args);
        fitxaImatges = new FitxaBioImages();

        // Both fragments go in one transaction; commit only schedules it, so neither fragment is
        // attached yet when onCreate returns.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.contenidorDades, fitxaDades)
                .add(R.id.contenidorImatges, fitxaImatges)
                .commit();
    }

    @Override
    public void responImatges(ArrayList<String> images) {
        fitxaImatges.LoadImages(images);
    }
}
