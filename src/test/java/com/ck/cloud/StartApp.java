/*
 * Drives the app as a user would see it and dumps the result as text instead of asserting.
 * Whatever screen MainActivity starts first replaces it, and a sign-in from system properties may
 * then lead to MainActivity again. Both settle and print serve every step: settle lets queued work
 * run, and print walks the final window's view tree.
 */
package com.ck.cloud;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ck.cloud.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the launcher activity, MainActivity, in Robolectric (its host) against the
 * backend at Config.base_url, and prints what the screen it leads to shows. With -Dck.phone and
 * -Dck.password it signs in on the login screen first. Not a test: run it as the README says.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(screen).getNextStartedActivity();
        if (next != null) {
            // The class to build comes from the intent's component name, so whatever screen
            // MainActivity chose is built with the intent it sent.
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            String phone = System.getProperty("ck.phone");
            if (phone != null) {
                ((EditText) screen.findViewById(R.id.login_phone)).setText(phone);
                ((EditText) screen.findViewById(R.id.login_pwd)).setText(System.getProperty("ck.password", ""));
                screen.findViewById(R.id.loginBt).performClick();
                settle();
                next = shadowOf(screen).getNextStartedActivity();
                if (next != null) {
                    // After sign-in, the started intent is handed to MainActivity whatever class
                    // it names.
                    screen = Robolectric.buildActivity(MainActivity.class, next).setup().get();
                }
            }
        }
        settle();
        System.out.println("== " + screen.getClass().getSimpleName() + ": " + screen.getTitle());
        print(screen.getWindow().getDecorView(), "");
    }

    /**
     * Runs fifty rounds of idling the main looper with a 20 ms sleep between them, about one
     * second in all. The sleeps give work running off the main thread time to post its results,
     * which the next idle then runs.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static void print(View view, String indent) {
        // A view that is not shown is skipped together with its whole subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text prints its hint in parentheses instead, or "(null)" when there is no
            // hint. Newlines become spaces so each view stays on one line.
            String shown = text.getText().length() > 0 ? text.getText().toString() : "(" + text.getHint() + ")";
            System.out.println(indent + view.getClass().getSimpleName() + " " + shown.replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level of nesting adds two spaces of indent.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
