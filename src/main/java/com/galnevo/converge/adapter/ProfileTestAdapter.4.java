package com.galnevo.converge.adapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.TestDataDetail;
import com.google.android.material.textfield.TextInputLayout;
import com.nex3z.flowlayout.FlowLayout;
import java.util.List;

/**
 * Adapter that shows a list of test score entries. The view holder sets which
 * test-specific fields are visible and how they are laid out for each entry's
 * test type and state.
 */
public class ProfileTestAdapter extends RecyclerView.Adapter<ProfileTestAdapter.HistoryViewHolder> {

    /**
     * Entries shown in the list, indexed by adapter position. statusvisible reads them, and in
     * state 2 writes back to PTE and DUOLINGO entries.
     */
    private List<TestDataDetail> mPackageList;

    /**
     * Holds the views of one row. statusvisible uses these fields without null checks, so all of
     * them must be bound before it is called.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_ieltsvalue, ll_ieltstestvalue, ll_date, ll_status, ll_grevalue, ll_gmatvalue, ll_testgmatvalue, ll_ptevalue, ll_DUOLINGOvalue;
        FlowLayout ll_toeflvalue;
        EditText et_score;
        ImageView iv_save;
        TextInputLayout tl_score, tl_date, tl_total, ti_univ1, ti_univ2, ti_univ3, ti_univ4;
        TextView txt_scoreheader;

        /**
         * Shows or hides this row's fields for its entry's test type and state. State 0 shows the
         * input fields for the test, state 1 keeps only the date, and state 2 hides the date as
         * well and gives the status the row's free width. Any other state, or a test type other
         * than the six matched, leaves every field as it was and only refreshes the save icon.
         * Position must be a valid index into mPackageList. For states 0 to 2, getTestType() must
         * not be null, since equalsIgnoreCase is called on its result. RecyclerView reuses
         * holders, so a view that a branch does not set keeps the visibility it had for the entry
         * bound here before. A new field must therefore be set in every branch that depends on it.
         */
        private void statusvisible(int state, int position) {

            // The six type checks are separate ifs rather than else-if. Because the names differ,
            // at most one matches for a given entry, and each check repeats the list lookup.
            if (state == 0) {
                if (mPackageList.get(position).getTestType().equalsIgnoreCase("GRE")) {
                    // Width 0 with weight 0.5 on both date and status splits the row's free width
                    // evenly between them, whatever their content. In a 400 px row each gets 200
                    // px.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f);
                    ll_date.setLayoutParams(layoutParams);
                    ll_status.setLayoutParams(layoutParams);
                    tl_date.setVisibility(View.VISIBLE);
                    tl_score.setVisibility(View.VISIBLE);
                    tl_total.setVisibility(View.VISIBLE);
                    // The score header and the four ti_univ fields are shown only in state 0 and
                    // only for GRE and TOEFL. Every other type and state hides them.
                    ti_univ1.setVisibility(View.VISIBLE);
                    ti_univ2.setVisibility(View.VISIBLE);
                    ti_univ3.setVisibility(View.VISIBLE);
                    ti_univ4.setVisibility(View.VISIBLE);
                    txt_scoreheader.setVisibility(View.VISIBLE);

                    // The per-test value groups are switched only when the score field's text is
                    // exactly "0". With any other text they keep the visibility from the entry
                    // previously bound to this reused holder, apart from the groups set outside
                    // this check.
                    if (et_score.getText().toString().equalsIgnoreCase("0")) {
                        ll_grevalue.setVisibility(View.VISIBLE);
                        ll_gmatvalue.setVisibility(View.GONE);
                        ll_testgmatvalue.setVisibility(View.GONE);
                        ll_toeflvalue.setVisibility(View.GONE);
                        ll_ieltsvalue.setVisibility(View.GONE);
                    }
                    ll_ptevalue.setVisibility(View.GONE);
                    ll_DUOLINGOvalue.setVisibility(View.GONE);
                }
                if (mPackageList.get(position).getTestType().equalsIgnoreCase("GMAT")) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f);
                    ll_date.setLayoutParams(layoutParams);
                    ll_status.setLayoutParams(layoutParams);
                    tl_date.setVisibility(View.VISIBLE);
                    tl_score.setVisibility(View.VISIBLE);
                    tl_total.setVisibility(View.GONE);
                    ti_univ1.setVisibility(View.GONE);
                    ti_univ2.setVisibility(View.GONE);
                    ti_univ3.setVisibility(View.GONE);
                    ti_univ4.setVisibility(View.GONE);
                    txt_scoreheader.setVisibility(View.GONE);
                    if (et_score.getText().toString().equalsIgnoreCase("0")) {
                        ll_grevalue.setVisibility(View.GONE);
                        ll_toeflvalue.setVisibility(View.GONE);
                        ll_ieltsvalue.setVisibility(View.GONE);
                        ll_ieltstestvalue.setVisibility(View.GONE);
                        ll_gmatvalue.setVisibility(View.VISIBLE);
                        ll_testgmatvalue.setVisibility(View.VISIBLE);
                    }

                    // Set again outside the check, so the GMAT groups are shown in state 0
                    // whatever the score text. The check above then only adds the hiding of the
                    // GRE, TOEFL and IELTS groups.
                    ll_gmatvalue.setVisibility(View.VISIBLE);
                    ll_testgmatvalue.setVisibility(View.VISIBLE);
                    ll_ptevalue.setVisibility(View.GONE);
                    ll_DUOLINGOvalue.setVisibility(View.GONE);
                }
                if (mPackageList.get(position).getTestType().equalsIgnoreCase("TOEFL")) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f);
                    ll_date.setLayoutParams(layoutParams);
                    ll_status.setLayoutParams(layoutParams);
                    tl_date.setVisibility(View.VISIBLE);
                    tl_score.setVisibility(View.VISIBLE);
                    tl_total.setVisibility(View.VISIBLE);
                    ti_univ1.setVisibility(View.VISIBLE);
                    ti_univ2.setVisibility(View.VISIBLE);
                    ti_univ3.setVisibility(View.VISIBLE);
                    ti_univ4.setVisibility(View.VISIBLE);
                    txt_scoreheader.setVisibility(View.VISIBLE);
                    if (et_score.getText().toString().equalsIgnoreCase("0")) {
                        ll_grevalue.setVisibility(View.GONE);
                        ll_gmatvalue.setVisibility(View.GONE);
                        ll_testgmatvalue.setVisibility(View.GONE);
                        ll_toeflvalue.setVisibility(View.VISIBLE);
                        ll_ieltsvalue.setVisibility(View.GONE);
                        ll_ieltstestvalue.setVisibility(View.GONE);
                    }
                    ll_ptevalue.setVisibility(View.GONE);
                    ll_DUOLINGOvalue.setVisibility(View.GONE);
                }
                if (mPackageList.get(position).getTestType().equalsIgnoreCase("IELTS")) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f);
                    ll_date.setLayoutParams(layoutParams);
                    ll_status.setLayoutParams(layoutParams);
                    tl_date.setVisibility(View.VISIBLE);
                    tl_score.setVisibility(View.VISIBLE);
                    tl_total.setVisibility(View.VISIBLE);
                    ti_univ1.setVisibility(View.GONE);
                    ti_univ2.setVisibility(View.GONE);
                    ti_univ3.setVisibility(View.GONE);
                    ti_univ4.setVisibility(View.GONE);
                    txt_scoreheader.setVisibility(View.GONE);

                    if (et_score.getText().toString().equalsIgnoreCase("0")) {
                        ll_grevalue.setVisibility(View.GONE);
                        ll_gmatvalue.setVisibility(View.GONE);
                        ll_testgmatvalue.setVisibility(View.GONE);
                        ll_toeflvalue.setVisibility(View.GONE);
                        ll_ieltsvalue.setVisibility(View.VISIBLE);
                        ll_ieltstestvalue.setVisibility(View.VISIBLE);
                    }
                    // As for GMAT, the IELTS groups are shown in state 0 whatever the score text;
                    // the check above only adds the hiding of the other tests' groups.
                    ll_ieltsvalue.setVisibility(View.VISIBLE);
                    ll_ieltstestvalue.setVisibility(View.VISIBLE);
                    ll_ptevalue.setVisibility(View.GONE);
                    ll_DUOLINGOvalue.setVisibility(View.GONE);
                }
                if (mPackageList.get(position).getTestType().equalsIgnoreCase("PTE")) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f);
                    ll_date.setLayoutParams(layoutParams);
                    ll_status.setLayoutParams(layoutParams);
                    tl_date.setVisibility(View.VISIBLE);
                    // PTE and DUOLINGO hide the score and total fields even in state 0.
                    // ll_ptevalue is shown here instead, and ll_DUOLINGOvalue in the DUOLINGO
                    // branch, each hiding the other.
                    tl_score.setVisibility(View.GONE);
                    tl_total.setVisibility(View.GONE);
                    ti_univ1.setVisibility(View.GONE);
                    ti_univ2.setVisibility(View.GONE);
                    ti_univ3.setVisibility(View.GONE);
                    ti_univ4.setVisibility(View.GONE);
                    txt_scoreheader.setVisibility(View.GONE);
                    if (et_score.getText().toString().equalsIgnoreCase("0")) {
                        ll_grevalue.setVisibility(View.GONE);
                        ll_gmatvalue.setVisibility(View.GONE);
                        ll_testgmatvalue.setVisibility(View.GONE);
                        ll_toeflvalue.setVisibility(View.GONE);
                        ll_ieltsvalue.setVisibility(View.GONE);
                        ll_ieltstestvalue.setVisibility(View.GONE);
                    }
                    ll_ptevalue.setVisibility(View.VISIBLE);
                    ll_DUOLINGOvalue.setVisibility(View.GONE);
                }
                if (mPackageList.get(position).getTestType().equalsIgnoreCase("DUOLINGO")) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f);
                    ll_date.setLayoutParams(layoutParams);
                    ll_status.setLayoutParams(layoutParams);
                    tl_date.setVisibility(View.VISIBLE);
                    tl_score.setVisibility(View.GONE);
                    tl_total.setVisibility(View.GONE);
                    ti_univ1.setVisibility(View.GONE);
                    ti_univ2.setVisibility(View.GONE);
                    ti_univ3.setVisibility(View.GONE);
                    ti_univ4.setVisibility(View.GONE);
                    txt_scoreheader.setVisibility(View.GONE);
                    if (et_score.getText().toString().equalsIgnoreCase("0")) {
                        ll_grevalue.setVisibility(View.GONE);
                        ll_gmatvalue.setVisibility(View.GONE);
                        ll_testgmatvalue.setVisibility(View.GONE);
                        ll_toeflvalue.setVisibility(View.GONE);
                        ll_ieltsvalue.setVisibility(View.GONE);
                        ll_ieltstestvalue.setVisibility(View.GONE);
                    }
                    ll_DUOLINGOvalue.setVisibility(View.VISIBLE);
                    ll_ptevalue.setVisibility(View.GONE);
                }
            }

            // State 1 keeps the date field visible and hides score, total, the university fields
            // and the test's own value groups.
            if (state == 1) {
                if (mPackageList.get(position).getTestType().equalsIgnoreCase("GRE")) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f);
                    ll_date.setLayoutParams(layoutParams);
                    ll_status.setLayoutParams(layoutParams);
                    tl_date.setVisibility(View.VISIBLE);
                    tl_score.setVisibility(View.GONE);
                    tl_total.setVisibility(View.GONE);
                    ll_grevalue.setVisibility(View.GONE);
                    ti_univ1.setVisibility(View.GONE);
                    ti_univ2.setVisibility(View.GONE);
                    ti_univ3.setVisibility(View.GONE);
                    ti_univ4.setVisibility(View.GONE);
                    txt_scoreheader.setVisibility(View.GONE);
                }
                if (mPackageList.get(position).getTestType().equalsIgnoreCase("GMAT")) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f);
                    ll_date.setLayoutParams(layoutParams);
                    ll_status.setLayoutParams(layoutParams);
                    tl_date.setVisibility(View.VISIBLE);
                    tl_score.setVisibility(View.GONE);
                    tl_total.setVisibility(View.GONE);
                    ll_gmatvalue.setVisibility(View.GONE);
                    ll_testgmatvalue.setVisibility(View.GONE);
                    ll_ptevalue.setVisibility(View.GONE);
                    ll_DUOLINGOvalue.setVisibility(View.GONE);
                    ti_univ1.setVisibility(View.GONE);
                    ti_univ2.setVisibility(View.GONE);
                    ti_univ3.setVisibility(View.GONE);
                    ti_univ4.setVisibility(View.GONE);
                    txt_scoreheader.setVisibility(View.GONE);
                }
                if (mPackageList.get(position).getTestType().equalsIgnoreCase("TOEFL")) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f);
                    ll_date.setLayoutParams(layoutParams);
                    ll_status.setLayoutParams(layoutParams);
                    tl_date.setVisibility(View.VISIBLE);
                    tl_score.setVisibility(View.GONE);
                    tl_total.setVisibility(View.GONE);
                    ll_toeflvalue.setVisibility(View.GONE);
                    ti_univ1.setVisibility(View.GONE);
                    ti_univ2.setVisibility(View.GONE);
                    ti_univ3.setVisibility(View.GONE);
                    ti_univ4.setVisibility(View.GONE);
                    txt_scoreheader.setVisibility(View.GONE);
                    ll_ptevalue.setVisibility(View.GONE);
                    ll_DUOLINGOvalue.setVisibility(View.GONE);
                }
                if (mPackageList.get(position).getTestType().equalsIgnoreCase("IELTS")) {
                    // Unlike GRE, GMAT and TOEFL in this state, these types use WRAP_CONTENT with
                    // weight 0.5. Each view keeps its content width and only the leftover is
                    // split: with 120 px and 80 px of content in a 400 px row, the remaining 200
                    // px gives 100 px each, for 220 px and 180 px.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f);
                    ll_date.setLayoutParams(layoutParams);
                    ll_status.setLayoutParams(layoutParams);
                    tl_date.setVisibility(View.VISIBLE);
                    tl_score.setVisibility(View.GONE);
                    tl_total.setVisibility(View.GONE);
                    ll_ieltsvalue.setVisibility(View.GONE);
                    ll_ieltstestvalue.setVisibility(View.GONE);
                    ti_univ1.setVisibility(View.GONE);
                    ti_univ2.setVisibility(View.GONE);
                    ti_univ3.setVisibility(View.GONE);
                    ti_univ4.setVisibility(View.GONE);
                    txt_scoreheader.setVisibility(View.GONE);
                    ll_ptevalue.setVisibility(View.GONE);
                    ll_DUOLINGOvalue.setVisibility(View.GONE);
                }
                if (mPackageList.get(position).getTestType().equalsIgnoreCase("PTE")) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f);
                    ll_date.setLayoutParams(layoutParams);
                    ll_status.setLayoutParams(layoutParams);
                    tl_date.setVisibility(View.VISIBLE);
                    tl_score.setVisibility(View.GONE);
                    tl_total.setVisibility(View.GONE);
                    ll_ieltsvalue.setVisibility(View.GONE);
                    ll_ieltstestvalue.setVisibility(View.GONE);
                    ll_ptevalue.setVisibility(View.GONE);
                    ll_DUOLINGOvalue.setVisibility(View.GONE);
                    ti_univ1.setVisibility(View.GONE);
                    ti_univ2.setVisibility(View.GONE);
                    ti_univ3.setVisibility(View.GONE);
                    ti_univ4.setVisibility(View.GONE);
                    txt_scoreheader.setVisibility(View.GONE);

                }
                if (mPackageList.get(position).getTestType().equalsIgnoreCase("DUOLINGO")) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f);
                    ll_date.setLayoutParams(layoutParams);
                    ll_status.setLayoutParams(layoutParams);
                    tl_date.setVisibility(View.VISIBLE);
                    tl_score.setVisibility(View.GONE);
                    tl_total.setVisibility(View.GONE);
                    ll_ieltsvalue.setVisibility(View.GONE);
                    ll_ieltstestvalue.setVisibility(View.GONE);
                    ll_ptevalue.setVisibility(View.GONE);
                    ll_DUOLINGOvalue.setVisibility(View.GONE);
                    ti_univ1.setVisibility(View.GONE);
                    ti_univ2.setVisibility(View.GONE);
                    ti_univ3.setVisibility(View.GONE);
                    ti_univ4.setVisibility(View.GONE);
                    txt_scoreheader.setVisibility(View.GONE);

                }

            }
            // State 2 hides the date field too. Status is the only part given new layout params.
            if (state == 2) {

                if (mPackageList.get(position).getTestType().equalsIgnoreCase("GRE")) {
                    // Only ll_status gets new params in state 2; ll_date keeps whatever params it
                    // last received on this holder. If ll_date still carries weight 0.5 from an
                    // earlier state, 300 px of free width is split 1.0 to 0.5, giving ll_status
                    // 200 px and ll_date 100 px on top of their content widths.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                    ll_status.setLayoutParams(layoutParams);
                    tl_date.setVisibility(View.GONE);
                    tl_score.setVisibility(View.GONE);
                    tl_total.setVisibility(View.GONE);
                    ll_grevalue.setVisibility(View.GONE);
                    ti_univ1.setVisibility(View.GONE);
                    ti_univ2.setVisibility(View.GONE);
                    ti_univ3.setVisibility(View.GONE);
                    ti_univ4.setVisibility(View.GONE);
                    txt_scoreheader.setVisibility(View.GONE);
                    ll_ptevalue.setVisibility(View.GONE);
                    ll_DUOLINGOvalue.setVisibility(View.GONE);
                }
                if (mPackageList.get(position).getTestType().equalsIgnoreCase("GMAT")) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                    ll_status.setLayoutParams(layoutParams);
                    tl_date.setVisibility(View.GONE);
                    tl_score.setVisibility(View.GONE);
                    tl_total.setVisibility(View.GONE);
                    ll_gmatvalue.setVisibility(View.GONE);
                    ll_testgmatvalue.setVisibility(View.GONE);
                    ti_univ1.setVisibility(View.GONE);
                    ti_univ2.setVisibility(View.GONE);
                    ti_univ3.setVisibility(View.GONE);
                    ti_univ4.setVisibility(View.GONE);
                    txt_scoreheader.setVisibility(View.GONE);
                    ll_ptevalue.setVisibility(View.GONE);
                    ll_DUOLINGOvalue.setVisibility(View.GONE);
                }
                if (mPackageList.get(position).getTestType().equalsIgnoreCase("TOEFL")) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                    ll_status.setLayoutParams(layoutParams);
                    tl_date.setVisibility(View.GONE);
                    tl_score.setVisibility(View.GONE);
                    tl_total.setVisibility(View.GONE);
                    ll_toeflvalue.setVisibility(View.GONE);
                    ti_univ1.setVisibility(View.GONE);
                    ti_univ2.setVisibility(View.GONE);
                    ti_univ3.setVisibility(View.GONE);
                    ti_univ4.setVisibility(View.GONE);
                    txt_scoreheader.setVisibility(View.GONE);
                    ll_ptevalue.setVisibility(View.GONE);
                    ll_DUOLINGOvalue.setVisibility(View.GONE);
                }
                if (mPackageList.get(position).getTestType().equalsIgnoreCase("IELTS")) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                    ll_status.setLayoutParams(layoutParams);
                    tl_date.setVisibility(View.GONE);
                    tl_score.setVisibility(View.GONE);
                    tl_total.setVisibility(View.GONE);
                    ti_univ1.setVisibility(View.GONE);
                    ti_univ2.setVisibility(View.GONE);
                    ti_univ3.setVisibility(View.GONE);
                    ti_univ4.setVisibility(View.GONE);
                    txt_scoreheader.setVisibility(View.GONE);
                    ll_ptevalue.setVisibility(View.GONE);
                    ll_DUOLINGOvalue.setVisibility(View.GONE);
                    ll_ieltstestvalue.setVisibility(View.GONE);
                    ll_ieltsvalue.setVisibility(View.GONE);
                }
                if (mPackageList.get(position).getTestType().equalsIgnoreCase("PTE")) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                    ll_status.setLayoutParams(layoutParams);
                    tl_date.setVisibility(View.GONE);
                    tl_score.setVisibility(View.GONE);
                    tl_total.setVisibility(View.GONE);
                    ti_univ1.setVisibility(View.GONE);
                    ti_univ2.setVisibility(View.GONE);
                    ti_univ3.setVisibility(View.GONE);
                    ti_univ4.setVisibility(View.GONE);
                    txt_scoreheader.setVisibility(View.GONE);
                    ll_ptevalue.setVisibility(View.GONE);
                    ll_DUOLINGOvalue.setVisibility(View.GONE);
                    // Clears the stored PTE test date when the entry moves to state 2, so a date
                    // entered earlier does not stay on the entry. The entry is looked up by
                    // getAdapterPosition() rather than the position argument, so the two must
                    // refer to the same row for the date to be cleared on the entry whose fields
                    // were just hidden.
                    mPackageList.get(getAdapterPosition()).setPte_test_date("");
                }
                if (mPackageList.get(position).getTestType().equalsIgnoreCase("DUOLINGO")) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                    ll_status.setLayoutParams(layoutParams);
                    tl_date.setVisibility(View.GONE);
                    tl_score.setVisibility(View.GONE);
                    tl_total.setVisibility(View.GONE);
                    ti_univ1.setVisibility(View.GONE);
                    ti_univ2.setVisibility(View.GONE);
                    ti_univ3.setVisibility(View.GONE);
                    ti_univ4.setVisibility(View.GONE);
                    txt_scoreheader.setVisibility(View.GONE);
                    ll_ptevalue.setVisibility(View.GONE);
                    ll_DUOLINGOvalue.setVisibility(View.GONE);
                    // Same as the PTE branch, for the DUOLINGO test date.
                    mPackageList.get(getAdapterPosition()).setDuolingo_test_date("");
                }

            }
            // Runs for every state, including ones no branch above matches. A filled entry shows
            // unsaveicon and any other entry shows saveicon.
            if (mPackageList.get(position).isFilled()) {
                iv_save.setImageResource(R.mipmap.unsaveicon);
            } else {
                iv_save.setImageResource(R.mipmap.saveicon);
            }
        }
    }
}
