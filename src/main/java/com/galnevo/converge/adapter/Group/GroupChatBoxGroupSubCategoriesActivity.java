/*
 * Shows the sub-categories of one group category, whose id and title arrive as the "id" and
 * "modulename" intent extras. Cached rows are read from the app's Realm store and shown at once
 * through GroupChatSubGroupCategoryAdapter while a network request for the same category runs.
 * When the request returns data, the rows are written to Realm, read back and the list is told to
 * redraw. The request sends the token, student id and user group from the session held statically
 * by GroupActivityFragment.
 */
package com.galnevo.converge.adapter.Group;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.dataset.Group.GroupCategories;
import com.galnevo.converge.dataset.Group.GroupCategoriesFull;
import com.galnevo.converge.fragment.Group.GroupActivityFragment;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.util.Constant;

import io.realm.RealmResults;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GroupChatBoxGroupSubCategoriesActivity extends AppCompatActivity {

    RecyclerView rv_categories;
    private final String TAG = GroupChatBoxGroupSubCategoriesActivity.class.getSimpleName();
    private RealmResults<GroupCategories> question_categories_list;
    GroupChatSubGroupCategoryAdapter groupExploreGridAdapter;
    String categoryId ="";
    TextView txtheader;
    ImageView search,menu,img_bck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_chat_box_group_categories);

        rv_categories = findViewById(R.id.rv_categories);

        String modulename = getIntent().getStringExtra("modulename");
        // getStringExtra returns null when the extra is absent, so categoryId can become null
        // despite its empty default.
        categoryId = getIntent().getStringExtra("id");

        Toolbar toolbar_actionbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar_actionbar);

        txtheader = (TextView) toolbar_actionbar.findViewById(R.id.txtheader);
        search = (ImageView) toolbar_actionbar.findViewById(R.id.search);
        menu = (ImageView) toolbar_actionbar.findViewById(R.id.menu);
        img_bck = (ImageView) findViewById(R.id.img_bck);

        txtheader.setText(modulename);
        search.setVisibility(View.GONE);
        menu.setVisibility(View.GONE);

        // The back icon only closes this screen.
        img_bck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GroupChatBoxGroupSubCategoriesActivity.this.finish();
            }
        });

        getDummyData();
    }

    private void getDummyData() {

        // Reads whatever is already cached for this category, so the list can appear before the
        // network answers.
        question_categories_list = BaseActivityNew.realmOperation.fetchGroupCategoriesData(categoryId);

        // The request starts before the adapter is built. Its callback, which uses the adapter,
        // runs later on the main thread, after onCreate has returned.
        loadSubCategoryList();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_categories.setLayoutManager(layoutManager);
        // The two-argument constructor leaves rows enabled, so tapping one always opens the
        // category search.
        groupExploreGridAdapter = new GroupChatSubGroupCategoryAdapter(this, question_categories_list);
        rv_categories.setAdapter(groupExploreGridAdapter);
    }

    public void loadSubCategoryList() {

        try {

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

            Call<GroupCategoriesFull> call;

            call = apiService.loadGroupCategories(GroupActivityFragment.mSession.getTokenId(), GroupActivityFragment.mSession.getStudentId(), GroupActivityFragment.mSession.getUserGroup(), categoryId);

            call.enqueue(new Callback<GroupCategoriesFull>() {
                @Override
                public void onResponse(Call<GroupCategoriesFull> call, final Response<GroupCategoriesFull> response) {
                    int statusCode = response.code();

                    // A 401 only calls Constant.getToken with the shared session; the request
                    // itself is not repeated here.
                    if (statusCode == 401) {

                        Constant.getToken(GroupActivityFragment.mSession);
                    }

                    try {
                        if (statusCode == 200) {

                            // The body's status is the string "true", compared ignoring case; any
                            // other status or an empty data list leaves the cached rows untouched.
                            // A null body throws here, and the surrounding catch prints it.
                            if (response.body().getStatus().equalsIgnoreCase("true")) {

                                if (response.body().getData().size() > 0) {

                                    // Rows are saved first and then re-queried by category id, so
                                    // the list shows the stored version, not the raw response.
                                    BaseActivityNew.realmOperation.insertAllGroupCategoriesData(response.body().getData());

                                    Constant.log(TAG, "Response Size: " + response.body().getData().size());

                                    question_categories_list = BaseActivityNew.realmOperation.fetchGroupCategoriesData(categoryId);

                                    Constant.log(TAG, "Group Size: " + question_categories_list.size());

                                    groupExploreGridAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<GroupCategoriesFull> call, Throwable t) {
                    // Network failures are only logged.
                    Constant.log("API Error", t.toString());
                }
            });
        } catch (Exception e) {
            // This catch covers building the client and the request.
            e.printStackTrace();
        }
    }
}
