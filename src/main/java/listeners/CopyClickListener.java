package listeners;

import android.view.View;
import android.widget.TextView;

import app.util.OutputView;

/**
 * Copies the text that the source view shows at click time to the clipboard.
 */
public final class CopyClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;
    public final TextView source;

    public CopyClickListener(Object owner, int kind, TextView source) {
        this.owner = owner;
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final void onClick(View view) {
        // The text is read at click time, not at construction, so later edits to source are what
        // gets copied.
        new OutputView().show(source.getText().toString());
    }
}
