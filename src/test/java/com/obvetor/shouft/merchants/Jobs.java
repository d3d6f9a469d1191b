package com.obvetor.shouft.merchants;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.luck.picture.lib.tools.DoubleUtils;
import com.lzy.okgo.OkGo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.api.MerchantApi;
import app.util.PrefsUtils;
import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers for the job tests: the backend stand-in with a signed-in sample merchant, screens
 * started as the app starts them, and waiting for the replies that arrive on the main thread.
 */
public final class Jobs {
    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "123456";

    private Jobs() {
    }

    /** The backend and a session of the sample account, as after a password login. */
    public static void signIn() throws Exception {
        Backend.start();
        // blockingFirst waits until the session exists before the prefs are set.
        MerchantApi.login("{\"username\":\"" + PHONE + "\",\"password\":\"" + PASSWORD + "\"}").blockingFirst();
        // The launcher reads isLogin to choose home over login.
        PrefsUtils.putBoolean("isLogin", true);
        PrefsUtils.putString("userName", PHONE);
        allowTap();
    }

    /** PictureSelector's guard drops a tap within 800 ms of the last one, in real time: tests tap faster than that. */
    public static void allowTap() {
        // Zero puts the last tap far in the past, so the next tap clears the 800 ms guard.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
    }

    public static <A extends Activity> A open(Class<A> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    public static <A extends Activity> A open(Class<A> type, Intent intent) {
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Runs the main looper until no request is in flight and nothing is left to run. */
    public static void settle() {
        // Stops after three idle rounds in a row, so work posted by a reply also runs. It gives up
        // after 500 rounds (about 5 s) without failing.
        for (int quiet = 0, i = 0; quiet < 3 && i < 500; i++) {
            ShadowLooper.idleMainLooper();
            // Idle means no OkHttp call is running on the shared client and the main queue is
            // empty.
            boolean idle = OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0
                    && ShadowLooper.shadowMainLooper().isIdle();
            quiet = idle ? quiet + 1 : 0;
            sleep();
        }
    }

    /** Runs the main looper, its clock keeping pace, until the condition holds (a minute at most). */
    public static void await(BooleanSupplier done) {
        for (int i = 0; i < 6000 && !done.getAsBoolean(); i++) {
            // Each round moves the looper clock 10 ms so delayed posts come due; 6000 rounds of 10
            // ms make the minute.
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            sleep();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Clicks the view and waits for what it started. */
    public static void click(Activity activity, int id) {
        // Resets the guard first so back-to-back clicks are not dropped.
        allowTap();
        activity.findViewById(id).performClick();
        settle();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static boolean shown(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }

    /** The dialog that holds the view, once the reply that opens it has arrived. */
    public static Dialog dialogWith(int id) {
        // The latest dialog must be showing and contain the view; an earlier dialog without it
        // keeps the wait going.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The screen the activity started last, or null. */
    public static Intent started(Activity activity) {
        // Removes the intent it returns, so each started screen is returned only once.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            // Keeps the interrupt flag set instead of dropping it.
            Thread.currentThread().interrupt();
        }
    }
}
