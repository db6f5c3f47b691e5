/*
 * Handles one-shot OTP verification results for an OtpFragment. After an Event is consumed,
 * Loading launches OtpNavigationContinuation and hides the keyboard and label, Success opens
 * MainActivity, and Error either navigates by AppException code or shows the message under the PIN
 * input. navController is an ObjectRef shared with the caller. It holds the Job launched on the
 * latest Loading, and that Job is passed to job.b(null) before every handled result.
 */
package app.otp;

import al.Pair;
import al.Unit;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.widget.TextView;

import androidx.compose.foundation.lazy.layout.r0_2;
import androidx.fragment.app.FragmentActivity;

import app.common.AppException;
import app.core.queue.Resource;
import app.resources2.ResourceIds;
import app.trip.items.NavigationHelper;
import app.ui.binding3.AbstractPinInputBinding;
import app.ui.view.ViewExtensionsKt;
import app.ui4.AndroidUtilsKt;
import app.ui4.Event;

import io.BuildersKt;
import io.Job;

import net.zallerel.driver.app.ui.home.otp.OtpFragment;
import net.zallerel.driver.app.ui.main.MainActivity;
import net.zallerel.driver.base.entity.Account;

import nl.Function1;

import ol.Intrinsics;
import ol.Lambda;
import ol.ObjectRef;

public final class OtpStateLambda extends Lambda implements Function1 {
    public final OtpFragment fragment;
    public final ObjectRef<Job> navController;

    public OtpStateLambda(OtpFragment otpFragment, ObjectRef<Job> objectRef) {
        super(1);
        this.fragment = otpFragment;
        this.navController = objectRef;
    }

    @Override
    public final Object invoke(Object obj) {
        Resource resource = (Resource) ((Event) obj).consume();
        // Nothing happens when consume() returns null or the fragment's binding is null.
        if (resource != null) {
            OtpFragment otpFragment = this.fragment;
            AbstractPinInputBinding abstractPinInputBinding = otpFragment.binding;
            if (abstractPinInputBinding != null) {
                ObjectRef<Job> objectRef = this.navController;
                Job job = objectRef.n;
                // Runs for every result type, so a Success or Error that follows a Loading also
                // passes that Loading's job to job.b(null).
                if (job != null) {
                    job.b(null);
                }
                if (resource instanceof Resource.Loading) {
                    // The new job is stored so the next result can reach it; its scope comes from
                    // r0_2.f applied to otpFragment.q().
                    objectRef.n = BuildersKt.c(r0_2.f(otpFragment.q()), null, null, new OtpNavigationContinuation(otpFragment, null), 3);
                }
                if (resource instanceof Resource.Loading) {
                    AndroidUtilsKt.hideKeyboardInFragment(otpFragment);
                    TextView textView = abstractPinInputBinding.labelInvalid;
                    Intrinsics.f("labelInvalid", textView);
                    ViewExtensionsKt.setVisibleOrGone(textView, false);
                }
                if (resource instanceof Resource.Success) {
                    // MainActivity is started with a bare Intent that carries no account extras,
                    // and the current activity is then finished so it is not left behind it.
                    Account account = (Account) ((Resource.Success) resource).data;
                    FragmentActivity activity = otpFragment.i();
                    if (activity != null) {
                        Intent intent = new Intent(activity, MainActivity.class);
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        return Unit.a;
                    }
                }

                if (resource instanceof Resource.Error) {
                    Resource.Error error = (Resource.Error) resource;
                    AbstractPinInputBinding errorBinding = otpFragment.binding;
                    // The binding is read again here; if it is null, no navigation or message
                    // happens for the error.
                    if (errorBinding != null) {
                        j6.g_2 findNavController = com.google.android.material.internal.g_2.b(otpFragment);
                        Throwable th = error.throwable;
                        // Codes are matched only on AppException; any other Throwable, or an
                        // unmatched code, falls to the last branch. SUBMITTED and BANNED each call
                        // findNavController.o with onBoardingFragment and false, then open their
                        // own screen with a slide animation.
                        if ((th instanceof AppException) && Intrinsics.b(((AppException) th).code, "SUBMITTED")) {
                            findNavController.o(ResourceIds.onBoardingFragment, false);
                            NavigationHelper.navigateWithSlideAnimation(findNavController, ResourceIds.openSubmittedFragment, null);
                        } else if ((th instanceof AppException) && Intrinsics.b(((AppException) th).code, "BANNED")) {
                            findNavController.o(ResourceIds.onBoardingFragment, false);
                            NavigationHelper.navigateWithSlideAnimation(findNavController, ResourceIds.openBannedFragment, null);
                        } else if ((th instanceof AppException) && Intrinsics.b(((AppException) th).code, "DEACTIVATED")) {
                            // DEACTIVATED shows a fixed message before the same onBoardingFragment
                            // call and opens no new screen.
                            otpFragment.showErrorMessage("T\u00e0i kho\u1ea3n \u0111\u00e3 b\u1ecb kho\u00e1", null);
                            findNavController.o(ResourceIds.onBoardingFragment, false);
                        } else if ((th instanceof AppException) && Intrinsics.b(((AppException) th).code, "400001")) {
                            findNavController.o(ResourceIds.onBoardingFragment, false);
                            BaseBundle baseBundle = otpFragment.t;
                            // Each value defaults to an empty string when its key is missing. When
                            // otpFragment.t itself is null, all three are null and the bundle
                            // still gets all three keys. PHONE_NUMBER_LIVE is stored under
                            // PHONE_NUMBER.
                            String string2 = baseBundle != null ? baseBundle.getString("PHONE_NUMBER_LIVE", "") : null;
                            BaseBundle baseBundle2 = otpFragment.t;
                            String string3 = baseBundle2 != null ? baseBundle2.getString("REGION_CODE", "") : null;
                            BaseBundle baseBundle3 = otpFragment.t;
                            String string4 = baseBundle3 != null ? baseBundle3.getString("PHONE_NUMBER_CODE", "") : null;
                            Bundle a = y4.c_2.a(new Pair<>("PHONE_NUMBER", string2), new Pair<>("REGION_CODE", string3), new Pair<>("PHONE_NUMBER_CODE", string4));
                            NavigationHelper.navigateWithSlideAnimation(findNavController, ResourceIds.openRegisterFragment, a);
                        } else {
                            // Fallback for every other error: the throwable's message goes into
                            // labelInvalid, which Loading had hidden.
                            String message = th.getMessage();
                            TextView textView2 = errorBinding.labelInvalid;
                            textView2.setText(message);
                            ViewExtensionsKt.setVisibleOrGone(textView2, true);
                        }
                    } else {
                        return Unit.a;
                    }
                }
            }
        }
        return Unit.a;
    }
}
