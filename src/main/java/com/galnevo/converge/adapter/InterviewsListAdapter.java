/*
 * Shows interview records as RecyclerView rows and routes each row's actions back to the hosting
 * fragment. Most text fields hold an underscore-joined value, and a row shows only the part before
 * the first underscore. Date and time are tinted by whether the record is upcoming or past. Past
 * rows either show the saved interview feedback or offer a button to add it. Edit, delete and
 * feedback controls are limited to user group "6", which is read from the fragment's usergroup
 * field and, for the type and date taps, from the session.
 */
package com.galnevo.converge.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.ColorFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.InterviewsDataDetail;
import com.galnevo.converge.fragment.InterviewUniversityinterviewsFragment;
import com.galnevo.converge.util.SessionManagement;

import java.util.List;

/**
 * Holds the caller's list by reference, so the rows follow whatever that list holds each time they
 * are bound; a null list gives zero rows.
 */
public class InterviewsListAdapter extends RecyclerView.Adapter<InterviewsListAdapter.ModuleViewHolder> {
    private  LayoutInflater inflater;
    private List<InterviewsDataDetail> mList;
    private Context mContext;
    SessionManagement msession;
    InterviewUniversityinterviewsFragment mfragment;
    private final String AdapterPosition = "AdapterPosition";



    /**
     * The fragment receives every row action and supplies usergroup, so it must be non-null before
     * any row is bound.
     */
    public InterviewsListAdapter(Context c, List<InterviewsDataDetail> list, InterviewUniversityinterviewsFragment fragment, SessionManagement msession) {
        mContext = c;
        mList = list;
        mfragment = fragment;
        this.msession = msession;
    }

    @Override
    public ModuleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Created once from the parent's context on the first call and reused for every later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(viewGroup.getContext());
        }
        // The view type i is the layout resource id from getItemViewType, so it is inflated
        // directly; with a null root, the layout params on the XML root element are not applied.
        return new ModuleViewHolder(inflater.inflate(i, null, false));
    }

    @Override
    public void onBindViewHolder(ModuleViewHolder holder, int position) {

        // The holder rebinds everything here, including fresh click listeners that capture this
        // position.
        holder.update(position);

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses one layout, and returning its id as the view type lets onCreateViewHolder
        // inflate it without a lookup.
        return R.layout.adapter_interviews_list;
    }


    public class ModuleViewHolder extends RecyclerView.ViewHolder {
        TextView txt_cname, txt_uname, txt_type, txt_date, txt_time, txt_dep_name, txt_specilization_name, txt_feedback, txt_readmore, txt_readless;
        ImageView img_delete, img_edit, img_calender, img_time;
        Button btn_feedback;
        LinearLayout ll_feedback_detail, ll_date_time;
        View view;
        String[] exp;
        /**
         * Saved from the freshly inflated views so that a recycled row tinted for an upcoming date
         * can be put back to the layout's own look.
         */
        ColorFilter defaultTimeFilter, defaultCalenderFilter;
        ColorStateList defaultTimeColors, defaultDateColors;

        public ModuleViewHolder(View itemView) {
            super(itemView);
            img_delete = itemView.findViewById(R.id.img_adapter_sa_delete);
            img_edit = itemView.findViewById(R.id.img_adapter_sa_edit);
            img_calender = itemView.findViewById(R.id.img_calender);
            img_time = itemView.findViewById(R.id.img_time);
            txt_uname = itemView.findViewById(R.id.txt_adapter_uname);
            txt_cname = itemView.findViewById(R.id.txt_adapter_cname);
            txt_type = itemView.findViewById(R.id.txt_adapter_type);
            txt_date = itemView.findViewById(R.id.txt_date);
            txt_time = itemView.findViewById(R.id.txt_time);
            txt_dep_name = itemView.findViewById(R.id.txt_dep_name);
            txt_specilization_name = itemView.findViewById(R.id.txt_specilization_name);
            txt_feedback = itemView.findViewById(R.id.txt_feedback);
            txt_readmore = itemView.findViewById(R.id.txt_readmore);
            txt_readless = itemView.findViewById(R.id.txt_readless);
            btn_feedback = itemView.findViewById(R.id.btn_feedback_exp);
            ll_feedback_detail = itemView.findViewById(R.id.ll_feeback_detail);
            ll_date_time = itemView.findViewById(R.id.ll_date_time);
            view = itemView.findViewById(R.id.view);
            defaultTimeFilter = img_time.getColorFilter();
            defaultCalenderFilter = img_calender.getColorFilter();
            defaultTimeColors = txt_time.getTextColors();
            defaultDateColors = txt_date.getTextColors();
            // The feedback block, divider and button start hidden; update decides per row whether
            // to show them.
            ll_feedback_detail.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            btn_feedback.setVisibility(View.GONE);


        }

        /**
         * The listeners set below read mList.get(pos) when clicked, not when bound, so they act on
         * whatever record is at that index at click time.
         */
        public void update(int pos) {
            img_edit.setVisibility(View.GONE);


            // Compares the group as a case-insensitive string; the same check runs again at the
            // end of update, because the past-date branch can make btn_feedback visible again.
            if (!mfragment.usergroup.equalsIgnoreCase("6")) {
                img_edit.setVisibility(View.GONE);
                img_delete.setVisibility(View.GONE);
                btn_feedback.setVisibility(View.GONE);
            }
            // The value before the first underscore is shown, so "Name_12" shows "Name"; a null
            // field throws inside the try and the text is cleared.
            try {
                String[] str = mList.get(pos).getInterviews_universityname().split("_");
                txt_uname.setText(str[0]);
            } catch (Exception e) {
                txt_uname.setText("");
                e.printStackTrace();
            }

            try {
                String[] str = mList.get(pos).getInterviews_department().split("_");
                txt_dep_name.setText(str[0]);
            } catch (Exception e) {
                txt_dep_name.setText("");
                e.printStackTrace();
            }

            try {
                String[] str = mList.get(pos).getInterviews_specialization().split("_");
                txt_specilization_name.setText(str[0]);
            } catch (Exception e) {
                txt_specilization_name.setText("");
                e.printStackTrace();
            }

            try {
                String[] str = mList.get(pos).getInterviews_type().split("_");
                txt_type.setText(str[0]);
            } catch (Exception e) {
                txt_type.setText("");
                e.printStackTrace();
            }

            try {
                // The course name is null-checked explicitly and shows empty text when null.
                if(mList.get(pos).getInterviews_coursename() != null){
                    String[] str = mList.get(pos).getInterviews_coursename().split("_");
                    txt_cname.setText(str[0]);
                } else {

                    txt_cname.setText("");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Date and time are shown as returned, without splitting.
                txt_date.setText(mList.get(pos).getDate());
                txt_time.setText(mList.get(pos).getTime());
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {

                // "0" marks an upcoming interview: date and time get the accent colour and no
                // feedback controls are shown. Any other value falls to the past branch.
                if (mList.get(pos).getIs_pastdate().equals("0")) {
                    img_edit.setVisibility(View.INVISIBLE);
                    // MULTIPLY blends the accent colour with the icon's own pixels rather than
                    // replacing them.
                    img_time.setColorFilter(ContextCompat.getColor(mContext, R.color.colorAccent), android.graphics.PorterDuff.Mode.MULTIPLY);
                    img_calender.setColorFilter(ContextCompat.getColor(mContext, R.color.colorAccent), android.graphics.PorterDuff.Mode.MULTIPLY);
                    txt_time.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                    txt_date.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                    ll_feedback_detail.setVisibility(View.GONE);
                    btn_feedback.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);
                } else {
                    img_edit.setVisibility(View.INVISIBLE);
                    // Restores the saved defaults so a recycled row that was last tinted for an
                    // upcoming date does not keep the accent colour.
                    img_time.setColorFilter(defaultTimeFilter);
                    img_calender.setColorFilter(defaultCalenderFilter);
                    txt_time.setTextColor(defaultTimeColors);
                    txt_date.setTextColor(defaultDateColors);
                    try {
                        if (mList.get(pos).getInterviews_experience() != null) {
                            img_edit.setVisibility(View.INVISIBLE);
                            // Experience is stored as text_id, and exp is kept on the holder for
                            // the read more and read less listeners. For "Good talk_42", exp[0] is
                            // "Good talk" and exp[1] is "42".
                            exp = mList.get(pos).getInterviews_experience().split("_");
                            // An empty text part means no feedback has been written yet. For
                            // "_42", split keeps the leading empty string, so exp[0] is "" and the
                            // add button is shown.
                            if (exp[0].equals("")) {
                                btn_feedback.setVisibility(View.VISIBLE);
                                ll_feedback_detail.setVisibility(View.GONE);
                                view.setVisibility(View.GONE);
                            } else {
                                btn_feedback.setVisibility(View.GONE);
                                ll_feedback_detail.setVisibility(View.VISIBLE);
                                view.setVisibility(View.VISIBLE);
                                // Longer text is cut to its first 160 characters with read more
                                // shown; a 200-character entry shows characters 0 to 159.
                                if (exp[0].length() > 160) {
                                    txt_feedback.setText(exp[0].substring(0, 160));
                                    txt_readmore.setVisibility(View.VISIBLE);
                                    // INVISIBLE rather than GONE keeps the toggle's space
                                    // reserved, so the row does not shift when it is swapped with
                                    // read more.
                                    txt_readless.setVisibility(View.INVISIBLE);
                                } else {
                                    txt_feedback.setText(exp[0]);
                                    txt_readmore.setVisibility(View.GONE);
                                    txt_readless.setVisibility(View.GONE);

                                }
                            }
                        } else {
                            // A null experience is handled like an empty one: the add button is
                            // offered.
                            btn_feedback.setVisibility(View.VISIBLE);
                            ll_feedback_detail.setVisibility(View.GONE);
                            view.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();

            }


            // Expands to the full exp[0] kept from the last bind and swaps which toggle is
            // visible.
            txt_readmore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    txt_feedback.setText(exp[0]);
                    txt_readmore.setVisibility(View.INVISIBLE);
                    txt_readless.setVisibility(View.VISIBLE);

                }
            });

            txt_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // This tap checks the session's user group, not the fragment's usergroup
                    // field.
                    if (msession.getUserGroup().equalsIgnoreCase("6")) {
                        String date = "";
                        try {
                            if (mList.get(pos).getInterviews_date() != null) {

                                // Takes the part after the first underscore of the type. If the
                                // type has no underscore, the index throws, the catch swallows it,
                                // and "" is passed on.
                                date = mList.get(pos).getInterviews_type().split("_")[1];


                            }

                        } catch (Exception e) {
                        }
                        // The other arguments are the raw, unsplit fields, so the fragment gets
                        // the full underscore-joined values.
                        mfragment.showInterviewType(mList.get(pos).getInterviews_date(), mList.get(pos).getInterviews_universityname(), date, mList.get(pos).getInterviews_coursename(), mList.get(pos).getIds(), mList.get(pos).getInterviews_department(), mList.get(pos).getInterviews_specialization());


                    }
                }

            });

            ll_date_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    if (msession.getUserGroup().equalsIgnoreCase("6")) {
                        String iscompleted = "";
                        try {
                            if (mList.get(pos).getInterviews_date() != null) {

                                // Takes the part after the first underscore of the stored date
                                // field, or "" when the date is null or has no second part.
                                iscompleted = mList.get(pos).getInterviews_date().split("_")[1];


                            }

                        } catch (Exception e) {
                        }
                        // Passes the date and time as currently displayed, the mode "update", and
                        // the raw fields of the record.
                        mfragment.showDatePicker(txt_date.getText().toString(), txt_time.getText().toString(), "update"
                                , mList.get(pos).getInterviews_universityname()
                                , mList.get(pos).getInterviews_type(), mList.get(pos).getInterviews_coursename(), mList.get(pos).getIds(), mList.get(pos).getInterviews_department(), mList.get(pos).getInterviews_specialization(), iscompleted);


                    }
                }

            });


            txt_readless.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Collapses with the same 160-character rule used during binding.
                    if (exp[0].length() > 160) {
                        txt_feedback.setText(exp[0].substring(0, 160));
                        txt_readmore.setVisibility(View.VISIBLE);
                        txt_readless.setVisibility(View.INVISIBLE);
                    } else {
                        txt_feedback.setText( exp[0]);
                        txt_readmore.setVisibility(View.GONE);
                        txt_readless.setVisibility(View.GONE);

                    }

                }
            });


            btn_feedback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The local exp shadows the field. With "_42" stored, this calls
                    // showFeedbackAdd("42", ""); with null experience, it passes a null experience
                    // id and the record's id instead.
                    if (mList.get(pos).getInterviews_experience() != null) {
                        String[] exp = mList.get(pos).getInterviews_experience().split("_");
                        showFeedbackAdd(exp[1], "");
                    } else {
                        showFeedbackAdd(null, mList.get(pos).getIds());
                    }
                }
            });

            img_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String uname = mList.get(pos).getInterviews_universityname();
                    String cname = mList.get(pos).getInterviews_coursename();
                    String type = mList.get(pos).getInterviews_type();
                    String date = mList.get(pos).getInterviews_date();
                    String id = mList.get(pos).getIds();
                    // Opens the fragment's add or edit form in "Update" mode with the raw record
                    // fields.
                    mfragment.showAdd(uname, cname, type, date, id, "Update");
                }
            });

            img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog cannot be cancelled, so it closes only through its two buttons.
                    final Dialog dialog = new Dialog(mContext);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_delete_layout);

                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    TextView heading = dialog.findViewById(R.id.txt_header);
                    heading.setText("Alert");

                    TextView message = dialog.findViewById(R.id.txt_message);
                    message.setVisibility(View.VISIBLE);
                    message.setText("Are you sure you want to delete this record?");
                    message.setGravity(Gravity.CENTER_HORIZONTAL);

                    Button btn_positive = dialog.findViewById(R.id.btn_positive);
                    btn_positive.setText("Delete");
                    btn_positive.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // Delete hands the id together with the raw date, university and type
                            // fields to the fragment, then closes the dialog.
                            mfragment.deleteInterviews(mList.get(pos).getIds(), mList.get(pos).getInterviews_date(), mList.get(pos).getInterviews_universityname(), mList.get(pos).getInterviews_type());
                            dialog.dismiss();
                        }
                    });

                    Button btn_negative = dialog.findViewById(R.id.btn_negative);
                    btn_negative.setText("Cancel");
                    btn_negative.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                }
            });


            // Runs last so it overrides any visibility set above for users outside group "6".
            if (!mfragment.usergroup.equalsIgnoreCase("6")) {
                img_edit.setVisibility(View.GONE);
                img_delete.setVisibility(View.GONE);
                btn_feedback.setVisibility(View.GONE);
            }
        }


        /**
         * Opens a full-screen feedback editor for group "6" only. Exactly one of ExpID and Ids
         * carries a value, depending on whether an experience record already exists, and both are
         * passed unchanged to addExperience.
         */
        private void showFeedbackAdd(final String ExpID, final String Ids) {
            if (mfragment.usergroup.equalsIgnoreCase("6")) {
                final Dialog dialog = new Dialog(mContext, R.style.AppTheme);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_feedback_add);
                dialog.setCancelable(false);

                Window window = dialog.getWindow();
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.setBackgroundDrawableResource(R.color.colorPrimary);
                // ADJUST_RESIZE shrinks the window above the keyboard, and STATE_VISIBLE opens the
                // keyboard when the dialog appears.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

                dialog.show();

                ImageView img_back = dialog.findViewById(R.id.img_back);
                Button btn_submit = dialog.findViewById(R.id.btn_submit);
                final EditText et_feedback = dialog.findViewById(R.id.et_feedback);

                img_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                btn_submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Empty input is refused with a toast and the dialog stays open; otherwise
                        // the text is sent and the dialog closes.
                        if (!TextUtils.isEmpty(et_feedback.getText().toString())) {
                            mfragment.addExperience(et_feedback.getText().toString(), ExpID
                                    , Ids);
                            dialog.dismiss();
                        } else {
                            Toast.makeText(mContext, "Please add your Interview experience", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                        // The back key closes the dialog. Returning false leaves the event
                        // unconsumed, so default handling still runs.
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            dialog.dismiss();
                        }

                        return false;
                    }
                });
            }
        }
    }
}
