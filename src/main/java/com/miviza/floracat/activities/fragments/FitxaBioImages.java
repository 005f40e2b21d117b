/*
 * Shows up to four remote pictures for a taxon record. onActivityCreated finds the image views,
 * and LoadImages fills them from a list of image addresses. LoadImages must not run before
 * onActivityCreated, because the ImageView fields are null until then.
 */
package com.miviza.floracat.activities.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.miviza.floracat.R;
import com.miviza.floracat.activities.ComunicacioFitxaBio;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class FitxaBioImages extends Fragment{

    private Drawable drawable;

    private ImageView imgv,imgv3,imgv4,imgv5;
    private ComunicacioFitxaBio comunic;
    private View rootView;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_fitxabio_imatges, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The lookup searches the whole activity view tree, not only rootView.
        imgv= getActivity().findViewById(R.id.imageView2);
        imgv3 = getActivity().findViewById(R.id.imageView3);
        imgv4 = getActivity().findViewById(R.id.imageView4);
        imgv5 = getActivity().findViewById(R.id.imageView5);
        comunic = (ComunicacioFitxaBio) getActivity();
    }

    /**
     * Entry 0 is never shown; entries 1 to 4 go to imgv, imgv3, imgv4 and imgv5 in turn. A list of
     * three, for example, loads entries 1 and 2 and leaves the last two views as they were.
     * Whitespace anywhere in an address is removed. Picasso loads each picture asynchronously and
     * scales it to fit inside 250 by 250, keeping its aspect ratio.
     */
    public void LoadImages(ArrayList<String> images){
        if(images.size()> 1){
            Picasso.with(getContext()).load(images.get(1).replaceAll("\\s+","")).resize(250,250).centerInside().into(imgv);
        }
        if(images.size()> 2){
            Picasso.with(getContext()).load(images.get(2).replaceAll("\\s+","")).resize(250,250).centerInside().into(imgv3);
        }
        if(images.size()> 3){
            Picasso.with(getContext()).load(images.get(3).replaceAll("\\s+","")).resize(250,250).centerInside().into(imgv4);
        }
        if(images.size()> 4){
            Picasso.with(getContext()).load(images.get(4).replaceAll("\\s+","")).resize(250,250).centerInside().into(imgv5);
        }
    }
}
