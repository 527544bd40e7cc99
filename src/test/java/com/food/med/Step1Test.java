/*
 * Robolectric tests of the app's first step and the screens it opens. Each test starts the app
 * through AppDriver, acts on views of the current Home activity reached through MainActivity's
 * static fields, and checks texts, the ViewFlipper's displayed child, preferences, the clipboard
 * or the image matrix. The language and permission tests wait for a new Home instance, because
 * after those actions MainActivity.homeActivity points to another activity, and both also wait for
 * Home.networkBusy. Static state is shared between tests, so the language test puts
 * MainActivity.language back at its end.
 */
package com.food.med;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Step1Test {

    /**
     * Reads MainActivity.homeActivity on every call, so after a recreation it looks up the id in
     * the new activity, not the one the test started with.
     */
    private static String text(int id) {
        return ((TextView) MainActivity.homeActivity.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsStep1AfterTheSplash() {
        AppDriver.start();
        // The step-1 screen is flipper child 1; the back-button tests below also expect child 1.
        assertEquals(1, MainActivity.viewFlipper.getDisplayedChild());
        assertEquals("Solve", text(R.id.solve_step1));
    }

    @Test
    public void languageButtonsRecreateHomeInThatLanguage() {
        AppDriver.start();
        // Kept to tell the old activity from the one built after the language change.
        Home english = MainActivity.homeActivity;
        AppDriver.click(R.id.fr1);
        // The wait needs all three at once: a Home other than the English one, the diet fragment's
        // solve button bound again, and Home.networkBusy set. Only then do the asserts below read
        // the rebuilt screen.
        AppDriver.waitFor(() -> MainActivity.homeActivity != english && MainActivity.dietFragment.solveButton != null && Home.networkBusy);
        assertEquals("fr", MainActivity.language);
        assertEquals("Résoudre", text(R.id.solve_step1));
        assertEquals("fr", MainActivity.homeActivity.getSharedPreferences("Settings", Context.MODE_PRIVATE).getString("My_lang", null));

        Home french = MainActivity.homeActivity;
        AppDriver.click(R.id.ar_s);
        AppDriver.waitFor(() -> MainActivity.homeActivity != french && Home.networkBusy);
        assertEquals("ar", MainActivity.language);
        assertEquals("حل", text(R.id.solve_step1));
        // Puts the shared static language back to "en", which the English texts checked by the
        // other tests rely on.
        MainActivity.language = "en";
    }

    @Test
    public void grantedPermissionRebuildsTheTenScreensOnce() {
        // start() returns the Home it opened, so the permission result below goes to that very
        // activity.
        Home first = AppDriver.start();
        // Request code 1 with read-storage granted, in the form the activity would get back from
        // the permission dialog.
        first.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // The flipper already holds ten screens straight after the call, before any recreation is
        // awaited.
        assertEquals(10, MainActivity.viewFlipper.getChildCount());
        AppDriver.waitFor(() -> MainActivity.homeActivity != first && MainActivity.dietFragment.solveButton != null && Home.networkBusy);
        assertEquals(1, MainActivity.viewFlipper.getDisplayedChild());
        assertEquals("Solve", text(R.id.solve_step1));
    }

    @Test
    public void termsNoticeShowsThenHidesAndCopyPutsTheTermsOnTheClipboard() {
        AppDriver.start();
        View notice = MainActivity.homeActivity.findViewById(R.id.loading_contacts);
        // While the notice shows the terms_data string, the send button is already enabled.
        assertEquals(MainActivity.resources.getString(R.string.terms_data), text(R.id.loading_contacts));
        assertTrue(MainActivity.homeActivity.findViewById(R.id.send).isEnabled());
        // Two seconds of main-looper time pass by hand, after which the notice must be gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, notice.getVisibility());

        AppDriver.click(R.id.copy_terms);
        // The copied text is the terms string, not the terms_data text shown in the notice.
        assertEquals(MainActivity.resources.getString(R.string.terms), AppDriver.clipboard());
    }

    @Test
    public void genderSwitchShowsGenderAndItsStatuses() {
        AppDriver.start();
        Spinner status = MainActivity.homeActivity.findViewById(R.id.status_spinner);
        // The first click gives Female, whose status spinner has six entries; the second returns
        // to Male, with the single entry "-".
        AppDriver.click(R.id.gender_switch);
        assertEquals("Female", text(R.id.gender_display));
        assertEquals(6, status.getAdapter().getCount());
        assertEquals("Pregnant, 1st trimester", status.getAdapter().getItem(1));

        AppDriver.click(R.id.gender_switch);
        assertEquals("Male", text(R.id.gender_display));
        assertEquals(1, status.getAdapter().getCount());
        assertEquals("-", status.getAdapter().getItem(0));
    }

    @Test
    public void activityBarShowsHoursPerDay() {
        AppDriver.start();
        SeekBar bar = MainActivity.homeActivity.findViewById(R.id.sport_seek_bar);
        // Progress set from code, not by a drag, must still update the label; 75 shows as 1.5 h.
        bar.setProgress(75);
        assertEquals("1.5 h per day", text(R.id.sport_disply));
    }

    @Test
    public void productionTargetsShowTheLimitsListGoBackAndCopy() {
        AppDriver.start();
        AppDriver.click(R.id.productiontargets);
        // Production targets is flipper child 9, the last of the ten screens.
        assertEquals(9, MainActivity.viewFlipper.getDisplayedChild());
        String list = text(R.id.foodlist);
        // Checked with contains, so the list may hold other lines around this one.
        assertTrue(list.contains("7136477 kg per day of potatoes"));

        AppDriver.click(R.id.copy_production);
        // Copy puts the list exactly as displayed on the clipboard.
        assertEquals(list, AppDriver.clipboard());

        AppDriver.click(R.id.backto);
        assertEquals(1, MainActivity.viewFlipper.getDisplayedChild());
    }

    @Test
    public void organsPictureMovesWithOneFingerAndScalesWithTwo() {
        AppDriver.start();
        AppDriver.click(R.id.helppicture);
        // The help picture is flipper child 6.
        assertEquals(6, MainActivity.viewFlipper.getDisplayedChild());
        ImageView picture = (ImageView) MainActivity.organsView;
        assertTrue(picture.getDrawable() != null);

        long t = SystemClock.uptimeMillis();
        // A one-finger drag from (10, 10) to (40, 30) must move the image matrix by the same
        // delta: 40 - 10 = 30 in x and 30 - 10 = 20 in y. That total also requires the matrix to
        // start with no translation.
        picture.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        picture.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 40, 30, 0));
        float[] values = new float[9];
        picture.getImageMatrix().getValues(values);
        assertEquals(30f, values[Matrix.MTRANS_X], 0.01f);
        assertEquals(20f, values[Matrix.MTRANS_Y], 0.01f);
        // Lifting the finger ends the drag before the pinch begins.
        picture.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 40, 30, 0));

        // The fingers start 20 px apart (y 100 and 120) and move to 40 px apart (100 and 140). The
        // distance doubles, so MSCALE_X must become 2.
        picture.dispatchTouchEvent(pinch(t, MotionEvent.ACTION_DOWN, 100, 100));
        // Pointer-down with index 1 shifted into the action: the second finger lands.
        picture.dispatchTouchEvent(pinch(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 120));
        picture.dispatchTouchEvent(pinch(t, MotionEvent.ACTION_MOVE, 100, 140));
        picture.getImageMatrix().getValues(values);
        assertEquals(2f, values[Matrix.MSCALE_X], 0.01f);
    }

    /** A two-finger event: the first finger at (x, y), the second at (x, y2). */
    private static MotionEvent pinch(long t, int action, float y, float y2) {
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[1].id = 1;
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        at[0].x = 100;
        at[0].y = y;
        at[1].x = 100;
        at[1].y = y2;
        // ACTION_DOWN carries only the first finger, so the count is 1 there and 2 for the
        // pointer-down and move events.
        int count = action == MotionEvent.ACTION_DOWN ? 1 : 2;
        // After the pointer arrays come metaState 0, buttonState 0, x and y precision 1, deviceId
        // 0, edgeFlags 0, source 0 and flags 0.
        return MotionEvent.obtain(t, t, action, count, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
