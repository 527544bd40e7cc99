/*
 * Stand-in for the AppCompat activity base class that MainActivity extends: a plain Activity that
 * is a ViewModelStoreOwner, with a saved-state registry, context listeners and a delegate.
 */
package compat;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class CompatActivity extends Activity implements ViewModelStoreOwner {

    public static final class Registry {
        public final Map<String, DelegateStateProvider> providers = new LinkedHashMap<>();

        public void registerProvider(String key, DelegateStateProvider provider) {
            providers.put(key, provider);
        }
    }

    public static final class StateController {
        public final Registry registry = new Registry();
    }

    public final StateController savedStateController = new StateController();
    private final ArrayList<DelegateContextListener> contextListeners = new ArrayList<>();
    /**
     * A fresh store per instance; unlike ComponentActivity's store, it is not kept across
     * recreation.
     */
    private final ViewModelStore viewModelStore = new ViewModelStore();
    private CompatDelegate delegate;

    public final void addContextListener(DelegateContextListener listener) {
        contextListeners.add(listener);
    }

    public CompatDelegate getDelegate() {
        if (delegate == null) {
            delegate = new CompatDelegate();
        }
        return delegate;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        for (DelegateContextListener listener : contextListeners) {
            listener.onContextAvailable(savedInstanceState);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves each provider directly under its own key and never restores them; AndroidX nests
        // them in one bundle and restores them.
        for (Map.Entry<String, DelegateStateProvider> entry : savedStateController.registry.providers.entrySet()) {
            outState.putBundle(entry.getKey(), entry.getValue().saveState());
        }
    }
}
