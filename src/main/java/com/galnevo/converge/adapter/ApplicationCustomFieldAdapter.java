/*
 * Shows a list of CustomField entries as title and value rows in a RecyclerView, using one
 * applicationforfilling_info_child layout per entry. getItemViewType returns that layout's
 * resource id, and onCreateViewHolder inflates whatever id it receives, so the view type doubles
 * as the layout. On each bind the holder reads the entry at its position from the adapter's list,
 * and a null list yields zero rows.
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

public class ApplicationCustomFieldAdapter extends RecyclerView.Adapter<ApplicationCustomFieldAdapter.FAQViewHolder> {

    List<CustomField> mPackageList;
    private Context mContext;
    private LayoutInflater inflater;

    public ApplicationCustomFieldAdapter(Context context, List<CustomField> data) {
        this.mContext = context;
        this.mPackageList = data;
    }

    @Override
    public FAQViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        return new FAQViewHolder(inflater.inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(FAQViewHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        return mPackageList == null ? 0 : mPackageList.size();
    }

    public class FAQViewHolder extends RecyclerView.ViewHolder {
        TextView txt_title, txt_value;

        public FAQViewHolder(View view) {
            super(view);

            txt_title = (TextView) view.findViewById(R.id.txt_name);
            txt_value = (TextView) view.findViewById(R.id.txt_val);
        }

        public void update(final int pos) {
            txt_title.setText(mPackageList.get(pos).getTitle());
            // The value is parsed as HTML, so any markup in it is rendered as styled text instead
            // of being shown literally.
            txt_value.setText(Html.fromHtml(mPackageList.get(pos).getValue()));

        }

    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.applicationforfilling_info_child;
    }
}
