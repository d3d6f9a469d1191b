package com.obvetor.shouft.merchants;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Backend;

import com.obvetor.shouft.merchants.ui.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric as its host, with the backend stand-in (stubs/backend): launches
 * the launcher activity, follows the screens it opens, and prints the screen it reached with its
 * visible texts. Given -Dphone=… -Dpassword=…, it logs in on the login screen as a user does.
 * Run: mvn -q test -Dtest=AppHost [-Dphone=13800000000 -Dpassword=123456]
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void start() throws Exception {
        Backend.start();
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity screen = null;
        String phone = System.getProperty("phone");
        // Follows at most 10 screens and stops when a screen starts nothing, so screens that keep
        // opening each other cannot loop forever.
        for (int i = 0; intent != null && i < 10; i++) {
            // Builds the next screen from the class named in the started intent, as the system
            // would.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, intent).setup().get();
            ShadowLooper.idleMainLooper();
            if (screen instanceof LoginActivity && phone != null) {
                // as a user does: the password tab, phone and password, the agreement ticked, 登录
                Jobs.click(screen, R.id.login_tab);
                Jobs.type(screen, R.id.login_phone, phone);
                Jobs.type(screen, R.id.login_pass, System.getProperty("password", ""));
                Jobs.click(screen, R.id.agreement_img);
                Jobs.click(screen, R.id.login);
                // Cleared so a login screen reached a second time is not filled in again.
                phone = null;
            }
            Jobs.settle();
            // A null intent ends the loop, leaving screen as the last one opened.
            intent = shadowOf(screen).getNextStartedActivity();
        }
        System.out.println("Screen: " + screen.getClass().getName());
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Skips hidden views and their children, so only what a user would see gets printed.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
