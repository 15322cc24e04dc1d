package com.midalio.livescores;

import android.support.v4.app.Fragment;

/**
 * The fragment that SetAdsFrag hands its ads to.
 */
public class ScoreFragment extends Fragment {
}
