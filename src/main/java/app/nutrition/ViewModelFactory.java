/*
 * Supplies view models to a ViewModelProvider by the kind fixed at construction. Kind 3 returns a
 * new ResultViewModel whatever class is requested, and any other kind throws
 * IllegalArgumentException.
 */
package app.nutrition;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final int kind;

    public ViewModelFactory(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (kind == 3) {
            return (T) new ResultViewModel();
        }
        throw new IllegalArgumentException("No view model of kind " + kind);
    }
}
