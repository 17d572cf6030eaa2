/*
 * Shows a SearchView that, on submit, filters the adapter by the query when list holds it exactly,
 * and otherwise shows a "No Match found" toast.
 */
package com.galnevo.converge.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.SearchView;
import android.widget.Toast;

import com.galnevo.converge.R;

import java.util.ArrayList;

public class SearchActivity extends BaseActivityNew {

    SearchView searchView;
    ArrayList<String> list = new ArrayList<>();
    ArrayAdapter<String> adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_search);
        searchView = (SearchView) findViewById(R.id.searchView);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            public boolean onQueryTextSubmit(String query) {
                // ArrayList.contains needs an exact, case-sensitive match of the whole query.
                // Returning false leaves SearchView's default submit handling in place.
                if (list.contains(query)){
                    adapter.getFilter().filter(query);
                }else{
                    Toast.makeText(SearchActivity.this, "No Match found",Toast.LENGTH_LONG).show();
                }
                return false;
            }

            // Typing alone does no filtering; only a submitted query is checked.
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
    }
}
