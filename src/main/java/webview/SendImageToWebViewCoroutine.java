/*
 * Reads EXIF metadata from a captured image and sends it with the upload key to WebActivity's page
 * as a JavaScript call. The file must exist, or a FileNotFoundException leaves the coroutine. GPS
 * coordinates are included only when all four GPS tags are present and parse. The timestamp comes
 * from EXIF DateTime through SendVehicleSafetyImageCoroutine.parseExifDateTime, falling back to
 * the current time. The camera model is quoted as a JSON string. The finished script is logged to
 * analytics before it runs in the activity's web view.
 */
package webview;

import android.util.Log;

import androidx.databinding.ViewDataBinding;

import analytics.tracking.AnalyticsLogger;

import app.ui.binding3.WebBinding;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

import org.json.JSONObject;

import net.zallerel.driver.app.ui.webview.WebActivity;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import androidx.exifinterface.media.ExifInterface;

@DebugMetadata(c = "net.zallerel.driver.app.ui.webview.WebActivity$sendImageToWebView$1", f = "WebActivity.kt", l = {}, m = "invokeSuspend")
public final class SendImageToWebViewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Local path of the image whose EXIF tags are read.
    public final String $filePath;
    // Inserted between single quotes in the script.
    public final String $key;
    public final WebActivity activity;

    public SendImageToWebViewCoroutine(String str, String str2, WebActivity webActivity, Continuation<? super SendImageToWebViewCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$filePath = str;
        this.$key = str2;
        this.activity = webActivity;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        CoroutineScope scope = (CoroutineScope) coroutineScope;
        return ((SendImageToWebViewCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new SendImageToWebViewCoroutine(this.$filePath, this.$key, this.activity, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            File file = new File(this.$filePath);
            // A missing file stops the work here; sneakyThrow passes the exception on unchanged.
            if (!file.exists()) {
                throw new FileNotFoundException("File not found: " + this.$filePath);
            }
            ExifInterface exifInterface = new ExifInterface(file.getAbsolutePath());
            float[] latLong = new float[2];
            String latValue = exifInterface.getAttribute("GPSLatitude");
            String latRef = exifInterface.getAttribute("GPSLatitudeRef");
            String lngValue = exifInterface.getAttribute("GPSLongitude");
            String lngRef = exifInterface.getAttribute("GPSLongitudeRef");
            double[] coordinates;
            // getLatLong is called only when all four tags exist. If any tag is missing, the
            // coordinates stay null and nothing is logged.
            if (latValue != null && latRef != null && lngValue != null && lngRef != null) {
                try {
                    coordinates = exifInterface.getLatLong();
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
                // getLatLong returns latitude at index 0 and longitude at index 1; both are
                // narrowed to float here.
                latLong[0] = (float) coordinates[0];
                latLong[1] = (float) coordinates[1];
                hasLatLong = true;
            }
            Float latitude = hasLatLong ? new Float(latLong[0]) : null;
            Float longitude = hasLatLong ? new Float(latLong[1]) : null;
            // The list's string form becomes the JavaScript array: [10.5, 106.7] when both values
            // exist, [] when not.
            List gpsCoordinates = latitude != null && longitude != null
                    ? CollectionsKt.listOf(new Float[]{latitude, longitude}) : CollectionsKt.emptyList();
            String dateTime = exifInterface.getAttribute("DateTime");
            Long parsedTime;
            // A numeric DateTime is used as is. A "yyyy:MM:dd HH:mm:ss" value is parsed in the
            // device time zone. A missing or unparsable tag falls back to the current time.
            long longValue = (dateTime == null || (parsedTime = SendVehicleSafetyImageCoroutine.parseExifDateTime(dateTime)) == null)
                    ? System.currentTimeMillis() : parsedTime.longValue();
            String cameraModel = exifInterface.getAttribute("Model");
            // The model goes into the script as a string literal; a missing one stays a bare undefined.
            if (cameraModel == null) {
                cameraModel = "undefined";
            } else {
                // JSONObject.quote adds double quotes and escapes the text, so Cam X becomes "Cam
                // X" in the script.
                cameraModel = JSONObject.quote(cameraModel);
            }
            // Example output: mapContributionUploadImage({key: 'k1', metadata: {gps_coordinates:
            // [], timestamp: 12345, camera_model: undefined}}).
            String js = "window.DriverIncomesJavaScriptBridge.mapContributionUploadImage({key: '" + this.$key + "', metadata: {gps_coordinates: " + gpsCoordinates + ", timestamp: " + longValue + ", camera_model: " + cameraModel + "}})";
            AnalyticsLogger.logAnalytics("Map Contribute", new Pair<>("loads js", js));
            ViewDataBinding binding = this.activity.binding;
            ((WebBinding) binding).webView.evaluateJavascript(js, null);
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // Catching Throwable lets checked exceptions from File and ExifInterface leave
            // invokeSuspend, which declares none.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
