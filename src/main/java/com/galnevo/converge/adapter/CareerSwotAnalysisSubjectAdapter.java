/*
 * Shows SWOT analysis sections, each as a title over a nested list of its subjects. Every bind
 * sets a fresh LinearLayoutManager and a new LoadSubjectAdapter on the row's inner RecyclerView.
 * It passes along the context and the CareerSwotAnalysisFragment given to the constructor, so the
 * nested rows can reach that fragment. The section list is held by reference and must not be null,
 * since getItemCount reads its size directly.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.LOADSwotAnalysisData;
import com.galnevo.converge.fragment.CareerSwotAnalysisFragment;

import java.util.List;

public class CareerSwotAnalysisSubjectAdapter extends RecyclerView.Adapter<CareerSwotAnalysisSubjectAdapter.SwotAnalysisSubjectViewHolder> {

        private Context mContext;
        private List<LOADSwotAnalysisData.Data> mPackageList;
        private LayoutInflater inflater;
        RecyclerView loadsubjectrecycler;

        CareerSwotAnalysisFragment mfragment;

        /**
         * The fragment is only stored here and then handed to each LoadSubjectAdapter created in
         * update.
         */
        public CareerSwotAnalysisSubjectAdapter(Context ctx, List<LOADSwotAnalysisData.Data> mList,CareerSwotAnalysisFragment fragment) {
                this.mContext = ctx;
                this.mPackageList = mList;
                this.mfragment=fragment;
        }

        @NonNull
        @Override
        public SwotAnalysisSubjectViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

                // The inflater is created once from the first parent's context and reused for
                // every later row.
                if (inflater == null)
                        inflater = LayoutInflater.from(viewGroup.getContext());

                return new SwotAnalysisSubjectViewHolder(inflater.inflate(viewType, null, false));
        }

        @Override
        public void onBindViewHolder(@NonNull SwotAnalysisSubjectViewHolder careerSwotAnalysisViewHolder, int i) {
                careerSwotAnalysisViewHolder.update(i);

        }

        @Override
        public int getItemCount() {
                return mPackageList.size();
        }

        @Override
        public int getItemViewType(int position) {
                // The layout id doubles as the view type, which onCreateViewHolder inflates.
                return R.layout.layout_adapter_swot;
        }

        public class SwotAnalysisSubjectViewHolder extends RecyclerView.ViewHolder {

                TextView txtHighPerformance;
                RecyclerView loadsubjectrecycler;
                public SwotAnalysisSubjectViewHolder(@NonNull View itemView) {
                        super(itemView);
                        loadsubjectrecycler = itemView.findViewById(R.id.loadsubjectrecycler);

                        txtHighPerformance = itemView.findViewById(R.id.txtHighPerformance);

                }

                /**
                 * Rebuilding the nested adapter on every bind keeps a recycled row from showing
                 * the subjects of the section it held before.
                 */
                public void update(int position) {

                        txtHighPerformance.setText(mPackageList.get(position).getTitle());

                        // Subjects of this section
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                        loadsubjectrecycler.setLayoutManager(linearLayoutManager);
                        // setHasFixedSize tells the inner list that its size does not depend on
                        // its adapter's contents, which lets it skip some layout passes.
                        loadsubjectrecycler.setHasFixedSize(true);
                        LoadSubjectAdapter mAdapter = new LoadSubjectAdapter(mContext, mPackageList.get(position).getSubjectdet(),mfragment);
                        loadsubjectrecycler.setAdapter(mAdapter);

                }
        }
}
