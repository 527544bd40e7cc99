/*
 * Shows seek bar progress as hours, computed as progress × 2 / 100 and followed by the hour_s
 * string, so 50 reads "1.0" and 100 reads "2.0"; touch start and stop do nothing.
 */
package app.nutrition;

import android.widget.SeekBar;
import android.widget.TextView;

import com.food.med.MainActivity;
import com.food.med.R;

public final class SportSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final void onProgressChanged(final SeekBar seekBar, final int n, final boolean b) {
        ((TextView)MainActivity.homeActivity.findViewById(R.id.sport_disply)).setText(n * 2.0f / 100.0f + MainActivity.resources.getString(R.string.hour_s));
    }

    public final void onStartTrackingTouch(final SeekBar seekBar) {
    }

    public final void onStopTrackingTouch(final SeekBar seekBar) {
    }
}
