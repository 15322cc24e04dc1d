/*
 * Holds one reading of the "jsondata" node with every value as a String, so counts such as wickets
 * and overs arrive as text for the screen to parse or split. It is filled from a DataSnapshot and,
 * in MainActivityTest, written back whole with setValue. In the stub database Gson maps the
 * private fields to keys by name in both directions, so renaming a field breaks the match with its
 * key. The mappers build it with the implicit no-argument constructor.
 */
package com.midalio.model;

/**
 * The "jsondata" database node; field names are its keys.
 */
public class Jsondata {
    private String title;
    private String teamA;
    private String teamB;
    private String wicketA;
    private String wicketB;
    private String oversA;
    /**
     * Tests pack it as comma pairs split by "|", such as "1,2|3,4".
     */
    private String oversB;
    /**
     * Both batsmen sit in one string split at "|"; in MainActivityTest, "A|B" puts "B" in the
     * batsman view.
     */
    private String batsman;
    private String bowler;
    private String score;
    private String totalballs;
    private String rateA;
    private String sessionA;
    private String sessionB;
    private String sessionOver;
    /**
     * Compared against the installed version: in MainActivityTest, "1" brings no update alert.
     */
    private String appversion;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTeamA() {
        return teamA;
    }

    public void setTeamA(String teamA) {
        this.teamA = teamA;
    }

    public String getTeamB() {
        return teamB;
    }

    public void setTeamB(String teamB) {
        this.teamB = teamB;
    }

    public String getWicketA() {
        return wicketA;
    }

    public void setWicketA(String wicketA) {
        this.wicketA = wicketA;
    }

    public String getWicketB() {
        return wicketB;
    }

    public void setWicketB(String wicketB) {
        this.wicketB = wicketB;
    }

    public String getOversA() {
        return oversA;
    }

    public void setOversA(String oversA) {
        this.oversA = oversA;
    }

    public String getOversB() {
        return oversB;
    }

    public void setOversB(String oversB) {
        this.oversB = oversB;
    }

    public String getBatsman() {
        return batsman;
    }

    public void setBatsman(String batsman) {
        this.batsman = batsman;
    }

    public String getBowler() {
        return bowler;
    }

    public void setBowler(String bowler) {
        this.bowler = bowler;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getTotalballs() {
        return totalballs;
    }

    public void setTotalballs(String totalballs) {
        this.totalballs = totalballs;
    }

    public void setRateA(String rateA) {
        this.rateA = rateA;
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

    public String getAppversion() {
        return appversion;
    }

    public void setAppversion(String appversion) {
        this.appversion = appversion;
    }
}
