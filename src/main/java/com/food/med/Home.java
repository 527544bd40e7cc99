/*
 * Builds the app's screens and stores them in static fields of MainActivity. onCreate clears the
 * three static flags, sets the layout, publishes this instance as MainActivity.homeActivity and
 * calls setupViews. setupViews applies MainActivity.language as the locale and saves it, inflates
 * ten layouts, adds them to the view flipper and starts two LoadingTask runs.
 * needsStoragePermission reads MainActivity.homeActivity, so it only works once an onCreate has
 * set that field.
 */
package com.food.med;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import app.nutrition.LoadingTask;

import java.util.Locale;

public class Home extends Activity {

	/**
	 * These are static and volatile, so every Home instance shares one copy and a write on one
	 * thread is seen by reads on another; onCreate sets all three to false.
	 */
	public static volatile boolean firstLoad;
	public static volatile boolean networkBusy;
	public static volatile boolean permissionAsked;

	public Home() {
		SmsManager.getDefault();
	}

	/**
	 * setupViews fills these from MainActivity.resources, so they stay null until it has run.
	 */
	public String notSolvedText;
	public String sizeSpecsText;
	public String heightSpecsText;

	@Override
	public final void onDestroy() {
		super.onDestroy();
		try {
			// no receiver is registered here; any failure is ignored
			unregisterReceiver(null);
		} catch (Exception ignore) { }
	}

	@Override
	public final void onStart() {
		super.onStart();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		firstLoad = false;
		networkBusy = false;
		permissionAsked = false;

		setContentView(R.layout.home);

		// needsStoragePermission reads this field, so it throws NullPointerException if it is
		// called before any Home has reached this line.
		MainActivity.homeActivity = this;

		setupViews();
	}

	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Only request code 1 rebuilds the views, in a new Home so that the flipper gets its ten
		// screens once; an empty result from a cancelled request shows the refusal toast.
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
			switch(requestCode) {
			case 1:
				recreate();
				break;
			}
		else
			Toast.makeText(this, "Une permission requise par l'application est refusé", Toast.LENGTH_SHORT).show();
	}

	/**
	 * Returns true if either read or write external storage is not granted to this process's pid
	 * and uid, and false only when both are granted.
	 */
	public static boolean needsStoragePermission() {
		final Context context = MainActivity.homeActivity;
		return
				context.checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE,
						android.os.Process.myPid(),
						android.os.Process.myUid()
						) != PackageManager.PERMISSION_GRANTED
			||
				context.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
						android.os.Process.myPid(),
						android.os.Process.myUid()
						) != PackageManager.PERMISSION_GRANTED;
	}

	public final void setupViews() {

		// The Locale is built from the language code alone, so "en" gives a locale with no
		// country.
		final Locale locale = new Locale(MainActivity.language);
		Locale.setDefault(locale);
		final Configuration config = new Configuration();
		config.locale = locale;
		// The locale is applied twice: the Resources from a configuration context serve the
		// getString calls below, and updateConfiguration changes the base context so this
		// activity's later inflation uses the same language.
		MainActivity.resources = createConfigurationContext(config).getResources();
		getBaseContext().getResources().updateConfiguration(config,
				getBaseContext().getResources().getDisplayMetrics());

		// The language is kept under "My_lang" in the private "Settings" file, and apply() writes
		// it in the background without blocking.
		SharedPreferences.Editor editor = getSharedPreferences("Settings", MODE_PRIVATE).edit();
		editor.putString("My_lang", MainActivity.language);
		editor.apply();

		// MainActivity.resources must be set before these lookups, or they use a stale or null
		// Resources.
		notSolvedText = MainActivity.resources.getString(R.string.not_solved);

		MainActivity.resources.getString(R.string.fill_first);
		MainActivity.resources.getString(R.string.mandatory_name);
		sizeSpecsText = MainActivity.resources.getString(R.string.size_specs);
		heightSpecsText = MainActivity.resources.getString(R.string.height_specs);
		MainActivity.resources.getString(R.string.terms_data);

		final LayoutInflater inflater =
				(LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// The content view is passed only as the parent, so inflated layouts get layout
		// parameters; with attachToRoot false they are not added to it.
		ViewGroup mainLayout =
				findViewById(android.R.id.content);
		MainActivity.viewFlipper =
				findViewById(R.id.view_flipper);

		MainActivity.loadingView = inflater.inflate(R.layout.loading, mainLayout, false);
		MainActivity.step1View = inflater.inflate(R.layout.step1, mainLayout, false);
		
		MainActivity.step2View = inflater.inflate(R.layout.step2, mainLayout, false);
		MainActivity.mView = inflater.inflate(R.layout.m, mainLayout, false);
		MainActivity.transition1View = inflater.inflate(R.layout.transition1ad, mainLayout, false);
		MainActivity.transition2View = inflater.inflate(R.layout.transition2ad, mainLayout, false);
		MainActivity.organsView = inflater.inflate(R.layout.organs_vs_nutrients, mainLayout, false);

		MainActivity.step3View = inflater.inflate(R.layout.step3, mainLayout, false);
		MainActivity.transition3View = inflater.inflate(R.layout.transition3ad, mainLayout, false);
		MainActivity.productionView = inflater.inflate(R.layout.production, mainLayout, false);

		// The order of adding fixes each screen's child index in the flipper: loading is 0, step1
		// is 1 and production is 9.
		MainActivity.viewFlipper.addView(MainActivity.loadingView);
		MainActivity.viewFlipper.addView(MainActivity.step1View);
		MainActivity.viewFlipper.addView(MainActivity.step2View);
		MainActivity.viewFlipper.addView(MainActivity.mView);
		MainActivity.viewFlipper.addView(MainActivity.transition1View);
		MainActivity.viewFlipper.addView(MainActivity.transition2View);
		MainActivity.viewFlipper.addView(MainActivity.organsView);
		MainActivity.viewFlipper.addView(MainActivity.step3View);
		MainActivity.viewFlipper.addView(MainActivity.transition3View);
		MainActivity.viewFlipper.addView(MainActivity.productionView);

		new LoadingTask(0).execute(new Void[0]);

		// The second task gets a request URL that carries the language, so "en" ends it with
		// picked_lang=en.
		new LoadingTask(1).execute(new String[] {
			"http://www.nutrition-service.example/fowebservice/cmd.php?cmd=4&picked_lang=" + MainActivity.language
		});
	}
}
