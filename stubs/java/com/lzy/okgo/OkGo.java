// Stand-in for OkGo (com.lzy.okgo), the HTTP library over OkHttp that no registry serves:
// the entry point with post(url), the common headers, and one shared OkHttpClient with an
// in-memory cookie jar. The system property "api.server" (e.g. http://127.0.0.1:18080), when set,
// replaces scheme://host:port of every request URL, keeping path and query.
package com.lzy.okgo;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.PostRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OkGo {
    public static final String SERVER_PROPERTY = "api.server";

    /**
     * This instance is ready without setup, whereas the OkGo library needs
     * getInstance().init(application) before its first request.
     */
    private static final OkGo instance = new OkGo();

    private final OkHttpClient okHttpClient;
    private final HttpHeaders commonHeaders = new HttpHeaders();

    private OkGo() {
        okHttpClient = new OkHttpClient.Builder()
                .cookieJar(new MemoryCookieJar())
                .addInterceptor(OkGo::toServer)
                .build();
    }

    public static OkGo getInstance() {
        return instance;
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public OkGo addCommonHeaders(HttpHeaders headers) {
        synchronized (commonHeaders) {
            commonHeaders.put(headers);
        }
        return this;
    }

    public HttpHeaders getCommonHeaders() {
        return commonHeaders;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /** Sends the request to the server named by the "api.server" property, if it is set. */
    private static okhttp3.Response toServer(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.trim().isEmpty()) {
            return chain.proceed(request);
        }
        HttpUrl target = HttpUrl.get(server.trim());
        HttpUrl url = request.url().newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build();
        return chain.proceed(request.newBuilder().url(url).build());
    }

    /** Keeps cookies in memory: replaced by name, domain and path, dropped when expired, sent where they match. */
    private static class MemoryCookieJar implements CookieJar {
        private final List<Cookie> cookies = new ArrayList<>();

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> received) {
            long now = System.currentTimeMillis();
            for (Cookie cookie : received) {
                Iterator<Cookie> it = cookies.iterator();
                while (it.hasNext()) {
                    Cookie old = it.next();
                    if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                            && old.path().equals(cookie.path()) && old.hostOnly() == cookie.hostOnly()) {
                        it.remove();
                    }
                }
                if (cookie.expiresAt() > now) {
                    cookies.add(cookie);
                }
            }
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            long now = System.currentTimeMillis();
            List<Cookie> result = new ArrayList<>();
            Iterator<Cookie> it = cookies.iterator();
            while (it.hasNext()) {
                Cookie cookie = it.next();
                if (cookie.expiresAt() <= now) {
                    it.remove();
                } else if (cookie.matches(url)) {
                    result.add(cookie);
                }
            }
            return result;
        }
    }
}
