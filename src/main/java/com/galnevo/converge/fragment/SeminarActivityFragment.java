/*
 * Shows the seminar screen: a tab pager of seminar modules, built from locally cached data and
 * then refreshed from the server, plus a full-screen filter flow. onCreateView first builds tabs
 * from modules read through realmOperationBackground. loadFeaturedSeminars then fetches modules,
 * rewrites the cache with a Featured entry and a My Events entry ahead of the server modules, and
 * rebuilds the pager from the cache. The filter dialog collects a category, a venue and a date
 * into fields and static strings that several handlers clear together. Apply sends these through
 * loadFiltredSeminars, which opens showFilterResult and fills its list.
 */
package com.galnevo.converge.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.activity.SeminarNewActivity;
import com.galnevo.converge.adapter.SemianarFilterCatsAdapter;
import com.galnevo.converge.adapter.SeminarFilterSlotAdapter;
import com.galnevo.converge.adapter.SeminarNewAdapter;
import com.galnevo.converge.dataset.CategoryList;
import com.galnevo.converge.dataset.CategoryListData;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.SeminarModule;
import com.galnevo.converge.dataset.SeminarUpcomingDataDetail;
import com.galnevo.converge.dataset.SeminarUpcomingStatusData;
import com.galnevo.converge.dataset.SeminarVenue;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.github.badoualy.datepicker.DatePickerTimeline;
import com.google.android.material.tabs.TabLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Create instances through newInstance so that the static session is set before onCreateView
 * starts its API calls, because every request reads the token and student id from it.
 */
public class SeminarActivityFragment extends Fragment {

    private final String TAG = SeminarActivityFragment.class.getSimpleName();
    //  Seminar Api Parameter
    private String stringRType = "scheduled";
    /**
     * These query values are fixed, and both loadFeaturedSeminars and loadFiltredSeminars send
     * them with every seminar request.
     */
    private String stringRFrom = "student";
    /**
     * This sort pair asks the server to order results by the seminar date-time column, ascending.
     */
    private String stringSortBy = "ss.seminar_datetime";
    private String stringSortVal = "asc";
    private String stringSearch = "undefined";
    /**
     * PageNo and Entries are shared paging values. updateHandler sets Entries to 11,
     * showFilterResult resets it to 10, and the cache read in loadFeaturedSeminars uses the
     * current Entries as its page size.
     */
    int PageNo = 1;
    int Entries = 10;
    RecyclerView mSeminarRecycler;
    ArrayList<Integer> imageIconList = new ArrayList<>();
    ArrayList<String> seminarTitleList = new ArrayList<>();
    LinearLayoutManager linearLayoutManager;
    TabLayout tabLayout;
    ViewPager mViewPager;
    /**
     * The session is static, so every instance shares the one most recently passed to newInstance,
     * and so do the child fragments that receive it.
     */
    public static SessionManagement session;
    CardView cvFilter;
    ViewPagerAdapter adapter;
    /**
     * mProgressDialog is handed to the list fragments and is hidden by each response handler.
     * catdialog, filterdialog and datedialog keep the most recently opened sub-dialog so that
     * their button handlers can dismiss it.
     */
    Dialog mProgressDialog, catdialog, filterdialog, datedialog;
    /**
     * seminarModuleList holds the modules that currently back the tabs. Index 0 is the Featured
     * entry and index 1 is the My Events entry, in the order the response handler writes them to
     * the cache.
     */
    List<SeminarModule> seminarModuleList = new ArrayList<>();
    List<CategoryListData> categoryList = new ArrayList<>();
    List<SeminarUpcomingDataDetail> seminarFeaturedList = new ArrayList<>();
    /**
     * filterSeminarList holds the results of the last filter request. It is cleared on each
     * successful response and also decides whether the progress dialog is shown.
     */
    List<SeminarUpcomingDataDetail> filterSeminarList = new ArrayList<>();
    List<SeminarUpcomingDataDetail> seminarModulewiseList = new ArrayList<>();
    /**
     * seminarVenueList is the venue list used by the location dialog. locPos and the venue ids are
     * indexes into its current contents.
     */
    List<SeminarVenue> seminarVenueList = new ArrayList<>();
    SeminarNewAdapter seminarNewAdapter;
    int totalItemCount, visibleItemCount, pastVisiblesItems;
    CardView cv_filterOn;
    RecyclerView rv_result;
    /**
     * These ids come from the category and location pickers. catID is set by dismissCatDialog or
     * setCat; venueID is set by dismissDialog.
     */
    String catID = "", venueID = "";
    /**
     * catPos is -1 until a category is picked, and Apply reads categoryList at this index, so it
     * must point into the latest loaded list whenever the category label is not empty. locPos
     * defaults to 0, the first venue.
     */
    int catPos = -1, locPos = 0, tabPosition = 0;
    /**
     * These static labels are used to prefill the filter dialog. onResume, setUserVisibleHint, the
     * back handlers and Reset clear them.
     */
    public static String catName = "", venueName = "";
    TextView txt_cat, txt_loc, txt_datetime, tv_noresult;
    /**
     * selectedDate is the readable date label, for example a weekday, day, month abbreviation and
     * year, and it is restored into txt_datetime when the filter dialog reopens.
     */
    String selectedDate = "";
    /**
     * updateHandler is static so other screens can post to it; a message with what 0 triggers a
     * fresh load of featured seminars from page 1.
     */
    public static Handler updateHandler;
    private boolean loading = true;
    /**
     * listFilterSlots holds the labels of the quick date slots. It is refilled each time
     * showDialog runs, so the order All, Today, Tomorrow matches the positions handled by
     * updateDate.
     */
    List<String> listFilterSlots = new ArrayList<>();
    SeminarFilterSlotAdapter slotAdapter;
    /**
     * MONTHS is indexed by a zero-based month, so 0 gives Jan and 11 gives Dec; the date handlers
     * pass Calendar-style month values straight in.
     */
    public static final String[] MONTHS = new String[]{
            "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    /**
     * filterdate is a static day/month/year string sent as the date filter. An empty value means
     * no date filter, and Apply's check for at least one filter relies on that.
     */
    public static String filterdate = "";
    RelativeLayout rl_filter, rl_myevents;
    /**
     * contentGroupBackground is a temporary holder for the module page read from the cache before
     * it is copied into seminarModuleList.
     */
    List<SeminarModule> contentGroupBackground = new ArrayList<>();
    /**
     * This listener writes the picked date into txt_datetime as day/month/year, adding 1 to the
     * picker's zero-based month. The four branches decide which parts get a leading zero, based on
     * whether dayOfMonth and monthOfYear are below 10.
     */
    DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            if (monthOfYear >= 10 && dayOfMonth >= 10) {
                txt_datetime.setText(String.valueOf(dayOfMonth) + "/" + String.valueOf(monthOfYear + 1) + "/" + String.valueOf(year));
            } else if (monthOfYear < 10 && dayOfMonth < 10) {
                txt_datetime.setText("0" + String.valueOf(dayOfMonth) + "/0" + String.valueOf(monthOfYear + 1) + "/" + String.valueOf(year));
            } else if (monthOfYear < 10) {
                txt_datetime.setText(String.valueOf(dayOfMonth) + "/0" + String.valueOf(monthOfYear + 1) + "/" + String.valueOf(year));
            } else if (dayOfMonth < 10) {
                txt_datetime.setText("0" + String.valueOf(dayOfMonth) + "/" + String.valueOf(monthOfYear + 1) + "/" + String.valueOf(year));
            }
        }
    };

    public SeminarActivityFragment() {

    }

    /**
     * Stores the section number in the arguments Bundle. The session goes into a static field
     * instead, because a Bundle cannot carry it as it is.
     */
    public static SeminarActivityFragment newInstance(int sectionNumber, SessionManagement sessionManagement) {
        SeminarActivityFragment fragment = new SeminarActivityFragment();
        Bundle args = new Bundle();
        args.putInt("section_number", sectionNumber);
        fragment.setArguments(args);
        session = sessionManagement;
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be looked up before the cache read below, because the tab and pager setup
        // uses the fields that initialization assigns.
        View rootView = inflater.inflate(R.layout.fragment_seminar_activity, container, false);
        initialization(rootView);
        // Resets the shared current module id to "0" each time this screen's view is created.
        Constant.Current_module_id = "0";
        contentGroupBackground = new ArrayList<>();
        contentGroupBackground.clear();
        // Reads the first Entries modules for the current user from the local cache, so tabs can
        // appear before the network reply arrives.
        contentGroupBackground = BaseActivityNew.realmOperationBackground.fetchPageWiseSemiContentData(Constant.getUserIds(), 0, Entries);
        Constant.log(TAG, "First Con Tym Data: " + contentGroupBackground.size());
        // When the cache is empty, no pager is set up here, and the tabs appear only after
        // loadFeaturedSeminars succeeds.
        if (contentGroupBackground != null && contentGroupBackground.size() > 0) {
            seminarModuleList.clear();
            for (int j = 0; j < contentGroupBackground.size(); j++) {
                seminarModuleList.add(contentGroupBackground.get(j));
            }
            for (int a = 0; a < seminarModuleList.size(); a++) {
                tabLayout.addTab(tabLayout.newTab().setText(seminarModuleList.get(a).getModule_name()));
            }

            // The second tab holds the user's own events
            for (int preFetchJ = 0; preFetchJ < seminarModuleList.size(); preFetchJ++) {
                // Any position other than 1 gets a SeminarListFragment for that module id, with
                // the shared progress dialog passed in.
                if (preFetchJ == 1) {
                    adapter.addFrag(SeminarMyEventsFragment.newInstance(preFetchJ, seminarModuleList.get(preFetchJ).getModule_id(), SeminarActivityFragment.session, this), seminarModuleList.get(preFetchJ).getModule_name());
                } else {
                    adapter.addFrag(SeminarListFragment.newInstance(preFetchJ, seminarModuleList.get(preFetchJ).getModule_id(), SeminarActivityFragment.session, mProgressDialog), seminarModuleList.get(preFetchJ).getModule_name());
                }
            }
            // setupWithViewPager rebuilds the tab strip from the adapter's page titles, so the
            // visible tabs follow the order of mFragmentList.
            mViewPager.setAdapter(adapter);
            mViewPager.setCurrentItem(0);
            tabLayout.setupWithViewPager(mViewPager);
            // The offscreen limit equals the module count, which keeps every tab's fragment alive
            // instead of recreating it on swipe.
            mViewPager.setOffscreenPageLimit(seminarModuleList.size());
        }

        // The refresh always starts from the current PageNo and Entries with an empty date and
        // filter "0", whether or not cached tabs were shown.
        loadFeaturedSeminars(String.valueOf(Entries), String.valueOf(PageNo), "", "0");
        // Categories are fetched now, so the category picker in the filter dialog has data by the
        // time the user opens it.
        loadPurpose();
        rl_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
        rl_myevents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SeminarNewActivity.class);
                intent.putExtra("load", "myevents");
                getActivity().startActivity(intent);
            }
        });

        // The Handler is created on the thread that runs onCreateView and handles posted messages
        // on that thread's looper; any what value other than 0 is consumed without action.
        updateHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 0) {
                    // The reload asks for 11 entries instead of 10. That value stays in the field
                    // and later becomes the page size for the cache read inside
                    // loadFeaturedSeminars.
                    Entries = 11;
                    PageNo = 1;
                    loadFeaturedSeminars(String.valueOf(Entries), String.valueOf(PageNo), "", "0");
                }
                return true;
            }
        });
        return rootView;
    }

    /**
     * Opens the full-screen filter dialog and prefills its labels from catName, venueName and
     * selectedDate. It wires the three pickers and the quick date slots, and sends the choices
     * through loadFiltredSeminars when Apply is pressed.
     */
    public void showDialog() {
        final Dialog dialog = new Dialog(getActivity(), R.style.AppTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog is not cancelable, so the back key reaches the key listener set at the end,
        // which clears the filter state before dismissing.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.seminar_filter);
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawableResource(R.color.colorPrimary);
        dialog.show();
        // Venues are refetched on every open. The progress dialog appears only while
        // seminarVenueList is still empty.
        loadSeminarVenues();
        ImageView imgBack = (ImageView) dialog.findViewById(R.id.img_back);
        TextView txtReset = (TextView) dialog.findViewById(R.id.txt_reset);
        Button btnApply = (Button) dialog.findViewById(R.id.btn_apply);
        txt_cat = (TextView) dialog.findViewById(R.id.txt_cat);
        txt_loc = (TextView) dialog.findViewById(R.id.txt_loc);
        txt_datetime = (TextView) dialog.findViewById(R.id.txt_datetime);
        // The date label starts hidden and is shown only when a date has already been picked, as
        // the check below does.
        txt_datetime.setVisibility(View.GONE);
        if (!catName.equals("")) {
            txt_cat.setText(catName);
        } else {
            txt_cat.setText("");
        }
        if (!venueName.equals("")) {
            txt_loc.setText(venueName);
        } else {
            txt_loc.setText("");
        }


        if (!selectedDate.equals("")) {
            txt_datetime.setText(selectedDate);
            txt_datetime.setVisibility(View.VISIBLE);
        } else {
            txt_datetime.setText("");
        }
        CardView cvFilterCategories = (CardView) dialog.findViewById(R.id.cv_filter_categories);
        CardView cvFilterLocation = (CardView) dialog.findViewById(R.id.cv_filter_loaction);
        CardView cvFilterSelectDate = (CardView) dialog.findViewById(R.id.cv_filter_select_date);

        RecyclerView rvDateSlots = (RecyclerView) dialog.findViewById(R.id.rv_dateslot);
        // The slot labels are rebuilt on every open, so repeated opens do not keep appending All,
        // Today and Tomorrow.
        listFilterSlots.clear();
        listFilterSlots.add("All");
        listFilterSlots.add("Today");
        listFilterSlots.add("Tomorrow");
        // This local adapter shadows the slotAdapter field. The Apply handler reads the selected
        // position from this local instance.
        SeminarFilterSlotAdapter slotAdapter = new SeminarFilterSlotAdapter(getActivity(), listFilterSlots, SeminarActivityFragment.this);
        rvDateSlots.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvDateSlots.setAdapter(slotAdapter);
        // The slot grid has three columns, one per label, so all slots fit on a single row.
        rvDateSlots.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.HORIZONTAL));

        cvFilterCategories.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new category dialog is built on every tap. Its adapter receives this fragment
                // and the shared categoryList, so picks are read back through catPos.
                catdialog = new Dialog(getActivity());
                catdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                catdialog.setContentView(R.layout.dialog_filter_categories);
                catdialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                catdialog.show();
                Button btnNegative = (Button) catdialog.findViewById(R.id.btn_negative);
                Button btnPositive = (Button) catdialog.findViewById(R.id.btn_positive);
                RecyclerView rvFilterCats = (RecyclerView) catdialog.findViewById(R.id.rv_filter_cats);
                // This local adapter shadows the pager adapter field; it only lists the
                // categories.
                SemianarFilterCatsAdapter adapter = new SemianarFilterCatsAdapter(getActivity(), categoryList, SeminarActivityFragment.this);
                rvFilterCats.setLayoutManager(new LinearLayoutManager(getActivity()));
                rvFilterCats.setAdapter(adapter);
                btnNegative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        catdialog.dismiss();
                    }
                });
                btnPositive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        catdialog.dismiss();
                        // catPos stays -1 until a category is picked, so confirming with nothing
                        // picked leaves the label unchanged.
                        if (catPos >= 0) {
                            txt_cat.setText(categoryList.get(catPos).getLabel());
                        }

                    }
                });
            }
        });
        cvFilterLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // filterdialog is stored in a field so that dismissDialog can close it after a
                // venue is chosen.
                filterdialog = new Dialog(getActivity(), R.style.AppTheme);
                filterdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                filterdialog.setCancelable(true);
                filterdialog.setContentView(R.layout.dialog_seminar_filter_loc);
                Window window = filterdialog.getWindow();
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                window.setBackgroundDrawableResource(R.color.colorPrimary);
                filterdialog.show();
                ImageView imgBackLoc = (ImageView) filterdialog.findViewById(R.id.img_back);
                ImageView imgCut = (ImageView) filterdialog.findViewById(R.id.img_cut);
                final EditText et_search = (EditText) filterdialog.findViewById(R.id.et_search);
                ListView rvVenues = (ListView) filterdialog.findViewById(R.id.rv_venues);
                // Venue names are copied into an array in list order, so an unfiltered adapter
                // position equals an index in seminarVenueList.
                String[] listViewItems = new String[seminarVenueList.size()];
                for (int p = 0; p < seminarVenueList.size(); p++) {
                    listViewItems[p] = seminarVenueList.get(p).getName();
                }
                // The ArrayAdapter owns the venue names and provides the text filter used by the
                // search box.
                final ArrayAdapter locationsAdapter = new ArrayAdapter(getActivity(), R.layout.simple_list_item_loc, listViewItems);
                rvVenues.setAdapter(locationsAdapter);
                et_search.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Every keystroke reruns the adapter filter, so item positions then refer
                        // to the filtered names and no longer match seminarVenueList.
                        locationsAdapter.getFilter().filter(s);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });

                rvVenues.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The clicked name is read back from the possibly filtered adapter, not
                        // from seminarVenueList.
                        et_search.setText((CharSequence) locationsAdapter.getItem(position));
                        int a = 0;
                        // Maps the filtered name back to an index in seminarVenueList by
                        // case-insensitive name. The last match wins, and if nothing matches,
                        // index 0 is used.
                        for (int p = 0; p < seminarVenueList.size(); p++) {
                            if (((String) locationsAdapter.getItem(position)).equalsIgnoreCase(seminarVenueList.get(p).getName())) {
                                a = p;
                            }
                        }
                        // Passes the venue name, its id and its index, so that Apply can later
                        // read seminarVenueList at locPos.
                        dismissDialog((String) locationsAdapter.getItem(position), seminarVenueList.get(a).getId(), a);
                        filterdialog.dismiss();
                    }
                });
                imgBackLoc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        filterdialog.dismiss();
                    }
                });
                imgCut.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        et_search.setText("");
                    }
                });
            }
        });

        cvFilterSelectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new date dialog is built on every tap. Both of its buttons only dismiss it,
                // because the selection is stored as soon as a date is tapped.
                datedialog = new Dialog(getActivity());
                datedialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // The dialog cannot be dismissed by touching outside it or pressing back, so the
                // user must close it with one of its buttons.
                datedialog.setCancelable(false);
                datedialog.setContentView(R.layout.dialog_seminar_date_layout);
                datedialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                Button btnNegative = (Button) datedialog.findViewById(R.id.btn_negative);
                Button btnPositive = (Button) datedialog.findViewById(R.id.btn_positive);
                btnNegative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        datedialog.dismiss();
                    }
                });
                btnPositive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        datedialog.dismiss();
                    }
                });
                // The timeline reports a zero-based month, and the handler below uses it directly
                // as an index into MONTHS.
                DatePickerTimeline timeline = (DatePickerTimeline) datedialog.findViewById(R.id.dt_date);
                timeline.setOnDateSelectedListener(new DatePickerTimeline.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int year, int month, int day, int index) {
                        try {
                            // Days below 10 get a leading zero. Months with index below 9, that is
                            // months 1 to 9, also get one. For example, day 5 with month index 2
                            // becomes "05/03/" followed by the year.
                            if (day < 10) {
                                if (month < 9) {
                                    filterdate = "0" + day + "/" + "0" + (month + 1) + "/" + year;
                                } else {
                                    filterdate = "0" + day + "/" + (month + 1) + "/" + year;
                                }
                                // This Date constructor counts years from 1900, so 1900 is
                                // subtracted from the calendar year; the result is used only to
                                // find the weekday.
                                Date date = new Date(year - 1900, month, day);
                                // Pattern EEE gives the short weekday name in the device's default
                                // locale.
                                SimpleDateFormat simpleDateformat = new SimpleDateFormat("EEE");
                                String dayOfWeek = simpleDateformat.format(date);
                                // selectedDate is the readable label shown in the dialog, while
                                // filterdate is the string sent to the server.
                                selectedDate = dayOfWeek + ",  " + "0" + day + " " + MONTHS[month] + " " + year;
                                txt_datetime.setText(selectedDate);
                                txt_datetime.setVisibility(View.VISIBLE);
                            } else {
                                if (month < 9) {
                                    filterdate = day + "/" + "0" + (month + 1) + "/" + year;
                                } else {
                                    filterdate = day + "/" + (month + 1) + "/" + year;
                                }
                                Date date = new Date(year - 1900, month, day);
                                SimpleDateFormat simpleDateformat = new SimpleDateFormat("EEE");
                                String dayOfWeek = simpleDateformat.format(date);
                                selectedDate = dayOfWeek + ", " + day + " " + MONTHS[month] + " " + year;
                                txt_datetime.setText(selectedDate);
                                txt_datetime.setVisibility(View.VISIBLE);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                datedialog.show();
            }
        });

        // Reset clears the labels and the static filter values but keeps catID, catPos and locPos.
        // Apply therefore checks the label text, not the ids, to decide which filters to send.
        txtReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                catName = "";
                venueName = "";
                filterdate = "";
                selectedDate = "";

                txt_cat.setText("");
                txt_loc.setText("");
                txt_datetime.setText("");
                txt_datetime.setVisibility(View.GONE);
            }
        });
        // Leaving through the back image throws away the chosen labels, so the next open starts
        // with empty fields.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                catName = "";
                venueName = "";
                filterdate = "";
                selectedDate = "";
                dialog.dismiss();
            }
        });

        // Apply builds the filter from the visible labels and the static filterdate, then requests
        // up to 50 results on page 1.
        btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected slot is only logged here. The date itself comes from filterdate,
                // which updateDate or the date picker has already set.
                int slotPos = slotAdapter.getSelectedPos();
                Constant.log(TAG, "slot pos " + slotPos);
                // At least one filter must be set. An empty category label, an empty venue label
                // and an empty filterdate together show a toast and send nothing.
                if (TextUtils.isEmpty(txt_cat.getText().toString()) && TextUtils.isEmpty(txt_loc.getText().toString()) && filterdate.isEmpty()) {
                    Toast.makeText(getActivity(), "At least select one filter", Toast.LENGTH_SHORT).show();
                } else {
                    Constant.log(TAG, "filterDate " + filterdate);
                    String mod_id = "";
                    if (!TextUtils.isEmpty(txt_cat.getText().toString())) {
                        // Reads the category id at catPos, so a non-empty label requires a catPos
                        // within categoryList.
                        mod_id = categoryList.get(catPos).getId();
                    }
                    String loc_id = "";
                    if (!TextUtils.isEmpty(txt_loc.getText().toString())) {
                        loc_id = seminarVenueList.get(locPos).getId();
                    }
                    // The dialog is passed on so that loadFiltredSeminars can close it only when
                    // results come back, and keep it open when no seminar matches.
                    loadFiltredSeminars(String.valueOf(50), String.valueOf(1), filterdate, mod_id, loc_id, dialog);
                }
            }

        });
        // The back key clears the filter state and dismisses the dialog. Returning true for every
        // key means no other key event passes through to the dialog.
        dialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    catName = "";
                    venueName = "";
                    filterdate = "";
                    selectedDate = "";
                    arg0.dismiss();
                }
                return true;
            }
        });
    }

    // Slot positions: 0 = all dates, 1 = today, 2 = tomorrow
    public void updateDate(int day) {
        // updateDate turns a slot position into filterdate and a readable label. Each slot is
        // handled by its own check, so unknown positions change nothing.
        Constant.log(TAG, "POS " + day);
        if (day == 0) {
            filterdate = "";
            txt_datetime.setText("");
            txt_datetime.setVisibility(View.GONE);
        }
        if (day == 1) {
            // Today's day, month and year come from three separate Calendar reads of the current
            // time.
            int date = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            int month = Calendar.getInstance().get(Calendar.MONTH);
            int year = Calendar.getInstance().get(Calendar.YEAR);
            // The padding rules match the date picker. For example, day 9 with month index 9
            // becomes "09/10/" followed by the year, because only month indexes below 9 get a
            // leading zero.
            if (date < 10) {
                if (month < 9) {
                    filterdate = "0" + date + "/" + "0" + (month + 1) + "/" + year;
                } else {
                    filterdate = "0" + date + "/" + (month + 1) + "/" + year;
                }
                // This Date constructor counts years from 1900; the value is used only to format
                // the weekday name.
                Date dt = new Date(year - 1900, month, date);
                SimpleDateFormat simpleDateformat = new SimpleDateFormat("EEE");
                String dayOfWeek = simpleDateformat.format(dt);
                selectedDate = dayOfWeek + ",  " + "0" + date + " " + MONTHS[month] + " " + year;
                txt_datetime.setText(selectedDate);
                txt_datetime.setVisibility(View.VISIBLE);
            } else {
                if (month < 9) {
                    filterdate = date + "/" + "0" + (month + 1) + "/" + year;
                } else {
                    filterdate = date + "/" + (month + 1) + "/" + year;
                }
                Date dt = new Date(year - 1900, month, date);
                SimpleDateFormat simpleDateformat = new SimpleDateFormat("EEE");
                String dayOfWeek = simpleDateformat.format(dt);
                selectedDate = dayOfWeek + ", " + date + " " + MONTHS[month] + " " + year;
                txt_datetime.setText(selectedDate);
                txt_datetime.setVisibility(View.VISIBLE);
            }
            Constant.log(TAG, "filterDate " + filterdate);
            // These ids are built from the current labels and indexes but are not passed on. The
            // request itself is sent only by Apply.
            String mod_id = "";
            if (!TextUtils.isEmpty(txt_cat.getText().toString())) {
                mod_id = catID;
            }
            String loc_id = "";
            if (!TextUtils.isEmpty(txt_loc.getText().toString())) {
                loc_id = seminarVenueList.get(locPos).getId();
            }
        }

        if (day == 2) {
            // Adding one day through Calendar rolls the month and year over when needed, for
            // example from the last day of a month to day 1 of the next.
            Calendar tomorrow = Calendar.getInstance();
            tomorrow.add(Calendar.DAY_OF_MONTH, 1);
            int date = tomorrow.get(Calendar.DAY_OF_MONTH);
            int month = tomorrow.get(Calendar.MONTH);
            int year = tomorrow.get(Calendar.YEAR);

            if (date < 10) {
                if (month < 9) {
                    filterdate = "0" + date + "/" + "0" + (month + 1) + "/" + year;
                } else {
                    filterdate = "0" + date + "/" + (month + 1) + "/" + year;
                }
                Date dt = new Date(year - 1900, month, date);
                SimpleDateFormat simpleDateformat = new SimpleDateFormat("EEE");
                String dayOfWeek = simpleDateformat.format(dt);
                selectedDate = dayOfWeek + ",  " + "0" + date + " " + MONTHS[month] + " " + year;
                txt_datetime.setText(selectedDate);
                txt_datetime.setVisibility(View.VISIBLE);
            } else {
                if (month < 9) {
                    filterdate = date + "/" + "0" + (month + 1) + "/" + year;
                } else {
                    filterdate = date + "/" + (month + 1) + "/" + year;
                }
                Date dt = new Date(year - 1900, month, date);
                SimpleDateFormat simpleDateformat = new SimpleDateFormat("EEE");
                String dayOfWeek = simpleDateformat.format(dt);
                selectedDate = dayOfWeek + ", " + date + " " + MONTHS[month] + " " + year;
                txt_datetime.setText(selectedDate);
                txt_datetime.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * showFilterResult opens the full-screen results dialog and stores its RecyclerView in
     * rv_result, which loadFiltredSeminars fills after this call returns. The three arguments are
     * only logged.
     */
    public void showFilterResult(String filterdate, String mod_id, String loc_id) {
        final Dialog resultdialog = new Dialog(getActivity(), R.style.AppTheme);
        resultdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        resultdialog.setCancelable(false);
        resultdialog.setContentView(R.layout.seminar_filter_result);
        Window window = resultdialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawableResource(R.color.colorPrimary);
        resultdialog.show();
        ImageView imgBack = (ImageView) resultdialog.findViewById(R.id.img_back);
        // cv_filterOn and rv_result are fields, so the response handler that called this method
        // can reach the new list.
        cv_filterOn = (CardView) resultdialog.findViewById(R.id.cv_filteron);
        rv_result = (RecyclerView) resultdialog.findViewById(R.id.rv_filter_result);
        rv_result.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Opening the results view resets paging to page 1 with 10 entries.
        PageNo = 1;
        Entries = 10;
        Constant.log(TAG, "filterdate " + filterdate);
        Constant.log(TAG, "cat_id " + mod_id);
        Constant.log(TAG, "loc_id " + loc_id);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                catName = "";
                venueName = "";
                SeminarActivityFragment.filterdate = "";
                selectedDate = "";
                resultdialog.dismiss();
            }
        });
        // The touch listener clears the same state as the click listener. Returning false leaves
        // the touch unconsumed, so the click listener can still run.
        imgBack.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                catName = "";
                venueName = "";
                SeminarActivityFragment.filterdate = "";
                selectedDate = "";
                resultdialog.dismiss();

                // Returning false passes the event on, so normal click handling still runs.
                return false;
            }
        });
        // Reopening the filter keeps catName, venueName and selectedDate, so showDialog prefills
        // the previous choices.
        cv_filterOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultdialog.dismiss();
                showDialog();
            }
        });

        // The back key clears all filter state and closes the results dialog; every key is
        // consumed because the listener returns true.
        resultdialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    catName = "";
                    venueName = "";
                    SeminarActivityFragment.filterdate = "";
                    selectedDate = "";
                    arg0.dismiss();
                }
                return true;
            }
        });
    }

    /**
     * dismissDialog records the chosen venue. locPos is the index into seminarVenueList that Apply
     * uses to look up the venue id, and filterdialog must already refer to the open location
     * dialog.
     */
    public void dismissDialog(String name, String id, int pos) {
        filterdialog.dismiss();
        venueID = id;
        venueName = name;
        txt_loc.setText(name);
        locPos = pos;
    }

    /**
     * dismissCatDialog records a category pick. catPos is the index that the confirm button and
     * Apply use to read categoryList, so it must match the list the pick came from.
     */
    public void dismissCatDialog(CategoryListData data, int pos) {
        catID = data.getId();
        catName = data.getLabel();
        catPos = pos;
    }

    /**
     * setCat sets the category label and catID from a module, and leaves catPos and catName
     * unchanged.
     */
    public void setCat(SeminarModule data) {
        txt_cat.setText(data.getModule_name());
        catID = data.getModule_id();
    }

    /**
     * initialization looks up the views of the inflated layout and creates the pager adapter. It
     * must run before any code that uses tabLayout, mViewPager, rl_filter, rl_myevents or
     * tv_noresult.
     */
    private void initialization(View view) {
        imageIconList.clear();
        seminarTitleList.clear();
        tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        mViewPager = (ViewPager) view.findViewById(R.id.viewpagerCategory);
        mSeminarRecycler = (RecyclerView) view.findViewById(R.id.rv_seminar);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSeminarRecycler.setLayoutManager(linearLayoutManager);
        cvFilter = (CardView) view.findViewById(R.id.cv_filter);
        rl_filter = (RelativeLayout) view.findViewById(R.id.rl_filter);
        rl_myevents = (RelativeLayout) view.findViewById(R.id.rl_myevents);
        tv_noresult = (TextView) view.findViewById(R.id.tv_noresult);
        // The pager adapter uses the child fragment manager, so the tab fragments are nested
        // inside this fragment.
        adapter = new ViewPagerAdapter(getChildFragmentManager());
    }

    /**
     * loadFeaturedSeminars requests upcoming seminars, caches the returned modules, and rebuilds
     * the tabs from the cache. The Entries and PageNo parameters shadow the fields of the same
     * names, so the cache read inside the callback uses SeminarActivityFragment.this.Entries
     * instead.
     */
    public void loadFeaturedSeminars(String Entries, String PageNo, String filterdate, String filter) {
        try {
            tv_noresult.setVisibility(View.GONE);
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            // The trailing "1" is a fixed argument of loadUpcomingSeminars, and both filter
            // arguments are passed through from the caller.
            Call<SeminarUpcomingStatusData> call = apiService.loadUpcomingSeminars(session.getTokenId(), stringRType, stringRFrom, Entries, PageNo, stringSortBy, stringSortVal, stringSearch, session.getStudentId(), filterdate, filter, "1");
            call.enqueue(new Callback<SeminarUpcomingStatusData>() {
                @Override
                public void onResponse(Call<SeminarUpcomingStatusData> call, Response<SeminarUpcomingStatusData> response) {
                    // The progress dialog is hidden first, whatever the status code.
                    Constant.hideProgressBar(mProgressDialog);
                    int statusCode = response.code();
                    // On 401 the parsed error is handed to Constant.getToken. The response is not
                    // 200, so control then falls to the else branch below.
                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }
                    if (response.code() == 200) {
                        try {
                            mViewPager.setVisibility(View.VISIBLE);
                            // Featured and My Events are inserted at positions 0 and 1 before the
                            // server modules, which is why the tab loop puts the My Events
                            // fragment at index 1.
                            ArrayList<SeminarModule> dataList = new ArrayList<>();
                            SeminarModule featuredModule = new SeminarModule();
                            featuredModule.setModule_name("Featured");
                            featuredModule.setModule_id("Content");
                            featuredModule.setUser_id(Constant.getUserIds());
                            dataList.add(featuredModule);

                            SeminarModule myModule = new SeminarModule();
                            myModule.setModule_name("My Events");
                            myModule.setModule_id("my_event");
                            myModule.setUser_id(Constant.getUserIds());
                            dataList.add(myModule);

                            // Server modules are optional; without them the cache still receives
                            // the two fixed entries.
                            if (response.body().getData().getModules() != null) {
                                for (int i = 0; i < response.body().getData().getModules().size(); i++) {
                                    SeminarModule module = response.body().getData().getModules().get(i);
                                    module.setUser_id(Constant.getUserIds());
                                    dataList.add(module);
                                }
                            }
                            // The cache is written before it is read back, so the tabs below come
                            // from what was just stored.
                            BaseActivityNew.realmOperationBackground.insertAllSemiContentData(dataList);

                            contentGroupBackground = new ArrayList<>();
                            contentGroupBackground.clear();
                            // The pager lists are cleared before they are refilled, so a refresh
                            // replaces the pages instead of appending to the cached ones.
                            adapter.mFragmentList.clear();
                            adapter.mFragmentTitleList.clear();
                            // Reads back the first page of the cache, sized by the Entries field.
                            // After updateHandler fires, that page holds 11 modules.
                            contentGroupBackground = BaseActivityNew.realmOperationBackground.fetchPageWiseSemiContentData(Constant.getUserIds(), 0, SeminarActivityFragment.this.Entries);
                            Constant.log(TAG, "First Con Tym Datannn: " + contentGroupBackground.size());
                            if (contentGroupBackground != null && contentGroupBackground.size() > 0) {
                                seminarModuleList.clear();
                                for (int j = 0; j < contentGroupBackground.size(); j++) {
                                    seminarModuleList.add(contentGroupBackground.get(j));
                                }
                                for (int a = 0; a < seminarModuleList.size(); a++) {
                                    tabLayout.addTab(tabLayout.newTab().setText(seminarModuleList.get(a).getModule_name()));
                                }

                                // Position 1 gets the My Events fragment, which receives this
                                // fragment; every other position gets a list fragment for its
                                // module id.
                                for (int preFetchJ = 0; preFetchJ < seminarModuleList.size(); preFetchJ++) {
                                    if (preFetchJ == 1) {
                                        adapter.addFrag(SeminarMyEventsFragment.newInstance(preFetchJ, seminarModuleList.get(preFetchJ).getModule_id(), SeminarActivityFragment.session, SeminarActivityFragment.this), seminarModuleList.get(preFetchJ).getModule_name());
                                    } else {
                                        adapter.addFrag(SeminarListFragment.newInstance(preFetchJ, seminarModuleList.get(preFetchJ).getModule_id(), SeminarActivityFragment.session, mProgressDialog), seminarModuleList.get(preFetchJ).getModule_name());
                                    }
                                }
                                if (adapter == null) {
                                    adapter = new ViewPagerAdapter(getChildFragmentManager());
                                }
                                mViewPager.setAdapter(adapter);
                                mViewPager.setCurrentItem(0);
                                // Rebuilding the tabs from the adapter replaces any tabs added by
                                // hand above, including those created in onCreateView.
                                tabLayout.setupWithViewPager(mViewPager);
                                mViewPager.setOffscreenPageLimit(seminarModuleList.size());
                                // notifyAll requires holding tabLayout's monitor, so the block
                                // takes that lock before waking any thread waiting on the object.
                                synchronized (tabLayout) {
                                    tabLayout.notifyAll();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.log("nana", e.toString());
                            // On a parsing or layout error, the no-result message appears only
                            // when no tabs were ever loaded; cached tabs stay visible otherwise.
                            if (seminarModuleList == null || seminarModuleList.isEmpty()) {
                                tv_noresult.setVisibility(View.VISIBLE);
                                mViewPager.setVisibility(View.GONE);
                                tabLayout.removeAllTabs();
                            }
                            Constant.hideProgressBar(mProgressDialog);
                        }
                    } else {
                        // A status other than 200 hides the pager only when there is nothing
                        // cached to show.
                        if (seminarModuleList == null || seminarModuleList.isEmpty()) {
                            tv_noresult.setVisibility(View.VISIBLE);
                            mViewPager.setVisibility(View.GONE);
                            tabLayout.removeAllTabs();
                        }
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onFailure(Call<SeminarUpcomingStatusData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    // A network failure follows the same rule: tabs that are already loaded are
                    // kept.
                    if (seminarModuleList == null || seminarModuleList.isEmpty()) {
                        tv_noresult.setVisibility(View.VISIBLE);
                        mViewPager.setVisibility(View.GONE);
                        tabLayout.removeAllTabs();
                    }
                    Constant.hideProgressBar(mProgressDialog);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            // An exception while building the request follows the same rule, so tabs that are
            // already loaded stay on screen.
            if (seminarModuleList == null || seminarModuleList.isEmpty()) {
                tv_noresult.setVisibility(View.VISIBLE);
                mViewPager.setVisibility(View.GONE);
                tabLayout.removeAllTabs();
            }
        }
    }

    /**
     * loadSeminarVenues fetches the venue list that the location picker reads. On 200 it replaces
     * seminarVenueList wholesale, so indexes from an earlier list no longer apply.
     */
    void loadSeminarVenues() {
        try {
            // The progress dialog appears only on the first load; later refreshes update the list
            // silently.
            if (seminarVenueList == null || seminarVenueList.isEmpty()) {
                mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            }
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

            // The second argument to loadSeminarsLocations is an empty string.
            Call<List<SeminarVenue>> getLocationsCall = apiInterface.loadSeminarsLocations(session.getTokenId(), "");
            getLocationsCall.enqueue(new Callback<List<SeminarVenue>>() {
                @Override
                public void onResponse(Call<List<SeminarVenue>> call, Response<List<SeminarVenue>> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }
                    if (response.code() == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            // Clearing before addAll replaces the list instead of adding duplicate
                            // venues.
                            seminarVenueList.clear();
                            seminarVenueList.addAll(response.body());
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                        }
                    } else {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onFailure(Call<List<SeminarVenue>> call, Throwable t) {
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
     * loadFiltredSeminars sends the filter as a map of query parameters and shows the results. The
     * filterdialog parameter shadows the field and refers to the main filter dialog passed in by
     * Apply.
     */
    void loadFiltredSeminars(String entries, String pageno, String filterdate, String cat_id, String loc_id, final Dialog filterdialog) {
        try {
            // A TreeMap keeps the keys sorted, so the logged parameters always appear in the same
            // order.
            Map<String, String> hmMap = new TreeMap<>();
            hmMap.put("rtype", stringRType);
            hmMap.put("rfrom", stringRFrom);
            hmMap.put("entries", entries);
            hmMap.put("page", pageno);
            hmMap.put("sortby", stringSortBy);
            hmMap.put("sortval", stringSortVal);
            hmMap.put("search", stringSearch);
            hmMap.put("student_id", session.getStudentId());
            // Each filter has a fixed slot: 0 for the date, 1 for the category, 2 for the
            // location. An unset filter leaves its slot out rather than shifting the others.
            if (!filterdate.equals("")) {
                hmMap.put("filter[0][key]", "ss.seminar_datetime");
                hmMap.put("filter[0][value]", filterdate);
            }
            if (!cat_id.equals("")) {
                hmMap.put("filter[1][key]", "ss.content_group_id");
                hmMap.put("filter[1][value]", cat_id);
            }
            if (!loc_id.equals("")) {
                hmMap.put("filter[2][key]", "ss.location");
                hmMap.put("filter[2][value]", loc_id);
            }

            // Logs every parameter as a key and value pair.
            for (String v : hmMap.keySet()) {
                String key = v.toString();
                String value = hmMap.get(v).toString();
                Constant.log(TAG, "-------" + key + " " + value);
            }

            // The progress dialog appears only when there are no earlier results.
            if (filterSeminarList == null || filterSeminarList.isEmpty()) {
                mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            }
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            // The token travels separately from the query map.
            Call<SeminarUpcomingStatusData> getLocationsCall = apiInterface.loadFilteredSeminars(session.getTokenId(), hmMap);
            getLocationsCall.enqueue(new Callback<SeminarUpcomingStatusData>() {
                @Override
                public void onResponse(Call<SeminarUpcomingStatusData> call, Response<SeminarUpcomingStatusData> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }
                    if (response.code() == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            // Old results are cleared first, so an empty reply leaves nothing
                            // behind.
                            filterSeminarList.clear();

                            // The status is a string and is compared without regard to case.
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                // With no matches, an alert is shown and the filter dialog stays
                                // open so the user can change the choices.
                                if (response.body().getData().getList().size() == 0) {
                                    Constant.showAlert("No Seminar/Webinar found for the filter applied", getActivity());
                                } else {
                                    // The filter dialog closes first, and then showFilterResult
                                    // runs. rv_result must exist before the adapter is set below,
                                    // and showFilterResult is what creates it.
                                    filterdialog.dismiss();
                                    // This passes the static filterdate, not the filterdate
                                    // parameter; both hold the same value when the call comes from
                                    // Apply.
                                    showFilterResult(SeminarActivityFragment.filterdate, cat_id, loc_id);
                                    if (response.body().getData().getList() != null) {
                                        for (int i = 0; i < response.body().getData().getList().size(); i++) {
                                            filterSeminarList.add(response.body().getData().getList().get(i));
                                        }
                                        // A new adapter is built over filterSeminarList, with the
                                        // user group from the session and an empty final argument.
                                        SeminarNewAdapter adapter = new SeminarNewAdapter(getActivity(), filterSeminarList, session.getUserGroup(), "");
                                        rv_result.setAdapter(adapter);
                                        rv_result.invalidate();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                        }
                    } else {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onFailure(Call<SeminarUpcomingStatusData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * onResume clears the filter labels every time the screen resumes. It reloads everything only
     * when DashboardActivity.actionPerformed is set.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Clearing these statics means the filter dialog opens empty after returning to this
        // screen.
        venueName = "";
        filterdate = "";
        catName = "";
        if (DashboardActivity.actionPerformed) {
            // The flag is cleared before reloading, so each action causes only one reload.
            DashboardActivity.actionPerformed = false;
            // Cached dashboard data is deleted before the reload fetches fresh data.
            BaseActivityNew.realmOperationBackground.deleteAllDashboardData();
            loadFeaturedSeminars(String.valueOf(Entries), String.valueOf(PageNo), "", "0");
            loadPurpose();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When this page becomes visible, the filter labels are cleared, as in onResume.
        if (isVisibleToUser) {
            venueName = "";
            filterdate = "";
            catName = "";
        }

    }

    /**
     * Categories replace the contents of categoryList, so catPos indexes the latest loaded list.
     */
    void loadPurpose() {
        try {
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<CategoryList> getCategories = apiInterface.loadCategory(session.getTokenId(), session.getStudentId());
            getCategories.enqueue(new Callback<CategoryList>() {
                @Override
                public void onResponse(Call<CategoryList> call, Response<CategoryList> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }
                    try {
                        // The categories are replaced only when the HTTP code is 200 and the
                        // body's status is true; otherwise the previous list stays.
                        if (response.code() == 200 && response.body().getStatus()) {
                            categoryList.clear();
                            categoryList.addAll(response.body().getData());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<CategoryList> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ViewPagerAdapter serves pre-built fragments by position. getCount, getItem and getPageTitle
     * read two parallel lists, so each fragment and its title must be added together through
     * addFrag.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);

        }

        /**
         * Returns the stored instance instead of creating one; FragmentStatePagerAdapter asks for
         * it whenever the page must be instantiated.
         */
        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Adding to both lists in one call keeps fragment and title indexes aligned.
         */
        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        /**
         * Page titles are what setupWithViewPager uses as tab labels.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * loadFragment replaces whatever is in the activity's dashboardmainframe container with the
     * given fragment, and adds the change to the back stack under the given name so that back
     * returns to the previous content.
     */
    public void loadFragment(Fragment fragment, String backStackString) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.dashboardmainframe, fragment);
        transaction.addToBackStack(backStackString);
        transaction.commit();
    }

}
