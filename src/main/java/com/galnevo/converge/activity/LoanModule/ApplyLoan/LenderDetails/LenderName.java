/*
 * Shows one lender's details: a header with the lender's name, its image, and its HTML description
 * rendered both in a TextView and in a WebView. onCreate reads the "id" and "name" extras, binds
 * the views, enables JavaScript in the WebView and calls loanProviderDetails. That method shows a
 * progress dialog and fetches the details for that id with the session token. On a 200 reply with
 * a body, Glide loads the image, and the description is adjusted before it goes into the WebView
 * while the TextView gets the unadjusted text. getDrawable and LoadImage form an Html.ImageGetter
 * that returns a placeholder at once and swaps in the downloaded bitmap later.
 */
package com.galnevo.converge.activity.LoanModule.ApplyLoan.LenderDetails;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galnevo.converge.R;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.google.gson.Gson;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LenderName extends AppCompatActivity implements Html.ImageGetter {

     RecyclerView recyclerView;
    Lender_DetailAdapter instructionAdapter;
    static String moduleId="";
    TextView txtheader;
    ImageView img_bck,lenderImg,search;
    /**
     * Both fields are static and shared across instances; each onCreate replaces the session, and
     * each request replaces the dialog with the one showProgressBar returns.
     */
    static SessionManagement session;
    static Dialog mProgressDialog;
    List<Lender_Detail_Model> dataModelArrayList;
    String id;
    String name;

    TextView txt_subD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lender_name);

        txtheader=findViewById(R.id.txtheader);
        img_bck=findViewById(R.id.img_bck);
        search=findViewById(R.id.search);
        img_bck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LenderName.this.finish();
            }
        });
        // Interim title, overwritten by the "name" extra a few lines below.
        txtheader.setText("Lender Name");
        search.setVisibility(View.GONE);

        // The launching intent carries the extras: "id" selects which lender's details are
        // requested and "name" becomes the header text.
        Bundle bundle=getIntent().getExtras();

        id=bundle.getString("id");
        name=bundle.getString("name");
        txtheader.setText(name);

        webView=findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        // The WebView runs scripts in the loaded description and lets them open windows.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        lenderImg=findViewById(R.id.lenderImg);
        txt_subD=findViewById(R.id.txt_subD);

        dataModelArrayList = new ArrayList<>();

        session=new SessionManagement(getApplicationContext());

        loanProviderDetails();

    }

    WebView webView;
    private void loanProviderDetails() {
        try {
            // showProgressBar receives the current static dialog and its return value replaces it;
            // each path through the callback and the catch below hides it again.
            mProgressDialog = Constant.showProgressBar("Please Wait..", this, mProgressDialog);

            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<Lender_Detail_Model> call = apiInterface.getLendersDetails(session.getTokenId(), id);
            call.enqueue(new Callback<Lender_Detail_Model>() {
                @Override
                public void onResponse(@NonNull Call<Lender_Detail_Model> call, @NonNull Response<Lender_Detail_Model> response) {
                    Constant.log("response", new Gson().toJson(response.body()));

                    int errorCode = response.code();
                    if (errorCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }
                    if (errorCode == 200 ) {
                        if (response.body() != null){

                            try{
                                // The image, description and HTML rendering all sit inside this
                                // try, so an exception from a missing detail object or description
                                // is logged and the dialog is still hidden.
                                Glide.with(getApplicationContext()).load(response.body().getLoanLenderDetails().image).into(lenderImg);
                                String desc="";
                                if (response.body().getLoanLenderDetails().descriptionid.contains("//www.")) {
                                    desc = response.body().getLoanLenderDetails().descriptionid.replace("//www.", "https://www.");
                                }else {
                                    desc = response.body().getLoanLenderDetails().descriptionid;
                                }
                                // Any embedded width="640" attribute becomes width="320"; other
                                // widths are left unchanged.
                                if (desc.contains("width=\"640\"")) {
                                    desc = desc.replace("width=\"640\"", "width=\"320\"");
                                }
                                Log.e("ASATAG: ",response.body().getLoanLenderDetails().descriptionid);
                                // The TextView shows the raw description rather than the adjusted
                                // desc; the next line sets LinkMovementMethod so its links respond
                                // to taps.
                                txt_subD.setText(Html.fromHtml(response.body().getLoanLenderDetails().descriptionid));
                                txt_subD.setMovementMethod(LinkMovementMethod.getInstance());

                                try {
                                    // The adjusted description is placed between Constant.pish2
                                    // and Constant.pas and loaded as UTF-8 HTML; a failure here is
                                    // logged and the dialog is still hidden below.
                                    webView.loadDataWithBaseURL(null, Constant.pish2 + desc + Constant.pas, "text/html", "utf-8", null);
                                }catch (Exception e){
                                    Constant.log("ASA: ",e.getMessage());
                                }
                                // This path and the catch below hide the dialog here; a 401, another
                                // status or a null body hide it after the status checks.
                                Constant.hideProgressBar(mProgressDialog);
                            } catch (Exception e) {
                                Constant.log("Error: ", String.valueOf(e));
                                Constant.hideProgressBar(mProgressDialog);
                            }
                        }
                    }
                    // Covers the paths that did not hide the dialog above: any non-200 status,
                    // including 401, and a 200 with a null body.
                    if (errorCode != 200 || response.body() == null) {
                        Constant.hideProgressBar(mProgressDialog);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<Lender_Detail_Model> call, @NonNull Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    /**
     * Sets a vertical LinearLayoutManager and a Lender_DetailAdapter over dataModelArrayList on
     * recyclerView.
     */
    private void setupview() {
        instructionAdapter = new Lender_DetailAdapter(getApplicationContext(), dataModelArrayList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(instructionAdapter);
    }

    @Override
    public Drawable getDrawable(String source) {
        final LevelListDrawable mDrawable = new LevelListDrawable();
        Drawable empty = getResources().getDrawable(R.drawable.placeholder_image);
        mDrawable.addLevel(0, 0, empty);
        mDrawable.setBounds(0, 0, empty.getIntrinsicWidth(), empty.getIntrinsicHeight());

        new LoadImage().execute(source, mDrawable);

        return mDrawable;
    }

    /**
     * Downloads the image off the main thread; its arguments are the source URL string and the
     * drawable to update, in that order.
     */
    class LoadImage extends AsyncTask<Object, Void, Bitmap> {

        private LevelListDrawable mDrawable;

        @Override
        protected Bitmap doInBackground(Object... args) {
            String source = (String) args[0];
            mDrawable = (LevelListDrawable) args[1];
            Log.d("TAG", "doInBackground " + source);
            // Any failure to open or decode the stream yields null, and onPostExecute then leaves
            // the placeholder in place.
            try (InputStream is = new URL(source).openStream()) {
                return BitmapFactory.decodeStream(is);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @SuppressWarnings("deprecation")
        @Override
        protected void onPostExecute(Bitmap bitmap) {
            Log.d("TAG", "onPostExecute drawable " + mDrawable);
            Log.d("TAG", "onPostExecute bitmap " + bitmap);
            if (bitmap != null) {
                BitmapDrawable d = new BitmapDrawable(bitmap);
                mDrawable.addLevel(1, 1, d);
                // The top bound is -20, so the image is drawn 20 pixels above the drawable's
                // origin and spans the bitmap's full width and height.
                mDrawable.setBounds(0, -20, bitmap.getWidth(), bitmap.getHeight());
                mDrawable.setLevel(1);
                // re-set the text so the TextView redraws with the loaded image
                CharSequence t = txt_subD.getText();
                txt_subD.setText(t);
            }
        }
    }

}
