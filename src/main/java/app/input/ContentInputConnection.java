/*
 * Wraps an InputConnection and sends commitContent to a ContentCommitter first, passing the call
 * to the wrapped connection only when the committer returns false.
 */
package app.input;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import app.common.TypedHolder;

public final class ContentInputConnection extends InputConnectionWrapper {

    public final ContentCommitter committer;

    public ContentInputConnection(InputConnection ic, ContentCommitter qb) {
        super(ic, false);
        committer = qb;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        TypedHolder content = null;
        // Below API 25 or with null info, the committer receives a null holder; otherwise the info
        // is wrapped in a TermsPresenter inside a TypedHolder.
        if (inputContentInfo != null && Build.VERSION.SDK_INT >= 25) {
            content = new TypedHolder(14, new TermsPresenter(inputContentInfo));
        }

        if (committer.onCommitContent(content, flags, opts)) {
            return true;
        } else {
            return super.commitContent(inputContentInfo, flags, opts);
        }
    }
}
