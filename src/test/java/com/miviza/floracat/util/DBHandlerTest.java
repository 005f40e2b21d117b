/*
 * Robolectric tests of DBHandler's storage of Troballa rows. They cover adding, listing in two
 * orders, reading one row by id, updating and deleting. A second test checks that a row added
 * without a date gets the current time and that an update with a null date keeps the stored one.
 */
package com.miviza.floracat.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.miviza.floracat.domine.Troballa;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBHandlerTest {

    /**
     * Reduces a list to its names, so the order of the rows can be compared in one assertion.
     */
    private static List<String> noms(List<Troballa> troballes) {
        return troballes.stream().map(Troballa::getNom).collect(Collectors.toList());
    }

    @Test
    public void desaLlistaActualitzaIEsborraTroballes() {
        DBHandler db = new DBHandler(RuntimeEnvironment.getApplication());
        db.addTroballa(new Troballa("romaní", "vora el camí", 2.1, 41.4, 3, 1, 2, new Date(1000), "romani.jpg", "ROS"));
        db.addTroballa(new Troballa("alzina", "alzinar", 1.9, 41.7, 2, 0, 1, new Date(2000), "alzina.jpg", "QIL"));
        db.addTroballa(new Troballa("Farigola", null, 2.0, 41.5, 1, 2, 0, new Date(3000), null, "THV"));

        // Order 0 expects names ignoring case: a case-sensitive sort would put "Farigola" before
        // "alzina". Order 1 expects newest date first: Farigola at 3000, alzina at 2000, romaní at
        // 1000.
        assertEquals(Arrays.asList("alzina", "Farigola", "romaní"), noms(db.getAllTroballa(0)));
        assertEquals(Arrays.asList("Farigola", "alzina", "romaní"), noms(db.getAllTroballa(1)));

        // The id is passed as a string; element 0 in name order is alzina.
        Troballa alzina = db.getTroballa(String.valueOf(db.getAllTroballa(0).get(0).getId()));
        assertEquals("alzinar", alzina.getComentaris());
        assertEquals("QIL", alzina.getCodiTaxon());
        assertEquals(41.7, alzina.getCoordY(), 0);
        assertEquals(1, alzina.getEstat());
        assertEquals(new Date(2000), alzina.getDataTroballa());
        assertEquals("alzina.jpg", alzina.getFotoPath());
        // An unknown id gives a Troballa with a null name, not null.
        assertNull(db.getTroballa("999").getNom());

        alzina.setNom("Alzina surera");
        // 1 is the number of rows updated.
        assertEquals(1, db.updateTroballa(alzina));
        assertEquals(Arrays.asList("Alzina surera", "Farigola", "romaní"), noms(db.getAllTroballa(0)));

        db.deleteTroballa(alzina);
        assertEquals(Arrays.asList("Farigola", "romaní"), noms(db.getAllTroballa(0)));
    }

    @Test
    public void desaSenseDataAmbLaDataDAraIEnActualitzarLaConserva() {
        DBHandler db = new DBHandler(RuntimeEnvironment.getApplication());
        Date abans = new Date();
        Troballa romani = new Troballa();
        romani.setNom("romaní");
        db.addTroballa(romani);

        // Relies on this test's row being the only one stored.
        Troballa desada = db.getAllTroballa(1).get(0);
        Date data = desada.getDataTroballa();
        // The stored date must lie between just before the add and now.
        assertFalse(data.before(abans) || data.after(new Date()));

        // A null date on update is expected to keep the date saved at insert time.
        desada.setDataTroballa(null);
        desada.setComentaris("vora el camí");
        assertEquals(1, db.updateTroballa(desada));
        Troballa actualitzada = db.getTroballa(String.valueOf(desada.getId()));
        assertEquals("vora el camí", actualitzada.getComentaris());
        assertEquals(data, actualitzada.getDataTroballa());
    }
}
