/*
 * Integer resource identifiers for named colors, held as mutable static fields that code can read
 * or reassign at runtime.
 */
package app.res2;

public final class ColorIds {

    /**
     * Each value is only an identifier to pass to resource lookups, not a color value itself.
     */
    public static int colorCompleted = 2130968857;

    public static int colorErrorVariant = 2130968864;

    public static int colorInProgress = 2130968865;

    public static int colorLevel0 = 2130968866;

    public static int colorLevel1 = 2130968867;

    public static int colorLevel2 = 2130968868;

    public static int colorLevel3 = 2130968869;

    public static int colorOnLevel0 = 2130968875;

    public static int colorOnLevel1 = 2130968876;

    public static int colorOnLevel2 = 2130968877;

    public static int colorOnLevel3 = 2130968878;

    public static int colorPrimary10 = 2130968898;

    public static int colorReceived = 2130968906;

    public static int colorReturning = 2130968907;

    public static int colorWarning = 2130968929;

    public static int colorWarningVariant = 2130968930;

}
