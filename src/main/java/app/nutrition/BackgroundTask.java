/*
 * Runs one app job on its own thread, chosen by the task code, with owner holding the object whose
 * fields that job reads or fills. Code 0 loads the data files into a new AppData and publishes it
 * through LoaderFragment.appData. Code 2 validates the body measurements, computes nutrient
 * ranges, saves them as the single limits row and starts code 1, which launches the solver thread.
 * Any other code wires up the loading-screen views. Jobs coordinate through static Home flags, and
 * code 2 writes through LoaderFragment.appData.limits, so code 0 must have run first.
 */
package app.nutrition;

import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.data.AppData;
import app.data.DataLoader;
import app.food.FoodCatalog;
import app.food.FoodDetails;
import app.food.FoodSummary;
import app.food.FoodText;
import app.model.NutrientModel;
import app.message.ErrorNotifier;
import app.progress.ProgressRunnable;
import app.util.DelayedRunnable;
import app.util.FileHelper;
import app.util.UiRunnable;
import com.food.med.Home;
import com.food.med.MainActivity;
import com.food.med.R;
import nutrition.EnergyCalculator;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;

/**
 * Each instance runs its branch once through start(), so every job needs a new instance, as code 2
 * does when it launches code 1.
 */
public final class BackgroundTask extends Thread {
    /**
     * Each branch casts this to its own type: ButtonClickListener for code 2 and LoadingScreen for
     * the default branch. Codes 0 and 1 ignore it. An owner of the wrong type fails with
     * ClassCastException at the first cast.
     */
    public final Object owner;
    /**
     * Selects the branch in run(). Codes 0, 1 and 2 have their own cases, and every other value
     * goes to default.
     */
    public final int task;

    /**
     * Only stores the arguments. Nothing runs until start() calls run() on the new thread.
     */
    public BackgroundTask(int task, Object owner) {
        super();
        this.task = task;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Case order does not matter here. Default is reached only by codes other than 0, 1 and 2,
        // even though it is written before case 0.
        switch(this.task) {
            case 1: {
                // The solver gets the inverse of the maximize switch: checked passes false and
                // unchecked passes true.
                boolean switchOff = !MainActivity.solverFragment.maximizeSwitch.isChecked();
                // This branch returns as soon as the solver thread has started and does not wait
                // for it.
                new SolverThread(switchOff).start();
                break;
            }
            // Runs off the UI thread and reports every validation error by posting an
            // ErrorNotifier to it.
            case 2: {
                // wait until the terms screen has been set up
                while(!Home.networkBusy) {
                }

                // The first validation pass reads the fields of the fragment held by the
                // ButtonClickListener owner.
                String ageInput = ((ButtonClickListener)this.owner).fragment.ageEdit.getText().toString();
                String heightInput = ((ButtonClickListener)this.owner).fragment.heightEdit.getText().toString();
                String massInput = ((ButtonClickListener)this.owner).fragment.massEdit.getText().toString();
                // Age and mass must parse as numbers, but height only has to be non-empty at this
                // point, so a malformed height reaches the finer check below. Example: age 30,
                // empty height and mass 70 show the size error and stop here, without starting the
                // solver.
                if(!NumberParser.isNumber(ageInput) || (heightInput.equals("")) || !NumberParser.isNumber(massInput)) {
                    MainActivity.homeActivity.runOnUiThread(new ErrorNotifier(MainActivity.homeActivity, 7, MainActivity.homeActivity.sizeSpecsText));
                }
                else {
                    // Short-circuit order matters: Float.valueOf runs only after isNumber accepts
                    // the text, so a height of abc shows the height error instead of throwing. A
                    // height of 15 also fails; 20 passes.
                    if(!NumberParser.isNumber(heightInput) || Float.valueOf(heightInput).floatValue() < 20) {
                        MainActivity.homeActivity.runOnUiThread(new ErrorNotifier(MainActivity.homeActivity, 7, MainActivity.homeActivity.heightSpecsText));
                    }
                    else {
                        // The results table of the fragment whose button was clicked; it is
                        // refilled below.
                        ResultViewModel table = ((ButtonClickListener)this.owner).fragment.viewModel;
                        // The values are read a second time through the activity's view lookup.
                        // The calculation and file write below run only if all three parse, but
                        // the solver is started either way.
                        String age = ((EditText)MainActivity.homeActivity.findViewById(R.id.age_edit)).getText().toString();
                        String height = ((EditText)MainActivity.homeActivity.findViewById(R.id.height_edit)).getText().toString();
                        String mass = ((EditText)MainActivity.homeActivity.findViewById(R.id.mass_edit)).getText().toString();
                        boolean female = ((SwitchCompat)MainActivity.homeActivity.findViewById(R.id.gender_switch)).isChecked();
                        if(NumberParser.isNumber(age) && NumberParser.isNumber(height) && NumberParser.isNumber(mass)) {
                            // The selected spinner id becomes the zero-based status index,
                            // truncated to int.
                            int status = (int)((Spinner)MainActivity.homeActivity.findViewById(R.id.status_spinner)).getSelectedItemId();
                            String gender;
                            int genderCode;
                            if(female) {
                                gender = "female";
                                // Female moves the status index up by one, so the same spinner
                                // position gives a different option label and status code than for
                                // male.
                                status++;
                                genderCode = 1;
                            }
                            else {
                                gender = "male";
                                genderCode = 0;
                            }
                            String[] request = new String[1];
                            // Worked example: spinner id 0 gives statusCode 1 for male, and 2 for
                            // female because status was already raised to 1.
                            int statusCode = status + 1;
                            // The label keeps the trimmed user text: input "25 " becomes "25 y".
                            String ageLabel = age.trim() + " y";
                            float ageValue = Float.valueOf(age.trim());
                            float heightValue = Float.valueOf(height);
                            float massValue = Float.valueOf(mass);
                            int progress = ((SeekBar)MainActivity.homeActivity.findViewById(R.id.sport_seek_bar)).getProgress();
                            // The request carries the same gender, status code, height, mass,
                            // trimmed age and raw seek bar progress that the local calculation
                            // below uses.
                            request[0] = "http://www.webservice.example/fowebservice/cmd.php?cmd=2&female=" + gender + "&status="
                                    + statusCode + "&hight=" + heightValue + "&mass=" + massValue + "&age=" + age.trim()
                                    + "&sport=" + progress;
                            // The request goes to LoadingTask code 1, and the calculation
                            // continues without waiting for a reply.
                            new LoadingTask(1).execute(request);
                            EnergyCalculator calculator = new EnergyCalculator();
                            calculator.sex = genderCode;
                            calculator.subgroup = statusCode;
                            calculator.age = ageValue;
                            calculator.stage = 9;
                            calculator.height = heightValue;
                            calculator.weight = massValue;
                            // The activity factor rises linearly from 1.0 at progress 0: progress
                            // 40 gives 40 * 1.5 / 100 + 1 = 1.6.
                            calculator.activityLevel = progress * 1.5F / 100.0F + 1.0F;
                            // The row and line below read indices 0 to 8 of this array, so it must
                            // hold at least nine ranges.
                            double[][] ranges = calculator.aminoAcidRanges();
                            // Clearing first leaves exactly one row in the table after each run,
                            // replacing any earlier result.
                            table.results.clear();
                            ArrayList rows = table.results;
                            String name = MainActivity.loadingScreen.personNameEdit.getText().toString();
                            String statusLabel = calculator.optionLabel(status);
                            String heightLabel = "" + heightValue;
                            String massLabel = "" + massValue;
                            // The displayed activity uses a different scale from the calculator
                            // factor: progress 40 gives 0.8 here and 1.6 above.
                            double activity = progress * 2.0 / 100.0;
                            // Row layout: an empty first column, the row number 1, the person
                            // data, then every formatted range in a fixed order, ending with a
                            // literal 1. The file line below must keep the same order.
                            rows.add(new String[]{"", "1", name, gender, statusLabel, ageLabel, heightLabel, massLabel, "" + activity, table.formatRange(calculator.riboflavinRange()),
                                    table.formatRange(calculator.fatRange()), table.formatRange(calculator.fiberRange()), table.formatRange(calculator.calciumRange()), table.formatRange(calculator.ironRange()), table.formatRange(calculator.zincRange()), table.formatRange(calculator.copperRange()),
                                    table.formatRange(calculator.manganeseRange()), table.formatRange(calculator.seleniumRange()), table.formatRange(calculator.chromiumRange()), table.formatRange(calculator.potassiumRange()), table.formatRange(calculator.sodiumRange()), table.formatRange(calculator.phosphorusRange()),
                                    table.formatRange(calculator.magnesiumRange()), table.formatRange(calculator.vitaminB1Range()), table.formatRange(calculator.vitaminB2Range()), table.formatRange(calculator.vitaminAIURange()), table.formatRange(calculator.vitaminARange()), table.formatRange(calculator.folateRange()),
                                    table.formatRange(calculator.vitaminB12Range()), table.formatRange(calculator.niacinRange()), table.formatRange(calculator.pantothenicRange()), table.formatRange(calculator.biotinRange()), table.formatRange(calculator.cholineRange()), table.formatRange(calculator.vitaminCRange()),
                                    table.formatRange(calculator.vitaminKRange()), table.formatRange(calculator.vitaminDRange()), table.formatRange(calculator.proteinFactor()), table.formatRange(calculator.carbohydrateFactor()), table.formatRange(ranges[0]), table.formatRange(ranges[1]),
                                    table.formatRange(ranges[2]), table.formatRange(ranges[3]), table.formatRange(ranges[4]), table.formatRange(ranges[5]), table.formatRange(ranges[6]), table.formatRange(ranges[7]),
                                    table.formatRange(ranges[8]), table.formatRange(calculator.carbohydrateCaloriesRange()), table.formatRange(calculator.sugarCaloriesRange()), table.formatRange(calculator.sugarCalorieBounds()), table.formatRange(calculator.saturatedFatRange()), table.formatRange(calculator.carbohydrateRange()),
                                    table.formatRange(calculator.lipidRange()), table.formatRange(calculator.nutrientRange()), table.formatRange(calculator.carbohydrateEnergyRange()), table.formatRange(calculator.copperMilligramRange()), table.formatRange(calculator.energyBounds()), table.formatRange(calculator.upperLimitRange()),
                                    table.formatRange(calculator.seleniumMicrogramRange()), "1"});
                            // Holds the same columns as the table row, joined by semicolons, minus
                            // the leading empty column. Semicolons in the name become commas, so a
                            // name like A;B is written as A,B and cannot add an extra column.
                            String line = "1;" + MainActivity.loadingScreen.personNameEdit.getText().toString().replace(";", ",") + ";" + gender + ";" + calculator.optionLabel(status)
                                    + ";" + ageLabel + ";" + heightValue + ";" + massValue + ";" + activity + ";"
                                    + table.formatRange(calculator.riboflavinRange()) + ";" + table.formatRange(calculator.fatRange()) + ";" + table.formatRange(calculator.fiberRange()) + ";" + table.formatRange(calculator.calciumRange()) + ";"
                                    + table.formatRange(calculator.ironRange()) + ";" + table.formatRange(calculator.zincRange()) + ";" + table.formatRange(calculator.copperRange()) + ";" + table.formatRange(calculator.manganeseRange()) + ";"
                                    + table.formatRange(calculator.seleniumRange()) + ";" + table.formatRange(calculator.chromiumRange()) + ";" + table.formatRange(calculator.potassiumRange()) + ";" + table.formatRange(calculator.sodiumRange()) + ";"
                                    + table.formatRange(calculator.phosphorusRange()) + ";" + table.formatRange(calculator.magnesiumRange()) + ";" + table.formatRange(calculator.vitaminB1Range()) + ";" + table.formatRange(calculator.vitaminB2Range()) + ";"
                                    + table.formatRange(calculator.vitaminAIURange()) + ";" + table.formatRange(calculator.vitaminARange()) + ";" + table.formatRange(calculator.folateRange()) + ";" + table.formatRange(calculator.vitaminB12Range()) + ";"
                                    + table.formatRange(calculator.niacinRange()) + ";" + table.formatRange(calculator.pantothenicRange()) + ";" + table.formatRange(calculator.biotinRange()) + ";" + table.formatRange(calculator.cholineRange()) + ";"
                                    + table.formatRange(calculator.vitaminCRange()) + ";" + table.formatRange(calculator.vitaminKRange()) + ";" + table.formatRange(calculator.vitaminDRange()) + ";" + table.formatRange(calculator.proteinFactor()) + ";"
                                    + table.formatRange(calculator.carbohydrateFactor()) + ";" + table.formatRange(ranges[0]) + ";" + table.formatRange(ranges[1]) + ";" + table.formatRange(ranges[2]) + ";"
                                    + table.formatRange(ranges[3]) + ";" + table.formatRange(ranges[4]) + ";" + table.formatRange(ranges[5]) + ";" + table.formatRange(ranges[6]) + ";"
                                    + table.formatRange(ranges[7]) + ";" + table.formatRange(ranges[8]) + ";" + table.formatRange(calculator.carbohydrateCaloriesRange()) + ";" + table.formatRange(calculator.sugarCaloriesRange()) + ";"
                                    + table.formatRange(calculator.sugarCalorieBounds()) + ";" + table.formatRange(calculator.saturatedFatRange()) + ";" + table.formatRange(calculator.carbohydrateRange()) + ";" + table.formatRange(calculator.lipidRange()) + ";"
                                    + table.formatRange(calculator.nutrientRange()) + ";" + table.formatRange(calculator.carbohydrateEnergyRange()) + ";" + table.formatRange(calculator.copperMilligramRange()) + ";" + table.formatRange(calculator.energyBounds()) + ";"
                                    + table.formatRange(calculator.upperLimitRange()) + ";" + table.formatRange(calculator.seleniumMicrogramRange()) + ";1";
                            // The limits model loaded by code 0 is reduced to this single line. If
                            // LoaderFragment.appData is still null, this throws
                            // NullPointerException.
                            LoaderFragment.appData.limits.items.clear();
                            LoaderFragment.appData.limits.items.add(line);
                            // Locking the model serialises this write with any other code that
                            // synchronises on the same model object.
                            NutrientModel model = LoaderFragment.appData.limits;
                            // persist the computed needs row to its file
                            synchronized (model) {
                                Home.needsStoragePermission();
                                // Writes to the model's own path, so the new row replaces the file
                                // that code 0 loaded the model from.
                                File file = new File(model.path);
                                String text = FileHelper.toText(model.items);
                                Writer writer = null;
                                try {
                                    Home.needsStoragePermission();
                                    // Without the append flag, FileWriter truncates the file,
                                    // leaving only the new text.
                                    writer = new FileWriter(file);
                                    writer.write(text);
                                }
                                catch(IOException e) {
                                    // A write failure is only printed. The table row and the
                                    // in-memory line stay set, and the flow continues to the
                                    // solver.
                                    e.printStackTrace();
                                }
                                finally {
                                    // The writer stays null when the FileWriter constructor
                                    // throws, so close is attempted only on a file that was
                                    // opened.
                                    if(writer != null) {
                                        try {
                                            writer.close();
                                        }
                                        catch(IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                System.gc();
                                System.runFinalization();
                            }
                        }

                        Button resolveButton = (Button)MainActivity.homeActivity.findViewById(R.id.resolve);
                        ScrollView scrollView = (ScrollView)MainActivity.homeActivity.findViewById(R.id.scrollView2);
                        // The flag is reset before the solver starts, so a true value left by an
                        // earlier run cannot end the wait below at once.
                        Home.permissionAsked = false;
                        // Launches code 1 on a new thread, and this thread keeps running to show
                        // progress meanwhile. It runs whenever the height check passed, even if
                        // the recalculation above was skipped.
                        new BackgroundTask(1, this).start();
                        // The button text is read once and handed to every progress update.
                        String message = ((ButtonClickListener)this.owner).fragment.solveButton.getText().toString();
                        // The flag is checked only after a full pass of 20 steps of 100 ms each,
                        // so the wait ends on roughly two-second boundaries. Each pass posts steps
                        // 0 to 19 to the UI thread.
                        while(!Home.permissionAsked) {
                            int step;
                            for(step = 0; step < 20; ++step) {
                                try {
                                    Thread.sleep(100);
                                }
                                catch(InterruptedException e) {
                                    // An interrupt is only printed and the loop goes on, so it
                                    // cuts one sleep short but does not end the wait.
                                    e.printStackTrace();
                                }

                                MainActivity.homeActivity.runOnUiThread(new ProgressRunnable(step, 2, this, message));
                            }
                        }

                        // Posted once, after the wait ends and after every progress update of the
                        // last pass.
                        MainActivity.homeActivity.runOnUiThread(new UiRunnable(10, this));
                    }
                }

                break;
            }
            // Needs a LoadingScreen owner, whose view fields this branch fills.
            default: {
                // Clearing the flag first keeps a code 2 job waiting until this branch sets the
                // flag again at its end.
                Home.networkBusy = false;
                // wait until the initial data has been loaded
                while(!Home.firstLoad) {
                }

                ((LoadingScreen)this.owner).loadingText = (TextView)MainActivity.homeActivity.findViewById(R.id.loading_contacts);
                // Runs on the main thread about 2000 ms later, while the view lookups and listener
                // wiring below continue on this thread.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(7, this), 2000);
                ((LoadingScreen)this.owner).arabicButton = (Button)MainActivity.homeActivity.findViewById(R.id.ar_s);
                ((LoadingScreen)this.owner).englishButton = (Button)MainActivity.homeActivity.findViewById(R.id.en_s);
                ((LoadingScreen)this.owner).frenchButton = (Button)MainActivity.homeActivity.findViewById(R.id.fr_s);
                ((LoadingScreen)this.owner).personNameEdit = (EditText)MainActivity.homeActivity.findViewById(R.id.personName);
                ((LoadingScreen)this.owner).firstSwitch = (SwitchCompat)MainActivity.homeActivity.findViewById(R.id.switch1);
                ((LoadingScreen)this.owner).secondSwitch = (SwitchCompat)MainActivity.homeActivity.findViewById(R.id.switch2);
                ((LoadingScreen)this.owner).thirdSwitch = (SwitchCompat)MainActivity.homeActivity.findViewById(R.id.switch3);
                ((LoadingScreen)this.owner).numberEdit = (EditText)MainActivity.homeActivity.findViewById(R.id.editTextNumber);
                ((LoadingScreen)this.owner).sendButton = (Button)MainActivity.homeActivity.findViewById(R.id.send);
                ((LoadingScreen)this.owner).copyTermsButton = (Button)MainActivity.homeActivity.findViewById(R.id.copy_terms);
                // UiRunnable 11 enables the send button on the UI thread
                MainActivity.homeActivity.runOnUiThread(new UiRunnable(11, this));
                ((LoadingScreen)this.owner).copyTermsButton.setOnClickListener(new LanguageClickListener(this, 0));
                ((LoadingScreen)this.owner).arabicButton.setOnClickListener(new LanguageClickListener(this, 1));
                ((LoadingScreen)this.owner).englishButton.setOnClickListener(new LanguageClickListener(this, 2));
                ((LoadingScreen)this.owner).frenchButton.setOnClickListener(new LanguageClickListener(this, 3));
                // Sent without waiting for a reply.
                new LoadingTask(1).execute(new String[]{"http://www.webservice.example/fowebservice/cmd.php?cmd=1&discription=got to terms, Launched app"});
                // Set last, after every field and listener is in place, which releases a code 2
                // job waiting on this flag.
                Home.networkBusy = true;
                break;
            }
            // Ignores owner. Builds a new AppData from files and starts a DataLoader on it.
            case 0: {
                // Every data file path is resolved under the app's private files directory.
                String filesPath = MainActivity.homeActivity.getFilesDir().getPath();
                AppData appData = new AppData();
                String objectiveSizeFilePath = FileHelper.combine(filesPath, "//ObjeciveSize.txt");
                // This model becomes appData.limits, the object that code 2 later reduces to one
                // row and writes back to this same path.
                FoodDetails body_needs = new FoodDetails(objectiveSizeFilePath);
                MainActivity.resources.getString(R.string.User2);
                MainActivity.resources.getString(R.string.User3);
                MainActivity.resources.getString(R.string.User4);
                MainActivity.resources.getString(R.string.User5);
                MainActivity.resources.getString(R.string.User6);
                MainActivity.resources.getString(R.string.User7);
                MainActivity.resources.getString(R.string.User8);
                MainActivity.resources.getString(R.string.User9);
                MainActivity.resources.getString(R.string.Food14);
                MainActivity.resources.getString(R.string.Food15);
                MainActivity.resources.getString(R.string.Food16);
                MainActivity.resources.getString(R.string.Food17);
                MainActivity.resources.getString(R.string.Food18);
                MainActivity.resources.getString(R.string.Food19);
                MainActivity.resources.getString(R.string.Food20);
                MainActivity.resources.getString(R.string.Food21);
                MainActivity.resources.getString(R.string.Food22);
                MainActivity.resources.getString(R.string.Food23);
                MainActivity.resources.getString(R.string.Food24);
                MainActivity.resources.getString(R.string.Food25);
                MainActivity.resources.getString(R.string.Food26);
                MainActivity.resources.getString(R.string.Food27);
                MainActivity.resources.getString(R.string.Food28);
                MainActivity.resources.getString(R.string.Food29);
                MainActivity.resources.getString(R.string.Food30);
                MainActivity.resources.getString(R.string.Food31);
                MainActivity.resources.getString(R.string.Food32);
                MainActivity.resources.getString(R.string.Food33);
                MainActivity.resources.getString(R.string.Food34);
                MainActivity.resources.getString(R.string.Food35);
                MainActivity.resources.getString(R.string.Food36);
                MainActivity.resources.getString(R.string.Food37);
                MainActivity.resources.getString(R.string.Food38);
                MainActivity.resources.getString(R.string.Food39);
                MainActivity.resources.getString(R.string.Food40);
                MainActivity.resources.getString(R.string.Food41);
                MainActivity.resources.getString(R.string.Food42);
                MainActivity.resources.getString(R.string.Food43);
                MainActivity.resources.getString(R.string.Food44);
                MainActivity.resources.getString(R.string.Food45);
                MainActivity.resources.getString(R.string.Food46);
                MainActivity.resources.getString(R.string.Food47);
                MainActivity.resources.getString(R.string.Food48);
                MainActivity.resources.getString(R.string.Food49);
                MainActivity.resources.getString(R.string.Food50);
                MainActivity.resources.getString(R.string.Food51);
                MainActivity.resources.getString(R.string.Food52);
                MainActivity.resources.getString(R.string.Food53);
                MainActivity.resources.getString(R.string.Food54);
                MainActivity.resources.getString(R.string.Food55);
                MainActivity.resources.getString(R.string.Food56);
                MainActivity.resources.getString(R.string.Food57);
                MainActivity.resources.getString(R.string.Food58);
                MainActivity.resources.getString(R.string.Food59);
                MainActivity.resources.getString(R.string.Food60);
                MainActivity.resources.getString(R.string.Food61);
                MainActivity.resources.getString(R.string.Food62);
                MainActivity.resources.getString(R.string.Food63);
                MainActivity.resources.getString(R.string.User60);
                MainActivity.resources.getString(R.string.s);
                MainActivity.resources.getString(R.string.s);
                MainActivity.resources.getString(R.string.User2);
                MainActivity.resources.getString(R.string.User3);
                MainActivity.resources.getString(R.string.User4);
                MainActivity.resources.getString(R.string.User5);
                MainActivity.resources.getString(R.string.User6);
                MainActivity.resources.getString(R.string.User7);
                MainActivity.resources.getString(R.string.User8);
                MainActivity.resources.getString(R.string.User9);
                MainActivity.resources.getString(R.string.Food14);
                MainActivity.resources.getString(R.string.Food15);
                MainActivity.resources.getString(R.string.Food16);
                MainActivity.resources.getString(R.string.Food17);
                MainActivity.resources.getString(R.string.Food18);
                MainActivity.resources.getString(R.string.Food19);
                MainActivity.resources.getString(R.string.Food20);
                MainActivity.resources.getString(R.string.Food21);
                MainActivity.resources.getString(R.string.Food22);
                MainActivity.resources.getString(R.string.Food23);
                MainActivity.resources.getString(R.string.Food24);
                MainActivity.resources.getString(R.string.Food25);
                MainActivity.resources.getString(R.string.Food26);
                MainActivity.resources.getString(R.string.Food27);
                MainActivity.resources.getString(R.string.Food28);
                MainActivity.resources.getString(R.string.Food29);
                MainActivity.resources.getString(R.string.Food30);
                MainActivity.resources.getString(R.string.Food31);
                MainActivity.resources.getString(R.string.Food32);
                MainActivity.resources.getString(R.string.Food33);
                MainActivity.resources.getString(R.string.Food34);
                MainActivity.resources.getString(R.string.Food35);
                MainActivity.resources.getString(R.string.Food36);
                MainActivity.resources.getString(R.string.Food37);
                MainActivity.resources.getString(R.string.Food38);
                MainActivity.resources.getString(R.string.Food39);
                MainActivity.resources.getString(R.string.Food40);
                MainActivity.resources.getString(R.string.Food41);
                MainActivity.resources.getString(R.string.Food42);
                MainActivity.resources.getString(R.string.Food43);
                MainActivity.resources.getString(R.string.Food44);
                MainActivity.resources.getString(R.string.Food45);
                MainActivity.resources.getString(R.string.Food46);
                MainActivity.resources.getString(R.string.Food47);
                MainActivity.resources.getString(R.string.Food48);
                MainActivity.resources.getString(R.string.Food49);
                MainActivity.resources.getString(R.string.Food50);
                MainActivity.resources.getString(R.string.Food51);
                MainActivity.resources.getString(R.string.Food52);
                MainActivity.resources.getString(R.string.Food53);
                MainActivity.resources.getString(R.string.Food54);
                MainActivity.resources.getString(R.string.Food55);
                MainActivity.resources.getString(R.string.Food56);
                MainActivity.resources.getString(R.string.Food57);
                MainActivity.resources.getString(R.string.Food58);
                MainActivity.resources.getString(R.string.Food59);
                MainActivity.resources.getString(R.string.Food60);
                MainActivity.resources.getString(R.string.Food61);
                MainActivity.resources.getString(R.string.Food62);
                MainActivity.resources.getString(R.string.Food63);
                MainActivity.resources.getString(R.string.User60);
                appData.limits = body_needs;
                // Unlike the other paths, this one is built by plain concatenation rather than
                // FileHelper.combine.
                String configurationFilePath = filesPath + "//configuration.txt";
                appData.configuration = new FoodSummary(configurationFilePath);
                String languageFilePath = FileHelper.combine(filesPath, "//language.txt");
                appData.language = new FoodText(languageFilePath);
                String plateListFilePath = FileHelper.combine(filesPath, "//PlatesList.txt");
                new FoodText(plateListFilePath);
                String plateDetailsFilePath = FileHelper.combine(filesPath, "//PlatesDetails.txt");
                new FoodText(plateDetailsFilePath);
                String foods0FilePath = FileHelper.combine(filesPath, "//foods0.txt");
                // The contents of foods0.txt become appData.nutrients.
                appData.nutrients = new FoodCatalog(foods0FilePath);
                String modelLPFilePath = FileHelper.combine(filesPath, "//model.lp");
                new FoodCatalog(modelLPFilePath);
                String vitaminsFilePath = FileHelper.combine(filesPath, "//VITAMINIES.txt");
                new FoodText(vitaminsFilePath);
                String vitaminsVsOrgansFilePath = FileHelper.combine(filesPath, "//VITAMINIES_VS_ORGANS.txt");
                new FoodText(vitaminsVsOrgansFilePath);
                // Published before the loader starts, so any code reading LoaderFragment.appData
                // gets this instance while loading is still under way.
                LoaderFragment.appData = appData;
                // The lock is held only while start() is called. The DataLoader thread keeps
                // running after the lock is released.
                synchronized (appData) {
                    new DataLoader(appData, 0).start();
                }

                // Sent after the loader thread starts, without waiting for either one to finish.
                new LoadingTask(1).execute(new String[]{"http://www.webservice.example/fowebservice/cmd.php?cmd=1&discription=got to loading, Launched app"});
                break;
            }
        }
    }
}
