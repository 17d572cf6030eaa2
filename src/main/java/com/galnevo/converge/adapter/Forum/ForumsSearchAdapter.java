/*
 * Shows forum search results as one tappable title row per topic, and opens the topic details
 * screen on tap. The rows come from the topic list handed to the constructor. Tapping a row packs
 * that topic's fields into Intent extras for FourmDetailsActivity. The category id given at
 * construction decides the "from" extra for every row.
 */
package com.galnevo.converge.adapter.Forum;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.Fourm.FourmDetailsActivity;
import com.galnevo.converge.activity.FourmSearchActivity;
import com.galnevo.converge.dataset.Fourms.Category;
import com.galnevo.converge.dataset.Fourms.Topic;

import java.util.ArrayList;
import java.util.List;

public class ForumsSearchAdapter extends RecyclerView.Adapter<ForumsSearchAdapter.HistoryViewHolder> {
    public String selectedpurposeId = "";
    public String selectedpurposeText = "";
    private FourmSearchActivity mContext;
    private int lastPosition = -1;
    private int lastCheckedPosition = -1;
    private List<Topic> mPackageList;
    private LayoutInflater inflater;
    private String from = "";
    String category_id = "";
    ArrayList<Category> tempcategories = new ArrayList<Category>();

    private FourmSearchActivity fragment;

    /**
     * The list and category id are kept as given. category_id must not be null, because the click
     * handler calls equalsIgnoreCase on it.
     */
    public ForumsSearchAdapter(FourmSearchActivity mContext, List<Topic> top, String category_id) {

        this.mContext = mContext;
        this.mPackageList = top;
        this.category_id = category_id;
    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is created once, from the first parent's context, and is reused for every
        // later holder.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // the view type is the layout resource to inflate
        return new HistoryViewHolder(inflater.inflate(viewType, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {
        holder.update(position);
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list shows no rows instead of throwing.
        if (mPackageList != null) {
            return mPackageList.size();
        } else {
            return 0;
        }
    }


    public class HistoryViewHolder extends RecyclerView.ViewHolder {

        TextView txt_pname;
        RelativeLayout rl_purpose;


        public HistoryViewHolder(View itemView) {
            super(itemView);

            txt_pname = itemView.findViewById(R.id.txt_pname);
            rl_purpose = itemView.findViewById(R.id.rl_purpose);


        }


        /**
         * Each bind sets the title and installs a new click listener. The listener captures the
         * position it was bound with and reads the topic from mPackageList at tap time.
         */
        public void update(int position) {

            txt_pname.setText(mPackageList.get(position).title);

            rl_purpose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String topic_type="";
                    // The match ignores case, so "1" yields "mentor", while "2" or "" yields
                    // "university".
                    if(category_id.equalsIgnoreCase("1")){
                        topic_type="mentor";
                    }else{
                        topic_type="university";
                    }
                    Intent intent = new Intent(mContext, FourmDetailsActivity.class);
                    // These keys are the extras FourmDetailsActivity is started with. discourse_id
                    // identifies the topic, and the rest supply header text and the image URL.
                    intent.putExtra("topic_id", mPackageList.get(position).discourse_id);
                    intent.putExtra("mentor_univ", mPackageList.get(position).mentor_univ);
                    intent.putExtra("mentor_company", mPackageList.get(position).mentor_company);
                    intent.putExtra("imageUrl", mPackageList.get(position).imageUrl);
                    intent.putExtra("title", mPackageList.get(position).title);
                    intent.putExtra("short_description", mPackageList.get(position).short_description);
                    intent.putExtra("from", topic_type);
                    mContext.startActivity(intent);
                }
            });

        }
    }

    /**
     * Every position returns the same layout id, so onCreateViewHolder inflates search_child for
     * all rows.
     */
    @Override
    public int getItemViewType(int position) {
        return R.layout.search_child;
    }
}
