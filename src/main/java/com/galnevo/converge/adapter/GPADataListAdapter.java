/*
 * Lists a user's GPA records by education level, type and score, and routes each row's actions to
 * the owning GPAFormFragment. Edit and view open a GPAFormAddFragment through the fragment's
 * loadFragment, with arguments naming the record and saying whether it opens for view or edit.
 * Delete asks for confirmation and then calls removeDegree with the record's educational ids. A
 * record that already has a score opens only for viewing. For any usergroup other than "6", rows
 * show only the view icon.
 */
package com.galnevo.converge.adapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.GPAScore;
import com.galnevo.converge.fragment.GPAFormAddFragment;
import com.galnevo.converge.fragment.GPAFormFragment;
import com.galnevo.converge.util.SessionManagement;

import java.util.List;

public class GPADataListAdapter extends RecyclerView.Adapter<GPADataListAdapter.LoadArticleViewHolder> {

    private Context mContext;
    private List<GPAScore> mList;
    private LayoutInflater inflater;
    /**
     * The fragment whose usergroup, removeDegree and loadFragment the rows rely on.
     */
    private GPAFormFragment mfragment;
    private int selectedPosition = 0;
    /**
     * Passed on to every GPAFormAddFragment that the edit or view icon opens.
     */
    private SessionManagement mSession;


    public GPADataListAdapter(Context mContext, List<GPAScore> mList, SessionManagement mSession, GPAFormFragment mfragment) {
        this.mContext = mContext;
        this.mList = mList;
        this.mfragment = mfragment;
        this.mSession=mSession;
    }

    @NonNull
    @Override
    public GPADataListAdapter.LoadArticleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_gpa_list, parent, false);

        return new LoadArticleViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull LoadArticleViewHolder holder, int position) {
        holder.update(position);

    }


    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row shares one layout, and its resource id doubles as the view type.
        return R.layout.adapter_gpa_list;
    }

    public class LoadArticleViewHolder extends RecyclerView.ViewHolder {
        TextView txt_level, txt_type, txt_score;
        ImageView img_view;
        ImageButton img_edit, img_delete;

        RelativeLayout rl_row;

        public LoadArticleViewHolder(View itemView) {
            super(itemView);
            img_edit = (ImageButton) itemView.findViewById(R.id.img_edit);
            img_delete = (ImageButton) itemView.findViewById(R.id.img_delete);
            txt_level = (TextView) itemView.findViewById(R.id.txt_level_val);
            txt_type = (TextView) itemView.findViewById(R.id.txt_type_val);
            txt_score = (TextView) itemView.findViewById(R.id.txt_score_val);
            img_view = (ImageView) itemView.findViewById(R.id.img_view);
        }

        /**
         * Listeners are replaced on every bind, each capturing this bind's position, so taps act
         * on the record the holder currently shows.
         */
        public void update(final int position) {
            try {
                try {
                    // Delete is shown only for records with no score yet, and a null or empty
                    // score counts as none. For example, score "3.6" hides delete and score ""
                    // shows it.
                    if (mList.get(position).getScore() != null && !mList.get(position).getScore().isEmpty()){
                        img_delete.setVisibility(View.GONE);
                    }else{
                        img_delete.setVisibility(View.VISIBLE);
                    }
                }catch (NumberFormatException  e) {
                    e.printStackTrace();
                }

                // For any usergroup other than "6", edit and delete are hidden and view is shown,
                // overriding the score check above. For "6", the view icon keeps whatever
                // visibility the layout gives it.
                if(!mfragment.usergroup.equalsIgnoreCase("6")) {
                    img_delete.setVisibility(View.GONE);
                    img_edit.setVisibility(View.GONE);
                    img_view.setVisibility(View.VISIBLE);
                }

                img_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Dialog dialog = new Dialog(mContext);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        // Not cancelable, so only the two buttons below close the dialog.
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.dialog_delete_layout);
                        TextView txtHeader = dialog.findViewById(R.id.txt_header);
                        txtHeader.setText("Alert");
                        TextView txt_message=dialog.findViewById(R.id.txt_message);
                        txt_message.setVisibility(View.VISIBLE);
                        txt_message.setText("Are you sure you want to delete ?");
                        Button positiveBtn = dialog.findViewById(R.id.btn_positive);
                        positiveBtn.setText("Delete");
                        positiveBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Hands the record's educational ids to the fragment; the adapter
                                // does not remove the row from its own list.
                                mfragment.removeDegree(mList.get(position).getEducationalids());
                                dialog.dismiss();
                            }
                        });
                        Button negativeBtn = dialog.findViewById(R.id.btn_negative);
                        negativeBtn.setText("Cancel");
                        negativeBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        dialog.show();
                    }
                });

                img_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle args=new Bundle();
                        // The arguments carry the record's ids, GPA type and level name under the
                        // keys used here.
                        args.putString("educationalids",mList.get(position).getEducationalids());
                        args.putString("gpa_type",mList.get(position).getType());
                        args.putString("edu_level",mList.get(position).getEdname());

                        // From the edit icon, a scored record still opens in "view" mode; only
                        // unscored records open in "edit" mode.
                        if (mList.get(position).getScore() != null && !mList.get(position).getScore().isEmpty()){
                            args.putString("type","view");
                        }else{
                            args.putString("type","edit");
                        }

                        GPAFormAddFragment fragment=new GPAFormAddFragment(mSession,mfragment);
                        fragment.setArguments(args);
                        mfragment.loadFragment(fragment);
                    }
                });

                img_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle args=new Bundle();

                        args.putString("educationalids",mList.get(position).getEducationalids());
                        args.putString("gpa_type",mList.get(position).getType());
                        args.putString("edu_level",mList.get(position).getEdname());

                        // The view icon always opens in "view" mode, whatever the score.
                        args.putString("type","view");

                        GPAFormAddFragment fragment=new GPAFormAddFragment(mSession,mfragment);
                        fragment.setArguments(args);
                        mfragment.loadFragment(fragment);
                    }
                });

                // The texts are set after the listeners. Because the outer catch only logs, an
                // exception before this point leaves the holder showing its previous row's text.
                txt_level.setText(mList.get(position).getEdname());
                txt_score.setText(mList.get(position).getScore());
                txt_type.setText(mList.get(position).getType());

            } catch (Exception e) {
                // Any exception while binding is printed and swallowed, so the other rows still
                // bind.
                e.printStackTrace();
            }
        }
    }
}
