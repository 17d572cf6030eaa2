/*
 * Lists a university application's additional documents by description and opens
 * MyDocumentActivity for the tapped one. The view type doubles as the layout id: getItemViewType
 * returns row_addtional_documents, and onCreateViewHolder inflates whatever id it receives.
 * Tapping a row sends the module id given to the constructor, fixed document-type keys, and that
 * document's title, name, description and url.
 */
package com.galnevo.converge.adapter.uniconnect;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.Uniconnect.MyDocumentActivity;
import com.galnevo.converge.dataset.unidirect.ApplicationDetails;
import com.galnevo.converge.fragment.UniConnect.MyDocumentsFragment;

import java.util.HashMap;
import java.util.List;

public class AdditionalDocumentsAdapter extends RecyclerView.Adapter<AdditionalDocumentsAdapter.FAQViewHolder> {
    private Context mContext;
    List<ApplicationDetails.AdditionalDocument> mPackageList;
    private LayoutInflater inflater;
    /**
     * Static, so one value is shared by every instance of this adapter.
     */
    public static int selectedPosition = -1;
    int arraysize = 0;
    /**
     * Passed through unchanged as the "moduleid" extra of every row's click.
     */
    String moduleid;

    HashMap<String, String> coursefilter = new HashMap<String, String>();

    MyDocumentsFragment fragment;


    public AdditionalDocumentsAdapter(Context mContext, List<ApplicationDetails.AdditionalDocument> mPackageList, MyDocumentsFragment fragment, String moduleid) {
        this.mContext = mContext;
        this.mPackageList = mPackageList;
        this.fragment = fragment;
        this.moduleid = moduleid;

    }


    @Override
    public FAQViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is created once from the first parent and reused for all later rows.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        return new FAQViewHolder(inflater.inflate(viewType, parent, false));
    }


    @Override
    public void onBindViewHolder(final FAQViewHolder holder, final int position) {
        // Holders are never recycled, so each bound row keeps its own views and listener.
        holder.setIsRecyclable(false);

        holder.update(position);

    }


    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        if (mPackageList == null) {
            return 0;
        }
        return mPackageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.row_addtional_documents;
    }

    public class FAQViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout relativeSemester_mark_sheets;
        ImageView ivBachelors;
        TextView txt_cname;

        public FAQViewHolder(View itemView) {
            super(itemView);

            ivBachelors = (ImageView) itemView.findViewById(R.id.ivBachelors);
            txt_cname = (TextView) itemView.findViewById(R.id.txt_cname);
            relativeSemester_mark_sheets = (RelativeLayout) itemView.findViewById(R.id.relativeSemester_mark_sheets);
        }


        /**
         * Binds the document at index position. The click listener reads the list again when
         * tapped.
         */
        public void update(final int position) {

            // Only the description appears on the row, while title, name and url travel with the
            // click.
            txt_cname.setText(mPackageList.get(position).getDescription());

            relativeSemester_mark_sheets.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {



                    // Intent extras hold one value per key, so the later "title" and "data" puts
                    // replace the earlier ones. The activity gets the document's own title, plus
                    // its url, or an empty string when the url is null.
                    Intent intent = new Intent(mContext, MyDocumentActivity.class);
                    intent.putExtra("moduleid", moduleid);
                    intent.putExtra("doc_files", "additional_documents_file");
                    intent.putExtra("doc_type", "additional_documents");
                    intent.putExtra("title", "Upload File");
                    intent.putExtra("type", "Additional Documents");
                    intent.putExtra("title",  mPackageList.get(position).getTitle());
                    intent.putExtra("doc_name",  mPackageList.get(position).getName());
                    intent.putExtra("description",  mPackageList.get(position).getDescription());
                    intent.putExtra("data",  mPackageList.get(position).getUrl());
                    if (mPackageList.get(position).getUrl()!=null) {
                        intent.putExtra("data", mPackageList.get(position).getUrl());
                    }else {
                        intent.putExtra("data", "");
                    }
                    mContext.startActivity(intent);


                }
            });
        }
    }
}
