/*
 * Loads the user's purchases from the API when the screen opens and shows them in a vertical list,
 * or shows a no-data message when there are none. onCreate wires the toolbar back button and binds
 * an adapter over an empty list. It then calls studentPurchases, which starts an asynchronous
 * Retrofit call whose callbacks run on the main thread. On a 200 response the list field is
 * replaced with the returned data, a new adapter is bound, and the purchase count and last service
 * are sent through BaseActivityNew.cleverTapAPI. The progress dialog shown before the call is
 * hidden in both callbacks.
 */
package com.galnevo.converge.activity.Premium;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.adapter.Premium.MyPurchasesListAdapter;
import com.galnevo.converge.dataset.Premium.MyPurchases;
import com.galnevo.converge.dataset.Premium.MyPurchasesFull;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.util.Constant;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyPurchasesActivity extends AppCompatActivity {
    private final String TAG = MyPurchasesActivity.class.getSimpleName();
    ImageView img_back;
    TextView toolbar_title;
    RecyclerView rv_my_purchases;
    TextView txt_no_data;
    Dialog mProgressDialog;
    /**
     * Starts empty so the list can be bound in onCreate before any data arrives; the success
     * callback replaces this reference rather than filling it.
     */
    ArrayList<MyPurchases> myPurchasesArrayList = new ArrayList<>();
    MyPurchasesListAdapter premiumListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_purchases);
        Toolbar toolbar = findViewById(R.id.seminartoolbar);
        toolbar_title = toolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setText("My Purchases");
        img_back = (ImageView) toolbar.findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyPurchasesActivity.this.onBackPressed();
            }
        });
        rv_my_purchases = findViewById(R.id.rv_my_purchases);
        txt_no_data = findViewById(R.id.txt_no_data);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_my_purchases.setLayoutManager(mLayoutManager);
        // This first adapter shows nothing. A successful response binds a new adapter instead of
        // updating this one, so premiumListAdapter keeps pointing at the empty list.
        premiumListAdapter = new MyPurchasesListAdapter(MyPurchasesActivity.this, myPurchasesArrayList);
        rv_my_purchases.setAdapter(premiumListAdapter);
        // Runs last so every view the callbacks touch has already been looked up.
        studentPurchases();
    }

    private void studentPurchases() {
        try {
            // showProgressBar takes the current dialog and returns the one to keep; both callbacks
            // hide it through this field.
            mProgressDialog = Constant.showProgressBar("Please Wait..", this, mProgressDialog);
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            // DashboardActivity.session must already be set. The token and user ids are read once,
            // when the call is built.
            Call<MyPurchasesFull> call = apiInterface.studentPurchases(DashboardActivity.session.getTokenId(), Constant.getUserIds());
            call.enqueue(new Callback<MyPurchasesFull>() {
                @Override
                public void onResponse(Call<MyPurchasesFull> call, Response<MyPurchasesFull> response) {
                    int statusCode = response.code();
                    // A 401 hands the session to Constant.getToken but does not repeat this
                    // request. Only a 200 updates the views, so the screen is otherwise left as it
                    // was.
                    if (statusCode == 401) {
                        Constant.getToken(DashboardActivity.session);
                    }
                    Constant.hideProgressBar(mProgressDialog);
                    if (statusCode == 200) {
                        try {
                            // A null body or a null data list throws inside this try and ends in
                            // the catch, which shows the no-data text just as an empty result
                            // does.
                            myPurchasesArrayList = (ArrayList<MyPurchases>) response.body().getData();

                            if(!myPurchasesArrayList.isEmpty()) {
                                HashMap<String, Object> prodViewedAction = new HashMap<>();
                                if (myPurchasesArrayList.size() > 0) {
                                    txt_no_data.setVisibility(View.GONE);
                                    rv_my_purchases.setVisibility(View.VISIBLE);
                                    MyPurchasesListAdapter premiumListAdapter = new MyPurchasesListAdapter(MyPurchasesActivity.this, myPurchasesArrayList);
                                    rv_my_purchases.setAdapter(premiumListAdapter);
                                    prodViewedAction.put("Total Services purchased", myPurchasesArrayList.size());
                                    // The last element counts as the latest purchase; for example,
                                    // three purchases give index 2 and that item's payment
                                    // service.
                                    prodViewedAction.put("Last Service Purchased", myPurchasesArrayList.get(myPurchasesArrayList.size() - 1).getPaymentService());
                                    BaseActivityNew.cleverTapAPI.onUserLogin(prodViewedAction);
                                    BaseActivityNew.cleverTapAPI.onUserLogin(prodViewedAction);
                                } else {
                                    txt_no_data.setVisibility(View.VISIBLE);
                                    rv_my_purchases.setVisibility(View.GONE);
                                }
                            }else{
                                txt_no_data.setVisibility(View.VISIBLE);
                                rv_my_purchases.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            txt_no_data.setVisibility(View.VISIBLE);
                            rv_my_purchases.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onFailure(Call<MyPurchasesFull> call, Throwable t) {
                    // Network and parse failures land here: the error is logged, the dialog is
                    // hidden and an alert is shown, while the list keeps its current state.
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", MyPurchasesActivity.this);
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while building or enqueueing the call reach this catch; the
            // callbacks run later, outside it.
            e.printStackTrace();
        }
    }

}
