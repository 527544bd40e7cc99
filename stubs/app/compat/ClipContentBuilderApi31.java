/*
 * Stand-in for the library's API 31+ content builder: builds a platform android.view.ContentInfo.
 */
package app.compat;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public final class ClipContentBuilderApi31 implements ClipContentBuilder {
    private final ContentInfo.Builder builder;

    public ClipContentBuilderApi31(ClipData clip, int source) {
        builder = new ContentInfo.Builder(clip, source);
    }

    @Override
    public void setLinkUri(Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    @Override
    public void setExtras(Bundle extras) {
        builder.setExtras(extras);
    }

    @Override
    public Object build() {
        // Returns the bare platform ContentInfo; AndroidX's builder wraps it in ContentInfoCompat.
        return builder.build();
    }
}
