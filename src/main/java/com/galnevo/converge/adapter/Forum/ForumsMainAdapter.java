/*
 * Binds forum topics to rows. Each row shows the title, a relative time built from the topic's
 * bump time, the topic's category with its tags, and the parent category's name and colour. Edit
 * and delete icons appear when an Original Poster of the topic is the current API user. Taps open
 * the topic details, edit or tag search screens, passing values from the topic and from the views
 * as bound. Delete asks for confirmation, then calls deleteComment, which removes the row from the
 * shared topic list on a 200 response.
 */
package com.galnevo.converge.adapter.Forum;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.activity.Fourm.FourmAddActivity;
import com.galnevo.converge.activity.Fourm.FourmDetailsActivity;
import com.galnevo.converge.activity.Fourm.FourmTagSearchActivity;
import com.galnevo.converge.dataset.Fourms.Category1;
import com.galnevo.converge.dataset.Fourms.LatestTopicResponse;
import com.galnevo.converge.dataset.Fourms.Topic;
import com.galnevo.converge.dataset.Fourms.User;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.util.Constant;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ForumsMainAdapter extends RecyclerView.Adapter<ForumsMainAdapter.ModuleViewHolder> {
    private final String TAG = ForumsMainAdapter.class.getSimpleName();
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Users searched by id to find the Original Poster's username and display name.
     */
    ArrayList<LatestTopicResponse.User> userList;
    /**
     * Topics shown, one per row; deleteComment removes entries from this same list object, so the
     * caller's list shrinks too.
     */
    List<Topic> mList;
    /**
     * Dialog handed to Constant.showProgressBar and replaced by what it returns, then hidden when
     * the delete call ends.
     */
    private Dialog mProgressDialog;
    private Fragment mfragment;

    public boolean longclickenabled = false;
    ArrayList<Integer> postuser = new ArrayList<>();
    ArrayList<User> userTopics = new ArrayList<>();

    /**
     * Categories searched for the topic's categoryId.
     */
    ArrayList<Category1> siteData = new ArrayList<>();
    /**
     * Searched for the parent category; the constructor points it at the same list as siteData.
     */
    ArrayList<Category1> tempsiteData = new ArrayList<>();
    /**
     * Compared case-insensitively with "bookmar" on row tap to choose which topic id the details
     * screen gets; it must be non-null for that comparison.
     */
    String bookmar = "";

    /**
     * Keeps the given lists by reference, without copying them.
     */
    public ForumsMainAdapter(Context context, Fragment fragment, ArrayList<LatestTopicResponse.User> users, List<Topic> topics, ArrayList<Category1> siteData, String bookmark) {
        this.mContext = context;
        this.userList = users;
        this.mList = topics;
        this.siteData = siteData;
        this.tempsiteData = siteData;
        this.bookmar = bookmark;
        this.mfragment = fragment;
    }


    @Override
    public ModuleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // viewType is the layout id from getItemViewType. The parent supplies the root's layout_*
        // attributes without attaching the view.
        return new ModuleViewHolder(inflater.inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(ModuleViewHolder holder, int position) {
        holder.update(position);
    }

    /**
     * A null topic list shows no rows.
     */
    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }

    public class ModuleViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rl_main;
        ImageView img_edit, iv_Delete, ivSubCat;
        RecyclerView rv_members;
        TextView txt_title, txt_archetype, txt_tag, txt_comment,
                date, txt__likes, name, parentCat, colornext;

        public ModuleViewHolder(View view) {
            super(view);
            rl_main = view.findViewById(R.id.rl_main);
            rv_members = view.findViewById(R.id.rv_members);
            txt_title = view.findViewById(R.id.txt_title);
            txt_archetype = view.findViewById(R.id.txt_archetype);
            txt_tag = view.findViewById(R.id.txt_tag);
            date = view.findViewById(R.id.date);
            img_edit = view.findViewById(R.id.img_edit);
            iv_Delete = view.findViewById(R.id.iv_Delete);
            ivSubCat = view.findViewById(R.id.ivSubCat);
            txt_comment = view.findViewById(R.id.txt_comment);
            txt__likes = view.findViewById(R.id.txt__likes);
            name = view.findViewById(R.id.name);
            parentCat = view.findViewById(R.id.parentCat);
            colornext = view.findViewById(R.id.colornext);
        }

        /**
         * Binds the topic at position and sets this row's listeners, which keep that position for
         * later taps.
         */
        public void update(final int position) {

            txt_title.setText(mList.get(position).title);
            // The quoted 'Z' is matched as a literal, so the parser's time zone is set to UTC
            // explicitly.
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            sdf1.setTimeZone(TimeZone.getTimeZone("UTC"));
            // The parsed instant is printed in the device's default time zone, since this
            // formatter keeps the default zone.
            SimpleDateFormat output = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                SimpleDateFormat curFormater = new SimpleDateFormat("yyyy-MM-dd");
                String cdate = curFormater.format(new Date());
                String formatted = output.format(sdf1.parse(mList.get(position).bumpedAt));

                // The full local time and today's date go to Constant.findDifference, and its text
                // becomes the row's date.
                date.setText(Constant.findDifference(formatted, cdate));

            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Edit and delete are only offered on topics started by the current user
            iv_Delete.setVisibility(View.GONE);
            img_edit.setVisibility(View.GONE);
            // Each poster whose description contains "Original Poster" is matched by userId
            // against userList. The break ends only the user search, so later posters are still
            // checked.
            if (mList.get(position).posters != null) {
                for (int i = 0; i < mList.get(position).posters.size(); i++) {
                    if (mList.get(position).posters.get(i).description.contains("Original Poster")) {
                        for (int j = 0; j < userList.size(); j++) {
                            if (mList.get(position).posters.get(i).userId.equals(userList.get(j).id)) {
                                if (userList.get(j).username.equalsIgnoreCase(Constant.api_username)) {
                                    iv_Delete.setVisibility(View.VISIBLE);
                                    img_edit.setVisibility(View.VISIBLE);
                                    // The name view is set only for the current user, and the edit
                                    // tap sends its text on as the topic's name field.
                                    name.setText(userList.get(j).name);
                                    break;
                                } else {
                                    // Icons stay hidden unless an Original Poster found in
                                    // userList is the current user.
                                    iv_Delete.setVisibility(View.GONE);
                                    img_edit.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }
            }


            // Cleared first because a recycled row may still show another topic's category, tags
            // and colour.
            txt_tag.setText("");
            txt_archetype.setText("");
            parentCat.setText("");
            colornext.setText("");
            ivSubCat.setBackgroundColor(Color.TRANSPARENT);
            // Any exception in the lookup, such as a null categoryId while siteData has entries,
            // is dropped, and the views stay cleared.
            try {

                // The outer loop has no break, so if several categories share the id, the last one
                // whose parent is found sets the views.
                for (int i = 0; i < siteData.size(); i++) {
                    // Only a category that has a parentCategoryId fills the tag, parent name and
                    // colour views. A parent missing from tempsiteData leaves them empty.
                    if (mList.get(position).categoryId.equals(siteData.get(i).id)) {

                        String subSite = siteData.get(i).name;
                        if (siteData.get(i).parentCategoryId != null) {
                            int parentId = siteData.get(i).parentCategoryId;
                            for (int j = 0; j < tempsiteData.size(); j++) {
                                if (tempsiteData.get(j).id == parentId) {

                                    try {
                                        SpannableStringBuilder sp = new SpannableStringBuilder();
                                        sp.append(subSite + " ");

                                        // With tags [java, kotlin], the list text "[java, kotlin]"
                                        // becomes " java, kotlin". The row then reads the
                                        // subcategory name, two spaces, then the tags; an empty
                                        // tag list adds one space.
                                        String style = mList.get(position).tags.toString().replace("[", " ").replace("]", "");
                                        final SpannableString colorProduct = new SpannableString(style);
                                        // Size and colour spans cover the whole tag string, so
                                        // only the category name keeps the view's own style.
                                        colorProduct.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.textsize)), 0, style.length(), 0);
                                        colorProduct.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.icon1_color)), 0, style.length(), 0);
                                        sp.append(colorProduct);
                                        txt_tag.setText(sp, TextView.BufferType.SPANNABLE);

                                        // Both views get the parent's name. The edit tap sends
                                        // txt_archetype as categoryname, and the details tap sends
                                        // parentCat.
                                        txt_archetype.setText(tempsiteData.get(j).name);
                                        parentCat.setText(tempsiteData.get(j).name);
                                        Constant.log("manaa", tempsiteData.get(j).color);
                                        colornext.setText(tempsiteData.get(j).color);
                                        // The stored colour is prefixed with '#' for
                                        // Color.parseColor, so it must be a bare hex value such as
                                        // ff8800. If parsing throws, the break is skipped and
                                        // later entries are still searched, while the text already
                                        // set stays.
                                        ivSubCat.setBackgroundColor(Color.parseColor("#" + tempsiteData.get(j).color));
                                        break;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {

            }
            // The date and parent category sent here are read from the views as bound above, not
            // recomputed.
            rl_main.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    Constant.log("nana", String.valueOf(mList.get(position).getUsersdata().size()));

                    Intent topicIntent = new Intent(mContext, FourmDetailsActivity.class);
                    // Bookmark rows carry the target topic's id in topic_id; other rows use id.
                    if (bookmar.equalsIgnoreCase("bookmar")) {
                        topicIntent.putExtra("topic_id", mList.get(position).topic_id);
                    } else {
                        topicIntent.putExtra("topic_id", mList.get(position).id);

                    }
                    topicIntent.putExtra("date", date.getText().toString());
                    topicIntent.putExtra("parentCat", parentCat.getText().toString());
                    // Sending the categories as a Parcelable list needs Category1 to be
                    // Parcelable.
                    topicIntent.putParcelableArrayListExtra("siteData", siteData);
                    mContext.startActivity(topicIntent);
                }
            });

            // Opens the add screen in update mode with the topic's current values; the name and
            // category name come from the bound views.
            img_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent addintent = new Intent(mContext, FourmAddActivity.class);
                    addintent.putExtra("title", mList.get(position).title);
                    // The cast needs tags to be an ArrayList at runtime; any other List type
                    // throws ClassCastException here.
                    addintent.putStringArrayListExtra("tags", (ArrayList<String>) mList.get(position).tags);
                    addintent.putExtra("categoryId", mList.get(position).categoryId);
                    addintent.putExtra("id", mList.get(position).id);
                    addintent.putExtra("archetype", mList.get(position).archetype);
                    addintent.putExtra("name", name.getText().toString().trim());
                    addintent.putExtra("categoryname", txt_archetype.getText().toString().trim());
                    addintent.putExtra("slug", mList.get(position).slug);
                    addintent.putExtra("from", "update");
                    mContext.startActivity(addintent);
                }
            });

            txt_tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With an empty tag list, the tap does nothing.
                    if (mList.get(position).tags.size() > 0) {
                        Intent intentsearch = new Intent(mContext, FourmTagSearchActivity.class);
                        intentsearch.putStringArrayListExtra("tags", (ArrayList<String>) mList.get(position).tags);
                        intentsearch.putParcelableArrayListExtra("siteData", siteData);
                        mContext.startActivity(intentsearch);
                    }
                }
            });

            // setCancelable(false) stops back presses and outside taps from closing the dialog, so
            // only its two buttons do.
            iv_Delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    final Dialog dialog = new Dialog(mContext);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_delete_layout);
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    TextView dialogHeader = dialog.findViewById(R.id.txt_header);
                    dialogHeader.setText("Alert");

                    TextView dialogMsg = dialog.findViewById(R.id.txt_message);
                    dialogMsg.setVisibility(View.VISIBLE);
                    dialogMsg.setText("Are you sure you want to delete this record?");

                    Button dialogOk = dialog.findViewById(R.id.btn_positive);
                    dialogOk.setText("Delete");
                    dialogOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Dismissed before the request, which shows its own progress dialog.
                            dialog.dismiss();
                            deleteComment(mList.get(position).id, position);
                        }
                    });

                    Button dialogCancel = dialog.findViewById(R.id.btn_negative);
                    dialogCancel.setText("Cancel");
                    dialogCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    dialog.show();

                }
            });


        }
    }


    /**
     * Deletes topic id on the server and, on a 200 response, removes the row at pos, the position
     * kept when the row was bound.
     */
    public void deleteComment(int id, final int pos) {
        try {

            mProgressDialog = Constant.showProgressBar("Please Wait..", mContext, mProgressDialog);
            Retrofit retrofit = ApiClient.getDiscoursClient();
            ApiInterface neoApiInterface = retrofit.create(ApiInterface.class);
            // The request carries the API key, the current username, a JSON content type and the
            // topic id.
            Call<Void> wardResponseCall = neoApiInterface.delete("YOUR_API_KEY", Constant.api_username, "application/json", id);
            // Retrofit runs the call in the background and delivers these callbacks on the main
            // thread, so they may change the adapter.
            wardResponseCall.enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    int statusCode = response.code();
                    // A 401 asks Constant.getToken for a token using the dashboard session. The
                    // delete is not retried, and the response still reaches the error branch
                    // below.
                    if (statusCode == 401) {
                        Constant.getToken(DashboardActivity.session);
                    }
                    Constant.hideProgressBar(mProgressDialog);
                    // Only status 200 removes the row; any other code, 204 included, goes to the
                    // error branch.
                    if (statusCode == 200) {
                        try {
                            Log.e("status_code", "" + response.code());
                            mList.remove(pos);
                            // notifyItemRemoved animates the removal, and notifyDataSetChanged
                            // then rebinds every row so each listener keeps the shifted position.
                            notifyItemRemoved(pos);
                            notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (response.errorBody() != null) {
                            Constant.getErrorvoid(response, mContext);
                        }
                    }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    // A network failure only hides the progress dialog; the list stays the same
                    // and no message is shown.
                    Constant.hideProgressBar(mProgressDialog);

                }
            });
        } catch (Exception e) {
            // Reached if building or queueing the call throws; the dialog just shown is hidden.
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same layout, so the adapter has a single view type.
        return R.layout.adapter_fourms_main;
    }


}
