/*
 * Shows an explainer screen with a title, description, banner image and playable video, plus a
 * field that opens a full-screen picker of names loaded from the server. onCreateView binds the
 * views and wires the field and play-button clicks. It then starts two asynchronous Retrofit
 * requests. getCountryState fills the shared courses list and its parallel ids array. getStart
 * fills the text and image and resolves the video URL to a 720p stream through VimeoExtractor.
 * Both click handlers depend on those callbacks: before the list arrives a tap on the field only
 * re-requests it, and before a stream is stored the play button does nothing.
 */
package com.galnevo.converge.fragment.Career;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.dataset.ModInfoStarted;
import com.galnevo.converge.dataset.UniversityCountry;
import com.galnevo.converge.dataset.UniversityCountryData;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.potyvideo.library.AndExoPlayerView;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import vimeoextractor.OnVimeoExtractionListener;
import vimeoextractor.VimeoExtractor;
import vimeoextractor.VimeoVideo;

public class UniversityStartFragment extends Fragment {
    /**
     * The fragment argument representing the section number for a fragment.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    Button btn_done;
    Switch sw_sms, sw_email;
    public ArrayAdapter<String> courseadapter;
    /**
     * Parallel to courses: ids[i] is the id of courses.get(i), and both are rebuilt together in
     * getCountryState.
     */
    String[] ids;
    EditText atxt_course;
    RecyclerView rv_forums;
    ListView courseList;
    /**
     * Static, so it is shared by every instance, and each newInstance call overwrites it.
     */
    private static SessionManagement session;
    String selectedCourseid;
    ArrayList<String> courses = new ArrayList<>();
    boolean showloader = false;
    TextView txt_desctxt_desc,txt_title;
    Dialog mProgressDialog;
    ImageView card_image_view, iv_play;
    RelativeLayout rl_layout, rl_video;
    AndExoPlayerView andExoPlayerView;
    /**
     * Stays empty until Vimeo extraction succeeds; the play handler reads it at click time.
     */
    String hdStream = "";



    /**
     * The section number goes into the arguments bundle, which the framework keeps across
     * recreation, while the session goes only into the static field.
     */
    public static UniversityStartFragment newInstance(int sectionNumber, SessionManagement sucessTragedy, String userID) {
        UniversityStartFragment fragment = new UniversityStartFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        session = sucessTragedy;
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_universitygstart, container, false);
        atxt_course = rootView.findViewById(R.id.atxt_course);
        txt_desctxt_desc = rootView.findViewById(R.id.txt_desc);
        txt_title = rootView.findViewById(R.id.txt_title);
        card_image_view = rootView.findViewById(R.id.card_image_view);
        iv_play = rootView.findViewById(R.id.iv_play);
        rl_layout = rootView.findViewById(R.id.rl_layout);
        rl_video = rootView.findViewById(R.id.rl_video);
        andExoPlayerView = rootView.findViewById(R.id.andExoPlayerView);
        atxt_course.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens only once the list has loaded; otherwise the tap triggers a
                // fetch and the user must tap again.
                if (courses != null && courses.size()>0) {
                    final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(true);
                    dialog.setContentView(R.layout.layout_search_listitem3);

                    courseList = (ListView) dialog.findViewById(R.id.list_view);

                    TextView txt_header = dialog.findViewById(R.id.txt_header);
                    txt_header.setText("Course Name");
                    final EditText searchView = (EditText) dialog.findViewById(R.id.searchView);
                    ImageView imageView = (ImageView) dialog.findViewById(R.id.img_close);

                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    // The adapter wraps the same courses list that getCountryState clears and
                    // refills.
                    courseadapter = new ArrayAdapter<>(getActivity(), R.layout.child_careere_search_listitem, R.id.item, courses);

                    courseList.setAdapter(courseadapter);

                    courseList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            atxt_course.setText(courseList.getItemAtPosition(position).toString());
                            dialog.dismiss();
                            // The id is found through the position of the chosen text in courses,
                            // e.g. courses ["A","B"] with ids ["7","9"]: picking "B" gives index 1
                            // and id "9". If two names are equal, indexOf returns the first, so
                            // its id is used.
                            selectedCourseid = ids[courses.indexOf(atxt_course.getText().toString())];
                        }
                    });

                    searchView.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                        }
                    });
                    dialog.show();

                } else {
                    getCountryState();
                }

            }
        });

        HashMap<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("foo", "bar");
        iv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // hdStream can be null here when the extracted stream map has no "720p" entry, and
                // it is empty before extraction finishes; in both cases the click does nothing.
                if (hdStream!=null && !hdStream.equalsIgnoreCase("")){
                    // Hides the banner layer and raises the video container so the player draws
                    // above it.
                    rl_layout.setVisibility(View.INVISIBLE);
                    rl_video.setVisibility(View.VISIBLE);
                    rl_video.bringToFront();
                    iv_play.setVisibility(View.GONE);

                andExoPlayerView.setVisibility(View.VISIBLE);
                andExoPlayerView.bringToFront();
                andExoPlayerView.setSource(hdStream, extraHeaders);
                andExoPlayerView.setPlayWhenReady(true);
            }
            }
        });

        // Both requests start here and run in parallel, so their callbacks can arrive in either
        // order.
        getCountryState();
        getStart();
        return rootView;
    }


    private void getCountryState(){
        try {
            // The token here comes from the static session given to newInstance, or from
            // DashboardActivity.session when that is unset, while getStart
            // reads DashboardActivity.session.
            SessionManagement currentSession = session != null ? session : DashboardActivity.session;
            Call<UniversityCountry> countrycall = ApiClient.getClient().create(ApiInterface.class).loadCountryStates(currentSession.getTokenId());
            countrycall.enqueue(new Callback<UniversityCountry>() {
                @Override
                public void onResponse(Call<UniversityCountry> call, retrofit2.Response<UniversityCountry> response) {
                    // Any non-200 response leaves the current list and ids untouched.
                    if (response.code() == 200){
                        try {
                            // The array is sized to the data count before the loop so each ids[i]
                            // lines up with the i-th added name.
                            ids = new String[response.body().getData().size()];
                            // Clearing first makes a repeated call replace the names instead of
                            // appending duplicates.
                            courses.clear();
                            for (int i=0; i<response.body().getData().size(); i++){
                                courses.add(response.body().getData().get(i).getName());
                                ids[i] = response.body().getData().get(i).getId();
                            }

                            // courseList is set only after the picker has been opened once; the
                            // list view is then given a new adapter that uses
                            // child_search_listitem, not the picker's row layout.
                            if(courseList != null) {
                                courseadapter = new ArrayAdapter<>(getActivity(), R.layout.child_search_listitem, R.id.item, courses);
                                courseList.setAdapter(courseadapter);
                                courseadapter.notifyDataSetChanged();
                            }

                        } catch (Exception e) {
                            // An exception here, such as from a null body, is printed, and the
                            // list keeps whatever entries were added before it.
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<UniversityCountry> call, Throwable t) {
                    // A network failure is only logged, so the list stays empty and the next tap
                    // on the field retries.
                    Constant.log("API Error", t.toString());
                }
            });
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    void getStart() {
        try {

            // Unlike getCountryState, this request reads the token only from
            // DashboardActivity.session.
            Call<ModInfoStarted> call = ApiClient.getClient().create(ApiInterface.class)
                    .getModInfoStarted(DashboardActivity.session.getTokenId(),"4");
            call.enqueue(new Callback<ModInfoStarted>() {
                @Override
                public void onResponse(Call<ModInfoStarted> call, retrofit2.Response<ModInfoStarted> response) {

                    int statusCode = response.code();
                    // On 401 the token refresh is started, but this request is not sent again, and
                    // the code is not 200, so no content is shown.
                    if (statusCode == 401) {
                        Constant.getToken(DashboardActivity.session);
                    }

                    Constant.hideProgressBar(mProgressDialog);
                    if (response.code() == 200) {
                        try {

                            txt_title.setText(response.body().explainerTitle);
                            txt_desctxt_desc.setText(response.body().explainerDesc);
                            try {
                                // An empty banner URL shows the bundled placeholder; a null one
                                // throws and is caught below, leaving the image unset.
                                if (response.body().bannerImg.equals("")) {
                                    Glide.with(getActivity())
                                            .asBitmap()
                                            .load(R.mipmap.articleplaceholder)
                                            .into(card_image_view);

                                } else {
                                    Glide.with(getActivity())
                                            .asBitmap()
                                            .load(response.body().bannerImg)
                                            .into(card_image_view);
                                }
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }



                            // The last path segment is taken as the video id, e.g. ".../video/123"
                            // gives "123". String.split drops trailing empty strings, so
                            // ".../123/" also gives "123", and a URL with no slash is used whole.
                            String str = response.body().videoUrl;
                            String[] separated = str.split("/");
                            String idForVideo720 = separated[separated.length - 1];

                            Constant.log("TAG", "id: " + idForVideo720);

                            // Extraction runs asynchronously and sets hdStream later. A failure
                            // leaves it empty, so the play button stays inert.
                            VimeoExtractor.getInstance().fetchVideoWithIdentifier(idForVideo720, null, new OnVimeoExtractionListener() {
                                @Override
                                public void onSuccess(VimeoVideo video) {
                                    // Only the 720p entry is kept; get returns null when that
                                    // quality is missing.
                                    hdStream = video.getStreams().get("720p");
                                    Constant.log("TAG", "First Stream: " + hdStream);

                                }

                                @Override
                                public void onFailure(Throwable throwable) {
                                }
                            });

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }

                }

                @Override
                public void onFailure(retrofit2.Call<ModInfoStarted> call, Throwable t) {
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
     * Records in showloader whether the pager reports this page as visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            showloader = true;
        } else {
            showloader = false;
        }
    }




}
