package com.galnevo.converge.activity;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Spinner adapter over InterestActivity's flattened degree list (entries with "parent"/"child"
 * markers).
 */
public class MyAdapter extends ArrayAdapter<String> {

    public MyAdapter(Context context, int resource, ArrayList<String> objects) {
        super(context, resource, objects);
    }
}
