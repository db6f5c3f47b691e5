package app.evcharging;

import kotlin.Pair;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.ViewModelKt;

import analytics.tracking.AnalyticsLogger;

import app.prefs2.AppPreferences;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import app.ui.base2.ScanFragment2;
import app.ui4.JsonHelpers;
import app.ui4.LiveDataMergeKt;
import app.ui4.CoroutineErrorHandler;
import app.ui4.PhoneIntents;



import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/* library lambda merged in by R8; the served jar holds its own copy
import q1.ResultChecker;

import t.CapturePipeline;
*/

import com.google.zxing.Result;

import net.zallerel.driver.app.ui.main.fragment.ev_charging.EVChargingFragment;
import net.zallerel.driver.app.ui.main.fragment.ev_charging.EVChargingViewModel;
import net.zallerel.driver.app.ui.trip.fragment.TripFragment;

/**
 * Shared callback: a capture step future, the QR scan result and fragment results;
 * {@code kind} selects the fragment result handler (0 EV charging, otherwise trip).
 */
public final class EVChargingCallbackAdapter implements FragmentResultListener, com.budiyev.android.codescanner.DecodeCallback {
    public final Object target;
    public final int kind;

    public EVChargingCallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Pre-capture step. The value must be a Boolean and the target a PreCaptureTask. If it is
     * true, a result listener with the task's wait timeout is added to the camera control and its
     * future is returned. If it is false, an already completed null future is returned.
     */
    /* library lambda merged in by R8; the served jar holds its own copy (CameraX CapturePipeline's pre-capture step)
    @Override
    public se.ListenableFuture apply(Object value) {
        boolean b = ((Boolean) value).booleanValue();
        CapturePipeline.PreCaptureTask c = (CapturePipeline.PreCaptureTask) target;
        if (b) {
            long j = c.waitTimeout;
            ResultChecker checker = new ResultChecker();
            CapturePipeline.ResultListener e = new CapturePipeline.ResultListener(j, checker);
            c.cameraControl.addCaptureResultListener(e);
            return e.future;
        } else {
            return d0.ImmediateFuture.Successful.NULL_FUTURE;
        }
    }
    */

    /**
     * The target must be a ScanFragment2. The scan is logged with the user id, the session id and
     * the current time in milliseconds before the decoded text goes to the fragment.
     */
    @Override
    public void onDecoded(Result result) {
        ScanFragment2 fragment = (ScanFragment2) this.target;
        AppPreferences prefs = fragment.authSharedPreferences;
        String userId = prefs.getUserId();
        Pair userIdPair = new Pair<>("user_id", userId);
        AppPreferences prefs1 = fragment.authSharedPreferences;
        String sessionId = String.valueOf(prefs1.getSessionId());
        Pair sessionIdPair = new Pair<>("session_id", sessionId);
        String timestamp = String.valueOf(System.currentTimeMillis());
        String content;
        AnalyticsLogger.logEvent("qrcode_feature", userIdPair, sessionIdPair, new Pair<>("timestamp", timestamp),
                new Pair<>("qr_content", content = result.getText()), new Pair<>("action", "scan"));
        fragment.onTextUpdate(content);
    }

    @Override
    public void onFragmentResult(String key, Bundle result) {
        Object target = this.target;
        // kind decides how the target is cast. A target of the wrong type throws
        // ClassCastException.
        switch (kind) {
            case 0:
                {
                    EVChargingFragment fragment = (EVChargingFragment) target;
                    EVChargingViewModel model = fragment.getViewModel();
                    CoroutineScope scope = ViewModelKt.getViewModelScope(model);
                    CoroutineErrorHandler errorHandler = LiveDataMergeKt.exceptionHandler;
                    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                    CoroutineDispatcher io = Dispatchers.getIO();
                    // The key and the result bundle are ignored. Any result only starts the view
                    // model task on the main dispatcher, where OfflineContinuation sets its states.
                    BuildersKt.launch(scope, CoroutineContext.Element.DefaultImpls.plus(errorHandler, Dispatchers.getMain()), CoroutineStart.DEFAULT, new EVChargingResultTask(model, null));
                    return;
                }
            default:
                {
                    TripFragment fragment = (TripFragment) target;
                    AppPreferences prefs = fragment.authSharedPrefs;
                    String contact = JsonHelpers.nullIfBlank(prefs.getHotline());
                    // A null JSON result becomes an empty string, so PhoneIntents.open is never
                    // given null.
                    if (contact == null) {
                        contact = "";
                    }
                    FragmentActivity activity = fragment.getActivity();
                    // Nothing is opened while the fragment has no activity.
                    if (activity != null) {
                        PhoneIntents.dialPhone(activity, contact);
                    }
                    return;
                }
        }
    }
}
