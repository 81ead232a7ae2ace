/*
 * Tests the web page screen, which takes a url from its "url" extra and loads it into a WebView
 * added under fl_root. Robolectric's shadow records the loaded urls and exposes the screen's
 * WebViewClient, WebChromeClient and the "client" JavaScript interface, so the tests call these
 * directly. For pages on the app's own site, the screen appends the logged-in user's tel and id.
 * Non-http urls, a tzkback link and the bridge's pageBack all close the screen.
 */
package com.solnera.taoke.taoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.solnera.taoke.taoke.ui.WebActivity;

import io.dcloud.H5CEA9A4A.R;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

public class WebTest extends AppTestBase {
    private static final String TEL = "13900003050";
    private static final String PAGE = "http://api.shop.example/zbk/html/person/suggestion.html";
    private String query;
    private WebView web;

    @Before
    public void logIn() throws IOException {
        // Creates the user only when the server lacks it, so this per-test setup works whether or
        // not an earlier test made it.
        if (server.user(TEL) == null) {
            GoodsTabTest.newUser(TEL);
        }
        login(TEL);
        // The query the screen is expected to add to pages on its own site.
        query = "?tel=" + TEL + "&id=" + server.user(TEL).get("id");
    }

    /** Opens the web page with the Intent the menus make (its "url" extra). */
    private WebActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", url);
        WebActivity page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        // The WebView is the first child of fl_root.
        web = (WebView) ((ViewGroup) page.findViewById(R.id.fl_root)).getChildAt(0);
        return page;
    }

    private ShadowWebView shadow() {
        return shadowOf(web);
    }

    @Test
    public void loadsTheUrlWithTheUsersQueryAddedToItsOwnAndTakesThePagesTitle() {
        WebActivity page = open(PAGE);
        assertEquals(PAGE + query, shadow().getLastLoadedUrl());
        shadow().getWebChromeClient().onReceivedTitle(web, "意见反馈");
        assertEquals("意见反馈", RechargeTest.text(page, R.id.common_tv_title));
        open(PAGE + "?from=menu#top");
        // With a query already present, the user's parameters are joined with "&" after the
        // existing ones and before the "#top" fragment.
        assertEquals(PAGE + "?from=menu&" + query.substring(1) + "#top", shadow().getLastLoadedUrl());
    }

    @Test
    public void linksOnTheSiteLoadWithTheUsersQueryOthersWithoutAndBackGoesBackWithinThePageFirst() {
        WebActivity page = open(PAGE);
        // Returning true means the screen loads the link itself, adding the user's query for its
        // own site.
        assertTrue(shadow().getWebViewClient().shouldOverrideUrlLoading(web, "http://api.shop.example/zbk/a.html"));
        assertEquals("http://api.shop.example/zbk/a.html" + query, shadow().getLastLoadedUrl());
        assertTrue(shadow().getWebViewClient().shouldOverrideUrlLoading(web, "https://other.example/b.html"));
        assertEquals("https://other.example/b.html", shadow().getLastLoadedUrl()); // no user query to another site

        shadow().setCanGoBack(true); // the page went on within itself
        page.onBackPressed();
        // Back first goes back inside the WebView and leaves the screen open. Once the WebView
        // cannot go back, back finishes the screen, and goBack is not called a second time.
        assertEquals(1, shadow().getGoBackInvocations());
        assertFalse(page.isFinishing());
        shadow().setCanGoBack(false);
        page.onBackPressed();
        assertEquals(1, shadow().getGoBackInvocations());
        assertTrue(page.isFinishing());
    }

    @Test
    public void closesOnANonHttpUrlOnATzkbackLinkAndOnThePagesClientPageBack() {
        // A tel: url finishes the screen before anything is loaded.
        assertTrue(open("tel:10086").isFinishing());
        assertNull(shadow().getLastLoadedUrl());

        WebActivity page = open(PAGE);
        // A link whose path ends in tzkback is taken over and closes the screen.
        assertTrue(shadow().getWebViewClient().shouldOverrideUrlLoading(web, "http://api.shop.example/zbk/tzkback"));
        assertTrue(page.isFinishing());

        // pageBack on the JavaScript interface named "client" also finishes the screen.
        page = open(PAGE);
        assertFalse(page.isFinishing());
        ((WebActivity.ClientBridge) shadow().getJavascriptInterface("client")).pageBack();
        assertTrue(page.isFinishing());
    }
}
