package com.galnevo.converge.util.Pdf;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Helpers for the HTML templates of the PDF reports (assets under PdfReports/).
 */
public class PDFUtil {

    /**
     * Reads an asset file as UTF-8 text.
     */
    public static String readFromAssets(String fileName, Context context) throws IOException {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Replaces every occurrence of the placeholder (for example "&lt;@rows&gt;") in text with value.
     */
    public static String editText1(String placeholder, String value, String text) {
        return text.replace(placeholder, value);
    }
}
