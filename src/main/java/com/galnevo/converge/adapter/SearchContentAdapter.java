/*
 * Shows search content groups as single-choice tappable labels. A tap records the group's id and
 * name in public fields, marks that row as selected, rebinds all rows so only it is highlighted,
 * and asks SearchFragment to load results for the group id and the text now in its search box.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.ContentGroup;
import com.galnevo.converge.fragment.SearchFragment;

import java.util.List;

public class SearchContentAdapter extends RecyclerView.Adapter<SearchContentAdapter.CounselorViewHolder> {

    private Context mContext;

    private List<ContentGroup> mPackageList;

    private LayoutInflater inflater;
    public String selectedpurposeId = "";
    public String selectedpurposeText = "";
    /**
     * -1 means nothing is selected; it matches no position, so no row is highlighted.
     */
    public int lastCheckedPosition = -1;
    SearchFragment mfragment;

    public SearchContentAdapter(Context context, List<ContentGroup> packageList, SearchFragment fragment) {
        this.mContext = context;
        this.mPackageList = packageList;
        this.mfragment = fragment;
    }

    @Override
    public CounselorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        return new CounselorViewHolder(inflater.inflate(viewType, null, false));
    }

    @Override
    public void onBindViewHolder(CounselorViewHolder holder, int position) {
        holder.update(position);

    }

    @Override
    public int getItemCount() {

        // A null list gives zero rows instead of throwing.
        if(mPackageList==null){
            return 0;
        }else {
            return mPackageList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.search_content_child;
    }

    public class CounselorViewHolder extends RecyclerView.ViewHolder {

       TextView btn_content;

        public CounselorViewHolder(View itemView) {

            super(itemView);

            btn_content = (TextView) itemView.findViewById(R.id.btn_content);
        }

        public void update(final int position) {

            btn_content.setText(mPackageList.get(position).getName());

            // The highlight follows the stored position, not the view, so recycled holders show
            // the right state.
            if (position == lastCheckedPosition) {
                btn_content.setTextColor(mContext.getResources().getColor(R.color.white));
                btn_content.setBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.colorAccent)));
            } else {
                btn_content.setTextColor(mContext.getResources().getColor(R.color.textdarkgrey));
                // Clearing the tint removes any accent left on a recycled view.
                btn_content.setBackgroundTintList(null);
            }


            btn_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chosen id and name are kept in public fields so the fragment can read
                    // the current selection.
                    selectedpurposeId = mPackageList.get(position).getId();
                    selectedpurposeText = mPackageList.get(position).getName();
                    lastCheckedPosition = position;
                    // A full refresh rebinds the old and new rows; for example, moving from
                    // position 0 to 2 turns row 0 grey and row 2 accent.
                    notifyDataSetChanged();
                    // The fragment must be non-null, and its search text is read at tap time.
                    mfragment.loadSearch(mPackageList.get(position).getId(), mfragment.auto_search.getText().toString());
                }
            });

        }
    }

}
