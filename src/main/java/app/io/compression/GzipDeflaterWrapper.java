/*
 * Pairs a raw-deflate Deflater with a buffer through the l_2 sink. Closing the wrapper closes that
 * sink.
 */
package app.io.compression;

import cy.g_2;
import cy.l_2;

import java.io.Closeable;
import java.io.IOException;
import java.util.zip.Deflater;

public final class GzipDeflaterWrapper implements Closeable {
    public final g_2 buffer;
    public final Deflater deflater;
    public final l_2 deflaterSink;
    public final boolean nowrap;

    public GzipDeflaterWrapper(boolean nowrap) {
        this.nowrap = nowrap;
        this.buffer = new g_2();
        // Level -1 is Deflater.DEFAULT_COMPRESSION, and true selects raw deflate with no zlib
        // header or checksum.
        Deflater deflater = new Deflater(-1, true);
        this.deflater = deflater;
        this.deflaterSink = new l_2(this.buffer, deflater);
    }

    @Override
    public final void close() throws IOException {
        this.deflaterSink.close();
    }
}
