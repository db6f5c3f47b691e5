/*
 * Feeds a raw-deflate Inflater from a buffer through the t_2 source, which reads that buffer by
 * way of z_2.b. close shuts the source.
 */
package app.io.compression;

import cy.g_2;
import cy.t_2;
import cy.z_2;

import java.io.Closeable;
import java.io.IOException;
import java.util.zip.Inflater;

public final class GzipInflaterWrapper implements Closeable {
    public final g_2 buffer;
    public final Inflater inflater;
    public final t_2 inflaterSource;
    public final boolean nowrap;

    public GzipInflaterWrapper(boolean nowrap) {
        this.nowrap = nowrap;
        this.buffer = new g_2();
        // true means the input has to be raw deflate data with no zlib header and no trailing
        // checksum.
        Inflater inflater = new Inflater(true);
        this.inflater = inflater;
        this.inflaterSource = new t_2(z_2.b(this.buffer), inflater);
    }

    @Override
    public final void close() throws IOException {
        this.inflaterSource.close();
    }
}
