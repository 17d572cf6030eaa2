/*
 * Drives a single-choice list of notification-time options for the appointment notes fragment,
 * plus a dialog for a custom lead time. Rows are bound from a list of strings. A selected icon
 * marks the row tapped last, or, on first display, the row whose text matches the fragment's
 * current notification_time. Tapping a plain row stores its text in the fragment's
 * notification_time. Tapping "Custom" opens a dialog with a number field and a unit picker; its
 * positive button builds a label such as "15 min (s) before", writes it to the fragment's
 * notification_time and tv_notification, and closes the fragment's notificationdialog. All rows
 * share lastCheckedPosition, selectedpurposeText and preselectedText through the adapter.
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

import java.util.ArrayList;

public class AppoitmentNotificationNotesAdapter extends RecyclerView.Adapter<AppoitmentNotificationNotesAdapter.HistoryViewHolder> {
 
    private LayoutInflater inflater;
    private ArrayList<String> mPackageList;
    private Context mContext;
    /**
     * Row text to mark as selected when first shown. It is cleared after the first matching row is
     * bound, so later rebinds rely only on lastCheckedPosition. It must not be null, because
     * update calls equalsIgnoreCase on it.
     */
    public String preselectedText = "";
    /**
     * -1 means no row has been tapped yet, so no position matches and every row starts with the
     * unselected icon.
     */
    private int lastCheckedPosition = -1;
    public String selectedpurposeText = "";
    /**
     * Labels shown by the unit picker in the custom dialog; picker value 0 to 3 indexes this
     * array.
     */
    public String[] type = {"min (s) before", "hour (s) before", "days (s) before", "week (s) before"};
    AppointmentAddNotesFragment mfragment;

    public AppoitmentNotificationNotesAdapter(Context context, ArrayList<String> mPackageList, AppointmentAddNotesFragment appointmentAddNotesFragment) {
        this.mContext = context;
        this.mPackageList = mPackageList;
        this.mfragment = appointmentAddNotesFragment;
        // Reads the fragment's field at construction, so the fragment must already hold its
        // current notification_time when the adapter is built.
        this.preselectedText = appointmentAddNotesFragment.notification_time;
    }

    /**
     * The view type is a layout resource id (see getItemViewType), so it is inflated directly; the
     * inflater is created once and reused.
     */
    public AppoitmentNotificationNotesAdapter.HistoryViewHolder onCreateViewHolder(ViewGroup viewGroup, final int i) {
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(viewGroup.getContext());
        }
        return new HistoryViewHolder(this.inflater.inflate(i, null, false));
    }

    public void onBindViewHolder(final HistoryViewHolder historyViewHolder, final int i) {
        historyViewHolder.update(i);
    }

    /**
     * A null list is treated as empty, giving zero rows.
     */
    public int getItemCount() {
        if (this.mPackageList != null) {
            return this.mPackageList.size();
        }
        return 0;
    }

    /**
     * Every row uses the same layout, and its resource id doubles as the view type passed to
     * onCreateViewHolder.
     */
    public int getItemViewType(int i) {
        return R.layout.notification_child;
    }

    /**
     * Returns true for text that does not parse as an int, so the watchers replace it with the
     * cap. For example, "700" with cap 600 is above, and a digit string too long for an int throws
     * NumberFormatException and also counts as above.
     */
    private boolean isAbove(CharSequence charSequence, int cap) {
        try {
            return Integer.parseInt(charSequence.toString()) > cap;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        ImageView img_select;
        RelativeLayout rl_purpose;
        TextView txt_pname;

        public HistoryViewHolder(View view) {
            super(view);
            this.txt_pname = view.findViewById(R.id.txt_pname);
            this.img_select = view.findViewById(R.id.img_select);
            this.rl_purpose = view.findViewById(R.id.rl_purpose);
        }

        /**
         * Receives the adapter position, sets the row text, and picks the selected or unselected
         * icon from lastCheckedPosition.
         */
        public void update(final int i) {
            this.txt_pname.setText(mPackageList.get(i));

            if (lastCheckedPosition == i) {
                img_select.setImageResource(R.mipmap.selecticon);
            } else {
                img_select.setImageResource(R.mipmap.unselecticon);
            }
            // The case-insensitive match with the preselected text can only turn the icon on.
            // Clearing preselectedText here means that only the first matching bind uses it.
            if (preselectedText.equalsIgnoreCase(mPackageList.get(i))) {
                img_select.setVisibility(View.VISIBLE);
                img_select.setImageResource(R.mipmap.selecticon);
                preselectedText = "";
            }

            // The listener captures the position from this bind, so a recycled holder gets a new
            // listener with its new position on each update.
            this.rl_purpose.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Records the tapped row's text first. On the Custom path it is replaced later
                    // by the unit label and then by the built label.
                    selectedpurposeText = txt_pname.getText().toString();
                    img_select.setImageResource(R.mipmap.selecticon);
                    lastCheckedPosition = i;
                    // Rebinds all rows so that the previously selected row switches back to the
                    // unselected icon.
                    notifyDataSetChanged();
                    if (txt_pname.getText().toString().equalsIgnoreCase("Custom")) {

                        final Dialog repeatdialog = new Dialog(mContext);
                        repeatdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        repeatdialog.setCancelable(true);
                        repeatdialog.setContentView(R.layout.dialog_notification_custom);
                        // The window size is set after setContentView so the dialog spans the full
                        // width and wraps its height.
                        repeatdialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        Button btn_negative = repeatdialog.findViewById(R.id.btn_negative);
                        final NumberPicker np_before = repeatdialog.findViewById(R.id.np_before);
                        final EditText et_number = repeatdialog.findViewById(R.id.et_number);

                        btn_negative.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                repeatdialog.dismiss();
                            }
                        });
                        ((Button) repeatdialog.findViewById(R.id.btn_positive)).setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                repeatdialog.dismiss();
                                // Maps the picker value to a unit suffix. For example, "15" with
                                // value 1 gives "15 hour (s) before". An empty field gives " min
                                // (s) before" with a leading space when value 0 is chosen.
                                if (np_before.getValue() == 0) {
                                    selectedpurposeText = et_number.getText().toString() + " min (s) before";
                                }
                                if (np_before.getValue() == 1) {
                                    selectedpurposeText = et_number.getText().toString() + " hour (s) before";
                                }

                                if (np_before.getValue() == 2) {
                                    selectedpurposeText = et_number.getText().toString() + " day (s) before";
                                }

                                if (np_before.getValue() == 3) {
                                    selectedpurposeText = et_number.getText().toString() + " week (s) before";
                                }
                                // Pushes the built label into the fragment and also closes the
                                // fragment's own notification dialog, not only this custom dialog.
                                mfragment.notification_time = selectedpurposeText;
                                mfragment.notificationdialog.dismiss();
                                mfragment.tv_notification.setText(selectedpurposeText);
                            }
                        });


                        // The picker range is 0 to 3, matching the four labels in type;
                        // setDisplayedValues needs at least that many entries.
                        np_before.setMinValue(0);
                        np_before.setMaxValue(type.length - 1);
                        np_before.setDisplayedValues(type);
                        // Default text for the minutes unit. It stays in place if the dialog is
                        // cancelled, because only the positive button overwrites it.
                        selectedpurposeText = "min (s) before";
                        // This first watcher does not test the picker value, so it caps the number
                        // at 600 for every unit.
                        et_number.addTextChangedListener(new TextWatcher() {
                            public void afterTextChanged(Editable editable) {
                            }

                            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                            }

                            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                                if (!TextUtils.isEmpty(charSequence)) {
                                    if (isAbove(charSequence, 600)) {
                                        // Setting text inside onTextChanged fires the watchers
                                        // again. "600" is not above 600, so the second pass
                                        // changes nothing and the recursion stops.
                                        et_number.setText("600");
                                    }
                                }
                            }
                        });

                        // Each unit change adds a watcher with that unit's cap: 600 minutes, 120
                        // hours, 28 days, 4 weeks. The cap applies to later typing while that unit
                        // is selected. Text already
                        // in the field is not re-checked here.
                        np_before.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

                            @Override
                            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                                // Unlike the other branches, this watcher does not check the
                                // picker value, so once added it caps at 600 under any unit.
                                if (newVal == 0) {
                                    selectedpurposeText = "min (s) before";
                                    et_number.addTextChangedListener(new TextWatcher() {
                                        public void afterTextChanged(Editable editable) {
                                        }

                                        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                                        }

                                        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                                            if (!TextUtils.isEmpty(charSequence)) {
                                                if (isAbove(charSequence, 600)) {
                                                    et_number.setText("600");
                                                }
                                            }
                                        }
                                    });
                                }
                                if (newVal == 1) {
                                    selectedpurposeText = "hour (s) before";
                                    et_number.addTextChangedListener(new TextWatcher() {
                                        public void afterTextChanged(Editable editable) {
                                        }

                                        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                                        }

                                        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                                            // The check on the current picker value keeps this
                                            // watcher idle while another unit is selected. For
                                            // example, typing "200" under hours becomes "120".
                                            if (np_before.getValue() == 1 && !TextUtils.isEmpty(charSequence)) {
                                                if (isAbove(charSequence, 120)) {
                                                    et_number.setText("120");
                                                }
                                            }
                                        }
                                    });
                                }
                                if (newVal == 2) {
                                    selectedpurposeText = "day (s) before";
                                    et_number.addTextChangedListener(new TextWatcher() {
                                        public void afterTextChanged(Editable editable) {
                                        }

                                        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                                        }

                                        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                                            // Active only while days are selected; for example,
                                            // "30" becomes "28".
                                            if (np_before.getValue() == 2 && !TextUtils.isEmpty(charSequence)) {
                                                if (isAbove(charSequence, 28)) {
                                                    et_number.setText("28");
                                                }
                                            }
                                        }
                                    });
                                }

                                if (newVal == 3) {
                                    selectedpurposeText = "week (s) before";
                                    et_number.addTextChangedListener(new TextWatcher() {
                                        public void afterTextChanged(Editable editable) {
                                        }

                                        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                                        }

                                        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                                            // Active only while weeks are selected; for example,
                                            // "5" becomes "4".
                                            if (np_before.getValue() == 3 && !TextUtils.isEmpty(charSequence)) {
                                                if (isAbove(charSequence, 4)) {
                                                    et_number.setText("4");
                                                }
                                            }
                                        }
                                    });
                                }
                            }
                        });
                        // Shown only after all listeners and picker settings are in place.
                        repeatdialog.show();
                    } else {
                        // A plain row only updates notification_time. The fragment's label and
                        // dialog are left as they are here.
                        mfragment.notification_time = selectedpurposeText;
                    }
                }
            });
        }
    }
}
