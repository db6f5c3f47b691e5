/*
 * Puts several unrelated callbacks behind one object. They commit IME content into an edit text,
 * relay a permission grant to PermissionFragment, start an auto-exposure precapture on the camera,
 * pass a Task outcome to a TaskCompletionSource, and restart the QR scanner preview after a
 * fragment result. Each method casts owner to its own type, so calling a method that does not
 * match the owner's actual type throws ClassCastException.
 */
package scan.ui;

import android.content.ClipData;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.FragmentResultListener;

import camera.OperationCanceledException;

import camera2.Camera2ImplConfig;

import capture.Camera2CapturePipeline;
import capture.FocusMeteringControl;
import capture.PrecaptureCallback;

import impl.CaptureConfig;
import impl.MutableOptionsBundle;
import impl.OptionsBundle;

import inputmethod.InputContentInfoCompat;

import androidx.activity.result.ActivityResultCallback;

import tasks.Continuation;
import tasks.Task;
import tasks.TaskCompletionSource;

import java.util.Collections;

import net.zallerel.driver.app.ui.trip.fragment.business.scan.CalriRoFragment;
import net.zallerel.driver.base.entity.OrderDetail;


import view.ContentInfoCompat;
import view.ViewCompat;

import analytics.tracking.AnalyticsLogger;

import kotlin.Pair;

import app.ui.base2.ScanFragment2;
import kotlin.jvm.internal.Intrinsics;

/**
 * owner is cast per entry point to an edit text, PermissionFragment, AePreCaptureTask,
 * TaskCompletionSource or CalriRoFragment. Each instance serves only the role matching its
 * owner.
 */
public final class CaptureHandler implements ActivityResultCallback, Continuation, CallbackToFutureAdapter.Resolver, FragmentResultListener {
    public final Object owner;

    public CaptureHandler(Object obj) {
        this.owner = obj;
    }

    public boolean onCommitContent(InputContentInfoCompat inputContentInfo, int i, Bundle bundle) {
        // On API 25 and above, when flag bit 0 is set, read permission is requested first. If that
        // request throws, the content is refused with false.
        if (Build.VERSION.SDK_INT >= 25 && (i & 1) != 0) {
            try {
                inputContentInfo.mImpl.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) inputContentInfo.mImpl.getInputContentInfo();
            // The caller's extras are copied rather than changed; null extras start a fresh
            // bundle.
            Bundle bundle2 = bundle == null ? new Bundle() : new Bundle(bundle);
            bundle2.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
            bundle = bundle2;
        }
        InputContentInfoCompat.InputContentInfoCompatImpl impl = inputContentInfo.mImpl;
        ClipData clip = new ClipData(impl.getDescription(), new ClipData.Item(impl.getContentUri()));
        ContentInfoCompat.BuilderCompat builder;
        // API 31 and above uses the platform-backed builder, while older versions fill the compat
        // builder's fields directly. Both use source 2.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new ContentInfoCompat.BuilderCompat31Impl(clip, 2);
        } else {
            ContentInfoCompat.BuilderCompatImpl builderImpl = new ContentInfoCompat.BuilderCompatImpl();
            builder = builderImpl;
            builderImpl.mClip = clip;
            builderImpl.mSource = 2;
        }
        builder.setLinkUri(impl.getLinkUri());
        builder.setExtras(bundle);
        // Returns true only when the edit text consumes all of the content, leaving no remainder.
        return ViewCompat.performReceiveContent((AppCompatEditText) owner, builder.build()) == null;
    }

    @Override
    public void onActivityResult(Object obj) {
        Boolean bool = (Boolean) obj;
        PermissionFragment permissionFragment = (PermissionFragment) owner;
        Intrinsics.checkNotNullParameter(permissionFragment, "this$0");
        // The grant is not handled here; an action holding the Boolean is posted to the fragment
        // to run later.
        permissionFragment.postAction(new PermissionFragment$GrantResultAction(permissionFragment, bool));
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        Camera2CapturePipeline.AePreCaptureTask task = (Camera2CapturePipeline.AePreCaptureTask) owner;
        FocusMeteringControl focusMeteringControl = task.mCameraControl.mFocusMeteringControl;
        // When focus metering is active, one capture request is submitted. It uses that control's
        // template, the repeating surface and the AE precapture trigger value 1 (start), and
        // PrecaptureCallback completes the future. Otherwise the future fails at once with
        // OperationCanceledException.
        if (focusMeteringControl.mIsActive) {
            CaptureConfig.Builder builder = new CaptureConfig.Builder();
            builder.mTemplateType = focusMeteringControl.mTemplate;
            builder.mUseRepeatingSurface = true;
            MutableOptionsBundle options = MutableOptionsBundle.create();
            options.insertOption(Camera2ImplConfig.createCaptureRequestOption(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER), 1);
            builder.c(new Camera2ImplConfig(OptionsBundle.from(options)));
            builder.addCameraCaptureCallback(new PrecaptureCallback(completer));
            focusMeteringControl.mCameraControl.submitCaptureRequestsInternal(Collections.singletonList(builder.build()));
        } else {
            completer.setException(new OperationCanceledException("Camera is not active."));
        }
        // The flag is set on both branches, even when the future has already failed.
        task.mOverrideAeModeForStillCapture.mAePrecaptureStarted = true;
        // The returned string labels the future for debugging.
        return "AePreCapture";
    }

    @Override
    public Object then(Task task) {
        boolean successful = task.n();
        TaskCompletionSource source = (TaskCompletionSource) owner;
        if (successful) {
            // A successful result goes to source.b and an exception to source.a. A failed task
            // with no exception leaves the source untouched.
            source.b(task.getResult());
        } else if (task.getException() != null) {
            source.a(task.getException());
        }
        return null;
    }

    @Override
    public void onFragmentResult(String str, Bundle bundle) {
        CalriRoFragment calriRoFragment = (CalriRoFragment) owner;
        int i = CalriRoFragment.STABLE;
        Intrinsics.checkNotNullParameter(calriRoFragment, "this$0");
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
        OrderDetail detail = calriRoFragment.getViewModel().orderDetail.getValue();
        // An order id of "" is logged when there is no order detail or it has no id.
        String id = detail != null ? detail.getId() : null;
        if (id == null) {
            id = "";
        }
        AnalyticsLogger.logAnalytics("biz_qr_static_error_rescan", new Pair("order_id", id));
        com.budiyev.android.codescanner.CodeScanner scanner = (com.budiyev.android.codescanner.CodeScanner) calriRoFragment.codeScanner.getValue(calriRoFragment, ScanFragment2.delegatedProperties[0]);
        // The preview restarts only if the scanner has been created.
        if (scanner != null) {
            scanner.startPreview();
        }
    }
}
