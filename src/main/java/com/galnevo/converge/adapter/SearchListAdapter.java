/*
 * Fills the rows of a list view with a name and a profile image for each SearchModel. Rows are
 * recycled: a new row is inflated only when the list passes no old view, and the looked-up child
 * views travel with the row in its tag as a ViewHolder. Each bind resets both the text and the
 * image visibility, so a recycled row never keeps the previous item's content. Images load through
 * Glide with the avatar as placeholder and error image.
 */
package com.galnevo.converge.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galnevo.converge.R;
import com.galnevo.converge.dataset.SearchModel;

import java.util.List;

public class SearchListAdapter extends ArrayAdapter<SearchModel> {

    private final Activity context;
    private final List<SearchModel> list;

    /**
     * Keeps the caller's list reference, not a copy, and getView reads items from that same list
     * by position.
     */
    public SearchListAdapter(Activity context, List<SearchModel> aList) {
        super(context, R.layout.adapter_search_list_row, aList);
        this.context = context;
        list = aList;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // reuse views
        if (view == null) {
            LayoutInflater inflater = context.getLayoutInflater();
            // Inflating with a null parent means the root's layout_ attributes from the XML are
            // not applied against the list view.
            view = inflater.inflate(R.layout.adapter_search_list_row, null);
            viewHolder = new ViewHolder();
            viewHolder.txt_name = (TextView) view.findViewById(R.id.txt_name);
            viewHolder.img_profile = (ImageView) view.findViewById(R.id.img_profile);
            view.setTag(viewHolder);
        }
        // Read back for both branches, so a fresh row and a recycled row reach the fill code the
        // same way.
        viewHolder = (ViewHolder) view.getTag();
        // fill data

        try {
            // A null name clears the text from whatever row this view last showed.
            if (list.get(position).getName() != null) {
                viewHolder.txt_name.setText(list.get(position).getName());
            } else {
                viewHolder.txt_name.setText("");
            }
        } catch (Exception e) {
        }
        // A null or empty image string hides the image view instead of loading. Setting visibility
        // in both branches stops a recycled row from staying hidden or visible from its last item.
        if (list.get(position).getImage() != null && !list.get(position).getImage().isEmpty()) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.avatar)
                    .error(R.mipmap.avatar);
            // The avatar shows while the load runs and stays if it fails.
            Glide.with(context).load(list.get(position).getImage()).apply(options).into(viewHolder.img_profile);
            viewHolder.img_profile.setVisibility(View.VISIBLE);
        }else viewHolder.img_profile.setVisibility(View.GONE);


        return view;
    }
    static class ViewHolder {
        protected TextView txt_name;
        protected ImageView img_profile;


    }
}
