/*
 * Stand-in for the library's content builder before API 31: it keeps the content as it is, since
 * those versions have no platform receiver for it.
 */
package app.compat;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public final class ClipContentBuilderBase implements ClipContentBuilder {
    public final ClipData clip;
    public final int source;
    public Uri linkUri;
    public Bundle extras;

    public ClipContentBuilderBase(ClipData clip, int source) {
        this.clip = clip;
        this.source = source;
    }

    @Override
    public void setLinkUri(Uri linkUri) {
        this.linkUri = linkUri;
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public Object build() {
        return this;
    }
}
