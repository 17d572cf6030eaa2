/*
 * Shows one row per lender from a shared list and lets the user tick lenders, then sends one apply
 * request for each ticked lender. Each item's setChecked string holds its selection state: the
 * checkbox listener writes "true" or "false", and a success or duplicate reply writes "final"
 * together with is_applied "1", after which the row is redrawn as applied and disabled. The
 * fragment's static applyLoan button is wired up here on each bind. Its handler counts ticked
 * items into size, sends the requests, and counts successes in finalI until the two match and the
 * result dialog opens.
 */
package com.galnevo.converge.activity.LoanModule.ApplyLoan.adapter_model_applyLoan;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.activity.LoanModule.ApplyLoan.ApplyLoanFragment;
import com.galnevo.converge.activity.LoanModule.ApplyLoan.LenderDetails.LenderName;
import com.galnevo.converge.activity.LoanModule.LoanMainFragment;
import com.galnevo.converge.activity.LoanModule.MainActivity;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApplyLoanAdapter extends RecyclerView.Adapter<ApplyLoanAdapter.viewHolder> {
    /**
     * size is the number of items ticked when apply was pressed, and finalI is how many of those
     * have returned the success message. Both live on the adapter because every request callback
     * updates them.
     */
    int size=0,finalI=0;
    private Context context;
    /**
     * Created by the apply click and shared with the request callbacks and the result dialog's
     * close icon, which hide it.
     */
    private Dialog mProgressDialog;
    private List<ApplyLoanModel> dataModelArrayList;
    private String moduleId;
    /**
     * The list is kept by reference, not copied, so the selection and applied flags written here
     * land in the caller's items.
     */
    public ApplyLoanAdapter(Context context, List<ApplyLoanModel> dataModelArrayList, String moduleId) {
        this.context = context;
        this.dataModelArrayList = dataModelArrayList;
        this.moduleId=moduleId;
    }
    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_applyloan, parent, false);
        return new viewHolder(view);
    }
    @Override
    public void onBindViewHolder(final viewHolder holder, final int position) {
        try {
            // String.valueOf turns a null field into the text "null", so isApplied can be compared
            // with equals without a null check. url is the item's "image" value, which Glide loads
            // as the logo.
            final String url = String.valueOf(dataModelArrayList.get(position).sub_description);
            final String name = String.valueOf(dataModelArrayList.get(position).getSub_title());
            final String id = String.valueOf(dataModelArrayList.get(position).getId());
            final String isApplied = String.valueOf(dataModelArrayList.get(position).getIs_applied());
            String short_description= String.valueOf(dataModelArrayList.get(position).getShort_description());
            // short_description must parse as a JSON object. If it does not, the JSONException
            // reaches the outer catch and the rest of this row's binding, including its listeners,
            // is skipped.
            JSONObject jsonObject = new JSONObject(short_description);
            // the info lines are stored under the keys "1", "2", "3"
            for (int j = 1; j <= jsonObject.length(); j++) {
                // The loop runs up to the object's key count, so a key above 3 is read but not
                // shown, and a gap throws. For example, keys "1" and "3" give length 2, and
                // getString("2") fails.
                String info = jsonObject.getString(String.valueOf(j));
                if (j==1){
                    //binding 1st String
                    holder.infotxt_1.setText(info);
                }else if (j==2){
                    //Binding 2nd String
                    holder.infotxt_2.setText(info);
                }else if (j==3){
                    //Binding 3rd String
                    holder.infotxt_3.setText(info);
                }
            }
            try{
                // The holder is recycled, so its old listener captured another position. Detaching
                // it first stops setChecked below from rewriting that other item's flag.
                holder.cb_child.setOnCheckedChangeListener(null);
                // Only the exact string "true" shows as ticked; "false", "final" and null all show
                // unticked.
                holder.cb_child.setChecked("true".equals(dataModelArrayList.get(position).getSetChecked()));
                // Applied rows get the applied icon and cannot be toggled. The else branch resets
                // both drawable and enabled state, because a recycled holder may still carry
                // either.
                if(isApplied.equals("1")){
                    holder.cb_child.setButtonDrawable(R.drawable.ic_appliedloan);
                    holder.cb_child.setEnabled(false);
                }else {
                    holder.cb_child.setButtonDrawable(holder.cb_child.isChecked() ? R.drawable.check_outliner : R.drawable.ic_checkmark
                    );
                    holder.cb_child.setEnabled(true);
                }
            }catch (Exception e){
                Log.e("ASA: ", "Null Pointer Exception!");
            }
            Glide.with(context)
                    .load(url)
                    .into(holder.imgLoanProvider);
            holder.txt_LoanProvider.setText(name);
            // Tapping the row opens LenderName with this lender's id and name.
            // FLAG_ACTIVITY_NEW_TASK is added because context is not guaranteed to be an Activity.
            holder.rl_layout.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        Intent intent = new Intent(context, LenderName.class);
                                                        intent.putExtra("id",id);
                                                        intent.putExtra("name",name);
                                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                        context.startActivity(intent);
                                                    }
                                                });
            // Each bind replaces the listener on the fragment's shared button, so the row bound
            // last supplies the holder passed to openDialog. The loops inside read the whole list,
            // not just this row.
            ApplyLoanFragment.applyLoan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The counters are reset on each press so that each batch starts from zero.
                    size=0;
                    finalI=0;
                    try {
                        for (int i=0;i<dataModelArrayList.size();i++){
                            // A null flag throws here, and the catch ends the count at that item.
                            if(dataModelArrayList.get(i).getSetChecked().equals("true")){
                                size++;
                            }
                        }
                    }catch (Exception e){
                        Constant.log("TAG: ", String.valueOf(e));
                    }
                    mProgressDialog = Constant.showProgressBar("Please Wait..", context, mProgressDialog);
                    // All requests are sent at once and replies can come back in any order, so
                    // each callback finds its row through its own itemIndex.
                    for (int i=0;i<dataModelArrayList.size();i=i+1){
                        try {
                            // A null flag throws NullPointerException here; the catch below skips
                            // only this index and the loop goes on.
                            if(dataModelArrayList.get(i).getSetChecked().equals("true")){
                                // i keeps changing as the loop runs, so each callback needs this
                                // per-iteration copy to update the right row later.
                                int itemIndex = i;
                                Log.e("ASA: ", dataModelArrayList.get(i).getSub_title());
                                ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
                                SessionManagement sessionManagement = new SessionManagement(context);
                                // The token and student id are read from the session on each
                                // press. The last two arguments are fixed values sent with every
                                // request.
                                Call<ApplyLoanModel> call = apiInterface.applyLoan(
                                        sessionManagement.getTokenId(),
                                        dataModelArrayList.get(i).getId(),
                                        MainActivity.moduleID_loan,
                                        sessionManagement.getStudentId(), "6","1");
                                call.enqueue(new Callback<ApplyLoanModel>() {
                                    @Override
                                    public void onResponse(Call<ApplyLoanModel> call, Response<ApplyLoanModel> response) {
                                        Constant.log("response",new Gson().toJson(response.body()));
                                        // A 401 reply hands its parsed error and the session to
                                        // Constant.getToken; the request is not resent here.
                                        if (response.code() == 401) {
                                            ErrorResponse errorResponse = ErrorUtils.parseError(response);
                                            Constant.getToken(sessionManagement,errorResponse.getError());
                                        }
                                        // Any status other than 200 hides the progress dialog and
                                        // leaves the item flagged "true", so pressing apply again
                                        // resends it.
                                        if (response.code() != 200) Constant.hideProgressBar(mProgressDialog);
                                        if (response.code() == 200) {
                                            // view is the apply button itself. It is disabled and
                                            // greyed on the first 200 reply, while the other
                                            // requests are still running.
                                            view.setEnabled(false);
                                            view.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.grey)));
                                            // The progress dialog is dismissed on every
                                            // reply. The result dialog's close icon also hides it.
                                            if (mProgressDialog.isShowing())
                                                mProgressDialog.dismiss();
                                            Constant.log("API Response", response.body().toString());
                                            String message=response.body().getMessage();
                                            // Only this exact message adds to finalI. For example,
                                            // ticking three lenders gives size 3; the third
                                            // success makes finalI 3, the counters reset, and the
                                            // success dialog opens once.
                                            if(message.equals("Lender Applied Successfully")){
                                                    finalI++;
                                                    // "final" keeps the item out of later counts and
                                                    // requests, and is_applied "1" makes the rebind show
                                                    // it as applied.
                                                    dataModelArrayList.get(itemIndex).setSetChecked("final");
                                                    dataModelArrayList.get(itemIndex).setIs_applied("1");
                                                    notifyItemChanged(itemIndex);
                                                if (finalI==size){
                                                    finalI=0;
                                                    size=0;
                                                    openDialog(context,"Success","You have successfully applied for a loan!","-","Fill in the Profile Details",holder);
                                                }
                                            }else if(message.contains("Lender already applied")){
                                                // A duplicate is marked applied in the same way but
                                                // does not add to finalI.
                                                Toast.makeText(context, "Already Applied To "+dataModelArrayList.get(itemIndex).getSub_title(), Toast.LENGTH_SHORT).show();
                                                dataModelArrayList.get(itemIndex).setSetChecked("final");
                                                dataModelArrayList.get(itemIndex).setIs_applied("1");
                                                notifyItemChanged(itemIndex);
                                            }else{
                                                Toast.makeText(context, "Failed Applying To "+dataModelArrayList.get(itemIndex).getSub_title(), Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    }
                                    @Override
                                    public void onFailure(Call<ApplyLoanModel> call, Throwable t) {
                                        Constant.log("API Error", t.toString());
                                        // On a transport failure the progress dialog is hidden,
                                        // the lender is named in a toast, and the item stays
                                        // flagged "true".
                                        Constant.hideProgressBar(mProgressDialog);
                                        Toast.makeText(context, "Failed Applying To "+dataModelArrayList.get(itemIndex).getSub_title(), Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }catch (NullPointerException e){
                            Constant.log("TAG", "Null-Pointer Exception!");
                        }
                    }
                }
            });
            // This is registered after setChecked above, so binding does not fire it. position is
            // the value captured at bind time.
            holder.cb_child.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (buttonView.isChecked()) {
                        // Ticking any item enables the apply button straight away, without
                        // recounting.
                        buttonView.setChecked(true);
                        dataModelArrayList.get(position).setSetChecked("true");
                        ApplyLoanFragment.applyLoan.setEnabled(true);
                        ApplyLoanFragment.applyLoan.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorAccent)));
                        holder.cb_child.setButtonDrawable(R.drawable.check_outliner);

                    } else {
                        buttonView.setChecked(false);
                        dataModelArrayList.get(position).setSetChecked("false");
                        holder.cb_child.setButtonDrawable(R.drawable.ic_checkmark);
                        // This local size shadows the field, so recounting here leaves the apply
                        // handler's count alone. The button stays enabled while at least one item
                        // is "true" and turns grey at zero.
                        int size=0;
                        for (int i=0;i<dataModelArrayList.size();i++){
                            if("true".equals(dataModelArrayList.get(i).getSetChecked())){
                                size++;
                            }
                        }
                        if (size==0){
                            ApplyLoanFragment.applyLoan.setEnabled(false);
                            ApplyLoanFragment.applyLoan.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.grey)));
                        }else {
                            ApplyLoanFragment.applyLoan.setEnabled(true);
                            ApplyLoanFragment.applyLoan.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorAccent)));
                        }
                    }
                }
            });
        } catch (Exception e) {
            Constant.log("TAG: ", String.valueOf(e));
        }
    }
    /**
     * method is used for showing number of items present.
     */
    @Override
    public int getItemCount() {
        return dataModelArrayList.size();
    }
    /**
     * Looks up the row's views once per holder, so each bind only sets values.
     */
    public static class viewHolder extends RecyclerView.ViewHolder {
        protected ImageView imgLoanProvider;
        protected RelativeLayout rl_layout;
        protected TextView txt_LoanProvider;
        private TextView infotxt_1;
        private TextView infotxt_2;
        private TextView infotxt_3;
        protected CheckBox cb_child;

        public viewHolder(View itemView) {
            super(itemView);
            //init the widgets
            imgLoanProvider = itemView.findViewById(R.id.imgLoanProvider);
            rl_layout = itemView.findViewById(R.id.rl_layout);
            txt_LoanProvider = itemView.findViewById(R.id.txt_LoanProvider);
            cb_child=itemView.findViewById(R.id.cb_child);
            infotxt_1=itemView.findViewById(R.id.infotxt_1);
            infotxt_2=itemView.findViewById(R.id.infotxt_2);
            infotxt_3=itemView.findViewById(R.id.infotxt_3);
        }
    }
    /**
     * method is used for showing the loan application result dialog.
     *
     */
    private void openDialog(final Context context, String status, String msg, String id, String caption, viewHolder holder) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside touches do not close this dialog, so only the button or the
        // close icon can dismiss it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_loan_success);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        final Button btn_submit = (Button) dialog.findViewById(R.id.btn_submit);
        ImageView img_close = (ImageView) dialog.findViewById(R.id.img_close);
        TextView sub_txt = (TextView) dialog.findViewById(R.id.sub_text);
        TextView txt_status = (TextView) dialog.findViewById(R.id.txt_status);
        TextView dummyTxt=dialog.findViewById(R.id.dummyTxt);
        dummyTxt.setVisibility(View.VISIBLE);
        txt_status.setText(status);
        sub_txt.setText(msg);
        btn_submit.setText(caption);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                try {
                    // Selects the tab at index 4 on LoanMainFragment's layout. If that throws, for
                    // example because the layout is null, the same tab is selected on
                    // CustomActivity's layout.
                    LoanMainFragment.mTabLayout.getTabAt(4).select();
                }catch (Exception e){
                    CustomActivity.mTabLayout.getTabAt(4).select();
                }
            }
        });
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the progress dialog as well, in case it is still showing.
                Constant.hideProgressBar(mProgressDialog);
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
