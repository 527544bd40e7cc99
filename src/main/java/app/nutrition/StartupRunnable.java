package app.nutrition;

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
        switch (kind) {
            case 0:
                // Create the pages of the main screen
                // These statics must be set before the wiring pass reads them, or that pass fails
                // on null fields.
                MainActivity.primaryViewFragment = new PrimaryViewFragment();
                MainActivity.loadingScreen = new LoadingScreen();
                MainActivity.cachedViewFragment = new CachedViewFragment();
                MainActivity.dietFragment = new DietFragment();
                MainActivity.solverFragment = new SolverFragment();
                MainActivity.altViewFragment = new AltViewFragment();
                MainActivity.foodLimitsFragment = new FoodLimitsFragment();
                MainActivity.zoomableImageController = new ZoomableImageController();
                break;
            default:
                // Wire up the pages created above
                synchronized (this) {
                    // loaderFragment is created in LoadingTask.onPreExecute, which runs before this
                    // pass.
                    MainActivity.loaderFragment.startLoading();
                    new BackgroundTask(3, MainActivity.loadingScreen).start();
                    MainActivity.homeActivity.findViewById(R.id.b3).setOnClickListener(new listeners.ClickListener(5, MainActivity.altViewFragment));
                    MainActivity.homeActivity.findViewById(R.id.returnbutton).setOnClickListener(new listeners.ClickListener(2, MainActivity.primaryViewFragment));
                    // The step-1 fragment's setup is posted back to the UI thread, so it runs after
                    // this block returns and not inline.
                    MainActivity.homeActivity.runOnUiThread(new app.util.UiRunnable(8, MainActivity.dietFragment));
                    MainActivity.solverFragment.bindViews();
                    MainActivity.foodLimitsFragment.loadFoodList();
                    MainActivity.zoomableImageController.setup();
                }
                break;
        }
    }
}
