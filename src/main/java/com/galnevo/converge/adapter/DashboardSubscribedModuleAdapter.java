/*
 * Binds a list of DashboardData modules to tiles in a RecyclerView and turns a tap on a tile into
 * navigation: either starting an activity or calling a method on the hosting
 * ApplicationProcessFragment or ApplicationProcessModulesActivity. Every row inflates the same
 * layout, whose resource id doubles as the view type. With enable true the grid holds at most six
 * tiles, and the sixth becomes a "+N" tile that opens ApplicationProcessModulesActivity with the
 * whole list. Each bind sets visibility, text, icon, premium badge and click listener afresh,
 * because holders are reused across positions. Click handlers read mPackageList again at tap time
 * instead of copying the row at bind time.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.activity.CustomizedEssayActivity;
import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.activity.Premium.ApplicationProcessModulesActivity;
import com.galnevo.converge.activity.Premium.PackageListActivity;
import com.galnevo.converge.activity.VisaModuleActivity;
import com.galnevo.converge.dataset.DashboardData;
import com.galnevo.converge.dataset.DashboardModule;
import com.galnevo.converge.dataset.WelcomeScreenData;
import com.galnevo.converge.fragment.ApplicationProcessFragment;
import com.galnevo.converge.util.Constant;

import java.util.ArrayList;
import java.util.List;

public class DashboardSubscribedModuleAdapter extends RecyclerView.Adapter<DashboardSubscribedModuleAdapter.DashboardViewHolder> {

    /**
     * Tag passed to every Constant.log call in this adapter.
     */
    private final String TAG = DashboardSubscribedModuleAdapter.class.getSimpleName();
    List<DashboardData> dashboardData = new ArrayList<>();
    /**
     * Module groups searched for the "sopd" and "sopq" entries that are attached to the sop
     * screen. It starts as an empty list, is set by the second constructor, and is replaced from
     * cached data when a sop tile outside slot five is tapped.
     */
    List<DashboardModule> allModuleList = new ArrayList<>();
    /**
     * The rows being shown. The constructors store the caller's reference rather than a copy, and
     * click handlers call get(position) on it again, so it must still hold the bound index when a
     * tile is tapped.
     */
    private List<DashboardData> mPackageList;
    /**
     * Target of the essay, visa and course calls when the host is the dashboard; the first
     * constructor leaves it null.
     */
    ApplicationProcessFragment fragment;
    private Context mContext;
    /**
     * Created on the first onCreateViewHolder call and reused for every holder after that.
     */
    private LayoutInflater inflater;
    /**
     * Scratch list that is cleared and refilled from the cached application process data on each
     * sop tap outside slot five.
     */
    ArrayList<WelcomeScreenData> response = new ArrayList<>();
    /**
     * Drives both the six-tile cap in getItemCount and the choice in update of whether slot five
     * becomes the "+N" tile.
     */
    Boolean enable = true;
    String message = "";
    /**
     * Forwarded as the "title" extra when the "+N" tile opens the full module list.
     */
    String title = "";

    /**
     * Leaves fragment null and allModuleList as the empty list. With this constructor a sop tap in
     * slot five therefore sends no SOPD or SOPQ extras, and course taps go to the context cast to
     * ApplicationProcessModulesActivity.
     */
    public DashboardSubscribedModuleAdapter(Context mContext, List<DashboardData> mPackageList, Boolean enable, String title) {
        this.mContext = mContext;
        this.mPackageList = mPackageList;
        this.enable = enable;
        this.title = title;
    }

    /**
     * Also takes the fragment and the module groups. allModuleList may be passed as null, because
     * every sop handler checks it for null before looping.
     */
    public DashboardSubscribedModuleAdapter(Context mContext, List<DashboardData> mPackageList, ApplicationProcessFragment fragment, List<DashboardModule> allModuleList, String title, Boolean enable) {
        this.mContext = mContext;
        this.mPackageList = mPackageList;
        this.enable = enable;
        this.fragment = fragment;
        this.title = title;
        this.allModuleList = allModuleList;
    }

    @Override
    public DashboardSubscribedModuleAdapter.DashboardViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The inflater is taken from the parent's context once, and later holders reuse it.
        if (inflater == null) {
            inflater = LayoutInflater.from(viewGroup.getContext());
        }
        // viewType is the layout resource id returned by getItemViewType, so it is inflated
        // directly, with no parent and without attaching.
        return new DashboardSubscribedModuleAdapter.DashboardViewHolder(inflater.inflate(viewType, null, false));
    }

    @Override
    public void onBindViewHolder(DashboardSubscribedModuleAdapter.DashboardViewHolder holder, int position) {
        // Rebinds the whole tile on every call, since the holder may still carry views and a
        // listener from another position.
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        // With enable false there is one tile per module. With enable true there are at most six,
        // e.g. 9 modules give 6 tiles, the sixth labelled "+4".
        if (!enable) {
            // Every row gets a position, including rows whose display value is not 1; update
            // renders those positions as empty tiles.
            return mPackageList.size();
        } else {
            if (mPackageList.size() > 6) {
                return 6;
            } else {
                return mPackageList.size();
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses one layout, so a single view type is enough, and it carries the layout id
        // that onCreateViewHolder inflates.
        return R.layout.dashboardmodule_child;
    }

    /**
     * Holds one tile's views. update decides which of the two layouts, rl_main or rl_more, is
     * visible, and fills it for the given position.
     */
    public class DashboardViewHolder extends RecyclerView.ViewHolder {

        TextView txt_modulename, txt_module_count, txt_notificationcount;
        ImageView iv_icon, iv_premium_icon;
        RelativeLayout rl_module, rl_more, rl_main;

        /**
         * The view lookups run once per holder, not once per bind.
         */
        public DashboardViewHolder(View view) {
            super(view);
            txt_modulename = view.findViewById(R.id.txt_modulename);
            iv_icon = view.findViewById(R.id.iv_icon);
            iv_premium_icon = view.findViewById(R.id.iv_premium_icon);
            rl_module = view.findViewById(R.id.rl_module);
            rl_more = view.findViewById(R.id.rl_more);
            rl_main = view.findViewById(R.id.rl_main);
            txt_module_count = view.findViewById(R.id.txt_module_count);
            txt_notificationcount = view.findViewById(R.id.txt_notificationcount);
        }

        public void update(int position) {
            // Only modules whose display value is 1 are bound here; any other tile is cleared.
            if (mPackageList.get(position).getDisplay() == 1) {
                // Index 5 is the sixth tile, the only slot that can turn into the "+N" tile. Three
                // binding paths follow. Slot five with more than six rows becomes either the more
                // tile or a normal tile, depending on enable. Slot five with six or fewer rows
                // binds normally. Every other position binds normally as well, and only that last
                // path logs the name and reloads the module groups on a sop tap.
                if (position == 5) {
                    // The count check happens only here. With exactly six rows, slot five shows
                    // the sixth module itself rather than "+1".
                    if (mPackageList.size() > 6) {
                        // When the list is capped, the sixth tile shows the remaining count and opens the full list
                        if (enable) {
                            // Shows the more layout and hides the module layout. The other
                            // branches reverse both settings because the holder may be reused for
                            // a normal tile.
                            rl_main.setVisibility(View.GONE);
                            rl_more.setVisibility(View.VISIBLE);
                            // e.g. 10 modules give "+5".
                            txt_module_count.setText("+" + (mPackageList.size() - 5));
                            rl_module.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The cast requires mPackageList to be an ArrayList of
                                    // Parcelable rows at runtime. The entire list, including the
                                    // five rows already visible, is sent as "data" together with
                                    // the title.
                                    Intent intent = new Intent(mContext, ApplicationProcessModulesActivity.class);
                                    intent.putExtra("title", title);
                                    intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) mPackageList);
                                    mContext.startActivity(intent);
                                }
                            });
                        } else {
                            // With enable false every row has its own tile, so slot five binds as
                            // an ordinary module even when there are more than six rows.
                            rl_more.setVisibility(View.GONE);
                            rl_main.setVisibility(View.VISIBLE);
                            txt_modulename.setText(mPackageList.get(position).getName());
                            // The badge appears only for positive counts, e.g. 3 shows "3". Zero
                            // or a negative count hides it, which also removes a badge left over
                            // from a reused holder.
                            if (mPackageList.get(position).getNotificationCount() > 0) {
                                txt_notificationcount.setText(String.valueOf(mPackageList.get(position).getNotificationCount()));
                                txt_notificationcount.setVisibility(View.VISIBLE);
                            } else {
                                txt_notificationcount.setVisibility(View.GONE);

                            }
                            try {

                                // The app icon shows while the image loads and replaces it if the
                                // load fails.
                                RequestOptions options = new RequestOptions()
                                        .placeholder(R.mipmap.app_icon)
                                        .error(R.mipmap.app_icon);
                                // An icon value containing "http" is loaded as a full URL. Any
                                // other value is treated as a path and appended to the fixed site
                                // base, e.g. "img/a.png" loads from the base followed by
                                // "img/a.png". RESOURCE caches the decoded, transformed image on
                                // disk, and IMMEDIATE puts this request ahead of lower-priority
                                // ones.
                                if (mPackageList.get(position).getIcon().contains("http")) {
                                    Glide.with(mContext).load(mPackageList.get(position).getIcon()).apply(options).diskCacheStrategy(DiskCacheStrategy.RESOURCE).priority(Priority.IMMEDIATE).into(iv_icon);
                                } else {
                                    Glide.with(mContext).load("https://www.studyportal.example/" + mPackageList.get(position).getIcon()).apply(options).diskCacheStrategy(DiskCacheStrategy.RESOURCE).priority(Priority.IMMEDIATE).into(iv_icon);
                                }
                            } catch (Exception e) {
                                // Reached when reading or testing the icon throws, for example
                                // contains on a null icon. Clearing first cancels any earlier
                                // request into this view, so a late load cannot overwrite the app
                                // icon set next.
                                e.printStackTrace();
                                Glide.with(mContext).clear(iv_icon);
                                iv_icon.setImageResource(R.mipmap.app_icon);
                            }
                            try {
                                // An is_enabled value of "1", compared case-insensitively, marks a
                                // module the user can open; any other value shows the premium
                                // badge. A null value throws here, the exception is printed, and
                                // binding goes on to set the listener.
                                if (mPackageList.get(position).getIs_enabled().equalsIgnoreCase("1")) {
                                    iv_premium_icon.setVisibility(View.GONE);
                                } else {
                                    iv_premium_icon.setVisibility(View.VISIBLE);
                                    iv_premium_icon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.premium_icon));
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            // The listener captures this bind's position and looks the row up
                            // again when tapped. It is replaced on every bind, so a recycled
                            // holder never routes to an old row.
                            rl_module.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Enabled modules are routed by machine name, compared
                                    // case-insensitively, in this order: sop, lor,
                                    // customized_essays, additional_essays, visa_main, the four
                                    // course names, and finally CustomActivity for any other name.
                                    // Modules that are not enabled open PackageListActivity
                                    // instead.
                                    if (mPackageList.get(position).getIs_enabled().equalsIgnoreCase("1")) {
                                        if (mPackageList.get(position).getMachineName().equalsIgnoreCase("sop")) {
                                            Intent intent = new Intent(mContext, CustomizedEssayActivity.class);
                                            intent.putExtra("modulename", "list");
                                            // Scans every data entry of every module group.
                                            // putExtra replaces a value stored under the same key,
                                            // so when groups A and B both hold a "sopd" entry, B's
                                            // entry is the one sent.
                                            if (allModuleList != null && allModuleList.size() > 0) {
                                                for (int i = 0; i < allModuleList.size(); i++) {
                                                    for (int j = 0; j < allModuleList.get(i).getData().size(); j++) {
                                                        Constant.log(TAG, "Machine Name:- " + allModuleList.get(i).getData().get(j).getMachineName());
                                                        if (allModuleList.get(i).getData().get(j).getMachineName().equalsIgnoreCase("sopd")) {
                                                            intent.putExtra("SOPD", allModuleList.get(i).getData().get(j));
                                                        } else if (allModuleList.get(i).getData().get(j).getMachineName().equalsIgnoreCase("sopq")) {
                                                            intent.putExtra("SOPQ", allModuleList.get(i).getData().get(j));
                                                        }
                                                    }
                                                }
                                            }
                                            mContext.startActivity(intent);
                                        } else if (mPackageList.get(position).getMachineName().equalsIgnoreCase("lor")) {
                                            // lor reuses VisaModuleActivity and tells it which
                                            // screen to show through modulename "lor".
                                            Intent intent = new Intent(mContext, VisaModuleActivity.class);
                                            intent.putExtra("modulename", "lor");
                                            mContext.startActivity(intent);
                                        } else if (mPackageList.get(position).getMachineName().equalsIgnoreCase("customized_essays")) {
                                            // When the context is a DashboardActivity the call
                                            // goes to fragment. Any other context is cast to
                                            // ApplicationProcessModulesActivity, so the adapter
                                            // must be hosted by one of those two.
                                            if (mContext instanceof DashboardActivity) {
                                                fragment.checkEssayList("customized", mPackageList.get(position).getId(), mPackageList.get(position).getName());
                                            } else {
                                                ((ApplicationProcessModulesActivity) mContext).checkEssayList("customized", mPackageList.get(position).getId(), mPackageList.get(position).getName());
                                            }
                                        } else if (mPackageList.get(position).getMachineName().equalsIgnoreCase("additional_essays")) {
                                            if (mContext instanceof DashboardActivity) {
                                                fragment.checkEssayList("additional", mPackageList.get(position).getId(), mPackageList.get(position).getName());
                                            } else {
                                                ((ApplicationProcessModulesActivity) mContext).checkEssayList("additional", mPackageList.get(position).getId(), mPackageList.get(position).getName());
                                            }
                                        } else if (mPackageList.get(position).getMachineName().equalsIgnoreCase("visa_main")) {
                                            if (mContext instanceof DashboardActivity) {
                                                // Uses the same host split as the essay branches.
                                                // Nothing is started here; the host loads the visa
                                                // data itself.
                                                fragment.getVisaModuleData();
                                            } else {
                                                ((ApplicationProcessModulesActivity) mContext).getVisaModuleData();
                                            }

                                        } else if (mPackageList.get(position).getMachineName().equalsIgnoreCase("university_selection") || mPackageList.get(position).getMachineName().equalsIgnoreCase("admits") || mPackageList.get(position).getMachineName().equalsIgnoreCase("application") || mPackageList.get(position).getMachineName().equalsIgnoreCase("interviews")) {
                                            // A course module opens only if the list also holds an
                                            // enabled "career" row. With no such row the tap does
                                            // nothing. checkCourse runs once for each enabled
                                            // career row found, so two such rows produce two
                                            // calls.
                                            for (int cIndex = 0; cIndex < mPackageList.size(); cIndex++) {
                                                if (mPackageList.get(cIndex).getMachineName().equalsIgnoreCase("career")) {
                                                    if (mPackageList.get(cIndex).getIs_enabled().equalsIgnoreCase("1")) {
                                                        // Unlike the earlier branches, this one picks the
                                                        // host by whether fragment is set rather than by the
                                                        // context's type.
                                                        if (fragment != null) {
                                                            fragment.checkCourse(mPackageList.get(position).getName(), mPackageList.get(position).getId(), mPackageList.get(position).getTabSections());
                                                        } else {
                                                            ((ApplicationProcessModulesActivity) mContext).checkCourse(mPackageList.get(position).getName(), mPackageList.get(position).getId(), mPackageList.get(position).getTabSections());
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            // Any other enabled module opens CustomActivity, which
                                            // receives the module's name, id and tab sections.
                                            Intent intent = new Intent(mContext, CustomActivity.class);
                                            intent.putExtra("modulename", mPackageList.get(position).getName());
                                            intent.putExtra("moduleid", mPackageList.get(position).getId());
                                            intent.putExtra("tabsection", mPackageList.get(position).getTabSections());
                                            mContext.startActivity(intent);
                                        }
                                    } else {
                                        // A locked module sends getSubscriptionId under
                                        // "moduleid", while the enabled paths send getId under
                                        // that key.
                                        Intent intent = new Intent(mContext, PackageListActivity.class);
                                        intent.putExtra("modulename", mPackageList.get(position).getName());
                                        intent.putExtra("moduleid", mPackageList.get(position).getSubscriptionId());
                                        mContext.startActivity(intent);
                                    }
                                }
                            });
                        }
                    } else {
                        // Slot five with six or fewer rows binds the same way as the enable-false
                        // case above: module layout shown, more layout hidden.
                        rl_more.setVisibility(View.GONE);
                        rl_main.setVisibility(View.VISIBLE);
                        txt_modulename.setText(mPackageList.get(position).getName());
                        // As above, the count badge is shown only for positive values and hidden
                        // otherwise, so a reused holder drops any stale number.
                        if (mPackageList.get(position).getNotificationCount() > 0) {
                            txt_notificationcount.setText(String.valueOf(mPackageList.get(position).getNotificationCount()));
                            txt_notificationcount.setVisibility(View.VISIBLE);
                        } else {
                            txt_notificationcount.setVisibility(View.GONE);

                        }
                        // Same icon rule as above: a value containing "http" is used as is,
                        // anything else is prefixed with the site base, and any failure falls back
                        // to the app icon.
                        try {
                            RequestOptions options = new RequestOptions()
                                    .placeholder(R.mipmap.app_icon)
                                    .error(R.mipmap.app_icon);

                            if (mPackageList.get(position).getIcon().contains("http")) {
                                Glide.with(mContext).load(mPackageList.get(position).getIcon()).apply(options).diskCacheStrategy(DiskCacheStrategy.RESOURCE).priority(Priority.IMMEDIATE).into(iv_icon);
                            } else {
                                Glide.with(mContext).load("https://www.studyportal.example/" + mPackageList.get(position).getIcon()).apply(options).diskCacheStrategy(DiskCacheStrategy.RESOURCE).priority(Priority.IMMEDIATE).into(iv_icon);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Glide.with(mContext).clear(iv_icon);
                            iv_icon.setImageResource(R.mipmap.app_icon);
                        }
                        try {
                            // The badge rule matches the other branches: "1" hides it and any
                            // other value shows the premium drawable.
                            if (mPackageList.get(position).getIs_enabled().equalsIgnoreCase("1")) {
                                iv_premium_icon.setVisibility(View.GONE);
                            } else {
                                iv_premium_icon.setVisibility(View.VISIBLE);
                                iv_premium_icon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.premium_icon));
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // Taps route as in the branch above. A sop tap here uses allModuleList as
                        // the constructor left it, or as an earlier sop tap on another tile
                        // reloaded it, without reloading it first.
                        rl_module.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mPackageList.get(position).getIs_enabled().equalsIgnoreCase("1")) {
                                    if (mPackageList.get(position).getMachineName().equalsIgnoreCase("sop")) {
                                        Intent intent = new Intent(mContext, CustomizedEssayActivity.class);
                                        intent.putExtra("modulename", "list");
                                        // If the list is null or empty, the sop screen opens
                                        // without SOPD or SOPQ extras.
                                        if (allModuleList != null && allModuleList.size() > 0) {
                                            for (int i = 0; i < allModuleList.size(); i++) {
                                                for (int j = 0; j < allModuleList.get(i).getData().size(); j++) {
                                                    Constant.log(TAG, "Machine Name:- " + allModuleList.get(i).getData().get(j).getMachineName());
                                                    if (allModuleList.get(i).getData().get(j).getMachineName().equalsIgnoreCase("sopd")) {
                                                        intent.putExtra("SOPD", allModuleList.get(i).getData().get(j));
                                                    } else if (allModuleList.get(i).getData().get(j).getMachineName().equalsIgnoreCase("sopq")) {
                                                        intent.putExtra("SOPQ", allModuleList.get(i).getData().get(j));
                                                    }
                                                }
                                            }
                                        }
                                        mContext.startActivity(intent);
                                    } else if (mPackageList.get(position).getMachineName().equalsIgnoreCase("lor")) {
                                        Intent intent = new Intent(mContext, VisaModuleActivity.class);
                                        intent.putExtra("modulename", "lor");
                                        mContext.startActivity(intent);
                                    } else if (mPackageList.get(position).getMachineName().equalsIgnoreCase("customized_essays")) {
                                        if (mContext instanceof DashboardActivity) {
                                            fragment.checkEssayList("customized", mPackageList.get(position).getId(), mPackageList.get(position).getName());
                                        } else {
                                            ((ApplicationProcessModulesActivity) mContext).checkEssayList("customized", mPackageList.get(position).getId(), mPackageList.get(position).getName());
                                        }
                                    } else if (mPackageList.get(position).getMachineName().equalsIgnoreCase("additional_essays")) {
                                        if (mContext instanceof DashboardActivity) {
                                            fragment.checkEssayList("additional", mPackageList.get(position).getId(), mPackageList.get(position).getName());
                                        } else {
                                            ((ApplicationProcessModulesActivity) mContext).checkEssayList("additional", mPackageList.get(position).getId(), mPackageList.get(position).getName());
                                        }
                                    } else if (mPackageList.get(position).getMachineName().equalsIgnoreCase("visa_main")) {
                                        if (mContext instanceof DashboardActivity) {
                                            fragment.getVisaModuleData();
                                        } else {
                                            ((ApplicationProcessModulesActivity) mContext).getVisaModuleData();
                                        }

                                    } else if (mPackageList.get(position).getMachineName().equalsIgnoreCase("university_selection") || mPackageList.get(position).getMachineName().equalsIgnoreCase("admits") || mPackageList.get(position).getMachineName().equalsIgnoreCase("application") || mPackageList.get(position).getMachineName().equalsIgnoreCase("interviews")) {
                                        for (int cIndex = 0; cIndex < mPackageList.size(); cIndex++) {
                                            if (mPackageList.get(cIndex).getMachineName().equalsIgnoreCase("career")) {
                                                if (mPackageList.get(cIndex).getIs_enabled().equalsIgnoreCase("1")) {
                                                    if (fragment != null) {
                                                        fragment.checkCourse(mPackageList.get(position).getName(), mPackageList.get(position).getId(), mPackageList.get(position).getTabSections());
                                                    } else {
                                                        ((ApplicationProcessModulesActivity) mContext).checkCourse(mPackageList.get(position).getName(), mPackageList.get(position).getId(), mPackageList.get(position).getTabSections());
                                                    }
                                                }
                                            }
                                        }
                                    } else {

                                        Intent intent = new Intent(mContext, CustomActivity.class);
                                        intent.putExtra("modulename", mPackageList.get(position).getName());
                                        intent.putExtra("moduleid", mPackageList.get(position).getId());
                                        intent.putExtra("tabsection", mPackageList.get(position).getTabSections());
                                        mContext.startActivity(intent);
                                    }
                                } else {
                                    Intent intent = new Intent(mContext, PackageListActivity.class);
                                    intent.putExtra("modulename", mPackageList.get(position).getName());
                                    intent.putExtra("moduleid", mPackageList.get(position).getSubscriptionId());
                                    mContext.startActivity(intent);
                                }
                            }
                        });
                    }
                } else {
                    // Handles every position other than five. With enable true this covers the
                    // first five tiles; with enable false it covers every row except the sixth.
                    rl_more.setVisibility(View.GONE);
                    rl_main.setVisibility(View.VISIBLE);
                    txt_modulename.setText(mPackageList.get(position).getName());
                    // Logs each module name as it is bound.
                    Constant.log(TAG, mPackageList.get(position).getName());
                    // The count badge follows the same positive-only rule as the slot-five
                    // branches.
                    if (mPackageList.get(position).getNotificationCount() > 0) {
                        txt_notificationcount.setText(String.valueOf(mPackageList.get(position).getNotificationCount()));
                        txt_notificationcount.setVisibility(View.VISIBLE);
                    } else {
                        txt_notificationcount.setVisibility(View.GONE);

                    }
                    try {

                        RequestOptions options = new RequestOptions()
                                .placeholder(R.mipmap.app_icon)
                                .error(R.mipmap.app_icon);

                        // Full URLs containing "http" load directly, and other values are prefixed
                        // with the site base; the catch below resets the view to the app icon.
                        if (mPackageList.get(position).getIcon().contains("http")) {
                            Glide.with(mContext).load(mPackageList.get(position).getIcon()).apply(options).diskCacheStrategy(DiskCacheStrategy.RESOURCE).priority(Priority.IMMEDIATE).into(iv_icon);
                        } else {
                            Glide.with(mContext).load("https://www.studyportal.example/" + mPackageList.get(position).getIcon()).apply(options).diskCacheStrategy(DiskCacheStrategy.RESOURCE).priority(Priority.IMMEDIATE).into(iv_icon);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Glide.with(mContext).clear(iv_icon);
                        iv_icon.setImageResource(R.mipmap.app_icon);
                    }
                    try {
                        // "1" hides the premium badge, and any other value shows it.
                        if (mPackageList.get(position).getIs_enabled().equalsIgnoreCase("1")) {
                            iv_premium_icon.setVisibility(View.GONE);
                        } else {
                            iv_premium_icon.setVisibility(View.VISIBLE);
                            iv_premium_icon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.premium_icon));
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // Unlike the slot-five listeners, the sop case here refreshes the module
                    // groups from cache before building the intent.
                    rl_module.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mPackageList.get(position).getIs_enabled().equalsIgnoreCase("1")) {
                                if (mPackageList.get(position).getMachineName().equalsIgnoreCase("sop")) {
                                    // Reload the module list from the cached application process data; the last entry wins
                                    response.clear();
                                    // The cache key is "application" followed by the student id
                                    // from DashboardActivity's static session. If the lookup
                                    // returns null, response stays empty and allModuleList keeps
                                    // its previous value.
                                    if (Constant.getArrayApplicationprocessList("application" + DashboardActivity.session.getStudentId(), mContext) != null) {
                                        response.addAll(Constant.getArrayApplicationprocessList("application" + DashboardActivity.session.getStudentId(), mContext));
                                        for (int i = 0; i < response.size(); i++) {
                                            // This assigns the field, not a local variable, so
                                            // later taps on any tile, including slot five, see the
                                            // reloaded groups. With three cached entries, only the
                                            // third entry's modules are kept.
                                            allModuleList = response.get(i).getModules();
                                        }
                                    }
                                    Intent intent = new Intent(mContext, CustomizedEssayActivity.class);
                                    intent.putExtra("modulename", "list");
                                    // If the cached entry's modules were null or empty, the sop
                                    // screen opens without SOPD or SOPQ extras.
                                    if (allModuleList != null && allModuleList.size() > 0) {
                                        for (int i = 0; i < allModuleList.size(); i++) {
                                            for (int j = 0; j < allModuleList.get(i).getData().size(); j++) {
                                                Constant.log(TAG, "Machine Name:- " + allModuleList.get(i).getData().get(j).getMachineName());
                                                if (allModuleList.get(i).getData().get(j).getMachineName().equalsIgnoreCase("sopd")) {
                                                    intent.putExtra("SOPD", allModuleList.get(i).getData().get(j));
                                                } else if (allModuleList.get(i).getData().get(j).getMachineName().equalsIgnoreCase("sopq")) {
                                                    intent.putExtra("SOPQ", allModuleList.get(i).getData().get(j));
                                                }
                                            }
                                        }
                                    }
                                    mContext.startActivity(intent);
                                } else if (mPackageList.get(position).getMachineName().equalsIgnoreCase("lor")) {
                                    // Like the other branches, lor opens VisaModuleActivity with
                                    // modulename "lor".
                                    Intent intent = new Intent(mContext, VisaModuleActivity.class);
                                    intent.putExtra("modulename", "lor");
                                    mContext.startActivity(intent);
                                } else if (mPackageList.get(position).getMachineName().equalsIgnoreCase("customized_essays")) {
                                    // When the host is DashboardActivity the essay list is checked
                                    // through the fragment; otherwise the context is cast to
                                    // ApplicationProcessModulesActivity.
                                    if (mContext instanceof DashboardActivity) {
                                        fragment.checkEssayList("customized", mPackageList.get(position).getId(), mPackageList.get(position).getName());
                                    } else {
                                        ((ApplicationProcessModulesActivity) mContext).checkEssayList("customized", mPackageList.get(position).getId(), mPackageList.get(position).getName());
                                    }
                                } else if (mPackageList.get(position).getMachineName() != null && mPackageList.get(position).getMachineName().equalsIgnoreCase("additional_essays")) {
                                    if (mContext instanceof DashboardActivity) {
                                        fragment.checkEssayList("additional", mPackageList.get(position).getId(), mPackageList.get(position).getName());
                                    } else {
                                        ((ApplicationProcessModulesActivity) mContext).checkEssayList("additional", mPackageList.get(position).getId(), mPackageList.get(position).getName());
                                    }
                                } else if (mPackageList.get(position).getMachineName().equalsIgnoreCase("visa_main")) {
                                    if (mContext instanceof DashboardActivity) {
                                        fragment.getVisaModuleData();
                                    } else {
                                        // Here a failing cast or visa call is caught and printed,
                                        // so the tap does nothing instead of throwing out of the
                                        // click handler.
                                        try {
                                            ((ApplicationProcessModulesActivity) mContext).getVisaModuleData();
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                                } else if (mPackageList.get(position).getMachineName().equalsIgnoreCase("university_selection") || mPackageList.get(position).getMachineName().equalsIgnoreCase("admits") || mPackageList.get(position).getMachineName().equalsIgnoreCase("application") || mPackageList.get(position).getMachineName().equalsIgnoreCase("interviews")) {
                                    // A course tap proceeds only when the list holds an enabled
                                    // "career" row, and it calls checkCourse once for each such
                                    // row.
                                    for (int cIndex = 0; cIndex < mPackageList.size(); cIndex++) {
                                        if (mPackageList.get(cIndex).getMachineName().equalsIgnoreCase("career")) {
                                            if (mPackageList.get(cIndex).getIs_enabled().equalsIgnoreCase("1")) {
                                                // The host is picked by whether fragment is
                                                // non-null, not by the context type.
                                                if (fragment != null) {
                                                    fragment.checkCourse(mPackageList.get(position).getName(), mPackageList.get(position).getId(), mPackageList.get(position).getTabSections());
                                                } else {
                                                    ((ApplicationProcessModulesActivity) mContext).checkCourse(mPackageList.get(position).getName(), mPackageList.get(position).getId(), mPackageList.get(position).getTabSections());
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // Any other enabled module opens CustomActivity, which
                                    // receives its name, id and tab sections.
                                    Intent intent = new Intent(mContext, CustomActivity.class);
                                    intent.putExtra("modulename", mPackageList.get(position).getName());
                                    intent.putExtra("moduleid", mPackageList.get(position).getId());
                                    intent.putExtra("tabsection", mPackageList.get(position).getTabSections());
                                    mContext.startActivity(intent);
                                }
                            } else {
                                // A locked module opens PackageListActivity, passing the
                                // subscription id as "moduleid".
                                Intent intent = new Intent(mContext, PackageListActivity.class);
                                intent.putExtra("modulename", mPackageList.get(position).getName());
                                intent.putExtra("moduleid", mPackageList.get(position).getSubscriptionId());
                                mContext.startActivity(intent);
                            }
                        }

                    });

                }
            } else {
                // Rows whose display value is not 1 keep their position in the count but show
                // neither the module layout nor the more layout.
                rl_more.setVisibility(View.GONE);
                rl_main.setVisibility(View.GONE);
                // Removing the listener stops a recycled holder from routing taps to the row it
                // showed before.
                rl_module.setOnClickListener(null);
            }


        }
    }
}
