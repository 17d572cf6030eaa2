/*
 * Lists universities as tappable rows inside a dialog owned by the fragment. Tapping a row copies
 * that university's name into the fragment's et_uname field and its id into selectedUniversityId,
 * then dismisses uniNamesdialog. Each row shows only the name.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.InterviewUniversity;
import com.galnevo.converge.fragment.InterviewUniversityinterviewsFragment;

import java.util.List;

public class InterviewsUniversitiesAdapter extends RecyclerView.Adapter<InterviewsUniversitiesAdapter.LoadArticleViewHolder> {
	private LayoutInflater inflater;
	private List<InterviewUniversity> mList;
	private Context mContext;
	private InterviewUniversityinterviewsFragment mfragment;
	private int selectedPosition = 0;

	public InterviewsUniversitiesAdapter(Context mContext, List<InterviewUniversity> mList, InterviewUniversityinterviewsFragment fragment) {
		this.mContext = mContext;
		this.mList = mList;
		this.mfragment = fragment;
	}

	@Override
	public LoadArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Always inflates adapter_seminar_venues, matching the single view type.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_seminar_venues, parent, false);
		return new LoadArticleViewHolder(view);
	}

	@Override
	public void onBindViewHolder(LoadArticleViewHolder holder, int position) {
		holder.update(position);
	}

	@Override
	public int getItemCount() {
		return mList == null ? 0 : mList.size();
	}

	@Override
	public int getItemViewType(int position) {

		return R.layout.adapter_seminar_venues;
	}

	public class LoadArticleViewHolder extends RecyclerView.ViewHolder {

		ImageView img_report;
		RelativeLayout rl_row;
		TextView txtTitle;

		public LoadArticleViewHolder(View itemView) {
			super(itemView);

			rl_row = (RelativeLayout) itemView.findViewById(R.id.rl_row);
			txtTitle = itemView.findViewById(R.id.txt_vname);
		}

		public void update(final int position) {
			// A bind failure is printed and leaves the row as it was.
			try {
				txtTitle.setText(mList.get(position).getUniversityselectionUniversityname());
				rl_row.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Name and id are written only when the fragment's field exists, but the
						// dialog is dismissed either way, so uniNamesdialog must be non-null
						// whenever a row is tapped.
						if(mfragment.et_uname!=null){
							mfragment.et_uname.setText(mList.get(position).getUniversityselectionUniversityname());
							// The position captured at bind time selects both the name and the id,
							// keeping the two consistent.
							mfragment.selectedUniversityId=mList.get(position).getUniversityselection_universityid();
						}
						mfragment.uniNamesdialog.dismiss();

					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
