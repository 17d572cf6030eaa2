/*
 * Shows three fixed Q&A rows. Each row has a fixed HTML question, and the answer text is taken
 * from the layout, cut to 130 characters with a "Read more" tag. Tapping the answer shows it in
 * full, "add answer" asks the Q&A fragment to show its answer entry, and the comment icon has the
 * activity load the all-comments fragment. The session, activity and fragment passed to the
 * constructor are shared by these click handlers.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.ConnectWithStudentActivity;
import com.galnevo.converge.fragment.ConnectWithStudentAllCommentFragment;
import com.galnevo.converge.fragment.ConnectWithStudentQAFragment;
import com.galnevo.converge.util.SessionManagement;

import java.util.List;

public class ConnectWithStudentQAAdapter extends RecyclerView.Adapter<ConnectWithStudentQAAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private ConnectWithStudentActivity mActivity;
    private SessionManagement msession;
    private List<String> mList;
    ConnectWithStudentQAFragment mfragment;

    /**
     * Both the activity and the fragment are needed by the click handlers, so they must be
     * non-null before a row is tapped.
     */
    public ConnectWithStudentQAAdapter(Context context, SessionManagement msession, ConnectWithStudentActivity connectWithStudentActivity, ConnectWithStudentQAFragment connectWithStudentQAFragment) {
        mContext = context;
        this.msession=msession;
        mfragment=connectWithStudentQAFragment;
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
        return R.layout.adapter_connect_stud_qa;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout row;
        public TextView txt_ques,txt_ans,txt_add_ans;
        private LinearLayout ll_follow, ll_following;
        private ImageView img_comment;
        /**
         * Holds the answer exactly as inflated from the layout, so later truncation never shortens
         * the source text.
         */
        private String fullAns;

        public MyViewHolder(View v) {
            super(v);
            txt_ques = (TextView) v.findViewById(R.id.txt_ques);
            txt_ans = (TextView) v.findViewById(R.id.txt_ans);
            // This must be read before update first calls setText on txt_ans, or the truncated
            // HTML would be captured instead.
            fullAns = txt_ans.getText().toString();
            txt_add_ans = (TextView) v.findViewById(R.id.txt_add_ans);
            img_comment = (ImageView) v.findViewById(R.id.img_comment);
        }

        private void update(final int position) {

            // The question is fixed text in two font colors, rendered through Html.fromHtml, and
            // does not depend on position.
            txt_ques.setText(Html.fromHtml("<font color=#9FA7B3>Q. </font>"+"<font color=#6d737c>"+"In What Country are you planning to pursue your higher education?"+"</font>"));
            txt_add_ans.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the literal "Answer" to the fragment's showQA.
                    mfragment.showQA("Answer");
                }
            });
            img_comment.setOnClickListener(new View.OnClickListener() {

                public void onClick(final View view) {
                    // Each tap builds a new all-comments fragment from the stored session and
                    // activity.
                    mActivity.loadFragment(ConnectWithStudentAllCommentFragment.newInstance(msession,mActivity));
                }
            });

            // Kept in a final local so the click listener below can capture the full text.
            final String lessString = fullAns;
            String s = fullAns;
            // For example, a 200-character answer shows its first 130 characters, padding spaces
            // and a blue "Read more" tag parsed as HTML, and HTML rendering collapses the padding
            // spaces. An answer of 130 characters or fewer is set as plain text.
            if (s.length() > 130) {
                s = s.substring(0, 130) + "    ";
                s += "  <font color='#4A90E2'>" + ".....Read more" + "</font>";
                txt_ans.setText(Html.fromHtml(s));
            } else {
                txt_ans.setText(s);
            }
            // Click Listener
            txt_ans.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap replaces the text with the full plain answer. Nothing shortens it
                    // again until the row is rebound.
                    txt_ans.setText(lessString);
                }
            });
        }
    }
}
