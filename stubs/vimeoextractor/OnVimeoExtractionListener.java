/*
 * Stand-in for vimeoextractor.OnVimeoExtractionListener of AndroidVimeoExtractor (not served here).
 * Gets the result of VimeoExtractor.fetchVideoWithIdentifier, on a network thread.
 */
package vimeoextractor;

public interface OnVimeoExtractionListener {

    void onSuccess(VimeoVideo video);

    void onFailure(Throwable throwable);
}
