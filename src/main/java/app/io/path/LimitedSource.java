/*
 * Forwards reads from a wrapped Source while counting the bytes received, and requires the total
 * to reach exactly limit. With enforceLimit, each read is capped at the bytes still allowed, and
 * end of input is reported once limit is reached. A source that ends before limit bytes, or yields
 * more, makes read throw IOException.
 */
package app.io.path;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

public final class LimitedSource extends ForwardingSource {
    public final long limit;
    public final boolean enforceLimit;
    public long bytesRead;
    public LimitedSource(Source source, long limit, boolean enforceLimit) {
        super(source);
        this.limit = limit;
        this.enforceLimit = enforceLimit;
    }

    @Override
    public final long read(Buffer buffer, long byteCount) throws IOException {
        Intrinsics.checkNotNullParameter("sink", buffer);
        // Once past the limit, the forwarded read asks for zero bytes, and the check below then
        // throws.
        if (this.bytesRead > this.limit) {
            byteCount = 0L;
        } else if (this.enforceLimit) {
            long remaining = limit - bytesRead;
            // With the limit reached, -1 is returned without touching the source.
            if (remaining == 0L) {
                return -1L;
            }
            byteCount = Math.min(byteCount, remaining);
        }
        long read = super.read(buffer, byteCount);
        if (read != -1)
            this.bytesRead += read;
        if (bytesRead < limit && read == -1 || bytesRead > limit) {
            if (read > 0 && bytesRead > limit) {
                // leave only the bytes up to the limit in the sink
                long newSize = buffer.size - (bytesRead - limit);
                Buffer copy = new Buffer();
                copy.writeAll(buffer);
                buffer.write(copy, newSize);
                copy.clear();
            }
            throw new IOException("expected " + limit + " bytes but got " + bytesRead);
        }
        return read;
    }
}
