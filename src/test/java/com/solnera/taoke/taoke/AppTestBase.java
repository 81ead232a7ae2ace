/*
 * Gives every test a fresh virtual clock for RxJava, plus helpers that act like a user: tapping
 * past the throttle, polling the main looper until asynchronous answers land, catching started
 * activities and logging in. The server exists and its address is published before each test
 * method runs. The scheduler hook is removed after each test.
 */
package com.solnera.taoke.taoke;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.solnera.taoke.taoke.ui.HomeActivity;
import com.solnera.taoke.taoke.ui.LoginActivity;

import io.dcloud.H5CEA9A4A.R;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.ApiStubServer;

/**
 * Runs the app under Robolectric against the stub API server, which every test class shares. RxJava's
 * timers (click throttling, the countdown, the loading wheel) run on a TestScheduler the tests move on.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * A number the stub accepts at login, so login() with it reaches the home screen.
     */
    protected static final String KNOWN_TEL = "13800000000";
    /**
     * Static, so the stub server is started once and reused by every later test in the run.
     */
    protected static ApiStubServer server;
    /**
     * Recreated for each test, so virtual time starts at zero every time.
     */
    protected TestScheduler clock;

    @Before
    public void startServer() {
        if (server == null) {
            server = ApiStubServer.start(0);
        }
        // The address uses the port the server actually got.
        System.setProperty("api.server", "http://127.0.0.1:" + server.getPort());
        clock = new TestScheduler();
        // Every computation scheduler the app asks for becomes this clock, so its timers fire only
        // when a test advances the clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    }

    @After
    public void resetRx() {
        // Removes the hook so the next test installs its own clock and no hook is left behind.
        RxJavaPlugins.reset();
    }

    /**
     * Runs the main looper until the condition holds: the HTTP answers come from other threads. A
     * condition that throws (a view not on screen yet, while a list shows its loading view) is not
     * met yet.
     */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // A wall-clock deadline of 15 seconds, because the answers come from real threads that the
        // virtual clock cannot hurry.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Runs the callbacks the HTTP threads have posted, before each check.
            shadowOf(Looper.getMainLooper()).idle();
            RuntimeException notYet = null;
            try {
                if (condition.getAsBoolean()) {
                    return;
                }
            } catch (RuntimeException e) {
                // Kept so that a time-out reports the last reason the condition failed.
                // AssertionErrors are not caught and fail the test at once.
                notYet = e;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what, notYet);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Taps a view, after the one-second click throttle has passed. */
    protected void tap(View view) {
        // Advancing the clock also fires any other timers due within those two seconds, such as
        // countdown ticks.
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity the given one started last, or fails when it started none. */
    protected static Intent started(Activity activity, String what) {
        // Peeking waits without consuming the intent. The get below consumes it, so the next call
        // waits for a later start.
        waitFor(what, () -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Logs in through LoginActivity as a person would, and returns the HomeActivity it opens. */
    protected HomeActivity login(String tel) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phono)).setText(tel);
        tap(login.findViewById(R.id.bt_submit));
        Intent home = started(login, "the home screen after login");
        // Robolectric does not launch started activities, so the home screen is built by hand from
        // the captured intent.
        return Robolectric.buildActivity(HomeActivity.class, home).setup().get();
    }
}
