/*
 * Binds a list of SeminarPastData entries to RecyclerView rows, one row per entry. getItemViewType
 * returns the adapter_taskgrid_event_child layout id, onCreateViewHolder inflates whatever id it
 * receives, and onBindViewHolder hands the position to ModuleViewHolder.update, which reads that
 * entry from the shared list and fills four text fields.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.SeminarPastData;

import java.util.List;

public class TaskGridEventsAdapter extends RecyclerView.Adapter<TaskGridEventsAdapter.ModuleViewHolder>{

    private final String AdapterPosition = "AdapterPosition";

    private Context mContext;
    private LayoutInflater inflater;
    private List<SeminarPastData> mList = null;

    /**
     * Stores the caller's list reference, and getItemCount and update read it on every call, so
     * later changes to that list are what the rows show.
     */
    public TaskGridEventsAdapter(Context mContext, List<SeminarPastData> list) {
        this.mContext = mContext;
        this.mList = list;
    }

    public class ModuleViewHolder extends RecyclerView.ViewHolder {
        TextView txt_presenter, txt_name, txt_time, txt_location;


        public ModuleViewHolder(View itemView) {
            super(itemView);
            txt_presenter = itemView.findViewById(R.id.txt_presenter);
            txt_name = itemView.findViewById(R.id.txt_name);
            txt_time = itemView.findViewById(R.id.txt_time);
            txt_location = itemView.findViewById(R.id.txt_location);
        }



        public void update(int position) {

            txt_name.setText(mList.get(position).getTitle());
            // An entry whose type equals "Webinar" in any letter case shows the fixed text
            // "Online" instead of its stored location.
            if (mList.get(position).getType().equalsIgnoreCase("Webinar")){
                txt_location.setText("Online");
            }else {
                txt_location.setText(mList.get(position).getLocation());
            }
            txt_time.setText(mList.get(position).getSeminarDate());
            txt_presenter.setText(mList.get(position).getName());


        }
    }

    @Override
    public ModuleViewHolder onCreateViewHolder(ViewGroup parent, int p) {
        if (inflater == null)
            inflater = LayoutInflater.from(parent.getContext());
        // p is the layout resource id from getItemViewType, so it can be passed straight to
        // inflate.
        return new ModuleViewHolder(inflater.inflate(p, null, false));

    }

    @Override
    public void onBindViewHolder(final ModuleViewHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.adapter_taskgrid_event_child;
    }
}
