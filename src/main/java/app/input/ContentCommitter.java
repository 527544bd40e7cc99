/*
 * Turns an input method's committed content into ClipData and hands it to a View through
 * ViewCompatState.performReceiveContent. On API 25 and up, when flag bit 1 is set, it first
 * requests URI permission and adds the content info to the extras; the builder class is chosen by
 * API level.
 */
package app.input;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import app.common.TypedHolder;
import app.compat.ClipContentBuilder;
import app.compat.ClipContentBuilderApi31;
import app.compat.ClipContentBuilderBase;
import app.compat.ViewCompatState;
import app.ime.ContentCommitHandler;

// 将输入法提交的内容交给 View 处理
public final class ContentCommitter implements ContentCommitHandler {

    public final Object target;

    public ContentCommitter(Object clazz) {
        target = clazz;
    }

    // 提交方法
    public final boolean onCommitContent(TypedHolder inputContentInfo, int flags, Bundle opts) {
        // target is cast on every call, so it must be a View.
        View view = (View) target;
        int version = Build.VERSION.SDK_INT;
        // If requestPermission throws, false is returned at once, letting the caller fall back.
        if (version >= 25 && (flags & 1) != 0) {
            boolean result = false;
            try {
                ((TermsPresenter) inputContentInfo.value).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return result;
            }

            InputContentInfo info = (InputContentInfo) ((TermsPresenter) inputContentInfo.value).getInputContentInfo();
            // A copy is filled rather than the caller's Bundle, so the caller's extras are not
            // changed.
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle((Bundle) opts);
            }

            ((Bundle) opts).putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }

        ClipData clip = new ClipData(((TermsPresenter) inputContentInfo.value).getDescription(), new ClipData.Item(((TermsPresenter) inputContentInfo.value).getContentUri()));
        ClipContentBuilder builder;
        if (version >= 31) {
            builder = new ClipContentBuilderApi31(clip, 2);
        } else {
            builder = new ClipContentBuilderBase(clip, 2);
        }

        ((ClipContentBuilder) builder).setLinkUri(((TermsPresenter) inputContentInfo.value).getLinkUri());
        ((ClipContentBuilder) builder).setExtras((Bundle) opts);
        // True only when performReceiveContent returns null; any other result gives false.
        return ViewCompatState.performReceiveContent(view, ((ClipContentBuilder) builder).build()) == null;
    }
}
