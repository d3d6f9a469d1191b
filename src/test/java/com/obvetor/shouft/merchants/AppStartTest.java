package com.obvetor.shouft.merchants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.lzy.okgo.OkGo;
import com.obvetor.shouft.merchants.app.App;
import com.obvetor.shouft.merchants.helper.interceptor.SignInterceptor;
import com.obvetor.shouft.merchants.helper.interceptor.TokenInterceptor;
import com.obvetor.shouft.merchants.ui.activity.login.LoginActivity;
import com.obvetor.shouft.merchants.ui.activity.other.MainActivity;
import com.obvetor.shouft.merchants.ui.activity.other.SpalshActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.util.PrefsUtils;
import okhttp3.Interceptor;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appSetsUpHttpClientAndSettingsAndTheLauncherShows() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context instanceof App);
        assertTrue(PrefsUtils.getBoolean("noticeShow"));
        // App sets the common Authorization header to "1" before any request is made.
        assertEquals("1", OkGo.getInstance().getCommonHeaders().headersMap.get("Authorization"));
        boolean token = false, sign = false;
        // Both interceptors must be on the shared client; their order is not checked.
        for (Interceptor interceptor : OkGo.getInstance().getOkHttpClient().interceptors()) {
            token |= interceptor instanceof TokenInterceptor;
            sign |= interceptor instanceof SignInterceptor;
        }
        assertTrue(token && sign);

        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SpalshActivity.class.getName(), launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(SpalshActivity.class, launch).setup().get();
        ArrayList<View> shown = new ArrayList<>();
        splash.getWindow().getDecorView().findViewsWithText(shown, context.getString(R.string.app_name), View.FIND_VIEWS_WITH_TEXT);
        assertTrue(shown.get(0).isShown());
    }

    /** The launcher opens login or, logged in, home, and closes when either shows; "exit" logs out. */
    @Test
    public void launcherOpensLoginOrHomeAndClosesWhenTheyShow() throws Exception {
        // Logged out, so the launcher must open login.
        PrefsUtils.putBoolean("isLogin", false);
        ActivityController<SpalshActivity> splash = Robolectric.buildActivity(SpalshActivity.class).setup();
        Intent login = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The launcher closes only once the next screen shows, so login has to be created before
        // isFinishing can be true.
        Robolectric.buildActivity(LoginActivity.class, login).setup();
        assertTrue(splash.get().isFinishing());
        // Torn down so the second launch starts from a new launcher.
        splash.pause().stop().destroy();

        // signIn sets isLogin and opens a session, so this launch must open home.
        Jobs.signIn();
        splash = Robolectric.buildActivity(SpalshActivity.class).setup();
        Intent home = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        assertTrue(splash.get().isFinishing());
        splash.pause().stop().destroy();

        // Checked right after posting, with no looper run in between, so logging out and finishing
        // must happen during post.
        EventBus.getDefault().post("exit");
        assertFalse(PrefsUtils.getBoolean("isLogin"));
        assertTrue(main.isFinishing());
    }

    /** The code's numeric ids keep the values of the decompiled tables R$id, R$drawable, R$mipmap. */
    @Test
    public void generatedRKeepsTheTablesValues() throws Exception {
        assertPinned("R$id", R.id.class);
        assertPinned("R$drawable", R.drawable.class);
        assertPinned("R$mipmap", R.mipmap.class);
    }

    private static void assertPinned(String table, Class<?> generated) throws IOException, ReflectiveOperationException {
        // The path is relative, so this test must run from the module root.
        String source = new String(Files.readAllBytes(Paths.get("src/main/java/com/obvetor/shouft/merchants/" + table + ".java")));
        // Accepts decimal or hex. Long.decode followed by an int cast keeps the bit pattern; for
        // example, 0x7f0a0012 gives 2131361810.
        Matcher m = Pattern.compile("public static final int (\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+);").matcher(source);
        int count = 0;
        while (m.find()) {
            // getField throws when the generated R lacks a name, so every name in the table must
            // exist there.
            Field field = generated.getField(m.group(1));
            assertEquals(table + "." + m.group(1), (int) Long.decode(m.group(2)).longValue(), field.getInt(null));
            count++;
        }
        // Guards against a pattern that silently stops matching, which would otherwise pass with
        // nothing checked.
        assertTrue(count > 500);
    }
}
