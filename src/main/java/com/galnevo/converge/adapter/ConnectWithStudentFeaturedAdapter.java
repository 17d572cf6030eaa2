/*
 * Shows three rows of a fixed featured layout. Tapping any row asks the host activity to load a
 * new Q&A fragment built from the session and activity given to the constructor. No per-row data
 * is read.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.ConnectWithStudentActivity;
import com.galnevo.converge.fragment.ConnectWithStudentQAFragment;
import com.galnevo.converge.util.SessionManagement;

import java.util.List;

public class ConnectWithStudentFeaturedAdapter extends RecyclerView.Adapter<ConnectWithStudentFeaturedAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<String> mList;
    private SessionManagement msession;
    private ConnectWithStudentActivity mActivity;

    /**
     * The session and activity are kept for the click handler; the activity must be non-null
     * before a row is tapped.
     */
    public ConnectWithStudentFeaturedAdapter(Context context, SessionManagement msession, ConnectWithStudentActivity connectWithStudentActivity) {
        mContext = context;
        this.msession=msession;
        mActivity=connectWithStudentActivity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        if (inflater == null) {
            inflater = LayoutInflater.from(viewGroup.getContext());
        }
        // A null parent means the row root's layout_* attributes are not applied against the
        // RecyclerView.
        return new MyViewHolder(inflater.inflate(type, null,false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder viewholder, int i) {
        viewholder.update(i);
    }

    @Override
    public int getItemCount() {
      // The row count is fixed at three.
      return 3;
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.adapter_connect_student_featured;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout row;
        public TextView txt_text;
        private LinearLayout ll_follow, ll_following;
        private ImageView img_select;

        public MyViewHolder(View v) {
            super(v);
           // Only the row container is looked up, since it is the single view the holder uses.
           row = (LinearLayout) v.findViewById(R.id.ll_row);
        }

        private void update(final int position) {
            // The listener is set on every bind, replacing the one from a previous binding.
            // position is not used, so every row opens the same screen.
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // Each tap builds a fresh fragment instance and hands it to the activity to
                    // show.
                    mActivity.loadFragment(ConnectWithStudentQAFragment.newInstance(msession,mActivity));
                }
            });
        }
    }
}
