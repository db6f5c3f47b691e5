package app.resources2;

/**
 * A class to hold attribute resource ids
 */
public final class AttrRes {

    public static int colorOnSurface = 2130968888;

    /**
     * An attribute id, not ColorRes.colorPrimary (2131099736); the two are not interchangeable.
     */
    public static int colorPrimary = 2130968897;

    public static int colorPrimaryDark = 2130968900;

    public static int colorSurface = 2130968914;

    public static int radius = 2130969646;

}
