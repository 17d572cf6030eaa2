/*
 * Lists admin replies to a task, showing the creator's name, task description and created date.
 * The creator's name is shown a second time with only its first letter capitalized. The view type
 * is the layout id, which onCreateViewHolder inflates directly, and holders are kept out of
 * recycling.
 */
package com.galnevo.converge.adapter.uniconnect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.unidirect.UniDirectAllTask;

import java.util.HashMap;
import java.util.List;

public class UniDirectAdminReplayAdapter extends RecyclerView.Adapter<UniDirectAdminReplayAdapter.FAQViewHolder> {
    public static int selectedPosition = -1;
    private Context mContext;
    private LayoutInflater inflater;
    int arraysize = 0;
    HashMap<String, String> coursefilter = new HashMap<>();
    List<UniDirectAllTask.Data.Reply_list> mPackageList;

    public UniDirectAdminReplayAdapter(Context mContext, List<UniDirectAllTask.Data.Reply_list> mPackageList) {
        this.mContext = mContext;
        this.mPackageList = mPackageList;

    }

    public class FAQViewHolder extends RecyclerView.ViewHolder {
        View View;
        TextView tv_title,tv_desc,tvRepliedon1,ivName;
        RecyclerView rv_department;
        CheckBox cb_parent;
        ImageView iv_expand;
        boolean manuallyclicked=true;
        public FAQViewHolder(View view) {
            super(view);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_desc = (TextView) view.findViewById(R.id.tv_desc);
            tvRepliedon1 = (TextView) view.findViewById(R.id.tvRepliedon1);
            ivName = (TextView) view.findViewById(R.id.ivName);
        }

        public void update(int position) {
            tv_title.setText(mPackageList.get(position).getCreated_by_name());
            tv_desc.setText(mPackageList.get(position).getTask_description());
            tvRepliedon1.setText(mPackageList.get(position).getCreated_date());
            String name = mPackageList.get(position).getCreated_by_name();
            // Capitalizes the first character and lowercases the rest, so "jOHN" becomes "John". A
            // null name or an empty one throws here, because substring(0, 1) needs at least one
            // character.
            String admin_name = name.substring(0, 1).toUpperCase() + name.substring(1).toLowerCase();
            ivName.setText(admin_name);
        }
    }
    @Override
    public FAQViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        return new FAQViewHolder(inflater.inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(FAQViewHolder holder, int position) {
        // Opting out of recycling means each bind works on a holder no other position has used.
        holder.setIsRecyclable(false);
        holder.update(position);
    }

    @Override
    public int getItemCount() {

        // A null list is treated as empty, so the list shows no rows.
        if (mPackageList == null) {
            return 0;
        } else {
            return mPackageList.size();
        }
    }
    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder inflates this id directly as the row layout.
        return R.layout.unidirect_task_replay_list;
    }
}
