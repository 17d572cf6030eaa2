/*
 * Shows a list of dashboard modules, each row with its name and an icon fetched from the backend.
 * Tapping any row only shows a toast saying that module is under development. The view type is the
 * row layout id, which onCreateViewHolder inflates, and the layout inflater is created once from
 * the first parent and then reused.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galnevo.converge.R;
import com.galnevo.converge.dataset.DashboardModuleDetail;

import java.util.List;

public class DashboardModuleAdapter extends RecyclerView.Adapter<DashboardModuleAdapter.DashboardViewHolder> {
    private Context mContext;
    private List<DashboardModuleDetail> mPackageList;
    private LayoutInflater inflater;
    Boolean enable = true;
    String message = "";

    public DashboardModuleAdapter(Context context, List<DashboardModuleDetail> packageList) {
        this.mContext = context;
        this.mPackageList = packageList;
    }

    /**
     * Also takes an enabled flag and a message, stored in enable and message; the shorter
     * constructor leaves them true and empty.
     */
    public DashboardModuleAdapter(Context mContext, List<DashboardModuleDetail> moduleDetails, Boolean isEnabled, String message) {
        this.mContext = mContext;
        this.mPackageList = moduleDetails;
        this.enable = isEnabled;
        this.message = message;
    }

    @Override

    public DashboardViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        if (inflater == null) {

            inflater = LayoutInflater.from(viewGroup.getContext());

        }

        return new DashboardViewHolder(inflater.inflate(i, null, false));

    }

    @Override

    public void onBindViewHolder(DashboardViewHolder holder, int position) {
        holder.update(position);
    }

    @Override

    public int getItemCount() {

        return mPackageList.size();

    }

    @Override

    public int getItemViewType(int position) {

        return R.layout.dashboardmodule_child;

    }

    public class DashboardViewHolder extends RecyclerView.ViewHolder {
        TextView txt_modulename;
        ImageView iv_icon;
        RelativeLayout rl_module;

        public DashboardViewHolder(View view) {
            super(view);
            txt_modulename = (TextView) view.findViewById(R.id.txt_modulename);
            iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
            rl_module = (RelativeLayout) view.findViewById(R.id.rl_module);
        }

        public void update(final int position) {
            txt_modulename.setText(mPackageList.get(position).getName());

            try{
                // The icon path is appended to a fixed backend base address. Any exception from
                // starting the load is printed, and the row keeps its name text.
                Glide.with(mContext).load("https://www.app-backend.example/"+mPackageList.get(position).getIconurl()).into(iv_icon);
            } catch (Exception e) {
                e.printStackTrace();
            }

            rl_module.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toast text is read back from the row's name view at click time. For a
                    // module named "Visa" it reads "Visa is under development. Please check back
                    // later."
                    Toast.makeText(mContext, txt_modulename.getText().toString()+" is under development. Please check back later.", Toast.LENGTH_SHORT).show();
                }
            });


        }
    }

}
