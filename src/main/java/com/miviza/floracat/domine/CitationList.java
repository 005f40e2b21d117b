/*
 * One entry of that citation list, holding the two strings Gson reads from the "utm" and "utm1x1"
 * keys; each stays null when its key is missing.
 */
package com.miviza.floracat.domine;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CitationList {

    @SerializedName("utm")
    @Expose
    private String utm;
    @SerializedName("utm1x1")
    @Expose
    private String utm1x1;

    public String getUtm() {
        return utm;
    }

    public void setUtm(String utm) {
        this.utm = utm;
    }

    public String getUtm1x1() {
        return utm1x1;
    }

    public void setUtm1x1(String utm1x1) {
        this.utm1x1 = utm1x1;
    }

}
