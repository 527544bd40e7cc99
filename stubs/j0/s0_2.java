/*
 * Stand-in for the library's ViewCompat holder of per-view data.
 */
package j0;

import java.util.WeakHashMap;

public final class s0_2 {
    public static final WeakHashMap a = new WeakHashMap();
}
