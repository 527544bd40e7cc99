package app.nutrition;

import android.app.Activity;

import com.food.med.Home;
import com.food.med.MainActivity;

import a.UiRunnable;
import l.ErrorNotifier;
import app.food.FoodRecord;

import java.util.ArrayList;

/**
 * Background worker that builds a linear program from the catalog rows and the first details row,
 * solves it, and rewrites the catalog with the chosen amounts at the top.
 */
public final class SolverThread extends Thread {
    public final boolean minimize;

    /**
     * The flag selects MINIMIZE when true and MAXIMIZE when false for the solver call.
     */
    public SolverThread(final boolean z) {
        this.minimize = z;
    }

    public final void run() {
        System.currentTimeMillis();
        // Network use stays off while the solver runs and is switched back on at the end, also
        // when the solve throws.
        Home.enableNetwork = false;
        // Every catalog row first gets food0 set to "X", so amounts left over from an earlier run
        // don't survive into this one.
        for (int i = 0; i < DataHolder.instance.catalogModel.rows.size(); i++) {
            DataHolder.instance.catalogModel.currentItem = (String) DataHolder.instance.catalogModel.rows.get(i);
            DataHolder.instance.catalogModel.hold();
            DataHolder.instance.catalogModel.food0 = "X";
            DataHolder.instance.catalogModel.propagate();
            DataHolder.instance.catalogModel.rows.set(i, DataHolder.instance.catalogModel.currentItem);
        }
        final FoodRecord entry = new FoodRecord();
        for (int i2 = 0; i2 < DataHolder.instance.catalogModel.rows.size(); i2++) {
            DataHolder.instance.catalogModel.currentItem = (String) DataHolder.instance.catalogModel.rows.get(i2);
            DataHolder.instance.catalogModel.hold();
            // A food3 of "X" leaves the value at -1, which the next test accepts, so unbounded
            // rows are always included.
            double parseNumber = -1.0;
            if (!DataHolder.instance.catalogModel.food3.trim().equals("X")) {
                parseNumber = NumberParser.parseNumber(DataHolder.instance.catalogModel.food3.trim());
            }
            // Rows whose food3 lies in (0, 0.001] are dropped. Zero, negative or "X" values are
            // kept. Each kept row gets its original catalog index appended after a ';'.
            if (parseNumber > 0.001 || parseNumber <= 0.0) {
                entry.data.add(DataHolder.instance.catalogModel.currentItem + ";" + i2);
            }
        }
        // Variable count equals the number of kept rows, and every coefficient array below has
        // this length.
        final int size = entry.data.size();
        final double[] decimal = new double[size];
        for (int i3 = 0; i3 < entry.data.size(); i3++) {
            entry.entryText = (String) entry.data.get(i3);
            entry.parseFields();
            decimal[i3] = NumberParser.parseDecimal(entry.field5);
        }
        final f3.c_2 objective = new f3.c_2(decimal);
        final ArrayList arrayList2 = new ArrayList();
        // There are 50 nutrient constraints. Nutrient i4 reads its per-food coefficient from
        // column i4+10 of each kept row and its "min-max" range from column i4+8 of the first
        // details row.
        for (int i4 = 0; i4 < 50; i4++) {
            // Only details row 0 is used, so an empty details list throws
            // IndexOutOfBoundsException here, which the try below does not catch.
            DataHolder.instance.detailsModel.currentItem = (String) DataHolder.instance.detailsModel.rows.get(0);
            final String[] split = DataHolder.instance.detailsModel.currentItem.split(";");
            final double[] decimal2 = new double[size];
            for (int i5 = 0; i5 < entry.data.size(); i5++) {
                decimal2[i5] = NumberParser.parseDecimal((entry.entryText = (String) entry.data.get(i5)).split(";")[i4 + 10]);
            }
            // bounds taken from the "min-max" range of each nutrient
            arrayList2.add(new f3.a_2(decimal2, 3, NumberParser.parseDecimal(split[i4 + 8].split("-")[0])));
            arrayList2.add(new f3.a_2(decimal2, 2, NumberParser.parseDecimal(split[i4 + 8].split("-")[1])));
        }
        // Each food gets a unit vector with 1.0 at its own position, so field2, field3 and field4
        // bound that single variable. Each limit is multiplied by 10, so a value of 0.5 becomes
        // 5.0. An "X" adds no bound.
        for (int i6 = 0; i6 < entry.data.size(); i6++) {
            final double[] array = new double[size];
            entry.entryText = (String) entry.data.get(i6);
            entry.parseFields();
            array[i6] = 1.0d;
            if (!entry.field2.trim().equals("X")) {
                arrayList2.add(new f3.a_2(array, 3, NumberParser.parseDecimal(entry.field2) * 10.0d));
            }
            if (!entry.field3.trim().equals("X")) {
                arrayList2.add(new f3.a_2(array, 1, NumberParser.parseDecimal(entry.field3) * 10.0d));
            }
            if (!entry.field4.trim().equals("X")) {
                arrayList2.add(new f3.a_2(array, 2, NumberParser.parseDecimal(entry.field4) * 10.0d));
            }
        }
        try {
            final double[] array2 = (double[]) new f3.h_2().b(new e3.b_2(), objective, new f3.b_2(arrayList2), this.minimize ? g3.a_2.MINIMIZE : g3.a_2.MAXIMIZE, new f3.f_2()).a;
            // The solver result is copied. A null result makes array3.length throw, and the catch
            // below reports it.
            final double[] array3 = (array2 == null) ? null : ((double[]) array2.clone());
            final ArrayList arrayList3 = new ArrayList();
            final ArrayList arrayList4 = new ArrayList();
            final ArrayList arrayList5 = new ArrayList();
            for (int i7 = 0; i7 < array3.length; i7++) {
                // Amounts of 0.01 or less count as zero and leave the food out of the result.
                if (array3[i7] > 0.01d) {
                    entry.entryText = (String) entry.data.get(i7);
                    entry.parseFields();
                    DataHolder.instance.detailsModel.currentItem = (String) DataHolder.instance.detailsModel.rows.get(0);
                    DataHolder.instance.detailsModel.parseFields();
                    // Each ratio divides the food's amount of a nutrient by the upper end of the
                    // matching details range, then scales it by a fixed factor.
                    final double n = ((array3[i7] * Double.valueOf(entry.field10)) / Double.valueOf(DataHolder.instance.detailsModel.field9.split("-")[1])) * 0.6d;
                    final double n2 = ((array3[i7] * Double.valueOf(entry.field11)) / Double.valueOf(DataHolder.instance.detailsModel.field10.split("-")[1])) * 11.0d / 18.0d;
                    final double n3 = ((array3[i7] * Double.valueOf(entry.field13)) / Double.valueOf(DataHolder.instance.detailsModel.field12.split("-")[1])) * 14.0d / 25.0d;
                    final double n4 = ((array3[i7] * Double.valueOf(entry.field14)) / Double.valueOf(DataHolder.instance.detailsModel.field13.split("-")[1])) * 7.0d / 13.0d;
                    final double n5 = array3[i7] * Double.valueOf(entry.field27) / Double.valueOf(DataHolder.instance.detailsModel.field10.split("-")[1]);
                    final double n6 = array3[i7] * Double.valueOf(entry.field29) / Double.valueOf(DataHolder.instance.detailsModel.field28.split("-")[1]);
                    final double n7 = array3[i7] * Double.valueOf(entry.field30) / Double.valueOf(DataHolder.instance.detailsModel.field29.split("-")[1]);
                    final double n8 = ((array3[i7] * Double.valueOf(entry.field34)) / Double.valueOf(DataHolder.instance.detailsModel.field33.split("-")[1])) * 8.0d / 9.0d;
                    final double n9 = array3[i7] * Double.valueOf(entry.field17) / Double.valueOf(DataHolder.instance.detailsModel.field16.split("-")[1]);
                    final double n10 = array3[i7] * Double.valueOf(entry.field23) / Double.valueOf(DataHolder.instance.detailsModel.field22.split("-")[1]);
                    final double n11 = array3[i7] * Double.valueOf(entry.field16) / Double.valueOf(DataHolder.instance.detailsModel.field15.split("-")[1]);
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
                    // The sort key is the first nine-digit group minus the second, so for example
                    // "010020030" minus "005005005" gives 5015025.
                    final int difference = Integer.valueOf(string).intValue() - Integer.valueOf(string2).intValue();
                    arrayList3.add(Integer.valueOf(NumberParser.parseInteger(entry.field60)));
                    arrayList4.add(Double.valueOf(array3[i7]));
                    arrayList5.add(Integer.valueOf(difference));
                }
            }
            final ArrayList arrayList6 = new ArrayList();
            for (int i8 = 0; i8 < arrayList3.size(); i8++) {
                // The original catalog indices are saved before the sort reorders arrayList3,
                // because the removal marks below need the unsorted order.
                arrayList6.add((java.lang.Integer) arrayList3.get(i8));
            }
            // This selection-style swap sorts descending by difference and moves amount and index
            // in step, so all three lists stay aligned.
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
                DataHolder.instance.catalogModel.currentItem = (String) DataHolder.instance.catalogModel.rows.get((Integer) arrayList3.get(i10));
                DataHolder.instance.catalogModel.hold();
                // food0 is shown in kg as floor(x*100)/1000, so x = 2.345 gives 0.234.
                DataHolder.instance.catalogModel.food0 = "" + Math.floor((double)arrayList4.get(i10) * 100.0) / 1000.0;
                DataHolder.instance.catalogModel.propagate();
                arrayList7.add(DataHolder.instance.catalogModel.currentItem);
            }
            String summary = "";
            for (int i11 = 0; i11 < arrayList7.size(); i11++) {
                // Inserting from the last entry backwards leaves the new rows at the top in sorted
                // order, with the highest difference first.
                DataHolder.instance.catalogModel.rows.add(0, (String) arrayList7.get(arrayList7.size() - 1 - i11));
                DataHolder.instance.catalogModel.currentItem = (String) DataHolder.instance.catalogModel.rows.get(0);
                DataHolder.instance.catalogModel.hold();
                summary = summary + DataHolder.instance.catalogModel.food0 + " kg  of " + DataHolder.instance.catalogModel.food1 + "\n";
            }
            for (int i12 = 0; i12 < arrayList6.size(); i12++) {
                // Original rows have moved down by the number of inserted rows, so each index is
                // offset by that count. The copies are then marked with food0 "-1" for removal.
                DataHolder.instance.catalogModel.currentItem = (String) DataHolder.instance.catalogModel.rows.get((int) arrayList6.get(i12) + arrayList6.size());
                DataHolder.instance.catalogModel.hold();
                DataHolder.instance.catalogModel.food3 = "0";
                DataHolder.instance.catalogModel.food0 = "-1";
                DataHolder.instance.catalogModel.propagate();
                DataHolder.instance.catalogModel.rows.set((int) arrayList6.get(i12) + arrayList6.size(), DataHolder.instance.catalogModel.currentItem);
            }
            for (int i13 = 0; i13 < DataHolder.instance.catalogModel.rows.size(); i13++) {
                DataHolder.instance.catalogModel.currentItem = (String) DataHolder.instance.catalogModel.rows.get(i13);
                DataHolder.instance.catalogModel.hold();
                // After a removal the scan restarts at index 0, which means row 0 itself is not
                // checked again on that pass.
                if (DataHolder.instance.catalogModel.food0.equals("-1")) {
                    DataHolder.instance.catalogModel.rows.remove(i13);
                    i13 = 0;
                }
            }
            // Results go to the UI thread through action 9. Failures show the message with
            // errorPrefix prepended, through action 7.
            MainActivity.instance.runOnUiThread(new UiRunnable(9, this));
        } catch (final Exception ex) {
            final Activity homeActivity = MainActivity.instance;
            final String message = MainActivity.instance.errorPrefix + ex.getMessage();
            homeActivity.getClass();
            homeActivity.runOnUiThread(new ErrorNotifier(homeActivity, 7, message));
        }
        Home.enableNetwork = true;
        System.currentTimeMillis();
    }
}
