// Stand-in for the JShare sharing SDK (cn.jiguang.share): WeChat friends, served by the WeChat app.
package cn.jiguang.share.wechat;

import cn.jiguang.share.android.api.Platform;

public class Wechat extends Platform {
    public static final String Name = "Wechat";

    public Wechat() {
        super(Name, "com.tencent.mm");
    }
}
