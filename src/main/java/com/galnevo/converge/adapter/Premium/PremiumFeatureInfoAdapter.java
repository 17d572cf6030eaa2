/*
 * Shows a list of premium feature titles, each on a row whose background is set to the
 * light_grey_trans colour on every bind. A null list gives zero rows. Binding is wrapped so that
 * any exception is logged instead of thrown. The icon view is looked up, but this adapter never
 * sets an image on it.
 */
package com.galnevo.converge.adapter.Premium;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.Premium.FeatureInfo;
import com.galnevo.converge.util.Constant;

import java.util.List;

public class PremiumFeatureInfoAdapter extends RecyclerView.Adapter<PremiumFeatureInfoAdapter.ModuleViewHolder> {
    /**
     * Log tag used for the per-row name log and the bind-failure log.
     */
    private final String TAG = PremiumFeatureInfoAdapter.class.getSimpleName();
    private Context mContext;
    private List<FeatureInfo> mPackageList;
    private LayoutInflater inflater;

    public PremiumFeatureInfoAdapter(Context context, List<FeatureInfo> mPackageList) {
        this.mContext = context;
        this.mPackageList = mPackageList;
    }

    @Override
    public ModuleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // viewType is ignored; inflating with a null parent means the row root's layout params are
        // not applied from a parent.
        return new ModuleViewHolder(inflater.inflate(R.layout.adapter_premium_feature_info_row, null, false));
    }


    @Override
    public void onBindViewHolder(final ModuleViewHolder holder, final int position) {

        holder.update(position);
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows, so nothing is bound.
        if (mPackageList != null) {
            return mPackageList.size();
        } else {
            return 0;
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Position as view type gives each row its own type, so holders are never shared between
        // positions.
        return position;
    }



    public class ModuleViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rl_main;
        LinearLayout ll_main;
        ImageView img_icon;
        TextView txt_title;

        public ModuleViewHolder(View itemView) {
            super(itemView);
            rl_main = (RelativeLayout) itemView.findViewById(R.id.rl_main);
            ll_main = (LinearLayout) itemView.findViewById(R.id.ll_main);
            txt_title = (TextView) itemView.findViewById(R.id.txt_title);
            img_icon = (ImageView) itemView.findViewById(R.id.img_icon);
        }

        public void update(int position) {
        // Any exception thrown while binding, for example from get on an out-of-range position, is
        // logged with that position and the row keeps its earlier content.
        try {

                Constant.log(TAG,"Name: " + mPackageList.get(position).getTitle());
                txt_title.setText(mPackageList.get(position).getTitle());
                // getColor(int) on Resources ignores the theme, and the same colour is applied to
                // every row.
                ll_main.setBackgroundColor(mContext.getResources().getColor(R.color.light_grey_trans));
            }catch (Exception e){
                Constant.log(TAG,"Crashed at position "+position);
            }
        }
    }


}
