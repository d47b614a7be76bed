package net;

/*
 * Stand-in for an HTTP library's HttpUrl (renamed package, not served by any registry): holds the
 * URL string.
 */
public final class HttpUrl {
    public final String url;

    public HttpUrl(String url) {
        this.url = url;
    }
}
