/*
 * Shows a list of strings as plain text rows, one per element, with no click handling or selection
 * state.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;

import java.util.ArrayList;

public class CoursesStudentAdapter extends RecyclerView.Adapter<CoursesStudentAdapter.CounselorViewHolder> {

    private LayoutInflater inflater;
    private Context mContext;
    private ArrayList<String> mPackageList;

    public CoursesStudentAdapter(Context context, ArrayList<String> packageList) {
        this.mContext = context;
        this.mPackageList = packageList;
    }

    @Override
    public CounselorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // Inflated with no parent, so layout params from the row XML's root are not applied.
        return new CounselorViewHolder(inflater.inflate(viewType, null, false));
    }

    @Override
    public void onBindViewHolder(CounselorViewHolder holder, final int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        return mPackageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // One layout serves every row, and its id doubles as the view type that onCreateViewHolder
        // inflates.
        return R.layout.courses_child;
    }

    public class CounselorViewHolder extends RecyclerView.ViewHolder {
        TextView txt_cname;

        public CounselorViewHolder(View v) {
            super(v);
            txt_cname = (TextView) v.findViewById(R.id.txt_cname);
        }


        public void update(final int position) {


            // The list must hold no null elements, since toString is called on each one.
            txt_cname.setText(mPackageList.get(position).toString());

        }
    }

}
