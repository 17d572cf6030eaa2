/*
 * Lists UniversityDepartment entries, each showing department name, course and specialization,
 * with a tap-to-select icon. The icon's tag holds the resource id it currently shows, and the
 * click handler reads that tag to choose between selecting and deselecting. Selecting first clears
 * selection on same-course entries in this list and on every department across all universities in
 * mPackageListMAin, notifying the fragment. It then marks the tapped entry and rebinds the whole
 * list. The selection flags live in model objects shared with the caller and fragment, so changes
 * are seen outside this adapter.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.UniversityDepartment;
import com.galnevo.converge.dataset.UniversitySearchData;
import com.galnevo.converge.fragment.UniversityShortlistedAddList;
import com.galnevo.converge.util.Constant;

import java.util.List;

public class UniversityDepartementListAdapter extends RecyclerView.Adapter<UniversityDepartementListAdapter.CounselorViewHolder> {
    private final String TAG = UniversityDepartementListAdapter.class.getSimpleName();
    public Context mContext;
    public String selectedpurposeId = "", selectedpurposeText = "", selectedprofile = "";
    private LayoutInflater inflater;
    private List<UniversityDepartment> mPackageList;
    private int lastPosition = -1;
    private int lastCheckedPosition = -1;
    List<UniversitySearchData> mPackageListMAin;
    /**
     * In the code here, univId is used only in the log line written when an entry is selected.
     */
    String univId = "";
    UniversityShortlistedAddList mfragment; String departmentName="";

    public UniversityDepartementListAdapter(Context context, List<UniversityDepartment> mPackageList, String univId,
                                 String departmentName,List<UniversitySearchData> mPackageListMAin, UniversityShortlistedAddList
                                                mfragment) {
        mContext = context;
        this.mPackageList = mPackageList;
        this.mPackageListMAin = mPackageListMAin;
        this.univId = univId;
        this.departmentName =departmentName;
        this.mfragment = mfragment;


    }

    @NonNull
    @Override
    public UniversityDepartementListAdapter.CounselorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // With the parent as root, the row's top-level layout_* attributes are applied to
        // its layout params.
        return new CounselorViewHolder(inflater.inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UniversityDepartementListAdapter.CounselorViewHolder holder, int position) {
        holder.update(position);

    }

    @Override
    public int getItemCount() {
        // There is no null check here, so mPackageList must be non-null before the RecyclerView
        // asks for its count.
        return mPackageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.department_child;
    }

    public class CounselorViewHolder extends RecyclerView.ViewHolder {
        ImageView img_select;
        TextView txt_department, txt_course, txt_specialization;
        RelativeLayout rl_counsellor;

        public CounselorViewHolder(@NonNull View itemView) {
            super(itemView);
            img_select = itemView.findViewById(R.id.img_select);
            txt_department = itemView.findViewById(R.id.txt_department);
            txt_course = itemView.findViewById(R.id.txt_course);
            txt_specialization = itemView.findViewById(R.id.txt_specialization);
            rl_counsellor = itemView.findViewById(R.id.rl_counsellor);
        }

        public void update(final int position) {

            txt_department.setText(mPackageList.get(position).getName());
            txt_course.setText(mPackageList.get(position).getAct_course());
            txt_specialization.setText(mPackageList.get(position).getAct_specialization());

            // Both branches below overwrite this tag, so after binding the icon and tag always
            // match the entry's selected flag.
            img_select.setTag(R.mipmap.unselecticon);
            if (mPackageList.get(position).getSelected()) {
                img_select.setImageResource(R.mipmap.selecticon);
                img_select.setTag(R.mipmap.selecticon);
            } else {
                img_select.setImageResource(R.mipmap.unselecticon);
                img_select.setTag(R.mipmap.unselecticon);
            }


            // A new listener is set on every bind and captures the position of this bind.
            rl_counsellor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag, not the model flag, decides the action, so it reflects the last
                    // bind or the last tap on this row.
                    if ((int) img_select.getTag() == R.mipmap.unselecticon) {
                        // Clears the flag on every entry whose course equals the tapped one,
                        // ignoring case, including the tapped entry itself. Example: with courses
                        // "MS", "ms" and "MBA", tapping the first clears the first two. An
                        // exception on one entry is printed and the loop moves on.
                        for (int i = 0; i < mPackageList.size(); i++) {
                            try {
                                if (mPackageList.get(position).getAct_course().equalsIgnoreCase(mPackageList.get(i).getAct_course())) {
                                    mPackageList.get(i).setSelected(false);
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                        // Every selected department of every university in the main list is
                        // cleared. The icon is reset whenever one is found, before it is set to
                        // selected below. notifychange is called once for each department visited,
                        // whether or not its flag changed.
                        for (int i = 0; i < mPackageListMAin.size(); i++) {
                            if (mPackageListMAin.get(i).getDepartment() != null) {
                                for (int j = 0; j < mPackageListMAin.get(i).getDepartment().size(); j++) {
                                    if (mPackageListMAin.get(i).getDepartment().get(j).getSelected()) {
                                        mPackageListMAin.get(i).getDepartment().get(j).setSelected(false);
                                        img_select.setImageResource(R.mipmap.unselecticon);
                                        img_select.setTag(R.mipmap.unselecticon);
                                    }
                                    mfragment.notifychange();
                                }
                            }
                        }
                        Constant.log(TAG, "Add Id: "+ univId+" -- "+"Course: "+mPackageList.get(position).getAct_course()+" -- "+
                                mPackageList.get(position).getAct_specialization()+"");

                        // The tapped entry is marked last, so it stays selected after the clearing
                        // loops. notifyDataSetChanged then rebinds all rows so their icons match
                        // the cleared flags.
                        mPackageList.get(position).setSelected(true);
                        img_select.setImageResource(R.mipmap.selecticon);
                        img_select.setTag(R.mipmap.selecticon);
                        notifyDataSetChanged();
                    } else {
                        // Deselecting changes only this entry and its icon; it does not notify the
                        // adapter or the fragment.
                        mPackageList.get(position).setSelected(false);
                        img_select.setImageResource(R.mipmap.unselecticon);
                        img_select.setTag(R.mipmap.unselecticon);
                    }
                }
            });
        }
    }

}
