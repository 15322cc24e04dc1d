/*
 * Boots NavigationActivity through Robolectric's full create, start and resume sequence and runs
 * the main looper's pending work. It then walks the view tree depth-first and prints the text of
 * every visible, non-empty TextView.
 */
package com.midalio;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midalio.livescores.NavigationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start: runs the launcher in its host, Robolectric, and prints what it shows.
 * Surefire's default pattern skips this class; it runs as `mvn -q test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        NavigationActivity activity = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        // Database deliveries are posted to the main looper, so without idling the list would
        // still be empty.
        shadowOf(getMainLooper()).idle();
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            // A hidden group ends its whole subtree, so text inside a GONE container is never
            // printed.
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
