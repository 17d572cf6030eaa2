/*
 * Shows universities returned by a search request as a list grouped under letter header rows, with
 * an alphabetic side index that scrolls to the first university starting with the tapped letter.
 * When the add button is tapped, the selected departments are turned into indexed form keys and
 * posted as a shortlist. On success the fragment sends a chat message and an analytics event, then
 * navigates back. newInstance must run before the view is created, because it sets the static
 * session and moduleID that both requests read. universitySearchList is static, so it is shared by
 * every instance and by the adapter built over it.
 */
package com.galnevo.converge.fragment;

import android.app.Dialog;
import android.os.Build;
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
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.adapter.UniversityShortlistAddListAdapter;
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
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UniversityShortlistedAddList extends Fragment {
    /**
     * Log tag passed to Constant.log, so entries from this fragment can be filtered by class name.
     */
    private final String TAG = UniversityShortlistedAddList.class.getSimpleName();
    private static final String ARG_SECTION_NUMBER = "section_number";
    RecyclerView rv_university;
    /**
     * Holds header rows, which only have their alphabet letter set, mixed with university rows.
     * Each successful search response assigns a new list here, and onDestroy empties it.
     */
    public static List<UniversitySearchData> universitySearchList = new ArrayList<>();
    public static List<UniversitySearchData> tempuniversitySearchList = new ArrayList<>();
    /**
     * Emptied each time the view is created and again after a successful add.
     */
    public static HashMap<String, String> adduniversity = new HashMap<>();
    UniversityShortlistAddListAdapter mentorUniversityAdapter;
    Button btn_add;
    /**
     * Static, so every instance uses the session passed to the most recent newInstance call. It
     * supplies the token and the student id for both requests.
     */
    static SessionManagement session;
    Dialog mProgressDialog;
    Socket internalSocket;
    Alphabetik alphSectionIndex;
    List<UniversitySearchData> employeesDistinctByName;
    Set<UniversitySearchData> temData;
    /**
     * Static chat target for sendChatMessage, replaced by each newInstance call.
     */
    static String moduleID = "";
    /**
     * Overwritten for every selected department during an add, so it ends up holding the name of
     * the last selected university. If departments are picked under A and then B, the chat message
     * names B.
     */
    String universityName = "";
    final String[] alphabaticalList = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P",
            "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    /**
     * onCreateView also reads "start" and "searchmap" from this same bundle, and newInstance does
     * not put them there. If they are missing, getString gives null and searchMap keeps its empty
     * default.
     */
    public static UniversityShortlistedAddList newInstance(int sectionNumber, SessionManagement session, String id) {
        UniversityShortlistedAddList fragment = new UniversityShortlistedAddList();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        UniversityShortlistedAddList.session = session;
        moduleID = id;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflator, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflator.inflate(R.layout.university_shortlist, container, false);
        rv_university = (RecyclerView) rootView.findViewById(R.id.rv_university);
        btn_add = (Button) rootView.findViewById(R.id.btn_add);
        // Clearing here means leftovers from an earlier instance of this static map are not
        // carried into a new screen.
        adduniversity.clear();

        Bundle bundle = this.getArguments();
        // Copying the map means the key removals in getUniversitySearch do not change the map
        // stored in the arguments bundle.
        if (bundle.getSerializable("searchmap")!=null){
            searchMap = new HashMap<>((HashMap<String, String>) bundle.getSerializable("searchmap"));
        }

        alphSectionIndex = (Alphabetik) rootView.findViewById(R.id.alphSectionIndex);
        // The index stays hidden until a non-empty result has been laid out.
        alphSectionIndex.setVisibility(View.GONE);
        // The specialization value is read here, before getUniversitySearch removes that key from
        // the map.
        getUniversitySearch(bundle.getString("start"), searchMap.get("filter[specialization][0]"), searchMap);

        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilt from the current selections on every tap. Otherwise the indices would
                // continue on from keys left by an earlier tap.
                adduniversityfilter.clear();

                // A row whose department list is null throws inside the try and is skipped by the
                // catch, so one bad row does not stop the loop.
                for (int i = 0; i < universitySearchList.size(); i++) {
                    try {

                        // Each selected department writes nine keys, so size / 9 gives the next
                        // free index. After two entries, 18 keys give index 2. The index is taken
                        // again for each selected department. Changing the number of
                        // keys per entry changes this divisor.
                        int increment = adduniversityfilter.size() / 9;

                        Constant.log(TAG,"University Selected DeptSize: "+universitySearchList.get(i).getDepartment().size());
                        for (int j = 0; j < universitySearchList.get(i).getDepartment().size(); j++) {
                            Constant.log(TAG,"Dept Selected: "+universitySearchList.get(i).getDepartment().get(j).getSelected());
                            if (universitySearchList.get(i).getDepartment().get(j).getSelected()) {
                                increment = adduniversityfilter.size() / 9;
                                universityName = universitySearchList.get(i).getName();
                                // Keys use bracket notation. The first selected department writes,
                                // for example, "university[0][selecteduniversity]".
                                adduniversityfilter.put("university[" + increment + "][" + "selecteduniversity]", universitySearchList.get(i).getId());
                                adduniversityfilter.put("university[" + increment + "]" + "[selectedcourse]", universitySearchList.get(i).getDepartment().get(j).getCoursename());
                                adduniversityfilter.put("university[" + increment + "]" + "[deadlines]", "");
                                adduniversityfilter.put("university[" + increment + "]" + "[selectedspecialization]", universitySearchList.get(i).getDepartment().get(j).getSpecializationname());
                                adduniversityfilter.put("university[" + increment + "]" + "[department]", universitySearchList.get(i).getDepartment().get(j).getName());
                                adduniversityfilter.put("university[" + increment + "]" + "[act_course]", Constant.checkNull(universitySearchList.get(i).getDepartment().get(j).getAct_course()));
                                adduniversityfilter.put("university[" + increment + "]" + "[act_specialization]", Constant.checkNull(universitySearchList.get(i).getDepartment().get(j).getAct_specialization()));
                                adduniversityfilter.put("university[" + increment + "]" + "[courseid]", Constant.checkNull(universitySearchList.get(i).getDepartment().get(j).getCourseid()));
                                adduniversityfilter.put("university[" + increment + "]" + "[specializationid]", Constant.checkNull(universitySearchList.get(i).getDepartment().get(j).getSpecializationid()));

                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                // An empty map means no department was selected in any row, so nothing is posted.
                if (adduniversityfilter.isEmpty()) {
                    Constant.showAlert("Please select course and specialization", getActivity());

                } else {
                    addShortlistedUniversity(adduniversityfilter);
                }
            }
        });
        return rootView;
    }

    /**
     * Returns the index of the first row whose name begins with the given letter, ignoring case,
     * and returns 500 when no row matches. Rows with a null name are skipped. For rows [header,
     * "Aston", header, "Bath"] where the headers have no name, the query "b" returns 3.
     */
    public int getPositionFromData(String query) {
        int position = 500;
        for (int i = 0; i < universitySearchList.size(); i++) {
            String name = universitySearchList.get(i).getName();
            Constant.log(TAG,"Name: "+name);
            if (name != null) {
                // Only the first character of the name is lowercased and compared, so only a
                // one-letter query can match.
                String subName = name.substring(0, 1).toLowerCase();
                Constant.log(TAG,"subName: "+subName);
                if (subName.startsWith(query.toLowerCase())) {
                    return i;
                }
            }
        }
        return position;
    }

    /**
     * Filled from the arguments in onCreateView. getUniversitySearch removes the course and
     * specialization keys from this same object.
     */
    HashMap<String, String> searchMap = new HashMap<>();

    @Override
    public void onDestroy() {
        // The static list outlives this instance, so it is emptied here, before the next fragment
        // fills it again.
        universitySearchList.clear();
        super.onDestroy();
    }

    /**
     * filter_val carries the specialization, so its key is removed from map to avoid sending it twice.
     * The course key is removed from the searchMap field, which is the same object as map when
     * called from onCreateView.
     */
    public void getUniversitySearch(String start_val, String filter_val, Map<String, String> map) {

        try {
            // The dialog is stored in a field so that both callbacks and the catch hide the same
            // instance.
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            searchMap.remove("filter[course][0]");
            map.remove("filter[specialization][0]");
            // The call is asynchronous, and Retrofit delivers the callbacks on Android's main
            // thread, where the views below are touched.
            ApiClient.getClient().create(ApiInterface.class).getUniversitySearch(session.getTokenId(),start_val, filter_val, map,"0").enqueue(new Callback<UniversitySearch>() {
                @Override
                public void onResponse(Call<UniversitySearch> call, Response<UniversitySearch> response) {
                    // Any code other than 200 shows a generic alert and leaves the list as it was.
                    if (response.code() == 200) {
                        // A fresh list is assigned, so earlier holders of the old list do not see
                        // the new rows until the new adapter below is set.
                        universitySearchList = new ArrayList<>();
                        if (response.body().getData() != null && (!response.body().getData().isEmpty())) {


                            // A header row is inserted before the first item and wherever the
                            // first letter differs from the previous item's first letter, ignoring
                            // case. "Aston", "Bath", "Brunel" becomes [A, Aston, B, Bath, Brunel].
                            // Only neighbouring items are compared, so the grouping relies on the
                            // server returning names in order.
                            for (int i = 0; i < response.body().getData().size(); i++) {

                                if (i == 0) {
                                    UniversitySearchData temData = new UniversitySearchData();
                                    temData.setAlphabet(response.body().getData().get(0).getName().substring(0, 1));
                                    universitySearchList.add(temData);
                                    Constant.log("kala", response.body().getData().get(0).getName().substring(0, 1));
                                }
                                else {
                                    String previousName = response.body().getData().get(i - 1).getName().substring(0, 1);
                                    String currentName = response.body().getData().get(i).getName().substring(0, 1);
                                    if (!previousName.equalsIgnoreCase(currentName)) {
                                        UniversitySearchData temData = new UniversitySearchData();
                                        temData.setAlphabet(response.body().getData().get(i).getName().substring(0, 1));
                                        universitySearchList.add(temData);
                                    }
                                }


                                universitySearchList.add(response.body().getData().get(i));

                            }

                            // Collects the alphabet value of every row. Null or empty values are
                            // dropped further down, leaving one entry per header row.
                            List<String> sectionIndexList = new ArrayList<>();
                            for (int i = 0; i < universitySearchList.size(); i++) {
                                sectionIndexList.add(universitySearchList.get(i).getAlphabet());
                                //removing duplicate course name,specializationname,actcoursename and act specializationname

                                List<String> temp = new ArrayList<>();
                                // Departments are reduced to one per
                                // name#act_course#act_specialization key, keeping the first in
                                // list order. Two "CS" entries with the same act values become
                                // one.
                                if (universitySearchList.get(i).getDepartment() != null) {

                                    List<UniversityDepartment> tempDepartment = new ArrayList<>();

                                    try {
                                        for (int j = 0; j < universitySearchList.get(i).getDepartment().size(); j++) {
                                            String jsonString = "";
                                            jsonString = universitySearchList.get(i).getDepartment().get(j).getName() + "#" +
                                                    universitySearchList.get(i).getDepartment().get(j).getAct_course() + "#" +
                                                    universitySearchList.get(i).getDepartment().get(j).getAct_specialization();
                                            if (!temp.contains(jsonString)) {
                                                temp.add(jsonString);
                                                tempDepartment.add(universitySearchList.get(i).getDepartment().get(j));
                                            }
                                        }
                                    } catch (Exception e) {
                                        Constant.log("Innerloop", e.toString());
                                    }
                                    // Placed after the catch, so if the loop throws partway
                                    // through, the departments gathered up to that point replace
                                    // the list.
                                    universitySearchList.get(i).setDepartment(tempDepartment);

                                    temp.clear();
                                }
                            }

                            List<String> finalSectionIndexList = new ArrayList<>();
                            for (int i = 0; i < sectionIndexList.size(); i++) {
                                if ((sectionIndexList.get(i) != null) && (!sectionIndexList.get(i).isEmpty())) {
                                    finalSectionIndexList.add(sectionIndexList.get(i));
                                }
                            }
                            String[] sectionIndex = finalSectionIndexList.toArray(new String[0]);
                            // The side index offers only the letters that actually appear in the
                            // results.
                            alphSectionIndex.setAlphabet(sectionIndex);
                            alphSectionIndex.onSectionIndexClickListener(new Alphabetik.SectionIndexClickListener() {
                                @Override
                                public void onItemClick(View view, int position, String character) {

                                    String message = new StringBuilder().append(" Position = ").append(position)
                                            .append(" Char = ").append(character).toString();
                                    Log.i("View: ", view + "," + message);

                                    int data_position = getPositionFromData(character);
                                    // 500 is the no-match value from getPositionFromData, so
                                    // neither the toast nor the scroll happens when no row
                                    // matches.
                                    if (data_position != 500) {
                                        Toast toast = Toast.makeText(getActivity(), character, Toast.LENGTH_SHORT);
                                        toast.setGravity(Gravity.CENTER, 0, 0);
                                        toast.show();
                                        rv_university.smoothScrollToPosition(data_position);
                                    }


                                }
                            });

                            // A new adapter is built over the new list on every successful
                            // non-empty response.
                            mentorUniversityAdapter = new UniversityShortlistAddListAdapter(getActivity(), universitySearchList, UniversityShortlistedAddList.this);
                            rv_university.setLayoutManager(new LinearLayoutManager(getActivity()));
                            rv_university.setAdapter(mentorUniversityAdapter);
                            // When data is null or empty this whole block is skipped, so the index
                            // stays hidden and no adapter is set.
                            alphSectionIndex.setVisibility(View.VISIBLE);
                        }
                    } else {
                        Constant.showAlert("Oops", getActivity());
                    }

                    // The dialog is hidden after both the success path and the non-200 path.
                    Constant.hideProgressBar(mProgressDialog);

                }

                @Override
                public void onFailure(Call<UniversitySearch> call, Throwable t) {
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
     * Each call creates its own seen set. The returned predicate is stateful: it passes only the
     * first element for each key and rejects later elements whose key is already in the set.
     */
    public static <T> Predicate<T> distinctByKey(Function<? super T, ?> keyExtractor) {
        Set<Object> seen = new HashSet<>();
        return t -> seen.add(keyExtractor.apply(t));
    }

    /**
     * Posting puts the refresh on the RecyclerView's message queue, so it runs on the view's
     * thread after the current pass. It requires mentorUniversityAdapter, which is set only after
     * a non-empty search.
     */
    public void notifychange() {
        rv_university.post(new Runnable() {
            @Override
            public void run() {
                mentorUniversityAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Filled by the add button's click handler and passed to addShortlistedUniversity as the
     * request body.
     */
    public HashMap<String, String> adduniversityfilter = new HashMap<>();

    public void addShortlistedUniversity(Map<String, String> map) {

        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);

            // Sends the session token, the student id and the flattened university keys.
            ApiClient.getClient().create(ApiInterface.class).addShortlistedUniversity(session.getTokenId(), session.getStudentId(), map).enqueue(new Callback<UniversityAddMSGStatuData>() {
                @Override
                public void onResponse(Call<UniversityAddMSGStatuData> call, Response<UniversityAddMSGStatuData> response) {
                    // The dialog is hidden first, before any of the branches below run.
                    Constant.hideProgressBar(mProgressDialog);
                    if (response.code() == 200) {


                        // The server message is shown whatever the status. Only a status string
                        // equal to "true", ignoring case, leads on to the chat message and
                        // navigation.
                        Constant.showAlert(response.body().getMessage(), getActivity());
                        if (response.body().getStatus().equalsIgnoreCase("true")) {

                            try{
                                // If sending the chat message throws, the outer catch also skips
                                // the analytics block nested inside.
                                sendChatMessage("Student has added "+universityName+" to university table");

                                // the analytics event is only pushed once the chat message went out
                                try {
                                    String manufacturer = Build.MANUFACTURER;
                                    HashMap<String, Object> cleverTapUniversityShortlisted = new HashMap<String, Object>();
                                    Date currentTime = new Date();
                                    cleverTapUniversityShortlisted.put("TimeStamp", currentTime);
                                    cleverTapUniversityShortlisted.put("Device", manufacturer);
                                    cleverTapUniversityShortlisted.put("OS", "Android");
                                    cleverTapUniversityShortlisted.put("ModuleName", "University Finder");
                                    cleverTapUniversityShortlisted.put("UniversityName", "");
                                    BaseActivityNew.cleverTapAPI.pushEvent("University shortlisted", cleverTapUniversityShortlisted);
                                }catch(Exception e){}
                            }catch(Exception e){e.printStackTrace();}

                            try {
                                // The static selections are cleared before going back, and a
                                // failed cast to CustomActivity is caught.
                                adduniversity.clear();
                                ((CustomActivity)getActivity()).onBackPressed();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }


                    } else {
                        // Retrofit leaves body null for non-2xx codes, so the "Oops" text is the
                        // usual fallback. The screen goes back in this case too.
                        Constant.showAlert(response.body() != null ? response.body().getMessage() : "Oops", getActivity());
                        try {
                            ((CustomActivity)getActivity()).onBackPressed();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onFailure(Call<UniversityAddMSGStatuData> call, Throwable t) {
                    // A network failure only logs and hides the dialog, leaving the screen open so
                    // the user can tap add again.
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    void sendChatMessage(String message){
        // The first two entries of the version details are forwarded, and the six trailing empty
        // strings fill the remaining parameters.
        String[] versionDetails = Constant.getVersionDetails(getActivity());

        ApiCall.sendChatMessage(moduleID, message, versionDetails[0], versionDetails[1],
                "", "", "", "", "", "");
    }
}
