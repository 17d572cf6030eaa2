/*
 * Shows a student's saved interest areas in a three-column grid and lets them add areas from the
 * full list or pick some to remove, then saves the chosen ids to the server. The label on btn_next
 * records the mode: "Add More Courses" is view mode, "Finish" is the pick grid over every area,
 * and "Done" is the delete grid over the saved areas. onCreateView starts
 * loadSelectedInterestAreaList, whose callback always then calls loadInterestAreaList, so the
 * saved list and the full list are fetched one after the other. A save in updateInterestAreaList
 * reloads the saved list on success and reports the change through the client held by
 * BaseActivityNew.
 */
package com.galnevo.converge.fragment;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.adapter.InterestImageAdapter;
import com.galnevo.converge.adapter.InterestImageDeleteAdapter;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.InterestAreaData;
import com.galnevo.converge.dataset.InterestAreaDataDetail;
import com.galnevo.converge.dataset.MSGStatuData;
import com.galnevo.converge.dataset.ProfileDataDetail;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileInterestAreaFragment extends Fragment {
    /**
     * Log tag used by updateInterestAreaList.
     */
    private final String TAG = ProfileInterestAreaFragment.class.getSimpleName();

    /**
     * Static and shared by every instance. The loads read tokens and ids from it; newInstance sets
     * it, and onCreateView builds a new one while it is still null.
     */
    private static SessionManagement session;
    /**
     * The widget with id R.id.view, not the fragment's root; it is shown in view mode and hidden
     * in pick mode.
     */
    View view;
    Button btn_next;
    TextView txt_interest, txt_add, txt_edit, txt_pick, txt_interest_text;
    boolean showloader = false;
    Dialog mProgressDialog;
    private static ProfileDataDetail response;
    RelativeLayout rl_search;
    EditText auto_search;
    ImageView iv_close, iv_back;
    //Grid Interest Image Area
    RecyclerView rv_interestimage;
    /**
     * The student's saved areas: the view grid and the delete grid show them, and the pick grid
     * starts with them preselected. loadSelectedInterestAreaList clears and refills it.
     */
    List<InterestAreaDataDetail> selectedInterestArea = new ArrayList<InterestAreaDataDetail>();
    /**
     * Every area on offer, shown by the pick grid. Each successful catalogue load clears and
     * refills it.
     */
    List<InterestAreaDataDetail> allInterestArea = new ArrayList<InterestAreaDataDetail>();
    /**
     * Filled from each successful catalogue load with addAll and not cleared here.
     */
    List<InterestAreaDataDetail> completeList = new ArrayList<InterestAreaDataDetail>();
    /**
     * Replaced each time the grid changes mode; the search box filters whichever adapter this
     * holds.
     */
    InterestImageAdapter interestImageAdapter;
    /**
     * Set only when txt_edit is tapped; the Done branch reads it, and updateInterestAreaList
     * compares it to the grid's current adapter.
     */
    InterestImageDeleteAdapter interestImageDeleteAdapter;

    /**
     * Puts the section number in the arguments under "section_number" and stores the session in
     * the static field, so the most recent call sets the session for every instance.
     */
    public static ProfileInterestAreaFragment newInstance(int sectionNumber, SessionManagement mSession) {
        ProfileInterestAreaFragment fragment = new ProfileInterestAreaFragment();
        Bundle args = new Bundle();
        args.putInt("section_number", sectionNumber);
        fragment.setArguments(args);
        session = mSession;
        return fragment;
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_interestarea, container, false);
        // Covers a fragment the system recreated without newInstance, where the static field was
        // never set.
        if (session == null) {
            session = new SessionManagement(getActivity());
        }

        // -----------Keyboard-----------
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        btn_next = (Button) view.findViewById(R.id.btn_next);
        rv_interestimage = (RecyclerView) view.findViewById(R.id.rv_interestimage);

        txt_interest = (TextView) view.findViewById(R.id.txt_interest);
        txt_interest_text = (TextView) view.findViewById(R.id.txt_interest_text);
        txt_add = (TextView) view.findViewById(R.id.txt_add);
        txt_edit = (TextView) view.findViewById(R.id.txt_edit);
        txt_pick = (TextView) view.findViewById(R.id.txt_pick);
        rl_search = (RelativeLayout) view.findViewById(R.id.rl_search);
        this.view = view.findViewById(R.id.view);
        iv_close = (ImageView) view.findViewById(R.id.iv_close);
        iv_back = (ImageView) view.findViewById(R.id.iv_back);
        auto_search = (EditText) view.findViewById(R.id.auto_search);

        // Interest Area
        loadSelectedInterestAreaList();

        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is compared without regard to case, and only these three labels do
                // anything; any other text leaves the tap with no effect.
                if (btn_next.getText().toString().equalsIgnoreCase("Finish")) {
                    txt_edit.setVisibility(View.VISIBLE);
                    txt_interest.setVisibility(View.VISIBLE);
                    txt_add.setVisibility(View.GONE);
                    txt_pick.setVisibility(View.GONE);
                    rl_search.setVisibility(View.GONE);
                    ProfileInterestAreaFragment.this.view.setVisibility(View.VISIBLE);
                    txt_interest_text.setVisibility(View.GONE);
                    auto_search.setText("");

                    // The selected ids are sent as the list's text without brackets; for ids 3 and
                    // 7, "[3, 7]" becomes "3, 7".
                    if (interestImageAdapter.getSelectedImageId().size() > 0) {
                        String choosen_images = interestImageAdapter.getSelectedImageId().toString();
                        choosen_images = choosen_images.replace("[", "").replace("]", "");
                        updateInterestAreaList(choosen_images);
                    } else {
                        // Nothing is selected, so no request is sent; the grid just goes back to
                        // the saved areas in view mode.
                        interestImageAdapter = new InterestImageAdapter(getActivity(), selectedInterestArea, false);
                        rv_interestimage.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                        rv_interestimage.setAdapter(interestImageAdapter);
                        rv_interestimage.invalidate();
                    }
                } else if (btn_next.getText().toString().equalsIgnoreCase("Done")) {
                    txt_edit.setVisibility(View.VISIBLE);
                    txt_interest.setVisibility(View.VISIBLE);
                    txt_add.setVisibility(View.GONE);
                    txt_pick.setVisibility(View.GONE);
                    rl_search.setVisibility(View.GONE);
                    ProfileInterestAreaFragment.this.view.setVisibility(View.VISIBLE);
                    txt_interest_text.setVisibility(View.GONE);
                    // The label changes before the save, but the grid still holds the delete
                    // adapter, so updateInterestAreaList treats this save as a removal.
                    btn_next.setText("Add More Courses");

                    // Sends the ids picked in the delete grid, formatted the same way as in the
                    // Finish branch.
                    if (interestImageDeleteAdapter.getSelectedImageId().size() > 0) {
                        String choosen_images = interestImageDeleteAdapter.getSelectedImageId().toString();
                        choosen_images = choosen_images.replace("[", "").replace("]", "");
                        updateInterestAreaList(choosen_images);
                    } else {
                        interestImageAdapter = new InterestImageAdapter(getActivity(), selectedInterestArea, false);
                        rv_interestimage.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                        rv_interestimage.setAdapter(interestImageAdapter);
                        rv_interestimage.invalidate();
                    }
                } else if (btn_next.getText().toString().equalsIgnoreCase("Add More Courses")) {
                    txt_edit.setVisibility(View.GONE);
                    txt_interest.setVisibility(View.GONE);
                    txt_add.setVisibility(View.GONE);
                    txt_pick.setVisibility(View.VISIBLE);
                    rl_search.setVisibility(View.VISIBLE);
                    ProfileInterestAreaFragment.this.view.setVisibility(View.GONE);
                    txt_interest_text.setVisibility(View.VISIBLE);

                    // The pick grid lists every area and passes true as the last argument, where
                    // the view grid passes false.
                    interestImageAdapter = new InterestImageAdapter(getActivity(), allInterestArea, true);
                    rv_interestimage.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                    rv_interestimage.setAdapter(interestImageAdapter);
                    rv_interestimage.invalidate();
                    btn_next.setText("Finish");

                    // Preselects every saved area so the ids sent on Finish include the existing
                    // areas as well as new picks; any exception here is only printed, and the grid
                    // is still refreshed.
                    try {
                        interestImageAdapter.selectedImageId.clear();
                        interestImageAdapter.selectedImage.clear();

                        for (int i = 0; i < selectedInterestArea.size(); i++) {
                            interestImageAdapter.selectedImageId.add(selectedInterestArea.get(i).getId());
                            interestImageAdapter.selectedImage.add(selectedInterestArea.get(i).getName());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    interestImageAdapter.notifyDataSetChanged();
                }
            }
        });

        // Enters delete mode over the saved areas, passing this fragment to the adapter; the
        // search bar and divider keep their view-mode visibility.
        txt_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt_edit.setVisibility(View.GONE);
                txt_interest.setVisibility(View.GONE);
                txt_add.setVisibility(View.VISIBLE);
                txt_pick.setVisibility(View.GONE);
                txt_interest_text.setVisibility(View.GONE);

                interestImageDeleteAdapter = new InterestImageDeleteAdapter(getActivity(), selectedInterestArea, ProfileInterestAreaFragment.this);
                rv_interestimage.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                rv_interestimage.setAdapter(interestImageDeleteAdapter);
                rv_interestimage.invalidate();
                btn_next.setText("Done");
            }
        });

        // Does the same as the "Add More Courses" branch of btn_next: pick grid, saved areas
        // preselected, label set to "Finish".
        txt_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt_edit.setVisibility(View.GONE);
                txt_interest.setVisibility(View.GONE);
                txt_add.setVisibility(View.GONE);
                txt_pick.setVisibility(View.VISIBLE);
                rl_search.setVisibility(View.VISIBLE);
                ProfileInterestAreaFragment.this.view.setVisibility(View.GONE);
                txt_interest_text.setVisibility(View.VISIBLE);


                interestImageAdapter = new InterestImageAdapter(getActivity(), allInterestArea, true);
                rv_interestimage.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                rv_interestimage.setAdapter(interestImageAdapter);
                rv_interestimage.invalidate();
                btn_next.setText("Finish");

                try {
                    interestImageAdapter.selectedImageId.clear();
                    interestImageAdapter.selectedImage.clear();

                    for (int i = 0; i < selectedInterestArea.size(); i++) {
                        interestImageAdapter.selectedImageId.add(selectedInterestArea.get(i).getId());
                        interestImageAdapter.selectedImage.add(selectedInterestArea.get(i).getName());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                interestImageAdapter.notifyDataSetChanged();


            }
        });

        // Clearing the text fires the watcher below, which removes the filter from the current
        // adapter.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                auto_search.setText("");
            }
        });

        auto_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Filters whatever adapter the field holds at that moment; if the field is
                    // still null before the first load, the exception is caught and printed.
                    interestImageAdapter.getFilter().filter(s);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });

        // Returns to view mode without saving. The search text is cleared while the pick adapter
        // is still in place, so that filter is reset before the view grid replaces it.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt_edit.setVisibility(View.VISIBLE);
                txt_interest.setVisibility(View.VISIBLE);
                txt_add.setVisibility(View.GONE);
                txt_pick.setVisibility(View.GONE);
                rl_search.setVisibility(View.GONE);
                ProfileInterestAreaFragment.this.view.setVisibility(View.VISIBLE);
                txt_interest_text.setVisibility(View.GONE);
                btn_next.setText("Add More Courses");
                auto_search.setText("");

                // Rebuilt from selectedInterestArea, so any picks not yet saved are dropped.
                interestImageAdapter = new InterestImageAdapter(getActivity(), selectedInterestArea, false);
                rv_interestimage.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                rv_interestimage.setAdapter(interestImageAdapter);
                rv_interestimage.invalidate();
            }
        });

        return view;
    }

    /**
     * Records only whether the page is visible to the user in showloader; no request is started
     * here.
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

    //Interest Area Loaded
    void loadInterestAreaList() {
        // Any exception while building or queuing the request is printed and the catalogue stays
        // as it was.
        try {
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            Call<InterestAreaData> call = apiService.getInterestArea(session.getTokenId());
            call.enqueue(new Callback<InterestAreaData>() {
                @Override
                public void onResponse(Call<InterestAreaData> call, Response<InterestAreaData> response) {
                    int statusCode = response.code();
                    // On 401 the parsed error text goes to Constant.getToken with the session; the
                    // body is not read.
                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        String logoutMsg = errorResponse.getError();
                        Constant.getToken(session, logoutMsg);
                    }
                    if (statusCode == 200) {
                        try {
                            // Clears and refills the full list, so repeat loads do not add
                            // duplicates to it; a missing body throws and is caught, leaving the
                            // list empty.
                            allInterestArea.clear();
                            allInterestArea.addAll(response.body().getData());
                            completeList.addAll(response.body().getData());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<InterestAreaData> call, Throwable t) {
                    // Log error here since request failed
                    Constant.log("API Error", t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Selected Interest Area Loaded
    void loadSelectedInterestAreaList() {
        try {
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            // Asks for this student's saved areas using the token and student id from the shared
            // session.
            Call<InterestAreaData> call = apiService.loadStudentInterestAreas(session.getTokenId(), session.getStudentId());
            call.enqueue(new Callback<InterestAreaData>() {
                @Override
                public void onResponse(Call<InterestAreaData> call, Response<InterestAreaData> response) {
                    // Runs first on every response, whatever the status, so the catalogue is
                    // fetched after each load of saved areas, including the reload after a save.
                    loadInterestAreaList();
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        String logoutMsg = errorResponse.getError();
                        Constant.getToken(session, logoutMsg);
                    }
                    if (statusCode == 200) {
                        try {

                            txt_edit.setVisibility(View.VISIBLE);
                            txt_interest.setVisibility(View.VISIBLE);
                            txt_add.setVisibility(View.GONE);
                            txt_pick.setVisibility(View.GONE);
                            rl_search.setVisibility(View.GONE);
                            // Here view is the divider field, not the local root of onCreateView.
                            view.setVisibility(View.VISIBLE);
                            txt_interest_text.setVisibility(View.GONE);
                            btn_next.setText("Add More Courses");

                            // Replaces the saved list before the view grid is rebuilt over it, so
                            // the grid and the later preselection read the same data.
                            selectedInterestArea.clear();
                            selectedInterestArea.addAll(response.body().getData());
                            interestImageAdapter = new InterestImageAdapter(getActivity(), selectedInterestArea, false);
                            rv_interestimage.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                            rv_interestimage.setAdapter(interestImageAdapter);
                            rv_interestimage.invalidate();

                            // Keys are numbered from 1 in list order; for saved areas "Art" and
                            // "Music" the map is {"Interest Area - 1": "Art", "Interest Area - 2":
                            // "Music"}.
                            int count = 0;
                            HashMap<String, Object> interest = new HashMap<String, Object>();
                            for (count = 0; count < selectedInterestArea.size(); count++) {
                                interest.put("Interest Area - " + String.valueOf(count + 1), selectedInterestArea.get(count).getName());
                            }
                            BaseActivityNew.cleverTapAPI.onUserLogin(interest);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<InterestAreaData> call, Throwable t) {
                    // Log error here since request failed
                    Constant.log("API Error", t.toString());
                    // A failed request still goes on to load the catalogue, as a response does.
                    loadInterestAreaList();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            // If the request cannot even be built, the catalogue load is still tried.
            loadInterestAreaList();
        }
    }

    //Update Interest Area
    public void updateInterestAreaList(String interest_area) {
        try {
            // The text is already without brackets when it arrives from btn_next; stripping again
            // changes nothing and only affects the log.
            Constant.log(TAG, "id-->" + interest_area.replace("[", "").replace("]", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            // A save made while the delete grid is shown is a removal, named from the saved list.
            final boolean removed = rv_interestimage.getAdapter() == interestImageDeleteAdapter;
            // The names are worked out before the request is queued, because the callbacks can
            // rebuild the grid and replace the adapters. In pick mode they come from the adapter's
            // selected names with the brackets removed.
            final String chosenNames = removed ? savedNames(interestImageDeleteAdapter.getSelectedImageId())
                    : interestImageAdapter.getSelectedImage().toString().replace("[", "").replace("]", "");
            Call<MSGStatuData> call = apiService.setInterestArea(session.getTokenId(), session.getStudentId(), session.getUserGroup(), interest_area);
            call.enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        String logoutMsg = errorResponse.getError();
                        Constant.getToken(session, logoutMsg);
                    }
                    // Any status other than 200 or 401 returns the screen to view mode through
                    // iv_back's listener, then shows the HTTP reason text.
                    if (statusCode != 200 && statusCode != 401) {
                        iv_back.performClick();
                        Constant.showAlert(response.message(), getActivity());
                    }
                    // On 200, the server's message is shown before the saved list is reloaded.
                    if (statusCode == 200) {
                        try {
                            Constant.showAlert(response.body().getMessage(), getActivity());
                            // The reload is asynchronous; the area names below were taken when
                            // the request was made.
                            loadSelectedInterestAreaList();
                            // Sends the names as one comma-separated entry under "Interest Areas".
                            HashMap<String,Object> updateInterestArea = new HashMap<String, Object>();
                            updateInterestArea.put("Interest Areas", chosenNames);
                            BaseActivityNew.cleverTapAPI.onUserLogin(updateInterestArea);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // If any earlier step throws, the method returns here, so no "added"
                            // event is sent.
                            return;
                        }
                        // Removals stop after the profile entry; only additions also send the
                        // event below.
                        if (removed) {
                            return;
                        }
                        // Post notification of interest area addition
                        try {
                            // The event carries the current time, the device maker, the fixed OS
                            // text and the names chosen in pick mode; any exception is ignored.
                            String device_manufacturer = Build.MANUFACTURER;
                            HashMap<String, Object> Interest = new HashMap<String, Object>();
                            Interest.put("TimeStamp", new Date());
                            Interest.put("Device", device_manufacturer);
                            Interest.put("OS", "Android");
                            Interest.put("Added InterestArea", chosenNames);
                            BaseActivityNew.cleverTapAPI.pushEvent("Interest Area added", Interest);
                        } catch (Exception e) {

                        }

                    }
                }

                @Override
                public void onFailure(Call<MSGStatuData> call, Throwable t) {
                    // Log error here since request failed
                    Constant.log("API Error", t.toString());
                    // A failed network call also returns to view mode first, then shows the
                    // exception's message.
                    iv_back.performClick();
                    Constant.showAlert(t.getMessage(), getActivity());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the names of saved areas whose id is in ids, in the order of selectedInterestArea
     * rather than the order of ids. Matching uses contains, so the ids must be the same kind of
     * object that getId returns. With saved areas 3 "Art" and 7 "Music" and ids [7], the result is
     * "Music"; if nothing matches it is the empty list's text without brackets.
     */
    private String savedNames(Collection<?> ids) {
        List<Object> names = new ArrayList<Object>();
        for (InterestAreaDataDetail area : selectedInterestArea) {
            if (ids.contains(area.getId())) {
                names.add(area.getName());
            }
        }
        return names.toString().replace("[", "").replace("]", "");
    }

}
