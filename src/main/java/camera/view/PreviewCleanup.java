/*
 * Holds three untyped fields and serves two unrelated callers. cleanup treats them as a surface
 * provider, a stream observer and a camera. It detaches the observer from the provider's atomic
 * reference, cancels the observer's pending future, and removes the observer from the camera's
 * observable. onResult, as a permission listener, treats them as a context wrapper, a scan
 * fragment and a code scanner. It starts the scan setup coroutine when camera permissions are
 * granted.
 */
package camera.view;

import a0.f1_2;

import a0.i1_2;

import androidx.camera.view.PreviewView;

import androidx.camera.view.PreviewView$a;

import androidx.compose.foundation.lazy.layout.r0_2;

import app.component.ComponentContextWrapper;

import app.permission.PermissionResultListener;

import app.qr.scan.ScanCodeSetupCoroutine;

import app.trip.items.PermissionConstants;

import app.ui4.AndroidUtilsKt;

import io.BuildersKt;

import java.util.ArrayList;

import java.util.concurrent.Future;

import java.util.concurrent.atomic.AtomicReference;

import net.zallerel.driver.app.ui.common.qr.ScanFragment;

import ol.Intrinsics;

public final class PreviewCleanup implements PermissionResultListener {
    public final Object previewView;
    public final Object surfaceHolder;
    public final /* synthetic */ Object transformInfo;

    public /* synthetic */ PreviewCleanup(Object obj, Object obj2, Object obj3) {
        this.previewView = obj;
        this.surfaceHolder = obj2;
        this.transformInfo = obj3;
    }

    public void cleanup() {
        PreviewView$a previewView$a = (PreviewView$a) this.previewView;
        androidx.camera.view.a_2 observer = (androidx.camera.view.a_2) this.surfaceHolder;
        a0.y_2 camera = (a0.y_2) this.transformInfo;
        AtomicReference atomicReference = previewView$a.this$0.s;
        // This compare-and-set loop clears the reference only while it still holds this observer,
        // then moves that observer to IDLE. If another observer is stored, it leaves it alone and
        // exits. A failed CAS with the value still equal to observer loops again.
        while (true) {
            if (atomicReference.compareAndSet(observer, null)) {
                observer.a(PreviewView.f_2.IDLE);
                break;
            } else if (atomicReference.get() != observer) {
                break;
            }
        }
        // cancel(false) lets a running task finish instead of interrupting it. Setting e to null
        // leaves the observer with no pending future.
        Future future = observer.e;
        if (future != null) {
            future.cancel(false);
            observer.e = null;
        }
        i1_2 observable = camera.f();
        // Removal runs while holding the lock on observable.b, so no other thread holding that
        // lock touches the map at the same time. A missing observer gives a null wrapper and
        // nothing more happens.
        synchronized (observable.b) {
            i1_2.a_2 wrapper = (i1_2.a_2) observable.b.remove(observer);
            if (wrapper != null) {
                // The wrapper's flag is set false before the follow-up task holding the observable
                // and wrapper is queued on c0.a_2.g().
                wrapper.a.set(false);
                c0.a_2.g().execute(new f1_2(observable, 0, wrapper));
            }
        }
    }

    @Override
    public void onResult(boolean z, ArrayList arrayList, ArrayList arrayList2) {
        ComponentContextWrapper componentContextWrapper = (ComponentContextWrapper) this.previewView;
        ScanFragment scanFragment = (ScanFragment) this.surfaceHolder;
        Intrinsics.g("this$0", scanFragment);
        com.budiyev.android.codescanner.a_2 scanner = (com.budiyev.android.codescanner.a_2) this.transformInfo;
        // The boolean and both lists from the callback are ignored. Permissions are checked again
        // directly, and when they are missing nothing happens.
        if (AndroidUtilsKt.arePermissionsGranted(PermissionConstants.CAMERA_PERMISSIONS, componentContextWrapper)) {
            BuildersKt.c(r0_2.f(scanFragment.q()), null, null, new ScanCodeSetupCoroutine(scanFragment, scanner, null), 3);
        }
    }
}
