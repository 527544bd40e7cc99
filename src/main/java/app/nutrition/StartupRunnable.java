package app.nutrition;

import android.widget.Button;

import com.food.med.MainActivity;
import com.food.med.R;

/**
 * kind 0 creates the main screen's pages and fragments, and any other kind wires them to buttons
 * and workers, so kind 0 must run first.
 */
public final class StartupRunnable implements Runnable {

    public final int kind;

    public StartupRunnable(int i) {
        kind = i;
    }

    @Override
    public final void run() {
        long currentTimeMillis;

        switch (kind) {
            case 0:
                // Create the pages of the main screen
                currentTimeMillis = System.currentTimeMillis();
                // These statics must be set before the wiring pass reads them, or that pass fails
                // on null fields.
                MainActivity.primaryFragment = new PrimaryViewFragment();
                MainActivity.threadedSection = new ThreadedSection();
                MainActivity.cachedFragment = new CachedViewFragment();
                MainActivity.uiSection = new UiSection();
                MainActivity.directSection = new DirectSection();
                MainActivity.altFragment = new AltViewFragment();
                MainActivity.laterSection = new LaterSection();
                MainActivity.lastSection = new LastSection();
                currentTimeMillis = System.currentTimeMillis();
                break;
            default:
                // Wire up the pages created above
                synchronized (this) {
                    currentTimeMillis = System.currentTimeMillis();
                    // preloadStep is created in LoadingTask.onPreExecute, which runs before this
                    // pass.
                    MainActivity.preloadStep.prepare();
                    ThreadedSection threadedSection = MainActivity.threadedSection;
                    new WorkerThread(3, threadedSection).start();
                    AltViewFragment altFragment = MainActivity.altFragment;
                    ((Button) MainActivity.activity.findViewById(R.id.b3)).setOnClickListener(new listeners.ClickListener(5, altFragment));
                    PrimaryViewFragment primaryFragment = MainActivity.primaryFragment;
                    currentTimeMillis = System.currentTimeMillis();
                    ((Button) MainActivity.activity.findViewById(R.id.returnbutton)).setOnClickListener(new listeners.ClickListener(2, primaryFragment));
                    currentTimeMillis = System.currentTimeMillis();
                    UiSection uiSection = MainActivity.uiSection;
                    currentTimeMillis = System.currentTimeMillis();
                    // The ui section's setup is posted back to the UI thread, so it runs after
                    // this block returns and not inline.
                    MainActivity.activity.runOnUiThread(new runnables.UiRunnable(8, uiSection));
                    currentTimeMillis = System.currentTimeMillis();
                    MainActivity.directSection.setup();
                    MainActivity.laterSection.setup();
                    MainActivity.lastSection.setup();
                    currentTimeMillis = System.currentTimeMillis();
                }
                break;
        }
    }
}
