/*
 * Shows job positions, each with a short nested list of salaries by country and a full-screen
 * dialog holding the job's full details. Each bound row builds its own LinearLayoutManager and a
 * CareerSalaryDetailAdapter in preview mode, capped by the count given to the constructor. Tapping
 * the row area or the see-more text opens a dialog that shows the title, description, requirements
 * and every salary through a second CareerSalaryDetailAdapter in detail mode. The list is held by
 * reference and may be null, in which case no rows are shown.
 */
package com.galnevo.converge.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.CareerSalaryDataDetail;

import java.util.List;

public class CareerSalaryAdapter extends RecyclerView.Adapter<CareerSalaryAdapter.CareerSalaryViewHolder> {

    private Context mContext;
    private List<CareerSalaryDataDetail> mPackageList;
    private LayoutInflater inflater;
    RecyclerView loadsubjectrecycler;
    /**
     * This is the maximum number of salary rows shown in each preview; the constructor always
     * overwrites the default of 4.
     */
    Integer count=4;


    public CareerSalaryAdapter(Context ctx, List<CareerSalaryDataDetail> mList,Integer count) {
        this.mContext = ctx;
        this.mPackageList = mList;
        this.count=count;
    }

    @NonNull
    @Override
    public CareerSalaryViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        if (inflater == null)
            inflater = LayoutInflater.from(viewGroup.getContext());

        return new CareerSalaryViewHolder(inflater.inflate(viewType, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CareerSalaryViewHolder careerSalaryViewHolder, int i) {
        // Marking the holder non-recyclable keeps RecyclerView from reusing it for other
        // positions, so each row keeps the nested adapter and listeners it was bound with.
        careerSalaryViewHolder.setIsRecyclable(false);
        careerSalaryViewHolder.update(i);
    }

    @Override
    public int getItemCount() {
        if (mPackageList != null) {
            return mPackageList.size();

        } else {
            return 0;
        }

    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.career_salary;
    }

    public class CareerSalaryViewHolder extends RecyclerView.ViewHolder {

        TextView txt_jobposition,txt_seemore;
        RelativeLayout rl_jobdescription;
        RecyclerView loadsubjectrecycler;

        public CareerSalaryViewHolder(@NonNull View itemView) {
            super(itemView);
            loadsubjectrecycler = (RecyclerView) itemView.findViewById(R.id.loadsubjectrecycler);

            txt_jobposition = (TextView) itemView.findViewById(R.id.txt_jobposition);
            rl_jobdescription = (RelativeLayout) itemView.findViewById(R.id.rl_jobdescription);
            txt_seemore= itemView.findViewById(R.id.txt_seemore);

        }

        public void update(int position) {

            txt_jobposition.setText(mPackageList.get(position).getJobTitle());

            // The preview list and its see-more link appear only when the job has at least one
            // salary; otherwise both are set to GONE so they take no space.
            if (mPackageList.get(position).getSalaries() !=null && mPackageList.get(position).getSalaries().size() > 0) {


                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                loadsubjectrecycler.setLayoutManager(linearLayoutManager);
                loadsubjectrecycler.setHasFixedSize(true);
                // Preview mode (detail false) receives count, so a job with more than three
                // salaries shows count rows in the row itself.
                CareerSalaryDetailAdapter mAdapter = new CareerSalaryDetailAdapter(mContext, mPackageList.get(position).getSalaries(), count, false);
                loadsubjectrecycler.setAdapter(mAdapter);
                loadsubjectrecycler.setVisibility(View.VISIBLE);
                txt_seemore.setVisibility(View.VISIBLE);
            } else {
                loadsubjectrecycler.setVisibility(View.GONE);
                txt_seemore.setVisibility(View.GONE);

            }

            // See more forwards to the row area's own click handler, so both open the same dialog.
            txt_seemore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rl_jobdescription.performClick();
                }
            });


            rl_jobdescription.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog uses the app theme with no title bar, can be cancelled and fills
                    // the screen; its views are looked up after show from the content layout set
                    // here.
                    final Dialog dialog = new Dialog(mContext, R.style.AppTheme);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(true);
                    dialog.setContentView(R.layout.fragment_career_salarydetail);
                    Window window = dialog.getWindow();
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    window.setBackgroundDrawableResource(R.color.colorPrimary);
                    dialog.show();

                    ImageView imgDialogClose = dialog.findViewById(R.id.img_dialog_resume_template_cut);
                    imgDialogClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    RecyclerView rv_salary=dialog.findViewById(R.id.rv_salary);
                    TextView txt_jobdescription_detail=dialog.findViewById(R.id.txt_jobdescription_detail);
                    TextView txt_jobreqiurement_detail=dialog.findViewById(R.id.txt_jobreqiurement_detail);
                    TextView txt_jobtitle =dialog.findViewById(R.id.txt_jobtitle);

                    // Position is the bound index captured by this listener, so the dialog shows
                    // the job at that index at tap time.
                    txt_jobtitle.setText(mPackageList.get(position).getJobTitle());
                    txt_jobdescription_detail.setText(mPackageList.get(position).getJobDescription());
                    txt_jobreqiurement_detail.setText(mPackageList.get(position).getJobRequirement());



                    rv_salary.setLayoutManager(new LinearLayoutManager(mContext));
                    rv_salary.setHasFixedSize(true);

                    // Detail mode with the list's full size as count shows every salary; when
                    // salaries are null the list is left without an adapter.
                    if (mPackageList.get(position).getSalaries() !=null){
                    rv_salary.setAdapter(new CareerSalaryDetailAdapter(mContext,mPackageList.get(position).getSalaries(),mPackageList.get(position).getSalaries().size(), true));

                    }



                }
            });

        }
    }
}
