/*
 * Shows TOEFL test records in a RecyclerView, one row per TestDataDetail. It uses the same pattern
 * as the other grid adapters: getItemViewType returns the layout id, which onCreateViewHolder
 * inflates, and binding is delegated to the holder's update. update always writes the scheduled
 * test type. Each score and the test date has a label view and a value view. The pair is shown
 * only when that field has text and is hidden otherwise, so a row lists only the sections that
 * were recorded.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.TestDataDetail;

import java.util.List;

public class TaskGridTOEFLProfileTestAdapter extends RecyclerView.Adapter<TaskGridTOEFLProfileTestAdapter.HistoryViewHolder> {

	private List<TestDataDetail> mPackageList;
	private Context mContext;


	private LayoutInflater inflater;


	public TaskGridTOEFLProfileTestAdapter(Context mContext, List<TestDataDetail> list) {
		this.mContext = mContext;
		this.mPackageList = list;


	}

	@Override
	public HistoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
		// The inflater is built once from the first parent's context and kept for later rows.
		if (inflater == null) {
			inflater = LayoutInflater.from(viewGroup.getContext());
		}


		// type is always R.layout.taskgrid_toefl_test_child, because getItemViewType returns that
		// for every position.
		View itemView = inflater.inflate(type, viewGroup, false);
		return new HistoryViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(HistoryViewHolder historyViewHolder, int i) {
		historyViewHolder.update(i);

	}

	@Override
	public int getItemCount() {
		// A null list is treated as having no rows.
		if (mPackageList != null) {
			return mPackageList.size();
		} else
			return 0;
	}

	@Override
	public int getItemViewType(int position) {
		return R.layout.taskgrid_toefl_test_child;
	}


	/**
	 * Each label view is paired with a value view, and update toggles the two together so a label
	 * never appears without its value.
	 */
	public class HistoryViewHolder extends RecyclerView.ViewHolder {
		TextView txt_readvalue,txt_listvalue ,txt_writevalue ,txt_speakvalue, txt_read, txt_list, txt_write, txt_speak, txt_type_value, txt_date, txt_date_value, txt_total_value, txt_total;

		public HistoryViewHolder(View view) {
			super(view);
			txt_readvalue = (TextView) view.findViewById(R.id.txt_readvalue);
			txt_listvalue = (TextView) view.findViewById(R.id.txt_listvalue);
			txt_writevalue = (TextView) view.findViewById(R.id.txt_writevalue);
			txt_speakvalue = (TextView) view.findViewById(R.id.txt_speakvalue);
			txt_read = (TextView) view.findViewById(R.id.txt_read);
			txt_list = (TextView) view.findViewById(R.id.txt_list);
			txt_write = (TextView) view.findViewById(R.id.txt_write);
			txt_speak = (TextView) view.findViewById(R.id.txt_speak);
			txt_type_value = (TextView) view.findViewById(R.id.txt_type_value);
			txt_date = (TextView) view.findViewById(R.id.txt_date);
			txt_date_value = (TextView) view.findViewById(R.id.txt_date_value);
			txt_total_value = (TextView) view.findViewById(R.id.txt_total_value);
			txt_total = (TextView) view.findViewById(R.id.txt_total);
		}

		public void update(final int position) {
			// The type is set with no visibility check, so a null or empty value shows as blank
			// text.
			txt_type_value.setText(mPackageList.get(position).getToeflTestScheduled());


			// Both branches set visibility explicitly because holders are recycled. Take a row
			// with no listening score bound after a row that had one: without the else branch it
			// would still show the old label and value. The else branch hides the stale text
			// rather than clearing it.
			if (mPackageList.get(position).getToeflTestListening()!=null&&!TextUtils.isEmpty(mPackageList.get(position).getToeflTestListening())){
				txt_listvalue.setText(mPackageList.get(position).getToeflTestListening());
				txt_listvalue.setVisibility(View.VISIBLE);
				txt_list.setVisibility(View.VISIBLE);
			}
			else {
				txt_listvalue.setVisibility(View.GONE);
				txt_list.setVisibility(View.GONE);
			}

			// Speaking follows the same rule: the label and value are shown only for a non-empty
			// score.
			if (mPackageList.get(position).getToeflTestSpeaking()!=null&&!TextUtils.isEmpty(mPackageList.get(position).getToeflTestSpeaking())){
				txt_speakvalue.setText(mPackageList.get(position).getToeflTestSpeaking());
				txt_speakvalue.setVisibility(View.VISIBLE);
				txt_speak.setVisibility(View.VISIBLE);
			}
			else {
				txt_speakvalue.setVisibility(View.GONE);
				txt_speak.setVisibility(View.GONE);
			}
			// Reading follows the same rule.
			if (mPackageList.get(position).getToeflTestReading()!=null&&!TextUtils.isEmpty(mPackageList.get(position).getToeflTestReading())){
				txt_readvalue.setText(mPackageList.get(position).getToeflTestReading());
				txt_readvalue.setVisibility(View.VISIBLE);
				txt_read.setVisibility(View.VISIBLE);
			}
			else {
				txt_readvalue.setVisibility(View.GONE);
				txt_read.setVisibility(View.GONE);
			}

			// Writing follows the same rule.
			if (mPackageList.get(position).getToeflTestWriting()!=null&&!TextUtils.isEmpty(mPackageList.get(position).getToeflTestWriting())){
				txt_writevalue.setText(mPackageList.get(position).getToeflTestWriting());
				txt_writevalue.setVisibility(View.VISIBLE);
				txt_write.setVisibility(View.VISIBLE);
			}
			else {
				txt_writevalue.setVisibility(View.GONE);
				txt_write.setVisibility(View.GONE);
			}

			// The total score is shown or hidden in the same way, independent of the four section
			// scores.
			if (mPackageList.get(position).getToeflTestTotal()!=null&&!TextUtils.isEmpty(mPackageList.get(position).getToeflTestTotal())){
				txt_total_value.setText(mPackageList.get(position).getToeflTestTotal());
				txt_total_value.setVisibility(View.VISIBLE);
				txt_total.setVisibility(View.VISIBLE);
			}
			else {
				txt_total_value.setVisibility(View.GONE);
				txt_total.setVisibility(View.GONE);
			}

			// The test date uses the same check, so rows without a date lose both the date label
			// and the date value.
			if (mPackageList.get(position).getToeflTestDate()!=null&&!TextUtils.isEmpty(mPackageList.get(position).getToeflTestDate())){
				txt_date_value.setText(mPackageList.get(position).getToeflTestDate());
				txt_date_value.setVisibility(View.VISIBLE);
				txt_date.setVisibility(View.VISIBLE);
			}
			else {
				txt_date_value.setVisibility(View.GONE);
				txt_date.setVisibility(View.GONE);
			}

		}


	}
}
