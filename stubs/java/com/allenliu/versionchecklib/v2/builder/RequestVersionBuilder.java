// Stand-in for the AllenVersionChecker library (com.allenliu.versionchecklib): sets up the version request.
package com.allenliu.versionchecklib.v2.builder;

import com.allenliu.versionchecklib.core.http.HttpParams;
import com.allenliu.versionchecklib.core.http.HttpRequestMethod;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

public class RequestVersionBuilder {
    HttpRequestMethod requestMethod = HttpRequestMethod.POSTJSON;
    HttpParams requestParams = new HttpParams();
    String requestUrl;

    /**
     * Not read: DownloadBuilder always POSTs JSON, while the library also honours GET and form
     * POST.
     */
    public RequestVersionBuilder setRequestMethod(HttpRequestMethod requestMethod) {
        this.requestMethod = requestMethod;
        return this;
    }

    public RequestVersionBuilder setRequestParams(HttpParams requestParams) {
        this.requestParams = requestParams;
        return this;
    }

    public RequestVersionBuilder setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
        return this;
    }

    public DownloadBuilder request(RequestVersionListener listener) {
        return new DownloadBuilder(this, listener);
    }
}
