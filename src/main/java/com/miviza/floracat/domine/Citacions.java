/*
 * Gson target for a reply whose "citationList" array becomes a list of CitationList entries; the
 * list stays null when the key is absent.
 */
package com.miviza.floracat.domine;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Citacions {

    @SerializedName("citationList")
    @Expose
    private List<CitationList> citationList = null;

    public List<CitationList> getCitationList() {
        return citationList;
    }

    public void setCitationList(List<CitationList> citationList) {
        this.citationList = citationList;
    }

}
