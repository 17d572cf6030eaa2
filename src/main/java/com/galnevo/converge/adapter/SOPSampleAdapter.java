/*
 * Lists SOP customisation entries, each row showing specialization, essay, university and a
 * coloured status, and offers per-row actions. Edit opens SOPCustomizationAddActivity with the
 * entry's fields; delete and confirm each ask through a two-button dialog before passing the
 * entry's meta id to SOPAdditionalFragment; chat asks the hosting CustomizedEssayActivity for a
 * detail listing. An entry's confirmed flag decides which of these actions are visible, and each
 * bind resets every listener and visibility for the recycled holder.
 */
package com.galnevo.converge.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.CustomizedEssayActivity;
import com.galnevo.converge.activity.SOPCustomizationAddActivity;
import com.galnevo.converge.dataset.SOPCustomisationDataDetail;
import com.galnevo.converge.fragment.SOPAdditionalFragment;

import java.util.List;

public class SOPSampleAdapter extends RecyclerView.Adapter<SOPSampleAdapter.ArticleViewHolder> {

    private Context mContext;
    private List<SOPCustomisationDataDetail> mPackageList;

    /**
     * Must be non-null before a delete or confirm dialog's positive button is pressed, since both
     * call into it.
     */
    public SOPAdditionalFragment mFragment;

    private LayoutInflater inflater;

    /**
     * The inflater is built here from the passed context, so the null check in onCreateViewHolder
     * normally finds it already set.
     */
    public SOPSampleAdapter(Context context, List<SOPCustomisationDataDetail> packageList, SOPAdditionalFragment mFragment) {
        this.mContext = context;
        inflater= LayoutInflater.from(mContext);
        this.mPackageList = packageList;
        this.mFragment = mFragment;

    }
    @Override
    public ArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // The view type carries the layout resource id, passed straight to inflate without
        // attaching to the parent.
        return new ArticleViewHolder(inflater.inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(ArticleViewHolder holder, int position) {
        holder.update(position);

    }

    @Override
    public int getItemCount() {
        return mPackageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Single row type; the layout id doubles as the view type.
        return R.layout.sop_custom_child;
    }

    public class ArticleViewHolder extends RecyclerView.ViewHolder {

        TextView txt_course_value, txt_doc_value, txtUniversity, txtStatus;
        RelativeLayout rl_confirm, rl_chat;
        ImageView iv_delete,  iv_edit;
        /**
         * The layout's original status colours, kept so rows whose status is neither "New" nor
         * "Ongoing" can get them back after a recycled holder was tinted.
         */
        ColorStateList statusDefaultColors;


        public ArticleViewHolder(View itemView) {

            super(itemView);

            txt_course_value = (TextView) itemView.findViewById(R.id.txt_course_value);
            txt_doc_value = (TextView) itemView.findViewById(R.id.txt_doc_value);
            txtUniversity = (TextView) itemView.findViewById(R.id.txtUniversity);
            iv_delete = (ImageView) itemView.findViewById(R.id.iv_delete);
            rl_confirm = (RelativeLayout) itemView.findViewById(R.id.rl_confirm);
            rl_chat = (RelativeLayout) itemView.findViewById(R.id.rl_chat);
            txtStatus = (TextView) itemView.findViewById(R.id.txtStatus);
            // Captured right after lookup, before any bind has changed the text colour.
            statusDefaultColors = txtStatus.getTextColors();
            iv_edit = (ImageView) itemView.findViewById(R.id.iv_edit);
        }

        public void update(int position) {

            txt_course_value.setText(mPackageList.get(position).getSpecialization());

            txt_doc_value.setText(mPackageList.get(position).getEssay());

            txtUniversity.setText(mPackageList.get(position).getUniversity());

            txtStatus.setText(mPackageList.get(position).getStatus());
            // A new listener is set on each bind and captures the position at bind time, so it
            // reads whatever entry sits at that index when tapped.
            iv_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, SOPCustomizationAddActivity.class);
                    intent.putExtra("module", "editadditional");
                    intent.putExtra("university", mPackageList.get(position).getUniversity());
                    intent.putExtra("course", mPackageList.get(position).getSpecialization());
                    intent.putExtra("doctype", mPackageList.get(position).getEssay());
                    intent.putExtra("comment", mPackageList.get(position).getComment());
                    intent.putExtra("id", mPackageList.get(position).getMetaId());
                    // The confirmed state is read from the delete icon's visibility, which the
                    // block below sets from getIsConfirmed; for example an entry with "TRUE"
                    // leaves the icon INVISIBLE, so isConfirm is true.
                    if(iv_delete.getVisibility()==View.INVISIBLE){
                        intent.putExtra("isConfirm", true);
                    }else{
                        intent.putExtra("isConfirm", false);
                    }

                    mContext.startActivity(intent);
                }
            });
            // Only "New" (green) and "Ongoing" (dark yellow) set a colour, matched
            // case-insensitively. Any other status gets the layout's default colour back.
            if(mPackageList.get(position).getStatus().equalsIgnoreCase("New")){
                txtStatus.setTextColor(mContext.getResources().getColor(R.color.green));
            }else if(mPackageList.get(position).getStatus().equalsIgnoreCase("Ongoing")){
                txtStatus.setTextColor(mContext.getResources().getColor(R.color.darkyellow));
            }else{
                txtStatus.setTextColor(statusDefaultColors);
            }

            // Null-safe; only the string "true", in any case, counts as confirmed, and null or any
            // other value leaves the row editable. Every branch sets all four views because
            // holders are recycled.
            if (mPackageList.get(position).getIsConfirmed() != null && mPackageList.get(position).getIsConfirmed().equalsIgnoreCase("true")){
                iv_delete.setVisibility(View.INVISIBLE);
                iv_edit.setVisibility(View.INVISIBLE);
                rl_confirm.setVisibility(View.GONE);
                rl_chat.setVisibility(View.VISIBLE);
            }else {
                iv_delete.setVisibility(View.VISIBLE);
                iv_edit.setVisibility(View.VISIBLE);
                rl_confirm.setVisibility(View.VISIBLE);
                rl_chat.setVisibility(View.GONE);
            }

            iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A fresh dialog is built on each tap; it is not cancelable, so only its two
                    // buttons close it.
                    final Dialog dialog = new Dialog(mContext);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_twobutton_layout);
                    // Applied after setContentView so the dialog spans the full width and wraps
                    // its content height.
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    TextView headTxt = dialog.findViewById(R.id.txt_header);
                    headTxt.setText("Alert");
                    TextView msg = dialog.findViewById(R.id.txt_message);
                    msg.setText("Are you sure you want to delete this entry?");
                    msg.setVisibility(View.VISIBLE);
                    Button ok = (Button) dialog.findViewById(R.id.btn_positive);
                    ok.setText("Delete");
                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            // The dialog closes before the callback; the adapter never removes the
                            // entry from its list itself.
                            dialog.dismiss();
                            mFragment.deleteCustomisationSOP(mPackageList.get(position).getMetaId());
                        }
                    });

                    Button cancel = (Button) dialog.findViewById(R.id.btn_negative);
                    cancel.setText("Cancel");
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }


            });

            // Same dialog flow as delete, but the positive button asks the fragment to confirm the
            // entry by its meta id.
            rl_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Dialog dialog = new Dialog(mContext);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_twobutton_layout);
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    TextView headTxt = dialog.findViewById(R.id.txt_header);
                    headTxt.setText("Alert");
                    TextView msg = dialog.findViewById(R.id.txt_message);
                    msg.setText("Are you sure you want to confirm?");
                    msg.setVisibility(View.VISIBLE);
                    Button ok = (Button) dialog.findViewById(R.id.btn_positive);
                    ok.setText("Yes");
                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            // Dismissed first, then the fragment is asked to confirm; the list is
                            // not changed here.
                            dialog.dismiss();

                            mFragment.confirmCustomisationSOP(mPackageList.get(position).getMetaId());
                        }
                    });

                    Button cancel = (Button) dialog.findViewById(R.id.btn_negative);
                    cancel.setText("Cancel");
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            });

            // The context must be a CustomizedEssayActivity, otherwise the cast throws
            // ClassCastException when chat is tapped.
            rl_chat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((CustomizedEssayActivity)mContext).getAdditionalDetailListing(mPackageList.get(position).getSpecializationId(), mPackageList.get(position).getUniversityId(), mPackageList.get(position).getMachineName());
                }
            });

        }
    }

}
