/*
 * Shows a list of payment records in a RecyclerView, one row per Paymentlist entry.
 * getItemViewType returns a layout resource id, and onCreateViewHolder inflates that id directly,
 * so the view type doubles as the layout to inflate. Each holder looks up its ten TextViews once.
 * onBindViewHolder passes the position to the holder's update, which reads that entry from the
 * adapter's list and writes its fields into those views.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.Paymentlist;

import java.util.List;

public class TaskGridStudentPaymentAdapter  extends RecyclerView.Adapter<TaskGridStudentPaymentAdapter.FAQViewHolder > {

	private Context mContext;

	List<Paymentlist> mPackageList;

	private LayoutInflater inflater;

	public TaskGridStudentPaymentAdapter(Context context, List<Paymentlist> list) {

		mContext = context;
		mPackageList = list;
	}


	@Override
	public FAQViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
		// The inflater is created from the first parent's context and reused for every later row.
		if (inflater == null) {
			inflater = LayoutInflater.from(viewGroup.getContext());
		}

		// type is the layout id from getItemViewType, so every row is inflated from the same
		// payment layout.
		View itemView = inflater.inflate(type, viewGroup, false);
		return new FAQViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(FAQViewHolder faqViewHolder, int i) {
		faqViewHolder.update(i);

	}

	@Override
	public int getItemCount() {
		// A null list gives an empty grid instead of a NullPointerException.
		if (mPackageList == null) {
			return 0;
		} else
			return mPackageList.size();
	}

	@Override
	public int getItemViewType(int position) {
		return R.layout.adapter_task_grid_payment;
	}


	public class FAQViewHolder extends RecyclerView.ViewHolder {
		TextView txt_date,  txt_status,txt_type,txt_service,
				txt_chequedate,txt_chequeno,txt_amountcolledctedby,txt_amountcollectiondate,
				txt_total_amount,txt_branch;

		public FAQViewHolder(View view) {
			super(view);
			txt_date = (TextView) view.findViewById(R.id.txt_date);
			txt_status = (TextView) view.findViewById(R.id.txt_status);
			txt_type = (TextView) view.findViewById(R.id.txt_type);
			txt_service = (TextView) view.findViewById(R.id.txt_service);
			txt_chequedate = (TextView) view.findViewById(R.id.txt_chequedate);
			txt_chequeno = (TextView) view.findViewById(R.id.txt_chequeno);
			txt_amountcolledctedby = (TextView) view.findViewById(R.id.txt_amountcolledctedby);
			txt_amountcollectiondate = (TextView) view.findViewById(R.id.txt_amountcollectiondate);
			txt_total_amount = (TextView) view.findViewById(R.id.txt_total_amount);
			txt_branch = (TextView) view.findViewById(R.id.txt_branch);
		}

		/**
		 * position must be a valid index into mPackageList. The list is read at bind time, so
		 * edits to it show only after the adapter is notified.
		 */
		public void update(final int position) {

			txt_date.setText(mPackageList.get(position).getPaymentDate());
			txt_status.setText(mPackageList.get(position).getPaymentStatus());
			txt_type.setText(mPackageList.get(position).getPaymentType());
			txt_service.setText(mPackageList.get(position).getPaymentService());
			txt_chequedate.setText(mPackageList.get(position).getPaymentChequeDate());
			txt_chequeno.setText(mPackageList.get(position).getPaymentChequeNo());
			// The total is prefixed with the rupee sign and a space, so a total of "1500" shows as
			// "₹ 1500".
			txt_total_amount.setText("\u20b9 "+mPackageList.get(position).getPaymentTotalAmount());
			txt_branch.setText(mPackageList.get(position).getBranch());
			txt_amountcolledctedby.setText(mPackageList.get(position).getPayment_amount_bywhom());
			txt_amountcollectiondate.setText(mPackageList.get(position).getPayment_amount_collected());
		}


	}
}
