/*
 * Shows one institution-details fragment for the university id passed in the intent, under a blank
 * toolbar title. The fragment is added to the back stack and onBackPressed always finishes, so a
 * single back press from the arrow or the system closes the screen.
 */
package com.galnevo.converge.activity.Uniconnect;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.fragment.AdmitsInstitutionFragment;

public class UniversityInfoActivity extends BaseActivityNew {
    String tab_select = "";
    String req_From = "";
    TextView toolbar_title;
    ImageView img_back;
    String univId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fourm);
        Toolbar toolbar = (Toolbar) findViewById(R.id.seminartoolbar);
        toolbar_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setText("");
        img_back = (ImageView) toolbar.findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        if (getIntent() != null) {
            req_From = getIntent().getStringExtra("req_From");
            // univId is the only intent value given to the fragment; if the extra is missing it
            // becomes null.
            univId = getIntent().getStringExtra("univId");
        }

        Fragment fragment = new AdmitsInstitutionFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.dashboardmainframe, fragment, "univdetail");

        transaction.addToBackStack(null);

        // Apart from the session and univId, every argument is fixed: four empty strings, two
        // nulls, 0 and "unidirect" twice.
        AdmitsInstitutionFragment.newInstance(1, session, univId, "", "", "", "", "unidirect", null, null, 0, "unidirect");
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // super pops the added fragment, and finish() then closes the activity whatever is left on
        // the back stack.
        super.onBackPressed();
        finish();
    }
}
