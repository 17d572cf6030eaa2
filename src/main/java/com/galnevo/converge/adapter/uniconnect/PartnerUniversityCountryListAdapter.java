/*
 * Shows a list of universities as cards with name, location, fees, a logo and a checkbox for
 * choosing universities that have not been applied to yet. Each item keeps its own selection flag.
 * Each bind of an unapplied row counts the selected unapplied items and tells the fragment to
 * enable or disable its button. A checkbox change updates the item's flag and the fragment's
 * arraysize counter, then rebinds every row so the count is rebuilt. Tapping the details area of
 * an eligible row opens the university info screen and sends an analytics event through the shared
 * cleverTapAPI instance.
 */
package com.galnevo.converge.adapter.uniconnect;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.activity.Uniconnect.UniversityInfoActivity;
import com.galnevo.converge.adapter.PurposeListAdapter;
import com.galnevo.converge.dataset.AppointmentPurposeDataDetail;
import com.galnevo.converge.dataset.unidirect.UniDirectUniversity;
import com.galnevo.converge.fragment.UniConnect.Partner_UniversitiesCountryFragment;
import com.galnevo.converge.util.Constant;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class PartnerUniversityCountryListAdapter extends RecyclerView.Adapter<PartnerUniversityCountryListAdapter.FAQViewHolder> {
    private final String TAG = PartnerUniversityCountryListAdapter.class.getSimpleName();
    private Context mContext;
    /**
     * The caller's list is kept by reference, so selection flags set on its items are seen by
     * whoever owns the list.
     */
    List<UniDirectUniversity.Data> mPackageList;
    /**
     * The adapter reads and writes this fragment's adduniversityfilter map and arraysize field
     * directly, and calls its buttonenable method.
     */
    Partner_UniversitiesCountryFragment mfragment;

    private LayoutInflater inflater;
    boolean selected = false;
    int count = 0;
    PurposeListAdapter mPurposeAdapter;

    String req_From = "", courseid = "";
    ArrayList<AppointmentPurposeDataDetail> act_specilizationList;
    HashSet<String> hSetNumbers;

    public PartnerUniversityCountryListAdapter(Context mContext, List<UniDirectUniversity.Data> mPackageList, Partner_UniversitiesCountryFragment mfragment, String req_From) {
        this.mContext = mContext;
        this.mPackageList = mPackageList;
        this.mfragment = mfragment;
        this.req_From = req_From;
    }

    @Override
    public FAQViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is created from the first parent's context and reused for all later rows.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // viewType is the layout resource id returned by getItemViewType, so it is passed straight
        // to inflate.
        FAQViewHolder holder = new FAQViewHolder(
                inflater.inflate(viewType, parent, false));
        return holder;

    }

    @Override
    public void onBindViewHolder(FAQViewHolder holder, int position) {
        holder.update(position);
        // The holder is marked not recyclable, so RecyclerView does not put it in the shared pool
        // for reuse at another position.
        holder.setIsRecyclable(false);
    }

    /**
     * The new list reference replaces the old one as is, and every row is rebound; a null list
     * shows no rows because getItemCount returns 0.
     */
    public void updateList(List<UniDirectUniversity.Data> data) {
        this.mPackageList = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (mPackageList == null) {
            return 0;
        }
        return mPackageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position uses this one layout, which serves both as the view type and as the
        // resource to inflate.
        return R.layout.uni_partner_country;
    }

    public class FAQViewHolder extends RecyclerView.ViewHolder {
        TextView txt_uni_name, txt_address, txt_course, txt_department;
        ImageView iv_univ, img_Applied;
        CardView cv_detail;

        TextView txt_discountFees, txt_AdmissionFees, txt_Admission, txt_mentor_univ;
        CheckBox cb_child;
        LinearLayout llMain;
        RelativeLayout ll_details;

        public FAQViewHolder(View itemView) {
            super(itemView);
            txt_uni_name = itemView.findViewById(R.id.txt_uni_name);
            txt_address = itemView.findViewById(R.id.txt_address);
            txt_course = itemView.findViewById(R.id.txt_course);
            txt_department = itemView.findViewById(R.id.txt_department);
            iv_univ = itemView.findViewById(R.id.iv_univ);
            img_Applied = itemView.findViewById(R.id.img_Applied);
            cv_detail = itemView.findViewById(R.id.cv_detail);

            txt_discountFees = itemView.findViewById(R.id.txt_discountFees);
            txt_AdmissionFees = itemView.findViewById(R.id.txt_AdmissionFees);
            txt_Admission = itemView.findViewById(R.id.txt_Admission);
            txt_mentor_univ = itemView.findViewById(R.id.txt_mentor_univ);

            cb_child = itemView.findViewById(R.id.cb_child);
            llMain = itemView.findViewById(R.id.llMain);
            ll_details = itemView.findViewById(R.id.ll_details);

        }

        /**
         * Binds the row at position from mPackageList and attaches its listeners; those listeners
         * keep this position and use it when they fire.
         */
        public void update(final int position) {

            txt_uni_name.setText(mPackageList.get(position).name);
            txt_mentor_univ.setText(mPackageList.get(position).location);

            // A null or "0" discount hides the fee block. When the discount equals
            // application_fees, only "currency discount" is shown. Otherwise the full fee is shown
            // struck through beside it: application "100", discount "80", currency "$" gives a
            // struck "100" and "$ 80".
            if (mPackageList.get(position).discounted_fees != null && !mPackageList.get(position).discounted_fees.equalsIgnoreCase("0")) {
                txt_Admission.setVisibility(View.VISIBLE);
                if (mPackageList.get(position).application_fees.equalsIgnoreCase(mPackageList.get(position).discounted_fees)) {
                    txt_AdmissionFees.setText(Html.fromHtml(mPackageList.get(position).currency) + " " + mPackageList.get(position).discounted_fees);
                } else {
                    txt_discountFees.setText(mPackageList.get(position).application_fees);
                    txt_AdmissionFees.setText(Html.fromHtml(mPackageList.get(position).currency) + " " + mPackageList.get(position).discounted_fees);
                    txt_discountFees.setPaintFlags(txt_discountFees.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
            } else {
                txt_Admission.setVisibility(View.GONE);
            }

            // Applied rows show the marker and hide the checkbox with INVISIBLE, which keeps its
            // space; they skip the selection and button logic below.
            if (mPackageList.get(position).is_applied.equalsIgnoreCase("1")) {
                img_Applied.setVisibility(View.VISIBLE);
                cb_child.setVisibility(View.INVISIBLE);
            } else {
                img_Applied.setVisibility(View.GONE);
                try {
                    if (mPackageList.get(position).isSetSelected()) {
                        cb_child.setChecked(true);
                        // When this item's id is not yet among the map's values, arraysize is
                        // reset to 0 if the map is empty and otherwise raised by one; this repeats
                        // on every bind while the id is still absent.
                        if (!mfragment.adduniversityfilter.containsValue(mPackageList.get(position).id)) {
                            if (mfragment.adduniversityfilter.isEmpty()) {
                                mfragment.arraysize = 0;
                            } else {
                                mfragment.arraysize++;
                            }

                        }
                        if (mPackageList.get(position).isSetSelected()) {
                        }
                    } else {
                        cb_child.setChecked(false);
                    }
                    // count is shared by all rows and is recounted on each bind from the selected
                    // rows that are not applied.
                    count = 0;
                    for (UniDirectUniversity.Data item : mPackageList) {
                        if (item.isSetSelected() && !"1".equalsIgnoreCase(item.is_applied)) {
                            count++;
                        }
                    }
                    // With two selected unapplied rows count is 2 and the button is enabled; with
                    // none it is disabled. Binding only applied rows leaves the button unchanged.
                    if (count >= 1) {
                        mfragment.buttonenable(true);
                    } else {
                        mfragment.buttonenable(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            Constant.log("nnnnnnnnnn",String.valueOf(count));
            // The logo is loaded only when the URL is non-empty, showing the placeholder while it
            // loads and the avatar if loading fails.
            if (mPackageList.get(position).univ_logo != null && !TextUtils.isEmpty(mPackageList.get(position).univ_logo)) {
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.articleplaceholder)
                        .error(R.mipmap.avatar);
                Glide.with(mContext).load(mPackageList.get(position).univ_logo).apply(options).into(iv_univ);
            }

            // Set after the setChecked calls above, so on the first bind of this holder those
            // programmatic changes do not reach this listener.
            cb_child.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    // Checking adjusts arraysize the same way a bind does and marks the item
                    // selected; unchecking clears the flag. The change to count lasts only until
                    // the rebind below recounts it from the flags.
                    if (buttonView.isChecked()) {
                        if (mfragment.adduniversityfilter.isEmpty()) {
                            mfragment.arraysize = 0;
                        } else {
                            mfragment.arraysize++;
                        }
                        count++;
                        mPackageList.get(position).setSetSelected(true);
                        Constant.log("TAG", " child selected clicked parent " + mPackageList.get(position).name);

                    } else {
                        mPackageList.get(position).setSetSelected(false);
                        count--;
                        Constant.log("nnnnnnnnnnok",String.valueOf(mfragment.adduniversityfilter));
                    }
                    // Rebinds every row so the recount and the fragment's button state reflect the
                    // new flag.
                    notifyDataSetChanged();
                }
            });
            ll_details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only rows whose is_university_info is "1" respond. The info screen receives
                    // the item id as univId and a fixed req_From of "unidirect", not the adapter's
                    // own req_From.
                    if (mPackageList.get(position).is_university_info != null && mPackageList.get(position).is_university_info.equalsIgnoreCase("1")) {
                        Intent i = new Intent(mContext, UniversityInfoActivity.class);
                        i.putExtra("univId", mPackageList.get(position).id);
                        i.putExtra("req_From", "unidirect");
                        mContext.startActivity(i);

                        // The event is sent after the activity has started, and any exception is
                        // dropped, so a failure here does not affect navigation.
                        try {

                            String device = android.os.Build.MANUFACTURER;
                            HashMap<String, Object> prop = new HashMap<String, Object>();
                            prop.put("TimeStamp", new Date());
                            prop.put("Device", device);
                            prop.put("OS", "Android");
                            prop.put("ModuleName", "UniDirect");
                            prop.put("UniversityName", mPackageList.get(position).name);
                            BaseActivityNew.cleverTapAPI.pushEvent("University explored", prop);
                        } catch (Exception e) {
                        }
                    }
                }
            });

        }
    }

}
