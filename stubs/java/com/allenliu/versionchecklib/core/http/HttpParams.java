// Stand-in for the AllenVersionChecker library (com.allenliu.versionchecklib): the request's parameters.
package com.allenliu.versionchecklib.core.http;

import java.util.LinkedHashMap;

public class HttpParams extends LinkedHashMap<String, Object> {
}
