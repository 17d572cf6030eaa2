/*
 * Shows each additional document as a row with its description and an icon, and opens
 * CustomDocumentActivity for the tapped row. The constructor stores the list together with the id,
 * co-borrower id and income source, and every click forwards these as extras. getItemViewType
 * supplies the row layout id that onCreateViewHolder inflates. Each bind calls
 * FAQViewHolder.update, which fills the row and attaches its click handler.
 */
package com.galnevo.converge.activity.LoanModule.MyDocuments;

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
import com.galnevo.converge.activity.LoanModule.MainActivity;

import java.util.HashMap;
import java.util.List;

public class AdditionalDocumentsAdapter extends RecyclerView.Adapter<AdditionalDocumentsAdapter.FAQViewHolder> {

    List<StudentDocuments.Documents.AdditionalDocument> mPackageList;
    private Context mContext;
    MyDocumentsFragment fragment;
    private LayoutInflater inflater;
    int arraysize = 0;
    public static int selectedPosition = -1;

    HashMap<String, String> coursefilter = new HashMap<>();
    String moduleid;
String id="-",co_borrower_id="-",income_source="-";
    /**
     * Stores the caller's list reference itself, not a copy; getItemCount treats a null list as
     * zero rows.
     */
    public AdditionalDocumentsAdapter(Context mContext,
                                      List<StudentDocuments.Documents.AdditionalDocument> mPackageList,
                                      MyDocumentsFragment fragment, String moduleid, String id,String co_borrower_id,String income_source) {
        this.mContext = mContext;
        this.mPackageList = mPackageList;
        this.fragment = fragment;
        this.moduleid = moduleid;
        this.id = id;
        this.co_borrower_id = co_borrower_id;
        this.income_source = income_source;
    }

    @Override
    public FAQViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is created from the first parent's context and reused for every later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());

        }
        // viewType carries the layout resource id returned by getItemViewType, so every row
        // inflates row_addtional_documents.
        View view = inflater.inflate(viewType, parent, false);

        return new FAQViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FAQViewHolder holder, final int position) {
        // Marking the holder non-recyclable means each bound holder keeps its own views and click
        // listener and is not handed to another position.
        holder.setIsRecyclable(false);
        holder.update(position);

    }

    @Override
    public int getItemCount() {
        return mPackageList == null ? 0 : mPackageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.row_addtional_documents;
    }

    public class FAQViewHolder extends RecyclerView.ViewHolder {

        TextView txt_cname;
        ImageView ivBachelors;
        RelativeLayout relativeSemester_mark_sheets;

        public FAQViewHolder(View itemView) {
            super(itemView);
            ivBachelors = itemView.findViewById(R.id.ivBachelors);
            txt_cname = itemView.findViewById(R.id.txt_cname);
            relativeSemester_mark_sheets = itemView.findViewById(R.id.relativeSemester_mark_sheets);
        }

        public void update(final int position) {
            txt_cname.setText(mPackageList.get(position).getDescription());
            // The icon is shown for every additional document, whereas DocumentsListAdapter hides
            // it when nothing has been uploaded.
            ivBachelors.setVisibility(View.VISIBLE);
            relativeSemester_mark_sheets.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is fixed when the row is bound, and the listener reads mPackageList
                    // at click time.
                    Intent intent = new Intent(mContext, CustomDocumentActivity.class);

                    // The module id comes from MainActivity's static moduleID_loan, not from the
                    // moduleid passed to the constructor.
                    intent.putExtra("moduleid", MainActivity.moduleID_loan);
                    intent.putExtra("doc_files", "additional_documents_file");
                    intent.putExtra("doc_type", "additional_documents");
                    intent.putExtra("title", "Upload File");
                    intent.putExtra("type", "Additional Documents");
                    // Putting title a second time replaces the earlier "Upload File" value, so the
                    // activity receives the document's own title.
                    intent.putExtra("title", mPackageList.get(position).getTitle());
                    intent.putExtra("doc_name", mPackageList.get(position).getFile_name());
                    intent.putExtra("description", mPackageList.get(position).getDescription());
                    intent.putExtra("data", mPackageList.get(position).getUrl());
                    intent.putExtra("id", id);
                    intent.putExtra("co_borrower_id", co_borrower_id);
                    intent.putExtra("income_source", income_source);
                    // This replaces the data extra set above: a null URL is sent as an empty
                    // string, and a non-null URL is sent unchanged.
                    if(mPackageList.get(position).getUrl()!=null) {
                        intent.putExtra("data", mPackageList.get(position).getUrl());
                    }else{
                        intent.putExtra("data","");
                    }
                    mContext.startActivity(intent);


                }
            });
        }
    }


}
