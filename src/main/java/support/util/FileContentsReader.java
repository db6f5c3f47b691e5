/*
 * Groups unrelated helpers. A JSON reader turns one object into a filename and its decoded
 * contents, an animator callback moves a view vertically, and two static helpers seed a
 * StringBuilder and start an image load. The reader reads every key, keeps the last filename and
 * contents it sees and skips unknown keys. It fails when either value is absent.
 */
package support.util;

import android.animation.ValueAnimator;
import android.util.Base64;
import android.util.JsonReader;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.internal.k_2;

import j8.h_2;

import java.io.IOException;

import jf.f0_2;

import kf.b_2;

import z7.f_2;

public final class FileContentsReader implements k_2.a_2, b_2.a_2 {

    public static StringBuilder builderOf(String string) {
        return new StringBuilder().append(string);
    }

    public static void loadImageInto(h_2.a_2 builder, ImageView imageView, f_2 imageLoader) {
        builder.e(imageView);
        imageLoader.a(builder.a());
    }

    @Override // kf.b_2.a_2
    public final void b(ValueAnimator valueAnimator, View view) {
        // Assumes the animator produces Float values; any other type throws ClassCastException.
        view.setTranslationY(((Float) valueAnimator.getAnimatedValue()).floatValue());
    }

    @Override // com.google.android.material.internal.k_2.a_2
    public final Object a(JsonReader jsonReader) throws IOException {
        String missing;
        jsonReader.beginObject();
        byte[] contents = null;
        String filename = null;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            nextName.getClass();
            if (nextName.equals("contents")) {
                // The value is Base64 text decoded to bytes. Malformed input makes decode throw
                // IllegalArgumentException.
                contents = Base64.decode(jsonReader.nextString(), 2);
                if (contents == null) {
                    throw new NullPointerException("Null contents");
                }
            } else if (nextName.equals("filename")) {
                filename = jsonReader.nextString();
                if (filename == null) {
                    throw new NullPointerException("Null filename");
                }
            } else {
                // Unknown keys are skipped together with their values, including nested objects or
                // arrays.
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // Collects every missing name so that one error reports both. For example, an object that
        // has only filename yields "Missing required properties: contents".
        if (filename == null) {
            missing = " filename";
        } else {
            missing = "";
        }
        if (contents == null) {
            missing = missing.concat(" contents");
        }
        if (missing.isEmpty()) {
            return new f0_2(filename, contents);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }
}
