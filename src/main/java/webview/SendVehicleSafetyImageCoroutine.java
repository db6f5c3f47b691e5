package webview;

import androidx.databinding.ViewDataBinding;

import analytics.tracking.AnalyticsLogger;

import app.ui.binding3.WebBinding;

import java.io.File;
import java.io.FileNotFoundException;

import net.zallerel.driver.app.ui.webview.WebVehicleSafetyActivity;

@gl.e_2(c = "net.zallerel.driver.app.ui.webview.WebVehicleSafetyActivity$sendImageToWebView$1", f = "WebVehicleSafetyActivity.kt", l = {}, m = "invokeSuspend")
public final class SendVehicleSafetyImageCoroutine extends gl.i_2 implements nl.p_2 {
    public final String $filePath;
    public final String $key;
    public final WebVehicleSafetyActivity activity;

    public SendVehicleSafetyImageCoroutine(String str, WebVehicleSafetyActivity webVehicleSafetyActivity, String str2, el.d_2<? super SendVehicleSafetyImageCoroutine> continuation) {
        super(2, (el.d_2) continuation);
        this.$filePath = str;
        this.activity = webVehicleSafetyActivity;
        this.$key = str2;
    }

    @Override
    public final Object B(Object coroutineScope, Object continuation) {
        io.f0_2 scope = (io.f0_2) coroutineScope;
        return ((SendVehicleSafetyImageCoroutine) b((el.d_2) continuation, scope)).i(al.w_2.a);
    }

    @Override
    public final el.d_2 b(el.d_2 completion, Object obj) {
        return new SendVehicleSafetyImageCoroutine(this.$filePath, this.activity, this.$key, completion);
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
            String dateTime = new w5.a_2(file.getAbsolutePath()).c("DateTime");
            Long parsedTime;
            long longValue = (dateTime == null || (parsedTime = go.k_2.n(dateTime)) == null)
                    ? System.currentTimeMillis() : parsedTime.longValue();
            WebVehicleSafetyActivity webVehicleSafetyActivity = this.activity;
            String inspectionId = (String) webVehicleSafetyActivity.getViewModel().inspectionId.d();
            if (inspectionId == null) {
                inspectionId = "";
            }
            String js = "window.DriverCommonJavascriptBridge.postUploadImage({key: '" + this.$key + "', metadata: {timestamp: " + longValue + ", id: " + inspectionId + "}})";
            AnalyticsLogger.logAnalytics("VehicleSafety", new al.n_2<>("loads js", js));
            ViewDataBinding binding = webVehicleSafetyActivity.binding;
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
