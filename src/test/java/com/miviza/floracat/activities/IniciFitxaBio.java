package com.miviza.floracat.activities;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.miviza.floracat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The start, run by inici.sh and left out of the tests: opens FitxaBio for the taxon -Dcodi named
 * -Dnom, with the HTTP proxy at the data bank's stand-in on -Dport, and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class IniciFitxaBio {

    private static final int[] CAMPS = {R.id.nom, R.id.nomPopular, R.id.familia, R.id.formBio,
            R.id.ecologia, R.id.tipusSol, R.id.estatgeAlt, R.id.Alcada, R.id.distBioGeo, R.id.distPrin,
            R.id.freq, R.id.floracio, R.id.fitosociologia, R.id.mida, R.id.observacions};

    private static final int[] TOASTS = {R.string.cargaDades, R.string.ERR_NO_DADES, R.string.ERR_SENSE_CONEXIO};

    @Test
    public void inicia() throws InterruptedException {
        FitxaBio fitxa = FitxaBioTest.obre(Integer.parseInt(System.getProperty("port")),
                System.getProperty("codi"), System.getProperty("nom"));
        FitxaBioTest.espera(() -> ShadowToast.shownToastCount() > 1 || FitxaBioTest.fotosCarregades(fitxa));
        for (int id : TOASTS) {
            if (ShadowToast.showedToast(fitxa.getString(id))) {
                System.out.println("toast: " + fitxa.getString(id));
            }
        }
        for (int id : CAMPS) {
            System.out.println(fitxa.getResources().getResourceEntryName(id) + ": " + FitxaBioTest.text(fitxa, id));
        }
        for (int id : FitxaBioTest.IMATGES) {
            Drawable foto = fitxa.<ImageView>findViewById(id).getDrawable();
            System.out.println(fitxa.getResources().getResourceEntryName(id) + ": "
                    + (foto == null ? "empty" : foto.getIntrinsicWidth() + "x" + foto.getIntrinsicHeight()));
        }
    }
}
