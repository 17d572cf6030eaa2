/*
 * Shows group chat search results, one row per message, with the sender name, a converted time and
 * the text. The text is labelled "Question: " for chat type "0" and "Answer: " otherwise. Each
 * bind first sets the raw message, then highlightSearchtext replaces it with the decoded text and
 * bolds the first case-insensitive occurrence of the query held statically in
 * GroupChatBoxSearchActivity.searchedText. Tapping a row passes the message's machine id to the
 * hosting GroupChatBoxSearchActivity through sendData, so the adapter's context must be that
 * activity.
 */
package com.galnevo.converge.adapter.Group;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.Group.GroupChatBoxSearchActivity;
import com.galnevo.converge.dataset.Group.GroupChatData;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.TimeZoneConvert;

import java.util.List;
import java.util.Locale;

public class GroupChatSearchListAdapter extends RecyclerView.Adapter<GroupChatSearchListAdapter.MessageViewHolder> {

    private Context mContext;
    private List<GroupChatData> mMessageList;
    private LayoutInflater inflater;
    private int lastPosition = -1;


    public GroupChatSearchListAdapter(Context c, List<GroupChatData> packagesList) {

        this.mContext = c;
        this.mMessageList = packagesList;

    }

    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        // Inflating against the parent without attaching keeps the layout parameters declared in
        // the row's XML.
        return new MessageViewHolder(inflater.inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(final MessageViewHolder holder, final int position) {

        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.bottomslide);
        lastPosition = holder.update(animation, position, lastPosition);

    }


    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read without a check.
        return mMessageList.size();
    }

    @Override
    public int getItemViewType(final int position) {

        // One layout for every row; the id is also the resource inflated in onCreateViewHolder.
        return R.layout.item_group_message_search;

    }
    
    private void highlightSearchtext(TextView textView, int pos){
        String content = null;

        // Messages containing a closing paragraph tag are decoded and then rendered with
        // Html.fromHtml. Appending the result to the label turns it into a plain String, so only
        // the text survives, without styling.
        if(mMessageList.get(pos).getGrChat().contains("</p>")){

            String gchat = mMessageList.get(pos).getGrChat();

            String gchat2 = Constant.receiveEncyptedComment(gchat);

            if(mMessageList.get(pos).getChatType().equalsIgnoreCase("0")){

                content ="Question: "+Html.fromHtml(gchat2);
            }
            else{

                content ="Answer: "+Html.fromHtml(gchat2);
            }

        }
        else{

            if(mMessageList.get(pos).getChatType().equalsIgnoreCase("0")){

                // Plain messages are only decoded.
                content ="Question: "+Constant.receiveEncyptedComment(mMessageList.get(pos).getGrChat());

            }
            else{

                content ="Answer: "+Constant.receiveEncyptedComment(mMessageList.get(pos).getGrChat());

            }
        }




        // With no query the method returns before setting any text, so the row keeps the undecoded
        // text set by update.
        if (GroupChatBoxSearchActivity.searchedText == null || GroupChatBoxSearchActivity.searchedText.isEmpty())
            return;

        // Both strings are lower-cased with the same fixed locale, so the match ignores case
        // whatever the device language; only the first hit is used. Example: content "Question:
        // Hello world" and query "WORLD" give startPos 16 and endPos 21.
        int startPos = content.toLowerCase(Locale.US).indexOf(GroupChatBoxSearchActivity.searchedText.toLowerCase(Locale.US));
        int endPos = startPos + GroupChatBoxSearchActivity.searchedText.length();

        if (startPos != -1)
        {
            Spannable spannable = new SpannableString(content);
            // A single empty state set matches every view state, so the colour is black in all
            // states. The span leaves family (null) and size (-1) unchanged and only makes the
            // match bold and black.
            ColorStateList blueColor = new ColorStateList(new int[][]{new int[]{}}, new int[]{Color.BLACK});
            TextAppearanceSpan highlightSpan = new TextAppearanceSpan(null, Typeface.BOLD, -1, blueColor, null);
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
            spannable.setSpan(highlightSpan, startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannable);
        }
        else {
            // Without a match the decoded text is shown unhighlighted.
            textView.setText(content);
        }
    }



    public class MessageViewHolder extends RecyclerView.ViewHolder {


        TextView text_time, text_message, txt_name;
        RelativeLayout rl_main;

        public MessageViewHolder(View itemView) {
            super(itemView);

            try {

                txt_name = (TextView) itemView.findViewById(R.id.txt_name);

                text_time = (TextView) itemView.findViewById(R.id.text_time);

                text_message = (TextView) itemView.findViewById(R.id.text_message);

                rl_main = (RelativeLayout) itemView.findViewById(R.id.rl_main);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public int update(Animation animation, final int position, int lastPosition) {


            try {


                String createddate = "";

                try {

                    if (mMessageList.get(position).getCreatedDate() != null) {

                        // The stored date is normalised to UTC, converted back with
                        // convertUTCtoTimeZone, then formatted by Constant.getChatDate; a null
                        // date leaves the time blank.
                        String updatedTime = TimeZoneConvert.convertToUTC(mMessageList.get(position).getCreatedDate());
                        String newdate = TimeZoneConvert.convertUTCtoTimeZone(updatedTime);
                        createddate = Constant.getChatDate(newdate);
                    }

                    text_time.setText(createddate);
                } catch (Exception e) {

                    e.printStackTrace();
                }




                // A separate try block means a bad date does not stop the name and message from
                // being shown.
                try {

                    if (mMessageList.get(position).getChatType().equalsIgnoreCase("0")) {


                        txt_name.setText(mMessageList.get(position).getSenderName());
                        String message = "Question: "+ mMessageList.get(position).getGrChat();
                        text_message.setText(message);

                    } else{

                        txt_name.setText(mMessageList.get(position).getSenderName());
                        String message = "Answer: "+ mMessageList.get(position).getGrChat();
                        text_message.setText(message);

                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }


                // The listener keeps the bind-time position; the cast fails at tap time if the
                // context is not GroupChatBoxSearchActivity.
                rl_main.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        ((GroupChatBoxSearchActivity) mContext).sendData(mMessageList.get(position).getChatMachineId());


                    }
                });


                // Runs last so that its decoded, highlighted text overwrites the plain message set
                // above.
                highlightSearchtext(text_message, position);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return lastPosition;

        }

    }


}
