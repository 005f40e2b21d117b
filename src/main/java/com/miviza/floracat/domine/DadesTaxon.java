/*
 * Holds one taxon's record as strings, filled by Gson from the JSON that FitxaBioDades builds out
 * of the bold labels on the record page. Each @SerializedName must equal a label with its last
 * character removed, matching accents, apostrophes, spaces and case exactly. A label that differs
 * in any way leaves its field null. A plain new Gson(), as used there, ignores @Expose, so the
 * annotation has no effect on that path.
 */
package com.miviza.floracat.domine;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DadesTaxon {
    /**
     * The bold label "família:" becomes the key "família" and lands here; "familia" without the
     * accent would not match.
     */
    @SerializedName("família")
    @Expose
    private String familia;
    /**
     * The key holds a straight apostrophe; a label written with a typographic one would not match.
     */
    @SerializedName("codi d'espècie")
    @Expose
    private String codiDEspecie;
    @SerializedName("forma biològica")
    @Expose
    private String formaBiologica;
    @SerializedName("ecologia")
    @Expose
    private String ecologia;
    @SerializedName("tipus de sòl")
    @Expose
    private String tipusDeSol;
    @SerializedName("estatges altitudinals")
    @Expose
    private String estatgesAltitudinals;
    @SerializedName("distribució al Principat")
    @Expose
    private String distribucioAlPrincipat;
    @SerializedName("freqüència")
    @Expose
    private String frequencia;
    @SerializedName("distribució biogeogràfica")
    @Expose
    private String distribucioBiogeografica;
    /**
     * Capitalized, unlike most keys, so the page label must start with a capital F. The same holds
     * for "Adscripció fitosociològica", "Mida" and "Distribució altitudinal".
     */
    @SerializedName("Floració")
    @Expose
    private String floracio;
    @SerializedName("Adscripció fitosociològica")
    @Expose
    private String adscripcioFitosociologica;
    @SerializedName("observacions")
    @Expose
    private String observacions;
    @SerializedName("Mida")
    @Expose
    private String mida;
    /**
     * Gson matches whole keys, so this field and "observacions" stay separate even though one key
     * starts with the other.
     */
    @SerializedName("observacions sobre freqüència")
    @Expose
    private String observacionsSobreFrequencia;
    /**
     * FitxaBioDades cuts the first three characters of this value when it contains "/a>".
     */
    @SerializedName("Distribució altitudinal")
    @Expose
    private String distribucioAltitudinal;
    /**
     * FitxaBioDades shows this as blank when it is exactly "/a>", and otherwise applies the same
     * three-character cut.
     */
    @SerializedName("noms populars")
    @Expose
    private String nomsPopulars;

    public String getFamilia() {
        return familia;
    }

    public void setFamilia(String familia) {
        this.familia = familia;
    }

    public String getCodiDEspecie() {
        return codiDEspecie;
    }

    public void setCodiDEspecie(String codiDEspecie) {
        this.codiDEspecie = codiDEspecie;
    }

    public String getFormaBiologica() {
        return formaBiologica;
    }

    public void setFormaBiologica(String formaBiologica) {
        this.formaBiologica = formaBiologica;
    }

    public String getEcologia() {
        return ecologia;
    }

    public void setEcologia(String ecologia) {
        this.ecologia = ecologia;
    }

    public String getTipusDeSol() {
        return tipusDeSol;
    }

    public void setTipusDeSol(String tipusDeSol) {
        this.tipusDeSol = tipusDeSol;
    }

    public String getEstatgesAltitudinals() {
        return estatgesAltitudinals;
    }

    public void setEstatgesAltitudinals(String estatgesAltitudinals) {
        this.estatgesAltitudinals = estatgesAltitudinals;
    }

    public String getDistribucioAlPrincipat() {
        return distribucioAlPrincipat;
    }

    public void setDistribucioAlPrincipat(String distribucioAlPrincipat) {
        this.distribucioAlPrincipat = distribucioAlPrincipat;
    }

    public String getFrequencia() {
        return frequencia;
    }

    public void setFrequencia(String frequencia) {
        this.frequencia = frequencia;
    }

    public String getDistribucioBiogeografica() {
        return distribucioBiogeografica;
    }

    public void setDistribucioBiogeografica(String distribucioBiogeografica) {
        this.distribucioBiogeografica = distribucioBiogeografica;
    }

    public String getFloracio() {
        return floracio;
    }

    public void setFloracio(String floracio) {
        this.floracio = floracio;
    }

    public String getAdscripcioFitosociologica() {
        return adscripcioFitosociologica;
    }

    public void setAdscripcioFitosociologica(String adscripcioFitosociologica) {
        this.adscripcioFitosociologica = adscripcioFitosociologica;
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

    public String getObservacionsSobreFrequencia() {
        return observacionsSobreFrequencia;
    }

    public void setObservacionsSobreFrequencia(String observacionsSobreFrequencia) {
        this.observacionsSobreFrequencia = observacionsSobreFrequencia;
    }

    public String getDistribucioAltitudinal() {
        return distribucioAltitudinal;
    }

    public void setDistribucioAltitudinal(String distribucioAltitudinal) {
        this.distribucioAltitudinal = distribucioAltitudinal;
    }

    public String getNomsPopulars() {
        return nomsPopulars;
    }

    public void setNomsPopulars(String nomsPopulars) {
        this.nomsPopulars = nomsPopulars;
    }

}
