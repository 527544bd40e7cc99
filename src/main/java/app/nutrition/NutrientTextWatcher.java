/*
 * Writes an edited limit back into the shared limits row once the text reads as a lower and a
 * higher number joined by a dash, such as 2-5. Text such as 5-2, 3-3 or abc changes nothing, and
 * no error is shown.
 */
package app.nutrition;

import android.text.Editable;
import android.text.TextWatcher;

public final class NutrientTextWatcher implements TextWatcher {
    public final int position;

    public NutrientTextWatcher(int position) {
        this.position = position;

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        String nutrientLimit = s.toString();

        try {

            double minimum = Double.valueOf(nutrientLimit.split("-")[0]);
            double maximum = Double.valueOf(nutrientLimit.split("-")[1]);

            // Equal bounds are rejected here, although parseSolution accepts them.
            if (minimum < maximum) {

                String newNutrientsLimit = "";
                String current = LoaderFragment.appData.limits.items.get(0);

                String[] nutrients = current.split(";");

                // refreshTable fills the limit column from the row with its first separator
                // removed, so view row position shows raw field position+1: position 7 rewrites
                // field 8. Rows up to 6 are blanked in the table and never written back.
                if (position>6){

                    for (int j = 0; j < nutrients.length; j++) {



                        newNutrientsLimit = newNutrientsLimit  + (j == (1 + position ) ? nutrientLimit  : nutrients[j]) + ";";
                    }

                    // Drops the trailing separator added by the loop.
                    LoaderFragment.appData.limits.items.set(0, newNutrientsLimit.substring(0 , newNutrientsLimit.length() -1));
                }
            }
        }catch (Exception ignored){}
    }
}
