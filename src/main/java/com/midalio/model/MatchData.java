/*
 * Is the write side of the "matchdata" node: it has setters only, so code fills one and stores it
 * whole through setValue, and the stub's Gson turns the private fields into keys of the same
 * names. It gathers the keys of both jsondata and jsonruns plus the ad and version keys, so one
 * node carries a whole match. Because setValue replaces the node, a field left null leaves no key
 * behind. Later edits go through updateChildren with only the changed keys; MainActivityTest
 * checks that batsman, bowler, fav and score change while teamA and appversion stay.
 */
package com.midalio.model;

/**
 * The "matchdata" database node; field names are its keys.
 */
public class MatchData {
    private String title;
    private String teamA;
    private String teamB;
    private String wicketA;
    private String wicketB;
    private String oversA;
    private String oversB;
    private String batsman;
    private String bowler;
    private String score;
    private String totalballs;
    private String runxa;
    private String runxb;
    private String fav;
    private String rateA;
    private String rateB;
    private String sessionA;
    private String sessionB;
    private String sessionOver;
    private String summary;
    /**
     * The underscores and case of cric_banner, cric_full_page and updateAdmob are part of the
     * stored keys, so they must stay as they are.
     */
    private String cric_banner;
    private String cric_full_page;
    private String updateAdmob;
    /**
     * Stored as text; MainActivityTest reads "9" back after saveData.
     */
    private String appversion;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTeamA(String teamA) {
        this.teamA = teamA;
    }

    public void setTeamB(String teamB) {
        this.teamB = teamB;
    }

    public void setWicketA(String wicketA) {
        this.wicketA = wicketA;
    }

    public void setWicketB(String wicketB) {
        this.wicketB = wicketB;
    }

    public void setOversA(String oversA) {
        this.oversA = oversA;
    }

    public void setOversB(String oversB) {
        this.oversB = oversB;
    }

    public void setBatsman(String batsman) {
        this.batsman = batsman;
    }

    public void setBowler(String bowler) {
        this.bowler = bowler;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setTotalballs(String totalballs) {
        this.totalballs = totalballs;
    }

    public void setRunxa(String runxa) {
        this.runxa = runxa;
    }

    public void setRunxb(String runxb) {
        this.runxb = runxb;
    }

    public void setFav(String fav) {
        this.fav = fav;
    }

    public void setRateA(String rateA) {
        this.rateA = rateA;
    }

    public void setRateB(String rateB) {
        this.rateB = rateB;
    }

    public void setSessionA(String sessionA) {
        this.sessionA = sessionA;
    }

    public void setSessionB(String sessionB) {
        this.sessionB = sessionB;
    }

    public void setSessionOver(String sessionOver) {
        this.sessionOver = sessionOver;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setCric_banner(String cric_banner) {
        this.cric_banner = cric_banner;
    }

    public void setCric_full_page(String cric_full_page) {
        this.cric_full_page = cric_full_page;
    }

    public void setUpdateAdmob(String updateAdmob) {
        this.updateAdmob = updateAdmob;
    }

    public void setAppversion(String appversion) {
        this.appversion = appversion;
    }
}
