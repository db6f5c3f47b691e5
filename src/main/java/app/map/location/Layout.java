/*
 * fragment_map is not final, so Java does not inline it, and callers read its current value.
 */
package app.map.location;

public final class Layout {
    public static int fragment_map = 2131558510;
}
