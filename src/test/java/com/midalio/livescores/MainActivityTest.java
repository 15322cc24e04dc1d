/*
 * Drives MainActivity under Robolectric against the stub in-memory database, which is one per
 * process and so is cleared before each test to keep nodes from leaking between tests. Deliveries
 * are posted to the main looper, so every write or new listener is followed by idle() before views
 * are read. saveDataNew writes the sample match whose values the first tests assert. Other tests
 * write jsondata or jsonruns directly to check that the screen follows changes, stops following
 * them once destroyed, and handles the update alert.
 */
package com.midalio.livescores;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.midalio.R;
import com.midalio.model.Jsondata;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final DatabaseReference root = FirebaseDatabase.getInstance().getReference();
    private MainActivity activity;

    @Before
    public void startResumed() {
        // A null write at the root resets the tree to an empty object.
        root.setValue(null);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the deliveries queued by listeners added during setup before any test reads the
        // views.
        shadowOf(getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void liveScoreShowsBothNodesAndFollowsChanges() {
        activity.saveDataNew();
        shadowOf(getMainLooper()).idle();

        // The spinner shown on resume is dismissed once data arrives.
        assertFalse(activity.progressBar.isShowing());
        assertEquals("Comilla Victorians", text(R.id.teama));
        assertEquals("112/1", text(R.id.score));
        // Striker and partner come from one "|" separated value; the striker's name keeps its
        // asterisk.
        assertEquals("T.Iqbal*", text(R.id.strikerbatsman));
        assertEquals("I.Kayes", text(R.id.batsman));
        assertEquals("22", text(R.id.strikerruns));
        assertEquals("64", text(R.id.strikerballs));
        assertEquals("21", text(R.id.nonstrikerruns));
        assertEquals("42", text(R.id.nonstrikerballs));
        assertEquals("Rajshahi Kings", text(R.id.fav));
        assertEquals("72", text(R.id.rateee));
        // Both session figures share one view, each with a leading minus, separated by a space.
        assertEquals("-112 -83", text(R.id.sessionrunx));

        // A write to one jsonruns key reaches the screen, so the screen listens rather than
        // reading once.
        root.child("jsonruns").child("fav").setValue("Khulna Titans");
        shadowOf(getMainLooper()).idle();
        assertEquals("Khulna Titans", text(R.id.fav));
    }

    @Test
    public void destroyedScreenNoLongerFollowsChanges() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.pause().stop().destroy();

        root.child("jsonruns").child("fav").setValue("Khulna Titans");
        shadowOf(getMainLooper()).idle();
        // fav stays empty because the destroyed screen no longer hears the write.
        assertEquals("", ((TextView) controller.get().findViewById(R.id.fav)).getText().toString());
    }

    @Test
    public void newerAppVersionShowsTheUpdateAlertWhoseOkOpensTheStore() {
        activity.saveDataNew();
        shadowOf(getMainLooper()).idle();

        // getLatestDialog returns the most recently created dialog; the seeded appversion is newer
        // than the installed one, so that dialog is the update alert.
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store page for the package com.midalio.
        assertEquals("market://details?id=com.midalio", store.getDataString());
    }

    @Test
    public void cancelOnTheUpdateAlertClosesTheScreen() {
        // Called directly, so the Cancel path needs no database data.
        activity.showUpdateAlert();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();

        // isFinishing turns true once finish() is called, so Cancel closes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void currentAppVersionShowsNoAlert() {
        Jsondata jsondata = new Jsondata();
        // Gson skips the null fields, so the written node holds only these three keys.
        jsondata.setBatsman("A|B");
        jsondata.setOversB("1,2|3,4");
        jsondata.setAppversion("1");
        root.child("jsondata").setValue(jsondata);
        shadowOf(getMainLooper()).idle();

        assertEquals("B", text(R.id.batsman));
        Dialog latest = ShadowDialog.getLatestDialog();
        // The resume spinner is a ProgressDialog, not this AlertDialog type, so only a showing
        // AlertDialog fails the check.
        assertFalse(latest instanceof AlertDialog && latest.isShowing());
    }

    @Test
    public void infoIconShowsTheDisclaimer() {
        // performClick runs the click listener synchronously, so the dialog exists right away.
        activity.findViewById(R.id.imgInfo).performClick();

        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals(activity.getString(R.string.info_text),
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void saveDataThenUpdateDataChangesFourKeysAndKeepsTheOthers() {
        activity.saveData();
        // Only four keys may change; a whole setValue here would drop teamA and appversion.
        activity.updateData("Kohli*|Rahul", "Starc", "India", "250/3");

        // A one-element array lets the anonymous listener hand out its result, since captured
        // locals must be effectively final.
        final Map<String, Object>[] matchdata = new Map[1];
        root.child("matchdata").addValueEventListener(new com.google.firebase.database.ValueEventListener() {
            @Override
            public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
                matchdata[0] = snapshot.getValue(Map.class);
            }

            @Override
            public void onCancelled(com.google.firebase.database.DatabaseError error) {
            }
        });
        // The first delivery is posted, so matchdata[0] stays null until the looper idles.
        shadowOf(getMainLooper()).idle();

        assertEquals("Kohli*|Rahul", matchdata[0].get("batsman"));
        assertEquals("Starc", matchdata[0].get("bowler"));
        assertEquals("India", matchdata[0].get("fav"));
        assertEquals("250/3", matchdata[0].get("score"));
        assertEquals("India", matchdata[0].get("teamA"));
        assertEquals("9", matchdata[0].get("appversion"));
    }

    @Test
    public void offlineResumeShowsTheToast() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, isNetworkAvailable returns false.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();

        // Offline, no spinner is ever built, so the field stays null.
        assertNull(controller.get().progressBar);
        assertEquals("No internet! Please try again", ShadowToast.getTextOfLatestToast());
    }
}
