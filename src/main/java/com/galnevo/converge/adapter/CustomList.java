/*
 * Fills a ListView-style list in which each row pairs a title from career with an icon from
 * imageId at the same index, and marks some rows with a lock symbol. The positions to lock come
 * from lockedPosition; a null list locks none.
 */
package com.galnevo.converge.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnevo.converge.R;

import java.util.ArrayList;

public class CustomList extends ArrayAdapter<String> {
    private final Activity context;
    private final String[] career;
    private final Integer[] imageId;
    private final ArrayList<Integer> lockedPosition;

    public CustomList(Activity context, String[] career, Integer[] imageId, ArrayList<Integer> lockedPosition) {
        super(context, R.layout.list_single, career);
        this.context = context;
        this.career = career;
        this.imageId = imageId;
        this.lockedPosition = lockedPosition;

    }

    @Override

    public View getView(int position, View view, ViewGroup parent) {
        // A new row is inflated on every call and the passed-in view is not reused. imageId must
        // have an entry for each index of career, or the lookup throws.
        LayoutInflater inflater = context.getLayoutInflater();
        View rowView = inflater.inflate(R.layout.list_single, null, true);
        TextView txtTitle = (TextView) rowView.findViewById(R.id.txt);
        ImageView imageView = (ImageView) rowView.findViewById(R.id.img);
        txtTitle.setText(career[position]);
        ImageView cIV_lock_symbol = rowView.findViewById(R.id.iv_locked);
        if(lockedPosition != null && lockedPosition.contains(position)) {
            cIV_lock_symbol.setVisibility(View.VISIBLE);
        } else {
            cIV_lock_symbol.setVisibility(View.GONE);
        }
        imageView.setImageResource(imageId[position]);

        return rowView;

    }
}
