/*
 * Binds a list of course recommendation records to rows that show the course and specialization, a
 * read-info icon, a save/confirm icon and a delete icon, and turns taps on those icons into calls
 * on the owning fragment. Each row's look is set in update from the record's confirm and status
 * flags. The row background colour set there is read back by the click handlers as the record's
 * state: the confirm and delete dialogs open only on a plain white row. Which confirm path runs
 * depends on the fragment's usergroup and, outside group "6", on whether the session's counsellor
 * id matches Constant.task_assigned_to. Accepted actions go back through the fragment's
 * confirmRecommendation, unconfirmRecommendation, deleteRecommendation and
 * deleteSpecializationCounsellor methods.
 */
package com.galnevo.converge.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.CareerCounsellorReadInfoActivity;
import com.galnevo.converge.dataset.CounsellorRecommendDataDetail;
import com.galnevo.converge.fragment.CareerCounselorRecommendationsFragment;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;

import java.util.ArrayList;
import java.util.List;

public class CareerCounsellorReccomendationAdapter extends RecyclerView.Adapter<CareerCounsellorReccomendationAdapter.CareerCounsellorReccomendationViewHolder> {
    private final String TAG = CareerCounsellorReccomendationAdapter.class.getSimpleName();
    private LayoutInflater inflater;
    private Context mContext;
    private List<CounsellorRecommendDataDetail> mPackageList;
    /**
     * Read only in the save handler, where its counsellor id is compared with
     * Constant.task_assigned_to to decide whether this user may confirm or unconfirm.
     */
    SessionManagement session;

    /**
     * Owning fragment: supplies the usergroup string that selects the save and delete behaviour,
     * and receives the confirm, unconfirm and delete requests. It and its usergroup must be
     * non-null before any row is bound, since update calls equalsIgnoreCase on usergroup.
     */
    CareerCounselorRecommendationsFragment mfragment;

    /**
     * Stores the references as given. The list is read by index on every bind and every click, so
     * any change to it needs a matching RecyclerView notify call before rows are tapped.
     */
    public CareerCounsellorReccomendationAdapter(Context mContext, List<CounsellorRecommendDataDetail> mPackageList, CareerCounselorRecommendationsFragment mfragment, SessionManagement session) {
        this.mContext = mContext;
        this.mPackageList = mPackageList;
        this.mfragment = mfragment;
        this.session = session;
    }


    @NonNull
    @Override
    public CareerCounsellorReccomendationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The inflater is created once from the first parent's context and reused for every later
        // row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        // viewType is the layout resource id returned by getItemViewType, so it is passed straight
        // to inflate. The view is not attached here because RecyclerView adds it to the parent
        // itself.
        return new CareerCounsellorReccomendationViewHolder(inflater.inflate(viewType, null, false));
    }

    @Override
    public void onBindViewHolder(CareerCounsellorReccomendationViewHolder holder, int position) {
        // All binding, including the click listeners, happens in the holder, so each reuse of a
        // row rewires the listeners for the new position.
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the list shows no rows instead of failing.
        if (mPackageList != null) {
            return mPackageList.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, and returning its resource id lets onCreateViewHolder
        // use the view type directly as the layout to inflate.
        return R.layout.fragment_carrercounsellorrecomddetail;
    }


    /**
     * Looks up the row's views once per inflated row, so rebinding to another position only
     * updates content and listeners.
     */
    public class CareerCounsellorReccomendationViewHolder extends RecyclerView.ViewHolder {

        TextView txt_coursename, txt_specialization;
        ImageView iv_save, iv_delete, iv_readinfo;
        RelativeLayout rl_layout;


        public CareerCounsellorReccomendationViewHolder(View itemView) {
            super(itemView);

            txt_coursename = itemView.findViewById(R.id.txt_coursename);
            txt_specialization = itemView.findViewById(R.id.txt_specialization);
            iv_save = itemView.findViewById(R.id.iv_save);
            iv_delete = itemView.findViewById(R.id.iv_delete);
            iv_readinfo = itemView.findViewById(R.id.iv_readinfo);
            rl_layout = itemView.findViewById(R.id.rl_layout);


        }

        /**
         * Sets texts, colours and icons from the record at position, then installs fresh listeners
         * that capture that position. Every handler reads mPackageList at that index when tapped,
         * not when bound.
         */
        public void update(final int position) {
            // The selected course goes into the specialization view, and the specialization value
            // goes into the course name view below.
            txt_specialization.setText(mPackageList.get(position).getSelectCourse());

            if (mPackageList.get(position).getCounsellorConfirm() != null && mPackageList.get(position).getCounsellorConfirm().equalsIgnoreCase("1")) {
                if (mPackageList.get(position).getCounsellorConfirm().equalsIgnoreCase("1")) {

                    String text1 = mPackageList.get(position).getCourse_specialization_value();


                       // For a confirmed record with a named counsellor, the specialization value
                       // is drawn 1.2 times larger in black, followed by the counsellor in
                       // brackets. For example, value "X" with counsellor "Y" shows "X  (Y)" with
                       // only "X" enlarged.
                       if (mPackageList.get(position).getCounsellor()!=null &&!mPackageList.get(position).getCounsellor().isEmpty()){

                           String text2 = "  (" + mPackageList.get(position).getCounsellor() + ")";

                                    SpannableString ss1 = new SpannableString(text1);
                           ss1.setSpan(new RelativeSizeSpan(1.2f), 0, ss1.length(), 0); // set size


                           ss1.setSpan(new ForegroundColorSpan(Color.BLACK), 0, ss1.length(), 0);// set color

                           // Clearing first stops repeated binds of a recycled view from appending
                           // onto the previous row's text.
                           txt_coursename.setText("");

                           txt_coursename.append(ss1);
                           // text2 is a plain String with no spans, so it takes the TextView's
                           // current size and colour.
                           txt_coursename.append(text2);
                       }else {
                           // With no counsellor name, the value is shown plain, black at 16sp, the
                           // same as the unconfirmed case below.
                           txt_coursename.setText(mPackageList.get(position).getCourse_specialization_value());
                           txt_coursename.setTextColor(mContext.getResources().getColor(R.color.black));
                           txt_coursename.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                       }


                }
            } else {
                // An unconfirmed record or a null flag shows the value plain, black at 16sp.
                txt_coursename.setText(mPackageList.get(position).getCourse_specialization_value());
                txt_coursename.setTextColor(mContext.getResources().getColor(R.color.black));
                txt_coursename.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }

            // A status of "1" marks the row light blue with the saved icon; anything else,
            // including null, gives white with the unsaved icon. The click handlers below compare
            // the background with white, so these two colours also act as the row's saved state.
            if (mPackageList.get(position).getSpecializationStatus() != null && mPackageList.get(position).getSpecializationStatus().equalsIgnoreCase("1")) {
                if (mPackageList.get(position).getSpecializationStatus().equalsIgnoreCase("1")) {
                    rl_layout.setBackgroundColor(Color.parseColor("#DCE6F0"));
                    iv_save.setImageResource(R.mipmap.saveicon);
                }
            } else {
                rl_layout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                iv_save.setImageResource(R.mipmap.unsaveicon);
            }

            iv_readinfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, CareerCounsellorReadInfoActivity.class);
                    // Title, description and viewable flag are collected into three parallel
                    // lists, with index i of each coming from the same article entry. A null
                    // article list sends three empty lists.
                    ArrayList<String> stringTitle = new ArrayList<String>();
                    ArrayList<String> stringDesc = new ArrayList<String>();
                    ArrayList<String> stringViewable = new ArrayList<String>();
                    if (mPackageList.get(position).getArticlecontent() != null) {
                        for (int i = 0; i < mPackageList.get(position).getArticlecontent().size(); i++) {
                            stringTitle.add(mPackageList.get(position).getArticlecontent().get(i).getSubTitle());
                            stringDesc.add(mPackageList.get(position).getArticlecontent().get(i).getSubDescription());
                            stringViewable.add(mPackageList.get(position).getArticlecontent().get(i).getSubViewable());
                        }
                    }

                    intent.putStringArrayListExtra("title", stringTitle);
                    intent.putStringArrayListExtra("description", stringDesc);
                    intent.putStringArrayListExtra("subviewable", stringViewable);
                    intent.putExtra("course_id", mPackageList.get(position).getCourse_id());
                    intent.putExtra("specialization_id", mPackageList.get(position).getSpecialization_id());
                    intent.putExtra("featured_image", mPackageList.get(position).getFeatured_image());
                    mContext.startActivity(intent);
                }
            });

            // Outside usergroup "6", the delete icon shows only for counsellor-confirmed records.
            // For group "6" its visibility is not set here and stays as the layout or an earlier
            // bind left it.
            if (!mfragment.usergroup.equalsIgnoreCase("6")) {
                if ("1".equalsIgnoreCase(mPackageList.get(position).getCounsellorConfirm())) {
                    iv_delete.setVisibility(View.VISIBLE);
                } else {
                    iv_delete.setVisibility(View.GONE);
                }
            }

            // There are three outcomes. In group "6", a saved row shows a notice and a white row
            // asks to confirm. In other groups, only the session whose counsellor id equals
            // Constant.task_assigned_to may unconfirm a saved row or confirm a white one; anyone
            // else gets a toast.
            iv_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mfragment.usergroup.equalsIgnoreCase("6")) {
                        // Group "6" cannot unconfirm: a saved record gets only an information
                        // dialog whose two buttons both just close it.
                        if ("1".equalsIgnoreCase(mPackageList.get(position).getSpecializationStatus())) {
                            // requestWindowFeature must come before setContentView, which Android
                            // enforces. setCancelable(false) means the dialog closes only through
                            // its buttons.
                            final Dialog dialog = new Dialog(mContext);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setCancelable(false);
                            dialog.setContentView(R.layout.dialog_twobutton_layout);
                            // Width is set to fill the parent and height to wrap the content,
                            // applied through setLayout after the content view is set.
                            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            dialog.getWindow().setLayout(layoutParams.width, layoutParams.height);

                            TextView txt_header = dialog.findViewById(R.id.txt_header);
                            txt_header.setText("Alert");

                            // The header text is set but hidden, and for this notice the confirm
                            // icon is hidden too, leaving only the message.
                            txt_header.setVisibility(View.GONE);

                            ImageView img_confirm = dialog.findViewById(R.id.img_confirm);
                            img_confirm.setVisibility(View.GONE);
                            TextView txt_message = dialog.findViewById(R.id.txt_message);
                            txt_message.setText("Only assigned counsellor can unconfirm the course.");
                            txt_message.setVisibility(View.VISIBLE);

                            Button btn_positive = dialog.findViewById(R.id.btn_positive);
                            btn_positive.setText("Ok");
                            btn_positive.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });

                            Button btn_negative = dialog.findViewById(R.id.btn_negative);
                            btn_negative.setText("Cancel");
                            btn_negative.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();

                                }
                            });
                            dialog.show();


                        } else {
                            // A non-ColorDrawable background leaves bgcolor at TRANSPARENT (0),
                            // which never equals opaque white 0xFFFFFFFF, so no dialog opens. A
                            // light blue row likewise opens nothing.
                            Drawable background = rl_layout.getBackground();
                            int bgcolor = Color.TRANSPARENT;
                            if (background instanceof ColorDrawable)
                                bgcolor = ((ColorDrawable) background).getColor();

                            if (bgcolor == Color.parseColor("#FFFFFF")) {
                                final Dialog dialog = new Dialog(mContext);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setCancelable(false);
                                dialog.setContentView(R.layout.dialog_twobutton_layout);
                                WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                dialog.getWindow().setLayout(layoutParams.width, layoutParams.height);

                                TextView txt_header = dialog.findViewById(R.id.txt_header);
                                txt_header.setText("Alert");

                                txt_header.setVisibility(View.GONE);

                                ImageView img_confirm = dialog.findViewById(R.id.img_confirm);
                                img_confirm.setVisibility(View.VISIBLE);
                                TextView txt_message = dialog.findViewById(R.id.txt_message);
                                txt_message.setText("Are you sure you want to confirm specialization?");
                                txt_message.setVisibility(View.VISIBLE);

                                Button btn_positive = dialog.findViewById(R.id.btn_positive);
                                btn_positive.setText("Submit");
                                btn_positive.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                        // Group "6" confirmation passes "0" as the last argument,
                                        // where the counsellor path below passes "1". The dialog
                                        // is dismissed before the fragment call runs.
                                        mfragment.confirmRecommendation(mPackageList.get(position).getIds(), mPackageList.get(position).getCourse_specialization_value(), mPackageList.get(position).getSelectCourse(), "0");


                                    }
                                });

                                Button btn_negative = dialog.findViewById(R.id.btn_negative);
                                btn_negative.setText("Cancel");
                                btn_negative.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();

                                    }
                                });

                                dialog.show();
                            }
                        }
                    } else {
                        // Users outside group "6" may act only when the session's counsellor id
                        // equals Constant.task_assigned_to, compared ignoring case.
                        // getCounsellorId must return non-null here.
                        if (session.getCounsellorId().equalsIgnoreCase(Constant.task_assigned_to)) {
                            if (!mfragment.usergroup.equalsIgnoreCase("6")) {
                                // A saved record asks before unconfirming.
                                if ("1".equalsIgnoreCase(mPackageList.get(position).getSpecializationStatus())) {
                                    final Dialog dialog = new Dialog(mContext);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setCancelable(false);
                                    dialog.setContentView(R.layout.dialog_twobutton_layout);
                                    WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                    dialog.getWindow().setLayout(layoutParams.width, layoutParams.height);

                                    TextView txt_header = dialog.findViewById(R.id.txt_header);
                                    txt_header.setText("Alert");

                                    txt_header.setVisibility(View.GONE);

                                    ImageView img_confirm = dialog.findViewById(R.id.img_confirm);
                                    img_confirm.setVisibility(View.VISIBLE);
                                    TextView txt_message = dialog.findViewById(R.id.txt_message);
                                    txt_message.setText("Are you sure you want to unconfirm specialization?");
                                    txt_message.setVisibility(View.VISIBLE);

                                    Button btn_positive = dialog.findViewById(R.id.btn_positive);
                                    btn_positive.setText("Submit");
                                    btn_positive.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.dismiss();
                                            // Unconfirm sends the same three record fields as
                                            // confirm, with "1" as the last argument.
                                            mfragment.unconfirmRecommendation(mPackageList.get(position).getIds(), mPackageList.get(position).getCourse_specialization_value(), mPackageList.get(position).getSelectCourse(), "1");


                                        }
                                    });

                                    Button btn_negative = dialog.findViewById(R.id.btn_negative);
                                    btn_negative.setText("Cancel");
                                    btn_negative.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.dismiss();

                                        }
                                    });

                                    dialog.show();

                                } else {
                                    // This uses the same white-background test as the group "6"
                                    // branch: only an unsaved white row offers confirmation.
                                    Drawable background = rl_layout.getBackground();
                                    int bgcolor = Color.TRANSPARENT;
                                    if (background instanceof ColorDrawable)
                                        bgcolor = ((ColorDrawable) background).getColor();

                                    if (bgcolor == Color.parseColor("#FFFFFF")) {
                                        final Dialog dialog = new Dialog(mContext);
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialog.setCancelable(false);
                                        dialog.setContentView(R.layout.dialog_twobutton_layout);
                                        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                        dialog.getWindow().setLayout(layoutParams.width, layoutParams.height);

                                        TextView txt_header = dialog.findViewById(R.id.txt_header);
                                        txt_header.setText("Alert");

                                        txt_header.setVisibility(View.GONE);

                                        ImageView img_confirm = dialog.findViewById(R.id.img_confirm);
                                        img_confirm.setVisibility(View.VISIBLE);
                                        TextView txt_message = dialog.findViewById(R.id.txt_message);
                                        txt_message.setText("Are you sure you want to confirm specialization?");
                                        txt_message.setVisibility(View.VISIBLE);

                                        Button btn_positive = dialog.findViewById(R.id.btn_positive);
                                        btn_positive.setText("Submit");
                                        btn_positive.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                dialog.dismiss();
                                                // Counsellor confirmation passes "1" as the last
                                                // argument.
                                                mfragment.confirmRecommendation(mPackageList.get(position).getIds(), mPackageList.get(position).getCourse_specialization_value(), mPackageList.get(position).getSelectCourse(), "1");


                                            }
                                        });

                                        Button btn_negative = dialog.findViewById(R.id.btn_negative);
                                        btn_negative.setText("Cancel");
                                        btn_negative.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                dialog.dismiss();

                                            }
                                        });

                                        dialog.show();
                                    }

                                }
                            } else {
                                Toast.makeText(mContext, "Only the counsellor can unconfirm the course.", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            // Any other counsellor id just gets a short toast and no dialog.
                            Toast.makeText(mContext, "Only assigned counsellor can confirm and unconfirm the course.", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });

            // Delete is offered only on a white, unsaved row; a light blue saved row ignores the
            // tap.
            iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Drawable background = rl_layout.getBackground();
                    int bgcolor = Color.TRANSPARENT;
                    if (background instanceof ColorDrawable)
                        bgcolor = ((ColorDrawable) background).getColor();

                    if (bgcolor == Color.parseColor("#FFFFFF")) {
                        // This dialog keeps the default window width. It shows the delete icon
                        // from the shared two-button layout, held in the variable named
                        // img_confirm, instead of the confirm icon.
                        final Dialog dialog = new Dialog(mContext);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.dialog_twobutton_layout);

                        TextView txt_header = dialog.findViewById(R.id.txt_header);
                        txt_header.setText("Alert");

                        txt_header.setVisibility(View.GONE);

                        ImageView img_confirm = dialog.findViewById(R.id.img_delete);
                        img_confirm.setVisibility(View.VISIBLE);
                        TextView txt_message = dialog.findViewById(R.id.txt_message);
                        txt_message.setText("Are you sure you want to delete this entry?");
                        txt_message.setVisibility(View.VISIBLE);

                        Button btn_positive = dialog.findViewById(R.id.btn_positive);
                        btn_positive.setText("Delete");
                        btn_positive.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                // Group "6" deletes the recommendation by its ids. Other groups
                                // delete only counsellor-confirmed records through
                                // deleteSpecializationCounsellor, and an unconfirmed record is
                                // left as is once the dialog closes.
                                if (mfragment.usergroup.equalsIgnoreCase("6")) {
                                    mfragment.deleteRecommendation(mPackageList.get(position).getIds());
                                } else {
                                    if (mPackageList.get(position).getCounsellorConfirm().equalsIgnoreCase("1")) {
                                        mfragment.deleteSpecializationCounsellor(mPackageList.get(position).getIds());
                                    }
                                }


                            }
                        });

                        Button btn_negative = dialog.findViewById(R.id.btn_negative);
                        btn_negative.setText("Cancel");
                        btn_negative.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();

                            }
                        });
                        dialog.show();
                    }
                }
            });


        }
    }
}
