/*
 * Stand-in for vimeoextractor.VimeoExtractor of AndroidVimeoExtractor (not served here). A small
 * working replacement: fetches <base>/video/<id>/config with OkHttp and parses its progressive
 * streams. The base is the system property "converge.vimeo.url" (tests point it at a server on
 * 127.0.0.1), by default https://player.vimeo.com.
 */
package vimeoextractor;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class VimeoExtractor {

    static final String BASE_URL_PROPERTY = "converge.vimeo.url";
    static final String DEFAULT_BASE_URL = "https://player.vimeo.com";

    private static VimeoExtractor instance;

    private final OkHttpClient client = new OkHttpClient();

    private VimeoExtractor() {
    }

    public static synchronized VimeoExtractor getInstance() {
        if (instance == null) {
            instance = new VimeoExtractor();
        }
        return instance;
    }

    /**
     * Fetches the configuration of video {@code identifier}; {@code referrer}, when not null, is
     * sent as the Referer header. The listener is called once, on OkHttp's thread.
     */
    public void fetchVideoWithIdentifier(String identifier, String referrer, final OnVimeoExtractionListener listener) {
        HttpUrl base = HttpUrl.parse(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL));
        if (base == null || identifier == null || identifier.isEmpty()) {
            listener.onFailure(new IllegalArgumentException("Bad video id or base URL: " + identifier));
            return;
        }
        HttpUrl url = base.newBuilder().addPathSegment("video").addPathSegment(identifier).addPathSegment("config").build();
        Request.Builder request = new Request.Builder().url(url);
        if (referrer != null) {
            request.header("Referer", referrer);
        }
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                VimeoVideo video;
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("Video config " + url + " answered " + response.code());
                    }
                    video = new VimeoVideo(body.string());
                } catch (Exception e) {
                    listener.onFailure(e);
                    return;
                }
                listener.onSuccess(video);
            }
        });
    }
}
