/*
 * Records a voice message while the record button is held and uploads the finished clip as a
 * multipart chat attachment; tapping the play text streams a fixed remote audio clip. The record
 * view's listener drives one recording at a time. onStart creates and starts recorder, writing to
 * the path kept in outputFile. onFinish stops and releases it and hands that path to
 * sendChatAttachment, while a cancel or a sub-second hold frees it through releaseRecorder.
 * sendChatAttachment reads the static session created in onCreateView, so the view must exist
 * before any upload, and its callbacks read the progress dialog it stored in mProgressDialog.
 */
package com.galnevo.converge.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.UploadChatData;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.devlomi.record_view.OnBasketAnimationEnd;
import com.devlomi.record_view.OnRecordClickListener;
import com.devlomi.record_view.OnRecordListener;
import com.devlomi.record_view.RecordButton;
import com.devlomi.record_view.RecordView;
import com.tom_roush.pdfbox.pdmodel.PDDocument;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class VisaFinanceChatFragment extends Fragment {
    /**
     * Log tag for the PDF size and page-count line in sendChatAttachment.
     */
    private final String TAG = VisaFinanceChatFragment.class.getSimpleName();
    Dialog mProgressDialog;
    Uri fileUri;
    /**
     * Static, so every instance shares it; reassigned on each onCreateView and read in
     * sendChatAttachment for the student id and for the token passed to the API call.
     */
    static private SessionManagement session;
    /**
     * Sent as the module_id part of each upload.
     */
    String moduleid = "3";
    /**
     * Request code passed with the microphone permission request in onStart.
     */
    public static final int RECORD_AUDIO = 0;
    /**
     * Null until the play text is first tapped and again once its clip completes; every tap
     * assigns a new player to this field.
     */
    @Nullable
    MediaPlayer mediaPlayer;
    private static final String AUDIO_RECORDER_FOLDER = "AudioRecorder";
    private static final String AUDIO_RECORDER_FILE_EXT_3GP = ".3gp";
    private static final String AUDIO_RECORDER_FILE_EXT_MP4 = ".mp4";
    /**
     * Path of the current recording, set by onStart as <millis>.mp3 under MyRecordings/Audios and
     * read by onFinish to name the file to upload.
     */
    String outputFile;
    /**
     * Non-null only between onStart building a recorder and its release by releaseRecorder or
     * onFinish.
     */
    private MediaRecorder recorder = null;
    private int currentFormat = 0;
    private int[] output_formats = {
            MediaRecorder.OutputFormat.MPEG_4,
            MediaRecorder.OutputFormat.THREE_GPP
    };
    private String[] file_exts = {AUDIO_RECORDER_FILE_EXT_MP4, AUDIO_RECORDER_FILE_EXT_3GP};
    private String OUTPUT_FILE = Environment.getExternalStorageDirectory()+File.separator +Environment.DIRECTORY_DCIM+ File.separator +"temp.mp3";
    File outFile;
    /**
     * Size text sent with an upload; as a field it keeps its previous value (empty at first) when
     * the file is null or reading it throws.
     */
    String fileinfo = "";

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_visa_finance_chat, container, false);
        RecordView recordView = (RecordView) view.findViewById(R.id.record_view);
        RecordButton recordButton = (RecordButton) view.findViewById(R.id.record_button);
        TextView text_play = view.findViewById(R.id.txt_play);
        // Links the button to the record view so holding the button produces the callbacks
        // registered on recordView below.
        recordButton.setRecordView(recordView);
        text_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Frees a player left from an earlier tap before replacing it, so repeated
                    // taps do not leave older players running.
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                    }
                    mediaPlayer=new MediaPlayer();
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mediaPlayer.setDataSource("https://media.example/test/media/chatbox/77/3/7938/MaidwiththeFlaxenHair.mp3");
                    // Preparation runs asynchronously and playback starts only in onPrepared, so
                    // the tap returns without waiting for the stream; the listeners are registered
                    // right after, on the same thread, before any callback can be delivered.
                    mediaPlayer.prepareAsync();
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mp.start();
                        }
                    });
                    // After completion the field is cleared if it still points at this player.
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.stop();
                            mp.release();
                            if (mediaPlayer == mp) {
                                mediaPlayer = null;
                            }
                        }
                    });
                }catch(Exception e){
                    try {
                        e.printStackTrace();
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }

                }

            }
        });

        //Event Listener
        recordView.setOnRecordListener(new OnRecordListener() {
            @Override
            public void onStart() {
                Constant.log("RecordView", "onStart");
                try {
                    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.RECORD_AUDIO}, RECORD_AUDIO);
                    }else {
                        // MediaRecorder needs this order: audio source, then output format, then
                        // output file and encoder, then prepare and start.
                        recorder = new MediaRecorder();
                        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
                        File root = android.os.Environment.getExternalStorageDirectory();
                        File file = new File(root.getAbsolutePath() + "/MyRecordings/Audios");
                        // Creates the folder chain on first use so setOutputFile points into an
                        // existing directory.
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        // Uses the current time in milliseconds as the file name, giving each
                        // recording its own file.
                        outputFile = root.getAbsolutePath() + "/MyRecordings/Audios/"+String.valueOf(System.currentTimeMillis() + ".mp3");
                        Constant.log("filename", outputFile);
                        recorder.setOutputFile(outputFile);
                        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                        // If prepare fails the recorder stays assigned but unstarted; the stop
                        // calls in onFinish and releaseRecorder then throw and are caught before
                        // release.
                        try {
                            recorder.prepare();
                            recorder.start();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Constant.log("filepath", outputFile);
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancel() {
                //On Swipe To Cancel
                Constant.log("RecordView", "onCancel");
                // Stops and frees the recorder; no upload happens for a cancelled recording.
                releaseRecorder();

            }

            // Stops and frees the recorder, then uploads outputFile as an AudioMessage only when
            // stop succeeds; if stop throws, including when recorder is null because permission
            // was missing, the catch releases any recorder and nothing is sent.
            @Override
            public void onFinish(long recordTime) {
                //Stop Recording..
                String time = getHumanTimeText(recordTime);
                Constant.log("RecordView", "onFinish");

                Constant.log("RecordTime", String.valueOf(time));
                try {
                    recorder.stop();
                    recorder.reset();   // You can reuse the object by going back to setAudioSource() step
                    recorder.release(); // Now the object cannot be reused
                    sendChatAttachment(outputFile, "AudioMessage");

                }catch (Exception e ){
                    e.printStackTrace();
                    if (recorder != null) {
                        recorder.release();
                    }
                }

                // Cleared on both paths so the next onStart builds a fresh recorder and
                // releaseRecorder skips this released one.
                recorder = null;
            }

            @Override
            public void onLessThanSecond() {
                //When the record time is less than One Second
                Constant.log("RecordView", "onLessThanSecond");
                // A hold under one second is dropped the same way as a cancel, with no upload.
                releaseRecorder();
            }
        });


        recordButton.setListenForRecord(true);

        // Reports a click on the record button with a toast and a log line only.
        recordButton.setOnRecordClickListener(new OnRecordClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getActivity(), "RECORD BUTTON CLICKED", Toast.LENGTH_SHORT).show();
                Constant.log("RecordButton", "RECORD BUTTON CLICKED");
            }

        });

        recordView.setOnBasketAnimationEndListener(new OnBasketAnimationEnd() {
            @Override
            public void onAnimationEnd() {
                Constant.log("RecordView", "Basket Animation Finished");
            }
        });

        recordView.setCancelBounds(8);


        // Replaces the shared static session with one bound to this fragment's context.
        session = new SessionManagement(getContext());

        return view;
    }

    @Override
    public void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Can be called with recorder null or unstarted: stop throws a RuntimeException when nothing
     * was recorded or start never ran, and catching it lets release and the reset to null still
     * happen.
     */
    private void releaseRecorder() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            recorder.release();
            recorder = null;
        }
    }

    /**
     * Integer division truncates, so 1999 ms yields "1" and 999 ms yields "0".
     */
    private String getHumanTimeText(long milliseconds) {
        return String.valueOf((int) ((milliseconds / 1000)));
    }


    /**
     * Builds the multipart fields and enqueues the upload. The progress dialog shown here is
     * hidden on every answer; a failed upload or error answer also shows an alert.
     */
    void sendChatAttachment(String file, String TYPE) {
        ApiInterface apiInterface;
        MultipartBody.Part filePart = null;
        RequestBody studentid, converge_role, module_id, message_type, file_info, message_id;
        // Fixed parts: the url key, the sender, receiver and student roles, and empty message
        // text, app status, upload id, IP address and converge id.
        RequestBody urlkey = RequestBody.create(MediaType.parse("multipart/form-data"), "text");
        RequestBody sender_role = RequestBody.create(MediaType.parse("multipart/form-data"), "counsellor");
        RequestBody student_role = RequestBody.create(MediaType.parse("multipart/form-data"), "student");
        RequestBody receiver_role = RequestBody.create(MediaType.parse("multipart/form-data"), "counsellor");
        RequestBody message_text = RequestBody.create(MediaType.parse("multipart/form-data"), "");
        RequestBody app_status = RequestBody.create(MediaType.parse("multipart/form-data"), "");
        RequestBody upload_id = RequestBody.create(MediaType.parse("multipart/form-data"), "");
        RequestBody ip_address = RequestBody.create(MediaType.parse("multipart/form-data"), "");
        RequestBody converegeid = RequestBody.create(MediaType.parse("multipart/form-data"), "");

        try {
            // The dialog is shown first and kept in the field so the async callbacks can hide it.
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            apiInterface = ApiClient.getClient().create(ApiInterface.class);
            // The same student id fills both the studentid and converge_role parts.
            studentid = RequestBody.create(MediaType.parse("multipart/form-data"), session.getStudentId());
            converge_role = RequestBody.create(MediaType.parse("multipart/form-data"), session.getStudentId());
            module_id = RequestBody.create(MediaType.parse("multipart/form-data"), moduleid);
            message_type = RequestBody.create(MediaType.parse("multipart/form-data"), TYPE);

            // Errors building the file part or size text are only logged; the upload still goes
            // out, with filePart null if creation failed before it was assigned.
            try {
                if (file != null) {
                    // The path is stored in the fileUri field and turned back into a File from the
                    // Uri's path.
                    fileUri = Uri.fromFile(new File(file));
                    File mfile = new File(fileUri.getPath());
                    // Every file is declared as audio/mpeg, whatever its extension.
                    RequestBody mFile = RequestBody.create(MediaType.parse("audio/mpeg"), mfile);
                    filePart = MultipartBody.Part.createFormData("file", mfile.getName(), mFile);
                    // A path containing ".pdf" anywhere is opened to count pages and closed at
                    // once; 251,658 bytes over 3 pages gives "245.76 Kb 3  pages", with two spaces
                    // before pages.
                    if (file.contains(".pdf")) {
                        PDDocument doc = PDDocument.load(mfile);
                        int numpages = doc.getNumberOfPages();
                        doc.close();
                        Constant.log(TAG,getStringSizeLengthFile(mfile.length())+" "+numpages+"  pages");
                        fileinfo = getStringSizeLengthFile(mfile.length())+" "+numpages+"  pages";
                    } else {
                        fileinfo = getStringSizeLengthFile(mfile.length());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            file_info = RequestBody.create(MediaType.parse("multipart/form-data"), fileinfo);
            // A fresh uppercase random UUID per call serves as the message id.
            String msgidd = UUID.randomUUID().toString().toUpperCase();
            message_id = RequestBody.create(MediaType.parse("multipart/form-data"), msgidd);
            // Local device time in the default time zone, formatted as yyyy-MM-dd HH:mm:ss.
            String currentDateandTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            RequestBody dt = RequestBody.create(MediaType.parse("multipart/form-data"), currentDateandTime);
            // Index 0 goes out as the app version and index 1 as the build, so the array needs at
            // least two entries.
            String[] versionDetails1 = Constant.getVersionDetails(getActivity());
            RequestBody appversion = RequestBody.create(MediaType.parse("multipart/form-data"), versionDetails1[0]);
            RequestBody appbuild = RequestBody.create(MediaType.parse("multipart/form-data"), versionDetails1[1]);
            // Arguments are positional: the token comes first, the fileinfo string is passed
            // as-is, and the cast gives the sixteenth argument, null, the RequestBody type.
            retrofit2.Call<UploadChatData> audioCall = apiInterface.sendchatattach(session.getTokenId(), module_id, studentid, sender_role, receiver_role, student_role, message_type, filePart, fileinfo, message_text, app_status, upload_id, ip_address, converegeid, converge_role, (RequestBody) null, dt, message_id, appversion, appbuild, urlkey);
            // Runs asynchronously; the response and failure callbacks run later and close the
            // dialog opened above.
            audioCall.enqueue(new retrofit2.Callback<UploadChatData>() {
                @Override
                public void onResponse(retrofit2.Call<UploadChatData> call, retrofit2.Response<UploadChatData> response) {
                    // Only code 200 counts as sent; every other status, including other 2xx codes,
                    // takes the alert branch.
                    if (response.code() == 200) {
                        try {
                            Toast.makeText(getActivity(), "Audio Sent", Toast.LENGTH_SHORT).show();
                            // A null body throws here, and the catch hides the dialog and shows
                            // the alert instead.
                            Constant.log("apiResponse", response.body().getMessage());
                            Constant.hideProgressBar(mProgressDialog);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                        }
                    } else {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void onFailure(retrofit2.Call<UploadChatData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.log("apiFailure", t.toString());
                    try {
                        Constant.hideProgressBar(mProgressDialog);
                        Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Divides by powers of 1024 in float and formats with two decimals; anything below 1 MiB is
     * shown in Kb, so 512 bytes gives "0.50 Kb" and 1,572,864 bytes gives "1.50 Mb"; sizes of
     * 1024^4 bytes or more return an empty string.
     */
    String getStringSizeLengthFile(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        float sizeKb = 1024.0f;
        float sizeMb = sizeKb * sizeKb;
        float sizeGb = sizeMb * sizeKb;
        float sizeTerra = sizeGb * sizeKb;
        if (size < sizeMb)
            return df.format(size / sizeKb) + " Kb";
        else if (size < sizeGb)
            return df.format(size / sizeMb) + " Mb";
        else if (size < sizeTerra)
            return df.format(size / sizeGb) + " Gb";

        return "";
    }
}
