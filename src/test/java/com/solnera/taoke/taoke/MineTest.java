/*
 * Exercises the mine tab of the home screen for the known user. The tab's header values are
 * checked against the fake server's user record, then the menu rows, the customer-service dialog
 * and the logout confirmation are driven. mineTab sets the shared fields home and mine, and every
 * other helper reads them, so each test must call mineTab first. Menu and dialog rows are reached
 * by scrolling their RecyclerView until the row's view holder exists and then clicking its item
 * view.
 */
package com.solnera.taoke.taoke;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.solnera.taoke.taoke.base.loading.wheelprogressdialog.WheelProgressDialog;
import com.solnera.taoke.taoke.ui.HomeActivity;
import com.solnera.taoke.taoke.ui.LoginActivity;

import io.dcloud.H5CEA9A4A.R;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class MineTest extends AppTestBase {
    /**
     * Prefix of the expected "activity url" string for the menu rows that open a web page; it
     * holds the started activity's short class name and the start of its url extra.
     */
    private static final String WEB = "WebActivity https://api.shop.example/zbk/html/";
    private HomeActivity home;
    private View mine;

    /**
     * Looks the view up under mine, so it works only after mineTab has set that field.
     */
    private String text(int id) {
        return ((TextView) mine.findViewById(id)).getText().toString();
    }

    /**
     * RecyclerView only binds holders for positions that are laid out, so it scrolls first and
     * waits for the holder. Without this, findViewHolderForAdapterPosition returns null for an
     * off-screen row and performClick throws a NullPointerException.
     */
    private static void click(RecyclerView list, int pos) {
        list.scrollToPosition(pos);
        waitFor("item " + pos, () -> list.findViewHolderForAdapterPosition(pos) != null);
        list.findViewHolderForAdapterPosition(pos).itemView.performClick();
    }

    private void openMenu(int pos) {
        click(mine.findViewById(R.id.recyclerViewMenu), pos);
    }

    /**
     * Returns the most recently shown dialog, cast to MaterialDialog, so call it right after the
     * action that opens the dialog.
     */
    private MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Menu row 6 opens the customer-service dialog, and pos picks its row: 0 is QQ, 1 is WeChat
     * and 2 is the phone number, in the order the test asserts.
     */
    private void service(int pos) {
        openMenu(6);
        click(dialog().getRecyclerView(), pos);
    }

    /**
     * Reads the first item of the primary clip; it fails if nothing has been copied yet.
     */
    private String clip() {
        ClipboardManager cm = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private void mineTab() {
        home = login(KNOWN_TEL);
        // The parent of the phone field is the tab's container, so text() can find the points,
        // balance and unread fields under it.
        mine = (View) home.findViewById(R.id.tv_mobile).getParent();
        Map<String, String> u = server.user(KNOWN_TEL);
        // Joins three fields into one string so a single assertion checks them all, e.g. phone +
        // points + balance. The header already holds these values before the tab is tapped.
        assertEquals(KNOWN_TEL + u.get("jifen") + u.get("yue"), text(R.id.tv_mobile) + text(R.id.tv_points) + text(R.id.tv_balance));
        tap(home.findViewById(R.id.tab_mine));
        // The double-points mark appears only once the centre info has arrived. After that the
        // unread count reads 3 and is visible.
        waitFor("centre info", () -> text(R.id.tv_double_mark).equals("积分双倍中"));
        assertEquals(u.get("jifen") + u.get("yue") + "3", text(R.id.tv_points) + text(R.id.tv_balance) + text(R.id.tv_unread));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_unread).getVisibility());
    }

    @Test
    public void menuOpensItsScreensAndServiceCopiesOrCalls() {
        mineTab();
        // One expected entry per menu position, 0 to 5. A row that starts its screen without a url
        // extra prints "null", because getStringExtra gives null and string concatenation writes
        // it as "null". The promotion row carries an http share link ending in the user's id.
        String[] want = {"RechargeCenterActivity null", WEB + "person/teamCenter.html", "OrderActivity null",
                WEB + "store/LuckyDraw.html",
                "SpreadActivity http://api.shop.example/zbk/html/share/index.html?uid=" + server.user(KNOWN_TEL).get("id"),
                WEB + "person/suggestion.html"};
        for (int i = 0; i < want.length; i++) {
            openMenu(i);
            Intent it = started(home, want[i]);
            // The regex drops everything up to the last dot, so a short class name like
            // ".ui.OrderActivity" becomes "OrderActivity".
            assertEquals(want[i], it.getComponent().getShortClassName().replaceAll(".*\\.", "") + " " + it.getStringExtra("url"));
        }

        service(0);
        // Besides the dialog's rows, this checks that tapping the QQ row copied only the number
        // after the colon.
        assertEquals("[QQ：800012345, 微信：kefu_service01, 电话：4008001234]", dialog().getItems().toString());
        assertEquals("800012345", clip());
        service(1);
        assertEquals("kefu_service01", clip());
        service(2);
        // Without the CALL_PHONE permission, the phone row starts ACTION_DIAL. Once the permission
        // is granted, the same row starts ACTION_CALL with the same tel: uri.
        assertEquals(Intent.ACTION_DIAL + " tel:4008001234", call());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        service(2);
        assertEquals(Intent.ACTION_CALL + " tel:4008001234", call());
    }

    /**
     * Takes the intent that tapping the phone row started and renders it as "action data".
     */
    private String call() {
        Intent it = started(home, "call");
        return it.getAction() + " " + it.getData();
    }

    @Test
    public void logoutAfterConfirmForgetsThePhoneAndReturnsToLogin() {
        mineTab();
        View logout = mine.findViewById(R.id.btn_logout);
        tap(logout);
        // Cancelling starts nothing and keeps the stored phone.
        dialog().getActionButton(DialogAction.NEGATIVE).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(KNOWN_TEL, kept());

        tap(logout);
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        Intent it = started(home, "login");
        assertEquals(LoginActivity.class.getName(), it.getComponent().getClassName());
        assertTrue(home.isFinishing());
        // Confirming opens the login screen, finishes home and leaves the stored phone empty.
        assertEquals("", kept());

        // Builds the login screen from logout's own intent. With the phone forgotten, it shows no
        // progress dialog and starts nothing, so it does not log in again by itself.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, it).setup().get();
        assertFalse(ShadowDialog.getLatestDialog() instanceof WheelProgressDialog);
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /**
     * Reads the "user" preferences entry stored under an empty key, with an empty default. A
     * missing entry and a blanked one read the same, so the logout check passes either way.
     */
    private String kept() {
        return home.getSharedPreferences("user", Context.MODE_PRIVATE).getString("", "");
    }
}
