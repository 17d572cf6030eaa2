/*
 * Shows the skill of each Skills_Req_Model as text in a RecyclerView row, with one
 * adapter_skills_req view per item.
 */
package com.galnevo.converge.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.Skills_Req_Model;
import com.galnevo.converge.util.Constant;

import java.util.List;

public class Skills_Req_Adapter extends RecyclerView.Adapter<Skills_Req_Adapter.viewHolder> {
    private Context context;
    private List<Skills_Req_Model> dataModelArrayList;
    private String moduleId;
    private Dialog mProgressDialog;
    int size = 0;
    int finalI = 0;

    public Skills_Req_Adapter(Context context, List<Skills_Req_Model> dataModelArrayList, String moduleId) {
        this.context = context;
        this.dataModelArrayList = dataModelArrayList;
        this.moduleId = moduleId;
    }

    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so the root's layout params apply while
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_skills_req, parent, false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(viewHolder holder1, int position) {
        try {
            // String.valueOf turns a null skill into the text "null". Any exception is logged
            // through Constant.log, and the row keeps whatever text it already had.
            String skills = String.valueOf(dataModelArrayList.get(position).getSkill());
            holder1.txt_skills_req.setText(skills);

        } catch (Exception e) {
            Constant.log("TAG: ", String.valueOf(e));
        }
    }

    @Override
    public int getItemCount() {
        // Expects a non-null list, because size is called on it directly.
        return dataModelArrayList.size();
    }

    public static class viewHolder extends RecyclerView.ViewHolder {
        private final TextView txt_skills_req;

        public viewHolder(View itemView) {
            super(itemView);
            txt_skills_req = itemView.findViewById(R.id.txt_skills_req);
        }
    }
}
