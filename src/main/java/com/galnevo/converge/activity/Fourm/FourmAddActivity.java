/*
 * Screen for creating a new forum topic or editing an existing one, chosen by the "from" intent
 * extra. In add mode the user types a title and description and may pick tags; edit mode prefills
 * the title, tags and category from the intent and loads the first post's text from the forum
 * server. At start-up, tags and site categories load in parallel. When the site categories arrive
 * they start a second request that builds a flat "Parent > Sub" category list. Saving a new topic
 * sends a single create call; saving an edit sends the topic update first and then edits the first
 * post, and the screen finishes only when that second call succeeds.
 */
package com.galnevo.converge.activity.Fourm;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.adapter.Forum.CategoryListAdapter;
import com.galnevo.converge.adapter.Forum.TagsListAdapter;
import com.galnevo.converge.adapter.TagSelectedAdapter;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.Fourms.Category;
import com.galnevo.converge.dataset.Fourms.Category1;
import com.galnevo.converge.dataset.Fourms.CategoryDetailsResponse;
import com.galnevo.converge.dataset.Fourms.CategoryListResponse;
import com.galnevo.converge.dataset.Fourms.CategoryResponse;
import com.galnevo.converge.dataset.Fourms.EditTopicModel;
import com.galnevo.converge.dataset.Fourms.MsgTopicResponse;
import com.galnevo.converge.dataset.Fourms.PostEditModel;
import com.galnevo.converge.dataset.Fourms.PostModel;
import com.galnevo.converge.dataset.Fourms.SingalTopicResponse;
import com.galnevo.converge.dataset.Fourms.SiteData;
import com.galnevo.converge.dataset.Fourms.Tag;
import com.galnevo.converge.dataset.Fourms.TagsResponse;
import com.galnevo.converge.dataset.MSGStatus;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.URLImageParser;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps all form and lookup state in fields shared by the click listeners and the asynchronous
 * Retrofit callbacks. The callbacks run on the main thread and overwrite these fields whenever
 * responses arrive.
 */
public class FourmAddActivity extends BaseActivityNew {

    RelativeLayout all_Categories;
    ImageView img_back;
    TextView toolbar_title, txt_Category, tv_Username, ivCat,txt_tag;
    private FourmAddActivity self;
    Button btn_proceed;
    Context context;
    EditText edt_title,et_desc;
    RecyclerView rv_related, rv_members,rv_interestimage;
    CategoryListAdapter mPurposeAdapter;
    RecyclerView mCouncelorRecycler;
    private Dialog mProgressDialog;
    SingalTopicResponse res;
    /**
     * Topic id used by the fetch, update and post-edit calls. It is null in add mode, because only
     * the edit branch of onCreate assigns it (default 0 when the extra is missing).
     */
    Integer id;
    RecyclerView tagsRecycler;
    TagSelectedAdapter tagSelectedAdapter;
    /**
     * Request bodies built when the proceed button is pressed: postModel for create,
     * postreplyModel and editTopicModel for the edit path. The fields are final, but their
     * contents are rewritten on each click.
     */
    final PostModel postModel = new PostModel();
    final PostEditModel postreplyModel = new PostEditModel();
    final EditTopicModel editTopicModel = new EditTopicModel();
    /**
     * from selects add ("add") or edit mode. frompage chooses which category source getSiteData
     * calls next. Both default to empty strings so the equalsIgnoreCase checks never meet null.
     */
    String from = "",frompage="";
    /**
     * tagsResponses is the full tag list after getTag merges grouped tags into it. temptags is
     * both the merge buffer in getTag and the filtered list shown by the tag dialog's adapter.
     */
    ArrayList<Tag> tagsResponses = new ArrayList<>();
    ArrayList<Tag> temptags = new ArrayList<>();
    ArrayList<Integer> subcategoryIds = new ArrayList<>();
    /**
     * Category id kept as a string; it is empty until the user picks a category or edit mode fills
     * it from the intent. It must hold digits before Integer.parseInt is applied on save.
     */
    String categoryId = "";
    String topic_slug = "";
    /**
     * Id of the topic's first post, taken from getTopiclisting. It stays 0 until that response
     * arrives, and editpost sends whatever value it holds at that time.
     */
    int post_id = 0;
    TagsListAdapter tagsListAdapter;
    /**
     * Index of the last "tags[n]" key written into coursefilter. It is public, so the adapters
     * that receive this activity can reach it.
     */
    public int arraysize = 0;
    String categoryname = "";
    /**
     * categories holds the flattened "Parent > Sub" list once a category response is processed.
     * tempcategories is the build buffer and, later, the filtered list bound to the category
     * dialog's adapter.
     */
    ArrayList<Category> categories = new ArrayList<>();
    ArrayList<Category> tempcategories = new ArrayList<>();
    public HashMap<String, String> tagsnew = new HashMap<>();
    /**
     * Selected tags as form fields keyed "tags[0]", "tags[1]", …, passed as the tag map to create
     * and update. A LinkedHashMap keeps insertion order, so selectedtags is rebuilt in the same
     * order as the keys.
     */
    public LinkedHashMap<String, String> coursefilter = new LinkedHashMap<>();
    /**
     * Display copy of the coursefilter values, shown as chips by TagSelectedAdapter in
     * rv_interestimage.
     */
    ArrayList<String> selectedtags = new ArrayList<>();
    /**
     * Category records from getSiteData. Both category builders look up each subcategory id here
     * to get its name and, in getCategory, its read restriction.
     */
    ArrayList<Category1> siteData = new ArrayList<>();

    /**
     * Binds views, fills the form from the intent in edit mode, wires the buttons and dialogs,
     * then starts the tag and site-data requests. Any exception in the intent handling is caught,
     * so the screen still opens with whatever was set before the failure.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fourm_add);
        context = this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.seminartoolbar);
        toolbar_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        img_back = (ImageView) toolbar.findViewById(R.id.img_back);
        img_back.setImageDrawable(getResources().getDrawable(R.drawable.ic_close_icon));
        all_Categories = findViewById(R.id.all_Categories);
        txt_Category = findViewById(R.id.txt_Category);
        txt_tag = findViewById(R.id.txt_tag);
        edt_title = findViewById(R.id.edt_title);
        et_desc = findViewById(R.id.et_desc);
        tv_Username = findViewById(R.id.tv_Username);
        ivCat = findViewById(R.id.ivCat);
        rv_interestimage = findViewById(R.id.rv_interestimage);

        btn_proceed = findViewById(R.id.btn_proceed);
        try {
            // Missing extras leave from and frompage as empty strings. Any value other than "add",
            // including empty, takes the edit branch below.
            if (getIntent().getStringExtra("from") != null) {
                from = getIntent().getStringExtra("from");
            }
            if (getIntent().getStringExtra("frompage") != null) {
                frompage = getIntent().getStringExtra("frompage");
            }
            // Add mode hides the category row; the category check on save still requires
            // categoryId to be non-empty.
            if (from.equalsIgnoreCase("add")) {
                all_Categories.setVisibility(View.GONE);
                btn_proceed.setText("+ Create Topic");
                toolbar_title.setText("Created a New Topic");
            } else {
                // This local id is the category id. The topic id is read separately into the field
                // this.id, which the local shadows inside this block.
                int id = getIntent().getIntExtra("categoryId", 0);
                topic_slug = getIntent().getStringExtra("slug");
                categoryId = String.valueOf(id);
                this.id = getIntent().getIntExtra("id",0);
                all_Categories.setVisibility(View.VISIBLE);
                btn_proceed.setText("Save");
                toolbar_title.setText("Edit Topic");
                edt_title.setText(getIntent().getStringExtra("title"));
                tv_Username.setText(getIntent().getStringExtra("name"));
                ivCat.setText(getIntent().getStringExtra("name"));
                txt_Category.setText(getIntent().getStringExtra("categoryname"));
                // If the "tags" extra is absent this list is null, and tags.size() throws. The
                // catch below handles it, so the rest of the edit setup, including
                // getTopiclisting, does not run.
                ArrayList<String> tags = getIntent().getStringArrayListExtra("tags");
                // Existing tags are sent as indexed form fields: tags[0], tags[1], ...
                for (int j = 0; j < tags.size(); j++) {
                    // The first tag gets index 0 and each later one the next index. For example,
                    // tags ["java","math"] give tags[0]=java and tags[1]=math, leaving arraysize
                    // at 1.
                    if (coursefilter.isEmpty()) {
                        arraysize = 0;
                    } else {
                        arraysize = arraysize + 1;
                    }
                    coursefilter.put("tags" + "[" + arraysize + "]", tags.get(j));
                }

                // Copies the map values into selectedtags in key order, so the chip list matches
                // the form fields.
                for (String key : coursefilter.keySet()) {

                    String str = key + " = " + coursefilter.get(key) + "\n";
                    Constant.log("TAG", "Selected Values: " + str);
                    selectedtags.add(coursefilter.get(key));
                }

                // The adapter created here is replaced at the end of onCreate by one built over
                // the same selectedtags and coursefilter objects, so both show the same data.
                if (coursefilter.size() > 0) {
                    rv_interestimage.setVisibility(View.VISIBLE);
                    tagSelectedAdapter = new TagSelectedAdapter(context, selectedtags, FourmAddActivity.this, coursefilter);
                    FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
                    layoutManager.setFlexDirection(FlexDirection.ROW);
                    rv_interestimage.setLayoutManager(layoutManager);
                    rv_interestimage.setAdapter(tagSelectedAdapter);
                    rv_interestimage.invalidate();
                }
                txt_tag.setClickable(false);
                // Loads the topic's first post to fill the description and post_id. It needs
                // this.id, which is set above.
                getTopiclisting(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        btn_proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The length check uses the untrimmed text, but the stored title is trimmed. So "
                // Short title  " (16 characters) passes while only "Short title" is sent.
                if (edt_title.getText().toString().length() < 15) {
                    Constant.showAlert("Title must be at least 15 characters.", context);


                } else if (from.equalsIgnoreCase("update")) {

                    editTopicModel.title = edt_title.getText().toString().trim();
                    editTopicModel.archetype = et_desc.getText().toString().trim();
                    // categoryId came from an int extra in edit mode, so it always parses here.
                    editTopicModel.category_id = Integer.parseInt(categoryId);
                    postreplyModel.edit_reason = "test";
                    postreplyModel.raw = et_desc.getText().toString().trim();
                    // Starts the two-step edit; the description in postreplyModel is sent only
                    // after the topic update returns 200.
                    updateTopic(coursefilter);

                } else {

                    postModel.title = edt_title.getText().toString().trim();
                    postModel.raw = et_desc.getText().toString().trim();

                    // isEmpty is tested on the untrimmed description, so whitespace-only input
                    // passes and postModel.raw becomes an empty string.
                    if (categoryId != null && categoryId.isEmpty()) {
                        Constant.showAlert("Please Select the Category .", context);
                    } else if ((et_desc.getText().toString().isEmpty())) {
                        Constant.showAlert("Please enter the description .", context);

                    } else {
                        // categoryId here is whatever the category dialog copied from the adapter.
                        // A non-numeric value makes parseInt throw inside this listener.
                        postModel.category = Integer.parseInt(categoryId);
                        createTopic(coursefilter);
                    }
                }
            }
        });

        // Opens a searchable single-choice dialog over the built category list. It does nothing
        // until a category response has filled categories.
        txt_Category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (categories != null && categories.size() > 0) {
                    final Dialog dialog = new Dialog(FourmAddActivity.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_category_recylerview);
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    RelativeLayout rl_search = dialog.findViewById(R.id.rl_search);
                    final EditText auto_search = dialog.findViewById(R.id.auto_search);
                    Button cancel = dialog.findViewById(R.id.btn_negative);
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    Button ok_btn = dialog.findViewById(R.id.btn_positive);
                    ok_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            // The selection is read from the adapter's fields only when OK is
                            // pressed; Cancel leaves categoryId and the label unchanged.
                            categoryId = mPurposeAdapter.selectedpurposeId;
                            categoryname = mPurposeAdapter.selectedpurposeText;
                            txt_Category.setText(mPurposeAdapter.selectedpurposeText);
                        }
                    });
                    auto_search.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            // Case-insensitive substring filter rebuilt on every keystroke. Typing
                            // "phy" keeps "Science > Physics", and clearing the box restores every
                            // category.
                            String charString = charSequence.toString().toLowerCase();
                            tempcategories.clear();
                            if (charString.length() > 0) {
                                for (int j = 0; j < categories.size(); j++) {
                                    if (categories.get(j).name.toLowerCase().contains(charString)) {
                                        tempcategories.add(categories.get(j));
                                    }
                                }
                            } else {
                                tempcategories.addAll(categories);
                            }
                            mPurposeAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                        }
                    });


                    dialog.show();

                    // The adapter list is refilled from categories each time the dialog opens, so
                    // an earlier search does not carry over.
                    tempcategories.clear();
                    if (categories != null && categories.size() > 0) {
                        for (int i = 0; i < categories.size(); i++) {
                            tempcategories.add(categories.get(i));
                        }
                    }

                    mCouncelorRecycler = dialog.findViewById(R.id.rv_list);
                    mCouncelorRecycler.setLayoutManager(new LinearLayoutManager(FourmAddActivity.this));
                    mPurposeAdapter = new CategoryListAdapter(FourmAddActivity.this, tempcategories, FourmAddActivity.this);
                    mCouncelorRecycler.setAdapter(mPurposeAdapter);
                    mCouncelorRecycler.invalidate();
                }
            }
        });

        // Same dialog layout reused for tags with the header changed. If no tags have loaded yet,
        // the click fetches them with a loader instead, and a later click opens the dialog.
        txt_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tagsResponses != null && tagsResponses.size() > 0) {
                    final Dialog dialog = new Dialog(FourmAddActivity.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_category_recylerview);
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    RelativeLayout rl_search = dialog.findViewById(R.id.rl_search);
                    final EditText auto_search = dialog.findViewById(R.id.auto_search);
                    TextView txt_name = dialog.findViewById(R.id.txt_name);
                    txt_name.setText("TAG");
                    Button cancel = dialog.findViewById(R.id.btn_negative);
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    Button ok_btn = dialog.findViewById(R.id.btn_positive);
                    ok_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();

                            // Rebuilds the chip list from coursefilter after the dialog closes. An
                            // empty map shows an alert and leaves the chips as they were.
                            if (!coursefilter.isEmpty()) {
                                selectedtags.clear();
                                for (String key : coursefilter.keySet()) {

                                    String str = key + " = " + coursefilter.get(key) + "\n";
                                    Constant.log("TAG", "Selected Values: " + str);
                                    selectedtags.add(coursefilter.get(key));
                                }

                                if (coursefilter.size() > 0) {
                                    rv_interestimage.setVisibility(View.VISIBLE);
                                    tagSelectedAdapter.notifyDataSetChanged();
                                } else {
                                    arraysize = 0;
                                }
                            } else {
                                Constant.showAlert("No search result found", context);
                            }
                        }
                    });
                    auto_search.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            String charString = charSequence.toString().toLowerCase();
                            temptags.clear();
                            if (charString.length() > 0) {
                                for (int j = 0; j < tagsResponses.size(); j++) {
                                    // Matches on the tag text, case-insensitively, the same way as
                                    // the category search.
                                    if (tagsResponses.get(j).text.toLowerCase().contains(charString)) {
                                        temptags.add(tagsResponses.get(j));
                                    }
                                }
                            } else {
                                temptags.addAll(tagsResponses);
                            }
                            // temptags is the list the tag adapter was built on, so refreshing it
                            // redraws the filtered rows.
                            tagsListAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                        }
                    });


                    dialog.show();

                    // temptags is reset to the full tag list before binding, which replaces the
                    // buffer contents left by getTag.
                    temptags.clear();
                    if (tagsResponses != null && tagsResponses.size() > 0) {
                        for (int i = 0; i < tagsResponses.size(); i++) {
                            temptags.add(tagsResponses.get(i));
                        }
                    }

                    tagsRecycler = dialog.findViewById(R.id.rv_list);
                    tagsRecycler.setLayoutManager(new LinearLayoutManager(FourmAddActivity.this));
                    tagsListAdapter = new TagsListAdapter(FourmAddActivity.this, temptags, FourmAddActivity.this);
                    tagsRecycler.setAdapter(tagsListAdapter);
                    tagsRecycler.invalidate();
                } else {
                    getTag(true);
                }
            }
        });

        // Both requests start without a loader. getSiteData in turn starts the category request,
        // because building categories needs siteData first.
        getTag(false);
        getSiteData(false);

        // Built unconditionally, so the chip list is bound in add mode too, starting empty.
        tagSelectedAdapter = new TagSelectedAdapter(context, selectedtags, FourmAddActivity.this, coursefilter);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        rv_interestimage.setLayoutManager(layoutManager);
        rv_interestimage.setAdapter(tagSelectedAdapter);
        rv_interestimage.invalidate();


    }

    /**
     * Fetches all tags from the forum client and flattens grouped tags into tagsResponses. The
     * isloader flag controls only the progress dialog, which is hidden on response, failure or
     * exception.
     */
    private void getTag(boolean isloader) {
        try {
            if (isloader) {
                mProgressDialog = Constant.showProgressBar("Please Wait..", context, mProgressDialog);
            }
            ApiInterface apiInterface;
            apiInterface = ApiClient.getDiscoursClient().create(ApiInterface.class);
            apiInterface.fetchTags("YOUR_DISCOURSE_API_KEY", "System", "application/json").enqueue(new Callback<TagsResponse>() {
                @Override
                public void onResponse(Call<TagsResponse> call, Response<TagsResponse> response) {
                    int statusCode = response.code();
                    // A 401 triggers a token refresh through Constant.getToken; this request is
                    // not repeated here.
                    if (statusCode == 401) {
                        Constant.getToken(DashboardActivity.session);
                    }
                    Constant.hideProgressBar(mProgressDialog);
                    if (statusCode == 200) {
                        try {
                            Log.e("status_code", "" + statusCode);
                            // tagsResponses now points at the response's own list. The next lines
                            // append it to temptags, which is not cleared first, so entries
                            // already in temptags are kept in the merged result.
                            tagsResponses = response.body().tags;
                            for (int i = 0; i < tagsResponses.size(); i++) {
                                temptags.add(tagsResponses.get(i));
                            }
                            // Tags inside tag groups are flattened into the same list
                            for (int i = 0; i < response.body().extras.tagGroups.size(); i++) {
                                // Each grouped tag is copied field by field into a new Tag. With 3
                                // top-level tags and one group of 2, temptags ends up with 5
                                // entries.
                                for (int j = 0; j < response.body().extras.tagGroups.get(i).tags.size(); j++) {
                                    Tag tag = new Tag();
                                    tag.id = response.body().extras.tagGroups.get(i).tags.get(j).id;
                                    tag.text = response.body().extras.tagGroups.get(i).tags.get(j).text;
                                    tag.count = response.body().extras.tagGroups.get(i).tags.get(j).count;
                                    tag.pmCount = response.body().extras.tagGroups.get(i).tags.get(j).pmCount;
                                    temptags.add(tag);
                                }
                            }
                            // Replaces the list contents rather than the reference, so
                            // tagsResponses ends with the merged tags from temptags.
                            tagsResponses.clear();
                            tagsResponses.addAll(temptags);
                            Constant.log("nanan1", String.valueOf(temptags.size()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<TagsResponse> call, Throwable t) {
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    /**
     * Builds the category list from the forum category listing. Only subcategories whose siteData
     * entry is not read-restricted are kept, each named with its parent's name.
     */
    private void getCategory() {
        try {
            ApiInterface apiInterface;
            apiInterface = ApiClient.getDiscoursClient().create(ApiInterface.class);
            apiInterface.fetchCategory("YOUR_DISCOURSE_API_KEY", Constant.api_username, "application/json").enqueue(new Callback<CategoryResponse>() {
                @Override
                public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {

                    int statusCode = response.code();
                    if (statusCode == 401) {
                        Constant.getToken(DashboardActivity.session);
                    }
                    if (statusCode == 200) {
                        try {
                            Log.e("status_code", "" + statusCode);
                            // The parent categories themselves are not added; only matched
                            // subcategories end up in the final list.
                            categories = response.body().categoryList.categories;
                            // Build "Parent > Subcategory" entries from readable subcategories
                            for (int i = 0; i < categories.size(); i++) {
                                for (int j = 0; j < categories.get(i).subcategoryIds.size(); j++) {
                                    for (int k = 0; k < siteData.size(); k++) {
                                        // Restricted categories are skipped. For example, parent
                                        // "Science" listing subcategory 7, with siteData id 7
                                        // named "Physics" and readable, adds {id 7, "Science >
                                        // Physics"}.
                                        if (!siteData.get(k).readRestricted) {

                                            // The loops run in parents × subcategory ids × site
                                            // entries steps, so every site entry is scanned once
                                            // per subcategory id.
                                            if (categories.get(i).subcategoryIds.get(j).equals(siteData.get(k).id)) {
                                                Category category = new Category();
                                                category.id = siteData.get(k).id;
                                                category.name = categories.get(i).name + " > " + siteData.get(k).name;
                                                tempcategories.add(category);
                                            }
                                        }
                                    }
                                }
                            }

                            // categories is replaced by the built list. tempcategories is not
                            // cleared first, so anything already in it is included.
                            categories.clear();
                            categories.addAll(tempcategories);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<CategoryResponse> call, Throwable t) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the site's category records into siteData, then chains to the category builder chosen
     * by frompage. Neither builder runs if this call fails or returns a non-200 status.
     */
    private void getSiteData(boolean isloader) {
        try {
            if (isloader) {
                mProgressDialog = Constant.showProgressBar("Please Wait..", context, mProgressDialog);
            }
            ApiInterface apiInterface;
            apiInterface = ApiClient.getDiscoursClient().create(ApiInterface.class);
            apiInterface.getSiteData("YOUR_DISCOURSE_API_KEY", "System", "application/json").enqueue(new Callback<SiteData>() {
                @Override
                public void onResponse(Call<SiteData> call, Response<SiteData> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        Constant.getToken(DashboardActivity.session);
                    }
                    Constant.hideProgressBar(mProgressDialog);
                    if (statusCode == 200) {
                        try {
                            Log.e("status_code", "" + statusCode);
                            // siteData must be set before the chained call, because both builders
                            // look up subcategory ids in it.
                            siteData = response.body().categories;
                            // Pages "UniversityFinder" and "CareerExplore" get categories from the
                            // app backend by node type. Every other page uses the forum's own
                            // category listing.
                            if (frompage.equalsIgnoreCase("UniversityFinder")||frompage.equalsIgnoreCase("CareerExplore")) {
                                getCategoryUni();
                            } else {
                                getCategory();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<SiteData> call, Throwable t) {
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    /**
     * Sends the new topic with title, body, category id and the indexed tag fields to the app
     * backend (ApiClient.getClient), not the forum client. The screen closes only on 200.
     */
    private void createTopic(Map<String, String> tags) {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", context, mProgressDialog);

            ApiInterface apiInterface;
            apiInterface = ApiClient.getClient().create(ApiInterface.class);
            // The tags map is passed as is, so keys must already use the "tags[n]" form built from
            // coursefilter.
            apiInterface.createtTopic(session.getTokenId(), Constant.api_username, postModel.title, postModel.raw, postModel.category, tags).enqueue(new Callback<MSGStatus>() {
                @Override
                public void onResponse(Call<MSGStatus> call, Response<MSGStatus> response) {
                    int statusCode = response.code();
                    Constant.hideProgressBar(mProgressDialog);
                    // On 401 the error body is parsed and its message passed to the token refresh.
                    // The topic is not resent, and the screen stays open for another try.
                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }
                    // Other status codes only hide the progress dialog, with no message to the
                    // user.
                    if (statusCode == 200) {
                        try {
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<MSGStatus> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    /**
     * First step of saving an edit: sends the title, category id as a string, topic id, slug and
     * tags to the app backend. Only a 200 leads on to editpost, which saves the description and
     * closes the screen.
     */
    private void updateTopic(Map<String, String> tags) {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", context, mProgressDialog);

            ApiInterface apiInterface;
            apiInterface = ApiClient.getClient().create(ApiInterface.class);
            // id and topic_slug come from the intent in onCreate; in edit mode id defaults to 0 if
            // the extra was missing.
            apiInterface.updateTopic(session.getTokenId(), Constant.api_username, editTopicModel.title, String.valueOf(editTopicModel.category_id),id,topic_slug,tags).enqueue(new Callback<MSGStatus>() {
                @Override
                public void onResponse(Call<MSGStatus> call, Response<MSGStatus> response) {
                    int statusCode = response.code();
                    Constant.hideProgressBar(mProgressDialog);
                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }
                    if (statusCode == 200) {
                        try {
                            // editpost shows its own progress dialog; the one from this call was
                            // already hidden above.
                            editpost();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<MSGStatus> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }


    /**
     * Sends editTopicModel to the forum client's topic edit endpoint for id, then chains to
     * editpost on 200. Any other status is passed to Constant.getError for display.
     */
    private void editTopic() {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", context, mProgressDialog);
            ApiInterface apiInterface;
            apiInterface = ApiClient.getDiscoursClient().create(ApiInterface.class);
            // editTopicModel must be filled first; the save button does this before the update
            // path runs.
            apiInterface.edittopic("YOUR_DISCOURSE_API_KEY", Constant.api_username, "application/json", id, editTopicModel).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        Constant.getToken(DashboardActivity.session);
                    }
                    Constant.hideProgressBar(mProgressDialog);
                    if (statusCode == 200) {
                        try {
                            Log.e("status_code", "" + statusCode);
                            editpost();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Constant.getError(response, context);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    /**
     * Saves the edited description (postreplyModel) to the forum post post_id and finishes the
     * screen on 200. This is the last step of both update chains.
     */
    private void editpost() {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", context, mProgressDialog);
            ApiInterface apiInterface;
            apiInterface = ApiClient.getDiscoursClient().create(ApiInterface.class);
            // post_id is 0 if getTopiclisting has not yet returned or its first post had no id.
            apiInterface.editpost("YOUR_DISCOURSE_API_KEY", Constant.api_username, "application/json", post_id, postreplyModel).enqueue(new Callback<MsgTopicResponse>() {
                @Override
                public void onResponse(Call<MsgTopicResponse> call, Response<MsgTopicResponse> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        Constant.getToken(DashboardActivity.session);
                    }
                    Constant.hideProgressBar(mProgressDialog);
                    if (statusCode == 200) {
                        try {
                            Log.e("status_code", "" + statusCode);
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Every non-200 status, including a 401 after its refresh, shows this same
                        // permission message.
                        Constant.showAlert("You are not permitted to view the requested resource.", context);
                    }
                }

                @Override
                public void onFailure(Call<MsgTopicResponse> call, Throwable t) {
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    /**
     * Marks as checked only the category whose id equals pos and clears the check on all the
     * others, keeping the selection to a single item.
     */
    public void uncheckOthers(Integer pos) {
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).id == pos) {
                categories.get(i).setChecked(true);
            } else {
                categories.get(i).setChecked(false);
            }
        }
    }

    /**
     * Requests one category's details from the forum client. The callback only refreshes the token
     * on 401 and hides the progress dialog; the response body is not read.
     */
    private void getCategoryDetails(Integer id) {
        try {
            ApiInterface apiInterface;
            apiInterface = ApiClient.getDiscoursClient().create(ApiInterface.class);
            apiInterface.categorydetails("YOUR_DISCOURSE_API_KEY", Constant.api_username, "application/json", id).enqueue(new Callback<CategoryDetailsResponse>() {
                @Override
                public void onResponse(Call<CategoryDetailsResponse> call, Response<CategoryDetailsResponse> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        Constant.getToken(DashboardActivity.session);
                    }
                    Constant.hideProgressBar(mProgressDialog);
                }

                @Override
                public void onFailure(Call<CategoryDetailsResponse> call, Throwable t) {
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    /**
     * Fetches the topic by this.id and puts its first post into the description box. The isloader
     * flag is not read here, and no progress dialog is opened by this method.
     */
    public void getTopiclisting(boolean isloader) {
        try {
            ApiInterface apiInterface;
            apiInterface = ApiClient.getDiscoursClient().create(ApiInterface.class);

            apiInterface.fetchSingleTopic("YOUR_DISCOURSE_API_KEY", Constant.api_username, "application/json", id).enqueue(new Callback<SingalTopicResponse>() {
                @Override
                public void onResponse(Call<SingalTopicResponse> call, Response<SingalTopicResponse> response) {

                    int statusCode = response.code();
                    if (statusCode == 401) {
                        Constant.getToken(DashboardActivity.session);
                    }
                    Constant.hideProgressBar(mProgressDialog);
                    if (statusCode == 200) {
                        try {
                            Log.e("status_code", "" + statusCode);
                            res = response.body();

                            // The post's rendered HTML is converted to plain text, with
                            // URLImageParser handling images, and trimmed. Formatting is dropped,
                            // so the description is saved back as plain text.
                            et_desc.setText(Html.fromHtml(res.postStream.posts.get(0).cooked,new URLImageParser(et_desc, context),null).toString().trim());
                            // post_id changes only when the first post has an id; otherwise it
                            // keeps its default of 0.
                            if (response.body().postStream.posts.get(0).id != null) {
                                post_id = response.body().postStream.posts.get(0).id;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<SingalTopicResponse> call, Throwable t) {
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    /**
     * Builds categories from the app backend's category list for one node type, pairing each
     * subcategory id with its siteData name. Unlike getCategory, it does not check readRestricted.
     */
    private void getCategoryUni() {
        try {
            String node_type = "";
            // Only "UniversityFinder" maps to "university". Any other page reaching here, which
            // from getSiteData means "CareerExplore", maps to "career".
            if (frompage.equalsIgnoreCase("UniversityFinder")) {
                node_type = "university";
            } else {
                node_type = "career";
            }
            ApiInterface apiInterface;
            apiInterface = ApiClient.getClient().create(ApiInterface.class);
            apiInterface.getCatSubcategories(Constant.api_username, node_type).enqueue(new Callback<CategoryListResponse>() {
                @Override
                public void onResponse(Call<CategoryListResponse> call, Response<CategoryListResponse> response) {

                    int statusCode = response.code();
                    if (statusCode == 401) {
                        Constant.getToken(DashboardActivity.session);
                    }
                    Constant.hideProgressBar(mProgressDialog);
                    if (statusCode == 200) {
                        try {
                            Log.e("status_code", "" + statusCode);
                            categories = response.body().categories;
                            for (int i = 0; i < categories.size(); i++) {
                                for (int j = 0; j < categories.get(i).subcategoryIds.size(); j++) {

                                    for (int k = 0; k < siteData.size(); k++) {
                                        // The id comparison is called on the siteData side, so a
                                        // siteData entry with a null id would throw here and be
                                        // caught below, leaving categories as the raw response
                                        // list.
                                        if (siteData.get(k).id.equals(categories.get(i).subcategoryIds.get(j))) {

                                            Category category = new Category();
                                            Constant.log("nanaanan", siteData.get(k).name);
                                            category.id = siteData.get(k).id;
                                            category.name = categories.get(i).name + " > " + siteData.get(k).name;
                                            tempcategories.add(category);
                                            Constant.log("nana11", String.valueOf(tempcategories.size()));
                                        }
                                    }
                                }
                            }
                            Constant.log("nana", String.valueOf(tempcategories.size()));

                            // As in getCategory, the parent entries are replaced by the built
                            // "Parent > Sub" list.
                            categories.clear();
                            categories.addAll(tempcategories);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<CategoryListResponse> call, Throwable t) {
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }
}
