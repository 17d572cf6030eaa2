/*
 * Search screen for forum topics within one category. Each edit that leaves the query box longer
 * than three characters sends a keyword search, and the results fill a RecyclerView or reveal a
 * no-data panel. category_id and siteData arrive as intent extras; category_id is sent with every
 * search and passed to the result adapter. getTopiclisting keeps only the newest request in
 * searchCall: it cancels the previous call and ignores any response whose call is not the current
 * one, so a late reply cannot overwrite newer results.
 */
package com.galnevo.converge.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.adapter.Forum.ForumsSearchAdapter;
import com.galnevo.converge.dataset.Fourms.Category1;
import com.galnevo.converge.dataset.Fourms.SerachTopicResponse;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.util.Constant;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FourmSearchActivity extends BaseActivityNew {
    EditText searchView;
    ArrayAdapter<String> adapter;
    ForumsSearchAdapter forumsMainAdapter;
    RecyclerView rv_forums;
    RelativeLayout noData;
    ArrayList<String> list;
    private Dialog mProgressDialog;
    ArrayList<Category1> siteData = new ArrayList<>();
    ImageView iv_back,iv_close;
    /**
     * Set to true when a search starts and to false when its response is handled; onFailure leaves
     * it unchanged.
     */
    boolean apicall = false;
    /**
     * Category filter sent with each search; it becomes null when the launching intent lacks the
     * extra.
     */
    String category_id="";
    /**
     * The most recent search call, used both to cancel the previous request and to drop stale
     * responses.
     */
    private Call<SerachTopicResponse> searchCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_search_listitem4);
        searchView = (EditText) findViewById(R.id.searchView);
        rv_forums = (RecyclerView) findViewById(R.id.rv_forums);
        noData = (RelativeLayout) findViewById(R.id.noData);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_close = (ImageView) findViewById(R.id.iv_close);

        if (getIntent() != null) {
            category_id=getIntent().getStringExtra("category_id");
        }
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires onTextChanged with length 0, which starts no search, so
                // the last results stay on screen.
                searchView.setText("");
            }
        });




        if (getIntent() != null) {
            // Replaces the empty default list; the result is null when the extra is missing.
            siteData = getIntent().getParcelableArrayListExtra("siteData");
        }


        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });




        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Search once the query is longer than three characters
                if (s.length() > 3) {
                    // The length test counts the raw text, but the keyword sent is trimmed, so "ab
                    // " (four characters) searches for "ab".
                    getTopiclisting(searchView.getText().toString().trim(),category_id);

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Each call cancels any search still in flight before enqueuing a new one, so fast typing
     * keeps one live request at a time.
     */
    public void getTopiclisting(String keyword,String category_id) {
        /*Topic Api*/
        try {
            apicall = true;
            if (searchCall != null) {
                searchCall.cancel();
            }
            searchCall = ApiClient.getClient().create(ApiInterface.class)
                    .getTopicSearchnew(category_id,keyword.trim());
            searchCall.enqueue(new Callback<SerachTopicResponse>() {
                        @Override
                        public void onResponse(Call<SerachTopicResponse> call, Response<SerachTopicResponse> response) {
                            // Replies from a superseded call are dropped. For example, typing
                            // "java" and then "javas" cancels the first call, and if its reply
                            // still arrives it no longer matches searchCall.
                            if (call != searchCall) {
                                return;
                            }
                            apicall = false;
                            int status_code = response.code();
                            if (status_code == 401) {
                                // On 401 the token is refreshed through the session held
                                // statically on DashboardActivity; the list is not updated,
                                // because the code is not 200.
                                Constant.getToken(DashboardActivity.session);
                            }
                            Constant.hideProgressBar(mProgressDialog);
                            if (status_code == 200) {
                                try {
                                    Log.e("status_code",""+status_code);
                                    // A null body or topics list throws here and is caught below,
                                    // which shows the no-data panel.
                                    if (response.body().topics.size()>0)
                                    {
                                        rv_forums.setVisibility(View.VISIBLE);
                                        noData.setVisibility(View.GONE);


                                        // A new adapter and layout manager are set for each result
                                        // set instead of updating the existing adapter.
                                        forumsMainAdapter = new ForumsSearchAdapter(FourmSearchActivity.this, response.body().topics,category_id);
                                        rv_forums.setLayoutManager(new LinearLayoutManager(FourmSearchActivity.this));
                                        rv_forums.setAdapter(forumsMainAdapter);
                                    }
                                    else {
                                        rv_forums.setVisibility(View.GONE);
                                        noData.setVisibility(View.VISIBLE);
                                    }


                                } catch (Exception e) {
                                    rv_forums.setVisibility(View.GONE);
                                    noData.setVisibility(View.VISIBLE);
                                    Constant.hideProgressBar(mProgressDialog);
                                    e.printStackTrace();
                                }

                            }
                            else {
                                // Any code other than 200, including 401, shows the no-data panel.
                                rv_forums.setVisibility(View.GONE);
                                noData.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onFailure(Call<SerachTopicResponse> call, Throwable t) {
                            // Failures, including Retrofit's callback for a cancelled superseded
                            // call, only hide the progress dialog and leave the current list as it
                            // is.
                            Constant.hideProgressBar(mProgressDialog);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }
}
