package com.food.med;

import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/**
 * Does the host's part for the app under Robolectric: starts the splash, lets its 3 seconds pass,
 * starts the Home it asks for and runs the main looper while the app's own threads work.
 */
public final class AppDriver {

    public static Home start() {
        // Static fields survive between tests; clearing this makes the wait below see the fragment
        // of this Home.
        MainActivity.dietFragment = null;
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Advances the looper clock so that the splash's delayed start of Home comes due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Robolectric does not launch a started activity itself, so the intent is taken and Home
        // is built by hand.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Home home = Robolectric.buildActivity(Home.class, next).setup().get();
        // Returns only when the solve button exists and Home.networkBusy is set, not as soon as
        // Home is created.
        waitFor(() -> MainActivity.dietFragment != null && MainActivity.dietFragment.solveButton != null && Home.networkBusy);
        return home;
    }

    /** Clicks a view of the shown screens and runs the main looper once. */
    public static void click(int id) {
        MainActivity.homeActivity.findViewById(id).performClick();
        // Runs posted main-thread work at once; work of background threads needs waitFor instead.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text on the clipboard, once the app has put one there. */
    public static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) MainActivity.homeActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is set through runOnUiThread, so the looper has to run before it appears.
        waitFor(clipboard::hasPrimaryClip);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Fills step 1 as a user would (female takes status o1) and waits for step 3 after solve. */
    public static void solve(String name, boolean female, String age, String height, String mass) {
        fill(name, female, age, height, mass);
        click(R.id.solve_step1);
        // Child 7 is step 3, which appears only after the background solve finishes.
        waitFor(() -> MainActivity.viewFlipper.getDisplayedChild() == 7);
    }

    /** Every text that the solve button shows from now on (the progress dots among them). */
    public static Set<String> solveLabels() {
        Set<String> labels = new HashSet<>();
        // Registered now, so only texts set after this call are recorded.
        MainActivity.dietFragment.solveButton.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                labels.add(s.toString());
            }
        });
        return labels;
    }

    public static void fill(String name, boolean female, String age, String height, String mass) {
        Home home = MainActivity.homeActivity;
        ((TextView) home.findViewById(R.id.personName)).setText(name);
        if (female) {
            // One click from the start state, so female assumes the switch starts at male.
            click(R.id.gender_switch);
        }
        ((TextView) home.findViewById(R.id.age_edit)).setText(age);
        ((TextView) home.findViewById(R.id.height_edit)).setText(height);
        ((TextView) home.findViewById(R.id.mass_edit)).setText(mass);
    }

    /** Runs the main looper in 50 ms steps until the condition holds; fails after 60 s. */
    public static void waitFor(BooleanSupplier condition) {
        // Measured in wall time, because the app's threads run in real time, not on the paused
        // looper clock.
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            // Moves the looper clock 50 ms per round so delayed posts, such as the 100 ms retry,
            // come due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                // Gives the background threads real time to progress between rounds.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The shown flipper child and each visible view of it with its id and text. */
    public static String screen() {
        StringBuilder out = new StringBuilder("flipper child " + MainActivity.viewFlipper.getDisplayedChild() + "\n");
        describe(MainActivity.viewFlipper.getCurrentView(), "  ", out);
        return out.toString();
    }

    private static void describe(View view, String indent, StringBuilder out) {
        // Views that are not visible are left out together with their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        out.append(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            // Only set ids are named; getResourceEntryName throws for an id that is not a
            // resource.
            out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof TextView) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
            // CompoundButton is a TextView, so its state is added after the text.
            if (view instanceof CompoundButton) {
                out.append(((CompoundButton) view).isChecked() ? " [on]" : " [off]");
            }
            if (!view.isEnabled()) {
                out.append(" (disabled)");
            }
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), indent + "  ", out);
            }
        }
    }
}
