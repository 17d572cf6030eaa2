/*
 * Shows a list of CustomField entries as title and value rows in a RecyclerView, all using one row
 * layout. The adapter reads the list it was given at construction on every count and bind, so
 * changes to that list show after a notify call. The holder is an inner class so that it can read
 * that list directly.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.CustomField;

import java.util.List;

public class UniversityInfoAdapter extends RecyclerView.Adapter<UniversityInfoAdapter.FAQViewHolder> {
    private LayoutInflater inflater;
    private Context mContext;
    List<CustomField> mPackageList;

    public UniversityInfoAdapter(Context context, List<CustomField> packageList) {
        mContext = context;
        mPackageList = packageList;
    }

    @Override
    public FAQViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is built once from the parent's context and reused for every later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // viewType is the layout resource id returned by getItemViewType, so it is inflated
        // directly.
        return new FAQViewHolder(inflater.inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(FAQViewHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty view instead of failing.
        if (mPackageList == null)
            return 0;
        else
            return mPackageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.univ_info_child;
    }

    public class FAQViewHolder extends RecyclerView.ViewHolder {
        TextView txt_title, txt_value;

        public FAQViewHolder(View v) {
            super(v);
            txt_title = (TextView) v.findViewById(R.id.txt_title);
            txt_value = (TextView) v.findViewById(R.id.txt_value);
        }

        public void update(final int position) {
            txt_title.setText(mPackageList.get(position).getTitle());
            // The value holds HTML markup and is rendered as styled text. A null value clears the
            // text.
            if (mPackageList.get(position).getValue() != null)
            txt_value.setText(Html.fromHtml(mPackageList.get(position).getValue()));
            else
            txt_value.setText("");
        }

    }
}
