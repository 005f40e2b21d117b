package com.miviza.floracat.activities;

import java.util.ArrayList;

/**
 * Implemented by the activity that hosts the taxon sheet's fragments: it receives the image URLs
 * of the taxon's page.
 */
public interface ComunicacioFitxaBio {

    void responImatges(ArrayList<String> images);
}
