/*
 * Holds the "jsonruns" node, the second group of live figures shown next to "jsondata", all as
 * Strings mapped to keys by field name. MainActivityTest writes jsonruns/fav alone and expects the
 * screen to follow, so the screen keeps listening to this node instead of reading it once.
 */
package com.midalio.model;

/**
 * The "jsonruns" database node; field names are its keys.
 */
public class Jsonruns {
    private String rateA;
    private String rateB;
    /**
     * Shown unchanged in the fav view, e.g. "Rajshahi Kings" in the seeded match.
     */
    private String fav;
    private String sessionA;
    private String sessionB;
    private String sessionOver;
    private String runxa;
    private String runxb;
    private String summary;

    public String getRateA() {
        return rateA;
    }

    public void setRateA(String rateA) {
        this.rateA = rateA;
    }

    public String getRateB() {
        return rateB;
    }

    public void setRateB(String rateB) {
        this.rateB = rateB;
    }

    public String getFav() {
        return fav;
    }

    public void setFav(String fav) {
        this.fav = fav;
    }

    public String getSessionA() {
        return sessionA;
    }

    public void setSessionA(String sessionA) {
        this.sessionA = sessionA;
    }

    public String getSessionB() {
        return sessionB;
    }

    public void setSessionB(String sessionB) {
        this.sessionB = sessionB;
    }

    public String getSessionOver() {
        return sessionOver;
    }

    public void setSessionOver(String sessionOver) {
        this.sessionOver = sessionOver;
    }

    public String getRunxa() {
        return runxa;
    }

    public void setRunxa(String runxa) {
        this.runxa = runxa;
    }

    public String getRunxb() {
        return runxb;
    }

    public void setRunxb(String runxb) {
        this.runxb = runxb;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
