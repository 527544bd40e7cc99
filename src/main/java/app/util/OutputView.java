/*
 * Copies text to the system clipboard as a plain-text clip.
 */
package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.food.med.MainActivity;

/**
 * Puts a text on the clipboard; callable from any thread.
 */
public class OutputView {

    public final void show(String text) {
        // show returns at once. runOnUiThread runs the update inline on the main thread and queues
        // it from any other thread.
        MainActivity.homeActivity.runOnUiThread(() -> {
            ClipboardManager clipboard = (ClipboardManager) MainActivity.homeActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        });
    }
}
