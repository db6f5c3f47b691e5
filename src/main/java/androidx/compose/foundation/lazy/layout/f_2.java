package androidx.compose.foundation.lazy.layout;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.media.Image;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.opencv.android.Utils;
import org.opencv.calib3d.Calib3d;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;
import kotlin.jvm.internal.Intrinsics;

public final class f_2 {
    /* R8 merged library members into this class: d (kotlin-reflect: composite Annotations), f, b, c, j. The served jars hold them; only e and a are the app's (face alignment, YUV copy).
    public static final fm.f_2 d(fm.f_2 first, fm.f_2 second) {
        Intrinsics.checkNotNullParameter(first, "first");
        Intrinsics.checkNotNullParameter(second, "second");
        return first.isEmpty() ? second : second.isEmpty() ? first : new fm.i_2(first, second);
    }
    */

    // Aligns the face to a 112x112 bitmap using five landmarks and the given reference points.
    public static Bitmap e(Bitmap bitmap, com.google.mlkit.vision.face.Face face, float[] referencePoints) {
        Intrinsics.checkNotNullParameter(face, "face");
        Bitmap croppedBitmap = Bitmap.createBitmap(112, 112, Bitmap.Config.RGB_565);
        Mat mat = new Mat(5, 2, 5);
        mat.put(0, 0, referencePoints);
        com.google.mlkit.vision.face.FaceLandmark leftEye = face.getLandmark(4);
        com.google.mlkit.vision.face.FaceLandmark rightEye = face.getLandmark(10);
        com.google.mlkit.vision.face.FaceLandmark nose = face.getLandmark(6);
        com.google.mlkit.vision.face.FaceLandmark leftMouth = face.getLandmark(5);
        com.google.mlkit.vision.face.FaceLandmark rightMouth = face.getLandmark(11);
        if (leftEye != null && rightEye != null && nose != null && leftMouth != null && rightMouth != null) {
            PointF pointF = leftEye.getPosition();
            Intrinsics.checkNotNullExpressionValue(pointF, "leftEye.position");
            PointF pointF2 = rightEye.getPosition();
            Intrinsics.checkNotNullExpressionValue(pointF2, "rightEye.position");
            PointF pointF3 = nose.getPosition();
            Intrinsics.checkNotNullExpressionValue(pointF3, "nose.position");
            PointF pointF4 = leftMouth.getPosition();
            Intrinsics.checkNotNullExpressionValue(pointF4, "leftMouth.position");
            PointF pointF5 = rightMouth.getPosition();
            Intrinsics.checkNotNullExpressionValue(pointF5, "rightMouth.position");
            Mat mat2 = new Mat(5, 2, 5);
            mat2.put(0, 0, new float[]{pointF.x, pointF.y, pointF2.x, pointF2.y, pointF3.x, pointF3.y, pointF4.x, pointF4.y, pointF5.x, pointF5.y});
            Mat transform = Calib3d.estimateAffinePartial2D(mat2, mat);
            org.opencv.core.Size size = new org.opencv.core.Size(112.0d, 112.0d);
            Mat mat3 = new Mat();
            Utils.bitmapToMat(bitmap, mat3);
            Imgproc.warpAffine(mat3, mat3, transform, size);
            croppedBitmap = imaging.BitmapConverter.toBitmap(mat3);
            mat2.release();
            transform.release();
            mat3.release();
        }
        mat.release();
        Intrinsics.checkNotNullExpressionValue(croppedBitmap, "croppedBitmap");
        return croppedBitmap;
    }

    /* f (Guava Strings.lenientFormat): library member, see above.
    public static String f(String template, Object... args) {
        String value;
        int argIndex = 0;
        int index = 0;
        int length;
        while (true) {
            length = args.length;
            if (index >= length) {
                break;
            }
            Object arg = args[index];
            if (arg == null) {
                value = "null";
            } else {
                try {
                    value = arg.toString();
                } catch (Exception e) {
                    String name = arg.getClass().getName();
                    String hexString = Integer.toHexString(System.identityHashCode(arg));
                    StringBuilder identity = new StringBuilder(name.length() + 1 + String.valueOf(hexString).length());
                    identity.append(name);
                    identity.append('@');
                    identity.append(hexString);
                    value = identity.toString();
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", value.length() != 0 ? "Exception during lenientFormat for ".concat(value) : new String("Exception during lenientFormat for "), (Throwable) e);
                    String exceptionName = e.getClass().getName();
                    value = new StringBuilder(exceptionName.length() + 9 + value.length()).append("<").append(value).append(" threw ").append(exceptionName).append(">").toString();
                }
            }
            args[index] = value;
            index++;
        }
        StringBuilder builder = new StringBuilder(length * 16 + template.length());
        int start = 0;
        while (true) {
            int count = args.length;
            if (argIndex >= count) {
                break;
            }
            int indexOf = template.indexOf("%s", start);
            if (indexOf == -1) {
                break;
            }
            builder.append((CharSequence) template, start, indexOf);
            builder.append(args[argIndex]);
            start = indexOf + 2;
            argIndex++;
        }
        builder.append((CharSequence) template, start, template.length());
        if (argIndex < args.length) {
            builder.append(" [");
            builder.append(args[argIndex]);
            for (int rest = argIndex + 1; rest < args.length; rest++) {
                builder.append(", ");
                builder.append(args[rest]);
            }
            builder.append(']');
        }
        return builder.toString();
    }
    */

    // Copies one image plane into the output buffer, writing every outputStride-th byte.
    public static void a(Image.Plane plane, int width, int height, byte[] yuvBuffer, int offset, int outputStride) {
        ByteBuffer buffer = plane.getBuffer();
        ((Buffer) buffer).rewind();
        int limit = buffer.limit();
        int rows = (plane.getRowStride() + limit - 1) / plane.getRowStride();
        if (rows == 0) {
            return;
        }
        int columns = width / (height / rows);
        int rowStart = 0;
        for (int row = 0; row < rows; row++) {
            int position = rowStart;
            for (int column = 0; column < columns; column++) {
                yuvBuffer[offset] = buffer.get(position);
                offset += outputStride;
                position += plane.getPixelStride();
            }
            rowStart += plane.getRowStride();
        }
    }

    // Binary search for the interval whose start index is the closest one not after the given index.
    /* b (Compose IntervalList binary search), c (ZXing MaskUtil rule 1 penalty), j (Play Core asset packs): library members, see above.
    public static final int b(int index, s1.b_2 intervals) {
        int low = 0;
        int high = intervals.p - 1;
        while (low < high) {
            int middle = ((high - low) / 2) + low;
            int start = ((e_2) intervals.n[middle]).a;
            if (start == index) {
                return middle;
            }
            if (start >= index) {
                high = middle - 1;
            } else {
                low = middle + 1;
                if (index < ((e_2) intervals.n[low]).a) {
                    return middle;
                }
            }
        }
        return low;
    }

    // Penalty for runs of five or more equal cells in a row or column.
    public static int c(bi.c_2 matrix, boolean horizontal) {
        int width = matrix.b;
        int height = matrix.c;
        int outerSize = horizontal ? height : width;
        int innerSize = horizontal ? width : height;
        int penalty = 0;
        for (int outer = 0; outer < outerSize; outer++) {
            int previous = -1;
            int runLength = 0;
            for (int inner = 0; inner < innerSize; inner++) {
                byte cell = horizontal ? ((byte[][]) matrix.d)[outer][inner] : ((byte[][]) matrix.d)[inner][outer];
                if (cell == previous) {
                    runLength++;
                } else {
                    if (runLength >= 5) {
                        penalty += runLength - 2;
                    }
                    runLength = 1;
                    previous = cell;
                }
            }
            if (runLength >= 5) {
                penalty += runLength - 2;
            }
        }
        return penalty;
    }

    @Override
    public Object j() {
        return new com.google.android.play.core.assetpacks.r0_2();
    }
    */
}
