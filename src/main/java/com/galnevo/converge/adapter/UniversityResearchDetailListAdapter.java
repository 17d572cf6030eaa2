/*
 * Binds a list of university search results into cards showing the logo, name, location, the first
 * department's course and name, and a selection mark. A normal tap opens the university's detail
 * screen through the hosting CustomActivity and records an analytics event. A long press, unless
 * the list was opened from "predictor", switches to selection mode: it reveals the fragment's
 * shortlist button and a checkbox on every card. Selecting a card goes through a dialog listing
 * its departments' specializations, and confirming marks the chosen department and the card. The
 * field `selected` is shared by all handlers and decides whether a tap navigates or opens that
 * dialog.
 */
package com.galnevo.converge.adapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.dataset.AppointmentPurposeDataDetail;
import com.galnevo.converge.dataset.UniversityDepartment;
import com.galnevo.converge.dataset.UniversitySearchData;
import com.galnevo.converge.fragment.UniversityResearchListFragment;
import com.galnevo.converge.util.Constant;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class UniversityResearchDetailListAdapter extends RecyclerView.Adapter<UniversityResearchDetailListAdapter.FAQViewHolder> {
    private final String TAG = UniversityResearchDetailListAdapter.class.getSimpleName();
    private Context mContext;
    PurposeListAdapter mPurposeAdapter;
    private LayoutInflater inflater;
    List<UniversitySearchData> mPackageList;
    /**
     * Rebuilt from the tapped card's departments just before every getSpecilizationPopup call,
     * which wraps it in a PurposeListAdapter, so it must be filled first.
     */
    ArrayList<AppointmentPurposeDataDetail> act_specilizationList;
    /**
     * True while selection mode is active; set by a long press and recomputed by getSelectedStatus
     * whenever a card is deselected, so deselecting the last card returns taps to navigation.
     */
    boolean selected=false;
    UniversityResearchListFragment mfragment;
    /**
     * When equal to "predictor" (ignoring case), long presses are consumed without entering
     * selection mode; the value is also passed on to the detail screen.
     */
    String req_From="";
    String courseid="";
    HashSet<String> hSetNumbers;
    public UniversityResearchDetailListAdapter(Context context, List<UniversitySearchData> universitySearchData,
                                               UniversityResearchListFragment fragment,String req_From,String courseid) {
        mContext = context;
        mPackageList = universitySearchData;
        mfragment=fragment;
        this.req_From=req_From;
        this.courseid=courseid;
    }

    @Override
    public FAQViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // The view type is the layout resource id from getItemViewType, so it is inflated
        // directly; the inflater is created once from the first parent and reused.
        return new FAQViewHolder(inflater.inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(FAQViewHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        if (mPackageList == null) {
            return 0;
        }
        return mPackageList.size();
    }

    /**
     * Linear scan that stops at the first card flagged setSelected; an empty list gives false.
     */
    private boolean getSelectedStatus(){
        for (int i=0;i<mPackageList.size();i++){
            if(mPackageList.get(i).isSetSelected()){
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemViewType(int position) {
        // A single row layout for every position; its resource id doubles as the view type that
        // onCreateViewHolder inflates.
        return R.layout.univ_research_detailinfo_child;
    }

    public class FAQViewHolder extends RecyclerView.ViewHolder {
        TextView txt_uni_name, txt_department, txt_address, txt_course;
        CardView cv_detail;
        ImageView iv_univ, img_select;

        public FAQViewHolder(View itemView) {
            super(itemView);
            txt_uni_name = itemView.findViewById(R.id.txt_uni_name);
            txt_address = itemView.findViewById(R.id.txt_address);
            txt_course = itemView.findViewById(R.id.txt_course);
            txt_department = itemView.findViewById(R.id.txt_department);
            iv_univ = itemView.findViewById(R.id.iv_univ);
            img_select = itemView.findViewById(R.id.img_select);
            cv_detail = itemView.findViewById(R.id.cv_detail);
        }

        public void update(final int position) {
            // Any exception while binding is printed and ends binding for this row, so the fields
            // after the failing step keep their previous values.
            try {
                // The logo path is relative and is appended to a fixed base address; the avatar
                // image is used both while loading and on error. With a null or empty path no
                // request is made.
                if (mPackageList.get(position).getUnivLogo() != null && !TextUtils.isEmpty(mPackageList.get(position).getUnivLogo())) {
                    RequestOptions requestOptions = new RequestOptions()
                            .placeholder(R.mipmap.avatar)
                            .error(R.mipmap.avatar);
                    Glide.with(mContext)
                            .load("https://www.studyportal.example/" + mPackageList.get(position).getUnivLogo())
                            .apply(requestOptions)
                            .into(iv_univ);
                }
                txt_uni_name.setText(mPackageList.get(position).getName());
                // The city is dropped when it equals the state ignoring case: country "India",
                // state "Delhi", city "delhi" shows "India, Delhi", while city "Pune" with state
                // "Maharashtra" shows "India, Maharashtra, Pune".
                if (mPackageList.get(position).getCity() != null && mPackageList.get(position).getCity().equalsIgnoreCase(mPackageList.get(position).getState())) {
                    txt_address.setText(mPackageList.get(position).getCountry() + ", " + mPackageList.get(position).getState());
                } else {
                    txt_address.setText(mPackageList.get(position).getCountry() + ", " + mPackageList.get(position).getState() + ", " + mPackageList.get(position).getCity());
                }

                // Course and department labels come only from the first department in the card's
                // list.
                txt_course.setText(mPackageList.get(position).getDepartment().get(0).getAct_course());
                if (mPackageList.get(position).getDepartment() != null) {
                    txt_department.setText(mPackageList.get(position).getDepartment().get(0).getName());
                }
                // The tag mirrors the shown icon so the handlers below can read the current state
                // by comparing getTag() with the resource id.
                if(mPackageList.get(position).isSetSelected()){
                    img_select.setImageResource(R.mipmap.selecticon);
                    img_select.setTag(R.mipmap.selecticon);
                }else{
                    img_select.setImageResource(R.mipmap.unselecticon);
                    img_select.setTag(R.mipmap.unselecticon);
                }
                cv_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Collects each department's specialization in department order,
                        // duplicates included, and wraps each in AppointmentPurposeDataDetail for
                        // the dialog list.
                        ArrayList<String> act_specitemp = new ArrayList<>();
                        for (int i = 0; i < mPackageList.get(position).getDepartment().size(); i++) {
                            act_specitemp.add(mPackageList.get(position).getDepartment().get(i).getAct_specialization());
                        }
                        act_specilizationList = new ArrayList<>();
                        for (String item : act_specitemp) {
                            AppointmentPurposeDataDetail data = new AppointmentPurposeDataDetail(item);
                            act_specilizationList.add(data);
                        }
                        // Outside selection mode a click opens the university; otherwise it picks a specialization
                        if(!selected){
                            // The detail screen receives the university id, the first department's
                            // name, course id, course and specialization id, the fixed "research"
                            // source, the whole list and this position.
                            Constant.log(TAG, "ActCourse: " + mPackageList.get(position).getDepartment().get(0).getAct_course());
                            ((CustomActivity) mContext).exStudentInstitutionFragment(mPackageList.get(position).getId(), mPackageList.get(position).getDepartment().get(0).getName(),
                                    mPackageList.get(position).getDepartment().get(0).getCourseid(), mPackageList.get(position).getDepartment().get(0).getAct_course(),
                                    mPackageList.get(position).getDepartment().get(0).getSpecializationid(), "research", mPackageList, null, position,req_From);
                            // The analytics event carries the time, device manufacturer, OS and
                            // university name; any failure is swallowed so navigation has already
                            // happened regardless.
                            try {
                                String  brand = Build.MANUFACTURER;
                                HashMap<String, Object> prop = new HashMap<>();
                                prop.put("TimeStamp",new Date());
                                prop.put("Device",brand);
                                prop.put("OS","Android");
                                prop.put("UniversityInfo",mPackageList.get(position).getName());
                                BaseActivityNew.cleverTapAPI.pushEvent("University Research-University clicked",prop);
                            }catch (Exception e){

                            }

                        }else{
                            // In selection mode a tap opens the dialog in toggle mode, so
                            // confirming flips this card between selected and unselected.
                            getSpecilizationPopup(position,"Click Press");
                        }
                    }
                });
                cv_detail.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if(!req_From.equalsIgnoreCase("predictor")){
                            selected=true;
                            // An unselected card goes through the dialog, which on confirm always
                            // selects it; a selected card is deselected at once without a dialog,
                            // and `selected` is recomputed from the list.
                            if((int)img_select.getTag()== R.mipmap.unselecticon){
                                ArrayList<String> act_specitemp = new ArrayList<>();
                                for (int i = 0; i < mPackageList.get(position).getDepartment().size(); i++) {
                                    act_specitemp.add(mPackageList.get(position).getDepartment().get(i).getAct_specialization());
                                }
                                act_specilizationList = new ArrayList<>();
                                for (String item : act_specitemp) {
                                    AppointmentPurposeDataDetail data = new AppointmentPurposeDataDetail(item);
                                    act_specilizationList.add(data);
                                }
                                getSpecilizationPopup(position,"Long Press");
                            }else{
                                img_select.setImageResource(R.mipmap.unselecticon);
                                img_select.setTag(R.mipmap.unselecticon);
                                try {
                                    mPackageList.get(position).setSetSelected(false);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                selected=getSelectedStatus();
                            }
                            // First long press shows the shortlist button and the selection checkboxes
                            if(mfragment.btn_shortlist.getVisibility()==View.GONE){
                                // Only when this card's checkbox is still hidden are all cards
                                // flagged checkboxVisible, so the next bind shows a checkbox on
                                // every card.
                                if(img_select.getVisibility()==View.GONE){
                                    for (int i=0;i<mPackageList.size();i++){
                                        mPackageList.get(i).setCheckboxVisible(true);
                                    }
                                }
                                mfragment.btn_shortlist.setVisibility(View.VISIBLE);
                                ViewGroup.MarginLayoutParams params =
                                        (ViewGroup.MarginLayoutParams) mfragment.rv_research.getLayoutParams();
                                // The list's bottom margin is set to 120 pixels when the shortlist
                                // button appears.
                                params.bottomMargin = 120;
                                // Rebinds every row so the newly flagged checkboxes are displayed.
                                notifyDataSetChanged();
                            }

                        }
                        // Returning true consumes the long press in every case, including
                        // "predictor", so no tap is delivered after it.
                        return true;
                    }
                });

                // Bind only ever reveals the checkbox; it is never hidden here, so its hidden
                // state comes from the layout.
                if(mPackageList.get(position).isCheckboxVisible()){
                    img_select.setVisibility(View.VISIBLE);
                 }
                // Re-syncs the tag with the data flag so the tag-based checks read the card's
                // stored state.
                img_select.setTag(mPackageList.get(position).isSetSelected() ? R.mipmap.selecticon : R.mipmap.unselecticon);
                // Tapping the checkbox always goes through the dialog; its type differs from "Long
                // Press", so confirming toggles the card.
                img_select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ArrayList<String> act_specitemp = new ArrayList<>();
                        for (int i = 0; i < mPackageList.get(position).getDepartment().size(); i++) {
                            act_specitemp.add(mPackageList.get(position).getDepartment().get(i).getAct_specialization());
                        }
                        act_specilizationList = new ArrayList<>();
                        for (String item : act_specitemp) {
                            AppointmentPurposeDataDetail data = new AppointmentPurposeDataDetail(item);
                            act_specilizationList.add(data);
                        }
                        getSpecilizationPopup(position,"Click press");
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        /**
         * Shows a non-cancelable dialog listing act_specilizationList, so only its two buttons
         * close it; `type` decides whether confirming always selects or toggles the card.
         */
        private void getSpecilizationPopup(int position,String type){
            mPurposeAdapter = new PurposeListAdapter(mContext, act_specilizationList);
            final Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_recylerview);
            // The window is sized after the content is set, stretching the dialog to full width
            // with height fitted to content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            Button btn_no = (Button) dialog.findViewById(R.id.btn_negative);
            btn_no.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            Button btn_yes = (Button) dialog.findViewById(R.id.btn_positive);
            btn_yes.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Reads the text chosen in the dialog's list; each department whose
                    // specialization matches it ignoring case is marked selected and every other
                    // is cleared, so duplicate names are all marked.
                    String selecteditem = mPurposeAdapter.selectedpurposeText;
                    Constant.log("Selected", "Selected Speci: " + selecteditem);
                    for(int i=0;i<mPackageList.get(position).getDepartment().size();i++){
                        if(selecteditem.equalsIgnoreCase(mPackageList.get(position).getDepartment().get(i).getAct_specialization())){
                            mPackageList.get(position).getDepartment().get(i).setSelected(true);
                        }else{
                            mPackageList.get(position).getDepartment().get(i).setSelected(false);
                        }
                    }
                    // "Long Press" always selects the card; any other type toggles by the current
                    // tag, and only deselection recomputes `selected`.
                    if(type.equalsIgnoreCase("Long Press")){
                        img_select.setImageResource(R.mipmap.selecticon);
                        img_select.setTag(R.mipmap.selecticon);
                        try {
                            mPackageList.get(position).setSetSelected(true);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }else{
                        if((int)img_select.getTag()== R.mipmap.unselecticon){
                            img_select.setImageResource(R.mipmap.selecticon);
                            img_select.setTag(R.mipmap.selecticon);
                            try {
                                mPackageList.get(position).setSetSelected(true);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }else{
                            img_select.setImageResource(R.mipmap.unselecticon);
                            img_select.setTag(R.mipmap.unselecticon);
                            try {
                                mPackageList.get(position).setSetSelected(false);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            selected=getSelectedStatus();
                        }
                    }

                }
            });
            // The dialog is shown first; its list is then given a layout manager and the adapter.
            dialog.show();
            RecyclerView rv_list = (RecyclerView) dialog.findViewById(R.id.rv_list);
            rv_list.setLayoutManager(new LinearLayoutManager(mContext));
            rv_list.setAdapter(mPurposeAdapter);
            rv_list.invalidate();
        }
    }
}
