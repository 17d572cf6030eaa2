/*
 * Shows one course's specializations as checkbox rows and keeps the host fragment's filter map,
 * coursefilter, in step with which rows are checked. Binding a row already marked selected stores
 * its course and specialization pair in that map, keyed by parent position, kind and row position.
 * Toggling a checkbox first clears the selections and stored pairs of every other course in
 * mPackageListAll. It then either empties the map on uncheck or stores a new pair on check. The
 * selected flags of the fragment's courseType model, its arraysize index and
 * InterviewsCourseAdapter.selectedPosition are shared state, and every toggle ends with
 * fragment.notifychange().
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.UniversityCourseData;
import com.galnevo.converge.dataset.UniversitySpecialization;
import com.galnevo.converge.fragment.InterviewUniversityinterviewsFragment;
import com.galnevo.converge.util.Constant;

import java.util.List;

public class InterviewsSpecializationAdapter extends RecyclerView.Adapter<InterviewsSpecializationAdapter.FAQViewHolder> {

	private final String TAG = InterviewsSpecializationAdapter.class.getSimpleName();
	/**
	 * Set on each checkbox change to the parent position of the toggled row.
	 */
	public int parentposition = -1;
	public int parentpos = -1;
	/**
	 * Every course with its child list; the change listener walks all of it to clear courses other
	 * than the toggled row's.
	 */
	List<UniversityCourseData> mPackageListAll;
	private Context mContext;
	private LayoutInflater inflater;
	/**
	 * Specializations of one course; a row's position is also used as the index into that course's
	 * specialization list in fragment.courseType, so the two lists must line up.
	 */
	List<UniversitySpecialization> mPackageList;
	InterviewUniversityinterviewsFragment fragment;

	public InterviewsSpecializationAdapter(Context context, List<UniversitySpecialization> mPackageList, InterviewUniversityinterviewsFragment stepsPagerActivity, List<UniversityCourseData> mPackageListAll) {

		this.mContext = context;
		this.mPackageList = mPackageList;
		this.mPackageListAll = mPackageListAll;
		fragment = stepsPagerActivity;
		// Creating an adapter resets the fragment's shared filter index; new pairs take their
		// index from the number of pairs stored.
		stepsPagerActivity.arraysize = 0;
	}

	@Override
	public FAQViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		if (inflater == null) {
			inflater = LayoutInflater.from(viewGroup.getContext());
		}

		// The view type is the layout resource id returned by getItemViewType, so this always
		// inflates filter_child_view.
		return new FAQViewHolder(inflater.inflate(i, viewGroup, false));
	}

	@Override
	public void onBindViewHolder(FAQViewHolder holder, final int position) {
		// Holders are kept out of the recycle pool, so a holder, its checkbox listener and its
		// colors stay with the row they were bound for.
		holder.setIsRecyclable(false);
		holder.update(position);

	}

	@Override
	public int getItemCount() {
		return mPackageList == null ? 0 : mPackageList.size();
	}

	@Override
	public int getItemViewType(int position) {
		return R.layout.filter_child_view;
	}

	public class FAQViewHolder extends RecyclerView.ViewHolder {
		boolean manuallyclicked = true;
		CheckBox cb_child;

		public FAQViewHolder(View itemView) {
			super(itemView);

			cb_child = (CheckBox) itemView.findViewById(R.id.cb_child);
		}

		public void update(final int position) {

			cb_child.setText(mPackageList.get(position).getName());
			// If binding throws, for example when a parent position or row index falls outside
			// courseType's lists, the trace is printed and the row keeps the state set so far.
			try {
				if (mPackageList.get(position).isSelected()) {
					cb_child.setChecked(true);
					manuallyclicked = false;
					// A pair is added only if this row has none stored yet. It takes the next
					// free index, the number of pairs stored. For example, with one pair at index
					// 0, the next new selection is stored at index 1.
					if (!fragment.coursefilter.containsKey((mPackageList.get(position).getParentPosition())+"specialization"+position)) {
						fragment.arraysize = fragment.coursefilter.size() / 2;
						fragment.coursefilter.put((mPackageList.get(position).getParentPosition())+"course"+position, "filter[course][" + fragment.arraysize + "]:" + fragment.courseType.get(mPackageList.get(position).getParentPosition()).getId());
						fragment.coursefilter.put((mPackageList.get(position).getParentPosition())+"specialization"+position, "filter[specialization][" + fragment.arraysize + "]:" + fragment.courseType.get(mPackageList.get(position).getParentPosition()).getSpecialization().get(position).getId());

					}
					cb_child.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
					// Mirrors the selection into the fragment's courseType model, marking both the
					// specialization and its course selected.
					fragment.courseType.get(mPackageList.get(position).getParentPosition()).getSpecialization().get(position).setSelected(true);
					fragment.courseType.get(mPackageList.get(position).getParentPosition()).setSelected(true);
					mPackageList.get(position).setSelected(true);

				} else {
					cb_child.setChecked(false);
					manuallyclicked = false;

					cb_child.setTextColor(mContext.getResources().getColor(R.color.darkgrey));

				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			cb_child.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

					parentposition = mPackageList.get(position).getParentPosition();
					Constant.log("nanna",String.valueOf(parentposition));

					// Deselect every specialization that belongs to another course
					for (int i = 0; i < mPackageListAll.size(); i++) {

						for (int j = 0; j < mPackageListAll.get(i).getChildList().size(); j++) {
							// The toggled row's own course is left untouched here; only logging
							// happens for it.
							if (i == parentposition){
								Constant.log("nanna",String.valueOf(i));
								Constant.log("annana",String.valueOf(fragment.arraysize));
							}else {

								// Keys are rebuilt in the same format used when storing, so course
								// 2, row 0 removes "2course0" and "2specialization0".
								mPackageListAll.get(i).getChildList().get(j).setSelected(false);
								fragment.coursefilter.remove(i + "course" + j);
								fragment.coursefilter.remove(i + "specialization" + j);
							}
						}
					}
					if (!isChecked) {
						cb_child.setTextColor(mContext.getResources().getColor(R.color.darkgrey));
						fragment.courseType.get(mPackageList.get(position).getParentPosition()).getSpecialization().get(position).setSelected(false);
						mPackageList.get(position).setSelected(false);
						// Unchecking empties the whole map, and arraysize is reset to 0 below, so
						// the next check is stored at index 0 again.
						fragment.coursefilter.clear();
						boolean anyselcted = false;
						// The course stays marked selected only if some child in its child list is
						// still selected.
						for (int i = 0; i < fragment.courseType.get(mPackageList.get(position).getParentPosition()).getChildList().size(); i++) {
							if (fragment.courseType.get(mPackageList.get(position).getParentPosition()).getChildList().get(i).isSelected()) {
								anyselcted = true;
								break;
							}
						}
						if (anyselcted) {
							fragment.courseType.get(mPackageList.get(position).getParentPosition()).setSelected(true);
						} else {
							fragment.courseType.get(mPackageList.get(position).getParentPosition()).setSelected(false);
						}
						Constant.log(TAG," child deselcted clicked parent "+mPackageList.get(position).getParentPosition());
						fragment.arraysize =0;
					} else {

						cb_child.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
						fragment.courseType.get(mPackageList.get(position).getParentPosition()).getSpecialization().get(position).setSelected(true);
						fragment.courseType.get(mPackageList.get(position).getParentPosition()).setSelected(true);
						mPackageList.get(position).setSelected(true);
						// The static field records the course of the most recently checked row.
						InterviewsCourseAdapter.selectedPosition = mPackageList.get(position).getParentPosition();
						Constant.log(TAG," child selected clicked parent "+mPackageList.get(position).getParentPosition());
						// A checked row is stored at the next free index, the number of pairs stored.
						fragment.arraysize = fragment.coursefilter.size() / 2;
						// For example, checking row 3 of course 1 with an empty map stores key
						// "1course3" with "filter[course][0]:" plus the course id, and
						// "1specialization3" with the specialization id.
						fragment.coursefilter.put((mPackageList.get(position).getParentPosition())+"course"+position, "filter[course][" + fragment.arraysize+ "]:" + fragment.courseType.get(mPackageList.get(position).getParentPosition()).getId());
						fragment.coursefilter.put((mPackageList.get(position).getParentPosition())+"specialization"+position, "filter[specialization][" + fragment.arraysize + "]:" + fragment.courseType.get(mPackageList.get(position).getParentPosition()).getSpecialization().get(position).getId());

					}

					// Runs after both branches, so the fragment is told of every toggle.
					fragment.notifychange();

				}
			});
		}
	}
}
