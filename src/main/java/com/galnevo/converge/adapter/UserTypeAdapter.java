/*
 * Shows a list of user types as selectable rows for the sign-up flow. Rows whose id is not "6" are
 * drawn greyed out and ignore taps. Tapping the selectable row stores its id and name in the two
 * public fields and then asks the hosting SignUpActivity to close its user list dialog, so the
 * context passed in must be that activity.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.SignUpActivity;
import com.galnevo.converge.dataset.UserTypeDetailData;

import java.util.List;

public class UserTypeAdapter extends RecyclerView.Adapter<UserTypeAdapter.UsertypeViewHolder> {
    /**
     * Stays empty until a selectable row is tapped, and each later tap overwrites both fields.
     */
    public String selectedpurposeId = "";
    public String selectedpurposeText = "";
    private Context mContext;
    private List<UserTypeDetailData> mPackageList;
    private LayoutInflater inflater;

    public UserTypeAdapter(Context context, List<UserTypeDetailData> packageList) {
        this.mContext = context;
        this.mPackageList = packageList;
    }

    @Override
    public UsertypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Created once from the first parent's context and then reused for every later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // viewType is the layout resource id returned by getItemViewType, so it can be inflated
        // directly; with a null root the XML root's layout params are not applied.
        return new UsertypeViewHolder(inflater.inflate(viewType, null, false));
    }

    @Override
    public void onBindViewHolder(UsertypeViewHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        return mPackageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.usertype_child;
    }

    public class UsertypeViewHolder extends RecyclerView.ViewHolder {
        TextView txt_cname;
        RelativeLayout rl_counsellor;
        int defaultTextColor;

        public UsertypeViewHolder(View itemView) {
            super(itemView);
            txt_cname = (TextView) itemView.findViewById(R.id.txt_cname);
            rl_counsellor = (RelativeLayout) itemView.findViewById(R.id.rl_counsellor);
            // Read before any greying is applied, so a recycled holder that was greyed can get its
            // original colour back when it is rebound to row "6".
            defaultTextColor = txt_cname.getCurrentTextColor();
        }

        public void update(final int position) {
            txt_cname.setText(mPackageList.get(position).getName());
            // only the user type with id "6" is selectable; the others are shown greyed out
            if (!mPackageList.get(position).getId().equalsIgnoreCase("6")) {
                rl_counsellor.setBackgroundColor(mContext.getResources().getColor(R.color.chat_system_message));
                txt_cname.setTextColor(mContext.getResources().getColor(R.color.grey));
            } else {
                rl_counsellor.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                txt_cname.setTextColor(defaultTextColor);
            }
            rl_counsellor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is checked again at click time, using the position captured when the
                    // row was bound.
                    if (mPackageList.get(position).getId().equalsIgnoreCase("6")) {
                        selectedpurposeId = mPackageList.get(position).getId();
                        selectedpurposeText = mPackageList.get(position).getName();
                        ((SignUpActivity) mContext).closeUserListDialog();
                    }
                }
            });
        }
    }
}
