/*
 * Lists the documents a loan applicant can upload, marks required ones with an asterisk, and shows
 * an icon for those already uploaded. It also keeps a shared count of uploaded mandatory documents
 * in tv_doc_count. Each bind runs FAQViewHolder.update, which matches the catalogue entry to
 * uploaded entries in my_documentslist by machine name, ignoring case. That method adjusts
 * uploadedDocs through boundUploads and attaches a click handler. The click opens
 * CustomDocumentActivity with the uploaded file's details, with empty data for a matched entry
 * that has no URL, or with the catalogue entry's own names when nothing matches.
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
import com.galnevo.converge.util.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DocumentsListAdapter extends RecyclerView.Adapter<DocumentsListAdapter.FAQViewHolder> {

    List<DocumentsModel.Documents> mPackageList;
    private Context mContext;
    MyDocumentsFragment fragment;
    private LayoutInflater inflater;
    int arraysize = 0;
    public static int selectedPosition = -1;

    HashMap<String, String> coursefilter = new HashMap<>();
    String moduleid;
    List<StudentDocuments.Documents.My_Documents> my_documentslist;
    boolean notmatch = true;
    TextView tv_doc_count;
    String id, co_borrower_id, income_source;
    /**
     * These are the titles counted as mandatory; when the list is null the text reads 0 out of 0.
     */
    ArrayList<String> mandatoryDocs = null;
    /**
     * Running total across all bound rows, shown in tv_doc_count.
     */
    int uploadedDocs=0;
    /**
     * Maps each position to what its last bind added to uploadedDocs, so binding the same position
     * again first subtracts the old share instead of counting it twice.
     */
    HashMap<Integer, Integer> boundUploads = new HashMap<>();
    int countMandatoryDocs=0;


    public DocumentsListAdapter(Context mContext, List<DocumentsModel.Documents> mPackageList, MyDocumentsFragment fragment,
                                String moduleid, List<StudentDocuments.Documents.My_Documents> my_documentslist, String id, String co_borrower_id,
                                String income_source, TextView tv_doc_count,ArrayList<String> mandatoryDocs) {
        this.mContext = mContext;
        this.mPackageList = mPackageList;
        this.fragment = fragment;
        this.moduleid = moduleid;
        this.my_documentslist = my_documentslist;
        this.id = id;
        this.co_borrower_id = co_borrower_id;
        this.income_source = income_source;
        this.tv_doc_count = tv_doc_count;
        this.mandatoryDocs=mandatoryDocs;
    }

    @Override
    public FAQViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());

        }
        View view = inflater.inflate(viewType, parent, false);

        return new FAQViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FAQViewHolder holder, final int position) {
        // A non-recyclable holder keeps its own click listener and is never rebound to another
        // position.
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
            // Example: position 3 earlier added 1 and uploadedDocs is 2; rebinding removes that 1,
            // leaving 1, and this bind then adds its fresh share. Without this step the total
            // would grow on every rebind.
            Integer previousUploads = boundUploads.remove(position);
            if (previousUploads != null) {
                uploadedDocs -= previousUploads;
            }
            int uploadsBefore = uploadedDocs;
            // A required flag of "1", compared ignoring case, appends an asterisk to the title.
            if (mPackageList.get(position).getDocument_is_required().equalsIgnoreCase("1")) {
                txt_cname.setText(mPackageList.get(position).getDocument_title() + "*");
            } else {
                txt_cname.setText(mPackageList.get(position).getDocument_title());
            }
            if (my_documentslist != null) {
                // Every uploaded entry is checked, so when several share the machine name, the
                // last one decides the icon's visibility.
                for (StudentDocuments.Documents.My_Documents docuemnts : my_documentslist) {
                    if (mPackageList.get(position).getMachine_name().equalsIgnoreCase(docuemnts.getMachine_name())) {
                        Constant.log("nannanan", mPackageList.get(position).getMachine_name());
                        Constant.log("nannanan1", docuemnts.getMachine_name());
                        if (docuemnts.getUrl() != null && !docuemnts.getUrl().isEmpty()) {
                            // count uploaded documents that appear in the mandatory list
                            if(mandatoryDocs!=null){

                                // An uploaded document counts once for each mandatory entry whose
                                // text contains its title; with entries "Passport" and "Passport
                                // back" and the title "Passport", the count rises by 2.
                                for(int i=0;i<mandatoryDocs.size();i++){
                                    if(mandatoryDocs.get(i).contains(docuemnts.getDocument_title())){
                                        uploadedDocs++;
                                    }
                                }

                            }

                            ivBachelors.setVisibility(View.VISIBLE);

                        } else {
                            ivBachelors.setVisibility(View.GONE);
                        }

                    }

                }
            } else {
                // With no uploaded list the icon is hidden and nothing is counted.
                ivBachelors.setVisibility(View.GONE);
            }

            // Records only this bind's increase, which is the difference from the total captured
            // before the loop.
            boundUploads.put(position, uploadedDocs - uploadsBefore);
            // Every bind rewrites the shared TextView with the current total, so the text reflects
            // the rows bound so far.
            tv_doc_count.setText("You have uploaded "+uploadedDocs+" out of "+(mandatoryDocs != null ? mandatoryDocs.size() : 0)+" mandatory documents");

            relativeSemester_mark_sheets.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (my_documentslist != null) {
                        // each click starts without a match found yet
                        notmatch = true;
                        // Stops at the first entry whose machine name matches, ignoring case;
                        // entries with a null machine name are skipped.
                        for (StudentDocuments.Documents.My_Documents docuemnts : my_documentslist) {
                            if (docuemnts.getMachine_name() != null &&
                                    docuemnts.getMachine_name().equalsIgnoreCase(mPackageList.get(position).getMachine_name())) {

                                if (docuemnts.getUrl() != null && !docuemnts.getUrl().isEmpty()) {
                                    // When the entry matches and has a URL, the stored file name
                                    // and URL are sent as doc_name and data.
                                    Intent intent = new Intent(mContext, CustomDocumentActivity.class);

                                    intent.putExtra("moduleid", moduleid);
                                    intent.putExtra("doc_files", docuemnts.getMachine_name());
                                    intent.putExtra("doc_name", docuemnts.getFile_name());
                                    intent.putExtra("title", docuemnts.getDocument_title());
                                    intent.putExtra("id", id);
                                    intent.putExtra("co_borrower_id", co_borrower_id);
                                    intent.putExtra("income_source", income_source);
                                    if (docuemnts.getUrl() != null) {
                                        intent.putExtra("data", docuemnts.getUrl());
                                    } else {
                                        intent.putExtra("data", "");
                                    }
                                    mContext.startActivity(intent);
                                    notmatch = false;
                                } else {
                                    // When the entry matches but its URL is null or empty, the
                                    // activity opens with empty data and no doc_name extra.
                                    Intent intent = new Intent(mContext, CustomDocumentActivity.class);

                                    intent.putExtra("moduleid", moduleid);
                                    intent.putExtra("doc_files", docuemnts.getMachine_name());
                                    intent.putExtra("title", docuemnts.getDocument_title());
                                    intent.putExtra("data", "");
                                    intent.putExtra("id", id);
                                    intent.putExtra("co_borrower_id", co_borrower_id);
                                    intent.putExtra("income_source", income_source);
                                    mContext.startActivity(intent);
                                    notmatch = false;
                                }
                                break;
                            }
                        }
                        // When no uploaded entry matched, the intent falls back to the catalogue
                        // entry's machine name and title with empty data.
                        if (notmatch) {
                            Intent intent = new Intent(mContext, CustomDocumentActivity.class);

                            intent.putExtra("moduleid", moduleid);
                            intent.putExtra("doc_files", mPackageList.get(position).getMachine_name());
                            intent.putExtra("title", mPackageList.get(position).getDocument_title());
                            intent.putExtra("data", "");
                            intent.putExtra("moduleid", moduleid);
                            intent.putExtra("id", id);
                            intent.putExtra("co_borrower_id", co_borrower_id);
                            intent.putExtra("income_source", income_source);
                            mContext.startActivity(intent);
                        }

                    } else {
                        // With no uploaded list at all, the intent also carries a dummyDocs extra,
                        // which the other branches leave out.
                        Intent intent = new Intent(mContext, CustomDocumentActivity.class);

                        intent.putExtra("doc_files", mPackageList.get(position).getMachine_name());
                        intent.putExtra("title", mPackageList.get(position).getDocument_title());
                        intent.putExtra("data", "");
                        intent.putExtra("moduleid", moduleid);
                        intent.putExtra("dummyDocs", "dummyDocs");
                        intent.putExtra("id", id);
                        intent.putExtra("co_borrower_id", co_borrower_id);
                        intent.putExtra("income_source", income_source);
                        mContext.startActivity(intent);
                    }

                }
            });
        }
    }


}
