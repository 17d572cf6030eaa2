/*
 * Backs a list of strings with univsel_admit_child rows. The holder binds no data, so each row
 * shows its layout as inflated, and the row count equals the list size.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.fragment.UniversityAdmitsFragment;

import java.util.ArrayList;

public class UnivesityAdmitsAdapter extends RecyclerView.Adapter<UnivesityAdmitsAdapter.UnivesityAdmitsViewHolder>{
    private Context mContext;
    private LayoutInflater inflater;
    private ArrayList<String> mPackageList;

    UniversityAdmitsFragment mFragment;

    public UnivesityAdmitsAdapter(Context mContext, ArrayList<String> mPackageList, UniversityAdmitsFragment mFragment) {
        this.mContext = mContext;
        // The inflater is created from the constructor's context, so the null check in
        // onCreateViewHolder only applies if that creation gave null.
        this.inflater = LayoutInflater.from(mContext);
        this.mPackageList = mPackageList;
        this.mFragment = mFragment;
    }

    @Override
    public UnivesityAdmitsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) inflater = LayoutInflater.from(parent.getContext());
        // Inflating with the parent means the root's layout params are resolved against the
        // RecyclerView.
        return new  UnivesityAdmitsViewHolder(inflater.inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(UnivesityAdmitsViewHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null because size() is called on it directly.
        return mPackageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The returned layout id doubles as the view type and is inflated directly in
        // onCreateViewHolder.
        return R.layout.univsel_admit_child;
    }

    public class UnivesityAdmitsViewHolder extends RecyclerView.ViewHolder{

        public UnivesityAdmitsViewHolder(View itemView){
            super(itemView);

        }
        public void update(final int position){

        }
    }
}
