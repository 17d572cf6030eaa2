/*
 * Lists the attachment files of one seminar and, when a row's download icon is tapped, builds a
 * download URI and hands it to the owning fragment. The URI is the download endpoint plus the
 * seminar id and the URL-encoded file name. That URI and the raw file name go to
 * SeminarMySeminarListFragment.download, which handles the download itself. Rows show only the
 * file name. The click listener is attached once per holder in its constructor and finds the item
 * through getAdapterPosition at tap time.
 */
package com.galnevo.converge.adapter;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.SeminarAttachment;
import com.galnevo.converge.fragment.SeminarMySeminarListFragment;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;

import java.util.List;

public class SeminarDownloadAdapter extends RecyclerView.Adapter<SeminarDownloadAdapter.UpcomingListViewHolder> {


    private final String TAG = SeminarDownloadAdapter.class.getSimpleName();
    private Context mContext;
    private LayoutInflater inflater;
    private List<SeminarAttachment> mList;
    private SessionManagement mSession;

    /**
     * Seminar id placed in every download path. It is inserted as given, without encoding.
     */
    private String mSeminarId;
    Dialog mProgressDialog;
    SeminarMySeminarListFragment mfragment;

    public SeminarDownloadAdapter(Context context,String mSeminarId, List<SeminarAttachment> mList, SeminarMySeminarListFragment mfragment) {
        this.mContext = context;
        this.mList = mList;
        this.mfragment = mfragment;
        this.mSeminarId = mSeminarId;
    }

    @Override
    public UpcomingListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // viewType is the row layout id from getItemViewType, so this inflates that layout with a
        // cached inflater and no parent.
        return new SeminarDownloadAdapter.UpcomingListViewHolder(inflater.inflate(viewType, null, false));

    }

    @Override
    public void onBindViewHolder(UpcomingListViewHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        // A null attachment list shows zero rows.
        if (mList == null) return 0;
        else {
            return mList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.adapter_seminar_download;
    }

    public class UpcomingListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txt_name;
        ImageView img_download;

        public UpcomingListViewHolder(View itemView) {
            super(itemView);
            img_download = itemView.findViewById(R.id.img_dialog_seminar_dowload);
            txt_name = itemView.findViewById(R.id.txt_dialog_seminar_dowload_Name);
            // Only the download icon gets the listener. Tapping the file name does nothing.
            img_download.setOnClickListener(this);
        }


        private void update(final int position) {


            txt_name.setText(mList.get(position).getFilename());


        }

        @Override
        public void onClick(View view) {
                // Read at tap time, so the item matches the row's current place in the list, not
                // the position it had when it was bound.
                int position = getAdapterPosition();

                if(view.getId() == R.id.img_dialog_seminar_dowload){

                    // Uri.encode percent-encodes the file name so spaces or slashes stay inside
                    // one path segment. For example, "week 1.pdf" becomes "week%201.pdf".
                    Uri uri =  Uri.parse("https://files.example/app/admin/downloadpdf/" + mSeminarId + "/" + Uri.encode(mList.get(position).getFilename()));
                    Constant.log(TAG, "URI " + uri.toString());
                    // The fragment gets the raw file name alongside the encoded URI.
                    mfragment.download(uri,mList.get(position).getFilename());
                }




        }
    }
}
