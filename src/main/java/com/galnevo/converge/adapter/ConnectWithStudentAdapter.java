/*
 * Shows a fixed list of three rows, one layout each, and reads no data list. Row 0 shows the
 * "following" block and hides the "follow" block, and rows 1 and 2 do the opposite.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.fragment.ConnectWithStudentHomeFragment;

import java.util.List;

public class ConnectWithStudentAdapter  extends RecyclerView.Adapter<ConnectWithStudentAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<String> mList;
    private ConnectWithStudentHomeFragment mFragment;
    public static String noOfSeats = "";
    public static int setSelected = -1;

    public ConnectWithStudentAdapter(Context context, ConnectWithStudentHomeFragment connectWithStudentHomeFragment) {
        mContext = context;
        // Only the context and fragment are stored; mList is never assigned here.
        mFragment=connectWithStudentHomeFragment;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        if (inflater == null) {
            inflater = LayoutInflater.from(viewGroup.getContext());
        }
        // Inflating with a null parent means the row root's layout_* attributes get no parent to
        // apply to.
        return new MyViewHolder(inflater.inflate(type, null,false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder viewholder, int i) {
        viewholder.update(i);
    }

    @Override
    public int getItemCount() {
      // The row count is fixed at three, whatever data exists.
      return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // A single layout serves as the only view type and is inflated directly by ID.
        return R.layout.adapter_connect_with_stud;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout row;
        public TextView txt_text;
        private LinearLayout ll_follow, ll_following;
        private ImageView img_select;

        public MyViewHolder(View v) {
            super(v);
            // Only the two follow blocks are looked up; the other holder fields stay null.
            ll_follow = v.findViewById(R.id.ll_follow);
            ll_following = v.findViewById(R.id.ll_following);
        }

        private void update(final int position) {

            // INVISIBLE keeps the hidden block's space, so both blocks take up room in every row.
            if (position == 0) {
                ll_following.setVisibility(View.VISIBLE);
                ll_follow.setVisibility(View.INVISIBLE);

            } else {
                ll_follow.setVisibility(View.VISIBLE);
                ll_following.setVisibility(View.INVISIBLE);
            }
        }
    }
}
