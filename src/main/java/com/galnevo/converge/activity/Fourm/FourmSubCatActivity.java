/*
 * Shows a searchable list of forum subcategories passed in through the launching intent. onCreate
 * reads the parcelled list into categories, copies it into tempcategories, and binds
 * tempcategories to a ForumsSubCategoriesAdapter. The search box's watcher later refills that same
 * list in place and tells the adapter to redraw, so the rows on screen follow whatever
 * tempcategories holds.
 */
package com.galnevo.converge.activity.Fourm;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.adapter.Forum.ForumsSubCategoriesAdapter;
import com.galnevo.converge.dataset.Fourms.Category;
import com.galnevo.converge.util.Constant;

import java.util.ArrayList;

public class FourmSubCatActivity  extends BaseActivityNew{

    Context context;
    LinearLayout ll_share;
    RecyclerView rv_members, rv_related;
    TextView toolbar_title;
    ImageView img_back,img_edit;
    private Dialog mProgressDialog;
    String tab_select = "";
    /**
     * Full list from the intent. The search filter reads it but never changes it; tempcategories
     * is the visible subset that the adapter is bound to.
     */
    ArrayList<Category> categories = new ArrayList<>();
    ForumsSubCategoriesAdapter mCounselorAdapter1;
    EditText searchView;
    ArrayList<Category> tempcategories = new ArrayList<>();
    ArrayList<Category> subcategory;
    String from = "";
    String name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_forum);
        context = this;

        Toolbar toolbar = findViewById(R.id.seminartoolbar);
        toolbar_title = toolbar.findViewById(R.id.toolbar_title);
        img_back = toolbar.findViewById(R.id.img_back);
        rv_members = findViewById(R.id.rv_members);
        rv_related = findViewById(R.id.rv_related);
        img_edit = findViewById(R.id.img_edit);
        searchView = findViewById(R.id.auto_search);
        ll_share = findViewById(R.id.ll_share);
        img_back.setImageDrawable(getResources().getDrawable(R.drawable.ic_close_icon));
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Matching is a case-insensitive substring test. Typing "Ma" becomes "ma", which
                // keeps names such as "Math" and "Grammar" and drops "History".
                String text = s.toString().toLowerCase();
                tempcategories.clear();
                if (text.length() > 0) {
                    for (int i = 0; i < categories.size(); i++) {
                        if (categories.get(i).name.toLowerCase().contains(text)) {
                            tempcategories.add(categories.get(i));
                        }
                    }
                }else {
                    tempcategories.addAll(categories);
                }
                // Only the contents of tempcategories change here, never the list object handed to
                // the adapter, and a full refresh follows.
                mCounselorAdapter1.notifyDataSetChanged();

            }
        });
        try {
            // If the "subcategory" extra is absent, addAll throws on the null list. The catch
            // swallows it and tempcategories stays empty, so no rows are shown.
            categories = getIntent().<Category>getParcelableArrayListExtra("subcategory");
            tempcategories.addAll(categories);
        }catch (Exception e){

        }
        // from and name stay empty strings when their extras are missing. name becomes the toolbar
        // title, and from is passed on to the adapter.
        if (getIntent().getStringExtra("from") != null) {
           from =  getIntent().getStringExtra("from");
        }
        if (getIntent().getStringExtra("name") != null) {
            name =  getIntent().getStringExtra("name");
        }
        toolbar_title.setText(name);
        Constant.log("nana111",String.valueOf(tempcategories.size()));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(FourmSubCatActivity.this);
        rv_related.setLayoutManager(linearLayoutManager);
        // The adapter receives the filtered list together with the context, this activity and the
        // from value.
        mCounselorAdapter1 = new
                ForumsSubCategoriesAdapter(context,tempcategories ,FourmSubCatActivity.this,from);
        rv_related.setAdapter(mCounselorAdapter1);
        rv_related.invalidate();
    }


}
