package app.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.nutrition.BackgroundTask;
import app.nutrition.ButtonClickListener;
import app.nutrition.DietFragment;
import app.nutrition.LoadingScreen;
import com.food.med.Home;
import com.food.med.MainActivity;
import com.food.med.R;

/**
 * Work posted to the main thread: 7 leaves the splash for Home, 8 sets up step 1 once the data are
 * loaded, 9 shows a new solution, 10 opens step 3 after a solve, 11 shows the terms notice and
 * enables the send button.
 */
public final class UiRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public UiRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 7: {
                // target is the splash activity; finish takes it off the back stack so Back cannot
                // return to it.
                Activity splash = (Activity) target;
                splash.startActivity(new Intent(splash, Home.class));
                splash.finish();
                break;
            }
            case 8:
                // initialize reads LoaderFragment.appData, which the loading thread fills
                if (Home.firstLoad) {
                    ((DietFragment) target).initialize();
                } else {
                    // Retries every 100 ms on the main looper until Home.firstLoad is set, with no
                    // limit on the number of retries.
                    new Handler(Looper.getMainLooper()).postDelayed(this, 100);
                }
                break;
            case 9:
                MainActivity.solverFragment.refreshTable();
                break;
            case 10: {
                // Child 7 is step 3.
                MainActivity.viewFlipper.setDisplayedChild(7);
                MainActivity.solverFragment.refreshTable();
                DietFragment fragment = ((ButtonClickListener) ((BackgroundTask) target).owner).fragment;
                // Puts back the plain label that the progress dots replaced during the solve.
                fragment.solveButton.setText(MainActivity.resources.getString(R.string.solve));
                break;
            }
            // Every kind other than 7 to 10 lands here, not only 11.
            default: {
                LoadingScreen screen = (LoadingScreen) ((BackgroundTask) target).owner;
                screen.loadingText.setText(MainActivity.resources.getString(R.string.terms_data));
                screen.loadingText.setVisibility(View.VISIBLE);
                screen.sendButton.setEnabled(true);
                screen.sendButton.setBackgroundColor(Color.GREEN);
                break;
            }
        }
    }
}
