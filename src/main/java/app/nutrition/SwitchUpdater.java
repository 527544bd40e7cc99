/*
 * Sets the host's maximizeSwitch to the stored state and labels it with the max or min string to
 * match; because it touches views, it has to run on the UI thread.
 */
package app.nutrition;

import android.widget.Switch;

import com.food.med.MainActivity;
import com.food.med.R;

public final class SwitchUpdater implements Runnable {
    public final SolverFragment host;
    public final boolean checked;

    public SwitchUpdater(final SolverFragment host, final boolean b) {
        this.host = host;
        this.checked = b;
    }

    public final void run() {
        final Switch maximizeSwitch = this.host.maximizeSwitch;
        maximizeSwitch.setChecked(this.checked);
        this.host.maximizeSwitch.setText(MainActivity.resources.getString(this.checked ? R.string.max : R.string.min));
    }
}
