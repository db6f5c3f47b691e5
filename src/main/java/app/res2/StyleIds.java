package app.res2;

/**
 * Integer identifiers for themes and text appearance styles, held as public static fields that are
 * not final.
 */
public final class StyleIds {

    /**
     * The AppTheme entries are theme identifiers, one for each window variant named in the field.
     */
    public static int AppTheme = 2132017163;

    public static int AppTheme_BottomSheetDialog = 2132017164;

    public static int AppTheme_FullScreen = 2132017165;

    public static int AppTheme_NoActionBar = 2132017166;

    public static int AppTheme_SplashScreen = 2132017167;

    public static int AppTheme_TransparentStatusBar = 2132017168;

    /**
     * Text-prefixed entries come in pairs, a regular form and a Bold form, for each size tier from
     * Display down to Caption.
     */
    public static int Text = 2132017585;

    public static int Text_Bill = 2132017586;

    public static int Text_Bill_Bold = 2132017587;

    public static int Text_Body_Large = 2132017588;

    public static int Text_Body_Large_Bold = 2132017589;

    public static int Text_Body_Medium = 2132017590;

    public static int Text_Body_Medium_Bold = 2132017591;

    public static int Text_Body_Small = 2132017592;

    public static int Text_Body_Small_Bold = 2132017593;

    public static int Text_Bold = 2132017594;

    public static int Text_Caption_Medium = 2132017595;

    public static int Text_Caption_Medium_Bold = 2132017596;

    public static int Text_Caption_Small = 2132017597;

    public static int Text_Caption_Small_Bold = 2132017598;

    public static int Text_Display = 2132017599;

    public static int Text_Display_Bold = 2132017600;

    public static int Text_Sub_Title = 2132017601;

    public static int Text_Sub_Title_Bold = 2132017602;

    public static int Text_Title_Large = 2132017603;

    public static int Text_Title_Large_Bold = 2132017604;

    public static int Text_Title_Medium = 2132017605;

    public static int Text_Title_Medium_Bold = 2132017606;

    public static int Text_Title_Small = 2132017607;

    public static int Text_Title_Small_Bold = 2132017608;

}
