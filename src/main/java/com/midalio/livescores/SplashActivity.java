/*
 * Activity whose onCreate only calls the base class; it sets no layout and starts nothing.
 */
package com.midalio.livescores;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
