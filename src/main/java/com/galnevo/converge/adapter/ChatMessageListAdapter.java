/*
 * Feeds a RecyclerView with chat messages. For each row it picks a layout resource (system, date,
 * received or sent bubble) and then fills that row through the view holder's update method. update
 * reads the bound message from the shared list, sets a status icon, and works out whether the
 * message has one attachment, several or none. From that it shows the matching file icon, image
 * thumbnail, upload or download controls, time, sender name and badges. Row listeners call back
 * into the owning chat fragment to upload, download, resend or delete, or open preview dialogs and
 * other activities, indexing the list by the position captured at bind time.
 */
package com.galnevo.converge.adapter;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.AdminProfileActivity;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.activity.MultipleAttachmentsActivity;
import com.galnevo.converge.activity.WebViewClassActivity;
import com.galnevo.converge.dataset.AttachmentFile;
import com.galnevo.converge.dataset.ChatDetailData;
import com.galnevo.converge.fragment.CareerChatWithCounsellorFragment;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.TimeZoneConvert;
import com.galnevo.converge.util.URLImageParser;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Item view types are layout resource ids, so onCreateViewHolder inflates whatever getItemViewType
 * returned without a separate mapping. A single holder class serves every layout, which is why
 * many holder fields can be null and are guarded or wrapped in try blocks.
 */
public class ChatMessageListAdapter extends RecyclerView.Adapter<ChatMessageListAdapter.MessageViewHolder> {

    /**
     * Log tag passed to Constant.log by the attachment branches of update.
     */
    private final String TAG = ChatMessageListAdapter.class.getSimpleName();
    private Context mContext;
    private List<ChatDetailData> mMessageList;
    private LayoutInflater inflater;
    /**
     * Passed into update on every bind and replaced by its return value; update hands back the
     * value it received, so this stays at -1.
     */
    private int lastPosition = -1;
    /**
     * Owning chat fragment. It supplies studentId and counsellorid for choosing the received side,
     * and it receives the upload, status, download, resend and delete requests made from row
     * listeners.
     */
    CareerChatWithCounsellorFragment mfragemnt;
    /**
     * Static, so one value is shared by every adapter instance: each constructor call overwrites
     * it for all of them. Compared with "6" to choose which fragment id marks a received message
     * and to decide copy and delete behaviour.
     */
    static String userGroup = "";
    Dialog pDialog = null;
    public Map<String, String> chatmessageid = new HashMap<>();
    public String copyMessage = "";
    private Uri Download_Uri;

    /**
     * Keeps the given list by reference, so rows reflect the caller's later changes to it once the
     * adapter is notified. The fourth argument becomes the shared static user group.
     */
    public ChatMessageListAdapter(Context context, List<ChatDetailData> messageList, CareerChatWithCounsellorFragment careerchat, String s) {
        mContext = context;
        mMessageList = messageList;
        mfragemnt = careerchat;
        userGroup = s;
    }


    @Override
    public ChatMessageListAdapter.MessageViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The inflater is created once from the parent's context and reused for all later rows.
        if (inflater == null) {
            inflater = LayoutInflater.from(viewGroup.getContext());
        }
        // viewType is the layout id from getItemViewType; it is inflated without attaching so
        // RecyclerView can add the view itself.
        View itemView = inflater.inflate(viewType, viewGroup, false);

        return new MessageViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ChatMessageListAdapter.MessageViewHolder holder, int position) {
        // A slide animation is loaded on each bind and handed to update together with the
        // position.
        Animation animation = AnimationUtils.loadAnimation(mContext,
                R.anim.bottomslide);
        // Newline characters become HTML line breaks before update, because update renders the
        // text with Html.fromHtml, which treats a bare newline as ordinary whitespace. Example:
        // "Hi\nthere" reaches update as "Hi<br />there".
        lastPosition = holder.update(mMessageList.get(position).getChatMessage().replaceAll("\\n", "<br />"), animation, position, lastPosition, mMessageList.get(position).getMetaInfo(), mMessageList.get(position).getAttachment_title(), mMessageList.get(position).getAttachment_url());
    }

    @Override
    public int getItemCount() {
        // Counts the live list, so messages the fragment adds or removes appear after a notify
        // call.
        return mMessageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry is removed so that the element now at this index is the one classified
        // below.
        if (mMessageList.get(position) == null) {
            mMessageList.remove(position);
        }
        try {
            // A missing sender id is replaced by "-1" on the message itself, so the
            // equalsIgnoreCase comparisons here and in update have a string to call on. Any
            // exception from this step is only printed.
            if (mMessageList.get(position).getSenderId() == null) {
                mMessageList.get(position).setSenderId("-1");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // For user group "6", a message is drawn as received when its sender is the fragment's
        // studentId. For any other group, counsellorid plays that role, and every other sender
        // falls to the sent layout. Example: group "6", sentBy not system, welcome_message or
        // date, and senderId equal to studentId gives item_message_received.
        if (userGroup.equalsIgnoreCase("6")) {
            // sentBy is tested before sender id, so system, welcome and date rows never reach the
            // id comparison. System and welcome messages share one layout.
            if (mMessageList.get(position).getSentBy().equalsIgnoreCase("system")) {
                return R.layout.item_message_system;
            } else if (mMessageList.get(position).getSentBy().equalsIgnoreCase("welcome_message")) {
                return R.layout.item_message_system;
            } else if (mMessageList.get(position).getSentBy().equalsIgnoreCase("date")) {
                return R.layout.item_message_date;
            } else if (mMessageList.get(position).getSenderId().equalsIgnoreCase(mfragemnt.studentId)) {
                return R.layout.item_message_received;
            } else {
                return R.layout.item_message_send;
            }
        } else {
            // Same order of tests as above; only the id that marks a received message changes.
            if (mMessageList.get(position).getSentBy().equalsIgnoreCase("system")) {
                return R.layout.item_message_system;
            } else if (mMessageList.get(position).getSentBy().equalsIgnoreCase("welcome_message")) {
                return R.layout.item_message_system;
            } else if (mMessageList.get(position).getSentBy().equalsIgnoreCase("date")) {
                return R.layout.item_message_date;
            } else if (mMessageList.get(position).getSenderId().equalsIgnoreCase(mfragemnt.counsellorid)) {
                // Here a message from the counsellor id is shown on the received side and all
                // others on the sent side.
                return R.layout.item_message_received;
            } else {
                return R.layout.item_message_send;
            }
        }
    }

    /**
     * On API levels below 23 it returns true at once, since runtime permissions start at 23.
     * Otherwise it returns true only if CALL_PHONE is already held. If it is not held, it starts a
     * request and returns false, so the caller has to act again once the activity receives the
     * permission result.
     */
    public boolean checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                Constant.log("Permission error", "You have permission");
                return true;
            } else {

                Constant.log("Permission error", "You have asked for permission");
                // The context must be an Activity for this cast; the result arrives in that
                // activity's onRequestPermissionsResult with request code 101.
                ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.CALL_PHONE}, 101);
                return false;
            }
        } else { //you dont need to worry about these stuff below api level 23
            Constant.log("Permission error", "You already have the permission");
            return true;
        }
    }

    /**
     * Tints the row with the translucent accent colour and clears it to transparent after 1500 ms
     * using a CountDownTimer. The ticks do nothing; only onFinish matters. If the view is rebound
     * within that time, the timer still clears the same view's background.
     */
    public void doHighLight(RelativeLayout rl_main, int position) {
        rl_main.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparentColorAccent));
        new CountDownTimer(1500, 2) {


            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                // Runs on the main thread after 1500 ms and leaves the row transparent rather than
                // restoring any earlier colour.
                rl_main.setBackgroundColor(Color.TRANSPARENT);
            }
        }.start();

    }

    /**
     * Holds views for every message layout. Each field is non-null only when the inflated layout
     * contains that id, so date and system rows carry mostly null fields.
     */
    public class MessageViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llEye, llMessage;
        ImageView hide;
        TextView messageText, text_hide, text_filename_multiple, textmentor, textname, text_time, text_fileinfo, text_final_qc, text_final, text_filename, text_file_count_multiple;
        ImageView imgStatus, imgView, iv_attachmenttype, iv_download, iv_close, iv_upload, iv_img_close, iv_img_upload, iv_img_download, img_ex_student_icon;
        RelativeLayout rv_upload, rv_upload_multiple, rl_main, rv_img_upload, rl_imgView;

        LinearLayout ll_pdf, ll_multiple_file;


        public MessageViewHolder(View items) {
            super(items);
            // findViewById returns null for ids absent from a layout rather than throwing; the try
            // only guards the lookups themselves.
            try {
                llEye = items.findViewById(R.id.llEye);
                llMessage = items.findViewById(R.id.llMessage);
                text_hide = items.findViewById(R.id.text_hide);
                hide = items.findViewById(R.id.hide);
                messageText = (TextView) items.findViewById(R.id.text_message_body);
                textname = items.findViewById(R.id.textname);
                text_time = items.findViewById(R.id.text_time);
                text_fileinfo = items.findViewById(R.id.text_fileinfo);
                text_final = items.findViewById(R.id.text_final);
                text_final_qc = items.findViewById(R.id.text_final_qc);
                text_filename = items.findViewById(R.id.text_filename);
                ll_pdf = items.findViewById(R.id.ll_pdf);
                imgView = items.findViewById(R.id.imgView);
                iv_attachmenttype = items.findViewById(R.id.iv_attachmenttype);
                iv_download = items.findViewById(R.id.iv_download);
                ll_multiple_file = items.findViewById(R.id.ll_multiple_file);
                text_filename_multiple = items.findViewById(R.id.text_filename_multiple);
                imgStatus = items.findViewById(R.id.imgStatus);
                text_file_count_multiple = items.findViewById(R.id.text_file_count_multiple);
                rl_main = items.findViewById(R.id.rl_main);
                rv_upload_multiple = items.findViewById(R.id.rv_upload_multiple);
                iv_upload = items.findViewById(R.id.iv_upload);
                rv_upload = items.findViewById(R.id.rv_upload);
                iv_close = items.findViewById(R.id.iv_close);
                rl_imgView = items.findViewById(R.id.rl_imgView);
                rv_img_upload = items.findViewById(R.id.rv_img_upload);
                iv_img_close = items.findViewById(R.id.iv_img_close);
                iv_img_download = items.findViewById(R.id.iv_img_download);
                iv_img_upload = items.findViewById(R.id.iv_img_upload);
                img_ex_student_icon = items.findViewById(R.id.img_ex_student_icon);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Binds the message at Position, reading most data from mMessageList rather than from the
         * arguments; message is the chat text with line breaks already turned into HTML. Every
         * listener set here captures Position, so it acts on whatever message sits at that index
         * when it fires, until the row is bound again and the listeners are replaced.
         */
        public int update(String message, Animation animation, int Position, int lastPosition, Object metaInfo, String attachmentTitle, String attachmentUrl) {

            try {
                // Status "0" shows the clock icon, "1" the double tick and "3" the single tick;
                // any other value hides the icon. A null status throws inside this try, leaving
                // the icon as the recycled row last had it.
                if (mMessageList.get(Position).getStatus().equalsIgnoreCase("0")) {
                    imgStatus.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.clock));
                    imgStatus.setVisibility(View.VISIBLE);
                    Constant.log("nanaana", String.valueOf(mMessageList.get(Position).getServerStatus()));

                } else if (mMessageList.get(Position).getStatus().equalsIgnoreCase("1")) {
                    imgStatus.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.double_tick));
                    imgStatus.setVisibility(View.VISIBLE);
                } else if (mMessageList.get(Position).getStatus().equalsIgnoreCase("3")) {
                    imgStatus.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.single_tick));
                    imgStatus.setVisibility(View.VISIBLE);

                } else {
                    imgStatus.setVisibility(View.GONE);
                }
            } catch (Exception e) {

            }

            // a single attached file replaces the passed title and url
            String fileUrl = attachmentUrl;
            String fileTitle = attachmentTitle;
            // Everything below runs inside one outer try. An exception that escapes an inner try
            // skips the rest of the binding for this row, including the name, listeners and badges
            // set later.
            try {


                try {
                    // The attachment JSON is parsed with Gson into AttachmentFile objects and
                    // stored back on the message with setFiles. The later branches and click
                    // listeners read that parsed list. The JSON is parsed again on every bind.
                    if (!(mMessageList.get(Position).getAttachmentFileJson() == null) && !mMessageList.get(Position).getAttachmentFileJson().isEmpty()) {
                        ArrayList<AttachmentFile> files = new Gson().fromJson(
                                mMessageList.get(Position).getAttachmentFileJson(), new TypeToken<List<AttachmentFile>>() {
                                }.getType());
                        mMessageList.get(Position).setFiles(files);
                        if (mMessageList.get(Position).getFiles() != null) {
                            if (!mMessageList.get(Position).getFiles().isEmpty()) {
                                // More than one file shows the multi-file tile with the first
                                // file's name and a count of the others. Example: 3 files shows
                                // the first name and "+2".
                                if (mMessageList.get(Position).getFiles().size() > 1) {
                                    ll_multiple_file.setVisibility(View.VISIBLE);
                                    text_filename_multiple.setText(Constant.checkNull(mMessageList.get(Position).getFiles().get(0).getFile()));
                                    // The count is size minus one because the first file is
                                    // already named in the tile.
                                    text_file_count_multiple.setText("+" + (mMessageList.get(Position).getFiles().size() - 1));
                                    Constant.log(TAG, "Files greater than 1");
                                } else {
                                    // Exactly one file replaces fileUrl and fileTitle, so the
                                    // single-file layout below and the values captured for
                                    // listeners use that file instead of the attachment arguments.
                                    fileTitle = mMessageList.get(Position).getFiles().get(0).getFile();
                                    fileUrl = mMessageList.get(Position).getFiles().get(0).getUrl();
                                    ll_multiple_file.setVisibility(View.GONE);
                                    Constant.log(TAG, "Files 1" + fileUrl);

                                }

                            }
                        }
                    } else {
                        // With no JSON the multi-file tile is hidden; the null check covers
                        // layouts that lack it.
                        if (ll_multiple_file != null) {
                            ll_multiple_file.setVisibility(View.GONE);
                        }
                    }
                    // Opens MultipleAttachmentsActivity with the parsed files as a parcelable list
                    // extra. The cast requires AttachmentFile to be Parcelable.
                    ll_multiple_file.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent i = new Intent(mContext, MultipleAttachmentsActivity.class);
                            i.putParcelableArrayListExtra("files", (ArrayList<? extends Parcelable>) mMessageList.get(Position).getFiles());
                            mContext.startActivity(i);
                        }
                    });

                    // First case: a url is known, either from the attachment or from a single
                    // parsed file, or exactly one file exists. The row starts as a generic file
                    // tile, and the extension then picks an icon or switches to the image
                    // thumbnail.
                    if ((fileUrl != null && !fileUrl.equalsIgnoreCase("")) || (mMessageList.get(Position).getFiles() != null && mMessageList.get(Position).getFiles().size() != 0 && mMessageList.get(Position).getFiles().size() == 1)) {
                        rl_imgView.setVisibility(View.GONE);
                        ll_pdf.setVisibility(View.VISIBLE);
                        iv_attachmenttype.setImageResource(R.mipmap.fileicon);
                        String ext;
                        String fileName;
                        if (fileUrl != null && !fileUrl.equalsIgnoreCase("")) {
                            // The extension is the text after the last dot of the url; with no
                            // dot, lastIndexOf gives -1 and the whole url is used. Example:
                            // ".../notes.PDF" gives "PDF", which the case-insensitive tests still
                            // match as pdf.
                            ext = fileUrl.substring(fileUrl.lastIndexOf(".") + 1);
                            fileName = fileTitle;
                        } else {
                            // Reached when there is exactly one file but no url was resolved. A
                            // null url gives an empty extension, which matches no branch and keeps
                            // the generic file icon.
                            fileUrl = mMessageList.get(Position).getFiles().get(0).getUrl();
                            if (fileUrl != null) {
                                ext = fileUrl.substring(fileUrl.lastIndexOf(".") + 1);
                            } else {
                                ext = "";
                            }
                            fileName = mMessageList.get(Position).getFiles().get(0).getFile();
                        }
                        // Set before the extension test so the name shows even for types not
                        // listed below.
                        text_filename.setText(fileName);
                        Constant.log(TAG, "URL:" + fileUrl);
                        // A pdf keeps the file tile with the pdf icon and the download icon, with
                        // upload controls hidden.
                        if (ext.equalsIgnoreCase("pdf")) {
                            rl_imgView.setVisibility(View.GONE);
                            ll_pdf.setVisibility(View.VISIBLE);
                            iv_download.setVisibility(View.VISIBLE);
                            iv_upload.setVisibility(View.GONE);
                            rv_upload.setVisibility(View.GONE);
                            text_filename.setText(fileName);
                            iv_attachmenttype.setImageResource(R.mipmap.pdficon);
                        } else if (ext.equalsIgnoreCase("doc") || ext.equalsIgnoreCase("docx") || ext.equalsIgnoreCase("dot") || ext.equalsIgnoreCase("dotx") || ext.equalsIgnoreCase("docm") || ext.equalsIgnoreCase("dotm")) {
                            rl_imgView.setVisibility(View.GONE);
                            rv_upload.setVisibility(View.VISIBLE);
                            ll_pdf.setVisibility(View.VISIBLE);
                            iv_download.setVisibility(View.VISIBLE);
                            iv_upload.setVisibility(View.GONE);
                            rv_upload.setVisibility(View.GONE);
                            text_filename.setText(fileName);
                            iv_attachmenttype.setImageResource(R.mipmap.wordicon);
                        } else if (ext.equalsIgnoreCase("xls") || ext.equalsIgnoreCase("xlt") || ext.equalsIgnoreCase("xla") || ext.equalsIgnoreCase("xlsx") || ext.equalsIgnoreCase("xltx") || ext.equalsIgnoreCase("xlsm") || ext.equalsIgnoreCase("xltm") || ext.equalsIgnoreCase("xlam") || ext.equalsIgnoreCase("xlsb")) {
                            rl_imgView.setVisibility(View.GONE);
                            rv_upload.setVisibility(View.VISIBLE);
                            ll_pdf.setVisibility(View.VISIBLE);
                            iv_download.setVisibility(View.VISIBLE);
                            iv_upload.setVisibility(View.GONE);
                            rv_upload.setVisibility(View.GONE);
                            text_filename.setText(fileName);
                            iv_attachmenttype.setImageResource(R.mipmap.excelicon);
                        } else if (ext.equalsIgnoreCase("ppt") || ext.equalsIgnoreCase("pot") || ext.equalsIgnoreCase("pps") || ext.equalsIgnoreCase("ppa") || ext.equalsIgnoreCase("pptx") || ext.equalsIgnoreCase("potx") || ext.equalsIgnoreCase("ppsx") || ext.equalsIgnoreCase("ppam") || ext.equalsIgnoreCase("pptm") || ext.equalsIgnoreCase("potm") || ext.equalsIgnoreCase("ppsm")) {
                            rl_imgView.setVisibility(View.GONE);
                            rv_upload.setVisibility(View.VISIBLE);
                            ll_pdf.setVisibility(View.VISIBLE);
                            iv_download.setVisibility(View.VISIBLE);
                            rv_upload.setVisibility(View.GONE);
                            text_filename.setText(fileName);
                            iv_attachmenttype.setImageResource(R.mipmap.ppticon);
                        } else if (ext.equalsIgnoreCase("bmp") || ext.equalsIgnoreCase("tif") || ext.equalsIgnoreCase("gif") || ext.equalsIgnoreCase("png") || ext.equalsIgnoreCase("tiff") || ext.equalsIgnoreCase("jpg") || ext.equalsIgnoreCase("jpeg")) {
                            rl_imgView.setVisibility(View.VISIBLE);
                            iv_download.setVisibility(View.GONE);
                            iv_upload.setVisibility(View.GONE);
                            rv_upload.setVisibility(View.GONE);
                            rv_img_upload.setVisibility(View.GONE);
                            iv_img_upload.setVisibility(View.GONE);
                            iv_img_download.setVisibility(View.VISIBLE);
                            Glide.with(mContext).load(fileUrl).into(imgView);
                            ll_pdf.setVisibility(View.GONE);
                        } else if (ext.equalsIgnoreCase("mp4") || ext.equalsIgnoreCase("m4v") || ext.equalsIgnoreCase("MP4") || ext.equalsIgnoreCase("MPEG")) {
                            ll_pdf.setVisibility(View.VISIBLE);
                            rl_imgView.setVisibility(View.GONE);
                            iv_download.setVisibility(View.VISIBLE);
                            iv_upload.setVisibility(View.VISIBLE);
                            rv_upload.setVisibility(View.VISIBLE);
                            iv_attachmenttype.setImageResource(R.mipmap.videoicon);
                        }
                    } else if ((mMessageList.get(Position).getAttachment_title() == null || mMessageList.get(Position).getAttachment_title().isEmpty()) && (mMessageList.get(Position).getFiles() == null || mMessageList.get(Position).getFiles().size() == 0 || mMessageList.get(Position).getFiles().get(0).getFile() == null || mMessageList.get(Position).getFiles().get(0).getFile().isEmpty() || mMessageList.get(Position).getFiles().size() != 1)) {
                        Constant.log("Msg", "onlymsg");
                        if (ll_pdf != null) {
                            ll_pdf.setVisibility(View.GONE);
                        }
                        if (rl_imgView != null) {
                            rl_imgView.setVisibility(View.GONE);
                        }
                        if (rl_imgView != null) {
                            rl_imgView.setVisibility(View.GONE);
                        }
                        if (rv_img_upload != null) {
                            rv_img_upload.setVisibility(View.GONE);
                        }
                    } else {
                        String ext;
                        String fileName;
                        if (mMessageList.get(Position).getAttachment_title() != null && !mMessageList.get(Position).getAttachment_title().isEmpty()) {
                            // The title is lowercased before cutting; the index comes from the
                            // original title, which has the same length, so the cut lands in the
                            // same place. Example: "Report.DOCX" gives "docx".
                            ext = mMessageList.get(Position).getAttachment_title().toLowerCase().substring(mMessageList.get(Position).getAttachment_title().lastIndexOf(".") + 1);
                            fileName = fileTitle;
                        } else {
                            // Taken when only a parsed file name exists; the same lowercase and
                            // last-dot rule applies to it.
                            ext = mMessageList.get(Position).getFiles().get(0).getFile().toLowerCase().substring(mMessageList.get(Position).getFiles().get(0).getFile().lastIndexOf(".") + 1);
                            fileName = mMessageList.get(Position).getFiles().get(0).getFile();
                        }

                        Constant.log(TAG, "Ext: " + ext);
                        if (ext.equalsIgnoreCase("pdf")) {
                            rl_imgView.setVisibility(View.GONE);
                            ll_pdf.setVisibility(View.VISIBLE);
                            iv_download.setVisibility(View.GONE);
                            rv_upload.setVisibility(View.VISIBLE);
                            text_filename.setText(fileName);
                            iv_attachmenttype.setImageResource(R.mipmap.pdficon);

                        } else if (ext.equalsIgnoreCase("doc") || ext.equalsIgnoreCase("docx") || ext.equalsIgnoreCase("dot") || ext.equalsIgnoreCase("dotx") || ext.equalsIgnoreCase("docm") || ext.equalsIgnoreCase("dotm")) {
                            rl_imgView.setVisibility(View.GONE);
                            ll_pdf.setVisibility(View.VISIBLE);
                            iv_download.setVisibility(View.GONE);
                            rv_upload.setVisibility(View.VISIBLE);
                            text_filename.setText(fileName);
                            iv_attachmenttype.setImageResource(R.mipmap.wordicon);
                        } else if (ext.equalsIgnoreCase("xls") || ext.equalsIgnoreCase("xlt") || ext.equalsIgnoreCase("xla") || ext.equalsIgnoreCase("xlsx") || ext.equalsIgnoreCase("xltx") || ext.equalsIgnoreCase("xlsm") || ext.equalsIgnoreCase("xltm") || ext.equalsIgnoreCase("xlam") || ext.equalsIgnoreCase("xlsb")) {
                            rl_imgView.setVisibility(View.GONE);
                            ll_pdf.setVisibility(View.VISIBLE);
                            iv_download.setVisibility(View.GONE);
                            rv_upload.setVisibility(View.VISIBLE);
                            text_filename.setText(fileName);
                            iv_attachmenttype.setImageResource(R.mipmap.excelicon);
                        } else if (ext.equalsIgnoreCase("ppt") || ext.equalsIgnoreCase("pot") || ext.equalsIgnoreCase("pps") || ext.equalsIgnoreCase("ppa") || ext.equalsIgnoreCase("pptx") || ext.equalsIgnoreCase("potx") || ext.equalsIgnoreCase("ppsx") || ext.equalsIgnoreCase("ppam") || ext.equalsIgnoreCase("pptm") || ext.equalsIgnoreCase("potm") || ext.equalsIgnoreCase("ppsm")) {
                            rl_imgView.setVisibility(View.GONE);
                            ll_pdf.setVisibility(View.VISIBLE);
                            iv_download.setVisibility(View.GONE);
                            rv_upload.setVisibility(View.VISIBLE);
                            text_filename.setText(fileName);
                            iv_attachmenttype.setImageResource(R.mipmap.ppticon);
                        } else if (ext.equalsIgnoreCase("png") || ext.equalsIgnoreCase("jpeg") || ext.equalsIgnoreCase("jpg") || ext.equalsIgnoreCase("gif") || ext.equalsIgnoreCase("tiff") || ext.equalsIgnoreCase("tif") || ext.equalsIgnoreCase("bmp")) {
                            ll_pdf.setVisibility(View.GONE);
                            iv_download.setVisibility(View.GONE);
                            rv_upload.setVisibility(View.GONE);
                            rl_imgView.setVisibility(View.VISIBLE);
                            rv_img_upload.setVisibility(View.VISIBLE);
                            iv_img_upload.setVisibility(View.GONE);
                            iv_img_download.setVisibility(View.GONE);
                            Glide.with(mContext).load(fileUrl).into(imgView);
                            Constant.log("call", "no");
                        } else if (ext.equalsIgnoreCase("mp4") || ext.equalsIgnoreCase("MP4") || ext.equalsIgnoreCase("MPEG")) {
                            ll_pdf.setVisibility(View.GONE);
                            rl_imgView.setVisibility(View.GONE);
                            iv_download.setVisibility(View.GONE);
                            rv_upload.setVisibility(View.VISIBLE);
                        }

                        // Server status 0 overrides the progress areas set just above with a
                        // download icon: the image variant for image extensions, the file variant
                        // otherwise.
                        if (mMessageList.get(Position).getServerStatus() == 0) {
                            if (ext.equalsIgnoreCase("png") || ext.equalsIgnoreCase("jpeg") || ext.equalsIgnoreCase("jpg") || ext.equalsIgnoreCase("gif") || ext.equalsIgnoreCase("tiff") || ext.equalsIgnoreCase("tif") || ext.equalsIgnoreCase("bmp")) {
                                iv_img_download.setVisibility(View.VISIBLE);
                                rv_img_upload.setVisibility(View.GONE);
                                iv_img_upload.setVisibility(View.GONE);
                                iv_download.setVisibility(View.GONE);
                                rv_upload.setVisibility(View.GONE);

                            } else {
                                iv_img_download.setVisibility(View.GONE);
                                rv_img_upload.setVisibility(View.GONE);
                                iv_img_upload.setVisibility(View.GONE);
                                iv_download.setVisibility(View.VISIBLE);
                                rv_upload.setVisibility(View.GONE);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Constant.log("Msg", e.toString());
                }

                // Effectively final copies let the anonymous listeners below capture the url and
                // title resolved above, including a single file's values.
                final String finalUrl = fileUrl;
                final String finalTitle = fileTitle;

                try {
                    // Only statuses other than "0" and "3" hide both upload icons here; for "0"
                    // and "3" the icon visibility set above is kept.
                    if (mMessageList.get(Position).getStatus().equalsIgnoreCase("0") || mMessageList.get(Position).getStatus().equalsIgnoreCase("3")) {
                        if (mMessageList.get(Position).getAttachment_title() != null && !mMessageList.get(Position).getAttachment_title().isEmpty()) {
                            mMessageList.get(Position).getAttachment_title().toLowerCase().substring(mMessageList.get(Position).getAttachment_title().lastIndexOf(".") + 1);
                        } else if (mMessageList.get(Position).getFiles() != null && mMessageList.get(Position).getFiles().size() == 1) {
                            mMessageList.get(Position).getFiles().get(0).getFile().toLowerCase().substring(mMessageList.get(Position).getFiles().get(0).getFile().lastIndexOf(".") + 1);
                        }
                    } else {
                        iv_img_upload.setVisibility(View.GONE);
                        iv_upload.setVisibility(View.GONE);
                    }
                } catch (Exception e) {

                }


                try {
                    // Server status 4 shows an upload icon, the image one for image titles, and
                    // hides every download icon and progress area. The extension comes from the
                    // attachment title, so a message without a title ends this block in its catch.
                    if (mMessageList.get(Position).getServerStatus() == 4) {
                        String ext = mMessageList.get(Position).getAttachment_title().toLowerCase().substring(mMessageList.get(Position).getAttachment_title().lastIndexOf(".") + 1);
                        if (ext.equalsIgnoreCase("png") || ext.equalsIgnoreCase("jpeg") || ext.equalsIgnoreCase("jpg") || ext.equalsIgnoreCase("gif") || ext.equalsIgnoreCase("tiff") || ext.equalsIgnoreCase("tif") || ext.equalsIgnoreCase("bmp")) {
                            iv_img_upload.setVisibility(View.VISIBLE);
                        } else {
                            iv_upload.setVisibility(View.VISIBLE);
                        }
                        iv_download.setVisibility(View.GONE);

                        rv_upload.setVisibility(View.GONE);
                        iv_img_download.setVisibility(View.GONE);
                        rv_img_upload.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Constant.log("nanav", mMessageList.get(Position).getStatus());
                try {
                    // Status "0" with files shows the upload progress area. With several files it
                    // also shows the multi-file progress view and hides the single-file tile and
                    // thumbnail. Status "1" hides both progress views. Any status besides "0", "1"
                    // and "3" hides the status icon.
                    if (mMessageList.get(Position).getStatus().equalsIgnoreCase("0")) {
                        if (mMessageList.get(Position).getFiles() != null && !mMessageList.get(Position).getFiles().isEmpty()) {
                            if (mMessageList.get(Position).getFiles().size() > 1) {
                                rv_upload_multiple.setVisibility(View.VISIBLE);
                                rv_upload.setVisibility(View.VISIBLE);
                                rl_imgView.setVisibility(View.GONE);
                                ll_pdf.setVisibility(View.GONE);
                                Constant.log("Multiplrcall", "yes");

                            } else {
                                Constant.log("Multiplrcall", "no");
                                rv_upload_multiple.setVisibility(View.GONE);
                                rv_upload.setVisibility(View.VISIBLE);
                            }
                        }
                    } else if (mMessageList.get(Position).getStatus().equalsIgnoreCase("1")) {
                        rv_upload.setVisibility(View.GONE);
                        rv_upload_multiple.setVisibility(View.GONE);

                    } else if (!mMessageList.get(Position).getStatus().equalsIgnoreCase("3")) {
                        imgStatus.setVisibility(View.GONE);
                    }
                } catch (Exception e) {

                }
                Constant.log("mmmm", String.valueOf(mMessageList.get(Position).getServerStatus()));
                try {
                    if (iv_upload != null) {
                        // Tapping upload first marks the message with status 3 through the
                        // fragment, then swaps the icons for the progress area. It then passes the
                        // message's id, dates, module, student, file object, info, title, text,
                        // task, recipient and files to the fragment's upload.
                        iv_upload.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                final String creator;
                                // The creator label is "Student" for session user group "6" and
                                // "Admin" for every other group.
                                if (BaseActivityNew.session.getUserGroup().equalsIgnoreCase("6")) {
                                    creator = "Student";
                                } else {
                                    creator = "Admin";
                                }
                                mfragemnt.updateStatus(mMessageList.get(Position).getId(), 3);
                                iv_upload.setVisibility(View.GONE);
                                iv_download.setVisibility(View.GONE);
                                rv_upload.setVisibility(View.VISIBLE);
                                mfragemnt.uploadFileStudent(mMessageList.get(Position).getId(), mMessageList.get(Position).getEditedDate(), mMessageList.get(Position).getModuleId(), mMessageList.get(Position).getStudent_id(), null, mMessageList.get(Position).getFileObject(), mMessageList.get(Position).getFile_info(), mMessageList.get(Position).getAttachment_title(), mMessageList.get(Position).getChatMessage(), false, mMessageList.get(Position).getTaskFor(), mMessageList.get(Position).getMessageTo(), creator, mMessageList.get(Position).getFiles());
                            }
                        });
                    }
                    // Same upload flow for image attachments, using the image icons and the image
                    // progress area instead.
                    iv_img_upload.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            final String creator;
                            if (BaseActivityNew.session.getUserGroup().equalsIgnoreCase("6")) {
                                creator = "Student";
                            } else {
                                creator = "Admin";
                            }
                            mfragemnt.updateStatus(mMessageList.get(Position).getId(), 3);
                            iv_img_upload.setVisibility(View.GONE);
                            iv_img_download.setVisibility(View.GONE);
                            rv_img_upload.setVisibility(View.VISIBLE);

                            mfragemnt.uploadFileStudent(mMessageList.get(Position).getId(), mMessageList.get(Position).getEditedDate(), mMessageList.get(Position).getModuleId(), mMessageList.get(Position).getStudent_id(), null, mMessageList.get(Position).getFileObject(), mMessageList.get(Position).getFile_info(), mMessageList.get(Position).getAttachment_title(), mMessageList.get(Position).getChatMessage(), false, mMessageList.get(Position).getTaskFor(), mMessageList.get(Position).getMessageTo(), creator, mMessageList.get(Position).getFiles());

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Stays empty when the message has no edited date, so the time view is cleared
                // rather than keeping a recycled value.
                String time = "";
                try {
                    SimpleDateFormat formatter5 = null;

                    // The edited date is converted to UTC and then to the device time zone by
                    // TimeZoneConvert. It is parsed with the pattern yyyy-MM-dd HH:mm:ss and
                    // printed as 12-hour time. Example: a converted value ending in 14:05:00
                    // prints as 02:05 PM.
                    if (mMessageList.get(Position).getEditedDate() != null) {

                        formatter5 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                        // Uses the default locale, so the AM/PM marker follows the device
                        // language, while the parser uses English.
                        DateFormat outputFormat = new SimpleDateFormat("hh:mm a");
                        Constant.log("Date", "IST TimeZone :" + mMessageList.get(Position).getEditedDate());

                        time = TimeZoneConvert.convertToUTC(mMessageList.get(Position).getEditedDate());

                        Constant.log("Date", "UTC TimeZone :" + time);

                        time = TimeZoneConvert.convertUTCtoTimeZone(time);

                        Constant.log("Date", "Current TimeZone :" + time);

                        // If parsing fails, time still holds the converted string, and that full
                        // text is what the row shows.
                        Date date2 = formatter5.parse(time);

                        time = outputFormat.format(date2);

                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }


                if (text_final != null) {
                    // The final badge appears only when isFinal is "1"; a null value hides it.
                    if (mMessageList.get(Position).getIsFinal() != null && mMessageList.get(Position).getIsFinal().equalsIgnoreCase("1")) {
                        text_final.setVisibility(View.VISIBLE);
                    } else {
                        text_final.setVisibility(View.GONE);
                    }
                }
                try {
                    if (text_final_qc != null) {
                        // The QC badge depends on taskFor being "qc". A null taskFor throws, and
                        // the badge keeps its previous visibility.
                        if (mMessageList.get(Position).getTaskFor().equalsIgnoreCase("qc")) {
                            text_final_qc.setVisibility(View.VISIBLE);
                        } else {
                            text_final_qc.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // The text is first passed through Constant.receiveEncyptedComment. List markup is
                // then flattened so each item renders as its own paragraph starting with a bullet.
                // Example: "<ul><li>Call</li></ul>" becomes "<p>•   Call</p>".
                String data = Constant.receiveEncyptedComment(message);


                data = data.replace("<ul>", "");
                data = data.replace("</ul>", "");
                data = data.replace("<li>", "<p>" + "•   ");
                // Backslashes are removed before rendering, so a literal backslash in a message is
                // not shown.
                data = data.replace("\\", "");
                data = data.replace("</li>", "</p>");

                String finalData = data;

                // Html.fromHtml without flags is deprecated from API 24 but still renders the
                // string in its legacy mode.
                Spanned result = Html.fromHtml(finalData.toString());

                messageText.setText(result);

                // The date and system layouts may lack a time view, hence the null guard.
                if (text_time != null) {
                    text_time.setText(time);
                }

                try {
                    if (text_fileinfo != null) {
                        // File info text is shown as stored; layouts without the view skip it.
                        text_fileinfo.setText(mMessageList.get(Position).getFile_info());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {


                    if (rl_main != null) {

                        // Long press either copies the message text or, for some messages, opens a
                        // retry dialog.
                        rl_main.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {

                                // Since && binds tighter than ||, the copy path runs whenever
                                // status is not "3". For status "3" it runs only when the
                                // attachment JSON and finalUrl are both non-null. Example: status
                                // "3" with no attachment JSON opens the retry dialog.
                                if (mMessageList.get(Position).getAttachmentFileJson() != null && finalUrl != null && !mMessageList.get(Position).getStatus().equalsIgnoreCase("0") || !mMessageList.get(Position).getStatus().equalsIgnoreCase("3")) {
                                    // For user groups other than "6" the row is first set grey;
                                    // doHighLight then replaces that with the accent colour and
                                    // clears it after 1500 ms.
                                    if (!(userGroup).equalsIgnoreCase("6")) {
                                        rl_main.setBackgroundColor(mContext.getResources().getColor(R.color.grey));

                                        if (!mMessageList.get(Position).getChatMessage().isEmpty()) {
                                            doHighLight(rl_main, Position);
                                            // The copied text is rendered again from the decoded
                                            // message, with images handled by URLImageParser, then
                                            // turned into a plain string and trimmed, so the
                                            // clipboard gets no markup. An empty chat message
                                            // copies nothing and shows no toast.
                                            ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                                            String data = String.valueOf(Html.fromHtml(Constant.receiveEncyptedComment(message), new URLImageParser(messageText, mContext), null));


                                            ClipData clip = ClipData.newPlainText("text", data.trim());
                                            if (clip != null) {
                                                clipboard.setPrimaryClip(clip);
                                                Toast toast = Toast.makeText(mContext, "Message Copied", Toast.LENGTH_LONG);
                                                toast.setGravity(Gravity.CENTER, 0, 0);
                                                toast.show();
                                            }
                                        }
                                    } else {
                                        // Group "6" copies the same way but without the grey step
                                        // before the highlight.
                                        if (!mMessageList.get(Position).getChatMessage().isEmpty()) {
                                            doHighLight(rl_main, Position);
                                            ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                                            String data = String.valueOf(Html.fromHtml(Constant.receiveEncyptedComment(message), new URLImageParser(messageText, mContext), null));


                                            ClipData clip = ClipData.newPlainText("text", data.trim());
                                            if (clip != null) {
                                                clipboard.setPrimaryClip(clip);
                                                Toast toast = Toast.makeText(mContext, "Message Copied", Toast.LENGTH_LONG);
                                                toast.setGravity(Gravity.CENTER, 0, 0);
                                                toast.show();
                                            }
                                        }
                                    }
                                } else {
                                    // The retry dialog cannot be dismissed by back or an outside
                                    // touch, so one of its three buttons must close it.
                                    final Dialog dialog = new Dialog(mContext);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setCancelable(false);
                                    dialog.setContentView(R.layout.dialog_chat_msgretry);
                                    dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    TextView txt_Cancel = dialog.findViewById(R.id.txt_Cancel);
                                    TextView txt_Retry = dialog.findViewById(R.id.txt_Retry);
                                    TextView txt_Copy = dialog.findViewById(R.id.txt_Copy);
                                    txt_Retry.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                            // Resending goes through the fragment only for session
                                            // user group "6"; for other groups the button just
                                            // closes the dialog. The text resent is the stored
                                            // chat message, not the rendered one.
                                            if ((BaseActivityNew.session.getUserGroup()).equalsIgnoreCase("6")) {
                                                mfragemnt.sendChatMessage(mMessageList.get(Position).getChatMessage());
                                            }
                                        }
                                    });
                                    txt_Cancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                    txt_Copy.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                            // Copy from the dialog uses the same render, trim and
                                            // clipboard steps as the direct copy path.
                                            if (!mMessageList.get(Position).getChatMessage().isEmpty()) {
                                                doHighLight(rl_main, Position);
                                                ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                                                String data = String.valueOf(Html.fromHtml(Constant.receiveEncyptedComment(message), new URLImageParser(messageText, mContext), null));


                                                ClipData clip = ClipData.newPlainText("text", data.trim());
                                                if (clip != null) {
                                                    clipboard.setPrimaryClip(clip);
                                                    Toast toast = Toast.makeText(mContext, "Message Copied", Toast.LENGTH_LONG);
                                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                                    toast.show();
                                                }
                                            }
                                        }
                                    });
                                    dialog.show();
                                }
                                // Returning true consumes the long press so no click is delivered
                                // after it.
                                return true;
                            }
                        });
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


                try {
                    if (llEye != null) {
                        llEye.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Deleting is allowed only for the current user's own messages,
                                // meaning the sender id equals Constant.getUserIds(), and only
                                // when the adapter's group is not "6". The fragment receives the
                                // whole message and the flag "0".
                                if ((mMessageList.get(Position).getSenderId().equalsIgnoreCase(Constant.getUserIds())) && !(userGroup).equalsIgnoreCase("6")) {
                                    Constant.log("msgid", mMessageList.get(Position).getMessageId());
                                    mfragemnt.deleteapi(mMessageList.get(Position), "0");

                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                if (iv_download != null) {
                    iv_download.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Constant.log("nnnnnnnnnnnnnnnnnnnnn", String.valueOf(mMessageList.get(Position).getServerStatus()));

                            // The attachment title and url take priority; otherwise a single
                            // parsed file is downloaded. Multi-file messages do nothing here.
                            if (mMessageList.get(Position).getAttachment_title() != null && !mMessageList.get(Position).getAttachment_title().isEmpty()) {
                                mfragemnt.download(Uri.parse(mMessageList.get(Position).getAttachment_url()), mMessageList.get(Position).getAttachment_title());

                            } else if (mMessageList.get(Position).getFiles() != null && mMessageList.get(Position).getFiles().size() == 1) {
                                mfragemnt.download(Uri.parse(mMessageList.get(Position).getFiles().get(0).getUrl()), mMessageList.get(Position).getFiles().get(0).getFile());
                            }
                        }
                    });
                }
                if (iv_img_download != null) {
                    iv_img_download.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Image download uses the same priority: attachment fields first, then
                            // a lone parsed file.
                            if (mMessageList.get(Position).getAttachment_title() != null && !mMessageList.get(Position).getAttachment_title().isEmpty()) {
                                mfragemnt.download(Uri.parse(mMessageList.get(Position).getAttachment_url()), mMessageList.get(Position).getAttachment_title());

                            } else if (mMessageList.get(Position).getFiles() != null && mMessageList.get(Position).getFiles().size() == 1) {
                                mfragemnt.download(Uri.parse(mMessageList.get(Position).getFiles().get(0).getUrl()), mMessageList.get(Position).getFiles().get(0).getFile());
                            }
                        }
                    });
                }

                if (imgView != null) {
                    imgView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens a full-screen dialog with a zoomable PhotoView. The layout's
                            // bottom bar and send button are hidden so it only previews. Nothing
                            // opens when the url is empty.
                            if (mMessageList.get(Position).getAttachment_title() != null && !mMessageList.get(Position).getAttachment_title().isEmpty()) {
                                if (mMessageList.get(Position).getAttachment_url() != null && !mMessageList.get(Position).getAttachment_url().isEmpty()) {
                                    Dialog dialog = new Dialog(mContext, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setCancelable(true);
                                    dialog.setContentView(R.layout.dialog_chat_image_preview);
                                    RelativeLayout rl_bottom = dialog.findViewById(R.id.rl_bottom);
                                    ImageView iv_send = dialog.findViewById(R.id.iv_send);
                                    rl_bottom.setVisibility(View.GONE);
                                    iv_send.setVisibility(View.GONE);
                                    ImageView iv_close = dialog.findViewById(R.id.iv_close);
                                    PhotoView img_chat_attach = dialog.findViewById(R.id.img_chat_attach);
                                    iv_close.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                    Glide.with(mContext).load(mMessageList.get(Position).getAttachment_url()).into(img_chat_attach);

                                    dialog.show();
                                }

                            } else if (mMessageList.get(Position).getFiles() != null && mMessageList.get(Position).getFiles().size() == 1) {
                                if (mMessageList.get(Position).getFiles().get(0).getUrl() != null && !mMessageList.get(Position).getFiles().get(0).getUrl().isEmpty()) {
                                    Dialog dialog = new Dialog(mContext, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setCancelable(true);
                                    dialog.setContentView(R.layout.dialog_chat_image_preview);

                                    ImageView iv_send = dialog.findViewById(R.id.iv_send);
                                    RelativeLayout rl_bottom = dialog.findViewById(R.id.rl_bottom);
                                    rl_bottom.setVisibility(View.GONE);
                                    iv_send.setVisibility(View.GONE);
                                    ImageView iv_close = dialog.findViewById(R.id.iv_close);
                                    PhotoView img_chat_attach = dialog.findViewById(R.id.img_chat_attach);
                                    iv_close.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                    Glide.with(mContext).load(mMessageList.get(Position).getFiles().get(0).getUrl()).into(img_chat_attach);


                                    dialog.show();
                                }

                            }
                        }
                    });
                }


                if (ll_pdf != null) {
                    ll_pdf.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String EXT;
                            // The extension comes from the url captured at bind time. An empty url
                            // gives an empty extension, which leads to the non-video path.
                            if (finalUrl != null && !finalUrl.equalsIgnoreCase("")) {
                                EXT = finalUrl.substring(finalUrl.lastIndexOf(".") + 1);
                            } else {
                                EXT = "";
                            }

                            // Video urls open in WebViewClassActivity, with the title and url also
                            // passed as the viewable and downloadable values.
                            if (EXT.equalsIgnoreCase("mp4") || EXT.equalsIgnoreCase("m4v") || EXT.equalsIgnoreCase("MP4") || EXT.equalsIgnoreCase("MPEG")) {
                                Intent intent = new Intent(mContext, WebViewClassActivity.class);
                                intent.putExtra("title", finalTitle);
                                intent.putExtra("file", finalUrl);
                                intent.putExtra("subDescription", "");
                                intent.putExtra("subViewableUrl", finalTitle);
                                intent.putExtra("subDownloadableUrl", finalUrl);
                                intent.putExtra("downloableFile", "");
                                intent.putExtra("type", "Chat");
                                mContext.startActivity(intent);
                            } else {
                                // A non-video message with an attachment url opens a pdf in
                                // WebViewClassActivity, with that url as the downloadable value.
                                // Other types open in an in-app dialog.
                                if (mMessageList.get(Position).getAttachment_url() != null && !mMessageList.get(Position).getAttachment_url().isEmpty()) {
                                    String supportMaterialFile = mMessageList.get(Position).getAttachment_url();


                                    String supportMaterailext = supportMaterialFile.toLowerCase().substring(supportMaterialFile.lastIndexOf(".") + 1);
                                    if (supportMaterailext.equalsIgnoreCase("pdf")) {
                                        Intent intent = new Intent(mContext, WebViewClassActivity.class);
                                        intent.putExtra("title", finalTitle);
                                        intent.putExtra("file", finalUrl);
                                        intent.putExtra("subDescription", "");
                                        intent.putExtra("subViewableUrl", "");
                                        intent.putExtra("subDownloadableUrl", mMessageList.get(Position).getAttachment_url());
                                        intent.putExtra("downloableFile", "");
                                        intent.putExtra("type", "Chat");
                                        mContext.startActivity(intent);
                                    } else {
                                        // Shows a full-width dialog holding a WebView, plus a
                                        // horizontal progress dialog that can't be cancelled. The
                                        // WebChromeClient feeds page progress into it and
                                        // dismisses it at 100.
                                        final Dialog dialog = new Dialog(mContext, R.style.AppTheme);
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialog.setCancelable(true);
                                        dialog.setContentView(R.layout.dialog_resume_template);
                                        final Window window = dialog.getWindow();
                                        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                        window.setBackgroundDrawableResource(R.color.colorPrimary);
                                        dialog.show();
                                        final ProgressDialog pDialog = new ProgressDialog(mContext);
                                        pDialog.setMax(100);
                                        pDialog.setMessage("Please wait....");
                                        pDialog.setTitle("Loading");
                                        pDialog.setCancelable(false);
                                        pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                                        pDialog.show();


                                        final WebView webView = dialog.findViewById(R.id.img_dialog_resume_template_temp);
                                        ImageView img_dialog_resume_template_cut = dialog.findViewById(R.id.img_dialog_resume_template_cut);
                                        ImageView img_dialog_resume_template_download = dialog.findViewById(R.id.img_dialog_resume_template_download);
                                        TextView txt_header = dialog.findViewById(R.id.txt_header);
                                        // The header shows the attachment title even though the
                                        // view is loaded from the url.
                                        txt_header.setText(mMessageList.get(Position).getAttachment_title());

                                        webView.setWebChromeClient(new WebChromeClient() {
                                            @Override
                                            public void onProgressChanged(WebView view, int newProgress) {
                                                super.onProgressChanged(view, newProgress);
                                                try {
                                                    pDialog.setProgress(newProgress);
                                                    if (newProgress >= 100) {
                                                        pDialog.dismiss();
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                        // The dimension in pixels divided by the display density
                                        // gives a density-independent size, truncated to int for
                                        // the WebView default font size. Example: 24 px at density
                                        // 2.0 gives 12.
                                        float fontSize = mContext.getResources().getDimension(R.dimen.textsizeverysmall) / mContext.getResources().getDisplayMetrics().density;
                                        webView.getSettings().setDefaultFontSize((int) fontSize);
                                        // JavaScript and DOM storage are turned on for the viewer
                                        // page; zoom works by gesture with the on-screen buttons
                                        // hidden.
                                        webView.getSettings().setJavaScriptEnabled(true);
                                        webView.getSettings().setDomStorageEnabled(true);
                                        webView.getSettings().setLoadWithOverviewMode(true);
                                        webView.getSettings().setSupportZoom(true);
                                        webView.getSettings().setBuiltInZoomControls(true);
                                        webView.getSettings().setDisplayZoomControls(false);
                                        final String attachmentUrl = mMessageList.get(Position).getAttachment_url();
                                        Constant.log(TAG, "Attachment URL: " + "http://docs.google.com/gview?embedded=true&url=" + Uri.encode(mMessageList.get(Position).getAttachment_url()));
                                        // The attachment url is percent-encoded with Uri.encode
                                        // and passed as the url parameter of an embedded document
                                        // viewer. The WebView then renders the file without
                                        // needing a local app for its type.
                                        webView.loadUrl("http://docs.google.com/gview?embedded=true&url=" + Uri.encode(mMessageList.get(Position).getAttachment_url()));

                                        img_dialog_resume_template_cut.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                dialog.dismiss();
                                            }
                                        });
                                        // The download button names the file after the last path
                                        // segment of the url and replaces spaces with %20. A url
                                        // without "http" anywhere in it is prefixed with a fixed
                                        // base address. Example: "uploads/My CV.docx" saves as "My
                                        // CV.docx" from the base plus "uploads/My%20CV.docx".
                                        img_dialog_resume_template_download.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Constant.log("callthis", "ok" + attachmentUrl);
                                                String fileName;
                                                // A url with no slash becomes the name itself.
                                                // attachmentUrl must be non-null, since contains is
                                                // called on it below.
                                                if (attachmentUrl != null && attachmentUrl.contains("/")) {
                                                    String[] fileURL = attachmentUrl.split("/");
                                                    fileName = fileURL[fileURL.length - 1];
                                                } else {
                                                    fileName = Constant.checkNull(attachmentUrl);
                                                }

                                                Uri uri;
                                                if (attachmentUrl.contains("http")) {
                                                    uri = Uri.parse(attachmentUrl.replaceAll(" ", "%20"));
                                                } else {
                                                    uri = Uri.parse("https://www.chatfiles.example/" + attachmentUrl.replaceAll(" ", "%20"));
                                                }
                                                mfragemnt.download(uri, fileName);
                                            }
                                        });
                                    }

                                } else if (mMessageList.get(Position).getFiles() != null && mMessageList.get(Position).getFiles().size() == 1 && mMessageList.get(Position).getFiles().get(0).getUrl() != null && !mMessageList.get(Position).getFiles().get(0).getUrl().isEmpty()) {
                                    String supportMaterialFile = mMessageList.get(Position).getFiles().get(0).getUrl();
                                    String supportMaterailext = supportMaterialFile.toLowerCase().substring(supportMaterialFile.lastIndexOf(".") + 1);
                                    if (supportMaterailext.equalsIgnoreCase("pdf")) {
                                        Intent intent = new Intent(mContext, WebViewClassActivity.class);
                                        intent.putExtra("title", finalTitle);
                                        intent.putExtra("file", finalUrl);
                                        intent.putExtra("subDescription", "");
                                        intent.putExtra("subViewableUrl", "");
                                        intent.putExtra("subDownloadableUrl", supportMaterialFile);
                                        intent.putExtra("downloableFile", "");
                                        intent.putExtra("type", "Chat");
                                        mContext.startActivity(intent);
                                    } else {
                                        final Dialog dialog = new Dialog(mContext, R.style.AppTheme);
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialog.setCancelable(true);
                                        dialog.setContentView(R.layout.dialog_resume_template);
                                        final Window window = dialog.getWindow();
                                        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                        window.setBackgroundDrawableResource(R.color.colorPrimary);
                                        dialog.show();
                                        final ProgressDialog pDialog = new ProgressDialog(mContext);
                                        pDialog.setMax(100);
                                        pDialog.setMessage("Please wait....");
                                        pDialog.setTitle("Loading");
                                        pDialog.setCancelable(false);
                                        pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                                        pDialog.show();


                                        final WebView webView = dialog.findViewById(R.id.img_dialog_resume_template_temp);
                                        ImageView img_dialog_resume_template_cut = dialog.findViewById(R.id.img_dialog_resume_template_cut);
                                        ImageView img_dialog_resume_template_download = dialog.findViewById(R.id.img_dialog_resume_template_download);
                                        TextView txt_header = dialog.findViewById(R.id.txt_header);
                                        // The header shows the parsed file's name here.
                                        txt_header.setText(mMessageList.get(Position).getFiles().get(0).getFile());

                                        webView.setWebChromeClient(new WebChromeClient() {
                                            @Override
                                            public void onProgressChanged(WebView view, int newProgress) {
                                                super.onProgressChanged(view, newProgress);
                                                try {
                                                    pDialog.setProgress(newProgress);
                                                    if (newProgress >= 100) {
                                                        pDialog.dismiss();
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                        float fontSize = mContext.getResources().getDimension(R.dimen.textsizeverysmall) / mContext.getResources().getDisplayMetrics().density;
                                        webView.getSettings().setDefaultFontSize((int) fontSize);
                                        webView.getSettings().setJavaScriptEnabled(true);
                                        webView.getSettings().setDomStorageEnabled(true);
                                        webView.getSettings().setLoadWithOverviewMode(true);
                                        webView.getSettings().setSupportZoom(true);
                                        webView.getSettings().setBuiltInZoomControls(true);
                                        webView.getSettings().setDisplayZoomControls(false);
                                        final String attachmentUrl = mMessageList.get(Position).getFiles().get(0).getUrl();
                                        Constant.log(TAG, "Attachment URL: " + "http://docs.google.com/gview?embedded=true&url=" + Uri.encode(mMessageList.get(Position).getFiles().get(0).getUrl()));
                                        // The single file's url is encoded and loaded through the
                                        // same embedded viewer.
                                        webView.loadUrl("http://docs.google.com/gview?embedded=true&url=" + Uri.encode(mMessageList.get(Position).getFiles().get(0).getUrl()));

                                        img_dialog_resume_template_cut.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                dialog.dismiss();
                                            }
                                        });
                                        img_dialog_resume_template_download.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                String fileName;
                                                if (attachmentUrl != null && attachmentUrl.contains("/")) {
                                                    String[] fileURL = attachmentUrl.split("/");
                                                    fileName = fileURL[fileURL.length - 1];
                                                } else {
                                                    fileName = Constant.checkNull(attachmentUrl);
                                                }

                                                Uri uri;
                                                if (attachmentUrl.contains("http")) {
                                                    uri = Uri.parse(attachmentUrl.replaceAll(" ", "%20"));
                                                } else {
                                                    uri = Uri.parse("https://www.chatfiles.example/" + attachmentUrl.replaceAll(" ", "%20"));
                                                }
                                                mfragemnt.download(uri, fileName);
                                            }
                                        });
                                    }
                                }
                            }
                        }
                    });

                }

                try {
                    // The name view shows the sender's first name, with a red " (Mentor)" suffix
                    // when is_mentor is "1". A missing userinfo throws here and leaves the name as
                    // the recycled row had it.
                    if (textname != null && mMessageList.get(Position).getUserinfo().getFirstName() != null) {
                        SpannableStringBuilder mentorSpannableName;
                        SpannableString mentor;
                        mentorSpannableName = new SpannableStringBuilder();
                        mentorSpannableName.append(mMessageList.get(Position).getUserinfo().getFirstName());
                        mentor = new SpannableString(" (Mentor)");
                        // " (Mentor)" is 9 characters, so both spans cover 0 to 9, the whole
                        // suffix. The size is an absolute pixel value read from the 12sp
                        // dimension.
                        mentor.setSpan(new ForegroundColorSpan(Color.RED), 0, 9, 0);
                        mentor.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.zm_ui_kit_text_size_12sp)), 0, 9, 0);
                        mentorSpannableName.append(mentor);
                        try {
                            if (mMessageList.get(Position).getUserinfo().getIs_mentor().equalsIgnoreCase("1")) {
                                textname.setText(mentorSpannableName, TextView.BufferType.SPANNABLE);
                            } else {
                                textname.setText(mMessageList.get(Position).getUserinfo().getFirstName());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.log("ko", e.toString());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Constant.log("mo", e.toString());
                }


                if (textname != null) {
                    textname.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Tapping the name opens the student profile through the host activity
                            // when the sender is the fragment's student, which requires the
                            // context to be a CustomActivity. Any other sender opens
                            // AdminProfileActivity with their name, module, user group and id.
                            if (mMessageList.get(Position).getSenderId().equalsIgnoreCase(mfragemnt.studentId)) {
                                ((CustomActivity) mContext).callStudentProfile();
                            } else {
                                Intent intent = new Intent(mContext, AdminProfileActivity.class);
                                intent.putExtra("name", mMessageList.get(Position).getUserinfo().getFirstName());
                                intent.putExtra("moduleId", mMessageList.get(Position).getModuleId());
                                intent.putExtra("userGroup", mMessageList.get(Position).getUserinfo().getUser_group());
                                intent.putExtra("userId", mMessageList.get(Position).getSenderId());
                                mContext.startActivity(intent);
                            }
                        }
                    });
                }

                try {
                    // The ex-student icon shows only when is_exstudent is "1"; a null value
                    // throws, and the icon keeps its previous visibility.
                    if (mMessageList.get(Position).getIs_exstudent().equalsIgnoreCase("1")) {
                        img_ex_student_icon.setVisibility(View.VISIBLE);
                    } else {
                        img_ex_student_icon.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Returns the lastPosition it was given.
            return lastPosition;
        }
    }

    /**
     * A WebViewClient that returns true for every navigation, so the WebView never follows a link
     * by itself. It reloads a url itself only when it equals the one given to the constructor.
     * With the no-argument constructor currentUrl is null, so no navigation is loaded.
     */
    public static class AppWebViewClients extends WebViewClient {
        private String currentUrl;

        public AppWebViewClients() {
        }

        public AppWebViewClients(String s) {
            currentUrl = s;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.equals(currentUrl)) {
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Only delegates to the default behaviour.
            super.onPageFinished(view, url);
        }
    }


    /**
     * Downloads a url into the File passed in by reading the whole body into memory and writing it
     * in one piece. Any IOException ends the call silently, leaving no result for the caller.
     */
    private static void downloadFile(String fileURL, File directory) {
        try {
            URL url = new URL(fileURL);
            // The content length comes from one connection and the body from a second one opened
            // by openStream.
            int totalSize = url.openConnection().getContentLength();

            DataInputStream inputStream = new DataInputStream(url.openStream());
            // The buffer is sized exactly to the reported content length; a reported length of
            // zero writes an empty file.
            byte chunk[] = new byte[totalSize];
            // readFully throws an EOFException, which is an IOException, if the stream ends before
            // the buffer is full.
            inputStream.readFully(chunk);
            inputStream.close();

            // Opens the target for writing, replacing any existing content.
            DataOutputStream fos = new DataOutputStream(new FileOutputStream(directory));
            fos.write(chunk);
            fos.flush();
            fos.close();


        } catch (IOException e) {

        }

    }
}
