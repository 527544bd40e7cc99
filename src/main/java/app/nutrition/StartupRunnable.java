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
                MainActivity.syncManager = new PrimaryViewFragment();
                MainActivity.prefsCache = new LoadingScreen();
                MainActivity.profileHolder = new CachedViewFragment();
                MainActivity.queue = new DietFragment();
                MainActivity.sessionStore = new SolverFragment();
                MainActivity.dbHelper = new AltViewFragment();
                MainActivity.networkClient = new FoodLimitsFragment();
                MainActivity.imageLoader = new ZoomableImageController();
                currentTimeMillis = System.currentTimeMillis();
                break;
            default:
                // Wire up the pages created above
                synchronized (this) {
                    currentTimeMillis = System.currentTimeMillis();
                    // preloadStep is created in LoadingTask.onPreExecute, which runs before this
                    // pass.
                    MainActivity.cache.startLoading();
                    LoadingScreen threadedSection = MainActivity.prefsCache;
                    new BackgroundTask(3, threadedSection).start();
                    AltViewFragment altFragment = MainActivity.dbHelper;
                    ((Button) MainActivity.homeActivity.findViewById(R.id.b3)).setOnClickListener(new listeners.ClickListener(5, altFragment));
                    PrimaryViewFragment primaryFragment = MainActivity.syncManager;
                    currentTimeMillis = System.currentTimeMillis();
                    ((Button) MainActivity.homeActivity.findViewById(R.id.returnbutton)).setOnClickListener(new listeners.ClickListener(2, primaryFragment));
                    currentTimeMillis = System.currentTimeMillis();
                    DietFragment uiSection = MainActivity.queue;
                    currentTimeMillis = System.currentTimeMillis();
                    // The ui section's setup is posted back to the UI thread, so it runs after
                    // this block returns and not inline.
                    MainActivity.homeActivity.runOnUiThread(new app.util.UiRunnable(8, uiSection));
                    currentTimeMillis = System.currentTimeMillis();
                    MainActivity.sessionStore.bindViews();
                    MainActivity.networkClient.loadFoodList();
                    MainActivity.imageLoader.setup();
                    currentTimeMillis = System.currentTimeMillis();
                }
                break;
        }
    }
}
