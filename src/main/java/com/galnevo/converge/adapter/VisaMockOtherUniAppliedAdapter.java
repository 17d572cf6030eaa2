/*
 * Shows each other-university admit as a row of university, course and decision fields with edit
 * and delete buttons, and hands every action back to VisaApplicationUniversityDecisionFragment.
 * Tapping the decision field calls the fragment when the item has a decision id; otherwise it
 * shows a message dialog built by showpopup. Edit calls the fragment's showAdd in update mode.
 * Delete first asks for confirmation in its own dialog and then calls deleteOther with the item's
 * ids. The adapter itself never modifies mList.
 */
package com.galnevo.converge.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.VisaMockInterviewOtherAdmitDetail;
import com.galnevo.converge.fragment.VisaApplicationUniversityDecisionFragment;

import java.util.List;

public class VisaMockOtherUniAppliedAdapter extends RecyclerView.Adapter<VisaMockOtherUniAppliedAdapter.LoadArticleViewHolder> {


    private LayoutInflater inflater;
    private Context mContext;
    private List<VisaMockInterviewOtherAdmitDetail> mList;
    private VisaApplicationUniversityDecisionFragment mfragment;

    public VisaMockOtherUniAppliedAdapter(Context mContext, List<VisaMockInterviewOtherAdmitDetail> mList, VisaApplicationUniversityDecisionFragment mfragment) {
        this.mContext = mContext;
        this.mList = mList;
        this.mfragment = mfragment;
    }

    @NonNull
    @Override
    public LoadArticleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_visa_mock_other_uni, parent, false);
        return new LoadArticleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final LoadArticleViewHolder holder, int position) {
        holder.update(position);

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Builds a one-button message dialog from dialog_message_layout. Because it is not cancelable,
     * back presses and outside taps do nothing, and the OK button is the only way to close it.
     */
    private void showpopup(String msg) {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_message_layout);
        TextView txt_header = dialog.findViewById(R.id.txt_header);
        txt_header.setText("Message");
        TextView txt_message = dialog.findViewById(R.id.txt_message);
        txt_message.setText(msg);
        Button btn_ok = dialog.findViewById(R.id.btn_ok);
        btn_ok.setText("OK");
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.adapter_visa_mock_other_uni;
    }

    public class LoadArticleViewHolder extends RecyclerView.ViewHolder {
        EditText et_other_uname, et_other_cname, et_other_decision;
        ImageButton img_edit, img_delete;

        public LoadArticleViewHolder(@NonNull View view) {
            super(view);
            et_other_uname = view.findViewById(R.id.et_university_name_other);
            et_other_cname = view.findViewById(R.id.et_course_name_other);
            et_other_decision = view.findViewById(R.id.et_decision);
            img_edit = view.findViewById(R.id.img_edit_other);
            img_delete = view.findViewById(R.id.img_delete_other);
        }


        /**
         * Filling the text and wiring the listeners sit in separate try blocks, so an exception
         * while reading the item's text fields still lets the listeners be attached. Each listener
         * captures the bind-time position and reads mList at that index when clicked.
         */
        public void update(final int position) {
            try {

                et_other_uname.setText(mList.get(position).getAdmits_orguniversityname());
                et_other_cname.setText(mList.get(position).getAdmits_universityactcourse());
                et_other_decision.setText(mList.get(position).getAdmits_universityorgdecision());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                et_other_decision.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A null decision id leads to the message asking for the course and
                        // department to be updated first; only a non-null id is passed to
                        // getUniversityDeadlines.
                        if (mList.get(position).getAdmitsUniversitydecisionid() != null)
                            mfragment.getUniversityDeadlines(mList.get(position).getAdmitsUniversitydecisionid());
                        else
                            showpopup("Please update the course and department to update the university decision.");
                    }
                });
                img_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the item's admits_universityname, university_actcourse and
                        // universitydecision values with the mode string "update". These are
                        // different getters from the three used to fill the displayed fields.
                        mfragment.showAdd(mList.get(position).getAdmits_universityname(), mList.get(position).getAdmits_university_actcourse(),
                                mList.get(position).getAdmits_universitydecision(), "update");
                    }
                });
                img_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The confirmation dialog is rebuilt on every tap, stretched to full width
                        // and made non-cancelable, so the user must choose Delete or Cancel to
                        // close it.
                        final Dialog dialog = new Dialog(mContext);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.dialog_delete_layout);
                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        TextView txt_header = dialog.findViewById(R.id.txt_header);
                        txt_header.setText("Alert");
                        TextView txt_message = dialog.findViewById(R.id.txt_message);
                        txt_message.setVisibility(View.VISIBLE);
                        txt_message.setText("Are you sure you want to delete ?");
                        txt_message.setGravity(Gravity.CENTER_HORIZONTAL);
                        Button btn_postive = dialog.findViewById(R.id.btn_positive);
                        btn_postive.setText("Delete");
                        btn_postive.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // deleteOther is called with the ids of the item at the captured
                                // position before the dialog is dismissed. Cancel only dismisses.
                                mfragment.deleteOther(mList.get(position).getIds());
                                dialog.dismiss();

                            }
                        });
                        Button btn_negative = dialog.findViewById(R.id.btn_negative);
                        btn_negative.setText("Cancel");
                        btn_negative.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
