/*
 * Lists the modules of one dashboard phase and routes a tap on a module to the screen that serves
 * it. Each row shows the module name upper-cased with its first word in bold, an HTML description
 * and an icon fetched from the backend. On a tap, enabled modules are dispatched by module id and
 * machine name to an activity or to a method on the owning DashboardHomeFragment. Locked modules
 * lead to the package list instead. The list passed in is read again on every bind and every tap.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.activity.CustomizedEssayActivity;
import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.activity.Premium.PackageListActivity;
import com.galnevo.converge.activity.VisaModuleActivity;
import com.galnevo.converge.dataset.DashboardPhaseValue;
import com.galnevo.converge.fragment.DashboardHomeFragment;
import com.galnevo.converge.util.Constant;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class DashboardHomeAdapter extends RecyclerView.Adapter<DashboardHomeAdapter.ModuleViewHolder> {
    private Context mContext;
    private List<DashboardPhaseValue> mList;
    private LayoutInflater inflater;
    /**
     * Owning fragment that handles the checks needing its own data. It may be null, and then the
     * taps that delegate to it do nothing.
     */
    DashboardHomeFragment fragment;
    private final String AdapterPosition  = "AdapterPosition";
    String moduleid ="3";

    public DashboardHomeAdapter(Context context, List<DashboardPhaseValue> mList, DashboardHomeFragment mfragment) {

        this.mContext = context;
        this.mList = mList;
        this.fragment = mfragment;
    }


    @Override
    public ModuleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (inflater == null) {
            inflater = LayoutInflater.from(viewGroup.getContext());
        }
        // getItemViewType returns the layout resource id itself, so the view type i is inflated
        // directly as the row layout.
        return new ModuleViewHolder(inflater.inflate(i, null, false));
    }

    @Override
    public void onBindViewHolder(ModuleViewHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.adapter_dashboardhome;
    }

    public class ModuleViewHolder extends RecyclerView.ViewHolder {
        TextView tv_Title;
        TextView tv_Description;
        RelativeLayout rl_layout;
        CircleImageView iv_dashboardicon;
        public ModuleViewHolder(View view) {
            super(view);
            tv_Title = (TextView) view.findViewById(R.id.tv_Title);
            tv_Description = (TextView) view.findViewById(R.id.tv_Description);
            rl_layout = (RelativeLayout) view.findViewById(R.id.rl_layout);
            iv_dashboardicon = (CircleImageView) view.findViewById(R.id.iv_dashboardicon);
        }

        /**
         * Binds the entry at position and installs the click handler. The handler reads the list
         * again at click time, so it sees any change made to that entry after binding.
         */
        public void update(final int position) {
            Constant.log("type",mList.get(position).getName());
            SpannableStringBuilder str1 = new SpannableStringBuilder(mList.get(position).getName().toUpperCase());
            // Bold the first word of the title, or the whole title if it is a single word
            if(mList.get(position).getName().contains(" ")){
                // Example: the name "Career Planning" becomes "CAREER PLANNING" and indexOf(" ")
                // is 6, so characters 0 to 5, "CAREER", are bold.
                str1.setSpan(new StyleSpan(Typeface.BOLD), 0, mList.get(position).getName().indexOf(" "), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            else {
                str1.setSpan(new StyleSpan(Typeface.BOLD), 0, mList.get(position).getName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tv_Title.setText(str1);
            // The description is parsed as HTML, so tags sent in it are rendered as styling rather
            // than shown as text.
            tv_Description.setText(Html.fromHtml(mList.get(position).getDescription()));

            try{
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.drawable.image_placeholder)
                        .error(R.mipmap.articleplaceholder);
                // The image field is a path appended to a fixed backend base address. The
                // placeholder shows while it loads, and the article placeholder shows if loading
                // fails.
                Glide.with(mContext).load("https://www.app-backend.example/"+mList.get(position).getImage()).apply(requestOptions).into(iv_dashboardicon);
            } catch (Exception e) {
                e.printStackTrace();
            }

            rl_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                        // Only the value "1", compared without case, counts as enabled; anything
                        // else falls to the locked branch below.
                        if(mList.get(position).getEnabled().equalsIgnoreCase("1")) {
                            // Module id "2" is checked before any machine name. Its branch casts
                            // the context to DashboardActivity, so the adapter must be built with
                            // that activity as its context whenever such an item can appear.
                            if (mList.get(position).getModuleid().equalsIgnoreCase("2")) {
                                ((DashboardActivity) mContext).geTabtSeminar();
                            } else if (mList.get(position).getMachineName().equalsIgnoreCase("sop")) {
                                // An "sop" entry opens the essay screen in its list mode; "sopd"
                                // instead asks the fragment to check the questionnaire.
                                Intent intent = new Intent(mContext, CustomizedEssayActivity.class);
                                intent.putExtra("modulename", "list");
                                mContext.startActivity(intent);
                            } else if (mList.get(position).getMachineName().equalsIgnoreCase("sopd")) {
                                if (fragment!=null) {
                                    fragment.checkSOPQuestionnaire();
                                }
                            }
                            else  if (mList.get(position).getMachineName().equalsIgnoreCase("lor")){
                                // Both "lor" and "lord" open the visa module screen, told apart
                                // only by the modulename extra.
                                Intent intent = new Intent(mContext, VisaModuleActivity.class);
                                intent.putExtra("modulename", "lor");
                                mContext.startActivity(intent);
                            }
                            else  if (mList.get(position).getMachineName().equalsIgnoreCase("lord")){
                                Intent intent = new Intent(mContext, VisaModuleActivity.class);
                                intent.putExtra("modulename", "lord");
                                mContext.startActivity(intent);
                            }
                            else if (mList.get(position).getMachineName().equalsIgnoreCase("customized_essays")) {
                                // Customized and additional essays share one fragment method, told
                                // apart by its first argument; each also passes the module's id
                                // and display name.
                                if (fragment!=null) fragment.checkEssayList("customized", mList.get(position).getModuleid(), mList.get(position).getName());
                            } else if (mList.get(position).getMachineName().equalsIgnoreCase("additional_essays")) {
                                if (fragment!=null) fragment.checkEssayList("additional", mList.get(position).getModuleid(), mList.get(position).getName());
                            } else if (mList.get(position).getMachineName().equalsIgnoreCase("visa_main")) {
                                if (fragment!=null) fragment.getVisaModuleData();
                            }
                            else {
                                // Any enabled module with no special case opens CustomActivity
                                // with its name, id and tab sections as extras.
                                Intent intent = new Intent(mContext, CustomActivity.class);
                                intent.putExtra("modulename", mList.get(position).getName());
                                intent.putExtra("moduleid", mList.get(position).getModuleid());
                                intent.putExtra("tabsection", mList.get(position).getTabSections());
                                mContext.startActivity(intent);
                            }
                        }
                        else {
                            // A locked "lord" item is still reachable when the "lor" item right before it is enabled
                            if (mList.get(position).getMachineName().equalsIgnoreCase("lord")){
                                // When the item before a locked "lord" is not "lor", the tap does
                                // nothing. If that "lor" is itself locked, the package list opens
                                // for this item's subscription instead.
                                if(mList.get(position-1).getMachineName().equalsIgnoreCase("lor")) {
                                    if (!mList.get(position - 1).getEnabled().equalsIgnoreCase("1")) {
                                        Intent intent = new Intent(mContext, PackageListActivity.class);
                                        intent.putExtra("modulename", mList.get(position).getName());
                                        intent.putExtra("moduleid", mList.get(position).getSubscriptionId());
                                        mContext.startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(mContext, VisaModuleActivity.class);
                                        intent.putExtra("modulename", "lord");
                                        mContext.startActivity(intent);
                                    }
                                }
                            }
                            else {
                                // Every other locked module opens the package list. The extra
                                // keyed "moduleid" carries the subscription id, not the module id.
                                Intent intent = new Intent(mContext, PackageListActivity.class);
                                intent.putExtra("modulename", mList.get(position).getName());
                                intent.putExtra("moduleid", mList.get(position).getSubscriptionId());
                                mContext.startActivity(intent);
                            }
                    }
                }
            });
        }
    }
}
