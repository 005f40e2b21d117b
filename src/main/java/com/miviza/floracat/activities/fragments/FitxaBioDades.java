/*
 * Fetches one taxon's record page as raw text, turns its labelled lines into a DadesTaxon and
 * fills the screen's text fields, and passes the page's image addresses to the host activity.
 * onCreateView binds the views and queues the request. The callback runs later and calls
 * getJsonData, which builds the JSON for Gson and also hands the image list to comunic. comunic is
 * assigned only in onActivityCreated, so it must be set before a successful response is parsed.
 * Each parsed response replaces the images list.
 */
package com.miviza.floracat.activities.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.miviza.floracat.ExampleService;
import com.miviza.floracat.R;
import com.miviza.floracat.activities.ComunicacioFitxaBio;
import com.miviza.floracat.domine.Citacions;
import com.miviza.floracat.domine.DadesTaxon;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class FitxaBioDades extends Fragment{

    /**
     * Base for the service's relative paths; Retrofit requires a base URL that ends in "/", as
     * this one does.
     */
    private final String baseURL = "http://biodiver.bio.ub.es/biocat/servlet/";
    /**
     * Image addresses from the latest parsed page, in document order; null until the first
     * response is parsed.
     */
    private ArrayList<String> images=null;
    private Citacions ct = new Citacions();
    private TextView familia,ecologia, formaBio,distrBioGeo,distPrin,freq,alcada,floracio,tipusSol,fitosociologia,mida,nom,nomPopular,
    observacions,estatAlt,tv;
    private ComunicacioFitxaBio comunic;

    /**
     * Android re-creates fragments through a public no-argument constructor, so inputs travel in
     * the arguments Bundle instead.
     */
    public FitxaBioDades(){

    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_fitxabio_dades, container, false);
        Toast.makeText(getContext(), R.string.cargaDades, Toast.LENGTH_SHORT).show();
        // Retrofit uses the first converter that accepts a type. With scalars listed before Gson,
        // the Call<String> body arrives as the raw page text rather than being read as JSON.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseURL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        ExampleService exSer = retrofit.create(ExampleService.class);

        // Expects the Bundle set on the fragment to carry both keys; with no Bundle at all,
        // getArguments() returns null and this line throws.
        String codeTaxon = getArguments().getString("codeTaxon");
        String nomTaxon = getArguments().getString("nomTaxon");

        familia = rootView.findViewById(R.id.familia);
        ecologia = rootView.findViewById(R.id.ecologia);
        formaBio = rootView.findViewById(R.id.formBio);
        distrBioGeo = rootView.findViewById(R.id.distBioGeo);

        distPrin = rootView.findViewById(R.id.distPrin);
        freq = rootView.findViewById(R.id.freq);
        alcada = rootView.findViewById(R.id.Alcada);

        floracio = rootView.findViewById(R.id.floracio);
        tipusSol = rootView.findViewById(R.id.tipusSol);
        fitosociologia = rootView.findViewById(R.id.fitosociologia);

        mida = rootView.findViewById(R.id.mida);
        nom = rootView.findViewById(R.id.nom);
        nomPopular = rootView.findViewById(R.id.nomPopular);

        observacions  = rootView.findViewById(R.id.observacions);
        estatAlt = rootView.findViewById(R.id.estatgeAlt);

        nom.setText(nomTaxon);

        // Only the last argument varies: codeTaxon is spliced into it, and every other argument is
        // fixed.
        Call<String> taxonCall = exSer.getTaxon("","CAT","false","true","false","","1920","","@taxon@%codi_e_orc="+codeTaxon+"%codi_espe=000397%nivell=SP");

        // enqueue runs the request off the calling thread and delivers the result later, so
        // onCreateView returns the view at once with only the name filled in.
        taxonCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The user may have left the screen before the answer came: there is nothing to show.
                if (!isAdded()) return;
                Log.i("Response" ,String.valueOf(response.body()));
                if(response.isSuccessful()) {
                    String pageHtml = response.body();
                    JSONObject jsonData = getJsonData(pageHtml);
                    Gson gson = new Gson();
                    // Gson matches JSON keys to DadesTaxon's @SerializedName values. Labels with
                    // no matching field are dropped, and fields with no label stay null, which the
                    // lines below show as a single space.
                    DadesTaxon dtax = gson.fromJson(jsonData.toString(), DadesTaxon.class);


                    // Most fields get two leading spaces before the value; distrBioGeo, distPrin,
                    // estatAlt and fitosociologia are set without them.
                    familia.setText("  "+(dtax.getFamilia() == null ? " " :dtax.getFamilia()));
                    ecologia.setText("  "+(dtax.getEcologia() == null ? " " :dtax.getEcologia()));
                    formaBio.setText("  "+(dtax.getFormaBiologica() == null ? " " :dtax.getFormaBiologica()));
                    distrBioGeo.setText(dtax.getDistribucioBiogeografica() == null ? " " :dtax.getDistribucioBiogeografica());

                    distPrin.setText(dtax.getDistribucioAlPrincipat() == null ? " " :dtax.getDistribucioAlPrincipat());
                    freq.setText("  "+(dtax.getFrequencia() == null ? " " :dtax.getFrequencia()));
                    // If the text contains "/a>" anywhere, its first three characters are cut,
                    // e.g. "/a>300-1200 m" becomes "300-1200 m". A value holding "/a>" further in
                    // still loses its first three characters.
                    alcada.setText("  "+(dtax.getDistribucioAltitudinal() == null ? " " :(dtax.getDistribucioAltitudinal().contains("/a>")? dtax.getDistribucioAltitudinal().substring(3) : dtax.getDistribucioAltitudinal())));
                    estatAlt.setText(dtax.getEstatgesAltitudinals() == null ? " " :dtax.getEstatgesAltitudinals());

                    floracio.setText("  "+(dtax.getFloracio() == null ? " " : dtax.getFloracio()));
                    tipusSol.setText("  "+(dtax.getTipusDeSol() == null ? " " : dtax.getTipusDeSol()));
                    fitosociologia.setText( dtax.getAdscripcioFitosociologica() == null ? " " : dtax.getAdscripcioFitosociologica());
                    mida.setText("  "+(dtax.getMida() == null ? " " :dtax.getMida()));
                    // A value that is exactly "/a>" shows as blank; any other value gets the same
                    // three-character cut as the altitude field.
                    nomPopular.setText( "  "+(dtax.getNomsPopulars() == null || "/a>".equals(dtax.getNomsPopulars()) ? " " : (dtax.getNomsPopulars().contains("/a>") ? dtax.getNomsPopulars().substring(3) : dtax.getNomsPopulars())));
                    observacions.setText("  "+(dtax.getObservacions() == null ? " " :dtax.getObservacions()));
                }else{
                    // Reached for a non-2xx status; nothing is parsed and the fields keep their
                    // layout text.
                    Log.i("onEmptyResponse", "Returned empty response");
                    Toast.makeText(getContext(), getString(R.string.ERR_NO_DADES), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Called when no response could be obtained, e.g. with no network. The isAdded
                // check is needed because getString needs a fragment that is still attached.
                if (!isAdded()) return;
                Toast.makeText(getContext(), getString(R.string.ERR_SENSE_CONEXIO), Toast.LENGTH_SHORT).show();
            }
        });

        return rootView;
    }

    /**
     * All td cells' inner HTML is joined and split on "<br>". Each chunk with bold text becomes
     * one key/value pair, with the key being the bold label minus its last character. A chunk that
     * throws is skipped; the other pairs are kept.
     */
    private JSONObject getJsonData(String textHTML) {
        Document doc = Jsoup.parse(textHTML);
        // The td cells' markup is read as one string, so the split below works on raw HTML text,
        // not on parsed nodes.
        String text = doc.select("td").html();
        JSONObject jsonObject = new JSONObject();
        String textSplit[] = text.split("<br>");
        if (textSplit != null) {
            for (String chunk : textSplit) {
                try {
                    Document d = Jsoup.parse(chunk);
                    String label = d.select("b").text();
                    if (label.length() != 0) {
                        // Drops the label's final character, e.g. the bold text "família:" gives
                        // the key "família", which is the name DadesTaxon maps.
                        label = label.substring(0, label.length() - 1);
                        String chunkHtml = d.html();
                        // indexOf(label) finds the label inside the <b> element, and adding its
                        // length lands on the dropped character. The extra 6 skips ":</b> " when
                        // that character is a colon, and the end stops two characters before
                        // "</body>". indexOf takes the first occurrence, so the same text earlier
                        // in the chunk shifts the start. A missing label or crossed bounds makes
                        // substring throw, and the catch skips the chunk.
                        String value = chunkHtml.substring(chunkHtml.indexOf(label) + label.length() + 6, chunkHtml.indexOf("</body>") - 2);
                        // org.json's put replaces an earlier value under the same key, so a
                        // repeated label keeps its last value.
                        jsonObject.put(label, value);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Collects every img element of the whole page, not only those inside td cells. Jsoup
        // returns "" for a missing attribute, so such an entry is an empty string.
        Elements img = doc.getElementsByTag("img");
        images = new ArrayList<String>(img.size());
        for(Element el: img){
            images.add(el.attr("SRC"));
        }
        // Hands the list to the host before the JSON is returned, so the activity gets the images
        // before the text fields are filled.
        comunic.responImatges(images);
        return jsonObject;
    }

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host activity must implement ComunicacioFitxaBio, otherwise this cast throws
        // ClassCastException.
        comunic = (ComunicacioFitxaBio) getActivity();
    }

}
