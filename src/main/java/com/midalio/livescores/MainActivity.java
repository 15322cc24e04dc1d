/*
 * Shows a live match screen fed by two Firebase Realtime Database nodes, "jsondata" and
 * "jsonruns". onCreate binds the views and attaches one value listener per node, and it shows a
 * progress dialog when the device is online. Every snapshot goes through parse(tag, snapshot),
 * which copies that node's fields into TextViews and closes the dialog. parse compares the remote
 * appversion with the installed version code read in onResume and raises a blocking update dialog
 * when the remote one is higher. The info and update dialogs share one field that onResume
 * dismisses, and onDestroy detaches both listeners.
 */
package com.midalio.livescores;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.method.ScrollingMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.midalio.R;
import com.midalio.model.Jsondata;
import com.midalio.model.Jsonruns;
import com.midalio.model.MatchData;
import com.midalio.network.VollyResponceListener;
import com.midalio.utility.Utility;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

public class MainActivity extends AppCompatActivity implements VollyResponceListener {
    private static final String TAG = "TAGLIB";
    Timer timer;
    static int ab, abc;
    TextView summary, teama, teamb, overs, score, rate, fav, session, sessionOver, scorea, scoreb, rateb, sessionb, sessionrunx, title;
    TextView strikerballs, strikerruns, nonstrikerballs, nonstrikerruns, bowler, batsman, strikerbatsman, target;
    ImageView imgInfo;
    Animation animBounce;
    /**
     * Created by showProgress and dismissed by the first snapshot that reaches parse.
     */
    ProgressDialog progressBar;
    FirebaseDatabase firebaseDatabase;
    AlertDialog alertDialog;
    /**
     * Installed version code, set in onResume. Until then it is 0, so any positive remote
     * appversion compared before that counts as newer.
     */
    int appCurrentVersion;
    NestedScrollView scrollView;
    private DatabaseReference jsondataRef;
    private DatabaseReference criclineDataRef;
    private DatabaseReference jsonrunsRef;
    /**
     * Kept so onDestroy can detach the exact listener objects; addValueEventListener returns the
     * listener it was given.
     */
    private ValueEventListener jsondataListener, jsonrunsListener;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        criclineDataRef = FirebaseDatabase.getInstance().getReference();
        //keep screen always on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setLogo(R.mipmap.ic_launcher);
        setSupportActionBar(toolbar);

        scrollView = findViewById(R.id.scrollView);
        summary = findViewById(R.id.summary);
        teama = findViewById(R.id.teama);
        teamb = findViewById(R.id.teamb);
        overs = findViewById(R.id.overs);
        scorea = findViewById(R.id.score);
        scoreb = findViewById(R.id.scoreb);
        rate = findViewById(R.id.rate);
        rateb = findViewById(R.id.rateee);
        fav = findViewById(R.id.fav);
        imgInfo = findViewById(R.id.imgInfo);
        sessionOver = findViewById(R.id.sessionover);
        session = findViewById(R.id.session);
        sessionb = findViewById(R.id.sessionb);
        sessionrunx = findViewById(R.id.sessionrunx);
        title = findViewById(R.id.title);
        bowler = findViewById(R.id.bowlertitle);
        strikerbatsman = findViewById(R.id.strikerbatsman);
        batsman = findViewById(R.id.batsman);
        strikerruns = findViewById(R.id.strikerruns);
        strikerballs = findViewById(R.id.strikerballs);
        nonstrikerruns = findViewById(R.id.nonstrikerruns);
        nonstrikerballs = findViewById(R.id.nonstrikerballs);
        target = findViewById(R.id.target);
        score = findViewById(R.id.textView99);
        // Lets the score text scroll inside its own box; the touch listeners below stop the outer
        // scroll view from taking those gestures.
        score.setMovementMethod(new ScrollingMovementMethod());

        jsondataRef = criclineDataRef.child("jsondata");
        jsonrunsRef = criclineDataRef.child("jsonruns");

        // A value listener fires once with the node's current contents and again after every
        // change under it, on the main thread, so parse can update views directly. Any exception
        // in parse is swallowed, which leaves fields set before the failure updated and the rest
        // unchanged.
        jsondataListener = jsondataRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot matchSnapshot) {
                try {
                    parse("tag_jsondata", matchSnapshot);
                } catch (Exception e) {
                }
            }
            @Override
            public void onCancelled(DatabaseError firebaseError) {
            }
        });

        // Same pattern for the second node. Its updates arrive independently, so the two halves of
        // the screen can briefly reflect different moments.
        jsonrunsListener = jsonrunsRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot matchSnapshot) {
                try {
                    parse("tag_jsonruns", matchSnapshot);
                } catch (Exception e) {
                }
            }
            @Override
            public void onCancelled(DatabaseError firebaseError) {
            }
        });

        //scrollview
        scrollView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch on the outer scroll view gives it back the right to intercept, so normal
                // page scrolling resumes. Returning false lets the event continue through normal
                // handling.
                score.getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
        });

        score.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch on the score text asks the parent not to intercept, so the drag scrolls
                // the text rather than the page.
                score.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        // If loading fails, animBounce stays null; parse checks for that before starting it.
        try {
            animBounce = AnimationUtils.loadAnimation(this, R.anim.bounce);
        } catch (Exception e) {
        }

        imgInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInfoAlert();
            }
        });


        // The progress dialog appears only when a connection exists; offline, onResume shows a
        // toast instead and no dialog waits for data.
        if (Utility.getInstance(this).isNetworkAvailable()) {
            try {
                // isDestroyed needs API 17, so older versions fall back to isFinishing; showing a
                // dialog on a dead activity would throw.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    if (isDestroyed()) {
                    } else {
                        showProgress();
                    }
                } else {
                    if (isFinishing()) {
                    } else {
                        showProgress();
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    public void showProgress() {
        // Each call builds a new dialog and overwrites the reference, so only the last one shown
        // is dismissed by parse. It is cancelable, so Back closes it before data arrives.
        progressBar = new ProgressDialog(this);
        progressBar.setCancelable(true);
        progressBar.setMessage("Please wait...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.setMax(100);
        progressBar.show();
    }


    public void showInfoAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setTitle("Disclaimer");
        builder.setMessage(getResources().getString(R.string.info_text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // Stored in the same field as the update dialog, so onResume dismisses whichever of the
        // two was shown last.
        alertDialog = builder.create();
        alertDialog.show();
    }


    public void parse(MatchData response) {

    }

    public void parse(String tag, DataSnapshot matchSnapshot) {
        // Only the first snapshot, from either node, finds the dialog showing; later calls skip
        // this step.
        if (progressBar != null && progressBar.isShowing()) {
            progressBar.dismiss();
        }
        if (tag.equals("tag_jsondata")) {
            // getValue maps the node's child keys onto Jsondata properties. An absent node yields
            // null, and the next line then throws into the listener's empty catch.
            Jsondata jsondata = matchSnapshot.getValue(Jsondata.class);
            title.setText(jsondata.getTitle());
            teama.setText(jsondata.getTeamA());
            teamb.setText(jsondata.getTeamB());
            scorea.setText(jsondata.getWicketA());
            scoreb.setText(jsondata.getWicketB());
            overs.setText(jsondata.getOversA());
            // "striker|non-striker" and "runs,balls|runs,balls" for the same two batsmen
            String[] batsmen = jsondata.getBatsman().split("\\|");
            strikerbatsman.setText(batsmen[0]);
            batsman.setText(batsmen[1]);
            // With getOversB() = "22,64|21,42", runsAndBalls is ["22,64", "21,42"], so the striker
            // shows 22 runs off 64 balls and the non-striker 21 off 42. A value lacking "|" or ","
            // throws ArrayIndexOutOfBoundsException, and the listener swallows it.
            String[] runsAndBalls = jsondata.getOversB().split("\\|");
            String[] striker = runsAndBalls[0].split(",");
            String[] nonStriker = runsAndBalls[1].split(",");
            strikerruns.setText(striker[0]);
            strikerballs.setText(striker[1]);
            nonstrikerruns.setText(nonStriker[0]);
            nonstrikerballs.setText(nonStriker[1]);
            bowler.setText(jsondata.getBowler());
            score.setText(jsondata.getScore());
            target.setText(jsondata.getTotalballs());
            // appversion must be a whole-number string, or NumberFormatException ends parse here.
            // With remote "13" and installed 12, the update dialog appears again on every jsondata
            // change.
            if (Integer.parseInt(jsondata.getAppversion()) > appCurrentVersion) {
                showUpdateAlert();
            }
        } else if (tag.equals("tag_jsonruns")) {
            // Handles the second node; nothing here touches the progress dialog beyond the shared
            // step at the top.
            Jsonruns jsonruns = matchSnapshot.getValue(Jsonruns.class);
            rate.setText(jsonruns.getRateA());
            rateb.setText(jsonruns.getRateB());
            fav.setText(jsonruns.getFav());
            // Restarts the bounce on every jsonruns change, drawing attention to the favourite
            // field each time.
            if (animBounce != null) {
                fav.startAnimation(animBounce);
            }
            session.setText(jsonruns.getSessionA());
            sessionb.setText(jsonruns.getSessionB());
            sessionOver.setText(jsonruns.getSessionOver());
            // Joins the two values with one space; for example "-112" and "-83" display as "-112
            // -83".
            sessionrunx.setText(jsonruns.getRunxa() + " " + jsonruns.getRunxb());
            summary.setText(jsonruns.getSummary());
        }
    }


    @Override
    public void onVolleyResponce(Object response, String methodtag) {

    }

    /**
     * updateChildren merges only these four keys into "matchdata" and leaves its other children as
     * they are. The listeners in this class observe other nodes, so the screen does not react to
     * this write.
     */
    public void updateData(String batsman, String bowler, String fav, String score) {
        Map<String, Object> postValues = new HashMap<>();
        postValues.put("batsman", batsman);
        postValues.put("bowler", bowler);
        postValues.put("fav", fav);
        postValues.put("score", score);
        FirebaseDatabase mDatabase = FirebaseDatabase.getInstance();
        DatabaseReference mRef = mDatabase.getReference();
        mRef.child("matchdata").updateChildren(postValues);

    }

    public void saveData() {

        MatchData dataModel = new MatchData();
        dataModel.setBatsman("Rohit*|Shikhar");
        dataModel.setBowler("Babu");
        dataModel.setOversA("15");
        dataModel.setOversB("10,10|5,4");
        dataModel.setScore("Test Entry");
        dataModel.setTeamA("India");
        dataModel.setTeamB("NewZealand");
        dataModel.setTitle("Test Match|Test");
        dataModel.setTotalballs("300");
        dataModel.setWicketA("120/2");
        dataModel.setWicketB("300/5");
        dataModel.setRunxa("15");
        dataModel.setRunxb("15");
        dataModel.setFav("15");
        dataModel.setRateA("40 - 45|India");
        dataModel.setRateB("15");
        dataModel.setSessionA("0");
        dataModel.setSessionB("0");
        dataModel.setSessionOver("0");
        dataModel.setSummary("15");
        dataModel.setCric_banner("23423hj4h");
        dataModel.setCric_full_page("sadasdqwe234");
        dataModel.setUpdateAdmob("false");
        dataModel.setAppversion("9");

        FirebaseDatabase mDatabase = FirebaseDatabase.getInstance();
        DatabaseReference mRef = mDatabase.getReference();
        // setValue replaces the whole "matchdata" node with the model's fields, dropping any child
        // the model does not set.
        mRef.child("matchdata").setValue(dataModel);


    }

    public void saveDataNew() {

        Jsondata jsondata = new Jsondata();
        jsondata.setBatsman("T.Iqbal*|I.Kayes");
        jsondata.setBowler("0");
        jsondata.setOversA("13.5");
        jsondata.setOversB("22,64|21,42");
        jsondata.setScore("Comilla won by 9 wkts There is some technical problem so please don`t update app today from play store");
        jsondata.setTeamA("Comilla Victorians");
        jsondata.setTeamB("Khulna Titans");
        jsondata.setTitle("Bangladesh Premier League,2017Chittagong Vikings vs Rajshahi Kings, 33rd Match ,Nov29,12:30PM");
        jsondata.setTotalballs("100");
        jsondata.setWicketA("112/1");
        jsondata.setWicketB("111/10");

        jsondata.setRateA("70 - 72|Rajshahi Kings");

        jsondata.setSessionA("0");
        jsondata.setSessionB("0");
        jsondata.setSessionOver(" 0");
        jsondata.setAppversion("13");

        FirebaseDatabase mDatabase = FirebaseDatabase.getInstance();
        DatabaseReference mRef = mDatabase.getReference();
        // Writes to a node this activity observes, so an open screen's listener fires and renders
        // these values. An appversion of "13" raises the update dialog for any installed version
        // code below 13.
        mRef.child("jsondata").setValue(jsondata);

        Jsonruns jsonruns = new Jsonruns();
        jsonruns.setRunxa("-112");
        jsonruns.setRunxb("-83");
        jsonruns.setFav("Rajshahi Kings");
        jsonruns.setRateA("70");
        jsonruns.setRateB("72");

        jsonruns.setSessionA("0");
        jsonruns.setSessionB("0");
        jsonruns.setSessionOver(" 0");
        jsonruns.setSummary("There is some technical problem so please don`t update app today from play store\\n We will update regarding same soon when resolve");

        // A separate write from the jsondata one, so the two listeners can fire in either order
        // and at different times.
        mRef.child("jsonruns").setValue(jsonruns);


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so no menu items are added here.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Refreshed on every resume, before any later snapshot compares against it.
            appCurrentVersion = Utility.getInstance(MainActivity.this).getVersionCode();
            // Closes whichever dialog is open. After returning from the store, the update dialog
            // reappears only if a later jsondata change still reports a newer version.
            if (alertDialog != null && alertDialog.isShowing()){
                alertDialog.dismiss();
            }
            // Only warns; the database listeners stay attached and deliver data once the
            // connection returns.
            if (!Utility.getInstance(MainActivity.this).isNetworkAvailable()) {
                Utility.getInstance(getApplicationContext()).showToast("No internet! Please try again");
            }

        } catch (Exception e) {

        }
    }

    private void stopTimer(){
        // Cancelling discards scheduled tasks, and clearing the field makes a second call do
        // nothing.
        if(timer != null){
            timer.cancel();
            timer = null;
        }
    }
    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without removal the listeners would keep firing after the activity is gone, and parse
        // would write to views of a destroyed screen.
        jsondataRef.removeEventListener(jsondataListener);
        jsonrunsRef.removeEventListener(jsonrunsListener);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Consumes the settings item without any further action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void showUpdateAlert(){
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setTitle("Update");
        // Back and outside taps cannot close this dialog, so the user must choose Ok or Cancel.
        builder.setCancelable(false);
        builder.setMessage("New version of app is available on play store. Please update!");
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The button also closes the dialog, as AlertDialog buttons dismiss by default.
                Utility.getInstance(MainActivity.this).openPlayStore();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel closes the whole activity, not just the dialog.
                finish();
            }
        });
        alertDialog = builder.create();
        alertDialog.show();
    }

}
