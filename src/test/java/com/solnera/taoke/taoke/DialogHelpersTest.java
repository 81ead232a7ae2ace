/*
 * Tests the dialog helpers, using a login screen only as host. The permission-denied dialog's
 * confirm button must open this app's details in system settings. The bottom-sheet list dialogs
 * must show a title, the items in the given order and a cancel row, and report the tapped position
 * through their callback. Items are read only after the list has laid out one row per expected
 * text.
 */
package com.solnera.taoke.taoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.solnera.taoke.taoke.ui.LoginActivity;
import com.solnera.taoke.taoke.util.DialogFactory;
import com.solnera.taoke.taoke.util.PermissionDialogs;

import io.dcloud.H5CEA9A4A.R;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class DialogHelpersTest extends AppTestBase {
    /**
     * Built anew for each test, since JUnit makes a new instance per test method; it only hosts
     * the dialogs.
     */
    private final Activity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
    /**
     * -1 means no item has been reported yet; the callbacks store the tapped position here.
     */
    private int tapped = -1;

    /** Shows the dialog and checks its items' texts. */
    private RecyclerView items(BottomSheetDialog dialog, String... texts) {
        dialog.show();
        RecyclerView items = dialog.findViewById(R.id.recyclerView);
        // Waits for exactly one row per expected text, so extra or missing items end in a
        // time-out.
        waitFor("the items", () -> items.getChildCount() == texts.length);
        for (int i = 0; i < texts.length; i++) {
            assertEquals(texts[i], ((TextView) items.getChildAt(i)).getText().toString());
        }
        return items;
    }

    @Test
    public void permissionDeniedDialogsConfirmOpensTheAppsSettings() {
        PermissionDialogs.showPermissionDenied(screen, "相机");
        // The dialog is read back from Robolectric's record of the last one shown.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("您需要在设置中打开权限(相机)", dialog.getContentView().getText().toString());

        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Intent settings = started(screen, "the app's settings");
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The data URI names this app's package, so settings opens this app's own details page.
        assertEquals("package:" + screen.getPackageName(), settings.getDataString());
    }

    @Test
    public void listDialogsShowTheirTitleItemsAndCancelAndReportTheTappedPosition() {
        BottomSheetDialog dialog = DialogFactory.showStringListDialog(screen, "分享", (list, position, view) -> tapped = position,
                "微信朋友圈", "微信好友", "新浪微博");
        RecyclerView items = items(dialog, "微信朋友圈", "微信好友", "新浪微博");
        TextView title = dialog.findViewById(R.id.tv_title);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals("分享", title.getText().toString());
        // Tapping the third row must report position 2, counting from zero.
        items.getChildAt(2).performClick();
        assertEquals(2, tapped);
        dialog.findViewById(R.id.tv_cancel).performClick();
        // Cancel dismisses the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void listDialogWithAnEmptyTitleHidesIt() {
        ArrayList<DialogFactory.DialogItem> list = new ArrayList<>();
        list.add(new DialogFactory.DialogItem("复制"));
        BottomSheetDialog dialog = DialogFactory.showListDialog(screen, "", (rv, position, view) -> tapped = position, list);
        items(dialog, "复制").getChildAt(0).performClick();
        assertEquals(0, tapped);
        // An empty title hides the title view entirely instead of showing it blank.
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_title).getVisibility());
    }
}
