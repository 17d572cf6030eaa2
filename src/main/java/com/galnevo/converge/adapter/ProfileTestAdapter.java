package com.galnevo.converge.adapter;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.TestDataDetail;
import com.galnevo.converge.fragment.ProfileTestDetailFragment;
import com.galnevo.converge.util.Constant;
import com.google.android.material.textfield.TextInputLayout;
import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProfileTestAdapter extends RecyclerView.Adapter<ProfileTestAdapter.HistoryViewHolder> {
    private Context mContext;
    private List<TestDataDetail> mPackageList;
    private LayoutInflater inflater;
    ProfileTestDetailFragment mfragment;
    List<String> muniList;
    ArrayAdapter universityAdapter;
    Button btn_next;
    public ProfileTestAdapter(Context context, List<TestDataDetail> packageList, ProfileTestDetailFragment fragment, String[] universityList,Button btn_next) {
        mContext = context;
        mPackageList = packageList;
        mfragment = fragment;
        // Arrays.asList returns a fixed-size list backed by the array, so adding to or removing
        // from muniList throws UnsupportedOperationException.
        muniList = Arrays.asList(universityList);
        this.btn_next = btn_next;
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is created once from the first parent's context and reused for every later
        // row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        // viewType is a layout resource id, because getItemViewType returns one, so it can be
        // inflated directly.
        return new HistoryViewHolder(inflater.inflate(viewType, null, false));
    }
    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        return mPackageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row has the same view type, and that value is also the layout that
        // onCreateViewHolder inflates.
        return R.layout.test_child;
    }

    /**
     * Holds the views of one test row and writes edits back to the TestDataDetail at its adapter
     * position.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder{
        TextView txt_status,txt_header,txt_date,txt_score,txt_univ1,txt_univ2,txt_univ3,txt_univ4,txt_scoreheader,txt_ieltsspeakvalue,txt_gmatverbalvalue,
                txt_ieltsreadvalue,txt_ieltswritevalue,txt_ieltslistvalue,txt_ieltstotal,txt_readvalue,txt_listvalue,txt_writevalue,txt_speakvalue,txt_qtvalue,txt_verbalvalue,txt_awavalue,
                txt_essayvalue,txt_quantvalue,txt_ptetotal,txt_Duolingototal,txt_gmatqtvalue,txt_gmatverlvalue,txt_gmatawavalue,txt_gmatirvalue;
        EditText et_status,et_date,et_score,et_univ1,et_univ2,et_univ3,et_univ4,et_total;
        TextInputLayout tl_score,tl_date,tl_total,ti_univ1,ti_univ2,ti_univ3,ti_univ4;
        Spinner sp_statustype,sp_university;
        LinearLayout ll_ieltsvalue,ll_gmatvalue,ll_grevalue,ll_ptevalue,ll_DUOLINGOvalue,ll_testgmatvalue,ll_ieltstestvalue,ll_status,ll_date, ll_testdetail;
        ImageView iv_save,iv_delete;
        FlowLayout ll_toeflvalue;
        ArrayList<String> testsstatus = new ArrayList<>();
        boolean univ1 = false, univ2 = false, univ3 = false, univ4=false;

        // Writes the picked date as dd/MM/yyyy and stores it as yyyyMMdd on the item's test type
        DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {


                // i is the year, i1 the month counted from 0 (so 1 is added before printing) and
                // i2 the day. For example, i1 = 2 and i2 = 5 give "05/03/" followed by the year.
                if (i1 >= 10 && i2 >= 10){
                    et_date.setText(String.valueOf(i2) + "/" + String.valueOf(i1 + 1) + "/" + String.valueOf(i));
                }else if (i1 < 10 && i2 < 10){
                    et_date.setText("0" + String.valueOf(i2) + "/0" + String.valueOf(i1 + 1) + "/" + String.valueOf(i));

                }else if (i1 < 10){
                    et_date.setText(String.valueOf(i2) + "/0" + String.valueOf(i1 + 1) + "/" + String.valueOf(i));
                }else if (i2 < 10){
                    et_date.setText("0" + String.valueOf(i2) + "/" + String.valueOf(i1 + 1) + "/" + String.valueOf(i));
                }

                String sDate = "";

                // If the conversion throws, sDate keeps its initial empty string and that is what
                // gets stored.
                try {
                    sDate = Constant.getyyyyMMdd(et_date.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The position is read when the dialog returns, so the date goes to the row this
                // holder is bound to then. Test types are matched ignoring case, and any other
                // type stores no date.
                if (mPackageList.get(getAdapterPosition()).getTestType().equalsIgnoreCase("GRE")){
                    mPackageList.get(getAdapterPosition()).setGreTestDate(sDate);
                }else if (mPackageList.get(getAdapterPosition()).getTestType().equalsIgnoreCase("GMAT")){
                    mPackageList.get(getAdapterPosition()).setGmatTestDate(sDate);
                }else if (mPackageList.get(getAdapterPosition()).getTestType().equalsIgnoreCase("IELTS")){
                    mPackageList.get(getAdapterPosition()).setIeltsTestDate(sDate);
                }else if (mPackageList.get(getAdapterPosition()).getTestType().equalsIgnoreCase("TOEFL")){
                    mPackageList.get(getAdapterPosition()).setToeflTestDate(sDate);
                }else if (mPackageList.get(getAdapterPosition()).getTestType().equalsIgnoreCase("PTE")){
                    mPackageList.get(getAdapterPosition()).setPte_test_date(sDate);
                }else if (mPackageList.get(getAdapterPosition()).getTestType().equalsIgnoreCase("DUOLINGO")){
                    mPackageList.get(getAdapterPosition()).setDuolingo_test_date(sDate);
                }
            }
        };


    }

}
