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

import c.ViewModelProvider;
import d2.ViewModelFactory;
import k1.NutrientModel;
import app.food.FoodDetails;

import java.util.ArrayList;

/**
 * This fragment returns the activity's prebuilt step-one view, and initialize binds to views
 * through the activity rather than through this view.
 */
public final class DietFragment extends Fragment {
    public final LockHolder lock = new LockHolder();
    public Button productionTargetsButton;
    public Button englishButton;
    public Button arabicButton;
    public Button frenchButton;
    public Button helpPictureButton;
    public SwitchCompat genderSwitch;
    public EditText heightEdit;
    public EditText ageEdit;
    public EditText massEdit;
    public TextView genderDisplay;
    public SeekBar sportSeekBar;
    public Button solveButton;
    public TextView nameDisplay;
    /**
     * Holds 13 strings of 0 to 12 dots, repeated twice, so they can be indexed by a counter up to
     * 25.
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
        System.currentTimeMillis(); // result unused

        // Initialize views
        this.nameDisplay = (TextView) MainActivity.instance.findViewById(R.id.name);
        // The view model is scoped to the shared store owner, so the results list survives
        // recreation and is cleared here before it is refilled.
        this.viewModel = (ResultViewModel) new ViewModelProvider(MainActivity.viewModelStoreOwner, new ViewModelFactory(3)).get(ResultViewModel.class);

        final ArrayList<String[]> results = this.viewModel.results;
        results.clear();

        // Fill the view model's rows from the details model
        for (int i = 0; i < DataHolder.instance.detailsModel.rows.size(); i++) {
            DataHolder.instance.detailsModel.currentItem = (String) DataHolder.instance.detailsModel.rows.get(i);
            DataHolder.instance.detailsModel.parseFields();
            final FoodDetails foodDetails = DataHolder.instance.detailsModel;
            // Each result row is an empty slot, details fields 1 to 58, and then a trailing "1".
            results.add(new String[]{"", foodDetails.field1, foodDetails.field2, foodDetails.field3, foodDetails.field4, foodDetails.field5, foodDetails.field6, foodDetails.field7, foodDetails.field8, foodDetails.field9, foodDetails.field10, foodDetails.field11, foodDetails.field12, foodDetails.field13, foodDetails.field14, foodDetails.field15, foodDetails.field16, foodDetails.field17, foodDetails.field18, foodDetails.field19, foodDetails.field20, foodDetails.field21, foodDetails.field22, foodDetails.field23, foodDetails.field24, foodDetails.field25, foodDetails.field26, foodDetails.field27, foodDetails.field28, foodDetails.field29, foodDetails.field30, foodDetails.field31, foodDetails.field32, foodDetails.field33, foodDetails.field34, foodDetails.field35, foodDetails.field36, foodDetails.field37, foodDetails.field38, foodDetails.field39, foodDetails.field40, foodDetails.field41, foodDetails.field42, foodDetails.field43, foodDetails.field44, foodDetails.field45, foodDetails.field46, foodDetails.field47, foodDetails.field48, foodDetails.field49, foodDetails.field50, foodDetails.field51, foodDetails.field52, foodDetails.field53, foodDetails.field54, foodDetails.field55, foodDetails.field56, foodDetails.field57, foodDetails.field58, "1"});
        }

        // Initialize remaining UI components
        this.genderSwitch = (SwitchCompat) MainActivity.instance.findViewById(R.id.gender_switch);
        this.sportSeekBar = (SeekBar) MainActivity.instance.findViewById(R.id.sport_seek_bar);
        this.helpPictureButton = (Button) MainActivity.instance.findViewById(R.id.helppicture);
        this.productionTargetsButton = (Button) MainActivity.instance.findViewById(R.id.productiontargets);
        this.ageEdit = (EditText) MainActivity.instance.findViewById(R.id.age_edit);
        this.heightEdit = (EditText) MainActivity.instance.findViewById(R.id.height_edit);
        this.massEdit = (EditText) MainActivity.instance.findViewById(R.id.mass_edit);
        this.arabicButton = (Button) MainActivity.instance.findViewById(R.id.ar1);
        this.englishButton = (Button) MainActivity.instance.findViewById(R.id.en1);
        this.frenchButton = (Button) MainActivity.instance.findViewById(R.id.fr1);
        this.genderDisplay = (TextView) MainActivity.instance.findViewById(R.id.gender_display);

        final NutrientModel listModel = DataHolder.instance.listModel;
        // The list model is reset while holding its own lock.
        synchronized (listModel) {
            listModel.reset();
        }
        if (DataHolder.instance.listModel.rows.size() > 0) {
            final String first = (String) DataHolder.instance.listModel.rows.get(0);
        }

        this.solveButton = (Button) MainActivity.instance.findViewById(R.id.solve_step1);

        // Set click listeners
        this.arabicButton.setOnClickListener(new ButtonClickListener(this, 0));
        this.englishButton.setOnClickListener(new ButtonClickListener(this, 1));
        this.frenchButton.setOnClickListener(new ButtonClickListener(this, 2));
        this.productionTargetsButton.setOnClickListener(new ButtonClickListener(this, 3));
        this.helpPictureButton.setOnClickListener(new ButtonClickListener(this, 4));

        // Set up status spinner
        String[] genderSpinnerArray = new String[]{"-"};
        Spinner genderSpinner = (Spinner) MainActivity.instance.findViewById(R.id.status_spinner);
        ArrayAdapter<String> genderAdapter = new ArrayAdapter<>(MainActivity.instance, android.R.layout.simple_spinner_item, genderSpinnerArray);
        genderAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        genderSpinner.setAdapter(genderAdapter);

        this.genderSwitch.setOnClickListener(new ButtonClickListener(this, 5));
        this.sportSeekBar.setContentDescription(MainActivity.resources.getString(R.string.activity));
        // Progress 50 makes the display read one hour through SportSeekListener.
        this.sportSeekBar.setProgress(50);
        this.sportSeekBar.setOnSeekBarChangeListener(new SportSeekListener());
        // Action 6 falls through to the listener's default branch.
        this.solveButton.setOnClickListener(new ButtonClickListener(this, 6));

        // Populate fields from details model
        if (DataHolder.instance.detailsModel.rows.size() == 1) {
            DataHolder.instance.detailsModel.currentItem = (String) DataHolder.instance.detailsModel.rows.get(0);
            DataHolder.instance.detailsModel.parseFields();
            this.nameDisplay.setText(DataHolder.instance.detailsModel.field2);
            if (DataHolder.instance.detailsModel.field5.toLowerCase().equals("null")) {
                DataHolder.instance.detailsModel.field5 = "";
            }
            if (DataHolder.instance.detailsModel.field6.toLowerCase().equals("null")) {
                DataHolder.instance.detailsModel.field6 = "";
            }
            if (DataHolder.instance.detailsModel.field7.toLowerCase().equals("null")) {
                DataHolder.instance.detailsModel.field7 = "";
            }
            // Only the part before the first space is shown as the age.
            final String ageText = DataHolder.instance.detailsModel.field5.length() > 0 ? DataHolder.instance.detailsModel.field5.split(" ")[0] : "";
            this.ageEdit.setText(ageText);
            this.heightEdit.setText(DataHolder.instance.detailsModel.field6);
            this.massEdit.setText(DataHolder.instance.detailsModel.field7);
        }
        System.currentTimeMillis(); // result unused
    }

    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return MainActivity.step1View;
    }
}
