/*
 * Tests the login screen. A known number reaches home, is kept in the app's globals and
 * preferences, and makes the next login screen go home by itself. A malformed number is refused on
 * the spot, while an unknown one waits for the server's refusal. The register link opens
 * registration.
 */
package com.solnera.taoke.taoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.EditText;

import com.solnera.taoke.taoke.base.AppGlobals;
import com.solnera.taoke.taoke.ui.HomeActivity;
import com.solnera.taoke.taoke.ui.LoginActivity;
import com.solnera.taoke.taoke.ui.RegisterActivity;

import io.dcloud.H5CEA9A4A.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestBase {

    @Test
    public void registeredPhoneLogsInIsKeptAndLogsInByItselfNextTime() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phono)).setText(KNOWN_TEL);
        tap(login.findViewById(R.id.bt_submit));

        assertEquals(HomeActivity.class.getName(), started(login, "home").getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals(KNOWN_TEL, AppGlobals.user.getUser_login());
        // This saved number is what lets the next LoginActivity skip the form.
        assertEquals(KNOWN_TEL, login.getSharedPreferences("user", Context.MODE_PRIVATE).getString("", ""));

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // No tap is needed here: the screen starts home as soon as it is set up.
        assertEquals(HomeActivity.class.getName(), started(again, "automatic login").getComponent().getClassName());
    }

    @Test
    public void wrongPhoneIsRefusedWithAToast() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phono)).setText("12345");
        tap(login.findViewById(R.id.bt_submit));

        // The toast is checked right after the tap, so this refusal comes without waiting for the
        // server.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void unknownPhoneShowsTheServersRefusalAndStays() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phono)).setText("13900000001");
        tap(login.findViewById(R.id.bt_submit));

        // This refusal comes from the server, so the test waits for any toast rather than checking
        // a fixed text.
        waitFor("the refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void registerLinkOpensRegisterActivity() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.tv_register));
        assertEquals(RegisterActivity.class.getName(), started(login, "register").getComponent().getClassName());
    }
}
