// Stand-in for the JShare sharing SDK (cn.jiguang.share): Sina Weibo, served by the Weibo app.
package cn.jiguang.share.weibo;

import cn.jiguang.share.android.api.Platform;

public class SinaWeibo extends Platform {
    public static final String Name = "SinaWeibo";

    public SinaWeibo() {
        super(Name, "com.sina.weibo");
    }
}
