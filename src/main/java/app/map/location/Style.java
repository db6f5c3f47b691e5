package app.map.location;

public final class Style {
    /**
     * Not final, so both values are read at runtime and never inlined.
     */
    public static int map_dark_style = 2131886084;
    public static int map_style = 2131886085;
}
