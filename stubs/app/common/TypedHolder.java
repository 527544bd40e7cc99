/*
 * Stand-in for the library's tagged value holder: a kind and the value it wraps.
 */
package app.common;

public final class TypedHolder {
    public final int kind;
    public final Object value;

    public TypedHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
