/*
 * Robolectric tests that open FitxaBio against a MockWebServer standing in for the data bank. JVM
 * proxy properties point the app's HTTP requests at that server. Each test then runs the main
 * looper through espera until the fields, photos or toasts it expects appear. The tests check the
 * parsed fields, that photos 1 to 4 are loaded, the toast for a non-2xx answer and for no
 * connection, and that a request failing after the activity is destroyed shows no further toast.
 * IniciFitxaBio reuses the static helpers and IMATGES.
 */
package com.miviza.floracat.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.miviza.floracat.R;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;
import javax.imageio.ImageIO;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FitxaBioTest {

    /**
     * The four ImageViews that must all hold a drawable for fotosCarregades to be true.
     */
    static final int[] IMATGES = {R.id.imageView2, R.id.imageView3, R.id.imageView4, R.id.imageView5};

    /**
     * JUnit builds a new test instance per test method, so each test gets its own server, which
     * tanca shuts down afterwards.
     */
    private final MockWebServer banc = new MockWebServer();

    /** Opens FitxaBio for a taxon as Android does, with the HTTP proxy at this machine's port. */
    static FitxaBio obre(int port, String codi, String nom) {
        // setup drives the activity through create, start and resume, so onCreate has added the
        // fragments before this returns.
        return controla(port, codi, nom).setup().get();
    }

    private static ActivityController<FitxaBio> controla(int port, String codi, String nom) {
        // These properties are JVM-wide and stay set. Through the proxy, the request line carries
        // the absolute URL, which is why the tests can check the servlet path in it.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FitxaBio.class)
                .putExtra("codeTaxon", codi).putExtra("nomTaxon", nom);
        return Robolectric.buildActivity(FitxaBio.class, intent);
    }

    /** Runs the main looper, with the clock moving, until the condition holds: 20 s at most. */
    static void espera(BooleanSupplier condicio) throws InterruptedException {
        // 200 rounds of 100 ms real sleep give the 20 s bound, leaving background threads time to
        // work. Each round also moves the looper's clock by 250 ms, so posted and delayed
        // main-thread work runs. With no sleep, the looper could finish its work before the
        // network answer arrives.
        for (int i = 0; i < 200 && !condicio.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
    }

    static boolean fotosCarregades(Activity activitat) {
        // True only once every one of the four views has a drawable; one still empty keeps espera
        // waiting.
        return Arrays.stream(IMATGES).allMatch(id -> activitat.<ImageView>findViewById(id).getDrawable() != null);
    }

    static String text(Activity activitat, int id) {
        // Throws ClassCastException if the id is not a TextView.
        return ((TextView) activitat.findViewById(id)).getText().toString();
    }

    private static MockResponse pagina(String cos) {
        // Opens a table cell and leaves closing it to the caller; both callers close it inside
        // cos.
        return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<html><body><table><tr><td>" + cos + "</body></html>");
    }

    @After
    public void tanca() throws IOException {
        banc.shutdown();
    }

    @Test
    public void omplLaFitxaAmbLesDadesDeLaPagina() throws Exception {
        // The page leaves out observacions and distBioGeo and gives noms populars an empty value.
        // The assertions below still expect only padding spaces in those three views.
        banc.enqueue(pagina("<b>família:</b> Lamiàcies<br><b>distribució al Principat:</b> terra baixa<br>"
                + "<a href=\"#\"><b>Distribució altitudinal:</b></a> 0-1200 m<br>"
                + "<a href=\"#\"><b>noms populars:</b></a><br><b>Mida:</b> 0,5-1,5 m</td></tr></table>"));
        banc.start();
        FitxaBio fitxa = obre(banc.getPort(), "ROSOFF", "Rosmarinus officinalis");

        // The name comes straight from the extra, and the loading toast is already shown before
        // any answer arrives.
        assertEquals("Rosmarinus officinalis", text(fitxa, R.id.nom));
        assertEquals(fitxa.getString(R.string.cargaDades), ShadowToast.getTextOfLatestToast());
        // takeRequest is called only after the field is filled, so the request has surely been
        // recorded.
        espera(() -> text(fitxa, R.id.familia).length() > 0);
        // After one decoding, the code must still be followed by a literal % character. BancDades
        // reads the code the same way, taking it up to the first %.
        String peticio = URLDecoder.decode(banc.takeRequest().getRequestLine(), "UTF-8");
        assertTrue(peticio, peticio.contains("/biocat/servlet/fitxaTaxon?") && peticio.contains("codi_e_orc=ROSOFF%"));
        assertEquals("  Lamiàcies", text(fitxa, R.id.familia));
        assertEquals("terra baixa", text(fitxa, R.id.distPrin));
        assertEquals("   0-1200 m", text(fitxa, R.id.Alcada));
        assertEquals("   ", text(fitxa, R.id.nomPopular));
        assertEquals("  0,5-1,5 m", text(fitxa, R.id.mida));
        assertEquals("   ", text(fitxa, R.id.observacions));
        assertEquals(" ", text(fitxa, R.id.distBioGeo));
    }

    @Test
    public void mostraLesFotos1a4() throws Exception {
        // A 400x200 source: the assertions expect each photo at 250x125, that is, scaled to a
        // width of 250 with its 2:1 ratio kept (400/200 = 250/125).
        BufferedImage imatge = new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(imatge, "png", png);
        // The dispatcher runs on server threads while the test thread reads the list, hence a
        // thread-safe list.
        List<String> demanades = new CopyOnWriteArrayList<>();
        banc.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest peticio) {
                demanades.add(peticio.getPath());
                if (peticio.getRequestLine().contains("fitxaTaxon")) {
                    StringBuilder imatges = new StringBuilder("<b>família:</b> Fagàcies</td></tr></table>");
                    // Five image URLs, 0 to 4. The last assertion expects 0.png never to be
                    // fetched, so the four views must be filled from 1 to 4.
                    for (int i = 0; i < 5; i++) {
                        imatges.append("<img src=\"").append(banc.url("/fotos/" + i + ".png")).append("\">");
                    }
                    return pagina(imatges.toString());
                }
                // Every request other than the sheet's, that is each photo, gets the same PNG
                // bytes.
                return new MockResponse().setBody(new Buffer().write(png.toByteArray()));
            }
        });
        banc.start();
        FitxaBio fitxa = obre(banc.getPort(), "QUEILE", "Quercus ilex");

        espera(() -> fotosCarregades(fitxa));
        for (int id : IMATGES) {
            Drawable foto = fitxa.<ImageView>findViewById(id).getDrawable();
            assertEquals(250, foto.getIntrinsicWidth());
            assertEquals(125, foto.getIntrinsicHeight());
        }
        assertFalse(demanades.toString(), demanades.contains("/fotos/0.png"));
    }

    @Test
    public void avisaQueNoHiHaDadesSiLaRespostaNoEs2xx() throws Exception {
        banc.enqueue(new MockResponse().setResponseCode(404));
        banc.start();
        FitxaBio fitxa = obre(banc.getPort(), "XXXXXX", "Desconegut");

        // More than one toast is needed because the first is always the loading toast.
        espera(() -> ShadowToast.shownToastCount() > 1);
        assertEquals(fitxa.getString(R.string.ERR_NO_DADES), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void avisaQueNoHiHaConnexioSiElServidorNoRespon() throws Exception {
        // Starting and then stopping the server gives a port on which nothing listens, so the
        // connection is refused.
        banc.start();
        banc.shutdown();
        FitxaBio fitxa = obre(banc.getPort(), "ROSOFF", "Rosmarinus officinalis");

        espera(() -> ShadowToast.shownToastCount() > 1);
        assertEquals(fitxa.getString(R.string.ERR_SENSE_CONEXIO), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noFallaSiEsSurtDeLaFitxaAbansQueFalliLaPeticio() throws Exception {
        // Holds back the server's answer until the activity has been destroyed.
        CountDownLatch sortida = new CountDownLatch(1);
        banc.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest peticio) throws InterruptedException {
                // The answer is a dropped connection, so the request fails only after the latch
                // opens.
                sortida.await();
                return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST);
            }
        });
        banc.start();
        // takeRequest blocks until the app's request has arrived, so the failure is released only
        // after destroy has already run.
        controla(banc.getPort(), "ROSOFF", "Rosmarinus officinalis").setup().pause().stop().destroy();
        banc.takeRequest();
        sortida.countDown();

        // Two seconds of real time with the looper running: any error toast or crash from the late
        // failure would surface here. The count must stay at the single loading toast.
        long fi = System.currentTimeMillis() + 2000;
        espera(() -> System.currentTimeMillis() > fi);
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
