/*
 * Binds a list of resume document history records to rows that show each file's name, size and
 * date, plus an icon chosen from its extension. getItemViewType returns the row layout resource
 * id, and onCreateViewHolder inflates whatever id it receives, so the view type also names the
 * layout to inflate. Each holder caches its child views once, and onBindViewHolder hands the
 * position to the holder's update, which reads that entry from the list given to the constructor.
 * The adapter keeps the caller's list reference, so that list must be non-null, and changes to it
 * appear once the adapter is notified.
 */
package com.galnevo.converge.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.ResumeDraftDocHistoryDataDetail;
import com.galnevo.converge.util.SessionManagement;

import java.util.List;

public class ResumeDocHistoryAdapter extends RecyclerView.Adapter<ResumeDocHistoryAdapter.UpcomingListViewHolder> {

    private final static String TAG = ResumeDocHistoryAdapter.class.getSimpleName();
    private Context mContext;
    private SessionManagement mSession;
    private List<ResumeDraftDocHistoryDataDetail> mListDocHistory;
    private LayoutInflater inflater;
    Dialog mProgressDialog;

    public ResumeDocHistoryAdapter(Context contextCurrent, List<ResumeDraftDocHistoryDataDetail> listDataApplied) {
        this.mContext = contextCurrent;
        this.mListDocHistory = listDataApplied;
    }

    @Override
    public ResumeDocHistoryAdapter.UpcomingListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The inflater is built lazily from the parent's context when the first row is created,
        // then reused.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        // viewType is the layout id from getItemViewType; attachToRoot is false so RecyclerView
        // can attach the row itself.
        View HistView = inflater.inflate(viewType, parent, false);
        return new ResumeDocHistoryAdapter.UpcomingListViewHolder(HistView);
    }

    @Override
    public void onBindViewHolder(ResumeDocHistoryAdapter.UpcomingListViewHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        return mListDocHistory.size();
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.adapter_resume_doc_history;
    }

    /**
     * Looks up the icon and the three text views once per inflated row, so binding only has to set
     * values.
     */
    public class UpcomingListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txt_Name, txt_size, txt_date;
        ImageView img_icon;

        public UpcomingListViewHolder(View HistView) {
            super(HistView);

            img_icon = HistView.findViewById(R.id.img_adapter_resume_doc_hist_icon);
            txt_Name = HistView.findViewById(R.id.txt_adapter_resume_doc_hist_name);
            txt_size = HistView.findViewById(R.id.txt_adapter_resume_doc_hist_size);
            txt_date = HistView.findViewById(R.id.txt_adapter_resume_doc_hist_date);
        }

        /**
         * pos must lie between 0 and size minus 1; each field is read through a fresh get(pos).
         */
        private void update(final int pos) {
            txt_Name.setText(mListDocHistory.get(pos).getFilename());
            txt_size.setText(mListDocHistory.get(pos).getFilesize());
            txt_date.setText(mListDocHistory.get(pos).getDate());

            // These checks are independent, so a later match would override an earlier one. "doc"
            // is a case-sensitive substring test, so "docx" also matches. The others compare the
            // whole extension ignoring case. The extension must be non-null. With no match, the
            // icon is left empty.
            img_icon.setImageDrawable(null);
            if (mListDocHistory.get(pos).getExtension().contains("doc")) {
                Drawable res = mContext.getResources().getDrawable(R.mipmap.wordicon);
                img_icon.setImageDrawable(res);
            }
            // "PNG" also matches here and gets the jpgicon drawable, while "jpg" or "jpeg" match
            // no test and leave the icon cleared.
            if (mListDocHistory.get(pos).getExtension().equalsIgnoreCase("png")) {
                Drawable res = mContext.getResources().getDrawable(R.mipmap.jpgicon);
                img_icon.setImageDrawable(res);
            }
            if (mListDocHistory.get(pos).getExtension().equalsIgnoreCase("pdf")) {
                Drawable res = mContext.getResources().getDrawable(R.mipmap.pdficon);
                img_icon.setImageDrawable(res);
            }
            // A "txt" extension gets docicon, whereas extensions containing "doc" get wordicon
            // above.
            if (mListDocHistory.get(pos).getExtension().equalsIgnoreCase("txt")) {
                Drawable res = mContext.getResources().getDrawable(R.mipmap.docicon);
                img_icon.setImageDrawable(res);
            }
        }

        @Override
        public void onClick(View v) {

        }
    }
}
