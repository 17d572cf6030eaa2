/*
 * Renders a questionnaire as a RecyclerView list in which each item's field type picks one of
 * eight row layouts: single-line text, multi-line text edited in a full-screen dialog, dropdown,
 * radio group, checkbox set, number, date and heading. Each view holder's updatevalue fills its
 * row from the item and attaches listeners that write edits back into that same item, so the list
 * passed in ends up holding the answers. Text, number, dropdown and radio edits call the
 * fragment's enableSubmit once an earlier change has cleared the item's first-time flag; date
 * edits call it on each change; checkbox changes only update the item's answer map. Dialog submits
 * for multi-line answers also ask the fragment to save. When the fragment's isCounseller flag is
 * true, inputs stop taking focus or clicks and the multi-line answer area is hidden.
 */
package com.galnevo.converge.adapter;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.LOADQuestionnaireDataDetailItem;
import com.galnevo.converge.fragment.LORDraftFragment;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.PastFutureDatePickerFragment;
import com.facebook.FacebookSdk;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public class LORDraftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    /**
     * Used for the dropdown adapter, option text colours and the answer dialogs; row layouts are
     * inflated from the parent's context instead.
     */
    private Context mContext;
    /**
     * The list belongs to this instance, so each adapter reads the list passed to its own
     * constructor.
     */
    private List<LOADQuestionnaireDataDetailItem> mPackageList;
    /**
     * Rows read its isCounseller flag and call enableSubmit, checkandsaveQuestionnaire and
     * getFragmentManager on it, so it must be set before any row binds.
     */
    LORDraftFragment mfragment;
    private String mheading;

    /**
     * Only stores the given references; rows are built later by RecyclerView through
     * getItemViewType and onCreateViewHolder.
     */
    public LORDraftAdapter(Context mProjectActivity, List<LOADQuestionnaireDataDetailItem> mPackageList, String heading, LORDraftFragment fragment) {
        mContext = mProjectActivity;
        this.mPackageList = mPackageList;
        this.mheading=heading;
        this.mfragment = fragment;
    }

    /**
     * Inflates the layout for the number produced by getItemViewType. The numbers 0 to 7 here must
     * stay in step with that method and with the casts in onBindViewHolder, or a holder of one
     * class would be cast to another. getItemViewType only yields 0 to 7, so each value it can
     * produce gets a holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder itemView = null;
        switch (viewType) {
            case 0:
                View txtView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.layout_text, viewGroup, false);
                itemView = new LORDraftAdapter.TextTypeViewHolder(txtView);
                break;
            case 1:
                View multiLineView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.layout_sop_multiline, viewGroup, false);
                itemView = new LORDraftAdapter.MultiLineTextViewTypeViewHolder(multiLineView);
                break;
            case 2:
                View dropDownView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.layout_dropdown, viewGroup, false);
                itemView = new LORDraftAdapter.DropDownTypeViewHolder(dropDownView);
                break;
            case 3:
                View radioBtnView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.layout_radiobutton, viewGroup, false);
                itemView = new LORDraftAdapter.RadioButtonTypeViewHolder(radioBtnView);
                break;
            case 4:
                View chkView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.layout_checkbox, viewGroup, false);
                itemView = new LORDraftAdapter.CheckBoxTypeViewHolder(chkView);
                break;
            case 5:
                View numberView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.layout_number, viewGroup, false);
                itemView = new LORDraftAdapter.NumberTypeViewHolder(numberView);
                break;
            case 6:
                View calendarView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.layout_calendar, viewGroup, false);
                itemView = new LORDraftAdapter.CalendarTypeViewHolder(calendarView);
                break;
            case 7:
                View headingView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.layout_header, viewGroup, false);
                itemView = new LORDraftAdapter.HeadingTypeViewHolder(headingView);
                break;
        }
        return itemView;
    }

    /**
     * The match on the field type string is exact and case-sensitive; any other string, such as
     * "Text", falls to 0 and gets a single-line text row. A null field type makes the string
     * switch throw.
     */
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
            default:
                return 0;
        }
    }

    /**
     * Single-line answer row whose EditText copies each change into the bound item.
     */
    public class TextTypeViewHolder extends RecyclerView.ViewHolder {
        EditText edt_TXT;
        TextView txt_questions, txt_questions_no,txt_error;

        public TextTypeViewHolder(View view) {
            super(view);
            edt_TXT = (EditText) view.findViewById(R.id.edt_TXT);
            txt_questions = (TextView) view.findViewById(R.id.txt_questions);
            txt_questions_no = (TextView) view.findViewById(R.id.txt_questions_no);
            txt_error=(TextView)view.findViewById(R.id.txt_error);
        }

        /**
         * The stored answer is put into the field before the watcher is attached, so restoring it
         * does not reach the watcher added here or enableSubmit.
         */
        public void updatevalue(LOADQuestionnaireDataDetailItem object, int pos) {
            try {
                txt_questions_no.setText(object.getQuestionnumber() + ". ");
                txt_questions.setText(object.getName());

                // A null answer leaves whatever text the field already holds.
                if(object.getAnswer()!=null)
                    edt_TXT.setText(object.getAnswer());

                // Puts the cursor after the last character so typing continues the existing
                // answer.
                edt_TXT.setSelection(edt_TXT.getText().length());

                // The error line follows the item's show-error flag only when the row is bound, so
                // a flag change shows after the row is bound again.
                if(object.getShowerror())
                    txt_error.setVisibility(View.VISIBLE);
                else
                    txt_error.setVisibility(View.GONE);

                // With isCounseller true the field cannot take focus, so it cannot be typed into.
                if (mfragment.isCounseller) {
                    edt_TXT.setClickable(false);
                    edt_TXT.setFocusable(false);
                    edt_TXT.setFocusableInTouchMode(false);

                }
                // A new watcher is added on each bind; every change copies the whole text into the
                // item.
                edt_TXT.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }
                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }
                    @Override
                    public void afterTextChanged(Editable editable) {
                        try
                        {
                            object.setAnswer(editable.toString());
                            // The first change while the first-time flag is set only clears the
                            // flag. For an item with the flag set, typing "a" then "b" stores "a"
                            // without enabling submit, then stores "ab" and calls enableSubmit.
                            if (object.getFirstTime()) {
                                object.setFirstTime(false);
                            } else {
                                mfragment.enableSubmit();
                            }
                        }
                        catch (Exception e)
                        {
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
     * Multi-line answer row that shows the answer as read-only text and edits it through the
     * fillAnswer or editAnswer dialogs.
     */
    public class MultiLineTextViewTypeViewHolder extends RecyclerView.ViewHolder {
        TextView txt_answer, txt_questions, txt_questions_no,txt_error,txt_ans;
        LinearLayout rl_answer;

        public MultiLineTextViewTypeViewHolder(View view) {
            super(view);
            txt_answer = (TextView) view.findViewById(R.id.txt_answer);
            txt_questions = (TextView) view.findViewById(R.id.txt_questions);
            txt_questions_no = (TextView) view.findViewById(R.id.txt_questions_no);
            txt_error=(TextView)view.findViewById(R.id.txt_error);
            txt_ans = (TextView)view.findViewById(R.id.txt_ans);
            rl_answer = (LinearLayout) view.findViewById(R.id.rl_answer);
        }

        /**
         * Shows a possibly shortened answer, wires the Read more tap, sets the "Answer" or "Edit
         * Answer" label from whether any text is shown, and opens a dialog when the answer area is
         * tapped.
         */
        public void updatevalue(LOADQuestionnaireDataDetailItem object, int pos) {
            try {
                txt_questions_no.setText(object.getQuestionnumber() + ". ");
                txt_questions.setText(object.getName());


                String answer = "";
                if(object.getAnswer()!=null)
                    answer = object.getAnswer().toString();



                String s="";

                // With a null answer txt_answer keeps its inflated text, and the empty check
                // further down decides the label from that text.
                if (object.getAnswer() != null) {
                    // Answers longer than 135 characters show the first 135 plus a coloured "Read
                    // more" marker until the item's read-more flag is set. For example, a
                    // 200-character answer hides 65 characters. The truncated string is escaped
                    // before Html.fromHtml, so it shows as typed.
                    if (answer.length() > 135) {
                        if (!object.getReadMore()) {
                            s = TextUtils.htmlEncode(answer.substring(0, 135)).replace("\n", "<br>") + "    ";
                            s = s + "  <font color='#4A90E2'>Read more</font>";
                            txt_answer.setText(Html.fromHtml(s));
                        } else {
                            // Once the read-more flag is set, the full text is shown without
                            // markup.
                            txt_answer.setText(object.getAnswer());

                        }
                    } else {
                      txt_answer.setText(object.getAnswer());


                    }
                }

                // Expands shortened text: the last nine characters of what is shown are compared
                // with "Read more", which is nine characters long, so only the shortened form
                // matches. Text shorter than nine characters makes substring throw, and the catch
                // then shows the full answer.
                txt_answer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try
                        {
                            String toggleLabel=  txt_answer.getText().toString().substring(txt_answer.getText().length()-9,txt_answer.getText().length());
                            if (toggleLabel.equalsIgnoreCase("Read more")) {

                            txt_answer.setText(object.getAnswer());
                            // Recording the expansion in the item keeps later binds from
                            // shortening the answer again.
                            object.setReadMore(true);

                             }

                        }
                        catch (Exception ex)
                        {
                            txt_answer.setText(object.getAnswer());
                            ex.printStackTrace();
                        }


                    }
                });
                if(object.getShowerror())
                    txt_error.setVisibility(View.VISIBLE);
                else
                    txt_error.setVisibility(View.GONE);

                // The label and typeface follow what txt_answer shows, not the stored answer;
                // fillAnswer and editAnswer repeat the same three settings after a dialog submit
                // so the row stays consistent.
                if (TextUtils.isEmpty(txt_answer.getText().toString()))
                {
                    txt_ans.setText("Answer");
                    txt_answer.setVisibility(View.GONE);
                    txt_questions.setTypeface(null, Typeface.NORMAL);

                }
                else
                {
                    txt_answer.setVisibility(View.VISIBLE);
                    txt_ans.setText("Edit Answer");
                    txt_questions.setTypeface(null, Typeface.BOLD);
                }

                // With isCounseller true the whole answer area is hidden, so neither dialog can be
                // opened from this row.
                if (mfragment.isCounseller) {
                    rl_answer.setClickable(false);
                    rl_answer.setFocusable(false);
                    rl_answer.setFocusableInTouchMode(false);
                    rl_answer.setVisibility(View.GONE);


                }

                // A hidden answer means nothing is shown yet, so fillAnswer opens an empty dialog;
                // otherwise editAnswer opens with the stored answer filled in. The question text
                // is read back from the view and used as the dialog's question.
                rl_answer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The flag is checked again at tap time, so its value then applies.
                        if (!mfragment.isCounseller) {
                            if (txt_answer.getVisibility() == View.GONE)
                                fillAnswer(txt_questions.getText().toString(), object, txt_answer, txt_ans,txt_questions);
                            else
                                editAnswer(txt_questions.getText().toString(), object, txt_answer,txt_ans,txt_questions);

                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Dropdown row in which an EditText shows the choice and a Spinner, given its adapter only on
     * tap, supplies the option list.
     */
    public class DropDownTypeViewHolder extends RecyclerView.ViewHolder {
        EditText et_spinner;
        Spinner spinner1;
        TextView txt_questions, txt_questions_no;

        public DropDownTypeViewHolder(View view) {
            super(view);
            et_spinner = (EditText) view.findViewById(R.id.et_spinner);
            spinner1 = (Spinner) view.findViewById(R.id.spinner1);
            txt_questions = (TextView) view.findViewById(R.id.txt_questions);
            txt_questions_no = (TextView) view.findViewById(R.id.txt_questions_no);
        }

        public void updatevalue(LOADQuestionnaireDataDetailItem object, int pos) {
            try {
                txt_questions_no.setText(object.getQuestionnumber() + ". ");
                txt_questions.setText(object.getName());

                // Options come from the item's field type values; the same list is searched on tap
                // to preselect the current answer.
                final ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(mContext, R.layout.dialog_spinner_singlechoicelayout, object.getFieldTypeValues());
                spinnerArrayAdapter.setDropDownViewResource(R.layout.dialog_spinner_singlechoicelayout);
                if (mfragment.isCounseller) {
                    et_spinner.setClickable(false);
                    et_spinner.setFocusable(false);
                    et_spinner.setFocusableInTouchMode(false);
                }

                // Tapping sets the adapter, moves the spinner to the option equal to the shown
                // text ignoring case, and opens its list. With options A, B, C and the field
                // showing "b", the loop stops at index 1; text matching no option leaves index 0.
                et_spinner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!mfragment.isCounseller) {
                            spinner1.setAdapter(spinnerArrayAdapter);
                            if (!TextUtils.isEmpty(et_spinner.getText().toString())) {
                                int pos = 0;
                                for (int i = 0; i < object.getFieldTypeValues().size(); i++) {
                                    if (et_spinner.getText().toString().equalsIgnoreCase(object.getFieldTypeValues().get(i).toString())) {
                                        pos = i;
                                        break;
                                    }
                                }

                                spinner1.setSelection(pos);
                            }

                            // performClick opens the spinner's option list directly, so the
                            // EditText is the visible control.
                            spinner1.performClick();

                        }
                    }
                });

                // Set after the click listener and before the selection listener; a null answer
                // shows as an empty field.
                et_spinner.setText(object.getAnswer());


                // Each selection copies the option text into both the field and the item; the
                // first event while the item's first-time flag is set only clears the flag, later
                // ones enable submit.
                spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        et_spinner.setText(spinner1.getSelectedItem().toString());
                        object.setAnswer(spinner1.getSelectedItem().toString());
                        if (object.getFirstTime()) {
                            object.setFirstTime(false);
                        }
                        else
                            mfragment.enableSubmit();


                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Radio row whose buttons are built at bind time from the item's options.
     */
    public class RadioButtonTypeViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linearLayout;
        RadioButton radioButton;
        RadioGroup rg,rb_group;
        TextView txt_questions, txt_questions_no,txt_error;

        public RadioButtonTypeViewHolder(View view) {
            super(view);
            txt_questions = (TextView) view.findViewById(R.id.txt_questions);
            txt_questions_no = (TextView) view.findViewById(R.id.txt_questions_no);
            txt_error=(TextView)view.findViewById(R.id.txt_error);
            rg = (RadioGroup) view.findViewById(R.id.rb_group);
        }

        /**
         * Rebuilds all buttons on each bind, checks the one whose label equals the stored answer
         * ignoring case, and stores the label of whichever button becomes checked.
         */
        public void updatevalue(LOADQuestionnaireDataDetailItem object, int pos) {

            txt_questions_no.setText(object.getQuestionnumber() + ". ");
            txt_questions.setText(object.getName());
            // Clearing first keeps buttons from an earlier bind of this holder from piling up;
            // after it the child count is zero, so the loop below runs on every bind.
            rg.removeAllViews();

            boolean hasChild = rg.getChildCount() > 0;
            if(!hasChild) {

                for (int i = 0; i < object.getFieldTypeValues().size(); i++) {

                    // No id is set on the button; RadioGroup assigns a generated id to each child
                    // added without one, and that id is what arrives as itemId in the listener
                    // below.
                    radioButton = new RadioButton(FacebookSdk.getApplicationContext());
                    radioButton.setButtonDrawable(R.drawable.custom_radiobutton_selector);
                    radioButton.setPadding(15, 10, 5, 10);
                    RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                            RadioGroup.LayoutParams.WRAP_CONTENT,
                            RadioGroup.LayoutParams.WRAP_CONTENT);
                    rg.addView(radioButton, params);

                    radioButton.setTextColor(mContext.getColor(R.color.black));
                    radioButton.setText(object.getFieldTypeValues().get(i));

                    if(object.getAnswer()!=null) {

                        // If several options equal the answer ignoring case, each is checked in
                        // turn and the group keeps only the last one checked.
                        if (object.getFieldTypeValues().get(i).equalsIgnoreCase(object.getAnswer()))
                            radioButton.setChecked(true);
                    }
                    // Disabled as well as unfocusable, so the button cannot be toggled when
                    // isCounseller is true.
                    if (mfragment.isCounseller) {
                        radioButton.setClickable(false);
                        radioButton.setFocusable(false);
                        radioButton.setFocusableInTouchMode(false);
                        radioButton.setEnabled(false);
                    }

                    // Set inside the loop, so each pass replaces the group's listener with an
                    // equal one bound to the same item. The checked button is found by id within
                    // this row's view and its label becomes the answer; the first change while the
                    // first-time flag is set only clears the flag.
                    rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup view, int itemId) {
                            try {
                                RadioButton radioChecked = itemView.findViewById(itemId);
                                // When the group is cleared no button is reported, the lookup
                                // returns null, and the catch absorbs the resulting exception,
                                // leaving the answer unchanged.
                                if(radioChecked.isChecked())
                                {
                                    object.setAnswer(radioChecked.getText().toString());
                                    if(object.getFirstTime())
                                        object.setFirstTime(false);
                                    else
                                        mfragment.enableSubmit();

                                }
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                    });

                }

            }
            if(object.getShowerror())
                txt_error.setVisibility(View.VISIBLE);
            else
                txt_error.setVisibility(View.GONE);
       }
    }


    /**
     * Checkbox row; its answers live in a map keyed by option label rather than in the single
     * answer string.
     */
    public class CheckBoxTypeViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linearLayout;
        CheckBox checkBox;
        TextView txt_questions, txt_questions_no,txt_error;

        public CheckBoxTypeViewHolder(View view) {
            super(view);
            txt_questions = (TextView) view.findViewById(R.id.txt_questions);
            txt_questions_no = (TextView) view.findViewById(R.id.txt_questions_no);
            linearLayout = (LinearLayout) view.findViewById(R.id.linearLayout);
            txt_error=(TextView)view.findViewById(R.id.txt_error);
        }

        /**
         * Rebuilds one CheckBox per option, checks each from the stored map, and writes every
         * toggle back into that map.
         */
        public void updatevalue(LOADQuestionnaireDataDetailItem object, int pos) {
            try {
                txt_questions_no.setText(object.getQuestionnumber() + ". ");
                txt_questions.setText(object.getName());
                // Removes earlier boxes so binding again does not add a second set.
                linearLayout.removeAllViewsInLayout();

                for (int i = 0; i < object.getFieldTypeValues().size(); i++) {
                    checkBox = new CheckBox(FacebookSdk.getApplicationContext());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    linearLayout.addView(checkBox,params);
                    Log.i("RadioButton","response");
                    checkBox.setPadding(15, 10, 5, 10);
                    checkBox.setButtonDrawable(R.drawable.custom_radiobutton_selector);
                    checkBox.setTextColor(mContext.getColor(R.color.black));
                    checkBox.setText(object.getFieldTypeValues().get(i));
                    // Disabled as well as unfocusable, so the box cannot be toggled when
                    // isCounseller is true.
                    if (mfragment.isCounseller) {
                        checkBox.setClickable(false);
                        checkBox.setFocusable(false);
                        checkBox.setFocusableInTouchMode(false);
                        checkBox.setEnabled(false);
                    }


                    try {
                        // Each option is looked up by its label with spaces turned into
                        // underscores and dots removed, the same key the listener writes. An
                        // option "Full time." is read under "Full_time"; a missing key gives null,
                        // which Boolean.parseBoolean reads as false, so that box starts unchecked.
                        // The box's listener is attached after this, so restoring the state writes
                        // nothing back.
                        if(object.getCheckboxAnswer()!=null) {
                            Constant.log("selectedm:",object.getCheckboxAnswer().get(object.getFieldTypeValues().get(i).replaceAll(" ", "_").replaceAll(Pattern.quote("."), "")));
                            checkBox.setChecked(Boolean.parseBoolean(object.getCheckboxAnswer().get(object.getFieldTypeValues().get(i).replaceAll(" ", "_").replaceAll(Pattern.quote("."), ""))));
                        }
                        else
                        {
                            Constant.log("no selectedn:","dfv");
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    // A null map is replaced with a new one that is stored back into the item, so
                    // the first toggle creates the map. Toggles only update this map; no
                    // enableSubmit call is made here.
                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            try {
                                HashMap<String, String> hashMap = object.getCheckboxAnswer();
                                if (hashMap == null)
                                    hashMap = new HashMap<>();
                                // The answer map is keyed by the option's label with spaces turned
                                // into underscores and dots removed, as the loaded answers are,
                                // with "true" or "false" as the value.
                                hashMap.put(compoundButton.getText().toString().replaceAll(" ", "_").replaceAll(Pattern.quote("."), ""), String.valueOf(b));
                                object.setCheckboxAnswer(hashMap);

                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                    });
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            if(object.getShowerror())
                txt_error.setVisibility(View.VISIBLE);
            else
                txt_error.setVisibility(View.GONE);
        }
    }


    /**
     * Numeric answer row that works like the single-line text row but does not move the cursor on
     * bind.
     */
    public class NumberTypeViewHolder extends RecyclerView.ViewHolder {
        EditText edt_number;
        TextView txt_questions, txt_questions_no,txt_error;

        public NumberTypeViewHolder(View view) {
            super(view);
            edt_number = (EditText) view.findViewById(R.id.edt_number);
            txt_questions = (TextView) view.findViewById(R.id.txt_questions);
            txt_questions_no = (TextView) view.findViewById(R.id.txt_questions_no);
            txt_error=(TextView)view.findViewById(R.id.txt_error);
        }

        public void updatevalue(LOADQuestionnaireDataDetailItem object, int pos) {
            try {
                txt_questions_no.setText(object.getQuestionnumber() + ". ");
                txt_questions.setText(object.getName());
                // Restored before the watcher is attached; a null answer shows as empty text.
                edt_number.setText(object.getAnswer());

                if (mfragment.isCounseller) {
                    edt_number.setClickable(false);
                    edt_number.setFocusable(false);
                    edt_number.setFocusableInTouchMode(false);

                }

                if(object.getShowerror())
                    txt_error.setVisibility(View.VISIBLE);
                else
                    txt_error.setVisibility(View.GONE);
                // Every change copies the full text into the item as a string with no numeric
                // parsing; the first change while the first-time flag is set only clears the flag,
                // later ones enable submit.
                edt_number.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }
                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }
                    @Override
                    public void afterTextChanged(Editable editable) {
                        try
                        {
                            object.setAnswer(editable.toString());
                            if (object.getFirstTime()) {
                                object.setFirstTime(false);
                            } else {
                                mfragment.enableSubmit();
                            }
                        }
                        catch (Exception e)
                        {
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
     * Date row whose field is filled from the picker in showDatePicker.
     */
    public class CalendarTypeViewHolder extends RecyclerView.ViewHolder {
        EditText et_date;
        TextView txt_questions, txt_questions_no,txt_error;

        public CalendarTypeViewHolder(View view) {
            super(view);
            et_date = (EditText) view.findViewById(R.id.et_date);
            txt_questions = (TextView) view.findViewById(R.id.txt_questions);
            txt_questions_no = (TextView) view.findViewById(R.id.txt_questions_no);
            txt_error=(TextView)view.findViewById(R.id.txt_error);
        }

        public void updatevalue(LOADQuestionnaireDataDetailItem object, int pos) {
            try {
                txt_questions_no.setText(object.getQuestionnumber() + ". ");
                txt_questions.setText(object.getName());
                // Restored before the watcher below is attached, so binding does not enable
                // submit.
                et_date.setText(object.getAnswer());

                if (mfragment.isCounseller) {
                    et_date.setClickable(false);
                    et_date.setFocusable(false);
                    et_date.setFocusableInTouchMode(false);
                }
                // Taps open the picker unless isCounseller is true; the picked date is written
                // into et_date, which triggers the watcher below.
                et_date.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!mfragment.isCounseller) {
                            showDatePicker(et_date);
                        }
                    }
                });

                if(object.getShowerror())
                    txt_error.setVisibility(View.VISIBLE);
                else
                    txt_error.setVisibility(View.GONE);

                // Unlike the other text rows, this watcher does not consult the first-time flag,
                // so each change, including each picked date, stores the text and enables submit.
                et_date.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }
                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }
                    @Override
                    public void afterTextChanged(Editable editable) {
                        try
                        {
                            object.setAnswer(editable.toString());
                            mfragment.enableSubmit();
                        }
                        catch (Exception e)
                        {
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
     * Section heading row showing only the item's name; it has no answer and no listeners.
     */
    public class HeadingTypeViewHolder extends RecyclerView.ViewHolder {
        TextView txt_heading;

        public HeadingTypeViewHolder(View view) {
            super(view);
            txt_heading = (TextView) view.findViewById(R.id.txt_heading);
        }

        public void updatevalue(LOADQuestionnaireDataDetailItem object, int pos) {
            try {
                txt_heading.setText(object.getName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Repeats the field type mapping of getItemViewType to choose which holder class to cast to.
     * An unknown type maps to -1 here while getItemViewType gives it a text row, so such a row is
     * created but left unfilled; a null item is skipped the same way.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = 0;
        // RecyclerView will not hand this holder to another position, so the listeners and built
        // buttons added while binding stay with this holder's item.
        holder.setIsRecyclable(false);
        // The holder receives the list's own item object, which is the one its listeners later
        // write answers into.
        LOADQuestionnaireDataDetailItem object = mPackageList.get(position);
        if (object != null) {

            String object_type = object.getFieldType();

            switch (object_type) {
                case "text":
                    viewType = 0;
                    break;

                case "textarea":
                    viewType = 1;
                    break;

                case "dropdown":
                    viewType = 2;
                    break;

                case "radio":
                    viewType = 3;
                    break;

                case "checkbox":
                    viewType = 4;
                    break;

                case "number":
                    viewType = 5;
                    break;
                case "date":
                    viewType = 6;
                    break;
                case "heading":
                    viewType = 7;
                    break;
                default:
                    viewType = -1;
                    break;
            }
            switch (viewType) {
                case 0:
                    ((LORDraftAdapter.TextTypeViewHolder) holder).updatevalue(object,position);
                    break;
                case 1:
                    ((LORDraftAdapter.MultiLineTextViewTypeViewHolder) holder).updatevalue(object,position );
                    break;
                case 2:
                    ((LORDraftAdapter.DropDownTypeViewHolder) holder).updatevalue(object,position);
                    break;
                case 3:
                    ((LORDraftAdapter.RadioButtonTypeViewHolder) holder).updatevalue(object,position);
                    break;
                case 4:
                    ((LORDraftAdapter.CheckBoxTypeViewHolder) holder).updatevalue(object,position);
                    break;
                case 5:
                    ((LORDraftAdapter.NumberTypeViewHolder) holder).updatevalue(object,position);
                    break;
                case 6:
                    ((LORDraftAdapter.CalendarTypeViewHolder) holder).updatevalue(object,position);
                    break;
                case 7:
                    ((LORDraftAdapter.HeadingTypeViewHolder) holder).updatevalue(object,position);
                    break;
            }
        }

    }


    /**
     * Headings count as rows, so positions and question rows are not the same count.
     */
    @Override
    public int getItemCount() {
        return mPackageList.size();

    }




    /**
     * Opens a full-screen dialog with an empty answer box for a multi-line question. Submit stores
     * the box text, even when empty, in the item, mirrors it into the row's answer text, label and
     * question typeface, then asks the fragment to save and enable submit. The close icon and,
     * since the dialog is cancelable, the back key dismiss it without changing anything.
     */
    public void fillAnswer(String mQuestion, final LOADQuestionnaireDataDetailItem object, final TextView txt_answer, final TextView txt_ans, final TextView txt_question) {
        final Dialog dialog = new Dialog(mContext, R.style.AppTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The resize input mode lets the dialog window resize when the keyboard opens.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.layout_fill_answer);
        TextView txt_dialog_questions = (TextView) dialog.findViewById(R.id.txt_questions);
        final EditText et_answer = (EditText) dialog.findViewById(R.id.et_answer);
        Button button = (Button) dialog.findViewById(R.id.btn_submit);
        txt_dialog_questions.setText(mQuestion);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                object.setAnswer(et_answer.getText().toString());

                // An empty submission hides the answer text and restores the "Answer" label, so
                // the next tap on the row opens fillAnswer again.
                if (TextUtils.isEmpty(et_answer.getText().toString())) {
                    txt_answer.setVisibility(View.GONE);
                    txt_answer.setText(et_answer.getText().toString());
                    txt_ans.setText("Answer");
                    txt_question.setTypeface(null, Typeface.NORMAL);

                } else {
                    txt_answer.setVisibility(View.VISIBLE);
                    // The row now shows the full answer with no Read more shortening until the row
                    // is bound again.
                    txt_answer.setText(et_answer.getText().toString());
                    txt_ans.setText("Edit Answer");
                    txt_question.setTypeface(null, Typeface.BOLD);
                }
                // Save is requested before submit is enabled, and both run before the dialog is
                // dismissed.
                mfragment.checkandsaveQuestionnaire();
                mfragment.enableSubmit();
                dialog.dismiss();
            }
        });

        ImageView img_cut = (ImageView) dialog.findViewById(R.id.img_dialog_doc_hist_cut);
        img_cut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Same dialog as fillAnswer, but the box starts with the stored answer and the cursor after
     * its last character; submitting an empty box hides the shown answer so the row switches back
     * to fillAnswer.
     */
    public void editAnswer(String mQuestion, final LOADQuestionnaireDataDetailItem object, final TextView txt_answer, final TextView txt_ans, final TextView txt_question) {
        final Dialog dialog = new Dialog(mContext, R.style.AppTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.layout_fill_answer);
        TextView txt_dialog_questions = (TextView) dialog.findViewById(R.id.txt_questions);
        final EditText et_answer = (EditText) dialog.findViewById(R.id.et_answer);

        try {
            et_answer.setText(object.getAnswer());
        } catch (Exception e) {
            e.printStackTrace();
        }

        Button button = (Button) dialog.findViewById(R.id.btn_submit);
        txt_dialog_questions.setText(mQuestion);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                object.setAnswer(et_answer.getText().toString());
                if (TextUtils.isEmpty(et_answer.getText().toString())) {
                    txt_answer.setVisibility(View.GONE);
                    txt_answer.setText(et_answer.getText().toString());
                    txt_ans.setText("Answer");
                    txt_question.setTypeface(null, Typeface.NORMAL);
                } else {
                    txt_answer.setVisibility(View.VISIBLE);
                    txt_answer.setText(et_answer.getText().toString());
                    txt_ans.setText("Edit Answer");
                    txt_question.setTypeface(null, Typeface.BOLD);
                }
                mfragment.checkandsaveQuestionnaire();
                mfragment.enableSubmit();
                dialog.dismiss();
            }
        });

        ImageView img_cut = (ImageView) dialog.findViewById(R.id.img_dialog_doc_hist_cut);
        img_cut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Runs after setText so the cursor sits at the end of the restored answer.
        et_answer.setSelection(et_answer.getText().length());
        dialog.show();

    }

    /**
     * Opens the picker fragment with today's values under "year", "month" and "day", and with the
     * field's current date, when it parses, under "setyear", "setmonth" and "day". The text is
     * read by fixed positions as two-digit day, two-digit month and four-digit year with one
     * separator between each, which is the form onDateSet writes.
     */
    private void showDatePicker(final EditText et_dob) {
        PastFutureDatePickerFragment date = new PastFutureDatePickerFragment();
        /**
         * Set Up Current Date Into dialog
         */
        Calendar calender = Calendar.getInstance();
        Bundle args = new Bundle();
        args.putInt("year", calender.get(Calendar.YEAR));
        args.putInt("month", calender.get(Calendar.MONTH));
        args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));

        try {

            if (!TextUtils.isEmpty(et_dob.getText().toString())) {
                // Characters 3 and 4 are the month, reduced by one to match Calendar's zero-based
                // months. Text too short or not numeric there throws, and the catch falls back to
                // the current month.
                int month = Integer.parseInt(et_dob.getText().toString().substring(3, 5)) - 1;
                args.putInt("setmonth", month);
            } else {
                args.putInt("setmonth", calender.get(Calendar.MONTH));
            }
        } catch (Exception e) {
            e.printStackTrace();
            args.putInt("setmonth", calender.get(Calendar.MONTH));
        }

        try {

            if (!TextUtils.isEmpty(et_dob.getText().toString())) {
                // Characters 6 to 9 are the year; if they are missing or not numeric, the catch
                // falls back to the current year.
                int year = Integer.parseInt(et_dob.getText().toString().substring(6, 10));
                args.putInt("setyear", year);

            } else {
                args.putInt("setyear", calender.get(Calendar.YEAR));

            }
        } catch (Exception e) {
            e.printStackTrace();
            args.putInt("setyear", calender.get(Calendar.YEAR));
        }

        try {

            if (!TextUtils.isEmpty(et_dob.getText().toString())) {
                // Characters 0 and 1 are the day and overwrite the "day" value taken from today;
                // on failure the catch adds nothing, so today's day stays in place.
                int day = Integer.parseInt(et_dob.getText().toString().substring(0, 2));
                args.putInt("day", day);

            } else {
                args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));

            }
        } catch (Exception e) {
            e.printStackTrace();


        }
        args.putString("title", "Select Date");
        date.setArguments(args);
        // The chosen date is written back as day/month/year with the month shifted up from its
        // zero-based value; the four branches together cover every combination of day and month
        // being at least 10 or below it. Writing the text is what stores the answer, through the
        // date row's watcher.
        date.setCallBack(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {


                // monthOfYear is zero-based; pad the displayed month and day to two digits
                if (monthOfYear + 1 >= 10 && dayOfMonth >= 10)
                    et_dob.setText(String.valueOf(dayOfMonth) + "/" + String.valueOf(monthOfYear + 1) + "/" + String.valueOf(year));
                else if (monthOfYear + 1 < 10 && dayOfMonth < 10)
                    et_dob.setText("0" + String.valueOf(dayOfMonth) + "/" + "0" + String.valueOf(monthOfYear + 1) + "/" + String.valueOf(year));
                else if (monthOfYear + 1 < 10)
                    et_dob.setText(String.valueOf(dayOfMonth) + "/" + "0" + String.valueOf(monthOfYear + 1) + "/" + String.valueOf(year));
                else if (dayOfMonth < 10)
                    et_dob.setText("0" + String.valueOf(dayOfMonth) + "/" + String.valueOf(monthOfYear + 1) + "/" + String.valueOf(year));


            }
        });
        // Shown through the fragment's manager under a fixed tag.
        date.show(mfragment.getFragmentManager(), "Date Picker");
    }

    /**
     * The id is the position itself, so an item's id changes when items before it are added or
     * removed.
     */
    @Override
    public long getItemId(int pos) {

        return pos;
    }

}
