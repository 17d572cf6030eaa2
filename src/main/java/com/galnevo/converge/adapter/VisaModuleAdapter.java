/*
 * Shows a list of visa modules, one row per VisaModulesDatum, and uses a single row layout whose
 * resource id also serves as the view type. Each bind writes the module name into the row and sets
 * the finance icon when that name is non-empty. Tapping a row with a non-empty name starts
 * CustomActivity, passing the module's name, id, tab sections and country id as extras. Rows are
 * read straight from the list given to the constructor at bind and click time.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.dataset.VisaModulesDatum;

import java.util.ArrayList;
import java.util.List;

public class VisaModuleAdapter extends RecyclerView.Adapter<VisaModuleAdapter.DashboardViewHolder> {

    private Context mContext;
    List<VisaModulesDatum> mcustomisationDataDetailList = new ArrayList<>();
    private LayoutInflater inflater;


    /**
     * Keeps the caller's list itself and replaces the empty ArrayList from the field initializer,
     * so changes the caller makes to that list are seen on the next bind.
     */
    public VisaModuleAdapter(Context context, List<VisaModulesDatum> mcustomisationDataList) {
        mContext = context;
        this.mcustomisationDataDetailList = mcustomisationDataList;
    }

    @Override
    public DashboardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is created once, from the first parent's context, and reused for every
        // later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        // viewType is the layout resource id returned by getItemViewType, so it can be passed
        // straight to inflate.
        return new DashboardViewHolder(inflater.inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(final DashboardViewHolder holder, int position) {
        holder.update(position);

    }

    @Override
    public int getItemCount() {
        return mcustomisationDataDetailList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.visamodule_child;
    }

    public class DashboardViewHolder extends RecyclerView.ViewHolder {


        RelativeLayout rl_module;
        TextView txt_modulename;
        ImageView iv_icon;

        public DashboardViewHolder(final View view) {
            super(view);

            txt_modulename = (TextView) view.findViewById(R.id.txt_modulename);
            iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
            rl_module = (RelativeLayout) view.findViewById(R.id.rl_module);

        }



        public void update(final int position) {

            try{
                // TextUtils.isEmpty is true for both null and "", so a row without a name keeps
                // whatever icon its layout or an earlier bind of this recycled holder left. Any
                // exception in this block is printed and swallowed, and binding goes on to set the
                // name.
                if (!TextUtils.isEmpty(mcustomisationDataDetailList.get(position).getModuleName())){
                    iv_icon.setImageResource(R.mipmap.dash_visa_finance);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            txt_modulename.setText(mcustomisationDataDetailList.get(position).getModuleName());

            rl_module.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The same non-empty check guards navigation, so tapping a row with no name
                    // does nothing. The position used is the one captured when the row was bound.
                    if (!TextUtils.isEmpty(mcustomisationDataDetailList.get(position).getModuleName())){
                        Intent intent = new Intent(mContext,CustomActivity.class);
                        intent.putExtra("modulename",mcustomisationDataDetailList.get(position).getModuleName());
                        intent.putExtra("moduleid",mcustomisationDataDetailList.get(position).getModuleId());
                        intent.putExtra("tabsection",mcustomisationDataDetailList.get(position).getTabSections());
                        intent.putExtra("countryid",mcustomisationDataDetailList.get(position).getCountryId());
                        mContext.startActivity(intent);
                    }
                }
            });

        }

    }
}
