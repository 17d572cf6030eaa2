/*
 * A single button returns to sign-in. It starts sign-in in a new task that clears the existing
 * one, so Back from sign-in cannot reach this screen or the sign-up screens behind it.
 */
package com.galnevo.converge.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.galnevo.converge.R;

/** Shown after a sign-up that is not a student's: thanks the user and leads back to sign-in. */
public class SignUpThankyouActivity extends BaseActivityNew {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup_thankyou);
        Button btn_signin = findViewById(R.id.btn_signin);
        btn_signin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SignUpThankyouActivity.this, SignInActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });
    }
}
