/*
 * Shows a list of universities for the course and specialization passed in at creation, lets the
 * user narrow the list with a full-screen filter dialog, and sends the departments the user ticks
 * as a shortlist. onCreateView reads the arguments, starts one request for the list and four for
 * the filter options, and wires the host activity's search icon to showDialog and the shortlist
 * button to addShortlistedUniversity. The option requests fill shared lists in place, and the
 * dialog's apply button reads the tick flags on those list items back into indexed form maps for
 * getUniversitySearch. Every request reads its token from the static session, so newInstance must
 * run before the view is created.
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
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.adapter.FilterDegreeAdapter;
import com.galnevo.converge.adapter.FilterIntakeAdapter;
import com.galnevo.converge.adapter.FilterUniversityAdapter;
import com.galnevo.converge.adapter.UniversityResearchDetailListAdapter;
import com.galnevo.converge.adapter.UniversityResearchFilterCountryAdapter;
import com.galnevo.converge.dataset.ExpandableChild;
import com.galnevo.converge.dataset.Statelist;
import com.galnevo.converge.dataset.UniversityCountry;
import com.galnevo.converge.dataset.UniversityCountryData;
import com.galnevo.converge.dataset.UniversitySearch;
import com.galnevo.converge.dataset.UniversitySearchData;
import com.galnevo.converge.dataset.UniversityType;
import com.galnevo.converge.dataset.UniversityTypeData;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The host activity must be a CustomActivity, because onCreateView and addShortlistedUniversity
 * cast getActivity() to it and use its search icon, its onBackPressed and its static view pager.
 */
public class UniversityResearchListFragment extends Fragment {
    FilterUniversityAdapter uniAdapter;
    Button btn_search;
    private final String TAG = UniversityResearchListFragment.class.getSimpleName();
    private static final String ARG_SECTION_NUMBER = "section_number";
    /**
     * Each instance keeps its own values, read back from the arguments Bundle in onCreateView.
     */
    String courseid="", specializationid="", gre_Range="", acads_Range="", req_From="";
    /**
     * Holds the label of the last filter tab pressed in the dialog. It starts empty and is used
     * only in the analytics event sent when filters are applied.
     */
    private String filter1 = "";
    public RecyclerView rv_research;
    public Button btn_shortlist;
    TextView txt_no_data;
    RecyclerView rv_countryfilter;
    RecyclerView rv_degreefilter;
    RecyclerView rv_intakefilter;
    RecyclerView rv_universityfilter;
    /**
     * Static, so every instance shares the value last passed to newInstance; every API call in this class reads the token
     * from it, so it must be set through newInstance before onCreateView runs.
     */
    static SessionManagement session;
    FloatingActionButton fab_filter;
    ArrayList<String> msg=new ArrayList<String>();
    List<ExpandableChild> intakeType=new ArrayList<>();
    List<UniversityTypeData> univerisityType=new ArrayList<>();
    List<UniversityTypeData> degreeType=new ArrayList<>();
    /**
     * Holds the full country and state list as loaded. The search box points countryType either at
     * this list or at a filtered copy, but the apply button always reads the selected states from
     * this list.
     */
    List<UniversityCountryData> originalcountryType=new ArrayList<>();

    /**
     * Holds the country list the dialog shows. Loading replaces its contents in place, but the
     * search box reassigns the field itself, so a reference taken earlier may no longer be the
     * list on screen.
     */
    public List<UniversityCountryData> countryType=new ArrayList<>();

    public Map<String, String> filter = new HashMap<>();
    List<UniversitySearchData> universityList = new ArrayList<>();
    /**
     * Holds country and state pairs for the search request and is rebuilt from scratch on each
     * apply. Keys run filter[country][n] and filter[state][n], and index 0 is removed before the
     * request is sent.
     */
    public HashMap<String, String> countryfilter = new HashMap<>();
    public int arraysize = 0;
    /**
     * Built on the first showDialog call and afterwards only shown or hidden, so its listeners,
     * adapters, search text and ticks persist between openings.
     */
    Dialog dialog = null;
    /**
     * This map and the two below are indexed form maps for the search request, each cleared and
     * refilled on apply. The index is the map's size before the put, so indices run 0, 1, 2 with
     * no gaps.
     */
    public Map<String, String> universityfilter = new HashMap<>();
    public Map<String, String> intakefilter = new HashMap<>();
    public Map<String, String> degreefilter = new HashMap<>();
    /**
     * Holds the keys for the shortlist request, nine per selected department. It is cleared at the
     * start of each shortlist tap.
     */
    public HashMap<String, String> adduniversityfilter = new HashMap<>();


    UniversityResearchFilterCountryAdapter countryAdapter;
    FilterIntakeAdapter intakeAdapter;
    FilterDegreeAdapter degAdapter;
    /**
     * A single progress dialog reference shared by every request. Each request passes the current
     * dialog to showProgressBar and stores the result here, and each callback hides whatever this
     * field holds when it runs, so overlapping requests act on the same field.
     */
    Dialog mProgressDialog;
    UniversityResearchDetailListAdapter mResearchAdapter;

    /**
     * The section number and course values go into the arguments Bundle; the session is written
     * to a static field shared by all instances.
     */
    public static UniversityResearchListFragment newInstance(int sectionNumber, SessionManagement sessionManagement, String course_id,String specialization,String gre,String acads,String from) {
        UniversityResearchListFragment fragment = new UniversityResearchListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        args.putString("course_id", course_id);
        args.putString("specialization", specialization);
        args.putString("gre", gre);
        args.putString("acads", acads);
        args.putString("from", from);
        session=sessionManagement;
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        View rootView = inflater.inflate(R.layout.university_research_list, container, false);
        Bundle args = getArguments();
        // Without arguments the five fields keep their empty-string defaults, so getList takes the
        // non-predictor branch.
        if (args != null) {
            // getString returns null when the stored value is null. A null from value leaves
            // req_From null; getList's equalsIgnoreCase then throws inside its try, and the catch
            // there only hides the progress dialog.
            courseid = args.getString("course_id");
            specializationid = args.getString("specialization");
            gre_Range = args.getString("gre");
            acads_Range = args.getString("acads");
            req_From = args.getString("from");
        }
        btn_search = rootView.findViewById(R.id.btn_search);
        rv_research = rootView.findViewById(R.id.rv_research);
        txt_no_data = rootView.findViewById(R.id.txt_no_data);
        btn_shortlist = rootView.findViewById(R.id.btn_shortlist);
        // The shortlist button starts hidden. Nothing in this class shows it again, so it becomes
        // visible only through other code that holds the public btn_shortlist field.
        btn_shortlist.setVisibility(View.GONE);
        ((CustomActivity)getActivity()).search.setImageResource(R.mipmap.filtericon);
        ((CustomActivity)getActivity()).search.setVisibility(View.VISIBLE);
        // The five requests run concurrently. The four option lists are filled in place with clear
        // and addAll, so adapters the dialog later builds on these same list objects see the
        // loaded data.
        getList();
        getUniversityTypes();
        getDegreeType();
        getAppyears();
        getCountryState();

        ((CustomActivity)getActivity()).search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });

        btn_shortlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilt from the current ticks on every tap, so a department unticked since the
                // last tap is not sent again.
                adduniversityfilter.clear();
                // Collects only departments ticked under a university that is itself ticked. A
                // ticked department under an unticked university is skipped.
                for(int i=0;i<universityList.size();i++){
                    // The try covers a single university, so an exception on one entry is printed
                    // and the loop carries on with the next one.
                    try {
                        Constant.log(TAG, "University Selected: "+universityList.get(i).isSetSelected());

                        if(universityList.get(i).isSetSelected()){
                            // Each selected department writes nine keys, so size/9 is the number
                            // of entries already written and the next free index; after two
                            // entries the map holds 18 keys and baseKey is 2. baseKey is taken
                            // again for each selected department.
                            int baseKey= adduniversityfilter.size()/9;

                            Constant.log(TAG, "University Selected DeptSize: "+universityList.get(i).getDepartment().size());
                            for(int k=0;k<universityList.get(i).getDepartment().size();k++){
                                Constant.log(TAG, "Dept Selected: "+universityList.get(i).getDepartment().get(k).getSelected());

                                if(universityList.get(i).getDepartment().get(k).getSelected()){
                                    // Recomputed before each department, so two departments from
                                    // one university get their own indices, for example 0 and 1,
                                    // and the next university's first department gets 2.
                                    baseKey= adduniversityfilter.size()/9;
                                    adduniversityfilter.put("university["+baseKey+"][selecteduniversity]",universityList.get(i).getId());
                                    adduniversityfilter.put("university["+baseKey+"][selectedcourse]",universityList.get(i).getDepartment().get(k).getCoursename());
                                    // Deadlines are always sent empty from this screen.
                                    adduniversityfilter.put("university["+baseKey+"][deadlines]","");
                                    adduniversityfilter.put("university["+baseKey+"][selectedspecialization]",universityList.get(i).getDepartment().get(k).getSpecializationname());
                                    adduniversityfilter.put("university["+baseKey+"][department]",universityList.get(i).getDepartment().get(k).getName());
                                    adduniversityfilter.put("university["+baseKey+"][act_course]",Constant.checkNull(universityList.get(i).getDepartment().get(k).getAct_course()));
                                    adduniversityfilter.put("university["+baseKey+"][act_specialization]",Constant.checkNull(universityList.get(i).getDepartment().get(k).getAct_specialization()));
                                    adduniversityfilter.put("university["+baseKey+"][courseid]",Constant.checkNull(universityList.get(i).getDepartment().get(k).getCourseid()));
                                    adduniversityfilter.put("university["+baseKey+"][specializationid]",Constant.checkNull(universityList.get(i).getDepartment().get(k).getSpecializationid()));

                                }
                            }
                        }
                        degreefilter.put("filter[degree_type]["+degreefilter.size()+"]",""+degreeType.get(i).getId());

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                // An empty map means no department was ticked under a ticked university. The user
                // then gets an alert and nothing is sent.
                if(adduniversityfilter.size()==0){
                    Constant.showAlert("Please select university to shorlist",getActivity());
                }else {
                    addShortlistedUniversity(adduniversityfilter);

                }

            }
        });

        return rootView;
    }

    public void showDialog(){
        // The dialog is built only once. Later calls skip all setup and just show the same dialog,
        // which keeps the earlier search text, open tab and ticks.
        if(dialog == null) {
            // Uses the app theme and a match-parent window so the filter screen covers the whole
            // display.
            dialog = new Dialog(getActivity(), R.style.AppTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.univ_filter);
            Window window = dialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(R.color.colorPrimary);

            TextView title, resetText;
            title = dialog.findViewById(R.id.toolbar_title);
            resetText = dialog.findViewById(R.id.tv_reset);
            ImageButton img_back = dialog.findViewById(R.id.img_back);
            // btn_intake is bound to the view with id btn_uniType, and btn_uniType to the view
            // with id btn_intake. The listeners below go by the field names, so a click on
            // btn_intake shows the university-type list and a click on btn_uniType shows the
            // intake list.
            final Button btn_country = (Button) dialog.findViewById(R.id.btn_country);
            final Button btn_degree = (Button) dialog.findViewById(R.id.btn_degree);
            final Button btn_intake = (Button) dialog.findViewById(R.id.btn_uniType);
            final Button btn_uniType = (Button) dialog.findViewById(R.id.btn_intake);
            final Button btn_filter = (Button) dialog.findViewById(R.id.btn_filter);
            final RelativeLayout rl_search=dialog.findViewById(R.id.rl_search);
            final EditText searchView=dialog.findViewById(R.id.searchView);

            // The four lists are kept in fields so that the reset handler, the search watcher and
            // notifychange can reach them after setup.
            rv_countryfilter=dialog.findViewById(R.id.rv_countryfilter);
            rv_degreefilter=dialog.findViewById(R.id.rv_degreefilter);
            rv_intakefilter=dialog.findViewById(R.id.rv_intakefilter);
            rv_universityfilter=dialog.findViewById(R.id.rv_universityfilter);
            countryAdapter=new UniversityResearchFilterCountryAdapter(getActivity(),countryType, UniversityResearchListFragment.this);
            rv_countryfilter.setAdapter(countryAdapter);
            rv_countryfilter.setLayoutManager(new LinearLayoutManager(getActivity()));
            // The country tab starts highlighted white because its list is the one set up first.
            btn_country.setBackgroundColor(getResources().getColor(R.color.white));


            // Reset does not clear the filter maps or run the search again. It unticks every
            // option, collapses and unticks the countries and states, and rebuilds the four
            // adapters so the lists redraw unticked.
            resetText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intakeAdapter=new FilterIntakeAdapter(getActivity(),intakeType, UniversityResearchListFragment.this);
                    rv_intakefilter.setAdapter(intakeAdapter);
                    rv_intakefilter.setLayoutManager(new LinearLayoutManager(getActivity()));

                    uniAdapter=new FilterUniversityAdapter(getActivity(),univerisityType, UniversityResearchListFragment.this);
                    rv_universityfilter.setAdapter(uniAdapter);
                    rv_universityfilter.setLayoutManager(new LinearLayoutManager(getActivity()));

                    degAdapter=new FilterDegreeAdapter(getActivity(),degreeType, UniversityResearchListFragment.this);
                    rv_degreefilter.setAdapter(degAdapter);
                    rv_degreefilter.setLayoutManager(new LinearLayoutManager(getActivity()));
                    // The ticks are cleared on the list items themselves, which the adapters
                    // rebuilt just above also read.
                    for(int i=0;i<intakeType.size();i++) intakeType.get(i).setSetchecked(false);
                    for(int i=0;i<univerisityType.size();i++) univerisityType.get(i).setSetchecked(false);
                    for(int i=0;i<degreeType.size();i++) degreeType.get(i).setSetchecked(false);

                    // countryType may be a filtered list at this point. Clearing the search text
                    // at the end of this handler points it back at the full list through the text
                    // watcher.
                    for(int i=0;i<countryType.size();i++){
                        countryType.get(i).setOpen(false);
                        countryType.get(i).setSelected(false);
                        for(int j=0;j<countryType.get(i).getStatelist().size();j++){
                            countryType.get(i).getStatelist().get(j).setParentposition(i);
                            countryType.get(i).getStatelist().get(j).setSelected(false);
                        }
                    }
                    countryAdapter = new UniversityResearchFilterCountryAdapter(getActivity(), countryType, UniversityResearchListFragment.this);
                    rv_countryfilter.setAdapter(countryAdapter);
                    rv_countryfilter.setLayoutManager(new LinearLayoutManager(getActivity()));
                    // setText fires onTextChanged with empty text, which restores the full country
                    // list and gives it a fresh adapter.
                    searchView.setText("");
                }
            });

            // Runs on every change of the text. Each change starts again from the full list, so
            // deleting characters widens the result.
            searchView.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // Empty text points countryType at the full list itself, not at a copy, and
                    // renumbers each state's parent position to its country's index in that list.
                    if(s.toString().length()==0){
                        countryType=originalcountryType;
                        for(int i=0;i<countryType.size();i++){
                            for(int j=0;j<countryType.get(i).getStatelist().size();j++){
                                countryType.get(i).getStatelist().get(j).setParentposition(i);
                            }
                        }
                        countryAdapter = new UniversityResearchFilterCountryAdapter(getActivity(), originalcountryType, UniversityResearchListFragment.this);
                        rv_countryfilter.setAdapter(countryAdapter);
                        countryAdapter.notifyDataSetChanged();
                    }else {
                        // Parent positions are first set against the full list and then set again
                        // below against the filtered one. The filtered list holds the same state
                        // objects, so until the text is cleared those states carry their filtered
                        // indices in the full list too.
                        countryType=originalcountryType;
                        for(int i=0;i<countryType.size();i++){
                            for(int j=0;j<countryType.get(i).getStatelist().size();j++){
                                countryType.get(i).getStatelist().get(j).setParentposition(i);
                            }
                        }
                        List<UniversityCountryData> newStateList=new ArrayList<>();
                        for(UniversityCountryData countryData:countryType ){
                            List<Statelist> statelists=countryData.getStatelist();
                            List<Statelist> tempstatelist=new ArrayList<>();
                            for(Statelist states:statelists){
                                // A state is kept if its own name or its country's name contains
                                // the text, ignoring case. For a country named Northland with
                                // states Aa and Bb, typing "north" keeps both states and typing
                                // "bb" keeps only Bb.
                                if(states.getName().toLowerCase().contains(s.toString().toLowerCase()) || countryData.getName().toLowerCase().contains(s.toString().toLowerCase())){
                                    tempstatelist.add(states);
                                }
                            }
                            // Countries with no matching state are dropped. Kept countries become
                            // new UniversityCountryData objects built from the name and the
                            // matching states only.
                            if(tempstatelist.size()>0)
                                newStateList.add(new UniversityCountryData(countryData.getName(),tempstatelist));
                        }
                        countryType=newStateList;
                        for(int i=0;i<countryType.size();i++){
                            for(int j=0;j<countryType.get(i).getStatelist().size();j++){
                                countryType.get(i).getStatelist().get(j).setParentposition(i);
                            }
                        }
                        // Each change sets a new adapter instead of updating the old one, because
                        // the list object is different every time.
                        countryAdapter = new UniversityResearchFilterCountryAdapter(getActivity(), newStateList, UniversityResearchListFragment.this);
                        rv_countryfilter.setAdapter(countryAdapter);
                        rv_countryfilter.setLayoutManager(new LinearLayoutManager(getActivity()));
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // The adapters wrap the shared option lists directly, so the checked flags on those
            // items are the same ones the apply button reads.
            intakeAdapter=new FilterIntakeAdapter(getActivity(),intakeType, UniversityResearchListFragment.this);
            rv_intakefilter.setAdapter(intakeAdapter);
            rv_intakefilter.setLayoutManager(new LinearLayoutManager(getActivity()));

            uniAdapter=new FilterUniversityAdapter(getActivity(),univerisityType, UniversityResearchListFragment.this);
            rv_universityfilter.setAdapter(uniAdapter);
            rv_universityfilter.setLayoutManager(new LinearLayoutManager(getActivity()));

            degAdapter=new FilterDegreeAdapter(getActivity(),degreeType, UniversityResearchListFragment.this);
            rv_degreefilter.setAdapter(degAdapter);
            rv_degreefilter.setLayoutManager(new LinearLayoutManager(getActivity()));

            countryAdapter=new UniversityResearchFilterCountryAdapter(getActivity(),countryType, UniversityResearchListFragment.this);
            rv_countryfilter.setAdapter(countryAdapter);
            rv_countryfilter.setLayoutManager(new LinearLayoutManager(getActivity()));

            // Each tab click shows one list and hides the other three, paints its own button white
            // and the rest grey, and records its label in filter1. Only the country tab also shows
            // the search bar.
            btn_uniType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rl_search.setVisibility(View.GONE);
                    rv_countryfilter.setVisibility(View.GONE);
                    rv_degreefilter.setVisibility(View.GONE);
                    rv_intakefilter.setVisibility(View.VISIBLE);
                    rv_universityfilter.setVisibility(View.GONE);
                    btn_uniType.setBackgroundColor(getResources().getColor(R.color.white));
                    btn_degree.setBackgroundColor(getResources().getColor(R.color.background_grey));
                    btn_country.setBackgroundColor(getResources().getColor(R.color.background_grey));
                    btn_intake.setBackgroundColor(getResources().getColor(R.color.background_grey));
                    filter1 = btn_uniType.getText().toString();
                }

            });
            btn_intake.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rl_search.setVisibility(View.GONE);
                    rv_countryfilter.setVisibility(View.GONE);
                    rv_degreefilter.setVisibility(View.GONE);
                    rv_intakefilter.setVisibility(View.GONE);
                    rv_universityfilter.setVisibility(View.VISIBLE);
                    btn_intake.setBackgroundColor(getResources().getColor(R.color.white));
                    btn_degree.setBackgroundColor(getResources().getColor(R.color.background_grey));
                    btn_country.setBackgroundColor(getResources().getColor(R.color.background_grey));
                    btn_uniType.setBackgroundColor(getResources().getColor(R.color.background_grey));
                    filter1 = btn_intake.getText().toString();
                }
            });
            btn_degree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rl_search.setVisibility(View.GONE);
                    rv_countryfilter.setVisibility(View.GONE);
                    rv_degreefilter.setVisibility(View.VISIBLE);
                    rv_intakefilter.setVisibility(View.GONE);
                    rv_universityfilter.setVisibility(View.GONE);
                    btn_degree.setBackgroundColor(getResources().getColor(R.color.white));
                    btn_intake.setBackgroundColor(getResources().getColor(R.color.background_grey));
                    btn_country.setBackgroundColor(getResources().getColor(R.color.background_grey));
                    btn_uniType.setBackgroundColor(getResources().getColor(R.color.background_grey));
                    filter1 = btn_degree.getText().toString();
                }
            });

            btn_country.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    rl_search.setVisibility(View.VISIBLE);
                    rv_countryfilter.setVisibility(View.VISIBLE);
                    rv_degreefilter.setVisibility(View.GONE);
                    rv_intakefilter.setVisibility(View.GONE);
                    rv_universityfilter.setVisibility(View.GONE);
                    btn_country.setBackgroundColor(getResources().getColor(R.color.white));
                    btn_intake.setBackgroundColor(getResources().getColor(R.color.background_grey));
                    btn_degree.setBackgroundColor(getResources().getColor(R.color.background_grey));
                    btn_uniType.setBackgroundColor(getResources().getColor(R.color.background_grey));
                    filter1 = btn_country.getText().toString();
                }
            });
            btn_filter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every apply starts from empty maps, so the request reflects only what is
                    // ticked at that moment.
                    countryfilter.clear();
                    int i=0;
                    // States are collected from the full originalcountryType; a filtered list
                    // holds the same Statelist objects, so selections made in either view are seen.
                    for(i=0;i<originalcountryType.size();i++){
                        for(int j=0;j<originalcountryType.get(i).getStatelist().size();j++){
                            if(originalcountryType.get(i).getStatelist().get(j).isSelected()){
                                // Each pair adds two keys, so size/2 is the next free index. After
                                // two pairs the map holds four keys and the third pair gets index
                                // 2. The empty-map branch leaves the index at 0, which is also
                                // what size/2 gives for an empty map.
                                int baseSize=0;
                                if(countryfilter.size()==0){

                                }else
                                    baseSize=countryfilter.size()/2;
                                countryfilter.put("filter[country]["+baseSize+"]",originalcountryType.get(i).getName());
                                countryfilter.put("filter[state]["+baseSize+"]",originalcountryType.get(i).getStatelist().get(j).getName());

                            }
                        }
                    }
                    // the first selected country/state pair is sent as separate parameters
                    String str_country=countryfilter.get("filter[country][0]");

                    // With nothing ticked, both values are null and the two removes do nothing.
                    // Otherwise the map is left holding pairs from index 1 up.
                    String str_state=countryfilter.get("filter[state][0]");
                    countryfilter.remove("filter[state][0]");
                    countryfilter.remove("filter[country][0]");

                    universityfilter.clear();
                    for(i=0;i<univerisityType.size();i++){
                        if(univerisityType.get(i).getSetchecked()){
                            // University types are sent by id, while intakes below are sent by the
                            // year string they were built from.
                            universityfilter.put("filter[univ_type]["+universityfilter.size()+"]",""+univerisityType.get(i).getId());
                        }
                    }

                    intakefilter.clear();
                    for(i=0;i<intakeType.size();i++){
                        if(intakeType.get(i).getSetchecked()){
                            intakefilter.put("filter[intake]["+intakefilter.size()+"]",""+intakeType.get(i).getName());
                        }
                    }

                    degreefilter.clear();
                    for(i=0;i<degreeType.size();i++){
                        if(degreeType.get(i).getSetchecked()){
                            degreefilter.put("filter[degree_type]["+degreefilter.size()+"]",""+degreeType.get(i).getId());
                        }
                    }
                    // The dialog stays open until a non-empty result arrives, because
                    // getUniversitySearch hides it only in that case.
                    getUniversitySearch(str_country,str_state,countryfilter,degreefilter,universityfilter,intakefilter);

                    // The analytics event is sent right after the request is queued, whatever the
                    // request's outcome, and any failure while sending it is swallowed.
                    try {
                        String manufacturer = Build.MANUFACTURER;
                        HashMap<String, Object> arrayList=new HashMap<String, Object>();
                        arrayList.put("TimeStamp", new Date());
                        arrayList.put("Device", manufacturer);
                        arrayList.put("OS", "Android");
                        arrayList.put("Filters", filter1);
                        BaseActivityNew.cleverTapAPI.pushEvent("University Research Filters used", arrayList);
                    }catch (Exception ex){}
                }
            });

            title.setText("Filters");
            // Back only dismisses the dialog. The dialog object is kept and reused by the next
            // showDialog call.
            img_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }else dialog.show();

    }
    private void getList(){
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(),  mProgressDialog);
            final ApiInterface ai = ApiClient.getClient().create(ApiInterface.class);

            Call<UniversitySearch> call;
            // The predictor path also sends the GRE and academic ranges. Any other value,
            // including an empty one, uses the shorter call. The literal "1" is passed in the same
            // position in every search call in this class.
            if(req_From .equalsIgnoreCase("predictor")) {
                call = ai.getResearchUniversity(session.getTokenId(), courseid, specializationid, "1", gre_Range, acads_Range);
            }else {
                call = ai.getResearchUniversity(session.getTokenId(), courseid, specializationid, "1");
            }
            call.enqueue(new Callback<UniversitySearch>() {
                @Override
                public void onResponse(Call<UniversitySearch> call, Response<UniversitySearch> response) {
                    // Only a 200 response replaces the list. Any other code leaves the old list on
                    // screen and just hides the progress dialog.
                    if(response.code()==200){
                        universityList.clear();
                        universityList.addAll(response.body().getData());
                        if(universityList.size()>0) {
                            txt_no_data.setVisibility(View.GONE);
                            rv_research.setVisibility(View.VISIBLE);
                            // A new adapter is built on each load with req_From and courseid and
                            // is handed this fragment.
                            mResearchAdapter = new UniversityResearchDetailListAdapter(getActivity(), universityList, UniversityResearchListFragment.this, req_From,courseid);
                            rv_research.setLayoutManager(new LinearLayoutManager(getActivity()));
                            rv_research.setAdapter(mResearchAdapter);
                            rv_research.invalidate();
                        }else {
                            txt_no_data.setVisibility(View.VISIBLE);
                            rv_research.setVisibility(View.GONE);
                        }

                    }
                    Constant.hideProgressBar(mProgressDialog);
                }

                @Override
                public void onFailure(Call<UniversitySearch> call, Throwable t) {
                    // A failure only logs and hides the progress dialog; the list and the no-data
                    // view stay as they were.
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }

            });
        }catch (Exception e){
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    public void getUniversitySearch(String str_country, String str_state, Map<String, String> countryfilter,Map<String, String> degreefilter, Map<String, String> universityfilter, Map<String, String> intakefilter){
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(),  mProgressDialog);
            final ApiInterface ai = ApiClient.getClient().create(ApiInterface.class);

            // The first selected country and state go as separate arguments. The remaining pairs
            // and the three other maps go as maps, together with the course and specialization
            // read from the arguments.
            ai.getUniversitySearch(session.getTokenId(),str_country,str_state,countryfilter,degreefilter,universityfilter,intakefilter,courseid, specializationid, "1").enqueue(new Callback<UniversitySearch>() {
                @Override
                public void onResponse(Call<UniversitySearch> call, Response<UniversitySearch> response) {
                    int code=response.code();
                    // The progress dialog is hidden as soon as any response arrives, before the
                    // status code is checked. Codes other than 200 then change nothing and show no
                    // alert.
                    Constant.hideProgressBar(mProgressDialog);
                    if(code==200){
                        // A null body, null data or an empty list keeps the current results and
                        // the dialog on screen and shows an alert instead, so a filter that
                        // matches nothing does not wipe the list.
                        if(response.body()!=null && response.body().getData()!=null && !response.body().getData().isEmpty()) {
                            universityList.clear();
                            universityList.addAll(response.body().getData());
                            if (universityList.size() > 0) {
                                txt_no_data.setVisibility(View.GONE);
                                rv_research.setVisibility(View.VISIBLE);
                                mResearchAdapter = new UniversityResearchDetailListAdapter(getActivity(), universityList, UniversityResearchListFragment.this, req_From, courseid);
                                rv_research.setLayoutManager(new LinearLayoutManager(getActivity()));
                                rv_research.setAdapter(mResearchAdapter);
                                rv_research.invalidate();
                            } else {
                                txt_no_data.setVisibility(View.VISIBLE);
                                rv_research.setVisibility(View.GONE);
                            }
                            // hide keeps the dialog and its ticks, so the next showDialog shows
                            // the same filters again.
                            dialog.hide();
                        }else {
                            Constant.showAlert("No result(s) found for filter applied", getActivity());
                        }
                    }
                }

                @Override
                public void onFailure(Call<UniversitySearch> call, Throwable t) {
                    // A failure only logs and hides the progress dialog; the filter dialog and the
                    // list stay as they were.
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    /**
     * Replaces the contents of univerisityType with the server's types.
     */
    private void getUniversityTypes(){
        try {
            final ApiInterface ai = ApiClient.getClient().create(ApiInterface.class);
            Call<UniversityType> call;
            call = ai.getUniversityTypes(session.getTokenId());
            call.enqueue(new Callback<UniversityType>() {
                @Override
                public void onResponse(Call<UniversityType> call, Response<UniversityType> response) {
                    // These option loads show no progress dialog and no alert. A non-200 response
                    // or a failure leaves the list empty or as it was before.
                    if(response.code()==200){
                        univerisityType.clear();
                        univerisityType.addAll(response.body().getData());
                    }
                }

                @Override
                public void onFailure(Call<UniversityType> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Replaces the contents of degreeType with the server's types.
     */
    private void getDegreeType(){
        try {
            final ApiInterface ai = ApiClient.getClient().create(ApiInterface.class);
            Call<UniversityType> call;
            call = ai.getDegreeType(session.getTokenId());
            call.enqueue(new Callback<UniversityType>() {
                @Override
                public void onResponse(Call<UniversityType> call, Response<UniversityType> response) {
                    // This is handled like the university types: no progress dialog and no alert,
                    // and the list keeps its old contents on any other code.
                    if(response.code()==200){
                        degreeType.clear();
                        degreeType.addAll(response.body().getData());
                    }
                }

                @Override
                public void onFailure(Call<UniversityType> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Wraps each year string as an ExpandableChild; they replace the contents of intakeType.
     */
    private void getAppyears(){
        try {
            final ApiInterface ai = ApiClient.getClient().create(ApiInterface.class);
            Call<List<String>> call;
            call = ai.getAppyears(session.getTokenId());
            call.enqueue(new Callback<List<String>>() {
                @Override
                public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                    if(response.code()==200){
                        // An exception while wrapping the years is caught here, which can leave
                        // intakeType partly filled.
                        try {
                            intakeType.clear();
                            for(int i=0;i<response.body().size();i++){
                                intakeType.add(new ExpandableChild(response.body().get(i)));
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<String>> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void getCountryState(){
        try {
            final ApiInterface ai = ApiClient.getClient().create(ApiInterface.class);
            Call<UniversityCountry> call;
            call = ai.loadCountryStates(session.getTokenId());
            call.enqueue(new Callback<UniversityCountry>() {
                @Override
                public void onResponse(Call<UniversityCountry> call, Response<UniversityCountry> response) {
                    if(response.code()==200){
                        try {
                            // Both lists are cleared before either one is filled.
                            countryType.clear();
                            originalcountryType.clear();
                            countryType.addAll(response.body().getData());
                            // Every country is collapsed and unticked, every state is unticked,
                            // and each state's parent position is set to its country's index.
                            for(int i=0;i<countryType.size();i++){
                                countryType.get(i).setOpen(false);
                                countryType.get(i).setSelected(false);
                                for(int j=0;j<countryType.get(i).getStatelist().size();j++){
                                    countryType.get(i).getStatelist().get(j).setParentposition(i);
                                    countryType.get(i).getStatelist().get(j).setSelected(false);
                                }
                            }
                            // After the search box has run, countryType and originalcountryType
                            // may be the same list object. In that case the clears above emptied
                            // it and the addAll above already filled it, so skipping this addAll
                            // avoids doubling the entries. When they are different lists, both
                            // hold the same country objects, so the flags reset above apply to
                            // both.
                            if(originalcountryType!=countryType) originalcountryType.addAll(response.body().getData());
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<UniversityCountry> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The universityfilter parameter here is the shortlist map built in onCreateView, not the
     * field of the same name.
     */
    public void addShortlistedUniversity(Map<String, String> universityfilter) {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..",  getActivity(),mProgressDialog);
            final ApiInterface ai = ApiClient.getClient().create(ApiInterface.class);
            Call<UniversityAddMSGStatuData> call;
            // The student id is read from the session along with the token.
            call = ai.addShortlistedUniversity(session.getTokenId(), session.getStudentId(), universityfilter);
            call.enqueue(new Callback<UniversityAddMSGStatuData>() {
                @Override
                public void onResponse(Call<UniversityAddMSGStatuData> call, Response<UniversityAddMSGStatuData> response) {

                    // The server's message is shown for any 200 response. Only a status string
                    // equal to "true", ignoring case, calls the activity's onBackPressed and moves
                    // its static view pager to page index 2.
                    if (response.code() == 200) {
                        Constant.showAlert(response.body().getMessage(),getActivity());
                        if(response.body().getStatus().equalsIgnoreCase("true")){
                            ((CustomActivity)( getActivity())).onBackPressed();
                            CustomActivity.mViewPager.setCurrentItem(2);

                        }
                    }
                    Constant.hideProgressBar(mProgressDialog);
                }

                @Override
                public void onFailure(Call<UniversityAddMSGStatuData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void notifychange(){
        // Posted to rv_countryfilter's message queue, so the refresh runs later on the UI thread
        // rather than inside the caller. rv_countryfilter and countryAdapter are set only in
        // showDialog, so this must be called after the dialog has been built.
        rv_countryfilter.post(new Runnable() {
            @Override
            public void run() {
                countryAdapter.notifyDataSetChanged();
            }
        });
    }

}
