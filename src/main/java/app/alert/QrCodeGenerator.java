/*
 * Encodes a string as a QR code with ZXing and copies the module matrix into an Android bitmap,
 * one pixel per matrix cell.
 */
package app.alert;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;


import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;

import com.google.zxing.EncodeHintType;
import kotlin.jvm.internal.Intrinsics;

/**
 * Renders [content] as a 512×512 black-and-white code bitmap.
 */
public final class QrCodeGenerator {

    public static Bitmap createQrBitmap(final String content) {
        try {
            Intrinsics.checkNotNullParameter(content, "content");
            final HashMap map = new HashMap();
            // Quiet zone of one module around the symbol instead of ZXing's wider default.
            map.put(EncodeHintType.MARGIN, 1);
            // Without this hint, non-Latin-1 text would not be encoded as UTF-8 bytes.
            map.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            // ZXing scales the modules up to fill the requested 512 by 512 matrix.
            final BitMatrix encode = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 512, 512, map);
            // RGB_565 has no alpha and uses 2 bytes per pixel: 512 × 512 × 2 = 524,288 bytes.
            final Bitmap bitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.RGB_565);
            Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
            for (int i = 0; i < 512; i++) {
                for (int i2 = 0; i2 < 512; i2++) {
                    // i is x and i2 is y for both the matrix and the bitmap. -16777216 is opaque
                    // black (0xFF000000) and -1 is opaque white.
                    bitmap.setPixel(i, i2, encode.get(i, i2) ? -16777216 : -1);
                }
            }
            return bitmap;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw only lets the method compile without a return.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the encoder without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
