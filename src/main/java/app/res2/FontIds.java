package app.res2;

/**
 * Integer identifiers for six font resources, held as public static fields that are not final.
 */
public final class FontIds {

    public static int noto_sans_khmer_regular = 2131296256;

    public static int noto_sans_khmer_semi_bold = 2131296257;

    public static int noto_sans_lao_regular = 2131296258;

    public static int noto_sans_lao_semi_bold = 2131296259;

    public static int noto_sans_regular = 2131296260;

    public static int noto_sans_semi_bold = 2131296261;

}
