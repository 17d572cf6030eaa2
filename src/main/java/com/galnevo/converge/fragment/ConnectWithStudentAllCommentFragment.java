/*
 * Shows one fixed question above a list of answers, and opens a full-screen dialog for writing an
 * answer. newInstance stores the session and host activity in static fields, so all instances
 * share them and the latest call replaces both. onCreateView reads neither field; it builds the
 * list and wires two taps: the answer bar opens showAns, and the back arrow pops the fragment back
 * stack. onDestroy clears the shared activity only when it is still this fragment's host.
 */
package com.galnevo.converge.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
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
import com.galnevo.converge.adapter.ConnectWithStudentAllCommentsAdapter;
import com.galnevo.converge.util.SessionManagement;

public class ConnectWithStudentAllCommentFragment extends Fragment {
    TextView txt_title,txt_ques;
    ImageView img_search,img_back;
    RecyclerView rv_all_comments;
    RelativeLayout rl_give_ans;
    static SessionManagement msession;
    static ConnectWithStudentActivity mactivity;
    /**
     * No arguments bundle is set; the parameters only update the static fields, before the
     * fragment is attached.
     */
    public static ConnectWithStudentAllCommentFragment newInstance(SessionManagement session, ConnectWithStudentActivity activity) {
        ConnectWithStudentAllCommentFragment fragment = new ConnectWithStudentAllCommentFragment();
        msession=session;
        mactivity=activity;
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_connect_with_student_all_comment, container, false);
        txt_title = (TextView) rootView.findViewById(R.id.toolbar_title);
        img_back = (ImageView) rootView.findViewById(R.id.img_back);
        img_search=(ImageView) rootView.findViewById(R.id.img_search);
        txt_title.setText("Student Connect");
        rv_all_comments=(RecyclerView) rootView.findViewById(R.id.rv_all_comments);
        rl_give_ans=(RelativeLayout) rootView.findViewById(R.id.rl_give_ans);
        rv_all_comments.setLayoutManager(new LinearLayoutManager(getActivity()));
        txt_ques=(TextView) rootView.findViewById(R.id.txt_ques);
        // The adapter gets only the context, so its rows come from the adapter, not from this
        // fragment.
        ConnectWithStudentAllCommentsAdapter mAdapter = new ConnectWithStudentAllCommentsAdapter(getActivity());
        rv_all_comments.setAdapter(mAdapter);
        rv_all_comments.invalidate();
        // Font tags colour the prefix and the question in two shades of grey; the question text is
        // fixed here.
        txt_ques.setText(Html.fromHtml("<font color=#9FA7B3>Q. </font>"+"<font color=#6d737c>In What Country are you planning to pursue your higher education?</font>"));
        rl_give_ans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAns();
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
    public void showAns(){
        // With setCancelable(false) the back key does not close the dialog, so only the two taps
        // below dismiss it; the keyboard is forced open and the layout resizes above it.
        final Dialog builder = new Dialog(getActivity(), R.style.AppTheme);
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        builder.setContentView(R.layout.dialog_connect_stud_addqa);
        builder.setCancelable(false);
        Window window = builder.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawableResource(R.color.colorPrimary);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        builder.show();
        // The lookups go through the dialog, after show(), because these views live in the
        // dialog's content view and not in the fragment's root.
        ImageView img_back = (ImageView) builder.findViewById(R.id.img_back);
        RelativeLayout rl_post = (RelativeLayout) builder.findViewById(R.id.rl_post);
        EditText et_qa = (EditText) builder.findViewById(R.id.et_qa);
        et_qa.setHint("Write your Answer here");
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
            }
        });
        rl_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posting only closes the dialog; the text in et_qa is not read.
                builder.dismiss();
            }
        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check leaves the field alone when a later newInstance call has already stored a
        // different activity.
        if (mactivity == getActivity()) {
            mactivity = null;
        }
    }
}
