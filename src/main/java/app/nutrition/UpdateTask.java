package app.nutrition;

import android.os.AsyncTask;

/**
 * Runs refresher.run() once on a background thread and returns no result.
 */
public final class UpdateTask extends AsyncTask {

    public UpdateTask(DeferredTask deferredTask) {
        refresher = deferredTask;
    }

    @Override
    public final Object doInBackground(Object... objs) {
        refresher.run();
        return null;
    }

    public final common.ArgumentUtils refresher;
}
