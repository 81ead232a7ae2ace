// Stand-in for the JShare sharing SDK (cn.jiguang.share): WeChat moments, served by the WeChat app.
package cn.jiguang.share.wechat;

import cn.jiguang.share.android.api.Platform;

public class WechatMoments extends Platform {
    public static final String Name = "WechatMoments";

    public WechatMoments() {
        super(Name, "com.tencent.mm");
    }
}
