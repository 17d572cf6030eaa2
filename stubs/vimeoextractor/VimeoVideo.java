/*
 * Stand-in for vimeoextractor.VimeoVideo of AndroidVimeoExtractor (not served here): one video's
 * progressive streams, quality (such as "720p") to stream URL, read from its player configuration.
 */
package vimeoextractor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class VimeoVideo {

    private final Map<String, String> streams;

    /** Reads request.files.progressive[] {quality, url} of a player configuration document. */
    VimeoVideo(String configJson) throws JSONException {
        JSONArray progressive = new JSONObject(configJson)
                .getJSONObject("request").getJSONObject("files").getJSONArray("progressive");
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < progressive.length(); i++) {
            JSONObject stream = progressive.getJSONObject(i);
            map.put(stream.getString("quality"), stream.getString("url"));
        }
        streams = Collections.unmodifiableMap(map);
    }

    public Map<String, String> getStreams() {
        return streams;
    }
}
