/*
 * Lists consultants by title for VisaMockInterviewProfileFragment. A tap records the choice in
 * several places at once: the static selectedPosition here, the fragment's static consulateVal,
 * and the fragment's txt_consultant, consulatestring, fab_add and is_button_clickable fields. The
 * title is what is shown and stored in consulateVal, while the item's id is what goes into
 * consulatestring. The same tap also dismisses the fragment's consultantDialog.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.VisaMockInterviewConsulantData;
import com.galnevo.converge.fragment.VisaMockInterviewProfileFragment;

import java.util.List;

public class VisaMockInterviewConsultantAdapter extends RecyclerView.Adapter<VisaMockInterviewConsultantAdapter.LoadArticleViewHolder> {

    /**
     * Static, so the selection is shared by every instance and survives recreating the adapter.
     * The value -1 means nothing has been tapped yet.
     */
    public static int selectedPosition = -1;
    private LayoutInflater inflater;
    private Context mContext;
    private List<VisaMockInterviewConsulantData> mList;
    private VisaMockInterviewProfileFragment mfragment;

    public VisaMockInterviewConsultantAdapter(Context mContext, List<VisaMockInterviewConsulantData> mList, VisaMockInterviewProfileFragment mfragment) {
        this.mContext = mContext;
        this.mList = mList;
        this.mfragment = mfragment;
    }

    @NonNull
    @Override
    public LoadArticleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_visa_mock_consultant, parent, false);
        return new LoadArticleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final LoadArticleViewHolder holder, int position) {
        holder.update(position);

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.adapter_visa_mock_consultant;
    }

    public class LoadArticleViewHolder extends RecyclerView.ViewHolder {

        TextView txtTitle;

        public LoadArticleViewHolder(@NonNull View view) {
            super(view);
            txtTitle = view.findViewById(R.id.txt_vname);
        }


        public void update(final int position) {
            txtTitle.setText(mList.get(position).getTitle());
            txtTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    selectedPosition = position;
                    VisaMockInterviewProfileFragment.consulateVal = (mList.get(position).getTitle());
                    // Asks RecyclerView to rebind every row after the selection changes.
                    notifyDataSetChanged();

                    mfragment.txt_consultant.setText(mList.get(position).getTitle());
                    mfragment.consultantDialog.dismiss();
                    mfragment.consulatestring = mList.get(position).getId();

                    // Colouring the add button and setting is_button_clickable come after
                    // consulatestring is set, so the fragment's button is enabled only once a
                    // consultant id has been stored.
                    mfragment.fab_add.setBackgroundColor(mContext.getResources().getColor(R.color.colorAccent));
                    mfragment.is_button_clickable = true;
                }
            });
        }
    }

}
