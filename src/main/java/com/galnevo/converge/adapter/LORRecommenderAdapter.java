/*
 * Lists letter-of-recommendation recommenders as cards showing status, academic type,
 * organisation, name, designation, relationship and counsellor, and routes each card's actions
 * back to the owning LORRecommenderFragment. Confirm, delete and unconfirm each open a dialog and
 * call the fragment's matching method only when the user taps done; edit calls the fragment
 * directly with the shown values. Opening a draft launches CustomActivity with the row's lor_id
 * and lor_type, and the counsellor action first copies several row fields into static Constant
 * fields. Which controls a card shows depends on the row's status string, the fragment's usergroup
 * and counsellorid, and Constant.task_assigned_to.
 */
package com.galnevo.converge.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.dataset.LORRecommenderDataDetail;
import com.galnevo.converge.fragment.LORRecommenderFragment;
import com.galnevo.converge.util.Constant;

import java.util.List;

public class LORRecommenderAdapter extends RecyclerView.Adapter<LORRecommenderAdapter.RecommenderViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Callback target for confirm, delete, unconfirm and edit, and the source of the usergroup and
     * counsellorid fields that update reads on every bind.
     */
    private LORRecommenderFragment mfragment;
    private List<LORRecommenderDataDetail> mList;

    public LORRecommenderAdapter(Context mContext, List<LORRecommenderDataDetail> mList, LORRecommenderFragment fragment) {
        this.mContext = mContext;
        mfragment = fragment;
        this.mList = mList;
    }

    @Override
    public RecommenderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // viewType carries the layout id from getItemViewType, so it is inflated as is; passing
        // parent with attach false gives the row the parent's layout params without adding it to
        // the parent.
        return new RecommenderViewHolder(inflater.inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(RecommenderViewHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // One view type for all rows; the value is the layout id that onCreateViewHolder inflates.
        return R.layout.adapter_lor_recommender;
    }

    public class RecommenderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView txt_lor_recommender_Consellor, txt_rc_status, txt_rc_academics, txt_rc_orgnisation, txt_rc_rc_name, txt_rc_designation, txt_lor_recommender_relation;
        private RelativeLayout rl_confirm, rl_unconfirm, rl_goto_lor;
        private ImageView img_delete, img_lor_recommender_edit;
        LinearLayout ll_counsellor;
        TextView txt_counsellor;
        /**
         * Captured once from the freshly inflated layout, so update can restore the original
         * status color after a recycled row was tinted green or dark yellow.
         */
        private final ColorStateList defaultStatusColors;

        public RecommenderViewHolder(final View itemView) {
            super(itemView);

            txt_rc_status = (TextView) itemView.findViewById(R.id.txt_lor_recommender_rcstatus);
            defaultStatusColors = txt_rc_status.getTextColors();
            txt_rc_academics = (TextView) itemView.findViewById(R.id.txt_lor_recommender_academic);
            txt_rc_orgnisation = (TextView) itemView.findViewById(R.id.txt_lor_recommender_rcorganisation);
            txt_rc_rc_name = (TextView) itemView.findViewById(R.id.txt_lor_recommender_rc_name);
            txt_rc_designation = (TextView) itemView.findViewById(R.id.txt_lor_recommender_rcdesignation);
            txt_lor_recommender_relation = (TextView) itemView.findViewById(R.id.txt_lor_recommender_relation);

            rl_confirm = (RelativeLayout) itemView.findViewById(R.id.rl_lor_recommender_confirm);
            rl_unconfirm = (RelativeLayout) itemView.findViewById(R.id.rl_lor_recommender_unconfirm);
            rl_goto_lor = (RelativeLayout) itemView.findViewById(R.id.rl_lor_recommender_goto_lor);

            img_delete = (ImageView) itemView.findViewById(R.id.img_lor_recommender_delete);
            img_lor_recommender_edit = (ImageView) itemView.findViewById(R.id.img_lor_recommender_edit);

            ll_counsellor = itemView.findViewById(R.id.ll_counsellor);
            txt_counsellor = itemView.findViewById(R.id.txt_counsellor);

            // Only these three controls route through onClick; unconfirm, relationship, edit and
            // counsellor get new listeners on every update call instead.
            rl_confirm.setOnClickListener(this);
            rl_goto_lor.setOnClickListener(this);
            img_delete.setOnClickListener(this);

        }

        @Override
        public void onClick(final View v) {
            // Read at click time, so it reflects moves since binding; it is NO_POSITION while the
            // row is being removed or the data changed without a layout pass yet.
            final int pos = getAdapterPosition();

            if (v.getId() == R.id.rl_lor_recommender_confirm) {
                final Dialog dialog = new Dialog(mContext);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.dialog_confirm_lor_recommender);
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.show();

                RelativeLayout rl_cancel = (RelativeLayout) dialog.findViewById(R.id.rl_dialog_confirmlor_Cancel);
                RelativeLayout rl_done = (RelativeLayout) dialog.findViewById(R.id.rl_dialog_confirmlor_Done);

                rl_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                rl_done.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // pos was fixed when the dialog opened; if the row had no valid position
                        // then, done only closes the dialog instead of indexing mList with -1.
                        if (pos == RecyclerView.NO_POSITION) {
                            dialog.dismiss();
                            return;
                        }
                        // The fragment receives the row's ids plus the name, organisation and
                        // designation taken from the list, not from the views.
                        mfragment.confirmLORRecommender(mList.get(pos).getIds(),
                                mList.get(pos).getLor_recommender_name(),
                                mList.get(pos).getLor_organisation_name(),
                                mList.get(pos).getLor_designation());
                        dialog.dismiss();
                    }
                });
            }
            if (v.getId() == R.id.img_lor_recommender_delete) {
                final Dialog dialog = new Dialog(mContext);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.dialog_delete_lor_recommender);
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.show();

                RelativeLayout rl_cancel = (RelativeLayout) dialog.findViewById(R.id.rl_dialog_deletelor_Cancel);
                RelativeLayout rl_done = (RelativeLayout) dialog.findViewById(R.id.rl_dialog_deletelor_Done);

                rl_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                rl_done.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (pos == RecyclerView.NO_POSITION) {
                            dialog.dismiss();
                            return;
                        }
                        // Deletion is keyed by the row's ids alone.
                        mfragment.deleteLORRecommender(mList.get(pos).getIds());
                        dialog.dismiss();
                    }
                });
            }
            // Unlike confirm and delete, this acts at once, and it is skipped entirely when the
            // row has no valid position.
            if (v.getId() == R.id.rl_lor_recommender_goto_lor && pos != RecyclerView.NO_POSITION) {
                Intent intent = new Intent(mContext, CustomActivity.class);
                intent.putExtra("lor_id", mList.get(pos).getLor_id());
                intent.putExtra("moduleid", "23");
                // The title is the recommender name followed by " 's Draft", so a name X gives "X
                // 's Draft".
                intent.putExtra("modulename",mList.get(pos).getLor_recommender_name() + " 's Draft");
                intent.putExtra("lor_type", mList.get(pos).getLor_academic());
                mContext.startActivity(intent);
            }
        }

        /**
         * pos is the bind position, and every listener created below captures it, so those
         * listeners index mList with the position the row had at bind time. Status and
         * relationship must be non-null because toUpperCase and length are called on them.
         */
        private void update(final int pos) {
            txt_rc_status.setText(mList.get(pos).getLor_recommender_status().toUpperCase());
            txt_rc_academics.setText(mList.get(pos).getLor_academic());
            txt_rc_orgnisation.setText(mList.get(pos).getLor_organisation_name());
            txt_rc_rc_name.setText(mList.get(pos).getLor_recommender_name());
            txt_rc_designation.setText(mList.get(pos).getLor_designation());
            txt_counsellor.setText(mList.get(pos).getCounsellor());
            // A recycled row starts from the layout's defaults; the status blocks below change
            // them.
            img_delete.setVisibility(View.VISIBLE);
            rl_confirm.setVisibility(View.VISIBLE);
            rl_goto_lor.setVisibility(View.VISIBLE);
            txt_rc_status.setTextColor(defaultStatusColors);

            // With status "-" the open-draft control is hidden; users outside usergroup "6" also
            // lose delete, confirm and unconfirm.
            if (mList.get(pos).getLor_recommender_status().equalsIgnoreCase("-")){
                rl_goto_lor.setVisibility(View.GONE);
                img_delete.setVisibility(View.VISIBLE);
                rl_confirm.setVisibility(View.VISIBLE);
                if (!mfragment.usergroup.equalsIgnoreCase("6")) {
                    rl_unconfirm.setVisibility(View.GONE);
                    img_delete.setVisibility(View.GONE);
                    rl_confirm.setVisibility(View.GONE);
                    ll_counsellor.setVisibility(View.VISIBLE);
                }
            }
            // The status checks compare ignoring case and are separate ifs, but the values are
            // distinct, so at most one of "-", "New" and "Ongoing" applies. A "New" row can be
            // deleted and opened but not confirmed, and its status turns green.
            if (mList.get(pos).getLor_recommender_status().equalsIgnoreCase("New")) {
                img_delete.setVisibility(View.VISIBLE);
                rl_confirm.setVisibility(View.GONE);
                rl_goto_lor.setVisibility(View.VISIBLE);
                if (!mfragment.usergroup.equalsIgnoreCase("6")) {
                    rl_unconfirm.setVisibility(View.GONE);
                    ll_counsellor.setVisibility(View.VISIBLE);
                }
                txt_rc_status.setTextColor(mContext.getResources().getColor(R.color.green));
            }
            // An "Ongoing" row cannot be deleted or confirmed; users outside group "6" are offered
            // unconfirm, subject to the permission check further down.
            if (mList.get(pos).getLor_recommender_status().equalsIgnoreCase("Ongoing")) {
                img_delete.setVisibility(View.GONE);
                rl_confirm.setVisibility(View.GONE);
                rl_goto_lor.setVisibility(View.VISIBLE);
                if (!mfragment.usergroup.equalsIgnoreCase("6")) {
                    rl_unconfirm.setVisibility(View.VISIBLE);
                    ll_counsellor.setVisibility(View.VISIBLE);

                }
                txt_rc_status.setTextColor(mContext.getResources().getColor(R.color.darkyellow));
            }

            // Sets the counsellor row's final visibility from the counsellor text alone, replacing
            // whatever the status blocks set; null or empty hides it.
            if (mList.get(pos).getCounsellor()!=null && !mList.get(pos).getCounsellor().isEmpty()){
                ll_counsellor.setVisibility(View.VISIBLE);
            }else {
                ll_counsellor.setVisibility(View.GONE);
            }

            // Completed rows only get the green status color; control visibility is left to the
            // defaults and the checks below.
            if (mList.get(pos).getLor_recommender_status().equalsIgnoreCase("Completed")) {
                txt_rc_status.setTextColor(mContext.getResources().getColor(R.color.green));
            }
            // Outside group "6", a user whose counsellorid differs from the static
            // Constant.task_assigned_to gets no delete, confirm, unconfirm or edit. Otherwise edit
            // is shown, and unconfirm survives only for an Ongoing row seen by a non-"6" user. For
            // example, group "3" with a matching id and status Ongoing keeps it, while group "6"
            // always hides it. The counsellor click below also writes Constant.task_assigned_to,
            // so its value can come from a row clicked earlier.
            if (!mfragment.usergroup.equalsIgnoreCase("6") &&
                    !mfragment.counsellorid.equalsIgnoreCase(Constant.task_assigned_to)) {
                img_delete.setVisibility(View.GONE);
                rl_confirm.setVisibility(View.GONE);
                rl_unconfirm.setVisibility(View.GONE);
                img_lor_recommender_edit.setVisibility(View.GONE);
            }else {
                img_lor_recommender_edit.setVisibility(View.VISIBLE);
                if (!mList.get(pos).getLor_recommender_status().equalsIgnoreCase("Ongoing")
                        || mfragment.usergroup.equalsIgnoreCase("6")) {
                    rl_unconfirm.setVisibility(View.GONE);
                }
            }
            // Relationships longer than 16 characters are cut to their first 16, padded with
            // spaces and followed by a bold grey "Read more" marker rendered from HTML. For
            // example, a 20-character text shows 16 characters, while one of exactly 16 shows in
            // full.
            String getrelationship = mList.get(pos).getLor_relationship();
            if (getrelationship.length() > 16) {
                String s = getrelationship.substring(0, 16) + "   ";
                txt_lor_recommender_relation.setText(Html.fromHtml(s + " <b> <font color='#9FA7B3'>Read more</font></b>"));
            } else {
                txt_lor_recommender_relation.setText(mList.get(pos).getLor_relationship());
            }
            // Users outside group "6" never see the open-draft control, whatever the status blocks
            // above set.
            if (!mfragment.usergroup.equalsIgnoreCase("6")) {
                rl_goto_lor.setVisibility(View.GONE);
            }
            // Set on each bind, so it captures this bind's pos; the confirm dialog layout is
            // reused with its message replaced, and done sends the row's status id rather than its
            // ids.
            rl_unconfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Dialog dialog = new Dialog(mContext);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(true);
                    dialog.setContentView(R.layout.dialog_confirm_lor_recommender);
                    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    dialog.show();

                    RelativeLayout rl_cancel = (RelativeLayout) dialog.findViewById(R.id.rl_dialog_confirmlor_Cancel);
                    RelativeLayout rl_done = (RelativeLayout) dialog.findViewById(R.id.rl_dialog_confirmlor_Done);
                    TextView txt_are_you_sure = dialog.findViewById(R.id.txt_message);

                    txt_are_you_sure.setText("Are you sure you want to unconfirm?");
                    rl_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    rl_done.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mfragment.unconfirmLORRecommender(mList.get(pos).getLor_recommender_status_id());
                            dialog.dismiss();
                        }
                    });
                }
            });

            txt_lor_recommender_relation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog opens only when the text carries the "Read more" marker, meaning
                    // it was truncated above, and it then shows the full relationship from the
                    // list.
                    if (txt_lor_recommender_relation.getText().toString().contains("Read more")){

                    final Dialog dialog = new Dialog(mContext);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(true);
                    dialog.setContentView(R.layout.dialog_readmore);
                    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    dialog.show();

                    TextView txt_are_you_sure = dialog.findViewById(R.id.txt_message);
                    Button ok = dialog.findViewById(R.id.btn_positive);

                    txt_are_you_sure.setText(mList.get(pos).getLor_relationship());
                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    }
                }
            });

            img_lor_recommender_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Academic type, organisation, name and designation are read back from the
                    // views, which update filled from the same row; the relationship comes from
                    // the list because its view may hold the truncated text.
                    mfragment.editLORRecommender(txt_rc_academics.getText().toString(),
                            txt_rc_orgnisation.getText().toString(),
                            txt_rc_rc_name.getText().toString(),
                            txt_rc_designation.getText().toString(),
                            mList.get(pos).getLor_relationship(),
                            mList.get(pos).getIds());

                }
            });
            ll_counsellor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Constant.log("nana",mList.get(pos).getLor_academic());
                    try {
                        // Each static Constant field is set in its own try, so a failing getter
                        // leaves that field at its previous value and the activity still starts;
                        // getTaskgrid_id is the one call left unguarded.
                        Constant.sub_group_value = mList.get(pos).getSub_group_val();
                        Constant.log("sub_group_val*uefcm:",Constant.sub_group_value);

                    } catch (Exception e) {
                        Constant.log("call111",e.toString());
                    }
                    Constant.taskgrid_id = mList.get(pos).getTaskgrid_id();
                    try {
                        Constant.task_for = mList.get(pos).getTask_for();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        Constant.task_assigned_to = mList.get(pos).getAssigned_to();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        Constant.qc_available = mList.get(pos).getQc_available();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Same four extras as the open-draft path in onClick, so both paths send
                    // CustomActivity identical values for a row.
                    Intent intent = new Intent(mContext, CustomActivity.class);
                    intent.putExtra("lor_id", mList.get(pos).getLor_id());
                    intent.putExtra("lor_type", mList.get(pos).getLor_academic());
                    intent.putExtra("modulename",mList.get(pos).getLor_recommender_name() + " 's Draft");
                    intent.putExtra("moduleid", "23");
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
