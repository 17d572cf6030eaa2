/*
 * Shows the messages of one group channel as RecyclerView rows, using the Sendbird types
 * UserMessage, FileMessage and AdminMessage. getItemViewType sorts each message into own or other,
 * and then into text, image file, video file, plain file or admin. onCreateViewHolder inflates the
 * matching layout and holder. onBindViewHolder decides whether a date header is shown, then passes
 * the message, the shared Context and the adapter's listeners to that holder's bind. Rows come
 * from one list, mMessageList, whose index order is the row order; the adapter's add, insert,
 * delete, update and set methods change it and then call notifyDataSetChanged. Listeners and the
 * channel are read at bind time, so their setters should run before rows are bound.
 */
package com.galnevo.converge.groupchannel;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.DateUtils;
import com.galnevo.converge.util.ImageUtils;
import com.galnevo.converge.util.SyncManagerUtils;
import com.galnevo.converge.util.UrlPreviewInfo;
import com.galnevo.converge.widget.MessageStatusView;
import com.daimajia.swipe.SwipeLayout;
import com.sendbird.android.AdminMessage;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.FileMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.MessageMetaArray;
import com.sendbird.android.User;
import com.sendbird.android.UserMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the same literal that both user-message holders compare getCustomType() against. The
     * holders use the literal rather than this constant, so changing the constant alone does not
     * change how rows are drawn.
     */
    public static final String URL_PREVIEW_CUSTOM_TYPE = "url_preview";

    /**
     * These are the values getItemViewType returns and that onCreateViewHolder and
     * onBindViewHolder switch on. They only need to differ from each other and from -1, which
     * getItemViewType returns for a message of no known kind.
     */
    private static final int VIEW_TYPE_USER_MESSAGE_ME = 10;
    private static final int VIEW_TYPE_USER_MESSAGE_OTHER = 11;

    /**
     * getItemViewType chooses the image and video variants from the prefix of the MIME type.
     * onCreateViewHolder gives the video pair the same layouts and holders as plain files.
     */
    private static final int VIEW_TYPE_FILE_MESSAGE_ME = 20;
    private static final int VIEW_TYPE_FILE_MESSAGE_OTHER = 21;
    private static final int VIEW_TYPE_FILE_MESSAGE_IMAGE_ME = 22;
    private static final int VIEW_TYPE_FILE_MESSAGE_IMAGE_OTHER = 23;
    private static final int VIEW_TYPE_FILE_MESSAGE_VIDEO_ME = 24;
    private static final int VIEW_TYPE_FILE_MESSAGE_VIDEO_OTHER = 25;

    private static final int VIEW_TYPE_ADMIN_MESSAGE = 30;

    // Message text view of the most recently created OtherUserMessageHolder, used by highlight()
    private TextView messageText;

    /**
     * This is the backing list for every row: adapter position i is index i. onBindViewHolder
     * treats index i+1 as the message shown before index i when it compares dates, so addFirst
     * places a message ahead of all others in that order.
     */
    private List<BaseMessage> mMessageList = new ArrayList<>();

    /**
     * Supplies the resources and the image-loading context that every bind receives, and the
     * colour lookup in highlight.
     */
    private Context mContext;
    /**
     * May be null until setOnItemClickListener runs. Holders check it for null before attaching
     * tap handlers.
     */
    private OnItemClickListener mItemClickListener;
    /**
     * The reveal listeners call this without a null check, so it must be set before a user swipes
     * a row that is not a reply.
     */
    private OnItemLongClickListener mItemLongClickListener;
    /**
     * MyUserMessageHolder checks this for null. The own file and own image holders call it
     * directly when the delete area is tapped.
     */
    private onDelete mOnDelete;

    /**
     * Set by setChannel. markAllMessagesAsRead skips the server call while it is still null.
     */
    private GroupChannel mChannel;

    /**
     * Marks the channel read when one is set. It then rebinds every row, so any state that holders
     * draw from the messages is refreshed.
     */
    public void markAllMessagesAsRead() {
        if (mChannel != null) {
            mChannel.markAsRead();
        }

        // This runs even when mChannel is null, so callers always get a full rebind.
        notifyDataSetChanged();
    }

    /**
     * Holders call these methods from a tap on the row surface (or the whole item view in some
     * file holders), passing the message already cast to its concrete type.
     */
    interface OnItemClickListener {
        void onUserMessageItemClick(UserMessage message);

        void onFileMessageItemClick(FileMessage message);

        void onAdminMessageItemClick(AdminMessage message);

    }

    /**
     * Passes the current list and the message to SyncManagerUtils.getIndexOfMessagereplay and
     * returns the index that helper finds in this list, which the caller can use as an adapter
     * position.
     */
    public int replyprompt(BaseMessage message){
        return SyncManagerUtils.getIndexOfMessagereplay(mMessageList, message);
    }

    /**
     * Looks up the given string in the current list through SyncManagerUtils.getIndexOfPinMessage
     * and returns the resulting index unchanged.
     */
    public int pinMessageGo(String st){
        return SyncManagerUtils.getIndexOfPinMessage(mMessageList, st);
    }
    /**
     * The own text, own file and own image rows call this when their delete control is tapped.
     * File rows also use onUserMessageItemDelete, passing a FileMessage as the BaseMessage.
     */
    interface onDelete {
        void onUserMessageItemDelete(BaseMessage message);

    }


    /**
     * Colours the adapter-level messageText view with R.color.red from mContext's resources. At
     * least one OtherUserMessageHolder must have been constructed first; otherwise that field is
     * still null.
     */
    public void highlight(int i) {

        messageText.setBackgroundColor(mContext.getResources().getColor(R.color.red));

    }

    /**
     * Returns the number of messages in mMessageList, which is the same value as getItemCount.
     */
    public int getMessageList() {
        return mMessageList.size();
    }

    /**
     * Holders call the message variants from SwipeLayout reveal listeners, not from long presses.
     * Revealing the leave_group child of a non-reply row reports that row's message and the
     * position that was passed to bind.
     */
    interface OnItemLongClickListener {
        void onUserMessageItemLongClick(UserMessage message, int position);

        void onUserMessageItemLongClickPin(UserMessage message, int position);

        void onFileMessageItemLongClick(FileMessage message, int position);

        void onAdminMessageItemLongClick(AdminMessage message);

    }

    /**
     * This is the common base of every holder. It owns the date header that onBindViewHolder
     * switches on or off through the isNewDay flag.
     */
    private class BaseViewHolder extends RecyclerView.ViewHolder {

        private TextView dateText;

        public BaseViewHolder(View itemView) {
            super(itemView);
            // BaseViewHolder.bind dereferences this view, so each layout inflated for a holder
            // needs a view with the id text_group_chat_date.
            dateText = (TextView) itemView.findViewById(R.id.text_group_chat_date);
        }

        /**
         * When showDate is true, the header shows the message's creation date. When it is false,
         * the header is set to GONE so it takes no space, rather than INVISIBLE.
         */
        void bind(BaseMessage message, boolean showDate) {
            if (showDate) {
                dateText.setVisibility(View.VISIBLE);

                dateText.setText(DateUtils.formatDate(message.getCreatedAt()));
            } else {
                dateText.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Row for the current user's text messages. It adds a delete icon, a quoted-parent card, a URL
     * preview block, an optional thumbnail for image or preview replies, and a left-edge swipe
     * that reports the message.
     */
    private class MyUserMessageHolder extends BaseViewHolder {

        TextView messageText;
        TextView timeText;
        MessageStatusView messageStatusView;
        ImageView ivDelete;
        CardView card_group_chat_messageparent;
        TextView text_group_chat_nicknameparent, text_group_chat_messageparent;
        ViewGroup urlPreviewContainer;
        TextView urlPreviewTitleText;
        TextView urlPreviewDescriptionText;
        ImageView urlPreviewMainImageView, fileThumbnailImage;
        SwipeLayout sample2;

        MyUserMessageHolder(View itemView) {
            super(itemView);
            messageText = (TextView) itemView.findViewById(R.id.text_group_chat_message);
            timeText = (TextView) itemView.findViewById(R.id.text_group_chat_time);
            messageStatusView = (MessageStatusView) itemView.findViewById(R.id.message_status_group_chat);
            ivDelete = (ImageView) itemView.findViewById(R.id.ivDelete);
            card_group_chat_messageparent = (CardView) itemView.findViewById(R.id.card_group_chat_messageparent);
            text_group_chat_nicknameparent = itemView.findViewById(R.id.text_group_chat_nicknameparent);
            text_group_chat_messageparent = itemView.findViewById(R.id.text_group_chat_messageparent);
            urlPreviewContainer = (ViewGroup) itemView.findViewById(R.id.url_preview_container);
            urlPreviewTitleText = (TextView) itemView.findViewById(R.id.text_url_preview_title);
            urlPreviewDescriptionText = (TextView) itemView.findViewById(R.id.text_url_preview_description);
            urlPreviewMainImageView = (ImageView) itemView.findViewById(R.id.image_url_preview_main);
            sample2 = (SwipeLayout) itemView.findViewById(R.id.swipeview);
            fileThumbnailImage = (ImageView) itemView.findViewById(R.id.fileThumbnailImage);


        }

        /**
         * The steps run in this order: the date header, mention replacement, time, swipe setup,
         * body text, parent card, URL preview, reply thumbnail, and then the listeners. Each
         * visibility is reset before its branch, so a rebind of the same holder does not keep
         * views shown for an earlier message.
         */
        void bind(final Context context, final UserMessage message, GroupChannel channel, final boolean isContinuous, boolean isNewDay, final OnItemClickListener listener, onDelete delete, final OnItemLongClickListener longClickListener, final int position) {
            super.bind(message, isNewDay);
            String textMessage = message.getMessage();

            List<User> mentionedUser = message.getMentionedUsers();

            // Mentioned user ids are replaced with nicknames in the displayed copy only. For
            // example, "hi @42" with user 42 nicknamed "nick" becomes "hi @nick". The message
            // object itself is not changed.
            for (User user : mentionedUser) {

                textMessage = textMessage.replace("@" + user.getUserId(), "@" + user.getNickname());
                Constant.log("nmannana",textMessage);
            }
            timeText.setText(DateUtils.formatTimeWithMarker(message.getCreatedAt()));
            // LayDown mode keeps the hidden view still under the surface while the surface slides.
            // Only the left edge is given a drag target, the child tagged "Bottom2", and right
            // swipes are off.
            sample2.setShowMode(SwipeLayout.ShowMode.LayDown);
            sample2.setRightSwipeEnabled(false);
            sample2.addDrag(SwipeLayout.DragEdge.Left, sample2.findViewWithTag("Bottom2"));
            // The null check guards the truncation below, which reads the nickname-substituted
            // textMessage rather than the raw message.
            if (message.getMessage() != null) {
                // Bodies longer than 850 characters are cut. A 1000-character text keeps
                // characters 0 to 849, then four spaces, then a coloured "...Read more" suffix; a
                // text of exactly 850 characters is shown in full.
                if (textMessage.length() > 850) {
                    String str = textMessage.substring(0, 850) + "    ";

                    // Html.escapeHtml turns any markup in the user's own text into literal
                    // characters. Only the appended font tag is read as HTML by Html.fromHtml.
                    String html = Html.escapeHtml(str) + "<font color='#4D98EE'>"+"...Read more"+"</font>";
                    messageText.setText(Html.fromHtml(html),TextView.BufferType.SPANNABLE);

                } else {
                    messageText.setText(textMessage);

                }
            }

            // The parent card is hidden first, then shown only when the message carries non-empty
            // parent text.
            card_group_chat_messageparent.setVisibility(View.GONE);
            if (message.getParentMessageText() != null && message.getParentMessageText().length() > 0) {
                try {


                    card_group_chat_messageparent.setVisibility(View.VISIBLE);
                    text_group_chat_messageparent.setText(message.getParentMessageText());
                    try {
                        // The quoted sender's name comes from the first value of the
                        // "sender_username" meta array. An empty array or empty value list throws
                        // here; the catch leaves the nickname view with its previous text.
                        final List<MessageMetaArray> sender_username = message.getMetaArrays(Collections.singleton("sender_username"));
                        String sender_username1 = sender_username.get(0).getValue().get(0);
                        text_group_chat_nicknameparent.setText(sender_username1);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            // Puts the default plain-text layout back before the custom-type check, so a holder
            // bound before to a preview does not keep the preview visible.
            urlPreviewContainer.setVisibility(View.GONE);
            messageText.setVisibility(View.VISIBLE);
            Constant.log("message.getCustomType()",message.getCustomType());
            // For a url_preview message, the preview block replaces the body: the message text
            // becomes the title, and the description and image come from the JSON in getData().
            if (message.getCustomType().equals("url_preview") ) {
                try {
                    messageText.setVisibility(View.GONE);
                    urlPreviewContainer.setVisibility(View.VISIBLE);

                    urlPreviewTitleText.setText(message.getMessage());
                    urlPreviewTitleText.setTextColor(context.getResources().getColor(R.color.tags));

                    // The visibility switch above has already happened when this parse runs. A
                    // JSONException therefore leaves the container visible with only the title
                    // filled in.
                    UrlPreviewInfo info = new UrlPreviewInfo(message.getData());

                    urlPreviewDescriptionText.setText(info.getDescription());
                    urlPreviewTitleText.setTextColor(context.getResources().getColor(R.color.tags));

                    // The main preview image loads only for a non-null, non-empty URL; otherwise
                    // its view is set to GONE.
                    if (info.getImageUrl() != null && !info.getImageUrl().isEmpty()) {
                         ImageUtils.displayImageFromUrl(context, info.getImageUrl(), urlPreviewMainImageView);

                    }else {
                        urlPreviewMainImageView.setVisibility(View.GONE);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // preview_reply data is a JSON object that must have both "url_image" and
            // "sender_username". getString throws JSONException if either key is missing, and the
            // catch logs it and skips the rest of the branch.
            if (message.getCustomType().equals("preview_reply")) {

                try{

                    JSONObject obj = new JSONObject(message.getData());
                    final String imageUrl = obj.getString("url_image");
                    String nicknameparent = obj.getString("sender_username");

                    text_group_chat_nicknameparent.setText(nicknameparent);
                    fileThumbnailImage.setVisibility(View.VISIBLE);
                    ImageUtils.displayImageFromUrl(context, imageUrl, fileThumbnailImage);
                    text_group_chat_messageparent.setText(message.getParentMessageText());



                } catch (JSONException e) {
                    e.printStackTrace();

                    Constant.log("nskjxnbkjsbkkkkkkkk",e.toString());
                }
            } else if (message.getCustomType().equals("image_reply")) {
                try {
                    JSONObject obj = new JSONObject(message.getData());
                    final String imageUrlhd = obj.getString("url_image");
                    String nicknamehd = obj.getString("sender_username");

                    text_group_chat_nicknameparent.setText(nicknamehd);
                    text_group_chat_messageparent.setText("Photo");
                    fileThumbnailImage.setVisibility(View.VISIBLE);
                    ImageUtils.displayImageFromUrl(context, imageUrlhd, fileThumbnailImage);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // Messages of any other custom type get no reply thumbnail.
                fileThumbnailImage.setVisibility(View.GONE);
            }
            Constant.log("nnnn",message.getCustomType());
            // The tap handler goes on the SwipeLayout's surface view, the part that slides, so
            // taps on the revealed area underneath do not report a click.
            if (listener != null) {
                sample2.getSurfaceView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onUserMessageItemClick(message);
                    }
                });
            }
            // When a delete listener is set, the delete icon reports this message to it.
            if (delete != null) {
                ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        delete.onUserMessageItemDelete(message);
                    }
                });
            }
            // A parent id of 0 marks a message that is not itself a reply. Only such messages get
            // the reveal listener; for replies, both swipe directions are switched off.
            if (message.getParentMessageId() == 0) {
                sample2.addRevealListener(R.id.leave_group, new SwipeLayout.OnRevealListener() {
                    @Override
                    public void onReveal(View child, SwipeLayout.DragEdge edge, float fraction, int distance) {


                        // Revealing the leave_group child reports the message and its bind-time
                        // position to the long-click listener. The layout is then closed again, so
                        // the row springs back after the swipe.
                        longClickListener.onUserMessageItemLongClick(message, position);
                        sample2.close();

                    }
                });

            } else {
                sample2.setRightSwipeEnabled(false);
                sample2.setLeftSwipeEnabled(false);

            }
            // Returning true consumes the long press on the surface, so it triggers no other
            // handling and no callback goes out from here.
            sample2.getSurfaceView().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    return true;
                }
            });

        }
    }

    /**
     * Row for text messages from other users. It works like MyUserMessageHolder but adds the
     * sender's nickname and has no delete control.
     */
    private class OtherUserMessageHolder extends BaseViewHolder {

        TextView messageText;
        TextView timeText;
        TextView nicknameText;
        CardView card_group_chat_messageparent;
        TextView text_group_chat_nicknameparent, text_group_chat_messageparent;
        ViewGroup urlPreviewContainer;
        TextView urlPreviewTitleText;
        TextView urlPreviewDescriptionText;
        ImageView urlPreviewMainImageView, fileThumbnailImage, ivTriangle;
        CardView rr_admin;
        SwipeLayout sample2;

        public OtherUserMessageHolder(View itemView) {

            super(itemView);
            messageText = (TextView) itemView.findViewById(R.id.text_group_chat_message);
            // Each new holder of this type overwrites the adapter's messageText field. highlight
            // therefore always colours the view of the holder constructed last, whichever row that
            // holder is bound to now.
            ChatAdapter.this.messageText = messageText;
            timeText = (TextView) itemView.findViewById(R.id.text_group_chat_time);
            nicknameText = (TextView) itemView.findViewById(R.id.text_group_chat_nickname);
            card_group_chat_messageparent = itemView.findViewById(R.id.card_group_chat_messageparent);
            text_group_chat_nicknameparent = itemView.findViewById(R.id.text_group_chat_nicknameparent);
            text_group_chat_messageparent = itemView.findViewById(R.id.text_group_chat_messageparent);
            urlPreviewContainer = (ViewGroup) itemView.findViewById(R.id.url_preview_container);
            urlPreviewTitleText = (TextView) itemView.findViewById(R.id.text_url_preview_title);
            urlPreviewDescriptionText = (TextView) itemView.findViewById(R.id.text_url_preview_description);
            urlPreviewMainImageView = (ImageView) itemView.findViewById(R.id.image_url_preview_main);
            fileThumbnailImage = (ImageView) itemView.findViewById(R.id.fileThumbnailImage);
            ivTriangle = (ImageView) itemView.findViewById(R.id.ivTriangle);
            rr_admin = (CardView) itemView.findViewById(R.id.card_group_chat_message);
            sample2 = (SwipeLayout) itemView.findViewById(R.id.swipeview);


        }

        /**
         * Unlike the own-message bind, this one does not replace mention ids, so mentions appear
         * as "@" followed by the raw user id.
         */
        void bind(final Context context, final UserMessage message, GroupChannel channel, boolean isContinuous, boolean isNewDay, final OnItemClickListener listener, final OnItemLongClickListener longClickListener, final int position) {
            super.bind(message, isNewDay);
            String textMessage1 = message.getMessage();
            sample2.setShowMode(SwipeLayout.ShowMode.LayDown);
            sample2.setRightSwipeEnabled(false);
            sample2.addDrag(SwipeLayout.DragEdge.Left, sample2.findViewWithTag("Bottom2"));
            // Both branches set the same nickname, so the sender's nickname is shown whatever
            // isContinuous is.
            if (isContinuous) {
                nicknameText.setVisibility(View.VISIBLE);
                nicknameText.setText(message.getSender().getNickname());


            } else {


                nicknameText.setVisibility(View.VISIBLE);
                nicknameText.setText(message.getSender().getNickname());


            }
            if (message.getMessage() != null) {
                // The same 850-character cut as for own messages, but it rewrites textMessage1.
                // The url_preview title below then shows the cut text with its four trailing
                // spaces, without the "...Read more" suffix.
                if (textMessage1.length() > 850) {
                    textMessage1 = textMessage1.substring(0, 850) + "    ";

                    String html = Html.escapeHtml(textMessage1) + "<font color='#4D98EE'>"+"...Read more"+"</font>";
                    messageText.setText(Html.fromHtml(html),TextView.BufferType.SPANNABLE);


                } else {
                    messageText.setText(textMessage1);

                }
            }

            timeText.setText(DateUtils.formatTimeWithMarker(message.getCreatedAt()));
            // The parent card is hidden first and shown only when non-empty parent text exists.
            // The quoted sender comes from the first "sender_username" meta value, and a missing
            // value is caught and leaves the old text.
            card_group_chat_messageparent.setVisibility(View.GONE);
            if (message.getParentMessageText() != null && message.getParentMessageText().length() > 0) {

                card_group_chat_messageparent.setVisibility(View.VISIBLE);
                text_group_chat_messageparent.setText(message.getParentMessageText());
                try {


                    final List<MessageMetaArray> sender_username = message.getMetaArrays(Collections.singleton("sender_username"));
                    String sender_username1 = sender_username.get(0).getValue().get(0);
                    text_group_chat_nicknameparent.setText(sender_username1);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            Constant.log("nnnn",message.getCustomType());

            // image_reply reads "url_image" and "sender_username" from the JSON in getData(). The
            // parent line is set to "Photo" only after the image load has been started.
            if (message.getCustomType().equals("image_reply")) {
                try {
                    JSONObject obj = new JSONObject(message.getData());
                    final String imageUrlhd = obj.getString("url_image");
                    String nicknamehd = obj.getString("sender_username");

                    text_group_chat_nicknameparent.setText(nicknamehd);
                    fileThumbnailImage.setVisibility(View.VISIBLE);
                    ImageUtils.displayImageFromUrl(context, imageUrlhd, fileThumbnailImage);


                    text_group_chat_messageparent.setText("Photo");
                } catch (JSONException e) {
                    e.printStackTrace();

                    Constant.log("nskjxnbkjsbkkkkkkkk",e.toString());
                }
            }
            // preview_reply uses the same JSON keys but keeps the real parent text. Both branches
            // are plain if statements; since a custom type equals at most one of these literals,
            // at most one of them runs.
            if (message.getCustomType().equals("preview_reply")) {

                try{

                JSONObject obj = new JSONObject(message.getData());
                final String imageUrl = obj.getString("url_image");
                String nicknameparent = obj.getString("sender_username");

                text_group_chat_nicknameparent.setText(nicknameparent);
                fileThumbnailImage.setVisibility(View.VISIBLE);
                ImageUtils.displayImageFromUrl(context, imageUrl, fileThumbnailImage);

                text_group_chat_messageparent.setText(message.getParentMessageText());



                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            // This reset runs after the reply branches because it only touches the preview block
            // and the body. A url_preview message hides the body, while the thumbnail state set
            // above stays in place.
            urlPreviewContainer.setVisibility(View.GONE);
            messageText.setVisibility(View.VISIBLE);
            if (message.getCustomType().equals("url_preview")) {
                try {

                    messageText.setVisibility(View.GONE);
                    urlPreviewContainer.setVisibility(View.VISIBLE);
                    urlPreviewTitleText.setText(textMessage1);
                    urlPreviewTitleText.setTextColor(context.getResources().getColor(R.color.tags));
                    UrlPreviewInfo info = new UrlPreviewInfo(message.getData());


                    urlPreviewDescriptionText.setText(info.getDescription());

                    if (info.getImageUrl() != null && !info.getImageUrl().isEmpty()) {
                         ImageUtils.displayImageFromUrl(context, info.getImageUrl(), urlPreviewMainImageView);

                    }else {
                        urlPreviewMainImageView.setVisibility(View.GONE);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }


            if (listener != null) {
                sample2.getSurfaceView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onUserMessageItemClick(message);
                    }
                });
            }
            // A non-reply message can be swiped from the left edge to report it to the long-click
            // listener. A reply has both swipe directions switched off.
            if (message.getParentMessageId() == 0) {
                sample2.addRevealListener(R.id.leave_group, new SwipeLayout.OnRevealListener() {
                    @Override
                    public void onReveal(View child, SwipeLayout.DragEdge edge, float fraction, int distance) {

                        longClickListener.onUserMessageItemLongClick(message, position);
                        sample2.close();
                    }
                });

            } else {
                sample2.setRightSwipeEnabled(false);
                sample2.setLeftSwipeEnabled(false);

            }

        }
    }

    /**
     * Row for another user's video: time, nickname, a profile image view and the first thumbnail.
     * It has no swipe and no click handling.
     */
    private class OtherVideoFileMessageHolder extends BaseViewHolder {
        TextView timeText;
        ImageView fileThumbnailImage;
        TextView nicknameText;
        ImageView profileImage;

        public OtherVideoFileMessageHolder(View itemView) {
            super(itemView);

            timeText = (TextView) itemView.findViewById(R.id.text_group_chat_time);
            nicknameText = (TextView) itemView.findViewById(R.id.text_group_chat_nickname);
            fileThumbnailImage = (ImageView) itemView.findViewById(R.id.image_group_chat_file_thumbnail);
            profileImage = (ImageView) itemView.findViewById(R.id.image_group_chat_profile);
        }

        /**
         * In the continuous case, the profile image and nickname are hidden so consecutive rows
         * from one sender stay compact. Otherwise the nickname is shown, and the profile picture
         * is loaded into the image view, which is still set to GONE.
         */
        void bind(Context context, final FileMessage message, GroupChannel channel, boolean isNewDay, boolean isContinuous, final OnItemClickListener listener) {
            super.bind(message, isNewDay);

            timeText.setText(DateUtils.formatTime(message.getCreatedAt()));

            if (isContinuous) {
                profileImage.setVisibility(View.GONE);


                nicknameText.setVisibility(View.GONE);
            } else {

                profileImage.setVisibility(View.GONE);
                ImageUtils.displayRoundImageFromUrl(context, message.getSender().getProfileUrl(), profileImage);

                nicknameText.setVisibility(View.VISIBLE);
                nicknameText.setText(message.getSender().getNickname());


            }

            ArrayList<FileMessage.Thumbnail> thumbnails = (ArrayList<FileMessage.Thumbnail>) message.getThumbnails();

            // Only the first thumbnail is used. With no thumbnails, the image view keeps whatever
            // it showed before.
            if (thumbnails.size() > 0) {
                ImageUtils.displayImageFromUrl(context, thumbnails.get(0).getUrl(), fileThumbnailImage);
            }
        }
    }

    /**
     * Row for another user's non-image file, and also for another user's video. It shows the
     * sender's nickname, the file name, the time and a swipe-to-report surface.
     */
    private class OtherFileMessageHolder extends BaseViewHolder {
        CardView card_group_chat_messageparent;
        TextView text_group_chat_messageparent;
        TextView text_group_chat_nicknameparent;
        TextView nicknameText;
        TextView timeText;
        TextView fileNameText;
        SwipeLayout sample2;

        public OtherFileMessageHolder(View itemView) {
            super(itemView);
            nicknameText = (TextView) itemView.findViewById(R.id.text_group_chat_nickname);
            timeText = (TextView) itemView.findViewById(R.id.text_group_chat_time);
            fileNameText = (TextView) itemView.findViewById(R.id.text_group_chat_file_name);
            sample2 = (SwipeLayout) itemView.findViewById(R.id.swipeview);
            // Both swipe directions start off at construction. bind turns off right swipes again
            // and does not turn left swipes back on.
            sample2.setRightSwipeEnabled(false);
            sample2.setLeftSwipeEnabled(false);
        }

        /**
         * isContinuous and the delete listener are accepted but have no effect on this row. The
         * nickname is always visible.
         */
        void bind(Context context, final FileMessage message, GroupChannel channel, boolean isContinuous, boolean isNewDay, final OnItemClickListener listener, onDelete delete, final OnItemLongClickListener longClickListener, final int position) {
            super.bind(message, isNewDay);
            sample2.setShowMode(SwipeLayout.ShowMode.LayDown);
            sample2.setRightSwipeEnabled(false);
            sample2.addDrag(SwipeLayout.DragEdge.Left, sample2.findViewWithTag("Bottom2"));
            // Shows the file name from the message, not its URL or type.
            fileNameText.setText(message.getName());
            timeText.setText(DateUtils.formatTimeWithMarker(message.getCreatedAt()));
            nicknameText.setVisibility(View.VISIBLE);
            nicknameText.setText(message.getSender().getNickname());
            if (listener != null) {
                sample2.getSurfaceView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onFileMessageItemClick(message);
                    }
                });
            }



            // Same rule as for the text rows: parent id 0 adds a reveal listener that calls
            // onFileMessageItemLongClick, and any other id switches off both swipe directions.
            if (message.getParentMessageId() == 0) {
                sample2.addRevealListener(R.id.leave_group, new SwipeLayout.OnRevealListener() {
                    @Override
                    public void onReveal(View child, SwipeLayout.DragEdge edge, float fraction, int distance) {

                        longClickListener.onFileMessageItemLongClick(message, position);
                        sample2.close();

                    }
                });

            } else {
                sample2.setRightSwipeEnabled(false);
                sample2.setLeftSwipeEnabled(false);

            }
        }


    }

    /**
     * Row for an image (including GIF) from another user. It shows the nickname, an optional
     * quoted parent with its sender, the image or its thumbnail, and swipe-to-report.
     */
    private class OtherImageFileMessageHolder extends BaseViewHolder {
        TextView timeText;
        ImageView fileThumbnailImage;
        TextView nicknameText;
        CardView card_group_chat_messageparent;
        TextView text_group_chat_nicknameparent;
        TextView text_group_chat_messageparent;
        SwipeLayout sample2;
        CardView rr_admin;
        ImageView ivTriangle;
        public OtherImageFileMessageHolder(View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.text_group_chat_time);
            nicknameText = (TextView) itemView.findViewById(R.id.text_group_chat_nickname);
            fileThumbnailImage = (ImageView) itemView.findViewById(R.id.image_group_chat_file_thumbnail);
            card_group_chat_messageparent = (CardView) itemView.findViewById(R.id.card_group_chat_messageparent);
            text_group_chat_nicknameparent = itemView.findViewById(R.id.text_group_chat_nicknameparent);
            text_group_chat_messageparent = itemView.findViewById(R.id.text_group_chat_messageparent);
            sample2 = (SwipeLayout) itemView.findViewById(R.id.swipeview);
            rr_admin = (CardView) itemView.findViewById(R.id.card_group_chat_message);
            ivTriangle = (ImageView) itemView.findViewById(R.id.ivTriangle);
        }

        void bind(Context context, final FileMessage message, GroupChannel channel, boolean isContinuous, boolean isNewDay, final OnItemClickListener listener, final OnItemLongClickListener longClickListener, final int position) {
            super.bind(message, isNewDay);
            timeText.setText(DateUtils.formatTimeWithMarker(message.getCreatedAt()));



            // Stays null unless the "sender_username" meta array has at least one value. Any
            // exception while reading it is caught, so a missing array only leaves the
            // quoted-sender line without a name.
            String sender_username = null;
            try {
                final List<MessageMetaArray> value = message.getMetaArrays(Collections.singleton("sender_username"));
                final List<MessageMetaArray> message_id =  message.getMetaArrays(Collections.singleton("url_image"));


                sender_username = value.get(0).getValue().get(0).toString();

            } catch (Exception e) {
                e.printStackTrace();
            }



            sample2.setShowMode(SwipeLayout.ShowMode.LayDown);
            sample2.setRightSwipeEnabled(false);
            sample2.addDrag(SwipeLayout.DragEdge.Left, sample2.findViewWithTag("Bottom2"));

            nicknameText.setVisibility(View.VISIBLE);
            nicknameText.setText(message.getSender().getNickname());



            // The parent card is reset to GONE and shown only when non-empty parent text exists,
            // with the sender name read above.
            card_group_chat_messageparent.setVisibility(View.GONE);
            if (message.getParentMessageText() != null && message.getParentMessageText().length() > 0) {
                card_group_chat_messageparent.setVisibility(View.VISIBLE);
                text_group_chat_messageparent.setText(message.getParentMessageText());
                text_group_chat_nicknameparent.setText(sender_username);
            }

            // Source choice, traced: with thumbnails and type "image/gif", the GIF loader gets the
            // full file URL plus the first thumbnail URL. With thumbnails and type "image/png",
            // only the thumbnail is loaded.
            ArrayList<FileMessage.Thumbnail> thumbnails = (ArrayList<FileMessage.Thumbnail>) message.getThumbnails();
            if (thumbnails.size() > 0) {
                if(message.getType().toLowerCase().contains("gif")){
                    ImageUtils.displayGifImageFromUrl(context, message.getUrl(),fileThumbnailImage,thumbnails.get(0).getUrl());
                }
                else{
                    ImageUtils.displayImageFromUrl(context, thumbnails.get(0).getUrl(), fileThumbnailImage);
                }

            }
            else{
                if(message.getType().toLowerCase().contains("gif")){
                    ImageUtils.displayGifImageFromUrl(context, message.getUrl(),fileThumbnailImage,null);
                }
                else{
                    ImageUtils.displayImageFromUrl(context, message.getUrl(), fileThumbnailImage);
                }
            }
            // The same click callback is attached to both the whole item view and the swipe
            // surface, so a tap on either reports the file message.
            if (listener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onFileMessageItemClick(message);
                    }
                });
            }
            if (listener != null) {
                sample2.getSurfaceView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onFileMessageItemClick(message);
                    }
                });
            }
            // A non-reply image can be swiped to call onFileMessageItemLongClick with its
            // bind-time position. For a reply, both swipe directions are turned off.
            if (message.getParentMessageId() == 0) {
                sample2.addRevealListener(R.id.leave_group, new SwipeLayout.OnRevealListener() {
                    @Override
                    public void onReveal(View child, SwipeLayout.DragEdge edge, float fraction, int distance) {

                        longClickListener.onFileMessageItemLongClick(message, position);
                        sample2.close();

                    }
                });

            } else {
                sample2.setRightSwipeEnabled(false);
                sample2.setLeftSwipeEnabled(false);

            }
        }
    }

    /**
     * Row for the current user's non-image file, and also for the user's own video. It shows the
     * name, the time and a delete area.
     */
    private class MyFileMessageHolder extends BaseViewHolder {

        TextView timeText;
        TextView fileNameText;
        MessageStatusView messageStatusView;
        SwipeLayout sample2;
        RelativeLayout rrDelete;

        public MyFileMessageHolder(View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.text_group_chat_time);
            fileNameText = (TextView) itemView.findViewById(R.id.text_group_chat_file_name);
            messageStatusView = (MessageStatusView) itemView.findViewById(R.id.message_status_group_chat);
            sample2 = (SwipeLayout) itemView.findViewById(R.id.swipeview);
            rrDelete = (RelativeLayout) itemView.findViewById(R.id.rrDelete);
        }

        /**
         * isContinuous is not a parameter here, and the video case passes the same arguments as
         * the plain file case.
         */
        void bind(final Context context, final FileMessage message, GroupChannel channel, boolean isNewDay, final OnItemClickListener listener, onDelete mOnDelete,final  OnItemLongClickListener longClickListener, final int position) {
            super.bind(message, isNewDay);
            fileNameText.setText(message.getName());
            timeText.setText(DateUtils.formatTimeWithMarker(message.getCreatedAt()));

            sample2.setShowMode(SwipeLayout.ShowMode.LayDown);
            sample2.setRightSwipeEnabled(false);
            sample2.addDrag(SwipeLayout.DragEdge.Left, sample2.findViewWithTag("Bottom2"));
            // After the drag edge is set up, both swipe directions are switched off on every bind.
            // The reveal listener added below therefore has no swipe to respond to unless
            // something re-enables swiping.
            sample2.setRightSwipeEnabled(false);
            sample2.setLeftSwipeEnabled(false);

            if (listener != null) {
                sample2.getSurfaceView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        listener.onFileMessageItemClick(message);
                    }
                });
            }

            // Only non-reply files get the reveal listener. There is no else branch, because both
            // swipe directions were already switched off above.
            if (message.getParentMessageId() == 0) {
                sample2.addRevealListener(R.id.leave_group, new SwipeLayout.OnRevealListener() {
                    @Override
                    public void onReveal(View child, SwipeLayout.DragEdge edge, float fraction, int distance) {

                        longClickListener.onFileMessageItemLongClick(message, position);
                        sample2.close();

                    }
                });

            }

            // The delete area calls mOnDelete with no null check, so setonDeleteClickListener must
            // run before such a row can be tapped there.
            rrDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnDelete.onUserMessageItemDelete(message);
                }
            });
        }
    }

    /**
     * Row for an image sent by the current user. It shows an optional quoted parent, the image or
     * a local preview, a delete area and swipe-to-report.
     */
    private class MyImageFileMessageHolder extends BaseViewHolder {
        TextView timeText;
        ImageView fileThumbnailImage;
        MessageStatusView messageStatusView;
        CardView card_group_chat_messageparent;
        RelativeLayout rrDelete;
        ImageView ivDelete;
        TextView text_group_chat_nicknameparent;
        TextView text_group_chat_messageparent;
        SwipeLayout sample2;

        public MyImageFileMessageHolder(View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.text_group_chat_time);
            fileThumbnailImage = (ImageView) itemView.findViewById(R.id.image_group_chat_file_thumbnail);
            messageStatusView = (MessageStatusView) itemView.findViewById(R.id.message_status_group_chat);
            card_group_chat_messageparent = (CardView) itemView.findViewById(R.id.card_group_chat_messageparent);
            rrDelete = (RelativeLayout) itemView.findViewById(R.id.rrDelete);
            ivDelete = (ImageView) itemView.findViewById(R.id.ivDelete);
            text_group_chat_nicknameparent = itemView.findViewById(R.id.text_group_chat_nicknameparent);
            text_group_chat_messageparent = itemView.findViewById(R.id.text_group_chat_messageparent);
            sample2 = (SwipeLayout) itemView.findViewById(R.id.swipeview);

        }

        /**
         * isContinuous here does not mean same sender. Together with a non-null fileUri, it
         * selects a local preview. onBindViewHolder passes false and null, so rows bound by this
         * adapter use the message's own URLs.
         */
        void bind(final Context context, final FileMessage message, GroupChannel channel, final boolean isNewDay, boolean isContinuous, final Uri fileUri, final OnItemClickListener clickListener, final onDelete mOnDelete, final OnItemLongClickListener longClickListener, final int position) {
            super.bind(message, isNewDay);
            timeText.setText(DateUtils.formatTimeWithMarker(message.getCreatedAt()));
            sample2.setShowMode(SwipeLayout.ShowMode.LayDown);
            sample2.setRightSwipeEnabled(false);
            sample2.addDrag(SwipeLayout.DragEdge.Left, sample2.findViewWithTag("Bottom2"));

            card_group_chat_messageparent.setVisibility(View.GONE);
            // The quoted-parent handling matches the text rows. The sender name is the first
            // "sender_username" meta value, and exceptions are caught, leaving the old name text.
            if (message.getParentMessageText() != null && message.getParentMessageText().length() > 0) {
                card_group_chat_messageparent.setVisibility(View.VISIBLE);
                text_group_chat_messageparent.setText(message.getParentMessageText());
                try {
                    final List<MessageMetaArray> sender_username = message.getMetaArrays(Collections.singleton("sender_username"));
                    text_group_chat_nicknameparent.setText(sender_username.get(0).getValue().get(0));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // The local-URI branch shows a file from the device, loaded through the same URL
            // loader by its string form.
            if (isContinuous && fileUri != null) {
                ImageUtils.displayImageFromUrl(context, fileUri.toString(), fileThumbnailImage);
            } else {
                ArrayList<FileMessage.Thumbnail> thumbnails = (ArrayList<FileMessage.Thumbnail>) message.getThumbnails();

                // Same source choice as in OtherImageFileMessageHolder: GIFs get the full URL plus
                // an optional thumbnail, and other images get the first thumbnail or, when there
                // is none, the full URL.
                if (thumbnails.size() > 0) {
                    if(message.getType().toLowerCase().contains("gif")){
                        ImageUtils.displayGifImageFromUrl(context, message.getUrl(),fileThumbnailImage,thumbnails.get(0).getUrl());
                    }
                    else{
                        ImageUtils.displayImageFromUrl(context, thumbnails.get(0).getUrl(), fileThumbnailImage);
                    }

                }
                else{
                    if(message.getType().toLowerCase().contains("gif")){
                        ImageUtils.displayGifImageFromUrl(context, message.getUrl(),fileThumbnailImage,null);
                    }
                    else{
                        ImageUtils.displayImageFromUrl(context, message.getUrl(), fileThumbnailImage);
                    }
                }
            }

            if (clickListener != null) {
                sample2.getSurfaceView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clickListener.onFileMessageItemClick(message);
                    }
                });
            }


            if (message.getParentMessageId() == 0) {
                // Clears reveal listeners left from an earlier bind of this holder before adding a
                // new one. Without this, one swipe would report every message this holder had
                // shown before.
                sample2.removeAllRevealListeners(R.id.leave_group);
                // Left swipes are turned back on here because the else branch of an earlier bind
                // of the same holder may have turned them off.
                sample2.setLeftSwipeEnabled(true);
                sample2.addRevealListener(R.id.leave_group, new SwipeLayout.OnRevealListener() {
                    @Override
                    public void onReveal(View child, SwipeLayout.DragEdge edge, float fraction, int distance) {
                        longClickListener.onFileMessageItemLongClick(message, position);
                        sample2.close();

                    }
                });



            } else {
                sample2.setRightSwipeEnabled(false);
                sample2.setLeftSwipeEnabled(false);

            }
            // Like the own file row, the delete area calls mOnDelete without a null check.
            rrDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnDelete.onUserMessageItemDelete(message);
                }
            });
        }
    }

    /**
     * Row for the current user's video: time, a thumbnail or local preview, and a tap handler on
     * the whole item view.
     */
    private class MyVideoFileMessageHolder extends BaseViewHolder {

        TextView timeText;
        ImageView fileThumbnailImage;
        MessageStatusView messageStatusView;

        public MyVideoFileMessageHolder(View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.text_group_chat_time);
            fileThumbnailImage = (ImageView) itemView.findViewById(R.id.image_group_chat_file_thumbnail);
            messageStatusView = (MessageStatusView) itemView.findViewById(R.id.message_status_group_chat);
        }

        /**
         * This uses formatTime, not the formatTimeWithMarker used by most other rows.
         */
        void bind(final Context context, final FileMessage message, GroupChannel channel, boolean isNewDay, boolean isContinuous, final Uri fileUri, final OnItemClickListener listener) {
            super.bind(message, isNewDay);
            timeText.setText(DateUtils.formatTime(message.getCreatedAt()));

            // A non-null local URI takes priority only when isContinuous is true. Otherwise the
            // first server thumbnail is shown when one exists.
            if (isContinuous && fileUri != null) {
                ImageUtils.displayImageFromUrl(context, fileUri.toString(), fileThumbnailImage);
            } else {
                ArrayList<FileMessage.Thumbnail> thumbnails = (ArrayList<FileMessage.Thumbnail>) message.getThumbnails();

                if (thumbnails.size() > 0) {
                    ImageUtils.displayImageFromUrl(context, thumbnails.get(0).getUrl(), fileThumbnailImage);
                }
            }

            if (listener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onFileMessageItemClick(message);
                    }
                });
            }
        }
    }

    /**
     * Row for admin messages: the date header and the message body only, with no sender, time,
     * click or swipe handling.
     */
    private class AdminMessageHolder extends BaseViewHolder {
        TextView messageText;
        /**
         * This field reads the same view id as BaseViewHolder's own dateText. BaseViewHolder.bind
         * uses the base field, and this one is not read in bind.
         */
        TextView dateText;

        AdminMessageHolder(View itemView) {
            super(itemView);
            messageText = (TextView) itemView.findViewById(R.id.text_group_chat_message);
            dateText = (TextView) itemView.findViewById(R.id.text_group_chat_date);
        }

        void bind(Context context, AdminMessage message, GroupChannel channel, boolean isNewDay) {
            super.bind(message, isNewDay);
            Constant.log("nanaso",message.getMessage());
            // Unlike user text, admin text is passed straight to Html.fromHtml, so its markup is
            // shown as formatting.
            messageText.setText(Html.fromHtml(message.getMessage()));

        }
    }

    /**
     * Keeps the Context for resource and image loading in binds. The list starts empty, and the
     * channel and listeners start null.
     */
    ChatAdapter(Context context) {
        mContext = context;
    }

    /**
     * Only markAllMessagesAsRead acts on this channel. Binds receive it as an argument.
     */
    void setChannel(GroupChannel channel) {
        mChannel = channel;
    }

    /**
     * Each message is placed at the index SyncManagerUtils.findIndexOfMessage returns for the list
     * as it stands at that moment. Earlier insertions in the same call can therefore shift where
     * later ones go.
     */
    void insertSucceededMessages(List<BaseMessage> messages) {
        for (BaseMessage message : messages) {
            int idx = SyncManagerUtils.findIndexOfMessage(mMessageList, message);

            mMessageList.add(idx, message);
        }

        // The whole list is refreshed once after the loop rather than once per message.
        notifyDataSetChanged();
    }

    /**
     * Holders receive the listener at bind time, so rows already on screen pick up a new listener
     * only when they are bound again.
     */
    void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mItemLongClickListener = listener;
    }

    /**
     * Holders receive the delete listener the same way, at bind time, so it reaches rows as they
     * rebind.
     */
    public void setonDeleteClickListener(onDelete listener) {
        mOnDelete = listener;
    }

    /**
     * Keeps the caller's list object itself. Later changes the caller makes to that list change
     * this adapter's rows, and they appear on screen after the next notify.
     */
    void setMessageList(List<BaseMessage> messageList) {
        mMessageList = messageList;
        notifyDataSetChanged();
    }

    /**
     * Inserts at index 0, the first row, which onBindViewHolder compares against index 1 for its
     * date header.
     */
    void addFirst(BaseMessage message) {
        mMessageList.add(0, message);
        notifyDataSetChanged();
    }

    /**
     * Appends at the highest index. onBindViewHolder always shows a date header for that row,
     * because no index follows it.
     */
    void addLast(BaseMessage message) {
        mMessageList.add(message);
        notifyDataSetChanged();
    }

    /**
     * Removes at most one message, the first one whose id matches. If nothing matches, the list is
     * unchanged and nothing is refreshed.
     */
    void delete(long messageId) {
        for (BaseMessage message : mMessageList) {
            if (message.getMessageId() == messageId) {
                mMessageList.remove(message);
                notifyDataSetChanged();

                // The break must follow the removal. Continuing a for-each loop after remove would
                // throw ConcurrentModificationException on the next step.
                break;
            }
        }
    }

    /**
     * Swaps in the new message object at the index of the first message with the same id, so the
     * row keeps its position. If no id matches, nothing changes.
     */
    void update(BaseMessage message) {
        for (int i = 0; i < mMessageList.size(); i++) {
            BaseMessage curMessage = mMessageList.get(i);

            if (message.getMessageId() == curMessage.getMessageId()) {
                mMessageList.remove(i);
                mMessageList.add(i, message);
                notifyDataSetChanged();

                break;
            }
        }
    }

    /**
     * Each view type has a fixed layout-and-holder pair. The two video types reuse the plain file
     * layouts and holders, so videos appear as file-name rows.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        switch (viewType) {
            case VIEW_TYPE_USER_MESSAGE_ME:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_group_chat_user_me, parent, false);
                return new MyUserMessageHolder(view);

            case VIEW_TYPE_USER_MESSAGE_OTHER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_group_chat_user_other, parent, false);
                return new OtherUserMessageHolder(view);

            case VIEW_TYPE_FILE_MESSAGE_ME:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_group_chat_file_me, parent, false);
                return new MyFileMessageHolder(view);

            case VIEW_TYPE_FILE_MESSAGE_OTHER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_group_chat_file_other, parent, false);
                return new OtherFileMessageHolder(view);

            case VIEW_TYPE_FILE_MESSAGE_IMAGE_ME:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_group_chat_file_image_me, parent, false);
                return new MyImageFileMessageHolder(view);

            case VIEW_TYPE_FILE_MESSAGE_IMAGE_OTHER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_group_chat_file_image_other, parent, false);
                return new OtherImageFileMessageHolder(view);

            case VIEW_TYPE_FILE_MESSAGE_VIDEO_ME:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_group_chat_file_me, parent, false);
                return new MyFileMessageHolder(view);

            case VIEW_TYPE_FILE_MESSAGE_VIDEO_OTHER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_group_chat_file_other, parent, false);
                return new OtherFileMessageHolder(view);

            case VIEW_TYPE_ADMIN_MESSAGE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_group_chat_admin, parent, false);
                return new AdminMessageHolder(view);

            // Any other value, including the -1 that getItemViewType gives for an unknown message
            // class, gets no holder.
            default:
                return null;
        }
    }

    /**
     * Works in two passes. The first decides whether the message counts as the current user's; the
     * second picks the row kind from its class and, for files, from its MIME type prefix.
     */
    @Override
    public int getItemViewType(int position) {
        BaseMessage message = getMessage(position);
        boolean isMine = false;

        if (message instanceof UserMessage) {
            UserMessage userMessage = (UserMessage) message;

            // A pending or failed text message counts as the current user's even before its sender
            // is compared. Such messages are drawn on the own side while sending or after a failed
            // send.
            if (userMessage.getRequestState() == UserMessage.RequestState.PENDING ||
                    userMessage.getRequestState() == UserMessage.RequestState.FAILED ||
                    ((UserMessage) message).getSender().getUserId().equals(SyncManagerUtils.getMyUserId())) {
                isMine = true;
            }
        } else if (message instanceof FileMessage) {
            FileMessage fileMessage = (FileMessage) message;

            if (fileMessage.getRequestState() == FileMessage.RequestState.PENDING ||
                    fileMessage.getRequestState() == FileMessage.RequestState.FAILED ||
                    ((FileMessage) message).getSender().getUserId().equals(SyncManagerUtils.getMyUserId())) {
                isMine = true;
            }
        }

        // Class is checked in the order text, admin, file, so a message that is none of these
        // three gets -1.
        if (message instanceof UserMessage) {
            if (isMine) {
                return VIEW_TYPE_USER_MESSAGE_ME;
            } else {
                return VIEW_TYPE_USER_MESSAGE_OTHER;
            }
        } else if (mMessageList.get(position) instanceof AdminMessage) {
            return VIEW_TYPE_ADMIN_MESSAGE;
        } else if (mMessageList.get(position) instanceof FileMessage) {
            FileMessage fileMessage = (FileMessage) message;

            // The MIME type is lower-cased before the prefix test, so "Image/JPEG" and
            // "image/jpeg" both map to the image views. Something like "application/pdf" falls
            // through to the plain file views.
            if (fileMessage.getType().toLowerCase().startsWith("image")) {
                if (isMine) {
                    return VIEW_TYPE_FILE_MESSAGE_IMAGE_ME;
                } else {
                    return VIEW_TYPE_FILE_MESSAGE_IMAGE_OTHER;
                }
            } else if (fileMessage.getType().toLowerCase().startsWith("video")) {
                if (isMine) {
                    return VIEW_TYPE_FILE_MESSAGE_VIDEO_ME;
                } else {
                    return VIEW_TYPE_FILE_MESSAGE_VIDEO_OTHER;
                }
            } else {
                if (isMine) {
                    return VIEW_TYPE_FILE_MESSAGE_ME;
                } else {
                    return VIEW_TYPE_FILE_MESSAGE_OTHER;
                }
            }
        } else {
            return -1;
        }
    }

    /**
     * Positions below the list size map directly to that index. Positions from size to twice the
     * size wrap around: with 5 messages, position 7 gives index 2, and position 10 or more gives
     * null.
     */
    private BaseMessage getMessage(int position) {
        if (position < mMessageList.size()) {
            return mMessageList.get(position);
        } else if (position < mMessageList.size() + mMessageList.size()) {
            return mMessageList.get(position - mMessageList.size());
        }

        return null;
    }

    /**
     * The date header and continuity flags come from comparing this message with the one at the
     * next index. The holder is then chosen from the view type fixed when it was created.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseMessage message = mMessageList.get(position);

        boolean isContinuous = false;
        boolean isNewDay = true;
        // With messages at indices 0 and 1 from the same day, index 0 hides its header and gets
        // isContinuous from a sender comparison. The last index keeps isNewDay true because there
        // is nothing to compare with.
        if (position < mMessageList.size() - 1) {
            // there is a previous message
            BaseMessage prevMessage = mMessageList.get(position + 1);
            if (DateUtils.hasSameDate(message.getCreatedAt(), prevMessage.getCreatedAt())) {
                // same day as the previous message: no date separator
                isNewDay = false;
                // Continuity is worked out only for messages on the same day. Across a day
                // boundary it stays false.
                isContinuous = isContinuous(message, prevMessage);
            }
        } else if (position == mMessageList.size() - 1) {
            // there is no previous message
            isNewDay = true;
        }

        switch (holder.getItemViewType()) {
            case VIEW_TYPE_ADMIN_MESSAGE:
                ((AdminMessageHolder) holder).bind(mContext, (AdminMessage) message, mChannel, isNewDay);
                break;

            case VIEW_TYPE_USER_MESSAGE_ME:
                ((MyUserMessageHolder) holder).bind(mContext, (UserMessage) message, mChannel, isContinuous, isNewDay, mItemClickListener, mOnDelete, mItemLongClickListener, position);
                // A holder marked non-recyclable is not returned to RecyclerView's pool, so it is
                // not handed to another position while this one still uses it.
                holder.setIsRecyclable(false);
                break;

            case VIEW_TYPE_USER_MESSAGE_OTHER:
                holder.setIsRecyclable(false);
                ((OtherUserMessageHolder) holder).bind(mContext, (UserMessage) message, mChannel, isContinuous, isNewDay, mItemClickListener, mItemLongClickListener, position);
                break;

            case VIEW_TYPE_FILE_MESSAGE_ME:
                ((MyFileMessageHolder) holder).bind(mContext, (FileMessage) message, mChannel, isNewDay, mItemClickListener , mOnDelete, mItemLongClickListener, position);
                break;

            case VIEW_TYPE_FILE_MESSAGE_OTHER:
                ((OtherFileMessageHolder) holder).bind(mContext, (FileMessage) message, mChannel, isContinuous, isNewDay, mItemClickListener, mOnDelete, mItemLongClickListener, position);

                break;

            // Passes false and null for the continuity flag and local URI, so own image rows
            // always load from the message's URLs and thumbnails.
            case VIEW_TYPE_FILE_MESSAGE_IMAGE_ME:
                ((MyImageFileMessageHolder) holder).bind(mContext, (FileMessage) message, mChannel, isNewDay, false, null, mItemClickListener, mOnDelete, mItemLongClickListener, position);

                break;

            case VIEW_TYPE_FILE_MESSAGE_IMAGE_OTHER:
                holder.setIsRecyclable(false);
                ((OtherImageFileMessageHolder) holder).bind(mContext, (FileMessage) message, mChannel, isContinuous, isNewDay, mItemClickListener, mItemLongClickListener, position);

                break;

            // Own videos are bound like own plain files, showing the file name and time.
            case VIEW_TYPE_FILE_MESSAGE_VIDEO_ME:
                ((MyFileMessageHolder) holder).bind(mContext, (FileMessage) message, mChannel, isNewDay, mItemClickListener, mOnDelete, mItemLongClickListener, position);

                break;

            case VIEW_TYPE_FILE_MESSAGE_VIDEO_OTHER:
                ((OtherFileMessageHolder) holder).bind(mContext, (FileMessage) message, mChannel, isContinuous, isNewDay, mItemClickListener, mOnDelete, mItemLongClickListener, position);
                break;
        }
    }

    /**
     * Returns true when two messages come from the same sender. Null input gives false, and two
     * admin messages count as continuous.
     */
    private boolean isContinuous(BaseMessage currentMsg, BaseMessage precMsg) {
        if (currentMsg == null || precMsg == null)
            return false;

        if (currentMsg instanceof AdminMessage && precMsg instanceof AdminMessage)
            return true;

        // Only text and file messages have a sender here. Comparing an admin message with a text
        // message leaves one user null and gives false.
        User currentUser = null;
        if (currentMsg instanceof UserMessage) {
            currentUser = ((UserMessage) currentMsg).getSender();
        } else if (currentMsg instanceof FileMessage) {
            currentUser = ((FileMessage) currentMsg).getSender();
        }

        User precUser = null;
        if (precMsg instanceof UserMessage) {
            precUser = ((UserMessage) precMsg).getSender();
        } else if (precMsg instanceof FileMessage) {
            precUser = ((FileMessage) precMsg).getSender();
        }

        // Null users or user ids give false instead of failing inside equals.
        if (currentUser == null || precUser == null
                || currentUser.getUserId() == null || precUser.getUserId() == null)
            return false;

        return currentUser.getUserId().equals(precUser.getUserId());
    }

    /**
     * The row count equals the list size, so getMessage is normally asked only for indices below
     * the size.
     */
    @Override
    public int getItemCount() {
        return mMessageList.size();
    }
}
