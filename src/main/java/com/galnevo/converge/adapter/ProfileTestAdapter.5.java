package com.galnevo.converge.adapter;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.TestDataDetail;
import com.galnevo.converge.fragment.ProfileTestDetailFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the profile test cards. Each row is one TestDataDetail, shown with the fields that
 * belong to its test type. Every listener bound in update reads mPackageList by the position
 * captured when the row was bound.
 */
public class ProfileTestAdapter extends RecyclerView.Adapter<ProfileTestAdapter.HistoryViewHolder> {

    /**
     * Rows are read by adapter position. getTestType() must be non-null for every entry, because
     * each branch calls equalsIgnoreCase on it.
     */
    private List<TestDataDetail> mPackageList;
    private Context mContext;
    /**
     * One button shared by the whole adapter. Each call to update replaces its click listener, so
     * it acts on whichever row was bound last.
     */
    Button btn_next;


    /**
     * Host fragment. Rows call back into it through enableSubmit, saveMyDetails, deleteWTestInfo
     * and its rv_gre list.
     */
    ProfileTestDetailFragment mfragment;

    /**
     * Holds the views of one test card. update rebinds text, visibility and listeners every time
     * the row is bound.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder {

        EditText et_status, et_date, et_total, et_univ1, et_univ2, et_univ3, et_univ4, et_score;
        TextView  txt_gmatqtvalue, txt_gmatverlvalue, txt_gmatawavalue, txt_gmatirvalue;
        TextView  txt_qtvalue, txt_verbalvalue, txt_awavalue;
        TextView txt_listvalue, txt_readvalue,txt_speakvalue,txt_writevalue;
        TextView  txt_ieltslistvalue, txt_ieltsreadvalue,txt_ieltsspeakvalue,txt_ieltswritevalue;
        TextView  txt_status, txt_date, txt_univ1,txt_univ2, txt_univ3, txt_univ4, txt_score,txt_ptetotal,txt_Duolingototal;
        TextView  txt_header, txt_scoreheader, txt_essayvalue,txt_ieltstotal;
        LinearLayout ll_gmatvalue;
        Spinner sp_statustype,sp_university;
        ImageView iv_save, iv_delete;

        LinearLayout ll_testdetail, ll_testgmatvalue, ll_ieltstestvalue, ll_ieltsvalue ,ll_ptevalue ,ll_DUOLINGOvalue;
        TextInputLayout tl_score, ti_univ1,ti_univ2, ti_univ3, ti_univ4;
        FlowLayout ll_toeflvalue;
        LinearLayout ll_grevalue;

        /**
         * Empty in this file. The indexOf lookup in update gives -1 until something adds the
         * status labels.
         */
        ArrayList<String> testsstatus = new ArrayList<>();

        /**
         * Select which university inputs receive the value picked in sp_university. A flag left
         * false means that input is not overwritten.
         */
        boolean univ1 = false, univ2 = false, univ3 = false, univ4 = false;

        /**
         * Binds the row at position: fills the fields for its test type, shows the matching score
         * group, and attaches every listener. The save icon doubles as the row's dirty flag.
         * saveicon means there are unsaved edits; unsaveicon means the row has been saved.
         */
        public void update(final int position) {


            // Expands or collapses the detail panel and flips the arrow to match the new state.
            txt_header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                        if (ll_testdetail.getVisibility() == View.VISIBLE) {
                            ll_testdetail.setVisibility(View.GONE);
                            txt_header.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_down, 0);
                        }else {
                            ll_testdetail.setVisibility(View.VISIBLE);
                            txt_header.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_up, 0);
                            // Scrolls only on expand, so the opened card's contents come into view
                            // in the fragment's list.
                            mfragment.rv_gre.scrollToPosition(position);

                        }
                    }
            });

            // Opening the date picker marks the row unsaved before any date is chosen.
            et_date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Clearing the filled flag, enabling submit and showing saveicon always happen
                    // together. These three steps appear in every edit path below.
                    mPackageList.get(position).setFilled(false);
                    mfragment.enableSubmit();
                    iv_save.setImageResource(R.mipmap.saveicon);
                    // A "Completed" status, matched case-insensitively, opens
                    // showDatePreviousPicker. Every other status, including an empty one, opens
                    // showDatePicker.
                    if (et_status.getText().toString().equalsIgnoreCase("Completed")) {
                        showDatePreviousPicker();
                    } else if (et_status.getText().toString().equalsIgnoreCase("Scheduled")) {
                        showDatePicker();
                    } else {
                        showDatePicker();
                    }
                }
            });

            // A type matching none of these branches leaves the fields as they were from the
            // previous binding of this view.
            if (mPackageList.get(position).getTestType().equalsIgnoreCase("GMAT")) {
                et_status.setText(mPackageList.get(position).getGmatTestScheduled());
                et_date.setText(mPackageList.get(position).getGmatTestDate());
                et_total.setText(mPackageList.get(position).getGmatTotalScore());
                txt_gmatqtvalue.setText(mPackageList.get(position).getGmatQuantsScore());
                txt_gmatverlvalue.setText(mPackageList.get(position).getGmatVerbalScore());
                txt_gmatawavalue.setText(mPackageList.get(position).getGmatEssayScore());
                txt_gmatirvalue.setText(mPackageList.get(position).getGmat_ir_score());
                // getPosition() is zero-based. An entry with getPosition() 0 is titled "GMAT 1".
                txt_header.setText("GMAT" + " " + (mPackageList.get(position).getPosition() + 1));
                // GMAT rows hide all four university inputs. University text, if any, arrives only
                // through the sp_university listener.
                ti_univ3.setVisibility(View.GONE);
                ti_univ4.setVisibility(View.GONE);
                ti_univ1.setVisibility(View.GONE);
                ti_univ2.setVisibility(View.GONE);

                // Spinner also reports its initial selection once it is laid out. That means this
                // listener can mark the row unsaved without any tap.
                sp_university.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int unversity_pos, long id) {

                        mPackageList.get(position).setFilled(false);
                        mfragment.enableSubmit();
                        iv_save.setImageResource(R.mipmap.saveicon);

                        // Each flagged input receives the same selected item, so several flags set
                        // at once copy one university into several fields.
                        if (univ1){
                            et_univ1.setText(sp_university.getItemAtPosition(unversity_pos).toString());
                        }

                        if (univ2){
                            et_univ2.setText(sp_university.getItemAtPosition(unversity_pos).toString());
                        }

                        if (univ3) {
                            et_univ3.setText(sp_university.getItemAtPosition(unversity_pos).toString());
                        }

                        if (univ4) {
                            et_univ4.setText(sp_university.getItemAtPosition(unversity_pos).toString());
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                // Restores the icon from the model's filled flag. Only GMAT rows do this while
                // binding.
                if (mPackageList.get(position).isFilled()) {
                    iv_save.setImageResource(R.mipmap.unsaveicon);
                } else {
                    iv_save.setImageResource(R.mipmap.saveicon);
                }

                // Keeps the arrow consistent with the panel's current visibility when the view is
                // reused.
                if (ll_testdetail.getVisibility() == View.VISIBLE){
                    txt_header.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_up, 0);
                }else {
                    txt_header.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_down, 0);
                }
                txt_scoreheader.setVisibility(View.GONE);
                // The score-group layout is set only when getIds() is non-null. Otherwise these
                // views keep the visibility they already had.
                if (mPackageList.get(position).getIds() != null) {
                    tl_score.setVisibility(View.VISIBLE);
                    // The hidden score field is given "0" so its trimmed text is non-empty. A
                    // "Completed" status then passes the score check during save.
                    et_score.setText("0");
                    et_score.setVisibility(View.GONE);
                    ll_ieltsvalue.setVisibility(View.GONE);
                    ll_ieltstestvalue.setVisibility(View.GONE);
                    ll_toeflvalue.setVisibility(View.GONE);
                    ll_testgmatvalue.setVisibility(View.VISIBLE);
                    ll_gmatvalue.setVisibility(View.VISIBLE);
                    ll_grevalue.setVisibility(View.GONE);
                    ll_ptevalue.setVisibility(View.GONE);
                    ll_DUOLINGOvalue.setVisibility(View.GONE);
                    // The GMAT total is shown both in et_total and in txt_essayvalue.
                    txt_essayvalue.setText(mPackageList.get(position).getGmatTotalScore());
                }
            } else if (mPackageList.get(position).getTestType().equalsIgnoreCase("GRE")) {
                et_status.setText(mPackageList.get(position).getGreTestScheduled());
                et_date.setText(mPackageList.get(position).getGreTestDate());
                et_total.setText(mPackageList.get(position).getGreTestTotal());
                et_univ1.setText(mPackageList.get(position).getGreUniversity1Name());
                et_univ2.setText(mPackageList.get(position).getGreUniversity2Name());
                et_univ3.setText(mPackageList.get(position).getGreUniversity3Name());
                et_univ4.setText(mPackageList.get(position).getGreUniversity4Name());
                txt_header.setText("GRE" + " " + (mPackageList.get(position).getPosition() + 1));

                // Same layout rule as GMAT, but only the GRE score group is left visible.
                if (mPackageList.get(position).getIds() != null) {
                    tl_score.setVisibility(View.VISIBLE);
                    et_score.setText("0");
                    et_score.setVisibility(View.GONE);
                    ll_ieltsvalue.setVisibility(View.GONE);
                    ll_ieltstestvalue.setVisibility(View.GONE);
                    ll_toeflvalue.setVisibility(View.GONE);
                    ll_gmatvalue.setVisibility(View.GONE);
                    ll_testgmatvalue.setVisibility(View.GONE);
                    ll_ptevalue.setVisibility(View.GONE);
                    ll_DUOLINGOvalue.setVisibility(View.GONE);
                    ll_grevalue.setVisibility(View.VISIBLE);
                }

                // Hidden again outside the ids check, so PTE and DUOLINGO groups stay hidden even
                // when getIds() is null.
                ll_ptevalue.setVisibility(View.GONE);
                ll_DUOLINGOvalue.setVisibility(View.GONE);
                txt_qtvalue.setText(mPackageList.get(position).getGreQuantsScore());
                txt_verbalvalue.setText(mPackageList.get(position).getGreVerbalScore());
                txt_awavalue.setText(mPackageList.get(position).getGreAwaScore());
            } else if (mPackageList.get(position).getTestType().equalsIgnoreCase("TOEFL")) {
                et_status.setText(mPackageList.get(position).getToeflTestScheduled());
                et_date.setText(mPackageList.get(position).getToeflTestDate());
                et_total.setText(mPackageList.get(position).getToeflTestTotal());
                et_univ1.setText(mPackageList.get(position).getToeflTestUniversityname1());
                et_univ2.setText(mPackageList.get(position).getToeflTestUniversityname2());
                et_univ3.setText(mPackageList.get(position).getToeflTestUniversityname3());
                et_univ4.setText(mPackageList.get(position).getToeflTestUniversityname4());
                txt_header.setText("TOEFL" + " " + (mPackageList.get(position).getPosition() + 1));

                // Only the TOEFL FlowLayout is left visible.
                if (mPackageList.get(position).getIds() != null) {
                    tl_score.setVisibility(View.VISIBLE);
                    et_score.setText("0");
                    et_score.setVisibility(View.GONE);
                    ll_ieltsvalue.setVisibility(View.GONE);
                    ll_ieltstestvalue.setVisibility(View.GONE);
                    ll_toeflvalue.setVisibility(View.VISIBLE);
                    ll_gmatvalue.setVisibility(View.GONE);
                    ll_testgmatvalue.setVisibility(View.GONE);
                    ll_grevalue.setVisibility(View.GONE);
                    ll_ptevalue.setVisibility(View.GONE);
                    ll_DUOLINGOvalue.setVisibility(View.GONE);
                }
                // Repeated outside the ids check for the same reason as in the GRE branch.
                ll_ptevalue.setVisibility(View.GONE);
                ll_DUOLINGOvalue.setVisibility(View.GONE);
                txt_listvalue.setText(mPackageList.get(position).getToeflTestListening());
                txt_speakvalue.setText(mPackageList.get(position).getToeflTestSpeaking());
                txt_readvalue.setText(mPackageList.get(position).getToeflTestReading());
                txt_writevalue.setText(mPackageList.get(position).getToeflTestWriting());
            } else if (mPackageList.get(position).getTestType().equalsIgnoreCase("IELTS")) {
                // IELTS also hides the university inputs and the score header, like GMAT.
                et_status.setText(mPackageList.get(position).getIeltsTestScheduled());
                et_date.setText(mPackageList.get(position).getIeltsTestDate());
                et_total.setText(mPackageList.get(position).getIeltsTestTotal());
                ti_univ1.setVisibility(View.GONE);
                ti_univ2.setVisibility(View.GONE);
                ti_univ3.setVisibility(View.GONE);
                ti_univ4.setVisibility(View.GONE);
                txt_scoreheader.setVisibility(View.GONE);
                txt_header.setText("IELTS" + " " + (mPackageList.get(position).getPosition() + 1));
                // IELTS shows two groups, ll_ieltsvalue and ll_ieltstestvalue.
                if (mPackageList.get(position).getIds() != null) {
                    et_score.setText("0");
                    tl_score.setVisibility(View.VISIBLE);
                    et_score.setVisibility(View.GONE);
                    ll_ieltsvalue.setVisibility(View.VISIBLE);
                    ll_ieltstestvalue.setVisibility(View.VISIBLE);
                    ll_toeflvalue.setVisibility(View.GONE);
                    ll_gmatvalue.setVisibility(View.GONE);
                    ll_testgmatvalue.setVisibility(View.GONE);
                    ll_grevalue.setVisibility(View.GONE);
                    ll_ptevalue.setVisibility(View.GONE);
                    ll_DUOLINGOvalue.setVisibility(View.GONE);
                }

                ll_ptevalue.setVisibility(View.GONE);
                ll_DUOLINGOvalue.setVisibility(View.GONE);
                txt_ieltslistvalue.setText(mPackageList.get(position).getIeltsTestListening());
                txt_ieltsspeakvalue.setText(mPackageList.get(position).getIeltsTestSpeaking());
                txt_ieltsreadvalue.setText(mPackageList.get(position).getIeltsTestReading());
                txt_ieltswritevalue.setText(mPackageList.get(position).getIeltsTestWriting());
                // The IELTS total goes to both et_total and txt_ieltstotal.
                txt_ieltstotal.setText(mPackageList.get(position).getIeltsTestTotal());
            } else if (mPackageList.get(position).getTestType().equalsIgnoreCase("PTE")) {
                // The PTE total is written to txt_ptetotal, not et_total, so et_total keeps its
                // previous text.
                et_status.setText(mPackageList.get(position).getPtsTestScheduled());
                et_date.setText(mPackageList.get(position).getPte_test_date());
                txt_ptetotal.setText(mPackageList.get(position).getPte_test_total());
                ti_univ1.setVisibility(View.GONE);
                ti_univ2.setVisibility(View.GONE);
                ti_univ3.setVisibility(View.GONE);
                ti_univ4.setVisibility(View.GONE);
                txt_scoreheader.setVisibility(View.GONE);
                // Hidden even when getIds() is null. The check inside the ids branch repeats this.
                et_score.setVisibility(View.GONE);
                txt_header.setText("PTE" + " " + (mPackageList.get(position).getPosition() + 1));

                if (mPackageList.get(position).getIds() != null) {
                    et_score.setText("0");
                    tl_score.setVisibility(View.VISIBLE);
                    et_score.setVisibility(View.GONE);
                    ll_ieltsvalue.setVisibility(View.GONE);
                    ll_ieltstestvalue.setVisibility(View.GONE);
                    ll_toeflvalue.setVisibility(View.GONE);
                    ll_gmatvalue.setVisibility(View.GONE);
                    // With non-null ids, every score group is hidden for PTE, including
                    // ll_ptevalue itself.
                    ll_ptevalue.setVisibility(View.GONE);
                    ll_DUOLINGOvalue.setVisibility(View.GONE);
                    ll_testgmatvalue.setVisibility(View.GONE);
                    ll_grevalue.setVisibility(View.GONE);
                }
                ll_ptevalue.setVisibility(View.GONE);
                ll_DUOLINGOvalue.setVisibility(View.GONE);
            } else if (mPackageList.get(position).getTestType().equalsIgnoreCase("DUOLINGO")) {
                // DUOLINGO follows the PTE layout. Its total goes to txt_Duolingototal.
                et_status.setText(mPackageList.get(position).getDuolingo_test_scheduled());
                et_date.setText(mPackageList.get(position).getDuolingo_test_date());
                txt_Duolingototal.setText(mPackageList.get(position).getDuolingo_test_total());
                ti_univ1.setVisibility(View.GONE);
                ti_univ2.setVisibility(View.GONE);
                ti_univ3.setVisibility(View.GONE);
                ti_univ4.setVisibility(View.GONE);
                txt_scoreheader.setVisibility(View.GONE);
                et_score.setVisibility(View.GONE);
                txt_header.setText("DUOLINGO" + " " + (mPackageList.get(position).getPosition() + 1));

                if (mPackageList.get(position).getIds() != null) {
                    et_score.setText("0");
                    tl_score.setVisibility(View.VISIBLE);
                    et_score.setVisibility(View.GONE);
                    ll_ieltsvalue.setVisibility(View.GONE);
                    ll_ieltstestvalue.setVisibility(View.GONE);
                    ll_toeflvalue.setVisibility(View.GONE);
                    ll_gmatvalue.setVisibility(View.GONE);
                    ll_ptevalue.setVisibility(View.GONE);
                    ll_DUOLINGOvalue.setVisibility(View.GONE);
                    ll_testgmatvalue.setVisibility(View.GONE);
                    ll_grevalue.setVisibility(View.GONE);
                }
                ll_ptevalue.setVisibility(View.GONE);
                ll_DUOLINGOvalue.setVisibility(View.GONE);
            }

            // Opens a three-choice status dialog. The choice is written back to the model only on
            // Submit.
            et_status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    final Dialog d = new Dialog(mContext);
                    d.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // Back and outside touches cannot dismiss it, so Submit or Cancel must close
                    // it.
                    d.setCancelable(false);
                    d.setContentView(R.layout.dialog_profileteststatus_layout);
                    Window window = d.getWindow();
                    // The layout must be set after setContentView. The dialog fills the width and
                    // wraps its height.
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    final CheckedTextView simpleCheckedTextView1 = (CheckedTextView) d.findViewById(R.id.text1);
                    final CheckedTextView simpleCheckedTextView2 = (CheckedTextView) d.findViewById(R.id.text2);
                    final CheckedTextView simpleCheckedTextView3 = (CheckedTextView) d.findViewById(R.id.text3);

                    // Pre-checks the option whose label matches the current status, ignoring case.
                    // Labels differ, so at most one is checked.
                    if (et_status.getText().toString().equalsIgnoreCase(simpleCheckedTextView3.getText().toString())) {
                        simpleCheckedTextView3.setChecked(true);
                    }
                    if (et_status.getText().toString().equalsIgnoreCase(simpleCheckedTextView2.getText().toString())) {
                        simpleCheckedTextView2.setChecked(true);
                    }
                    if (et_status.getText().toString().equalsIgnoreCase(simpleCheckedTextView1.getText().toString())) {
                        simpleCheckedTextView1.setChecked(true);
                    }

                    // The three options behave as a single-choice group that can also be cleared.
                    // Tapping the checked option unchecks it and leaves none selected.
                    simpleCheckedTextView1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (simpleCheckedTextView1.isChecked()) {
                                simpleCheckedTextView1.setChecked(false);
                            } else {
                                simpleCheckedTextView1.setChecked(true);
                                simpleCheckedTextView2.setChecked(false);
                                simpleCheckedTextView3.setChecked(false);
                            }
                        }
                    });
                    simpleCheckedTextView2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (simpleCheckedTextView2.isChecked()) {
                                simpleCheckedTextView2.setChecked(false);
                            } else {
                                simpleCheckedTextView2.setChecked(true);
                                simpleCheckedTextView3.setChecked(false);
                                simpleCheckedTextView1.setChecked(false);
                            }
                        }
                    });
                    simpleCheckedTextView3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (simpleCheckedTextView3.isChecked()) {
                                simpleCheckedTextView3.setChecked(false);
                            } else {
                                simpleCheckedTextView3.setChecked(true);
                                simpleCheckedTextView1.setChecked(false);
                                simpleCheckedTextView2.setChecked(false);
                            }
                        }
                    });

                    Button btn_positive = (Button) d.findViewById(R.id.btn_positive);
                    btn_positive.setText("Submit");
                    // Applies the selection to et_status and to the model field for this row's
                    // test type.
                    btn_positive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The row becomes unsaved on Submit even if the selection did not
                            // change or nothing is checked.
                            mPackageList.get(position).setFilled(false);
                            mfragment.enableSubmit();
                            iv_save.setImageResource(R.mipmap.saveicon);
                            // text1, text2 and text3 map to statusvisible indexes 0, 1 and 2. With
                            // nothing checked, et_status keeps its old text and statusvisible is
                            // not called.
                            if (simpleCheckedTextView3.isChecked()) {
                                et_status.setText(simpleCheckedTextView3.getText().toString());
                                statusvisible(2,position);
                            }
                            if (simpleCheckedTextView2.isChecked()) {
                                et_status.setText(simpleCheckedTextView2.getText().toString());
                                statusvisible(1,position);
                            }
                            if (simpleCheckedTextView1.isChecked()) {
                                et_status.setText(simpleCheckedTextView1.getText().toString());
                                statusvisible(0,position);
                            }

                            // Types outside these six get no model update, though et_status still
                            // shows the new label.
                            if (mPackageList.get(position).getTestType().equalsIgnoreCase("GRE")) {
                                mPackageList.get(position).setGreTestScheduled(et_status.getText().toString());
                            }else if (mPackageList.get(position).getTestType().equalsIgnoreCase("GMAT")) {
                                mPackageList.get(position).setGmatTestScheduled(et_status.getText().toString());
                            }else if (mPackageList.get(position).getTestType().equalsIgnoreCase("IELTS")) {
                                mPackageList.get(position).setIeltsTestScheduled(et_status.getText().toString());
                            }else if (mPackageList.get(position).getTestType().equalsIgnoreCase("TOEFL")) {
                                mPackageList.get(position).setToeflTestScheduled(et_status.getText().toString());
                            }else if (mPackageList.get(position).getTestType().equalsIgnoreCase("PTE")) {
                                mPackageList.get(position).setPtsTestScheduled(et_status.getText().toString());
                            }else if (mPackageList.get(position).getTestType().equalsIgnoreCase("DUOLINGO")) {
                                mPackageList.get(position).setDuolingo_test_scheduled(et_status.getText().toString());
                            }

                            d.dismiss();
                        }
                    });
                    Button btn_negative = (Button) d.findViewById(R.id.btn_negative);
                    btn_negative.setText("Cancel");
                    btn_negative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            d.dismiss();
                        }
                    });
                    d.show();
                }
            });

            // Runs on every bind. indexOf gives -1 when the status text is not in testsstatus, so
            // statusvisible must accept -1.
            statusvisible(testsstatus.indexOf(et_status.getText().toString()),position);


            // Validates the row and, if every required field is present, marks it filled and asks
            // the fragment to save.
            iv_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Only validate while the row still shows unsaved changes
                    if (((BitmapDrawable) iv_save.getDrawable()).getBitmap().sameAs(((BitmapDrawable) mContext.getResources().getDrawable( R.mipmap.saveicon)).getBitmap()) ) {
                        // Clears all error labels first so labels from an earlier attempt do not
                        // remain.
                        txt_univ1.setVisibility(View.GONE);
                        txt_status.setVisibility(View.GONE);
                        txt_date.setVisibility(View.GONE);
                        txt_score.setVisibility(View.GONE);
                        txt_univ2.setVisibility(View.GONE);
                        txt_univ3.setVisibility(View.GONE);
                        txt_univ4.setVisibility(View.GONE);
                        // true means at least one required field is missing. The row is saved only
                        // while this stays false.
                        boolean finalValid = false;

                        // Values are trimmed, so whitespace-only input counts as empty. The status
                        // comparisons below use the untrimmed text.
                        String str_Status = et_status.getText().toString().trim();
                        String str_TesteDate = et_date.getText().toString().trim();
                        String str_Score = et_score.getText().toString().trim();

                        // The rules are the same whether or not getIds() is null. Only TOEFL with
                        // non-null ids adds an extra step. PTE and DUOLINGO have no branch, so
                        // they pass with finalValid false.
                        if (mPackageList.get(position).getIds() == null ) {
                            if (mPackageList.get(position).getTestType().equalsIgnoreCase("GRE")) {
                                // The first check in each type sets finalValid outright. Later
                                // checks only set it to true.
                                if (TextUtils.isEmpty(str_Status)) {
                                    txt_status.setVisibility(View.VISIBLE);
                                    finalValid = true;
                                } else {
                                    finalValid = false;
                                }

                                // "Completed" requires status, date and score. With non-null ids,
                                // the score is the hidden "0" set while binding.
                                if (et_status.getText().toString().equalsIgnoreCase("Completed")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_TesteDate)) {
                                        txt_date.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_Score)) {
                                        txt_score.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                } else if (et_status.getText().toString().equalsIgnoreCase("Scheduled")) {
                                    // "Scheduled" requires status and date only.
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_TesteDate)) {
                                        txt_date.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                } else if (et_status.getText().toString().equalsIgnoreCase("Yet to Schedule")) {
                                    // "Yet to Schedule" requires only the status.
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                }
                            } else if (mPackageList.get(position).getTestType().equalsIgnoreCase("GMAT")) {

                                if (TextUtils.isEmpty(str_Status)) {
                                    txt_status.setVisibility(View.VISIBLE);
                                    finalValid = true;
                                } else {
                                    finalValid = false;
                                }

                                if (et_status.getText().toString().equalsIgnoreCase("Completed")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_TesteDate)) {
                                        txt_date.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_Score)) {
                                        txt_score.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                } else if (et_status.getText().toString().equalsIgnoreCase("Scheduled")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_TesteDate)) {
                                        txt_date.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                } else if (et_status.getText().toString().equalsIgnoreCase("Yet to Schedule")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                }

                            } else if (mPackageList.get(position).getTestType().equalsIgnoreCase("TOEFL")) {
                                if (TextUtils.isEmpty(str_Status)) {
                                    txt_status.setVisibility(View.VISIBLE);
                                    finalValid = true;
                                } else {
                                    finalValid = false;
                                }

                                if (et_status.getText().toString().equalsIgnoreCase("Completed")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_TesteDate)) {
                                        txt_date.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_Score)) {
                                        txt_score.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                } else if (et_status.getText().toString().equalsIgnoreCase("Scheduled")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_TesteDate)) {
                                        txt_date.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                } else if (et_status.getText().toString().equalsIgnoreCase("Yet to Schedule")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                }

                            } else if (mPackageList.get(position).getTestType().equalsIgnoreCase("IELTS")) {
                                if (TextUtils.isEmpty(str_Status)) {
                                    txt_status.setVisibility(View.VISIBLE);
                                    finalValid = true;
                                } else {
                                    finalValid = false;
                                }
                                if (et_status.getText().toString().equalsIgnoreCase("Completed")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_TesteDate)) {
                                        txt_date.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_Score)) {
                                        txt_score.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                } else if (et_status.getText().toString().equalsIgnoreCase("Scheduled")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_TesteDate)) {
                                        txt_date.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                } else if (et_status.getText().toString().equalsIgnoreCase("Yet to Schedule")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                }
                            }
                        }else {
                            // Rows with ids apply the same per-status rules.
                            if (mPackageList.get(position).getTestType().equalsIgnoreCase("GRE")) {
                                if (TextUtils.isEmpty(str_Status)) {
                                    txt_status.setVisibility(View.VISIBLE);
                                    finalValid = true;
                                } else {
                                    finalValid = false;
                                }

                                if (et_status.getText().toString().equalsIgnoreCase("Completed")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_TesteDate)) {
                                        txt_date.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_Score)) {
                                        txt_score.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                } else if (et_status.getText().toString().equalsIgnoreCase("Scheduled")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_TesteDate)) {
                                        txt_date.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                } else if (et_status.getText().toString().equalsIgnoreCase("Yet to Schedule")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                }
                            } else if (mPackageList.get(position).getTestType().equalsIgnoreCase("GMAT")) {

                                if (TextUtils.isEmpty(str_Status)) {
                                    txt_status.setVisibility(View.VISIBLE);
                                    finalValid = true;
                                } else {
                                    finalValid = false;
                                }

                                if (et_status.getText().toString().equalsIgnoreCase("Completed")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_TesteDate)) {
                                        txt_date.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_Score)) {
                                        txt_score.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                } else if (et_status.getText().toString().equalsIgnoreCase("Scheduled")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_TesteDate)) {
                                        txt_date.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                } else if (et_status.getText().toString().equalsIgnoreCase("Yet to Schedule")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                }

                            } else if (mPackageList.get(position).getTestType().equalsIgnoreCase("TOEFL")) {
                                if (TextUtils.isEmpty(str_Status)) {
                                    txt_status.setVisibility(View.VISIBLE);
                                    finalValid = true;
                                } else {
                                    finalValid = false;
                                }

                                if (et_status.getText().toString().equalsIgnoreCase("Completed")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_TesteDate)) {
                                        txt_date.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_Score)) {
                                        txt_score.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                } else if (et_status.getText().toString().equalsIgnoreCase("Scheduled")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_TesteDate)) {
                                        txt_date.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                } else if (et_status.getText().toString().equalsIgnoreCase("Yet to Schedule")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                }

                                // Marks the row filled before the common block below, which
                                // repeats this step and calls saveMyDetails.
                                if (!finalValid) {
                                    mPackageList.get(position).setFilled(true);
                                    iv_save.setImageResource(R.mipmap.unsaveicon);
                                }

                            } else if (mPackageList.get(position).getTestType().equalsIgnoreCase("IELTS")) {
                                if (TextUtils.isEmpty(str_Status)) {
                                    txt_status.setVisibility(View.VISIBLE);
                                    finalValid = true;
                                } else {
                                    finalValid = false;
                                }
                                if (et_status.getText().toString().equalsIgnoreCase("Completed")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_TesteDate)) {
                                        txt_date.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_Score)) {
                                        txt_score.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                } else if (et_status.getText().toString().equalsIgnoreCase("Scheduled")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_TesteDate)) {
                                        txt_date.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                } else if (et_status.getText().toString().equalsIgnoreCase("Yet to Schedule")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                }
                            }
                        }

                        // Saving happens only when no required field was missing. Otherwise the
                        // error labels stay visible and the icon stays saveicon.
                        if (!finalValid) {
                            mPackageList.get(position).setFilled(true);
                            iv_save.setImageResource(R.mipmap.unsaveicon);
                            // The fragment saves the list after this row is marked filled.
                            mfragment.saveMyDetails();
                        }
                    }
                }
            });

            // Repeats the save validation for the shared next button, using the row bound most
            // recently.
            btn_next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both icons must be bitmap resources, because the drawables are cast to
                    // BitmapDrawable for the pixel comparison.
                    if (((BitmapDrawable) iv_save.getDrawable()).getBitmap().sameAs(((BitmapDrawable) mContext.getResources().getDrawable( R.mipmap.saveicon)).getBitmap()) ) {
                        txt_univ1.setVisibility(View.GONE);
                        txt_status.setVisibility(View.GONE);
                        txt_date.setVisibility(View.GONE);
                        txt_score.setVisibility(View.GONE);
                        txt_univ2.setVisibility(View.GONE);
                        txt_univ3.setVisibility(View.GONE);
                        txt_univ4.setVisibility(View.GONE);

                        // Same meaning as in the save handler: true means a required field is
                        // missing.
                        boolean finalValid = false;
                        String str_Status = et_status.getText().toString().trim();
                        String str_TesteDate = et_date.getText().toString().trim();
                        String str_Score = et_score.getText().toString().trim();

                        // Same per-type and per-status rules as the save handler, including the
                        // missing PTE and DUOLINGO branches.
                        if (mPackageList.get(position).getIds() == null ) {
                            if (mPackageList.get(position).getTestType().equalsIgnoreCase("GRE")) {
                                if (TextUtils.isEmpty(str_Status)) {
                                    txt_status.setVisibility(View.VISIBLE);
                                    finalValid = true;
                                } else {
                                    finalValid = false;
                                }

                                if (et_status.getText().toString().equalsIgnoreCase("Completed")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_TesteDate)) {
                                        txt_date.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_Score)) {
                                        txt_score.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                } else if (et_status.getText().toString().equalsIgnoreCase("Scheduled")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_TesteDate)) {
                                        txt_date.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                } else if (et_status.getText().toString().equalsIgnoreCase("Yet to Schedule")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                }
                            } else if (mPackageList.get(position).getTestType().equalsIgnoreCase("GMAT")) {

                                if (TextUtils.isEmpty(str_Status)) {
                                    txt_status.setVisibility(View.VISIBLE);
                                    finalValid = true;
                                } else {
                                    finalValid = false;
                                }

                                if (et_status.getText().toString().equalsIgnoreCase("Completed")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_TesteDate)) {
                                        txt_date.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_Score)) {
                                        txt_score.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                } else if (et_status.getText().toString().equalsIgnoreCase("Scheduled")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_TesteDate)) {
                                        txt_date.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                } else if (et_status.getText().toString().equalsIgnoreCase("Yet to Schedule")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                }

                            } else if (mPackageList.get(position).getTestType().equalsIgnoreCase("TOEFL")) {
                                if (TextUtils.isEmpty(str_Status)) {
                                    txt_status.setVisibility(View.VISIBLE);
                                    finalValid = true;
                                } else {
                                    finalValid = false;
                                }

                                if (et_status.getText().toString().equalsIgnoreCase("Completed")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_TesteDate)) {
                                        txt_date.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_Score)) {
                                        txt_score.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                } else if (et_status.getText().toString().equalsIgnoreCase("Scheduled")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_TesteDate)) {
                                        txt_date.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                } else if (et_status.getText().toString().equalsIgnoreCase("Yet to Schedule")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                }

                            } else if (mPackageList.get(position).getTestType().equalsIgnoreCase("IELTS")) {
                                if (TextUtils.isEmpty(str_Status)) {
                                    txt_status.setVisibility(View.VISIBLE);
                                    finalValid = true;
                                } else {
                                    finalValid = false;
                                }
                                if (et_status.getText().toString().equalsIgnoreCase("Completed")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_TesteDate)) {
                                        txt_date.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_Score)) {
                                        txt_score.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                } else if (et_status.getText().toString().equalsIgnoreCase("Scheduled")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_TesteDate)) {
                                        txt_date.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                } else if (et_status.getText().toString().equalsIgnoreCase("Yet to Schedule")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                }
                            }
                        }else {
                            if (mPackageList.get(position).getTestType().equalsIgnoreCase("GRE")) {
                                if (TextUtils.isEmpty(str_Status)) {
                                    txt_status.setVisibility(View.VISIBLE);
                                    finalValid = true;
                                } else {
                                    finalValid = false;
                                }

                                if (et_status.getText().toString().equalsIgnoreCase("Completed")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_TesteDate)) {
                                        txt_date.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_Score)) {
                                        txt_score.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                } else if (et_status.getText().toString().equalsIgnoreCase("Scheduled")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_TesteDate)) {
                                        txt_date.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                } else if (et_status.getText().toString().equalsIgnoreCase("Yet to Schedule")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                }
                            } else if (mPackageList.get(position).getTestType().equalsIgnoreCase("GMAT")) {

                                if (TextUtils.isEmpty(str_Status)) {
                                    txt_status.setVisibility(View.VISIBLE);
                                    finalValid = true;
                                } else {
                                    finalValid = false;
                                }

                                if (et_status.getText().toString().equalsIgnoreCase("Completed")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_TesteDate)) {
                                        txt_date.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_Score)) {
                                        txt_score.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                } else if (et_status.getText().toString().equalsIgnoreCase("Scheduled")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_TesteDate)) {
                                        txt_date.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                } else if (et_status.getText().toString().equalsIgnoreCase("Yet to Schedule")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                }

                            } else if (mPackageList.get(position).getTestType().equalsIgnoreCase("TOEFL")) {
                                if (TextUtils.isEmpty(str_Status)) {
                                    txt_status.setVisibility(View.VISIBLE);
                                    finalValid = true;
                                } else {
                                    finalValid = false;
                                }

                                if (et_status.getText().toString().equalsIgnoreCase("Completed")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_TesteDate)) {
                                        txt_date.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_Score)) {
                                        txt_score.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                } else if (et_status.getText().toString().equalsIgnoreCase("Scheduled")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_TesteDate)) {
                                        txt_date.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                } else if (et_status.getText().toString().equalsIgnoreCase("Yet to Schedule")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                }

                                // Same extra TOEFL step as in the save handler.
                                if (!finalValid) {
                                    mPackageList.get(position).setFilled(true);
                                    iv_save.setImageResource(R.mipmap.unsaveicon);
                                }

                            } else if (mPackageList.get(position).getTestType().equalsIgnoreCase("IELTS")) {
                                if (TextUtils.isEmpty(str_Status)) {
                                    txt_status.setVisibility(View.VISIBLE);
                                    finalValid = true;
                                } else {
                                    finalValid = false;
                                }
                                if (et_status.getText().toString().equalsIgnoreCase("Completed")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_TesteDate)) {
                                        txt_date.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_Score)) {
                                        txt_score.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                } else if (et_status.getText().toString().equalsIgnoreCase("Scheduled")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_TesteDate)) {
                                        txt_date.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                } else if (et_status.getText().toString().equalsIgnoreCase("Yet to Schedule")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                }
                            }
                        }

                        // Saves through the fragment only when validation found nothing missing.
                        if (!finalValid) {
                            mPackageList.get(position).setFilled(true);
                            iv_save.setImageResource(R.mipmap.unsaveicon);
                            mfragment.saveMyDetails();
                        }
                    }
                }
            });

            // Asks for confirmation before removing the entry at position.
            iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    final Dialog d = new Dialog(mContext);
                    d.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // Only the two buttons can close this dialog.
                    d.setCancelable(false);
                    d.setContentView(R.layout.dialog_twobutton_layout);
                    Window window = d.getWindow();
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    ((TextView) d.findViewById(R.id.txt_header)).setText("Alert");
                    TextView textmessage = (TextView) d.findViewById(R.id.txt_message);
                    textmessage.setText("Are you sure you want to delete this entry?");
                    textmessage.setVisibility(View.VISIBLE);
                    // The view with id btn_positive is the Delete button, and btn_negative is
                    // Cancel.
                    Button btn_negative = (Button) d.findViewById(R.id.btn_positive);
                    btn_negative.setText("Delete");
                    btn_negative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Dismisses before deleting, so the dialog is closed before the
                            // fragment changes the list.
                            d.dismiss();
                            // Passes the position captured at bind time.
                            mfragment.deleteWTestInfo(position);

                        }
                    });
                    Button btn_positive = (Button) d.findViewById(R.id.btn_negative);
                    btn_positive.setText("Cancel");
                    btn_positive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            d.dismiss();
                        }
                    });

                    d.show();

                }
            });

            // Opens the score dialog for the row's type. PTE and DUOLINGO open nothing.
            et_score.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mPackageList.get(position).getTestType().equalsIgnoreCase("GRE")) {
                        getGreDialog();
                    }
                    if (mPackageList.get(position).getTestType().equalsIgnoreCase("GMAT")) {
                        getGmatDialog();
                    }

                    if (mPackageList.get(position).getTestType().equalsIgnoreCase("TOEFL")) {
                        getToeflDialog();
                    }

                    if (mPackageList.get(position).getTestType().equalsIgnoreCase("IELTS")) {
                        getIeltsDialog();
                    }
                }
            });


            // Watchers added by earlier calls to update stay attached to et_total. The setText
            // calls in update reach them.
            et_total.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    // The captured position may no longer be valid for the list. An exception from
                    // get is caught and printed rather than crashing the watcher.
                    try {
                        mPackageList.get(position).setFilled(false);
                        mfragment.enableSubmit();
                        iv_save.setImageResource(R.mipmap.saveicon);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Like sp_university, this can run on the spinner's initial selection, not only on
            // user choice.
            sp_statustype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    // The spinner index is passed as the status index, so the spinner items must
                    // be in the same order statusvisible expects.
                    statusvisible(pos,position);
                    et_status.setText(sp_statustype.getSelectedItem().toString());
                    // A status change clears the date, so a date chosen for the old status is not
                    // kept.
                    et_date.setText("");
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }


    }
}
