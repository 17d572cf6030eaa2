/*
 * Shows forum categories for the user to pick, with a search box that filters them by name.
 * onCreate reads "from" and a siteData list from the Intent and picks a loader: getCategoryUni for
 * the UniversityFinder and CareerExplore flows, and getCategory otherwise. Each loader fetches
 * categories over Retrofit, fills categories and tempcategories, and binds tempcategories to a
 * ForumsCategoriesAdapter that also receives siteData and from. The text watcher rebuilds
 * tempcategories in place from categories, so the adapter keeps the same list object. A static
 * fourmSelectActivity field points at the live instance until onDestroy clears it.
 */
package com.galnevo.converge.activity.Fourm;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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
import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.adapter.Forum.ForumsCategoriesAdapter;
import com.galnevo.converge.dataset.Fourms.Category;
import com.galnevo.converge.dataset.Fourms.Category1;
import com.galnevo.converge.dataset.Fourms.CategoryListResponse;
import com.galnevo.converge.dataset.Fourms.CategoryResponse;
import com.galnevo.converge.dataset.Fourms.SiteData;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.util.Constant;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FourmSelectActivity extends BaseActivityNew {
    TextView toolbar_title;
    ImageView img_back, img_edit;
    String tab_select = "";
    RecyclerView rv_members, rv_related;
    ForumsCategoriesAdapter mCounselorAdapter1;
    /**
     * Static handle to the running screen, assigned in onCreate.
     */
    public static FourmSelectActivity fourmSelectActivity;
    EditText searchView;
    LinearLayout ll_share;
    private Dialog mProgressDialog;
    Context context;

    /**
     * categories is the source list the search box filters. tempcategories is the list handed to
     * the adapter.
     */
    ArrayList<Category> categories = new ArrayList<>();
    /**
     * The adapter holds this exact object, so filtering clears and refills it rather than
     * assigning a new list.
     */
    ArrayList<Category> tempcategories = new ArrayList<>();

    String from = "";
    /**
     * Site categories passed in by the launcher, and also handed to the adapter. In the career
     * flow they supply the name, slug and id of each subcategory row.
     */
    ArrayList<Category1> siteData = new ArrayList<>();
    /**
     * Only getCategory stores its call here; getCategoryUni uses a local variable.
     */
    Call<CategoryResponse> call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_forum);
        context = this;
        fourmSelectActivity = this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.seminartoolbar);
        toolbar_title = toolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setText("Select Category");
        img_back = toolbar.findViewById(R.id.img_back);
        rv_members = (RecyclerView) findViewById(R.id.rv_members);
        rv_related = (RecyclerView) findViewById(R.id.rv_related);
        img_edit = (ImageView) findViewById(R.id.img_edit);
        searchView = (EditText) findViewById(R.id.auto_search);
        ll_share = (LinearLayout) findViewById(R.id.ll_share);

        img_back.setImageDrawable(getResources().getDrawable(R.drawable.ic_close_icon));
        img_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Matching is a case-insensitive substring test. Typing "eng" keeps both
                // "Engineering" and "Mechanical Engineering", and clearing the box restores every
                // loaded entry. Before a loader finishes, categories is empty, so the list stays
                // empty.
                final String filterText = s.toString().toLowerCase();
                tempcategories.clear();
                if (filterText.length() > 0) {
                    for (int i = 0; i < categories.size(); i++) {
                        if (categories.get(i).name.toLowerCase().contains(filterText)) {
                            tempcategories.add(categories.get(i));
                        }
                    }
                } else {
                    tempcategories.addAll(categories);
                }

                // Still null until a loader's successful response has built the adapter.
                if (mCounselorAdapter1 != null) {
                    mCounselorAdapter1.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Guarded so that from keeps its empty default when the extra is absent, which routes to
        // getCategory.
        if (getIntent().getStringExtra("from") != null) {
            from = getIntent().getStringExtra("from");
        }
        if (getIntent() != null) {
            // getParcelableArrayListExtra returns null when the extra is absent, and that null
            // replaces the empty default list.
            siteData = getIntent().getParcelableArrayListExtra("siteData");
        }

        Constant.log("nnnnnn",from);

        // The comparison ignores case. Any other value, including the empty default, loads the
        // general category list.
        if (from.equalsIgnoreCase("UniversityFinder") || from.equalsIgnoreCase("CareerExplore")) {
            getCategoryUni();
        } else {
            getCategory();
        }




    }

    /**
     * Fetches site categories into siteData, then makes the same loader choice as onCreate. b
     * decides whether a progress dialog is opened first.
     */
    private void getSiteData(boolean b) {

        try {
            if (b){
                mProgressDialog = Constant.showProgressBar("Please Wait..", context, mProgressDialog);
            }


            ApiInterface apiInterface = ApiClient.getDiscoursClient().create(ApiInterface.class);

            Call<SiteData> callForecast = apiInterface.getSiteData("YOUR_DISCOURSE_API_KEY",
                    "System", "application/json");
            callForecast.enqueue(new Callback<SiteData>() {
                @Override
                public void onResponse(Call<SiteData> call, Response<SiteData> response) {

                    int status_code = response.code();
                    // A 401 triggers a token refresh through Constant.getToken. Since it is not
                    // 200, nothing else happens beyond closing the dialog.
                    if (status_code == 401) {
                        Constant.getToken(DashboardActivity.session);
                    }
                    Constant.hideProgressBar(mProgressDialog);
                    if (status_code == 200) {
                        try {
                            Log.e("status_code", "" + status_code);
                            siteData = response.body().categories;
                            if (from.equalsIgnoreCase("UniversityFinder") || from.equalsIgnoreCase("CareerExplore")) {
                                getCategoryUni();
                            }else {
                                getCategory();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onFailure(Call<SiteData> call, Throwable e) {
                    Constant.hideProgressBar(mProgressDialog);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }

    }
    /**
     * Loads the full category list and keeps only entries that are not read-restricted and that
     * have children. No dialog is opened here, so hideProgressBar acts on whatever mProgressDialog
     * last held.
     */
    private void getCategory() {
        try {

            ApiInterface apiInterface = ApiClient.getDiscoursClient().create(ApiInterface.class);

            call = apiInterface.fetchCategory("YOUR_DISCOURSE_API_KEY",
                    Constant.api_username, "application/json");
            call.enqueue(new Callback<CategoryResponse>() {
                @Override
                public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {

                    int status_code = response.code();
                    if (status_code == 401) {
                        Constant.getToken(DashboardActivity.session);
                    }
                    Constant.hideProgressBar(mProgressDialog);
                    if (status_code == 200) {
                        try {
                            Log.e("status_code", "" + status_code);

                            categories = response.body().categoryList.categories;
                            // Example: of three categories, one restricted, one without children
                            // and one open with children, only the third is added to
                            // tempcategories.
                            for (int i = 0; i < categories.size(); i++) {
                                if (!categories.get(i).readRestricted) {
                                    if (categories.get(i).hasChildren) {
                                        tempcategories.add(categories.get(i));
                                    }
                                }
                            }
                            // categories gets a separate copy of the kept entries, so the search
                            // box can clear tempcategories and refill it from this copy without
                            // losing the source.
                            categories = new ArrayList<>(tempcategories);

                            LinearLayoutManager linearlayout = new LinearLayoutManager(FourmSelectActivity.this);
                            rv_related.setLayoutManager(linearlayout);

                            // The adapter receives tempcategories itself, which is the list the
                            // search box edits.
                            mCounselorAdapter1 = new ForumsCategoriesAdapter(context,
                                    tempcategories, FourmSelectActivity.this, siteData, from);
                            rv_related.setAdapter(mCounselorAdapter1);

                            rv_related.invalidate();




                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onFailure(Call<CategoryResponse> call, Throwable e) {
                    Constant.hideProgressBar(mProgressDialog);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }

    }

    /**
     * Asks the client from ApiClient.getClient for one section's category tree. The section is
     * "university" for UniversityFinder and "career" otherwise; from onCreate that otherwise case
     * means CareerExplore.
     */
    private void getCategoryUni() {
        try {

            String category_id;
            if (from.equalsIgnoreCase("UniversityFinder")) {
                category_id = "university";
            } else {
                category_id = "career";
            }


            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

            Call<CategoryListResponse> call = apiInterface.getCatSubcategories(Constant.api_username, category_id);
            call.enqueue(new Callback<CategoryListResponse>() {
                @Override
                public void onResponse(Call<CategoryListResponse> call, Response<CategoryListResponse> response) {

                    int status_code = response.code();
                    if (status_code == 401) {
                        Constant.getToken(DashboardActivity.session);
                    }
                    Constant.hideProgressBar(mProgressDialog);
                    if (status_code == 200) {
                        try {
                            Log.e("status_code", "" + status_code);
                            // Cleared first so a repeated load does not append to rows from an
                            // earlier one.
                            tempcategories.clear();

                            categories = response.body().categories;
                            if (from.equalsIgnoreCase("CareerExplore")) {

                                // one entry per subcategory id that matches a site category
                                for (int i = 0; i < categories.size(); i++) {
                                    // For each subcategory id, every siteData entry is checked, so
                                    // rows come out in category order and then subcategory-id
                                    // order. Example: a category with subcategory ids 7 and 9,
                                    // against siteData holding ids 9 and 12, yields one row for id
                                    // 9. That row carries the siteData name, slug and id, together
                                    // with the parent's id and slug.
                                    for (int k = 0; k < categories.get(i).subcategoryIds.size(); k++) {
                                        for (int j = 0; j < siteData.size(); j++) {
                                            if (categories.get(i).subcategoryIds.get(k).equals(siteData.get(j).id)) {
                                                Category cat_rec = new Category();
                                                Constant.log("nanaanan",siteData.get(j).name);
                                                cat_rec.id = categories.get(i).id;
                                                cat_rec.name = siteData.get(j).name;
                                                cat_rec.name = siteData.get(j).name;
                                                cat_rec.slug = categories.get(i).slug;
                                                cat_rec.subcat_slug = siteData.get(j).slug;
                                                cat_rec.subcat_id = siteData.get(j).id;
                                                tempcategories.add(cat_rec);
                                                Constant.log("nana11",String.valueOf(tempcategories.size()));
                                            }
                                        }
                                    }

                                }
                                // categories now holds the returned parent entries followed by the
                                // built rows, and this combined list is what the search box
                                // filters.
                                categories.addAll(tempcategories);
                                LinearLayoutManager linearlayout = new LinearLayoutManager(FourmSelectActivity.this);
                                rv_related.setLayoutManager(linearlayout);

                            } else {
                                // In the university flow the returned categories are shown
                                // unchanged, one row each.
                                for (int i = 0; i < categories.size(); i++) {
                                    tempcategories.add(categories.get(i));
                                }
                                LinearLayoutManager linearlayout = new LinearLayoutManager(FourmSelectActivity.this);
                                rv_related.setLayoutManager(linearlayout);
                            }
                            // Rebuilt on every successful load, so the text watcher always
                            // notifies the adapter that holds the current tempcategories.
                            mCounselorAdapter1 = new ForumsCategoriesAdapter(context,
                                    tempcategories, FourmSelectActivity.this, siteData, from);
                            rv_related.setAdapter(mCounselorAdapter1);
                            rv_related.invalidate();




                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onFailure(Call<CategoryListResponse> call, Throwable e) {
                    Constant.hideProgressBar(mProgressDialog);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }

    }

    @Override
    public void onDestroy() {
        // The static reference is cleared only if it still points at this instance, so an older
        // instance being destroyed does not wipe a newer one's reference.
        if (fourmSelectActivity == this) {
            fourmSelectActivity = null;
        }
        super.onDestroy();
    }


}
