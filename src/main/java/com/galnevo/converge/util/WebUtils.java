/*
 * Turns free text into URLs, tests whether a string is a full http(s) URL, trims trailing
 * whitespace, and builds link previews from a page's meta tags. The static helpers each work on
 * their own input and share no state, so they can be called in any order. The abstract preview
 * task fetches and parses the page in doInBackground, and the subclass's onPostExecute receives
 * the result. That result is either a full UrlPreviewInfo or null.
 */
package com.galnevo.converge.util;

import android.os.AsyncTask;
import android.util.Patterns;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class WebUtils {

    private WebUtils() {
    }

    /**
     * Returns the exact text of each Patterns.WEB_URL match in scan order, adding no scheme. A
     * match can sit inside a larger word, so "(a.com)" yields "a.com". A null input throws from
     * the matcher.
     */
    public static List<String> extractUrlsnew(String input) {
        List<String> result = new ArrayList<String>();
        Matcher matcher = Patterns.WEB_URL.matcher(input);
        while (matcher.find()) {
            int matchStart = matcher.start(0);
            int matchEnd = matcher.end(0);
            // now you have the offsets of a URL match
            result.add(input.substring(matchStart, matchEnd));
        }
        return result;
    }


    /**
     * Splits on runs of whitespace and keeps a whole word if WEB_URL matches anywhere in it, so
     * trailing punctuation stays. An empty string splits to one empty word that never matches, so
     * the result is an empty list.
     */
    public static List<String> extractUrls(String input) {
        List<String> result = new ArrayList<String>();
        String[] words = input.split("\\s+");
        Pattern pattern = Patterns.WEB_URL;

        for (String word : words) {
            if (pattern.matcher(word).find()) {
                if (!word.toLowerCase().contains("http://") && !word.toLowerCase().contains("https://")) {
                    word = "http://" + word;
                }
                result.add(word);
            }
        }
        return result;
    }

    public static boolean isUrl(String url) {
        Pattern p = Pattern.compile("https?:\\/\\/(www\\.)?[-a-zA-Z0-9@:%._\\+~#=]{1,256}\\.[a-zA-Z0-9()]{1,6}\\b([-a-zA-Z0-9()@:%_\\+.~#?&//=]*)", Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(url);
        return m.matches();
    }

    /**
     * Walks len back from the end while the preceding char is whitespace, then cuts there. "ab  "
     * gives "ab", an all-whitespace string gives "", and leading whitespace is kept.
     */
    public static String removeTrailingSpaces(final String str) {
        if (str == null) {
            return null;
        }
        int len = str.length();
        for (; len > 0 && Character.isWhitespace(str.charAt(len - 1)); --len) {
        }
        return str.substring(0, len);
    }


    /**
     * Takes the URL as params[0] and builds the preview on the background thread. Subclasses only
     * supply onPostExecute.
     */
    public static abstract class UrlPreviewAsyncTask extends AsyncTask<String, Void, UrlPreviewInfo> {

        /**
         * Passed to Jsoup's timeout, so a slow connect or read fails with an IOException and the
         * task returns null.
         */
        private final int TIMEOUT_MILLIS = 3000;

        @Override
        protected UrlPreviewInfo doInBackground(String... params) {
            Hashtable<String, String> opengraphs = new Hashtable<>();
            String link = params[0];
            Document doc = null;

            try {

                try {
                    Constant.log("nanan", link);
                    // A malformed URL throws IllegalArgumentException here and leaves doc null.
                    // Network failures and timeouts throw IOException, which the outermost catch
                    // handles.
                    doc = Jsoup.connect(link).timeout(TIMEOUT_MILLIS).get();
                    Constant.log("nana", doc.toString());
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                try {
                    Elements ele = null;
                    try {
                        // When doc is null this NPE is caught and ele stays null, so every meta
                        // step below is skipped and the task returns null.
                        ele = doc.select("meta[property^=og:]");
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }

                    if (ele != null) {
                        for (int i = 0; i < ele.size(); i++) {
                            Element element = ele.get(i);
                            String property = element.attr("property");

                            if ("og:image".equals(property)) {
                                opengraphs.put("image", element.attr("content"));
                            } else if ("og:description".equals(property)) {
                                opengraphs.put("description", element.attr("content"));
                            } else if ("og:title".equals(property)) {
                                opengraphs.put("title", element.attr("content"));
                            } else if ("og:site_name".equals(property)) {
                                opengraphs.put("site_name", element.attr("content"));
                            } else if ("og:url".equals(property)) {
                                opengraphs.put("url", element.attr("content"));
                            }
                        }
                        // This runs second, so twitter: values only fill keys the og: pass left
                        // empty. Tags are matched by their property attribute, not name.
                        ele = doc.select("meta[property^=twitter:]");
                        for (int i = 0; i < ele.size(); i++) {
                            Element element = ele.get(i);
                            String property = element.attr("property");

                            if ("twitter:image".equals(property)) {
                                if (!opengraphs.containsKey("image"))
                                    opengraphs.put("image", element.attr("content"));
                            } else if ("twitter:description".equals(property)) {
                                if (!opengraphs.containsKey("description"))
                                    opengraphs.put("description", element.attr("content"));
                            } else if ("twitter:title".equals(property)) {
                                if (!opengraphs.containsKey("title"))
                                    opengraphs.put("title", element.attr("content"));
                            } else if ("twitter:site".equals(property)) {
                                if (!opengraphs.containsKey("site_name"))
                                    opengraphs.put("site_name", element.attr("content"));
                            } else if ("twitter:url".equals(property)) {
                                if (!opengraphs.containsKey("url"))
                                    opengraphs.put("url", element.attr("content"));
                            }
                        }
                        // The page title stands in for a missing site name, and the requested link
                        // stands in for a missing url.
                        if (!opengraphs.containsKey("site_name") && opengraphs.get("title") != null)
                            opengraphs.put("site_name", opengraphs.get("title"));
                        if (!opengraphs.containsKey("url"))
                            opengraphs.put("url", link);

                        if (opengraphs.get("image") != null && opengraphs.get("image").startsWith("//"))
                            opengraphs.put("image", "http:" + opengraphs.get("image"));
                        if (opengraphs.get("url") != null && opengraphs.get("url").startsWith("//"))
                            opengraphs.put("url", "http:" + opengraphs.get("url"));

                        // A preview is built only when all five keys are present. For example,
                        // with og:title, og:image and og:description, site_name copies the title
                        // and url takes the link, which gives 5 keys. With no description from
                        // either pass there are only 4, and the task returns null.
                        if (opengraphs.keySet().size() == 5) {
                            return new UrlPreviewInfo(opengraphs.get("url"),
                                    opengraphs.get("site_name"),
                                    opengraphs.get("title"),
                                    opengraphs.get("description"),
                                    opengraphs.get("image")
                            );
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Runs on the UI thread with the result of doInBackground, which can be null.
         */
        @Override
        protected abstract void onPostExecute(UrlPreviewInfo urlPreviewInfo);

    }
}
