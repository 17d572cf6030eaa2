/*
 * Lists chat message templates, normally inside a dialog, showing each template's message after it
 * passes through Constant.receiveEncyptedComment. Tapping the text copies the displayed text into
 * the caller's EditText and dismisses the dialog. The edit icon dismisses the dialog and sends
 * position, id and the stored message to the EventListener. The delete icon sends the id with the
 * literal "Delete" in place of the message and leaves the dialog open. The dialog, EditText and
 * listener all belong to the caller; the adapter only uses them.
 */
package com.galnevo.converge.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.ChatTemplateData;
import com.galnevo.converge.util.Constant;

import java.util.List;

public class TaskGridChatTemplateAdapter extends RecyclerView.Adapter<TaskGridChatTemplateAdapter.TaskGridReplyAllStudentViewHolder>{


    private Context mContext;
    private List<ChatTemplateData> mPackageList;
    Dialog mdialog;
    private Fragment fragment;
    private LayoutInflater inflater;
    EditText et_message;
    EventListener listener;


    /**
     * Use this constructor when edit and delete taps must reach the caller.
     */
    public TaskGridChatTemplateAdapter(Context mContext, List<ChatTemplateData> mPackageList, Dialog mdialog, EditText et_message,EventListener listener) {
        this.mContext = mContext;
        this.mPackageList = mPackageList;
        this.mdialog = mdialog;
        this.et_message = et_message;
        this.listener = listener;
    }

    /**
     * Here the listener stays null, so an edit tap only dismisses the dialog and a delete tap does
     * nothing.
     */
    public TaskGridChatTemplateAdapter(Context mContext, List<ChatTemplateData> mPackageList, Dialog mdialog, EditText et_message) {
        this.mContext = mContext;
        this.mPackageList = mPackageList;
        this.mdialog = mdialog;
        this.et_message = et_message;
    }

    @Override
    public TaskGridReplyAllStudentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        return new TaskGridReplyAllStudentViewHolder(inflater.inflate(viewType, null, false));
    }

    @Override
    public void onBindViewHolder(TaskGridReplyAllStudentViewHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so the list passed in must not be null.
        return mPackageList.size();
    }
    @Override
    public int getItemViewType(int position) {
        return R.layout.taskgrid_chat_template;
    }

    /**
     * The receiver tells the two icons apart by the third argument: "Delete" for the delete icon,
     * the stored message for the edit icon.
     */
    public interface EventListener
    {

        public void onEvent(int position, String id, String message);
    }

    public class TaskGridReplyAllStudentViewHolder extends  RecyclerView.ViewHolder {
        TextView txt_student_name;
        ImageView img_edit,img_delete;

        public TaskGridReplyAllStudentViewHolder(View itemView) {
            super(itemView);
            this.txt_student_name = (TextView) itemView.findViewById(R.id.txt_student_name);
            this.img_edit = (ImageView) itemView.findViewById(R.id.img_edit);
            this.img_delete = (ImageView) itemView.findViewById(R.id.img_delete);
        }

        public void update(final int position) {

            // The row shows the decoded form of the stored message, not the raw value.
            txt_student_name.setText(Constant.receiveEncyptedComment((mPackageList.get(position).getMessage())));
            txt_student_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The copied text is the decoded text shown in the row, not the stored
                    // message.
                    et_message.setText(txt_student_name.getText().toString());
                    mdialog.dismiss();
                }
            });
            img_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mdialog.dismiss();
                    // Edit passes the stored message as it is, unlike the text tap, which copies
                    // the displayed version.
                    if (listener != null) listener.onEvent(position,mPackageList.get(position).getId(),mPackageList.get(position).getMessage());
                }
            });
            img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Delete does not dismiss the dialog, so the caller decides what happens to
                    // the open list.
                    if (listener != null) listener.onEvent(position,mPackageList.get(position).getId(),"Delete");
                }
            });

        }
    }
}
