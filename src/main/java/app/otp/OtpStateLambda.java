package app.otp;

import kotlin.Pair;
import kotlin.Unit;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.fragment.app.FragmentActivity;

import app.common.AppException;
import app.core.queue.Resource;
import app.resources2.ResourceIds;
import app.trip.items.NavigationHelper;
import app.ui.binding3.AbstractPinInputBinding;
import app.ui.view.ViewExtensionsKt;
import app.ui4.AndroidUtilsKt;
import app.ui4.Event;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;

import net.zallerel.driver.app.ui.home.otp.OtpFragment;
import net.zallerel.driver.app.ui.main.MainActivity;
import net.zallerel.driver.base.entity.Account;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reacts to OTP submission events: handles the job held in the shared ref, then updates the label
 * or navigates by state.
 */
public final class OtpStateLambda extends Lambda implements Function1 {
    public final OtpFragment fragment;
    public final Ref.ObjectRef<Job> navController;

    public OtpStateLambda(OtpFragment otpFragment, Ref.ObjectRef<Job> objectRef) {
        super(1);
        this.fragment = otpFragment;
        this.navController = objectRef;
    }

    @Override
    public final Object invoke(Object obj) {
        Resource resource = (Resource) ((Event) obj).consume();
        if (resource != null) {
            OtpFragment otpFragment = this.fragment;
            AbstractPinInputBinding abstractPinInputBinding = otpFragment.binding;
            if (abstractPinInputBinding != null) {
                Ref.ObjectRef<Job> objectRef = this.navController;
                // On every event, any job left from an earlier one gets b(null) before anything
                // else; a new job is stored only for Loading.
                Job job = objectRef.element;
                if (job != null) {
                    job.cancel(null);
                }
                if (resource instanceof Resource.Loading) {
                    // The new job is kept in the shared ref so the next event can reach it.
                    objectRef.element = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(otpFragment.q()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OtpNavigationContinuation(otpFragment, null));
                }
                // Loading also hides the keyboard and clears any earlier error label.
                if (resource instanceof Resource.Loading) {
                    AndroidUtilsKt.hideKeyboardInFragment(otpFragment);
                    TextView textView = abstractPinInputBinding.labelInvalid;
                    Intrinsics.checkNotNullExpressionValue(textView, "labelInvalid");
                    ViewExtensionsKt.setVisibleOrGone(textView, false);
                }
                if (resource instanceof Resource.Success) {
                    Account account = (Account) ((Resource.Success) resource).data;
                    FragmentActivity activity = otpFragment.i();
                    // With no activity attached, the event ends here with no navigation.
                    if (activity != null) {
                        Intent intent = new Intent(activity, MainActivity.class);
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        return Unit.INSTANCE;
                    }
                }

                if (resource instanceof Resource.Error) {
                    Resource.Error error = (Resource.Error) resource;
                    // The binding is read again; if it is now null, the error is dropped.
                    AbstractPinInputBinding errorBinding = otpFragment.binding;
                    if (errorBinding != null) {
                        NavController findNavController = NavHostFragment.findNavController(otpFragment);
                        Throwable th = error.throwable;
                        // Codes are compared in order; an AppException with any other code, or any
                        // other throwable, falls through to the label.
                        if ((th instanceof AppException) && Intrinsics.areEqual(((AppException) th).code, "SUBMITTED")) {
                            findNavController.popBackStack(ResourceIds.onBoardingFragment, false);
                            NavigationHelper.navigateWithSlideAnimation(findNavController, ResourceIds.openSubmittedFragment, null);
                        } else if ((th instanceof AppException) && Intrinsics.areEqual(((AppException) th).code, "BANNED")) {
                            findNavController.popBackStack(ResourceIds.onBoardingFragment, false);
                            NavigationHelper.navigateWithSlideAnimation(findNavController, ResourceIds.openBannedFragment, null);
                        } else if ((th instanceof AppException) && Intrinsics.areEqual(((AppException) th).code, "DEACTIVATED")) {
                            otpFragment.showErrorMessage("T\u00e0i kho\u1ea3n \u0111\u00e3 b\u1ecb kho\u00e1", null);
                            findNavController.popBackStack(ResourceIds.onBoardingFragment, false);
                        } else if ((th instanceof AppException) && Intrinsics.areEqual(((AppException) th).code, "400001")) {
                            findNavController.popBackStack(ResourceIds.onBoardingFragment, false);
                            BaseBundle baseBundle = otpFragment.t;
                            String string2 = baseBundle != null ? baseBundle.getString("PHONE_NUMBER_LIVE", "") : null;
                            BaseBundle baseBundle2 = otpFragment.t;
                            String string3 = baseBundle2 != null ? baseBundle2.getString("REGION_CODE", "") : null;
                            BaseBundle baseBundle3 = otpFragment.t;
                            String string4 = baseBundle3 != null ? baseBundle3.getString("PHONE_NUMBER_CODE", "") : null;
                            Bundle a = BundleKt.bundleOf(new Pair<>("PHONE_NUMBER", string2), new Pair<>("REGION_CODE", string3), new Pair<>("PHONE_NUMBER_CODE", string4));
                            NavigationHelper.navigateWithSlideAnimation(findNavController, ResourceIds.openRegisterFragment, a);
                        } else {
                            String message = th.getMessage();
                            TextView textView2 = errorBinding.labelInvalid;
                            textView2.setText(message);
                            ViewExtensionsKt.setVisibleOrGone(textView2, true);
                        }
                    } else {
                        return Unit.INSTANCE;
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
