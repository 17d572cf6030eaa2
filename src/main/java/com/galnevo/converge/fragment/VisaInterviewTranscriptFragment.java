/*
 * Shows the visa transcript tab: a vertical list whose rows come from VisaTranscriptAdapter, plus
 * an add button that opens a full-width dialog with four text fields. The adapter is given this
 * fragment as well as the activity. The dialog's submit button and its close image both only
 * dismiss the dialog.
 */
package com.galnevo.converge.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.adapter.VisaTranscriptAdapter;
import com.galnevo.converge.util.SessionManagement;

public class VisaInterviewTranscriptFragment extends Fragment {
    private RecyclerView rv_transcript;
    private Button btn_add;
    /**
     * Set only through the one-argument constructor; a fragment recreated by the system through
     * the no-argument constructor has it as null.
     */
    private SessionManagement mSession;

    public VisaInterviewTranscriptFragment() {

    }

    public VisaInterviewTranscriptFragment(SessionManagement mSession) {
        this.mSession = mSession;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_visa_interview_transcript, container, false);
        btn_add = (Button) rootView.findViewById(R.id.btn_visa_transcript_add);
        rv_transcript = (RecyclerView) rootView.findViewById(R.id.rv_visa_transcript);
        rv_transcript.setLayoutManager(new LinearLayoutManager(getActivity()));
        VisaTranscriptAdapter adapter = new VisaTranscriptAdapter(getActivity(), this);
        rv_transcript.setAdapter(adapter);
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built on each tap, so every open starts with fresh, empty
                // fields.
                final Dialog dialog = new Dialog(getActivity(), R.style.AppTheme);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.dialog_visatranscript_add);
                // Size and background are applied after setContentView, giving a dialog as wide as
                // its window allows and as tall as its content, on the primary colour.
                Window window = dialog.getWindow();
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawableResource(R.color.colorPrimary);
                dialog.show();

                // The views are looked up after show(); Dialog.findViewById searches the content
                // view set above.
                ImageView img_dialog_add_cut = (ImageView) dialog.findViewById(R.id.img_dialog_add_transcript_cut);
                EditText et_dialog_add_trans_uname = (EditText) dialog.findViewById(R.id.et_dialog_add_transcript_uname);
                EditText et_dialog_add_trans_cname = (EditText) dialog.findViewById(R.id.et_dialog_add_transcript_cname);
                EditText et_dialog_add_trans_lname = (EditText) dialog.findViewById(R.id.et_dialog_add_transcript_lname);
                EditText et_dialog_add_trans_script_lang = (EditText) dialog.findViewById(R.id.et_dialog_add_transcript_script);
                Button btn_dialog_add_trans_submit = (Button) dialog.findViewById(R.id.btn_dialog_add_transcript_submit);
                btn_dialog_add_trans_submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                img_dialog_add_cut.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

            }
        });

        return rootView;
    }
}
