/*
 * Shows the subcategories of one group category, taking the category id and the header title from
 * the launching intent's "id" and "modulename" extras. Rows already cached in the Realm store for
 * that id are shown first. A Retrofit request then asks the server for the current list. A
 * successful, non-empty reply is written into the store, read back, and the adapter is told to
 * redraw. The request uses the token, student id and user group of the static session held by
 * GroupActivityFragment, so that session must be set before this screen opens.
 */
package com.galnevo.converge.activity.Group;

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
import com.galnevo.converge.adapter.Group.GroupChatSubGroupCategoryAdapter;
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

    private final String TAG = GroupChatBoxGroupSubCategoriesActivity.class.getSimpleName();

    RecyclerView rv_categories;
    TextView txtheader;
    ImageView search,menu,img_bck;
    GroupChatSubGroupCategoryAdapter groupExploreGridAdapter;
    /**
     * Set from the "id" extra in onCreate and used both as the Realm filter and as the last
     * request argument; getStringExtra gives null when the extra is absent.
     */
    String categoryId = "";

    /**
     * Realm query result for categoryId; the network callback reassigns it after writing fresh
     * rows.
     */
    private RealmResults<GroupCategories> question_categories_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_chat_box_group_categories);

        rv_categories = findViewById(R.id.rv_categories);

        String moduleName = getIntent().getStringExtra("modulename");
        categoryId = getIntent().getStringExtra("id");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        txtheader = toolbar.findViewById(R.id.txtheader);
        search = toolbar.findViewById(R.id.search);
        menu = toolbar.findViewById(R.id.menu);
        img_bck = findViewById(R.id.img_bck);

        txtheader.setText(moduleName);
        search.setVisibility(View.GONE);
        menu.setVisibility(View.GONE);

        img_bck.setOnClickListener(view -> finish());

        getDummyData();
    }

    private void getDummyData() {

        question_categories_list = BaseActivityNew.realmOperation.fetchGroupCategoriesData(categoryId);
        // The request is only queued here. Retrofit on Android delivers the callback on the main
        // thread after onCreate has returned, so the adapter created below already exists when
        // notifyDataSetChanged runs.
        loadSubCategoryList();

        LinearLayoutManager llm = new LinearLayoutManager(GroupChatBoxGroupSubCategoriesActivity.this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);

        rv_categories.setLayoutManager(llm);

        groupExploreGridAdapter = new GroupChatSubGroupCategoryAdapter(GroupChatBoxGroupSubCategoriesActivity.this, question_categories_list);
        rv_categories.setAdapter(groupExploreGridAdapter);
    }

    public void loadSubCategoryList() {
        try {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<GroupCategoriesFull> call = apiService.loadGroupCategories(GroupActivityFragment.mSession.getTokenId(), GroupActivityFragment.mSession.getStudentId(), GroupActivityFragment.mSession.getUserGroup(), categoryId);
            call.enqueue(new Callback<GroupCategoriesFull>() {
                @Override
                public void onResponse(Call<GroupCategoriesFull> call, Response<GroupCategoriesFull> response) {
                    int code = response.code();
                    // A 401 asks Constant.getToken for a new token, but the call is not repeated,
                    // so this reply leaves the cached rows on screen unchanged.
                    if (code == 401) {
                        Constant.getToken(GroupActivityFragment.mSession);
                    }
                    try {
                        if (code == 200) {
                            // Status is compared as text, ignoring case. An empty data list leaves
                            // both the store and the shown rows as they are. A missing body or
                            // field throws inside this try and is only printed.
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                if (response.body().getData().size() > 0) {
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
                    // A network failure is only logged, and the rows already loaded from the store
                    // stay on screen.
                    Constant.log("API Error", t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
