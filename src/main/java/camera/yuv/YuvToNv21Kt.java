/*
 * Turns a three-plane YUV ImageProxy into one NV21 byte array, with plane 0 giving the luma rows
 * and planes 2 and 1 giving the chroma written after them as V-then-U pairs. All three buffers are
 * rewound first so reads start at 0, and each plane's row and pixel strides decide how padding is
 * skipped.
 */
package camera.yuv;

import androidx.camera.core.ImageProxy;

import java.nio.ByteBuffer;

public final class YuvToNv21Kt {
    // Copies the Y plane row by row, then interleaves V and U samples (NV21 layout).
    public static byte[] yuvToNv21(ImageProxy image) {
        int next;
        ImageProxy.PlaneProxy[] yPlanes = image.getPlanes();
        ImageProxy.PlaneProxy[] uPlanes = image.getPlanes();
        ImageProxy.PlaneProxy[] vPlanes = image.getPlanes();
        ByteBuffer yBuffer = yPlanes[0].getBuffer();
        ByteBuffer uBuffer = uPlanes[1].getBuffer();
        ByteBuffer vBuffer = vPlanes[2].getBuffer();
        yBuffer.rewind();
        uBuffer.rewind();
        vBuffer.rewind();
        int remaining = yBuffer.remaining();
        // The size is width*height/2 plus the whole Y buffer, so 640x480 with no row padding gives
        // 153600 + 307200 = 460800.
        byte[] nv21 = new byte[((image.getHeight() * image.getWidth()) / 2) + remaining];
        int offset = 0;
        for (int row = 0; row < image.getHeight(); row++) {
            yBuffer.get(nv21, offset, image.getWidth());
            offset += image.getWidth();
            // Moves from the end of the copied row to the next row start, clamped to the buffer
            // size; with width 640 and stride 704, position 640 becomes 704.
            yBuffer.position(Math.min(remaining, (yBuffer.position() - image.getWidth()) + yPlanes[0].getRowStride()));
        }
        int chromaHeight = image.getHeight() / 2;
        int chromaWidth = image.getWidth() / 2;
        int vRowStride = vPlanes[2].getRowStride();
        int uRowStride = uPlanes[1].getRowStride();
        int vPixelStride = vPlanes[2].getPixelStride();
        int uPixelStride = uPlanes[1].getPixelStride();
        byte[] vRow = new byte[vRowStride];
        byte[] uRow = new byte[uRowStride];
        for (int row = 0; row < chromaHeight; row++) {
            // Reads one row stride, or less where the last row is shorter than the stride.
            vBuffer.get(vRow, 0, Math.min(vRowStride, vBuffer.remaining()));
            uBuffer.get(uRow, 0, Math.min(uRowStride, uBuffer.remaining()));
            int vIndex = 0;
            int uIndex = 0;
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
