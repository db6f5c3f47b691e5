/*
 * One class serves three unrelated callbacks, and target's runtime type depends on which interface
 * method is called. onImageAvailable expects a MetadataImageReader, attachCompleter a
 * ReleaseSession when kind is 1 or a RepeatingRequestStart otherwise, and onFragmentResult an
 * InputCustomerPhoneDialog. kind matters only in attachCompleter. Calling a method whose target
 * type does not match throws ClassCastException.
 */
package app.trip.promotion;

import a0.ImageReaderProxy;

import android.os.Bundle;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.MetadataImageReader;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.FragmentResultListener;
import androidx.fragment.app.FragmentKt;

import app.ui4.BundleUtils;

import c5.Checks;


import t.ReleaseSession;

import x.RepeatingRequestStart;

import z.Logger;
import kotlin.jvm.internal.Intrinsics;

public final class MultiCallback implements ImageReaderProxy.OnImageAvailableListener, CallbackToFutureAdapter.Resolver, FragmentResultListener {
    public final int kind;
    public final Object target;

    public MultiCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onImageAvailable(ImageReaderProxy imageReaderProxy) {
        MetadataImageReader metadataImageReader = (MetadataImageReader) this.target;
        // All reads and storage happen while holding the monitor of the reader's field a; nothing
        // is done when its flag d is set.
        synchronized (metadataImageReader.a) {
            if (!metadataImageReader.d) {
                int i = 0;
                do {
                    ImageProxy imageProxy = null;
                    try {
                        // An IllegalStateException is logged and leaves imageProxy null, which
                        // ends the loop.
                        imageProxy = imageReaderProxy.n();
                    } catch (IllegalStateException unused) {
                        Logger.f(3, Logger.g("MetadataImageReader"));
                    }
                    if (imageProxy != null) {
                        i++;
                        metadataImageReader.i.put(imageProxy.K0().d(), imageProxy);
                        metadataImageReader.d();
                    }
                    if (imageProxy == null) {
                        break;
                    }
                } while (i < imageReaderProxy.m());
            }
        }
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        String str;
        switch (this.kind) {
            case 1:
                ReleaseSession releaseSession = (ReleaseSession) this.target;
                synchronized (releaseSession.lock) {
                    // A release completer may be attached only once; the check runs under the
                    // session lock before the completer is stored.
                    Checks.checkState("Release completer expected to be null", releaseSession.completer == null);
                    releaseSession.completer = completer;
                    str = "Release[session=" + releaseSession + "]";
                }
                // The returned string serves as the future's debug tag in CallbackToFutureAdapter.
                return str;
            default:
                RepeatingRequestStart repeatingRequestStart = (RepeatingRequestStart) this.target;
                // No lock and no null check here, so a second attach replaces the earlier
                // completer.
                repeatingRequestStart.completer = completer;
                str = "WaitForRepeatingRequestStart[" + repeatingRequestStart + "]";
                return str;
        }
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        InputCustomerPhoneDialog this$0 = (InputCustomerPhoneDialog) this.target;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
        // The result is set before dismiss, while the dialog still has its fragment manager. The
        // bundle is forwarded unchanged under a key built from "KEY_REQUEST" and resultKey.
        FragmentKt.setFragmentResult(this$0, BundleUtils.getBundleString("KEY_REQUEST", this$0.resultKey), bundle);
        this$0.dismiss();
    }
}
