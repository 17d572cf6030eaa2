/*
 * Lists Student Connect questions and answers and opens a full-screen dialog for posting either
 * kind. newInstance stores the session and activity in static fields that all instances share.
 * onCreateView passes them, with this fragment, to the list adapter. The ask bar opens showQA with
 * "Question"; showQA is public, so any code holding this fragment can open the dialog with either
 * type. The back arrow pops the fragment back stack, and onDestroy clears the shared activity only
 * when it is still this fragment's host.
 */
package com.galnevo.converge.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.ConnectWithStudentActivity;
import com.galnevo.converge.adapter.ConnectWithStudentQAAdapter;
import com.galnevo.converge.util.SessionManagement;

public class ConnectWithStudentQAFragment extends Fragment {
    TextView txt_title;
    ImageView img_search,img_back;
    RecyclerView rv_qa;
    RelativeLayout rl_ask_ques;
    static SessionManagement msession;
    static ConnectWithStudentActivity mactivity;
    public static ConnectWithStudentQAFragment newInstance(SessionManagement session, ConnectWithStudentActivity activity) {
        ConnectWithStudentQAFragment fragment = new ConnectWithStudentQAFragment();
        msession=session;
        mactivity=activity;
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_connect_with_student_qa, container, false);
        txt_title = (TextView) rootView.findViewById(R.id.toolbar_title);
        img_back = (ImageView) rootView.findViewById(R.id.img_back);
        img_search=(ImageView) rootView.findViewById(R.id.img_search);
        txt_title.setText("Student Connect");
        rv_qa=(RecyclerView) rootView.findViewById(R.id.rv_qa);
        rl_ask_ques=(RelativeLayout) rootView.findViewById(R.id.rl_ask_question);
        rv_qa.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The static fields are read here, at view creation, so a newInstance call made since then
        // decides what the adapter gets.
        ConnectWithStudentQAAdapter qaAdapter = new ConnectWithStudentQAAdapter(getActivity(),msession,mactivity,ConnectWithStudentQAFragment.this);
        rv_qa.setAdapter(qaAdapter);
        rv_qa.invalidate();
        rl_ask_ques.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showQA("Question");
            }
        });
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().getSupportFragmentManager().popBackStackImmediate();
            }
        });

        return rootView;
    }
    public void showQA(String type){
        // The dialog fills the window with the app theme and cannot be closed with the back key.
        // The keyboard is forced open, and the layout resizes to stay above it.
        final Dialog builder = new Dialog(getActivity(), R.style.AppTheme);
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        builder.setContentView(R.layout.dialog_connect_stud_addqa);
        builder.setCancelable(false);
        Window window = builder.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawableResource(R.color.colorPrimary);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        builder.show();
        // These views belong to the dialog's content, so they are looked up through the dialog
        // after show().
        ImageView img_back = (ImageView) builder.findViewById(R.id.img_back);
        RelativeLayout rl_post = (RelativeLayout) builder.findViewById(R.id.rl_post);
        EditText et_qa = (EditText) builder.findViewById(R.id.et_qa);
        // The match ignores case, so "question" also gives the question hint, and any other string
        // gives the answer hint; a null type throws NullPointerException here.
        if (type.equalsIgnoreCase("Question")){
            et_qa.setHint("Write your Question here");
        }else {
            et_qa.setHint("Write your Answer here");
        }
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
            }
        });
        rl_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posting only dismisses the dialog; the text in et_qa is not read.
                builder.dismiss();
            }
        });
        

    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is cleared only if no later newInstance call has replaced the activity.
        if (mactivity == getActivity()) {
            mactivity = null;
        }
    }
}
