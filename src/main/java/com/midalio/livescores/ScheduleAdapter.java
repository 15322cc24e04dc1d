/*
 * Binds a list of ScheduleData items to rows inflated from adapter_schedule_match, filling each
 * row's three text views with the item's two team values and its time. The list is held by
 * reference, so the owner changes it in place and then calls notifyDataSetChanged for the rows to
 * refresh.
 */
package com.midalio.livescores;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midalio.R;
import com.midalio.model.ScheduleData;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.util.ArrayList;

class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.MyViewHolder> {
    private Context context;
    /**
     * Same list object the caller passed in, so its current size drives getItemCount and later
     * changes by the owner show up after a notify.
     */
    private ArrayList<ScheduleData> arrayList;
    private FirebaseStorage storage = FirebaseStorage.getInstance();
    private StorageReference storageRef = storage.getReference();

    public ScheduleAdapter(ArrayList<ScheduleData> arrayList, Context context) {
        this.arrayList = arrayList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is passed
        // only so the layout params resolve.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_schedule_match,parent,false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Position indexes the shared list directly, so the list must not shrink without a notify
        // or this call goes out of range.
        holder.flag1.setText(arrayList.get(position).getTeam1());
        holder.flag2.setText(arrayList.get(position).getTeam2());
        holder.textView.setText(arrayList.get(position).getTime());
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per inflated row, so rebinding a recycled row skips findViewById.
         */
        TextView flag1,flag2,textView;

        public MyViewHolder(View itemView) {
            super(itemView);
            flag1=itemView.findViewById(R.id.flag1);
            flag2=itemView.findViewById(R.id.flag2);
            textView=itemView.findViewById(R.id.text);

        }
    }
}
