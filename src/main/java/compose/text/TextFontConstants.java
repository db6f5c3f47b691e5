/*
 * Holds one shared v2.b_2 instance built from the code 1008.
 */
package compose.text;

public final class TextFontConstants {
    public static final v2.b_2 FAILURE_CODE = new v2.b_2(1008);
}
