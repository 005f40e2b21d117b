/*
 * Package-private Gson target wrapping a "DadesTaxon" array as a list of DadesTaxon records; the
 * list stays null when the key is absent.
 */
package com.miviza.floracat.domine;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

class FitxaBiologica {
    @SerializedName("DadesTaxon")
    @Expose
    private List<DadesTaxon> dadesTaxon = null;

    public List<DadesTaxon> getDadesTaxon() {
        return dadesTaxon;
    }

    public void setDadesTaxon(List<DadesTaxon> dadesTaxon) {
        this.dadesTaxon = dadesTaxon;
    }
}
