/*
 * Checks the launch flow in Robolectric. afterSplash pins the splash delay by asserting nothing
 * starts after 2900 ms and the splash finishes by 3000 ms, then returns the intent it started. The
 * boolean "term" in the "batchocr" preferences decides whether that intent targets the terms or
 * the main screen, and the terms screen's two buttons either store it or leave it unset. Each test
 * gets a fresh application, so every test begins as a first run.
 */
package com.dorrito.batchimagetotext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.dorrito.batchimagetotext.Activities.MainActivity;
import com.dorrito.batchimagetotext.Activities.SplashActivity;
import com.dorrito.batchimagetotext.Activities.TermsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Jobs 1 and 2: the splash screen, then the terms on a first run, or the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    static Intent afterSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Together with the 100 ms below, this bounds the delay to more than 2900 and at most 3000
        // ms of simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.isFinishing());
        // Reading the next started activity takes it off the queue, so each call sees a later
        // start only.
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstRunShowsTermsThenAcceptedRunsGoStraightToMain() {
        assertEquals(TermsActivity.class.getName(), afterSplash().getComponent().getClassName());
        // commit writes synchronously, so the second splash run already reads the flag as true.
        RuntimeEnvironment.getApplication().getSharedPreferences("batchocr", Context.MODE_PRIVATE).edit().putBoolean("term", true).commit();
        assertEquals(MainActivity.class.getName(), afterSplash().getComponent().getClassName());
    }

    @Test
    public void acceptStoresTheTermsAndOpensMain() {
        TermsActivity terms = Robolectric.buildActivity(TermsActivity.class).setup().get();
        terms.acceptButton.performClick();
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("batchocr", Context.MODE_PRIVATE).getBoolean("term", false));
        assertEquals(MainActivity.class.getName(), shadowOf(terms).getNextStartedActivity().getComponent().getClassName());
        assertTrue(terms.isFinishing());
    }

    @Test
    public void declineClosesWithoutStoring() {
        TermsActivity terms = Robolectric.buildActivity(TermsActivity.class).setup().get();
        terms.declineButton.performClick();
        assertTrue(terms.isFinishing());
        assertEquals(null, shadowOf(terms).getNextStartedActivity());
        // The default false is passed, so a key that was never written counts as not accepted.
        assertTrue(!RuntimeEnvironment.getApplication().getSharedPreferences("batchocr", Context.MODE_PRIVATE).getBoolean("term", false));
    }
}
