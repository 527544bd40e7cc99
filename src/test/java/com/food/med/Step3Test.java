/*
 * Robolectric tests of the step-3 result screen. Before each test the app is started and
 * AppDriver.solve runs with one fixed set of inputs. The tests then page through the result table
 * and edit its cells, checking that edits write into the shared LoaderFragment.appData strings:
 * catalog rows in nutrients.items and the needs line in limits.items' first entry, both
 * semicolon-separated. They also copy the report out, paste it back, and check that each bad paste
 * is refused with a toast and leaves both lists unchanged.
 */
package com.food.med;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Switch;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.nutrition.LoaderFragment;

@RunWith(RobolectricTestRunner.class)
public class Step3Test {

    @Before
    public void solveForAMan() {
        AppDriver.start();
        // Every test starts from this solved state; only the maximize test solves again.
        AppDriver.solve("Ali", false, "30", "175", "70");
    }

    /** The text of a cell of the result table: column 0 labels, 1 limits, 2 the row, 3 totals. */
    private static TextView cell(int row, int column) {
        // The table is looked up on each call, so the cell read comes from the rows as they are
        // after paging.
        TableLayout table = MainActivity.homeActivity.findViewById(R.id.resultTable);
        return (TextView) ((TableRow) table.getChildAt(row)).getChildAt(column);
    }

    private static String item(int index) {
        // Field 1 of a catalog row is the name shown in column 2, and field 0 is the quantity that
        // copy light prints before "kg de".
        return LoaderFragment.appData.nutrients.items.get(index);
    }

    private static String needs() {
        return LoaderFragment.appData.limits.items.get(0);
    }

    private static void paste(String text) {
        ClipboardManager clipboard = (ClipboardManager) MainActivity.homeActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The paste button reads the report from the system clipboard, so the text is put there
        // first.
        clipboard.setPrimaryClip(ClipData.newPlainText("report", text));
        AppDriver.click(R.id.paste_solution);
    }

    private static String report() {
        // The report exactly as the app copies it out.
        AppDriver.click(R.id.copy_solution);
        return AppDriver.clipboard();
    }

    @Test
    public void leftAndRightPageThroughTheRowsWithinThem() {
        // Table row 6 is a header row, with "Limits" in column 1 and "Total" in column 3.
        assertEquals("Limits", cell(6, 1).getText().toString());
        assertEquals("Total", cell(6, 3).getText().toString());
        assertEquals(item(0).split(";")[1], cell(0, 2).getText().toString());
        // Left on page 0 stays at 0 and does not wrap to the end.
        AppDriver.click(R.id.left2);
        assertEquals(0, MainActivity.solverFragment.page);
        AppDriver.click(R.id.right2);
        assertEquals(1, MainActivity.solverFragment.page);
        assertEquals(item(1).split(";")[1], cell(0, 2).getText().toString());

        int last = LoaderFragment.appData.nutrients.items.size() - 1;
        // Right from the last page stays on the last page, so paging stops at both ends.
        MainActivity.solverFragment.page = last;
        AppDriver.click(R.id.right2);
        assertEquals(last, MainActivity.solverFragment.page);
        assertEquals(item(last).split(";")[1], cell(0, 2).getText().toString());
    }

    @Test
    public void editingCellsChangesTheNeedsLineAndTheCatalogRow() {
        // view row 10 is calcium, the needs line's field 11
        cell(10, 1).setText("900.0-2600.0");
        // A range typed in order goes into field 11 of the needs line as typed.
        assertEquals("900.0-2600.0", needs().split(";")[11]);
        // Typed in reverse, 2600.0-900.0 is stored as 900.0-2600.0, with the lower bound put
        // first.
        cell(10, 1).setText("2600.0-900.0");
        assertEquals("900.0-2600.0", needs().split(";")[11]);

        // A name typed on page 0 goes straight into field 1 of catalog row 0.
        cell(0, 2).setText("Lentils");
        assertEquals("Lentils", item(0).split(";")[1]);
    }

    @Test
    public void clearedCellsKeepTheRowWholeAndAreRefused() {
        // view row 56 is the row's last field, food59
        cell(56, 2).setText("");
        // The cleared field stays in the row, left empty, so the row ends in ";". After "5" is
        // typed in, split gives all 60 fields again.
        assertTrue(item(0).endsWith(";"));
        AppDriver.click(R.id.left2);
        AppDriver.click(R.id.copy_light);
        // Despite the empty field, copy light still begins with row 0 as "<field 0>kg de <field
        // 1>".
        assertTrue(AppDriver.clipboard().startsWith(item(0).split(";")[0] + "kg de "));
        cell(56, 2).setText("5");
        assertTrue(item(0).endsWith(";5"));
        assertEquals(60, item(0).split(";").length);

        // a cleared nutrient cell of a chosen food is refused when the table is built again
        cell(12, 2).setText("");
        AppDriver.click(R.id.right2);
        // A blank nutrient field is refused, while the blank last field above still let copy light
        // work.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Accepts a number only"));
    }

    @Test
    public void copyPutsTheWholeReportAndCopyLightTheChosenFoods() {
        String report = report();
        String[] lines = report.split("\n");
        assertEquals(4 + LoaderFragment.appData.nutrients.items.size(), lines.length);
        // The clipboard holds exactly what buildReport returns.
        assertEquals(MainActivity.solverFragment.buildReport(), report);

        AppDriver.click(R.id.copy_light);
        String[] foods = AppDriver.clipboard().split("\n");
        assertTrue(foods.length > 1 && foods.length < 50);
        String[] first = item(0).split(";");
        // Copy light lists each chosen food as "<field 0>kg de <field 1>"; a row "0.5;Lentils;..."
        // would give "0.5kg de Lentils".
        assertEquals(first[0] + "kg de " + first[1], foods[0]);
    }

    @Test
    public void pasteReadsAReportBack() {
        // Copied, because paste may replace the list that is compared afterwards.
        ArrayList<String> items = new ArrayList<>(LoaderFragment.appData.nutrients.items);
        String report = report();
        // Only the needs range differs in the pasted report: 16.0 - 35.0 becomes 17.0 - 34.0.
        paste(report.replace("16.0 - 35.0", "17.0 - 34.0"));
        assertTrue(needs().contains(";17.0 - 34.0;"));
        // Catalog rows pasted back unchanged leave the list equal to the copy.
        assertEquals(items, LoaderFragment.appData.nutrients.items);
    }

    @Test
    public void pasteRefusesABadReportAndChangesNothing() {
        ArrayList<String> items = new ArrayList<>(LoaderFragment.appData.nutrients.items);
        String needs = needs();
        String report = report();
        String[] lines = report.split("\n");
        String food = lines[4];

        paste("a\nb");
        // Two lines are too few for a report.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Not sufficient lines number"));
        paste(report.replace(food, food.substring(food.indexOf(';') + 1)));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Error at line:4 colum:2;\nUncorrect number of colums"));
        String[] fields = food.split(";");
        // Field 2 takes a number or an X, so plain text there is refused.
        fields[2] = "abc";
        paste(report.replace(food, String.join(";", fields)));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Accepts a number or an X only"));
        fields = food.split(";");
        // Field 12 takes numbers only; an X would not pass here.
        fields[12] = "abc";
        paste(report.replace(food, String.join(";", fields)));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Accepts a number only"));
        // A reversed range is refused on paste, though a reversed range typed into a cell is
        // swapped instead.
        paste(report.replace("16.0 - 35.0", "35.0 - 16.0"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("The inferior then the superior limit"));
        paste(report.replace("16.0 - 35.0", "16.0"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Accepts 2 numbers separate by a - only"));

        // Both lists are exactly as they were before the refused pastes.
        assertEquals(items, LoaderFragment.appData.nutrients.items);
        assertEquals(needs, needs());
    }

    @Test
    public void maximizeSwitchLabelAndResolve() {
        Switch maximize = MainActivity.homeActivity.findViewById(R.id.step3_maximize);
        // The label turns to "max" some time after the click, so the test waits for it before
        // checking the switch.
        AppDriver.click(R.id.step3_maximize);
        AppDriver.waitFor(() -> maximize.getText().toString().equals("max"));
        assertTrue(maximize.isChecked());

        AppDriver.click(R.id.resolve);
        // the table shows the new totals once the solve is over: calcium at the top of its range
        AppDriver.waitFor(() -> Double.parseDouble(cell(10, 3).getText().toString()) > 2490);
        // The calcium food's catalog row now holds 0.428 in field 0.
        assertTrue(LoaderFragment.appData.nutrients.items.stream().anyMatch(i -> i.startsWith("0.428;Calcium food;")));
        // Resolve is enabled again once the solve has finished.
        assertTrue(MainActivity.homeActivity.findViewById(R.id.resolve).isEnabled());

        AppDriver.click(R.id.step3_maximize);
        // A second click turns the label back to "min".
        AppDriver.waitFor(() -> maximize.getText().toString().equals("min"));
    }

    @Test
    public void backShowsStep1() {
        // Back from step 3 shows the step-1 screen, flipper child 1.
        AppDriver.click(R.id.back_step3);
        assertEquals(1, MainActivity.viewFlipper.getDisplayedChild());
    }
}
