package com.miviza.floracat.domine;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DadesTaxon {
    @SerializedName("família")
    @Expose
    private String famLia;
    @SerializedName("codi d'espècie")
    @Expose
    private String codiDEspCie;
    @SerializedName("forma biològica")
    @Expose
    private String formaBiolGica;
    @SerializedName("ecologia")
    @Expose
    private String ecologia;
    @SerializedName("tipus de sòl")
    @Expose
    private String tipusDeSL;
    @SerializedName("estatges altitudinals")
    @Expose
    private String estatgesAltitudinals;
    @SerializedName("distribució al Principat")
    @Expose
    private String distribuciAlPrincipat;
    @SerializedName("freqüència")
    @Expose
    private String freqNcia;
    @SerializedName("distribució biogeogràfica")
    @Expose
    private String distribuciBiogeogrFica;
    /**
     * This key and the other capitalised ones must keep the capital letter: Gson matches names
     * case-sensitively.
     */
    @SerializedName("Floració")
    @Expose
    private String floraci;
    @SerializedName("Adscripció fitosociològica")
    @Expose
    private String adscripciFitosociolGica;
    @SerializedName("observacions")
    @Expose
    private String observacions;
    @SerializedName("Mida")
    @Expose
    private String mida;
    @SerializedName("observacions sobre freqüència")
    @Expose
    private String observacionsSobreFreqNcia;
    /**
     * The value may start with "/a>", which FitxaBioDades strips before display.
     */
    @SerializedName("Distribució altitudinal")
    @Expose
    private String distribuciAltitudinal;
    /**
     * The value may start with "/a>", or be just "/a>", which FitxaBioDades shows as blank.
     */
    @SerializedName("noms populars")
    @Expose
    private String nomsPopulars;

    public String getFamLia() {
        return famLia;
    }

    public void setFamLia(String famLia) {
        this.famLia = famLia;
    }

    public String getCodiDEspCie() {
        return codiDEspCie;
    }

    public void setCodiDEspCie(String codiDEspCie) {
        this.codiDEspCie = codiDEspCie;
    }

    public String getFormaBiolGica() {
        return formaBiolGica;
    }

    public void setFormaBiolGica(String formaBiolGica) {
        this.formaBiolGica = formaBiolGica;
    }

    public String getEcologia() {
        return ecologia;
    }

    public void setEcologia(String ecologia) {
        this.ecologia = ecologia;
    }

    public String getTipusDeSL() {
        return tipusDeSL;
    }

    public void setTipusDeSL(String tipusDeSL) {
        this.tipusDeSL = tipusDeSL;
    }

    public String getEstatgesAltitudinals() {
        return estatgesAltitudinals;
    }

    public void setEstatgesAltitudinals(String estatgesAltitudinals) {
        this.estatgesAltitudinals = estatgesAltitudinals;
    }

    public String getDistribuciAlPrincipat() {
        return distribuciAlPrincipat;
    }

    public void setDistribuciAlPrincipat(String distribuciAlPrincipat) {
        this.distribuciAlPrincipat = distribuciAlPrincipat;
    }

    public String getFreqNcia() {
        return freqNcia;
    }

    public void setFreqNcia(String freqNcia) {
        this.freqNcia = freqNcia;
    }

    public String getDistribuciBiogeogrFica() {
        return distribuciBiogeogrFica;
    }

    public void setDistribuciBiogeogrFica(String distribuciBiogeogrFica) {
        this.distribuciBiogeogrFica = distribuciBiogeogrFica;
    }

    public String getFloraci() {
        return floraci;
    }

    public void setFloraci(String floraci) {
        this.floraci = floraci;
    }

    public String getAdscripciFitosociolGica() {
        return adscripciFitosociolGica;
    }

    public void setAdscripciFitosociolGica(String adscripciFitosociolGica) {
        this.adscripciFitosociolGica = adscripciFitosociolGica;
    }

    public String getObservacions() {
        return observacions;
    }

    public void setObservacions(String observacions) {
        this.observacions = observacions;
    }

    public String getMida() {
        return mida;
    }

    public void setMida(String mida) {
        this.mida = mida;
    }

    public String getObservacionsSobreFreqNcia() {
        return observacionsSobreFreqNcia;
    }

    public void setObservacionsSobreFreqNcia(String observacionsSobreFreqNcia) {
        this.observacionsSobreFreqNcia = observacionsSobreFreqNcia;
    }

    public String getDistribuciAltitudinal() {
        return distribuciAltitudinal;
    }

    public void setDistribuciAltitudinal(String distribuciAltitudinal) {
        this.distribuciAltitudinal = distribuciAltitudinal;
    }

    public String getNomsPopulars() {
        return nomsPopulars;
    }

    public void setNomsPopulars(String nomsPopulars) {
        this.nomsPopulars = nomsPopulars;
    }

}
