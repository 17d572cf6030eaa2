/*
 * Shows one locally stored document full screen and lets the user copy it into the public
 * Downloads folder. onCreate reads the file path and names from the launching intent. It renders
 * the file with PDFView when the title contains "pdf" in any case, and with Glide otherwise. The
 * save button calls savefile, which picks a free name in Downloads and passes the byte copy to
 * copyFileUsingStream. For PDFs, the viewer calls back into loadComplete and onPageChanged, which
 * log metadata and bookmarks and keep pageNumber and the window title on the current page.
 */
package com.galnevo.converge.activity;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.galnevo.converge.R;
import com.galnevo.converge.util.Constant;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.shockwave.pdfium.PdfDocument;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Random;

public class LoanDocumentFullActivity extends AppCompatActivity implements OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener {

    private final String TAG = LoanDocumentFullActivity.class.getSimpleName();
    PDFView pdfView;
    /**
     * Zero-based index of the page last reported by the PDF viewer.
     */
    Integer pageNumber = 0;
    String dwnname = "";
    String pdfFileName = "";
    String downloadUrl = "";
    String fileName = "";
    ImageView img_back, img_menu, image;
    TextView toolbar_title;
    Context context;
    ProgressDialog downloadDialog;
    Uri uri;
    private DownloadManager downloadManager;
    private long refid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_document_full);
        context = this;
        pdfView = findViewById(R.id.pdfView);
        image = findViewById(R.id.image);
        // The "name" extra becomes the suffix of the saved file and the prefix of the page title.
        // "downloadUrl" is treated as a local file path, since it is opened with Uri.fromFile.
        // "filename" sets the toolbar title and decides the viewer.
        dwnname = getIntent().getStringExtra("dwnname");
        pdfFileName = getIntent().getStringExtra("name");
        downloadUrl = getIntent().getStringExtra("downloadUrl");
        fileName = getIntent().getStringExtra("filename");

        Constant.log("TAG", "File name: " + fileName);
        Constant.log("TAG", "pdfFileName name: " + pdfFileName);
        Constant.log("TAG", "pdfFileName name: " + downloadUrl);

        Toolbar toolbar = findViewById(R.id.seminartoolbar);
        toolbar_title = findViewById(R.id.toolbar_title);
        // Without a filename extra the toolbar falls back to a generic title, and the branch below
        // shows the file as an image.
        if (fileName != null) {
            toolbar_title.setText(fileName);
        } else {
            toolbar_title.setText("Student Documents");
        }
        img_back = toolbar.findViewById(R.id.img_back);
        img_back.setImageDrawable(getResources().getDrawable(R.mipmap.closeicon));

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        img_menu = toolbar.findViewById(R.id.img_menu);
        img_menu.setImageDrawable(getResources().getDrawable(R.mipmap.save));
        img_menu.setVisibility(View.VISIBLE);

        Uri uri = Uri.fromFile(new File(downloadUrl));
        // The viewer is chosen from the title, not the file contents. A filename of "Offer.PDF"
        // opens in PDFView, while "scan.jpg" or a missing filename goes to Glide.
        if (fileName != null && fileName.toLowerCase().contains("pdf")) {
            pdfView.setVisibility(View.VISIBLE);
            image.setVisibility(View.GONE);
            // This activity is registered as the page-change, load and page-error listener, so the
            // callbacks further down run only on this branch.
            pdfView.fromUri(uri)
                    .onPageChange(this)
                    .onLoad(this)
                    .onPageError(this)
                    .load();
        } else {
            image.setVisibility(View.VISIBLE);
            pdfView.setVisibility(View.GONE);
            Glide.with(this)
                    .load(uri)
                    .into(image);
        }
        img_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is shown and dismissed around a copy that runs synchronously inside
                // this click handler. The toast reports only the boolean returned by savefile.
                downloadDialog = new ProgressDialog(context);
                downloadDialog.setMessage("Downloading file...");
                downloadDialog.setIndeterminate(false);
                downloadDialog.setMax(100);
                downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                downloadDialog.show();
                if (!savefile(downloadUrl)) {
                    Toast.makeText(context, "Unable to download", Toast.LENGTH_SHORT).show();
                    downloadDialog.dismiss();
                } else {
                    Toast.makeText(context, "File downloaded", Toast.LENGTH_SHORT).show();
                    downloadDialog.dismiss();
                }
            }
        });
    }

    /**
     * Copies the shown file into Downloads. With pdfFileName "loan.pdf" and a random value of 42,
     * the target is "Converge_42.loan.pdf". The random suffix starts at 0–999; if that name already
     * exists, the number is raised until a free name is found.
     */
    public boolean savefile(String sourcefilepath) {

        File sourceLocation = new File(sourcefilepath);
        File destPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        Random rand = new Random();
        int nextrand = rand.nextInt(1000);
        String externalfilepath = "Converge_" + nextrand + "." + pdfFileName;

        // Probing only counts upward: a collision at 42 tries 43, then 44, and so on. Free names
        // below the random start are not considered.
        File targetLocation = new File(destPath, externalfilepath);
        while (targetLocation.exists()) {
            nextrand++;
            externalfilepath = "Converge_" + nextrand + "." + pdfFileName;
            targetLocation = new File(destPath, externalfilepath);
        }

        // A failure to pre-create the file is only logged. The copy below still runs and opens the
        // target itself, so its result alone decides the return value.
        try {
            targetLocation.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            boolean isfilecopy = copyFileUsingStream(sourceLocation, targetLocation);

            return isfilecopy;

        } catch (IOException e) {
            e.printStackTrace();
            Constant.log("jdoe", e.toString());
        }
        return false;
    }


    /**
     * Copies in 1 KB chunks until read signals end of stream, and try-with-resources closes both
     * streams even on error. Any exception, such as a missing source file, is caught here, logged
     * and returned as false rather than thrown.
     */
    public boolean copyFileUsingStream(File source, File dest) throws IOException {
        try {

            try (InputStream is = new FileInputStream(source);
                 OutputStream os = new FileOutputStream(dest)) {
                byte[] buffer = new byte[1024];
                int length;
                while ((length = is.read(buffer)) > 0) {
                    os.write(buffer, 0, length);
                }
            }
            return true;
        } catch (Exception e) {
            Constant.log("Error", "Error Creating Pdf : " + e.toString());
        }
        return false;
    }

    /**
     * PDFView calls this once the document has loaded. It only writes the document's metadata
     * fields and its outline to the log.
     */
    @Override
    public void loadComplete(int nbPages) {
        PdfDocument.Meta meta = pdfView.getDocumentMeta();
        Constant.log(TAG, "title = " + meta.getTitle());
        Constant.log(TAG, "author = " + meta.getAuthor());
        Constant.log(TAG, "subject = " + meta.getSubject());
        Constant.log(TAG, "keywords = " + meta.getKeywords());
        Constant.log(TAG, "creator = " + meta.getCreator());
        Constant.log(TAG, "producer = " + meta.getProducer());
        Constant.log(TAG, "creationDate = " + meta.getCreationDate());
        Constant.log(TAG, "modDate = " + meta.getModDate());

        printBookmarksTree(pdfView.getTableOfContents(), "-");

    }

    /**
     * Walks the outline depth-first and adds one dash per nesting level. A top-level "Intro" at
     * page index 0 logs "- Intro, p 0", and its child "Scope" at index 2 logs "-- Scope, p 2".
     */
    public void printBookmarksTree(List<PdfDocument.Bookmark> tree, String sep) {
        for (PdfDocument.Bookmark b : tree) {

            Constant.log(TAG, String.format("%s %s, p %d", sep, b.getTitle(), b.getPageIdx()));

            if (b.hasChildren()) {
                printBookmarksTree(b.getChildren(), sep + "-");
            }
        }
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        pageNumber = page;
        // The viewer reports pages from zero, so being on the first of three pages of "loan.pdf"
        // yields the title "loan.pdf 1 / 3".
        setTitle(String.format("%s %s / %s", pdfFileName, page + 1, pageCount));
    }

    @Override
    public void onPageError(int page, Throwable t) {
    }


}
