package com.galnevo.converge.adapter;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import java.util.List;

/**
 * Adapter for the profile's test entries. Its view holder opens number picker
 * dialogs that let the user pick test scores and store them in the test data.
 * The score lists shown in the pickers come from the fragment.
 */
public class ProfileTestAdapter extends RecyclerView.Adapter<ProfileTestAdapter.HistoryViewHolder> {

    /**
     * Used to create each dialog, so it must be a context that can show a Dialog.
     */
    private Context mContext;
    /**
     * Rows edited in place by the dialogs. Indexes come from getAdapterPosition.
     */
    private List<TestDataDetail> mPackageList;
    /**
     * Supplies the score arrays shown in the pickers. Each array must be non-empty.
     */
    ProfileTestDetailFragment mfragment;

    /**
     * Holds one test row. Each dialog reads its current label to preselect a value. On confirm it
     * writes the pick to the label and to the matching TestDataDetail in mPackageList.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder {

        EditText et_score, et_total;
        TextView txt_ieltstotal, txt_essayvalue, txt_ptetotal, txt_Duolingototal
                , txt_gmatqtvalue, txt_gmatverlvalue, txt_gmatawavalue, txt_gmatirvalue;
        LinearLayout ll_ieltsvalue, ll_gmatvalue, ll_ptevalue, ll_DUOLINGOvalue, ll_testgmatvalue;
        ImageView iv_save;


        /**
         * Opens a single-picker dialog over mfragment.IELTS. On confirm it shows the pick in
         * txt_ieltstotal and stores it, as a float string, as the IELTS total.
         */
        void getIeltsDialog() {

            int position1 = 0;
            final Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Because the dialog is not cancelable, only the two buttons close it. The negative
            // button leaves the labels and the list data unchanged.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_numberpicker);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            final NumberPicker np_one_gmat = (NumberPicker) dialog.findViewById(R.id.np_one);
            TextView txt_np1 = (TextView) dialog.findViewById(R.id.txt_np1);
            txt_np1.setText("IELTS");
            np_one_gmat.setMinValue(0);
            // The range 0..length-1 gives each index exactly one displayed string.
            // setDisplayedValues needs at least max - min + 1 entries. An empty array would give a
            // maximum of -1, which NumberPicker rejects.
            np_one_gmat.setMaxValue(mfragment.IELTS.length - 1);
            np_one_gmat.setDisplayedValues(mfragment.IELTS);
            np_one_gmat.setVisibility(View.VISIBLE);


            for (int i = 0; i < mfragment.IELTS.length; i++) {
                // The shown score is matched against the list, ignoring case, to preselect the
                // current choice. If nothing matches, including an empty label, position1 stays 0
                // and the first entry is preselected.
                if (txt_ieltstotal.getText().toString().equalsIgnoreCase(mfragment.IELTS[i])) {
                    position1 = i;
                    break;
                }
            }
            np_one_gmat.setValue(position1);
            np_one_gmat.setWrapSelectorWheel(true);
            np_one_gmat.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                // The picker value is read only when the positive button is pressed. This listener
                // does nothing.
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                }
            });

            ((Button) dialog.findViewById(R.id.btn_negative)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });


            ((Button) dialog.findViewById(R.id.btn_positive)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Confirming a value switches the row's icon to the save image.
                    iv_save.setImageResource(R.mipmap.saveicon);
                    if (np_one_gmat.getValue() != 0) {
                        txt_ieltstotal.setText("" + mfragment.IELTS[np_one_gmat.getValue()]);
                    } else {
                        txt_ieltstotal.setText("" + mfragment.IELTS[np_one_gmat.getValue()]);
                    }
                    ll_ieltsvalue.setVisibility(View.VISIBLE);

                    // These tests keep a single total, so the separate score field is set to "0"
                    // and hidden before the total is written.
                    et_score.setText("0");
                    et_score.setVisibility(View.GONE);
                    // Parsing as a float means every IELTS entry must be numeric, or confirming
                    // throws NumberFormatException. Float.toString also changes the text, so a
                    // picked "7" is shown and stored as "7.0", while "6.5" stays "6.5".
                    et_total.setText(Float.toString(Float.parseFloat(txt_ieltstotal.getText().toString())));
                    // The list entry gets the converted text from et_total, not the raw picker
                    // string. The row is looked up when the button is pressed, so the value goes
                    // to the entry this holder is bound to at that moment.
                    mPackageList.get(getAdapterPosition()).setIeltsTestTotal(et_total.getText().toString());
                    dialog.dismiss();
                }
            });

            dialog.show();
        }

        /**
         * Opens a single-picker dialog over mfragment.PTE. On confirm it shows the pick in
         * txt_ptetotal and stores the raw string as the PTE total.
         */
        void getPTEDialog() {

            int position1 = 0;
            final Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_numberpicker);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            final NumberPicker np_one_gmat = (NumberPicker) dialog.findViewById(R.id.np_one);
            TextView txt_np1 = (TextView) dialog.findViewById(R.id.txt_np1);
            txt_np1.setText("PTE");
            np_one_gmat.setMinValue(0);
            np_one_gmat.setMaxValue(mfragment.PTE.length - 1);
            np_one_gmat.setDisplayedValues(mfragment.PTE);
            np_one_gmat.setVisibility(View.VISIBLE);


            for (int i = 0; i < mfragment.PTE.length; i++) {
                if (txt_ptetotal.getText().toString().equalsIgnoreCase(mfragment.PTE[i])) {
                    position1 = i;
                    break;
                }
            }
            np_one_gmat.setValue(position1);
            np_one_gmat.setWrapSelectorWheel(true);
            np_one_gmat.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                }
            });

            ((Button) dialog.findViewById(R.id.btn_negative)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });


            ((Button) dialog.findViewById(R.id.btn_positive)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    iv_save.setImageResource(R.mipmap.saveicon);
                    if (np_one_gmat.getValue() != 0) {
                        txt_ptetotal.setText("" + mfragment.PTE[np_one_gmat.getValue()]);
                    } else {
                        txt_ptetotal.setText("" + mfragment.PTE[np_one_gmat.getValue()]);
                    }
                    ll_ptevalue.setVisibility(View.VISIBLE);

                    et_score.setText("0");
                    et_score.setVisibility(View.GONE);
                    et_total.setText(txt_ptetotal.getText().toString());
                    // PTE stores the picked string exactly as listed, with no float conversion, so
                    // "79" stays "79".
                    mPackageList.get(getAdapterPosition()).setPte_test_total(mfragment.PTE[np_one_gmat.getValue()]);
                    dialog.dismiss();
                }
            });

            dialog.show();
        }

        /**
         * Opens a single-picker dialog over mfragment.DUOLINGOENGLISH. On confirm it shows the
         * pick in txt_Duolingototal and stores the raw string as the Duolingo total.
         */
        void getDUOLINGODialog() {

            int position1 = 0;
            final Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_numberpicker);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            final NumberPicker np_one_gmat = (NumberPicker) dialog.findViewById(R.id.np_one);
            TextView txt_np1 = (TextView) dialog.findViewById(R.id.txt_np1);
            txt_np1.setText("DUOLINGO");
            np_one_gmat.setMinValue(0);
            np_one_gmat.setMaxValue(mfragment.DUOLINGOENGLISH.length - 1);
            np_one_gmat.setDisplayedValues(mfragment.DUOLINGOENGLISH);
            np_one_gmat.setVisibility(View.VISIBLE);


            for (int i = 0; i < mfragment.DUOLINGOENGLISH.length; i++) {
                if (txt_Duolingototal.getText().toString().equalsIgnoreCase(mfragment.DUOLINGOENGLISH[i])) {
                    position1 = i;
                    break;
                }
            }
            np_one_gmat.setValue(position1);
            np_one_gmat.setWrapSelectorWheel(true);
            np_one_gmat.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                }
            });

            ((Button) dialog.findViewById(R.id.btn_negative)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });


            ((Button) dialog.findViewById(R.id.btn_positive)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    iv_save.setImageResource(R.mipmap.saveicon);
                    if (np_one_gmat.getValue() != 0) {
                        txt_Duolingototal.setText("" + mfragment.DUOLINGOENGLISH[np_one_gmat.getValue()]);
                    } else {
                        txt_Duolingototal.setText("" + mfragment.DUOLINGOENGLISH[np_one_gmat.getValue()]);
                    }
                    ll_DUOLINGOvalue.setVisibility(View.VISIBLE);

                    et_score.setText("0");
                    et_score.setVisibility(View.GONE);
                    et_total.setText(txt_Duolingototal.getText().toString());
                    // Like PTE, the Duolingo total is stored as the raw list string.
                    mPackageList.get(getAdapterPosition()).setDuolingo_test_total(mfragment.DUOLINGOENGLISH[np_one_gmat.getValue()]);
                    dialog.dismiss();
                }
            });

            dialog.show();
        }

        /**
         * Opens a single-picker dialog over mfragment.GMAT. The pick goes to txt_essayvalue and is
         * stored, as a float string, through setGmatTotalScore.
         */
        void getGmatDialog() {

            int position1 = 0;
            final Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_numberpicker);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            final NumberPicker np_one_gmat = (NumberPicker) dialog.findViewById(R.id.np_one);
            TextView txt_np1 = (TextView) dialog.findViewById(R.id.txt_np1);
            txt_np1.setText("GMAT");
            np_one_gmat.setMinValue(0);
            np_one_gmat.setMaxValue(mfragment.GMAT.length - 1);
            np_one_gmat.setDisplayedValues(mfragment.GMAT);
            np_one_gmat.setVisibility(View.VISIBLE);


            for (int i = 0; i < mfragment.GMAT.length; i++) {
                if (txt_essayvalue.getText().toString().equalsIgnoreCase(mfragment.GMAT[i])) {
                    position1 = i;
                    break;
                }
            }
            np_one_gmat.setValue(position1);
            np_one_gmat.setWrapSelectorWheel(true);
            np_one_gmat.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                }
            });

            ((Button) dialog.findViewById(R.id.btn_negative)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });


            ((Button) dialog.findViewById(R.id.btn_positive)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    iv_save.setImageResource(R.mipmap.saveicon);
                    if (np_one_gmat.getValue() != 0) {
                        txt_essayvalue.setText("" + mfragment.GMAT[np_one_gmat.getValue()]);
                    } else {
                        txt_essayvalue.setText("" + mfragment.GMAT[np_one_gmat.getValue()]);
                    }
                    ll_gmatvalue.setVisibility(View.VISIBLE);

                    et_score.setText("0");
                    et_score.setVisibility(View.GONE);
                    // This is the same float round trip as for IELTS. A GMAT entry of "650"
                    // becomes "650.0" in et_total and in setGmatTotalScore, and a non-numeric
                    // entry throws on confirm.
                    et_total.setText(Float.toString(Float.parseFloat(txt_essayvalue.getText().toString())));
                    mPackageList.get(getAdapterPosition()).setGmatTotalScore(et_total.getText().toString());
                    dialog.dismiss();
                }
            });

            dialog.show();
        }

        /**
         * Opens one dialog with four pickers for the GMAT sections (Quantitative, Verbal, AWA,
         * IR). On confirm all four labels and all four stored scores are updated together.
         */
        void getGmatValueDialog() {

            int position1 = 0;
            final Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_numberpicker);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // Each picker's values come from mfragment.GMATQUANT, GMATVERB, GMATAWA or GMATIR, in
            // the same order as the txt_np1 to txt_np4 captions.
            final NumberPicker np_one = (NumberPicker) dialog.findViewById(R.id.np_one);
            TextView txt_np1 = (TextView) dialog.findViewById(R.id.txt_np1);
            TextView txt_np2 = (TextView) dialog.findViewById(R.id.txt_np2);
            TextView txt_np3 = (TextView) dialog.findViewById(R.id.txt_np3);
            TextView txt_np4 = (TextView) dialog.findViewById(R.id.txt_np4);
            txt_np1.setText("Quantitative");
            txt_np2.setText("Verbal");
            txt_np3.setText("AWA");
            txt_np4.setText("IR");
            np_one.setMinValue(0);
            np_one.setMaxValue(mfragment.GMATQUANT.length - 1);
            np_one.setDisplayedValues(mfragment.GMATQUANT);
            np_one.setVisibility(View.VISIBLE);


            for (int i = 0; i < mfragment.GMATQUANT.length; i++) {
                if (txt_gmatqtvalue.getText().toString().equalsIgnoreCase(mfragment.GMATQUANT[i])) {
                    position1 = i;
                    break;
                }
            }
            // Each of the four pickers is preselected on its own from its label. Sections without
            // a match start at index 0.
            np_one.setValue(position1);

            final NumberPicker np_two = (NumberPicker) dialog.findViewById(R.id.np_two);
            int position2 = 0;
            np_two.setMinValue(0);
            np_two.setMaxValue(mfragment.GMATVERB.length - 1);
            np_two.setDisplayedValues(mfragment.GMATVERB);
            np_two.setVisibility(View.VISIBLE);


            for (int i = 0; i < mfragment.GMATVERB.length; i++) {
                if (txt_gmatverlvalue.getText().toString().equalsIgnoreCase(mfragment.GMATVERB[i])) {
                    position2 = i;
                    break;
                }
            }
            np_two.setValue(position2);

            final NumberPicker np_three = (NumberPicker) dialog.findViewById(R.id.np_three);
            int position3 = 0;
            np_three.setMinValue(0);
            np_three.setMaxValue(mfragment.GMATAWA.length - 1);
            np_three.setDisplayedValues(mfragment.GMATAWA);
            np_three.setVisibility(View.VISIBLE);


            for (int i = 0; i < mfragment.GMATAWA.length; i++) {
                if (txt_gmatawavalue.getText().toString().equalsIgnoreCase(mfragment.GMATAWA[i])) {
                    position3 = i;
                    break;
                }
            }
            np_three.setValue(position3);

            final NumberPicker np_four = (NumberPicker) dialog.findViewById(R.id.np_four);
            int position4 = 0;
            np_four.setMinValue(0);
            np_four.setMaxValue(mfragment.GMATIR.length - 1);
            np_four.setDisplayedValues(mfragment.GMATIR);
            np_four.setVisibility(View.VISIBLE);


            for (int i = 0; i < mfragment.GMATIR.length; i++) {
                if (txt_gmatirvalue.getText().toString().equalsIgnoreCase(mfragment.GMATIR[i])) {
                    position4 = i;
                    break;
                }
            }
            np_four.setValue(position4);

            // Only the first picker gets wrapping and a listener. The other three keep
            // NumberPicker defaults.
            np_one.setWrapSelectorWheel(true);
            np_one.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                }
            });

            ((Button) dialog.findViewById(R.id.btn_negative)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });


            ((Button) dialog.findViewById(R.id.btn_positive)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    iv_save.setImageResource(R.mipmap.saveicon);
                    if (np_one.getValue() != 0) {
                        txt_gmatqtvalue.setText("" + mfragment.GMATQUANT[np_one.getValue()]);
                    } else {
                        txt_gmatqtvalue.setText("" + mfragment.GMATQUANT[np_one.getValue()]);
                    }

                    if (np_two.getValue() != 0) {
                        txt_gmatverlvalue.setText("" + mfragment.GMATVERB[np_two.getValue()]);
                    } else {
                        txt_gmatverlvalue.setText("" + mfragment.GMATVERB[np_two.getValue()]);
                    }
                    if (np_three.getValue() != 0) {
                        txt_gmatawavalue.setText("" + mfragment.GMATAWA[np_three.getValue()]);
                    } else {
                        txt_gmatawavalue.setText("" + mfragment.GMATAWA[np_three.getValue()]);
                    }
                    if (np_four.getValue() != 0) {
                        txt_gmatirvalue.setText("" + mfragment.GMATIR[np_four.getValue()]);
                    } else {
                        txt_gmatirvalue.setText("" + mfragment.GMATIR[np_four.getValue()]);
                    }
                    ll_testgmatvalue.setVisibility(View.VISIBLE);

                    // The labels are set first and then read back, so each stored section score is
                    // exactly the text now shown in the row.
                    mPackageList.get(getAdapterPosition()).setGmatQuantsScore(txt_gmatqtvalue.getText().toString());
                    mPackageList.get(getAdapterPosition()).setGmatVerbalScore(txt_gmatverlvalue.getText().toString());
                    mPackageList.get(getAdapterPosition()).setGmatEssayScore(txt_gmatawavalue.getText().toString());
                    mPackageList.get(getAdapterPosition()).setGmat_ir_score(txt_gmatirvalue.getText().toString());

                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }
}
