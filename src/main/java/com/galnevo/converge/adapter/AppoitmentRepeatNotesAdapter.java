/*
 * Drives a single-choice list of repeat options for the appointment notes fragment, with a dialog
 * for a custom interval. Rows show a tick for the row tapped last, for the row whose text equals
 * the fragment's tv_repeat label, and for "Custom" when that label contains "Every". A plain row
 * sets the fragment's tv_repeat, recur_type (the row position) and recur_interval ("0"), then
 * closes the fragment's repeatdialog. "Custom" opens a dialog with a number field and a
 * Daily/Weekly/Monthly picker. Its positive button writes a label such as "Weekly Every 3 Week",
 * sets recur_type to the picker value plus one and recur_interval to the typed number. Watchers on
 * the number field clamp it to a per-unit cap, read through the shared currentval.
 */
package com.galnevo.converge.adapter;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.fragment.AppointmentAddNotesFragment;
import com.galnevo.converge.util.Constant;

import java.util.ArrayList;

public class AppoitmentRepeatNotesAdapter extends RecyclerView.Adapter<AppoitmentRepeatNotesAdapter.HistoryViewHolder> {
    /**
     * Log tag used with Constant.log.
     */
    private final String TAG=AppoitmentRepeatNotesAdapter.class.getSimpleName();

    private LayoutInflater inflater;
    private ArrayList<String> mPackageList;
    private Context mContext;
    public String selectedpurposeText = "";
    private int lastCheckedPosition = -1;
    /**
     * Picker value recorded by the change listener. Every watcher added there reads this one
     * field, so all of them apply the cap of the unit chosen last.
     */
    int currentval=-1;
    /**
     * Picker labels; the chosen index plus one becomes recur_type in the custom path.
     */
    public String[] type = {"Daily", "Weekly", "Monthly"};
    AppointmentAddNotesFragment mfragment;


    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, and its id doubles as the view type for
        // onCreateViewHolder.
        return R.layout.repeat_child;
    }

    public AppoitmentRepeatNotesAdapter(Context mContext, ArrayList<String> mPackageList, AppointmentAddNotesFragment fragment) {
        this.mContext = mContext;
        this.mPackageList = mPackageList;
        this.mfragment = fragment;
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // The view type is a layout resource id, so it is inflated directly with the shared
        // inflater.
        return new HistoryViewHolder(inflater.inflate(viewType, null, false));
    }

    @Override
    public void onBindViewHolder(final HistoryViewHolder holder, final int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {

        // A null list yields zero rows.
        if (mPackageList != null) {
            return mPackageList.size();
        }
        return 0;
    }

    /**
     * Text that does not parse as an int counts as above, so the watcher replaces it with the cap.
     */
    private boolean isAbove(CharSequence charSequence, int cap) {
        try {
            return Integer.parseInt(charSequence.toString()) > cap;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        TextView txt_pname;
        ImageView img_select;
        RelativeLayout rl_purpose;

        public HistoryViewHolder(View v) {
            super(v);

            txt_pname = v.findViewById(R.id.txt_pname);
            img_select = v.findViewById(R.id.img_select);
            rl_purpose = v.findViewById(R.id.rl_purpose);

        }

        /**
         * Despite its name, viewType holds the adapter position passed by onBindViewHolder.
         */
        public void update(final int viewType) {
            txt_pname.setText(mPackageList.get(viewType));
            if (lastCheckedPosition == viewType) {
                img_select.setVisibility(View.VISIBLE);
                img_select.setImageResource(R.mipmap.tick);
            } else {
                img_select.setVisibility(View.GONE);
            }
            // Case-insensitive match against the fragment's current label. For example, a label
            // "Weekly" ticks the "Weekly" row. This check only adds a tick on top of the
            // lastCheckedPosition result.
            if (mfragment.tv_repeat.getText().toString().equalsIgnoreCase(mPackageList.get(viewType))) {
                img_select.setVisibility(View.VISIBLE);
                img_select.setImageResource(R.mipmap.tick);
            }

            // Custom labels are built as "<type> Every <n> <unit>", so a label containing "Every"
            // ticks the Custom row.
            if (mfragment.tv_repeat.getText().toString().contains("Every") && mPackageList.get(viewType).equalsIgnoreCase("Custom")) {
                img_select.setVisibility(View.VISIBLE);
                img_select.setImageResource(R.mipmap.tick);

            }

            rl_purpose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    if (txt_pname.getText().toString().equalsIgnoreCase("Custom")) {
                        final Dialog repeatdialog = new Dialog(mContext);
                        repeatdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        repeatdialog.setCancelable(true);
                        repeatdialog.setContentView(R.layout.dialog_repeat_custom);
                        repeatdialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        Button btn_negative = repeatdialog.findViewById(R.id.btn_negative);
                        final TextView tv_day = repeatdialog.findViewById(R.id.tv_day);
                        final EditText et_number = repeatdialog.findViewById(R.id.et_number);
                        final NumberPicker np_type = repeatdialog.findViewById(R.id.np_type);

                        btn_negative.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                repeatdialog.dismiss();
                            }
                        });
                        ((Button) repeatdialog.findViewById(R.id.btn_positive)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // With an empty number the positive button does nothing, and the
                                // dialog stays open.
                                if (TextUtils.isEmpty(et_number.getText().toString())) {
                                    return;
                                }
                                repeatdialog.dismiss();
                                // For example, picker value 1, "3" typed and tv_day reading "Week"
                                // give "Weekly Every 3 Week". tv_day holds the layout's initial
                                // text until the picker is first changed.
                                selectedpurposeText = type[np_type.getValue()] + " Every " + et_number.getText().toString() + " " + tv_day.getText().toString();
                                // The int addition runs before the string concatenation, so value
                                // 0 gives "1", 1 gives "2" and 2 gives "3".
                                mfragment.recur_type = np_type.getValue()+1 + "";
                                mfragment.recur_interval = et_number.getText().toString();
                                mfragment.repeatdialog.dismiss();
                                mfragment.tv_repeat.setText(selectedpurposeText);
                                // After the label is written, the adapter field is reset to the
                                // row text ("Custom"), so it does not hold the full label.
                                selectedpurposeText = txt_pname.getText().toString();
                                img_select.setImageResource(R.mipmap.tick);
                                lastCheckedPosition = viewType;
                                notifyDataSetChanged();
                            }
                        });


                        // The picker range 0 to 2 matches the three labels in type.
                        np_type.setMinValue(0);
                        np_type.setMaxValue(type.length - 1);
                        np_type.setDisplayedValues(type);
                        selectedpurposeText = "Daily";
                        // This watcher caps at values above 100 and writes "99". For example,
                        // "101" becomes "99" while "100" is kept, and it stays active after any
                        // unit change.
                        et_number.addTextChangedListener(new TextWatcher() {
                            public void afterTextChanged(Editable editable) {
                            }

                            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                            }

                            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                                if (!TextUtils.isEmpty(charSequence)) {
                                    if (isAbove(charSequence, 100)) {
                                        // "99" is not above 100, so the watcher call triggered by
                                        // this setText leaves the text unchanged.
                                        et_number.setText("99");
                                    }
                                }
                            }
                        });

                        // On each unit change this records the new value, adds another capping
                        // watcher, clamps the text already typed, and updates the unit label.
                        np_type.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

                            @Override
                            public void onValueChange(NumberPicker picker, int oldVal, int newval) {
                                currentval=newval;
                                Constant.log(TAG,"current val "+currentval);
                                et_number.addTextChangedListener(new TextWatcher() {
                                    public void afterTextChanged(Editable editable) {
                                    }

                                    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                                    }

                                    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                                        if (!TextUtils.isEmpty(charSequence)) {
                                            // Caps per unit: 99 for daily, 51 for weekly and 11
                                            // for monthly. Each replacement is at its cap, so the
                                            // re-triggered pass stops.
                                            if (currentval == 0) {
                                                if (isAbove(charSequence, 99)) {
                                                    et_number.setText("99");
                                                }
                                            }
                                            if (currentval == 1) {
                                                if (isAbove(charSequence, 51)) {
                                                    et_number.setText("51");
                                                }
                                            }
                                            if (currentval == 2) {
                                                if (isAbove(charSequence, 11)) {
                                                    et_number.setText("11");
                                                }
                                            }

                                        }
                                    }
                                });

                                if (newval == 0) {
                                    selectedpurposeText = "Daily";
                                    try {
                                        // Clamps text typed before the switch; for example, "60"
                                        // switched to Daily stays "60". A parse failure only
                                        // prints the stack trace and leaves the text as it is.
                                        if (!TextUtils.isEmpty(et_number.getText().toString()) && Integer.parseInt(et_number.getText().toString()) > 99) {
                                            et_number.setText("99");
                                        }
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                    tv_day.setText("Day");
                                }
                                if (newval == 1) {
                                    selectedpurposeText = "Weekly";
                                    try {
                                        // For example, "60" becomes "51" on switching to Weekly.
                                        if (!TextUtils.isEmpty(et_number.getText().toString()) && Integer.parseInt(et_number.getText().toString()) > 51) {
                                            et_number.setText("51");
                                        }
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                    tv_day.setText("Week");

                                }
                                if (newval == 2) {
                                    selectedpurposeText = "Monthly";
                                    try {
                                        // For example, "12" becomes "11" on switching to Monthly.
                                        if (!TextUtils.isEmpty(et_number.getText().toString()) && Integer.parseInt(et_number.getText().toString()) > 11) {
                                            et_number.setText("11");
                                        }
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                    tv_day.setText("Month");

                                }
                            }
                        });
                        repeatdialog.show();
                    } else {

                        // Plain rows record their position as recur_type, so position 0 gives "0",
                        // and always set recur_interval to "0".
                        selectedpurposeText = txt_pname.getText().toString();
                        img_select.setImageResource(R.mipmap.tick);
                        lastCheckedPosition = viewType;
                        notifyDataSetChanged();
                        // Closes the fragment's repeat dialog and shows the chosen text in its
                        // label.
                        mfragment.repeatdialog.dismiss();
                        mfragment.tv_repeat.setText(selectedpurposeText);
                        mfragment.recur_type = viewType + "";
                        mfragment.recur_interval = "0";
                    }
                }
            });
        }
    }
}
