/*
 * newInstance stores the session in a field and the module, SOP, LOR and task ids in the
 * arguments; onCreateView reads them back (null becomes ""). It picks the student or counsellor
 * role from the user group, sets studentId and counsellorid, builds the adapter over one shared
 * message list and loads the history. Every network result changes that list and then calls
 * showMessages to redraw it. templateId is state shared between the template dialog, the save
 * action and messageSent. The public methods are the entry points from outside this class.
 */
package com.galnevo.converge.fragment;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.adapter.ChatMessageListAdapter;
import com.galnevo.converge.adapter.TaskGridChatTemplateAdapter;
import com.galnevo.converge.dataset.AttachmentFile;
import com.galnevo.converge.dataset.ChatData;
import com.galnevo.converge.dataset.ChatDetailData;
import com.galnevo.converge.dataset.ChatTemplate;
import com.galnevo.converge.dataset.ChatTemplateData;
import com.galnevo.converge.dataset.MSGStatuData;
import com.galnevo.converge.dataset.MSGStatus;
import com.galnevo.converge.dataset.UploadAdminChatData;
import com.galnevo.converge.dataset.UploadChatData;
import com.galnevo.converge.dataset.UploadFileFull;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.google.gson.Gson;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The chat of a module between a student and the counsellor: the history, sending text, the
 * counsellor's reusable templates, hiding a message, uploading a message's files again and
 * downloading attachments. A student sends with send_chat_message; a counsellor (user group
 * other than "6") sends as admin to the student named by the host's "studentid" extra.
 */
public class CareerChatWithCounsellorFragment extends Fragment {

    private static final String TAG = "CareerChatFragment";
    private static final String ARG_SECTION_NUMBER = "section_number";

    /** The student of the chat; rows sent by this id are the student's. */
    public String studentId = "";
    /** The counsellor of the chat; rows sent by this id are the counsellor's. */
    public String counsellorid = "";

    /**
     * Set directly by newInstance, not saved in the arguments. A fragment rebuilt through the
     * empty constructor has none until onCreateView creates one.
     */
    private SessionManagement session;
    /**
     * These ids start as "" and are replaced from the arguments in onCreateView through nonNull,
     * so they are never null.
     */
    private String moduleId = "";
    private String sopId = "";
    private String subModuleId = "";
    private String university = "";
    private String sopDocType = "";
    private String lorId = "";
    private String taskgridId = "";

    /**
     * Final, so the list handed to the adapter is never replaced, only cleared, added to or
     * trimmed before each redraw.
     */
    private final List<ChatDetailData> messages = new ArrayList<>();
    private ChatMessageListAdapter adapter;
    private RecyclerView rv_chat;
    private EditText et_message;
    private TextView txt_empty;
    private ApiInterface apiInterface;

    public CareerChatWithCounsellorFragment() {
    }

    public static CareerChatWithCounsellorFragment newInstance(int sectionNumber, SessionManagement session, String moduleId,
                                                                String sopId, String subModuleId, String university,
                                                                String sopDocType, String lorId, String taskgridId) {
        CareerChatWithCounsellorFragment fragment = new CareerChatWithCounsellorFragment();
        fragment.session = session;
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        args.putString("moduleid", moduleId);
        args.putString("sop_id", sopId);
        args.putString("sub_module_id", subModuleId);
        args.putString("university", university);
        args.putString("sop_doc_type", sopDocType);
        args.putString("lor_id", lorId);
        args.putString("taskgrid_id", taskgridId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_career_chat_with_counsellor, container, false);
        // Creates a session from the host when newInstance did not supply one.
        if (session == null) {
            session = new SessionManagement(getActivity());
        }
        Bundle args = getArguments();
        if (args != null) {
            moduleId = nonNull(args.getString("moduleid"));
            sopId = nonNull(args.getString("sop_id"));
            subModuleId = nonNull(args.getString("sub_module_id"));
            university = nonNull(args.getString("university"));
            sopDocType = nonNull(args.getString("sop_doc_type"));
            lorId = nonNull(args.getString("lor_id"));
            taskgridId = nonNull(args.getString("taskgrid_id"));
        }
        // A student chats with the counsellor id held in Constant; a counsellor chats with the
        // student id from the host intent. Missing values become "" rather than null.
        if (isStudent()) {
            studentId = session.getStudentId();
            counsellorid = nonNull(Constant.counsellor_id);
        } else {
            counsellorid = session.getCounsellorId();
            // With no host or no "studentid" extra the student id is "", and loadChat sends it
            // unchanged.
            String extra = getActivity() != null ? getActivity().getIntent().getStringExtra("studentid") : null;
            studentId = nonNull(extra);
        }
        apiInterface = ApiClient.getClient().create(ApiInterface.class);

        rv_chat = rootView.findViewById(R.id.rv_chat);
        et_message = rootView.findViewById(R.id.et_chat_message);
        txt_empty = rootView.findViewById(R.id.txt_chat_empty);
        ImageView iv_send = rootView.findViewById(R.id.iv_chat_send);
        ImageView iv_template = rootView.findViewById(R.id.iv_chat_template);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // Stacks rows from the bottom so a short conversation sits next to the input.
        layoutManager.setStackFromEnd(true);
        rv_chat.setLayoutManager(layoutManager);
        adapter = new ChatMessageListAdapter(getActivity(), messages, this, session.getUserGroup());
        rv_chat.setAdapter(adapter);

        iv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = et_message.getText().toString().trim();
                // Whitespace-only input sends nothing. The box is cleared only after the server
                // accepts the message, in messageSent.
                if (!text.isEmpty()) {
                    sendChatMessage(text);
                }
            }
        });
        // Only counsellors get a template listener. For a student the icon keeps its layout
        // visibility and does nothing when tapped.
        if (!isStudent()) {
            iv_template.setVisibility(View.VISIBLE);
            iv_template.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTemplates();
                }
            });
        }
        loadChat();
        return rootView;
    }

    /**
     * User group "6" is the student role; every other group is handled as a counsellor.
     */
    private boolean isStudent() {
        return "6".equalsIgnoreCase(session.getUserGroup());
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }

    /**
     * Wraps a text field as a multipart part, turning null into an empty part.
     */
    private static RequestBody part(String value) {
        return RequestBody.create(MediaType.parse("multipart/form-data"), nonNull(value));
    }

    /** Loads the chat history of this module (and SOP, LOR or essay when given). */
    void loadChat() {
        // Names the other side of the chat: "counsellor" when a student loads it, "student" when a
        // counsellor does.
        String taskFor = isStudent() ? "counsellor" : "student";
        apiInterface.loadChat(session.getTokenId(), moduleId, studentId, taskFor, sopId, subModuleId, university,
                sopDocType, lorId, "1", "50", "", "0").enqueue(new Callback<ChatData>() {
            @Override
            public void onResponse(Call<ChatData> call, Response<ChatData> response) {
                // A 401 refreshes the token but does not reload. The 200 check below then fails
                // and the list is left as it was.
                if (response.code() == 401) {
                    Constant.getToken(session);
                }
                if (response.code() == 200 && response.body() != null && response.body().getData() != null) {
                    // Cleared and refilled, so repeated loads replace rows rather than duplicate
                    // them.
                    messages.clear();
                    for (ChatDetailData data : response.body().getData()) {
                        messages.add(withFiles(data));
                    }
                    showMessages();
                }
            }

            @Override
            public void onFailure(Call<ChatData> call, Throwable t) {
                Constant.log(TAG, String.valueOf(t.getMessage()));
            }
        });
    }

    /** The list shows a message's files from their JSON copy, as the stored messages keep them. */
    private static ChatDetailData withFiles(ChatDetailData data) {
        // A null or empty file list leaves the JSON copy untouched. Otherwise a message with two
        // files gets a JSON array of two objects.
        if (data.getFiles() != null && !data.getFiles().isEmpty()) {
            data.setAttachmentFileJson(new Gson().toJson(data.getFiles()));
        }
        return data;
    }

    private void showMessages() {
        // Callbacks can arrive after the fragment is detached. The views are then left alone,
        // although the list has already changed.
        if (!isAdded()) {
            return;
        }
        adapter.notifyDataSetChanged();
        txt_empty.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
        if (!messages.isEmpty()) {
            // Jumps to the last row at index size-1, for example 11 for twelve messages.
            rv_chat.scrollToPosition(messages.size() - 1);
        }
    }

    /** Sends a text message: as the student, or as the counsellor to the student. */
    public void sendChatMessage(final String message) {
        // Device time in a 24-hour yyyy-MM-dd HH:mm:ss form; Locale.US keeps Western digits
        // whatever the device language.
        String editedDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        // A fresh random UUID gives each send its own message id.
        String messageId = UUID.randomUUID().toString();
        if (isStudent()) {
            // These are positional fields. The student sends "counsellor", "counsellor", "student"
            // where the counsellor path sends "student", "student", "counsellor", and the last
            // three fields go empty.
            apiInterface.sendchatmsg(session.getTokenId(), part(moduleId), part(studentId), part("counsellor"),
                    part("counsellor"), part("student"), part(message), part(sopDocType), part(university),
                    part(subModuleId), part(lorId), part(sopId), part(editedDate), part(messageId),
                    part(""), part(""), part("")).enqueue(new Callback<UploadChatData>() {
                @Override
                public void onResponse(Call<UploadChatData> call, Response<UploadChatData> response) {
                    if (response.code() == 401) {
                        Constant.getToken(session);
                    }
                    // Only a 200 with status "true" and a returned message adds a row, and that
                    // row is the server's copy, not the typed text.
                    if (response.code() == 200 && response.body() != null
                            && "true".equalsIgnoreCase(response.body().getStatus())
                            && response.body().getSingledata() != null) {
                        messages.add(withFiles(response.body().getSingledata()));
                        messageSent();
                    } else if (response.body() != null && response.body().getMessage() != null && isAdded()) {
                        Constant.showAlert(response.body().getMessage(), getActivity());
                    }
                }

                @Override
                public void onFailure(Call<UploadChatData> call, Throwable t) {
                    Constant.log(TAG, String.valueOf(t.getMessage()));
                }
            });
        } else {
            // The counsellor path sends counsellorid in two fields and gets back a list of
            // messages, each appended in order.
            apiInterface.sendchatAdminMessage(session.getTokenId(), part(moduleId), part(studentId), part("student"),
                    part("student"), part("counsellor"), part(message), part(counsellorid), part(messageId),
                    part(counsellorid)).enqueue(new Callback<UploadAdminChatData>() {
                @Override
                public void onResponse(Call<UploadAdminChatData> call, Response<UploadAdminChatData> response) {
                    if (response.code() == 401) {
                        Constant.getToken(session);
                    }
                    if (response.code() == 200 && response.body() != null
                            && "true".equalsIgnoreCase(response.body().getStatus())
                            && response.body().getSingledata() != null) {
                        for (ChatDetailData data : response.body().getSingledata()) {
                            messages.add(withFiles(data));
                        }
                        messageSent();
                    } else if (response.body() != null && response.body().getMessage() != null && isAdded()) {
                        Constant.showAlert(response.body().getMessage(), getActivity());
                    }
                }

                @Override
                public void onFailure(Call<UploadAdminChatData> call, Throwable t) {
                    Constant.log(TAG, String.valueOf(t.getMessage()));
                }
            });
        }
    }

    /**
     * Runs after a confirmed send: clears the input when the view exists, drops the chosen
     * template id and redraws.
     */
    private void messageSent() {
        if (isAdded()) {
            et_message.setText("");
        }
        templateId = "";
        showMessages();
    }

    /** Sets the upload state of the message with this id and redraws the list. */
    public void updateStatus(String id, int status) {
        // Matches by id with equals. Every row with that id changes; an unknown id changes nothing
        // but still redraws.
        for (ChatDetailData data : messages) {
            if (data.getId() != null && data.getId().equals(id)) {
                data.setServerStatus(status);
            }
        }
        showMessages();
    }

    /**
     * Uploads the files of a message again: the local file named by fileObject, else the local
     * files of its attachment list. The row shows sent (1) once the server took them, else failed (2).
     */
    public void uploadFileStudent(final String id, String editedDate, String moduleId, String studentId, Uri fileUri,
                                  String fileObject, String fileInfo, String attachmentTitle, String chatMessage,
                                  boolean isNew, String taskFor, String messageTo, String creator,
                                  List<AttachmentFile> files) {
        // Only the first available source is used: a fileUri path wins over fileObject, which wins
        // over the attachment list, whose urls are read as local paths.
        List<File> local = new ArrayList<>();
        if (fileUri != null && fileUri.getPath() != null) {
            local.add(new File(fileUri.getPath()));
        } else if (!TextUtils.isEmpty(fileObject)) {
            local.add(new File(fileObject));
        } else if (files != null) {
            for (AttachmentFile file : files) {
                if (file.getUrl() != null) {
                    local.add(new File(file.getUrl()));
                }
            }
        }
        ArrayList<MultipartBody.Part> documents = new ArrayList<>();
        for (File file : local) {
            // Paths that are not existing local files, such as remote urls, are skipped.
            if (file.isFile()) {
                documents.add(MultipartBody.Part.createFormData("documents[]", file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file)));
            }
        }
        // With nothing readable the row is marked failed (2) at once and no request is made.
        if (documents.isEmpty()) {
            updateStatus(id, 2);
            return;
        }
        apiInterface.uploadFileStudent(session.getTokenId(), part(id), part(moduleId), part(studentId), documents,
                nonNull(attachmentTitle)).enqueue(new Callback<UploadFileFull>() {
            @Override
            public void onResponse(Call<UploadFileFull> call, Response<UploadFileFull> response) {
                // A 200 with status "true" marks the row sent (1). Any other answer, like
                // onFailure, marks it failed (2).
                updateStatus(id, response.code() == 200 && response.body() != null
                        && "true".equalsIgnoreCase(response.body().getStatus()) ? 1 : 2);
            }

            @Override
            public void onFailure(Call<UploadFileFull> call, Throwable t) {
                updateStatus(id, 2);
            }
        });
    }

    /** Hides a message for the student (type "0"); the row leaves the list once the server agreed. */
    public void deleteapi(final ChatDetailData data, String type) {
        // type is passed through as given. On anything but a 200 with status "true" the row stays.
        apiInterface.hideChatMsg_post(session.getTokenId(), data.getId(), type).enqueue(new Callback<MSGStatus>() {
            @Override
            public void onResponse(Call<MSGStatus> call, Response<MSGStatus> response) {
                if (response.code() == 200 && response.body() != null
                        && "true".equalsIgnoreCase(response.body().getStatus())) {
                    // List.remove(Object) drops the first element equal to data, so the row object
                    // passed in leaves the list.
                    messages.remove(data);
                    showMessages();
                }
            }

            @Override
            public void onFailure(Call<MSGStatus> call, Throwable t) {
                Constant.log(TAG, String.valueOf(t.getMessage()));
            }
        });
    }

    /** Downloads an attachment to the public Downloads folder. */
    public void download(Uri uri, String fileName) {
        // Without a host there is no context to reach DownloadManager, so nothing is queued.
        if (getActivity() == null) {
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle(fileName);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The file keeps the given name under the public Downloads folder. The notification shows
        // while downloading and stays after completion.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        DownloadManager manager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
    }

    /** The counsellor's templates: tap to use one, edit, delete, or save the typed message as one. */
    private void showTemplates() {
        apiInterface.loadChatTemplate(session.getTokenId(), counsellorid).enqueue(new Callback<ChatTemplate>() {
            @Override
            public void onResponse(Call<ChatTemplate> call, Response<ChatTemplate> response) {
                // A late, failed or bodiless answer opens no dialog. A body with null data opens
                // it with an empty list.
                if (!isAdded() || response.code() != 200 || response.body() == null) {
                    return;
                }
                final Dialog dialog = new Dialog(getActivity());
                dialog.setContentView(R.layout.dialog_chat_templates);
                RecyclerView rv_templates = dialog.findViewById(R.id.rv_templates);
                rv_templates.setLayoutManager(new LinearLayoutManager(getActivity()));
                List<ChatTemplateData> templates = response.body().getData() != null
                        ? response.body().getData() : new ArrayList<ChatTemplateData>();
                rv_templates.setAdapter(new TaskGridChatTemplateAdapter(getActivity(), templates, dialog, et_message,
                        new TaskGridChatTemplateAdapter.EventListener() {
                            @Override
                            public void onEvent(int position, String id, String message) {
                                // "Delete" as the message means deletion of that id. Any other
                                // message goes through Constant.receiveEncyptedComment into the
                                // input, and its id is kept in templateId.
                                if ("Delete".equals(message)) {
                                    dialog.dismiss();
                                    apiInterface.deleteChatTemplate(session.getTokenId(), counsellorid, id)
                                            .enqueue(templateChanged());
                                } else {
                                    et_message.setText(Constant.receiveEncyptedComment(message));
                                    templateId = id;
                                }
                            }
                        }));
                dialog.findViewById(R.id.txt_save_template).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String text = et_message.getText().toString().trim();
                        if (!text.isEmpty()) {
                            dialog.dismiss();
                            // The text goes through Constant.sendEncyptedComment before saving,
                            // and templateId is reset at once. An empty input leaves the dialog
                            // open and sends nothing.
                            apiInterface.saveChatTemplate(session.getTokenId(), counsellorid, templateId,
                                    Constant.sendEncyptedComment(text)).enqueue(templateChanged());
                            templateId = "";
                        }
                    }
                });
                dialog.show();
            }

            @Override
            public void onFailure(Call<ChatTemplate> call, Throwable t) {
                Constant.log(TAG, String.valueOf(t.getMessage()));
            }
        });
    }

    /** The template being edited: its id goes with the next save, empty for a new template. */
    private String templateId = "";

    /**
     * Shared handler for template save and delete: shows the server's message while the fragment
     * is added, and only logs a failure. The dialog is not reopened.
     */
    private Callback<MSGStatuData> templateChanged() {
        return new Callback<MSGStatuData>() {
            @Override
            public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
                if (isAdded() && response.body() != null && response.body().getMessage() != null) {
                    Constant.showAlert(response.body().getMessage(), getActivity());
                }
            }

            @Override
            public void onFailure(Call<MSGStatuData> call, Throwable t) {
                Constant.log(TAG, String.valueOf(t.getMessage()));
            }
        };
    }
}
