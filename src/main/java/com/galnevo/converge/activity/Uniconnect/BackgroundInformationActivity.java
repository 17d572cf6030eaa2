/*
 * Reads three string extras, keeps the title from "from", and requests the full application
 * details. Every outcome is reduced to the background information part of the response, or to
 * null. That value goes to showForm, which places BackgroundInformationFragment in the mainframe
 * container.
 */
package com.galnevo.converge.activity.Uniconnect;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.unidirect.ApplicationDetails;
import com.galnevo.converge.fragment.UniConnect.BackgroundInformationFragment;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * UniDirect application section "Background Information", opened from MyApplicationFragment with
 * the extras from (the title), moduleid and req_from. Loads the saved application and shows the
 * background questions (BackgroundInformationFragment) with the saved answers.
 */
public class BackgroundInformationActivity extends BaseActivityNew {
    String from = "";
    String req_from = "";
    String module_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_application);

        // Each extra is copied only when present, so the fields keep their "" defaults otherwise
        // and the title is never set to null.
        if (getIntent().getStringExtra("from") != null) {
            from = getIntent().getStringExtra("from");
        }
        if (getIntent().getStringExtra("req_from") != null) {
            req_from = getIntent().getStringExtra("req_from");
        }
        if (getIntent().getStringExtra("moduleid") != null) {
            module_id = getIntent().getStringExtra("moduleid");
        }

        Toolbar toolbar = findViewById(R.id.seminartoolbar);
        TextView toolbar_title = toolbar.findViewById(R.id.toolbar_title);
        ImageView img_back = toolbar.findViewById(R.id.img_back);
        // The back arrow is swapped for a close icon, but tapping it still calls onBackPressed.
        img_back.setImageDrawable(getResources().getDrawable(R.drawable.ic_close_icon));
        toolbar_title.setText(from);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        getBackgroundInformation();
    }

    /**
     * The last request argument is "0" for a student (user group "6") and "1" otherwise, as in
     * MyApplicationActivity.
     */
    void getBackgroundInformation() {
        // equalsIgnoreCase is called on the session value, so the user group must already be set
        // in the session when this screen opens.
        String requestingUserId = session.getUserGroup().equalsIgnoreCase("6") ? "0" : "1";
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<ApplicationDetails> call = apiService.getapplicationDetails(session.getTokenId(), Constant.getUserIds(), session.getUserGroup(), requestingUserId);
        call.enqueue(new Callback<ApplicationDetails>() {
            @Override
            public void onResponse(Call<ApplicationDetails> call, Response<ApplicationDetails> response) {
                // After a 401 the token is refreshed with the server's error, but the method still
                // falls through to showForm. The form is null there because the code is not 200.
                if (response.code() == 401) {
                    ErrorResponse error = ErrorUtils.parseError(response);
                    Constant.getToken(session, error.getError());
                }
                ApplicationDetails.BackgroundInformationForm form = null;
                // The form is taken only from a 200 response whose body has status true and
                // non-null data. Every other case leaves it null, and the fragment is still shown,
                // without saved answers.
                if (response.code() == 200 && response.body() != null && response.body().getStatus()
                        && response.body().getData() != null) {
                    form = response.body().getData().backgroundInformationForm;
                }
                showForm(form);
            }

            @Override
            public void onFailure(Call<ApplicationDetails> call, Throwable t) {
                Constant.log("API Error", t.toString());
                // A network failure also shows the fragment without saved answers, so the screen
                // does not stay blank.
                showForm(null);
            }
        });
    }

    void showForm(ApplicationDetails.BackgroundInformationForm form) {
        // The callback can arrive after the activity has finished or saved its state. Committing a
        // fragment transaction then would throw, so the form is skipped.
        if (isFinishing() || getSupportFragmentManager().isStateSaved()) {
            return;
        }
        // replace swaps out any fragment already in mainframe, so a second call does not stack
        // forms.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.mainframe, BackgroundInformationFragment.newInstance(1, session, form), "")
                .commit();
    }
}
