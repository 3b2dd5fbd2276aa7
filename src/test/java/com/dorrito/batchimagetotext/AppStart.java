/*
 * Drives the app's launch in Robolectric and prints what each screen shows. The launcher intent is
 * built into an activity, the main looper is advanced so the delayed start of the next screen
 * fires, and that screen is built and printed; if it has the accept button, the button is clicked
 * and the screen it starts is printed too. show builds any activity from the class named in its
 * intent, and print walks the view tree.
 */
package com.dorrito.batchimagetotext;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app in Robolectric from its launcher activity, as the README's start command does:
 * it prints each screen that shows and the texts on it, accepting the terms on the way.
 * Not a test (surefire runs it only when named with -Dtest=AppStart).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.dorrito.batchimagetotext");
        Activity activity = show(intent);
        // Three seconds of simulated time covers the splash delay; without it
        // getNextStartedActivity gives null and show throws on the missing component.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        activity = show(shadowOf(activity).getNextStartedActivity());
        if (activity.findViewById(R.id.bt_accept) != null) {
            System.out.println("-> pressing Accept");
            activity.findViewById(R.id.bt_accept).performClick();
            show(shadowOf(activity).getNextStartedActivity());
        }
    }

    static Activity show(Intent intent) throws Exception {
        // The class comes from the intent's component name, so any activity the app starts can be
        // built without naming its type here.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs work posted to the main thread during setup, so views filled in after onCreate are
        // there before printing.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== showing " + type.getSimpleName());
        print(activity.getWindow().getDecorView());
        return activity;
    }

    static void print(View view) {
        // INVISIBLE and GONE views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons are TextViews too, so their labels print; views with empty text print nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
