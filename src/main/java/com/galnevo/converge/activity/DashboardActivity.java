/*
 * Builds the signed-in main screen and keeps it in step with the intent that started it. onCreate
 * chooses the tab set from the user group and shows the first tab's fragment. It then opens the
 * two Socket.IO rooms, signs in to Sendbird, starts the background sync calls and routes the
 * launch intent. onNewIntent routes each later intent the same way. A tab change always goes
 * through fragmentFor and show, so route and geTabtSeminar swap the fragment just by selecting a
 * tab. The public static flags, sockets, tab bar and name label outlive any one instance and can
 * be reached from any class.
 */
package com.galnevo.converge.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.Fourm.FourmActivity;
import com.galnevo.converge.activity.Fourm.GroupActivity;
import com.galnevo.converge.activity.LoanModule.LoanMainFragment;
import com.galnevo.converge.activity.Premium.MyPurchasesActivity;
import com.galnevo.converge.dataset.ArticleComment;
import com.galnevo.converge.fragment.AppointmentActivityFragment;
import com.galnevo.converge.fragment.DashboardFragment;
import com.galnevo.converge.fragment.Group.GroupActivityFragment;
import com.galnevo.converge.fragment.HomeFragmentNew;
import com.galnevo.converge.fragment.TaskGridFragment;
import com.galnevo.converge.fragment.TaskStudentFragment;
import com.galnevo.converge.fragment.NotificationActivityFragment;
import com.galnevo.converge.fragment.SeminarActivityFragment;
import com.galnevo.converge.fragment.UniConnect.CustomAdminChatActivityFragment;
import com.galnevo.converge.fragment.UniConnect.UnidirectActivityFragment;
import com.galnevo.converge.groupchannel.OpenChannelActivity;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.util.BackgroundApi.BackgroundApiCalling;
import com.galnevo.converge.util.ConnectionManager;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.PreferenceUtils;
import com.galnevo.converge.util.SyncManagerUtils;
import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Socket;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.User;
import com.sendbird.syncmanager.handler.CompletionHandler;

import org.json.JSONObject;

/**
 * The app's main screen after sign-in: a tab per area (students: home, UniDirect, application
 * process, loan, events, groups, notifications, appointments; counsellors: home, student inbox,
 * events, groups, notifications, task grid, appointments), a drawer to the other screens, the two
 * chat sockets, and the routing of the notification extras that LaunchActivity forwards.
 */
public class DashboardActivity extends BaseActivityNew implements NavigationView.OnNavigationItemSelectedListener {

    private static final String TAG = "DashboardActivity";

    /* Article/video like and comment counts, room "article_video_common_room" */
    public static Socket commentcountnsocket;
    /* This user's notification room; SessionManagement disconnects it on logout */
    public static Socket notificationsocket;
    /**
     * These flags are static, so each holds one value for the whole process and is not reset when
     * this activity is recreated.
     */
    public static boolean actionPerformed = false;
    public static boolean eventBook = false;
    public static boolean searchBook = false;
    public static boolean unidirectfirst = false;
    public static boolean daily_task = false;
    public static String currentScreen = "";
    /**
     * Static and reassigned in each onCreate, so it always points at the tab bar of the most
     * recently created instance.
     */
    public static TabLayout tabs;
    public static TextView txt_name;

    private DrawerLayout drawer;
    /**
     * True only when the session's user group is "6". It chooses the tab set, the fragment for
     * each position, the notification room prefix and which routes apply.
     */
    private boolean student;
    /**
     * Position of the Events tab in the current tab set: 4 for students, 2 for counsellors. Used
     * by geTabtSeminar and the "events" route.
     */
    private int eventsTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        txt_name = navigationView.getHeaderView(0).findViewById(R.id.txt_name);
        txt_name.setText(session.getName());

        // equalsIgnoreCase on the literal means a null or any other user group makes the user a
        // counsellor.
        student = "6".equalsIgnoreCase(session.getUserGroup());
        tabs = findViewById(R.id.tabs);
        if (student) {
            // The tab order must match the positions in fragmentFor's student switch. Adding or
            // moving a tab means changing both, and eventsTab too.
            addTabs("Home", "UniDirect", "Dashboard", "Loan", "Events", "Groups", "Notifications", "Appointments");
            eventsTab = 4;
        } else {
            addTabs("Home", "Students", "Events", "Groups", "Notifications", "Task Grid", "Appointments");
            eventsTab = 2;
        }
        // The listener is attached after addTabs has already selected tab 0, so that first
        // selection replaces no fragment.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                show(fragmentFor(tab.getPosition()));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Needed because the first tab was selected before the listener existed; without this the
        // container would stay empty at start.
        show(fragmentFor(0));

        connectSockets();
        connectSendbird();
        startBackgroundSync();
        // Runs last because route selects tabs, which must already exist and have the listener.
        // Saved state present means open is false.
        route(getIntent(), savedInstanceState == null);
    }

    /**
     * Adds each tab unselected, then selects the first one. It runs once per onCreate, before the
     * listener is attached.
     */
    private void addTabs(String... names) {
        for (String name : names) {
            tabs.addTab(tabs.newTab().setText(name), false);
        }
        tabs.getTabAt(0).select();
    }

    /**
     * Builds a new fragment every time a tab is selected; nothing is cached, so coming back to a
     * tab gives a fresh instance. Position 0, or any position outside the switch, gives the home
     * fragment.
     */
    private Fragment fragmentFor(int position) {
        // Only the loan tab uses this value. Because onNewIntent calls setIntent, a later
        // notification changes what the loan tab receives the next time it is selected.
        String moduleId = Constant.checkNull(getIntent().getStringExtra("notification"));
        if (student) {
            switch (position) {
                case 1:
                    return UnidirectActivityFragment.newInstance(1, session, "dashboard");
                case 2:
                    return new DashboardFragment().newInstance(2, session);
                case 3:
                    return LoanMainFragment.newInstance(3, session, "106", moduleId);
                case 4:
                    return SeminarActivityFragment.newInstance(4, session);
                case 5:
                    return GroupActivityFragment.newInstance(5, session, "", "");
                case 6:
                    return NotificationActivityFragment.newInstance(6, "", session, "");
                case 7:
                    return AppointmentActivityFragment.newInstance(7, session);
                default:
                    return HomeFragmentNew.newInstance(0, session);
            }
        }
        // Counsellor positions; they must match the order of the second addTabs call.
        switch (position) {
            case 1:
                return CustomAdminChatActivityFragment.newInstance(1, "Students", "64", session);
            case 2:
                return SeminarActivityFragment.newInstance(2, session);
            case 3:
                return GroupActivityFragment.newInstance(3, session, "", "");
            case 4:
                return NotificationActivityFragment.newInstance(4, "", session, "");
            case 5:
                return TaskGridFragment.newInstance(session);
            case 6:
                return AppointmentActivityFragment.newInstance(6, session);
            default:
                return HomeFragmentNew.newInstance(0, session);
        }
    }

    private void show(Fragment fragment) {
        // The simple class name is the tag that showReplySheet looks up. commitAllowingStateLoss
        // lets the replace run after the activity's state has been saved, instead of throwing.
        // Such a change is not kept if the activity is then recreated.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment, fragment.getClass().getSimpleName()).commitAllowingStateLoss();
    }

    /** Opens the comment's reply sheet on the home tab, which shows the article and video comments. */
    public void showReplySheet(ArticleComment articleComment, int replySelected) {
        // The lookup finds the home fragment only while it is the one in the container; on any
        // other tab it was replaced, and the call does nothing.
        Fragment home = getSupportFragmentManager().findFragmentByTag(HomeFragmentNew.class.getSimpleName());
        if (home instanceof HomeFragmentNew) {
            ((HomeFragmentNew) home).showReplySheet(articleComment, replySelected);
        }
    }

    /** The Events tile of the home dashboard selects the events tab. */
    public void geTabtSeminar() {
        // Selecting the tab runs the listener, which replaces the fragment; if the events tab is
        // already selected, nothing changes.
        tabs.getTabAt(eventsTab).select();
    }

    private void connectSockets() {
        try {
            // Each onCreate assigns newly created sockets to the static fields. Both sockets use
            // the same chat server, and each joins one room by emitting "createroom" with a
            // {"room": name} object and the string "student".
            commentcountnsocket = IO.socket(ApiClient.Chat_Base_Url);
            commentcountnsocket.connect();
            JSONObject room = new JSONObject();
            room.put("room", "article_video_common_room");
            commentcountnsocket.emit("createroom", room, "student");

            notificationsocket = IO.socket(ApiClient.Chat_Base_Url);
            notificationsocket.connect();
            JSONObject notificationRoom = new JSONObject();
            // The prefix follows the user group, e.g. a student whose id is 42 joins
            // "notifications_42" and a counsellor with that id joins "adminnotifications_42".
            notificationRoom.put("room", (student ? "notifications_" : "adminnotifications_") + Constant.getUserIds());
            notificationsocket.emit("createroom", notificationRoom, "student");
        } catch (Exception e) {
            Constant.log(TAG, "sockets: " + e.getMessage());
        }
    }

    /** Signs the user in to Sendbird for the groups and chats, then sets up the message sync. */
    private void connectSendbird() {
        // The steps are nested in order: the sync manager is set up only after a connect with no
        // error. A connect error is logged and stops there.
        ConnectionManager.connect(this, PreferenceUtils.getUserId(), PreferenceUtils.getNickname(), session.getProfileLink(), new SendBird.ConnectHandler() {
            @Override
            public void onConnected(User user, SendBirdException e) {
                if (e != null) {
                    Constant.log(TAG, "sendbird: " + e.getMessage());
                    return;
                }
                SyncManagerUtils.setup(DashboardActivity.this, PreferenceUtils.getUserId(), new CompletionHandler() {
                    @Override
                    public void onCompleted(SendBirdException e) {
                        if (e == null) {
                            // The connected flag is set only when both the connect and the sync
                            // setup succeed; on a setup error nothing is recorded.
                            PreferenceUtils.setConnected(true);
                        }
                    }
                });
            }
        });
    }

    /** The offline copies the other screens read first: dashboard, groups, instructions, articles, videos and seminars. */
    private void startBackgroundSync() {
        // The calls run in turn inside one try, so if one throws, the calls after it are skipped
        // and only the message is logged.
        try {
            BackgroundApiCalling.DashboardScreenOne(this);
            BackgroundApiCalling.loadLatestGroups(this);
            BackgroundApiCalling.loadPopularGroups(this);
            // The UniDirect and loan instructions are fetched only for students, whose tab set has
            // those tabs.
            if (student) {
                BackgroundApiCalling.loadInstructionUndirect(this);
                BackgroundApiCalling.loadInstructionloan(this);
            }
            BackgroundApiCalling.callArticleSyncApi(this);
            BackgroundApiCalling.callVideoSyncApi(this);
            BackgroundApiCalling.callSeminarSyncApi(this);
        } catch (Exception e) {
            Constant.log(TAG, "sync: " + e.getMessage());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // After setIntent, getIntent returns this intent, so fragmentFor reads its "notification"
        // extra from now on. route then gets open true and starts the target screen.
        setIntent(intent);
        route(intent, true);
    }

    /** Opens what a notification points at, as the notification inbox does for the same values; a recreated screen (open false) restores the tab or view but opens no screen again. */
    private void route(Intent intent, boolean open) {
        // A counsellor opened for one student (a task grid row's "studentid") sees that student's 360 view.
        if (!student && intent.getStringExtra("studentid") != null) {
            // The 360 view goes straight into the container, not through a tab. No tab changes,
            // and the intent's "notification" extra is not read.
            TaskStudentFragment student360 = TaskStudentFragment.newInstance(session);
            Bundle args = new Bundle();
            args.putString("studentid", intent.getStringExtra("studentid"));
            student360.setArguments(args);
            show(student360);
            return;
        }
        String notification = intent.getStringExtra("notification");
        // Without a non-empty "notification" extra there is nothing to route.
        if (notification == null || notification.isEmpty()) {
            return;
        }
        // Used only at the end, and only for counsellors.
        String studentId = intent.getStringExtra("student_id");
        Intent target = null;
        // Cases that only select a tab return at once. Cases that open a screen set target and
        // break to the shared start at the end.
        switch (notification) {
            case "unidirect":
                // The UniDirect and loan tabs exist only in the student set, so for a counsellor
                // these cases do nothing.
                if (student) {
                    tabs.getTabAt(1).select();
                }
                return;
            case "loan":
                if (student) {
                    tabs.getTabAt(3).select();
                }
                return;
            case "events":
                // The events tab is selected in every case; an "event_id" extra also sets a detail
                // screen to open on top.
                tabs.getTabAt(eventsTab).select();
                if (intent.getStringExtra("event_id") != null) {
                    target = new Intent(this, SeminarNewActivity.class);
                    target.putExtra("id", intent.getStringExtra("event_id"));
                    target.putExtra("dashboard", true);
                    target.putExtra("from", "Dashboard");
                    target.putExtra("load", "detail");
                    target.putExtra("is_booked", "");
                }
                break;
            case "sendbird":
            case "joingroup":
            case "group":
                if (intent.getStringExtra("groupChannelUrl") != null) {
                    target = new Intent(this, OpenChannelActivity.class);
                    target.putExtra("groupChannelUrl", intent.getStringExtra("groupChannelUrl"));
                    // "joingroup" is passed on as is. Otherwise the incoming intent's own "from"
                    // extra is forwarded, which may be null.
                    target.putExtra("from", "joingroup".equals(notification) ? "joingroup" : intent.getStringExtra("from"));
                    target.putExtra("notification", "group");
                } else {
                    // Without a channel URL the groups tab is shown instead: position 5 for
                    // students, 3 for counsellors.
                    tabs.getTabAt(student ? 5 : 3).select();
                }
                break;
            // The numeric cases are matched as exact strings before the default, so "60", "64",
            // "17", "51" and "19" never reach CustomActivity.
            case "60":
                target = new Intent(this, CalendarActivity.class);
                target.putExtra("button_action", Constant.checkNull(intent.getStringExtra("button_action")));
                target.putExtra("notification", "notification");
                target.putExtra("from", "notification");
                target.putExtra("event_id", intent.getStringExtra("event_id"));
                target.putExtra("event_type", Constant.checkNull(intent.getStringExtra("event_type")));
                break;
            case "64":
                target = new Intent(this, GroupActivity.class);
                // Copies every extra of the incoming intent to the group screen.
                target.putExtras(intent);
                break;
            case "17":
            case "51":
                target = new Intent(this, CustomizedEssayActivity.class);
                // Both values share this screen; moduleid tells it which of the two came in.
                target.putExtra("moduleid", notification);
                target.putExtra("specialId", intent.getStringExtra("sub_module_id"));
                target.putExtra("univId", intent.getStringExtra("university"));
                target.putExtra("machineName", intent.getStringExtra("sop_doc_type"));
                break;
            case "19":
                target = new Intent(this, VisaApplication.class);
                target.putExtra("moduleid", notification);
                target.putExtra("modulename", "career");
                break;
            default:
                // Any other value opens CustomActivity only if it is all digits, e.g. "23" does,
                // while "12a" returns without opening anything.
                if (!notification.matches("\\d+")) {
                    return;
                }
                target = new Intent(this, CustomActivity.class);
                target.putExtra("moduleid", notification);
                target.putExtra("lor_id", intent.getStringExtra("lor_no"));
                target.putExtra("sop_id", intent.getStringExtra("sop_id"));
                target.putExtra("priority", "");
                target.putExtra("taskid", intent.getStringExtra("taskgrid_id"));
                break;
        }
        // With open false the method stops here, after any tab selection. For a counsellor, a
        // "student_id" extra is passed on as "studentid" and stored in the session before the
        // start.
        if (target != null && open) {
            if (!student && studentId != null) {
                target.putExtra("studentid", studentId);
                session.setStudentId(studentId);
            }
            startActivity(target);
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Every item, logout included, ends by closing the drawer and returning true, which marks
        // the item as selected; an unknown id just closes the drawer.
        int id = item.getItemId();
        if (id == R.id.nav_profile) {
            startActivity(new Intent(this, ProfileActivity.class));
        } else if (id == R.id.nav_articles) {
            startActivity(new Intent(this, ArticleActivity.class).putExtra("tab_select", "0"));
        } else if (id == R.id.nav_videos) {
            startActivity(new Intent(this, VideoActivity.class).putExtra("tab_select", "0"));
        } else if (id == R.id.nav_events) {
            startActivity(new Intent(this, EventActivity.class));
        } else if (id == R.id.nav_forum) {
            startActivity(new Intent(this, FourmActivity.class));
        } else if (id == R.id.nav_calendar) {
            startActivity(new Intent(this, CalendarActivity.class));
        } else if (id == R.id.nav_purchases) {
            startActivity(new Intent(this, MyPurchasesActivity.class));
        } else if (id == R.id.nav_search) {
            startActivity(new Intent(this, DashboardSearchActivity.class));
        } else if (id == R.id.nav_group_channels) {
            startActivity(new Intent(this, GroupChannelActivity.class));
        } else if (id == R.id.nav_logout) {
            session.logoutUserNew();
        }
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the back press; only a closed drawer lets it reach the default
        // handling.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }
}
