/*
 * Holds one shared k_2 value, syncFlushTrailer, built once at class load from a fixed string.
 */
package app.io.compression;

import cy.k_2;

public final class CompressionConstants {
    public static final k_2 syncFlushTrailer;

    static {
        k_2 empty = k_2.q;
        syncFlushTrailer = k_2.a_2.b("000000ffff");
    }
}
