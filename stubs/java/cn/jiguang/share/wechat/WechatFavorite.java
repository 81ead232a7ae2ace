// Stand-in for the JShare sharing SDK (cn.jiguang.share): WeChat favourites, served by the WeChat app.
package cn.jiguang.share.wechat;

import cn.jiguang.share.android.api.Platform;

public class WechatFavorite extends Platform {
    public static final String Name = "WechatFavorite";

    public WechatFavorite() {
        super(Name, "com.tencent.mm");
    }
}
