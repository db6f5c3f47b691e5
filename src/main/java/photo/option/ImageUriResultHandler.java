/*
 * Like ActivityResultHandler, one object implementing several callback interfaces, with owner cast
 * per callback. onActivityResult switches on dispatchType: 0 copies a picked image Uri to a file
 * and publishes its path through the photo view model, other values pass a new action to the
 * owning fragment. attachCompleter links a future to a completer on an executor and returns a
 * label, e counts down a latch, and f evaluates a two-part curve from the owner's fields.
 */
package photo.option;

import al.Pair;

import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.ui.support.FileUtils;

import f.ActivityResultCallback;

import ol.Intrinsics;

import java.io.File;
import java.util.concurrent.CountDownLatch;

public final class ImageUriResultHandler implements ActivityResultCallback, CallbackToFutureAdapter.Resolver, ed.c_2, k2.i_2 {
    public final int dispatchType;
    public final Object owner;

    public ImageUriResultHandler(int i, Object obj) {
        this.dispatchType = i;
        this.owner = obj;
    }

    @Override
    public void onActivityResult(Object obj) {
        switch (dispatchType) {
            case 0:
                Uri it = (Uri) obj;
                Intrinsics.g("this$0", (OptionPhotoBottomSheet) owner);
                // A null Uri means nothing was picked and a null file means the copy did not
                // produce one; both leave imagePath unchanged.
                if (it != null) {
                    File imageFile = FileUtils.uriToFile(((OptionPhotoBottomSheet) owner).Z(), it);
                    if (imageFile != null) {
                        String filePath = imageFile.getAbsolutePath();
                        Intrinsics.f("getAbsolutePath(...)", filePath);
                        ((OptionPhotoBottomSheet) owner).getPhotoViewModel().imagePath.k(new Pair<>(Boolean.TRUE, filePath));
                        return;
                    }
                    return;
                }
                return;
            default:
                ActivityResult result = (ActivityResult) obj;
                ej.n_2 permissionFragment = (ej.n_2) owner;
                Intrinsics.g("this$0", permissionFragment);
                permissionFragment.i0(new ej.n_2$h(permissionFragment));
                return;
        }
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        c0.b_2 executor = c0.a_2.b();
        se.c_2 future = (se.c_2) owner;
        d0.f_2.f(false, future, completer, executor);
        // The returned value is the tag CallbackToFutureAdapter uses in the resulting future's
        // toString.
        return "nonCancellationPropagating[" + future + "]";
    }

    /**
     * Signals one completion to whatever waits on the latch; the task argument is not read and
     * null is returned.
     */
    @Override
    public Object e(ed.l_2 task) {
        ((CountDownLatch) owner).countDown();
        return null;
    }

    @Override
    public double f(double d) {
        k2.q_2 configuration = (k2.q_2) owner;
        // At or above the threshold e the power branch applies, below it the linear one. Example
        // with a=2, b=1, c=0, d=0.5, e=1: input 3 gives 3^2=9, input 0.5 gives 0.25.
        if (d >= configuration.e) {
            return Math.pow((configuration.b * d) + configuration.c, configuration.a);
        }
        return d * configuration.d;
    }
}
