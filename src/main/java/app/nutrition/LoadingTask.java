/*
 * Drives app startup as an AsyncTask chosen by kind. For kind 0, onPreExecute creates the loader
 * fragment and shows the loading page, doInBackground queues the creation and wiring
 * StartupRunnables on the main thread, and onPostExecute flips to the content page. Any other kind
 * only calls the superclass hooks.
 */
package app.nutrition;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.food.med.MainActivity;

public final class LoadingTask extends AsyncTask {

    public LoadingTask(int i) {
        super();
        kind = i;
    }

    public final void showResult(String s) {

        switch (kind) {
            case 0:
                // Loading is done: switch from the loading screen to the content
                super.onPostExecute(s);
                MainActivity.viewFlipper.setDisplayedChild(1);
                break;

            default:
                super.onPostExecute(s);
                break;
        }
    }

    @Override
    public final Object doInBackground(Object... objs) {

        switch (kind) {
            case 0:
                MainActivity.homeActivity.runOnUiThread(new StartupRunnable(0));
                // Both runnables go onto the main looper's queue in order, so the wiring pass
                // finds the fragments already created.
                new Handler(Looper.getMainLooper()).post(new StartupRunnable(1));
                return null;

            default:
                return "";
        }
    }

    @Override
    public final void onPostExecute(Object result) {

        switch (kind) {
            case 0:
                // The kind-0 result is null, so showResult receives a null string.
                showResult((String) result);
                break;

            default:
                showResult((String) result);
                break;
        }
    }

    @Override
    public final void onPreExecute() {
        switch (kind) {
            case 0:
                // Show the loading screen
                super.onPreExecute();
                // Must be set before the wiring runnable calls startLoading() on it.
                MainActivity.loaderFragment = new LoaderFragment();
                MainActivity.viewFlipper.setDisplayedChild(0);
                break;

            default:
                super.onPreExecute();
                break;
        }
    }

    public final int kind;
}
