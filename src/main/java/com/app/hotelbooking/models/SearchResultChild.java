/*
 * Carries one search-result entry as Gson maps it from JSON, with each field bound to the short
 * key named in its SerializedName annotation. The getters and setters only read and write the
 * fields, without checks or conversion, so a key missing from the JSON leaves its field null.
 */
package com.app.hotelbooking.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchResultChild {

    @SerializedName("cc")
    private String cc;

    @SerializedName("h")
    private String h;

    @SerializedName("hc")
    private String hc;

    @SerializedName("k")
    private String k;

    @SerializedName("n")
    private String n;

    /**
     * The getter returns the stored list itself rather than a copy, so changes made through it
     * alter this object.
     */
    @SerializedName("p")
    private List<String> p;

    /**
     * ri, s and si are boxed Long values, so a missing key leaves them null rather than 0;
     * unboxing one into a long without a null check throws NullPointerException.
     */
    @SerializedName("ri")
    private Long ri;

    @SerializedName("s")
    private Long s;

    @SerializedName("si")
    private Long si;

    @SerializedName("t")
    private String t;

    @SerializedName("tn")
    private String tn;

    public String getCc() {
        return cc;
    }

    public void setCc(String cc) {
        this.cc = cc;
    }

    public String getH() {
        return h;
    }

    public void setH(String h) {
        this.h = h;
    }

    public String getHc() {
        return hc;
    }

    public void setHc(String hc) {
        this.hc = hc;
    }

    public String getK() {
        return k;
    }

    public void setK(String k) {
        this.k = k;
    }

    public String getN() {
        return n;
    }

    public void setN(String n) {
        this.n = n;
    }

    public List<String> getP() {
        return p;
    }

    public void setP(List<String> p) {
        this.p = p;
    }

    public Long getRi() {
        return ri;
    }

    public void setRi(Long ri) {
        this.ri = ri;
    }

    public Long getS() {
        return s;
    }

    public void setS(Long s) {
        this.s = s;
    }

    public Long getSi() {
        return si;
    }

    public void setSi(Long si) {
        this.si = si;
    }

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

    public String getTn() {
        return tn;
    }

    public void setTn(String tn) {
        this.tn = tn;
    }
}
