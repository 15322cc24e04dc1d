/*
 * Starts on the schedule list fragment inside a toolbar layout and sends the single menu item to
 * MainActivity. The fragment is placed only on a fresh start; after re-creation the fragment
 * manager brings back the one it saved. checkConnection and hideProgressBar share the progressBar
 * field: the first builds and shows a spinner only while a network is up, and shows a toast
 * otherwise; the second later dismisses whichever spinner was built last.
 */
package com.midalio.livescores;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.midalio.R;
import com.midalio.utility.Utility;

/**
 * Launcher screen: shows the match schedule; its action-bar item opens the live score.
 */
public class NavigationActivity extends AppCompatActivity {
    ProgressDialog progressBar;
    AlertDialog alertDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setLogo(R.mipmap.ic_launcher);
        setSupportActionBar(toolbar);
        // Replacing again on re-creation would throw away the restored fragment and its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new ScheduleMAtchFragment())
                    .commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_navigation, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(this, MainActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the spinner while online, else the offline toast.
     */
    public void checkConnection() {
        if (Utility.getInstance(this).isNetworkAvailable()) {
            progressBar = new ProgressDialog(this);
            // Cancelable, so a back press closes the spinner even if hideProgressBar is never
            // called.
            progressBar.setCancelable(true);
            progressBar.setMessage("Please wait...");
            progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressBar.show();
        } else {
            Utility.getInstance(this).showToast("No internet! Please try again");
        }
    }

    public void hideProgressBar() {
        // progressBar is null when no spinner was ever built, as after an offline check.
        if (progressBar != null && progressBar.isShowing()) {
            progressBar.dismiss();
        }
    }

    public void dismissUpdateAlert() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }
}
