// Stand-in for the AllenVersionChecker library (com.allenliu.versionchecklib): how the request is sent.
package com.allenliu.versionchecklib.core.http;

public enum HttpRequestMethod {
    /** POST with the parameters as a JSON object. */
    POSTJSON
}
