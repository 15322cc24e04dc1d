/*
 * Shared numeric constants for delays and time units, in milliseconds since ONE_SECOND is 1000.
 */
package com.midalio.constants;

/**
 * Interface for static constants used in the application.
 */
public interface Constant {

    long API_DELAY_2_SECONDS = 2000;
    long API_DELAY_3_SECONDS = 3000;
    /**
     * Derived by sums: 2000 + 3000 = 5000, then 5000 + 2000 = 7000 and 5000 + 5000 = 10000; ten
     * minutes is 10*60*1000 = 600000.
     */
    long API_DELAY_5_SECONDS = API_DELAY_2_SECONDS+API_DELAY_3_SECONDS;
    long API_DELAY_7_SECONDS = API_DELAY_5_SECONDS+API_DELAY_2_SECONDS;
    long API_DELAY_10_SECONDS = API_DELAY_5_SECONDS+API_DELAY_5_SECONDS;
    long API_DELAY_10_MINUTES = 10*60*1000;

    int ONE_SECOND = 1000;
    int ONE_MINUTE = 60*ONE_SECOND;

}
