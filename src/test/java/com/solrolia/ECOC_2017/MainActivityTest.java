/*
 * Launches MainActivity under Robolectric and checks the start page, background start and
 * throttled back-key scripts through its WebView's last loaded URL. start must run first, since
 * loaded and press use the fields it sets.
 */
package com.solrolia.ECOC_2017;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    static final String START_PAGE = "file:///android_asset/www/index.html";
    MainActivity activity;
    WebView view;

    void start(boolean inBackground)
    {
        Intent intent = new Intent().putExtra("cdvStartInBackground", inBackground);
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Assumes the activity gives its WebView id 100.
        view = activity.findViewById(100);
    }

    String loaded()
    {
        return shadowOf(view).getLastLoadedUrl();
    }

    boolean press(int keyCode, long time, int repeat)
    {
        // The time sets both the down time and the event time.
        return activity.onKeyDown(keyCode, new KeyEvent(time, time, KeyEvent.ACTION_DOWN, keyCode, repeat));
    }

    @Test
    public void launchLoadsStartPage()
    {
        start(false);
        assertEquals(START_PAGE, loaded());
        assertFalse(shadowOf(activity).isTaskMovedToBack());
    }

    @Test
    public void startInBackgroundMovesTaskToBack()
    {
        start(true);
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        assertEquals(START_PAGE, loaded());
    }

    @Test
    public void backRunsScriptOncePer400Ms()
    {
        start(false);
        assertTrue(press(KeyEvent.KEYCODE_BACK, 1000, 0));
        assertTrue(loaded().startsWith("javascript:"));
        // Resets the last URL so that a skipped script shows as about:blank.
        view.loadUrl("about:blank");
        // Only 400 ms after the run at 1000, so nothing loads; at 1401 the gap exceeds 400 and the
        // script runs, though 1 ms after the last press.
        assertTrue(press(KeyEvent.KEYCODE_BACK, 1400, 0));
        assertEquals("about:blank", loaded());
        assertTrue(press(KeyEvent.KEYCODE_BACK, 1401, 0));
        assertTrue(loaded().startsWith("javascript:"));
    }

    @Test
    public void otherKeysAndRepeatedBackGetDefaultHandling()
    {
        start(false);
        assertFalse(press(KeyEvent.KEYCODE_A, 1000, 0));
        // Repeat count 1 is an auto-repeat, so no script loads.
        press(KeyEvent.KEYCODE_BACK, 1000, 1);
        assertEquals(START_PAGE, loaded());
    }
}
