package com.galnevo.converge.util.Pdf;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns the HTML of a report (statement, gross income, receipt) into a PDF file: the text of the
 * HTML, one line per table row, heading or paragraph, with the cells of a row separated by " | ",
 * on A4 pages in Helvetica. Images are not drawn.
 */
public class PDFCreater {

    private static final int LINES_PER_PAGE = 60;
    private static final int CHARS_PER_LINE = 95;

    /**
     * Writes the PDF for html to dirPath/fileName. logoUrl is the address of a logo image for the
     * header (may be null); it is not drawn. Returns true when the file was written.
     */
    public boolean createPDF(String fileName, String dirPath, byte[] html, String logoUrl) {
        File dir = new File(dirPath);
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        List<String> lines = toLines(new String(html, StandardCharsets.UTF_8));
        try (FileOutputStream out = new FileOutputStream(new File(dir, fileName))) {
            out.write(render(lines));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** The visible text of the HTML, split into lines. */
    static List<String> toLines(String html) {
        String text = html.replaceAll("(?is)<(script|style|head)[^>]*>.*?</\\1>", "")
                .replaceAll("(?i)</t[dh]>\\s*<t[dh][^>]*>", " | ")
                .replaceAll("(?i)<br\\s*/?>|</(tr|p|div|h[1-6]|li|table|title)>", "\n")
                .replaceAll("<[^>]*>", "")
                .replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
        List<String> lines = new ArrayList<>();
        for (String raw : text.split("\n")) {
            String line = raw.replaceAll("[ \\t\\r]+", " ").trim();
            if (line.isEmpty()) {
                continue;
            }
            while (line.length() > CHARS_PER_LINE) {
                lines.add(line.substring(0, CHARS_PER_LINE));
                line = line.substring(CHARS_PER_LINE);
            }
            lines.add(line);
        }
        if (lines.isEmpty()) {
            lines.add("");
        }
        return lines;
    }

    private static byte[] render(List<String> lines) throws IOException {
        List<String> pages = new ArrayList<>();
        for (int i = 0; i < lines.size(); i += LINES_PER_PAGE) {
            StringBuilder content = new StringBuilder("BT /F1 10 Tf 12 TL 40 800 Td\n");
            for (String line : lines.subList(i, Math.min(lines.size(), i + LINES_PER_PAGE))) {
                content.append('(').append(escape(line)).append(") Tj T*\n");
            }
            pages.add(content.append("ET\n").toString());
        }
        // objects: 1 catalog, 2 page tree, 3 font, then a page and its content per page
        List<String> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int p = 0; p < pages.size(); p++) {
            kids.append(4 + 2 * p).append(" 0 R ");
        }
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>");
        for (int p = 0; p < pages.size(); p++) {
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (5 + 2 * p) + " 0 R >>");
            byte[] stream = pages.get(p).getBytes(StandardCharsets.ISO_8859_1);
            objects.add("<< /Length " + stream.length + " >>\nstream\n" + pages.get(p) + "endstream");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write("%PDF-1.4\n".getBytes(StandardCharsets.ISO_8859_1));
        long[] offsets = new long[objects.size()];
        for (int i = 0; i < objects.size(); i++) {
            offsets[i] = out.size();
            out.write(((i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n").getBytes(StandardCharsets.ISO_8859_1));
        }
        long xref = out.size();
        StringBuilder tail = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (long offset : offsets) {
            tail.append(String.format("%010d 00000 n \n", offset));
        }
        tail.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        out.write(tail.toString().getBytes(StandardCharsets.ISO_8859_1));
        return out.toByteArray();
    }

    /** PDF string escaping; the rupee sign becomes "Rs." and other characters outside Latin-1 "?". */
    private static String escape(String line) {
        StringBuilder sb = new StringBuilder();
        for (char c : line.replace("\u20B9", "Rs.").toCharArray()) {
            if (c == '(' || c == ')' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 32 || c > 255) {
                sb.append('?');
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
