/*
 * Tests the registration screen, reached through the login screen's register link. It covers
 * sending a code, the countdown on the send button, registering, and refusing bad input. open
 * stores the screen in reg, and v, send and submit act on it. The code is read from the fake
 * server rather than from an SMS. The countdown is driven by advancing the test clock.
 */
package com.solnera.taoke.taoke;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.TextView;

import com.solnera.taoke.taoke.base.AppGlobals;
import com.solnera.taoke.taoke.ui.LoginActivity;
import com.solnera.taoke.taoke.ui.RegisterActivity;

import io.dcloud.H5CEA9A4A.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class RegisterTest extends AppTestBase {
    private RegisterActivity reg;

    private RegisterActivity open() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.tv_register));
        Intent i = started(login, "register");
        // The assignment also updates reg, so after a second open() the helpers act on the new
        // screen.
        return reg = Robolectric.buildActivity(RegisterActivity.class, i).setup().get();
    }

    private TextView v(int id) {
        return reg.findViewById(id);
    }

    private void send(String tel) {
        v(R.id.phone_input).setText(tel);
        tap(v(R.id.send_code_button));
    }

    private void submit(String code) {
        v(R.id.code_input).setText(code);
        tap(v(R.id.submit_button));
    }

    private void toast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void newPhoneGetsCodeCountsDownRegistersAndLogsIn() {
        String tel = "13900001001";
        open();
        send(tel);
        waitFor("code sent", () -> !v(R.id.send_code_button).isEnabled());
        String code = server.lastCode(tel);
        assertTrue(code.length() >= 4);
        // One second in, the button shows 59. After 58 more seconds (59 in all), it is enabled
        // again.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        waitFor("59", () -> v(R.id.send_code_button).getText().toString().equals("59"));
        clock.advanceTimeBy(58, TimeUnit.SECONDS);
        waitFor("countdown ends", () -> v(R.id.send_code_button).isEnabled());

        submit(code);
        // A finished screen means registration succeeded, which the server record and a real login
        // then confirm.
        waitFor("screen closes", reg::isFinishing);
        assertEquals(tel, server.user(tel).get("mobile"));
        login(tel);
        assertEquals(tel, AppGlobals.user.getUser_login());
    }

    @Test
    public void wrongPhoneShortCodeWrongCodeAndKnownPhoneAreRefused() {
        String tel = "13900001002";
        open();
        // Ten digits, one short of a phone number: refused before any code is sent.
        send("1390000100");
        toast("请填写正确的手机号");
        assertNull(server.lastCode("1390000100"));
        assertTrue(v(R.id.send_code_button).isEnabled());

        send(tel);
        toast("验证码已发送");
        submit("123");
        toast("");
        // A code of the right length that does not match is refused, and no user is created.
        submit("0000");
        toast("验证码错误");
        assertNull(server.user(tel));
        assertFalse(reg.isFinishing());

        open();
        // A phone that is already registered is refused at the send step, and the button stays
        // enabled.
        send(KNOWN_TEL);
        toast("该手机号已注册");
        assertTrue(v(R.id.send_code_button).isEnabled());
    }
}
