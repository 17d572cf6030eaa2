/*
 * Builds the application-process screen. It is a RecyclerView list in which each dashboard module
 * row is followed by the pricing cards placed under it, plus helpers that open module screens
 * after server checks. onCreateView first opens any screen requested through the static
 * notification fields. It then builds the list from a locally cached welcome-screen payload, or
 * calls getWelcomeScreen to fetch, cache and build it when the cache is missing or empty. Both
 * paths filter each module's items, move items with stored notifications to the front, place and
 * sort the cards, then hand the flat list to a DashboardPremiumModuleNewAdapter. Most list state,
 * the adapter, the session and the paymentDone and apiCalled flags are static, so every instance
 * shares them; onResume and setUserVisibleHint read the flags to refresh or refetch.
 */
package com.galnevo.converge.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galnevo.converge.LaunchFragmentAdapter;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.activity.CustomizedEssayActivity;
import com.galnevo.converge.activity.VisaApplication;
import com.galnevo.converge.activity.VisaModuleActivity;
import com.galnevo.converge.adapter.DashboardPremiumModuleNewAdapter;
import com.galnevo.converge.dataset.ApplicationProcessData;
import com.galnevo.converge.dataset.CardDetail;
import com.galnevo.converge.dataset.DashboardData;
import com.galnevo.converge.dataset.DashboardModule;
import com.galnevo.converge.dataset.DashboardModuleDetail;
import com.galnevo.converge.dataset.MSGStatus;
import com.galnevo.converge.dataset.Notification.NotificationModuleCount;
import com.galnevo.converge.dataset.SOPDashboard;
import com.galnevo.converge.dataset.VisaModules;
import com.galnevo.converge.dataset.VisaModulesDatum;
import com.galnevo.converge.dataset.WelcomeScreenData;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.util.BackgroundApi.BackgroundApiCalling;
import com.galnevo.converge.util.CarouselViewPager;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.Realm.RealmOperationNotification;
import com.galnevo.converge.util.SessionManagement;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApplicationProcessFragment extends Fragment {

    /**
     * Bundle key under which both newInstance methods store the section number; nothing in this
     * class reads it back.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    /**
     * Modules of the most recently built payload. Static, so every instance sees the same
     * reference; each build replaces the reference rather than clearing it, and the adapter built
     * afterwards receives it.
     */
    public static ArrayList<DashboardModule> dashboardModules = new ArrayList<>();
    /**
     * Ends up pointing at the item list of the last module processed. A new list is created for
     * each module and kept inside that module's DashboardModule, so earlier modules' lists are not
     * overwritten.
     */
    public static List<DashboardData> modulewise = new ArrayList<>();
    /**
     * Module rows that passed the name check, cleared and refilled on each build, then read back
     * to create the Module entries of the flat list.
     */
    public static List<DashboardModule> dashboardData = new ArrayList<>();
    /**
     * Flat list the adapter displays: each Module entry is followed by its Card entries. It is
     * cleared and refilled in place and created anew only when null, so an adapter already holding
     * it sees the new rows after notifyDataSetChanged.
     */
    public static ArrayList<ApplicationProcessData> applicationProcessDataArrayList = new ArrayList<>();

    public static ArrayList<ApplicationProcessData> applicationProcessDataArrayListtemp = new ArrayList<>();
    /**
     * Adapter over applicationProcessDataArrayList; static so setUserVisibleHint can refresh it,
     * and replaced by a new instance after every build.
     */
    public static DashboardPremiumModuleNewAdapter mPremiumAdapter;
    /**
     * Set outside this class; when true at onResume, the rows are discarded and refetched from the
     * server, and the flag is reset.
     */
    public static boolean paymentDone = false;
    /**
     * Set outside this class; when true, setUserVisibleHint, which onResume also calls, resets it
     * and refreshes or creates the adapter.
     */
    public static boolean apiCalled = false;
    /**
     * One progress dialog shared by the three request helpers; checkCourse only hides it, so it
     * closes whichever dialog was last stored here.
     */
    static Dialog mProgressDialog;
    /**
     * Supplies the token and student id for every request and the student id in the cache key; set
     * by either newInstance, or created in onCreateView when still null.
     */
    static SessionManagement session;
    /**
     * Lowercased module id taken from a notification; a non-empty value makes the next
     * onCreateView open that module's screen once.
     */
    static String notification_module = "";
    /**
     * These four extras for the notification screen are static, written by the static newInstance
     * and read only in onCreateView when a notification module is pending.
     */
    static String lor_id = "";
    static String sop_doc_type = "";
    static String university_id = "";
    static String sub_module_id = "";
    static final Comparator<ApplicationProcessData> SENIORITY_ORDER = new Comparator<ApplicationProcessData>() {
        @Override
        public int compare(ApplicationProcessData u1, ApplicationProcessData u2) {
            int ret = 0;
            if (u2.getCardOrder() != null) {
                ret = u2.getCardOrder().compareTo(u1.getCardOrder());
            }
            if (ret != 0)
                return ret;
            if (Integer.parseInt(u1.getCardOrder()) < Integer.parseInt(u2.getCardOrder())) {
                return -1;
            }
            if (u1.getCardOrder() != u2.getCardOrder()) {
                return 1;
            }
            return 0;
        }
    };
    RecyclerView rv_premium;
    Activity activity;
    List<String> data = new ArrayList<>();
    /**
     * Used only to size the carousel dots in addBottomDots; the pager pages themselves come from
     * the list passed to initKKViewPager.
     */
    List<DashboardModuleDetail> featuredslides = new ArrayList<>();
    private final String TAG = ApplicationProcessFragment.class.getSimpleName();
    private CarouselViewPager mPager;
    private LinearLayout dotsLayout;
    /**
     * Dot views under the carousel, rebuilt from scratch on every page change.
     */
    private TextView[] dots;
    /**
     * Every payload this instance has received, in arrival order. The whole list is saved to the
     * cache after each success, so the cache can hold several entries.
     */
    ArrayList<WelcomeScreenData> screenData = new ArrayList<>();
    /**
     * Cached payloads copied in onCreateView; inside the getWelcomeScreen callback, a parameter
     * with the same name hides this field.
     */
    ArrayList<WelcomeScreenData> response = new ArrayList<>();

    /**
     * Fragments must keep a public no-argument constructor so the framework can recreate them;
     * setup values go through newInstance instead.
     */
    public ApplicationProcessFragment() {
    }

    /**
     * Instance method: it writes the session to the static field through this, which shares it
     * with every instance. It then returns a separate new fragment whose arguments carry only the
     * section number.
     */
    public ApplicationProcessFragment newInstance(int sectionNumber, SessionManagement session) {
        ApplicationProcessFragment fragment = new ApplicationProcessFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        this.session = session;
        return fragment;
    }

    /**
     * Only the section number goes into the arguments Bundle. The session and notification values
     * are written to static fields, so they are not kept with the fragment and the last call wins.
     * A null moduleName leaves the previous notification_module in place, while the other four
     * values are overwritten even when null.
     */
    public static ApplicationProcessFragment newInstance(int sectionNumber, SessionManagement t_session, String moduleName, String lor, String document_type, String univ_id, String sop_type, String since_id) {
        ApplicationProcessFragment fragment = new ApplicationProcessFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        session = t_session;
        if (moduleName != null) {
            notification_module = moduleName.toLowerCase();
        }
        lor_id = lor;
        sop_doc_type = sop_type;
        university_id = univ_id;
        sub_module_id = since_id;
        return fragment;
    }

    /**
     * Inflates the layout, sends an analytics event and handles a pending notification. It then
     * fills the list from the cache, or through getWelcomeScreen when the cache gives nothing.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_application_process, container, false);
        rv_premium = (RecyclerView) rootView.findViewById(R.id.rv_premium);
        mPager = (CarouselViewPager) rootView.findViewById(R.id.kk_pager);
        dotsLayout = (LinearLayout) rootView.findViewById(R.id.layoutDots);
        // Raises the dots row above its siblings so the carousel does not draw over it.
        dotsLayout.bringToFront();

        // Falls back to a session built from the host activity when neither newInstance call
        // supplied one.
        if (session == null) {
            session = new SessionManagement(getActivity());
        }
        // Any exception from building or pushing the analytics event is swallowed, so the view is
        // still created and returned.
        try {
            String mOS = "Android";
            String deviceName = Build.MANUFACTURER;

            HashMap<String, Object> profileUpdate = new HashMap<>();
            profileUpdate.put("TimeStamp", new Date());
            profileUpdate.put("OS", mOS);
            profileUpdate.put("Device", deviceName);
            profileUpdate.put("ToTab", "Application Process");
            BaseActivityNew.cleverTapAPI.pushEvent("Application Tab switched", profileUpdate);
        } catch (Exception e) {

        }
        // A non-empty notification_module opens the matching screen once and sets
        // Constant.notification; it is then cleared, so a later view opens nothing. Module ids are
        // compared as strings.
        if (notification_module != null && !notification_module.isEmpty()) {
            // Constant.notification is set before any screen starts and is not reset in this
            // class.
            Constant.notification = true;
            Constant.log(TAG, "Notification module:" + notification_module);
            /**Condition for applying on Module 23
             * If the Module Id is 23 Then the CustomAcitvity will be called
             */
            if (notification_module.equalsIgnoreCase("23")) {
                Constant.log(TAG, "23 Custom Activity Called");
                Intent j_type_form = new Intent(getActivity(), CustomActivity.class);
                // The 23 screen receives the stored lor_id together with the module id; the
                // university, sub-module and document values are not passed.
                j_type_form.putExtra("lor_id", lor_id);
                j_type_form.putExtra("moduleid", notification_module);
                getActivity().startActivity(j_type_form);
            }
            /**
             * Condition for applying on Module 17 and 51
             * Explanation:
             * If the Module is 17 or 51 then the CustomizedEssayActivity will be called.
             * */
            else if (notification_module.equalsIgnoreCase("51") || notification_module.equalsIgnoreCase("17")) {
                Constant.log(TAG, "17/51 Custom Activity Called");
                Intent j_type_form = new Intent(getActivity(), CustomizedEssayActivity.class);
                // Each extra sits in its own try, so one failing put does not stop the rest; the
                // values may be null, which Intent accepts for String extras.
                try {
                    j_type_form.putExtra("moduleid", notification_module);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    j_type_form.putExtra("specialId", sub_module_id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    j_type_form.putExtra("univId", university_id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    j_type_form.putExtra("machineName", sop_doc_type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                getActivity().startActivity(j_type_form);
            }
            /**
             * Condition for applying on Module 16 and 15
             * Explanation:
             * If the Module is 16 or 15 then the CustomActivity will be called.
             * */
            else if (notification_module.equalsIgnoreCase("16") || notification_module.equalsIgnoreCase("15")) {
                Constant.log(TAG, "16/15 Custom Activity Called");
                // Pass it explicitly to CustomActivity with the sop_id as 1
                Intent j_type_form = new Intent(getActivity(), CustomActivity.class);
                j_type_form.putExtra("moduleid", notification_module);
                j_type_form.putExtra("sop_id", "1");
                getActivity().startActivity(j_type_form);
            }
            /**
             * Module 19 opens VisaApplication; any other module opens CustomActivity
             */
            else if (notification_module.equalsIgnoreCase("19")) {
                Intent j_type_form = new Intent(getActivity(), VisaApplication.class);
                // Module 19 ignores every stored id and always sends the fixed modulename career.
                j_type_form.putExtra("modulename", "career");
                getActivity().startActivity(j_type_form);
            } else {
                Intent j_type_form = new Intent(getActivity(), CustomActivity.class);
                j_type_form.putExtra("moduleid", notification_module);
                // Only module 3 sets Constant.sub_group_value before the screen starts; other ids
                // reaching this branch leave it unchanged.
                if (notification_module.equalsIgnoreCase("3")) {
                    Constant.sub_group_value = "counsellor_student";
                }
                Constant.log(TAG, "3 Custom Activity Called");
                getActivity().startActivity(j_type_form);
            }
            notification_module = "";
        }
        // Started on every view creation, whichever path below then fills the list.
        BackgroundApiCalling.getWelcomeScreen(getActivity());
        response = new ArrayList<>();
        // The cache key is "application" followed by the student id; for example, student 42 reads
        // "application42", the same key getWelcomeScreen writes. The cache is read twice here,
        // once to test for null and once to copy.
        if (Constant.getArrayApplicationprocessList(("application" + session.getStudentId()), getActivity()) != null) {
            response.addAll(Constant.getArrayApplicationprocessList(("application" + session.getStudentId()), getActivity()));
            Constant.log(TAG, "First Tym Data: " + response.size());
            if (response != null && response.size() > 0) {
                // Each cached payload rebuilds the whole screen, because dashboardData, the flat
                // list and the adapter are reset for every entry; only the last entry stays
                // displayed.
                for (int i = 0; i < response.size(); i++) {
                    if (dashboardData != null) {
                        dashboardData.clear();
                    } else {
                        dashboardData = new ArrayList<>();
                    }
                    // One Realm helper per entry serves both the per-item counts and the stored
                    // notification records below.
                    RealmOperationNotification realmOperationNotificationModule = new RealmOperationNotification(getActivity());

                    // The static dashboardModules is replaced with this entry's modules, and the
                    // adapter built below receives it.
                    dashboardModules = response.get(i).getModules();
                    for (int j = 0; j < dashboardModules.size(); j++) {
                        int count = 0;
                        // Modules whose name is null, empty or the text "null" get no row. They
                        // also get no cards, since cards are placed only after module rows.
                        if (dashboardModules.get(j).getName() != null && !dashboardModules.get(j).getName().isEmpty() && !dashboardModules.get(j).getName().equalsIgnoreCase("null")) {
                            ArrayList<DashboardData> arrayListData = new ArrayList<>();
                            for (int k = 0; k < dashboardModules.get(j).getData().size(); k++) {

                                // Keeps only items with display 1 and is_enabled "1"; hidden or
                                // disabled items are left out of the module's list entirely.
                                if (dashboardModules.get(j).getData().get(k).getDisplay() != null && dashboardModules.get(j).getData().get(k).getDisplay() == 1
                                        && dashboardModules.get(j).getData().get(k).getIs_enabled() != null && dashboardModules.get(j).getData().get(k).getIs_enabled().equalsIgnoreCase("1")) {
                                    // Number of stored notifications for this item id under the
                                    // current user ids. A positive count is set on the item;
                                    // otherwise the count is set to 0 and the item is marked read.
                                    count = realmOperationNotificationModule.fetchOutsideSingleNotificationData(Constant.getUserIds(), dashboardModules.get(j).getData().get(k).getId());
                                    Constant.log(TAG, "Fetch Count for " + dashboardModules.get(j).getData().get(k).getId() + " is count: " + count);
                                    DashboardData tempData = dashboardModules.get(j).getData().get(k);
                                    if (count > 0) {
                                        tempData.setNotificationCount(count);
                                        dashboardModules.get(j).getData().get(k).setNotificationCount(count);

                                    } else {
                                        tempData.setNotificationCount(0);
                                        tempData.setReadStatus(1);
                                        dashboardModules.get(j).getData().get(k).setNotificationCount(0);
                                        dashboardModules.get(j).getData().get(k).setReadStatus(1);

                                    }
                                    arrayListData.add(tempData);
                                }
                            }


                            // Entries that have stored notifications are moved to the front
                            modulewise = new ArrayList<>();
                            // For each stored record, items are scanned in order. An exact id
                            // match moves the item to modulewise; item 8 also matches records for
                            // modules 15 or 16, and item 9 matches records 9 or 23. Example:
                            // records [15] with items [5, 8, 9] give modulewise [8, 5, 9].
                            RealmList<NotificationModuleCount> getPartcularNotificationModuleData = realmOperationNotificationModule.fetchNotificationData(Constant.getUserIds());
                            if (getPartcularNotificationModuleData != null && getPartcularNotificationModuleData.size() > 0) {
                                // Matched items come out in the order of the stored records, not
                                // in payload order.
                                for (int s = 0; s < getPartcularNotificationModuleData.size(); s++) {
                                    for (int t = 0; t < arrayListData.size(); t++) {
                                        if (getPartcularNotificationModuleData.get(s).getModuleId().equalsIgnoreCase(arrayListData.get(t).getId())) {
                                            Constant.log(TAG, "MATCH --> Db Id: " + getPartcularNotificationModuleData.get(s).getId() + " -- ID: " + arrayListData.get(t).getId());
                                            modulewise.add(arrayListData.get(t));
                                            // The break ends the scan after an exact match, so
                                            // each record moves at most one item this way.
                                            arrayListData.remove(t);
                                            break;

                                        } else if (arrayListData.get(t).getId().equalsIgnoreCase("8")) {

                                            if (getPartcularNotificationModuleData.get(s).getModuleId().equalsIgnoreCase("15") || getPartcularNotificationModuleData.get(s).getModuleId().equalsIgnoreCase("16")) {
                                                Constant.log(TAG, "MATCH --> SOP");
                                                Constant.log(TAG, "MATCH --> Db Id: " + getPartcularNotificationModuleData.get(s).getId() + " -- ID: " + arrayListData.get(t).getId());
                                                modulewise.add(arrayListData.get(t));
                                                arrayListData.remove(t);

                                            }

                                        } else if (arrayListData.get(t).getId().equalsIgnoreCase("9") && (getPartcularNotificationModuleData.get(s).getModuleId().equalsIgnoreCase("9") || getPartcularNotificationModuleData.get(s).getModuleId().equalsIgnoreCase("23"))) {
                                            Constant.log(TAG, "MATCH --> LOR");
                                            Constant.log(TAG, "MATCH --> Db Id: " + getPartcularNotificationModuleData.get(s).getId() + " -- ID: " + arrayListData.get(t).getId());
                                            modulewise.add(arrayListData.get(t));
                                            arrayListData.remove(t);

                                        }
                                    }
                                }

                                // Items no record matched follow in their payload order.
                                if (!arrayListData.isEmpty()) {
                                    modulewise.addAll(arrayListData);
                                }
                            } else {
                                // With no stored records, the filtered items keep their payload
                                // order.
                                modulewise.addAll(arrayListData);
                            }
                            Constant.log(TAG, "Module Count: " + modulewise.size());


                            // The row keeps the module's payload id and name with the reordered
                            // items; that id is what cardPosition is matched against below.
                            dashboardData.add(new DashboardModule(response.get(i).getModules().get(j).getId(), response.get(i).getModules().get(j).getName(), modulewise, "1"));
                        }
                    }

                    if (applicationProcessDataArrayList != null) {
                        applicationProcessDataArrayList.clear();
                    } else {
                        applicationProcessDataArrayList = new ArrayList<>();
                    }
                    // Builds the flat list: each module row is followed by every card whose
                    // cardPosition equals the module id, ignoring case. A card with a null or
                    // unmatched position is never added. With modules 1 and 2 and cards positioned
                    // 2, 1, 2, the list becomes Module 1, card, Module 2, card, card before
                    // sorting.
                    for (int moduleId = 0; moduleId < dashboardData.size(); moduleId++) {
                        // The Module entry carries the row's id, name, open flag and its reordered
                        // item list.
                        ApplicationProcessData applicationProcessData = new ApplicationProcessData("Module", dashboardData.get(moduleId).getId(), dashboardData.get(moduleId).getName(), dashboardData.get(moduleId).getIs_open(), dashboardData.get(moduleId).getData());
                        applicationProcessDataArrayList.add(applicationProcessData);
                        for (int cardId = 0; cardId < response.get(i).getCardDetails().size(); cardId++) {
                            CardDetail mCardDetails;
                            ApplicationProcessData applicationProcessCard;
                            mCardDetails = response.get(i).getCardDetails().get(cardId);
                            applicationProcessCard = new ApplicationProcessData("Card", mCardDetails.getSubscriptionId(), mCardDetails.getName(), mCardDetails.getModules(), mCardDetails.getPackageInfo(), mCardDetails.getCardImg(), mCardDetails.getCardOrder(), mCardDetails.getCardPosition(), mCardDetails.getPrice(), mCardDetails.getDiscountedPrice(), mCardDetails.getPricingFeatures(),mCardDetails.getRelatedPackages());
                            Constant.log(TAG, "Card Name:" + mCardDetails.getName() + " Card Position: " + mCardDetails.getCardPosition());
                            Constant.log(TAG, "Card Name:" + mCardDetails.getName() + " Card Order: " + mCardDetails.getCardOrder());
                            if (mCardDetails.getCardPosition() != null && mCardDetails.getCardPosition().equalsIgnoreCase(dashboardData.get(moduleId).getId())) {
                                Constant.log(TAG, "Match Id:" + cardId);
                                applicationProcessDataArrayList.add(applicationProcessCard);

                            }

                        }

                        // Sorts the cards just added after this module's row by cardOrder, a
                        // whole number in text, so "9" sorts before "10"; a card without an
                        // order goes last. Module rows and the cards of other modules stay put.
                        Collections.sort(applicationProcessDataArrayList.subList(applicationProcessDataArrayList.indexOf(applicationProcessData) + 1, applicationProcessDataArrayList.size()), new Comparator<ApplicationProcessData>() {
                            @Override
                            public int compare(ApplicationProcessData card1, ApplicationProcessData card2) {
                                if (card1.getCardOrder() != null && card2.getCardOrder() != null) {
                                    if (card1.getCardOrder().length() != card2.getCardOrder().length()) {
                                        return card1.getCardOrder().length() - card2.getCardOrder().length();
                                    }
                                    return card1.getCardOrder().compareTo(card2.getCardOrder());
                                }
                                return (card1.getCardOrder() == null ? 1 : 0) - (card2.getCardOrder() == null ? 1 : 0);

                            }
                        });
                    }
                    // This setup repeats for each cached entry, so the layout manager and adapter
                    // are replaced each time.
                    rv_premium.setHasFixedSize(true);

                    rv_premium.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rv_premium.invalidate();

                    // The adapter gets the shared flat list, this fragment and the modules of the
                    // current entry.
                    mPremiumAdapter = new DashboardPremiumModuleNewAdapter(getActivity(), applicationProcessDataArrayList, this, dashboardModules);
                    rv_premium.setAdapter(mPremiumAdapter);
                }

            } else {
                // An empty cached list falls back to the network the same way as a missing one.
                getWelcomeScreen();
            }
        } else {
            getWelcomeScreen();
        }

        return rootView;
    }

    /**
     * Logs the attach and keeps a reference to the host activity.
     *
     * @param context
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Constant.log(TAG, "onAttach");
        // Only an Activity context is kept; otherwise activity stays as it was.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    /**
     * Acts only on the apiCalled flag, whatever isVisibleToUser is. It resets the flag and redraws
     * the current flat list, creating the adapter if none exists. The new adapter is attached only
     * when rv_premium is set, which happens in onCreateView.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (apiCalled) {
            apiCalled = false;
            if (mPremiumAdapter != null) {
                mPremiumAdapter.notifyDataSetChanged();
            } else {
                mPremiumAdapter = new DashboardPremiumModuleNewAdapter(getActivity(), applicationProcessDataArrayList, this, dashboardModules);
                if (rv_premium != null) {
                    rv_premium.setAdapter(mPremiumAdapter);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A set paymentDone discards the current rows and fetches the payload from the server
        // instead of the cache; the flag is reset first, so this happens once per set.
        if (paymentDone) {
            paymentDone = false;
            Constant.log("nana", "0");
            applicationProcessDataArrayList.clear();
            getWelcomeScreen();
        }
        if (apiCalled) {
            // Pending apiCalled is handled through setUserVisibleHint(true), which resets the flag
            // and refreshes the adapter.
            setUserVisibleHint(true);
        }
    }

    /**
     * Hides the list, empties it, and requests the welcome-screen payload with the session's token
     * and student id. On HTTP 200 it caches every payload received so far and runs the same build
     * as onCreateView on the new body. Other codes go to Constant.errorCodes, and failures are
     * only logged; both leave the list hidden. It uses rv_premium, so it needs the view to exist.
     */
    void getWelcomeScreen() {
        try {
            rv_premium.setVisibility(View.GONE);
            applicationProcessDataArrayList.clear();
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            retrofit2.Call<WelcomeScreenData> call = apiInterface.getWelcomeScreens(session.getTokenId(), session.getStudentId(), "android");
            call.enqueue(new Callback<WelcomeScreenData>() {
                @Override
                public void onResponse(Call<WelcomeScreenData> call, Response<WelcomeScreenData> response) {
                    int statusCode = response.code();
                    Log.e("resp", "called");
                    if (statusCode == 200) {

                        rv_premium.setVisibility(View.VISIBLE);
                        WelcomeScreenData res = response.body();
                        // The new body is appended to screenData and the whole list is saved. The
                        // cached path in onCreateView therefore replays every body this instance
                        // received and ends on the newest.
                        screenData.add(res);
                        Constant.saveApplicationprocessList(screenData, ("application" + session.getStudentId()), getActivity());

                        if (dashboardData != null) {
                            dashboardData.clear();
                        } else {
                            dashboardData = new ArrayList<>();
                        }

                        RealmOperationNotification realmOperationNotificationModule = new RealmOperationNotification(getActivity());

                        // Same per-module filtering, count marking and notification reordering as
                        // the cached path, here applied to the response body.
                        dashboardModules = response.body().getModules();
                        for (int j = 0; j < dashboardModules.size(); j++) {
                            int count = 0;
                            if (dashboardModules.get(j).getName() != null && !dashboardModules.get(j).getName().isEmpty() && !dashboardModules.get(j).getName().equalsIgnoreCase("null")) {
                                ArrayList<DashboardData> arrayListData = new ArrayList<>();
                                for (int k = 0; k < dashboardModules.get(j).getData().size(); k++) {

                                    if (dashboardModules.get(j).getData().get(k).getDisplay() != null && dashboardModules.get(j).getData().get(k).getDisplay() == 1
                                            && dashboardModules.get(j).getData().get(k).getIs_enabled() != null && dashboardModules.get(j).getData().get(k).getIs_enabled().equalsIgnoreCase("1")) {
                                        count = realmOperationNotificationModule.fetchOutsideSingleNotificationData(Constant.getUserIds(), dashboardModules.get(j).getData().get(k).getId());
                                        Constant.log(TAG, "Fetch Count for " + dashboardModules.get(j).getData().get(k).getId() + " is count: " + count);
                                        DashboardData tempData = dashboardModules.get(j).getData().get(k);
                                        if (count > 0) {
                                            tempData.setNotificationCount(count);
                                            dashboardModules.get(j).getData().get(k).setNotificationCount(count);

                                        } else {
                                            tempData.setNotificationCount(0);
                                            tempData.setReadStatus(1);
                                            dashboardModules.get(j).getData().get(k).setNotificationCount(0);
                                            dashboardModules.get(j).getData().get(k).setReadStatus(1);

                                        }
                                        arrayListData.add(tempData);
                                    }
                                }


                                // Entries that have stored notifications are moved to the front
                                modulewise = new ArrayList<>();
                                // Same record matching as in onCreateView: exact id first, then
                                // item 8 for records 15 or 16, and item 9 for records 9 or 23,
                                // with the remaining items appended afterwards.
                                RealmList<NotificationModuleCount> getPartcularNotificationModuleData = realmOperationNotificationModule.fetchNotificationData(Constant.getUserIds());
                                if (getPartcularNotificationModuleData != null && getPartcularNotificationModuleData.size() > 0) {
                                    for (int s = 0; s < getPartcularNotificationModuleData.size(); s++) {
                                        for (int t = 0; t < arrayListData.size(); t++) {
                                            if (getPartcularNotificationModuleData.get(s).getModuleId().equalsIgnoreCase(arrayListData.get(t).getId())) {
                                                Constant.log(TAG, "MATCH --> Db Id: " + getPartcularNotificationModuleData.get(s).getId() + " -- ID: " + arrayListData.get(t).getId());
                                                modulewise.add(arrayListData.get(t));
                                                arrayListData.remove(t);
                                                break;

                                            } else if (arrayListData.get(t).getId().equalsIgnoreCase("8")) {

                                                if (getPartcularNotificationModuleData.get(s).getModuleId().equalsIgnoreCase("15") || getPartcularNotificationModuleData.get(s).getModuleId().equalsIgnoreCase("16")) {
                                                    Constant.log(TAG, "MATCH --> SOP");
                                                    Constant.log(TAG, "MATCH --> Db Id: " + getPartcularNotificationModuleData.get(s).getId() + " -- ID: " + arrayListData.get(t).getId());
                                                    modulewise.add(arrayListData.get(t));
                                                    arrayListData.remove(t);

                                                }

                                            } else if (arrayListData.get(t).getId().equalsIgnoreCase("9") && (getPartcularNotificationModuleData.get(s).getModuleId().equalsIgnoreCase("9") || getPartcularNotificationModuleData.get(s).getModuleId().equalsIgnoreCase("23"))) {
                                                Constant.log(TAG, "MATCH --> LOR");
                                                Constant.log(TAG, "MATCH --> Db Id: " + getPartcularNotificationModuleData.get(s).getId() + " -- ID: " + arrayListData.get(t).getId());
                                                modulewise.add(arrayListData.get(t));
                                                arrayListData.remove(t);

                                            }
                                        }
                                    }

                                    if (!arrayListData.isEmpty()) {
                                        modulewise.addAll(arrayListData);
                                    }
                                } else {
                                    modulewise.addAll(arrayListData);
                                }
                                Constant.log(TAG, "Module Count: " + modulewise.size());


                                dashboardData.add(new DashboardModule(response.body().getModules().get(j).getId(), response.body().getModules().get(j).getName(), modulewise, "1"));
                            }
                        }

                        if (applicationProcessDataArrayList != null) {
                            applicationProcessDataArrayList.clear();
                        } else {
                            applicationProcessDataArrayList = new ArrayList<>();
                        }
                        // Places cards after module rows exactly as the cached path does, matching
                        // cardPosition to the module id without regard to case.
                        for (int moduleId = 0; moduleId < dashboardData.size(); moduleId++) {
                            ApplicationProcessData applicationProcessData = new ApplicationProcessData("Module", dashboardData.get(moduleId).getId(), dashboardData.get(moduleId).getName(), dashboardData.get(moduleId).getIs_open(), dashboardData.get(moduleId).getData());
                            applicationProcessDataArrayList.add(applicationProcessData);
                            for (int cardId = 0; cardId < response.body().getCardDetails().size(); cardId++) {
                                CardDetail mCardDetails;
                                ApplicationProcessData applicationProcessCard;
                                mCardDetails = response.body().getCardDetails().get(cardId);
                                applicationProcessCard = new ApplicationProcessData("Card", mCardDetails.getSubscriptionId(), mCardDetails.getName(), mCardDetails.getModules(), mCardDetails.getPackageInfo(), mCardDetails.getCardImg(), mCardDetails.getCardOrder(), mCardDetails.getCardPosition(), mCardDetails.getPrice(), mCardDetails.getDiscountedPrice(), mCardDetails.getPricingFeatures(),mCardDetails.getRelatedPackages());

                                if (mCardDetails.getCardPosition() != null && mCardDetails.getCardPosition().equalsIgnoreCase(dashboardData.get(moduleId).getId())) {
                                    Constant.log(TAG, "Match Id:" + cardId);
                                    applicationProcessDataArrayList.add(applicationProcessCard);

                                }

                            }

                            // Same in-place subList sort: shorter cardOrder first, equal lengths
                            // by text, null orders last. It runs before the next module row is
                            // added.
                            Collections.sort(applicationProcessDataArrayList.subList(applicationProcessDataArrayList.indexOf(applicationProcessData) + 1, applicationProcessDataArrayList.size()), new Comparator<ApplicationProcessData>() {
                                @Override
                                public int compare(ApplicationProcessData card1, ApplicationProcessData card2) {
                                    if (card1.getCardOrder() != null && card2.getCardOrder() != null) {
                                        if (card1.getCardOrder().length() != card2.getCardOrder().length()) {
                                            return card1.getCardOrder().length() - card2.getCardOrder().length();
                                        }
                                        return card1.getCardOrder().compareTo(card2.getCardOrder());
                                    }
                                    return (card1.getCardOrder() == null ? 1 : 0) - (card2.getCardOrder() == null ? 1 : 0);

                                }
                            });
                        }
                        rv_premium.setHasFixedSize(true);

                        rv_premium.setLayoutManager(new LinearLayoutManager(getActivity()));

                        // ApplicationProcessFragment.this is needed here because this refers to
                        // the callback object.
                        mPremiumAdapter = new DashboardPremiumModuleNewAdapter(getActivity(), applicationProcessDataArrayList, ApplicationProcessFragment.this, dashboardModules);
                        rv_premium.setAdapter(mPremiumAdapter);
                        rv_premium.invalidate();
                        mPremiumAdapter.notifyDataSetChanged();

                        return;
                    } else {
                        // Non-200 codes are passed to Constant.errorCodes, and the list stays
                        // hidden.
                        Constant.errorCodes(statusCode, getActivity());
                    }

                }

                @Override
                public void onFailure(Call<WelcomeScreenData> call, Throwable t) {
                    // A network failure is only logged; the list stays hidden and nothing retries.
                    Constant.log("API Error", t.toString());
                }
            });
        } catch (Exception e) {
            // Catches exceptions thrown while building or enqueueing the request, such as a null
            // session or rv_premium dereferenced above.
            Log.e("resp", "1called");
            e.printStackTrace();
        }
    }

    /**
     * Sets up the carousel over content and advances it every 5000 ms, starting 5000 ms after this
     * call. The timer thread only posts to the pager, so each page change runs on the UI thread.
     */
    private void initKKViewPager(final List<DashboardModuleDetail> content) {

        mPager.setAdapter(new LaunchFragmentAdapter(getActivity().getSupportFragmentManager(), getActivity(), content));
        mPager.addOnPageChangeListener(viewPagerPageChangeListener);
        mPager.setAnimationEnabled(true);
        mPager.setFadeEnabled(true);
        mPager.setFadeFactor(0.6f);
        mPager.setPadding(-28, 0, -28, -28);
        TimerTask t = new TimerTask() {
            @Override
            public void run() {
                mPager.post(new Runnable() {
                    @Override
                    public void run() {
                        // Wraps to the first page after the last: with 3 slides, item 2 moves to
                        // (2 + 1) % 3 = 0. An empty list leaves the pager alone, which also avoids
                        // a modulo by zero.
                        if (content.size() > 0) {
                            mPager.setCurrentItem((mPager.getCurrentItem() + 1) % content.size());
                        }
                    }
                });
            }
        };
        Timer timer = new Timer();
        timer.schedule(t, 5000, 5000);
        // Draws the dots with the first page highlighted; the dot count comes from featuredslides,
        // not from content.
        addBottomDots(0);

    }

    /**
     * Only page selection is handled: it redraws the dots with the newly selected page
     * highlighted.
     */
    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            addBottomDots(position);

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Rebuilds every dot on each call. Each dot gets the first inactive colour at size 25, then
     * the current page's dot gets the first active colour at size 27. With no slides, no dot is
     * drawn and the highlight is skipped. Any exception, such as a page index past the last dot,
     * is printed, and the dots already added remain.
     */
    private void addBottomDots(int currentPage) {
        try {

            dots = new TextView[featuredslides.size()];

            int[] colorsActive = getResources().getIntArray(R.array.array_dot_active);
            int[] colorsInactive = getResources().getIntArray(R.array.dark_array_dot_inactive);

            dotsLayout.removeAllViews();
            for (int i = 0; i < dots.length; i++) {
                dots[i] = new TextView(getActivity());
                // &#8226; is the HTML entity for a bullet character.
                dots[i].setText(Html.fromHtml("&#8226;"));
                dots[i].setTextSize(25);
                dots[i].setTextColor(colorsInactive[0]);
                dotsLayout.addView(dots[i]);
            }

            if (dots.length > 0) {
                dots[currentPage].setTextColor(colorsActive[0]);
                dots[currentPage].setTextSize(27);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server whether the student has confirmed courses. The status text goes through
     * Boolean.parseBoolean, so only "true" in any letter case opens CustomActivity with the given
     * module name, id and tab section; any other text shows the server's message. It never opens
     * mProgressDialog itself, but it hides it on every response, on failure and on a setup
     * exception.
     */
    public void checkCourse(final String moduleName, final String moduleId, final String tabSection) {
        try {
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<MSGStatus> call = apiInterface.checkConfirmedCourses(session.getTokenId(), session.getStudentId());
            call.enqueue(new Callback<MSGStatus>() {
                @Override
                public void onResponse(Call<MSGStatus> call, Response<MSGStatus> response) {
                    Constant.hideProgressBar(mProgressDialog);
                    int statusCode = response.code();
                    // Non-200 responses only close the dialog; no message is shown.
                    if (statusCode == 200) {
                        try {
                            if (Boolean.parseBoolean(response.body().getStatus())) {
                                Intent mProgressModule = new Intent(getActivity(), CustomActivity.class);
                                mProgressModule.putExtra("modulename", moduleName);
                                mProgressModule.putExtra("moduleid", moduleId);
                                mProgressModule.putExtra("tabsection", tabSection);
                                getActivity().startActivity(mProgressModule);

                            } else {
                                Constant.showAlert(response.body().getMessage(), getActivity());
                            }
                        } catch (Exception e) {
                            // Errors inside the handler, such as a null body being dereferenced,
                            // are printed and nothing is opened.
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
     * Shows the progress dialog, fetches the student's visa modules and picks a screen by how many
     * come back. More than one opens VisaModuleActivity with modulename visa. Exactly one opens
     * CustomActivity directly with that module's name, id, tab sections and country id. None shows
     * the confirm-university alert. A false status shows the no-access alert, and non-200 codes
     * only close the dialog.
     */
    public void getVisaModuleData() {
        try {
            // The returned dialog is stored in the shared static field, so the callback hides this
            // same dialog.
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<VisaModules> call = apiInterface.getCountryVisaModules(session.getTokenId(), session.getStudentId());
            call.enqueue(new Callback<VisaModules>() {
                @Override
                public void onResponse(Call<VisaModules> call, Response<VisaModules> response) {
                    int statusCode = response.code();
                    Constant.hideProgressBar(mProgressDialog);
                    if (statusCode == 200) {
                        try {
                            if (response.body().getStatus()) {
                                if (response.body().getVisaModulesData().size() > 1) {
                                    Intent mProgressModule = new Intent(getActivity(), VisaModuleActivity.class);
                                    mProgressModule.putExtra("modulename", "visa");
                                    getActivity().startActivity(mProgressModule);
                                } else if (response.body().getVisaModulesData().size() == 1) {
                                    Intent mProgressModule = new Intent(getActivity(), CustomActivity.class);
                                    mProgressModule.putExtra("modulename", response.body().getVisaModulesData().get(0).getModuleName());
                                    mProgressModule.putExtra("moduleid", response.body().getVisaModulesData().get(0).getModuleId());
                                    mProgressModule.putExtra("tabsection", response.body().getVisaModulesData().get(0).getTabSections());
                                    mProgressModule.putExtra("countryid", response.body().getVisaModulesData().get(0).getCountryId());
                                    getActivity().startActivity(mProgressModule);
                                } else {
                                    Constant.showAlert("Confirm university in the Admits Module to access Visa", getActivity());
                                }

                            } else {
                                Constant.showAlert("You do not have access to Visa ", getActivity());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void onFailure(Call<VisaModules> call, Throwable t) {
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
     * Shows the dialog and fetches the questionnaire state with the fixed values "16" and "1". For
     * type "additional" or "customized", ignoring case, a non-empty essay list of that kind opens
     * VisaModuleActivity and an empty one opens CustomizedEssayActivity; both get modulename set
     * to that type word. Any other type opens nothing.
     */
    public void checkEssayList(final String type, String moduleId, String sectionId) {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<SOPDashboard> call = apiInterface.checkSOPQuestionnaireFinalised(session.getTokenId(), session.getStudentId(), "16",
                    Integer.toString(1));
            call.enqueue(new Callback<SOPDashboard>() {
                @Override
                public void onResponse(Call<SOPDashboard> call, Response<SOPDashboard> response) {
                    Constant.hideProgressBar(mProgressDialog);
                    int statusCode = response.code();
                    if (statusCode == 200) {
                        try {
                            // The two checks run one after the other, but one type text cannot
                            // equal both words, so at most one screen is started.
                            if (type.equalsIgnoreCase("additional")) {
                                if (response.body().getAdditionalEssay().size() > 0) {
                                    Intent mProgressModule = new Intent(getActivity(), VisaModuleActivity.class);
                                    mProgressModule.putExtra("modulename", "additional");
                                    getActivity().startActivity(mProgressModule);
                                } else {
                                    Intent mProgressModule = new Intent(getActivity(), CustomizedEssayActivity.class);
                                    mProgressModule.putExtra("modulename", "additional");
                                    getActivity().startActivity(mProgressModule);
                                }
                            }
                            if (type.equalsIgnoreCase("customized")) {
                                if (response.body().getCustomizedEssay().size() > 0) {
                                    Intent mProgressModule = new Intent(getActivity(), VisaModuleActivity.class);
                                    mProgressModule.putExtra("modulename", "customized");
                                    getActivity().startActivity(mProgressModule);
                                } else {
                                    Intent mProgressModule = new Intent(getActivity(), CustomizedEssayActivity.class);
                                    mProgressModule.putExtra("modulename", "customized");
                                    getActivity().startActivity(mProgressModule);
                                }
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void onFailure(Call<SOPDashboard> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }

}
