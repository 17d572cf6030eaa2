/*
 * Lists SOP customisation requests, each row showing the specialisation, essay type, university
 * and an uppercased, colour-coded status. The row's isConfirmed value switches between two sets of
 * controls: unconfirmed rows offer edit, delete and confirm, and confirmed rows offer only chat.
 * Edit opens SOPCustomizationAddActivity with the row's fields. Delete and confirm each show a
 * two-button dialog and, on the positive button, call the fragment's deleteCustomisationSOP or
 * confirmCustomisationSOP with the row's meta id. Chat calls getCustomizedDetailListing on the
 * hosting activity. Every listener is set again on each bind and reads the list by the position
 * captured at that bind.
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
import com.galnevo.converge.fragment.SOPCustomizationFragment;

import java.util.List;

public class SOPCustomizationAdapter extends RecyclerView.Adapter<SOPCustomizationAdapter.ArticleViewHolder> {
    /**
     * Receives the delete and confirm requests, so it must be non-null before either dialog's
     * positive button is pressed.
     */
    public SOPCustomizationFragment mFragment;
    private Context mContext;
    private List<SOPCustomisationDataDetail> mPackageList;
    private LayoutInflater inflater;

    public SOPCustomizationAdapter(Context context, List<SOPCustomisationDataDetail> listSOP, SOPCustomizationFragment fragment) {
        this.mContext = context;
        // The inflater comes from the constructor's context here, so the lazy branch in
        // onCreateViewHolder does not replace it.
        this.inflater = LayoutInflater.from(mContext);
        this.mPackageList = listSOP;
        this.mFragment = fragment;
    }

    @Override
    public ArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // viewType carries the layout id returned by getItemViewType.
        View curView = inflater.inflate(viewType, parent, false);
        return new ArticleViewHolder(curView);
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
        return R.layout.sop_custom_child;
    }

    public class ArticleViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rl_confirm, rl_chat;
        TextView txt_course_value, txt_doc_value, txtUniversity, txtStatus;
        ImageView iv_edit, iv_delete;
        /**
         * Captured from the layout before any bind recolours the view, so a recycled row can be
         * reset to its original colour.
         */
        private final ColorStateList defaultStatusColors;

        public ArticleViewHolder(View itemView) {
            super(itemView);
            txt_course_value = itemView.findViewById(R.id.txt_course_value);
            txt_doc_value = itemView.findViewById(R.id.txt_doc_value);
            txtUniversity = itemView.findViewById(R.id.txtUniversity);
            txtStatus = itemView.findViewById(R.id.txtStatus);
            defaultStatusColors = txtStatus.getTextColors();
            iv_delete = itemView.findViewById(R.id.iv_delete);
            iv_edit = itemView.findViewById(R.id.iv_edit);
            rl_confirm = itemView.findViewById(R.id.rl_confirm);
            rl_chat = itemView.findViewById(R.id.rl_chat);
        }

        public void update(final int position) {
            txt_course_value.setText(mPackageList.get(position).getSpecialization());
            txt_doc_value.setText(mPackageList.get(position).getEssay());
            txtUniversity.setText(mPackageList.get(position).getUniversity());
            // Status must be non-null. It is shown uppercased, and the checks below ignore case,
            // so "new", "New" and "NEW" all turn green.
            txtStatus.setText(mPackageList.get(position).getStatus().toUpperCase());

            // Only "New" and "Ongoing" set a colour. Any other status uses the layout's default
            // colour.
            txtStatus.setTextColor(defaultStatusColors);
            if (mPackageList.get(position).getStatus().equalsIgnoreCase("New")) {
                txtStatus.setTextColor(mContext.getResources().getColor(R.color.green));
            }

            // The two status tests exclude each other, so at most one colour override applies.
            if (mPackageList.get(position).getStatus().equalsIgnoreCase("Ongoing")) {
                txtStatus.setTextColor(mContext.getResources().getColor(R.color.darkyellow));
            }

            // isConfirmed is a string and must be non-null. Only a case-insensitive "true" selects
            // the confirmed layout; any other value, such as "yes" or "1", shows the unconfirmed
            // controls.
            if (mPackageList.get(position).getIsConfirmed().equalsIgnoreCase("true")) {
                // Delete is hidden with INVISIBLE rather than GONE, and the edit handler reads
                // exactly that state to send isConfirm true.
                iv_delete.setVisibility(View.INVISIBLE);
                iv_edit.setVisibility(View.GONE);
                rl_confirm.setVisibility(View.GONE);
                rl_chat.setVisibility(View.VISIBLE);
            } else {
                iv_delete.setVisibility(View.VISIBLE);
                iv_edit.setVisibility(View.VISIBLE);
                rl_confirm.setVisibility(View.VISIBLE);
                rl_chat.setVisibility(View.GONE);
            }

            // Setting a new listener on each bind replaces the one left by the previous row this
            // holder showed, so clicks act on the entry bound last.
            iv_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent iT = new Intent(mContext, SOPCustomizationAddActivity.class);
                    iT.putExtra("module", "editcustom");
                    // The edit screen receives the row's university, course, document type,
                    // comment and meta id under fixed extra keys, with "module" set to
                    // "editcustom".
                    iT.putExtra("university", mPackageList.get(position).getUniversity());
                    iT.putExtra("course", mPackageList.get(position).getSpecialization());
                    iT.putExtra("doctype", mPackageList.get(position).getEssay());
                    iT.putExtra("comment", mPackageList.get(position).getComment());
                    iT.putExtra("id", mPackageList.get(position).getMetaId());
                    // Maps the visibility set above back to a flag: INVISIBLE means isConfirmed
                    // was "true" at bind time.
                    if (iv_delete.getVisibility() == View.INVISIBLE) {
                        iT.putExtra("isConfirm", true);
                    } else {
                        iT.putExtra("isConfirm", false);
                    }
                    mContext.startActivity(iT);
                }
            });

            iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new dialog is built on each tap. setCancelable(false) blocks the back
                    // button and outside taps, so only the two buttons close it.
                    final Dialog dialog = new Dialog(mContext);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(false);
                    // dialog_twobutton_layout is shared with the confirm dialog. This variant
                    // hides the header, reveals the delete image and labels the positive button
                    // "Delete".
                    dialog.setContentView(R.layout.dialog_twobutton_layout);
                    dialog.getWindow().
                            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    TextView txt_header = dialog.findViewById(R.id.txt_header);
                    txt_header.setText("Alert");
                    txt_header.setVisibility(View.GONE);

                    ImageView img_delete = dialog.findViewById(R.id.img_delete);
                    img_delete.setVisibility(View.VISIBLE);

                    TextView txt_message = dialog.findViewById(R.id.txt_message);
                    txt_message.setText("Are you sure you want to delete?");
                    txt_message.setVisibility(View.VISIBLE);

                    final Button positive = dialog.findViewById(R.id.btn_positive);
                    positive.setText("Delete");
                    positive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Dismissing first closes the dialog before the fragment handles the
                            // delete for this row's meta id.
                            dialog.dismiss();
                            mFragment.deleteCustomisationSOP(mPackageList.get(position).getMetaId());
                        }
                    });
                    Button negative = dialog.findViewById(R.id.btn_negative);
                    negative.setText("Cancel");
                    negative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            });

            rl_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the same dialog layout and the same cancel behaviour as the delete
                    // dialog, but reveals img_confirm, asks for confirmation and labels the
                    // positive button "Submit".
                    final Dialog dialog = new Dialog(mContext);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_twobutton_layout);
                    dialog.getWindow().
                            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    TextView txt_header = dialog.findViewById(R.id.txt_header);
                    txt_header.setText("Alert");
                    txt_header.setVisibility(View.GONE);

                    ImageView img_confirm = dialog.findViewById(R.id.img_confirm);
                    img_confirm.setVisibility(View.VISIBLE);

                    TextView txt_message = dialog.findViewById(R.id.txt_message);
                    txt_message.setText("Are you sure you want to confirm?");
                    txt_message.setVisibility(View.VISIBLE);

                    final Button positive = dialog.findViewById(R.id.btn_positive);
                    positive.setText("Submit");
                    positive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // The fragment receives only the row's meta id.
                            mFragment.confirmCustomisationSOP(mPackageList.get(position).getMetaId());
                        }
                    });
                    Button negative = dialog.findViewById(R.id.btn_negative);
                    negative.setText("Cancel");
                    negative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            });

            rl_chat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The hosting context must be a CustomizedEssayActivity; any other context
                    // makes this cast throw ClassCastException when chat is tapped.
                    CustomizedEssayActivity customizedEssayActivity = (CustomizedEssayActivity) mContext;
                    // Passes the row's specialisation id, university id and machine name, in that
                    // order.
                    customizedEssayActivity.getCustomizedDetailListing(mPackageList.get(position).getSpecializationId(),
                            mPackageList.get(position).getUniversityId(), mPackageList.get(position).getMachineName());
                }
            });
        }
    }
}
