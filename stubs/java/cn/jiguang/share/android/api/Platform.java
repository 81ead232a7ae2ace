// Stand-in for the JShare sharing SDK (cn.jiguang.share): a platform shared to, and the app that serves it.
package cn.jiguang.share.android.api;

public class Platform {
    private final String name;
    private final String appPackage;

    protected Platform(String name, String appPackage) {
        this.name = name;
        this.appPackage = appPackage;
    }

    public String getName() {
        return name;
    }

    String getAppPackage() {
        return appPackage;
    }
}
