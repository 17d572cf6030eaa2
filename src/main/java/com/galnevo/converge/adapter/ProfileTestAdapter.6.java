package com.galnevo.converge.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.TestDataDetail;
import com.galnevo.converge.fragment.ProfileTestDetailFragment;
import com.nex3z.flowlayout.FlowLayout;
import java.util.List;

/**
 * Adapter whose rows hold test scores. Each dialog below edits the TestDataDetail at the row's
 * current adapter position by calling its setters directly on the list element.
 */
public class ProfileTestAdapter extends RecyclerView.Adapter<ProfileTestAdapter.HistoryViewHolder> {

    /**
     * Backing list for the rows. The dialogs index it with getAdapterPosition() when the positive
     * button is clicked, so the row must still be bound then; an unbound holder reports
     * NO_POSITION (-1) and get(-1) throws.
     */
    private List<TestDataDetail> mPackageList;
    private Context mContext;
    /**
     * Supplies the string arrays that the pickers show and that the labels are matched against.
     */
    ProfileTestDetailFragment mfragment;

    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        EditText et_score, et_total;

         TextView txt_qtvalue, txt_verbalvalue, txt_awavalue, txt_readvalue, txt_listvalue, txt_writevalue, txt_ieltsreadvalue,
                txt_ieltslistvalue, txt_speakvalue, txt_ieltswritevalue, txt_ieltsspeakvalue;
        LinearLayout ll_ieltstestvalue;
         LinearLayout ll_grevalue;
        FlowLayout ll_toeflvalue;
       ImageView iv_save;

        /**
         * Opens a picker dialog for the four TOEFL sections. Confirming copies the picks into the
         * row labels and the model, then recomputes the total.
         */
        void getToeflDialog() {

            final Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Not cancelable, so back or an outside tap does not close it. Only the two buttons
            // dismiss the dialog.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_numberpicker);
            // Must run after setContentView so the window takes full width with height fitted to
            // the content.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            final NumberPicker np_one = (NumberPicker) dialog.findViewById(R.id.np_one);
            // The label order here (Listening, Reading, Writing, Speaking) matches np_one through
            // np_four below.
            TextView np_five = (TextView) dialog.findViewById(R.id.txt_np1);
            np_five.setText("Listening");
            TextView np_six = (TextView) dialog.findViewById(R.id.txt_np2);
            np_six.setText("Reading");
            TextView np_seven = (TextView) dialog.findViewById(R.id.txt_np3);
            np_seven.setText("Writing");
            TextView np_eight = (TextView) dialog.findViewById(R.id.txt_np4);
            np_eight.setText("Speaking");
            // The picker value is an index into the array, so the range is 0 to length - 1.
            // setDisplayedValues needs at least max - min + 1 entries, which this range gives
            // exactly.
            np_one.setMinValue(0);
            np_one.setMaxValue(mfragment.TOEFLLISTEN.length - 1);
            np_one.setDisplayedValues(mfragment.TOEFLLISTEN);
            np_one.setVisibility(View.VISIBLE);
            // Preselects the entry whose text matches the current label, ignoring case. If nothing
            // matches, including an empty label, the picker stays at index 0.
            for (int i = 0; i < mfragment.TOEFLLISTEN.length; i++) {
                if (txt_listvalue.getText().toString().equalsIgnoreCase(mfragment.TOEFLLISTEN[i])) {
                    np_one.setValue(i);
                    break;
                } else {
                    np_one.setValue(0);
                }
            }
            final NumberPicker np_two = (NumberPicker) dialog.findViewById(R.id.np_two);
            np_two.setMinValue(0);
            np_two.setMaxValue(mfragment.TOEFLREAD.length - 1);
            np_two.setDisplayedValues(mfragment.TOEFLREAD);
            np_two.setVisibility(View.VISIBLE);
            // Preselects np_two from the current reading label.
            for (int i = 0; i < mfragment.TOEFLLISTEN.length; i++) {
                if (txt_readvalue.getText().toString().equalsIgnoreCase(mfragment.TOEFLREAD[i])) {
                    np_two.setValue(i);
                    break;
                } else {
                    np_two.setValue(0);
                }
            }
            final NumberPicker np_three = (NumberPicker) dialog.findViewById(R.id.np_three);
            np_three.setMinValue(0);
            np_three.setMaxValue(mfragment.TOEFLWRITE.length - 1);
            np_three.setDisplayedValues(mfragment.TOEFLWRITE);
            np_three.setVisibility(View.VISIBLE);
            for (int i = 0; i < mfragment.TOEFLWRITE.length; i++) {
                if (txt_writevalue.getText().toString().equalsIgnoreCase(mfragment.TOEFLWRITE[i])) {
                    np_three.setValue(i);
                    break;
                } else {
                    np_three.setValue(0);
                }
            }
            final NumberPicker np_four = (NumberPicker) dialog.findViewById(R.id.np_four);
            np_four.setMinValue(0);
            np_four.setMaxValue(mfragment.TOEFLSPEAK.length - 1);
            np_four.setDisplayedValues(mfragment.TOEFLSPEAK);
            np_four.setVisibility(View.VISIBLE);
            for (int i = 0; i < mfragment.TOEFLSPEAK.length; i++) {
                if (txt_speakvalue.getText().toString().equalsIgnoreCase(mfragment.TOEFLSPEAK[i])) {
                    np_four.setValue(i);
                    break;
                } else {
                    np_four.setValue(0);
                }
            }
            np_one.setWrapSelectorWheel(true);
            np_one.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                }

            });
            Button btn_negative = (Button) dialog.findViewById(R.id.btn_negative);
            // Closes without touching the labels or the model.
            btn_negative.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            Button btn_positive = (Button) dialog.findViewById(R.id.btn_positive);

            btn_positive.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Switches the row's save icon before any values are written.
                    iv_save.setImageResource(R.mipmap.saveicon);
                    // Both branches write the same entry, so index 0 stores the first array entry
                    // like any other index.
                    if (np_two.getValue() != 0)
                        txt_readvalue.setText(mfragment.TOEFLREAD[np_two.getValue()] + "");
                    else {
                        txt_readvalue.setText(mfragment.TOEFLREAD[np_two.getValue()] + "");
                    }
                    if (np_one.getValue() != 0)
                        txt_listvalue.setText(mfragment.TOEFLLISTEN[np_one.getValue()] + "");
                    else {
                        txt_listvalue.setText(mfragment.TOEFLLISTEN[np_one.getValue()] + "");
                    }
                    if (np_three.getValue() != 0)
                        txt_writevalue.setText(mfragment.TOEFLWRITE[np_three.getValue()] + "");
                    else {
                        txt_writevalue.setText(mfragment.TOEFLWRITE[np_three.getValue()] + "");
                    }
                    if (np_four.getValue() != 0)
                        txt_speakvalue.setText(mfragment.TOEFLSPEAK[np_four.getValue()] + "");
                    else {
                        txt_speakvalue.setText(mfragment.TOEFLSPEAK[np_four.getValue()] + "");
                    }
                    // Runs after the labels are set, because the model is filled from the label
                    // text, not from the pickers.
                    mPackageList.get(getAdapterPosition()).setToeflTestReading(txt_readvalue.getText().toString());
                    mPackageList.get(getAdapterPosition()).setToeflTestListening(txt_listvalue.getText().toString());
                    mPackageList.get(getAdapterPosition()).setToeflTestWriting(txt_writevalue.getText().toString());
                    mPackageList.get(getAdapterPosition()).setToeflTestSpeaking(txt_speakvalue.getText().toString());
                    ll_toeflvalue.setVisibility(View.VISIBLE);
                    // The single score field is zeroed and hidden. The section values live in
                    // ll_toeflvalue instead.
                    et_score.setText("0");
                    et_score.setVisibility(View.GONE);
                    // Total is the integer sum of the four labels, e.g. 20 + 25 + 22 + 23 gives
                    // "90". Every TOEFL array entry must parse as an int, or parseInt throws here
                    // after the model has already been updated.
                    et_total.setText(Integer.toString(Integer.parseInt(txt_readvalue.getText().toString()) + Integer.parseInt(txt_listvalue.getText().toString()) + Integer.parseInt(txt_writevalue.getText().toString()) + Integer.parseInt(txt_speakvalue.getText().toString())));
                    // Reads the total back from et_total, so it has to come after the setText
                    // above.
                    mPackageList.get(getAdapterPosition()).setToeflTestTotal(et_total.getText().toString());
                    dialog.dismiss();

                }
            });
            dialog.show();
        }

        /**
         * Opens the same picker layout for the three GRE sections. np_four and the fourth label
         * are left as the layout defines them.
         */
        void getGreDialog() {

            final Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_numberpicker);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            final NumberPicker np_one = (NumberPicker) dialog.findViewById(R.id.np_one);

            TextView np_five = (TextView) dialog.findViewById(R.id.txt_np1);
            // Label order (Quantitative, Verbal, AWA) matches np_one through np_three.
            np_five.setText("Quantitative");
            TextView np_six = (TextView) dialog.findViewById(R.id.txt_np2);
            np_six.setText("Verbal");
            TextView np_seven = (TextView) dialog.findViewById(R.id.txt_np3);
            np_seven.setText("AWA");
            np_one.setMinValue(0);
            np_one.setMaxValue(mfragment.GREQUANT.length - 1);
            np_one.setDisplayedValues(mfragment.GREQUANT);
            np_one.setVisibility(View.VISIBLE);
            // Matches the current quantitative label case-insensitively. Index 0 is the fallback
            // when nothing matches.
            for (int i = 0; i < mfragment.GREQUANT.length; i++) {
                if (txt_qtvalue.getText().toString().equalsIgnoreCase(mfragment.GREQUANT[i])) {
                    np_one.setValue(i);
                    break;
                } else {
                    np_one.setValue(0);
                }
            }
            final NumberPicker np_two = (NumberPicker) dialog.findViewById(R.id.np_two);
            np_two.setMinValue(0);
            np_two.setMaxValue(mfragment.GREVERB.length - 1);
            np_two.setDisplayedValues(mfragment.GREVERB);
            np_two.setVisibility(View.VISIBLE);
            // Same preselection for the verbal label.
            for (int i = 0; i < mfragment.GREVERB.length; i++) {
                if (txt_verbalvalue.getText().toString().equalsIgnoreCase(mfragment.GREVERB[i])) {
                    np_two.setValue(i);
                    break;
                } else {
                    np_two.setValue(0);
                }
            }
            final NumberPicker np_three = (NumberPicker) dialog.findViewById(R.id.np_three);
            np_three.setMinValue(0);
            np_three.setMaxValue(mfragment.GREAWA.length - 1);
            np_three.setDisplayedValues(mfragment.GREAWA);
            np_three.setVisibility(View.VISIBLE);
            // Same preselection for the AWA label.
            for (int i = 0; i < mfragment.GREAWA.length; i++) {
                if (txt_awavalue.getText().toString().equalsIgnoreCase(mfragment.GREAWA[i])) {
                    np_three.setValue(i);
                    break;
                } else {
                    np_three.setValue(0);
                }
            }
            np_one.setWrapSelectorWheel(true);
            np_one.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

                }

            });
            Button btn_negative = (Button) dialog.findViewById(R.id.btn_negative);
            btn_negative.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Cancel leaves the labels and the model unchanged.
                    dialog.dismiss();
                }
            });

            Button btn_positive = (Button) dialog.findViewById(R.id.btn_positive);

            btn_positive.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    iv_save.setImageResource(R.mipmap.saveicon);
                    // Both branches write the same entry, so every index maps straight to its
                    // array element.
                    if (np_one.getValue() != 0)
                        txt_qtvalue.setText(mfragment.GREQUANT[np_one.getValue()] + "");
                    else {
                        txt_qtvalue.setText(mfragment.GREQUANT[np_one.getValue()] + "");
                    }
                    if (np_two.getValue() != 0)
                        txt_verbalvalue.setText(mfragment.GREVERB[np_two.getValue()] + "");
                    else {
                        txt_verbalvalue.setText(mfragment.GREVERB[np_two.getValue()] + "");
                    }
                    if (np_three.getValue() != 0)
                        txt_awavalue.setText(mfragment.GREAWA[np_three.getValue()] + "");
                    else {
                        txt_awavalue.setText(mfragment.GREAWA[np_three.getValue()] + "");
                    }
                    // Fills the model from the labels just set above, so this must follow them.
                    mPackageList.get(getAdapterPosition()).setGreAwaScore(txt_awavalue.getText().toString());
                    mPackageList.get(getAdapterPosition()).setGreQuantsScore(txt_qtvalue.getText().toString());
                    mPackageList.get(getAdapterPosition()).setGreVerbalScore(txt_verbalvalue.getText().toString());
                    ll_grevalue.setVisibility(View.VISIBLE);
                    et_score.setText("0");
                    et_score.setVisibility(View.GONE);
                    // Total is quantitative plus verbal only; AWA is stored but not added. Float
                    // parsing lets non-integer entries pass, and Float.toString keeps a decimal,
                    // e.g. 160 and 155 give "315.0". Both entries must parse as floats, or
                    // parseFloat throws after the model is updated.
                    et_total.setText(Float.toString(Float.parseFloat(txt_qtvalue.getText().toString()) + Float.parseFloat(txt_verbalvalue.getText().toString())));
                    // The GRE total is stored as the text shown in et_total, including the ".0".
                    mPackageList.get(getAdapterPosition()).setGreTestTotal(et_total.getText().toString());
                    dialog.dismiss();

                }
            });
            dialog.show();
        }

        /**
         * Opens the picker dialog for the four IELTS sections. Unlike TOEFL and GRE, no total is
         * computed and et_score and et_total are left alone.
         */
        void getIeltsTestValueDialog() {

            final Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_numberpicker);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            final NumberPicker np_one = (NumberPicker) dialog.findViewById(R.id.np_one);

            TextView np_five = (TextView) dialog.findViewById(R.id.txt_np1);
            // Label order (Reading, Listening, Speaking, Writing) matches np_one through np_four,
            // which differs from the TOEFL order.
            np_five.setText("Reading");
            TextView np_six = (TextView) dialog.findViewById(R.id.txt_np2);
            np_six.setText("Listening");
            TextView np_seven = (TextView) dialog.findViewById(R.id.txt_np3);
            np_seven.setText("Speaking");
            TextView np_eight = (TextView) dialog.findViewById(R.id.txt_np4);
            np_eight.setText("Writing");
            // Range 0 to length - 1 keeps the value a valid index into IELTSREAD for the displayed
            // values.
            np_one.setMinValue(0);
            np_one.setMaxValue(mfragment.IELTSREAD.length - 1);
            np_one.setDisplayedValues(mfragment.IELTSREAD);
            np_one.setVisibility(View.VISIBLE);
            // Case-insensitive match against the current label. A missing or empty label leaves
            // the picker at index 0.
            for (int i = 0; i < mfragment.IELTSREAD.length; i++) {
                if (txt_ieltsreadvalue.getText().toString().equalsIgnoreCase(mfragment.IELTSREAD[i])) {
                    np_one.setValue(i);
                    break;
                } else {
                    np_one.setValue(0);
                }
            }
            final NumberPicker np_two = (NumberPicker) dialog.findViewById(R.id.np_two);
            np_two.setMinValue(0);
            np_two.setMaxValue(mfragment.IELTSLISTEN.length - 1);
            np_two.setDisplayedValues(mfragment.IELTSLISTEN);
            np_two.setVisibility(View.VISIBLE);
            // Same preselection for the listening label.
            for (int i = 0; i < mfragment.IELTSLISTEN.length; i++) {
                if (txt_ieltslistvalue.getText().toString().equalsIgnoreCase(mfragment.IELTSLISTEN[i])) {
                    np_two.setValue(i);
                    break;
                } else {
                    np_two.setValue(0);
                }
            }
            final NumberPicker np_three = (NumberPicker) dialog.findViewById(R.id.np_three);
            np_three.setMinValue(0);
            np_three.setMaxValue(mfragment.IELTSSPEAK.length - 1);
            np_three.setDisplayedValues(mfragment.IELTSSPEAK);
            np_three.setVisibility(View.VISIBLE);
            // Same preselection for the speaking label.
            for (int i = 0; i < mfragment.IELTSSPEAK.length; i++) {
                if (txt_ieltsspeakvalue.getText().toString().equalsIgnoreCase(mfragment.IELTSSPEAK[i])) {
                    np_three.setValue(i);
                    break;
                } else {
                    np_three.setValue(0);
                }
            }
            final NumberPicker np_four = (NumberPicker) dialog.findViewById(R.id.np_four);
            np_four.setMinValue(0);
            np_four.setMaxValue(mfragment.IELTSWRITE.length - 1);
            np_four.setDisplayedValues(mfragment.IELTSWRITE);
            np_four.setVisibility(View.VISIBLE);
            // Same preselection for the writing label.
            for (int i = 0; i < mfragment.IELTSWRITE.length; i++) {
                if (txt_ieltswritevalue.getText().toString().equalsIgnoreCase(mfragment.IELTSWRITE[i])) {
                    np_four.setValue(i);
                    break;
                } else {
                    np_four.setValue(0);
                }
            }
            np_one.setWrapSelectorWheel(true);
            np_one.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

                }

            });
            Button btn_negative = (Button) dialog.findViewById(R.id.btn_negative);
            btn_negative.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Dismiss only; nothing is copied back.
                    dialog.dismiss();
                }
            });

            Button btn_positive = (Button) dialog.findViewById(R.id.btn_positive);

            btn_positive.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    iv_save.setImageResource(R.mipmap.saveicon);

                    // Both branches are identical, so the first entry is stored like any other.
                    if (np_one.getValue() != 0)
                        txt_ieltsreadvalue.setText(mfragment.IELTSREAD[np_one.getValue()] + "");
                    else {
                        txt_ieltsreadvalue.setText(mfragment.IELTSREAD[np_one.getValue()] + "");
                    }
                    if (np_two.getValue() != 0)
                        txt_ieltslistvalue.setText(mfragment.IELTSLISTEN[np_two.getValue()] + "");
                    else {
                        txt_ieltslistvalue.setText(mfragment.IELTSLISTEN[np_two.getValue()] + "");
                    }
                    if (np_three.getValue() != 0)
                        txt_ieltsspeakvalue.setText(mfragment.IELTSSPEAK[np_three.getValue()] + "");
                    else {
                        txt_ieltsspeakvalue.setText(mfragment.IELTSSPEAK[np_three.getValue()] + "");
                    }
                    if (np_four.getValue() != 0)
                        txt_ieltswritevalue.setText(mfragment.IELTSWRITE[np_four.getValue()] + "");
                    else {
                        txt_ieltswritevalue.setText(mfragment.IELTSWRITE[np_four.getValue()] + "");
                    }
                    // Shows the IELTS value row before the model is filled from the labels.
                    ll_ieltstestvalue.setVisibility(View.VISIBLE);
                    // Reads the labels set above, so these setters must stay after the setText
                    // calls.
                    mPackageList.get(getAdapterPosition()).setIeltsTestReading(txt_ieltsreadvalue.getText().toString());
                    mPackageList.get(getAdapterPosition()).setIeltsTestListening(txt_ieltslistvalue.getText().toString());
                    mPackageList.get(getAdapterPosition()).setIeltsTestSpeaking(txt_ieltsspeakvalue.getText().toString());
                    mPackageList.get(getAdapterPosition()).setIeltsTestWriting(txt_ieltswritevalue.getText().toString());
                    dialog.dismiss();

                }
            });
            dialog.show();
        }

    }

}
