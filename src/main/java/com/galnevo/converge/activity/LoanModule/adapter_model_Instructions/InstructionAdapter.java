/*
 * Fills a RecyclerView with instruction entries, one row per list item, each showing a two-digit
 * running number, a title and a description rendered from HTML. onCreateViewHolder inflates the
 * row layout, and the holder looks up the row's views once. onBindViewHolder then fills those
 * views from the list item at the row's position. The list is the caller's own reference, so its
 * size at any moment sets how many rows exist.
 */
package com.galnevo.converge.activity.LoanModule.adapter_model_Instructions;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;

import java.util.List;

public class InstructionAdapter extends RecyclerView.Adapter<InstructionAdapter.viewHolder> {
    private Context context;
    /**
     * getItemCount and onBindViewHolder both read this same list, so the positions they see must
     * stay in step.
     */
    private List<InstuctionsModel> dataModelArrayList;

    private String moduleid;


    public InstructionAdapter(Context ctx, List<InstuctionsModel> dataModelArrayList){
        this.context = ctx;
        this.dataModelArrayList = dataModelArrayList;

    }
    /**
     * Same as the two-argument constructor, but it also stores a module id.
     */
    public InstructionAdapter(Context ctx, List<InstuctionsModel> dataModelArrayList, String moduleid){
        this.context = ctx;
        this.dataModelArrayList = dataModelArrayList;
        this.moduleid = moduleid;
    }

    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the layout params resolve.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_instruction, parent, false);
        viewHolder holder = new viewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(viewHolder holder, int position) {
        // Numbering is 1-based from the adapter position and padded to two digits: position 0
        // shows "01", position 11 shows "12".
        String num = String.valueOf(position + 1);
        holder.tv_list_no.setText(num.length() < 2 ? "0" + num : num);
        holder.tv_Title.setText(dataModelArrayList.get(position).getSub_title());
        // The description is parsed as HTML, so markup like <p> and &nbsp; from the server is
        // rendered rather than shown as text.
        holder.tv_Description.setText(Html.fromHtml(dataModelArrayList.get(position).getSub_description()));
    }
    @Override
    public int getItemCount() {
        return dataModelArrayList.size();
    }

    /**
     * Caches the row's view lookups so binding does not call findViewById again on every scroll.
     */
    public static class viewHolder extends RecyclerView.ViewHolder {
        protected TextView tv_list_no, tv_Title, tv_Description;
        protected ImageView imgStatic;

        public viewHolder(View itemView) {
            super(itemView);
            tv_list_no = itemView.findViewById(R.id.tv_list_no);
            tv_Title = itemView.findViewById(R.id.tv_Title);
            tv_Description = itemView.findViewById(R.id.tv_Description);
            imgStatic = itemView.findViewById(R.id.imgStatic);
        }
    }
}
