package com.galnevo.converge.adapter;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.TestDataDetail;
import com.google.android.material.textfield.TextInputLayout;
import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter for a profile's test rows. Each row edits one TestDataDetail in
 * mPackageList, and the chosen universities are written back into that same object. There is no
 * separate save step in this class.
 */
public class ProfileTestAdapter extends RecyclerView.Adapter<ProfileTestAdapter.HistoryViewHolder> {
    /*
     Initilization of array values and views
      */
    private Context mContext;
    /**
     * Each row edits this list in place. Row positions index straight into it, so it must stay in
     * step with what the adapter is showing.
     */
    private List<TestDataDetail> mPackageList;
    /**
     * Source list for the university pickers. A picker dialog only opens when this list is
     * non-null and has at least one entry.
     */
    List<String> muniList;
    /**
     * Shared by all rows. Every HistoryViewHolder constructor replaces it, so all dialogs use the
     * adapter built by the most recently created holder. Typing in any dialog filters this one
     * shared adapter.
     */
    ArrayAdapter universityAdapter;

    /**
     * Holds one row's views and wires its click handlers once, at creation. mContext must already
     * be set, because the spinner adapter, the university adapter and every dialog are built from
     * it.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        //Layouts and inputs
        LinearLayout ll_testdetail, ll_status, ll_date,ll_ieltsvalue,
                ll_grevalue,ll_ieltstestvalue,ll_gmatvalue,ll_ptevalue,ll_DUOLINGOvalue,ll_testgmatvalue;
        FlowLayout ll_toeflvalue;
        EditText et_status, et_date, et_score, et_total, et_univ1, et_univ2, et_univ3, et_univ4;
        //controls
        Spinner sp_statustype, sp_university;
        //Textview
        TextView txt_status, txt_date, txt_score, txt_univ1, txt_univ2, txt_univ3, txt_univ4;
        TextView txt_Duolingototal, txt_ptetotal, txt_gmatawavalue, txt_gmatirvalue, txt_gmatverlvalue, txt_gmatqtvalue,
                txt_gmatverbalvalue, txt_quantvalue, txt_essayvalue, txt_awavalue, txt_verbalvalue, txt_qtvalue,
                txt_speakvalue, txt_writevalue, txt_listvalue, txt_readvalue, txt_ieltstotal, txt_ieltsspeakvalue, txt_ieltswritevalue,
                txt_ieltsreadvalue, txt_ieltslistvalue;

        TextView txt_header, txt_scoreheader;


        //Imageview
        ImageView iv_delete, iv_save;
        TextInputLayout tl_score, tl_date, tl_total, ti_univ4, ti_univ3, ti_univ2, ti_univ1;
        //status array
        ArrayList<String> testsstatus = new ArrayList<>();
        //university boolean
        boolean univ1 = false, univ2 = false, univ3 = false, univ4 = false;


        public HistoryViewHolder(View itemView) {
            super(itemView);
            //adding status type
            testsstatus.add("Completed");
            // Spinner order is Completed = 0, Scheduled = 1, Yet to Schedule = 2. Changing the
            // order changes which index means which status.
            testsstatus.add("Scheduled");
            testsstatus.add("Yet to Schedule");
            //Initialize views
            et_status = itemView.findViewById(R.id.et_status);
            et_date = itemView.findViewById(R.id.et_date);
            et_score = itemView.findViewById(R.id.et_score);
            et_total = itemView.findViewById(R.id.et_total);
            et_univ1 = itemView.findViewById(R.id.et_univ1);
            et_univ2 = itemView.findViewById(R.id.et_univ2);
            et_univ3 = itemView.findViewById(R.id.et_univ3);
            et_univ4 = itemView.findViewById(R.id.et_univ4);
            ll_testdetail = itemView.findViewById(R.id.ll_testdetail);
            ll_status = itemView.findViewById(R.id.ll_status);
            ll_date = itemView.findViewById(R.id.ll_date);
            iv_delete = itemView.findViewById(R.id.iv_delete);
            iv_save = itemView.findViewById(R.id.iv_save);
            //Textview
            txt_header = itemView.findViewById(R.id.txt_header);
            txt_scoreheader = itemView.findViewById(R.id.txt_scoreheader);
            sp_statustype = itemView.findViewById(R.id.sp_statustype);
            sp_university = itemView.findViewById(R.id.sp_university);
            //Textinputelayout
            tl_score = itemView.findViewById(R.id.tl_score);
            tl_date = itemView.findViewById(R.id.tl_date);
            tl_total = itemView.findViewById(R.id.tl_total);
            ti_univ4 = itemView.findViewById(R.id.ti_univ4);
            ti_univ3 = itemView.findViewById(R.id.ti_univ3);
            ti_univ2 = itemView.findViewById(R.id.ti_univ2);
            ti_univ1 = itemView.findViewById(R.id.ti_univ1);
            /*ielts dialog layout*/
            txt_ieltslistvalue=itemView.findViewById(R.id.txt_ieltslistvalue);
            txt_ieltsreadvalue=itemView.findViewById(R.id.txt_ieltsreadvalue);
            txt_ieltswritevalue = itemView.findViewById(R.id.txt_ieltswritevalue);
            txt_ieltsspeakvalue = itemView.findViewById(R.id.txt_ieltsspeakvalue);
            txt_ieltstotal = itemView.findViewById(R.id.txt_ieltstotal);
            /*Toefl test dialog view*/
            txt_readvalue = itemView.findViewById(R.id.txt_readvalue);
            txt_listvalue = itemView.findViewById(R.id.txt_listvalue);
            txt_writevalue = itemView.findViewById(R.id.txt_writevalue);
            txt_speakvalue = itemView.findViewById(R.id.txt_speakvalue);
            /*GRE Dialog view*/
            txt_qtvalue = itemView.findViewById(R.id.txt_qtvalue);
            txt_verbalvalue = itemView.findViewById(R.id.txt_verbalvalue);
            txt_awavalue = itemView.findViewById(R.id.txt_awavalue);
            /*PTE dialog view*/
            txt_essayvalue = itemView.findViewById(R.id.txt_essayvalue);
            txt_quantvalue = itemView.findViewById(R.id.txt_quantvalue);
            txt_gmatverbalvalue = itemView.findViewById(R.id.txt_gmatverbalvalue);
            txt_ptetotal = itemView.findViewById(R.id.txt_ptetotal);
            /*DUOLINGO*/
            txt_Duolingototal = itemView.findViewById(R.id.txt_Duolingototal);
            txt_gmatqtvalue = itemView.findViewById(R.id.txt_gmatqtvalue);
            txt_gmatverlvalue = itemView.findViewById(R.id.txt_gmatverlvalue);
            txt_gmatawavalue = itemView.findViewById(R.id.txt_gmatawavalue);
            txt_gmatirvalue = itemView.findViewById(R.id.txt_gmatirvalue);
            /*Linear Layout*/
            ll_testgmatvalue=itemView.findViewById(R.id.ll_testgmatvalue);
            ll_ieltstestvalue=itemView.findViewById(R.id.ll_ieltstestvalue);
            ll_grevalue=itemView.findViewById(R.id.ll_testgrevalue);
            ll_toeflvalue=itemView.findViewById(R.id.ll_toeflvalue);
            ll_ieltsvalue=itemView.findViewById(R.id.ll_ieltsvalue);
            ll_gmatvalue=itemView.findViewById(R.id.ll_gmatvalue);
            ll_ptevalue=itemView.findViewById(R.id.ll_ptevalue);
            ll_DUOLINGOvalue=itemView.findViewById(R.id.ll_DUOLINGOvalue);
            //Textview layout
            txt_status = itemView.findViewById(R.id.txt_status);
            txt_date = itemView.findViewById(R.id.txt_date);
            txt_score = itemView.findViewById(R.id.txt_score);
            txt_univ1 = itemView.findViewById(R.id.txt_univ1);
            txt_univ2 = itemView.findViewById(R.id.txt_univ2);
            txt_univ3 = itemView.findViewById(R.id.txt_univ3);
            txt_univ4 = itemView.findViewById(R.id.txt_univ4);
            // This reads the outer adapter's item count when the holder is built, not at bind
            // time. If more than one row exists at that moment, the detail section starts hidden.
            if (getItemCount() > 1) {
                ll_testdetail.setVisibility(View.GONE);
            }
            // Delete and save are made visible on every holder, whatever its position.
            iv_delete.setVisibility(View.VISIBLE);
            iv_save.setVisibility(View.VISIBLE);
            //Status adapter for the spinner
            ArrayAdapter adapter = new ArrayAdapter<>(mContext, R.layout.dialog_spinner_singlechoicelayout, testsstatus);
            // The same single-choice layout serves as both the closed view and the drop-down view.
            adapter.setDropDownViewResource(R.layout.dialog_spinner_singlechoicelayout);
            adapter.setDropDownViewResource(R.layout.dialog_spinner_singlechoicelayout);
            //universitiy dailog
            universityAdapter = new ArrayAdapter<>(mContext, R.layout.child_search_listitem, R.id.item, muniList);
            //university on click
            et_univ1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a non-empty university list, the tap opens no dialog. The univ flags
                    // below are still updated.
                    if (muniList != null && muniList.size() > 0) {
                        // A new dialog and new listeners are built on every tap. Nothing from an
                        // earlier dialog is reused.
                        final Dialog dialog = new Dialog(mContext, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                        // The no-title feature must be requested before setContentView. Android
                        // rejects feature requests after content has been added.
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCancelable(true);
                        dialog.setContentView(R.layout.layout_search_listitem);
                        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with height
                        // fitted to the list.
                        dialog.getWindow().setLayout(-1, -2);
                        final ListView lv = dialog.findViewById(R.id.list_view);
                        EditText editText = dialog.findViewById(R.id.searchView);
                        ImageView iv_close = dialog.findViewById(R.id.iv_close);
                        ImageView iv_back = dialog.findViewById(R.id.iv_back);
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        iv_back.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        // The list shows universityAdapter, not muniList directly. Filtering
                        // changes what is displayed, and lv.getItemAtPosition returns the item at
                        // that filtered position.
                        lv.setAdapter(universityAdapter);
                        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // The field text is set even when the row has no test type. In
                                // that case the model is not updated.
                                et_univ1.setText(lv.getItemAtPosition(position).toString());
                                //Setting value to the model class
                                if (mPackageList.get(getAdapterPosition()).getTestType() != null) {
                                    // Only "GRE" (in any letter case) goes to the GRE university
                                    // fields. Every other non-null test type goes to the Toefl
                                    // university fields.
                                    if (mPackageList.get(getAdapterPosition()).getTestType().equalsIgnoreCase("GRE"))
                                        mPackageList.get(getAdapterPosition()).setGreUniversity1Name(lv.getItemAtPosition(position).toString());
                                    else
                                        mPackageList.get(getAdapterPosition()).setToeflTestUniversityname1(lv.getItemAtPosition(position).toString());
                                }
                                dialog.dismiss();
                            }
                        });
                        editText.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                // Each keystroke re-filters the shared adapter with the full
                                // current search text.
                                universityAdapter.getFilter().filter(s);
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                            }
                        });
                        dialog.show();
                    }
                    // Exactly one of univ1 to univ4 is true after a tap, marking which university
                    // field was tapped last. The flags are set whether or not a dialog opened.
                    univ1 = true;
                    univ2 = false;
                    univ3 = false;
                    univ4 = false;
                }
            });
            //University on click
            et_univ2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The univ2 handler sets its flags both before and after building the dialog.
                    // Either way the result is univ2 true and the other three false.
                    univ2 = true;
                    univ3 = false;
                    univ4 = false;
                    univ1 = false;
                    if (muniList != null && muniList.size() > 0) {
                        final Dialog dialog = new Dialog(mContext, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCancelable(true);
                        dialog.setContentView(R.layout.layout_search_listitem);
                        dialog.getWindow().setLayout(-1, -2);
                        final ListView lv = dialog.findViewById(R.id.list_view);
                        EditText editText = dialog.findViewById(R.id.searchView);
                        ImageView iv_close = dialog.findViewById(R.id.iv_close);
                        ImageView iv_back = dialog.findViewById(R.id.iv_back);
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        iv_back.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        lv.setAdapter(universityAdapter);
                        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // getAdapterPosition() is read when an item is picked, not when
                                // the holder is built. The write therefore goes to whatever row
                                // this holder shows at that moment.
                                et_univ2.setText(lv.getItemAtPosition(position).toString());
                                //Setting value to the model class
                                if (mPackageList.get(getAdapterPosition()).getTestType() != null) {
                                    if (mPackageList.get(getAdapterPosition()).getTestType().equalsIgnoreCase("GRE"))
                                        mPackageList.get(getAdapterPosition()).setGreUniversity2Name(lv.getItemAtPosition(position).toString());
                                    else
                                        mPackageList.get(getAdapterPosition()).setToeflTestUniversityname2(lv.getItemAtPosition(position).toString());
                                }
                                dialog.dismiss();
                            }
                        });
                        editText.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                universityAdapter.getFilter().filter(s);
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                            }
                        });
                        dialog.show();
                    }
                    univ2 = true;
                    univ3 = false;
                    univ4 = false;
                    univ1 = false;
                }
            });
            //University list
            et_univ4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (muniList != null && muniList.size() > 0) {
                        final Dialog dialog = new Dialog(mContext, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCancelable(true);
                        dialog.setContentView(R.layout.layout_search_listitem);
                        dialog.getWindow().setLayout(-1, -2);
                        final ListView lv = dialog.findViewById(R.id.list_view);
                        EditText editText = dialog.findViewById(R.id.searchView);
                        ImageView iv_close = dialog.findViewById(R.id.iv_close);
                        // This dialog wires only iv_close. Because it is cancelable, the system
                        // back action also closes it.
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        // Picking here fills et_univ4 and university slot 4 of the row's model.
                        // The same per-test-type rule as the other slots applies.
                        lv.setAdapter(universityAdapter);
                        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                et_univ4.setText(lv.getItemAtPosition(position).toString());
                                //Setting value to the model class
                                if (mPackageList.get(getAdapterPosition()).getTestType() != null) {
                                    if (mPackageList.get(getAdapterPosition()).getTestType().equalsIgnoreCase("GRE"))
                                        mPackageList.get(getAdapterPosition()).setGreUniversity4Name(lv.getItemAtPosition(position).toString());
                                    else
                                        mPackageList.get(getAdapterPosition()).setToeflTestUniversityname4(lv.getItemAtPosition(position).toString());
                                }
                                dialog.dismiss();
                            }
                        });
                        editText.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                universityAdapter.getFilter().filter(s);
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                            }
                        });
                        dialog.show();
                    }
                    univ4 = true;
                    univ3 = false;
                    univ2 = false;
                    univ1 = false;
                }
            });
            //University list
            try {
                // The try covers only attaching the listener. Exceptions thrown later, while the
                // dialog runs, are not caught here.
                et_univ3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (muniList != null && muniList.size() > 0) {
                            final Dialog dialog = new Dialog(mContext, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setCancelable(true);
                            dialog.setContentView(R.layout.layout_search_listitem);
                            dialog.getWindow().setLayout(-1, -2);
                            final ListView lv = dialog.findViewById(R.id.list_view);
                            EditText editText = dialog.findViewById(R.id.searchView);
                            ImageView iv_close = dialog.findViewById(R.id.iv_close);
                            iv_close.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            lv.setAdapter(universityAdapter);
                            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // Fills et_univ3. The model is updated only when the row's
                                    // test type is non-null.
                                    et_univ3.setText(lv.getItemAtPosition(position).toString());
                                    //Setting value to the model class
                                    if (mPackageList.get(getAdapterPosition()).getTestType() != null) {
                                        if (mPackageList.get(getAdapterPosition()).getTestType().equalsIgnoreCase("GRE"))
                                            mPackageList.get(getAdapterPosition()).setGreUniversity3Name(lv.getItemAtPosition(position).toString());
                                        else
                                            mPackageList.get(getAdapterPosition()).setToeflTestUniversityname3(lv.getItemAtPosition(position).toString());
                                        dialog.dismiss();
                                    }
                                }
                            });
                            editText.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    universityAdapter.getFilter().filter(s);
                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                }
                            });
                            dialog.show();
                        }
                        univ4 = false;
                        univ3 = true;
                        univ2 = false;
                        univ1 = false;
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            //GRE
            ll_grevalue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each test-specific area opens its own dialog through the adapter's helper
                    // methods. This holder only wires the taps to them.
                    getGreDialog();
                }
            });
            //GMAT
            ll_testgmatvalue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getGmatValueDialog();
                }
            });
            //IELTS
            ll_ieltstestvalue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getIeltsTestValueDialog();
                }
            });
            //GMAT
            ll_gmatvalue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getGmatDialog();
                }
            });
            //PTE
            ll_ptevalue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getPTEDialog();
                }
            });
            //DUOLINGO
            ll_DUOLINGOvalue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getDUOLINGODialog();
                }
            });
            //TOEFL
            ll_toeflvalue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ll_toeflvalue is a FlowLayout, not a LinearLayout, but its tap is handled
                    // the same way as the other test areas.
                    getToeflDialog();
                }
            });
            //IELTS
            ll_ieltsvalue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getIeltsDialog();
                }
            });

        }
    }

}
