/*
 * Does two unrelated jobs chosen by the constructor, and the three Object fields hold different
 * types in each. Built with two HashMaps and an options object, encode writes an h8_2 message to
 * bytes through the encoder registered for that class. Built with a camera info, an observer and a
 * callback list, a and d act as success and failure handlers that clear the observer's e future. d
 * also hands every pending callback to cameraInfo.e and empties the list. Each instance must be
 * used only through the methods that match its constructor, because every method casts the fields
 * to that constructor's types.
 */
package camera.view;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import vision.internal.d1_2;
import vision.internal.e1_2;
import vision.internal.h8_2;

public final class CaptureResultCallbackHandler implements d0.c_2 {
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;
    public final /* synthetic */ Object f$2;

    @Override
    public final void a(Object obj) {
        // The Void value carries nothing; only clearing the observer's e matters.
        Void ignored = (Void) obj;
        ((androidx.camera.view.a_2) this.f$2).e = null;
    }

    public final byte[] encode(h8_2 message) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            HashMap encoders = (HashMap) this.f$0;
            // The context gets the output stream, the encoder map, the second map and the options,
            // in that order.
            d1_2 context = new d1_2(byteArrayOutputStream, encoders, (HashMap) this.f$1, (e1_2) this.f$2);
            // Lookup uses the exact class h8_2 as key, so an entry for a supertype is not found.
            sf.a_2 encoder = (sf.d_2) encoders.get(h8_2.class);
            if (encoder == null) {
                throw new sf.b_2("No encoder for ".concat(String.valueOf(h8_2.class)));
            }
            encoder.a(message, context);
        } catch (IOException unused) {
        }
        // An IOException is swallowed, so the caller gets whatever bytes were written before it,
        // which may be an empty array.
        return byteArrayOutputStream.toByteArray();
    }

    @Override
    public final void d(Throwable th) {
        ((androidx.camera.view.a_2) this.f$2).e = null;
        ArrayList arrayList = (ArrayList) this.f$0;
        // An empty list skips the loop and the clear. WaitForCaptureResult adds each callback it
        // registers to this shared list.
        if (!arrayList.isEmpty()) {
            for (a0.g_2 callback : (ArrayList<a0.g_2>) arrayList) {
                ((a0.x_2) this.f$1).e(callback);
            }
            // Clearing afterwards stops a later call from passing the same callbacks to
            // cameraInfo.e again.
            arrayList.clear();
        }
    }

    public /* synthetic */ CaptureResultCallbackHandler(HashMap hashMap, HashMap hashMap2, e1_2 options) {
        this.f$0 = hashMap;
        this.f$1 = hashMap2;
        this.f$2 = options;
    }

    public /* synthetic */ CaptureResultCallbackHandler(a0.x_2 cameraInfo, androidx.camera.view.a_2 observer, ArrayList arrayList) {
        this.f$2 = observer;
        this.f$0 = arrayList;
        this.f$1 = cameraInfo;
    }
}
