/*
 * Writes an edited value back into one ;-separated row of the shared nutrients list on every text
 * change; the other two callbacks do nothing.
 */
package app.nutrition;

import android.text.Editable;
import android.text.TextWatcher;

public final class EntryTextWatcher implements TextWatcher {
    public final int fieldIndex;
    public final int itemIndex;

    public EntryTextWatcher(final int itemIndex, final int fieldIndex) {
        this.itemIndex = itemIndex;
        this.fieldIndex = fieldIndex;
    }

    public final void afterTextChanged(final Editable editable) {
        final java.lang.String string = editable.toString();
        final java.lang.String[] split = ((java.lang.String) LoaderFragment.appData.nutrients.items.get(itemIndex)).split(";", -1);
        int counter = 0;
        int replaced = 0;
        java.lang.String string2 = "";
        // Field numbers map to split positions as follows: 0 and 1 are swapped, 2 to 5 map
        // directly, and field n ≥ 7 sits at position n + 3. Field 6 is never written. For example,
        // field 0 replaces position 1 and field 12 replaces position 15. Only the first match is
        // replaced, and a field past the row's end leaves the row unchanged.
        for (int i = 0; i < split.length; i++) {
            if (i < 6) {
                counter = i;
            }
            if (i == 0) {
                counter = 1;
            }
            if (i == 1) {
                counter = 0;
            }
            if (i > 9) {
                counter = i - 3;
            }
            if (counter == fieldIndex && fieldIndex != 6 && replaced == 0) {
                string2 += string + ";";
                replaced = 1;
            }
            else {
                string2 += split[i] + ";";
            }
        }
        // The trailing ';' is dropped again; empty trailing fields were kept by the split.
        LoaderFragment.appData.nutrients.items.set(itemIndex, string2.substring(0, string2.length() - 1));
    }

    public final void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }

    public final void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }
}
