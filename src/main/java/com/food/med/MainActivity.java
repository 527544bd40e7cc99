/*
 * Keeps the app's shared state in public static fields: the ten screens Home inflates, the
 * language code, fragment and controller references, the Home and MainActivity instances, the
 * localized Resources and the view flipper. The constructor hooks up the compat delegate's saved
 * state and context listener. onCreate sets the layout, records the instance, applies the delegate
 * configuration once and schedules a UiRunnable.
 */
package com.food.med;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ViewFlipper;

import app.util.UiRunnable;

import app.nutrition.AltViewFragment;
import app.nutrition.CachedViewFragment;
import app.nutrition.DietFragment;
import app.nutrition.FoodLimitsFragment;
import app.nutrition.LoadingScreen;
import app.nutrition.LoaderFragment;
import app.nutrition.PrimaryViewFragment;
import app.nutrition.SolverFragment;
import app.nutrition.ZoomableImageController;

import compat.CompatActivity;
import compat.CompatDelegate;
import compat.DelegateContextListener;
import compat.DelegateStateProvider;

public class MainActivity extends CompatActivity {

	public static View step1View;
	public static View step2View;
	public static View step3View;
	public static View loadingView;
	public static View mView;
	public static View transition1View;
	public static View transition2View;
	public static View transition3View;
	public static View organsView;
	public static View productionView;

	/**
	 * This is "en" until reassigned; Home.setupViews reads it for the locale, the saved setting
	 * and the request URL.
	 */
	public static String language = "en";
	public static DietFragment dietFragment;
	public static PrimaryViewFragment primaryViewFragment;
	public static LoaderFragment loaderFragment;
	public static FoodLimitsFragment foodLimitsFragment;
	public static SolverFragment solverFragment;
	public static AltViewFragment altViewFragment;
	public static CachedViewFragment cachedViewFragment;
	public static ZoomableImageController zoomableImageController;
	public static LoadingScreen loadingScreen;

	public static Home homeActivity;
	public static MainActivity instance;
	public static Resources resources;
	public static ViewFlipper viewFlipper;

	public MainActivity() {
		// Both hooks are registered in the constructor, so they are in place before super.onCreate
		// runs.
		savedStateController.registry.registerProvider("androidx:appcompat", new DelegateStateProvider(this));
		addContextListener(new DelegateContextListener(this));
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);
		MainActivity.instance = this;

		try {
			CompatDelegate delegate = getDelegate();
			// The configApplied flag makes applyConfig(false) run once per delegate, and any
			// exception from this block is swallowed so onCreate carries on.
			if (!delegate.configApplied) {
				delegate.configApplied = true;
				delegate.applyConfig(false);
			}
		} catch (Exception ignore) { }

		// The runnable, built with code 7 and this activity, runs on the main thread after 3000
		// ms, that is three seconds.
		new Handler(Looper.getMainLooper()).postDelayed(
				new UiRunnable(7, this),
				3000
		);
	}
}
