/*
 * Handles clicks on the step-one screen, and the action number given at construction chooses what
 * happens. DietFragment creates one listener per control and passes itself in, so action 5 can
 * reach the fragment's gender switch and label. Actions 0 to 5 each hand LoadingTask(1) a request
 * string that names the clicked control. They then change state held statically in MainActivity:
 * the language code, the flipper page, or the status spinner's entries. Any other action,
 * including the 6 used by the solve button, starts BackgroundTask(2, this) instead.
 */
package app.nutrition;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.food.med.MainActivity;
import com.food.med.R;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Fixed at construction: 0 to 2 pick a language, 3 and 4 a flipper page, 5 the gender toggle,
     * and anything else the background task.
     */
    public final int action;
    public final DietFragment fragment;

    public ButtonClickListener(final DietFragment fragment, final int n) {
        this.action = n;
        this.fragment = fragment;
    }

    public final void onClick(final View view) {
        switch (this.action) {
            default: {
                // Reached for every action outside 0 to 5, which in DietFragment's wiring is only
                // the solve button's 6.
                new BackgroundTask(2, this).start();
                return;
            }
            case 0: {
                new LoadingTask(1).execute(new String[] { "http://www.stats.example/fowebservice/cmd.php?cmd=1&discription=step1 arabic button clicked" });
                // The static language code is set before recreate(), which rebuilds the home
                // activity as a new instance.
                MainActivity.language = "ar";
                MainActivity.homeActivity.recreate();
                return;
            }
            case 1: {
                new LoadingTask(1).execute(new String[] { "http://www.stats.example/fowebservice/cmd.php?cmd=1&discription=step1 english button clicked" });
                MainActivity.language = "en";
                MainActivity.homeActivity.recreate();
                return;
            }
            case 2: {
                new LoadingTask(1).execute(new String[] { "http://www.stats.example/fowebservice/cmd.php?cmd=1&discription=step1 french button clicked" });
                MainActivity.language = "fr";
                MainActivity.homeActivity.recreate();
                return;
            }
            case 3: {
                new LoadingTask(1).execute(new String[] { "http://www.stats.example/fowebservice/cmd.php?cmd=1&discription=step1 production targets button clicked" });
                MainActivity.viewFlipper.setDisplayedChild(9);
                return;
            }
            case 4: {
                new LoadingTask(1).execute(new String[] { "http://www.stats.example/fowebservice/cmd.php?cmd=1&discription=step1 picture help button clicked" });
                MainActivity.viewFlipper.setDisplayedChild(6);
                return;
            }
            case 5: {
                // Checked means female: the label changes and the status spinner gets the six
                // strings o1 to o6. Unchecked restores male and the single "-" entry that
                // initialize() also starts with.
                if (this.fragment.genderSwitch.isChecked()) {
                    this.fragment.genderDisplay.setText(MainActivity.resources.getString(R.string.female));
                    final java.lang.String[] aggregate = {MainActivity.resources.getString(R.string.o1), MainActivity.resources.getString(R.string.o2), MainActivity.resources.getString(R.string.o3), MainActivity.resources.getString(R.string.o4), MainActivity.resources.getString(R.string.o5), MainActivity.resources.getString(R.string.o6)};
                    final Spinner spinner = MainActivity.homeActivity.findViewById(R.id.status_spinner);
                    final ArrayAdapter adapter = new ArrayAdapter(MainActivity.homeActivity, android.R.layout.simple_spinner_item, aggregate);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner.setAdapter(adapter);
                }
                else {
                    this.fragment.genderDisplay.setText(MainActivity.resources.getString(R.string.male));
                    final java.lang.String[] aggregate2 = {"-"};
                    final Spinner spinner2 = MainActivity.homeActivity.findViewById(R.id.status_spinner);
                    final ArrayAdapter adapter2 = new ArrayAdapter(MainActivity.homeActivity, android.R.layout.simple_spinner_item, aggregate2);
                    adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner2.setAdapter(adapter2);
                }
                // Unlike the other cases, the request goes out after the views are updated.
                new LoadingTask(1).execute(new String[] { "http://www.stats.example/fowebservice/cmd.php?cmd=1&discription=step1 gender button clicked" });
                return;
            }
        }
    }
}
