/*
 * Lets a user pick one document or image, copies it into a local temp folder, shows it as a single
 * row in a list and uploads the rows as multipart form data, or deletes a document already on the
 * server. onCreate reads the intent extras, and SetDocumentLocaleFolder then seeds the adapter
 * with either the existing document's URL row or an "add" placeholder row. A picker click either
 * opens the system picker or, when permission is missing, sets the gallery or docment flag and
 * asks for permission, so that onRequestPermissionsResult can open the right picker later.
 * onActivityResult hands the picked content to addDocument or addImage, which replace the
 * adapter's rows and set uploadCheck; the submit button then runs uploadDocument. A row's delete
 * runs removeDocuments, and onBackPressed removes the temp folder.
 */
package com.galnevo.converge.activity.Uniconnect;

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
import android.view.WindowManager;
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
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the picker state, the parsed intent extras and the adapter in fields that the picker
 * callbacks, the submit button and the network callbacks all read and write, so those callbacks
 * depend on onCreate having filled them first.
 */
public class MyDocumentActivity extends AppCompatActivity {
    private final String TAG = MyDocumentActivity.class.getSimpleName();
    /**
     * Request code that onActivityResult uses to tell a gallery result apart from a document
     * result, which arrives under READ_REQUEST_CODE (42).
     */
    public static final int SELECT_IMAGE = 22;
    private static final String IMAGE_DIRECTORY = "/pdf_upload_gallery";
    /**
     * Compares the URI authority with a fixed string; a null authority gives false, because equals
     * on the constant string returns false for null.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }
    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }
    public static boolean isDownloadsDoc(Uri uri) {
        return "content://com.android.providers.downloads.documents".equals(uri.getAuthority());
    }
    /**
     * Checked by getPath both for document URIs and for plain content URIs.
     */
    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }
    public static boolean isGooglePhotosUri(Uri uri) {
        return "com.google.android.apps.photos.content".equals(uri.getAuthority());
    }
    /**
     * Accepts either of two authority strings, so both forms reach getDriveFilePath.
     */
    private static boolean isGoogleDriveUri(Uri uri) {
        return "com.google.android.apps.docs.storage".equals(uri.getAuthority()) || "com.google.android.apps.docs.storage.legacy".equals(uri.getAuthority());
    }
    /**
     * Asks the provider for the single "_data" column and returns its value from the first row, or
     * null when the query gives no cursor or no rows; a provider without that column makes
     * getColumnIndexOrThrow throw an IllegalArgumentException to the caller, and the finally block
     * still closes the cursor.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        final String column = "_data";
        final String[] projection = {
                column
        };

        try {
            // A null sort order is passed because only the first row is read.
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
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
     * Called before each picker launch; a false result sends the caller to requestpermission with
     * a flag set, so the picker opens from onRequestPermissionsResult instead.
     */
    private boolean checkPermission() {
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when both are
        // granted. One denial gives -1 and two give -2. From API 33 neither is ever granted, and
        // the pickers need none, so they are not checked.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || (ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE) +
                ContextCompat.checkSelfPermission(getApplicationContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for both storage permissions under PERMISSION_REQUEST_CODE (200); callers set gallery
     * or docment first, because the result handler has no other way to know which picker was
     * wanted.
     */
    private void requestpermission() {
        requestPermissions(new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        }, PERMISSION_REQUEST_CODE);
    }
    /**
     * Reopens whichever picker set its flag before asking. Each flag is cleared before the launch,
     * so a later grant does not open the same picker twice; both flags are tested one after the
     * other, so if both were set, both pickers are started.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // An empty result array, which the system gives when the request is interrupted,
                // falls through to break with nothing shown.
                if (grantResults.length > 0) {
                    // Only the first result, READ_EXTERNAL_STORAGE, is tested; for results {0, -1}
                    // (read granted, write denied) storage is true and the picker still opens.
                    boolean storage = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    if (storage) {
                        if (gallery) {
                            gallery = false;
                            Intent intent = new Intent();
                            intent.setType("image/*");
                            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
                            // Unlike the direct click handlers, this relaunch allows multiple
                            // selection; onActivityResult reads ClipData for the gallery and takes
                            // only the first document item, so both cases still end with one row.
                            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                            intent.setAction(Intent.ACTION_GET_CONTENT);
                            startActivityForResult(Intent.createChooser(intent, "Select Picture"), SELECT_IMAGE);
                            // The attachment area is hidden and submit is shown as soon as the
                            // picker starts, before any result, so a cancelled pick still leaves
                            // submit visible.
                            ll_attachment.setVisibility(View.GONE);
                            btn_submit.setVisibility(View.VISIBLE);
                        }
                        if (docment) {
                            docment = false;
                            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            intent.setType("*/*");
                            String[] mimeTypes = Constant.resumeformats;
                            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
                            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                            startActivityForResult(intent, READ_REQUEST_CODE);
                            ll_attachment.setVisibility(View.GONE);
                            btn_submit.setVisibility(View.VISIBLE);
                        }
                    } else {
                        Toast.makeText(this, "Permission Denied, You cannot access App Properly.", Toast.LENGTH_LONG).show();
                        // After a denial, the rationale dialog appears only when the system says
                        // one should be shown; once the user has chosen not to be asked again,
                        // only the toast appears.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                showMessageOKCancel("You need to allow access the permissions",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                    // Re-requests with the same code, so the answer
                                                    // loops back into this method and the flags that are
                                                    // still set decide which picker opens.
                                                    requestPermissions(new String[]{
                                                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                                                    Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                                            PERMISSION_REQUEST_CODE);
                                                }
                                            }
                                        });
                                return;
                            }
                        }
                    }
                }
                break;
        }
    }
    /**
     * Runs when the adapter's placeholder row is tapped and does the same as the document click
     * handler in onCreate: a single-selection open-document picker limited to
     * Constant.resumeformats, or a permission request with docment set.
     */
    private void showDialogPopup() {
        if (checkPermission()) {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            String[] mimeTypes = Constant.resumeformats;
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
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
    /**
     * Cancel has a null listener, so it only closes the dialog and the permission is not asked
     * again.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(MyDocumentActivity.this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }
    /**
     * Shared by uploadDocument and removeDocuments; each passes the current instance to
     * Constant.showProgressBar and hides it in its callbacks.
     */
    Dialog mProgressDialog;
    /**
     * doc_files names the multipart file fields and, with "_file" removed, the co-borrower delete
     * call; doc_type and doc_name identify the server document to remove; dummyDocs, when it
     * equals "dummyDocs", makes the back arrow finish without onBackPressed.
     */
    String doc_files = "", type = "", doc_type = "", doc_name = "", getUrl = "", moduleid = "", dummyDocs = "";
    ArrayList<String> data;
    LinearLayout ll_attachment, ll_gallery, ll_document;
    ImageView img_back;
    TextView toolbar_title;
    EditText et_additional_documents_description;
    Context context;
    AgreementUploadAdapter uploadAdapter;
    /**
     * Request code for the open-document picker, checked in onActivityResult.
     */
    private static final int READ_REQUEST_CODE = 42;
    RelativeLayout rr_Main;
    ArrayList<Image> images;
    String list;
    private File newPath;
    String imagename = "";
    /**
     * Also set back to "0" when addDocument fails, so a failed copy counts as no attachment in the
     * submit check.
     */
    String uploadCheck = "0";
    RecyclerView rvListUpload;
    TextView txt_description, txt_title_name;
    Button btn_submit;
    private DownloadManager downloadManager;
    private long refid;
    /**
     * Shared by requestpermission, the rationale dialog and onRequestPermissionsResult, so all
     * permission answers are handled in one switch case.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;
    Spinner sp_category;
    /**
     * Records which picker asked for permission; each flag is set just before requestpermission
     * and cleared just before its picker is launched.
     */
    boolean gallery = false;
    boolean docment = false;
    String additional_documents_title = "";
    private List<Additional_Document> childDetails = new ArrayList<>();
    /**
     * Spinner entries for the title; the one entry "Others" is added in onCreate.
     */
    ArrayList<String> childs = new ArrayList<>();
    TextView txt_noUpload;
    String upload_type = "";
    String additional_documents_description = "";
    String filePath = "";
    Uri fileURI = null;
    /**
     * Rebuilt as a new list at the start of each picker result.
     */
    ArrayList<Uri> fileURIMultiple = new ArrayList<>();
    AsyncTask mMyTask;
    String cosponsor_ids = "";
    URL url1;
    String title = "", toolbartitle = "";
    String FinalStoreage = "";
    ArrayList<Parcelable> mydata;
    /**
     * Static, so one SessionManagement made by the first instance is reused by later instances of
     * this activity.
     */
    private static SessionManagement session = null;
    /**
     * "-" in id means the upload or delete is for the user's own documents; any other value is a
     * co-borrower id and selects the co-borrower API calls.
     */
    String id = "-", co_borrower_id = "-", from = "-";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_document_upload);
        context = MyDocumentActivity.this;
        rvListUpload = (RecyclerView) findViewById(R.id.rvListUpload);
        sp_category = (Spinner) findViewById(R.id.sp_category);
        txt_description = (TextView) findViewById(R.id.txt_description);
        txt_title_name = (TextView) findViewById(R.id.txt_title_name);
        txt_noUpload = (TextView) findViewById(R.id.txt_noUpload);
        // Created only when no earlier instance has made one.
        if (session == null) {
            session = new SessionManagement(this);
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.seminartoolbar);
        toolbar_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        img_back = (ImageView) findViewById(R.id.img_back);
        ll_attachment = (LinearLayout) findViewById(R.id.ll_attachment);
        ll_gallery = (LinearLayout) findViewById(R.id.ll_gallery);
        ll_document = (LinearLayout) findViewById(R.id.ll_document);
        btn_submit = (Button) findViewById(R.id.btn_submit);
        rr_Main = (RelativeLayout) findViewById(R.id.rr_Main);
        et_additional_documents_description = (EditText) findViewById(R.id.et_additional_documents_description);
        // Submit stays hidden until a file is picked, unless the "Additional Documents" branch
        // below shows it at once.
        btn_submit.setVisibility(View.GONE);
       // Both may be null when the extra is missing; doc_type is later sent by removeDocuments for
       // the user's own documents.
       upload_type = getIntent().getStringExtra("upload_type");
       doc_type = getIntent().getStringExtra("doc_type");


        if (getIntent().getStringExtra("moduleid") != null) {
            moduleid = getIntent().getStringExtra("moduleid");
            Constant.log("nanansa", moduleid);
        }
        // Read in a try block so that a failure here only logs and onCreate continues.
        try {
            if (getIntent().getStringExtra("dummyDocs") != null) {
                dummyDocs = getIntent().getStringExtra("dummyDocs");
                Constant.log("nanansa", dummyDocs);
            }
        } catch (Exception e) {
            Constant.log("TAG: ", String.valueOf(e));
        }

        if (getIntent().getStringExtra("moduleid") != null) {
            moduleid = getIntent().getStringExtra("moduleid");
            Constant.log("nanansa", moduleid);
        }

        if (getIntent().getStringExtra("title") != null) {
            title = getIntent().getStringExtra("title");
            txt_title_name.setText(title);
        }

        if (getIntent().getStringExtra("doc_files") != null) {
            doc_files = getIntent().getStringExtra("doc_files");
        }

        if (getIntent().getStringExtra("doc_name") != null) {
            doc_name = getIntent().getStringExtra("doc_name");
        }

        // type stays "" when the extra is missing, so the equalsIgnoreCase checks further down are
        // still safe.
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
            if (type.equalsIgnoreCase("Additional Documents")) {
                rr_Main.setVisibility(View.VISIBLE);
                btn_submit.setVisibility(View.VISIBLE);
                if (getIntent().getStringExtra("getUrl") != null) {
                    getUrl = getIntent().getStringExtra("getUrl");
                }
                if (getIntent().getStringExtra("description") != null) {
                    // A description passed in is shown read-only; submit still reads and trims it
                    // from the field.
                    et_additional_documents_description.setFocusable(false);
                    et_additional_documents_description.setText(getIntent().getStringExtra("description"));
                } else {
                    et_additional_documents_description.setFocusable(true);
                }
            }

            // The spinner gets one entry; a Spinner reports its first item through onItemSelected
            // once laid out, which sets additional_documents_title to "Others" before any submit.
            childs.add("Others");
            ArrayAdapter<String> adapter = new ArrayAdapter<>(MyDocumentActivity.this, R.layout.spinner_dropdown_item, childs);
            sp_category.setAdapter(adapter);
            sp_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    additional_documents_title = parent.getItemAtPosition(position).toString();
                    Constant.log("nnnnnn",additional_documents_title);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        } else {
            // Without a type extra the additional-documents block stays hidden.
            rr_Main.setVisibility(View.GONE);
        }
        // The existing document's URL; it must be read before SetDocumentLocaleFolder, which
        // builds the first row from it.
        if (getIntent().getStringExtra("data") != null) {
            list = getIntent().getStringExtra("data");
        }
        if (type.equalsIgnoreCase("Additional Documents")) {
            toolbar_title.setText("Additional Documents");
        } else {
            toolbar_title.setText("My Documents");
        }
        // Submit stays available only for user group "6", read from BaseActivityNew's session
        // rather than this class's.
        if (!BaseActivityNew.session.getUserGroup().equalsIgnoreCase("6")) {
            btn_submit.setVisibility(View.GONE);
        }

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With the "dummyDocs" marker the activity finishes directly, which skips
                // onBackPressed and so leaves the temp folder in place.
                if (doc_files.equals("dummyDocs") || dummyDocs.equals("dummyDocs")) {
                    finish();
                } else {
                    onBackPressed();
                }
            }
        });
        // Creates uploadAdapter; this must happen before any picker result, since addDocument and
        // addImage add their rows through it.
        SetDocumentLocaleFolder();

        // Single selection; the permission relaunch of the same picker allows multiple.
        ll_document.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkPermission()) {
                    Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("*/*");
                    String[] mimeTypes = Constant.resumeformats;
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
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
        });

        // Opens a chooser for image content; the result comes back under SELECT_IMAGE.
        ll_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        // For "Additional Documents" both checks run before either stops the upload, so a missing
        // description and a missing file can be shown together; other types upload whatever rows
        // the adapter holds with no checks.
        btn_submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (type.equalsIgnoreCase("Additional Documents")) {
                    txt_description.setVisibility(View.GONE);
                    txt_noUpload.setVisibility(View.GONE);
                    additional_documents_description = et_additional_documents_description.getText().toString().trim();
                    boolean check = false;
                    if (TextUtils.isEmpty(additional_documents_description)) {
                        txt_description.setVisibility(View.VISIBLE);
                        check = true;
                    }
                    // "0" means no file has been added yet. addDocument and addImage set "1" and a row
                    // delete resets it to "0".
                    if (uploadCheck.equals("0")) {
                        txt_noUpload.setVisibility(View.VISIBLE);
                        check = true;
                    }
                    if (!check) {
                        uploadDocument();
                    }
                } else {
                    uploadDocument();
                }
            }
        });

        // getExtras returns null when the intent has no extras; the resulting NullPointerException
        // is caught by the outer block and id and from keep "-".
        try {

                Bundle b = new Bundle();
                 b = getIntent().getExtras();
                // A missing id extra gives null, which TextUtils.isEmpty treats as empty, so null,
                // "" and the text "null" all become "-".
                id = b.getString("id");

                try {
                    if (TextUtils.isEmpty(id) || id.equals("null")) {
                        id = "-";
                    }
                } catch (Exception e) {
                    Constant.log("Check: ", e.getMessage());
                }
                co_borrower_id = b.getString("co_borrower_id");
                try {
                    // from becomes null when the extra is missing; uploadDocument turns an empty
                    // or null value into "-".
                    from = b.getString("from");
                } catch (Exception ex) {
                    Constant.log("NoValue: ", ex.getMessage());
                }
        } catch (Exception ex) {
            Constant.log("ASA: ", String.valueOf(ex));
        }

    }

    /**
     * Seeds the one-column list with one row: a "pdfurl" row whose path is the existing URL when
     * list is non-empty, so it shows view and delete, or an "add_Image" placeholder that opens the
     * document picker. The catch builds the same placeholder, so uploadAdapter is still set when
     * the first setup throws.
     */
    private void SetDocumentLocaleFolder() {
        try {
            if (list!=null&&!list.isEmpty()) {
                images = new ArrayList<>();
                Image image = new Image("pdfurl", list, false, "pdfurl");
                images.add(0, image);
                // A span count of 1 makes the grid a single column, one row per line.
                GridLayoutManager layoutManager = new GridLayoutManager(context, 1);
                rvListUpload.setLayoutManager(layoutManager);
                uploadAdapter = new AgreementUploadAdapter(context, images);
                rvListUpload.setAdapter(uploadAdapter);
                // The placeholder branch makes no call like this one; setting the adapter is
                // enough to draw the first row.
                uploadAdapter.notifyDataSetChanged();
            } else {
                images = new ArrayList<>();
                Image image = new Image("add_Image", "dfgfdg", false, "");
                images.add(0, image);
                GridLayoutManager layoutManager = new GridLayoutManager(context, 1);
                rvListUpload.setLayoutManager(layoutManager);
                uploadAdapter = new AgreementUploadAdapter(context, images);
                rvListUpload.setAdapter(uploadAdapter);
            }

        }catch (Exception e){
            e.printStackTrace();
            Constant.log(TAG,e.toString());
            images = new ArrayList<>();
            Image image = new Image("add_Image", "dfgfdg", false, "");
            images.add(0, image);
            GridLayoutManager layoutManager = new GridLayoutManager(context, 1);
            rvListUpload.setLayoutManager(layoutManager);
            uploadAdapter = new AgreementUploadAdapter(context, images);
            rvListUpload.setAdapter(uploadAdapter);
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        // Gallery result: without ClipData, count stays 1 and the single URI comes from getData; a
        // ClipData holding one item also takes the getData branch.
        if (requestCode == SELECT_IMAGE) {
            if (resultCode == RESULT_OK) {
                if (resultData != null) {
                    try {
                        fileURIMultiple = new ArrayList<>();
                        int count = 1;
                        if (resultData.getClipData() != null) {
                            count = resultData.getClipData().getItemCount();
                        }
                        if (count > 1) {
                            // For three picked images count is 3. Each pass puts one URI into the
                            // list, and addImage1 reads it, clears the list and adds the row, so
                            // each URI is read once; since addImage replaces all rows, only the
                            // last image stays in the list.
                            for (int i = 0; i < count; i++) {
                                final Uri imageUri1 = resultData.getClipData().getItemAt(i).getUri();
                                Constant.log(TAG, "URI List: " + imageUri1);
                                fileURIMultiple.add(imageUri1);
                                addImage1(fileURIMultiple);
                            }
                        } else {
                            final Uri imageUri1 = resultData.getData();
                            fileURIMultiple.add(imageUri1);
                            try {
                                InputStream inputStream = context.getContentResolver().openInputStream(imageUri1);
                                // Decodes the whole image into memory; the stream is closed before
                                // the bitmap is copied to the temp folder.
                                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                                inputStream.close();
                                addImage(bitmap, imageUri1);
                            } catch (Exception e) {
                                Constant.log("nanananan", e.toString());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Constant.log(TAG, e.toString());
                    }
                }
            } else if (resultCode == RESULT_CANCELED) {
                Toast.makeText(this, "Canceled", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == READ_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                if (resultData != null) {
                    try {
                        fileURIMultiple = new ArrayList<>();
                        try {
                            Uri uri = resultData.getData();
                            if (uri == null && resultData.getClipData() != null) {
                                uri = resultData.getClipData().getItemAt(0).getUri();
                            }
                            String uriString = uri.toString();
                            Log.e("path", uriString);
                            File myFile = new File(uriString);
                            // Resolves a file path through Constant so the size can be checked; a
                            // null path makes new File throw, and the outer catch then shows the
                            // alert.
                            String path = Constant.getFilePathFromURI(MyDocumentActivity.this, uri);
                            File file = new File(path);
                            long filesize = file.length();
                            // Whole kilobytes by integer division: 2,098,175 bytes is 2048 KB and
                            // is accepted, while 2,098,176 bytes is 2049 KB and is rejected.
                            long size = filesize / 1024;
                            Log.e("file_size", "" + file.length());
                            String file_size = String.valueOf(size);
                            int value = Integer.parseInt(file_size);
                            // size limit is 2048 KB
                            if (value > 2048) {
                                Toast.makeText(this, "File Should be below 2MB", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            Cursor cursor = null;
                            try {
                                // A null projection returns every column; DISPLAY_NAME gives the
                                // name used for the temp copy and the row.
                                cursor = getContentResolver().query(uri, null, null, null, null);
                                if (cursor != null && cursor.moveToFirst()) {
                                    // getColumnIndex returns -1 when the column is absent, and
                                    // getString(-1) then throws into the catch below.
                                    String displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                                    addDocument(uri, displayName);
                                }
                            } finally {
                                cursor.close();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.log("NANANA", e.toString());
                            // Rethrown so the outer catch clears filePath, fileURI and the URI
                            // list and shows the "Unable to attach File." alert.
                            throw e;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        filePath = "";
                        fileURI = null;
                        fileURIMultiple.clear();
                        Log.e("catch_err", e.toString());
                        Constant.log("ERROR", e.getMessage());
                        Constant.showAlert("Unable to attach File.", MyDocumentActivity.this);
                    }
                }
            } else if (resultCode == RESULT_CANCELED) {
                Toast.makeText(MyDocumentActivity.this, "Canceled", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Reads the whole picked stream into memory, writes it to the Converge/temp folder under its
     * display name and makes it the adapter's only row. Any failure, including a name that
     * childFile rejects, sets uploadCheck to "0" and adds no row.
     */
    private void addDocument(Uri uri, String name) {
        try {
            InputStream fis = getContentResolver().openInputStream(uri);
            // The buffer holds the whole stream, read by getBytes until end of stream.
            byte[] buffer = getBytes(fis);
            fis.close();
            // Same folder that addImage writes to and that deletefolder removes on back press.
            File path = new File(String.valueOf(Constant.commonDocumentDirPath("Converge/" + "temp")));
            File file = new File(path.getAbsolutePath());
            // mkdirs also creates missing parent folders; its result is not checked, so a failure
            // shows up when the file is opened.
            if (!file.exists())
                file.mkdirs();
            // childFile keeps only the last name segment, so a display name of "../x.pdf" is
            // written as "x.pdf" inside the temp folder.
            File outFile = childFile(file, name);
            FileOutputStream fos = new FileOutputStream(outFile);
            fos.write(buffer);
            fos.close();
            rvListUpload.setVisibility(View.VISIBLE);
            // Marked "pdfurl" so the row is bound with the PDF icon, view and delete, whatever the
            // file type.
            uploadAdapter.addItem(new Image("pdfurl", String.valueOf(outFile.getPath()), false, name));
            rvListUpload.scrollToPosition(0);
            // Cleared because this row is a document, not a generated image name.
            imagename = "";
            uploadCheck = "1";
            txt_noUpload.setVisibility(View.GONE);
        } catch (Exception e) {
            Constant.log("data", e.toString());
            uploadCheck = "0";
        }
    }
    /**
     * Reads each URI in the list, but clears the list after the first read, so the loop stops
     * after one item; onActivityResult calls this once per picked image with a one-item list.
     */
    private void addImage1(List<Uri> bitmap) {
        try {
            for (int i = 0; i < bitmap.size(); i++) {
                Uri bitmap0 = bitmap.get(i);
                InputStream inputStream = context.getContentResolver().openInputStream(bitmap0);
                Bitmap bitmap1 = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
                // Clearing the list before addImage makes the loop test fail on the next pass,
                // e.g. for [u0] the size goes 1 to 0 and the loop ends.
                bitmap.clear();
                addImage(bitmap1, bitmap0);
            }
        } catch (Exception e) {
            Constant.log(TAG, e.toString());
        }
    }
    /**
     * Saves the decoded image as a PNG in the temp folder under a generated name and makes it the
     * adapter's only row, marking that an attachment exists.
     */
    private void addImage(Bitmap bitmap, Uri bitmap0) {
        try {
            rvListUpload.setVisibility(View.VISIBLE);
            File myFile = new File(String.valueOf(bitmap));
            // Ten digits of month, day, 12-hour hour, minute and second; the random 0-9999 part
            // tells apart names with the same stamp, such as the same time in the morning and in
            // the evening.
            String timeStamp = new SimpleDateFormat("MMddhhmmss", Locale.getDefault()).format(new Date());
            imagename = "Converge_" + new Random().nextInt(10000) + "_" + timeStamp + ".png";
            File path = new File(String.valueOf(Constant.commonDocumentDirPath("Converge/" + "temp")));
            File file = new File(path.getAbsolutePath());
            if (!file.exists())
                file.mkdirs();
            File finalcashfile = new File(file, imagename);
            Constant.copyDirectory(myFile, finalcashfile,bitmap);
            Constant.log("finalok", String.valueOf(file.getPath()));
            rvListUpload.setVisibility(View.VISIBLE);
            // The row's name is the generated file name, not "pdfurl", so onBindViewHolder hides
            // its view, delete and document areas.
            uploadAdapter.addItem(new Image( imagename, String.valueOf(finalcashfile.getPath()), false, "image"));
            rvListUpload.scrollToPosition(0);
            uploadCheck = "1";
        } catch (Exception e) {
            Constant.log("nana", e.toString());
        }
    }
    /**
     * Copies the stream into memory in 1024-byte reads until read returns -1; a 2500-byte stream
     * is read as 1024, 1024 and 452 bytes. The caller closes the stream.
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
     * Builds one multipart file part per adapter row, picks one of three upload calls from from
     * and id, and runs it asynchronously with a progress dialog. A successful answer finishes the
     * activity; any other answer or error leaves it open.
     */
    private void uploadDocument() {
        try {
            try {
                // Reads the same extras as onCreate again, with the same defaults, so id and from
                // match the current intent.
                Bundle b = new Bundle();
                b = getIntent().getExtras();
                id = b.getString("id");
                try {
                    if (TextUtils.isEmpty(id) || id.equals("null")) {
                        id = "-";
                    }
                } catch (Exception e) {
                    Constant.log("Check: ", e.getMessage());
                }
                co_borrower_id = b.getString("co_borrower_id");
                try {
                    from = b.getString("from");
                } catch (Exception ex) {
                    Constant.log("NoValue: ", ex.getMessage());
                }
            } catch (Exception ex) {
                Constant.log("ASA: ", String.valueOf(ex));
            }
            mProgressDialog = Constant.showProgressBar("Please Wait..", MyDocumentActivity.this, mProgressDialog); //to display the progress bar on screen
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            ArrayList<MultipartBody.Part> imageList = new ArrayList<>();
            ArrayList<Image> changelist;
            // The adapter's live list; after a pick it holds one row, so one part is sent.
            changelist = uploadAdapter.getModifyList();
            if (changelist.size() > 0) {
                for (int index = 0; index < changelist.size(); index++) {
                    File file = new File(changelist.get(index).path);
                    Constant.log("top_path:::::", changelist.get(index).path);
                    RequestBody reqFile = RequestBody.create(MediaType.parse("*/*"), file);
                    // The field name is doc_files plus the index in brackets, e.g. doc_files
                    // "passport" gives "passport[0]", and the part's file name is the local file's
                    // name.
                    MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData( doc_files +"[" + index + "]", file.getName(), reqFile);
                    imageList.add(fileToUpload);
                }
            }
            RequestBody title = null;
            RequestBody desc = null;
            RequestBody type1 = null;
            RequestBody module_id = null;
            RequestBody student_id = null;
            RequestBody user_role = null;
            RequestBody source = null;
            RequestBody cobo_id = null;
            // With id "-" the upload is the user's own, with role "6" and the id from
            // Constant.getUserIds; otherwise it is a co-borrower upload that adds source
            // "coborrower" and the co-borrower id and takes the student id and role from the
            // session.
            if (id.equals("-")) {
                 module_id = RequestBody.create(MediaType.parse("multipart/form-data"), moduleid);
                 student_id = RequestBody.create(MediaType.parse("multipart/form-data"), Constant.getUserIds());
                 user_role = RequestBody.create(MediaType.parse("multipart/form-data"), "6");
                 title = RequestBody.create(MediaType.parse("multipart/form-data"), additional_documents_title);
                 type1 = RequestBody.create(MediaType.parse("multipart/form-data"), "1");
                 desc = RequestBody.create(MediaType.parse("multipart/form-data"), additional_documents_description);
            }else {
                module_id = RequestBody.create(MediaType.parse("multipart/form-data"), moduleid);
                source = RequestBody.create(MediaType.parse("multipart/form-data"), "coborrower");
                cobo_id = RequestBody.create(MediaType.parse("multipart/form-data"), id);

                student_id = RequestBody.create(MediaType.parse("multipart/form-data"), session.getStudentId());
                user_role = RequestBody.create(MediaType.parse("multipart/form-data"), session.getUserGroup());
                title = RequestBody.create(MediaType.parse("multipart/form-data"), additional_documents_title);
                type1 = RequestBody.create(MediaType.parse("multipart/form-data"), "1");
                desc = RequestBody.create(MediaType.parse("multipart/form-data"), additional_documents_description);
            }
            // A null or empty from becomes "-", so the equals checks below cannot throw on it.
            if(TextUtils.isEmpty(from)){
                from = "-";
            }
            Call<MSGStatuData> getBankDetails = null;
            // Any id other than "-" leads to uploadDocumentsCoBo whatever from is; with id "-",
            // from "loan" picks uploadDocuments and any other value picks
            // uploadDocumentsUnidirect.
            if (from.equals("loan") && !id.equals("-")) {
                getBankDetails = apiInterface.uploadDocumentsCoBo(session.getTokenId(), student_id, module_id, user_role,source,cobo_id, type1, imageList, title, desc);
            } else if (from.equals("loan")) {
                getBankDetails = apiInterface.uploadDocuments(session.getTokenId(), student_id, module_id, user_role, type1, imageList, title, desc);
            } else {
                if (id.equals("-")) {
                    getBankDetails = apiInterface.uploadDocumentsUnidirect(session.getTokenId(), student_id, module_id, user_role, type1, imageList, title, desc);
                } else {
                    getBankDetails = apiInterface.uploadDocumentsCoBo(session.getTokenId(), student_id, module_id, user_role,source,cobo_id, type1, imageList, title, desc);
                }
            }
            // Retrofit on Android runs these callbacks on the main thread, so the toasts and
            // finish are called there.
            getBankDetails.enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
                    int statusCode = response.code();
                    Constant.hideProgressBar(mProgressDialog);
                    try {
                        // body() is null for an unsuccessful HTTP code; the resulting exception is
                        // caught, the dialog is already hidden and no message is shown.
                        if (response.body().getStatus().equalsIgnoreCase("true")) {
                            Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_LONG).show();
                            // finish does not end this method, so the event below is still pushed
                            // after a successful upload.
                            finish();
                        } else {
                            Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_LONG).show();
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    // Sends an upload event through BaseActivityNew's shared event client; any
                    // error from it is ignored so it cannot affect the upload result.
                    try {
                        String deviceName = android.os.Build.MANUFACTURER;
                        HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
                        prodViewedAction.put("TimeStamp", new java.util.Date());
                        prodViewedAction.put("Device", deviceName);
                        prodViewedAction.put("OS", "Android");
                        prodViewedAction.put("ModuleName", "UniDirect");
                        prodViewedAction.put("DocumentName", doc_files);
                        BaseActivityNew.cleverTapAPI.pushEvent("Documents uploaded", prodViewedAction);
                    } catch (Exception ex) {
                    }
                }

                @Override
                public void onFailure(Call<MSGStatuData> call, Throwable t) {
                    Log.e("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            // An exception before enqueue, such as an unset adapter, hides the dialog that may
            // already be showing.
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }


    /**
     * Asks the server to remove the current document and finishes the activity on most outcomes.
     * The user's own document is identified by doc_type and doc_name with type "1"; a co-borrower
     * document by doc_files with "_file" removed, doc_name, the co-borrower id and source
     * "coborrower".
     */
    public void removeDocuments() {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", MyDocumentActivity.this, mProgressDialog); //to display the progress bar on screen
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

            Call<MSGStatus> getBankDetails = null;
            if (this.doc_files.contains("_file")) {
                // replace removes every occurrence, so "passport_file" becomes "passport".
                doc_files = doc_files.replace("_file", "");
            }

            if(id.equals("-")){
                getBankDetails = apiInterface.removeDocuments(session.getTokenId(), session.getStudentId(), doc_type, doc_name, moduleid, session.getUserGroup(), "1");
            }
            else{
                getBankDetails = apiInterface.removeDocumentsnewCoBo(session.getTokenId(), doc_files, doc_name, moduleid,session.getStudentId(),session.getUserGroup(),"coborrower",id);
            }
            getBankDetails.enqueue(new Callback<MSGStatus>() {
                @Override
                public void onResponse(Call<MSGStatus> call, Response<MSGStatus> response) {
                    int statusCode = response.code();
                    // On 401 the error body is parsed and handed to Constant.getToken; the code is
                    // not 200, so the else branch then hides the dialog and finishes.
                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }
                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            // A false status returns with the dialog hidden and the activity open,
                            // even though the adapter row was already removed.
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                Toast.makeText(getApplicationContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                // Clears the stored URL before finishing, after a confirmed server
                                // delete.
                                list = "";
                                finish();
                            } else {
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                            return;
                        }

                        try {
                            String deviceName = android.os.Build.MANUFACTURER;
                            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
                            prodViewedAction.put("TimeStamp", new java.util.Date());
                            prodViewedAction.put("Device", deviceName);
                            prodViewedAction.put("OS", "Android");
                            prodViewedAction.put("ModuleName", "UniDirect");
                            prodViewedAction.put("DocumentName", doc_files);
                            // Same event fields as the upload event, under a delete event name;
                            // errors are ignored.
                            BaseActivityNew.cleverTapAPI.pushEvent("Documents deleted", prodViewedAction);
                        } catch (Exception ex) {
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
                    // A network failure also finishes the activity after the local row removal.
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the temp folder tree that addDocument and addImage write to, but only when the
     * folder exists and reports a non-zero length; errors are only printed.
     */
    private void deletefolder() {
        try {
            File file = new File(String.valueOf(Constant.commonDocumentDirPath("Converge/" + "temp")));
            boolean checkfile;
            if (file.exists() && file.length() != 0) {
                checkfile = false;
            } else {
                checkfile = true;
            }
            if (!checkfile) {
                deleteRecursive(file);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Takes the extension from the URL and maps it to a MIME type, e.g. "…/report.pdf" gives "pdf"
     * and then "application/pdf"; a URL without an extension yields an empty extension and the
     * result is null.
     */
    public String get_mime_type(String url) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type;
    }

    /**
     * Shows the rows of the list it is given, which SetDocumentLocaleFolder creates with one row;
     * addItem clears all rows before adding, so after any add the list holds exactly one row.
     */
    public  class AgreementUploadAdapter extends RecyclerView.Adapter<AgreementUploadAdapter.ViewHolder> {
        private Context context;
        private ArrayList<Image> images;

        public AgreementUploadAdapter(Context context, ArrayList<Image> images) {
            this.context = context;
            this.images = images;
        }

        @Override
        public AgreementUploadAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_row_upload_document, parent, false);
            return new AgreementUploadAdapter.ViewHolder(view);
        }

        /**
         * Binds one of three row kinds by name: "add_Image" shows only the add area, "pdfurl"
         * shows the document with view and delete, and any other name, such as a generated image
         * name, hides all item views. Exceptions during binding are swallowed, leaving the row as
         * last bound.
         */
        @Override
        public void onBindViewHolder(AgreementUploadAdapter.ViewHolder holder, int position) {
            try {
                Image image = images.get(position);
                Constant.log("mmm",String.valueOf(images.size()));
                // The delete listener is set for every row, including rows where the delete view
                // is hidden.
                holder.txt_Delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final Dialog dialog = new Dialog(AgreementUploadAdapter.this.context);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.dialog_yes_no_new);
                        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        TextView txt_header = (TextView) dialog.findViewById(R.id.txt_header);
                        TextView txt_desc = (TextView) dialog.findViewById(R.id.txt_desc);
                        txt_header.setText("Delete");
                        txt_desc.setText("Are you sure you want delete ?");
                        Button btn_negative = (Button) dialog.findViewById(R.id.btn_negative);
                        // In this dialog btn_negative carries out the delete and btn_positive only
                        // closes it.
                        btn_negative.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // The row is removed locally before the server call, so the list
                                // changes even if the server later refuses; removeDocuments then
                                // usually finishes the activity.
                                images.remove(holder.getAdapterPosition());
                                AgreementUploadAdapter.this.notifyItemRemoved(holder.getAdapterPosition());
                                AgreementUploadAdapter.this.notifyItemChanged(holder.getAdapterPosition());
                                removeDocuments();
                                btn_submit.setVisibility(View.GONE);
                                uploadCheck = "0";
                            }
                        });
                        Button btn_positive = (Button) dialog.findViewById(R.id.btn_positive);
                        btn_positive.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                });
                // The placeholder hides the view, delete and add-document texts, so only its add
                // area can be tapped.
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
                    public void onClick(View view) {
                        // Only the placeholder row opens the picker, even though every bound row
                        // gets this listener.
                        if (image.name.equals("add_Image")) {
                            showDialogPopup();
                        }
                    }
                });

                holder.txtAddDocument.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (image.name.equals("add_Image")) {
                            showDialogPopup();
                        }
                    }
                });



                holder.txt_View.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A remote URL opens in PdfReaderActivity with spaces encoded as %20,
                        // while filename comes from the unencoded path: "…/docs/My File.pdf" gives
                        // url "…/docs/My%20File.pdf" and filename "My File.pdf".
                        if (image.path.contains("https://")) {
                            Intent intent = new Intent(MyDocumentActivity.this, PdfReaderActivity.class);
                            intent.putExtra("url", image.path.replaceAll(" ", "%20"));
                            String url = image.path.replaceAll(" ", "%20");
                            intent.putExtra("url", url);
                            intent.putExtra("name", title);
                            intent.putExtra("downloadUrl", image.path);
                            String Loanname = null;
                            if (image.path != null&&image.path.contains("/")) {
                                String[] strings = image.path.split("/");
                                 Loanname = strings[strings.length - 1];
                            } else {
                                Loanname = Constant.checkNull(image.path);
                            }
                            intent.putExtra("filename", Loanname);
                            startActivity(intent);
                        } else {
                            // A local path opens MyDocumentFullActivity, which receives the row's
                            // name, type and path.
                            Intent intent = new Intent(context, MyDocumentFullActivity.class);
                            intent.putExtra("dwnname", image.name);
                            intent.putExtra("name", image.type);
                            intent.putExtra("downloadUrl", image.path);
                            intent.putExtra("filename", image.name);
                            context.startActivity(intent);
                        }
                    }
                });
                // Tapping the document area does the same as the view text.
                holder.ll_docu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (image.path.contains("https://")) {
                            Intent intent = new Intent(MyDocumentActivity.this, PdfReaderActivity.class);
                            intent.putExtra("url", image.path.replaceAll(" ", "%20"));
                            String url = image.path.replaceAll(" ", "%20");
                            intent.putExtra("url", url);
                            intent.putExtra("name", title);
                            intent.putExtra("downloadUrl", image.path);
                            String Loanname = null;
                            if (image.path != null&&image.path.contains("/")) {
                                String[] strings = image.path.split("/");
                                Loanname = strings[strings.length - 1];
                            } else {
                                Loanname = Constant.checkNull(image.path);
                            }
                            intent.putExtra("filename", Loanname);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, MyDocumentFullActivity.class);
                            intent.putExtra("dwnname", image.name);
                            intent.putExtra("name", image.type);
                            intent.putExtra("downloadUrl", image.path);
                            intent.putExtra("filename", image.name);
                            context.startActivity(intent);
                        }
                    }
                });
                // Runs after the first visibility block, so for every name except "add_Image" this
                // block sets the final visibility of the document views.
                try {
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
                }catch (Exception e){
                    e.printStackTrace();
                }
            } catch (Exception e) {
            }
        }

        /**
         * Returns the live list, not a copy, so the caller sees later changes and any change it
         * makes reaches the adapter.
         */
        public ArrayList<Image> getModifyList() {
            return this.images;
        }

        @Override
        public int getItemCount() {
            return images.size();
        }

        /**
         * Removes every row, including the placeholder or existing URL row, then inserts the new
         * one at position 0, so the list ends with one row.
         */
        public void addItem(Image item) {
            removetem();
            images.add(0, item);
            notifyItemInserted(0);
        }

        /**
         * Lists every index from 0 to size-1 and hands them all to deleteItems.
         */
        public void removetem() {
            {
                ArrayList<Integer> positions = new ArrayList<>();
                for (int i = 0; i < images.size(); i++) {
                    positions.add(i);
                }
                deleteItems(positions);
            }
        }
        private void deleteItems(ArrayList<Integer> positions) {
            // Removing from the highest index down keeps the lower indices valid; for three rows
            // the order is 2, 1, 0, whereas 0, 1, 2 would skip a row after the first removal and
            // then go out of range.
            Collections.reverse(positions);
            for (int i = 0; i < positions.size(); i++) {
                images.remove((int) positions.get(i));
                notifyItemRemoved((int) positions.get(i));
                // Called after each single removal, so the whole list is redrawn each time.
                notifyDataSetChanged();
            }
        }


        /**
         * Replaces the row at the given position; a position outside the list throws
         * IndexOutOfBoundsException.
         */
        public void replaceitemaddindex(Image newitem, int replacepositon) {
            images.remove(replacepositon);
            notifyItemRemoved(replacepositon);
            images.add(replacepositon, newitem);
            notifyItemChanged(replacepositon);
        }

        /**
         * Looks up the views of one single_row_upload_document row once, so binding does not
         * search the layout again.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            LinearLayout ll_docu;
            ImageView imgView1, iv_attachmenttype;
            RelativeLayout rr_ImageView, rr_AddIamge, rrMain;
            TextView txt_Delete, txt_View, txtAddDocument;

            public ViewHolder(View itemView) {
                super(itemView);
                ll_docu = (LinearLayout) itemView.findViewById(R.id.ll_docu);
                imgView1 = (ImageView) itemView.findViewById(R.id.imgView1);
                rr_ImageView = (RelativeLayout) itemView.findViewById(R.id.rr_ImageView);
                rr_AddIamge = (RelativeLayout) itemView.findViewById(R.id.rr_AddIamge);
                rrMain = (RelativeLayout) itemView.findViewById(R.id.rrMain);
                txt_Delete = (TextView) itemView.findViewById(R.id.txt_Delete);
                txt_View = (TextView) itemView.findViewById(R.id.txt_View);
                txtAddDocument = (TextView) itemView.findViewById(R.id.txtAddDocument);
                iv_attachmenttype = (ImageView) itemView.findViewById(R.id.iv_attachmenttype);
            }
        }
    }
    /**
     * Deletes depth first because File.delete fails on a folder that still has entries; the return
     * values of the deletes are not checked.
     */
    void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles())
                deleteRecursive(child);
        }
        fileOrDirectory.delete();
    }

    @Override
    public void onBackPressed() {
        // super runs first and finishes the activity; the temp copies are then removed, so files
        // picked in this visit do not stay in the folder.
        super.onBackPressed();
        deletefolder();
    }

    /**
     * Maps a content or file URI to a file path by provider. External storage "primary" IDs map
     * under the external storage folder, downloads use their numeric ID or a "raw:" path, media
     * and other content URIs read the "_data" column, a URI matched by the drive check is copied
     * into the cache, and file URIs give their own path. Cases that match nothing return null.
     */
    public String getPath(final Context context, final Uri uri) {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                Constant.log(TAG,"External");
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                final String type = split[0];
                if ("primary".equalsIgnoreCase(type)) {

                    // The document ID "primary:Download/a.pdf" splits into "primary" and
                    // "Download/a.pdf", giving the external storage folder plus "/Download/a.pdf";
                    // IDs of other volumes fall through to null.
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if (isDownloadsDocument(uri) || isDownloadsDoc(uri)) {
                Constant.log(TAG,"DownloadDoc");
                String id = DocumentsContract.getDocumentId(uri);
                String name = "";
                // From API 26 the numeric ID is appended to the my_downloads URI, on older
                // versions to public_downloads.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    name = "content://downloads/my_downloads";
                } else {
                    name = "content://downloads/public_downloads";
                }
                Constant.log(TAG,"content id "+id);
                Uri contentUri;
                try {
                  contentUri = ContentUris.withAppendedId(Uri.parse(name), Long.parseLong(id));
                }
                catch (NumberFormatException nume){
                   nume.printStackTrace();
                   // IDs that are not numbers are treated as raw paths: a URI path
                   // "/document/raw:/storage/emulated/0/Download/a.pdf" becomes
                   // "/storage/emulated/0/Download/a.pdf".
                   return uri.getPath().replaceFirst("^/document/raw:", "").replaceFirst("^raw:", "");

                }
                return getDataColumn(context, contentUri, null, null);
            } else if (isMediaDocument(uri)) {
                // MediaProvider
                String[] proj = {MediaStore.Images.Media.DATA};
                // loadInBackground runs the query on the calling thread and returns the cursor
                // directly.
                CursorLoader loader = new CursorLoader(context, uri, proj, null, null, null);
                Cursor cursor = loader.loadInBackground();
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                String result = cursor.getString(column_index);
                cursor.close();
                return result;
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            Constant.log(TAG,"Google/Drive");
            if (isGooglePhotosUri(uri)) {
                Constant.log(TAG,"Google");
                // For this authority the last path segment is returned as the path.
                return uri.getLastPathSegment();
            } else if (isGoogleDriveUri(uri)) {
                Constant.log(TAG,"Drive");
                return getDriveFilePath(uri, context);
            } else if (isMediaDocument(uri)) {
                Constant.log(TAG,"Media");
                String[] filePathColumn = {MediaStore.Images.Media.DATA};

                Cursor cursor = context.getContentResolver().query(uri, filePathColumn, null, null, null);
                cursor.moveToFirst();
                String filePath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
                cursor.close();
                return filePath;
            } else {
                return getDataColumn(context, uri, null, null);
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }
    /**
     * Returns a File for the last segment of name inside dir, and throws IllegalArgumentException
     * when the canonical path, with links resolved, does not start with dir plus a separator.
     * "../../x" becomes "x" inside dir; an I/O error while resolving is wrapped in the same
     * exception.
     */
    private static File childFile(File dir, String name) {
        File child = new File(dir, new File(name).getName());
        try {
            String base = dir.getCanonicalPath() + File.separator;
            if (!child.getCanonicalPath().startsWith(base)) {
                throw new IllegalArgumentException("Invalid file name: " + name);
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("Invalid file name: " + name, e);
        }
        return child;
    }

    /**
     * Copies the URI's content into the app cache folder under its display name and returns that
     * path; a failing copy is only logged and the path is still returned.
     */
    private static String getDriveFilePath(Uri uri, Context context) {
        Cursor returnCursor = context.getContentResolver().query(uri, null, null, null, null);
        int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
        returnCursor.moveToFirst();
        String name = (returnCursor.getString(nameIndex));
        String size = (Long.toString(returnCursor.getLong(sizeIndex)));
        // A name that childFile rejects throws out of this method, since only the copy below is
        // inside the try.
        File file = childFile(context.getCacheDir(), name);
        try {
            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            FileOutputStream outputStream = new FileOutputStream(file);
            int read = 0;
            // The buffer is the number of bytes available without blocking, capped at 1,048,576
            // bytes (1 MiB).
            int maxBufferSize = 1 * 1024 * 1024;
            int bytesAvailable = inputStream.available();
            int bufferSize = Math.min(bytesAvailable, maxBufferSize);
            final byte[] buffers = new byte[bufferSize];
            while ((read = inputStream.read(buffers)) != -1) {
                outputStream.write(buffers, 0, read);
            }
            inputStream.close();
            outputStream.close();

        } catch (Exception e) {
            Constant.log("Exception", e.getMessage());
        }
        return file.getPath();
    }


    /**
     * Static overload that checks only write-storage permission; on API 23 and later a missing
     * grant triggers a request with code 101, which is answered in the given activity's
     * onRequestPermissionsResult, so context must be an Activity or the cast throws.
     */
    public static boolean checkPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Constant.log("Permission ", "You have permission");
                return true;
            } else {
                Constant.log("Permission error", "You have asked for permission");
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
                return false;
            }
        } else {
            //you dont need to worry about these stuff below api level 23
            Constant.log("Permission error", "You already have the permission");
            // Below API 23 permissions are granted at install time, so true is returned without a
            // check.
            return true;
        }
    }
}
