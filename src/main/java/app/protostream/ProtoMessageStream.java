/*
 * Exposes a message object as an InputStream whose bytes are produced lazily. The message stays
 * unserialized until the first writeTo or read call. writeTo, or a read with enough room, writes
 * it out directly; otherwise its bytes are copied into fallbackStream, which serves all later
 * reads. Each path sets message to null, so the data is delivered once and the stream then reports
 * end.
 */
package app.protostream;

import androidx.appcompat.widget.j_2;

import com.google.protobuf.k_2;
import com.google.protobuf.o_2;
import com.google.protobuf.q0;
import com.google.protobuf.y0_2;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.logging.Logger;

import transport.ByteSourceWritable;
import transport.StreamWritable;

public final class ProtoMessageStream extends InputStream implements StreamWritable, ByteSourceWritable {
    public q0 message;
    public final y0_2<?> parser;
    public ByteArrayInputStream fallbackStream;

    public ProtoMessageStream(q0 message, y0_2<?> parser) {
        this.message = message;
        this.parser = parser;
    }

    @Override
    public int writeTo(OutputStream outputStream) throws IOException {
        // Returns 0 when both sources are already gone, so a second call writes nothing.
        int writtenByteCount = 0;
        if (this.message != null) {
            writtenByteCount = this.message.a();
            this.message.h(outputStream);
            this.message = null;
        } else if (this.fallbackStream != null) {
            o_2 registry = ProtoDefaults.registry;
            long length = 0;
            j_2.h("outputStream cannot be null!",outputStream);
            // Copies whatever fallbackStream still holds in 8192-byte chunks, counting bytes in a
            // long before narrowing to int.
            byte[] buf = new byte[8192];
            int j;
            while ((j = this.fallbackStream.read(buf)) != -1) {
                outputStream.write(buf, 0, j);
                length += j;
            }
            writtenByteCount = (int)length;
            this.fallbackStream = null;
        }
        return writtenByteCount;
    }

    @Override
    public int available() {
        // Before serialization this is the message's full size from a(); afterwards it is what
        // fallbackStream still holds.
        if (this.message != null) {
            return this.message.a();
        } else {
            return this.fallbackStream != null ? this.fallbackStream.available() : 0;
        }
    }

    @Override
    public int read() {
        // A single-byte read serializes the whole message into fallbackStream at once, then serves
        // it one byte per call.
        if (this.message != null) {
            this.fallbackStream = new ByteArrayInputStream(this.message.r());
            this.message = null;
        }

        if (this.fallbackStream != null) {
            return this.fallbackStream.read();
        } else {
            return -1;
        }
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        if (this.message != null) {
            int size = this.message.a();
            // A zero-size message reads as end of stream right away.
            if (size == 0) {
                this.message = null;
                this.fallbackStream = null;
                return -1;
            }
            // With room for every byte, e.g. len 100 and size 40, the message is written straight
            // into b at off and 40 is returned; a nonzero W() afterwards throws
            // IllegalStateException instead.
            if (len >= size) {
                Logger logger = k_2.b;
                k_2.b_2 stream = new k_2.b_2(b, off, size);
                this.message.j(stream);
                if (stream.W() != 0) {
                    throw new IllegalStateException("Did not write as much data as expected.");
                } else {
                    this.message = null;
                    this.fallbackStream = null;
                    return size;
                }
            }
            // Too little room, e.g. len 10 for size 40, copies r() into fallbackStream; this call
            // returns the first 10 bytes and later calls return the other 30.
            this.fallbackStream = new ByteArrayInputStream(this.message.r());
            this.message = null;
        }
        if (this.fallbackStream != null) {
            return this.fallbackStream.read(b, off, len);
        } else {
            return -1;
        }
    }
}
