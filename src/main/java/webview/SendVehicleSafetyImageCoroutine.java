/*
 * Sends a vehicle-safety image's upload key to WebVehicleSafetyActivity's page. It checks that the
 * local file exists and takes the EXIF DateTime as the capture time, using the current time if it
 * is missing or unparsable. It then reads the inspection id from the activity's view model and
 * calls postUploadImage on the common bridge. OptionPhotoStateObserver launches it on the main
 * dispatcher. parseExifDateTime is also used by SendImageToWebViewCoroutine, so changing it
 * affects both pages.
 */
package webview;

import androidx.databinding.ViewDataBinding;

import analytics.tracking.AnalyticsLogger;

import app.ui.binding3.WebBinding;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import net.zallerel.driver.app.ui.webview.WebVehicleSafetyActivity;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import androidx.exifinterface.media.ExifInterface;

@DebugMetadata(c = "net.zallerel.driver.app.ui.webview.WebVehicleSafetyActivity$sendImageToWebView$1", f = "WebVehicleSafetyActivity.kt", l = {}, m = "invokeSuspend")
public final class SendVehicleSafetyImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Comes from the view model's image-path pair. An unset path arrives as "" and fails the
    // existence check.
    public final String $filePath;
    public final String $key;
    public final WebVehicleSafetyActivity activity;

    public SendVehicleSafetyImageCoroutine(String str, WebVehicleSafetyActivity webVehicleSafetyActivity, String str2, Continuation<? super SendVehicleSafetyImageCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$filePath = str;
        this.activity = webVehicleSafetyActivity;
        this.$key = str2;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        CoroutineScope scope = (CoroutineScope) coroutineScope;
        return ((SendVehicleSafetyImageCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new SendVehicleSafetyImageCoroutine(this.$filePath, this.activity, this.$key, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            File file = new File(this.$filePath);
            // A missing file throws here, and sneakyThrow propagates the exception unchanged to
            // the coroutine's handler.
            if (!file.exists()) {
                throw new FileNotFoundException("File not found: " + this.$filePath);
            }
            String dateTime = new ExifInterface(file.getAbsolutePath()).getAttribute("DateTime");
            Long parsedTime;
            long longValue = (dateTime == null || (parsedTime = parseExifDateTime(dateTime)) == null)
                    ? System.currentTimeMillis() : parsedTime.longValue();
            WebVehicleSafetyActivity webVehicleSafetyActivity = this.activity;
            // The inspection id comes from the view model's event value; null is replaced with an
            // empty string.
            String inspectionId = (String) webVehicleSafetyActivity.getVm().getIdEvent().getValue();
            if (inspectionId == null) {
                inspectionId = "";
            }
            // Example: key k1, time 12345 and id 7 give postUploadImage({key: 'k1', metadata:
            // {timestamp: 12345, id: 7}}).
            String js = "window.DriverCommonJavascriptBridge.postUploadImage({key: '" + this.$key + "', metadata: {timestamp: " + longValue + ", id: " + inspectionId + "}})";
            AnalyticsLogger.logAnalytics("VehicleSafety", new Pair<>("loads js", js));
            ViewDataBinding binding = webVehicleSafetyActivity.binding;
            ((WebBinding) binding).webView.evaluateJavascript(js, null);
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Accepts either a plain number, returned unchanged ("12345" gives 12345), or the EXIF form
    // "yyyy:MM:dd HH:mm:ss" read in the device's default time zone. For any other text it returns
    // null, so callers fall back to the current time.
    static Long parseExifDateTime(String dateTime) {
        Long numeric = StringsKt.toLongOrNull(dateTime);
        if (numeric != null) {
            return numeric;
        }
        try {
            // Locale.US makes the digit and field parsing independent of the device locale.
            Date date = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US).parse(dateTime);
            return date == null ? null : date.getTime();
        } catch (ParseException e) {
            return null;
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
