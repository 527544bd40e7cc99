/*
 * Stand-in for the library's builder of received content (ContentInfo's compat builder).
 */
package app.compat;

import android.net.Uri;
import android.os.Bundle;

public interface ClipContentBuilder {
    void setLinkUri(Uri linkUri);

    void setExtras(Bundle extras);

    Object build();
}
