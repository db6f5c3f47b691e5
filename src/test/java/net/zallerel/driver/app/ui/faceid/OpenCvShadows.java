/*
 * Lets OpenCV calls run on the JVM by backing each Mat with Java state. A Mat holds either a
 * Bitmap, set by bitmapToMat, zeros, copyTo or warpAffine, or a row-major float array, set by the
 * sized constructor and put. A submat keeps only its parent and an offset, and copyTo into it
 * paints into the parent's bitmap at that offset. estimateAffinePartial2D turns two point tables
 * into a 2x3 transform that warpAffine applies to a bitmap.
 */
package net.zallerel.driver.app.ui.faceid;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import org.opencv.android.OpenCVLoader;
import org.opencv.android.Utils;
import org.opencv.calib3d.Calib3d;
import org.opencv.core.Mat;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

/** OpenCV's Android natives don't load on the host: a Mat here is a picture or a float table, worked in Java. */
public final class OpenCvShadows {
    @Implements(Mat.class)
    public static class CvMat {
        @RealObject Mat real;
        Bitmap bitmap;
        float[] data = new float[0];
        /**
         * x and y are a submat's column and row offset in its parent; rows and cols count only
         * while no bitmap is set.
         */
        int rows, cols, type, x, y;
        Mat parent;

        static CvMat of(Mat m) { return Shadow.extract(m); }

        @Implementation protected void __constructor__() {}
        @Implementation protected void __constructor__(int rows, int cols, int type) {
            // Allocates rows * cols floats, so a 2x3 Mat gets 6, one affine transform's worth;
            // type is kept only to be returned.
            this.rows = rows; this.cols = cols; this.type = type; data = new float[rows * cols];
        }
        @Implementation protected int rows() { return bitmap != null ? bitmap.getHeight() : rows; }
        @Implementation protected int cols() { return bitmap != null ? bitmap.getWidth() : cols; }
        @Implementation protected int type() { return type; }
        @Implementation protected int put(int row, int col, float[] d) {
            System.arraycopy(d, 0, data, row * cols + col, d.length); return d.length;
        }
        @Implementation protected Mat submat(int r0, int r1, int c0, int c1) {
            Mat m = new Mat(); CvMat s = of(m);
            // No pixels are copied. For example, submat(10, 60, 20, 80) records x 20 and y 10,
            // with 50 rows and 60 cols.
            s.parent = real; s.y = r0; s.x = c0; s.rows = r1 - r0; s.cols = c1 - c0; return m;
        }
        @Implementation protected void copyTo(Mat m) {
            // Copying into a submat draws into its parent's bitmap; a Mat without a parent is its
            // own target.
            CvMat s = of(m); CvMat target = s.parent != null ? of(s.parent) : s;
            if (target.bitmap == null) target.bitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            new Canvas(target.bitmap).drawBitmap(bitmap, s.x, s.y, null);
        }
        @Implementation protected static Mat zeros(int rows, int cols, int type) {
            // createBitmap takes width first, hence cols before rows. ARGB_8888 starts
            // transparent, hence the fill with opaque black.
            Mat m = new Mat(); of(m).bitmap = Bitmap.createBitmap(cols, rows, Bitmap.Config.ARGB_8888);
            of(m).bitmap.eraseColor(Color.BLACK); return m;
        }
    }

    @Implements(OpenCVLoader.class)
    public static class CvLoader {
        /**
         * Reports success without loading anything.
         */
        @Implementation protected static boolean initLocal() { return true; }
    }

    @Implements(Utils.class)
    public static class CvUtils {
        /**
         * The Mat keeps its own mutable copy, independent of b.
         */
        @Implementation protected static void bitmapToMat(Bitmap b, Mat m) { CvMat.of(m).bitmap = b.copy(Bitmap.Config.ARGB_8888, true); }
        @Implementation protected static void matToBitmap(Mat m, Bitmap b) {
            // Copies the Mat's whole picture into b, which must be mutable and at least that
            // large.
            Bitmap from = CvMat.of(m).bitmap; int[] px = new int[from.getWidth() * from.getHeight()];
            from.getPixels(px, 0, from.getWidth(), 0, 0, from.getWidth(), from.getHeight());
            b.setPixels(px, 0, from.getWidth(), 0, 0, from.getWidth(), from.getHeight());
        }
    }

    /** The least-squares similarity (rotation, scale, shift) taking the first points onto the second. */
    @Implements(Calib3d.class)
    public static class CvCalib3d {
        @Implementation protected static Mat estimateAffinePartial2D(Mat from, Mat to) {
            // Each Mat's data holds x,y pairs in order, so 2n floats give n points. With n of zero
            // the means become NaN.
            float[] p = CvMat.of(from).data, q = CvMat.of(to).data; int n = p.length / 2;
            double px = 0, py = 0, qx = 0, qy = 0;
            for (int i = 0; i < n; i++) { px += p[2 * i]; py += p[2 * i + 1]; qx += q[2 * i]; qy += q[2 * i + 1]; }
            px /= n; py /= n; qx /= n; qy /= n;
            double a = 0, b = 0, norm = 0;
            for (int i = 0; i < n; i++) {
                double x = p[2 * i] - px, y = p[2 * i + 1] - py, u = q[2 * i] - qx, v = q[2 * i + 1] - qy;
                // a sums dot products and b sums cross products of the centred pairs, and norm
                // sums the source spread. For example, mapping (0,0),(1,0) onto (0,0),(0,2)
                // centres to (-0.5,0),(0.5,0) and (0,-1),(0,1), giving a 0, b 1 and norm 0.5, so a
                // = 0 and b = 2: a 90° turn at scale 2.
                a += x * u + y * v; b += x * v - y * u; norm += x * x + y * y;
            }
            a /= norm; b /= norm;
            Mat m = new Mat(2, 3, 6);
            // The shift terms carry the source mean onto the target mean; in the example above
            // both shift terms come out 0.
            m.put(0, 0, new float[]{(float) a, (float) -b, (float) (qx - a * px + b * py), (float) b, (float) a, (float) (qy - b * px - a * py)});
            return m;
        }
    }

    @Implements(Imgproc.class)
    public static class CvImgproc {
        @Implementation protected static void warpAffine(Mat src, Mat dst, Mat m, Size size) {
            Bitmap from = CvMat.of(src).bitmap; float[] t = CvMat.of(m).data;
            int w = (int) size.width, h = (int) size.height;
            Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            double det = t[0] * t[4] - t[1] * t[3];
            for (int v = 0; v < h; v++) for (int u = 0; u < w; u++) {
                double du = u - t[2], dv = v - t[5];
                // Each output pixel is mapped back through the inverse and rounded to the nearest
                // pixel. With the transform [0,-2,0; 2,0,0] (det 4), output (0,2) reads source
                // (1,0).
                int x = (int) Math.round((t[4] * du - t[1] * dv) / det), y = (int) Math.round((-t[3] * du + t[0] * dv) / det);
                // Output pixels whose source falls outside the picture are black, the same padding
                // zeros uses.
                out.setPixel(u, v, x >= 0 && y >= 0 && x < from.getWidth() && y < from.getHeight() ? from.getPixel(x, y) : Color.BLACK);
            }
            // dst's picture is replaced and takes the given size, not src's size.
            CvMat.of(dst).bitmap = out;
        }
    }
}
