/*
 * Shows instructions as numbered rows with a title and a plain-text description. Tapping a row
 * routes by the item's module name: "student_profile" opens ProfileActivity for user group "6"
 * only, and any other name goes to a static handler chosen by moduleid. Module 17 goes to
 * CustomizedEssayFragment, 51 to AdditionalEssayFragment, and any other id to CustomActivity. A
 * row whose module name is null does nothing when tapped.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.activity.ProfileActivity;
import com.galnevo.converge.dataset.InstructionDataDetail;
import com.galnevo.converge.fragment.AdditionalEssayFragment;
import com.galnevo.converge.fragment.CustomizedEssayFragment;
import com.galnevo.converge.util.Constant;

import java.util.List;

public class LORInstructionAdapter extends RecyclerView.Adapter<LORInstructionAdapter.ModuleViewHolder> {

	private List<InstructionDataDetail> mList;
	private Context mContext;
	private LayoutInflater inflater;
private final String AdapterPosition = "AdapterPosition";
/**
 * Parsed as an integer on clicks other than "student_profile", so it must hold a numeric string or
 * parseInt throws inside the click handler.
 */
String moduleid="";

	public LORInstructionAdapter(Context context, List<InstructionDataDetail> mList, String moduleid) {

		this.mContext = context;
		this.mList = mList;
		this.moduleid = moduleid;
	}

	@Override
	public ModuleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (inflater == null) {
			inflater = LayoutInflater.from(parent.getContext());
		}
		// The view type is the layout id from getItemViewType; inflating without a parent leaves
		// the row's layout params to the RecyclerView.
		return new ModuleViewHolder(inflater.inflate(viewType, null, false));
	}

	@Override
	public void onBindViewHolder(ModuleViewHolder holder, int position) {
		holder.update(position);
	}

	@Override
	public int getItemCount() {
		// The list is read directly, so it must not be null.
		return mList.size();
	}

	@Override
	public int getItemViewType(int position) {

		return R.layout.adapter_instruction;
	}

	public class ModuleViewHolder extends RecyclerView.ViewHolder {

		RelativeLayout rl_layout;
		TextView tv_Title, tv_Description,tv_list_no;

		public ModuleViewHolder(View itemView) {
			super(itemView);

			tv_Title = (TextView) itemView.findViewById(R.id.tv_Title);
			tv_list_no = (TextView) itemView.findViewById(R.id.tv_list_no);
			tv_Description = (TextView) itemView.findViewById(R.id.tv_Description);
			rl_layout = (RelativeLayout) itemView.findViewById(R.id.rl_layout);
		}

		public void update(final int position) {

			tv_Title.setText(mList.get(position).getTitle());

			// fromHtml parses the markup and toString drops the styling spans, so "<b>Intro</b>"
			// shows as "Intro".
			Spanned result = Html.fromHtml(mList.get(position).getDescription());
			tv_Description.setText(result.toString());
			// Pad single-digit item numbers with a leading zero
			if (position<9){
				tv_list_no.setText("0" + (position+1));
			}else {
				tv_list_no.setText(""+(position+1));
			}
			rl_layout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					Constant.log("nanasa",mList.get(position).getModulename());
					if (mList.get(position).getModulename() != null) {
						if (mList.get(position).getModulename().equalsIgnoreCase("student_profile")) {
							// Users of any other group get no action for a profile row.
							if (DashboardActivity.session.getUserGroup().equalsIgnoreCase("6")){

								Intent intent = new Intent(mContext, ProfileActivity.class);
								mContext.startActivity(intent);
							}
						} else  if (Integer.parseInt(moduleid) == 17) {
							CustomizedEssayFragment.setItemClick(mList.get(position).getModulename() );
						} else if (Integer.parseInt(moduleid) == 51) {
							AdditionalEssayFragment.setItemClick(mList.get(position).getModulename() );
						} else  {
							CustomActivity.setCustomItemClick(mList.get(position).getModulename() );
						}
					}

				}
			});
		}
	}
}
