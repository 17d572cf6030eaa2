/*
 * Full-screen host for the loan module's career questionnaire. onCreate sets up a header bar,
 * hides search and places a CareerQuestionnaireFragment in the frame, passing it the session, the
 * loan module id and the header's close icon. When CareerQuestionnaireFragment.isEditted is set,
 * tapping close opens a two-button warning instead of finishing at once.
 */
package com.galnevo.converge.activity.LoanModule.Questionnaire;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.activity.LoanModule.MainActivity;
import com.galnevo.converge.fragment.CareerQuestionnaireFragment;
import com.galnevo.converge.util.SessionManagement;

public class Questionnaire_Loan extends AppCompatActivity {

    TextView txtheader;
    ImageView img_bck, search;
    FrameLayout dashboardmainframe;
    /**
     * Built from the application context and handed to the fragment, not used directly in this
     * activity.
     */
    SessionManagement session;

    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questionnaire_loan);
        txtheader = findViewById(R.id.txtheader);
        img_bck = findViewById(R.id.img_bck);
        search = findViewById(R.id.search);

        // The back arrow becomes a close icon. The same ImageView is later passed into the
        // fragment's constructor.
        img_bck.setImageResource(R.drawable.ic_close_icon);
        img_bck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isEditted is a static flag shared across every CareerQuestionnaireFragment. OK
                // clears it before finishing; Cancel keeps it, as the answers are still unshared.
                if (CareerQuestionnaireFragment.isEditted) {
                    final Dialog dialog = new Dialog(Questionnaire_Loan.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // With cancelable off, neither the back key nor a touch outside dismisses the
                    // dialog, so only one of its two buttons can close it.
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_twobutton_layout);
                    // Called after setContentView so the window spans the screen width while its
                    // height fits the content.
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


                    TextView txt_header = (TextView)dialog.findViewById(R.id.txt_header);
                    txt_header.setText("Alert");
                    // The header is filled in but hidden, so only the message line shows.
                    txt_header.setVisibility(View.GONE);

                    TextView txt_message=(TextView)dialog.findViewById(R.id.txt_message);
                    txt_message.setVisibility(View.VISIBLE);
                    txt_message.setText("You have not shared your Answers with Counsellor. Are you sure you want to exit ?");


                    Button btn_positive=(Button)dialog.findViewById(R.id.btn_positive) ;
                    // The button with id btn_positive is labelled Cancel and keeps the user on
                    // this screen. The OK that exits is on btn_negative.
                    btn_positive.setText("Cancel");
                    btn_positive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancel clears the flag for the switch and sets it again afterwards,
                            // so a second tap on close asks again.
                            CareerQuestionnaireFragment.isEditted = false;
                            CustomActivity.setCustomItemClick("questionnaire");
                            CareerQuestionnaireFragment.isEditted = true;
                            dialog.dismiss();
                        }
                    });


                    Button btn_negative = (Button) dialog.findViewById(R.id.btn_negative);
                    btn_negative.setText("OK");
                    btn_negative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The flag is static and outlives this activity, so clearing it before
                            // finish stops the next questionnaire screen from warning straight
                            // away.
                            CareerQuestionnaireFragment.isEditted = false;
                            finish();
                        }
                    });
                    // If isEditted is false, the else branch skips the dialog and closes at once.
                    dialog.show();
                } else
                    finish();
            }
        });

        txtheader.setText("Questionnaire");
        search.setVisibility(View.GONE);
        dashboardmainframe = findViewById(R.id.dashboardmainframe);
        session = new SessionManagement(getApplicationContext());
        // The fragment gets its data through constructor arguments, and the close icon is shared
        // with it.
        CareerQuestionnaireFragment fragment = new CareerQuestionnaireFragment(session, MainActivity.moduleID_loan, "Questionnaire", img_bck);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes whatever was in the frame. Without addToBackStack, pressing back leaves
        // the activity instead of popping the fragment, and commit applies the change
        // asynchronously.
        transaction.replace(R.id.dashboardmainframe, fragment);
        transaction.commit();
    }
}
