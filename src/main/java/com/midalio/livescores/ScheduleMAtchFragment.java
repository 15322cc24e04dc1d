/*
 * Shows a match schedule read from the Firebase Realtime Database node "scheduledata", or a text
 * view in place of the list when there are no entries. onCreateView inflates the layout and calls
 * init, which gives the RecyclerView an adapter over arrayList and then attaches a value listener.
 * Each data change runs parse, which rebuilds arrayList from the snapshot's children and switches
 * between list and text. onDestroyView removes that listener so that no callbacks reach views that
 * are gone. Each progress-bar and alert call casts the host activity to NavigationActivity, so the
 * fragment must be hosted by one.
 */
package com.midalio.livescores;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midalio.R;
import com.midalio.model.ScheduleData;
import com.midalio.utility.Utility;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

public class ScheduleMAtchFragment extends Fragment {
    /**
     * Shared by reference with the adapter; parse clears and refills this same object so the
     * adapter sees new data without being replaced.
     */
    ArrayList<ScheduleData> arrayList = new ArrayList<>();
    private RecyclerView recyclerView;
    private TextView textView;
    private TextView title;
  ScheduleAdapter scheduleAdapter;
    private DatabaseReference criclineDataRef;
    private DatabaseReference scheduleDataRef;
    private ValueEventListener scheduleListener;
    public ScheduleMAtchFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_schedule_match, container, false);
        ((NavigationActivity) getActivity()).checkConnection();
        init(view);
        return view;
    }

    private void init(View view)
    {   title = view.findViewById(R.id.title);
        textView = view.findViewById(R.id.text);
        // Stays hidden until parse finds no entries or the read is cancelled.
        textView.setVisibility(View.GONE);
        recyclerView = view.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
         // The adapter is attached before setScheduleData, since the first data callback may
         // already call notifyDataSetChanged on it.
         scheduleAdapter = new ScheduleAdapter(arrayList, getActivity());
        recyclerView.setAdapter(scheduleAdapter);
        setScheduleData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ((NavigationActivity)getActivity()).hideProgressBar();
        ((NavigationActivity)getActivity()).dismissUpdateAlert();
        // Detaches the database listener; without this, later changes would still run parse
        // against this fragment's destroyed views.
        resetScheduleData();

    }

    private void resetScheduleData() {
        // addValueEventListener returns the listener it was given, so this removes exactly the one
        // registered in setScheduleData.
        scheduleDataRef.removeEventListener(scheduleListener);
        scheduleDataRef=null;
        criclineDataRef=null;
        scheduleAdapter=null;
    }

    private void setScheduleData() {


        criclineDataRef = FirebaseDatabase.getInstance().getReference();
        scheduleDataRef = criclineDataRef.child("scheduledata");

        // A value listener delivers the current contents of the node once and then again on every
        // change, each time as a full snapshot.
        scheduleListener = scheduleDataRef.addValueEventListener(new ValueEventListener() {

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                try {
                        // parse handles its own exceptions; anything else thrown here is swallowed.
                        parse(dataSnapshot);

                } catch (Exception exception) {
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // A cancelled or denied read is treated like an empty schedule, so the text view
                // is shown instead of the list.
                invisible();
                ((NavigationActivity) getActivity()).hideProgressBar();
                ((NavigationActivity) getActivity()).dismissUpdateAlert();

            }
        });
    }
    /**
     * Returns false after clearing the progress bar and update alert when Utility reports no
     * network, and true otherwise.
     */
    private boolean checkConnectn() {

        if (!Utility.getInstance(getActivity()).isNetworkAvailable()) {
            ((NavigationActivity) getActivity()).hideProgressBar();
            ((NavigationActivity) getActivity()).dismissUpdateAlert();
            return false;
        }
        return true;
    }
    public void parse(DataSnapshot dataSnapshot) {

        try {
            ((NavigationActivity) getActivity()).hideProgressBar();
            ((NavigationActivity) getActivity()).dismissUpdateAlert();
            // Clearing first makes each snapshot replace the list instead of appending to it; a
            // node with three children always yields three rows.
            arrayList.clear();


            for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                // Each child is mapped onto ScheduleData by Firebase's bean mapping, in the order
                // the snapshot gives its children.
                ScheduleData result = snapshot.getValue(ScheduleData.class);
                arrayList.add(result);
            }
            // An empty node gives size zero and shows the text view instead of the list.
            if (arrayList.size() > 0) {
                visible();
                if (scheduleAdapter != null) {
                    scheduleAdapter.notifyDataSetChanged();
                }
            } else {

                invisible();
            }
        } catch (Exception ex) {
            // On failure the adapter is still notified, so it matches whatever the list holds at
            // that point, even if it was only partly refilled.
            if (scheduleAdapter != null) {
                scheduleAdapter.notifyDataSetChanged();
            }
        }
    }
    /**
     * Shows the list, refreshes the adapter and hides the text view.
     */
    private void visible() {
        recyclerView.setVisibility(View.VISIBLE);
        scheduleAdapter.notifyDataSetChanged();
        textView.setVisibility(View.GONE);
    }

    /**
     * Hides the list and shows the text view in its place.
     */
    public void invisible() {

        recyclerView.setVisibility(View.GONE);
        textView.setVisibility(View.VISIBLE);
    }


}
