/*
 * Fetches filtered university search results and shows them in a list with one letter header entry
 * before each run of names sharing a first letter. It deduplicates each result's departments and
 * feeds the distinct header letters to a side index, which scrolls to the first matching entry.
 * newInstance stores the session and module id in static fields, so it must run before
 * onCreateView issues a request. The add button forwards the public static selection fields to the
 * host CustomActivity. addShortlistedUniversity posts a shortlist, sends a chat notice on success
 * and navigates back.
 */
package com.galnevo.converge.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alphabetik.Alphabetik;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.adapter.InterviewShortlistAddListAdapter;
import com.galnevo.converge.fragment.UniversityAddMSGStatuData;
import com.galnevo.converge.dataset.UniversityDepartment;
import com.galnevo.converge.dataset.UniversitySearch;
import com.galnevo.converge.dataset.UniversitySearchData;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.galnevo.converge.util.centralizeapi.ApiCall;
import com.github.nkzawa.socketio.client.Socket;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InterviewShortlistedAddList extends Fragment {

    /**
     * Key under which newInstance stores the section number in the arguments bundle.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    private final String TAG = InterviewShortlistedAddList.class.getSimpleName();
    RecyclerView rv_university;
    InterviewShortlistAddListAdapter mentorUniversityAdapter;
    Alphabetik alphSectionIndex;
    /**
     * Full A–Z list; the response handler declares a local array of the same name that shadows
     * this one, so the index shows only letters present in the results.
     */
    final String[] alphabaticalList = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    /**
     * Query filters sent with the search; replaced by a copy of the "searchmap" argument when one
     * is supplied.
     */
    HashMap<String, String> searchMap = new HashMap<>();
    /**
     * Flat list mixing header entries, which have only their alphabet set, and result entries.
     * Positions match the adapter's, which getPositionFromData relies on.
     */
    List<UniversitySearchData> universitySearchList = new ArrayList<>();
    /**
     * Public static selection state shared by all instances. onCreateView resets only
     * universityName, courseName and specializationName; departmentName and logo keep earlier
     * values.
     */
    public static String universityName = "", departmentName = "", courseName = "", specializationName = "", logo = "";
    /**
     * Both are set by newInstance, and each call overwrites them for every instance.
     */
    static SessionManagement session;
    static String moduleID = "";
    Button btn_add;
    public HashMap<String, String> adduniversity = new HashMap<>();
    public HashMap<String, String> adduniversityfilter = new HashMap<>();

    /**
     * Passed to showProgressBar and replaced by its result; every callback and catch path hides it
     * again.
     */
    Dialog mProgressDialog;
    Socket internalSocket;

    public InterviewShortlistedAddList() {
    }

    /**
     * onCreateView also reads "start" and "searchmap" from this same bundle, which this method
     * does not fill; a missing "start" reaches the request as null.
     */
    public static InterviewShortlistedAddList newInstance(int sectionNumber, SessionManagement session1, String moduleId) {
        InterviewShortlistedAddList fragment = new InterviewShortlistedAddList();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        session = session1;
        moduleID = moduleId;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.university_shortlist, container, false);

        rv_university = (RecyclerView) rootView.findViewById(R.id.rv_university);
        btn_add = rootView.findViewById(R.id.btn_add);

        // Cleared so the add button alerts until a new university name is set after this view is
        // built.
        universityName = "";
        courseName = "";
        specializationName = "";

        // Arguments must be set, as newInstance does, or the lookups below throw.
        Bundle bundle = this.getArguments();
        if (bundle.getSerializable("searchmap") != null) {
            // Copying keeps the removals done in getUniversitySearch from changing the caller's
            // map.
            searchMap = new HashMap<>((HashMap<String, String>) bundle.getSerializable("searchmap"));
        }
        // Here filterParams is searchMap itself, so both removals inside getUniversitySearch hit
        // it. Example: {"filter[specialization][0]":"X","filter[course][0]":"Y"} sends "X" as
        // filter_val and an empty map.
        getUniversitySearch(bundle.getString("start"), searchMap.get("filter[specialization][0]"), searchMap);

        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty universityName stops navigation and shows the alert instead.
                if(universityName.isEmpty()) {
                    Constant.showAlert("Please select course and specialization", getActivity());
                } else {
                    ((CustomActivity) getActivity()).showaddInterviewFragment(departmentName,courseName,specializationName,universityName,logo);
                }
            }
        });

        // Found after the request is enqueued; the response callback, which runs later, uses it.
        alphSectionIndex = (Alphabetik) rootView.findViewById(R.id.alphSectionIndex);

        return rootView;
    }

    /**
     * Returns the index of the first entry whose name begins with search_text, ignoring case, or
     * -1 when nothing matches. Only a name's first character is compared, so search_text must be
     * a single letter to match; an empty one matches the first named entry.
     */
    public int getPositionFromData(String search_text) {
        // Header entries are scanned too, so the returned index is an adapter position.
        for (int i = 0; i < universitySearchList.size(); i++) {
            String Univname = universitySearchList.get(i).getName();
            Constant.log(TAG, "Name: " + Univname);
            if (Univname != null) {
                String name = Univname.substring(0, 1);
                name = name.toLowerCase();
                Constant.log(TAG, "subName: " + name);
                // Example: search "b" against "Alpha","beta" returns the index of "beta"; a search
                // of "Be" never matches because only "b" is compared.
                if (name.startsWith(search_text.toLowerCase())) {
                    return i;
                }
            }
        }
        return -1;
    }

    public void getUniversitySearch(String start_val, String filter_val, final Map<String, String> filterParams) {
        try {
            // The dialog is shown before the request and hidden in each callback.
            mProgressDialog = Constant.showProgressBar("Please Wait..",getActivity(), mProgressDialog);
            searchMap.remove("filter[course][0]");
            filterParams.remove("filter[specialization][0]");
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            // The specialization travels as its own argument while the map carries the remaining
            // filters.
            Call<UniversitySearch> call = apiService.getUniversitySearch(session.getTokenId(), start_val, filter_val, filterParams, "0");
            call.enqueue(new Callback<UniversitySearch>() {
                @Override
                public void onResponse(Call<UniversitySearch> call, Response<UniversitySearch> response) {
                    Constant.hideProgressBar(mProgressDialog);
                    // Only 200 is handled; any other code just hides the progress dialog.
                    if (response.code() == 200) {
                        // An empty list still continues below and clears the displayed list; a
                        // null body or null data returns early and keeps the previous list.
                        if (response.body() == null || response.body().getData() == null || response.body().getData().isEmpty()) {
                            Constant.showAlert("No result(s) found for filter applied", getActivity());
                        }
                        if (response.body() == null || response.body().getData() == null) {
                            return;
                        }
                        // Example: "Alpha","apex","Beta" becomes [A header, Alpha, apex, B header,
                        // Beta]. Headers mark adjacent runs only, so "Alpha","Beta","Acorn" gives
                        // A, B and A headers. Each name here must be non-null and non-empty for
                        // substring.
                        universitySearchList = new ArrayList<>();
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            if (i == 0) {
                                UniversitySearchData uniData = new UniversitySearchData();
                                uniData.setAlphabet(response.body().getData().get(0).getName().substring(0, 1));
                                universitySearchList.add(uniData);
                            } else {
                                String last_alphabet = response.body().getData().get(i - 1).getName().substring(0, 1);
                                String current_alphabet = response.body().getData().get(i).getName().substring(0, 1);
                                // Insert a header entry whenever the first letter changes
                                if (!last_alphabet.equalsIgnoreCase(current_alphabet)) {
                                    UniversitySearchData uniData = new UniversitySearchData();
                                    uniData.setAlphabet(response.body().getData().get(i).getName().substring(0, 1));
                                    universitySearchList.add(uniData);
                                }
                            }
                            universitySearchList.add(response.body().getData().get(i));
                        }
                        // Collects every entry's alphabet; result entries contribute whatever
                        // getAlphabet returns for them, filtered out further down.
                        ArrayList<String> selectedalphabetlist = new ArrayList<>();
                        for (int i = 0; i < universitySearchList.size(); i++) {
                            selectedalphabetlist.add(universitySearchList.get(i).getAlphabet());
                            // Keeps the first department per name#course#specialization key in
                            // original order. Example: two departments "Law#LLB#Tax" keep only the
                            // first.
                            if(universitySearchList.get(i).getDepartment() != null) {
                                // Drop departments with a duplicate name/course/specialization combination
                                List<UniversityDepartment> uniqueDepartments = new ArrayList<>();
                                ArrayList<String> uniqueStringList = new ArrayList<>();
                                try {
                                    for (int j = 0; j < universitySearchList.get(i).getDepartment().size(); j++) {
                                        String data = universitySearchList.get(i).getDepartment().get(j).getName() +
                                                "#" + universitySearchList.get(i).getDepartment().get(j).getAct_course() +
                                                "#" + universitySearchList.get(i).getDepartment().get(j).getAct_specialization();
                                        if (!uniqueStringList.contains(data)) {
                                            uniqueStringList.add(data);
                                            uniqueDepartments.add(universitySearchList.get(i).getDepartment().get(j));
                                        }
                                    }
                                } catch (Exception e){Constant.log("Innerloop",e.toString());}
                                universitySearchList.get(i).setDepartment(uniqueDepartments);
                                uniqueStringList.clear();
                            }
                        }

                        // Drops null and empty values so only header letters reach the index; a
                        // letter with non-adjacent runs appears more than once.
                        ArrayList<String>presentAlphabets=new ArrayList<>();
                        for(int a=0;a<selectedalphabetlist.size();a++){
                            if((selectedalphabetlist.get(a)!=null)&&(!selectedalphabetlist.get(a).isEmpty())){
                                presentAlphabets.add(selectedalphabetlist.get(a));
                            }
                        }

                        String[] alphabaticalList = presentAlphabets.toArray(new String[presentAlphabets.size()]);
                        alphSectionIndex.setAlphabet(alphabaticalList);
                        // The listener is registered again on every successful response.
                        alphSectionIndex.onSectionIndexClickListener(new Alphabetik.SectionIndexClickListener() {

                            @Override
                            public void onItemClick(View view, int position, String alphabet) {
                                String text = " Position = " + position + " Char = " + alphabet;
                                Log.i("View: ", view + "," + text);

                                // Scrolls to the first named entry with that letter; -1 is the
                                // no-match value from getPositionFromData.
                                int data_position = getPositionFromData(alphabet);
                                // -1 means no entry starts with that letter, so nothing is shown
                                // or scrolled.
                                if (data_position != -1) {
                                    Toast toast = Toast.makeText(getActivity(), alphabet, Toast.LENGTH_SHORT);
                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                    toast.show();
                                    // The position counts header entries, matching the adapter's
                                    // rows.
                                    rv_university.smoothScrollToPosition(data_position);
                                }

                            }
                        });

                        // Each response builds a new adapter and layout manager over the rebuilt
                        // list.
                        mentorUniversityAdapter = new InterviewShortlistAddListAdapter(getActivity(), universitySearchList);
                        rv_university.setLayoutManager(new LinearLayoutManager(getActivity()));
                        rv_university.setAdapter(mentorUniversityAdapter);
                        rv_university.invalidate();
                    }
                }

                @Override
                public void onFailure(Call<UniversitySearch> call, Throwable t) {
                    // Log error here since request failed
                    Constant.log("API Error", t.toString());
                    // A failed request leaves the previous list on screen.
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e){
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    /**
     * Posts filterParams with the session's token and student id; on a "true" status it notifies
     * chat and leaves the screen.
     */
    public void addShortlistedUniversity(final Map<String, String> filterParams) {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..",getActivity(), mProgressDialog);
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<UniversityAddMSGStatuData> call = apiService.addShortlistedUniversity(session.getTokenId(), session.getStudentId(), filterParams);
            call.enqueue(new Callback<UniversityAddMSGStatuData>() {
                @Override
                public void onResponse(Call<UniversityAddMSGStatuData> call, Response<UniversityAddMSGStatuData> response) {
                    Constant.hideProgressBar(mProgressDialog);
                    // On 200 the body is read without a null check; its message is shown whatever
                    // the status.
                    if (response.code() == 200) {
                        Constant.showAlert(response.body().getMessage(), getActivity());
                        // Status is a string compared ignoring case, so "TRUE" also counts.
                        if (response.body().getStatus().equalsIgnoreCase("true")) {
                            try {
                                // Kept in its own try so a chat failure does not block the back
                                // navigation below.
                                sendChatMessage("Student added to university list");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                // Selection map is emptied before leaving the screen.
                                adduniversity.clear();
                                ((CustomActivity) getActivity()).onBackPressed();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // Retrofit leaves body null for non-2xx codes, so this alert only appears
                        // for other 2xx codes such as 201.
                        if (response.body() != null) {
                            Constant.showAlert(response.body().getMessage(), getActivity());
                        }
                        // Non-200 responses navigate back as well, with or without an alert.
                        try {
                            ((CustomActivity) getActivity()).onBackPressed();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<UniversityAddMSGStatuData> call, Throwable t) {
                    // Log error here since request failed
                    Constant.log("API Error", t.toString());
                    // On network failure the screen stays open and no alert is shown.
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e){
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    /**
     * Sends the notice under the static moduleID, set by newInstance.
     */
    void sendChatMessage(String chatmsg) {
        String[] data = Constant.getVersionDetails(getActivity());
        // The first two version detail values fill the third and fourth arguments, so
        // getVersionDetails must return at least two; the remaining six are passed as empty
        // strings.
        ApiCall.sendChatMessage(moduleID, chatmsg, data[0], data[1], "", "", "", "", "", "");
    }
}
