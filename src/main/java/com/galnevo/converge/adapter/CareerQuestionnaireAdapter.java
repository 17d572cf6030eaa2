/*
 * Shows a questionnaire as a RecyclerView list in which each item's field type string picks one of
 * eight row kinds: single-line text, multi-line text answered through a dialog, dropdown, radio
 * group, checkbox set, number, date and section heading. Binding fills a row from its item: the
 * question number, the name (with " *" when the required flag is "1"), any stored answer and the
 * error flag. It then attaches listeners that write the user's changes back into that same item
 * object, so the item list holds the answers. Edits reach the owning fragment's enableSubmit, and
 * the dialog path also calls saveQuestionnairee. When the fragment's isCounseller flag is set,
 * input widgets are made non-focusable or disabled and the click handlers skip editing.
 */
package com.galnevo.converge.adapter;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.LOADQuestionnaireDataDetailItem;
import com.galnevo.converge.fragment.CareerQuestionnaireFragment;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.PastFutureDatePickerFragment;
import com.facebook.FacebookSdk;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * getItemViewType and onBindViewHolder each turn the field type string into the same number, and
 * onCreateViewHolder turns that number into a layout and holder class. All three mappings must
 * stay in step, or the casts in onBindViewHolder throw ClassCastException.
 */
public class CareerQuestionnaireAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Static, so every adapter instance shares it, and each constructor call replaces it. Item
     * count, view types and bound rows therefore all come from the list passed to the most
     * recently constructed adapter.
     */
    private static List<LOADQuestionnaireDataDetailItem> mPackageList;
    /**
     * Used to build the dropdown's ArrayAdapter, to read the black text colour for radio buttons
     * and checkboxes, and as the parent context of the answer dialogs.
     */
    private Context mContext;
    private LayoutInflater inflater;
    private final String TAG = CareerQuestionnaireAdapter.class.getSimpleName();
    private String mheading;
    /**
     * Read on every bind for its isCounseller flag. Rows call its enableSubmit, the dialogs call
     * its saveQuestionnairee, and the date picker is shown through its getFragmentManager.
     */
    CareerQuestionnaireFragment mfragment;

    /**
     * Only the list reference is stored, so the rows read and write the caller's own item objects.
     * Answers typed here are visible to the fragment through its list without any copy-back step.
     */
    public CareerQuestionnaireAdapter(Context context, List<LOADQuestionnaireDataDetailItem> mEventsList, String heading, CareerQuestionnaireFragment fragment) {
        this.mContext = context;
        mPackageList = mEventsList;
        mheading = heading;
        this.mfragment = fragment;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the number produced by getItemViewType. A value outside 0–7 falls through to
        // return null, but getItemViewType never yields one because it defaults to 0.
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_text, parent, false);
                return new TextTypeViewHolder(view);
            case 1:
                View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_sop_multiline, parent, false);
                return new MultiLineTextViewTypeViewHolder(view1);
            case 2:
                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_dropdown, parent, false);
                return new DropDownTypeViewHolder(view2);
            case 3:
                View view3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_radiobutton, parent, false);
                return new RadioButtonTypeViewHolder(view3);
            case 4:
                View view4 = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_checkbox, parent, false);
                return new CheckBoxTypeViewHolder(view4);
            case 5:
                View view5 = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_number, parent, false);
                return new NumberTypeViewHolder(view5);
            case 6:
                View view6 = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_calendar, parent, false);
                return new CalendarTypeViewHolder(view6);
            case 7:
                View view7 = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_header, parent, false);
                return new HeadingTypeViewHolder(view7);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // A switch on a null String throws NullPointerException, so every item needs a non-null
        // field type before it is laid out.
        String itemType = mPackageList.get(position).getFieldType();
        // For example, "heading" maps to 7, which onCreateViewHolder inflates as layout_header
        // with a HeadingTypeViewHolder, and "textarea" maps to 1, the dialog-edited multi-line
        // row.
        switch (itemType) {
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
        // Any unrecognised field type falls back to 0, so it gets a single-line text row.
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Keeps RecyclerView from putting this holder in its recycle pool. The TextWatchers and
        // listeners that updatevalue adds, each capturing one item, are therefore not carried into
        // another item's row.
        holder.setIsRecyclable(false);
        // A null item is skipped entirely, leaving the inflated layout as it is.
        LOADQuestionnaireDataDetailItem object = mPackageList.get(position);
        if (object != null) {
            // Stays -1 for a field type outside the eight cases. The second switch then does
            // nothing, so such an item, created as a text row by getItemViewType's fallback, is
            // shown without its question or answer filled in.
            int result = -1;
            String type = object.getFieldType();
            // Duplicates getItemViewType's mapping rather than calling it. Adding a field type
            // means updating both switches and onCreateViewHolder together.
            switch (type) {
                case "text":
                    result = 0;
                    break;
                case "textarea":
                    result = 1;
                    break;
                case "dropdown":
                    result = 2;
                    break;
                case "radio":
                    result = 3;
                    break;
                case "checkbox":
                    result = 4;
                    break;
                case "number":
                    result = 5;
                    break;
                case "date":
                    result = 6;
                    break;
                case "heading":
                    result = 7;
                    break;
            }
            // Each cast relies on onCreateViewHolder having built this holder from the same
            // number, which holds while the two type switches match.
            switch (result) {
                case 0:
                    ((TextTypeViewHolder) holder).updatevalue(object, position);
                    break;
                case 1:
                    ((MultiLineTextViewTypeViewHolder) holder).updatevalue(object, position);
                    break;
                case 2:
                    ((DropDownTypeViewHolder) holder).updatevalue(object, position);
                    break;
                case 3:
                    ((RadioButtonTypeViewHolder) holder).updatevalue(object, position);
                    break;
                case 4:
                    ((CheckBoxTypeViewHolder) holder).updatevalue(object, position);
                    break;
                case 5:
                    ((NumberTypeViewHolder) holder).updatevalue(object, position);
                    break;
                case 6:
                    ((CalendarTypeViewHolder) holder).updatevalue(object, position);
                    break;
                case 7:
                    ((HeadingTypeViewHolder) holder).updatevalue(object, position);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts the shared static list, so it reflects the latest constructor call.
        return mPackageList.size();
    }

    @Override
    public long getItemId(int i) {
        // Uses the position itself as the id, so an item's id changes whenever items are inserted
        // or removed before it.
        return i;
    }

    /**
     * For example, "a<b\nc" becomes "a&lt;b<br>c", so a typed "<" shows literally and the newline
     * survives Html.fromHtml, which would otherwise collapse it.
     */
    private static String toHtmlText(String text) {
        // Escapes the text for Html.fromHtml and keeps its line breaks.
        return TextUtils.htmlEncode(text).replace("\n", "<br>");
    }

    /**
     * Single-line text row whose EditText saves every change straight into the item's answer.
     */
    public class TextTypeViewHolder extends RecyclerView.ViewHolder {

        TextView txt_questions,txt_error,txt_questions_no;
        EditText edt_TXT;
        Boolean firsttime=true;
        public TextTypeViewHolder(View itemView) {
            super(itemView);
            edt_TXT = itemView.findViewById(R.id.edt_TXT);
            txt_questions = itemView.findViewById(R.id.txt_questions);
            txt_questions_no = itemView.findViewById(R.id.txt_questions_no);
            txt_error = itemView.findViewById(R.id.txt_error);
        }

        /**
         * Fills the row from datum and attaches a watcher. Any exception in the whole body is only
         * printed, leaving the row partly filled.
         */
        public void updatevalue(LOADQuestionnaireDataDetailItem datum, int position) {
            try {
                // For example, question number 3 shows as "3. ".
                txt_questions_no.setText(datum.getQuestionnumber()+". ");
                try {
                    // The required marker is added only when the flag equals "1", ignoring case.
                    // So "Name" becomes "Name *", while a null flag, any other value, or an
                    // exception while reading it all show the bare name. Every row type except
                    // heading repeats this rule.
                    if(datum.getIsRequired()!=null) {
                        if (datum.getIsRequired().equalsIgnoreCase("1")) {
                            txt_questions.setText(datum.getName() + " *");
                        } else {
                            txt_questions.setText(datum.getName());
                        }
                    }else {
                        txt_questions.setText(datum.getName());
                    }
                }
                catch (Exception e){
                    Constant.log("Questionnaire: ",e.getMessage());
                    txt_questions.setText(datum.getName());
                }
                // The stored answer is written before the watcher is attached below, so restoring
                // it does not go through afterTextChanged.
                if (datum.getAnswer() != null) {
                    edt_TXT.setText(datum.getAnswer());
                }
                // Shows the validation message while the item's error flag is set; the fragment
                // decides when that flag is raised.
                if (datum.getShowerror()) {
                    txt_error.setVisibility(View.VISIBLE);
                } else {
                    txt_error.setVisibility(View.GONE);
                }
                // For a counsellor the field cannot take focus, so the keyboard never opens and
                // the text stays as loaded.
                if (mfragment.isCounseller) {
                    edt_TXT.setClickable(false);
                    edt_TXT.setFocusable(false);
                    edt_TXT.setFocusableInTouchMode(false);
                }
                // addTextChangedListener adds rather than replaces, so each call to updatevalue on
                // this holder adds another watcher for the same item.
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
                            // Every change is saved, but the item's FirstTime flag gates
                            // enableSubmit. With the flag true, typing "ab" saves "a" and clears
                            // the flag, then saves "ab" and calls enableSubmit, so the first
                            // change after loading never enables submit.
                            datum.setAnswer(s.toString());
                            if(datum.getFirstTime()){
                                datum.setFirstTime(false);
                            }
                            else {
                                mfragment.enableSubmit();
                                Constant.log(TAG,"Enabled text type");
                            }

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
                // Puts the caret after the restored answer so further typing appends to it.
                edt_TXT.setSelection(edt_TXT.getText().length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Multi-line answer row. The answer is shown as read-only text and edited only through the
     * fillAnswer or editAnswer dialog, opened from rl_answer.
     */
    public class MultiLineTextViewTypeViewHolder extends RecyclerView.ViewHolder {

        /**
         * txt_ans is the caption of the answer button, which switches between "Answer" and "Edit
         * Answer" depending on whether an answer is shown.
         */
        TextView txt_questions, txt_answer, txt_ans,txt_error,txt_questions_no;
        LinearLayout rl_answer;
        public MultiLineTextViewTypeViewHolder(View itemView) {
            super(itemView);
            txt_answer = itemView.findViewById(R.id.txt_answer);
            txt_questions = itemView.findViewById(R.id.txt_questions);
            txt_error = itemView.findViewById(R.id.txt_error);
            txt_ans = itemView.findViewById(R.id.txt_ans);
            txt_questions_no = itemView.findViewById(R.id.txt_questions_no);
            rl_answer = itemView.findViewById(R.id.rl_answer);
        }

        /**
         * Shows the answer collapsed or expanded according to the item's ReadMore flag, then wires
         * the toggle and the dialog opener. The order matters because the empty check further down
         * reads what txt_answer now shows.
         */
        public void updatevalue(LOADQuestionnaireDataDetailItem datum, int position) {

            try {
                txt_questions_no.setText(datum.getQuestionnumber()+". ");
                try {
                    if(datum.getIsRequired()!=null) {
                        if (datum.getIsRequired().equalsIgnoreCase("1")) {
                            txt_questions.setText(datum.getName() + " *");
                        } else {
                            txt_questions.setText(datum.getName());
                        }
                    }else {
                        txt_questions.setText(datum.getName());
                    }
                }
                catch (Exception e){
                    Constant.log("Questionnaire: ",e.getMessage());
                    txt_questions.setText(datum.getName());
                }
                // value stays "" for a null answer, so the length test below only runs on a real
                // answer.
                String value="";
                if(datum.getAnswer()!=null){
                    value=datum.getAnswer().toString();
                }
                if (datum.getAnswer() != null) {
                    // Answers longer than 135 characters start collapsed unless the item's
                    // ReadMore flag records that they were expanded. For example, a 200-character
                    // answer shows its first 135 characters, then four spaces, two more spaces and
                    // a blue "Read more". The answer is escaped before Html.fromHtml, so it shows
                    // as typed.
                    if(value.length() > 135){
                        if(!datum.getReadMore()){
                        String s=toHtmlText(value.substring(0, 135))+"    ";
                        txt_answer.setText(Html.fromHtml(s + "  <font color='#4A90E2'>" + "Read more" + "</font>"));}
                        else {
                            // The expanded form shows the full escaped answer followed by the
                            // "Read less" label, keeping the state recorded in the ReadMore flag
                            // across rebinds.
                            txt_answer.setText(Html.fromHtml(toHtmlText(datum.getAnswer()) + "  <font color='#4A90E2'>" + "Read less" + "</font>"));
                        }
                    }else {
                        // Answers of 135 characters or fewer are shown as plain text with no
                        // toggle label.
                        txt_answer.setText(datum.getAnswer()); }
                }
                if (mfragment.isCounseller) {
                    txt_answer.setClickable(false);
                    txt_answer.setFocusable(false);
                    txt_answer.setFocusableInTouchMode(false);
                }
                // Html.fromHtml drops the font tags, so the displayed text ends with the bare
                // nine-letter label. The handler compares only those last nine characters,
                // case-insensitively. For a short answer they are the answer's own tail, so a
                // click changes nothing unless that tail happens to read like a label.
                txt_answer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try{
                            // the last 9 characters hold the "Read more" / "Read less" toggle label
                            String toggleLabel=txt_answer.getText().toString().substring(txt_answer.getText().length()-9, txt_answer.getText().length());
                            String readMore="Read more";
                            String readLess="Read less";
                            if(toggleLabel.equalsIgnoreCase(readMore)){
                                // Expanding rebuilds from the stored answer rather than the shown
                                // text, because the shown text holds only the first 135
                                // characters.
                                txt_answer.setText(Html.fromHtml((toHtmlText(datum.getAnswer()) + "  <font color='#4A90E2'>" + "Read less" + "</font>")));
                                // Records the expanded state on the item so the next bind restores
                                // it.
                                datum.setReadMore(true);
                            }
                            else  if(toggleLabel.equalsIgnoreCase(readLess)){
                                // Collapsing cuts the first 135 characters from the shown text,
                                // which at this point is the full unescaped answer, and escapes
                                // them again before adding the "Read more" label.
                                String collapsedText= toHtmlText(txt_answer.getText().toString().substring(0, 135))+"    ";
                                txt_answer.setText(Html.fromHtml((collapsedText + "  <font color='#4A90E2'>" + "Read more" + "</font>")));
                                datum.setReadMore(false);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            // Any failure while toggling falls back to the unformatted answer with
                            // no label.
                            txt_answer.setText(datum.getAnswer());
                        }
                    }
                });

                if (datum.getShowerror()) {
                    txt_error.setVisibility(View.VISIBLE);
                } else {
                    txt_error.setVisibility(View.GONE);
                }

                // Emptiness is judged from what txt_answer shows. A missing answer hides the text,
                // captions the button "Answer" and keeps the question in normal weight; a present
                // one shows it, captions "Edit Answer" and bolds the question.
                if (TextUtils.isEmpty(txt_answer.getText().toString())) {
                    txt_ans.setText("Answer");
                    txt_answer.setVisibility(View.GONE);
                    txt_questions.setTypeface(null, Typeface.NORMAL);
                } else {
                    txt_answer.setVisibility(View.VISIBLE);
                    txt_ans.setText("Edit Answer");
                    txt_questions.setTypeface(null, Typeface.BOLD);
                }
                // For a counsellor the whole answer button is hidden, so the dialogs cannot be
                // reached from this row.
                if (mfragment.isCounseller) {
                    rl_answer.setClickable(false);
                    rl_answer.setFocusable(false);
                    rl_answer.setFocusableInTouchMode(false);
                    rl_answer.setVisibility(View.GONE);
                }
                // A hidden answer means none is stored, so a blank fillAnswer dialog opens;
                // otherwise editAnswer opens prefilled. Both receive the question text as shown,
                // including any " *".
                rl_answer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!mfragment.isCounseller) {
                            if (txt_answer.getVisibility() == View.GONE) {
                                fillAnswer(txt_questions.getText().toString(), datum, txt_answer, txt_ans, txt_questions,txt_error);
                            } else {
                                editAnswer(txt_questions.getText().toString(), datum, txt_answer, txt_ans, txt_questions,txt_error);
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
     * Dropdown row. The EditText et_spinner displays the choice and, when tapped, opens spinner1's
     * option list.
     */
    public class DropDownTypeViewHolder extends RecyclerView.ViewHolder {

        Spinner spinner1;
        TextView txt_questions,txt_error,txt_questions_no;
        EditText et_spinner;
        Boolean firsttime=true;
        public DropDownTypeViewHolder(View itemView) {
            super(itemView);
            et_spinner = itemView.findViewById(R.id.et_spinner);
            spinner1 = itemView.findViewById(R.id.spinner1);
            txt_questions = itemView.findViewById(R.id.txt_questions);
            txt_error = itemView.findViewById(R.id.txt_error);
            txt_questions_no = itemView.findViewById(R.id.txt_questions_no);
        }

        public void updatevalue(LOADQuestionnaireDataDetailItem datum, int position) {
            try {
                txt_questions_no.setText(datum.getQuestionnumber()+". ");
                try {
                    if(datum.getIsRequired()!=null) {
                        if (datum.getIsRequired().equalsIgnoreCase("1")) {
                            txt_questions.setText(datum.getName() + " *");
                        } else {
                            txt_questions.setText(datum.getName());
                        }
                    }else {
                        txt_questions.setText(datum.getName());
                    }
                }
                catch (Exception e){
                    Constant.log("Questionnaire: ",e.getMessage());
                    txt_questions.setText(datum.getName());
                }

                // Options come straight from the item's field type values, and the same layout is
                // used for the closed view and each drop-down entry.
                ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(mContext, R.layout.dialog_spinner_singlechoicelayout, datum.getFieldTypeValues());
                spinnerArrayAdapter.setDropDownViewResource(R.layout.dialog_spinner_singlechoicelayout);

                // Makes the field non-focusable for a counsellor; the click handler also checks
                // the flag, so no list opens.
                if (mfragment.isCounseller) {
                    et_spinner.setClickable(false);
                    et_spinner.setFocusable(false);
                    et_spinner.setFocusableInTouchMode(false);
                }
               // The adapter is attached only on a tap, after which the option matching the shown
               // text, compared case-insensitively, is preselected. For example, with "yes" shown
               // and options ["Yes","No"] index 0 is selected; with no match the selection is also
               // 0. performClick then opens the list.
               et_spinner.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       if (!mfragment.isCounseller) {
                           spinner1.setAdapter(spinnerArrayAdapter);
                           if (!TextUtils.isEmpty(et_spinner.getText().toString())) {
                               int value = 0;
                               for (int i = 0; i < datum.getFieldTypeValues().size(); i++) {
                                   String s = et_spinner.getText().toString();
                                   if (s.equalsIgnoreCase(datum.getFieldTypeValues().get(i).toString())) {

                                       value = i;
                                       break;
                                   }
                               }
                               spinner1.setSelection(value);
                           }
                           spinner1.performClick();
                       }
                   }
               });
                // Restores the stored answer; a null answer leaves the field empty.
                et_spinner.setText(datum.getAnswer());
                if (mfragment.isCounseller) {
                    et_spinner.setClickable(false);
                    et_spinner.setFocusable(false);
                    et_spinner.setFocusableInTouchMode(false);
                }
                // Copies the chosen option into both the displayed field and the item's answer.
                // The first selection event while FirstTime is true only clears the flag; later
                // ones call enableSubmit.
                spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        et_spinner.setText(spinner1.getSelectedItem().toString());
                        datum.setAnswer(spinner1.getSelectedItem().toString());
                        if(datum.getFirstTime()){
                            datum.setFirstTime(false);
                        }
                        else {
                           mfragment.enableSubmit();
                            Constant.log(TAG,"Enabled spinner");
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                // Error visibility follows the item's flag, which this row never changes itself.
                if(datum.getShowerror()){
                    txt_error.setVisibility(View.VISIBLE);
                }else {
                    txt_error.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Radio row. One RadioButton is built per option on every bind, and the stored answer selects
     * the matching button.
     */
    public class RadioButtonTypeViewHolder extends RecyclerView.ViewHolder {
        TextView txt_questions,txt_error,txt_questions_no;
        RadioGroup rg;
        RadioButton radioButton;
        Boolean firsttime = true;
        RadioGroup rb_group;
        LinearLayout linearLayout;

        public RadioButtonTypeViewHolder(View itemView) {
            super(itemView);
            txt_questions = itemView.findViewById(R.id.txt_questions);
            txt_error = itemView.findViewById(R.id.txt_error);
            rg = itemView.findViewById(R.id.rb_group);
            txt_questions_no = itemView.findViewById(R.id.txt_questions_no);
        }

        /**
         * Unlike the other rows, only the required-marker block is guarded here, so an exception
         * elsewhere in this method reaches the caller.
         */
        public void updatevalue(LOADQuestionnaireDataDetailItem datum, int position) {
            txt_questions_no.setText(datum.getQuestionnumber()+". ");
            try {
                if(datum.getIsRequired()!=null) {
                    if (datum.getIsRequired().equalsIgnoreCase("1")) {
                        txt_questions.setText(datum.getName() + " *");
                    } else {
                        txt_questions.setText(datum.getName());
                    }
                }else {
                    txt_questions.setText(datum.getName());
                }
            }
            catch (Exception e){
                Constant.log("Questionnaire: ",e.getMessage());
                txt_questions.setText(datum.getName());
            }
            // After removeAllViews the child count is 0, so check is false and the buttons are
            // always rebuilt from the item's options.
            rg.removeAllViews();
            boolean check= rg.getChildCount()>0;
            if (!check) {
                for (int i = 0; i < datum.getFieldTypeValues().size(); i++) {
                    // Each button is created with the application context obtained from
                    // FacebookSdk. The text colour is then set from mContext below so the label
                    // stays black on API 23 and later.
                    radioButton = new RadioButton(FacebookSdk.getApplicationContext());
                    radioButton.setButtonDrawable(R.drawable.custom_radiobutton_selector);
                    radioButton.setPadding(15, 10, 5, 10);
                    // No id is given, so RadioGroup generates one for the child as it is added.
                    // The checked-change listener depends on that id to find the button again.
                    rg.addView(radioButton, new RadioGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));

                    // Context.getColor(int) exists only from API 23, so older devices keep the
                    // default text colour.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        radioButton.setTextColor(mContext.getColor(R.color.black));
                    }
                    radioButton.setText(datum.getFieldTypeValues().get(i));
                    // The option whose text equals the stored answer, ignoring case, starts
                    // checked. If two options differ only by case, RadioGroup keeps only the later
                    // one checked.
                    if (datum.getAnswer() != null) {
                        if (datum.getFieldTypeValues().get(i).equalsIgnoreCase(datum.getAnswer())) {
                            radioButton.setChecked(true);
                        }
                    }
                    if (mfragment.isCounseller) {
                        radioButton.setClickable(false);
                        radioButton.setFocusable(false);
                        radioButton.setFocusableInTouchMode(false);
                        radioButton.setEnabled(false);
                    }
                    // The group listener is set again on every pass with the same behaviour. From
                    // the second button on it is already in place when setChecked runs, so
                    // restoring a check writes the same answer back.
                    rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup radioGroup, int radioId) {
                            try {
                                // radioId is the generated id of the newly checked button. Its
                                // label text becomes the answer, so answers are stored as option
                                // text.
                                RadioButton mRadioButton = itemView.findViewById(radioId);
                                if (mRadioButton.isChecked()) {
                                    datum.setAnswer(mRadioButton.getText().toString());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    radioButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Any click on a button enables submit, including a click on the
                            // option that was already selected.
                            mfragment.enableSubmit();
                            Constant.log(TAG,"Enabled radio");
                        }
                    });
                }
            }
            if(datum.getShowerror()){
                txt_error.setVisibility(View.VISIBLE);
            }else {
                txt_error.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Checkbox row. Checked states live in the item's map from option text to the strings "true"
     * or "false", rebuilt as views on each bind.
     */
    public class CheckBoxTypeViewHolder extends RecyclerView.ViewHolder {
        TextView txt_questions,txt_error,txt_questions_no;
        CheckBox checkBox;
        LinearLayout linearLayout;
        public CheckBoxTypeViewHolder(View itemView) {
            super(itemView);
            txt_questions = itemView.findViewById(R.id.txt_questions);
            linearLayout = itemView.findViewById(R.id.linearLayout);
            txt_error = itemView.findViewById(R.id.txt_error);
            txt_questions_no = itemView.findViewById(R.id.txt_questions_no);
        }

        public void updatevalue(LOADQuestionnaireDataDetailItem datum, int position) {
            try {
                txt_questions_no.setText(datum.getQuestionnumber()+". ");
                try {
                    if(datum.getIsRequired()!=null) {
                        if (datum.getIsRequired().equalsIgnoreCase("1")) {
                            txt_questions.setText(datum.getName() + " *");
                        } else {
                            txt_questions.setText(datum.getName());
                        }
                    }else {
                        txt_questions.setText(datum.getName());
                    }
                }
                catch (Exception e){
                    Constant.log("Questionnaire: ",e.getMessage());
                    txt_questions.setText(datum.getName());
                }
                // Removes the boxes from a previous bind before adding one per option, so the
                // count always matches the options.
                linearLayout.removeAllViewsInLayout();
                for (int i = 0; i < datum.getFieldTypeValues().size(); i++) {
                    checkBox = new CheckBox(FacebookSdk.getApplicationContext());
                    linearLayout.addView(checkBox, new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));
                    checkBox.setPadding(15, 10, 5, 10);
                    checkBox.setButtonDrawable(R.drawable.custom_checkbox);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        checkBox.setTextColor(mContext.getColor(R.color.black));
                    }
                    checkBox.setText(datum.getFieldTypeValues().get(i));
                    try {
                        if (datum.getCheckboxAnswer() != null) {
                            // A missing key gives null, which parseBoolean reads as false. For
                            // example, with {"Math":"true"} and options ["Math","Art"], Math
                            // starts checked and Art unchecked.
                            checkBox.setChecked(Boolean.parseBoolean(datum.getCheckboxAnswer().get(datum.getFieldTypeValues().get(i))));
                            // Any restored checked option clears the item's error flag, which is
                            // why the error check after the loop can hide the message.
                            if(Boolean.parseBoolean(datum.getCheckboxAnswer().get(datum.getFieldTypeValues().get(i)))){
                                datum.setShowerror(false);
                            }
                        } else {
                            Constant.log("no selected:", "dfv");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (mfragment.isCounseller) {
                        checkBox.setClickable(false);
                        checkBox.setFocusable(false);
                        checkBox.setFocusableInTouchMode(false);
                        checkBox.setEnabled(false);
                        Constant.log(TAG,"Checkbox radio");
                    }
                    // Attached after setChecked, so restoring saved states does not rewrite the
                    // map.
                    checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            try {
                                // Options are matched by label text ignoring case, defaulting to
                                // index 0. The value is stored as a string, so unchecking "Art"
                                // records "Art" -> "false" and keeps the key. A new map is created
                                // and stored on the item when none exists.
                                HashMap map = datum.getCheckboxAnswer();
                                if (map == null) {
                                    map = new HashMap();
                                }
                                int i = 0;
                                for (int j = 0; j < datum.getFieldTypeValues().size(); j++) {
                                    if (buttonView.getText().toString().equalsIgnoreCase(datum.getFieldTypeValues().get(j))) {
                                        i = j;
                                        break;
                                    }
                                }
                                map.put(datum.getFieldTypeValues().get(i), String.valueOf(isChecked));
                                Constant.log("save", map.toString());
                                datum.setCheckboxAnswer(map);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    // Clicks from a counsellor never get here because the boxes are disabled
                    // above; the flag is checked again anyway before enabling submit.
                    checkBox.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!mfragment.isCounseller) {
                                mfragment.enableSubmit();
                            }
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Evaluated after the loop, so it reflects any error flag cleared while checked states
            // were restored.
            if (datum.getShowerror()) {
                txt_error.setVisibility(View.VISIBLE);
                Constant.log("checkbox_state", "ok");
            } else {
                txt_error.setVisibility(View.GONE);
                Constant.log("checkbox_state", "not");
            }
        }
    }

    /**
     * Number row. Its EditText saves each change as text, with the same FirstTime gate on
     * enableSubmit as the text row.
     */
    public class NumberTypeViewHolder extends RecyclerView.ViewHolder {

        TextView txt_questions,txt_error,txt_questions_no;
        EditText edt_number;
        Boolean firsttime = true;
        public NumberTypeViewHolder(View itemView) {
            super(itemView);
            edt_number = itemView.findViewById(R.id.edt_number);
            txt_questions = itemView.findViewById(R.id.txt_questions);
            txt_error = itemView.findViewById(R.id.txt_error);
            txt_questions_no = itemView.findViewById(R.id.txt_questions_no);
        }

        public void updatevalue(LOADQuestionnaireDataDetailItem datum, int position) {
            try {
                txt_questions_no.setText(datum.getQuestionnumber()+". ");
                try {
                    if(datum.getIsRequired()!=null) {
                        if (datum.getIsRequired().equalsIgnoreCase("1")) {
                            txt_questions.setText(datum.getName() + " *");
                        } else {
                            txt_questions.setText(datum.getName());
                        }
                    }else {
                        txt_questions.setText(datum.getName());
                    }
                }
                catch (Exception e){
                    Constant.log("Questionnaire: ",e.getMessage());
                    txt_questions.setText(datum.getName());
                }
                // A null answer leaves the field empty.
                edt_number.setText(datum.getAnswer());
                // This holder is bound only for the field type "number", which contains "num", so
                // numeric input with a decimal point is always applied here.
                if (datum.getFieldType().contains("num") || datum.getFieldType().contains("Num")) {
                    edt_number.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                }
                if (mfragment.isCounseller) {
                    edt_number.setClickable(false);
                    edt_number.setFocusable(false);
                    edt_number.setFocusableInTouchMode(false);
                }
                if (datum.getShowerror()) {
                    txt_error.setVisibility(View.VISIBLE);
                } else {
                    txt_error.setVisibility(View.GONE);
                }
                // Added after the answer and input type are set, so neither change goes through
                // this watcher. Each bind adds another watcher.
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
                            // The raw text, such as "12.5", is stored without parsing. The first
                            // change after loading only clears FirstTime, and later ones enable
                            // submit.
                            datum.setAnswer(s.toString());
                            if(datum.getFirstTime()){
                                datum.setFirstTime(false);
                            }
                            else {
                                mfragment.enableSubmit();
                                Constant.log(TAG,"Enabled number");
                            }
                        }catch (Exception e){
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
     * Date row. The field shows the picker's day/month/year text and stores a converted form on
     * the item.
     */
    public class CalendarTypeViewHolder extends RecyclerView.ViewHolder {
        TextView txt_questions,txt_error,txt_questions_no;
        EditText et_date;
        Boolean firsttime = true;
        public CalendarTypeViewHolder(View itemView) {
            super(itemView);
            et_date = itemView.findViewById(R.id.et_date);
            txt_questions = itemView.findViewById(R.id.txt_questions);
            txt_error = itemView.findViewById(R.id.txt_error);
            txt_questions_no = itemView.findViewById(R.id.txt_questions_no);
        }

        public void updatevalue(LOADQuestionnaireDataDetailItem datum, int position) {
            try {
                txt_questions_no.setText(datum.getQuestionnumber()+". ");
                try {
                    if(datum.getIsRequired()!=null) {
                        if (datum.getIsRequired().equalsIgnoreCase("1")) {
                            txt_questions.setText(datum.getName() + " *");
                        } else {
                            txt_questions.setText(datum.getName());
                        }
                    }else {
                        txt_questions.setText(datum.getName());
                    }
                }
                catch (Exception e){
                    Constant.log("Questionnaire: ",e.getMessage());
                    txt_questions.setText(datum.getName());
                }
                try{
                // The stored answer is converted for display by Constant.getddMMyyyy. If that
                // throws, a non-null answer is shown unconverted and a null one leaves the field
                // as it was.
                String date =Constant.getddMMyyyy(datum.getAnswer());
                et_date.setText(date);
                }catch (Exception e){
                    if(datum.getAnswer()!=null){
                        et_date.setText(datum.getAnswer());
                    }
                    e.printStackTrace();
                }
                if (mfragment.isCounseller) {
                    et_date.setClickable(false);
                    et_date.setFocusable(false);
                    et_date.setFocusableInTouchMode(false);
                }
                // Taps from a counsellor are ignored here as well as being blocked by the focus
                // settings above.
                et_date.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!mfragment.isCounseller) {
                            showDatePicker(et_date);
                        }
                    }
                });
                if (datum.getShowerror()) {
                    txt_error.setVisibility(View.VISIBLE);
                } else {
                    txt_error.setVisibility(View.GONE);
                }
                // Attached after the stored answer is shown, so the initial fill is not written
                // back.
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
                            // The text is converted by Constant.getyyyyMMdd before saving. If the
                            // conversion throws, the item keeps its previous answer, but submit is
                            // still enabled below.
                            String date = Constant.getyyyyMMdd(et_date.getText().toString());
                            datum.setAnswer(date);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            // Unlike the text and number rows there is no FirstTime gate, so every
                            // change to the field enables submit.
                            mfragment.enableSubmit();
                            Constant.log(TAG,"Enabled calendar");
                        }catch (Exception e){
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
     * Section heading row with no input.
     */
    public class HeadingTypeViewHolder extends RecyclerView.ViewHolder {
        TextView txt_heading;
        public HeadingTypeViewHolder(View itemView) {
            super(itemView);
            txt_heading = itemView.findViewById(R.id.txt_heading);
        }

        public void updatevalue(LOADQuestionnaireDataDetailItem datum, int position) {
            try {
                try {
                    // Headings whose name contains "loan" in any case are hidden, so "Education
                    // Loan Details" shows nothing. A null name throws, is caught, and leaves the
                    // visibility unchanged.
                    if(datum.getName().toLowerCase().contains("loan")){
                        txt_heading.setVisibility(View.GONE);
                    }else{
                    txt_heading.setVisibility(View.VISIBLE);
                    txt_heading.setText(datum.getName());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens a dialog for an unanswered multi-line question. Submitting stores the text, even if
     * empty, updates the row's views, hides its error, then saves through the fragment. The close
     * icon, like back (the dialog is cancelable), dismisses without saving.
     */
    public void fillAnswer(String qstn, LOADQuestionnaireDataDetailItem datum,TextView txt_answer,TextView txt_ans,TextView txt_questions,TextView txt_error) {
        final Dialog mCustomDialogHis = new Dialog(mContext,R.style.AppTheme);
        mCustomDialogHis.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Resize mode lets the keyboard shrink the dialog window instead of covering the answer
        // box.
        mCustomDialogHis.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mCustomDialogHis.setCancelable(true);
        mCustomDialogHis.setContentView(R.layout.layout_fill_answer);
        TextView txt_dialog_questions = mCustomDialogHis.findViewById(R.id.txt_questions);
        final EditText et_answer = mCustomDialogHis.findViewById(R.id.et_answer);
        Button btn_submit = mCustomDialogHis.findViewById(R.id.btn_submit);
        txt_dialog_questions.setText(qstn);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saved before the emptiness check, so an empty submission clears the stored
                // answer.
                datum.setAnswer(et_answer.getText().toString());
                // Mirrors the row's bind-time rules: an empty answer hides the text, captions the
                // button "Answer" and keeps the question in normal weight; a non-empty one shows
                // it, captions "Edit Answer" and bolds the question.
                if (TextUtils.isEmpty(et_answer.getText().toString())) {
                    txt_answer.setVisibility(View.GONE);
                    txt_answer.setText(et_answer.getText().toString());
                    txt_ans.setText("Answer");
                    txt_questions.setTypeface(null, Typeface.NORMAL);
                    txt_error.setVisibility(View.GONE);
                } else {
                    txt_answer.setVisibility(View.VISIBLE);
                    txt_answer.setText(et_answer.getText().toString());
                    txt_ans.setText("Edit Answer");
                    txt_questions.setTypeface(null, Typeface.BOLD);
                    txt_error.setVisibility(View.GONE);
                }
                // The questionnaire is saved first, then submit is enabled, and only then is the
                // dialog closed.
                mfragment.saveQuestionnairee();
                mfragment.enableSubmit();
                Constant.log(TAG,"Enabled fill");
                mCustomDialogHis.dismiss();
            }
        });
        ImageView mImgCut = mCustomDialogHis.findViewById(R.id.img_dialog_doc_hist_cut);
        mImgCut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCustomDialogHis.dismiss();
            }
        });
        mCustomDialogHis.show();
    }

    /**
     * Same flow as fillAnswer, but the box starts with the item's current answer. It is opened
     * when the row already shows an answer.
     */
    public void editAnswer(String qstn, LOADQuestionnaireDataDetailItem item,TextView txt_answer,TextView txt_ans,TextView txt_questions,TextView txt_error) {
        final Dialog mCustomDialogHis = new Dialog(mContext,R.style.AppTheme);
        mCustomDialogHis.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mCustomDialogHis.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mCustomDialogHis.setCancelable(true);
        mCustomDialogHis.setContentView(R.layout.layout_fill_answer);
        TextView txt_dialog_questions = mCustomDialogHis.findViewById(R.id.txt_questions);
        final EditText et_answer = mCustomDialogHis.findViewById(R.id.et_answer);
        try {
            // A failure while filling the box is only printed, leaving it blank.
            et_answer.setText(item.getAnswer());
        }
        catch (Exception e){
            e.printStackTrace();
        }
        Button btn_submit = mCustomDialogHis.findViewById(R.id.btn_submit);
        txt_dialog_questions.setText(qstn);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writes the full edited text. The row shows it uncollapsed until the next bind
                // applies the 135-character rule.
                item.setAnswer(et_answer.getText().toString());
                if (TextUtils.isEmpty(et_answer.getText().toString())) {
                    txt_answer.setVisibility(View.GONE);
                    txt_answer.setText(et_answer.getText().toString());
                    txt_ans.setText("Answer");
                    txt_questions.setTypeface(null, Typeface.NORMAL);
                    txt_error.setVisibility(View.GONE);
                } else {
                    txt_answer.setVisibility(View.VISIBLE);
                    txt_answer.setText(et_answer.getText().toString());
                    txt_ans.setText("Edit Answer");
                    txt_questions.setTypeface(null, Typeface.BOLD);
                    txt_error.setVisibility(View.GONE);
                }
                mfragment.saveQuestionnairee();
                mfragment.enableSubmit();
                Constant.log(TAG,"Enabled edit");
                mCustomDialogHis.dismiss();
            }
        });
        ImageView mImgCut = mCustomDialogHis.findViewById(R.id.img_dialog_doc_hist_cut);
        mImgCut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCustomDialogHis.dismiss();
            }
        });
        // Places the caret after the prefilled answer before showing.
        et_answer.setSelection( et_answer.getText().length());
        mCustomDialogHis.show();
    }

    /**
     * Opens the picker seeded from the field's current "dd/MM/yyyy" text, falling back to today,
     * and writes the chosen date back in that format. The write triggers the row's watcher, which
     * saves the answer.
     */
    private void showDatePicker(final EditText et_dob) {
        PastFutureDatePickerFragment date = new PastFutureDatePickerFragment();
        Calendar calender = Calendar.getInstance();
        Bundle args = new Bundle();
        // Today's date is always passed as year, month and day; the "set" keys below carry the
        // date to preselect.
        args.putInt("year", calender.get(Calendar.YEAR));
        args.putInt("month", calender.get(Calendar.MONTH));
        args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
        try {
            if (!TextUtils.isEmpty(et_dob.getText().toString())) {
                // Fixed positions assume "dd/MM/yyyy". For example, "07/03/2021" gives setmonth 2,
                // since picker months are zero-based, setyear 2021 and day 7. A parse failure
                // falls back to today's month or year.
                args.putInt("setmonth", Integer.parseInt(et_dob.getText().toString().substring(3, 5)) - 1);
            } else {
                args.putInt("setmonth", calender.get(Calendar.MONTH));
            }
        } catch (Exception e) {
            e.printStackTrace();
            args.putInt("setmonth", calender.get(Calendar.MONTH));
        }
        try {
            if (!TextUtils.isEmpty(et_dob.getText().toString())) {
                args.putInt("setyear", Integer.parseInt(et_dob.getText().toString().substring(6, 10)));
            } else {
                args.putInt("setyear", calender.get(Calendar.YEAR));
            }
        } catch (Exception e) {
            e.printStackTrace();
            args.putInt("setyear", calender.get(Calendar.YEAR));
        }
        try {
            if (!TextUtils.isEmpty(et_dob.getText().toString())) {
                // This overwrites the "day" value put above. If parsing fails, nothing is put
                // again, so today's day stays.
                args.putInt("day",Integer.parseInt(et_dob.getText().toString().substring(0, 2)));
            } else {
                args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        args.putString("title", "Select Date");
        date.setArguments(args);
        date.setCallBack(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // month is zero-based, so month >= 9 means October to December. The four branches
                // pad day and month to two digits and cover every case: day 5, month 2, year 2021
                // gives "05/03/2021", and day 15, month 10 gives "15/11/2021".
                if (month >= 9 && day >= 10) {
                    et_dob.setText(String.valueOf(day) + "/" + String.valueOf(month + 1) + "/" + String.valueOf(year));
                } else if (month < 9 && day < 10) {
                    et_dob.setText("0" + String.valueOf(day) + "/0" + String.valueOf(month + 1) + "/" + String.valueOf(year));
                } else if (month < 9) {
                    et_dob.setText(String.valueOf(day) + "/0" + String.valueOf(month + 1) + "/" + String.valueOf(year));
                } else if (day < 10) {
                    et_dob.setText("0" + String.valueOf(day) + "/" + String.valueOf(month + 1) + "/" + String.valueOf(year));
                }
            }
        });
        // Uses the fragment's fragment manager, so the dialog is attached to the screen that owns
        // this list.
        date.show(mfragment.getFragmentManager(), "Date Picker");
    }

}
