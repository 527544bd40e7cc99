/*
 * Fragment that shows the shared loading view and starts data loading as a background task with
 * code 0.
 */
package app.nutrition;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.data.AppData;
import com.food.med.MainActivity;

public final class LoaderFragment extends Fragment {
    public static AppData appData;

    public LoaderFragment() {
        super();
    }

    public final synchronized void startLoading() {
        // Returns at once, and the load runs on the new thread.
        new BackgroundTask(0, this).start();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        return MainActivity.loadingView;
    }
}
