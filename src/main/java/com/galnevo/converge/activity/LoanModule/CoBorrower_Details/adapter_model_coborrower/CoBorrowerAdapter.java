/*
 * RecyclerView adapter that shows one row per co-borrower record from the list it is given: first
 * and last name, relationship, mobile number and email. Tapping a row's edit icon saves the record
 * id in the "MyPrefsFile" preferences under "cobo_id". It then opens the PersonalDetails screen
 * with the id, co_borrower_id and a normalised income source as extras. The list is kept by
 * reference, so item count and row contents follow whatever the list holds when the RecyclerView
 * asks for them.
 */
package com.galnevo.converge.activity.LoanModule.CoBorrower_Details.adapter_model_coborrower;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.LoanModule.CoBorrower_Details.PersonalDetails.PersonalDetails;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.TextUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CoBorrowerAdapter extends RecyclerView.Adapter<CoBorrowerAdapter.viewHolder> {

    /**
     * Used both to read SharedPreferences and to start the edit screen, so any Context works; the
     * NEW_TASK flag below covers one that is not an Activity.
     */
    private Context context;
    /**
     * Read on every bind and count query; changing it requires a notify call on this adapter
     * before the RecyclerView shows the change.
     */
    private List<CoBorrowerModel.CoBorrower_DataMain> dataModelArrayList;
    private String moduleId;

    public CoBorrowerAdapter(Context context, List<CoBorrowerModel.CoBorrower_DataMain> dataModelArrayList, String moduleId) {
        this.context = context;
        this.dataModelArrayList = dataModelArrayList;
        this.moduleId = moduleId;
    }

    /**
     * Caches the view lookups for one adapter_coborrower row so that binding does not search the
     * layout again.
     */
    public static class viewHolder extends RecyclerView.ViewHolder {

        protected CircleImageView CircleImageView;
        protected TextView txt_coborrowerFName, txt_coborrowerLName, txt_relation, txt_Contact, txt_Email;
        protected ImageView imgEdit;

        public viewHolder(View view) {
            super(view);
            this.CircleImageView = (CircleImageView) view.findViewById(R.id.img_profile);
            this.txt_coborrowerFName = (TextView) view.findViewById(R.id.txt_coborrowerFName);
            this.txt_coborrowerLName = (TextView) view.findViewById(R.id.txt_coborrowerLName);
            this.txt_relation = (TextView) view.findViewById(R.id.txt_relation);
            this.txt_Contact = (TextView) view.findViewById(R.id.txt_Contact);
            this.txt_Email = (TextView) view.findViewById(R.id.txt_Email);
            this.imgEdit = (ImageView) view.findViewById(R.id.imgEdit);
        }
    }


    @Override
    public CoBorrowerAdapter.viewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

        // attachToRoot is false because the RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_coborrower, parent, false);

        CoBorrowerAdapter.viewHolder viewHolder = new CoBorrowerAdapter.viewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CoBorrowerAdapter.viewHolder holder, int position) {

        // String.valueOf turns a null field into the text "null", and that text is what the row
        // shows. A null personal_details throws; the catch logs it and clears the row's text and
        // click listener.
        try {
            final String txt_coborrowerFName = String.valueOf(dataModelArrayList.get(position).personal_details.first_name);
            final String txt_coborrowerLName = String.valueOf(dataModelArrayList.get(position).personal_details.last_name);
            final String txt_relation = String.valueOf(dataModelArrayList.get(position).personal_details.relationship_with_applicant);
            final String txt_Contact = String.valueOf(dataModelArrayList.get(position).personal_details.mobile_no);
            final String txt_Email = String.valueOf(dataModelArrayList.get(position).personal_details.email);
            // id comes from the record's top level, while co_borrower_id below comes from the
            // nested personal details; both are passed on to the edit screen.
            final String id = String.valueOf(dataModelArrayList.get(position).id);
            final String co_borrower_id = String.valueOf(dataModelArrayList.get(position).personal_details.co_borrower_id);
            // Kept raw, without String.valueOf, so that a missing value stays null and the
            // income-source check below can treat it as empty.
            final String incomeSource = dataModelArrayList.get(position).personal_details.income_source;

            holder.txt_coborrowerFName.setText(txt_coborrowerFName);
            holder.txt_coborrowerLName.setText(txt_coborrowerLName);
            holder.txt_relation.setText(txt_relation);
            holder.txt_Contact.setText(txt_Contact);
            holder.txt_Email.setText(txt_Email);

            // The listener captures this position's values, and rebinding a recycled row replaces
            // it, so a tap opens the record currently shown.
            holder.imgEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // apply() writes the preference in the background, so the activity may start
                    // before the write reaches disk; in-memory reads in the same process already
                    // see it.
                    SharedPreferences.Editor editors = context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit();
                    editors.putString("cobo_id", id);
                    editors.apply();
                    Intent intent = new Intent(context, PersonalDetails.class);
                    intent.putExtra("id", id);
                    intent.putExtra("co_borrower_id", co_borrower_id);
                    // An empty value (as judged by TextUtils.isEmpty) and the exact label "Self -
                    // Employed" both become "self_employed". Any other value is passed unchanged,
                    // so "Salaried" stays "Salaried" and "Self-Employed" without spaces also
                    // passes through as is.
                    if (!TextUtils.isEmpty(incomeSource)
                            && !incomeSource.equals("Self - Employed")) {
                        intent.putExtra("income_source", incomeSource);
                    } else {
                        intent.putExtra("income_source", "self_employed");
                    }
                    // Needed when context is not an Activity, since starting an activity from such
                    // a context requires a new task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });

        } catch (Exception e) {
            Constant.log("TAG: ", String.valueOf(e));
            holder.txt_coborrowerFName.setText("");
            holder.txt_coborrowerLName.setText("");
            holder.txt_relation.setText("");
            holder.txt_Contact.setText("");
            holder.txt_Email.setText("");
            // Removing the listener keeps a recycled row from opening the record it showed before.
            holder.imgEdit.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return dataModelArrayList.size();
    }

}
