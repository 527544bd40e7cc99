package app.task;

import app.nutrition.LoadingTask;

/**
 * Callback that receives a task result and names the LoadingTask that ran it.
 */
public interface TaskCallback {

    void onResult(Object data);

    LoadingTask getExecutor();
}
