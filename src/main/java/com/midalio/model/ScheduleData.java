/*
 * Read-only row of the schedule list, built by the mapper from one "scheduledata" child whose
 * team1, team2 and time keys fill the matching fields.
 */
package com.midalio.model;

/**
 * One child of the "scheduledata" database node; field names are its keys.
 */
public class ScheduleData {
    private String team1;
    private String team2;
    private String time;

    public String getTeam1() {
        return team1;
    }

    public String getTeam2() {
        return team2;
    }

    public String getTime() {
        return time;
    }
}
