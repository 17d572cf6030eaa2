/*
 * Lists the subjects held in a SWOT analysis data set, one row each with the subject name and a
 * close icon. Tapping the close icon asks the CareerSwotAnalysisFragment passed to the constructor
 * to remove that subject, using the subject's ids value. The adapter never changes the list
 * itself, so any removal and redraw must come from the fragment's side.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.LOADSwotAnalysisData;
import com.galnevo.converge.fragment.CareerSwotAnalysisFragment;

import java.util.List;

public class LoadSubjectAdapter extends RecyclerView.Adapter<LoadSubjectAdapter.LoadSubjectViewHolder> {
    private Context mContext;
    private List<LOADSwotAnalysisData.Subjectdet> mPackageList;
    private LayoutInflater inflater;
    CareerSwotAnalysisFragment mfragment;

    public LoadSubjectAdapter(Context mContext, List<LOADSwotAnalysisData.Subjectdet> mPackageList, CareerSwotAnalysisFragment mfragment) {
        this.mContext = mContext;
        this.mPackageList = mPackageList;
        this.mfragment = mfragment;
    }

    @Override
    public LoadSubjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching to it. The layout params are then replaced
        // so that each row spans the full width and wraps its content height.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_addsubject, parent, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));

        return new LoadSubjectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LoadSubjectViewHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        return mPackageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder ignores viewType and always inflates layout_addsubject, so this value
        // only marks every row as a single type.
        return R.layout.layout_addsubject;
    }


    public class LoadSubjectViewHolder extends RecyclerView.ViewHolder {

        TextView txtText;
        ImageView close;

        public LoadSubjectViewHolder(View itemView) {
            super(itemView);
            txtText = (TextView) itemView.findViewById(R.id.txtText);
            close = (ImageView) itemView.findViewById(R.id.close);

            // The listener is set once per holder, so it reads the holder's current position at
            // click time. The NO_POSITION guard (-1) covers holders whose item is gone or still
            // waiting for layout, and stops a lookup at index -1.
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    int pos = getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    mfragment.loadRemoveSubjectSwot(mPackageList.get(pos).getIds());
                }
            });
        }

        /**
         * Binding sets only the subject text, because the close click is wired in the constructor.
         */
        public void update(int position) {
            txtText.setText(mPackageList.get(position).getSubject());

        }
    }


}
