package camera.yuv;

import androidx.camera.core.a_2.a_3;
import androidx.camera.core.l_2;

import java.nio.ByteBuffer;

public final class YuvToNv21Kt {
    // Copies the Y plane row by row, then interleaves V and U samples (NV21 layout).
    public static byte[] yuvToNv21(l_2 image) {
        int next;
        l_2.a_2[] yPlanes = image.E();
        l_2.a_2[] uPlanes = image.E();
        l_2.a_2[] vPlanes = image.E();
        ByteBuffer yBuffer = ((a_3) yPlanes[0]).a();
        ByteBuffer uBuffer = ((a_3) uPlanes[1]).a();
        ByteBuffer vBuffer = ((a_3) vPlanes[2]).a();
        yBuffer.rewind();
        uBuffer.rewind();
        vBuffer.rewind();
        int remaining = yBuffer.remaining();
        // Y bytes plus f()*g()/2 chroma bytes. For example, f()=480, g()=640 and 307200 Y bytes
        // give 153600+307200=460800.
        byte[] nv21 = new byte[((image.f() * image.g()) / 2) + remaining];
        int offset = 0;
        for (int row = 0; row < image.f(); row++) {
            yBuffer.get(nv21, offset, image.g());
            offset += image.g();
            // Skips row padding: back up g() bytes, then advance one row stride. Capping at the
            // limit keeps the last, possibly unpadded, row in range.
            yBuffer.position(Math.min(remaining, (yBuffer.position() - image.g()) + ((a_3) yPlanes[0]).c()));
        }
        int chromaHeight = image.f() / 2;
        int chromaWidth = image.g() / 2;
        int vRowStride = ((a_3) vPlanes[2]).c();
        int uRowStride = ((a_3) uPlanes[1]).c();
        int vPixelStride = ((a_3) vPlanes[2]).b();
        int uPixelStride = ((a_3) uPlanes[1]).b();
        byte[] vRow = new byte[vRowStride];
        byte[] uRow = new byte[uRowStride];
        for (int row = 0; row < chromaHeight; row++) {
            // The last chroma row may be shorter than its stride, so only what remains is read.
            vBuffer.get(vRow, 0, Math.min(vRowStride, vBuffer.remaining()));
            uBuffer.get(uRow, 0, Math.min(uRowStride, uBuffer.remaining()));
            int vIndex = 0;
            int uIndex = 0;
            // Writes V then U, giving 2 bytes per sample. Each plane needs (g()/2-1)*pixelStride <
            // rowStride, or the row array overflows. Odd f() or g() drops the final half row or
            // column.
            for (int col = 0; col < chromaWidth; col++) {
                next = offset + 1;
                nv21[offset] = vRow[vIndex];
                offset += 2;
                nv21[next] = uRow[uIndex];
                vIndex += vPixelStride;
                uIndex += uPixelStride;
            }
        }
        return nv21;
    }
}
