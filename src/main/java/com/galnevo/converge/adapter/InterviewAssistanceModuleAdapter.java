/*
 * Shows a list of interview-assistance modules, each row with an icon, a title and a lock icon,
 * and opens the module screen when a row is tapped. The adapter holds parallel icon and title
 * lists, and each holder binds index i of both lists. Rows 0 to 2 are treated as open: they hide
 * the lock and start InterviewAssistanceActivity with the row index and title as extras. Later
 * rows show the lock and only pop a short toast.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.InterviewAssistanceActivity;
import com.galnevo.converge.fragment.InterviewAssistenceActivityFragment;

import java.util.List;

public class InterviewAssistanceModuleAdapter extends RecyclerView.Adapter<InterviewAssistanceModuleAdapter.ModuleViewHolder> {
    private Context mContext;
    private List<Integer> mIconList;
    private List<String> mTitleList;
    private LayoutInflater inflater;
    InterviewAssistenceActivityFragment mfragment;
    /**
     * Extra key under which the tapped row index is sent, as a string, to
     * InterviewAssistanceActivity.
     */
    private final String AdapterPosition = "AdapterPosition";

    public InterviewAssistanceModuleAdapter(Context mContext, List<Integer> mIconList, List<String> mTitleList, InterviewAssistenceActivityFragment mfragment) {
        this.mContext = mContext;
        this.mIconList = mIconList;
        this.mTitleList = mTitleList;
        this.mfragment = mfragment;
    }

    @Override
    public ModuleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is created on the first call and reused for every later holder.
        if (inflater == null)
            inflater = LayoutInflater.from(parent.getContext());
        // The view type is itself a layout resource id (see getItemViewType). Inflating with a
        // null parent means the root's layout params from the XML are not applied.
        return new ModuleViewHolder(inflater.inflate(viewType, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ModuleViewHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        // The row count comes from the title list, so the icon list must be at least as long or
        // binding a row throws an index error.
        return mTitleList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, and returning its id lets onCreateViewHolder inflate it
        // directly.
        return R.layout.adapter_interview_assistance_module;
    }

    public class ModuleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView img_ViewIcon, img_lock;
        TextView txt_title;
        RelativeLayout rl_row;

        public ModuleViewHolder(View itemView) {
            super(itemView);
            img_ViewIcon = itemView.findViewById(R.id.img_interview_module_adapter_icon);
            img_lock = itemView.findViewById(R.id.img_interview_module_adapter_lock);
            txt_title = itemView.findViewById(R.id.tv_visa_finance_adapter_Title);

            rl_row = itemView.findViewById(R.id.rl_interview_module_adapter_row);

            // The click is caught on the row container, which is why onClick checks for this id.
            rl_row.setOnClickListener(this);
        }

        public void update(int position) {
            // Glide loads the integer from the icon list as a drawable resource into the icon
            // view.
            Glide.with(mContext).load(mIconList.get(position)).into(img_ViewIcon);
            txt_title.setText(mTitleList.get(position));

            // Available rows (index 0 to 2) hide the lock. INVISIBLE keeps the icon's space, so titles
            // stay aligned across rows.
            if (position <= 2){
                img_lock.setVisibility(View.INVISIBLE);
            }else {
                img_lock.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // The position is read at click time rather than captured at bind time, so it matches
            // the row's current place in the list.
            int position = getAdapterPosition();
            if (id == R.id.rl_interview_module_adapter_row){
                // Only the first three modules are available so far
                if(position <= 2) {
                    Intent intent = new Intent(mContext, InterviewAssistanceActivity.class);
                    // For example, tapping the second row sends "1" under this key along with that
                    // row's title under "ATitle".
                    intent.putExtra(AdapterPosition, String.valueOf(position));
                    intent.putExtra("ATitle", mTitleList.get(position));
                    mContext.startActivity(intent);
                }else {
                    Toast.makeText(mContext, "Coming soon", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
