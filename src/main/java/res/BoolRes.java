/*
 * Holds one generated boolean resource id in a static int field.
 */
package res;

public final class BoolRes {
    public static int abc_vector_test = 2131230911;
}
