/*
 * Wraps an upstream source so that each read also feeds a cache sink. z0 reads from upstream,
 * passes the range just read on to the cache output and then calls cacheOutput.a(). At end of
 * stream it closes cacheSink. If a read throws, or if close runs first and mx.c_2.i returns false,
 * it calls editor.a() instead. The cacheClosed flag is shared by close and z0, so the cache side
 * is finished at most once.
 */
package app.http.cache;

import cy.f0_2;
import cy.g_2;
import cy.j_2;
import cy.n0;
import cy.o0_2;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import ol.k_2;

public final class CacheWritingSource implements n0 {
    public boolean cacheClosed;
    public final f0_2 cacheSink;
    public final lx.d_2.d_3 editor;
    public final j_2 upstream;

    public CacheWritingSource(j_2 upstream, lx.d_2.d_3 editor, f0_2 cacheSink) {
        this.upstream = upstream;
        this.editor = editor;
        this.cacheSink = cacheSink;
    }

    @Override
    public final void close() throws IOException {
        if (!this.cacheClosed && !mx.c_2.i(this, TimeUnit.MILLISECONDS)) {
            this.cacheClosed = true;
            this.editor.a();
        }
        this.upstream.close();
    }

    @Override
    public final o0_2 u() {
        return this.upstream.u();
    }

    @Override
    public final long z0(g_2 sink, long byteCount) throws IOException {
        k_2.g("sink", sink);
        long bytesRead;
        try {
            bytesRead = this.upstream.z0(sink, byteCount);
        } catch (IOException e) {
            if (!this.cacheClosed) {
                this.cacheClosed = true;
                this.editor.a();
            }
            throw e;
        }
        f0_2 cacheOutput = this.cacheSink;
        if (bytesRead == -1) {
            if (!this.cacheClosed) {
                this.cacheClosed = true;
                cacheOutput.close();
            }
            return -1L;
        }
        // With sink.o at 100 after a 30-byte read, this passes offset 70 and length 30, which is
        // the range just read.
        sink.e(cacheOutput.o, sink.o - bytesRead, bytesRead);
        cacheOutput.a();
        return bytesRead;
    }
}
