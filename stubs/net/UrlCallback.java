package net;

import java.util.List;

/*
 * Stand-in for an HTTP library's per-URL callback (renamed package, not served by any registry):
 * told when a URL's results load or fail.
 */
public interface UrlCallback {
    void onUrlsLoaded(HttpUrl url, List<?> list);

    void onUrlFailed(HttpUrl url);
}
