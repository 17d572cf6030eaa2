/*
 * Lets a user attach one document or image to a loan document slot, preview it, upload it as a
 * multipart request, or ask the server to delete the stored file. onCreate reads the slot's
 * settings from intent extras and seeds the adapter with either the existing file URL or an add
 * placeholder. Picker results come back through onActivityResult, which hands the chosen content
 * to addDocument or addImage; those place it under Converge/temp and add the resulting path as a
 * row. The adapter list is shared with the activity, and addItem empties it before inserting, so
 * it holds at most one row; uploadDocument sends every row except the placeholder. Permission
 * answers return through onRequestPermissionsResult, which uses the gallery and docment flags to
 * reopen the picker that asked, and leaving by back press deletes the temp folder.
 */
package com.galnevo.converge.activity.LoanModule.MyDocuments;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.loader.content.CursorLoader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.activity.MyDocumentFullActivity;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.Image;
import com.galnevo.converge.dataset.MSGStatuData;
import com.galnevo.converge.dataset.MSGStatus;
import com.galnevo.converge.dataset.unidirect.Additional_Document;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.FileReader.PdfReaderActivity;
import com.galnevo.converge.util.SessionManagement;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomDocumentActivity extends AppCompatActivity {

    private final String TAG = CustomDocumentActivity.class.getSimpleName();
    /**
     * Request code for the ACTION_OPEN_DOCUMENT picker; onActivityResult sends results with this
     * code through the 2 MB size check and then addDocument.
     */
    private static final int READ_REQUEST_CODE = 42;
    /**
     * Request code for the image chooser; onActivityResult decodes its results to a Bitmap and
     * passes them to addImage.
     */
    public static final int SELECT_IMAGE = 22;

    RecyclerView rvListUpload;
    Context context;
    ArrayList<Image> images;
    AgreementUploadAdapter uploadAdapter;
    ImageView img_back;
    LinearLayout ll_attachment, ll_gallery, ll_document;
    /**
     * Only this code is handled in onRequestPermissionsResult; the static checkPermission(Context)
     * asks with 101, which that switch has no case for.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;
    Spinner sp_category;
    /**
     * Set when a picker click had to ask for permission first, so the grant callback knows which
     * picker to open; each flag is cleared as soon as its picker is started.
     */
    boolean gallery = false, docment = false;
    /**
     * Sent as the additional document title; the spinner listener fills it, and the spinner holds
     * only "Others", so it stays empty until that callback fires.
     */
    String additional_documents_title = "";
    private List<Additional_Document> childDetails = new ArrayList<>();
    /**
     * Field key from the intent. uploadDocument builds part names from it, and removeDocuments
     * strips "_file" from it in place, so any upload after a delete uses the stripped key.
     */
    String doc_files = "";
    String type = "";
    String doc_name = "";
    String getUrl = "";
    String moduleid = "";
    Button btn_submit;
    /**
     * When this or doc_files equals "dummyDocs", the back arrow calls finish directly instead of
     * onBackPressed, so the temp folder is not deleted on that exit.
     */
    String dummyDocs="";
    ArrayList<String> childs = new ArrayList<>();
    /**
     * Static, so the first instance creates it and later instances reuse it; uploads and deletes
     * read the token, student id and user group from it.
     */
    private static SessionManagement session;
    String upload_type = "";
    String doc_type = "", additional_documents_description = "";
    TextView txt_title_name, txt_description;
    Dialog mProgressDialog;
    AsyncTask mMyTask;
    String imagename = "";
    String filePath = "";
    Uri fileURI = null;
    ArrayList<Parcelable> mydata;
    ArrayList<Uri> fileURIMultiple = new ArrayList<>();
    private static final String IMAGE_DIRECTORY = "/pdf_upload_gallery";
    String cosponsor_ids = "";
    String title = "";
    RelativeLayout rr_Main;
    EditText et_additional_documents_description;
    String toolbartitle = "";
    private DownloadManager downloadManager;
    URL url1;
    TextView toolbar_title;
    private File newPath;
    String FinalStoreage = "";
    private long refid;
    /**
     * Existing document URL from the "data" extra; a non-empty value makes the list start with a
     * viewable row instead of the add placeholder. removeDocuments clears it after a delete.
     */
    String list;

    ArrayList<String> data;
    /**
     * Owner id for co-borrower calls; the value "-" selects the applicant endpoints in
     * uploadDocument and removeDocuments, any other value the co-borrower endpoints.
     */
    String id = "-";
    String co_borrower_id = "-";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_document_upload);



        context = CustomDocumentActivity.this;
        rvListUpload = (RecyclerView) findViewById(R.id.rvListUpload);
        sp_category = (Spinner) findViewById(R.id.sp_category);
        txt_description = (TextView) findViewById(R.id.txt_description);
        txt_title_name = (TextView) findViewById(R.id.txt_title_name);
        if (session == null) {
            session = new SessionManagement(CustomDocumentActivity.this);
        }


        Toolbar toolbar = findViewById(R.id.seminartoolbar);
        toolbar_title = toolbar.findViewById(R.id.toolbar_title);
        img_back = (ImageView) findViewById(R.id.img_back);
        ll_attachment = (LinearLayout) findViewById(R.id.ll_attachment);
        ll_gallery = (LinearLayout) findViewById(R.id.ll_gallery);
        ll_document = (LinearLayout) findViewById(R.id.ll_document);
        btn_submit = (Button) findViewById(R.id.btn_submit);
        rr_Main = (RelativeLayout) findViewById(R.id.rr_Main);
        et_additional_documents_description = (EditText) findViewById(R.id.et_additional_documents_description);

        // Hidden by default; the Additional Documents mode or a picker click makes it visible, and
        // the user-group check below can hide it again.
        btn_submit.setVisibility(View.GONE);

        upload_type = getIntent().getStringExtra("upload_type");
        doc_type = getIntent().getStringExtra("doc_type");
        if (getIntent().getStringExtra("moduleid") != null) {

            moduleid = getIntent().getStringExtra("moduleid");
            Constant.log("nanansa", moduleid);
        }


        // Guards the dummyDocs read; an exception here is logged and leaves dummyDocs empty, which
        // keeps the normal back behaviour.
        try {
            if (getIntent().getStringExtra("dummyDocs") != null) {

                dummyDocs = getIntent().getStringExtra("dummyDocs");
                Constant.log("nanansa", dummyDocs);
            }
        } catch (Exception ex) {
            Constant.log("TAG: ", String.valueOf(ex));
        }

        if (getIntent().getStringExtra("moduleid") != null) {

            moduleid = getIntent().getStringExtra("moduleid");
            Constant.log("nanansa", moduleid);
        }

        if (getIntent().getStringExtra("title") != null) {

            title = getIntent().getStringExtra("title");
            txt_title_name.setText(title);
        }

        if (getIntent().getStringExtra("doc_files") != null)
            doc_files = getIntent().getStringExtra("doc_files");
        if (getIntent().getStringExtra("doc_name") != null)
            doc_name = getIntent().getStringExtra("doc_name");

        // The "type" extra chooses the mode. "Additional Documents" shows the description block
        // and the submit button; any other non-null type still gets the one-entry category
        // spinner, and a null type hides rr_Main and leaves type as an empty string.
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
            if (type.equalsIgnoreCase("Additional Documents")) {
                rr_Main.setVisibility(View.VISIBLE);
                btn_submit.setVisibility(View.VISIBLE);
                if (getIntent().getStringExtra("getUrl") != null)
                    getUrl = getIntent().getStringExtra("getUrl");

                // A supplied description is shown read-only; without one the field accepts input,
                // and the submit click then requires it to be non-blank.
                if (getIntent().getStringExtra("description") != null) {
                    et_additional_documents_description.setFocusable(false);
                    et_additional_documents_description.setText(getIntent().getStringExtra("description"));
                } else {
                    et_additional_documents_description.setFocusable(true);
                }
            }

            childs.add("Others");
            ArrayAdapter adapter = new ArrayAdapter(CustomDocumentActivity.this, R.layout.spinner_dropdown_item, childs);
            sp_category.setAdapter(adapter);

            sp_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    // Uses the item's text, so the title sent to the server is exactly the label
                    // shown in the spinner.
                    additional_documents_title = adapterView.getItemAtPosition(position).toString();
                    Constant.log("nnnnnn", additional_documents_title);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } else {
            rr_Main.setVisibility(View.GONE);
        }



        if (getIntent().getStringExtra("data") != null) {

            list = getIntent().getStringExtra("data");
        }


        // type is an empty string, not null, when no extra was given, so this comparison can't
        // throw and falls through to "My Documents".
        if (type.equalsIgnoreCase("Additional Documents")) {
            toolbar_title.setText("Additional Documents");
        } else {
            toolbar_title.setText("My Documents");
        }

        // Users whose group is not "6" start without a submit button; a later picker click still
        // sets it visible again.
        if (!BaseActivityNew.session.getUserGroup().equalsIgnoreCase("6")) {
            btn_submit.setVisibility(View.GONE);
        }

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish here skips onBackPressed, so for dummy-doc entries the temp folder
                // survives; every other exit through this arrow clears it.
                if (doc_files.equals("dummyDocs") || dummyDocs.equals("dummyDocs"))  {
                    finish();
                } else {
                    onBackPressed();
                }
            }
        });



        // Must run after the "data" extra has been read into list, because it decides the first
        // row from that value.
        SetDocumentLocaleFolder();

        ll_document.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the system document picker for a single local file limited to
                // Constant.resumeformats; without permission it sets docment so the grant callback
                // can reopen this picker.
                if (checkPermission()) {
                    Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("*/*");
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, Constant.resumeformats);
                    // EXTRA_LOCAL_ONLY asks providers to offer only content already on the device,
                    // so the picker does not list items that would need a download.
                    intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
                    startActivityForResult(intent, READ_REQUEST_CODE);
                    // The attach panel hides and submit shows as soon as the picker starts, before
                    // any file is chosen; cancelling the picker leaves them that way.
                    ll_attachment.setVisibility(View.GONE);
                    btn_submit.setVisibility(View.VISIBLE);
                } else {
                    docment = true;
                    requestpermission();
                }
            }
        });

        ll_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Mirrors the document path but uses ACTION_GET_CONTENT for images through a
                // chooser, with gallery as the pending flag when permission is still missing.
                if (checkPermission()) {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(Intent.createChooser(intent, "Select Picture"), SELECT_IMAGE);
                    ll_attachment.setVisibility(View.GONE);
                    btn_submit.setVisibility(View.VISIBLE);
                } else {
                    gallery = true;
                    requestpermission();
                }
            }
        });


        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Additional Documents uploads need a non-blank description; a blank one shows
                // txt_description and stops before any request. Other modes upload straight away.
                if (type.equalsIgnoreCase("Additional Documents")) {
                    boolean status = false;
                    txt_description.setVisibility(View.GONE);
                    additional_documents_description = et_additional_documents_description.getText().toString().trim();

                    if (TextUtils.isEmpty(additional_documents_description)) {
                        txt_description.setVisibility(View.VISIBLE);
                        status = true;
                    }
                    if (!status) {
                        uploadDocument();
                    }
                } else {
                    uploadDocument();
                }
            }
        });



        // Without extras, getExtras returns null and the call throws, leaving both ids at "-";
        // when extras exist, a missing key gives null. uploadDocument repeats this read at submit
        // time.
        try {
            Bundle extras = new Bundle();
            extras = getIntent().getExtras();
            id = extras.getString("id");
            co_borrower_id = extras.getString("co_borrower_id");
        } catch (Exception ex) {
            Constant.log("ASA: ", String.valueOf(ex));
        }


    }



    /**
     * Seeds the adapter with one starting row: when list holds a URL, a row named "pdfurl" whose
     * path is that URL, which the adapter shows with view and delete controls; otherwise the
     * "add_Image" placeholder, which shows only the add panel. Any exception falls back to the
     * placeholder so later addItem calls still find an adapter.
     */
    private void SetDocumentLocaleFolder() {
        try {


            if(list!= null && !list.isEmpty()) {
                images = new ArrayList<>();
                Image image = new Image("pdfurl", list, false, "pdfurl");
                images.add(0, image);
                // One column, so the grid lays the rows out as a vertical list.
                GridLayoutManager manager = new GridLayoutManager(context, 1);
                rvListUpload.setLayoutManager(manager);
                uploadAdapter = new AgreementUploadAdapter(context, images);
                rvListUpload.setAdapter(uploadAdapter);
                uploadAdapter.notifyDataSetChanged();

            }else {
                images = new ArrayList<>();
                Image image = new Image("add_Image", "dfgfdg", false, "");
                images.add(0, image);
                GridLayoutManager manager = new GridLayoutManager(context, 1);
                rvListUpload.setLayoutManager(manager);
                uploadAdapter = new AgreementUploadAdapter(context, images);
                rvListUpload.setAdapter(uploadAdapter);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            Constant.log(TAG, ex.toString());
            images = new ArrayList<>();
            Image image = new Image("add_Image", "dfgfdg", false, "");
            images.add(0, image);
            GridLayoutManager manager = new GridLayoutManager(context, 1);
            rvListUpload.setLayoutManager(manager);
            uploadAdapter = new AgreementUploadAdapter(context, images);
            rvListUpload.setAdapter(uploadAdapter);
        }
    }



    private boolean checkPermission() {

        int result = ContextCompat.checkSelfPermission(getApplicationContext(), READ_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE);
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when both are
        // granted. Granted plus denied gives 0 + -1 = -1, which fails the check. From API 33
        // neither is ever granted, and the pickers need none, so they are not checked.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || result + result1 == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for both storage permissions together under PERMISSION_REQUEST_CODE; the answer arrives
     * in onRequestPermissionsResult.
     */
    private void requestpermission() {
        requestPermissions(new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    /**
     * Only grantResults[0], the read permission, decides the outcome; the write result is ignored.
     * On grant, whichever pending flag is set reopens its picker, and the gallery chooser started
     * here allows several images, which onActivityResult handles through ClipData. On denial a
     * toast shows, and if the system reports a rationale is due an OK dialog asks again. An empty
     * grantResults, as from an interrupted request, does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0) {

                    boolean readAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;

                    if (readAccepted) {
                        if (gallery) {
                            gallery = false;
                            Intent intent = new Intent();
                            intent.setType("image/*");
                            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
                            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                            intent.setAction(Intent.ACTION_GET_CONTENT);
                            startActivityForResult(Intent.createChooser(intent, "Select Picture"), SELECT_IMAGE);
                            ll_attachment.setVisibility(View.GONE);
                            btn_submit.setVisibility(View.VISIBLE);
                        }
                        if (docment) {
                            docment = false;
                            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            intent.setType("*/*");
                            intent.putExtra(Intent.EXTRA_MIME_TYPES, Constant.resumeformats);
                            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
                            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
                            startActivityForResult(intent, READ_REQUEST_CODE);
                            ll_attachment.setVisibility(View.GONE);
                            btn_submit.setVisibility(View.VISIBLE);
                        }

                    } else {
                        Toast.makeText(this, "Permission Denied, You cannot access App Properly.",
                                Toast.LENGTH_LONG).show();
                        // The rationale dialog appears only while the system reports one is due;
                        // after a permanent denial the toast is all the user sees.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (shouldShowRequestPermissionRationale(READ_EXTERNAL_STORAGE)) {
                                showMessageOKCancel("You need to allow access the permissions",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                    requestPermissions(new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE},
                                                            PERMISSION_REQUEST_CODE);
                                                }
                                            }
                                        });
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Same flow as the document click in onCreate; the adapter's add panel and txtAddDocument call
     * it.
     */
    private void showDialogPopup() {
        if (checkPermission()) {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, Constant.resumeformats);
            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
            startActivityForResult(intent, READ_REQUEST_CODE);
            ll_attachment.setVisibility(View.GONE);
            btn_submit.setVisibility(View.VISIBLE);
        } else {
            docment = true;
            requestpermission();
        }
    }

    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(CustomDocumentActivity.this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    /**
     * Routes picker results by request code. Images are decoded and handed to addImage; documents
     * are size-checked and copied byte for byte by addDocument. Both end in addItem, which
     * replaces whatever row is currently shown.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        if (requestCode == SELECT_IMAGE) {
            if (resultCode == RESULT_OK) {
                if (resultData != null) {
                    try {
                            fileURIMultiple = new ArrayList<>();
                            // this is for the select multiple images
                            int count = 1;
                            // A single pick usually leaves ClipData null and is read from getData;
                            // several picks arrive in ClipData, and a ClipData of one item also
                            // takes the getData branch because count stays 1.
                            if (resultData.getClipData() != null) {
                                count = resultData.getClipData().getItemCount();
                            }
                            if (count > 1) {
                                // Each URI is appended and passed through addImage1, which decodes
                                // and adds it as a row; since addItem replaces the row each time,
                                // the last picked image is the one left.
                                for (int i = 0; i < count; i++) {
                                    final Uri imageUri = resultData.getClipData().getItemAt(i).getUri();
                                    Constant.log(TAG, "URI List: " + imageUri);
                                    fileURIMultiple.add(imageUri);
                                    addImage1(fileURIMultiple);
                                }
                            } else {
                                fileURIMultiple.add(resultData.getData());

                                Uri fileUri = resultData.getData();
                                try {
                                    // A read failure from decodeImage is only logged here, so no
                                    // row is added and the list keeps its previous row.
                                    addImage(decodeImage(fileUri), fileUri);
                                } catch (Exception ex) {
                                    Constant.log("nanananan", ex.toString());
                                }

                            }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Constant.log(TAG, ex.toString());
                    }
                }
            } else if (resultCode == RESULT_CANCELED) {
                Toast.makeText(this, "Canceled", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == READ_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                Uri uri = null;
                if (resultData != null) {
                    Cursor cursor = null;
                    try {
                        fileURIMultiple = new ArrayList<>();

                        uri = resultData.getData();
                        String uriString = uri.toString();
                        Log.e("path", uriString);
                        File myFile = new File(uriString);
                        String filePathFromURI = Constant.getFilePathFromURI(CustomDocumentActivity.this, uri);
                        File file = new File(filePathFromURI);
                        // Size is taken in whole KiB by integer division, and anything above 2048
                        // KiB is refused. Example: 3,000,000 bytes gives 2929 and is refused,
                        // while 2,000,000 bytes gives 1953 and is copied.
                        int file_size = Integer.parseInt(String.valueOf(file.length() / 1024));
                        Log.e("file_size", "" + file.length());
                        if (file_size > 2048) {
                            Toast.makeText(CustomDocumentActivity.this, "File Should be below 2MB", Toast.LENGTH_SHORT).show();
                        } else {
                            // The display name comes from the provider's OpenableColumns row; when
                            // there is no row, addDocument is not called and nothing is added.
                            cursor = getContentResolver().query(uri, null, null, null, null);
                            if (cursor != null && cursor.moveToFirst()) {
                                String displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                                addDocument(uri, displayName);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Constant.log("NANANA", e.toString());
                    } finally {
                        // cursor is still null when the size check refused the file or an earlier
                        // step threw; that close then throws and is only printed.
                        try {
                            cursor.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else if (resultCode == RESULT_CANCELED) {
                Toast.makeText(this, "Canceled", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Reads the whole picked document into memory with getBytes, writes it to Converge/temp under
     * the base of its display name, and adds a "pdfurl" row pointing at the copy, so the adapter
     * shows it with the pdf icon whatever its format. A later pick with the same display name
     * overwrites the earlier copy. Any failure is logged and no row is added.
     */
    private void addDocument(Uri fileUri, String displayName) {
        try {
            InputStream iStream = getContentResolver().openInputStream(fileUri);
            byte[] inputData = null;
            try {
                inputData = getBytes(iStream);
            } finally {
                // Closing in finally releases the provider stream even when getBytes throws
                // partway through.
                iStream.close();
            }
            File mDirectory = new File(String.valueOf(Constant.commonDocumentDirPath("Converge/temp")));
            File myDirectory = new File(mDirectory.getAbsolutePath());
            // mkdirs also creates any missing parent folders of the temp directory.
            if (!myDirectory.exists()) {
                myDirectory.mkdirs();
            }
            File mypath = new File(myDirectory, baseFileName(displayName));
            FileOutputStream fos = new FileOutputStream(mypath);
            try {
                fos.write(inputData);
            } finally {
                fos.close();
            }
            rvListUpload.setVisibility(View.VISIBLE);
            // addItem clears the list first, so this copy replaces the placeholder or any earlier
            // file.
            uploadAdapter.addItem(new Image("pdfurl", mypath.getPath(), false, displayName));
            rvListUpload.scrollToPosition(0);
            imagename = "";
        } catch (Exception ex) {
            Constant.log("data", ex.toString());
        }
    }

    /**
     * Keeps only the last path segment, so a display name such as "a/b/report.pdf" becomes
     * "report.pdf" and the copy is written directly in the target folder.
     */
    private static String baseFileName(String name) {
        return new File(name).getName();
    }

    /**
     * Decodes each queued URI and adds it. The list passed in is cleared after the first decode,
     * so each call handles one URI; onActivityResult calls it once per picked image with the list
     * holding that one URI. Failures show a toast as well as a log line.
     */
    private void addImage1(List<Uri> imageUris) {
        try {
            for (int i = 0; i < imageUris.size(); i++) {
                Uri resultUri = imageUris.get(i);
                Bitmap bitmap = decodeImage(resultUri);
                imageUris.clear();
                addImage(bitmap, resultUri);
            }
        } catch (Exception ex) {
            Constant.log(TAG, ex.toString());
            Toast.makeText(context, "Unable to load the selected image", Toast.LENGTH_SHORT).show();

        }
    }


    /**
     * Passes the decoded bitmap and a generated PNG path under Converge/temp to
     * Constant.copyDirectory, then adds that path as a row named after the generated file. Because
     * that name is not "pdfurl", the adapter's second binding pass hides the row's view and delete
     * controls. Failures are logged and no row is added.
     */
    private void addImage(Bitmap bmp, Uri uri) {
        try {
            rvListUpload.setVisibility(View.VISIBLE);
            File mImagePath = new File(String.valueOf(bmp));
            // The name joins a random number from 0 to 9999 with month, day, 12-hour hour, minute
            // and second, so two images saved in the same second differ only if the random numbers
            // do, and 1 AM and 1 PM print the same digits.
            String timeStamp = new SimpleDateFormat("MMddhhmmss", Locale.getDefault()).format(new Date());
            Random random = new Random();
            int pos = random.nextInt(10000);
            imagename = "Converge" + "_" + pos + "_" + timeStamp + ".png";
            File mDirectory = new File(String.valueOf(Constant.commonDocumentDirPath("Converge/temp")));
            File myDirectory = new File(mDirectory.getAbsolutePath());
            if (!myDirectory.exists()) {
                myDirectory.mkdirs();
            }
            File myFile = new File(myDirectory, imagename);

            Constant.copyDirectory(mImagePath,myFile,bmp);
            Constant.log("finalok",myDirectory.getPath());

            rvListUpload.setVisibility(View.VISIBLE);
            uploadAdapter.addItem(new Image(imagename, myFile.getPath(), false, "image"));
            rvListUpload.scrollToPosition(0);
        } catch (Exception ex) {
            Constant.log("nana", ex.toString());
        }
    }
    /** Decodes the picked image and closes its stream. */
    private Bitmap decodeImage(Uri uri) throws IOException {
        // BitmapFactory.decodeStream returns null rather than throwing for content it can't
        // decode, so callers can receive a null bitmap.
        try (InputStream imageStream = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(imageStream);
        }
    }

    /**
     * Copies the stream in reads of up to 1024 bytes until read returns -1 and returns all bytes
     * at once; the caller owns and closes the stream. Memory use grows with file size, which the 2
     * MB check before addDocument keeps bounded.
     */
    public byte[] getBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();

        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];

        int len = 0;
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }
        return byteBuffer.toByteArray();
    }


    /**
     * Builds the multipart request from the adapter rows and text fields and picks an endpoint by
     * id: "-" sends the applicant call, anything else the co-borrower call with key "coborrower"
     * and that id. The progress dialog shown here is hidden in the response and failure callbacks
     * and in the outer catch.
     */
    private void uploadDocument() {
        try {
            // Same extras read as in onCreate, repeated so the ids match the intent at submit
            // time.
            Bundle extras = new Bundle();
            extras = getIntent().getExtras();
            id = extras.getString("id");
            co_borrower_id = extras.getString("co_borrower_id");
        } catch (Exception ex) {
            Constant.log("ASA: ", String.valueOf(ex));
        }
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", this, mProgressDialog);
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

            ArrayList<MultipartBody.Part> fileList = new ArrayList<>();
            ArrayList<Image> mData = uploadAdapter.getModifyList();


            // Every row the adapter currently holds, except the placeholder, is sent, using its
            // path as a local file.
            if (mData.size() > 0) {
                for (int i = 0; i < mData.size(); i++) {

                    if (mData.get(i).name.equalsIgnoreCase("add_Image")) {
                        continue;
                    }
                    File lest_path = new File(mData.get(i).path);
                    Constant.log("top_path:::::", mData.get(i).path);
                    RequestBody reqFile = RequestBody.create(MediaType.parse("*/*"), lest_path);
                    fileList.add(MultipartBody.Part.createFormData(doc_files + "[" + i + "]", lest_path.getName(), reqFile));
                }
            }


            // Text fields go as separate form-data parts; the document type is fixed at "1", and
            // the title and description may be empty strings outside Additional Documents mode.
            RequestBody REQUEST_module_id = RequestBody.create(MediaType.parse("multipart/form-data"), moduleid);
            RequestBody REQUEST_key = RequestBody.create(MediaType.parse("multipart/form-data"), "coborrower");
            RequestBody REQUEST_student_id_id = RequestBody.create(MediaType.parse("multipart/form-data"), id);
            RequestBody REQUEST_user_id = RequestBody.create(MediaType.parse("multipart/form-data"), session.getStudentId());
            RequestBody REQUEST_user_type = RequestBody.create(MediaType.parse("multipart/form-data"), session.getUserGroup());
            RequestBody REQUEST_additional_document_title = RequestBody.create(MediaType.parse("multipart/form-data"), additional_documents_title);
            RequestBody REQUEST_additional_document_type = RequestBody.create(MediaType.parse("multipart/form-data"), "1");
            RequestBody REQUEST_additional_document_description = RequestBody.create(MediaType.parse("multipart/form-data"), additional_documents_description);

            Call<MSGStatuData> mCall = null;

            if (id.equals("-")) {
                mCall = apiInterface.uploadDocuments(session.getTokenId(),REQUEST_user_id, REQUEST_module_id,REQUEST_user_type,REQUEST_additional_document_type, fileList,REQUEST_additional_document_title,REQUEST_additional_document_description);
            } else {
                mCall = apiInterface.uploadDocumentsCoBo(session.getTokenId(),REQUEST_user_id, REQUEST_module_id,REQUEST_user_type, REQUEST_key,REQUEST_student_id_id,REQUEST_additional_document_type, fileList,REQUEST_additional_document_title,REQUEST_additional_document_description);
            }
            mCall.enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
                    int statusCode = response.code();
                    // On a 401 the error is passed to Constant.getToken. Retrofit leaves body()
                    // null for non-2xx responses, so a failure message is shown and the status
                    // check below is skipped.
                    if (statusCode == 401){
                        ErrorResponse err = ErrorUtils.parseError(response);
                        Constant.getToken(session,err.getError());
                    }
                    Constant.hideProgressBar(mProgressDialog);
                    MSGStatuData mData = response.body();
                    if (mData == null) {
                        Toast.makeText(context, "Upload failed, please try again", Toast.LENGTH_LONG).show();
                        return;
                    }
                    try {
                        // Only a status of "true", compared without case, closes the screen; any
                        // other status shows the server's message and keeps the row for another
                        // try.
                        if (mData.getStatus().equalsIgnoreCase("true")) {
                            Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_LONG).show();
                            finish();
                        } else {
                            Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<MSGStatuData> call, Throwable t) {
                    Log.e("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    /**
     * Binds the shared Image list to rows that are either the add placeholder or a viewable file.
     * It holds the activity's list by reference, so getModifyList gives uploadDocument the same
     * rows shown on screen.
     */
    public class AgreementUploadAdapter extends RecyclerView.Adapter<AgreementUploadAdapter.ViewHolder> {
        private ArrayList<Image> images = null;
        private Context context;

        public AgreementUploadAdapter(Context context, ArrayList<Image> list) {
            this.context = context;
            this.images = list;

        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_row_upload_document, parent, false);
            CustomDocumentActivity.AgreementUploadAdapter.ViewHolder viewHolder = new CustomDocumentActivity.AgreementUploadAdapter.ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            try {
                final Image image = images.get(position);
                Constant.log("mmm", String.valueOf(images.size()));
                // Delete asks for confirmation in a custom dialog. btn_negative performs the
                // delete: it removes the row at the holder's current position, notifies the view,
                // asks the server to delete the stored file through removeDocuments and hides
                // submit. btn_positive only closes the dialog.
                holder.txt_Delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Dialog dialog = new Dialog(context);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.dialog_yes_no_new);
                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        TextView txt_header = (TextView) dialog.findViewById(R.id.txt_header);
                        TextView txt_desc = (TextView) dialog.findViewById(R.id.txt_desc);
                        txt_header.setText("Delete");
                        txt_desc.setText("Are you sure you want delete ?");

                        Button mBtnNegative = (Button) dialog.findViewById(R.id.btn_negative);
                        mBtnNegative.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // getAdapterPosition is read at click time rather than using the
                                // bound position, so the row removed is the one currently under
                                // the holder.
                                images.remove(holder.getAdapterPosition());
                                notifyItemRemoved(holder.getAdapterPosition());
                                notifyItemChanged(holder.getAdapterPosition());
                                removeDocuments();
                                btn_submit.setVisibility(View.GONE);
                            }
                        });

                        Button mBtnPositive = (Button) dialog.findViewById(R.id.btn_positive);
                        mBtnPositive.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        dialog.show();
                    }
                });

                // First pass by name: the placeholder shows only the add panel and every other row
                // shows rr_ImageView. The pass further down then overrides several of these views
                // for names other than "pdfurl".
                if (image.name.equalsIgnoreCase("add_Image")) {
                    holder.rr_AddIamge.setVisibility(View.VISIBLE);
                    holder.rr_ImageView.setVisibility(View.GONE);
                    holder.txt_View.setVisibility(View.GONE);
                    holder.txt_Delete.setVisibility(View.GONE);
                    holder.txtAddDocument.setVisibility(View.GONE);
                } else {
                    holder.rr_AddIamge.setVisibility(View.GONE);
                    holder.rr_ImageView.setVisibility(View.VISIBLE);
                    holder.txtAddDocument.setVisibility(View.GONE);
                }


                holder.rr_AddIamge.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (image.name.equals("add_Image")) {
                            showDialogPopup();
                        }
                    }
                });

                holder.txtAddDocument.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (image.name.equals("add_Image")) {
                            showDialogPopup();
                        }
                    }
                });

                holder.txt_View.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (image.path.contains("https://")) {
                            Intent intent = new Intent(CustomDocumentActivity.this, PdfReaderActivity.class);
                            intent.putExtra("url", image.path.replaceAll(" ", "%20"));
                            intent.putExtra("url", image.path.replaceAll(" ", "%20"));
                            intent.putExtra("name", title);
                            intent.putExtra("downloadUrl", image.path);
                            String filename = "";
                            if (image.path != null && image.path.contains("/")) {
                                String[] arrSplit = image.path.split("/");
                                filename = arrSplit[arrSplit.length - 1];
                            } else {
                                filename = Constant.checkNull(image.path);
                            }
                            intent.putExtra("filename", filename);
                            startActivity(intent);

                        } else {
                            Intent i = new Intent(AgreementUploadAdapter.this.context, MyDocumentFullActivity.class);
                            i.putExtra("dwnname", image.name);
                            i.putExtra("name", image.type);
                            i.putExtra("downloadUrl", image.path);
                            i.putExtra("filename", image.name);
                            AgreementUploadAdapter.this.context.startActivity(i);
                        }
                    }
                });

                // Tapping the row body does the same as the View button.
                holder.ll_docu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (image.path.contains("https://")) {
                            Intent intent = new Intent(CustomDocumentActivity.this, PdfReaderActivity.class);
                            intent.putExtra("url", image.path.replaceAll(" ", "%20"));
                            intent.putExtra("url", image.path.replaceAll(" ", "%20"));
                            intent.putExtra("name", title);
                            intent.putExtra("downloadUrl", image.path);
                            String filename = "";
                            if (image.path != null && image.path.contains("/")) {
                                String[] arrSplit = image.path.split("/");
                                filename = arrSplit[arrSplit.length - 1];
                            } else {
                                filename = Constant.checkNull(image.path);
                            }
                            intent.putExtra("filename", filename);
                            startActivity(intent);

                        } else {
                            Intent i = new Intent(AgreementUploadAdapter.this.context, MyDocumentFullActivity.class);
                            i.putExtra("dwnname", image.name);
                            i.putExtra("name", image.type);
                            i.putExtra("downloadUrl", image.path);
                            i.putExtra("filename", image.name);
                            AgreementUploadAdapter.this.context.startActivity(i);
                        }
                    }
                });


                try {
                    // Only "pdfurl" rows get the pdf icon and visible delete and view controls;
                    // rows with any other name, the placeholder included, have these hidden.
                    if (image.name.equalsIgnoreCase("pdfurl")) {
                        holder.rr_ImageView.setVisibility(View.VISIBLE);
                        holder.ll_docu.setVisibility(View.VISIBLE);
                        holder.txt_Delete.setVisibility(View.VISIBLE);
                        holder.txt_View.setVisibility(View.VISIBLE);

                        holder.iv_attachmenttype.setImageResource(R.mipmap.pdficon);
                    } else {
                        holder.rr_ImageView.setVisibility(View.GONE);
                        holder.ll_docu.setVisibility(View.GONE);
                        holder.txt_Delete.setVisibility(View.GONE);
                        holder.txt_View.setVisibility(View.GONE);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }catch (Exception ex){}
        }

        @Override
        public int getItemCount() {

            return images.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout rr_AddIamge, rrMain, rr_ImageView;
            LinearLayout ll_docu;
            TextView txt_Delete, txt_View, txtAddDocument;
            ImageView iv_attachmenttype, imgView1;

            public ViewHolder(final View itemLayoutView) {
                super(itemLayoutView);
                ll_docu = itemLayoutView.findViewById(R.id.ll_docu);
                imgView1 = itemLayoutView.findViewById(R.id.imgView1);
                rr_ImageView = itemLayoutView.findViewById(R.id.rr_ImageView);
                rr_AddIamge = itemLayoutView.findViewById(R.id.rr_AddIamge);
                rrMain = itemLayoutView.findViewById(R.id.rrMain);
                txt_Delete = itemLayoutView.findViewById(R.id.txt_Delete);
                txt_View = itemLayoutView.findViewById(R.id.txt_View);
                txtAddDocument = itemLayoutView.findViewById(R.id.txtAddDocument);
                iv_attachmenttype = itemLayoutView.findViewById(R.id.iv_attachmenttype);

            }
        }

        /**
         * Returns the live list, not a copy; changes made through it show up in the adapter
         * without a notify call.
         */
        public ArrayList<Image> getModifyList() {
            return images;
        }

        /**
         * Empties the list, then inserts the new row at 0, so at most one row remains and a new
         * pick replaces the old one, placeholder included.
         */
        public void addItem(Image name) {
            removetem();
            images.add(0, name);
            notifyItemInserted(0);
        }

        /**
         * Collects every index from 0 to size-1 and hands them to deleteItems, which clears the
         * list.
         */
        public void removetem() {
            ArrayList<Integer> delete = new ArrayList<>();
            for (int i = 0; i < images.size(); i++) {
                delete.add(i);
            }
            deleteItems(delete);
        }

        /**
         * Reverses the indices so removal runs from the end; removing from the front would shift
         * later items. Example: [0,1,2] becomes [2,1,0], and removing 2, then 1, then 0 empties a
         * three-row list. intValue forces the by-index remove overload; passing the Integer itself
         * would call remove(Object).
         */
        private void deleteItems(ArrayList<Integer> deleteItems) {
            Collections.reverse(deleteItems);
            for (int position = 0; position < deleteItems.size(); position++) {
                images.remove(deleteItems.get(position).intValue());
                notifyItemRemoved(deleteItems.get(position));
                notifyDataSetChanged();
            }
        }


        /**
         * Swaps the row at index in place; index must lie within 0 to size-1 or remove throws.
         */
        public void replaceitemaddindex(Image data, int index) {
            images.remove(index);
            notifyItemRemoved(index);
            images.add(index, data);
            notifyItemChanged(index);
        }
    }



    /**
     * Asks the server to delete the stored file for this slot; id "-" picks the applicant call and
     * other ids the co-borrower call. A 200 with status "true" clears list and finishes; a 200
     * with any other status only hides the dialog and keeps the screen open; any other code or a
     * network failure hides the dialog and finishes.
     */
    public void removeDocuments() {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", this, mProgressDialog);
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

            Call<MSGStatus> mCall = null;
            // Strips the suffix from the field itself, e.g. "pan_file" becomes "pan"; replace
            // removes every occurrence, not just a trailing one.
            if (doc_files.contains("_file")) {
                doc_files = doc_files.replace("_file", "");
            }
            if (id.equals("-")) {
                mCall = apiInterface.removeDocumentsnew(session.getTokenId(),session.getStudentId(), doc_files, doc_name, moduleid,session.getUserGroup());
            } else {
                mCall = apiInterface.removeDocumentsnewCoBo(session.getTokenId(),doc_files, doc_name, moduleid,session.getStudentId() ,session.getUserGroup() ,"coborrower",id);
            }

            mCall.enqueue(new Callback<MSGStatus>() {
                @Override
                public void onResponse(Call<MSGStatus> call, Response<MSGStatus> response) {
                    int statusCode = response.code();
                    // A 401 also reaches the else branch below, so the screen closes after the
                    // token handling.
                    if (statusCode == 401){
                        ErrorResponse err = ErrorUtils.parseError(response);
                        Constant.getToken(session,err.getError());
                    }
                    if (statusCode == 200) {
                        MSGStatus mData = response.body();
                        try {
                            Constant.hideProgressBar(mProgressDialog);

                            if (mData.getStatus().equalsIgnoreCase("true")) {
                                Toast.makeText(CustomDocumentActivity.this.getApplicationContext(), mData.getMessage(), Toast.LENGTH_SHORT).show();
                                list = "";
                                finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                        }
                    } else {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<MSGStatus> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    finish();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Removes Converge/temp and whatever it contains; errors are printed and ignored so leaving
     * the screen is not blocked.
     */
    private void deletefolder() {
        try {
            File mDirectory = new File(String.valueOf(Constant.commonDocumentDirPath("Converge/temp")));
            File myDirectory = new File(mDirectory.getAbsolutePath());

            if (myDirectory.exists() && myDirectory.length() != 0) {
                deleteRecursive(myDirectory);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the URL's extension to a MIME type, e.g. "files/report.pdf" to "application/pdf".
     * getFileExtensionFromUrl returns an empty string rather than null when there is no extension,
     * and the lookup then returns null.
     */
    public String get_mime_type(String url) {
        String extension = null;
        extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        } else {
            return null;
        }
    }


    /**
     * super runs first, so the activity is already finishing when the temp folder is deleted.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        deletefolder();
    }
    /**
     * Matches the authority of the platform's external storage documents provider.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }
    /**
     * Depth-first: children are deleted before their directory, since File.delete can't remove a
     * non-empty directory.
     */
    void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                deleteRecursive(child);

        fileOrDirectory.delete();
    }

    /**
     * Matches the authority of the platform downloads documents provider.
     */
    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }
    public static boolean isDownloadsDoc(Uri uri) {
        return "content://com.android.providers.downloads.documents".equals(uri.getAuthority());
    }
    /**
     * Matches the authority of the platform media documents provider.
     */
    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * Turns a content or file URI into a file system path, trying provider-specific rules first.
     * Document URIs are split by provider; other content URIs go through the photos, drive and
     * media checks and then the "_data" column; file URIs return their path. It returns null for
     * document URIs from other providers, for external documents outside the primary volume, and
     * for other schemes.
     */
    public String getPath(final Context context, final Uri uri) {

        // DocumentProvider
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // ExternalStorageProvider
            if (isExternalStorageDocument(uri)) {
                Constant.log(TAG, "External");
                final String docId = DocumentsContract.getDocumentId(uri);
                // Document ids have the form volume:relative, so "primary:Download/a.pdf" gives
                // the storage root plus "/Download/a.pdf"; an id without a colon has no split[1]
                // and throws.
                final String[] split = docId.split(":");
                final String type = split[0];

                if ("primary".equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            }
            // DownloadsProvider
            else if (isDownloadsDocument(uri) || isDownloadsDoc(uri)) {
                Constant.log(TAG, "DownloadDoc");
                final String id = DocumentsContract.getDocumentId(uri);
                String uris = "content://downloads/public_downloads";

                // From API 26 the numeric id is appended to my_downloads instead of
                // public_downloads.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    uris = "content://downloads/my_downloads";
                }

                Constant.log(TAG, "content id " + id);

                final Uri contentUri;
                try {
                    contentUri = ContentUris.withAppendedId(
                            Uri.parse(uris), Long.parseLong(id));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    // Non-numeric ids carry the raw path; both prefixes are stripped, so
                    // "/document/raw:/storage/emulated/0/Download/a.pdf" becomes
                    // "/storage/emulated/0/Download/a.pdf".
                    return uri.getPath().replaceFirst("^/document/raw:", "").replaceFirst("^raw:", "");
                }

                return getDataColumn(context, contentUri, null, null);
            }
            // MediaProvider
            else if (isMediaDocument(uri)) {
                // Reads the DATA column through a CursorLoader; loadInBackground runs
                // synchronously on the calling thread here.
                String[] proj = {MediaStore.Images.Media.DATA};
                CursorLoader loader = new CursorLoader(context, uri, proj, null, null, null);
                Cursor cursor = loader.loadInBackground();
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                String result = cursor.getString(column_index);
                cursor.close();
                return result;
            }
        }
        // MediaStore (and general)
        else if ("content".equalsIgnoreCase(uri.getScheme())) {

            Constant.log(TAG, "Google/Drive");

            // For photo-app content URIs the last path segment is returned as the path.
            if (isGooglePhotosUri(uri)) {
                Constant.log(TAG, "Google");
                return uri.getLastPathSegment();
            } else if (isGoogleDriveUri(uri)) {
                Constant.log(TAG, "Drive");
                // Drive content has no local path, so it is copied into the cache directory and
                // the copy's path is returned.
                return getDriveFilePath(uri, context);
            } else if (isMediaDocument(uri)) {
                Constant.log(TAG, "Media");
                String[] projection = {MediaStore.Images.Media.DATA};
                Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
                cursor.moveToFirst();
                String pathName = cursor.getString(cursor.getColumnIndex(projection[0]));
                cursor.close();
                return pathName;
            }

            // Any other content URI falls back to its "_data" column, which may be null.
            return getDataColumn(context, uri, null, null);
        }
        // File
        else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }

        return null;
    }

    public static boolean isGooglePhotosUri(Uri uri) {
        return "com.google.android.apps.photos.content".equals(uri.getAuthority());
    }
    private static boolean isGoogleDriveUri(Uri uri) {
        return "com.google.android.apps.docs.storage".equals(uri.getAuthority()) || "com.google.android.apps.docs.storage.legacy".equals(uri.getAuthority());
    }
    /**
     * Copies the content into getCacheDir under the base of its display name and returns the
     * copy's path. The path is returned even when the copy fails, since the catch only logs, and a
     * cached file with the same name is overwritten.
     */
    private static String getDriveFilePath(Uri uri, Context context) {
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);


        int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);


        cursor.moveToFirst();
        String name = cursor.getString(nameIndex);
        String size = Long.toString(cursor.getLong(sizeIndex));
        cursor.close();


        File file = new File(context.getCacheDir(), baseFileName(name));
        try {


            try (InputStream inputStream = context.getContentResolver().openInputStream(uri);
                 FileOutputStream outputStream = new FileOutputStream(file)) {
            int read = 0;
            int maxBufferSize = 1 * 1024 * 1024;
            // available() is only an estimate; it is capped at 1 MiB (1 * 1024 * 1024 = 1,048,576
            // bytes) to size the buffer, and the loop reads until -1 regardless of the buffer
            // size.
            int bytesAvailable = inputStream.available();


            int bufferSize = Math.min(bytesAvailable, maxBufferSize);
            // an empty buffer would make read() return 0 forever
            if (bufferSize <= 0) {
                bufferSize = 1024;
            }

            final byte[] buffers = new byte[bufferSize];


            while ((read = inputStream.read(buffers)) != -1) {


                outputStream.write(buffers, 0, read);


            }


            inputStream.close();


            outputStream.close();
            }


        } catch (Exception e)
        {


            Constant.log("Exception", e.getMessage());
        }


        return file.getPath();
    }
    /**
     * Queries only the "_data" column and returns the first row's value, or null when there is no
     * cursor or no rows; the cursor is closed in the finally block whenever one was returned.
     * selection and selectionArgs pass straight to the resolver, and the callers here give null.
     */
    public static String getDataColumn(Context context, Uri uri, String selection,
                                       String[] selectionArgs) {

        Cursor cursor = null;
        final String column = "_data";
        final String[] projection = {column};

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                final int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    /**
     * Static check of write permission only. Below API 23 it returns true; from 23 it returns true
     * if granted, else it asks for write permission with request code 101 and returns false at
     * once, before the user answers. context must be an Activity or the cast throws.
     */
    public static boolean checkPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Constant.log("Permission ", "You have permission");
                return true;
            } else {

                Constant.log("Permission error", "You have asked for permission");
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
                return false;
            }
        } else {   //you dont need to worry about these stuff below api level 23
            Constant.log("Permission error", "You already have the permission");

            return true;
        }
    }
}
