/*
 * Checks NavigationActivity and its schedule fragment against the stub database, clearing the tree
 * before each test. Schedule children are written as plain maps keyed like ScheduleData's fields,
 * and each write is followed by idle() because deliveries are posted to the main looper. The tests
 * cover listing and live removal, listening only while the fragment is attached, the
 * empty-schedule message, the menu item and the offline toast.
 */
package com.midalio.livescores;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.midalio.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NavigationActivityTest {
    private final DatabaseReference root = FirebaseDatabase.getInstance().getReference();

    @Before
    public void clearDatabase() {
        root.setValue(null);
    }

    /**
     * Keys must match ScheduleData's field names, or those fields stay null.
     */
    private static Map<String, Object> match(String team1, String team2, String time) {
        Map<String, Object> match = new HashMap<>();
        match.put("team1", team1);
        match.put("team2", team2);
        match.put("time", time);
        return match;
    }

    private static String rowText(RecyclerView recycler, int position, int id) {
        // Reads a row by child position, which matches the adapter position only while the list is
        // unscrolled.
        return ((TextView) recycler.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void scheduleListsEveryChildAndFollowsChanges() {
        // The keys fix the order: the stub's getChildren sorts them, so m1 becomes row 0 and m2
        // row 1.
        root.child("scheduledata").child("m1").setValue(match("India", "Australia", "10:00"));
        root.child("scheduledata").child("m2").setValue(match("England", "Pakistan", "14:30"));
        NavigationActivity activity = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();

        RecyclerView recycler = activity.findViewById(R.id.recycler);
        // Robolectric does not lay views out by itself; without this the RecyclerView has no child
        // rows.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 1000);
        assertEquals(2, recycler.getChildCount());
        assertEquals("India", rowText(recycler, 0, R.id.flag1));
        assertEquals("Australia", rowText(recycler, 0, R.id.flag2));
        assertEquals("14:30", rowText(recycler, 1, R.id.text));
        // With rows present, the empty-schedule message is GONE.
        assertEquals(View.GONE, activity.findViewById(R.id.text).getVisibility());

        // Removing one child delivers the whole node again and the count drops to one, so the
        // fragment rebuilds its list from each snapshot rather than appending.
        root.child("scheduledata").child("m2").setValue(null);
        shadowOf(getMainLooper()).idle();
        assertEquals(1, recycler.getAdapter().getItemCount());
    }

    @Test
    public void detachedScheduleStopsListeningAndFollowsAgainOnceAttached() {
        NavigationActivity activity = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        ScheduleMAtchFragment fragment = (ScheduleMAtchFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // commitNow detaches at once, so the fragment stops listening before the write below.
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();

        root.child("scheduledata").child("m1").setValue(match("India", "Australia", "10:00"));
        shadowOf(getMainLooper()).idle();
        // Still empty: the write came while the fragment was detached, and the stub drops
        // deliveries for removed listeners.
        assertEquals(0, fragment.arrayList.size());

        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        // Attaching again registers a new listener, whose first delivery brings the match written
        // while detached.
        shadowOf(getMainLooper()).idle();
        assertEquals(1, fragment.arrayList.size());
    }

    @Test
    public void emptyScheduleShowsTheMessage() {
        // The tree was cleared in @Before, so scheduledata is absent.
        NavigationActivity activity = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.text).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.recycler).getVisibility());
    }

    @Test
    public void menuItemOpensTheLiveScore() {
        NavigationActivity activity = Robolectric.buildActivity(NavigationActivity.class).setup().get();

        // clickMenuItem sends the item through onOptionsItemSelected.
        shadowOf(activity).clickMenuItem(R.id.action_settings);

        // getNextStartedActivity reads the recorded Intent; nothing actually launches.
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineShowsTheToast() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivityManager).setActiveNetworkInfo(null);

        // Setup alone is enough, since the offline check runs during startup.
        Robolectric.buildActivity(NavigationActivity.class).setup();

        assertEquals("No internet! Please try again", ShadowToast.getTextOfLatestToast());
    }
}
