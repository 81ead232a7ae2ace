// Stand-in for the JShare sharing SDK (cn.jiguang.share): hands a share to the platform's own app with an
// ACTION_SEND intent addressed to it (title as EXTRA_SUBJECT and EXTRA_TITLE, text and url as EXTRA_TEXT, a
// thumbnail of the image as the extra "image"), then reports onComplete; when the app is not installed it
// reports onError with code 40009. The listener is called on the main thread.
package cn.jiguang.share.android.api;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatFavorite;
import cn.jiguang.share.wechat.WechatMoments;
import cn.jiguang.share.weibo.SinaWeibo;

import java.util.HashMap;

public class JShareInterface {
    private static final int ACTION_SHARE = 9;
    private static final int ERROR_APP_NOT_INSTALLED = 40009;
    private static final int ERROR_SHARE_FAILED = -1;
    private static final int THUMBNAIL_SIZE = 200;

    public static void share(String platformName, ShareParams params, PlatActionListener listener) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Platform platform = platform(platformName);
        Context context = currentApplication();
        if (platform.getAppPackage() == null || context == null) {
            mainHandler.post(() -> listener.onError(platform, ACTION_SHARE, ERROR_SHARE_FAILED,
                    new IllegalStateException("cannot share to " + platformName)));
            return;
        }
        if (!isInstalled(context, platform.getAppPackage())) {
            mainHandler.post(() -> listener.onError(platform, ACTION_SHARE, ERROR_APP_NOT_INSTALLED,
                    new IllegalStateException(platform.getAppPackage() + " is not installed")));
            return;
        }
        try {
            context.startActivity(shareIntent(platform.getAppPackage(), params));
        } catch (ActivityNotFoundException e) {
            mainHandler.post(() -> listener.onError(platform, ACTION_SHARE, ERROR_SHARE_FAILED, e));
            return;
        }
        // onComplete comes as soon as the target app's activity starts, before the user has shared
        // anything.
        mainHandler.post(() -> listener.onComplete(platform, ACTION_SHARE, new HashMap<>()));
    }

    private static Platform platform(String name) {
        if (Wechat.Name.equals(name)) {
            return new Wechat();
        } else if (WechatMoments.Name.equals(name)) {
            return new WechatMoments();
        } else if (WechatFavorite.Name.equals(name)) {
            return new WechatFavorite();
        } else if (SinaWeibo.Name.equals(name)) {
            return new SinaWeibo();
        }
        return new Platform(name, null);
    }

    private static Intent shareIntent(String appPackage, ShareParams params) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(appPackage);
        intent.setType("text/plain");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Intent.EXTRA_SUBJECT, params.getTitle());
        intent.putExtra(Intent.EXTRA_TITLE, params.getTitle());
        String text = params.getText() == null ? "" : params.getText();
        if (params.getUrl() != null) {
            text = text.isEmpty() ? params.getUrl() : text + "\n" + params.getUrl();
        }
        intent.putExtra(Intent.EXTRA_TEXT, text);
        Bitmap image = params.getImageData();
        if (image != null && image.getWidth() > 0 && image.getHeight() > 0) {
            float scale = Math.min(1f, (float) THUMBNAIL_SIZE / Math.max(image.getWidth(), image.getHeight()));
            intent.putExtra("image", scale < 1f
                    ? Bitmap.createScaledBitmap(image, Math.max(1, Math.round(image.getWidth() * scale)),
                    Math.max(1, Math.round(image.getHeight() * scale)), true)
                    : image);
        }
        return intent;
    }

    private static boolean isInstalled(Context context, String appPackage) {
        try {
            context.getPackageManager().getPackageInfo(appPackage, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The running application (the real SDK is handed it by an init call, which the callers don't make). */
    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
