/*
 * Holds DietFragment's result rows and formats a two-value range to two decimals: {1.234, 5.678}
 * gives "1.23 - 5.68".
 */
package app.nutrition;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

public final class ResultViewModel extends ViewModel {
    public final ArrayList results;

    public ResultViewModel() {
        super();
        this.results = new ArrayList();
    }

    public final synchronized String formatRange(final double[] array) {
        return Math.round(array[0] * 100.0) / 100.0 + " - " + Math.round(array[1] * 100.0) / 100.0;
    }
}
