/*
 * Lazily made, process-wide singleton; every method works through the context set by the latest
 * getInstance call, so callers always pass a context in before using it.
 */
package com.midalio.utility;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Toast;

/**
 * App-wide helpers: network state, toasts, the installed version and the store page.
 */
public class Utility {
    private static Utility utility;
    private Context context;

    private Utility() {
    }

    /**
     * The one instance, pointed at the given context's application context.
     */
    public static Utility getInstance(Context context) {
        if (utility == null) {
            utility = new Utility();
        }
        // Replaced on every call; taking the application context keeps the static field from
        // holding on to a passed-in Activity.
        utility.context = context.getApplicationContext();
        return utility;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network gives null and so false; a network that is still connecting also
        // counts as unavailable.
        return networkInfo != null && networkInfo.isConnected();
    }

    public void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public int getVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Reached only if the package manager does not know this app's own package; 0 sits
            // below any real version code, which must be positive.
            return 0;
        }
    }

    public void openPlayStore() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // The context is the application's, which has no task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
