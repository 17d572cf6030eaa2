/*
 * Displays a saved questionnaire draft as a read-only RecyclerView list, with one row per
 * LOADQuestionnaireDataDetailItem. getItemViewType maps each item's field type string to a code
 * from 0 to 7. onCreateViewHolder inflates the layout for that code and wraps it in one of eight
 * holder classes. onBindViewHolder maps the string again and calls that holder's updatevalue,
 * which fills in the question number, name and stored answer, disables input, and shows or hides
 * an error label. Listeners attached during binding write changes back into the same item objects,
 * so the list passed to the constructor is state shared with the caller. showDatePicker shows a
 * picker on the host fragment's manager and writes the chosen date as dd/MM/yyyy.
 */
package com.galnevo.converge.adapter;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.LOADQuestionnaireDataDetailItem;
import com.galnevo.converge.fragment.SOPDraftFragment;
import com.galnevo.converge.util.PastFutureDatePickerFragment;
import com.facebook.FacebookSdk;

import java.util.HashMap;
import java.util.regex.Pattern;

/**
 * Holds the item list, a context for adapters and colours, and the host fragment, whose
 * isCounseller flag and fragment manager the holders and date picker read.
 */
public class SOPDraftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to build the dropdown ArrayAdapter and to resolve the black text colour for the
     * generated radio buttons and check boxes.
     */
    private Context mContext;
    /**
     * The list belongs to this instance, so each adapter reads the list passed to its own
     * constructor.
     */
    private java.util.List<LOADQuestionnaireDataDetailItem> mPackageList;
    private LayoutInflater inflater;
    private String mheading;
    /**
     * Read during binding for its isCounseller flag, and by showDatePicker for the fragment
     * manager that shows the picker.
     */
    SOPDraftFragment mfragment;

    /**
     * Stores the references as given. The list is read on every bind and count, so answers written
     * by the row listeners land directly in the caller's item objects.
     */
    public SOPDraftAdapter(Context mContext, java.util.List<LOADQuestionnaireDataDetailItem> mPackageList, String mheading, SOPDraftFragment mfragment) {
        this.mContext = mContext;
        this.mPackageList = mPackageList;
        this.mheading = mheading;
        this.mfragment = mfragment;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_text, parent, false);
                return new SOPDraftAdapter.TextTypeViewHolder(view);
            case 1:
                View view1 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_sop_draft_multiline, parent, false);
                return new SOPDraftAdapter.MultiLineTextViewTypeViewHolder(view1);
            case 2:
                View view2 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_dropdown, parent, false);
                return new SOPDraftAdapter.DropDownTypeViewHolder(view2);
            case 3:
                View view3 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_radiobutton, parent, false);
                return new SOPDraftAdapter.RadioButtonTypeViewHolder(view3);
            case 4:
                View view4 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_checkbox, parent, false);
                return new SOPDraftAdapter.CheckBoxTypeViewHolder(view4);
            case 5:
                View view5 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_number, parent, false);
                return new SOPDraftAdapter.NumberTypeViewHolder(view5);
            case 6:
                View view6 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_calendar, parent, false);
                return new SOPDraftAdapter.CalendarTypeViewHolder(view6);
            case 7:
                View view7 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_header, parent, false);
                return new SOPDraftAdapter.HeadingTypeViewHolder(view7);

        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        switch (mPackageList.get(position).getFieldType()) {
            case "text":
                return 0;
            case "textarea":
                return 1;
            case "dropdown":
                return 2;
            case "radio":
                return 3;
            case "checkbox":
                return 4;
            case "number":
                return 5;
            case "date":
                return 6;
            case "heading":
                return 7;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Keeps this holder out of the recycled pool, so the buttons and listeners it adds are not
        // handed to another row's data.
        holder.setIsRecyclable(false);
        LOADQuestionnaireDataDetailItem object = mPackageList.get(position);
        if (object != null) {
            String type = object.getFieldType();
            // Unknown types get -1 here, so a row that getItemViewType sent to the text layout is
            // left unbound and shows only the layout's defaults.
            int t = 0;
            switch (type) {
                case "text":
                    t = 0;
                    break;
                case "textarea":
                    t = 1;
                    break;
                case "dropdown":
                    t = 2;
                    break;
                case "checkbox":
                    t = 4;
                    break;
                case "radio":
                    t = 3;
                    break;
                case "number":
                    t = 5;
                    break;
                case "date":
                    t = 6;
                    break;
                case "heading":
                    t = 7;
                    break;
                default:
                    t = -1;
            }
            switch (t) {
                case 0:
                    ((SOPDraftAdapter.TextTypeViewHolder) holder).updatevalue(object, position);
                    break;
                case 1:
                    ((SOPDraftAdapter.MultiLineTextViewTypeViewHolder) holder).updatevalue(object, position);
                    break;
                case 2:
                    ((SOPDraftAdapter.DropDownTypeViewHolder) holder).updatevalue(object, position);
                    break;
                case 3:
                    ((SOPDraftAdapter.RadioButtonTypeViewHolder) holder).updatevalue(object, position);
                    break;
                case 4:
                    ((SOPDraftAdapter.CheckBoxTypeViewHolder) holder).updatevalue(object, position);
                    break;
                case 5:
                    ((SOPDraftAdapter.NumberTypeViewHolder) holder).updatevalue(object, position);
                    break;
                case 6:
                    ((SOPDraftAdapter.CalendarTypeViewHolder) holder).updatevalue(object, position);
                    break;
                case 7:
                    ((SOPDraftAdapter.HeadingTypeViewHolder) holder).updatevalue(object, position);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return mPackageList.size();
    }


    /**
     * Displays a textarea answer. It has no error label and no text watcher, so the only thing it
     * writes back to the item is the read-more flag.
     */
    public class MultiLineTextViewTypeViewHolder extends RecyclerView.ViewHolder {
        TextView txt_ans;
        TextView txt_answer;
        TextView txt_questions;
        TextView txt_questions_no;

        public MultiLineTextViewTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_answer = (TextView) itemView.findViewById(R.id.txt_answer);
            txt_questions = (TextView) itemView.findViewById(R.id.txt_questions);
            txt_questions_no = (TextView) itemView.findViewById(R.id.txt_questions_no);
        }

        public void updatevalue(final LOADQuestionnaireDataDetailItem object, final int position) {
            try {
                // Clickability is cleared here, but setOnClickListener below makes the view
                // clickable again, and the read-more expansion depends on that.
                txt_answer.setFocusable(false);
                txt_answer.setFocusableInTouchMode(false);
                txt_answer.setClickable(false);

                txt_questions_no.setText(object.getQuestionnumber() + ". ");
                txt_questions.setText(object.getName());
                txt_questions.setTypeface(null, Typeface.BOLD);
                // A null answer leaves whatever text the layout already holds.
                if (object.getAnswer() != null) {
                    object.getAnswer().toString();
                    txt_answer.setText(object.getAnswer());
                }
                // Tapping a truncated answer ending in "Read more" expands it to the full text
                txt_answer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The length check guarantees at least nine characters, so taking the last
                        // nine cannot go out of range. For example, "Fees Read more" (14
                        // characters) gives substring(5, 14) = "Read more", which matches
                        // regardless of case.
                        if (txt_answer.getText().toString() != null && !txt_answer.getText().toString().isEmpty() && txt_answer.getText().toString().length() > 8) {
                            if (txt_answer.getText().toString().substring(txt_answer.getText().length() - 9, txt_answer.getText().length()).equalsIgnoreCase("Read more")) {
                                // Replaces the visible text with the full stored answer and
                                // records the expansion on the item.
                                txt_answer.setText(object.getAnswer());
                                object.setReadMore(true);
                            }
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows a dropdown answer as plain text in et_spinner. The spinner widget is disabled the same
     * way as the text field.
     */
    public class DropDownTypeViewHolder extends RecyclerView.ViewHolder {

        EditText et_spinner;
        Spinner spinner1;
        TextView txt_questions;
        TextView txt_questions_no;

        public DropDownTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            et_spinner = (EditText) itemView.findViewById(R.id.et_spinner);
            spinner1 = (Spinner) itemView.findViewById(R.id.spinner1);
            txt_questions = (TextView) itemView.findViewById(R.id.txt_questions);
            txt_questions_no = (TextView) itemView.findViewById(R.id.txt_questions_no);


        }

        public void updatevalue(final LOADQuestionnaireDataDetailItem object, final int position) {
            try {

                et_spinner.setFocusable(false);
                et_spinner.setFocusableInTouchMode(false);
                et_spinner.setClickable(false);
                spinner1.setFocusable(false);
                spinner1.setFocusableInTouchMode(false);
                spinner1.setClickable(false);
                txt_questions_no.setText(object.getQuestionnumber() + ". ");
                txt_questions.setText(object.getName());
                ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(mContext, R.layout.dialog_spinner_singlechoicelayout, object.getFieldTypeValues());
                adapter1.setDropDownViewResource(R.layout.dialog_spinner_singlechoicelayout);
                // The stored answer is shown as text, not as a spinner selection, and no listener
                // writes it back.
                et_spinner.setText(object.getAnswer());

                // When the fragment's isCounseller flag is set, the same three flags are cleared
                // again, so the field is read-only in either case.
                if (mfragment.isCounseller) {
                    et_spinner.setClickable(false);
                    et_spinner.setFocusable(false);
                    et_spinner.setFocusableInTouchMode(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Builds one radio button per option inside the rb_group RadioGroup at bind time. The
     * radioButton field only refers to the last button created.
     */
    public class RadioButtonTypeViewHolder extends RecyclerView.ViewHolder {
        RadioGroup rb_group;
        RadioButton radioButton;
        LinearLayout linearLayout;
        TextView txt_questions;
        TextView txt_questions_no;
        TextView txt_error;
        RadioGroup rg;

        public RadioButtonTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_questions = (TextView) itemView.findViewById(R.id.txt_questions);
            txt_questions_no = (TextView) itemView.findViewById(R.id.txt_questions_no);
            txt_error = (TextView) itemView.findViewById(R.id.txt_error);
            rg = (RadioGroup) itemView.findViewById(R.id.rb_group);
        }

        /**
         * Rebuilds the option buttons on every bind, checks the one that matches the stored answer
         * ignoring case, and records the text of a newly checked option as the answer.
         */
        public void updatevalue(final LOADQuestionnaireDataDetailItem object, final int middlePosition) {

            txt_questions_no.setText(object.getQuestionnumber() + ". ");
            txt_questions.setText(object.getName());
            // Clearing the group first stops options from piling up if the same holder is bound
            // again. After this call the child count is zero, so drawableAdded is false and the
            // loop always runs.
            rg.removeAllViews();

            boolean drawableAdded = rg.getChildCount() > 0;

            if (!drawableAdded) {
                // Creates one button per option, in list order. For example, options [Yes, No]
                // with stored answer "yes" give two buttons with Yes checked.
                for (int i = 0; i < object.getFieldTypeValues().size(); i++) {
                    // The buttons are built with the application context held by the Facebook SDK,
                    // not the row's context, and their text colour is set explicitly from
                    // mContext.
                    radioButton = new RadioButton(FacebookSdk.getApplicationContext());
                    radioButton.setButtonDrawable(R.drawable.custom_radiobutton_selector);
                    radioButton.setPadding(15, 10, 5, 10);
                    radioButton.setFocusable(false);
                    radioButton.setFocusableInTouchMode(false);
                    radioButton.setClickable(false);
                    RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // The button is added to the group before setChecked, so the group tracks the
                    // check and keeps only one button checked.
                    rg.addView(radioButton, params);
                    radioButton.setTextColor(mContext.getColor(R.color.black));
                    radioButton.setText(object.getFieldTypeValues().get(i));
                    if (object.getAnswer() != null) {
                        if (object.getFieldTypeValues().get(i).equalsIgnoreCase(object.getAnswer())) {
                            radioButton.setChecked(true);
                        }
                    }
                    if (mfragment.isCounseller) {
                        radioButton.setClickable(false);
                        radioButton.setFocusable(false);
                        radioButton.setFocusableInTouchMode(false);
                    }

                    // Each pass through the loop installs an identical group listener that
                    // replaces the previous one. The listener resolves the checked id back to its
                    // button through itemView. That lookup works because RadioGroup gives
                    // generated ids to children added without one.
                    rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup rg, int cid) {
                            try {
                                RadioButton checkedRadioButton = (RadioButton) itemView.findViewById(cid);
                                boolean isChecked = checkedRadioButton.isChecked();
                                // Only a newly checked button is recorded. A cleared group passes
                                // -1, findViewById returns null, and the resulting exception is
                                // caught, so the answer stays unchanged.
                                if (isChecked) {
                                    object.setAnswer(checkedRadioButton.getText().toString());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }

            // The error label follows the item's showerror flag on every bind, outside the option
            // loop.
            if (object.getShowerror()) {
                txt_error.setVisibility(View.VISIBLE);
            } else {
                txt_error.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds one check box per option into linearLayout. The answers live in a map from a
     * normalised option label to the strings "true" or "false".
     */
    public class CheckBoxTypeViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        TextView txt_questions;
        TextView txt_questions_no;
        LinearLayout linearLayout;
        TextView txt_error;

        public CheckBoxTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_questions = (TextView) itemView.findViewById(R.id.txt_questions);
            txt_questions_no = (TextView) itemView.findViewById(R.id.txt_questions_no);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.linearLayout);
            txt_error = (TextView) itemView.findViewById(R.id.txt_error);
        }

        public void updatevalue(final LOADQuestionnaireDataDetailItem object, final int middlePosition) {
            try {
                txt_questions_no.setText(object.getQuestionnumber() + ". ");
                txt_questions.setText(object.getName());
                // Removes the previous bind's boxes before new ones are added. The addView calls
                // below request the layout pass.
                linearLayout.removeAllViewsInLayout();
                for (int i = 0; i < object.getFieldTypeValues().size(); i++) {
                    checkBox = new CheckBox(FacebookSdk.getApplicationContext());
                    checkBox.setFocusable(false);
                    checkBox.setFocusableInTouchMode(false);
                    checkBox.setClickable(false);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    linearLayout.addView(checkBox, params);
                    Log.i("RadioButton", "response");
                    checkBox.setPadding(15, 10, 5, 10);
                    checkBox.setButtonDrawable(R.drawable.custom_radiobutton_selector);
                    checkBox.setTextColor(mContext.getColor(R.color.black));
                    checkBox.setText(object.getFieldTypeValues().get(i));

                    if (mfragment.isCounseller) {
                        checkBox.setClickable(false);
                        checkBox.setFocusable(false);
                        checkBox.setFocusableInTouchMode(false);
                    }
                    // Failures while restoring a box are caught per option, so the remaining boxes
                    // are still built.
                    try {
                        if (object.getCheckboxAnswer() != null) {
                            // The key turns spaces into underscores and drops dots; for example,
                            // option "Part time." looks up "Part_time". A missing key gives null,
                            // and Boolean.parseBoolean(null) is false, so that box starts
                            // unchecked.
                            checkBox.setChecked(Boolean.parseBoolean(object.getCheckboxAnswer().get(object.getFieldTypeValues().get(i).replaceAll(" ", "_").replaceAll(Pattern.quote("."), ""))));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Attached after the initial setChecked, so restoring the saved state does not
                    // write back into the map.
                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            try {
                                HashMap<String, String> answers = object.getCheckboxAnswer();
                                // Creates the map on the first change. The map is set back on the
                                // item after every put, so a newly created map is kept.
                                if (answers == null) {
                                    answers = new HashMap<>();
                                }
                                // Uses the same label normalisation as the lookup above. If the
                                // two ever differ, saved ticks will not be restored on the next
                                // bind.
                                answers.put(buttonView.getText().toString().replaceAll(" ", "_").replaceAll(Pattern.quote("."), ""), String.valueOf(isChecked));
                                object.setCheckboxAnswer(answers);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Placed outside the try, so the error label is updated even if building the boxes
            // failed partway.
            if (object.getShowerror()) {
                txt_error.setVisibility(View.VISIBLE);
            } else {
                txt_error.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows a number answer in a disabled EditText and copies later text changes back into the
     * item's answer.
     */
    public class NumberTypeViewHolder extends RecyclerView.ViewHolder {
        EditText edt_number;
        TextView txt_questions;
        TextView txt_questions_no;
        TextView txt_error;

        public NumberTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            edt_number = (EditText) itemView.findViewById(R.id.edt_number);
            txt_questions = (TextView) itemView.findViewById(R.id.txt_questions);
            txt_questions_no = (TextView) itemView.findViewById(R.id.txt_questions_no);
            txt_error = (TextView) itemView.findViewById(R.id.txt_error);
        }

        public void updatevalue(final LOADQuestionnaireDataDetailItem object, final int position) {
            try {
                edt_number.setFocusable(false);
                edt_number.setFocusableInTouchMode(false);
                edt_number.setClickable(false);

                txt_questions_no.setText(object.getQuestionnumber() + ". ");
                txt_questions.setText(object.getName());
                // A null answer clears the field, since TextView treats null text as empty.
                edt_number.setText(object.getAnswer());
                if (mfragment.isCounseller) {
                    edt_number.setClickable(false);
                    edt_number.setFocusable(false);
                    edt_number.setFocusableInTouchMode(false);
                }

                if (object.getShowerror()) {
                    txt_error.setVisibility(View.VISIBLE);
                } else {
                    txt_error.setVisibility(View.GONE);
                }

                // Added after setText, so filling in the stored answer does not trigger it. Any
                // later change to the text is written back as the raw answer string.
                edt_number.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        try {
                            object.setAnswer(s.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows a stored date answer in et_date, which is disabled like the other inputs, and copies
     * later text changes back into the item.
     */
    public class CalendarTypeViewHolder extends RecyclerView.ViewHolder {
        EditText et_date;
        TextView txt_questions;
        TextView txt_error;
        TextView txt_questions_no;

        public CalendarTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            et_date = (EditText) itemView.findViewById(R.id.et_date);
            txt_questions = (TextView) itemView.findViewById(R.id.txt_questions);
            txt_error = (TextView) itemView.findViewById(R.id.txt_error);
            txt_questions_no = (TextView) itemView.findViewById(R.id.txt_questions_no);
        }

        public void updatevalue(final LOADQuestionnaireDataDetailItem object, final int position) {
            try {
                et_date.setFocusable(false);
                et_date.setFocusableInTouchMode(false);
                et_date.setClickable(false);

                txt_questions_no.setText(object.getQuestionnumber() + ". ");
                txt_questions.setText(object.getName());
                // As with the number row, a null answer shows an empty field.
                et_date.setText(object.getAnswer());

                if (mfragment.isCounseller) {
                    et_date.setClickable(false);
                    et_date.setFocusable(false);
                    et_date.setFocusableInTouchMode(false);
                }
                if (object.getShowerror()) {
                    txt_error.setVisibility(View.VISIBLE);
                } else {
                    txt_error.setVisibility(View.GONE);
                }

                // Registered after the stored text is set. Any later change to et_date is copied
                // to the item's answer exactly as written.
                et_date.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {


                        try {
                            object.setAnswer(s.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Heading rows show only the item's name, with no number, answer, error label or listener.
     */
    public class HeadingTypeViewHolder extends RecyclerView.ViewHolder {

        TextView txt_heading;

        public HeadingTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_heading = (TextView) itemView.findViewById(R.id.txt_heading);
        }

        public void updatevalue(final LOADQuestionnaireDataDetailItem object, final int position) {
            try {
                txt_heading.setText(object.getName());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows a single-line text answer and is also the layout used for unrecognised field types.
     */
    public class TextTypeViewHolder extends RecyclerView.ViewHolder {
        EditText edt_TXT;
        TextView txt_questions;
        TextView txt_questions_no;
        TextView txt_error;

        public TextTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            edt_TXT = (EditText) itemView.findViewById(R.id.edt_TXT);
            txt_questions = (TextView) itemView.findViewById(R.id.txt_questions);
            txt_questions_no = (TextView) itemView.findViewById(R.id.txt_questions_no);
            txt_error = (TextView) itemView.findViewById(R.id.txt_error);
        }

        public void updatevalue(final LOADQuestionnaireDataDetailItem object, final int position) {
            try {
                edt_TXT.setFocusable(false);
                edt_TXT.setFocusableInTouchMode(false);
                edt_TXT.setClickable(false);

                txt_questions_no.setText(object.getQuestionnumber() + ". ");
                txt_questions.setText(object.getName());

                // Unlike the number and date rows, a null answer here leaves the field's existing
                // text in place.
                if (object.getAnswer() != null) {
                    edt_TXT.setText(object.getAnswer());
                }

                if (object.getShowerror()) {
                    txt_error.setVisibility(View.VISIBLE);
                } else {
                    txt_error.setVisibility(View.GONE);
                }

                if (mfragment.isCounseller) {
                    edt_TXT.setClickable(false);
                    edt_TXT.setFocusable(false);
                    edt_TXT.setFocusableInTouchMode(false);
                }
                // Attached after the stored answer is set, so binding itself does not write back;
                // later edits replace the item's answer with the full field text.
                edt_TXT.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        try {
                            object.setAnswer(s.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens a PastFutureDatePickerFragment. Its arguments hold today's year, month and day, plus
     * setmonth, setyear and day read from et_dob's text when that text parses as dd/MM/yyyy. The
     * chosen date is written back into et_dob in the same format.
     */
    private void showDatePicker(final EditText et_dob) {

        PastFutureDatePickerFragment dateFragment = new PastFutureDatePickerFragment();
        final java.util.Calendar cal = java.util.Calendar.getInstance();
        Bundle args = new Bundle();
        // Today's values go in first. The month comes from Calendar and is zero-based, and day is
        // overwritten below when the field has readable text.
        args.putInt("year", cal.get(java.util.Calendar.YEAR));
        args.putInt("month", cal.get(java.util.Calendar.MONTH));
        args.putInt("day", cal.get(java.util.Calendar.DAY_OF_MONTH));
        // Existing text is expected as dd/MM/yyyy
        try {
            if (!TextUtils.isEmpty(et_dob.getText().toString())) {
                String Date = et_dob.getText().toString();
                // Characters 3..4 hold the month, and one is subtracted to match Calendar's
                // zero-based months; "05/03/2024" gives 03 - 1 = 2.
                int date2 = Integer.parseInt(Date.substring(3, 5));
                date2 = date2 - 1;
                args.putInt("setmonth", date2);
            } else {
                args.putInt("setmonth", cal.get(java.util.Calendar.MONTH));
            }

        } catch (Exception e) {
            e.printStackTrace();
            // A parse failure, such as text too short for the substring or non-digits, falls back
            // to the current month.
            args.putInt("setmonth", cal.get(java.util.Calendar.MONTH));
        }

        try {
            if (!TextUtils.isEmpty(et_dob.getText().toString())) {
                String Date = et_dob.getText().toString();
                // Characters 6..9 hold the year, so "05/03/2024" gives 2024. Text shorter than ten
                // characters throws and falls back to the current year.
                int year = Integer.parseInt(Date.substring(6, 10));
                args.putInt("setyear", year);
            } else {
                args.putInt("setyear", cal.get(java.util.Calendar.YEAR));
            }


        } catch (Exception e) {
            e.printStackTrace();
            args.putInt("setyear", cal.get(java.util.Calendar.YEAR));
        }
        try {
            if (!TextUtils.isEmpty(et_dob.getText().toString())) {
                String Date = et_dob.getText().toString();
                // Characters 0..1 hold the day, so "05/03/2024" gives 5.
                int date1 = Integer.parseInt(Date.substring(0, 2));
                args.putInt("day", date1);
            } else {
                args.putInt("day", cal.get(java.util.Calendar.DAY_OF_MONTH));
            }


        } catch (Exception e) {
            // No fallback is written on failure, so today's day, stored earlier under the same
            // key, stays in place.
            e.printStackTrace();
        }
        args.putString("title", "Select Date");

        // Set Call back to capture selected date
        dateFragment.setArguments(args);
        // The callback receives a zero-based month from the picker and formats the result into
        // et_dob.
        dateFragment.setCallBack(new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {

                // The four branches zero-pad day and month independently, after adding one to the
                // zero-based month. Year 2024, month 2, day 5 takes the second branch and gives
                // "05/03/2024". Day 12, month 10 takes the first branch and gives "12/11/2024".
                if (month + 1 >= 10 && day >= 10) {
                    et_dob.setText(new StringBuilder().append(day).append("/").append(month + 1).append("/").append(year).toString());
                } else if (month + 1 < 10 && day < 10) {
                    et_dob.setText(new StringBuilder().append("0").append(day).append("/0").append(month + 1).append("/").append(year).toString());
                } else if (month + 1 < 10) {
                    et_dob.setText(new StringBuilder().append(day).append("/0").append(month + 1).append("/").append(year).toString());
                } else if (day < 10) {
                    et_dob.setText(new StringBuilder().append("0").append(day).append("/").append(month + 1).append("/").append(year).toString());
                }
            }
        });

        // Shown through the host fragment's fragment manager under the tag "Date Picker".
        dateFragment.show(mfragment.getFragmentManager(), "Date Picker");
    }


}
