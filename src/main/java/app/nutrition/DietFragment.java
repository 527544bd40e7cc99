/*
 * Builds the step-one form of the diet screen. initialize() looks up its views through
 * MainActivity.homeActivity, not through the fragment's own view, and copies every row of the
 * shared LoaderFragment.appData.limits list into the ResultViewModel. It also resets the shared
 * configuration model and attaches ButtonClickListener actions 0 to 6 plus a SportSeekListener.
 * When exactly one limits row exists, that row's name, age, height and mass prefill the form. The
 * lookups only find views already attached to the home activity, so initialize() must run after
 * that point.
 */
package app.nutrition;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.food.med.MainActivity;
import com.food.med.R;

import androidx.lifecycle.ViewModelProvider;
import app.model.NutrientModel;
import app.food.FoodDetails;

import java.util.ArrayList;

public final class DietFragment extends Fragment {
    public final LockHolder lock = new LockHolder();
    public Button productionTargetsButton;
    public Button englishButton;
    public Button arabicButton;
    public Button frenchButton;
    public Button helpPictureButton;
    /**
     * Set by initialize() and null until then; ButtonClickListener action 5 reads genderSwitch and
     * genderDisplay.
     */
    public SwitchCompat genderSwitch;
    public EditText heightEdit;
    public EditText ageEdit;
    public EditText massEdit;
    public TextView genderDisplay;
    public SeekBar sportSeekBar;
    public Button solveButton;
    public TextView nameDisplay;
    /**
     * Two identical runs of 0 to 12 dots, so index i and index i + 13 hold the same string; for
     * example, 2 and 15 both give "..".
     */
    public final String[] dots = new String[] {
            "", ".", "..", "...", "....", ".....", "......", ".......", "........", ".........", "..........", "...........", "............",
            "", ".", "..", "...", "....", ".....", "......", ".......", "........", ".........", "..........", "...........", "............"
    };
    public ResultViewModel viewModel;

    /**
     * Looks up the views, fills the view model from the details model and wires the listeners.
     */
    public final void initialize() {
        // Initialize views
        this.nameDisplay = MainActivity.homeActivity.findViewById(R.id.name);
        // The provider is scoped to MainActivity.instance, so every caller using that owner gets
        // this same instance and its results list.
        this.viewModel = new ViewModelProvider(MainActivity.instance, new ViewModelFactory(3)).get(ResultViewModel.class);

        final ArrayList<String[]> results = this.viewModel.results;
        // Cleared first, so calling initialize() again rebuilds the rows instead of appending
        // duplicates.
        results.clear();

        // Fill the view model's rows from the details model
        for (int i = 0; i < LoaderFragment.appData.limits.items.size(); i++) {
            // The one shared limits object serves as the parser: raw is overwritten and
            // parseFields() refills part0 to part57. Each row must therefore be copied out before
            // the next pass.
            LoaderFragment.appData.limits.raw = LoaderFragment.appData.limits.items.get(i);
            LoaderFragment.appData.limits.parseFields();
            final FoodDetails foodDetails = LoaderFragment.appData.limits;
            // Each row has 60 cells: an empty first cell, parts 0 to 57, and a closing "1".
            results.add(new String[]{"", foodDetails.part0, foodDetails.part1, foodDetails.part2, foodDetails.part3, foodDetails.part4, foodDetails.part5, foodDetails.part6, foodDetails.part7, foodDetails.part8, foodDetails.part9, foodDetails.part10, foodDetails.part11, foodDetails.part12, foodDetails.part13, foodDetails.part14, foodDetails.part15, foodDetails.part16, foodDetails.part17, foodDetails.part18, foodDetails.part19, foodDetails.part20, foodDetails.part21, foodDetails.part22, foodDetails.part23, foodDetails.part24, foodDetails.part25, foodDetails.part26, foodDetails.part27, foodDetails.part28, foodDetails.part29, foodDetails.part30, foodDetails.part31, foodDetails.part32, foodDetails.part33, foodDetails.part34, foodDetails.part35, foodDetails.part36, foodDetails.part37, foodDetails.part38, foodDetails.part39, foodDetails.part40, foodDetails.part41, foodDetails.part42, foodDetails.part43, foodDetails.part44, foodDetails.part45, foodDetails.part46, foodDetails.part47, foodDetails.part48, foodDetails.part49, foodDetails.part50, foodDetails.part51, foodDetails.part52, foodDetails.part53, foodDetails.part54, foodDetails.part55, foodDetails.part56, foodDetails.part57, "1"});
        }

        // Initialize remaining UI components
        this.genderSwitch = MainActivity.homeActivity.findViewById(R.id.gender_switch);
        this.sportSeekBar = MainActivity.homeActivity.findViewById(R.id.sport_seek_bar);
        this.helpPictureButton = MainActivity.homeActivity.findViewById(R.id.helppicture);
        this.productionTargetsButton = MainActivity.homeActivity.findViewById(R.id.productiontargets);
        this.ageEdit = MainActivity.homeActivity.findViewById(R.id.age_edit);
        this.heightEdit = MainActivity.homeActivity.findViewById(R.id.height_edit);
        this.massEdit = MainActivity.homeActivity.findViewById(R.id.mass_edit);
        this.arabicButton = MainActivity.homeActivity.findViewById(R.id.ar1);
        this.englishButton = MainActivity.homeActivity.findViewById(R.id.en1);
        this.frenchButton = MainActivity.homeActivity.findViewById(R.id.fr1);
        this.genderDisplay = MainActivity.homeActivity.findViewById(R.id.gender_display);

        final NutrientModel listModel = LoaderFragment.appData.configuration;
        // reset() runs while holding the model's monitor, so it can't overlap other code
        // synchronized on the same object.
        synchronized (listModel) {
            listModel.reset();
        }
        this.solveButton = MainActivity.homeActivity.findViewById(R.id.solve_step1);

        // Set click listeners
        this.arabicButton.setOnClickListener(new ButtonClickListener(this, 0));
        this.englishButton.setOnClickListener(new ButtonClickListener(this, 1));
        this.frenchButton.setOnClickListener(new ButtonClickListener(this, 2));
        this.productionTargetsButton.setOnClickListener(new ButtonClickListener(this, 3));
        this.helpPictureButton.setOnClickListener(new ButtonClickListener(this, 4));

        // Set up status spinner
        String[] genderSpinnerArray = new String[]{"-"};
        // Starts with the same single "-" entry that action 5 shows while the switch is unchecked.
        Spinner genderSpinner = MainActivity.homeActivity.findViewById(R.id.status_spinner);
        ArrayAdapter<String> genderAdapter = new ArrayAdapter<>(MainActivity.homeActivity, android.R.layout.simple_spinner_item, genderSpinnerArray);
        genderAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        genderSpinner.setAdapter(genderAdapter);

        // A click listener rather than a checked-change listener, so only user clicks relabel the
        // switch and rebuild the spinner; nothing here sets the label for the initial state.
        this.genderSwitch.setOnClickListener(new ButtonClickListener(this, 5));
        this.sportSeekBar.setContentDescription(MainActivity.resources.getString(R.string.activity));
        // Progress is set before the listener is attached, so this call doesn't reach
        // SportSeekListener; through the listener, 50 would read as 1.0 hours.
        this.sportSeekBar.setProgress(50);
        this.sportSeekBar.setOnSeekBarChangeListener(new SportSeekListener());
        this.solveButton.setOnClickListener(new ButtonClickListener(this, 6));

        // Populate fields from details model
        if (LoaderFragment.appData.limits.items.size() == 1) {
            LoaderFragment.appData.limits.raw = LoaderFragment.appData.limits.items.get(0);
            LoaderFragment.appData.limits.parseFields();
            this.nameDisplay.setText(LoaderFragment.appData.limits.part1);
            // "null" in any letter case counts as absent; blanking it also writes the empty value
            // back into the shared limits fields.
            if (LoaderFragment.appData.limits.part4.toLowerCase().equals("null")) {
                LoaderFragment.appData.limits.part4 = "";
            }
            if (LoaderFragment.appData.limits.part5.toLowerCase().equals("null")) {
                LoaderFragment.appData.limits.part5 = "";
            }
            if (LoaderFragment.appData.limits.part6.toLowerCase().equals("null")) {
                LoaderFragment.appData.limits.part6 = "";
            }
            // Only the first space-separated token is kept, so "35 years" gives "35"; an empty
            // part4 stays empty without being split.
            final String ageText = LoaderFragment.appData.limits.part4.length() > 0 ? LoaderFragment.appData.limits.part4.split(" ")[0] : "";
            this.ageEdit.setText(ageText);
            this.heightEdit.setText(LoaderFragment.appData.limits.part5);
            this.massEdit.setText(LoaderFragment.appData.limits.part6);
        }
    }

    /**
     * Returns the view MainActivity already holds instead of inflating a new one.
     */
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return MainActivity.step1View;
    }
}
