/*
 * Shows three rows of a fixed all-comments layout and binds nothing to them. The view holder looks
 * up no views and update sets nothing, so every row shows the layout's own content.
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

public class ConnectWithStudentAllCommentsAdapter extends RecyclerView.Adapter<ConnectWithStudentAllCommentsAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private ConnectWithStudentActivity mActivity;
    private SessionManagement msession;
    private List<String> mList;
    ConnectWithStudentQAFragment mfragment;

    /**
     * Only the context is stored; the activity, session, list and fragment fields stay null.
     */
    public ConnectWithStudentAllCommentsAdapter(Context context) {
        mContext = context;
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
        // The layout ID doubles as the only view type.
        return R.layout.adapter_connect_stud_all_comments;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout row;
        public TextView txt_ques,txt_ans,txt_add_ans;
        private LinearLayout ll_follow, ll_following;
        private ImageView img_comment;

        public MyViewHolder(View v) {
            super(v);
        }

        /**
         * Nothing is bound, so rows look identical at every position and after recycling.
         */
        private void update(final int position) {
        }
    }
}
