/*
 * End-to-end solve tests driven through AppDriver, plus one direct EnergyCalculator test. They
 * read the app's state back from LoaderFragment.appData. The first limits line, split on ";",
 * holds the needs, and the nutrients lines are the food catalog with each chosen amount in field
 * 0. assertMeetsEveryRange recomputes the fifty nutrient totals from the catalog and checks each
 * against its needs range.
 */
package com.food.med;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Set;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.nutrition.LoaderFragment;
import nutrition.EnergyCalculator;

@RunWith(RobolectricTestRunner.class)
public class SolveTest {

    /**
     * The solve tests expect 59 fields here, with the ranges of the fifty nutrients at indexes 8
     * to 57.
     */
    private static String[] needs() {
        return LoaderFragment.appData.limits.items.get(0).split(";");
    }

    /** Every nutrient total of the chosen foods lies in its range (less one gram of the food). */
    private static void assertMeetsEveryRange() {
        List<String> items = LoaderFragment.appData.nutrients.items;
        String[] needs = needs();
        double[] totals = new double[50];
        double[] gram = new double[50];
        for (String item : items) {
            String[] food = item.split(";");
            for (int k = 0; k < 50; k++) {
                double value = Double.parseDouble(food[10 + k]);
                // gram[k] is the most of nutrient k that one gram of any food gives, chosen or
                // not. Values are per 100 g, hence the 0.01.
                gram[k] = Math.max(gram[k], value * 0.01);
                // X marks a food left out. Otherwise field 0 is the amount in kilograms, and
                // multiplying by 10 turns the per-100 g value into a total.
                if (!food[0].equals("X")) {
                    totals[k] += value * Double.parseDouble(food[0]) * 10;
                }
            }
        }
        for (int k = 0; k < 50; k++) {
            String[] range = needs[8 + k].split("-");
            double low = Double.parseDouble(range[0].trim());
            double high = Double.parseDouble(range[1].trim());
            // The low end may be missed by at most gram[k], one gram of the richest food, and 1e-6
            // absorbs rounding at both ends. For example, "2.4 - 2.42" splits into 2.4 and 2.42.
            assertTrue("nutrient " + k + ": " + totals[k] + " in " + needs[8 + k],
                    totals[k] >= low - gram[k] - 1e-6 && totals[k] <= high + 1e-6);
        }
    }

    private static String solveLabel() {
        return ((TextView) MainActivity.homeActivity.findViewById(R.id.solve_step1)).getText().toString();
    }

    @Test
    public void solveForAManShowsTheResultOnStep3() throws Exception {
        AppDriver.start();
        AppDriver.fill("Ali", false, "30", "175", "70");
        // The watcher is added before the click, so the progress label set during the solve is
        // caught.
        Set<String> labels = AppDriver.solveLabels();
        AppDriver.click(R.id.solve_step1);
        AppDriver.waitFor(() -> MainActivity.viewFlipper.getDisplayedChild() == 7);
        assertTrue(labels.toString(), labels.contains("Solve..."));

        // The solve writes the needs line to ObjeciveSize.txt in the files directory, and the
        // limits model must hold that same line.
        String line = new String(Files.readAllBytes(new File(MainActivity.homeActivity.getFilesDir(), "ObjeciveSize.txt").toPath()));
        assertEquals(LoaderFragment.appData.limits.items.get(0), line);
        assertTrue(line.startsWith("1;Ali;male;-;30 y;175.0;70.0;1.0;16.0 - 35.0;"));
        assertEquals("Solve", solveLabel());
        String[] needs = needs();
        assertEquals(59, needs.length);
        // activity 1.75 and height 1.75 m give the man's energy; the ranges stand in their columns
        assertEquals("2933.86 - 2963.34", needs[55]);
        assertEquals("2.4 - 2.42", needs[9]);
        assertEquals("0.77 - 0.98", needs[37]);
        assertEquals("1500.0 - 2300.0", needs[19]);
        assertEquals("55.0 - 400.0", needs[57]);
        assertEquals("1", needs[58]);

        List<String> items = LoaderFragment.appData.nutrients.items;
        // The first food must have an amount, and the last must be marked X.
        assertFalse(items.get(0).startsWith("X;"));
        assertTrue(items.get(items.size() - 1).startsWith("X;"));
        assertMeetsEveryRange();

        TableLayout table = MainActivity.homeActivity.findViewById(R.id.resultTable);
        // The table has 57 rows. Row 10 is calcium, with its name, its range and, in column 3, its
        // total.
        assertEquals(57, table.getChildCount());
        TableRow calcium = (TableRow) table.getChildAt(10);
        assertEquals("Calcium", ((TextView) calcium.getChildAt(0)).getText().toString());
        assertEquals("1000.0 - 2500.0", ((TextView) calcium.getChildAt(1)).getText().toString());
        double total = Double.parseDouble(((TextView) calcium.getChildAt(3)).getText().toString());
        // The calcium total sits at the bottom of its range: never above 1000 and at most 6 under
        // it.
        assertTrue(total >= 1000 - 6 && total <= 1000);
    }

    @Test
    public void solveForAWomanAfterAManWithTheFirstStatus() {
        AppDriver.start();
        AppDriver.solve("Ali", false, "30", "175", "70");
        AppDriver.click(R.id.back_step3);
        Set<String> labels = AppDriver.solveLabels();
        AppDriver.solve("Amel", true, "25", "165", "60");
        assertTrue(labels.toString(), labels.contains("Solve..."));
        String[] needs = needs();
        // The woman's line must hold female in field 2 and None in field 3.
        assertEquals("female", needs[2]);
        assertEquals("None", needs[3]);
        assertEquals("2403.74 - 2427.89", needs[55]);
        assertMeetsEveryRange();
    }

    @Test
    public void needsFollowTheWomansStatusAndTheTeenageUpperLimit() {
        // The calculator is driven through its fields, without the app. A weight of 60 scales
        // per-kilogram amounts by 0.06, so 15 mg/kg gives a low end of 0.9.
        EnergyCalculator calculator = new EnergyCalculator();
        calculator.stage = 9;
        calculator.sex = 1;
        calculator.weight = 60;
        calculator.age = 25;
        // histidine per kg: 15 mg when pregnant (subgroup 3), 11 mg with no status (2)
        calculator.subgroup = 3;
        // [0][0] is the low end of histidine's range, and [1][0] below is isoleucine's.
        assertEquals(15 * 0.06, calculator.aminoAcidRanges()[0][0], 1e-6);
        calculator.subgroup = 2;
        assertEquals(11 * 0.06, calculator.aminoAcidRanges()[0][0], 1e-6);
        // isoleucine per kg: 24 mg when breastfeeding (6), also at 16
        calculator.age = 16;
        calculator.subgroup = 6;
        assertEquals(24 * 0.06, calculator.aminoAcidRanges()[1][0], 1e-6);
        assertEquals(10000.0, calculator.upperLimitRange()[1], 0);
    }

    @Test
    public void maximizeTakesEachFoodToTheTopOfItsRange() {
        AppDriver.start();
        MainActivity.solverFragment.maximizeSwitch.setChecked(true);
        AppDriver.solve("Ali", false, "30", "175", "70");
        assertMeetsEveryRange();
        String calcium = null;
        // An amount of 0.428 gives 583.3 × 0.428 × 10 ≈ 2496.5 mg of calcium, while 0.429 would
        // give about 2502.3 and pass the 2500 top.
        for (String item : LoaderFragment.appData.nutrients.items) {
            if (item.split(";")[1].equals("Calcium food")) {
                calcium = item.split(";")[0];
            }
        }
        // 2500 mg at 583.3 mg per 100 g
        assertEquals("0.428", calcium);
    }

    @Test
    public void inputChecksStopTheSolve() {
        AppDriver.start();
        AppDriver.fill("Ali", false, "30", "", "70");
        AppDriver.click(R.id.solve_step1);
        AppDriver.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Fill in the age, the height and the mass", ShadowToast.getTextOfLatestToast());

        ((TextView) MainActivity.homeActivity.findViewById(R.id.height_edit)).setText("15");
        AppDriver.click(R.id.solve_step1);
        // Each rejection adds one toast, so waiting on the count tells the new toast apart from
        // the last one.
        AppDriver.waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("The height is in centimetres (20 or more)", ShadowToast.getTextOfLatestToast());
        ((TextView) MainActivity.homeActivity.findViewById(R.id.height_edit)).setText("1,75");
        // A comma decimal in the height is refused with the same height message.
        AppDriver.click(R.id.solve_step1);
        AppDriver.waitFor(() -> ShadowToast.shownToastCount() == 3);
        assertEquals("The height is in centimetres (20 or more)", ShadowToast.getTextOfLatestToast());
        ((TextView) MainActivity.homeActivity.findViewById(R.id.height_edit)).setText("175");
        ((TextView) MainActivity.homeActivity.findViewById(R.id.mass_edit)).setText("70,5");
        // A comma in the mass gets the fill-in message instead.
        AppDriver.click(R.id.solve_step1);
        AppDriver.waitFor(() -> ShadowToast.shownToastCount() == 4);
        assertEquals("Fill in the age, the height and the mass", ShadowToast.getTextOfLatestToast());
        // None of the four tries leaves step 1 or writes the needs file.
        assertEquals(1, MainActivity.viewFlipper.getDisplayedChild());
        assertFalse(new File(MainActivity.homeActivity.getFilesDir(), "ObjeciveSize.txt").exists());
    }

    @Test
    public void failedSolveShowsNotSolvedAndStillOpensStep3() throws Exception {
        // a catalog whose calcium food may not pass 100 g cannot give the man his calcium
        Context context = RuntimeEnvironment.getApplication();
        // The edited catalog is written to the files directory before start, so DataLoader finds
        // the file present and loads it instead of copying the asset.
        String catalog = new String(context.getAssets().open("foods0.txt").readAllBytes(), StandardCharsets.UTF_8);
        // Only the calcium food's fifth field changes, from X to 0.1.
        catalog = catalog.replace("X;Calcium food;X;X;X;", "X;Calcium food;X;X;0.1;");
        Files.write(new File(context.getFilesDir(), "foods0.txt").toPath(), catalog.getBytes(StandardCharsets.UTF_8));
        AppDriver.start();
        AppDriver.solve("Ali", false, "30", "175", "70");
        // A failed solve still reaches step 3, shows a toast starting "Not solved: " and leaves
        // the first food marked X.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Not solved: "));
        assertTrue(LoaderFragment.appData.nutrients.items.get(0).startsWith("X;"));
        assertEquals("Solve", solveLabel());

        // at 18.5 years the energy range is one that the solver cannot read
        AppDriver.click(R.id.back_step3);
        AppDriver.solve("Ali", false, "18.5", "175", "70");
        // showedToast matches any toast shown so far, not only the latest.
        assertTrue(ShadowToast.showedToast("Not solved: empty String"));
    }
}
