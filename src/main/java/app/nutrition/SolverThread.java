/*
 * Plans a diet as a linear program over the shared LoaderFragment.appData.nutrients rows,
 * minimizing or maximizing total cost as the constructor flag chooses. It clears every row's food0
 * to "X" and collects candidate rows. It then adds a min/max constraint for each of 50 nutrients,
 * taken from the first limits row, plus per-food bounds, and solves with commons-math's
 * SimplexSolver over non-negative amounts. Foods with an amount above 0.01 are ranked by a score
 * and copied to the top of the list with their amount in food0, and their original rows are
 * removed. All of this runs on this thread against the shared lists; the UI is reached only
 * through runOnUiThread.
 */
package app.nutrition;

import android.app.Activity;

import com.food.med.Home;
import com.food.med.MainActivity;

import app.util.UiRunnable;
import app.message.ErrorNotifier;
import app.food.FoodRecord;

import java.util.ArrayList;

import org.apache.commons.math3.optim.MaxIter;
import org.apache.commons.math3.optim.linear.LinearConstraint;
import org.apache.commons.math3.optim.linear.LinearConstraintSet;
import org.apache.commons.math3.optim.linear.LinearObjectiveFunction;
import org.apache.commons.math3.optim.linear.NonNegativeConstraint;
import org.apache.commons.math3.optim.linear.Relationship;
import org.apache.commons.math3.optim.linear.SimplexSolver;
import org.apache.commons.math3.optim.nonlinear.scalar.GoalType;

public final class SolverThread extends Thread {
    public final boolean minimize;

    public SolverThread(final boolean z) {
        this.minimize = z;
    }

    public final void run() {
        // Stays false while the solve runs and is set back to true after the try, whether the
        // solve succeeded or an exception was caught.
        Home.permissionAsked = false;
        // The try takes in the reading of the catalog and the needs too, so a value that doesn't
        // parse is reported like a failed solve.
        try {
        // Resets food0 to "X" in every row first, so amounts from an earlier solve are cleared and
        // only rows later marked "-1" get removed.
        for (int i = 0; i < LoaderFragment.appData.nutrients.items.size(); i++) {
            LoaderFragment.appData.nutrients.raw = LoaderFragment.appData.nutrients.items.get(i);
            LoaderFragment.appData.nutrients.load();
            LoaderFragment.appData.nutrients.food0 = "X";
            LoaderFragment.appData.nutrients.save();
            LoaderFragment.appData.nutrients.items.set(i, LoaderFragment.appData.nutrients.raw);
        }
        final FoodRecord entry = new FoodRecord();
        for (int i2 = 0; i2 < LoaderFragment.appData.nutrients.items.size(); i2++) {
            LoaderFragment.appData.nutrients.raw = LoaderFragment.appData.nutrients.items.get(i2);
            LoaderFragment.appData.nutrients.load();
            double parseNumber = -1.0;
            if (!LoaderFragment.appData.nutrients.food3.trim().equals("X")) {
                parseNumber = NumberParser.parseDecimal(LoaderFragment.appData.nutrients.food3.trim());
            }
            // A row is left out only when food3 lies in (0, 0.001]; "X" (read as -1), zero and
            // negative values all keep it. The row's list index is appended as a last field so the
            // row can be found again after the list changes.
            if (parseNumber > 0.001 || parseNumber <= 0.0) {
                entry.items.add(LoaderFragment.appData.nutrients.raw + ";" + i2);
            }
        }
        // One LP variable per candidate, in collection order; costs[k] is candidate k's part5, and
        // the objective has no constant term.
        final int size = entry.items.size();
        final double[] costs = new double[size];
        for (int i3 = 0; i3 < entry.items.size(); i3++) {
            entry.raw = (String) entry.items.get(i3);
            entry.parseFields();
            costs[i3] = NumberParser.parseDecimal(entry.part5);
        }
        final LinearObjectiveFunction objective = new LinearObjectiveFunction(costs, 0);
        final ArrayList constraints = new ArrayList();
        // Nutrient i4 takes each food's coefficient from candidate field i4 + 10 and its range
        // from limits field i4 + 8, so nutrient 0 reads fields 10 and 8. A range "2.5-10" gives
        // 2.5 ≤ Σ coefficient·x ≤ 10.
        for (int i4 = 0; i4 < 50; i4++) {
            // Only details row 0 is used, so an empty details list throws
            // IndexOutOfBoundsException here, which the catch below reports.
            LoaderFragment.appData.limits.raw = LoaderFragment.appData.limits.items.get(0);
            final String[] limits = LoaderFragment.appData.limits.raw.split(";");
            final double[] coefficients = new double[size];
            for (int i5 = 0; i5 < entry.items.size(); i5++) {
                coefficients[i5] = NumberParser.parseDecimal((entry.raw = (String) entry.items.get(i5)).split(";")[i4 + 10]);
            }
            // bounds taken from the "min-max" range of each nutrient
            constraints.add(new LinearConstraint(coefficients, Relationship.GEQ, NumberParser.parseDecimal(limits[i4 + 8].split("-")[0])));
            constraints.add(new LinearConstraint(coefficients, Relationship.LEQ, NumberParser.parseDecimal(limits[i4 + 8].split("-")[1])));
        }
        // Per-food bounds use a unit vector on that food's variable: part2 gives a minimum, part3
        // an exact amount and part4 a maximum. Each is multiplied by 10 and skipped when "X".
        // Since food0 later reports x / 10 in kg, a part2 of "1.5" means x ≥ 15, or at least 1.5
        // kg.
        for (int i6 = 0; i6 < entry.items.size(); i6++) {
            final double[] array = new double[size];
            entry.raw = (String) entry.items.get(i6);
            entry.parseFields();
            array[i6] = 1.0d;
            if (!entry.part2.trim().equals("X")) {
                constraints.add(new LinearConstraint(array, Relationship.GEQ, NumberParser.parseDecimal(entry.part2) * 10.0d));
            }
            if (!entry.part3.trim().equals("X")) {
                constraints.add(new LinearConstraint(array, Relationship.EQ, NumberParser.parseDecimal(entry.part3) * 10.0d));
            }
            if (!entry.part4.trim().equals("X")) {
                constraints.add(new LinearConstraint(array, Relationship.LEQ, NumberParser.parseDecimal(entry.part4) * 10.0d));
            }
        }
            // Variables are held non-negative; an infeasible or unbounded problem makes optimize
            // throw, and the catch reports it.
            final double[] array2 = new SimplexSolver().optimize(MaxIter.unlimited(), objective, new LinearConstraintSet(constraints), this.minimize ? GoalType.MINIMIZE : GoalType.MAXIMIZE, new NonNegativeConstraint(true)).getPoint();
            final double[] array3 = (array2 == null) ? null : ((double[]) array2.clone());
            final ArrayList arrayList3 = new ArrayList();
            final ArrayList arrayList4 = new ArrayList();
            final ArrayList arrayList5 = new ArrayList();
            for (int i7 = 0; i7 < array3.length; i7++) {
                if (array3[i7] > 0.01d) {
                    entry.raw = (String) entry.items.get(i7);
                    entry.parseFields();
                    LoaderFragment.appData.limits.raw = LoaderFragment.appData.limits.items.get(0);
                    LoaderFragment.appData.limits.parseFields();
                    // Each n is the food's amount times one of its fields, divided by the upper
                    // end of a limits range; entry field k always pairs with limits field k − 2.
                    // Some carry a fixed weight: 0.6 for n, 11/18 for n2, 14/25 for n3, 7/13 for
                    // n4 and 8/9 for n8.
                    final double n = ((array3[i7] * Double.valueOf(entry.part10)) / Double.valueOf(LoaderFragment.appData.limits.part8.split("-")[1])) * 0.6d;
                    final double n2 = ((array3[i7] * Double.valueOf(entry.part11)) / Double.valueOf(LoaderFragment.appData.limits.part9.split("-")[1])) * 11.0d / 18.0d;
                    final double n3 = ((array3[i7] * Double.valueOf(entry.part13)) / Double.valueOf(LoaderFragment.appData.limits.part11.split("-")[1])) * 14.0d / 25.0d;
                    final double n4 = ((array3[i7] * Double.valueOf(entry.part14)) / Double.valueOf(LoaderFragment.appData.limits.part12.split("-")[1])) * 7.0d / 13.0d;
                    final double n5 = array3[i7] * Double.valueOf(entry.part27) / Double.valueOf(LoaderFragment.appData.limits.part25.split("-")[1]);
                    final double n6 = array3[i7] * Double.valueOf(entry.part29) / Double.valueOf(LoaderFragment.appData.limits.part27.split("-")[1]);
                    final double n7 = array3[i7] * Double.valueOf(entry.part30) / Double.valueOf(LoaderFragment.appData.limits.part28.split("-")[1]);
                    final double n8 = ((array3[i7] * Double.valueOf(entry.part34)) / Double.valueOf(LoaderFragment.appData.limits.part32.split("-")[1])) * 8.0d / 9.0d;
                    final double n9 = array3[i7] * Double.valueOf(entry.part17) / Double.valueOf(LoaderFragment.appData.limits.part15.split("-")[1]);
                    final double n10 = array3[i7] * Double.valueOf(entry.part23) / Double.valueOf(LoaderFragment.appData.limits.part21.split("-")[1]);
                    final double n11 = array3[i7] * Double.valueOf(entry.part16) / Double.valueOf(LoaderFragment.appData.limits.part14.split("-")[1]);
                    // each part is left-padded with zeros to three digits
                    final int scaled1 = (int) Math.floor((n + n2 + n3) * 100.0);
                    final String padded1 = "000".substring(0, 3 - ("" + scaled1).length()) + scaled1;
                    final int scaled2 = (int) Math.floor((n5 + n6) * 100.0);
                    final String padded2 = "000".substring(0, 3 - ("" + scaled2).length()) + scaled2;
                    final int scaled3 = (int) Math.floor((n9 + n10) * 100.0);
                    final String padded3 = "000".substring(0, 3 - ("" + scaled3).length()) + scaled3;
                    final String string = padded1 + padded2 + padded3;
                    final int scaled4 = (int) Math.floor(n4 * 100.0);
                    final String padded4 = "000".substring(0, 3 - ("" + scaled4).length()) + scaled4;
                    final int scaled5 = (int) Math.floor((n7 + n8) * 100.0);
                    final String padded5 = "000".substring(0, 3 - ("" + scaled5).length()) + scaled5;
                    final int scaled6 = (int) Math.floor(n11 * 100.0);
                    final String padded6 = "000".substring(0, 3 - ("" + scaled6).length()) + scaled6;
                    final String string2 = padded4 + padded5 + padded6;
                    // The score is the first nine-digit number minus the second, which is built
                    // the same way from n4, n7 + n8 and n11.
                    final int difference = Integer.valueOf(string).intValue() - Integer.valueOf(string2).intValue();
                    // The three lists stay index-aligned: part60 (used below as the row's original
                    // position), the solved amount, and the score.
                    arrayList3.add(Integer.valueOf(NumberParser.parseInteger(entry.part60)));
                    arrayList4.add(Double.valueOf(array3[i7]));
                    arrayList5.add(Integer.valueOf(difference));
                }
            }
            // Copied before sorting, so arrayList6 keeps the indices in collection order for the
            // removal step.
            final ArrayList arrayList6 = new ArrayList();
            for (int i8 = 0; i8 < arrayList3.size(); i8++) {
                arrayList6.add((java.lang.Integer) arrayList3.get(i8));
            }
            // Exchange sort into descending score order. Every swap moves all three lists
            // together, so index, amount and score stay paired.
            for (int i9 = 0; i9 < arrayList4.size(); i9++) {
                for (int j = i9; j < arrayList4.size(); j++) {
                    if ((int)arrayList5.get(j) > (int)arrayList5.get(i9)) {
                        final int intValue = (int)arrayList5.get(i9);
                        arrayList5.set(i9, arrayList5.get(j));
                        arrayList5.set(j, Integer.valueOf(intValue));
                        final double doubleValue = (double)arrayList4.get(i9);
                        arrayList4.set(i9, (java.lang.Double)arrayList4.get(j));
                        arrayList4.set(j, Double.valueOf(doubleValue));
                        final int intValue2 = (int)arrayList3.get(i9);
                        arrayList3.set(i9, (java.lang.Integer)arrayList3.get(j));
                        arrayList3.set(j, Integer.valueOf(intValue2));
                    }
                }
            }
            final ArrayList arrayList7 = new ArrayList();
            for (int i10 = 0; i10 < arrayList3.size(); i10++) {
                LoaderFragment.appData.nutrients.raw = LoaderFragment.appData.nutrients.items.get((Integer) arrayList3.get(i10));
                LoaderFragment.appData.nutrients.load();
                // The amount is reported as x / 10 truncated to three decimals: x = 25.378 gives
                // floor(2537.8) / 1000 = 2.537.
                LoaderFragment.appData.nutrients.food0 = "" + Math.floor((double)arrayList4.get(i10) * 100.0) / 1000.0;
                LoaderFragment.appData.nutrients.save();
                arrayList7.add(LoaderFragment.appData.nutrients.raw);
            }
            String summary = "";
            for (int i11 = 0; i11 < arrayList7.size(); i11++) {
                // Inserting at 0 from the last copy backwards leaves the copies at index 0 onward
                // in ranked order.
                LoaderFragment.appData.nutrients.items.add(0, (String) arrayList7.get(arrayList7.size() - 1 - i11));
                LoaderFragment.appData.nutrients.raw = LoaderFragment.appData.nutrients.items.get(0);
                LoaderFragment.appData.nutrients.load();
                summary = summary + LoaderFragment.appData.nutrients.food0 + " kg  of " + LoaderFragment.appData.nutrients.food1 + "\n";
            }
            for (int i12 = 0; i12 < arrayList6.size(); i12++) {
                // Each original row has moved down by the number of inserted copies. With three
                // copies, rows once at 4, 7 and 9 now sit at 7, 10 and 12. They get food3 "0" and
                // food0 "-1" as the removal mark.
                LoaderFragment.appData.nutrients.raw = LoaderFragment.appData.nutrients.items.get((int) arrayList6.get(i12) + arrayList6.size());
                LoaderFragment.appData.nutrients.load();
                LoaderFragment.appData.nutrients.food3 = "0";
                LoaderFragment.appData.nutrients.food0 = "-1";
                LoaderFragment.appData.nutrients.save();
                LoaderFragment.appData.nutrients.items.set((int) arrayList6.get(i12) + arrayList6.size(), LoaderFragment.appData.nutrients.raw);
            }
            // Only marked rows hold "-1": the reset set every other original row's food0 to "X",
            // and the copies hold positive amounts. After a removal the scan restarts, and the
            // loop increment resumes it at index 1.
            for (int i13 = 0; i13 < LoaderFragment.appData.nutrients.items.size(); i13++) {
                LoaderFragment.appData.nutrients.raw = LoaderFragment.appData.nutrients.items.get(i13);
                LoaderFragment.appData.nutrients.load();
                if (LoaderFragment.appData.nutrients.food0.equals("-1")) {
                    LoaderFragment.appData.nutrients.items.remove(i13);
                    i13 = 0;
                }
            }
            // Results go to the UI thread through action 9. Failures show the message with
            // notSolvedText prepended, through action 7.
            MainActivity.homeActivity.runOnUiThread(new UiRunnable(9, this));
        } catch (final Exception ex) {
            final Activity homeActivity = MainActivity.homeActivity;
            final String message = MainActivity.homeActivity.notSolvedText + ex.getMessage();
            homeActivity.getClass();
            homeActivity.runOnUiThread(new ErrorNotifier(homeActivity, 7, message));
        }
        Home.permissionAsked = true;
    }
}
