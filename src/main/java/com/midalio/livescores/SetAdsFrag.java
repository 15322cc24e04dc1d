/*
 * Single-method callback that is given a ScoreFragment for setting custom score ads.
 */
package com.midalio.livescores;

public interface SetAdsFrag {
    void setCustomAdsScore(ScoreFragment scoreFragment);
}
