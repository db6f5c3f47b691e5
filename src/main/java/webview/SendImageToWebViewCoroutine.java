package webview;

import android.util.Log;

import androidx.databinding.ViewDataBinding;

import analytics.tracking.AnalyticsLogger;

import app.ui.binding3.WebBinding;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

import net.zallerel.driver.app.ui.webview.WebActivity;

@gl.e_2(c = "net.zallerel.driver.app.ui.webview.WebActivity$sendImageToWebView$1", f = "WebActivity.kt", l = {}, m = "invokeSuspend")
public final class SendImageToWebViewCoroutine extends gl.i_2 implements nl.p_2 {
    public final String $filePath;
    public final String $key;
    public final WebActivity activity;

    public SendImageToWebViewCoroutine(String str, String str2, WebActivity webActivity, el.d_2<? super SendImageToWebViewCoroutine> continuation) {
        super(2, (el.d_2) continuation);
        this.$filePath = str;
        this.$key = str2;
        this.activity = webActivity;
    }

    @Override
    public final Object B(Object coroutineScope, Object continuation) {
        io.f0_2 scope = (io.f0_2) coroutineScope;
        return ((SendImageToWebViewCoroutine) b((el.d_2) continuation, scope)).i(al.w_2.a);
    }

    @Override
    public final el.d_2 b(el.d_2 completion, Object obj) {
        return new SendImageToWebViewCoroutine(this.$filePath, this.$key, this.activity, completion);
    }

    @Override
    public final Object i(Object obj) {
        try {
            fl.a_2 suspended = fl.a_2.COROUTINE_SUSPENDED;
            al.q_2.b(obj);
            File file = new File(this.$filePath);
            if (!file.exists()) {
                throw new FileNotFoundException("File not found: " + this.$filePath);
            }
            w5.a_2 exifInterface = new w5.a_2(file.getAbsolutePath());
            float[] latLong = new float[2];
            String latValue = exifInterface.c("GPSLatitude");
            String latRef = exifInterface.c("GPSLatitudeRef");
            String lngValue = exifInterface.c("GPSLongitude");
            String lngRef = exifInterface.c("GPSLongitudeRef");
            double[] coordinates;
            if (latValue != null && latRef != null && lngValue != null && lngRef != null) {
                try {
                    coordinates = new double[]{w5.a_2.b(latValue, latRef), w5.a_2.b(lngValue, lngRef)};
                } catch (IllegalArgumentException e) {
                    Log.w("ExifInterface",
                            "Latitude/longitude values are not parsable. "
                            .concat("latValue=" + latValue + ", latRef=" + latRef + ", lngValue=" + lngValue
                                    + ", lngRef=" + lngRef));
                    coordinates = null;
                }
            } else {
                coordinates = null;
            }
            boolean hasLatLong;
            if (coordinates == null) {
                hasLatLong = false;
            } else {
                latLong[0] = (float) coordinates[0];
                latLong[1] = (float) coordinates[1];
                hasLatLong = true;
            }
            Float latitude = hasLatLong ? new Float(latLong[0]) : null;
            Float longitude = hasLatLong ? new Float(latLong[1]) : null;
            List gpsCoordinates = latitude != null && longitude != null
                    ? bl.o_2.o(new Float[]{latitude, longitude}) : bl.w_2.n;
            String dateTime = exifInterface.c("DateTime");
            Long parsedTime;
            long longValue = (dateTime == null || (parsedTime = go.k_2.n(dateTime)) == null)
                    ? System.currentTimeMillis() : parsedTime.longValue();
            String cameraModel = exifInterface.c("Model");
            if (cameraModel == null) {
                cameraModel = "undefined";
            }
            String js = "window.DriverIncomesJavaScriptBridge.mapContributionUploadImage({key: '" + this.$key + "', metadata: {gps_coordinates: " + gpsCoordinates + ", timestamp: " + longValue + ", camera_model: " + cameraModel + "}})";
            AnalyticsLogger.logAnalytics("Map Contribute", new al.n_2<>("loads js", js));
            ViewDataBinding binding = this.activity.binding;
            ((WebBinding) binding).webView.evaluateJavascript(js, null);
            return al.w_2.a;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
