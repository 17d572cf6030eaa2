/*
 * Shows a numbered list of instruction entries, each row with a title, an HTML-rendered
 * description and a two-digit index. Tapping a row passes that entry's module name to a static
 * click handler. The handler is chosen by the module id string given to the constructor:
 * CustomActivity for most ids, VisaFinanceStatementsFragment for "20",
 * CustomizedEssayDetailFragment for "17" and AdditionalEssayDetailFragment for "51". For any other
 * id the tap does nothing. The adapter keeps the caller's list object, so the list's contents at
 * bind time decide what each row shows.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.dataset.InstructionDataDetail;
import com.galnevo.converge.fragment.AdditionalEssayDetailFragment;
import com.galnevo.converge.fragment.CustomizedEssayDetailFragment;
import com.galnevo.converge.fragment.VisaFinanceStatementsFragment;

import java.util.List;

public class LORSubModuleInstructionAdapter extends RecyclerView.Adapter<LORSubModuleInstructionAdapter.ModuleViewHolder> {

    private Context mContext;
    private List<InstructionDataDetail> mList;
    private LayoutInflater inflater;
    private final String AdapterPosition = "AdapterPosition";
    /**
     * Compared against fixed numeric strings on every tap, so it must not be null: the constructor
     * stores it unchecked and onClick calls equalsIgnoreCase on it.
     */
    String moduleid = "";

    public LORSubModuleInstructionAdapter(Context mContext, List<InstructionDataDetail> mList, String moduleid) {
        this.mContext = mContext;
        this.mList = mList;
        this.moduleid = moduleid;
    }

    @Override
    public ModuleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is created on the first holder and reused for every later one.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // viewType is the layout resource id returned by getItemViewType, so it can be passed
        // straight to inflate.
        return new ModuleViewHolder(inflater.inflate(viewType, null, false));
    }

    @Override
    public void onBindViewHolder(ModuleViewHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Every row reports the same layout id, so there is one view type and onCreateViewHolder
        // always inflates adapter_instruction.
        return R.layout.adapter_instruction;
    }

    public class ModuleViewHolder extends RecyclerView.ViewHolder {


        TextView tv_Title, tv_list_no, tv_Description;
        RelativeLayout rl_layout;

        public ModuleViewHolder(View itemView) {
            super(itemView);

            tv_Title = (TextView) itemView.findViewById(R.id.tv_Title);
            tv_list_no = (TextView) itemView.findViewById(R.id.tv_list_no);
            tv_Description = (TextView) itemView.findViewById(R.id.tv_Description);
            rl_layout = (RelativeLayout) itemView.findViewById(R.id.rl_layout);

        }

        /**
         * Fills the row from the entry at the bound position and sets the click listener again on
         * every bind.
         */
        public void update(final int position) {
            tv_Title.setText(mList.get(position).getTitle());
            // The description is parsed as HTML, so tags in the text are rendered as styling
            // rather than shown literally.
            tv_Description.setText(Html.fromHtml(mList.get(position).getDescription()));
            // The index is one-based and padded to two digits below 10: position 0 shows "01",
            // position 8 shows "09", position 9 shows "10" and position 12 shows "13".
            if (position + 1 < 10) {
                tv_list_no.setText("0" + (position + 1));
            } else {
                tv_list_no.setText("" + (position + 1));
            }

            // The listener captures the position it was bound with, not getAdapterPosition, so it
            // looks up the entry that was at that index when the row was last bound.
            rl_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Each id gets its own if, but the literals are all different, so at most one
                    // branch runs per tap.
                    if (moduleid.equalsIgnoreCase("3")) {
                        CustomActivity.setCustomItemClick(mList.get(position).getModulename());
                    }
                    if (moduleid.equalsIgnoreCase("5")) {
                        CustomActivity.setCustomItemClick(mList.get(position).getModulename());
                    }
                    if (moduleid.equalsIgnoreCase("6")) {
                        CustomActivity.setCustomItemClick(mList.get(position).getModulename());
                    }
                    if (moduleid.equalsIgnoreCase("7")) {
                        CustomActivity.setCustomItemClick(mList.get(position).getModulename());
                    }
                    if (moduleid.equalsIgnoreCase("21")) {
                        CustomActivity.setCustomItemClick(mList.get(position).getModulename());
                    }
                    if (moduleid.equalsIgnoreCase("20")) {
                        // Id "20" is the only case that goes to VisaFinanceStatementsFragment
                        // instead of CustomActivity.
                        VisaFinanceStatementsFragment.setVisaMockItemClick(mList.get(position).getModulename());
                    }
                    if (moduleid.equalsIgnoreCase("9")) {
                        CustomActivity.setCustomItemClick(mList.get(position).getModulename());
                    }

                    if (moduleid.equalsIgnoreCase("10")) {
                        CustomActivity.setCustomItemClick(mList.get(position).getModulename());
                    }
                    if (moduleid.equalsIgnoreCase("11")) {
                        CustomActivity.setCustomItemClick(mList.get(position).getModulename());
                    }
                    if (moduleid.equalsIgnoreCase("12")) {
                        CustomActivity.setCustomItemClick(mList.get(position).getModulename());
                    }
                    if (moduleid.equalsIgnoreCase("23")) {
                        CustomActivity.setCustomItemClick(mList.get(position).getModulename());
                    }
                    if (moduleid.equalsIgnoreCase("14")) {
                        CustomActivity.setCustomItemClick(mList.get(position).getModulename());
                    }
                    if (moduleid.equalsIgnoreCase("15")) {
                        CustomActivity.setCustomItemClick(mList.get(position).getModulename());
                    }
                    if (moduleid.equalsIgnoreCase("16")) {
                        CustomActivity.setCustomItemClick(mList.get(position).getModulename());
                    }
                    if (moduleid.equalsIgnoreCase("17")) {
                        // Ids "17" and "51" go to the two essay fragments' own setItemClick
                        // handlers.
                        CustomizedEssayDetailFragment.setItemClick(mList.get(position).getModulename());
                    }
                    if (moduleid.equalsIgnoreCase("51")) {
                        AdditionalEssayDetailFragment.setItemClick(mList.get(position).getModulename());
                    }
                }
            });
        }
    }
}
