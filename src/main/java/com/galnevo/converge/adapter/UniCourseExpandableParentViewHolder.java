/*
 * Binds the parent row of an expandable course filter: one checkbox per course, plus an icon that
 * expands the course's child list. Checking a course adds its id to the static map
 * FilterUniversityCourseAdapter.coursefilter under the key "filter[course][n]", where n comes from
 * the static counter arraysize. A user check also marks every child selected. Unchecking greys the
 * text and clears the course's and its children's selected flags, but does not touch coursefilter.
 * Every change ends with courseadapter.getParentchanged().
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.bignerdranch.expandablerecyclerview.ParentViewHolder;
import com.galnevo.converge.R;
import com.galnevo.converge.dataset.UniversityCourseData;

import java.util.List;

class UniCourseExpandableParentViewHolder extends ParentViewHolder {

	/**
	 * Rotation angles in degrees for the expand icon animation.
	 */
	private static final float INITIAL_POSITION = 0.0f;
	private static final float ROTATED_POSITION = 180f;

	private final ImageView mArrowExpandImageView;
	private CheckBox cb_parent;
	Context mcontext;
	/**
	 * manuallyclicked turns false when bind restores a selected course. The next check then takes
	 * the branch that records the id without selecting the children.
	 */
	boolean manuallyclicked = true, manuallyremoved = true;
	FilterUniversityCourseAdapter courseadapter;

	public UniCourseExpandableParentViewHolder(Context context, View itemView, FilterUniversityCourseAdapter parentadapter) {
		super(itemView);

		cb_parent = (CheckBox) itemView.findViewById(R.id.cb_parent);
		mcontext = context;
		mArrowExpandImageView = (ImageView) itemView.findViewById(R.id.iv_expand);
		courseadapter = parentadapter;
	}

	/**
	 * The checked state is read from mUniCourseList at parentindex, not from universityCourseData.
	 * The two must refer to the same course.
	 */
	public void bind(UniversityCourseData universityCourseData, int parentindex, List<UniversityCourseData> mUniCourseList) {
		cb_parent.setText(universityCourseData.getName());

		// Only a null child list hides the icon. An empty list still shows it.
		if (universityCourseData.getChildList() == null) {
			mArrowExpandImageView.setVisibility(View.GONE);
		} else {
			mArrowExpandImageView.setVisibility(View.VISIBLE);
		}

		// This bind's listener is attached only below. Any listener left by an earlier bind of
		// this holder is detached first, so setChecked here reaches no listener.
		cb_parent.setOnCheckedChangeListener(null);
		if (mUniCourseList.get(parentindex).isSelected()) {
			// The listener is detached at this point, so the flag stays false until the user next
			// checks the box.
			manuallyclicked = false;
			cb_parent.setChecked(true);// change the checkbox state
		} else {
			cb_parent.setChecked(false);
			manuallyremoved = false;
		}

		cb_parent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
				if (isChecked) {
					if (manuallyclicked) {
						// When the map is empty the counter restarts at 0; otherwise it grows by
						// one. With one entry and arraysize 0, the new key is "filter[course][1]".
						if (FilterUniversityCourseAdapter.coursefilter.size() == 0)
							FilterUniversityCourseAdapter.arraysize = 0;
						else
							FilterUniversityCourseAdapter.arraysize += 1;
						FilterUniversityCourseAdapter.coursefilter.put("filter[course][" + FilterUniversityCourseAdapter.arraysize + "]", mUniCourseList.get(parentindex).getId());

						// Checking a course selects all its specializations.
						if (mUniCourseList.get(parentindex).getChildList() != null) {
							for (int i = 0; i < mUniCourseList.get(parentindex).getChildList().size(); i++) {
								mUniCourseList.get(parentindex)
										.getChildList().get(i).setSelected(true);
							}
						}

						cb_parent.setTextColor(mcontext.getResources().getColor(R.color.colorAccent));
					} else {
						// This is the path taken after a restored selection: the id is recorded
						// and the text is tinted, but the child flags are left as they are.
						if (FilterUniversityCourseAdapter.coursefilter.size() == 0)
							FilterUniversityCourseAdapter.arraysize = 0;
						else
							FilterUniversityCourseAdapter.arraysize += 1;
						cb_parent.setTextColor(mcontext.getResources().getColor(R.color.colorAccent));
						FilterUniversityCourseAdapter.coursefilter.put("filter[course][" + FilterUniversityCourseAdapter.arraysize + "]", mUniCourseList.get(parentindex).getId());
					}
					// The course is marked selected on both check paths, after its id is stored.
					mUniCourseList.get(parentindex).setSelected(true);

				} else {
					// Unchecking only clears the selection flags and the colour. The map entry
					// added on check stays in coursefilter.
					cb_parent.setTextColor(mcontext.getResources().getColor(R.color.darkgrey));
					if (mUniCourseList.get(parentindex).getChildList() != null) {
						for (int i = 0; i < mUniCourseList.get(parentindex).getChildList().size(); i++) {
							mUniCourseList.get(parentindex)
									.getChildList().get(i).setSelected(false);
						}
					}
					mUniCourseList.get(parentindex).setSelected(false);
				}
				// Reset after each change, so any later check counts as a user click.
				manuallyclicked = true;
				// The adapter is told after every toggle, whichever way the box went.
				courseadapter.getParentchanged();
			}
		});
	}

	@Override
	public void setExpanded(boolean expanded) {
		super.setExpanded(expanded);

		// The icon is swapped only on API level HONEYCOMB or later: a minus when expanded, a plus
		// when collapsed.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			if (expanded) {
				mArrowExpandImageView.setImageResource(R.mipmap.minus_dash);
			} else {
				mArrowExpandImageView.setImageResource(R.mipmap.plus);
			}
		}
	}

	@Override
	public void onExpansionToggled(boolean expanded) {
		super.onExpansionToggled(expanded);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			RotateAnimation rotateAnimation;
			if (expanded) {
				// Expanding rotates the icon from 180 to 0 degrees and collapsing from -180 to 0,
				// both about the view's centre. The animation runs for 200 ms, and setFillAfter
				// keeps the final angle.
				rotateAnimation = new RotateAnimation(ROTATED_POSITION,
						INITIAL_POSITION,
						RotateAnimation.RELATIVE_TO_SELF, 0.5f,
						RotateAnimation.RELATIVE_TO_SELF, 0.5f);
			} else {
				rotateAnimation = new RotateAnimation(-1 * ROTATED_POSITION,
						INITIAL_POSITION,
						RotateAnimation.RELATIVE_TO_SELF, 0.5f,
						RotateAnimation.RELATIVE_TO_SELF, 0.5f);
			}

			rotateAnimation.setDuration(200);
			rotateAnimation.setFillAfter(true);
			mArrowExpandImageView.startAnimation(rotateAnimation);
		}
	}
}
