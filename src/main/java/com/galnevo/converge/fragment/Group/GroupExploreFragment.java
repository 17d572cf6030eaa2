/*
 * Shows two lists of groups, a horizontal "latest" strip and a vertical "popular" list, and lets
 * the user join or leave a group. When the view is created, loadGroups attaches empty adapters,
 * fills them from lists cached under keys built from the student id, then starts two independent
 * network requests; each successful reply replaces its list's adapter and rewrites that cache.
 * Each time the fragment becomes visible, both requests run again, but only once the adapters
 * exist. A join or leave goes first to the chat channel in leaveGroup, then to the server in
 * leaveGroup1. leaveGroup1 flips the group's joined flag, stores the group in Realm and refreshes
 * both lists.
 */
package com.galnevo.converge.fragment.Group;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.activity.Group.GroupCategoryWiseSearchActivity;
import com.galnevo.converge.adapter.Group.GroupExploreAdapter;
import com.galnevo.converge.adapter.Group.GroupExploreGridAdapter;
import com.galnevo.converge.adapter.Group.GroupExploreOutsideAdapter;
import com.galnevo.converge.dataset.Group.GroupCategories;
import com.galnevo.converge.dataset.Group.GroupExploreFull;
import com.galnevo.converge.dataset.Group.GroupExploreOutsideFull;
import com.galnevo.converge.dataset.Group.Groups;
import com.galnevo.converge.dataset.Group.GroupsFull;
import com.galnevo.converge.dataset.MSGStatuData;
import com.galnevo.converge.groupchannel.OpenChannelActivity;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.Realm.RealmOperation;
import com.galnevo.converge.util.SessionManagement;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every network callback here touches views and adapters directly. Retrofit's Android callbacks
 * and the chat SDK handlers are expected on the main thread, so no thread switching is done.
 */
public class GroupExploreFragment extends Fragment {
    private final String TAG = GroupExploreFragment.class.getSimpleName();
    /**
     * Null until loadGroups runs and replaced with a new instance on every successful load.
     * setUserVisibleHint uses null to mean the view is not built yet.
     */
    private GroupExploreAdapter groupLatestExploreAdapter;
    private GroupExploreOutsideAdapter groupPopularExploreAdapter;
    /**
     * rv_search_categories is looked up in onCreateView but no adapter or layout manager is set on
     * it here.
     */
    private RecyclerView rv_latest_grp, rv_popular_grp, rv_search_categories;
    private RelativeLayout rl_exp_latest_grp, rl_exp_popular_grp;
    private RealmResults<GroupCategories> search_grp_category_list;
    private GroupChannel groupChannel;
    /**
     * Starts empty so the first adapter has a list to bind. A successful latest-groups reply swaps
     * in the server's list object rather than copying into this one.
     */
    private ArrayList<Groups> latest_grp_list = new ArrayList<>();
    /**
     * Reset to a fresh empty list in loadGroups and replaced by the server's list on a successful
     * popular-groups reply.
     */
    private ArrayList<GroupExploreOutsideFull> popular_grp_list = new ArrayList<>();
    /**
     * Created in onCreateView, so the Realm reads and writes in setUserVisibleHint and leaveGroup1
     * depend on the view having been created once.
     */
    RealmOperation realmOperation;
    TextView img_all_latest;
    Dialog mProgressDialog;
    private GroupExploreGridAdapter groupExploreGridAdapter;
    /**
     * Holds the host activity from onCreateView. The click handler and the chat SDK callbacks in
     * leaveGroup use it for intents and toasts.
     */
    private Context mContext;

    public GroupExploreFragment() {
    }

    /**
     * Only the section number and name are written to the arguments bundle, under "section_number"
     * and "section_name". The session comes from static fields on other classes instead.
     */
    public static GroupExploreFragment newInstance(int sectionNumber, String sectionName, SessionManagement mSession) {
        GroupExploreFragment fragment = new GroupExploreFragment();
        Bundle args = new Bundle();
        args.putInt("section_number", sectionNumber);
        args.putString("section_name", sectionName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_group_explore, container, false);
        realmOperation = new RealmOperation(this);
        // getActivity() is captured once here. Later callbacks keep using this reference even
        // after the fragment is detached.
        mContext = getActivity();
        rl_exp_latest_grp = rootView.findViewById(R.id.rl_exp_latest_grp);
        rv_latest_grp = rootView.findViewById(R.id.rv_latest_grp);
        rl_exp_popular_grp = rootView.findViewById(R.id.rl_exp_popular_grp);
        rv_popular_grp = rootView.findViewById(R.id.rv_popular_grp);
        rv_search_categories = rootView.findViewById(R.id.rv_search_categories);
        img_all_latest = rootView.findViewById(R.id.img_all_latest);
        // Opens the category-wise search screen with "modulename" set to "Latest Groups". Any
        // exception from starting it or clearing the bundle is logged and swallowed.
        img_all_latest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent(mContext, GroupCategoryWiseSearchActivity.class);
                    intent.putExtra("modulename", "Latest Groups");
                    startActivity(intent);
                    savedInstanceState.clear();
                } catch (Exception e) {
                    e.printStackTrace();
                    Constant.log("naanana1", e.toString());
                }
            }
        });
        // Must run after every findViewById above, because loadGroups sets layout managers and
        // adapters on these recycler views.
        loadGroups();
        return rootView;
    }

    @Override
    public void onResume() {
        Constant.log(TAG, "onResume");
        super.onResume();
    }

    private void loadGroups() {
        // The latest groups scroll sideways. The adapter is attached right away, even with an
        // empty list, so the recycler has something to lay out before the cache or network
        // answers.
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity());
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_latest_grp.setLayoutManager(layoutManager2);
        groupLatestExploreAdapter = new GroupExploreAdapter(getActivity(), latest_grp_list, this, "Latest");
        rv_latest_grp.setAdapter(groupLatestExploreAdapter);
        // A new list object each time, so an adapter left over from an earlier load no longer
        // shares this list.
        popular_grp_list = new ArrayList<>();
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rv_popular_grp.setLayoutManager(layoutManager1);
        // With nested scrolling off, this vertical list does not send nested scroll events to its
        // parent.
        rv_popular_grp.setNestedScrollingEnabled(false);
        groupPopularExploreAdapter = new GroupExploreOutsideAdapter(getActivity(), popular_grp_list, this);
        rv_popular_grp.setAdapter(groupPopularExploreAdapter);
        // Show cached lists first, then refresh from the server
        if (Constant.getGroupsFull("groups" + GroupActivityFragment.mSession.getStudentId(), getActivity()) != null) {
            latest_grp_list.clear();
            // The cache key is "groups" plus the student id, e.g. student id 42 gives "groups42".
            // The cached list is read a second time here after the null test, and a new adapter is
            // built rather than notifying the old one.
            latest_grp_list.addAll(Constant.getGroupsFull("groups" + GroupActivityFragment.mSession.getStudentId(), getActivity()));
            Constant.log(TAG, "Group Size: " + latest_grp_list.size());
            groupLatestExploreAdapter = new GroupExploreAdapter(getActivity(), latest_grp_list, this, "Latest");
            rv_latest_grp.setAdapter(groupLatestExploreAdapter);
        }
        if (Constant.getExploreOutsideFull("populargroups" + GroupActivityFragment.mSession.getStudentId(), getActivity()) != null) {
            popular_grp_list.clear();
            // Same pattern with the prefix "populargroups", e.g. "populargroups42". A null result
            // leaves the empty list and adapter from above in place.
            popular_grp_list.addAll(Constant.getExploreOutsideFull("populargroups" + GroupActivityFragment.mSession.getStudentId(), getActivity()));
            Constant.log(TAG, "Group Size: " + popular_grp_list.size());
            groupPopularExploreAdapter = new GroupExploreOutsideAdapter(getActivity(), popular_grp_list, this);
            rv_popular_grp.setAdapter(groupPopularExploreAdapter);
        }
        // Both requests are enqueued without waiting, so the two lists may refresh in either
        // order. Neither depends on the other's result.
        loadLatestGroups();
        loadPopularGroups();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before onCreateView. Because the adapters are only created in
        // loadGroups, the null checks keep the loads from running until the views exist.
        if (isVisibleToUser) {
            // tempdata is set to true by leaveGroup1 after a successful join or leave. Here it is
            // only cleared, and nothing else in this class reads it.
            if (GroupActivityFragment.tempdata){
                GroupActivityFragment.tempdata = false;
            }
            if (groupExploreGridAdapter != null) {
                // fetchGroupCategoriesData("0") runs twice, once for the log line and once for the
                // assignment. The grid adapter is only notified after the field is replaced.
                Constant.log(TAG, "Insert Size: " + realmOperation.fetchGroupCategoriesData("0"));
                search_grp_category_list = realmOperation.fetchGroupCategoriesData("0");
                groupExploreGridAdapter.notifyDataSetChanged();
            }
            if (groupLatestExploreAdapter != null) {
                loadLatestGroups();
            }
            if (groupPopularExploreAdapter != null) {
                loadPopularGroups();
            }
        }
    }

    /**
     * The token, user ids and user group go with every request. On any non-200 reply, failure or
     * thrown exception, the list and adapter already showing are left untouched.
     */
    public void loadLatestGroups() {
        try {
            final ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<GroupsFull> call = apiInterface.loadLatestGroups(GroupActivityFragment.mSession.getTokenId(), Constant.getUserIds(), GroupActivityFragment.mSession.getUserGroup());
            call.enqueue(new Callback<GroupsFull>() {
                @Override
                public void onResponse(Call<GroupsFull> call, Response<GroupsFull> response) {
                    int responsecode = response.code();
                    // A 401 asks Constant.getToken to renew the token but does not repeat this
                    // request. The reply then falls into the non-200 branch and the list stays as
                    // it was.
                    if (responsecode == 401) {
                        Constant.getToken(GroupActivityFragment.mSession);
                    }
                    if (responsecode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            // A status of "true" with at least one item is required. An empty or
                            // "false" reply keeps the cached list on screen. A null body throws
                            // here and is caught below.
                            if (response.body().getStatus().equalsIgnoreCase("true") && response.body().getData().size() > 0) {
                                // The field now points at the server's list. The adapter built in
                                // loadGroups still holds the old list, which is why a new adapter
                                // is created and set.
                                latest_grp_list = response.body().getData();
                                Constant.log(TAG, "Group Size: " + latest_grp_list.size());
                                groupLatestExploreAdapter = new GroupExploreAdapter(getActivity(), latest_grp_list, GroupExploreFragment.this, "Latest");
                                // The cache key is built from BaseActivityNew.session, while
                                // loadGroups reads it with GroupActivityFragment.mSession. Both
                                // must give the same student id for the cached list to be found on
                                // the next start.
                                rv_latest_grp.setAdapter(groupLatestExploreAdapter);
                                // Cached under "groups" plus the student id, the key loadGroups
                                // reads on the next start.
                                Constant.saveGroupsFull(response.body().getData(), "groups" + BaseActivityNew.session.getStudentId(), getActivity());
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
                // On a network failure only the progress dialog is hidden. The lists on screen do
                // not change.
                @Override
                public void onFailure(Call<GroupsFull> call, Throwable t) {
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
     * Mirrors loadLatestGroups for the popular list, with its own reply type and cache key. It
     * never hides the progress dialog.
     */
    public void loadPopularGroups() {
        try {
            final ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<GroupExploreFull> call = apiInterface.loadpopularGroups(GroupActivityFragment.mSession.getTokenId(), Constant.getUserIds(), GroupActivityFragment.mSession.getUserGroup());
            call.enqueue(new Callback<GroupExploreFull>() {
                @Override
                public void onResponse(Call<GroupExploreFull> call, Response<GroupExploreFull> response) {
                    int responsecode = response.code();
                    // As with the latest list, a 401 renews the token without retrying, so the
                    // popular list keeps its current contents.
                    if (responsecode == 401) {
                        Constant.getToken(GroupActivityFragment.mSession);
                    }
                    try {
                        if (responsecode == 200) {
                            if (response.body().getStatus().equalsIgnoreCase("true") && response.body().getData().size() > 0) {
                                // The server's list replaces the field, and a new adapter is bound
                                // to it instead of notifying the one from loadGroups.
                                popular_grp_list = response.body().getData();
                                Constant.log(TAG, "Group Size: " + popular_grp_list.size());
                                groupPopularExploreAdapter = new GroupExploreOutsideAdapter(getActivity(), popular_grp_list, GroupExploreFragment.this);
                                rv_popular_grp.setAdapter(groupPopularExploreAdapter);
                                if (response.body().getData().size() > 0) {
                                    // Cached under "populargroups" plus the student id, the key
                                    // loadGroups reads.
                                    Constant.saveGroupExploreOutsideFull(response.body().getData(), "populargroups" + BaseActivityNew.session.getStudentId(), getActivity());
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onFailure(Call<GroupExploreFull> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a join or leave to the server for the channel URL, using DashboardActivity.session
     * for the credentials. leaveGroup calls it only after the chat-side join or leave has
     * succeeded.
     */
    public void leaveGroup1(Groups pos, String status, String type, String ChannelUrl) {
        try {
            final ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<MSGStatuData> call = apiInterface.joinLeaveGroup(DashboardActivity.session.getTokenId(), Constant.getUserIds(), DashboardActivity.session.getUserGroup(), ChannelUrl, status);
            call.enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
                    int responsecode = response.code();
                    if (responsecode == 401) {
                        Constant.getToken(GroupActivityFragment.mSession);
                    }
                    if (responsecode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            // Only a "true" status changes local state. Any other status shows the
                            // server's message, and the group's joined flag stays as it was.
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                GroupActivityFragment.tempdata = true;
                                // status "0" means a join, so the flag becomes "1". Any other
                                // status, such as "1" for a leave, sets it to "0".
                                if (status.equalsIgnoreCase("0")) {
                                    pos.setJoined("1");
                                } else {
                                    pos.setJoined("0");
                                }
                                List<Groups> groupsList = new ArrayList<>();
                                groupsList.add(pos);
                                // The changed group is written to Realm as a one-element list,
                                // because insertAllGroupsData takes a list.
                                realmOperation.insertAllGroupsData(groupsList);
                                // The list the tap came from is redrawn from the changed group
                                // object, and the other list is fetched again from the server.
                                // type "Popular" reloads the latest groups; any other value
                                // reloads the popular groups.
                                if (type.equalsIgnoreCase("Popular")) {
                                    groupPopularExploreAdapter.notifyDataSetChanged();
                                    loadLatestGroups();
                                } else {
                                    groupLatestExploreAdapter.notifyDataSetChanged();
                                    loadPopularGroups();
                                }
                            } else {
                                Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                        }

                    } else {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }

                // A network failure shows no message and leaves the joined flag and Realm
                // unchanged.
                @Override
                public void onFailure(Call<MSGStatuData> call, Throwable t) {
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
     * status "0" joins the chat channel; any other status leaves it. When ChannelUrl is null,
     * neither branch does anything, and the server is not contacted.
     */
    public void leaveGroup(Groups pos, final String status, final String type, final String ChannelUrl) {
        if (status.equalsIgnoreCase("0")) {
            if (ChannelUrl != null) {
                GroupChannel.getChannel(ChannelUrl, new GroupChannel.GroupChannelGetHandler() {
                    @Override
                    public void onResult(final GroupChannel groupChannel, SendBirdException e) {
                        // If the channel cannot be fetched, the error message is shown and the
                        // server is not told about a join.
                        if (e != null) {
                            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
                            return;
                        }

                        // The server call happens only after this join succeeds, so a failed chat
                        // join leaves the server's record unchanged.
                        groupChannel.join(new GroupChannel.GroupChannelJoinHandler() {
                            @Override
                            public void onResult(SendBirdException e) {
                                if (e != null) {
                                    Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
                                    return;
                                } else {
                                    // After a successful join, push preferences are set for the
                                    // channel and its chat screen opens with "from" set to
                                    // "group".
                                    Constant.setChannelPushPreferences(groupChannel);
                                    if (ChannelUrl != null) {
                                        Intent intent = new Intent(mContext, OpenChannelActivity.class);
                                        intent.putExtra("from", "group");
                                        intent.putExtra("groupChannelUrl", ChannelUrl);
                                        mContext.startActivity(intent);
                                    }
                                }
                                Toast.makeText(mContext, "You have joined group successfully!", Toast.LENGTH_LONG).show();
                                // Passes the same status, type and URL through, so leaveGroup1
                                // takes its join branch and sets the flag to "1".
                                leaveGroup1(pos, status, type, ChannelUrl);
                                try {
                                    // Sends a "Group joined" analytics event with the time, device
                                    // manufacturer, OS and channel name. A failure here is caught
                                    // so it cannot undo the join already done.
                                    HashMap<String, Object> prodView = new HashMap<>();
                                    String device = Build.MANUFACTURER;
                                    Date date = new Date();
                                    prodView.put("TimeStamp", date);
                                    prodView.put("Device", device);
                                    prodView.put("OS", "Android");
                                    prodView.put("GroupTitle", groupChannel.getName());
                                    BaseActivityNew.cleverTapAPI.pushEvent("Group joined", prodView);
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            }
                        });
                    }
                });
            }
            // The method returns on both paths, so the leave branch below only runs for a status
            // other than "0".
            return;
        } else {
            if (ChannelUrl != null) {
                GroupChannel.getChannel(ChannelUrl, new GroupChannel.GroupChannelGetHandler() {
                    @Override
                    public void onResult(final GroupChannel groupChannel, SendBirdException e) {
                        if (e != null) {
                            // Error!
                            Toast.makeText(
                                    mContext,
                                    e.getMessage(),
                                    Toast.LENGTH_LONG).show();

                            return;
                        }

                        // Only public channels are left. For any other channel nothing happens: no
                        // message is shown and the server is not updated.
                        if (groupChannel.isPublic()) {
                            groupChannel.leave(new GroupChannel.GroupChannelLeaveHandler() {
                                @Override
                                public void onResult(SendBirdException e) {
                                    // A failed leave shows the SDK's message and returns before
                                    // the server is contacted, so chat and server stay in step.
                                    if (e != null) {
                                        // Error!
                                        Toast.makeText(
                                                mContext,
                                                e.getMessage(),
                                                Toast.LENGTH_LONG).show();
                                        return;
                                    }

                                    Toast.makeText(mContext, "You have successfully left the group(s).", Toast.LENGTH_LONG).show();
                                    // Reached only after the chat leave succeeds. With a status
                                    // other than "0", leaveGroup1 sets the joined flag to "0".
                                    leaveGroup1(pos, status, type, ChannelUrl);
                                    try {
                                        // Sends a "Group Left" analytics event with the same
                                        // fields as the join event. Its failure is caught and does
                                        // not affect the leave.
                                        HashMap<String, Object> prodView = new HashMap<>();
                                        String device = Build.MANUFACTURER;
                                        Date date = new Date();
                                        prodView.put("TimeStamp", date);
                                        prodView.put("Device", device);
                                        prodView.put("OS", "Android");
                                        prodView.put("GroupTitle", groupChannel.getName());
                                        BaseActivityNew.cleverTapAPI.pushEvent("Group Left", prodView);
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                    }

                                }
                            });
                        }
                    }
                });
                // Neither early return changes behaviour, since nothing follows inside this
                // branch. All results arrive later through the callbacks.
                return;
            }
            return;

        }
    }
}
