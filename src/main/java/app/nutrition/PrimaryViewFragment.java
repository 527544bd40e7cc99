/*
 * Shows the view held in MainActivity.mView as this fragment's content, rather than inflating a
 * layout.
 */
package app.nutrition;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.food.med.MainActivity;

public final class PrimaryViewFragment extends Fragment {

    public PrimaryViewFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Returns whatever that static field holds at the moment this runs.
        return MainActivity.mView;
    }
}
