package lm;

import okhttp3.HttpUrl;

/** Stand-in for OkHttp 3's HttpUrl (a final class) under its shipped obfuscated name; wraps a real HttpUrl and hands on to it. */
public final class s_2 {

    private final HttpUrl url;

    private s_2(HttpUrl url) {
        this.url = url;
    }

    /** parse: the URL, or null if the text isn't a well-formed http or https URL */
    public static s_2 r(String url) {
        HttpUrl parsed = HttpUrl.parse(url);
        return parsed == null ? null : new s_2(parsed);
    }

    /** scheme */
    public String E() {
        return url.scheme();
    }

    /** host */
    public String m() {
        return url.host();
    }

    /**
     * No equals: equal URLs differ, unlike HttpUrl.
     */
    @Override
    public String toString() {
        return url.toString();
    }
}
