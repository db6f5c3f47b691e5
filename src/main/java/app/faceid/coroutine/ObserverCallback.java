package app.faceid.coroutine;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import analytics.tracking.AnalyticsLogger;

import android.content.Intent;

/* The default case's imports (Compose's own lambda, see below).
import androidx.lifecycle.m1_2;

import com.google.android.gms.internal.measurement.m5_2;
*/

import app.ui.binding3.ResultBaseBinding;

import toast.ToastDialog;

/*
import n3.n0;
import n3.o0_2;
*/

import net.zallerel.driver.app.ui.faceid.CheckInViewModel;
import net.zallerel.driver.app.ui.faceid.CheckingActivity;

import app.core.queue.Resource;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 handles the face check-in result. Any other kind updates holder.b while holding the lock.
 */
public final class ObserverCallback extends Lambda implements Function1 {
    public final int kind;
    public final Object target;
    public final Object extra;

    /**
     * The argument order differs from the fields: obj becomes target and obj2 becomes extra.
     */
    public ObserverCallback(Object obj, int i10, Object obj2) {
        super(1);
        this.kind = i10;
        this.target = obj;
        this.extra = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                Resource resource = (Resource) obj;
                Intrinsics.checkNotNull(resource);
                boolean isSuccess = resource instanceof Resource.Success;
                CheckingActivity activity = (CheckingActivity) this.extra;
                // A Success still shows failure when checkResult holds "FAIL".
                if (isSuccess) {
                    String response = (String) ((Resource.Success) resource).data;
                    if (Intrinsics.areEqual(((CheckInViewModel) this.target).getCheckResult().getValue(), "FAIL")) {
                        androidx.databinding.ViewDataBinding binding = activity.binding;
                        Intrinsics.checkNotNull(binding);
                        CheckingActivity.showResult(activity, (ResultBaseBinding) binding, false);
                        Intent intent = new Intent();
                        intent.putExtra("key-check-in", false);
                        // -1 is Activity.RESULT_OK; the outcome travels in the "key-check-in"
                        // extra.
                        activity.setResult(-1, intent);
                        new ToastDialog(12, activity.texts.get("face_checkin_failed"), true).showInActivity(activity);
                    } else {
                        androidx.databinding.ViewDataBinding binding = activity.binding;
                        Intrinsics.checkNotNull(binding);
                        CheckingActivity.showResult(activity, (ResultBaseBinding) binding, true);
                        Intent intent = new Intent();
                        intent.putExtra("key-check-in", true);
                        activity.setResult(-1, intent);
                        new ToastDialog(12, activity.texts.get("face_checkin_success"), false).showInActivity(activity);
                    }
                }
                // An Error shows the same failure UI as a "FAIL" result and also logs it. A
                // resource that is neither Success nor Error changes nothing.
                if (resource instanceof Resource.Error) {
                    Resource.Error error = (Resource.Error) resource;
                    androidx.databinding.ViewDataBinding binding = activity.binding;
                    Intrinsics.checkNotNull(binding);
                    CheckingActivity.showResult(activity, (ResultBaseBinding) binding, false);
                    Intent intent = new Intent();
                    intent.putExtra("key-check-in", false);
                    activity.setResult(-1, intent);
                    new ToastDialog(12, activity.texts.get("face_checkin_failed"), true).showInActivity(activity);
                    // A throwable with no message yields "FAIL: null".
                    String status = "FAIL: " + error.throwable.getMessage();
                    AnalyticsLogger.logEvent("CHECKIN", new Pair<>("Status API", status));
                }
                return Unit.INSTANCE;
            }
            /*
             * The default case is a Compose font-cache lambda that R8 merged into this class; only
             * Compose's own classes create it, and their decompiled copies stay out of the build.
            default: {
                o0_2 state = (o0_2) obj;
                m5_2 holder = (m5_2) this.target;
                m1_2 lock = (m1_2) holder.a;
                n0 key = (n0) this.extra;
                // Holding the lock keeps the choice between b(key, state) and c(key) atomic for
                // others using the same lock.
                synchronized (lock) {
                    if (state.b()) {
                        ((m3.b_2) holder.b).b(key, state);
                    } else {
                        ((m3.b_2) holder.b).c(key);
                    }
                }
                return Unit.INSTANCE;
            }
            */
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
