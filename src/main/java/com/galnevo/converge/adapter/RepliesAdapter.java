/*
 * Binds replies to an article comment to rows that show the author name, date, comment text, an
 * ex-student badge and a profile picture. Each row is filled in update from the list item at its
 * position. Authors whose mentor flag is "1" get a red, smaller " (Mentor)" suffix after their
 * name. Profile pictures load through Glide with the app icon as placeholder and error image. Rows
 * without a picture are reset, so a recycled row does not keep an earlier image.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galnevo.converge.R;
import com.galnevo.converge.dataset.ArticleComment;
import com.galnevo.converge.util.Constant;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RepliesAdapter extends RecyclerView.Adapter<RepliesAdapter.CommentsViewHolder>
{
    private Context mContext;
    private LayoutInflater inflater;
    List<ArticleComment> mPackageList;


    public RepliesAdapter(Context context_user, List<ArticleComment> mPackageList)
    {
        this.mContext = context_user;
        this.mPackageList = mPackageList;
    }

    @Override
    public CommentsViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType)
    {
        if (inflater == null)
            inflater = LayoutInflater.from(parent.getContext());
        // The view type is the layout resource id from getItemViewType, inflated as is.
        View view = inflater.inflate(viewType, parent, false);
        return new RepliesAdapter.CommentsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CommentsViewHolder holder, final int position)
    {
        holder.update(position);
    }

    @Override
    public int getItemCount()
    {
        return mPackageList==null ? 0: mPackageList.size();
    }

    @Override
    public int getItemViewType(int pos)
    {
        return R.layout.adapter_replies;
    }

    public class CommentsViewHolder extends RecyclerView.ViewHolder
    {
        TextView txt_uname,txt_comment,txt_datetime, txt_reply, txt_viewreplies;
        CircleImageView profile_image;
        ImageView img_ex_student_icon;

        public CommentsViewHolder(View itemView) {
            super(itemView);

            txt_uname = (TextView)itemView.findViewById(R.id.txt_uname);
            txt_comment = (TextView) itemView.findViewById(R.id.txt_comment);
            txt_datetime = (TextView) itemView.findViewById(R.id.txt_datetime);
            profile_image = (CircleImageView) itemView.findViewById(R.id.profile_image);
            img_ex_student_icon = (ImageView) itemView.findViewById(R.id.img_ex_student_icon);

        }

        public void update(final int position)
        {
            // Any exception while binding is logged and the rest of this row is left as it was.
            try{
                SpannableStringBuilder spannableString = new SpannableStringBuilder();
                spannableString.append(mPackageList.get(position).getUsername());

                // The suffix is colored red and sized to a fixed pixel dimension across its whole
                // length. It is built on every bind but shown only when the author is a mentor.
                SpannableString spanString = new SpannableString(" (Mentor)");
                spanString.setSpan(new ForegroundColorSpan(Color.RED),0,spanString.length(), 0);
                spanString.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.zm_ui_kit_text_size_12sp)),0,spanString.length(), 0);
                spannableString.append(spanString);
                // Comparing from the literal side means a null flag counts as not a mentor instead
                // of throwing.
                if("1".equalsIgnoreCase(mPackageList.get(position).getIs_mentor())) {
                    txt_uname.setText(spannableString, TextView.BufferType.SPANNABLE);
                }
                else {
                    txt_uname.setText(mPackageList.get(position).getUsername());
                }

                txt_datetime.setText(mPackageList.get(position).getDate());
                // The stored comment is passed through Constant.receiveEncyptedComment before it
                // is shown.
                txt_comment.setText(Constant.receiveEncyptedComment(mPackageList.get(position).getComment()));
                // A null ex-student flag throws here. This inner catch keeps that from skipping
                // the profile picture below, and the badge keeps whatever visibility the recycled
                // view last had.
                try{
                    if(mPackageList.get(position).getIs_exstudent().equalsIgnoreCase("1")){
                        img_ex_student_icon.setVisibility(View.VISIBLE);
                    }
                    else{
                        img_ex_student_icon.setVisibility(View.GONE);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                // TextUtils.isEmpty also treats null as empty, so any picture value with at least
                // one character goes to Glide.
                if(mPackageList.get(position).getProfilePicture()!=null
                        && !TextUtils.isEmpty(mPackageList.get(position).getProfilePicture())) {
                    RequestOptions requestOptions = new RequestOptions()
                            .placeholder(R.mipmap.app_icon)
                            .error(R.mipmap.app_icon);
                    Glide.with(mContext).load(mPackageList.get(position).getProfilePicture())
                            .apply(requestOptions)
                            .into(profile_image);
                }
                else {
                    // Clearing cancels any load still pending for this recycled view, so an
                    // earlier row's picture cannot replace the app icon set next.
                    Glide.with(mContext).clear(profile_image);
                    profile_image.setImageResource(R.mipmap.app_icon);
                }

            }catch (Exception e){e.printStackTrace();}
        }
    }

}
