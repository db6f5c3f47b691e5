/*
 * One object serving three unrelated callback interfaces, each casting owner to the type its
 * callback needs. onActivityResult switches on dispatchType: 0 forwards the camera capture path
 * stored in OptionPhotoBottomSheet to its photo view model, any other value passes a new action to
 * the owning fragment. d attaches an analytics listener that feeds Crashlytics breadcrumbs and
 * events, trying the "clx" origin first and then "crash". f evaluates a two-part curve whose
 * parameters come from the owner's fields.
 */
package photo.option;

import al.Pair;

import android.util.Log;

import androidx.activity.result.ActivityResult;

import com.google.android.material.internal.y_2;

import f.ActivityResultCallback;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import ol.Intrinsics;

public final class ActivityResultHandler implements ActivityResultCallback, zf.a_2.a_3, k2.i_2 {
    public final int dispatchType;
    public final Object owner;

    public ActivityResultHandler(int i, Object obj) {
        this.dispatchType = i;
        this.owner = obj;
    }

    @Override
    public void onActivityResult(Object obj) {
        int type = this.dispatchType;
        ActivityResult result = (ActivityResult) obj;
        switch (type) {
            case 0:
                Intrinsics.g("this$0", (OptionPhotoBottomSheet) this.owner);
                String capturedImagePath = ((OptionPhotoBottomSheet) this.owner).sourceKey;
                // Both a non-null stored path and a result value of -1 are required; in any other
                // case the result is dropped and imagePath keeps its old value.
                if (((OptionPhotoBottomSheet) this.owner).sourceKey != null && result.n == -1) {
                    ((OptionPhotoBottomSheet) this.owner).getPhotoViewModel().imagePath.k(new Pair<>(Boolean.TRUE, capturedImagePath));
                    return;
                }
                return;
            default:
                ej.n_2 permissionFragment = (ej.n_2) this.owner;
                Intrinsics.g("this$0", permissionFragment);
                permissionFragment.i0(new ej.n_2$g(permissionFragment));
                return;
        }
    }

    @Override
    public void d(zf.b_2 provider) {
        df.c_2 proxy = (df.c_2) this.owner;
        Log.isLoggable("FirebaseCrashlytics", 3);
        ye.a_2 analytics = (ye.a_2) provider.get();
        y_2 eventLogger = new y_2(analytics);
        df.d_2 analyticsListener = new df.d_2();
        // A null registration under "clx" leads to a second attempt under "crash"; success there
        // is accepted but logs an upgrade warning.
        c0.a_2 registration = analytics.c("clx", analyticsListener);
        if (registration == null) {
            Log.isLoggable("FirebaseCrashlytics", 3);
            registration = analytics.c("crash", analyticsListener);
            if (registration != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        if (registration != null) {
            Log.isLoggable("FirebaseCrashlytics", 3);
            ff.d_2 breadcrumbReceiver = new ff.d_2();
            ff.c_2 blockingLogger = new ff.c_2(eventLogger, TimeUnit.MILLISECONDS);
            // Holding the proxy lock makes the hand-over of queued handlers and the swap of
            // receiver and logger a single step for any code that also locks on proxy.
            synchronized (proxy) {
                for (gf.a_2 handler : (ArrayList<gf.a_2>) proxy.c) {
                    breadcrumbReceiver.a(handler);
                }
                analyticsListener.b = breadcrumbReceiver;
                analyticsListener.a = blockingLogger;
                proxy.b = breadcrumbReceiver;
                proxy.a = blockingLogger;
            }
        } else {
            Log.w("FirebaseCrashlytics", "Could not register Firebase Analytics listener; a listener is already registered.", null);
        }
    }

    @Override
    public double f(double d) {
        k2.q_2 configuration = (k2.q_2) this.owner;
        double d2 = configuration.b;
        double d3 = configuration.e;
        double d4 = configuration.d;
        // Inputs at or above e*d take the power branch, lower inputs the linear branch. Example
        // with a=2, b=1, c=0, d=2, e=1, f=0: input 4 is at least 2 and gives sqrt(4)=2, while
        // input 1 is below 2 and gives (1-g)/2.
        if (d >= d3 * d4) {
            return (Math.pow(d - configuration.f, 1.0 / configuration.a) - configuration.c) / d2;
        }
        return (d - configuration.g) / d4;
    }
}
