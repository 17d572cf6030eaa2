/*
 * Takes its inputs from intent extras in onCreate. It downloads the url into a byte array on a
 * plain background thread, then returns to the UI thread to load those bytes into the PDF view.
 * showError is the one failure path, used for a missing url, a failed fetch and a load exception.
 * The save icon calls download, which passes a permission check in ImageViewerActivity and then
 * enqueues a system download.
 */
package com.galnevo.converge.util.FileReader;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galnevo.converge.R;
import com.galnevo.converge.util.Constant;
import com.github.barteksc.pdfviewer.PDFView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * Shows the PDF at the "url" extra, titled with "name". The file is fetched in the background and
 * handed to the PDF view. When "downloadUrl" is present, the save icon queues it in Downloads
 * under "filename" through DownloadManager.
 */
public class PdfReaderActivity extends AppCompatActivity {

    private final String TAG = PdfReaderActivity.class.getSimpleName();
    PDFView pdfView;
    ProgressBar progressBar;
    TextView toolbar_title, txt_error;
    ImageView img_back, img_menu;
    /**
     * These empty defaults are overwritten in onCreate by getStringExtra, which gives null for an
     * absent extra; hence the null checks below.
     */
    String url = "", downloadUrl = "", fileName = "", name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_reader);
        url = getIntent().getStringExtra("url");
        name = getIntent().getStringExtra("name");
        downloadUrl = getIntent().getStringExtra("downloadUrl");
        fileName = getIntent().getStringExtra("filename");

        Toolbar toolbar = findViewById(R.id.seminartoolbar);
        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setText(name);
        img_back = toolbar.findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        img_menu = toolbar.findViewById(R.id.img_menu);
        // INVISIBLE rather than GONE keeps the toolbar layout. The click listener is still
        // attached, and download repeats the same check.
        if (downloadUrl == null || downloadUrl.isEmpty()) {
            img_menu.setVisibility(View.INVISIBLE);
        }
        img_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                download();
            }
        });

        pdfView = findViewById(R.id.pdfView);
        progressBar = findViewById(R.id.progressBar);
        txt_error = findViewById(R.id.txt_error);
        // Without a url no fetch starts; the spinner is replaced by the error text at once.
        if (url == null || url.isEmpty()) {
            showError();
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final byte[] bytes = fetch(url);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The fetch can outlast the screen, so once the activity is finishing its
                        // views are left alone.
                        if (isFinishing()) return;
                        if (bytes == null) {
                            showError();
                            return;
                        }
                        progressBar.setVisibility(View.GONE);
                        // Catching Throwable means any failure thrown by fromBytes or load ends in
                        // the error view instead of a crash.
                        try {
                            pdfView.fromBytes(bytes).load();
                        } catch (Throwable e) {
                            Constant.log(TAG, "PDF error: " + e);
                            showError();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Reads the whole response into memory in 8 KB chunks. Any exception, such as a malformed url
     * or an unreachable host, yields null, which the caller shows as an error.
     */
    private static byte[] fetch(String url) {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }

    private void showError() {
        progressBar.setVisibility(View.GONE);
        pdfView.setVisibility(View.GONE);
        txt_error.setVisibility(View.VISIBLE);
    }

    private void download() {
        if (downloadUrl == null || downloadUrl.isEmpty()) {
            Toast.makeText(this, "Link not available for download", Toast.LENGTH_SHORT).show();
            return;
        }
        // When the permission check reports false, nothing is queued.
        if (!ImageViewerActivity.checkPermission(this)) {
            return;
        }
        // Prefers the filename extra, else the last path segment of downloadUrl; for example, a
        // downloadUrl ending in /docs/statement.pdf gives "statement.pdf".
        String target = fileName != null && !fileName.isEmpty() ? fileName : Uri.parse(downloadUrl).getLastPathSegment();
        // Only the last path segment is used, so the file always lands directly in Downloads.
        target = target == null ? "document.pdf" : new java.io.File(target).getName();
        // Spaces are percent-encoded before parsing, so "a b.pdf" is requested as "a%20b.pdf". The
        // system then shows progress under the given title and description.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl.replaceAll(" ", "%20")));
        request.setTitle(target);
        request.setDescription("Downloading " + target);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, target);
        ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(request);
        Toast.makeText(this, "Downloading", Toast.LENGTH_SHORT).show();
    }
}
