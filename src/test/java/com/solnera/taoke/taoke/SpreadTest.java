/*
 * Tests the "my promotion" screen, opened from the mine tab's menu row 4 for a freshly registered
 * user. The screen turns the user's share link into a QR code, which is decoded here with ZXing to
 * compare its text. It also loads the poster through Glide. Its title button opens a three-row
 * share menu that sends to WeChat or Weibo, toasting success when the app is installed and asking
 * for the install when it is not. A separate test checks that QrCodeGenerator reports failure for
 * a link too long to encode.
 */
package com.solnera.taoke.taoke;

import static com.solnera.taoke.taoke.RechargeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.solnera.taoke.taoke.ui.HomeActivity;
import com.solnera.taoke.taoke.ui.SpreadActivity;
import com.solnera.taoke.taoke.util.QrCodeGenerator;

import io.dcloud.H5CEA9A4A.R;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SpreadTest extends AppTestBase {
    private SpreadActivity spread;

    /** Logs a new user in and opens "my promotion" from the mine tab's menu. */
    private void open(String tel) throws Exception {
        GoodsTabTest.newUser(tel);
        HomeActivity home = login(tel);
        // The double-points mark fills in once the mine tab's centre info has loaded, and only
        // then is the menu used.
        waitFor("the mine tab's centre info", () -> !text(home, R.id.tv_double_mark).isEmpty());
        RecyclerView menu = home.findViewById(R.id.recyclerViewMenu);
        menu.scrollToPosition(4);
        waitFor("my promotion in the menu", () -> menu.findViewHolderForAdapterPosition(4) != null);
        tap(menu.findViewHolderForAdapterPosition(4).itemView);
        spread = Robolectric.buildActivity(SpreadActivity.class, started(home, "promotion")).setup().get();
    }

    /** Taps the title's share button and then the share menu's entry. */
    private void share(int entry) {
        // Clears earlier toasts, so the wait on this share cannot match the previous share's
        // toast.
        ShadowToast.reset();
        tap(spread.findViewById(R.id.common_iv_right));
        Dialog menu = ShadowDialog.getLatestDialog();
        RecyclerView entries = menu.findViewById(R.id.recyclerView);
        // Three entries: rows 0 and 1 both send to WeChat, and row 2 sends to Weibo.
        waitFor("the share menu", () -> entries.getChildCount() == 3);
        tap(entries.getChildAt(entry));
    }

    /**
     * Copies the bitmap's ARGB pixels into a luminance source. The PURE_BARCODE hint tells the
     * reader the image is only an unrotated code, so it skips locating one.
     */
    private static String decode(Bitmap qr) throws Exception {
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))), Map.of(DecodeHintType.PURE_BARCODE, true)).getText();
    }

    @Test
    public void showsTheShareLinksQrCodeAndThePosterAndSharesToEachApp() throws Exception {
        open("13900003030");
        String link = "http://api.shop.example/zbk/html/share/index.html?uid=" + server.user("13900003030").get("id");
        assertEquals(link, spread.getIntent().getStringExtra("url"));
        ImageView qr = spread.findViewById(R.id.qr_code_image);
        waitFor("the QR code", () -> qr.getDrawable() != null);
        assertEquals(link, decode(((BitmapDrawable) qr.getDrawable()).getBitmap()));
        ImageView poster = spread.findViewById(R.id.poster_image);
        waitFor("the poster's request", () -> poster.getTag() != null);
        // The tag is set only once a load has started. Reading its private model field gives the
        // requested url without any network access.
        Field model = poster.getTag().getClass().getDeclaredField("model"); // Glide's request for the view
        model.setAccessible(true);
        assertEquals("http://poster.example/haibao/poster1.jpg", model.get(poster.getTag()));

        String[] apps = {"com.tencent.mm", "com.tencent.mm", "com.sina.weibo"};
        for (String app : apps) {
            PackageInfo info = new PackageInfo();
            info.packageName = app;
            // Registering the packages in the shadow package manager makes the screen treat those
            // apps as installed.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
        for (int i = 0; i < 3; i++) {
            share(i);
            waitFor("the share's outcome", () -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
            // The send intent is read from the application's shadow rather than the activity's.
            Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals(apps[i], sent.getPackage());
            // The shared text ends with the user's share link.
            assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith(link));
        }
    }

    @Test
    public void sharingToAnAppThatIsNotInstalledAsksToInstallIt() throws Exception {
        open("13900003040");
        // No apps are installed in this test, so each row asks for its app instead of sharing.
        String[] toasts = {"请安装微信", "请安装微信", "请安装微博"};
        for (int i = 0; i < 3; i++) {
            share(i);
            String toast = toasts[i];
            waitFor(toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    @Test
    public void aLinkTooLongForAQrCodeReportsFailure() {
        // A one-element array, so the anonymous callback can set a flag that a plain local would
        // not allow.
        boolean[] failed = {false};
        // More than 4000 characters exceeds the largest QR code, which holds 2953 bytes in byte
        // mode, so generation must call onFailure.
        QrCodeGenerator.generate("http://api.shop.example/" + "a".repeat(4000), 180, new QrCodeGenerator.QrCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
            }

            @Override
            public void onFailure() {
                failed[0] = true;
            }
        });
        waitFor("the QR code's failure", () -> failed[0]);
    }
}
