/*
 * Mutable bean for a single find: a name, comments, two coordinates, three integer codes, a date,
 * a photo path and a taxon code. The constructor with an id sets every field, and the one without
 * an id leaves id null. The no-argument constructor leaves every field at its default, to be
 * filled through setters.
 */
package com.miviza.floracat.domine;

import java.util.Date;

//Java Bean classe
public class Troballa {

    /**
     * Boxed Integer, so "no id yet" is null, unlike the primitive fields, which default to 0. An
     * int passed to the constructor or to setId is autoboxed, and a caller unboxing getId() into
     * an int throws NullPointerException while it is null.
     */
    private Integer id;
    private String nom;
    private String comentaris;
    private double coordX;
    private double coordY;
    private int freq;
    private int vegetacio;
    private int estat;
    /**
     * The Date object is stored and returned as the same reference, with no copy. Changing it
     * through the getter or through the caller's own variable changes this find's date.
     */
    private Date dataTroballa;
    private String fotoPath;
    private String codiTaxon;




    public String getFotoPath() {
        return fotoPath;
    }

    public void setFotoPath(String fotoPath) {
        this.fotoPath = fotoPath;
    }

    public Troballa(int id, String nom,
                    String comentaris, double coordX, double coordY, int freq, int vegetacio, int estat,
                    Date data, String fotoPath, String codiTaxon) {
        this.id = id;
        this.nom = nom;
        this.comentaris = comentaris;
        this.coordX = coordX;
        this.coordY = coordY;
        this.freq = freq;
        this.vegetacio = vegetacio;
        this.estat = estat;
        this.dataTroballa = data;
        this.fotoPath = fotoPath;
        this.codiTaxon = codiTaxon;
    }

    public Troballa() {
    }

    /**
     * Sets the same fields as the full constructor except id, which stays null until setId is
     * called.
     */
    public Troballa(String nom, String comentaris, double coordX, double coordY, int freq, int vegetacio, int estat, Date data, String fotoPath, String codiTaxon) {
        this.nom = nom;
        this.comentaris = comentaris;
        this.coordX = coordX;
        this.coordY = coordY;
        this.freq = freq;
        this.vegetacio = vegetacio;
        this.estat = estat;
        this.dataTroballa = data;
        this.fotoPath = fotoPath;
        this.codiTaxon = codiTaxon;
    }

    public String getNom() {
        return nom;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }

    public String getComentaris() {
        return comentaris;
    }

    public void setComentaris(String comentaris) {
        this.comentaris = comentaris;
    }

    public double getCoordX() {
        return coordX;
    }

    public void setCoordX(double coordX) {
        this.coordX = coordX;
    }

    public double getCoordY() {
        return coordY;
    }

    public void setCoordY(double coordY) {
        this.coordY = coordY;
    }

    public int getFreq() {
        return freq;
    }

    public void setFreq(int freq) {
        this.freq = freq;
    }

    public int getVegetacio() {
        return vegetacio;
    }

    public void setVegetacio(int vegetacio) {
        this.vegetacio = vegetacio;
    }

    public int getEstat() {
        return estat;
    }

    public void setEstat(int estat) {
        this.estat = estat;
    }

    public Integer getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Date getDataTroballa() {
        return dataTroballa;
    }

    public void setDataTroballa(Date dataTroballa) {
        this.dataTroballa = dataTroballa;
    }

    public String getCodiTaxon() {
        return codiTaxon;
    }

    public void setCodiTaxon(String codiTaxon) {
        this.codiTaxon = codiTaxon;
    }
}
